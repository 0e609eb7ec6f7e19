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
     * Unlike the delete, read and reset calls, this takes no apiKey or apiToken arguments.
     */
    void createPartition(String partitionName, String appName, String companyName, String supportEmail,
                         String googleUrl, String appleUrl, PartitionCreateResponseHandler handler);

    /**
     * Source and target partitions are named separately. The partition key and token come first.
     */
    void clonePartition(String partitionApiKey, String partitionApiToken,
                        String sourcePartitionName, String targetPartitionName,
                        String supportEmail, String organizationName, boolean deployStock,
                        PartitionCloneResponseHandler handler);

    /**
     * Identifies the partition by name only. deletePartition below also requires the partition
     * token.
     */
    void deletePartitionByName(String apiKey, String apiToken, String partName, GeneralResponseHandler handler);

    void deletePartition(String apiKey, String apiToken, String partName, String partToken,
                         GeneralResponseHandler handler);

    void getActorAttributes(PartitionGetAttributePermsResponseHandler handler);

    /**
     * offset and limit are long here, while scanDevices takes int paging values.
     */
    void getActorsByAttribute(String attrType, ActorType actorType, String attrName, long offset, long limit,
                              PartitionGetActorsByAttributeResponseHandler handler);

    void getConfig(PartitionGetConfigResponseHandler handler);

    void lookupPartitionsByName(String apiKey, String apiToken, String pattern,
                                PartitionLookupByNameResponseHandler handler);

    void lookupPartitionsByUser(String apiKey, String apiToken, String pattern,
                                PartitionLookupByUserResponseHandler handler);

    /**
     * Takes the same pair of values that PingBody exposes: raw protobuf bytes and a message
     * string.
     */
    void ping(byte[] protoBuffer, String protoMessage, PartitionPingResponseHandler handler);

    void readPartition(String apiKey, String apiToken, String partName, String partToken,
                       PartitionReadResponseHandler handler);

    void resetPartition(String apiKey, String apiToken, String partName, String partToken,
                        GeneralResponseHandler handler);

    void seedPartition(String apiKey, String apiToken, String seedPartName,
                       String seedType, String newPartName, GeneralResponseHandler handler);

    void sendEmail(List<String> toNames, String subject, String message, String name,
                   PartitionSendEmailResponseHandler handler);

    /**
     * timeout is a boxed Long, so null can be passed.
     */
    void makeInvitation(String name, List<String> emails, List<String> channels, String subject,
                        Long timeout, PartitionMakeInvitationResponseHandler handler);

    void validateInvitation(String apiKey, String apiToken, String code, String channel,
                            PartitionValidateInvitationResponseHandler handler);

    /**
     * The trailing token comes after organizationName, not right after partName as partToken does
     * elsewhere. All these Strings compile in any order, so check argument positions.
     */
    void updatePartition(String apiKey, String apiToken, String partName,
                         String supportEmail, String version, String organizationName, String token, GeneralResponseHandler handler);

    /**
     * Paging is offset first, then size.
     */
    void scanDevices(int offset, int size, PartitionScanDevicesResponseHandler handler);

    void fetchImages(List<String> images, PartitionFetchImageResponseHandler handler);

    /**
     * Takes partitionName explicitly, unlike sendEmail and makeInvitation. sendAt and expires are
     * long values.
     */
    void sendPushMessage(String partitionName, List<String> channels, String category, String body, long sendAt, long expires,
                         String alert, GeneralResponseHandler handler);
}
