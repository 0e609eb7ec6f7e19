/*
 * Presence events for a channel member, each carrying a long code and a descriptive toString.
 * discoverMatchingEnum resolves presence from lowercase words rather than from the numeric codes.
 * UNKNOWN has code 0 and catches every unrecognised word.
 */
package com.dalrario.nucleuslib.types;

public enum MemberPresenceType {
  NEW(1L), BOOTED(2L), LEFT(3L), REJOIN(4L), PROFILE_UPDATED(5L), UNKNOWN(0L);

  private final long value;

  MemberPresenceType(long aVal) {
    value = aVal;
  }

  public long getValue() {
    return value;
  }

  /**
   * PROFILE_UPDATED is described as a device change, so its text and its lookup word
   * "profile_updated" differ in wording.
   */
  public String toString() {
    if (value == 1) {
      return "Member is new to the channel";
    } else if (value == 2) {
      return "Member was booted from the channel";
    } else if (value == 3) {
      return "Member left the channel";
    } else if (value == 4) {
      return "Member rejoined the channel";
    } else if (value == 5) {
      return "Member device changed";
    } else {
      return "Unknown presence state";
    }
  }

  /**
   * Matching is case-insensitive through toLowerCase. For example, "Booted" or "BOOTED" give
   * BOOTED, and "joined" gives UNKNOWN. r must not be null, since toLowerCase is called on it
   * before any comparison.
   */
  public static MemberPresenceType discoverMatchingEnum(String r) {
    if ("new".equals(r.toLowerCase())) {
      return MemberPresenceType.NEW;
    } else if ("booted".equals(r.toLowerCase())) {
      return MemberPresenceType.BOOTED;
    } else if ("left".equals(r.toLowerCase())) {
      return MemberPresenceType.LEFT;
    } else if ("rejoin".equals(r.toLowerCase())) {
      return MemberPresenceType.REJOIN;
    } else if ("profile_updated".equals(r.toLowerCase())) {
      return MemberPresenceType.PROFILE_UPDATED;
    } else {
      return MemberPresenceType.UNKNOWN;
    }
  }
}
