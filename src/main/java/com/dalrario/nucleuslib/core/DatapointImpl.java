/*
 * Holds one datapoint reported for a device (timestamps, battery, location, event fields, health
 * and at most one telemetry payload) and converts it to and from the nano protobuf Datapoint
 * message. Values enter through the value constructors or the protobuf constructor, and
 * toProtoBuffer writes them back out. deviceID and eventType go out as empty strings when null and
 * come back in as null when empty, so a round trip keeps their nulls. The telemetry object and
 * telemetryType travel as a pair: the type picks which branch of the Telemetry message is read or
 * written.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.datamapped.CalAmpDevice;
import com.dalrario.nucleuslib.datamapped.Datapoint;
import com.dalrario.nucleuslib.datamapped.EnvData;
import com.dalrario.nucleuslib.datamapped.MimeMessage;
import com.dalrario.nucleuslib.datamapped.MoreyDevice;
import com.dalrario.nucleuslib.datamapped.NucleusLocation;
import com.dalrario.nucleuslib.datamapped.ProtoBufferMapping;
import com.dalrario.nucleuslib.datamapped.Telemetry;
import com.dalrario.nucleuslib.datamapped.WindMill;
import com.dalrario.nucleuslib.types.HealthType;
import com.dalrario.nucleuslib.types.TelemetryType;
import com.dalrario.protobuf.nano.CalAmpProto;
import com.dalrario.protobuf.nano.DatapointProto;
import com.dalrario.protobuf.nano.EnvDataProto;
import com.dalrario.protobuf.nano.MimeMessageProto;
import com.dalrario.protobuf.nano.MoreyDeviceProto;
import com.dalrario.protobuf.nano.TelemetryProto;
import com.dalrario.protobuf.nano.WindmillProto;

import java.io.IOException;

/**
 * Mutable through its setters, and equals and hashCode read every field, so an instance held as a
 * hash key must not be changed while stored.
 */
class DatapointImpl implements Datapoint, ProtoBufferMapping {
    private String deviceID;
    /**
     * Stays -1 until setOffset is called, because no constructor sets it and toProtoBuffer never
     * writes it; a datapoint built from a message therefore always starts at -1.
     */
    private long offset = -1L;
    private long datapointTs;
    private int battery;
    private NucleusLocation location;
    private String eventType;
    private int eventID;
    /**
     * Only filled by the protobuf constructor; the value constructors leave it at 0, which
     * toProtoBuffer omits.
     */
    private long serverTs;
    private long packetID;
    private HealthType health;
    private Telemetry telemetry;
    /**
     * NONE by default, so constructors without a telemetry argument, and a message with no
     * Telemetry, serialize with no payload branch.
     */
    private TelemetryType telemetryType = TelemetryType.NONE;

    /**
     * telemetry and telemetryType must match. toProtoBuffer casts telemetry.toProtoBuffer() to the
     * message class named by the type, so a mismatched pair throws ClassCastException there, and a
     * null telemetry with a non-NONE type throws NullPointerException.
     */
    DatapointImpl(String deviceID, long datapointTsInSeconds, int battery, NucleusLocation location,
                  String eventType, int eventID, long packetID, HealthType health,
                  Telemetry telemetry, TelemetryType telemetryType) {
        // The only argument that is checked; references such as location and health are stored as
        // given, null included.
        if (deviceID == null) {
            throw new IllegalArgumentException("deviceID can not be null");
        }
        this.deviceID = deviceID;
        this.datapointTs = datapointTsInSeconds;
        this.battery = battery;
        this.location = location;
        this.eventType = eventType;
        this.eventID = eventID;
        this.packetID = packetID;
        this.health = health;
        this.telemetry = telemetry;
        this.telemetryType = telemetryType;
    }

    /**
     * Leaves eventType and telemetry null, eventID and packetID 0 and telemetryType NONE, and sets
     * health to UNKNOWN rather than null.
     */
    public DatapointImpl(String deviceID, long datapointTsInSeconds, int battery, NucleusLocation location) {
        if (deviceID == null) {
            throw new IllegalArgumentException("deviceID can not be null");
        }
        this.deviceID = deviceID;
        this.datapointTs = datapointTsInSeconds;
        this.battery = battery;
        this.location = location;
        this.health = HealthType.UNKNOWN;
    }

    /**
     * Telemetry stays null and its type NONE; a null healthType is kept as is, and toProtoBuffer
     * then leaves the health field unset.
     */
    public DatapointImpl(String deviceID, long datapointTsInSeconds, int battery, NucleusLocation location,
                         String eventType, int eventID, long packetID, HealthType healthType) {
        if (deviceID == null) {
            throw new IllegalArgumentException("deviceID can not be null");
        }
        this.deviceID = deviceID;
        this.datapointTs = datapointTsInSeconds;
        this.battery = battery;
        this.location = location;
        this.eventType = eventType;
        this.eventID = eventID;
        this.packetID = packetID;
        this.health = healthType;
    }

