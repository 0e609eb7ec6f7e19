package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.DeviceProfileInfo;
import com.dalrario.nucleuslib.responsehandlers.DeviceSearchResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.DeviceProfileInfoProto;
import com.dalrario.protobuf.nano.DeviceServiceProto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * {@link DeviceSearchCommand} implementation to fetch a list of device profiles from the
 * Nucleus cloud database using a set of search expressions.
 *
 */
class DeviceSearchCommand extends AbstractCommand {
    // Client completion handler
    private DeviceSearchResponseHandler completionHandler;
    // List of device profiles
    private List<DeviceProfileInfo> deviceProfiles;

    /**
     * Default constructor. Takes a set of expressions in parameter to filter
     * the list of devices.
     * @param nucleus the reference to the {@link NucleusClientImpl} instance.
     * @param screenName The display name to filter the devices.
     * @param operator The operator used to filter the list of devices.
     * @param offset The list offset value.
     * @param limit The maximum number of device profiles in the list.
     * @param responseHandler the response handler to be notified of command execution response.
     */
    DeviceSearchCommand(
            NucleusClientImpl nucleus, String screenName, String operator, int offset, int limit,
            DeviceSearchResponseHandler responseHandler) {
        super(nucleus, CommandType.DEVICE_SEARCH);
        this.completionHandler = responseHandler;
        // The casts below show requestBuilder is declared as a wider type, so each search field is
        // set through a cast to DeviceSearchRequest.
        requestBuilder = new DeviceServiceProto.DeviceSearchRequest();
        ((DeviceServiceProto.DeviceSearchRequest) requestBuilder).screenName = screenName;
        ((DeviceServiceProto.DeviceSearchRequest) requestBuilder).operator = operator;
        ((DeviceServiceProto.DeviceSearchRequest) requestBuilder).offset = offset;
        ((DeviceServiceProto.DeviceSearchRequest) requestBuilder).limit = limit;
    }

    // Handles the response.
    @Override
    protected void handleResponse() throws IOException {
        // Parse the response
        DeviceServiceProto.DeviceSearchResponse response =
                DeviceServiceProto.DeviceSearchResponse.parseFrom(serverResponse.getDataBuffer());
        // A non-empty server error message marks the command failed, and deviceProfiles is then
        // left unset.
        if (!response.errorMsg.isEmpty()) {
            operationStatus = OperationStatus.COMMAND_FAILED;
            errorMessage = response.errorMsg;
        } else {
            // A new list is built for every response, so a response with no profiles gives an
            // empty list, not null.
            deviceProfiles = new ArrayList<>();
            // Each protobuf profile is wrapped in a DeviceProfileInfoImpl, in the order the server
            // sent them.
            for (DeviceProfileInfoProto.DeviceProfileInfo deviceProfileProto : response.deviceProfiles) {
                DeviceProfileInfo dpi = new DeviceProfileInfoImpl(deviceProfileProto);
                deviceProfiles.add(dpi);
            }
        }
    }

    // Update the listener with the response status.
    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
        // Nothing is reported when there is no handler or the client has already been destroyed.
        if (completionHandler != null && !nucleus.isDestroyed()) {
            if (operStatus != OperationStatus.SUCCESS) {
                completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
            } else {
                // Hands over the list built in handleResponse.
                completionHandler.onSuccess(deviceProfiles);
            }
        }
    }
}
