/*
 * Builds a paged partition query for actors that match an attribute, then turns the server's reply
 * into public account and device profile objects for a caller's handler. The constructor fills the
 * inherited requestBuilder with the query and with the client's API account ID and token.
 * handleResponse parses the reply bytes and either records an error or fills the two result lists.
 * executeCompletionBlock then passes those lists, or the failure details, to the handler. The
 * lists are filled only by handleResponse, so a success reported before it runs delivers null
 * lists.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.AccountInfo;
import com.dalrario.nucleuslib.DeviceProfileInfo;
import com.dalrario.nucleuslib.responsehandlers.PartitionGetActorsByAttributeResponseHandler;
import com.dalrario.nucleuslib.types.ActorType;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.AccountServiceProto;
import com.dalrario.protobuf.nano.DeviceProfileInfoProto;
import com.dalrario.protobuf.nano.PartitionServiceProto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class PartitionGetActorsByAttributeCommand extends AbstractCommand {

    private PartitionGetActorsByAttributeResponseHandler completionHandler;
    /**
     * Both lists stay null until a reply without an error message is parsed. After that, each
     * holds one wrapper for each element of the matching reply array, and may be empty.
     */
    private List<AccountInfo> accountInfo;
    private List<DeviceProfileInfo> deviceProfileInfo;

    PartitionGetActorsByAttributeCommand(NucleusClientImpl nucleus, String attribute, ActorType actorType, String apiKey, long offset, long limit,
            PartitionGetActorsByAttributeResponseHandler responseHandler) {
        super(nucleus, CommandType.PARTITION_GET_ACTORS_BY_ATTRIBUTE);
        this.completionHandler = responseHandler;

        requestBuilder = new PartitionServiceProto.PartitionGetActorsbyattributeRequest();
        ((PartitionServiceProto.PartitionGetActorsbyattributeRequest) requestBuilder).apikey = apiKey;
        ((PartitionServiceProto.PartitionGetActorsbyattributeRequest) requestBuilder).limit = limit;
        ((PartitionServiceProto.PartitionGetActorsbyattributeRequest) requestBuilder).offset = offset;
        ((PartitionServiceProto.PartitionGetActorsbyattributeRequest) requestBuilder).apiaccountId = nucleus.getApiAccountID();
        ((PartitionServiceProto.PartitionGetActorsbyattributeRequest) requestBuilder).apiaccountToken = nucleus.getApiAccountToken();
        // A null attribute leaves the request field at the generated message default instead of
        // writing null into it.
        if (attribute != null) {
            ((PartitionServiceProto.PartitionGetActorsbyattributeRequest) requestBuilder).attribute = attribute;
        }

        // Only ACCOUNT and DEVICE are written; any other ActorType leaves the request's actorType
        // at its default value.
        if (actorType.equals(ActorType.ACCOUNT) || actorType.equals(ActorType.DEVICE)) {
            ((PartitionServiceProto.PartitionGetActorsbyattributeRequest) requestBuilder).actorType = actorType.getValue();

        }
    }

    @Override
    protected void handleResponse() throws IOException {
        PartitionServiceProto.PartitionGetActorsbyattributeResponse partitionGetActorsByAttributeResponse = PartitionServiceProto.PartitionGetActorsbyattributeResponse
                .parseFrom(serverResponse.getDataBuffer());

        // A non-empty errorMsg alone marks the command failed, and the result lists are then left
        // as they were.
        if (!partitionGetActorsByAttributeResponse.errorMsg.isEmpty()) {
            this.errorMessage = partitionGetActorsByAttributeResponse.errorMsg;
            this.operationStatus = OperationStatus.COMMAND_FAILED;

        } else {
            // The arrays are copied into lists before wrapping. For example, a reply with two
            // accounts and no devices gives an accountInfo of size 2 and an empty
            // deviceProfileInfo, not null.
            List<AccountServiceProto.AccountInfo> accountInfosList = new ArrayList<>(Arrays.asList(partitionGetActorsByAttributeResponse.accountInfos));
            List<DeviceProfileInfoProto.DeviceProfileInfo> deviceProfileInfosList = new ArrayList<>(Arrays.asList(
                    partitionGetActorsByAttributeResponse.deviceProfileInfos));

            accountInfo = new ArrayList<>();
            for (final AccountServiceProto.AccountInfo anAccountInfosList : accountInfosList) {
                accountInfo.add(new AccountInfoImpl(anAccountInfosList));
            }

            deviceProfileInfo = new ArrayList<>();
            for (final DeviceProfileInfoProto.DeviceProfileInfo aDeviceProfileInfosList : deviceProfileInfosList) {
                deviceProfileInfo.add(new DeviceProfileInfoImpl(aDeviceProfileInfosList));
            }
        }
    }

    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
        // No callback runs when no handler was given or the client has been destroyed. Failures
        // also pass on the retryable flag inherited from the base class.
        if (this.completionHandler != null && !this.nucleus.isDestroyed()) {
            if (operStatus != OperationStatus.SUCCESS) {
                this.completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
            } else {
                this.completionHandler.onSuccess(accountInfo, deviceProfileInfo);
            }
        }
    }
}
