/*
 * Holds one vehicle telemetry snapshot and moves it between a decoded protobuf message and plain
 * Java fields. The message constructor widens each 32-bit reading to long or double. The value
 * constructor stores the caller's values unchanged. toProtoBuffer narrows the numeric fields back
 * to int and copies only the non-null strings. Most getters return the stored raw value, and five
 * divide it by 10 or 100. Each isXValid method compares the raw stored value, never the scaled
 * one, with INVALID_UNSIGNED_VALUE or INVALID_SIGNED_VALUE.
 */
package com.dalrario.nucleuslib.datamapped;

import com.dalrario.protobuf.nano.VehicleDataProto;

/**
 * Fields keep the raw units of the message. A message that is wrapped here and written back by
 * toProtoBuffer therefore gets the same integer bits for every long-typed reading. Scaling to
 * display units happens only in the getters.
 */
public class VehicleData implements ProtoBufferMapping {

    //utility constants to trap invalid values
    public static long INVALID_UNSIGNED_VALUE = ((long) 256) * ((long) 256) * ((long) 256) * ((long) 256) - 1; // 0xFFFFFFFF
    /**
     * Equals -2147483648. A signed reading of Integer.MIN_VALUE keeps that value when the message
     * constructor sign-extends it with a (long) cast, so the signed checks match it.
     */
    public static long INVALID_SIGNED_VALUE = -((long) 128) * ((long) 256) * ((long) 256) * ((long) 256); // Integer.MIN_VALUE

    /**
     * Copied as-is in both directions and has no validity check.
     */
    private long timestamp = 0;
    /**
     * Long readings from uint32 message fields lie in 0 to 4294967295 after widening, and the top
     * value is INVALID_UNSIGNED_VALUE.
     */
    private long batteryVoltage = 0;
    private long remainingBatteryLife = 0;
    /**
     * Signed readings such as this temperature lie in -2147483648 to 2147483647 when decoded, and
     * the low end is INVALID_SIGNED_VALUE.
     */
    private long batteryTemp = 0;
    /**
     * engineStatus and motionStatus have no validity check, so an all-ones reading reaches callers
     * as 4294967295.
     */
    private long engineStatus = 0;
    private long motionStatus = 0;
    private long engineRPM = 0;
    private long vehicleSpeed = 0;
    /**
     * Double-typed readings built from a message hold whole numbers, because they come from uint32
     * values. Fractions appear only if a caller passes them to the value constructor.
     */
    private double odometer = 0;
    private long coolantTemp = 0;
    private long coolantLevel = 0;
    private long coolantPressure = 0;
    private long oilTemp = 0;
    private long oilLevel = 0;
    private long oilPressure = 0;
    private long crankcasePressure = 0;
    private double fuelConsumptionRate = 0;
    private double instantaneousFuelEconomy = 0;
    private double averageFuelEconomy = 0;
    private double totalAverageFuelEconomy = 0;
    private long fuelUsed = 0;
    private double idleHours = 0;
    private long idleFuelUsed = 0;
    private double hoursOfOperation = 0;
    private long fuelLevel1 = 0;
    private long fuelLevel2 = 0;
    private long netBatteryCurrent = 0;
    private long alternatorCurrent = 0;
    private long transmissionSelectedGear = 0;
    private long transmissionCurrentGear = 0;
    private long actualEngineHighResolutionPercentTorque = 0;
    private long driverDemandPercentTorque = 0;
    private long actualEnginePercentTorque = 0;
    private long engineDemandPercentTorque = 0;
    /**
     * String fields may be null after the value constructor. The message constructor takes
     * whatever reference the message holds.
     */
    private String vehicleIdentificationNumber = null;
    private long obdiiDTC = 0;
    private long j1939DTC = 0;
    private long hardBreakingCount = 0;
    private long hardAccelerationCount = 0;
    private long towDetectionCount = 0;
    private long turnDetectionCount = 0;
    private String simCcid = null;
    private String batterySerialNumber = null;
    private long  idleTimeCount = 0;
    private double idleTime = 0;
    private long ignitionOnCount = 0;
    private double ignitionOnUptime = 0;
    private long ignitionOffCount = 0;
    private double ignitionOffTime = 0;
    private long totalVehicleDistanceTravelled = 0;
    /**
     * ptoState is read from and written to the message's ptoFlag field.
     */
    private long ptoMode = 0;
    private long ptoState = 0;

