/*
 * Holds one flat protobuf message of vehicle readings, with a nano runtime reader and writer for
 * the protobuf wire format. Each numbered field is a public Java field; callers set those fields
 * directly, and no setters or presence flags stand in between. To parse, a static parseFrom
 * creates a fresh instance, whose constructor resets every field through clear(), and then
 * mergeFrom walks the tags in the input and overwrites matching fields. To write, the runtime
 * sizes the output with computeSerializedSize and then calls writeTo. Both methods skip every
 * field that still holds zero or the empty string, so their conditions must stay identical. The
 * inherited cachedSize is the only state besides the fields, and clear() marks it stale.
 */
package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The interface only serves as a namespace for the nested message class; it declares no methods of
 * its own.
 */
public interface VehicleDataProto {

    /**
     * Fifty-five fields, numbered 1 through 55 with no gaps. Proto uint32 and int32 both map to
     * Java int, int64 maps to long, and string maps to String. Zero or "" is the default and
     * counts as "not set", so a field explicitly set to 0 cannot be told apart from one that was
     * never sent. A uint32 value above 2147483647 shows up in the Java field as a negative int;
     * for example, an unsigned 3000000000 reads as -1294967296.
     */
    public static final class VehicleData extends
            MessageNano {


        /**
         * Parses a complete byte array into a new message. The static helper wraps the array in a
         * CodedInputByteBufferNano and runs the instance mergeFrom below. Malformed bytes,
         * including input that stops on an end-group tag instead of at the end of the array,
         * surface as InvalidProtocolBufferNanoException.
         */
        public static VehicleData parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            // The target is a newly constructed instance, so every field missing from data keeps
            // its default of 0 or "".
            return MessageNano.mergeFrom(new VehicleData(), data);
        }

