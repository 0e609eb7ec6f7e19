package com.dalrario.nucleuslib.datamapped;

import com.dalrario.nucleuslib.types.HealthType;
import com.dalrario.nucleuslib.types.MemberPresenceType;
import com.dalrario.nucleuslib.types.MemberStateType;
import com.dalrario.nucleuslib.types.MobileIDType;

import java.util.List;
import java.util.Map;

/**
 * A member received from the server.
 */
public interface Member {

  /**
   * The Device ID used for a user's Messages when an id is not
   * available/known. Messages from system will have this as the deviceID.
   */
  String SYSTEM_DEVICE_ID = "00000000-0000-0000-0000-000000000000";

  /** @return the channel reference of the member. */
  String getChannelReference();

  /**
   * @return the device ID of a member. The device ID is null if the member is
   * a user.
   */
  String getDeviceID();

  /**
   * @return the mobile ID of a member. The mobile ID is null if the member is
   * a user.
   */
  String getMobileID();

  /**
   * @return the mobile ID type of a member. The mobile ID is null if the member is
   * a user.
   */
  MobileIDType getMobileIDType();

  /** @return the screen name of this member. */
  String getScreenName();

  /**
   * @return the device type of a member. This is the proprietary device name
   * with Manufacturer.
   */
  String getDeviceType();

  /** @return the profile image of the member. */
  byte[] getProfileImage();

  /** @return the last known location of a member object. */
  NucleusLocation getLocation();

  /** @return the type of member. true if the member is a user, false otherwise. */
  boolean isUser();

  /** @return membership type of the member. true if the member is a spatial entity. */
  boolean isSystem();

  /**  @return is member hidden? */
  boolean isHidden();

  /**  @return is member active? */
  boolean isActive();

  /** @return A numeric value representing the time in milliseconds. */
  long getLastSeen();

  /** @return A previous state of a member. */
  MemberStateType getPreviousState();

  /** @return A current state of a member. */
  MemberStateType getState();

  /** @return the presence state of the member. */
  MemberPresenceType getPresenceState();

  /**
   * @return the deviceID/mobile number/email address of user who invited the
   * member.
   */
  String getInvitedBy();

  /**
   * @return the deviceID/mobile number/email address of user who booted
   * (removed) the member.
   */
  String getBootedBy();

  /** @return the decimal percentage of remaining battery for a member. */
  Long getBattery();

  /** @return a datapoint object containing member's current status. */
  Datapoint getCurrentDatapoint();

  /** @return image mime type. i.e. - "image/jpeg". */
  String getProfileImageType();

  /** @return a Map of custom attributes. */
  Map<String, String> getAttributes();

  /** @return the actor attributes of the member. */
  String[] getActorAttributes();

  /** @return a member's status */
  String getStatus();

  /** @param status set a users status using this */
  void setStatus(String status);

  /** @return the time when the member joined a channel. */
  Long getJoinTime();

  /** @return the spatial/health status of a member. */
  HealthType getHealth();

  /** @return array of presence history object. (i.e, InFlight, OFFLINE, etc). */
  List<MemberPresence> getPresenceHistory();

  /** @return manufacturer of the member's device */
  String getManufacturer();

  /** @return model identifier of the member's device */
  String getModelIdentifier();

  /** @return serial number of the member's device */
  String getSerialNumber();

  /** @return OS of the member's device */
  String getOs();

  /** @return OS version of the member's device */
  String getOsVersion();

}
