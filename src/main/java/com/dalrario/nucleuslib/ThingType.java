/*
 * Describes a thing type with the same fields that addThingType takes.
 */
package com.dalrario.nucleuslib;

import java.util.List;

public interface ThingType {

    String getType();

    String getDescription();

    List<String> getCustodyAttributes();

    boolean networkAttachable();

}
