/*
 * Describes an error by its module, function, description and reason, each a string.
 */
package com.dalrario.nucleuslib;

public interface NucleusError {

    String getModule();

    String getFunction();

    String getDescription();

    String getReason();
}
