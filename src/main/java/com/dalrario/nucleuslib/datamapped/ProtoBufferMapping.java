/*
 * Contract for data classes that convert themselves into nano protobuf messages.
 */
package com.dalrario.nucleuslib.datamapped;

import com.google.protobuf.nano.MessageNano;

public interface ProtoBufferMapping {

    public MessageNano toProtoBuffer();
}
