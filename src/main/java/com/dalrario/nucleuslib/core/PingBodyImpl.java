/*
 * Holds a ping's message name and raw byte payload, either given directly or read from a
 * PingBodyProto.PingBody. The getters return the stored values unchanged.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.PingBody;
import com.dalrario.nucleuslib.utility.Utility;
import com.dalrario.protobuf.nano.PingBodyProto;

class PingBodyImpl implements PingBody {

    private String protoMessage;
    private byte[] protoBuffer;

    public PingBodyImpl() {

    }

    public PingBodyImpl(String protoMessage, byte[] protoBuffer) {
        this.protoMessage = protoMessage;
        this.protoBuffer = protoBuffer;
    }

    public PingBodyImpl(PingBodyProto.PingBody pingBody) {
        // Empty proto fields are treated as absent, so the corresponding field stays null rather
        // than holding an empty string or array.
        if(!pingBody.protoMessage.isEmpty()) {
            this.protoMessage = pingBody.protoMessage;
        }
        if(pingBody.protoBuffer.length > 0) {
            this.protoBuffer = Utility.copyByteArray(pingBody.protoBuffer);
        }
    }

    @Override
    public String getProtoMessage() {
        return this.protoMessage;
    }

    @Override
    public byte[] getProtoBuffer() {
        return this.protoBuffer;
    }
}
