package com.dalrario.nucleuslib;

import com.dalrario.nucleuslib.core.ClientDevice;
import com.dalrario.nucleuslib.core.Device;
import com.dalrario.nucleuslib.datamapped.Datapoint;
import com.dalrario.nucleuslib.datamapped.NucleusLocation;
import com.dalrario.nucleuslib.datamapped.Observed;
import com.dalrario.nucleuslib.datamapped.Telemetry;
import com.dalrario.nucleuslib.responsehandlers.DeviceFetchResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.DeviceGetProfileResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.DeviceGetThingsResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.DeviceSearchResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.DeviceSessionResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.DeviceSetDatapointResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.GeneralResponseHandler;
import com.dalrario.nucleuslib.types.HealthType;
import com.dalrario.nucleuslib.types.TelemetryType;
import com.dalrario.protobuf.nano.DatapointProto;

import java.io.IOException;
import java.util.List;

/**
 * Start a session before other calls, and call renewSession before it expires. The createDevice
 * and setDatapoint handlers are optional. Without one, completion goes to the registered
 * notifiers. setProfile takes only a handler and acts on this service's current device.
 * newDatapoint latitudes use 1E7 form: 37.7749 degrees is 377749000, and 180 degrees is
 * 1800000000, both below the int limit of 2147483647. Time offsets are milliseconds, with 0
 * meaning now. When a telemetry type is given, the data parameter is ignored. The proto form of
 * newDatapoint can throw IOException, and registerDevicePushToken can throw NucleusException; both
 * throw directly rather than through a handler. getChanges takes the timestamp of the last change
 * the client saw. The second search overload adds offset and count for paging.
 */
public interface DeviceService {

    /**
     * Request a new session ID
     *
     * @param handler the session response handler
     */
    void startSession(DeviceSessionResponseHandler handler);

    /**
     * Request a new session ID
     *
     * @param invite  on a first time operation specified invite,
     *                will be set as member pending invitation in the endpoints channel.
     * @param handler the session response handler
     */
    void startSessionByInvitation(boolean invite, DeviceSessionResponseHandler handler);

    /**
     * Renews an existing valid client session with the server before it expires.
     *
     * @param handler the session response handler
     */
    void renewSession(DeviceSessionResponseHandler handler);

    /**
     * Create a Device with the specified information.
     *
     * @param device      Describes the device and its current datapoint.
     * @param datapoint   Describes the current health and location of the device
     * @param deviceReponseHandler an optional handler that is notified of completion. If not specified, then a notification is sent via
     *                    the registered DeviceNotifiers.
     */
    void createDevice(final Device device, final Datapoint datapoint, GeneralResponseHandler deviceReponseHandler);

   /**
     * Create a Device with the specified information.
   *
     * @param device           Describes the device and its current datapoint.
     * @param datapoint        Describes the current health and location of the device
     * @param image            A profile image for the device
     * @param contentType      Describes the content type of the image for the device
     * @param tags             A list of tags
     * @param actorAttributes  List of actor attributes
     * @param screenName       Screen name of the device
     * @param handler          An optional handler that is notified of completion. If not specified, then a notification is sent via
     *                         the registered DeviceNotifiers.
     *
     */
    void createDevice(final Device device, final Datapoint datapoint, final byte[] image,
                      final String contentType, final List<String> tags,
                      final List<String> actorAttributes, final String screenName, GeneralResponseHandler handler);


    /**
     * Utility to generate a random device identifier.
     *
     * @return random ID
     */
    String randomDeviceID();


    /**
     * Delete device by device id and apikey
     *
     * @param deviceId      The devices id
     * @param apiKey        The api key
     * @param responseHandler The general response handler called when we have deleted the device
     */
    void deleteDevice(String deviceId, String apiKey, GeneralResponseHandler responseHandler);


    /**
     * Request and retrieve the current device profile.
     */
    void getDeviceProfile(String deviceID, DeviceGetProfileResponseHandler handler);

    /**
     * Sets the profile of a device based on its aggregate attributes.
     * deviceID will be set as the current device of this DeviceService.
     * <p>
     * Modifying device attributes has the side effect that the server
     * will publish an NDM Change message to all device services that may be
     * listening. To minimize the server load on this service, only the public
     * attributes of a device are subject to API key verification and the
     * side effect of broadcasting the change.
     * <p>
     * Overwrites the device profile ImageCID with supplied image, or remove image if null is specified.
     */
     void setProfile(GeneralResponseHandler handler);

    /**
     * Sets an application defined health status for this device.
     */
    void setHealth(String deviceID, HealthType health, String message,
                   GeneralResponseHandler handler);

    /**
     * Sets an application defined name and version.
     */
    void setApplicationInfo(String applicationName, String applicationVersion,
                            GeneralResponseHandler handler);

