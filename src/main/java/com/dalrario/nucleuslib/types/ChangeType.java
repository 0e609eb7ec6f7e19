package com.dalrario.nucleuslib.types;

/**
 * The kinds of channel change reported together to onChange.
 */
public enum ChangeType {
    HEALTH,
    PROPERTIES,
    MEMBERS,
    MESSAGES,
    DATAPOINTS
}
