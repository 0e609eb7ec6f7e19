/*
 * Implements the device API by turning each call into a command object bound to the shared client
 * and handing it to the client's send manager. Most commands are queued, but the session command
 * goes out right away through sendImmediately. The inSession flag is set when a session starts and
 * cleared by a callback given to the session command, and renewSession reads it. The newDatapoint
 * variants build datapoints locally from the client device's ID and the current time in seconds.
 * Results of the command methods reach callers only through their response handlers, since each
 * method returns as soon as the command is handed off.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.DeviceService;
import com.dalrario.nucleuslib.NucleusException;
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
import com.dalrario.nucleuslib.types.TopicType;
import com.dalrario.protobuf.nano.DatapointProto;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

/**
 * {@link DeviceServiceImpl} aggregates all Nucleus device service functions.
 *
 */
class DeviceServiceImpl implements DeviceService {
    // Reference to the NucleusClientImpl instance.
    private NucleusClientImpl nucleus;
    // Prevents renewSession from starting a new session while one is in progress.
    private boolean inSession = false;

    /**
     * Initializes the NucleusClientImpl reference.
     *
     * @param nucleus the reference to the {@link NucleusClientImpl} instance.
     */
    DeviceServiceImpl(NucleusClientImpl nucleus) {
        this.nucleus = nucleus;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void startSession(DeviceSessionResponseHandler responseHandler) {
        startSessionByInvitation(false, responseHandler);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void startSessionByInvitation(boolean installedFromInvitation,
                                         DeviceSessionResponseHandler responseHandler) {
        // The flag is raised before the command is built and sent, so a renewSession call made
        // meanwhile already sees it. The lambda passed as the command handler lowers it again once
        // the session command reports back.
        inSession = true;
        DeviceSessionCommand deviceSessionCommand =
                new DeviceSessionCommand(nucleus, installedFromInvitation, responseHandler,
                        baseCommand -> inSession = false);
        // Device session is sent right away instead of being queued.
        nucleus.getSendManager().sendImmediately(deviceSessionCommand);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void renewSession(DeviceSessionResponseHandler responseHandler) {
        // Only renewSession checks the flag. A renewal made while a session is in progress is
        // dropped without a word, and its responseHandler is never called. Direct calls to
        // startSession or startSessionByInvitation do not check the flag.
        if (inSession) {
            return;
        }
        // Renewals always use the non-invitation flow, the same as startSession.
        startSessionByInvitation(false, responseHandler);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void createDevice(Device device, Datapoint datapoint, GeneralResponseHandler responseHandler) {
        // The short overload passes null for image, image type, tags, actor attributes and screen
        // name. It therefore builds the same command as the long form would with those five
        // arguments left empty.
        DeviceCreateCommand createDeviceCommand =
                new DeviceCreateCommand(nucleus, device, datapoint, null, null,
                        null, null, null, responseHandler);
        nucleus.getSendManager().queue(createDeviceCommand);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void createDevice(Device device, Datapoint datapoint, byte[] image, String imageType, List<String> tags,
                             List<String> actorAttributes, String screenName, GeneralResponseHandler responseHandler) {
        DeviceCreateCommand createDeviceCommand =
                new DeviceCreateCommand(nucleus, device, datapoint, image, imageType, tags,
                        actorAttributes, screenName, responseHandler);
        nucleus.getSendManager().queue(createDeviceCommand);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String randomDeviceID() {
        // Generated locally from a random UUID with no server call, giving a 36-character string
        // in 8-4-4-4-12 hex groups.
        return UUID.randomUUID().toString();
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void deleteDevice(String deviceId, String adminPassword, GeneralResponseHandler responseHandler) {
        DeviceDeleteCommand deviceDeleteCommand =
                new DeviceDeleteCommand(nucleus, deviceId, adminPassword, responseHandler);
        nucleus.getSendManager().queue(deviceDeleteCommand);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void getDeviceProfile(String deviceID, DeviceGetProfileResponseHandler responseHandler) {
        DeviceGetProfileCommand command = new DeviceGetProfileCommand(nucleus, deviceID, responseHandler);
        nucleus.getSendManager().queue(command);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void getDeviceThings(DeviceGetThingsResponseHandler responseHandler) {
        DeviceGetThingsCommand deviceGetThingsCommand =
                new DeviceGetThingsCommand(nucleus, responseHandler);
        nucleus.getSendManager().queue(deviceGetThingsCommand);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void getChanges(String deviceID, long startOffset, int limit,
                           DeviceFetchResponseHandler responseHandler) {
        // The datapoint topic is fixed here, so this method only ever fetches datapoint changes,
        // starting at startOffset and returning at most limit entries.
        DeviceFetchCommand command = new DeviceFetchCommand(nucleus, deviceID,
                TopicType.EDatapoint, startOffset, limit, responseHandler);
        nucleus.getSendManager().queue(command);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void getLastNChanges(String deviceID, int lastN,
                                DeviceFetchResponseHandler responseHandler) {
        // Differs from getChanges only in passing -1L as the start offset and lastN as the limit.
        // How -1 is read is decided inside DeviceFetchCommand.
        DeviceFetchCommand command = new DeviceFetchCommand(nucleus, deviceID,
                TopicType.EDatapoint, -1L, lastN, responseHandler);
        nucleus.getSendManager().queue(command);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void search(String screenName, String operator, DeviceSearchResponseHandler responseHandler) {
        // Defaults to offset 0 and limit 100, so search("a", "b", h) asks for the first 100
        // matches.
        search(screenName, operator, 0, 100, responseHandler);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void search(String screenName, String operator, int offset, int limit, DeviceSearchResponseHandler responseHandler) {
        DeviceSearchCommand command =
                new DeviceSearchCommand(nucleus, screenName, operator, offset, limit, responseHandler);
        nucleus.getSendManager().queue(command);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setProfile(GeneralResponseHandler responseHandler) {
        // The third constructor argument is passed as null.
        DeviceSetProfileCommand setProfileCommand = new DeviceSetProfileCommand(nucleus, responseHandler, null);
        nucleus.getSendManager().queue(setProfileCommand);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setHealth(String deviceId, HealthType health, String reasonChanged,
                          GeneralResponseHandler responseHandler) {
        DeviceSetHealthCommand setHealthCommand =
                new DeviceSetHealthCommand(nucleus, deviceId, health, reasonChanged, responseHandler);
        nucleus.getSendManager().queue(setHealthCommand);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setApplicationInfo(String appName, String appVersion, GeneralResponseHandler responseHandler) {
        DeviceSetAppInfoCommand command = new DeviceSetAppInfoCommand(nucleus, appName, appVersion, responseHandler);
        nucleus.getSendManager().queue(command);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setDatapoint(Datapoint datapoint, DeviceSetDatapointResponseHandler responseHandler) {
        // Nothing is queued here. The client device takes both the datapoint and the handler, and
        // it decides when and how they are sent.
        ClientDevice clientDevice = nucleus.getClientDevice();
        clientDevice.setCurrentDatapoint(datapoint, responseHandler);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Datapoint newDatapoint(int battery, NucleusLocation location, String eventType, int eventID,
                                  HealthType health, Telemetry telemetry, TelemetryType telemetryType) {
        ClientDevice clientDevice = nucleus.getClientDevice();
        // The timestamp is whole seconds because integer division drops the milliseconds. For
        // example, 12,345,678 ms becomes 12,345.
        return new DatapointImpl(clientDevice.getDeviceID(),
                System.currentTimeMillis() / 1000L,
                battery, location, eventType,
                eventID, 0L, health, telemetry, telemetryType);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Datapoint newDatapoint(NucleusLocation location, int battery, String eventType, int eventID) {
        ClientDevice clientDevice = nucleus.getClientDevice();
        // This variant fixes health to HealthType.UNKNOWN and supplies no telemetry.
        return new DatapointImpl(clientDevice.getDeviceID(),
                System.currentTimeMillis() / 1000L,
                battery, location, eventType,
                eventID, 0L,
                HealthType.UNKNOWN);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Datapoint newDatapoint(String eventType, int eventID, Telemetry telemetry,
                                  TelemetryType telemetryType) {
        ClientDevice clientDevice = nucleus.getClientDevice();
        // Battery level and location are read from the client device at the moment of the call
        // rather than passed in, and health is fixed to UNKNOWN.
        return new DatapointImpl(clientDevice.getDeviceID(),
                System.currentTimeMillis() / 1000L,
                clientDevice.getBatteryLevel(),
                clientDevice.getCurrentLocation(),
                eventType,
                eventID, 0L,
                HealthType.UNKNOWN, telemetry,
                telemetryType);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Datapoint newDatapoint(DatapointProto.Datapoint datapointProto) throws IOException {
        // Any IOException raised while building from the protobuf message passes straight to the
        // caller.
        return new DatapointImpl(datapointProto);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void registerDevicePushToken(String pushToken, GeneralResponseHandler responseHandler)
            throws NucleusException {
        String os = nucleus.getClientDevice().getOs();
        // The comparison ignores case, so "Android" and "ANDROID" both qualify.
        if (os.toLowerCase().equals("android")) {
            DeviceSetPushTokenCommand command = new DeviceSetPushTokenCommand(nucleus, pushToken, responseHandler);
            nucleus.getSendManager().queue(command);
        } else {
            // Any other OS fails synchronously by throwing, and responseHandler is never invoked.
            throw new NucleusException("This feature is not available with the Java SDK");
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ClientDevice getDevice() {
        // Returns the client's own ClientDevice, the same object the datapoint helpers read from.
        return nucleus.getClientDevice();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void updateObservation(List<Observed> observedList, long observedOn, NucleusLocation observedAt,
                                  GeneralResponseHandler responseHandler) {
        // Observation updates are queued like the other commands, and the result arrives only
        // through responseHandler.
        DeviceUpdateObservationCommand command =
                new DeviceUpdateObservationCommand(nucleus, observedList, observedOn, observedAt, responseHandler);
        nucleus.getSendManager().queue(command);
    }

}
