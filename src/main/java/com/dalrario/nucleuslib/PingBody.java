/*
 * Carries a ping payload as a protoMessage string alongside the raw protoBuffer bytes.
 */
package com.dalrario.nucleuslib;

public interface PingBody {

    String getProtoMessage();

    byte[] getProtoBuffer();
}
