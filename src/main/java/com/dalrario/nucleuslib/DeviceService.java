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
 * newDatapoint always uses this client's device ID and the current time in whole seconds; the
 * caller supplies battery level, location, event type and event ID as each overload asks. A
 * telemetry type must match the class of the telemetry passed with it. The proto form of
 * newDatapoint can throw IOException, and registerDevicePushToken can throw NucleusException; both
 * throw directly rather than through a handler. getChanges fetches a device's datapoint changes
 * from a start offset. The second search overload adds offset and count for paging.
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
     * Delete device by device id, optionally with an admin password
     *
     * @param deviceId      The devices id
     * @param adminPassword The admin password; sent only when not null
     * @param responseHandler The general response handler called when we have deleted the device
     */
    void deleteDevice(String deviceId, String adminPassword, GeneralResponseHandler responseHandler);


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
     * Specifies the telemetry recorded; should be null if
     * this datapoint does not contain recorded data. The datapoint belongs to this client's
     * device and is timestamped with the current time in seconds.
     * Indicates the type of telemetry contained in the telemetry parameter. Enum is {@link TelemetryType}.
     * It must match the class of the telemetry parameter; with NONE the telemetry is not sent.
     *
     * @param battery       the battery level
     * @param location      the location of the datapoint
     * @param eventType     the event type
     * @param eventID       the event id
     * @param health        the health type (enum)
     * @param telemetry     the telemetry data
     * @param telemetryType the telemetry type  (enum)
     * @return the new datapoint
     */
    Datapoint newDatapoint(final int battery, final NucleusLocation location,
                           final String eventType, final int eventID,
                           final HealthType health, final Telemetry telemetry,
                           final TelemetryType telemetryType);

    /**
     * creates a datapoint based upon the location given
     *
     * <p>
     * The datapoint belongs to this client's device, is timestamped with the current time in
     * seconds, has health UNKNOWN and carries no telemetry.
     *
     * @param location the location of the datapoint
     * @param battery the battery level
     * @param eventType the event type
     * @param eventID the event id
     * @return the new datapoint
     */
    Datapoint newDatapoint(final NucleusLocation location, final int battery,
                           final String eventType, final int eventID);

    /**
     * creates a datapoint based upon the telemetry passed
     * <p>
     * The datapoint belongs to this client's device and takes its battery level and location
     * from the client device at the time of the call. </br>
     * It is timestamped with the current time in seconds and has health UNKNOWN.
     *
     * @param eventType the event type </br>
     * @param eventID the event id
     * @param telemetry the telemetry class
     * @param telemetryType the type of telemetry class type (enum); must match the telemetry class.
     * @return the new datapoint
     */
    Datapoint newDatapoint(final String eventType, final int eventID,
                           final Telemetry telemetry, TelemetryType telemetryType);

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
    void registerDevicePushToken(String pushToken, GeneralResponseHandler handler) throws NucleusException;

    /**
     * get things
     *
     * @param handler the custodian response handler
     */
    void getDeviceThings(DeviceGetThingsResponseHandler handler);

    /**
     * Get datapoint changes for a device.
     *
     * @param deviceID     the device to get the datapoint changes for
     * @param startOffset  the offset of the first change to return
     * @param count        the maximum number of changes to return
     * @param handler      the response handler
     */
    void getChanges(String deviceID, long startOffset, int count, DeviceFetchResponseHandler handler);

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
     * @param screenName the screen name to filter devices on
     * @param operator   the operator used to filter devices
     * @param handler the response handler
     */
    void search(String screenName, String operator, DeviceSearchResponseHandler handler);

    /**
     * Search for devices using a criteria
     *
     * @param screenName the screen name to filter devices on
     * @param operator the operator used to filter devices
     * @param handler the response handler for this search to be called upon completion of this method.
     */
    void search(String screenName, String operator, int offset, int count, DeviceSearchResponseHandler handler);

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
