/*
 * Join options keyed by integer codes, plus three factories that build option maps. Each factory
 * returns a fresh, mutable HashMap with the same flags: members, messages, properties and location
 * changes on, and telemetry off. Each map also sets LIMIT to 1000. Each factory then adds one
 * selector that decides which changes are requested: the last N, those since the last offset, or
 * those since a given offset.
 */
package com.dalrario.nucleuslib.types;

import java.util.HashMap;
import java.util.Map;

public enum JoinOption {
    INVITED_BY(1),
    STEALTH_MODE(2),
    LIMIT(3),
    LAST_NCHANGES(4),
    SINCE_OFFSET(5),
    SINCE_LASTOFFSET(6),
    INCLUDE_MEMBERS(7),
    INCLUDE_MESSAGES(8),
    INCLUDE_LOCATION_CHANGES(9),
    INCLUDE_TELEMETRY(10),
    INCLUDE_PROPERTIES(11),
    UNKNOWN(99);


    private int value;

    JoinOption(int aVal) {
        this.value = aVal;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Labels come from the numeric code, so UNKNOWN (99) and any unmatched code read "Unknown".
     */
    public String toString() {
        switch (this.value) {
            case 1:
                return "Invited by";
            case 2:
                return "Sleath mode";
            case 3:
                return "Limit";
            case 4:
                return "Last N changes";
            case 5:
                return "Since offset";
            case 6:
                return "Since last offset";
            case 7:
                return "Include members";
            case 8:
                return "Include messages";
            case 9:
                return "Include location changes";
            case 10:
                return "Include telemetry";
            case 11:
                return "Include properties";
            default:
                return "Unknown";
        }
    }

    /**
     * Values have mixed types, so readers must cast per key: Boolean for the include flags,
     * Integer for LAST_NCHANGES and LIMIT. For example, getLastNChanges(20) maps LAST_NCHANGES to
     * 20 alongside LIMIT 1000.
     */
    public static Map<JoinOption, Object> getLastNChanges(int last_n) {
        Map<JoinOption, Object> options = new HashMap<>();
        options.put(JoinOption.INCLUDE_MEMBERS, true);
        options.put(JoinOption.INCLUDE_MESSAGES, true);
        options.put(JoinOption.INCLUDE_PROPERTIES, true);
        options.put(JoinOption.INCLUDE_LOCATION_CHANGES, true);
        options.put(JoinOption.INCLUDE_TELEMETRY, false);
        options.put(JoinOption.LAST_NCHANGES, last_n);
        options.put(JoinOption.LIMIT, 1000);

        return options;
    }

    /**
     * SINCE_LASTOFFSET carries only the flag true; no offset number is placed in this map.
     */
    public static Map<JoinOption, Object> getChangesSinceLastOffset() {
        Map<JoinOption, Object> options = new HashMap<>();
        options.put(JoinOption.INCLUDE_MEMBERS, true);
        options.put(JoinOption.INCLUDE_MESSAGES, true);
        options.put(JoinOption.INCLUDE_PROPERTIES, true);
        options.put(JoinOption.INCLUDE_LOCATION_CHANGES, true);
        options.put(JoinOption.INCLUDE_TELEMETRY, false);
        options.put(JoinOption.SINCE_LASTOFFSET, true);
        options.put(JoinOption.LIMIT, 1000);

        return options;
    }

    /**
     * The offset is stored as given, without checks, so zero or negative values pass through
     * unchanged under SINCE_OFFSET.
     */
    public static Map<JoinOption, Object> getChangesSinceOffset(int offset) {
        Map<JoinOption, Object> options = new HashMap<>();
        options.put(JoinOption.INCLUDE_MEMBERS, true);
        options.put(JoinOption.INCLUDE_MESSAGES, true);
        options.put(JoinOption.INCLUDE_PROPERTIES, true);
        options.put(JoinOption.INCLUDE_LOCATION_CHANGES, true);
        options.put(JoinOption.INCLUDE_TELEMETRY, false);
        options.put(JoinOption.SINCE_OFFSET, offset);
        options.put(JoinOption.LIMIT, 1000);

        return options;
    }
}
