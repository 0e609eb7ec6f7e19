/*
 * Fetches the partition's attribute permission entries and converts each into an
 * AttributePermissionImpl for the caller's handler. The request carries no fields of its own.
 * handleResponse parses the reply and fills attributePermissions, which executeCompletionBlock
 * passes on success, so the list is null unless a successful reply was handled first.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.AttributePermission;
import com.dalrario.nucleuslib.responsehandlers.PartitionGetAttributePermsResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.nucleuslib.utility.Utility;
import com.dalrario.protobuf.nano.AttributePermInfoProto;
import com.dalrario.protobuf.nano.PartitionServiceProto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class PartitionGetAttributePermsCommand extends AbstractCommand {

    private PartitionGetAttributePermsResponseHandler completionHandler;
    private List<AttributePermission> attributePermissions;

    PartitionGetAttributePermsCommand(NucleusClientImpl nucleus, PartitionGetAttributePermsResponseHandler responseHandler) {
        super(nucleus, CommandType.PARTITION_GET_ATTRIBUTEPERMS);
        this.completionHandler = responseHandler;

        requestBuilder = new PartitionServiceProto.PartitionGetAttributePermsRequest();}

    @Override
    protected void handleResponse() throws IOException {
        PartitionServiceProto.PartitionGetAttributePermsResponse partitionGetAttrPermsResponse = PartitionServiceProto.PartitionGetAttributePermsResponse
                .parseFrom(serverResponse.getDataBuffer());

        // An error message in the reply marks the command failed and leaves attributePermissions
        // as it was.
        if (!partitionGetAttrPermsResponse.errorMsg.isEmpty()) {
            this.errorMessage = partitionGetAttrPermsResponse.errorMsg;
            this.operationStatus = OperationStatus.COMMAND_FAILED;

        } else {
            List<AttributePermInfoProto.AttributePermInfo> actorAttrsList = new ArrayList<AttributePermInfoProto.AttributePermInfo>(Arrays.asList(partitionGetAttrPermsResponse.attributePermInfos));

            attributePermissions = new ArrayList<AttributePermission>();
            for (AttributePermInfoProto.AttributePermInfo attributePermInfo : actorAttrsList) {
                // Each entry keeps its attribute name, and the Utility helper turns its
                // permissions and sodPermissions arrays into lists. An empty reply array gives an
                // empty result list rather than null.
                attributePermissions.add(new AttributePermissionImpl(attributePermInfo.attribute, Utility.convertArrayToList(attributePermInfo
                        .permissions), Utility.convertArrayToList(attributePermInfo.sodPermissions)));
            }
        }
    }

    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
        // Callbacks are skipped when no handler was given or the client is destroyed.
        if (this.completionHandler != null && !this.nucleus.isDestroyed()) {
            if (operStatus != OperationStatus.SUCCESS) {
                this.completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
            } else {
                this.completionHandler.onSuccess(attributePermissions);
            }
        }
    }
}
