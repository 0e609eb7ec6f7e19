package com.dalrario.nucleuslib;

import com.dalrario.nucleuslib.responsehandlers.GeneralResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.PartitionCloneResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.PartitionCreateResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.PartitionFetchImageResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.PartitionGetActorsByAttributeResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.PartitionGetAttributePermsResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.PartitionGetConfigResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.PartitionLookupByNameResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.PartitionLookupByUserResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.PartitionMakeInvitationResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.PartitionPingResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.PartitionReadResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.PartitionScanDevicesResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.PartitionSendEmailResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.PartitionValidateInvitationResponseHandler;
import com.dalrario.nucleuslib.types.ActorType;

import java.util.List;

/**
 * Abstraction for partition service.
 */
public interface PartitionService {

    /**
     * apiAccountID and apiAccountToken are the account credentials; the new partition is named
     * partName, with appName, companyName and supportEmail. A null argument is not sent, and the
     * request always asks for deploy. Unlike the delete, read and reset calls, this takes no
     * partition apiKey or apiToken.
     */
    void createPartition(String apiAccountID, String apiAccountToken, String partName, String appName,
                         String companyName, String supportEmail, PartitionCreateResponseHandler handler);

    /**
     * Clones partition fromPartName into toPartName. The account credentials, apiAccountID and
     * apiAccountToken, come first; companyName and supportEmail are sent with the request. A null
     * String is not sent. deploy is sent as given.
     */
    void clonePartition(String apiAccountID, String apiAccountToken,
                        String fromPartName, String toPartName,
                        String companyName, String supportEmail, boolean deploy,
                        PartitionCloneResponseHandler handler);

    /**
     * Identifies the partition by partitionName only, with the account credentials apiAccountID and
     * apiAccountToken. deletePartition below identifies it by its apiKey and apiToken instead.
     */
    void deletePartitionByName(String apiAccountID, String apiAccountToken, String partitionName, GeneralResponseHandler handler);

    void deletePartition(String apiAccountID, String apiAccountToken, String apiKey, String apiToken,
                         GeneralResponseHandler handler);

    void getActorAttributes(PartitionGetAttributePermsResponseHandler handler);

    /**
     * Finds the actors carrying attribute in the partition given by apiKey; the account credentials
     * come from the client. actorType must be non-null, and only ACCOUNT and DEVICE are sent. offset
     * and limit are long here, while scanDevices takes int paging values.
     */
    void getActorsByAttribute(String attribute, ActorType actorType, String apiKey, long offset, long limit,
                              PartitionGetActorsByAttributeResponseHandler handler);

    void getConfig(PartitionGetConfigResponseHandler handler);

    void lookupPartitionsByName(String apiAccountID, String apiAccountToken, String name,
                                PartitionLookupByNameResponseHandler handler);

    void lookupPartitionsByUser(String apiAccountID, String apiAccountToken, String email,
                                PartitionLookupByUserResponseHandler handler);

    /**
     * Takes the same pair of values that PingBody exposes: raw protobuf bytes and a message
     * string.
     */
    void ping(byte[] protoBuffer, String protoMessage, PartitionPingResponseHandler handler);

    void readPartition(String apiAccountID, String apiAccountToken, String apiKey, String apiToken,
                       PartitionReadResponseHandler handler);

    void resetPartition(String apiAccountID, String apiAccountToken, String apiKey, String apiToken,
                        GeneralResponseHandler handler);

    void seedPartition(String apiAccountID, String apiAccountToken, String apiKey,
                       String apiToken, String loadFilepath, GeneralResponseHandler handler);

    void sendEmail(List<String> toList, String from, String subject, String emailBody,
                   PartitionSendEmailResponseHandler handler);

    /**
     * expirationInSeconds is a boxed Long, so null can be passed; it is sent as 0. Null intentions
     * or withAttributes are sent as empty lists, and a null channelReference is not sent.
     */
    void makeInvitation(String recipientEmail, List<String> intentions, List<String> withAttributes, String channelReference,
                        Long expirationInSeconds, PartitionMakeInvitationResponseHandler handler);

    void validateInvitation(String apiAccountID, String apiAccountToken, String recipientEmail, String invitationToken,
                            PartitionValidateInvitationResponseHandler handler);

    /**
     * The account credentials come first, then the partition's apiKey and apiToken, then the new
     * appName, companyName and supportEmail; each of those three is sent as a change only when
     * non-null. All these Strings compile in any order, so check argument positions.
     */
    void updatePartition(String apiAccountID, String apiAccountToken, String apiKey,
                         String apiToken, String appName, String companyName, String supportEmail, GeneralResponseHandler handler);

    /**
     * Paging is offset first, then size.
     */
    void scanDevices(int offset, int size, PartitionScanDevicesResponseHandler handler);

    void fetchImages(List<String> images, PartitionFetchImageResponseHandler handler);

    /**
     * Sends message to deviceIDs or, when that list is null or empty, to every member of the
     * channel channelRef; if the client knows no such channel, IllegalArgumentException is thrown
     * and nothing is sent. Null notificationActions or notificationSound are not sent.
     * notificationBadge and notificationId are long values.
     */
    void sendPushMessage(String message, List<String> deviceIDs, String channelRef, String notificationActions, long notificationBadge, long notificationId,
                         String notificationSound, GeneralResponseHandler handler);
}
