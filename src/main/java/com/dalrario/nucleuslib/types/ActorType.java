/*
 * Two actor kinds, each carrying a display string that getValue returns unchanged.
 */
package com.dalrario.nucleuslib.types;

public enum ActorType {
    ACCOUNT("Account"),
    DEVICE("Device");

    private String value;
    ActorType(String aVal) {
        this.value = aVal;
    }
    public String getValue() {
        return this.value;
    }
}
