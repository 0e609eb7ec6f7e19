/*
 * Read-only view of a channel message: its offset and event ID, sender and delegate, timestamp,
 * type, protobuf bytes, origin location and in-flight flag.
 */
package com.dalrario.nucleuslib;

import com.dalrario.nucleuslib.datamapped.NucleusLocation;
import com.dalrario.nucleuslib.types.MessageType;

public interface ProtobufferMessage {

    String getChannelRef();

    long getOffset();

    long getEventID();

    String getSenderID();

    String getDelegateID();

    long getTimestamp();

    MessageType getMessageType();

    byte[] getProtoBuffer();

    NucleusLocation getOrigination();

    boolean isInFlight();
}
