/*
 * Exposes one queued channel change: its change, message and device identifiers and its change
 * type.
 */
package com.dalrario.nucleuslib;

public interface ChannelQueueEntry {
	
	public long getChangeID();
	public long getChangeType();
	public long getMessageID();
	public String getDeviceID();
	public long getDeviceCID();
	
}
