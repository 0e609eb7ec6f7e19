/*
 * Publishes a MIME message to a channel and shows it to the user at once as an in-flight message.
 * The constructor checks its input and takes the channel's next pending event id. It then builds
 * the request, caches a local copy whose offset is that event id, and fires onMessageChange for
 * it. handleResponse records the server-assigned offset and event id, or the error. On a clean 200
 * reply, postExecute reloads the cached copy by eventId, clears the pending marker, sets the real
 * offset and adds the message to the local channel. executeCompletionBlock then reports the offset
 * and event id, or the failure.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.NucleusException;
import com.dalrario.nucleuslib.datamapped.ChannelMessage;
import com.dalrario.nucleuslib.datamapped.Datapoint;
import com.dalrario.nucleuslib.datamapped.MimeMessage;
import com.dalrario.nucleuslib.responsehandlers.ChannelPublishMessageResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.nucleuslib.types.TopicType;
import com.dalrario.protobuf.nano.ChannelServiceProto.ChannelPublishRequest;
import com.dalrario.protobuf.nano.ChannelServiceProto.ChannelPublishResponse;
import com.dalrario.protobuf.nano.TopicRecordProto.TopicRecord;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.logging.Logger;

import static com.dalrario.nucleuslib.types.OperationStatus.COMMAND_FAILED;
import static com.dalrario.nucleuslib.types.OperationStatus.SUCCESS;

class ChannelPublishMessageCommand extends AbstractCommand {
    private static final String LOG_TAG = ChannelPublishMessageCommand.class.getName();
    private static final Logger LOGGER = Logger.getLogger(LOG_TAG);
    private ChannelPublishMessageResponseHandler completionHandler;
    /**
     * The server-assigned offset, set only by a successful reply and otherwise left at 0.
     */
    private long offset;
    /**
     * Starts as the channel's pending event id and is overwritten with the server's event id when
     * the reply succeeds.
     */
    private long eventId;

    /**
     * Publish a message
     *
     * @param nucleus the Nucleus instance
     * @param channelReference a channel reference
     * @param delegateID the delegate ID
     * @param message the message to publish
     * @param responseHandler the response handler
     */
    ChannelPublishMessageCommand(final NucleusClientImpl nucleus, final String channelReference, final String delegateID,
                                 final MimeMessage message, final ChannelPublishMessageResponseHandler responseHandler) {
        super(nucleus, CommandType.CHANNEL_PUBLISH);
        String errorStr;

        // A null message is rejected before the channel, the cache or any listener is touched.
        if (message == null) {
            errorStr = "Protobuf message name can not be null";
            LOGGER.severe(errorStr);
            throw new IllegalArgumentException(errorStr);
        }

        // look up the channel the message is published to
        final ChannelImpl channel = (ChannelImpl) nucleus.getChannel(channelReference);
        // An unknown channel reference throws before anything is cached or marked pending, so no
        // in-flight copy is left behind.
        if (channel == null) {
            errorStr = "Failed to look up channel. channelReference=" + channelReference;
            LOGGER.severe(errorStr);
            throw new IllegalStateException(errorStr);
        }

        completionHandler = responseHandler;
        this.channelReference = channelReference;
        // This one id is used as the request's eventId, the in-flight message's event id, its
        // temporary offset and its cache key.
        eventId = channel.getNextPendingEventID();

        requestBuilder = new ChannelPublishRequest();

        ((ChannelPublishRequest) requestBuilder).channelRef = channelReference;
        ((ChannelPublishRequest) requestBuilder).eventId = eventId;
        ((ChannelPublishRequest) requestBuilder).delegateId = delegateID == null ? nucleus.getClientDevice().getDeviceID() : delegateID;

        // The datapoint may be null; the request then goes without one and the in-flight message
        // has a null location.
        final Datapoint datapoint = nucleus.getClientDevice().getCurrentDatapoint();
        ((ChannelPublishRequest) requestBuilder).setMimeMessage(message.toProtoBuffer());
        if (datapoint != null) {
            ((ChannelPublishRequest) requestBuilder).datapoint = datapoint.toProtoBuffer();
        }

        /*
         * Create an in-flight message to post to the local channel, so that it can be seen
         * as soon as the message is published. Also cache the message.
         *
         * Until the response is received, the pending event id is used as the message offset.
         */
        final ChannelMessage channelMessage
                = new ChannelMessage(
                channelReference,
                nucleus.getClientDevice().getDeviceID(),
                nucleus.getClientDevice().getDeviceID(),
                System.currentTimeMillis() / 1000,
                datapoint == null ? null : datapoint.getLocation(),
                message);
        channelMessage.setEventId(eventId);
        // Until the server replies, the offset is the pending event id. For example, with pending
        // id 7 the copy is cached under 7 with offset 7, and a reply with offset 1042 later
        // replaces that offset in postExecute.
        channelMessage.setMessageOffset(eventId);

        final TopicRecord topicRecord = new TopicRecord();
        topicRecord.offset = eventId;
        // The cast keeps only the low 32 bits of the long event id.
        topicRecord.eventId = (int) eventId;
        topicRecord.setChannelMessage(channelMessage.toProtoBuffer());
        // keep track of the pending event id for the current channel
        channel.setPendingMessage(eventId);

        final NucleusCache nucleusCache = nucleus.getCache();
        // A cache failure is logged and reported through fireHandleException but does not stop the
        // constructor, so listeners are still told about the in-flight message.
        try {
            nucleusCache.cacheMessage(channel, TopicType.EChannelMessage.getTopic(), eventId, topicRecord);
            LOGGER.info("Caching inflight message - " + channelMessage);
        } catch (final IOException e) {
            LOGGER.severe("FAILED to cache message while publishing - " + e.getLocalizedMessage());
            nucleus.fireHandleException(e);
        }

        /*
         * Since it will take some time to send this message to the server, notify listeners
         * about the in-flight message right away.
         */
        LOGGER.info("Firing onMessageChange() for inflight message - " + channelMessage);
        // Listeners are notified from the constructor, before the command has executed at all.
        nucleus.fireOnMessageChange(channelMessage);
    }

    @Override
    protected void handleResponse() throws IOException {
        final ChannelPublishResponse channelPublishResponse
                = ChannelPublishResponse.parseFrom(serverResponse.getDataBuffer());
        // On error, offset stays 0 and eventId keeps the pending value, which is what the failure
        // path of executeCompletionBlock sees.
        if (!channelPublishResponse.errorMsg.isEmpty()) {
            errorMessage = channelPublishResponse.errorMsg;
            operationStatus = COMMAND_FAILED;
        } else {
            offset = channelPublishResponse.offset;
            eventId = channelPublishResponse.eventId;
            LOGGER.info("channelReference=" + channelReference + ", offset =" + offset + ", eventID=" + eventId);
        }
    }

    @Override
    protected boolean postExecute() {
        // Both checks must pass; an error reply sets errorMessage in handleResponse, so this block
        // is skipped and the pending marker and cached copy are left untouched.
        if (statusCode == 200 && errorMessage == null) {
            // the send was successful.  do the following:
            //
            // 1) set the real offset returned by the server on the message that was
            // cached locally prior to sending.
            // 2) add the message to the local channel object
            //
            String errorStr;

            final ChannelImpl channel = (ChannelImpl) nucleus.getChannel(channelReference);
            // This is the only path that returns false; it happens when the channel was dropped
            // locally while the request was in flight.
            if (channel == null) {
                errorStr = "GOT NULL channel back. channelReference=" + channelReference;
                LOGGER.severe(errorStr);
                return false;
            }

            final NucleusCache nucleusCache = nucleus.getCache();

            try {
                // The lookup key is eventId as handleResponse left it, which is the server's event
                // id.
                final TopicRecord topicRecord
                        = (TopicRecord) nucleusCache.getMessage(
                        channelReference,
                        TopicType.EChannelMessage.getTopic(),
                        eventId);
                if (topicRecord == null) { // a poll has already stored the server's copy
                    channel.removePendingMessage(eventId);
                    return true;
                }
                // The message is rebuilt from the cached record, so it carries the content, sender
                // and datapoint stored by the constructor.
                final ChannelMessage message = new ChannelMessage(channelReference, topicRecord);
                // The pending marker is cleared before the real offset is set and the message is
                // added to the channel.
                channel.removePendingMessage(eventId);
                message.setMessageOffset(offset);
                try {
                    LOGGER.info("Adding message to channel - " + message);
                    channel.addMessage(message);
                } catch (final IOException e) {
                    e.printStackTrace();
                    errorStr = "Failed to add message. channelRef=" + channelReference + ", message=" + message;
                    LOGGER.severe(errorStr);
                    nucleus.fireHandleException(new NucleusException(errorStr, e));
                }
            } catch (IOException | InstantiationException | InvocationTargetException | IllegalAccessException
                    | NoSuchMethodException | ClassNotFoundException e) {
                // Cache read failures, including the reflection errors getMessage can throw, are
                // reported and do not change the return value.
                LOGGER.severe("Failed to get in-flight message from cache - " + e.getLocalizedMessage());
                e.printStackTrace();
                nucleus.fireHandleException(e);
            }
        }

        return true;
    }

    @Override
    protected void executeCompletionBlock(final OperationStatus operStatus, final int returnCode, final String errorMsg) {
        // Nothing is called back when there is no handler or the client is destroyed; on success
        // the handler gets the server's offset and event id.
        if (completionHandler != null && !nucleus.isDestroyed()) {
            if (operStatus != SUCCESS) {
                completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
            } else {
                completionHandler.onSuccess(offset, eventId);
            }
        }
    }
}