        /**
         * Parses from a stream that is already positioned, reading until the buffer or its current
         * limit runs out, or until an end-group tag appears. Unlike the byte-array overload, it
         * does not check how the input ended, and it lets plain IOException escape.
         */
        public static VehicleData parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            // A fresh instance again guarantees that absent fields read back as defaults rather
            // than values left over from an earlier message.
            return new VehicleData().mergeFrom(input);
        }

        /**
         * A single zero-length array shared by all callers, created on first use. It is volatile
         * so that the double-checked locking in emptyArray() publishes the array safely to other
         * threads.
         */
        private static volatile VehicleData[] _emptyArray;
        /**
         * <code>optional uint32 battery_voltage = 1;</code>
         */
        public int batteryVoltage;
        /**
         * <code>optional uint32 remaining_battery_life_percentage = 2;</code>
         */
        public int remainingBatteryLifePercentage;
        /**
         * <code>optional int32 battery_temperature = 3;</code>
         */
        public int batteryTemperature;
        /**
         * <code>optional uint32 engine_status = 4;</code>
         */
        public int engineStatus;
        /**
         * <code>optional uint32 engine_rpm = 5;</code>
         */
        public int engineRpm;
        /**
         * <code>optional uint32 vehicle_speed = 6;</code>
         */
        public int vehicleSpeed;
        /**
         * <code>optional int32 coolant_temperature = 7;</code>
         */
        public int coolantTemperature;
        /**
         * <code>optional uint32 odometer = 8;</code>
         */
        public int odometer;
        /**
         * <code>optional uint32 engine_coolant_level = 9;</code>
         */
        public int engineCoolantLevel;
        /**
         * <code>optional uint32 engine_coolant_pressure = 10;</code>
         */
        public int engineCoolantPressure;
        /**
         * <code>optional int32 engine_oil_temperature = 11;</code>
         */
        public int engineOilTemperature;
        /**
         * <code>optional uint32 engine_oil_level = 12;</code>
         */
        public int engineOilLevel;
        /**
         * <code>optional uint32 engine_oil_pressure = 13;</code>
         */
        public int engineOilPressure;
        /**
         * <code>optional int32 engine_crankcase_pressure = 14;</code>
         */
        public int engineCrankcasePressure;
        /**
         * <code>optional uint32 engine_fuel_consumption_rate = 15;</code>
         */
        public int engineFuelConsumptionRate;
        /**
         * <code>optional uint32 instantaneous_fuel_economy = 16;</code>
         */
        public int instantaneousFuelEconomy;
        /**
         * <code>optional uint32 average_fuel_economy = 17;</code>
         */
        public int averageFuelEconomy;
        /**
         * <code>optional uint32 total_average_fuel_economy = 18;</code>
         */
        public int totalAverageFuelEconomy;
        /**
         * <code>optional uint32 total_fuel_used = 19;</code>
         */
        public int totalFuelUsed;
        /**
         * <code>optional uint32 total_engine_idle_hours = 20;</code>
         */
        public int totalEngineIdleHours;
        /**
         * <code>optional uint32 total_engine_idle_fuel_used = 21;</code>
         */
        public int totalEngineIdleFuelUsed;
        /**
         * <code>optional uint32 total_engine_hours_of_operation = 22;</code>
         */
        public int totalEngineHoursOfOperation;
        /**
         * <code>optional uint32 fuel_level_1 = 23;</code>
         */
        public int fuelLevel1;
        /**
         * <code>optional uint32 fuel_level_2 = 24;</code>
         */
        public int fuelLevel2;
        /**
         * <code>optional int32 net_battery_current = 25;</code>
         */
        public int netBatteryCurrent;
        /**
         * <code>optional uint32 alternator_current = 26;</code>
         */
        public int alternatorCurrent;
        /**
         * <code>optional int32 transmission_selected_gear = 27;</code>
         */
        public int transmissionSelectedGear;
        /**
         * <code>optional int32 transmission_current_gear = 28;</code>
         */
        public int transmissionCurrentGear;
        /**
         * <code>optional uint32 actual_engine_high_resolution_percent_torque = 29;</code>
         */
        public int actualEngineHighResolutionPercentTorque;
        /**
         * <code>optional int32 driver_demand_percent_torque = 30;</code>
         */
        public int driverDemandPercentTorque;
        /**
         * <code>optional int32 actual_engine_percent_torque = 31;</code>
         */
        public int actualEnginePercentTorque;
        /**
         * <code>optional int32 engine_demand_percent_torque = 32;</code>
         */
        public int engineDemandPercentTorque;
        /**
         * <code>optional string vehicle_identification_number = 33;</code>
         */
        public String vehicleIdentificationNumber;
        /**
         * <code>optional uint32 obdii_dtc = 34;</code>
         */
        public int obdiiDtc;
        /**
         * <code>optional uint32 j1939_dtc = 35;</code>
         */
        public int j1939Dtc;
        /**
         * <code>optional uint32 hard_braking_count = 36;</code>
         */
        public int hardBrakingCount;
        /**
         * <code>optional uint32 hard_acceleration_count = 37;</code>
         */
        public int hardAccelerationCount;
        /**
         * <code>optional uint32 tow_detection_count = 38;</code>
         */
        public int towDetectionCount;
        /**
         * <code>optional uint32 turn_detection_count = 39;</code>
         */
        public int turnDetectionCount;
        /**
         * <code>optional string sim_ccid = 40;</code>
         */
        public String simCcid;
        /**
         * <code>optional string battery_serial_number = 41;</code>
         */
        public String batterySerialNumber;
        /**
         * <code>optional uint32 idle_time_count = 42;</code>
         */
        public int idleTimeCount;
        /**
         * <code>optional uint32 idle_time = 43;</code>
         */
        public int idleTime;
        /**
         * <code>optional uint32 ignition_on_count = 44;</code>
         */
        public int ignitionOnCount;
        /**
         * <code>optional uint32 ignition_on_uptime = 45;</code>
         */
        public int ignitionOnUptime;
        /**
         * <code>optional uint32 ignition_off_count = 46;</code>
         */
        public int ignitionOffCount;
        /**
         * <code>optional uint32 ignition_off_time = 47;</code>
         */
        public int ignitionOffTime;
        /**
         * <code>optional uint32 total_vehicle_distance_travelled = 48;</code>
         */
        public int totalVehicleDistanceTravelled;
        /**
         * <code>optional uint32 pto_mode = 49;</code>
         */
        public int ptoMode;
        /**
         * <code>optional uint32 pto_flag = 50;</code>
         */
        public int ptoFlag;
        /**
         * <code>optional int64 timestamp = 51;</code>
         */
        public long timestamp;
        /**
         * <code>optional uint32 ign_status = 52;</code>
         */
        public int ignStatus;
        /**
         * <code>optional int64 system_timestamp = 53;</code>
         */
        public long systemTimestamp;
        /**
         * <code>optional uint32 motion_status = 54;</code>
         */
        public int motionStatus;
        /**
         * <code>optional uint32 motion_start_count = 55;</code>
         */
        public int motionStartCount;

        /**
         * Returns the shared zero-length VehicleData array, so repeated requests for an empty
         * array do not allocate each time. After the first call, every call returns the same
         * instance.
         */
        public static VehicleData[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // The lock is taken only while the array is still null, so later calls read the
                // volatile field without synchronizing. InternalNano.LAZY_INIT_LOCK is a single
                // lock shared by the nano runtime.
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    // The second null check stops two threads that both passed the outer check
                    // from each creating and storing their own array.
                    if (_emptyArray == null) {
                        _emptyArray = new VehicleData[0];
                    }
                }
            }
            // Once set, the field is never reassigned, so callers may compare the result by
            // reference.
            return _emptyArray;
        }

        /**
         * Routes construction through clear() so that one method defines the default state for
         * both new and reused instances.
         */
        public VehicleData() {
            // Without this call the three String fields would start as null, and writeTo and
            // computeSerializedSize call equals on them. A String field must therefore never be
            // null when the message is written.
            clear();
        }

        /**
         * Resets the message to its defaults and returns this, so a caller can chain
         * clear().mergeFrom(input) to reuse an instance. mergeFrom only overwrites fields that
         * appear in the input, so reuse without clearing would mix values from two messages.
         */
        public VehicleData clear() {
            batteryVoltage = 0;
            remainingBatteryLifePercentage = 0;
            batteryTemperature = 0;
            engineStatus = 0;
            engineRpm = 0;
            vehicleSpeed = 0;
            coolantTemperature = 0;
            odometer = 0;
            engineCoolantLevel = 0;
            engineCoolantPressure = 0;
            engineOilTemperature = 0;
            engineOilLevel = 0;
            engineOilPressure = 0;
            engineCrankcasePressure = 0;
            engineFuelConsumptionRate = 0;
            instantaneousFuelEconomy = 0;
            averageFuelEconomy = 0;
            totalAverageFuelEconomy = 0;
            totalFuelUsed = 0;
            totalEngineIdleHours = 0;
            totalEngineIdleFuelUsed = 0;
            totalEngineHoursOfOperation = 0;
            fuelLevel1 = 0;
            fuelLevel2 = 0;
            netBatteryCurrent = 0;
            alternatorCurrent = 0;
            transmissionSelectedGear = 0;
            transmissionCurrentGear = 0;
            actualEngineHighResolutionPercentTorque = 0;
            driverDemandPercentTorque = 0;
            actualEnginePercentTorque = 0;
            engineDemandPercentTorque = 0;
            // Strings reset to "" rather than null, because the emptiness checks in writeTo and
            // computeSerializedSize dereference them.
            vehicleIdentificationNumber = "";
            obdiiDtc = 0;
            j1939Dtc = 0;
            hardBrakingCount = 0;
            hardAccelerationCount = 0;
            towDetectionCount = 0;
            turnDetectionCount = 0;
            simCcid = "";
            batterySerialNumber = "";
            idleTimeCount = 0;
            idleTime = 0;
            ignitionOnCount = 0;
            ignitionOnUptime = 0;
            ignitionOffCount = 0;
            ignitionOffTime = 0;
            totalVehicleDistanceTravelled = 0;
            ptoMode = 0;
            ptoFlag = 0;
            // The two int64 fields use a long zero. The remaining numeric fields are int.
            timestamp = 0;
            ignStatus = 0;
            systemTimestamp = 0;
            motionStatus = 0;
            motionStartCount = 0;
            // -1 marks the inherited cached size as not yet computed, so the next size request
            // recomputes it from the cleared fields instead of returning a stale length.
            cachedSize = -1;
            return this;
        }

        /**
         * Writes each non-default field as a tag followed by its value, in ascending field number.
         * Fields equal to 0 or "" are left out entirely, and a reader fills them back in as
         * defaults. Every condition here must match the one in computeSerializedSize for the same
         * field, because the output buffer is sized from that method.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // The tag is fieldNumber << 3 | wireType. For field 1 as a varint that gives 8, so
            // batteryVoltage 12 goes out as the two bytes 0x08 0x0C.
            if (this.batteryVoltage != 0) {
                output.writeUInt32(1, this.batteryVoltage);
            }
            if (this.remainingBatteryLifePercentage != 0) {
                output.writeUInt32(2, this.remainingBatteryLifePercentage);
            }
            // int32 fields use writeInt32, which sign-extends negative values into a 10-byte
            // varint. A batteryTemperature of -5 therefore costs 1 tag byte plus 10 value bytes.
            if (this.batteryTemperature != 0) {
                output.writeInt32(3, this.batteryTemperature);
            }
            if (this.engineStatus != 0) {
                output.writeUInt32(4, this.engineStatus);
            }
            if (this.engineRpm != 0) {
                output.writeUInt32(5, this.engineRpm);
            }
            if (this.vehicleSpeed != 0) {
                output.writeUInt32(6, this.vehicleSpeed);
            }
            if (this.coolantTemperature != 0) {
                output.writeInt32(7, this.coolantTemperature);
            }
            if (this.odometer != 0) {
                // uint32 fields use writeUInt32, which treats the int's bits as unsigned. A
                // negative Java value therefore takes the maximum 5 varint bytes instead of 10.
                output.writeUInt32(8, this.odometer);
            }
            if (this.engineCoolantLevel != 0) {
                output.writeUInt32(9, this.engineCoolantLevel);
            }
            if (this.engineCoolantPressure != 0) {
                output.writeUInt32(10, this.engineCoolantPressure);
            }
            if (this.engineOilTemperature != 0) {
                output.writeInt32(11, this.engineOilTemperature);
            }
            if (this.engineOilLevel != 0) {
                output.writeUInt32(12, this.engineOilLevel);
            }
            if (this.engineOilPressure != 0) {
                output.writeUInt32(13, this.engineOilPressure);
            }
            if (this.engineCrankcasePressure != 0) {
                output.writeInt32(14, this.engineCrankcasePressure);
            }
            if (this.engineFuelConsumptionRate != 0) {
                output.writeUInt32(15, this.engineFuelConsumptionRate);
            }
            if (this.instantaneousFuelEconomy != 0) {
                // From field 16 on, the tag itself needs two bytes, because 16 << 3 = 128 no
                // longer fits in one varint byte.
                output.writeUInt32(16, this.instantaneousFuelEconomy);
            }
            if (this.averageFuelEconomy != 0) {
                output.writeUInt32(17, this.averageFuelEconomy);
            }
            if (this.totalAverageFuelEconomy != 0) {
                output.writeUInt32(18, this.totalAverageFuelEconomy);
            }
            if (this.totalFuelUsed != 0) {
                output.writeUInt32(19, this.totalFuelUsed);
            }
            if (this.totalEngineIdleHours != 0) {
                output.writeUInt32(20, this.totalEngineIdleHours);
            }
            if (this.totalEngineIdleFuelUsed != 0) {
                output.writeUInt32(21, this.totalEngineIdleFuelUsed);
            }
            if (this.totalEngineHoursOfOperation != 0) {
                output.writeUInt32(22, this.totalEngineHoursOfOperation);
            }
            if (this.fuelLevel1 != 0) {
                output.writeUInt32(23, this.fuelLevel1);
            }
            if (this.fuelLevel2 != 0) {
                output.writeUInt32(24, this.fuelLevel2);
            }
            if (this.netBatteryCurrent != 0) {
                // netBatteryCurrent is an int32 field, so a negative current costs 10 value bytes
                // here, just like the other signed fields.
                output.writeInt32(25, this.netBatteryCurrent);
            }
            if (this.alternatorCurrent != 0) {
                output.writeUInt32(26, this.alternatorCurrent);
            }
            if (this.transmissionSelectedGear != 0) {
                output.writeInt32(27, this.transmissionSelectedGear);
            }
            if (this.transmissionCurrentGear != 0) {
                output.writeInt32(28, this.transmissionCurrentGear);
            }
            if (this.actualEngineHighResolutionPercentTorque != 0) {
                output.writeUInt32(29, this.actualEngineHighResolutionPercentTorque);
            }
            if (this.driverDemandPercentTorque != 0) {
                output.writeInt32(30, this.driverDemandPercentTorque);
            }
            if (this.actualEnginePercentTorque != 0) {
                output.writeInt32(31, this.actualEnginePercentTorque);
            }
            if (this.engineDemandPercentTorque != 0) {
                output.writeInt32(32, this.engineDemandPercentTorque);
            }
            // Strings are written length-delimited as UTF-8 bytes. Field 33 gets tag 33 << 3 | 2 =
            // 266, and an empty string is skipped like a zero number.
            if (!this.vehicleIdentificationNumber.equals("")) {
                output.writeString(33, this.vehicleIdentificationNumber);
            }
            if (this.obdiiDtc != 0) {
                output.writeUInt32(34, this.obdiiDtc);
            }
            if (this.j1939Dtc != 0) {
                output.writeUInt32(35, this.j1939Dtc);
            }
            if (this.hardBrakingCount != 0) {
                output.writeUInt32(36, this.hardBrakingCount);
            }
            if (this.hardAccelerationCount != 0) {
                output.writeUInt32(37, this.hardAccelerationCount);
            }
            if (this.towDetectionCount != 0) {
                output.writeUInt32(38, this.towDetectionCount);
            }
            if (this.turnDetectionCount != 0) {
                output.writeUInt32(39, this.turnDetectionCount);
            }
            // Like field 33, fields 40 and 41 are skipped only when exactly "", so a string of
            // spaces is still written.
            if (!this.simCcid.equals("")) {
                output.writeString(40, this.simCcid);
            }
            if (!this.batterySerialNumber.equals("")) {
                output.writeString(41, this.batterySerialNumber);
            }
            if (this.idleTimeCount != 0) {
                output.writeUInt32(42, this.idleTimeCount);
            }
            if (this.idleTime != 0) {
                output.writeUInt32(43, this.idleTime);
            }
            if (this.ignitionOnCount != 0) {
                output.writeUInt32(44, this.ignitionOnCount);
            }
            if (this.ignitionOnUptime != 0) {
                output.writeUInt32(45, this.ignitionOnUptime);
            }
            if (this.ignitionOffCount != 0) {
                output.writeUInt32(46, this.ignitionOffCount);
            }
            if (this.ignitionOffTime != 0) {
                output.writeUInt32(47, this.ignitionOffTime);
            }
            if (this.totalVehicleDistanceTravelled != 0) {
                output.writeUInt32(48, this.totalVehicleDistanceTravelled);
            }
            if (this.ptoMode != 0) {
                output.writeUInt32(49, this.ptoMode);
            }
            if (this.ptoFlag != 0) {
                output.writeUInt32(50, this.ptoFlag);
            }
            // timestamp is written as an int64 varint. Any negative long costs 10 bytes, while a
            // positive value costs about one byte per 7 significant bits.
            if (this.timestamp != 0) {
                output.writeInt64(51, this.timestamp);
            }
            if (this.ignStatus != 0) {
                output.writeUInt32(52, this.ignStatus);
            }
            // systemTimestamp follows the same int64 rule as timestamp, under field 53.
            if (this.systemTimestamp != 0) {
                output.writeInt64(53, this.systemTimestamp);
            }
            if (this.motionStatus != 0) {
                output.writeUInt32(54, this.motionStatus);
            }
            // Field 55 is the last one written. It must stay last so that the output remains in
            // ascending field-number order.
            if (this.motionStartCount != 0) {
                output.writeUInt32(55, this.motionStartCount);
            }
            // The base MessageNano writeTo adds nothing. mergeFrom skips unknown fields instead of
            // storing them, so they are never written back out.
            super.writeTo(output);
        }

        /**
         * Returns the exact byte count writeTo will produce, summing tag and value sizes for each
         * non-default field. The runtime stores the result in cachedSize and uses it to allocate
         * the output array, so any mismatch with writeTo breaks serialization.
         */
        @Override
        protected int computeSerializedSize() {
            // The base implementation contributes 0, because this message keeps no unknown fields
            // or extensions.
            int size = super.computeSerializedSize();
            if (this.batteryVoltage != 0) {
                // Field 1 with value 300 costs 3 bytes: 1 tag byte, plus 2 varint bytes because
                // 300 needs 9 bits and each varint byte carries 7.
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.batteryVoltage);
            }
            if (this.remainingBatteryLifePercentage != 0) {
                size +=
                        CodedOutputByteBufferNano.computeUInt32Size(2, this.remainingBatteryLifePercentage);
            }
            if (this.batteryTemperature != 0) {
                // The signed size helper matches writeInt32. A negative value always counts 10
                // bytes, so -5 here adds 11 bytes in total.
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.batteryTemperature);
            }
            if (this.engineStatus != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, this.engineStatus);
            }
            if (this.engineRpm != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(5, this.engineRpm);
            }
            if (this.vehicleSpeed != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(6, this.vehicleSpeed);
            }
            if (this.coolantTemperature != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.coolantTemperature);
            }
            if (this.odometer != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(8, this.odometer);
            }
            if (this.engineCoolantLevel != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(9, this.engineCoolantLevel);
            }
            if (this.engineCoolantPressure != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(10, this.engineCoolantPressure);
            }
            if (this.engineOilTemperature != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(11, this.engineOilTemperature);
            }
            if (this.engineOilLevel != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(12, this.engineOilLevel);
            }
            if (this.engineOilPressure != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(13, this.engineOilPressure);
            }
            if (this.engineCrankcasePressure != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(14, this.engineCrankcasePressure);
            }
            if (this.engineFuelConsumptionRate != 0) {
                // Field 15 is the last field whose tag fits in one byte, because 15 << 3 = 120 is
                // below 128.
                size += CodedOutputByteBufferNano.computeUInt32Size(15, this.engineFuelConsumptionRate);
            }
            // The size includes a 2-byte tag from here on; instantaneousFuelEconomy = 5 adds 2 + 1
            // = 3 bytes.
            if (this.instantaneousFuelEconomy != 0) {
                size +=
                        CodedOutputByteBufferNano.computeUInt32Size(16, this.instantaneousFuelEconomy);
            }
            if (this.averageFuelEconomy != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(17, this.averageFuelEconomy);
            }
            if (this.totalAverageFuelEconomy != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(18, this.totalAverageFuelEconomy);
            }
            if (this.totalFuelUsed != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(19, this.totalFuelUsed);
            }
            if (this.totalEngineIdleHours != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(20, this.totalEngineIdleHours);
            }
            if (this.totalEngineIdleFuelUsed != 0) {
                size +=
                        CodedOutputByteBufferNano.computeUInt32Size(21, this.totalEngineIdleFuelUsed);
            }
            if (this.totalEngineHoursOfOperation != 0) {
                size +=
                        CodedOutputByteBufferNano.computeUInt32Size(22, this.totalEngineHoursOfOperation);
            }
            if (this.fuelLevel1 != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(23, this.fuelLevel1);
            }
            if (this.fuelLevel2 != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(24, this.fuelLevel2);
            }
            if (this.netBatteryCurrent != 0) {
                // Must use the signed helper to mirror writeInt32 on field 25; the unsigned helper
                // would count 5 bytes where 10 are written.
                size += CodedOutputByteBufferNano.computeInt32Size(25, this.netBatteryCurrent);
            }
            if (this.alternatorCurrent != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(26, this.alternatorCurrent);
            }
            if (this.transmissionSelectedGear != 0) {
                size +=
                        CodedOutputByteBufferNano.computeInt32Size(27, this.transmissionSelectedGear);
            }
            if (this.transmissionCurrentGear != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(28, this.transmissionCurrentGear);
            }
            if (this.actualEngineHighResolutionPercentTorque != 0) {
                size +=
                        CodedOutputByteBufferNano
                                .computeUInt32Size(29, this.actualEngineHighResolutionPercentTorque);
            }
            if (this.driverDemandPercentTorque != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(30, this.driverDemandPercentTorque);
            }
            if (this.actualEnginePercentTorque != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(31, this.actualEnginePercentTorque);
            }
            if (this.engineDemandPercentTorque != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(32, this.engineDemandPercentTorque);
            }
            if (!this.vehicleIdentificationNumber.equals("")) {
                // A string's size is its 2-byte tag, plus the varint of its UTF-8 byte length,
                // plus those bytes. A 17-character ASCII string adds 2 + 1 + 17 = 20 bytes.
                size += CodedOutputByteBufferNano.computeStringSize(33, this.vehicleIdentificationNumber);
            }
            if (this.obdiiDtc != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(34, this.obdiiDtc);
            }
            if (this.j1939Dtc != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(35, this.j1939Dtc);
            }
            if (this.hardBrakingCount != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(36, this.hardBrakingCount);
            }
            if (this.hardAccelerationCount != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(37, this.hardAccelerationCount);
            }
            if (this.towDetectionCount != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(38, this.towDetectionCount);
            }
            if (this.turnDetectionCount != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(39, this.turnDetectionCount);
            }
            if (!this.simCcid.equals("")) {
                // The byte count comes from UTF-8 encoding, not from String.length(), so non-ASCII
                // characters count 2 to 4 bytes each.
                size += CodedOutputByteBufferNano.computeStringSize(40, this.simCcid);
            }
            if (!this.batterySerialNumber.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(41, this.batterySerialNumber);
            }
            if (this.idleTimeCount != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(42, this.idleTimeCount);
            }
            if (this.idleTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(43, this.idleTime);
            }
            if (this.ignitionOnCount != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(44, this.ignitionOnCount);
            }
            if (this.ignitionOnUptime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(45, this.ignitionOnUptime);
            }
            if (this.ignitionOffCount != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(46, this.ignitionOffCount);
            }
            if (this.ignitionOffTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(47, this.ignitionOffTime);
            }
            if (this.totalVehicleDistanceTravelled != 0) {
                size +=
                        CodedOutputByteBufferNano.computeUInt32Size(48, this.totalVehicleDistanceTravelled);
            }
            if (this.ptoMode != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(49, this.ptoMode);
            }
            if (this.ptoFlag != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(50, this.ptoFlag);
            }
            if (this.timestamp != 0) {
                // An int64 of 2^40 needs 41 bits, or 6 varint bytes. With the 2-byte tag for field
                // 51, that adds 8 bytes.
                size += CodedOutputByteBufferNano.computeInt64Size(51, this.timestamp);
            }
            if (this.ignStatus != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(52, this.ignStatus);
            }
            if (this.systemTimestamp != 0) {
                // Sized with the same int64 rule as timestamp, and under the same non-zero
                // condition used in writeTo.
                size += CodedOutputByteBufferNano.computeInt64Size(53, this.systemTimestamp);
            }
            if (this.motionStatus != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(54, this.motionStatus);
            }
            if (this.motionStartCount != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(55, this.motionStartCount);
            }
            // The total is only returned here; the caching into cachedSize happens in the
            // inherited getSerializedSize.
            return size;
        }

        /**
         * Reads tag after tag and stores each recognized field, overwriting whatever the field
         * held. Fields missing from the input keep their current values, which is what makes this
         * a merge. If a field number occurs twice, the later value wins. The loop ends only at the
         * end of input or at an end-group tag, and it returns this for chaining.
         */
        @Override
        public VehicleData mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                // readTag returns 0 once the buffer or its current limit is used up. A literal
                // zero tag in the data is rejected by the stream instead.
                int tag = input.readTag();
                switch (tag) {
                    // A 0 tag means the input is used up, so the message is complete.
                    case 0:
                        return this;
                    default:
                        // Skips the value of any tag not listed below and keeps parsing. This
                        // includes a known field number sent with an unexpected wire type; for
                        // example, field 1 as length-delimited (tag 10) is skipped, not read. A
                        // false result means an end-group tag was reached, which ends this
                        // message.
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                    // Each case value is the full tag, fieldNumber << 3 | wireType. Case 8 is
                    // field 1 with wire type 0 (varint).
                    case 8: {
                        // readUInt32 reads a varint into a Java int without a range check, so
                        // unsigned values above 2147483647 come out negative.
                        this.batteryVoltage = input.readUInt32();
                        break;
                    }
                    case 16: {
                        this.remainingBatteryLifePercentage = input.readUInt32();
                        break;
                    }
                    case 24: {
                        // readInt32 accepts the 10-byte form that writeInt32 emits for negatives
                        // and keeps the low 32 bits, so -5 round-trips as -5.
                        this.batteryTemperature = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.engineStatus = input.readUInt32();
                        break;
                    }
                    case 40: {
                        this.engineRpm = input.readUInt32();
                        break;
                    }
                    case 48: {
                        this.vehicleSpeed = input.readUInt32();
                        break;
                    }
                    case 56: {
                        this.coolantTemperature = input.readInt32();
                        break;
                    }
                    case 64: {
                        this.odometer = input.readUInt32();
                        break;
                    }
                    case 72: {
                        this.engineCoolantLevel = input.readUInt32();
                        break;
                    }
                    case 80: {
                        this.engineCoolantPressure = input.readUInt32();
                        break;
                    }
                    case 88: {
                        this.engineOilTemperature = input.readInt32();
                        break;
                    }
                    case 96: {
                        this.engineOilLevel = input.readUInt32();
                        break;
                    }
                    case 104: {
                        this.engineOilPressure = input.readUInt32();
                        break;
                    }
                    case 112: {
                        this.engineCrankcasePressure = input.readInt32();
                        break;
                    }
                    case 120: {
                        this.engineFuelConsumptionRate = input.readUInt32();
                        break;
                    }
                    // 128 = 16 << 3, the first tag that takes two bytes on the wire. The switch
                    // compares the decoded int, so tag length plays no part here.
                    case 128: {
                        this.instantaneousFuelEconomy = input.readUInt32();
                        break;
                    }
                    case 136: {
                        this.averageFuelEconomy = input.readUInt32();
                        break;
                    }
                    case 144: {
                        this.totalAverageFuelEconomy = input.readUInt32();
                        break;
                    }
                    case 152: {
                        this.totalFuelUsed = input.readUInt32();
                        break;
                    }
                    case 160: {
                        this.totalEngineIdleHours = input.readUInt32();
                        break;
                    }
                    case 168: {
                        this.totalEngineIdleFuelUsed = input.readUInt32();
                        break;
                    }
                    case 176: {
                        this.totalEngineHoursOfOperation = input.readUInt32();
                        break;
                    }
                    case 184: {
                        this.fuelLevel1 = input.readUInt32();
                        break;
                    }
                    case 192: {
                        this.fuelLevel2 = input.readUInt32();
                        break;
                    }
                    case 200: {
                        // Field 25 uses the signed reader to match writeInt32, so a negative
                        // current parses back unchanged.
                        this.netBatteryCurrent = input.readInt32();
                        break;
                    }
                    case 208: {
                        this.alternatorCurrent = input.readUInt32();
                        break;
                    }
                    case 216: {
                        this.transmissionSelectedGear = input.readInt32();
                        break;
                    }
                    case 224: {
                        this.transmissionCurrentGear = input.readInt32();
                        break;
                    }
                    case 232: {
                        this.actualEngineHighResolutionPercentTorque = input.readUInt32();
                        break;
                    }
                    case 240: {
                        this.driverDemandPercentTorque = input.readInt32();
                        break;
                    }
                    case 248: {
                        this.actualEnginePercentTorque = input.readInt32();
                        break;
                    }
                    case 256: {
                        this.engineDemandPercentTorque = input.readInt32();
                        break;
                    }
                    // 266 = 33 << 3 | 2: wire type 2 is length-delimited. readString decodes that
                    // many bytes as UTF-8 into the field.
                    case 266: {
                        this.vehicleIdentificationNumber = input.readString();
                        break;
                    }
                    case 272: {
                        this.obdiiDtc = input.readUInt32();
                        break;
                    }
                    case 280: {
                        this.j1939Dtc = input.readUInt32();
                        break;
                    }
                    case 288: {
                        this.hardBrakingCount = input.readUInt32();
                        break;
                    }
                    case 296: {
                        this.hardAccelerationCount = input.readUInt32();
                        break;
                    }
                    case 304: {
                        this.towDetectionCount = input.readUInt32();
                        break;
                    }
                    case 312: {
                        this.turnDetectionCount = input.readUInt32();
                        break;
                    }
                    // 322 = 40 << 3 | 2, the second string field.
                    case 322: {
                        this.simCcid = input.readString();
                        break;
                    }
                    // 330 = 41 << 3 | 2, the third and last string field.
                    case 330: {
                        this.batterySerialNumber = input.readString();
                        break;
                    }
                    case 336: {
                        this.idleTimeCount = input.readUInt32();
                        break;
                    }
                    case 344: {
                        this.idleTime = input.readUInt32();
                        break;
                    }
                    case 352: {
                        this.ignitionOnCount = input.readUInt32();
                        break;
                    }
                    case 360: {
                        this.ignitionOnUptime = input.readUInt32();
                        break;
                    }
                    case 368: {
                        this.ignitionOffCount = input.readUInt32();
                        break;
                    }
                    case 376: {
                        this.ignitionOffTime = input.readUInt32();
                        break;
                    }
                    case 384: {
                        this.totalVehicleDistanceTravelled = input.readUInt32();
                        break;
                    }
                    case 392: {
                        this.ptoMode = input.readUInt32();
                        break;
                    }
                    case 400: {
                        this.ptoFlag = input.readUInt32();
                        break;
                    }
                    // 408 = 51 << 3 | 0. readInt64 reads the full 64-bit varint into the long
                    // field.
                    case 408: {
                        this.timestamp = input.readInt64();
                        break;
                    }
                    case 416: {
                        this.ignStatus = input.readUInt32();
                        break;
                    }
                    // 424 = 53 << 3 | 0, the second int64 field, read the same way as timestamp.
                    case 424: {
                        this.systemTimestamp = input.readInt64();
                        break;
                    }
                    case 432: {
                        this.motionStatus = input.readUInt32();
                        break;
                    }
                    // 440 = 55 << 3 | 0, the highest field. After it the loop still keeps reading
                    // until a 0 tag or an end-group ends the message.
                    case 440: {
                        this.motionStartCount = input.readUInt32();
                        break;
                    }
                }
            }
        }

    }
}
