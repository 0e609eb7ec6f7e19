/*
 * Member states that combine presence with location reliability, each with its own long value and
 * a descriptive toString. Two discoverMatchingEnum overloads convert raw inputs, either from a
 * bare state code or from the state code plus locStatus and accuracy. The raw state codes 0 to 3
 * differ from the constants' own values, so getValue output must not be fed back into these
 * lookups.
 */
package com.dalrario.nucleuslib.types;

public enum MemberStateType {
  LEFT(1L),
  BOOTED(2L),
  INACCURATE(3L),
  INACCURATE_UNKNOWN(4L),
  INACCURATE_INACTIVE(5L),
  ACTIVE(6L),
  ACTIVE_UNKNOWN(7L),
  INACTIVE(8L),
  UNKNOWN(99L);


  private long value;

  MemberStateType(long aVal) {
    this.value = aVal;
  }

  public long getValue() {
    return this.value;
  }

  public String toString() {
    if (this.value == 1) {
      return "Left the group";
    } else if (this.value == 2) {
      return "Booted from the group";
    } else if (this.value == 3) {
      return "Active, but location is not accurate.";
    } else if (this.value == 4) {
      return "Last known location but was inaccurate.";
    } else if (this.value == 5) {
      return "Away, and location is not accurate.";
    } else if (this.value == 6) {
      return "Active and currently tracking.";
    } else if (this.value == 7) {
      return "Last known accurate location.";
    } else if (this.value == 8) {
      return "Away, but currently tracking.";
    } else if (this.value == 99) {
      return "Status and location unknown.";
    } else {
      return "Unknown status.";
    }
  }

  /**
   * Raw code mapping: 0 gives LEFT, 1 BOOTED, 2 ACTIVE, 3 INACTIVE, and anything else UNKNOWN. For
   * example, raw 1 gives BOOTED, whose own value is 2.
   */
  public static MemberStateType discoverMatchingEnum(long r) {
    if (r == 0) {
      return MemberStateType.LEFT;
    } else if (r == 1) {
      return MemberStateType.BOOTED;
    } else if (r == 2) {
      return MemberStateType.ACTIVE;
    } else if (r == 3) {
      return MemberStateType.INACTIVE;
    } else {
      return MemberStateType.UNKNOWN;
    }
  }

  /**
   * Branch order matters. States 0 and 1 ignore accuracy, and states 2 and 3 become the inaccurate
   * variants only when accuracy exceeds 200, so exactly 200 still counts as accurate. Any other
   * state falls back to locStatus, where 3600 or less picks an unknown variant. For example, (2,
   * 0, 250) gives INACCURATE, (5, 1200, 50) gives ACTIVE_UNKNOWN, and (5, 4000, 50) gives UNKNOWN.
   */
  public static MemberStateType discoverMatchingEnum(long memberState, long locStatus, long accuracy) {
    if (memberState == 0) {
      // Left
       return MemberStateType.LEFT;
    }
    else if(memberState == 1) {
        // Booted
        return MemberStateType.BOOTED;
    }
    else if(memberState == 2 && accuracy > 200) {
        // Active and accuracy > 200
        return MemberStateType.INACCURATE;
    }
    else if(memberState == 2) {
        // Active
        return MemberStateType.ACTIVE;
    }
    else if(memberState == 3 && accuracy > 200) {
        // Inactive and accuracy > 200
        return MemberStateType.INACCURATE_INACTIVE;
    }
    else if(memberState == 3) {
        // Inactive
        return MemberStateType.INACTIVE;
    }
    else if(locStatus  <= 3600 && accuracy > 200) {
        // Inaccurate Unknown
        return MemberStateType.INACCURATE_UNKNOWN;
    }
    else if(locStatus <= 3600) {
        // Active Unknown
        return MemberStateType.ACTIVE_UNKNOWN;
    }
    else {
        return MemberStateType.UNKNOWN;
    }
  }
}