    public void setOffset(final long offset) {
        this.offset = offset;
    }

    public long getOffset() {
        return offset;
    }

    /**
     * Empty deviceId and eventType become null, the reverse of toProtoBuffer. Unlike the public
     * constructors, this one does not reject a missing device ID.
     */
    DatapointImpl(DatapointProto.Datapoint datapointProto) throws IOException {
        this.deviceID = datapointProto.deviceId.isEmpty() ? null : datapointProto.deviceId;
        this.datapointTs = datapointProto.datapointTs;
        // Narrowed with a cast, so a value outside int range does not survive.
        this.battery = (int) datapointProto.battery;
        // A missing location message leaves location null, and toProtoBuffer then leaves it unset
        // again.
        if (datapointProto.location != null) {
            this.location = new NucleusLocation(datapointProto.location);
        }
        this.eventType = datapointProto.eventType.isEmpty() ? null : datapointProto.eventType;
        this.eventID = datapointProto.eventId;
        this.serverTs = datapointProto.serverTs;
        this.packetID = datapointProto.packetId;

        // The numeric value is mapped back to the enum; toProtoBuffer sends the enum's getValue(),
        // the opposite direction.
        this.health = HealthType.discoverMatchingEnum(datapointProto.health);

        // With no Telemetry message at all, telemetry stays null and telemetryType keeps its NONE
        // default.
        if (datapointProto.telemetry != null) {
            this.telemetry = null;
            // Branches are tested in a fixed order and the first one present wins. A Telemetry
            // message with none of these branches set gives a null telemetry and type NONE.
            if (datapointProto.telemetry.hasEnvData()) {
                this.telemetry = new EnvData(datapointProto.telemetry.getEnvData());
                this.telemetryType = TelemetryType.ENV_DATA;
            } else if (datapointProto.telemetry.hasMimeMessage()) {
                this.telemetry = new MimeMessage(datapointProto.telemetry.getMimeMessage());
                this.telemetryType = TelemetryType.MIME_MESSAGE;
            } else if (datapointProto.telemetry.hasWindmill()) {
                this.telemetry = new WindMill(datapointProto.telemetry.getWindmill());
                this.telemetryType = TelemetryType.WINDMILL;
            } else if (datapointProto.telemetry.hasMoreyDevice()) {
                this.telemetry = new MoreyDevice(datapointProto.telemetry.getMoreyDevice());
                this.telemetryType = TelemetryType.MOREY_DEVICE;
            } else if (datapointProto.telemetry.hasCalampDevice()) {
                this.telemetry = new CalAmpDevice(datapointProto.telemetry.getCalampDevice());
                this.telemetryType = TelemetryType.CALAMP_DEVICE;
            } else {
                this.telemetryType = TelemetryType.NONE;
            }
        }
    }

