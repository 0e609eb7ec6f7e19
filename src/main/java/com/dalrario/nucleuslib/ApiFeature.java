/*
 * A named feature tied to an API key, with an enabled flag and arguments.
 */
package com.dalrario.nucleuslib;

public interface ApiFeature {

    String getName();

    String getApiKey();

    boolean getEnabled();

    String getArgs();
}
