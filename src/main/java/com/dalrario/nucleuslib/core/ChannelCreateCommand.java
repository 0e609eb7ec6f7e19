/*
 * Sends a channel-create request assembled from the caller's options and keeps the returned
 * channel info to build or update the local channel object. The constructor copies only non-null
 * optional values, so the other fields keep their proto defaults. handleResponse stores
 * channelInfoProto and its member list, and postExecute hands both to the channel found or created
 * under the returned reference. executeCompletionBlock gives that reference to the handler on
 * success, so channelInfoProto is the state these three steps share.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.GeoCircle;
import com.dalrario.nucleuslib.NucleusException;
import com.dalrario.nucleuslib.datamapped.Place;
import com.dalrario.nucleuslib.responsehandlers.BaseResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.ChannelCreateResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.ChannelServiceProto;
import com.dalrario.protobuf.nano.MemberInfoProto;
import com.dalrario.protobuf.nano.PlaceProto;

import java.io.IOException;
import java.util.List;
import java.util.logging.Logger;

class ChannelCreateCommand extends AbstractCommand {

    private static String LOG_TAG = ChannelCreateCommand.class.getName();
    private static final Logger LOGGER = Logger.getLogger(LOG_TAG);

    /**
     * Typed as BaseResponseHandler, but set here only from the constructor's
     * ChannelCreateResponseHandler. That is what lets the cast in executeCompletionBlock hold.
     */
    protected BaseResponseHandler completionHandler;

    private ChannelServiceProto.ChannelInfo channelInfoProto;
    private MemberInfoProto.MemberInfo[] membersInfosProto;


    ChannelCreateCommand(NucleusClientImpl nucleus, GeoCircle circle, long leaseTime, long lifeTime,
                         String name, String password, String label, boolean systemMessages, String channelType,
                         List<Place> places, String shortDesc, String longDesc,
                         ChannelCreateResponseHandler responseHandler)
    {
        super(nucleus, CommandType.CHANNEL_CREATE);

        this.completionHandler = responseHandler;

        // Unlike the other channel commands, this one tolerates a null datapoint and then leaves
        // the request's datapoint unset.
        DatapointImpl datapoint = (DatapointImpl)nucleus.getClientDevice().getCurrentDatapoint();

        ChannelServiceProto.ChannelCreateRequest protoObj = new ChannelServiceProto.ChannelCreateRequest();
        this.requestBuilder = protoObj;

        protoObj.systemMessages = systemMessages;
        protoObj.channelType = channelType;
        protoObj.leaseTime = leaseTime;
        protoObj.lifeTime = lifeTime;

        // Captures a datapoint for the channel create
        if (datapoint != null)
            protoObj.datapoint = datapoint.toProtoBuffer();

        // A null circle sends no location, so lat, lng and radius keep their defaults.
        if (circle != null) {
            protoObj.lat = circle.getNuLatitude();
            protoObj.lng = circle.getNuLongitude();
            protoObj.radius = circle.getRadius();
        }

        if (null != name)
            protoObj.name = name;

        if (null != password)
            protoObj.password = password;

        if (null != label)
            protoObj.channelLabel = label;

        // Places are converted one by one in list order. An empty list yields an empty array,
        // while a null list leaves the field untouched.
        if (null != places) {
            PlaceProto.Place[] newArray = new PlaceProto.Place[places.size()];
            for (int i=0; i<places.size(); i++) {
                newArray[i] = places.get(i).toProtoBuffer();
            }
            protoObj.places = newArray;
        }

        if (null != shortDesc)
            protoObj.shortDesc = shortDesc;

        if (null != longDesc)
            protoObj.longDesc = longDesc;

    }

    @Override protected void handleResponse() throws IOException {

        ChannelServiceProto.ChannelCreateResponse channelCreateResponse =
                ChannelServiceProto.ChannelCreateResponse.parseFrom(serverResponse.getDataBuffer());
        if (!channelCreateResponse.errorMsg.isEmpty()) {
            this.errorMessage = channelCreateResponse.errorMsg;
            this.operationStatus = OperationStatus.COMMAND_FAILED;
        }
        else {
            channelInfoProto = channelCreateResponse.channelInfo;
            // A reply with no channel info leaves both fields null, which postExecute then treats
            // as an error.
            membersInfosProto = channelInfoProto != null ? channelInfoProto.memberInfos : null;
        }
    }


    // Set up the local channel from the returned channel info
    @Override protected boolean postExecute() {

        // A null here is logged and raised through fireHandleException, and the hook returns false
        // without touching any local channel.
        if (channelInfoProto == null) {
            String msg = "Got back null ChannelInfo back from server. channelRef=" + this.channelReference;
            LOGGER.severe(msg);
            nucleus.fireHandleException(new NucleusException(msg));
            return false;
        }

        // The server-returned reference selects the local channel. A null result is logged, fired
        // as a NucleusException and ends the hook with false.
        ChannelImpl channel = nucleus.lookupOrNewChannel(channelInfoProto.channelRef);
        if (channel == null) {
            String msg = "Failed to lookup or new channel : " + channelInfoProto.channelRef;
            LOGGER.severe(msg);
            nucleus.fireHandleException(new NucleusException(msg));
            return false;
        }


        // A false result from processChannel is returned as is. An IOException or NucleusException
        // is printed, logged and fired, but the method still returns true.
        try {
            if (!(channel).processChannel(channelInfoProto, membersInfosProto, null))
                return false;
        }
        catch (IOException | NucleusException e)
        {
            e.printStackTrace();
            String msg = "Failed to process channel info. channelRef=" + channelInfoProto.channelRef;
            LOGGER.severe(msg);
            nucleus.fireHandleException(new NucleusException(msg, e));
        }

        return true;
    }


    @Override protected void executeCompletionBlock( OperationStatus operStatus, int returnCode, String errorMsg) {
        if (completionHandler == null || nucleus.isDestroyed())
            return;

        // On SUCCESS the handler gets the reference from the stored channelInfoProto, so this
        // branch relies on handleResponse having kept a non-null channel info.
        if (operStatus != OperationStatus.SUCCESS) {
            completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
        }
        else {
            ((ChannelCreateResponseHandler)completionHandler).onSuccess(channelInfoProto.channelRef);
        }
    }
}
