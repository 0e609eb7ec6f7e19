package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.ApiFeature;
import com.dalrario.nucleuslib.responsehandlers.DeviceSessionResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.ApiFeatureProto;
import com.dalrario.protobuf.nano.ChannelMembershipProto;
import com.dalrario.protobuf.nano.DeviceServiceProto;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * {@link DeviceSessionCommand} implementation to initialize Nucleus client session.
 * No Nucleus request can be executed before a deviceSession has successfully completed.
 *
 */
class DeviceSessionCommand extends AbstractCommand {
    // Package/class name used for logging.
    private static final String LOG_TAG = DeviceSessionCommand.class.getName();
    // Logger instance for this class
    private static final Logger LOGGER = Logger.getLogger(LOG_TAG);
    // Device session completion handler.
    private DeviceSessionResponseHandler completionHandler;
    // List of channel memberships.
    private List<String> channelMemberships = new ArrayList<>();
    // Device token returned by the server.
    private String deviceToken;
    // Minimum application version supported by the server.
    private String minVersion;
    // Current application version known by the server.
    private String currentVersion;
    // Whether the device profile needs to be set.
    private boolean needsProfile;
    // Message broadcast by the server.
    private String broadcastMessage;
    // Invitation URL returned by the server.
    private String inviteUrl;
    // Redirect URL returned by the server.
    private String redirectUrl;
    // Identity management provider.
    private String idmProvider;
    // Identity management URL.
    private String idmUrl;
    // Partition properties returned by the server.
    private Map<String, String> partitionProperties = new HashMap<>();
    // Actor attribute values returned by the server.
    private List<String> actorAttributes;

    /**
     * Default constructor.
     *
     * @param nucleus         the reference to the {@link NucleusClientImpl} instance.
     * @param fromInvitation  {@code true} if device is starting
     *                        a session from invitation flow or {@code false} otherwise.
     * @param responseHandler the response handler to be notified of command execution response.
     * @param commandHandler the command handler to be notified of this command's execution.
     */
    DeviceSessionCommand(NucleusClientImpl nucleus, boolean fromInvitation,
                         DeviceSessionResponseHandler responseHandler, CommandHandler commandHandler) {
        // The client device is read here, at construction. The request carries its state at that
        // point, not at send time.
        super(nucleus, CommandType.DEVICE_SESSION);
        String deviceID = nucleus.getClientDevice().getDeviceID();
        this.completionHandler = responseHandler;
        // DeviceServiceImpl passes a handler here that clears its inSession flag.
        this.commandHandler = commandHandler;
        // Session requests are marked retryable, and this flag is handed to onFailure.
        this.retryable = true;
        // Update the device profile from the Nucleus client device.
        requestBuilder = new DeviceServiceProto.DeviceSessionRequest();
        ((DeviceServiceProto.DeviceSessionRequest) requestBuilder).deviceId = deviceID;
        ((DeviceServiceProto.DeviceSessionRequest) requestBuilder).deviceType =
                nucleus.getClientDevice().getDeviceType().getValue();
        ((DeviceServiceProto.DeviceSessionRequest) requestBuilder).manufacturer =
                nucleus.getClientDevice().getManufacturer();
        ((DeviceServiceProto.DeviceSessionRequest) requestBuilder).modelIdentifier =
                nucleus.getClientDevice().getModelIdentifier();
        ((DeviceServiceProto.DeviceSessionRequest) requestBuilder).serialNo =
                nucleus.getClientDevice().getSerialNumber();
        ((DeviceServiceProto.DeviceSessionRequest) requestBuilder).os =
                nucleus.getClientDevice().getOs();
        ((DeviceServiceProto.DeviceSessionRequest) requestBuilder).osVersion =
                nucleus.getClientDevice().getOsVersion();
        ((DeviceServiceProto.DeviceSessionRequest) requestBuilder).installedByInvite = fromInvitation;
    }