    /**
     * Copies the readings from a decoded message, widening each one to long or double. uint32
     * readings are widened unsigned, so 0xFFFFFFFF becomes INVALID_UNSIGNED_VALUE and not -1.
     */
    public VehicleData(VehicleDataProto.VehicleData vehicleData) {
        this.batteryVoltage = Integer.toUnsignedLong(vehicleData.batteryVoltage);
        this.remainingBatteryLife = Integer.toUnsignedLong(vehicleData.remainingBatteryLifePercentage);
        // Signed readings are sign-extended instead, so -40 stays -40 and Integer.MIN_VALUE
        // becomes INVALID_SIGNED_VALUE.
        this.batteryTemp = (long) vehicleData.batteryTemperature;
        this.engineStatus = Integer.toUnsignedLong(vehicleData.engineStatus);
        this.motionStatus = Integer.toUnsignedLong(vehicleData.motionStatus);
        this.engineRPM = Integer.toUnsignedLong(vehicleData.engineRpm);
        this.vehicleSpeed = Integer.toUnsignedLong(vehicleData.vehicleSpeed);
        // Widened unsigned before the double conversion, so 0xFFFFFFFF becomes 4294967295.0. The
        // double-typed validity checks compare against that value exactly.
        this.odometer = (double) Integer.toUnsignedLong(vehicleData.odometer);
        this.coolantTemp = (long) vehicleData.coolantTemperature;
        this.coolantLevel = Integer.toUnsignedLong(vehicleData.engineCoolantLevel);
        this.coolantPressure = Integer.toUnsignedLong(vehicleData.engineCoolantPressure);
        this.oilTemp = (long) vehicleData.engineOilTemperature;
        this.oilLevel = Integer.toUnsignedLong(vehicleData.engineOilLevel);
        this.oilPressure = Integer.toUnsignedLong(vehicleData.engineOilPressure);
        this.crankcasePressure = (long) vehicleData.engineCrankcasePressure;
        this.fuelConsumptionRate = (double) Integer.toUnsignedLong(vehicleData.engineFuelConsumptionRate);
        this.instantaneousFuelEconomy = (double) Integer.toUnsignedLong(vehicleData.instantaneousFuelEconomy);
        this.averageFuelEconomy = (double) Integer.toUnsignedLong(vehicleData.averageFuelEconomy);
        this.totalAverageFuelEconomy = (double) Integer.toUnsignedLong(vehicleData.totalAverageFuelEconomy);
        this.fuelUsed = Integer.toUnsignedLong(vehicleData.totalFuelUsed);
        this.idleHours = (double) Integer.toUnsignedLong(vehicleData.totalEngineIdleHours);
        this.idleFuelUsed = Integer.toUnsignedLong(vehicleData.totalEngineIdleFuelUsed);
        this.hoursOfOperation = (double) Integer.toUnsignedLong(vehicleData.totalEngineHoursOfOperation);
        this.fuelLevel1 = Integer.toUnsignedLong(vehicleData.fuelLevel1);
        this.fuelLevel2 = Integer.toUnsignedLong(vehicleData.fuelLevel2);
        this.netBatteryCurrent = (long) vehicleData.netBatteryCurrent;
        this.alternatorCurrent = Integer.toUnsignedLong(vehicleData.alternatorCurrent);
        this.transmissionSelectedGear = (long) vehicleData.transmissionSelectedGear;
        this.transmissionCurrentGear = (long) vehicleData.transmissionCurrentGear;
        // Widened unsigned, so for the all-ones reading the getter's division by 100 yields
        // 42949672.95. Check validity before using it.
        this.actualEngineHighResolutionPercentTorque = Integer.toUnsignedLong(vehicleData.actualEngineHighResolutionPercentTorque);
        this.driverDemandPercentTorque = (long) vehicleData.driverDemandPercentTorque;
        this.actualEnginePercentTorque = (long) vehicleData.actualEnginePercentTorque;
        this.engineDemandPercentTorque = (long) vehicleData.engineDemandPercentTorque;
        this.vehicleIdentificationNumber = vehicleData.vehicleIdentificationNumber;
        this.obdiiDTC = Integer.toUnsignedLong(vehicleData.obdiiDtc);
        this.j1939DTC = Integer.toUnsignedLong(vehicleData.j1939Dtc);
        // The message spells this field hardBrakingCount, while this class spells it
        // hardBreakingCount.
        this.hardBreakingCount = Integer.toUnsignedLong(vehicleData.hardBrakingCount);
        this.hardAccelerationCount = Integer.toUnsignedLong(vehicleData.hardAccelerationCount);
        this.towDetectionCount = Integer.toUnsignedLong(vehicleData.towDetectionCount);
        this.turnDetectionCount = Integer.toUnsignedLong(vehicleData.turnDetectionCount);
        this.simCcid = vehicleData.simCcid;
        this.batterySerialNumber = vehicleData.batterySerialNumber;
        this.idleTimeCount = Integer.toUnsignedLong(vehicleData.idleTimeCount);
        this.idleTime = (double) Integer.toUnsignedLong(vehicleData.idleTime);
        this.ignitionOnCount = Integer.toUnsignedLong(vehicleData.ignitionOnCount);
        this.ignitionOnUptime = (double) Integer.toUnsignedLong(vehicleData.ignitionOnUptime);
        this.ignitionOffCount = Integer.toUnsignedLong(vehicleData.ignitionOffCount);
        this.ignitionOffTime = (double) Integer.toUnsignedLong(vehicleData.ignitionOffTime);
        this.totalVehicleDistanceTravelled = Integer.toUnsignedLong(vehicleData.totalVehicleDistanceTravelled);
        this.ptoMode = Integer.toUnsignedLong(vehicleData.ptoMode);
        this.ptoState = Integer.toUnsignedLong(vehicleData.ptoFlag);
        this.timestamp = vehicleData.timestamp;
    }

