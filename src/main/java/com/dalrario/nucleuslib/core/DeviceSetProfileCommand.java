/*
 * Pushes the client device's current profile to the server as a list of changesets, one per field.
 * The constructor reads the device held by the client. It adds changesets for tags, screen name,
 * actor attributes and image, each only when present and in that order. handleResponse marks the
 * command failed when the reply has an error message, and executeCompletionBlock reports the
 * result to the handler. This command also keeps the command handler the caller passes in.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.responsehandlers.GeneralResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.nucleuslib.utility.Utility;
import com.dalrario.protobuf.nano.DeviceServiceProto.*;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class DeviceSetProfileCommand extends AbstractCommand {
    private GeneralResponseHandler completionHandler;

    DeviceSetProfileCommand(NucleusClientImpl nucleus, GeneralResponseHandler responseHandler,
                            CommandHandler commandHandler) {
        super(nucleus, CommandType.DEVICE_SET_PROFILE);

        completionHandler = responseHandler;
        this.commandHandler = commandHandler;

        // Profile values are read once here, so edits made to the device after construction are
        // not in this request.
        Device device = nucleus.getClientDevice();

        byte[] imageData = device.getProfileImage();
        String imageType = device.getProfileImageType();
        List<String> tags = device.getTags();
        List<String> actorAttributes = device.getActorAttributes();
        // A missing screen name is sent as "unknown" rather than left out.
        String screenName = (device.getScreenName() != null) ? device.getScreenName() : "unknown";

        requestBuilder = new DeviceSetprofileRequest();

        ArrayList<DeviceSetprofileChangeset> list = new ArrayList<DeviceSetprofileChangeset>();

        // tags
        if (null != tags) {

            // An empty but non-null tag list still produces a changeset, carrying an empty tag
            // array.
            DeviceSetprofileChangeset changesetBuilder = new DeviceSetprofileChangeset();
            DeviceSetprofileTags tagsProto = new DeviceSetprofileTags();
            tagsProto.tags = Utility.convertListToArray(String.class, tags);
            changesetBuilder.setTags(tagsProto);
            list.add(changesetBuilder);
        }

        // screenName
        if (null != screenName) {

            DeviceSetprofileChangeset changesetBuilder = new DeviceSetprofileChangeset();
            changesetBuilder.setScreenName(screenName);
            list.add(changesetBuilder);
        }

        // Actor attribute values follow the same rule as tags: null skips the changeset, and an
        // empty list sends an empty array.
        if (null != actorAttributes) {

            DeviceSetprofileChangeset changesetBuilder = new DeviceSetprofileChangeset();
            DeviceSetprofileActorAttributeValues values = new DeviceSetprofileActorAttributeValues();
            values.actorAttributeValues = Utility.convertListToArray(String.class, actorAttributes);
            changesetBuilder.setActorAttributeValues(values);
            list.add(changesetBuilder);
        }

        // image type and image data are only sent together
        if (null != imageData && null != imageType) {

            // Type and bytes go in two separate changesets, type first. Example: a device with
            // tags, no screen name, no actor attributes, and image bytes with a type yields four
            // changesets: tags, screen name "unknown", image type, image data.
            DeviceSetprofileChangeset changesetBuilder = new DeviceSetprofileChangeset();
            changesetBuilder.setImageType(imageType);
            list.add(changesetBuilder);

            changesetBuilder = new DeviceSetprofileChangeset();
            changesetBuilder.setProfileImage(imageData);
            list.add(changesetBuilder);
        }

        // convert ArrayList to array
        ((DeviceSetprofileRequest) requestBuilder).deviceSetprofileUpdates =
                Utility.convertListToArray(DeviceSetprofileChangeset.class, list);
    }

    @Override
    protected void handleResponse() throws IOException {
        DeviceSetprofileResponse deviceSetProfileResponse = DeviceSetprofileResponse.parseFrom(serverResponse.getDataBuffer());

        // Only the failure case is recorded; with an empty message, operationStatus is left as it
        // was.
        if (!deviceSetProfileResponse.errorMsg.isEmpty()) {
            errorMessage = deviceSetProfileResponse.errorMsg;
            operationStatus = OperationStatus.COMMAND_FAILED;
        }
    }

    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
        // No callback runs without a handler or after the client is destroyed.
        if (completionHandler != null && !nucleus.isDestroyed()) {
            if (operStatus != OperationStatus.SUCCESS) {
                completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
            } else {
                completionHandler.onSuccess();
            }
        }
    }
}