    /**
     * Builds a new message on each call. Health and location are set only when present, and a
     * Telemetry message is always attached, left empty when the type is NONE. Example: a datapoint
     * from the four-argument constructor sends its deviceId, battery and datapointTs, eventId 0,
     * packetId 0, UNKNOWN's health value, eventType "" and an empty telemetry.
     */
    public DatapointProto.Datapoint toProtoBuffer() {
        DatapointProto.Datapoint builder = new DatapointProto.Datapoint();
        builder.deviceId = (null == this.deviceID ? "" : this.deviceID);
        builder.battery = this.battery;
        builder.eventId = this.eventID;
        builder.packetId = this.packetID;
        builder.datapointTs = this.datapointTs;

        if (this.health != null) {
            builder.health = this.health.getValue();
        }

        if (this.location != null) {
            builder.location = this.location.toProtoBuffer();
        }

        builder.eventType = (this.eventType == null ? "" : this.eventType);
        builder.telemetry = new TelemetryProto.Telemetry();

        // telemetryType chooses both the cast and the setter, so the stored object must produce
        // exactly that message class.
        if (this.telemetryType == TelemetryType.ENV_DATA) {
            EnvDataProto.EnvData envDataProto = (EnvDataProto.EnvData) telemetry.toProtoBuffer();
            builder.telemetry.setEnvData(envDataProto);
        } else if (this.telemetryType == TelemetryType.MIME_MESSAGE) {
            MimeMessageProto.MimeMessage mimeMessageProto = (MimeMessageProto.MimeMessage) this.telemetry.toProtoBuffer();
            builder.telemetry.setMimeMessage(mimeMessageProto);
        } else if (this.telemetryType == TelemetryType.WINDMILL) {
            WindmillProto.Windmill windmillProto = (WindmillProto.Windmill) this.telemetry.toProtoBuffer();
            builder.telemetry.setWindmill(windmillProto);
        } else if (this.telemetryType == TelemetryType.MOREY_DEVICE) {
            MoreyDeviceProto.MoreyDevice moreyDeviceProto = (MoreyDeviceProto.MoreyDevice) this.telemetry.toProtoBuffer();
            builder.telemetry.setMoreyDevice(moreyDeviceProto);
        } else if (this.telemetryType == TelemetryType.CALAMP_DEVICE) {
            CalAmpProto.CalampDevice calampDeviceProto = (CalAmpProto.CalampDevice) this.telemetry.toProtoBuffer();
            builder.telemetry.setCalampDevice(calampDeviceProto);
        }

        // only a positive server timestamp is sent
        if (this.serverTs > 0) {
            builder.serverTs = this.serverTs;
        }
        return builder;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public long getDatapointTs() {
        return datapointTs;
    }

    public int getBattery() {
        return battery;
    }

    public NucleusLocation getLocation() {
        return location;
    }

    public String getEventType() {
        return eventType;
    }

    public long getEventID() {
        return eventID;
    }

    public long getServerTs() {
        return serverTs;
    }

    public long getPacketID() {
        return packetID;
    }

    public Telemetry getTelemetry() {
        return telemetry;
    }

    public TelemetryType getTelemetryType() {
        return telemetryType;
    }

    public void setLocation(NucleusLocation location) {
        this.location = location;
    }

    public void setBattery(long battery) {
        this.battery = (int) battery;
    }

    /**
     * Unlike the constructors, this accepts null; toProtoBuffer then sends an empty deviceId.
     */
    public void setDeviceID(String deviceId) {
        this.deviceID = deviceId;
    }

    public HealthType getHealth() {
        return health;
    }

    public void setHealth(HealthType health) {
        this.health = health;
    }

    /**
     * Every field counts, offset and serverTs included, so the same reading with different offsets
     * is unequal. Enums are compared by identity, and getClass() makes any other class unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DatapointImpl datapoint = (DatapointImpl) o;

        if (offset != datapoint.offset) return false;
        if (datapointTs != datapoint.datapointTs) return false;
        if (battery != datapoint.battery) return false;
        if (eventID != datapoint.eventID) return false;
        if (serverTs != datapoint.serverTs) return false;
        if (packetID != datapoint.packetID) return false;
        if (deviceID != null ? !deviceID.equals(datapoint.deviceID) : datapoint.deviceID != null) return false;
        if (location != null ? !location.equals(datapoint.location) : datapoint.location != null) return false;
        if (eventType != null ? !eventType.equals(datapoint.eventType) : datapoint.eventType != null) return false;
        if (health != datapoint.health) return false;
        if (telemetry != null ? !telemetry.equals(datapoint.telemetry) : datapoint.telemetry != null) return false;
        return telemetryType == datapoint.telemetryType;

    }

    /**
     * Uses the same fields as equals. Each long is folded to an int by XORing its high half into
     * its low half. Example: offset -1 gives (int)(0xFFFFFFFFFFFFFFFF ^ 0x00000000FFFFFFFF) =
     * (int)0xFFFFFFFF00000000 = 0.
     */
    @Override
    public int hashCode() {
        int result = deviceID != null ? deviceID.hashCode() : 0;
        result = 31 * result + (int) (offset ^ (offset >>> 32));
        result = 31 * result + (int) (datapointTs ^ (datapointTs >>> 32));
        result = 31 * result + battery;
        result = 31 * result + (location != null ? location.hashCode() : 0);
        result = 31 * result + (eventType != null ? eventType.hashCode() : 0);
        result = 31 * result + eventID;
        result = 31 * result + (int) (serverTs ^ (serverTs >>> 32));
        result = 31 * result + (int) (packetID ^ (packetID >>> 32));
        result = 31 * result + (health != null ? health.hashCode() : 0);
        result = 31 * result + (telemetry != null ? telemetry.hashCode() : 0);
        result = 31 * result + (telemetryType != null ? telemetryType.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DatapointImpl{" +
                "deviceID='" + deviceID + '\'' +
                ", offset=" + offset +
                ", datapointTs=" + datapointTs +
                ", battery=" + battery +
                ", location=" + location +
                ", eventType='" + eventType + '\'' +
                ", eventID=" + eventID +
                ", serverTs=" + serverTs +
                ", packetID=" + packetID +
                ", health=" + health +
                ", telemetry=" + telemetry +
                ", telemetryType=" + telemetryType +
                '}';
    }
}