    /**
     * Stores each argument unchanged, so values must be in the message's raw units. If a caller
     * passes 12.5 from getFuelConsumptionRate where the raw 125 belongs, the getter later returns
     * 1.25. timestamp and ptoState come last, after ptoMode, not in field order.
     */
    public VehicleData(long batteryVoltage, long remainingBatteryLife, long batteryTemp, long engineStatus, long motionStatus,
                       long engineRPM, long vehicleSpeed, double odometer, long coolantTemp, long coolantLevel,
                       long coolantPressure, long oilTemp, long oilLevel, long oilPressure, long crankcasePressure,
                       double fuelConsumptionRate, double instantaneousFuelEconomy, double averageFuelEconomy,
                       double totalAverageFuelEconomy, long fuelUsed, double idleHours, long idleFuelUsed,
                       double hoursOfOperation, long fuelLevel1, long fuelLevel2, long netBatteryCurrent, long alternatorCurrent,
                       long transmissionSelectedGear, long transmissionCurrentGear, long actualEngineHighResolutionPercentTorque,
                       long driverDemandPercentTorque, long actualEnginePercentTorque, long engineDemandPercentTorque,
                       String vehicleIdentificationNumber, long obdiiDTC, long j1939DTC, long hardBreakingCount,
                       long hardAccelerationCount, long towDetectionCount, long turnDetectionCount, String simCcid,
                       String batterySerialNumber, long idleTimeCount, double idleTime, long ignitionOnCount,
                       double ignitionOnUptime, long ignitionOffCount, double ignitionOffTime, long totalVehicleDistanceTravelled,
                       long ptoMode, long timestamp, long ptoState) {
        this.batteryVoltage = batteryVoltage;
        this.remainingBatteryLife = remainingBatteryLife;
        this.batteryTemp = batteryTemp;
        this.engineStatus = engineStatus;
        this.motionStatus = motionStatus;
        this.engineRPM = engineRPM;
        this.vehicleSpeed = vehicleSpeed;
        this.odometer = odometer;
        this.coolantTemp = coolantTemp;
        this.coolantLevel = coolantLevel;
        this.coolantPressure = coolantPressure;
        this.oilTemp = oilTemp;
        this.oilLevel = oilLevel;
        this.oilPressure = oilPressure;
        this.crankcasePressure = crankcasePressure;
        this.fuelConsumptionRate = fuelConsumptionRate;
        this.instantaneousFuelEconomy = instantaneousFuelEconomy;
        this.averageFuelEconomy = averageFuelEconomy;
        this.totalAverageFuelEconomy = totalAverageFuelEconomy;
        this.fuelUsed = fuelUsed;
        this.idleHours = idleHours;
        this.idleFuelUsed = idleFuelUsed;
        this.hoursOfOperation = hoursOfOperation;
        this.fuelLevel1 = fuelLevel1;
        this.fuelLevel2 = fuelLevel2;
        this.netBatteryCurrent = netBatteryCurrent;
        this.alternatorCurrent = alternatorCurrent;
        this.transmissionSelectedGear = transmissionSelectedGear;
        this.transmissionCurrentGear = transmissionCurrentGear;
        this.actualEngineHighResolutionPercentTorque = actualEngineHighResolutionPercentTorque;
        this.driverDemandPercentTorque = driverDemandPercentTorque;
        this.actualEnginePercentTorque = actualEnginePercentTorque;
        this.engineDemandPercentTorque = engineDemandPercentTorque;
        this.vehicleIdentificationNumber = vehicleIdentificationNumber;
        this.obdiiDTC = obdiiDTC;
        this.j1939DTC = j1939DTC;
        this.hardBreakingCount = hardBreakingCount;
        this.hardAccelerationCount = hardAccelerationCount;
        this.towDetectionCount = towDetectionCount;
        this.turnDetectionCount = turnDetectionCount;
        this.simCcid = simCcid;
        this.batterySerialNumber = batterySerialNumber;
        this.idleTimeCount = idleTimeCount;
        this.idleTime = idleTime;
        this.ignitionOnCount = ignitionOnCount;
        this.ignitionOnUptime = ignitionOnUptime;
        this.ignitionOffCount = ignitionOffCount;
        this.ignitionOffTime = ignitionOffTime;
        this.totalVehicleDistanceTravelled = totalVehicleDistanceTravelled;
        this.ptoMode = ptoMode;
        this.timestamp = timestamp;
        this.ptoState = ptoState;
    }