    /**
     * Handles the device session response.
     */
    @Override
    protected void handleResponse() throws IOException {
        LOGGER.info("deviceSession handleResponse...");
        // Parse the response
        DeviceServiceProto.DeviceSessionResponse deviceSessionResponse =
                DeviceServiceProto.DeviceSessionResponse.parseFrom(serverResponse.getDataBuffer());
        // On a server error only the message and status are recorded. None of the session fields
        // below are filled, so they stay null or empty.
        if (!deviceSessionResponse.errorMsg.isEmpty()) {
            LOGGER.info("errorMsg=" + deviceSessionResponse.errorMsg);
            errorMessage = deviceSessionResponse.errorMsg;
            operationStatus = OperationStatus.COMMAND_FAILED;
        } else {

            // Empty strings in the response are treated as absent and leave the field null.
            // postExecute relies on null checks for broadcastMessage, redirectUrl and inviteUrl.
            if (!deviceSessionResponse.deviceToken.isEmpty()) {
                deviceToken = deviceSessionResponse.deviceToken;
            }
            if (!deviceSessionResponse.minVersion.isEmpty()) {
                minVersion = deviceSessionResponse.minVersion;
            }
            if (!deviceSessionResponse.currentVersion.isEmpty()) {
                currentVersion = deviceSessionResponse.currentVersion;
            }
            // Features are keyed by name, so when two share a name the later one wins.
            Map<String, ApiFeature> featureMap = new HashMap<>();
            int totalFeatures = deviceSessionResponse.features.length;
            for (int i = 0; i < totalFeatures; i++) {
                ApiFeatureProto.ApiFeature featureProto = deviceSessionResponse.features[i];
                ApiFeature feature = new ApiFeatureImpl(featureProto);
                featureMap.put(feature.getName(), feature);
            }
            // The device's features are replaced only when at least one feature arrives. An empty
            // list leaves the existing set untouched.
            if (featureMap.size() > 0) {
                // Set the features in the device instance.
                ClientDevice device = nucleus.getClientDevice();
                device.setFeatures(featureMap);
            }
            needsProfile = deviceSessionResponse.needsProfile;
            if (!deviceSessionResponse.inviteUrl.isEmpty()) {
                inviteUrl = deviceSessionResponse.inviteUrl;
            }
            if (!deviceSessionResponse.broadcastMessage.isEmpty()) {
                broadcastMessage = deviceSessionResponse.broadcastMessage;
            }
            if (!deviceSessionResponse.redirectUrl.isEmpty()) {
                redirectUrl = deviceSessionResponse.redirectUrl;
            }
            // Only memberships whose API key equals this client's key are kept. The map keys
            // themselves are not used, only the channelRef values.
            if (deviceSessionResponse.channelMemberships != null) {
                for (String key : deviceSessionResponse.channelMemberships.keySet()) {
                    ChannelMembershipProto.ChannelMembership channelMembership =
                            deviceSessionResponse.channelMemberships.get(key);
                    if (channelMembership.apikey.equals(nucleus.getApiKey())) {
                        String channelRef = channelMembership.channelRef;
                        channelMemberships.add(channelRef);
                    }
                }
            }
            // Server attributes become partition properties one key at a time.
            if (deviceSessionResponse.attributes != null) {
                for (String key : deviceSessionResponse.attributes.keySet()) {
                    partitionProperties.put(key, deviceSessionResponse.attributes.get(key));
                }
            }
            if (!deviceSessionResponse.idmProvider.isEmpty()) {
                idmProvider = deviceSessionResponse.idmProvider;
            }
            if (!deviceSessionResponse.idmUrl.isEmpty()) {
                idmUrl = deviceSessionResponse.idmUrl;
            }
            // Wrapped in an ArrayList because Arrays.asList alone returns a fixed-size list.
            actorAttributes = new ArrayList<>(Arrays.asList(deviceSessionResponse.actorAttributeValues));
            nucleus.setConnected(true);
        }
    }

