package com.dalrario.nucleuslib;

/**
 * Every getter returns a boxed type, so any of them may return null; check before unboxing into a
 * primitive.
 */
public interface ChannelProfile {
	
	//is the channel considered alive?
	public Boolean isAlive();
	
	//is this channel in the set of Favorites
	public Boolean isFavorite();
	
	//when was this channel created
	public Long getCreationTimeStamp();
	
	//what message ID is the featured message
	public Integer getFeaturedMesseageId();
	
	//who invited you to this channel
	public String getInvitedBy();
	
	public Integer getMemberId();
	
	public String getChannelName();
	
	public String getChannelNote();
	
	public String getChannelReference();
	
	public String getStatus();
	
	public String[] getMemberNames();

}
