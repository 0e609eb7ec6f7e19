package com.dalrario.nucleuslib.datamapped;

/**
 * The parent class of all Telemetry representations.
 * This class is not instantiated.
 */
public abstract class Telemetry implements ProtoBufferMapping{
}