    /**
     * Performs post session execution required operations. Following steps are executed :
     * <ul>
     * <li>Validate application's version.</li>
     * <li>Update local copy of device's token.</li>
     * <li>Update list of channel memberships.</li>
     * <li>Update partition properties.</li>
     * <li>Check and start polling if needed.</li>
     * </ul>
     *
     * @return {@code true} if post-execution should be performed before,
     * invoking the completion listener. {@code false} otherwise.
     */
    @Override
    protected boolean postExecute() {
        // All the session bookkeeping below depends on status 200 with no server error message.
        // Anything else marks the client disconnected and fires onConnected(false).
        if (statusCode == 200 && operationStatus != OperationStatus.COMMAND_FAILED) {
            nucleus.setConnected(true);
            // Compare the running application's version with the versions reported by the server.
            String appVersion = nucleus.getApplicationVersion();
            // A positive compareVersion means minVersion is newer than the running app. In that
            // case the send and poll managers are stopped, so no further requests go out. The
            // old-version notice is fired only when the app is not already below the minimum.
            if (minVersion != null && compareVersion(minVersion, appVersion) > 0) {
                // Application will be blocked by Nucleus at this point.
                nucleus.getSendManager().stop();
                nucleus.getPollManager().stop();
                nucleus.fireHandleUnsupportedVersion(minVersion);
            } else if (currentVersion != null && compareVersion(currentVersion, appVersion) > 0) {
                // Application should be upgraded. No Nucleus api call disabled yet.
                nucleus.fireHandleOldVersion(currentVersion);
            }
            // Update client device's token.
            nucleus.getClientDevice().setDeviceToken(deviceToken);
            // Removes memberships that are not active anymore.
            nucleus.cleanupMemberships(channelMemberships);
            // Record active memberships
            nucleus.setChannelMemberships(channelMemberships);
            // Update the list of partition properties
            nucleus.setPartitionProperties(partitionProperties);
            // These values are passed as they stand, which is null when the response left them
            // empty.
            nucleus.setIdmProvider(idmProvider);
            nucleus.setIdmUrl(idmUrl);
            nucleus.setActorAttributes(actorAttributes);
            // Set only when the response carried a non-empty broadcast message.
            if (broadcastMessage != null) {
                nucleus.fireHandleServerMessage(broadcastMessage);
            }
            // The redirect URL is handled before the invite URL.
            if (redirectUrl != null) {
                try {
                    // A malformed URL is reported through fireHandleException and does not stop
                    // the steps that follow.
                    nucleus.fireHandleServerRequest(new URL(redirectUrl));
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    nucleus.fireHandleException(e);
                }
            }
            // Handled after the redirect URL; both can fire in the same session.
            if (inviteUrl != null) {
                try {
                    nucleus.fireHandleServerRequest(new URL(inviteUrl));
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    nucleus.fireHandleException(e);
                }
            }
            // The poll manager is started only when polling is wanted and it is not already
            // running, so repeated sessions do not start it twice.
            if (nucleus.shouldPoll()) {
                // If Nucleus is polling and poll manager is not already running
                // lets start it.
                if (!nucleus.getPollManager().isRunning()) {
                    LOGGER.info("Polling should be enabled. Starting poll manager...");
                    nucleus.getPollManager().start();
                }
            }
        } else {
            // A non-200 status does not stop the send or poll managers.
            LOGGER.warning("Got a non-200 status: " + statusCode);
            nucleus.setConnected(false);
        }
        // Lets post execution treatment to be performed before invoking completion listener.
        return true;
    }

    /**
     * Notifies the response to the registered listener.
     *
     * @param operStatus   the operation status.
     * @param returnCode   the response status code.
     * @param errorMessage the possible error message associated to the failure.
     */
    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMessage) {
        // Nothing is reported when there is no handler or the client has been destroyed.
        if (completionHandler != null && !nucleus.isDestroyed()) {
            if (operStatus != OperationStatus.SUCCESS) {
                completionHandler.onFailure(operStatus, returnCode, errorMessage, retryable);
            } else {
                // Success reports whether a profile is needed and the filtered list of channel
                // memberships.
                completionHandler.onSuccess(needsProfile, channelMemberships);
            }
        }
    }
}
