/*
 * Retrieves the partition's configuration as string key/value pairs and gives a copy to a handler.
 * handleResponse parses the reply and, when it has a config map, copies every entry into a new
 * HashMap. executeCompletionBlock passes that map on success, or the failure details otherwise.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.responsehandlers.PartitionGetConfigResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.PartitionServiceProto;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

class PartitionGetConfigCommand extends AbstractCommand {

    private PartitionGetConfigResponseHandler completionHandler;
    /**
     * This stays null until a successful reply with a non-null config map is handled. An empty
     * reply map gives an empty HashMap rather than null.
     */
    private Map<String, String> config;

    PartitionGetConfigCommand(NucleusClientImpl nucleus, PartitionGetConfigResponseHandler completionHandler) {
        super(nucleus, CommandType.PARTITION_GET_CONFIG);
        this.completionHandler = completionHandler;

        requestBuilder = new PartitionServiceProto.PartitionGetconfigRequest();

    }

    @Override
    protected void handleResponse() throws IOException {
        PartitionServiceProto.PartitionGetconfigResponse partitionGetConfigResponse = PartitionServiceProto.PartitionGetconfigResponse
                .parseFrom(serverResponse.getDataBuffer());

        if (!partitionGetConfigResponse.errorMsg.isEmpty()) {
            this.errorMessage = partitionGetConfigResponse.errorMsg;
            this.operationStatus = OperationStatus.COMMAND_FAILED;

        } else {
            // A reply without a config map leaves config null, so onSuccess may receive null.
            if (partitionGetConfigResponse.config != null) {
                config = new HashMap<String, String>();
                // Entries are copied one by one, so the handler gets its own HashMap rather than
                // the parsed message's map.
                for (String key: partitionGetConfigResponse.config.keySet()) {
                    config.put(key, partitionGetConfigResponse.config.get(key));
                }
            }
        }
    }

    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
        if (this.completionHandler != null && !this.nucleus.isDestroyed()) {
            if (operStatus != OperationStatus.SUCCESS) {
                this.completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
            } else {
                this.completionHandler.onSuccess(config);
            }
        }
    }
}
