/*
 * Maps one attribute to two permission lists, plain and Sod.
 */
package com.dalrario.nucleuslib;

import java.util.List;

public interface AttributePermission {

    String getAttribute();

    List<String> getPermissions();

    List<String> getSodPermissions();
}
