/*
 * Three field kinds keyed by integer codes 2 to 4 and readable via getFieldType. setFieldType
 * converts a code back into its constant.
 */
package com.dalrario.nucleuslib.types;

public enum FieldType {
    DataPoint(2),
    DeviceHealth(3),
    EnvData(4);

    private int type;

    FieldType(int aType) {
        this.type = aType;
    }

    public int getFieldType() {
        return this.type;
    }

    /**
     * Any code outside 2 to 4, e.g. 0 or 7, yields DataPoint.
     */
    public static FieldType setFieldType(int aType) {
        switch (aType) {
            case 2:
                return DataPoint;
            case 3:
                return DeviceHealth;
            case 4:
                return EnvData;
            default:
                return DataPoint;
        }
    }
}
