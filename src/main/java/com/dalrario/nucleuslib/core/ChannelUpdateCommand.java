/*
 * Builds a channel update request out of one changeset per changed field, then reads the server's
 * reply and reports the outcome to an optional handler. The constructor fills the inherited
 * request builder with the channel reference and the changeset array. handleResponse parses the
 * response buffer and turns a non-empty error message into a failed status. executeCompletionBlock
 * then passes that status to the handler's success or failure callback.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.GeoCircle;
import com.dalrario.nucleuslib.datamapped.Place;
import com.dalrario.nucleuslib.responsehandlers.GeneralResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.nucleuslib.utility.Utility;
import com.dalrario.protobuf.nano.ChannelServiceProto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class ChannelUpdateCommand extends AbstractCommand {

    /**
     * May be null, in which case the command finishes without calling anything back.
     */
    private GeneralResponseHandler

            completionHandler;

    ChannelUpdateCommand(NucleusClientImpl nucleus, String channelReference,
                         GeoCircle queryGeometry, long leaseTime, long liveTime, String description,
                         boolean includeSystemMessages, String shortDescription,
                         String longDescription, List<Place> places, long currentDestination,
                         GeneralResponseHandler completionHandler) {
        super(nucleus, CommandType.CHANNEL_UPDATE);
        this.channelReference = channelReference;
        // The inherited builder field is typed generically, so each access below casts it to the
        // channel update request.
        requestBuilder = new ChannelServiceProto.ChannelUpdateRequest();
        ((ChannelServiceProto.ChannelUpdateRequest) requestBuilder).channelRef = channelReference;
        ArrayList<ChannelServiceProto.ChannelUpdateChangeset> updates = new ArrayList<>();
        ChannelServiceProto.ChannelUpdateChangeset requestChangeSet = new ChannelServiceProto.ChannelUpdateChangeset();
        // The system-messages changeset is added without a condition, so the request always
        // carries at least one changeset even when every other argument is null, empty or
        // negative.
        requestChangeSet.setSystemMessages(includeSystemMessages);
        updates.add(requestChangeSet);
        // A negative current destination means "leave unchanged", as for the lease and live times.
        if (currentDestination >= 0) {
            requestChangeSet = new ChannelServiceProto.ChannelUpdateChangeset();
            requestChangeSet.setCurrentDestination(currentDestination);
            updates.add(requestChangeSet);
        }
        // The circle becomes three separate changesets (latitude, longitude, radius) rather than
        // one, each on a fresh object so no field carries over between entries.
        if (queryGeometry != null) {
            requestChangeSet = new ChannelServiceProto.ChannelUpdateChangeset();
            requestChangeSet.setLat(queryGeometry.getNuLatitude());
            updates.add(requestChangeSet);
            requestChangeSet = new ChannelServiceProto.ChannelUpdateChangeset();
            requestChangeSet.setLng(queryGeometry.getNuLongitude());
            updates.add(requestChangeSet);
            requestChangeSet = new ChannelServiceProto.ChannelUpdateChangeset();
            requestChangeSet.setRadius(queryGeometry.getRadius());
            updates.add(requestChangeSet);
        }
        // Zero passes this check and is sent as a real value; only negative values are left out.
        if (leaseTime >= 0) {
            requestChangeSet = new ChannelServiceProto.ChannelUpdateChangeset();
            requestChangeSet.setLeaseTime(leaseTime);
            updates.add(requestChangeSet);
        }
        if (liveTime >= 0) {
            requestChangeSet = new ChannelServiceProto.ChannelUpdateChangeset();
            requestChangeSet.setLifeTime(liveTime);
            updates.add(requestChangeSet);
        }
        // Null and empty strings are both skipped, so this command cannot set a label, short or
        // long description to the empty string.
        if (null != description && !description.isEmpty()) {
            requestChangeSet = new ChannelServiceProto.ChannelUpdateChangeset();
            requestChangeSet.setChannelLabel(description);
            updates.add(requestChangeSet);
        }
        if (null != shortDescription && !shortDescription.isEmpty()) {
            requestChangeSet = new ChannelServiceProto.ChannelUpdateChangeset();
            requestChangeSet.setShortDesc(shortDescription);
            updates.add(requestChangeSet);
        }
        if (null != longDescription && !longDescription.isEmpty()) {
            requestChangeSet = new ChannelServiceProto.ChannelUpdateChangeset();
            requestChangeSet.setLongDesc(longDescription);
            updates.add(requestChangeSet);
        }
        if (null != places) {
            // Each place gets its own changeset, in list order; for example, a circle, a lease
            // time of 60 and two places give 1 + 3 + 1 + 2 = 7 changesets.
            for (Place place : places) {
                requestChangeSet = new ChannelServiceProto.ChannelUpdateChangeset();
                requestChangeSet.setPlaces(place.toProtoBuffer());
                updates.add(requestChangeSet);
            }
        }
        ((ChannelServiceProto.ChannelUpdateRequest) requestBuilder).channelUpdates = Utility
                .convertListToArray(ChannelServiceProto.ChannelUpdateChangeset.class, updates);

        this.completionHandler = completionHandler;
    }

    @Override
    protected void handleResponse() throws IOException {
        ChannelServiceProto.ChannelUpdateResponse response = ChannelServiceProto.ChannelUpdateResponse
                .parseFrom(serverResponse.getDataBuffer());
        // An empty error message leaves the operation status as the base command set it; any text
        // marks the command as failed and keeps that text for the callback.
        if (!response.errorMsg.isEmpty()) {
            operationStatus = OperationStatus.COMMAND_FAILED;
            errorMessage = response.errorMsg;
        }

    }

    @Override
    protected void executeCompletionBlock(OperationStatus status, int HTTPstatus, String errorMessage) {
        // No callback runs once the client is destroyed, even if a handler was given.
        if (completionHandler != null && !nucleus.isDestroyed()) {
            if (status != OperationStatus.SUCCESS) {
                // The retryable flag comes from the base command and is passed through unchanged.
                completionHandler.onFailure(status, HTTPstatus, errorMessage, retryable);
            } else {
                completionHandler.onSuccess();
            }
        }
    }
}
