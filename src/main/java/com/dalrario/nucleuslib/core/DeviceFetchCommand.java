package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.NucleusException;
import com.dalrario.nucleuslib.datamapped.Datapoint;
import com.dalrario.nucleuslib.responsehandlers.DeviceFetchResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.nucleuslib.types.TopicType;
import com.dalrario.protobuf.nano.FetchProto;
import com.dalrario.protobuf.nano.TopicOffsetProto;
import com.dalrario.protobuf.nano.TopicRecordProto;
import com.dalrario.protobuf.nano.TopicRecordSetProto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * The command to perform device fetch operation.
 */
@SuppressWarnings("unused")
class DeviceFetchCommand extends AbstractCommand {
    private static String LOG_TAG = DeviceFetchCommand.class.getName();
    private final static Logger LOGGER = Logger.getLogger(LOG_TAG);

    private DeviceFetchResponseHandler completionHandler;
    private String deviceID;

    private boolean failed = false;
    /**
     * Starts as an empty list, so onSuccess gets an empty list rather than null when the server
     * returns no record sets.
     */
    private List<Datapoint> topicRecords = new ArrayList<Datapoint>();

    /**
     * The constructor method for device fetch command.
     *
     * @param nucleus is the Nucleus object handling the operation.
     * @param deviceID is the device object ID.
     * @param topicType is the topic type defined by the {@link TopicType}.
     * @param startOffset is the start offset.
     * @param limit is the number of records to be fetched.
     * @param responseHandler is the {@link DeviceFetchResponseHandler} for the operation.
     */
    DeviceFetchCommand(NucleusClientImpl nucleus,
                       String deviceID,
                       TopicType topicType,
                       long startOffset,
                       int limit,
                       DeviceFetchResponseHandler responseHandler) {
        super(nucleus, CommandType.DEVICE_FETCH);
        completionHandler = responseHandler;
        requestBuilder = new FetchProto.FetchRequest();
        this.deviceID = deviceID;

        // The request always carries exactly one topic offset, keyed by the device ID.
        // handleResponse checks every returned record set against that same ID.
        TopicOffsetProto.TopicOffset[] topicOffsetProtos = new TopicOffsetProto.TopicOffset[1];
        TopicOffsetProto.TopicOffset topicOffsetProto = new TopicOffsetProto.TopicOffset();
        topicOffsetProto.ref = deviceID;
        topicOffsetProto.topic = topicType.getTopic();
        topicOffsetProto.offset = startOffset;
        topicOffsetProto.limit = limit;
        topicOffsetProtos[0] = topicOffsetProto;
        ((FetchProto.FetchRequest) requestBuilder).topicOffsets = topicOffsetProtos;
    }

    /**
     * This method parses the data received from the server and handles the server response.
     */
    @Override
    protected void handleResponse() throws IOException {
        FetchProto.FetchResponse fetchResponse =
                FetchProto.FetchResponse.parseFrom(serverResponse.getDataBuffer());
        // An empty errorMsg means success. A non-empty one marks the command failed and skips
        // record parsing entirely.
        if (fetchResponse.errorMsg.isEmpty()) {
            long maxOffset = 0L;
            for (TopicRecordSetProto.TopicRecordSet recordSetProto : fetchResponse.topicRecordSets) {
                // Every record set must carry the requested device ID. On the first mismatch the
                // exception is fired and parsing stops. failed is set so postExecute reports
                // false. Records already taken from earlier sets stay in topicRecords.
                if (!deviceID.equals(recordSetProto.ref)) {
                    String msg = "Inconsistent result from server. Expected deviceID=" +
                            deviceID + ", got ref=" + recordSetProto.ref;
                    LOGGER.severe(msg);
                    nucleus.fireHandleException(new NucleusException(msg));
                    failed = true;
                    return;
                } else {
                    for (TopicRecordProto.TopicRecord topicRecord : recordSetProto.topicRecord) {
                        // Records are appended in server order, across all matching sets.
                        topicRecords.add(new DatapointImpl(topicRecord.getDatapoint()));
                        if (topicRecord.offset > maxOffset) {
                            maxOffset = topicRecord.offset;
                        }
                    }
                }
            }
        } else {
            operationStatus = OperationStatus.COMMAND_FAILED;
            errorMessage = fetchResponse.errorMsg;
        }
    }

    /**
     * Returns whether postprocessing was successful.
     *
     * @return false if the server returned an inconsistent result, true otherwise.
     */
    @Override
    protected boolean postExecute() {
        // Only a device ID mismatch makes this false; a server errorMsg is reported through
        // operationStatus instead.
        return !failed;
    }

    /**
     * This method executes the completion handler for the command.
     *
     * @param operStatus is the operation status of the command {@link OperationStatus}.
     * @param returnCode is the return code from the command execution.
     * @param errorMsg is the error message from the server.
     */
    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
        // Nothing is called back when no handler was given or the client has been destroyed.
        if (completionHandler != null && !nucleus.isDestroyed()) {
            if (operStatus != OperationStatus.SUCCESS) {
                completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
            } else {
                completionHandler.onSuccess(topicRecords);
            }
        }
    }
}