    public long getPtoMode() {
        return ptoMode;
    }

    public long getPtoState() {
        return ptoState;
    }

    public boolean isPTOStateValid() {
        return ptoState != INVALID_UNSIGNED_VALUE;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Returns the raw reading. An invalid reading is returned as 4294967295 rather than signalled,
     * so call isBatteryVoltageValid first.
     */
    public long getBatteryVoltage() {
        return this.batteryVoltage;
    }

    /**
     * To mark a reading invalid through the value constructor, pass INVALID_UNSIGNED_VALUE. A
     * value of -1 compares unequal here, even though toProtoBuffer narrows both to the same int.
     */
    public boolean isBatteryVoltageValid() {
        return this.batteryVoltage != INVALID_UNSIGNED_VALUE;
    }

    public long getRemainingBatteryLife() {
        return this.remainingBatteryLife;
    }

    public boolean isRemainingBatteryLifeValid() {
        return this.remainingBatteryLife != INVALID_UNSIGNED_VALUE;
    }

    /**
     * Can be negative, and an invalid reading comes back as -2147483648.
     */
    public long getBatteryTemp() {
        return this.batteryTemp;
    }

    /**
     * Signed readings compare against the signed sentinel, because sign extension turns the
     * message's Integer.MIN_VALUE into -2147483648 and never into 4294967295.
     */
    public boolean isBatteryTempValid() {
        return this.batteryTemp != INVALID_SIGNED_VALUE;
    }

    public long getEngineStatus() {
        return this.engineStatus;
    }

    public long getMotionStatus() {
        return this.motionStatus;
    }

    public long getEngineRPM() {
        return this.engineRPM;
    }

    public boolean isEngineRPMValid() {
        return this.engineRPM != INVALID_UNSIGNED_VALUE;
    }

    public long getVehicleSpeed() {
        return this.vehicleSpeed;
    }

    public boolean isVehicleSpeedValid() {
        return this.vehicleSpeed != INVALID_UNSIGNED_VALUE;
    }

    public double getOdometer() {
        return this.odometer;
    }

    /**
     * The long sentinel is promoted to double for this comparison. 4294967295 is exactly
     * representable as a double, so a widened all-ones reading is caught.
     */
    public boolean isOdometerValid() {
        return this.odometer != INVALID_UNSIGNED_VALUE;
    }

    public long getCoolantTemp() {
        return this.coolantTemp;
    }

    public boolean isCoolantTempValid() {
        return this.coolantTemp != INVALID_SIGNED_VALUE;
    }

    public long getCoolantLevel() {
        return this.coolantLevel;
    }

    public boolean isCoolantLevelValid() {
        return this.coolantLevel != INVALID_UNSIGNED_VALUE;
    }

    public long getCoolantPressure() {
        return this.coolantPressure;
    }

    public boolean isCoolantPressureValid() {
        return this.coolantPressure != INVALID_UNSIGNED_VALUE;
    }

    public long getOilTemp() {
        return this.oilTemp;
    }

    public boolean isOilTempValid() {
        return this.oilTemp != INVALID_SIGNED_VALUE;
    }

    public long getOilLevel() {
        return this.oilLevel;
    }

    public boolean isOilLevelValid() {
        return this.oilLevel != INVALID_UNSIGNED_VALUE;
    }

    public long getOilPressure() {
        return this.oilPressure;
    }

    public boolean isOilPressureValid() {
        return this.oilPressure != INVALID_UNSIGNED_VALUE;
    }

    public long getCrankcasePressure() {
        return this.crankcasePressure;
    }

    public boolean isCrankcasePressureValid() {
        return this.crankcasePressure != INVALID_SIGNED_VALUE;
    }

    /**
     * The raw value is in tenths, so a stored 125 reads as 12.5. For the all-ones reading this
     * returns 429496729.5, which is why the validity check looks at the raw field.
     */
    public double getFuelConsumptionRate() {
        return this.fuelConsumptionRate / 10.0;
    }

    public boolean isFuelConsumptionRateValid() {
        return this.fuelConsumptionRate != INVALID_UNSIGNED_VALUE;
    }

    /**
     * The raw value is in hundredths, so 1234 reads as 12.34. The two economy getters that follow
     * use the same scale.
     */
    public double getInstantaneousFuelEconomy() {
        return this.instantaneousFuelEconomy / 100.0;
    }

    public boolean isInstantaneousFuelEconomyValid() {
        return this.instantaneousFuelEconomy != INVALID_UNSIGNED_VALUE;
    }

    public double getAverageFuelEconomy() {
        return this.averageFuelEconomy / 100.0;
    }

    public boolean isAverageFuelEconomyValid() {
        return this.averageFuelEconomy != INVALID_UNSIGNED_VALUE;
    }

    public double getTotalAverageFuelEconomy() {
        return this.totalAverageFuelEconomy / 100.0;
    }

    public boolean isTotalAverageFuelEconomyValid() {
        return this.totalAverageFuelEconomy != INVALID_UNSIGNED_VALUE;
    }

    public long getFuelUsed() {
        return this.fuelUsed;
    }

    public boolean isFuelUsedValid() {
        return this.fuelUsed != INVALID_UNSIGNED_VALUE;
    }

    /**
     * Returned unscaled, unlike the fuel economy and consumption getters.
     */
    public double getIdleHours() {
        return this.idleHours;
    }

    public boolean isIdleHoursValid() {
        return this.idleHours != INVALID_UNSIGNED_VALUE;
    }

    public long getIdleFuelUsed() {
        return this.idleFuelUsed;
    }

    public boolean isIdleFuelUsedValid() {
        return this.idleFuelUsed != INVALID_UNSIGNED_VALUE;
    }

    public double getHoursOfOperation() {
        return this.hoursOfOperation;
    }

    public boolean isHoursOfOperationValid() {
        return this.hoursOfOperation != INVALID_UNSIGNED_VALUE;
    }

    public long getFuelLevel1() {
        return this.fuelLevel1;
    }

    public boolean isFuelLevel1Valid() {
        return this.fuelLevel1 != INVALID_UNSIGNED_VALUE;
    }

    public long getFuelLevel2() {
        return this.fuelLevel2;
    }

    public boolean isFuelLevel2Valid() {
        return this.fuelLevel2 != INVALID_UNSIGNED_VALUE;
    }

    public long getNetBatteryCurrent() {
        return this.netBatteryCurrent;
    }

    public boolean isNetBatteryCurrentValid() {
        return this.netBatteryCurrent != INVALID_SIGNED_VALUE;
    }

    public long getAlternatorCurrent() {
        return this.alternatorCurrent;
    }

    public boolean isAlternatorCurrentValid() {
        return this.alternatorCurrent != INVALID_UNSIGNED_VALUE;
    }

    /**
     * Signed, so negative values survive decoding, and an invalid reading is -2147483648.
     */
    public long getTransmissionSelectedGear() {
        return this.transmissionSelectedGear;
    }

    public boolean isTransmissionSelectedGearValid() {
        return this.transmissionSelectedGear != INVALID_SIGNED_VALUE;
    }

    public long getTransmissionCurrentGear() {
        return this.transmissionCurrentGear;
    }

    public boolean isTransmissionCurrentGearValid() {
        return this.transmissionCurrentGear != INVALID_SIGNED_VALUE;
    }

    /**
     * Dividing the long by a double gives a fractional result in hundredths, so 5025 reads as
     * 50.25.
     */
    public double getActualEngineHighResolutionPercentTorque() {
        return this.actualEngineHighResolutionPercentTorque / 100.0;
    }

    public boolean isActualEngineHighResolutionPercentTorqueValid() {
        return this.actualEngineHighResolutionPercentTorque != INVALID_UNSIGNED_VALUE;
    }

    public long getDriverDemandPercentTorque() {
        return this.driverDemandPercentTorque;
    }

    public boolean isDriverDemandPercentTorqueValid() {
        return this.driverDemandPercentTorque != INVALID_UNSIGNED_VALUE;
    }

    public long getActualEnginePercentTorque() {
        return this.actualEnginePercentTorque;
    }

    public boolean isActualEnginePercentTorqueValid() {
        return this.actualEnginePercentTorque != INVALID_UNSIGNED_VALUE;
    }

    public long getEngineDemandPercentTorque() {
        return this.engineDemandPercentTorque;
    }

    public boolean isEngineDemandPercentTorqueValid() {
        return this.engineDemandPercentTorque != INVALID_UNSIGNED_VALUE;
    }

    /**
     * Null when the value constructor received null.
     */
    public String getVehicleIdentificationNumber() {
        return this.vehicleIdentificationNumber;
    }

    public long getObdiiDTC() {
        return this.obdiiDTC;
    }

    public boolean isObdiiDTCValid() {
        return this.obdiiDTC != INVALID_UNSIGNED_VALUE;
    }

    public long getJ1939DTC() {
        return this.j1939DTC;
    }

    public boolean isJ1939DTCValid() {
        return this.j1939DTC != INVALID_UNSIGNED_VALUE;
    }

    public long getHardBreakingCount() {
        return this.hardBreakingCount;
    }

    public boolean isHardBreakingCountValid() {
        return this.hardBreakingCount != INVALID_UNSIGNED_VALUE;
    }

    public long getHardAccelerationCount() {
        return this.hardAccelerationCount;
    }

    public boolean isHardAccelerationCountValid() {
        return this.hardAccelerationCount != INVALID_UNSIGNED_VALUE;
    }

    public long getTowDetectionCount() {
        return this.towDetectionCount;
    }

    public boolean isTowDetectionCountValid() {
        return this.towDetectionCount != INVALID_UNSIGNED_VALUE;
    }

    public long getTurnDetectionCount() {
        return this.turnDetectionCount;
    }

    public boolean isTurnDetectionCountValid() {
        return this.turnDetectionCount != INVALID_UNSIGNED_VALUE;
    }

    public String getSimCcid() {
        return this.simCcid;
    }

    public String getBatterySerialNumber() {
        return this.batterySerialNumber;
    }

    public long getIdleTimeCount() {
        return this.idleTimeCount;
    }

    public boolean isIdleTimeCountValid() {
        return this.idleTimeCount != INVALID_UNSIGNED_VALUE;
    }

    public double getIdleTime() {
        return this.idleTime;
    }

    public boolean isIdleTimeValid() {
        return this.idleTime != INVALID_UNSIGNED_VALUE;
    }

    public long getIgnitionOnCount() {
        return this.ignitionOnCount;
    }

    public boolean isIgnitionOnCountValid() {
        return this.ignitionOnCount != INVALID_UNSIGNED_VALUE;
    }

    public double getIgnitionOnUptime() {
        return this.ignitionOnUptime;
    }

    public boolean isIgnitionOnUptimeValid() {
        return this.ignitionOnUptime != INVALID_UNSIGNED_VALUE;
    }

    public long getIgnitionOffCount() {
        return this.ignitionOffCount;
    }

    public boolean isIgnitionOffCountValid() {
        return this.ignitionOffCount != INVALID_UNSIGNED_VALUE;
    }

    public double getIgnitionOffTime() {
        return this.ignitionOffTime;
    }

    public boolean isIgnitionOffTimeValid() {
        return this.ignitionOffTime != INVALID_UNSIGNED_VALUE;
    }

    public long getTotalVehicleDistanceTravelled() {
        return this.totalVehicleDistanceTravelled;
    }

    public boolean isTotalVehicleDistanceTravelledValid() {
        return this.totalVehicleDistanceTravelled != INVALID_UNSIGNED_VALUE;
    }

    /**
     * Reads the same field as getPtoMode.
     */
    public long getPTOMode() {
        return this.ptoMode;
    }

    public boolean isPTOModeValid() {
        return this.ptoMode != INVALID_UNSIGNED_VALUE;
    }

    /**
     * Builds a fresh message on each call. Long fields are narrowed by keeping their low 32 bits,
     * so 4294967295 becomes -1, the bit pattern the message constructor widens back to 4294967295.
     * A signed -2147483648 stays Integer.MIN_VALUE. Double fields are truncated toward zero, so
     * 12.7 is written as 12.
     */
    @Override
    public VehicleDataProto.VehicleData toProtoBuffer() {
        VehicleDataProto.VehicleData vehicleData = new VehicleDataProto.VehicleData();
        vehicleData.timestamp = timestamp;
        vehicleData.batteryVoltage = (int) batteryVoltage;
        vehicleData.remainingBatteryLifePercentage = (int) remainingBatteryLife;
        vehicleData.batteryTemperature = (int) batteryTemp;
        vehicleData.engineStatus = (int) engineStatus;
        vehicleData.motionStatus = (int) motionStatus;
        vehicleData.engineRpm = (int) engineRPM;
        vehicleData.vehicleSpeed = (int) vehicleSpeed;
        vehicleData.odometer = (int) odometer;
        vehicleData.coolantTemperature = (int) coolantTemp;
        vehicleData.engineCoolantLevel = (int) coolantLevel;
        vehicleData.engineCoolantPressure = (int) coolantPressure;
        vehicleData.engineOilTemperature = (int) oilTemp;
        vehicleData.engineOilLevel = (int) oilLevel;
        vehicleData.engineOilPressure = (int) oilPressure;
        vehicleData.engineCrankcasePressure = (int) crankcasePressure;
        // Written back in raw tenths, not the scaled getter value, so a stored 125 goes out as
        // 125. The economy fields and the high-resolution torque field go out in raw hundredths
        // the same way.
        vehicleData.engineFuelConsumptionRate = (int) fuelConsumptionRate;
        vehicleData.instantaneousFuelEconomy = (int) instantaneousFuelEconomy;
        vehicleData.averageFuelEconomy = (int) averageFuelEconomy;
        vehicleData.totalAverageFuelEconomy = (int) totalAverageFuelEconomy;
        vehicleData.totalFuelUsed = (int) fuelUsed;
        // The hours and time fields pass through the double-to-int cast. Values that came from a
        // message are whole, so no fraction is lost.
        vehicleData.totalEngineIdleHours = (int) idleHours;
        vehicleData.totalEngineIdleFuelUsed = (int) idleFuelUsed;
        vehicleData.totalEngineHoursOfOperation = (int) hoursOfOperation;
        vehicleData.fuelLevel1 = (int) fuelLevel1;
        vehicleData.fuelLevel2 = (int) fuelLevel2;
        vehicleData.netBatteryCurrent = (int) netBatteryCurrent;
        vehicleData.alternatorCurrent = (int) alternatorCurrent;
        vehicleData.transmissionSelectedGear = (int) transmissionSelectedGear;
        vehicleData.transmissionCurrentGear = (int) transmissionCurrentGear;
        vehicleData.actualEngineHighResolutionPercentTorque = (int) actualEngineHighResolutionPercentTorque;
        vehicleData.driverDemandPercentTorque = (int) driverDemandPercentTorque;
        vehicleData.actualEnginePercentTorque = (int) actualEnginePercentTorque;
        vehicleData.engineDemandPercentTorque = (int) engineDemandPercentTorque;
        vehicleData.obdiiDtc = (int) obdiiDTC;
        vehicleData.j1939Dtc = (int) j1939DTC;
        vehicleData.hardBrakingCount = (int) hardBreakingCount;
        vehicleData.hardAccelerationCount = (int) hardAccelerationCount;
        vehicleData.towDetectionCount = (int) towDetectionCount;
        vehicleData.turnDetectionCount = (int) turnDetectionCount;
        vehicleData.idleTimeCount = (int) idleTimeCount;
        vehicleData.idleTime = (int) idleTime;
        vehicleData.ignitionOnCount = (int) ignitionOnCount;
        vehicleData.ignitionOnUptime = (int) ignitionOnUptime;
        vehicleData.ignitionOffCount = (int) ignitionOffCount;
        vehicleData.ignitionOffTime = (int) ignitionOffTime;
        vehicleData.totalVehicleDistanceTravelled = (int) totalVehicleDistanceTravelled;
        vehicleData.ptoMode = (int) ptoMode;
        // ptoState goes into ptoFlag, the field the message constructor reads it from.
        vehicleData.ptoFlag = (int) ptoState;
        // A null string is left at the message's default, as writeTo cannot write null.
        if (vehicleIdentificationNumber != null) {
            vehicleData.vehicleIdentificationNumber = vehicleIdentificationNumber;
        }
        if (simCcid != null) {
            vehicleData.simCcid = simCcid;
        }
        if (batterySerialNumber != null) {
            vehicleData.batterySerialNumber = batterySerialNumber;
        }
        return vehicleData;
    }
}
