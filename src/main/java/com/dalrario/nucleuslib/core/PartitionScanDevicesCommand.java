/*
 * Requests one page of device profiles from the partition, selected by offset and limit. The
 * constructor fills the scan request. handleResponse parses the reply and either records the
 * server's error or wraps every returned proto profile in a DeviceProfileInfoImpl.
 * executeCompletionBlock hands the collected list, or the failure, to the handler.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.DeviceProfileInfo;
import com.dalrario.nucleuslib.responsehandlers.PartitionScanDevicesResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.DeviceProfileInfoProto;
import com.dalrario.protobuf.nano.PartitionServiceProto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class PartitionScanDevicesCommand extends AbstractCommand {

    private PartitionScanDevicesResponseHandler completionHandler;
    /**
     * Filled only by a successful handleResponse. On failure it stays empty, and a successful
     * reply with no devices gives onSuccess an empty list rather than null.
     */
    private List<DeviceProfileInfo> profileInfos = new ArrayList<DeviceProfileInfo>();

    /**
     * Scan devices request constructor
     */
    PartitionScanDevicesCommand(NucleusClientImpl nucleus,
                                long offset,
                                long limit,
                                PartitionScanDevicesResponseHandler responseHandler) {

        super(nucleus, CommandType.PARTITION_SCAN_DEVICES);
        completionHandler = responseHandler;
        requestBuilder = new PartitionServiceProto.PartitionScandevicesRequest();
        ((PartitionServiceProto.PartitionScandevicesRequest) requestBuilder).offset = offset;
        ((PartitionServiceProto.PartitionScandevicesRequest) requestBuilder).limit = limit;
    }

    @Override
    protected void handleResponse() throws IOException {

        PartitionServiceProto.PartitionScandevicesResponse response = PartitionServiceProto.PartitionScandevicesResponse.parseFrom(serverResponse.getDataBuffer());

        if (!response.errorMsg.isEmpty()) {
            errorMessage = response.errorMsg;
            operationStatus = OperationStatus.COMMAND_FAILED;
        } else {
            // success

            List<DeviceProfileInfoProto.DeviceProfileInfo> infoList = new ArrayList<DeviceProfileInfoProto.DeviceProfileInfo>(Arrays.asList(response.deviceProfileInfos));
            // Each proto entry becomes one DeviceProfileInfoImpl, in reply order; a reply with two
            // profiles, for example, yields a list of size two.
            for (DeviceProfileInfoProto.DeviceProfileInfo info : infoList) {
                profileInfos.add(new DeviceProfileInfoImpl(info));
            }
        }
    }


    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {

        // With no handler, or once the client is destroyed, the result is dropped silently, and so
        // is a failure.
        if (completionHandler == null || nucleus.isDestroyed()) {
            // there's nothing we should do
            return;
        }
        if (operStatus != OperationStatus.SUCCESS) {
            completionHandler.onFailure(operStatus, returnCode, errorMsg, this.retryable);
            return;
        } else {
            completionHandler.onSuccess(profileInfos);
        }
    }
}