    /**
     * Sets the current datapoint for this device. This is the primary way to provide regular updates to the state of this device.
     *
     * @param datapoint    the datapoint to set
     * @param optionalHandler an optional handler that is notified of completion. If not specified, then a notification is sent via
     *                        the registered AccounNotifiers.
     *
     */
    void setDatapoint(Datapoint datapoint, DeviceSetDatapointResponseHandler optionalHandler);


    /**
     * Creates a datapoint
     * <p>
     * Specifies the health of the device. Enum is {@link HealthType}
     * Specifies the data generated;should be null if
     * this datapoint does not contain recorded data. The timestamp of the data is specified via
     * offset. For example, to send data with no offset from now, specify "0"
     * Indicates the type of telemetry contained in the data parameter. Enum is {@link TelemetryType}.
     * It may indicate a value that describes an obfuscated string or null if
     * the data parameter should be treated as a binary array. If this value is set then the
     * data parameter will be ignored and the datapoint may be encrypted before being sent.
     *
     * @param latitude  the latitude in 1E7 format
     * @param location  the location to calculate the lat/lng
     * @param deviceID  the device id this datapoint belongs to
     * @param offset    the offset for the data
     * @param health    the health type (enum)
     * @param data      the raw binary data
     * @param dataType  the telemetry type  (enum)
     * @return the new datapoint
     */
    Datapoint newDatapoint(final int latitude, final NucleusLocation location,
                           final String deviceID, final int offset,
                           final HealthType health, final Telemetry data,
                           final TelemetryType dataType);

    /**
     * creates a datapoint based upon the coordinate given
     *
     * <p>
     * Specifies the number of steps taken during the duration.
     * Recorded data indicating the number of steps taken by a fitness tracker.
     * The timestamp of the data. For example, to send data with no offset from now,
     * specify "0".
     *
     * @param coordinate the coordinate
     * @param toffset the time offset
     * @param deviceID the device ID
     * @param steps the number of steps taken
     * @return the new datapoint
     */
    Datapoint newDatapoint(final NucleusLocation coordinate, final int toffset,
                           final String deviceID, final int steps);

    /**
     * creates a datapoint based upon the telemetry passed
     * <p>
     * Determines if an obfuscated string can bet passed instead of a byte array. </br>
     * The timestamp of the data. For example, to send data with no offset from now,
     * specify "0".
     *
     * @param deviceID the device ID </br>
     * @param toffset the time offset in milliseconds
     * @param telemetry the telemetry class
     * @param type the type of telemetry class type (enum).
     * @return the new datapoint
     */
    Datapoint newDatapoint(final String deviceID, final int toffset,
                           final Telemetry telemetry, TelemetryType type);

    /**
     * Create a datapoint bean from the specified protobuf class representation.
     *
     * @param proto the protobuf class representation
     * @return a datapoint representative of this device
     */
    Datapoint newDatapoint(DatapointProto.Datapoint proto) throws IOException;

    /**
     * Registers the device for push notifications
     */
    void registerDevicePushToken(String carrier, GeneralResponseHandler handler) throws NucleusException;

    /**
     * get things
     *
     * @param handler the custodian response handler
     */
    void getDeviceThings(DeviceGetThingsResponseHandler handler);

    /**
     * Get changes to a resource.
     *
     * @param resourceName resource name to get the changes for
     * @param timestamp    the timestamp of the last change that was seen at the client
     * @param count        the numbers of changes to return
     * @param handler      the response handler
     */
    void getChanges(String resourceName, long timestamp, int count, DeviceFetchResponseHandler handler);

    /**
     * Get the last N changes to a resource.
     * <p/>
     *
     * @param deviceId resource name to get the changes for
     * @param count the number of records to return
     * @param handler the response handler
     */
    void getLastNChanges(final String deviceId, final int count, DeviceFetchResponseHandler handler);

    /**
     * Search for devices of a resource.
     * <p/>
     *
     * @param query   the resource query criteria
     * @param screenName resource screenName to search on
     * @param handler the response handler
     */
    void search(String query, String screenName, DeviceSearchResponseHandler handler);

    /**
     * Search for devices using a criteria
     *
     * @param query the search query
     * @param screenName the optional search criteria
     * @param handler the response handler for this search to be called upon completion of this method.
     */
    void search(String query, String screenName, int offset, int count, DeviceSearchResponseHandler handler);

    /**
     * @return the device used by this service
     */
    ClientDevice getDevice();

    /**
     * Records several observations at once; they all share the one timestamp and location passed
     * in.
     */
    void updateObservation(List<Observed> observations, long timeStamp, NucleusLocation location, GeneralResponseHandler handler);
}
