/*
 * Declares read-only accessors for one channel's state: identifiers, API key, type and state
 * codes, timing values, label, properties, points of interest, health and location. It also
 * exposes the queued changes as ChannelQueueEntry values and the members. Only getters are
 * declared, so implementations decide how each value is filled.
 */
package com.dalrario.nucleuslib;

import com.dalrario.nucleuslib.datamapped.Member;
import com.dalrario.nucleuslib.datamapped.NucleusLocation;
import com.dalrario.nucleuslib.datamapped.PointsOfInterest;
import com.dalrario.nucleuslib.datamapped.Property;

import java.util.List;

public interface ChannelChanges {

	public String getChannelRef();
	public long getOffset();
	public String getApiKey();
	public long getChannelType();
	public long getChannelState();
	public String getCreatedBy();
	public long getCreateTime();
	public long getLeaseTime();
	public long getLifeTime();
	public String getChannelLabel();
	public String getName();
	public List<Property> getProperties();
	public PointsOfInterest getPOI();
	public long getCurrentPOI();
	public boolean getSytemMessages();
	public boolean getSytemChannel();
	public long getHealth();
	public NucleusLocation getLocation();
	public List<ChannelQueueEntry> getQueueChanges();
	public List<Member> getMembers();
}
