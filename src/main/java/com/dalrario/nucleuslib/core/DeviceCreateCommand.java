/*
 * Turns a Device, plus an optional initial datapoint and optional profile data, into a
 * device-create request. The constructor copies the device's identity fields and then wraps each
 * optional extra in its own changeset, in a fixed order. handleResponse parses the reply and marks
 * the command COMMAND_FAILED when the reply carries an error message. executeCompletionBlock then
 * relays the final status to the handler.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.datamapped.Datapoint;
import com.dalrario.nucleuslib.responsehandlers.GeneralResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.nucleuslib.utility.Utility;
import com.dalrario.protobuf.nano.DeviceServiceProto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

class DeviceCreateCommand extends AbstractCommand {
    private static final String LOG_TAG = DeviceCreateCommand.class.getName();
    private static final Logger LOGGER = Logger.getLogger(LOG_TAG);

    private GeneralResponseHandler completionHandler;

    /**
     * device and its device type must be non-null, because getValue() is called on the type. os,
     * osVersion and datapoint are copied only when they are non-null.
     */
    DeviceCreateCommand(NucleusClientImpl nucleus, Device device, Datapoint datapoint, byte[] image,
                        String imageType, List<String> tags, List<String> actorAttributes,
                        String screenName, GeneralResponseHandler responseHandler) {
        super(nucleus, CommandType.DEVICE_CREATE);
        this.completionHandler = responseHandler;

        requestBuilder = new DeviceServiceProto.DeviceCreateRequest();
        DeviceServiceProto.DeviceCreateRequest protoObj = (DeviceServiceProto.DeviceCreateRequest) this.requestBuilder;
        protoObj.deviceId = device.getDeviceID();
        protoObj.deviceType = device.getDeviceType().getValue();
        protoObj.manufacturer = device.getManufacturer();
        protoObj.modelIdentifier = device.getModelIdentifier();
        protoObj.serialNo = device.getSerialNumber();

        String os = device.getOs();
        if (null != os) {
            ((DeviceServiceProto.DeviceCreateRequest) requestBuilder).os = os;
        }

        String osVersion = device.getOsVersion();
        if (null != osVersion) {
            ((DeviceServiceProto.DeviceCreateRequest) requestBuilder).osVersion = osVersion;
        }

        if (null != datapoint) {
            ((DeviceServiceProto.DeviceCreateRequest) requestBuilder).datapoint = datapoint.toProtoBuffer();
        }

        // Each extra that is present becomes a separate changeset, appended in the order tags,
        // screen name, actor attributes, image type, profile image. A list that is empty but not
        // null still adds a changeset. Example: tags ["a"], no screen name or attributes, and an
        // image with type "png" give three changesets: tags, image type, then profile image.
        ArrayList<DeviceServiceProto.DeviceCreateChangeset> list = new ArrayList<>();

        if (null != tags) {
            DeviceServiceProto.DeviceCreateChangeset changeset = new DeviceServiceProto.DeviceCreateChangeset();
            DeviceServiceProto.DeviceCreateTags tagsProto = new DeviceServiceProto.DeviceCreateTags();
            tagsProto.tags = Utility.convertListToArray(String.class, tags);
            changeset.setTags(tagsProto);
            list.add(changeset);
        }

        if (null != screenName) {
            DeviceServiceProto.DeviceCreateChangeset changeset = new DeviceServiceProto.DeviceCreateChangeset();
            changeset.setScreenName(screenName);
            list.add(changeset);
        }

        if (null != actorAttributes) {
            DeviceServiceProto.DeviceCreateChangeset changeset = new DeviceServiceProto.DeviceCreateChangeset();
            DeviceServiceProto.DeviceCreateActorAttributeValues actorAttributeValues = new DeviceServiceProto.DeviceCreateActorAttributeValues();
            actorAttributeValues.actorAttributeValues = Utility.convertListToArray(String.class, actorAttributes);
            changeset.setActorAttributeValues(actorAttributeValues);
            list.add(changeset);
        }

        // The image is sent only when its type is also given, and then as two changesets with the
        // type first; either one alone adds nothing.
        if (null != image && null != imageType) {
            DeviceServiceProto.DeviceCreateChangeset ch1 = new DeviceServiceProto.DeviceCreateChangeset();
            ch1.setImageType(imageType);
            list.add(ch1);

            ch1 = new DeviceServiceProto.DeviceCreateChangeset();
            ch1.setProfileImage(image);
            list.add(ch1);
        }

        ((DeviceServiceProto.DeviceCreateRequest) requestBuilder).withProfile =
                Utility.convertListToArray(DeviceServiceProto.DeviceCreateChangeset.class, list);
    }

    /**
     * Requires serverResponse to hold the reply. An empty errorMsg leaves operationStatus
     * unchanged; otherwise the message is logged and kept for the completion call.
     */
    @Override
    protected void handleResponse() throws IOException {
        LOGGER.info("deleteDevice handleResponse...");
        DeviceServiceProto.DeviceCreateResponse deviceCreateResponse =
                DeviceServiceProto.DeviceCreateResponse.parseFrom(serverResponse.getDataBuffer());
        if (!deviceCreateResponse.errorMsg.isEmpty()) {
            LOGGER.info("errorMsg=" + deviceCreateResponse.errorMsg);
            errorMessage = deviceCreateResponse.errorMsg;
            operationStatus = OperationStatus.COMMAND_FAILED;
        }
    }

    /**
     * Skipped when no handler was passed or the client is destroyed. Every non-SUCCESS status goes
     * to onFailure together with the retryable flag.
     */
    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
        if (completionHandler != null && !nucleus.isDestroyed()) {
            if (operStatus != OperationStatus.SUCCESS) {
                completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
            } else {
                completionHandler.onSuccess();
            }
        }
    }
}
