/*
 * Device categories, each carrying a display label. discoverMatchingEnum maps a label back to its
 * constant. Any label it cannot match falls back to OTHER.
 */
package com.dalrario.nucleuslib.types;

public enum DeviceType {
    PHONE("Smart Phone"),
    TABLET("Smart Table"),
    COMPUTER("Computer"),
    VEHICLE("Vehicle"),
    MICRO_CONTROLLER("Micro Controller"),
    TRAFFIC_SENSOR("Traffic Sensor"),
    ENV_SENSOR("Environmental Sensor"),
    OTHER("Other");


    private String value;

    DeviceType(String aVal) {
        this.value = aVal;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Matching is exact and case-sensitive. For example, "Computer" yields COMPUTER, but
     * "computer", "Other device" or null all yield OTHER.
     */
    public static DeviceType discoverMatchingEnum(String r) {
        DeviceType result = DeviceType.OTHER;

        if (r == null)
            return result;

        for (DeviceType token : DeviceType.values()) {
          if (token.getValue().equals(r)) {
              return token;
          }
        }

        return result;
    }

}
