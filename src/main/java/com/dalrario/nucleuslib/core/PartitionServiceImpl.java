/*
 * Implements the partition service as a thin dispatcher over the client. Every public method
 * builds one command object from its arguments and the shared NucleusClientImpl, then passes it to
 * the client's send manager. Nothing is returned, so results reach the caller only through the
 * handler argument. The class holds no state beyond the client reference, so calls are independent
 * and each one creates a fresh command. All service methods hand over with sendImmediately except
 * scanDevices and fetchImages, which call queue instead.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.PartitionService;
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
 * Package-private, so code outside this package sees only the PartitionService interface.
 */
class PartitionServiceImpl implements PartitionService {

    /**
     * The shared client, passed to every command and used to reach its send manager; it is
     * assigned once in the constructor and never changed here.
     */
    private NucleusClientImpl nucleus;

    /**
     * Create the partition service. Only created only via a {@link NucleusClientImpl} object.
     *
     * @param nucleus
     */
    PartitionServiceImpl(NucleusClientImpl nucleus) {
        // Stored without a null check, so a null client surfaces only when a service method runs.
        this.nucleus = nucleus;
    }

    /**
     * Passes the account credentials, the partition, app and company names and the support email
     * to a create command unchanged and in that order.
     */
    @Override
    public void createPartition(String apiAccountID,
                                String apiAccountToken,
                                String partName,
                                String appName,
                                String companyName,
                                String supportEmail,
                                PartitionCreateResponseHandler responseHandler) {
        PartitionCreateCommand command = new PartitionCreateCommand(nucleus,
                apiAccountID,
                apiAccountToken,
                partName,
                appName,
                companyName,
                supportEmail,
                responseHandler);
        // Handed straight to the send manager with sendImmediately, as in most methods here,
        // rather than with queue.
        nucleus.getSendManager().sendImmediately(command);
    }

    /**
     * Unlike createPartition, this takes a source and a target partition name plus a deploy flag,
     * and reports to a clone-specific handler.
     */
    @Override
    public void clonePartition(String apiAccountID,
                                String apiAccountToken,
                                String fromPartName,
                                String toPartName,
                                String companyName,
                                String supportEmail,
                                boolean deploy,
                                PartitionCloneResponseHandler responseHandler) {
        // The command is built from the account credentials, both partition names, the contact
        // details and the deploy flag.
        PartitionCloneCommand command = new PartitionCloneCommand(nucleus,
                apiAccountID,
                apiAccountToken,
                fromPartName,
                toPartName,
                companyName,
                supportEmail,
                deploy,
                responseHandler);
        nucleus.getSendManager().sendImmediately(command);
    }

    /**
     * Identifies the partition by its name plus the account credentials, while deletePartition
     * below takes an apiKey and apiToken instead; both report through a GeneralResponseHandler.
     */
    @Override
    public void deletePartitionByName(String apiAccountID,
                              String apiAccountToken,
                              String partitionName,
                              GeneralResponseHandler responseHandler) {
        PartitionDeleteByNameCommand command = new PartitionDeleteByNameCommand(nucleus, apiAccountID,
                apiAccountToken, partitionName,
                responseHandler);
        nucleus.getSendManager().sendImmediately(command);
    }

    @Override
    public void deletePartition(String apiAccountID,
                                String apiAccountToken,
                                String apiKey,
                                String apiToken,
                                GeneralResponseHandler responseHandler) {
        // All four credential strings are passed on unchanged.
        PartitionDeleteCommand command = new PartitionDeleteCommand(nucleus, apiAccountID,
                apiAccountToken, apiKey, apiToken,
                responseHandler);
        nucleus.getSendManager().sendImmediately(command);
    }

    /**
     * Needs only a handler, and the command it builds is PartitionGetAttributePermsCommand.
     */
    @Override
    public void getActorAttributes(PartitionGetAttributePermsResponseHandler responseHandler) {
        PartitionGetAttributePermsCommand command = new PartitionGetAttributePermsCommand(nucleus,
                responseHandler);
        nucleus.getSendManager().sendImmediately(command);
    }

    /**
     * offset and limit arrive as long here, unlike scanDevices, which takes int and widens it when
     * building its command.
     */
    @Override
    public void getActorsByAttribute(String attribute,
                                     ActorType actorType,
                                     String apiKey,
                                     long offset,
                                     long limit,
                                     PartitionGetActorsByAttributeResponseHandler responseHandler) {
        PartitionGetActorsByAttributeCommand command = new PartitionGetActorsByAttributeCommand(nucleus,
                attribute,
                actorType,
                apiKey,
                offset,
                limit,
                responseHandler);
        nucleus.getSendManager().sendImmediately(command);
    }

    /**
     * Like getActorAttributes, it needs no input besides the handler.
     */
    @Override
    public void getConfig(PartitionGetConfigResponseHandler responseHandler) {
        PartitionGetConfigCommand partitionGetConfigCommand = new PartitionGetConfigCommand(nucleus,
                responseHandler);
        nucleus.getSendManager().sendImmediately(partitionGetConfigCommand);
    }

    @Override
    public void lookupPartitionsByName(String apiAccountID,
                                       String apiAccountToken,
                                       String name,
                                       PartitionLookupByNameResponseHandler responseHandler) {

        // Builds a PartitionFindByNameCommand from the account credentials and the name string.
        PartitionFindByNameCommand command = new PartitionFindByNameCommand(nucleus, apiAccountID, apiAccountToken,
                name, responseHandler);
        nucleus.getSendManager().sendImmediately(command);
    }

    /**
     * Same shape as the name lookup, but the account credentials are paired with an email and a
     * PartitionFindByUserCommand is built.
     */
    @Override
    public void lookupPartitionsByUser(String apiAccountID,
                                       String apiAccountToken,
                                       String email,
                                       PartitionLookupByUserResponseHandler responseHandler) {
        PartitionFindByUserCommand command = new PartitionFindByUserCommand(nucleus, apiAccountID,
                apiAccountToken, email, responseHandler);
        nucleus.getSendManager().sendImmediately(command);
    }

    /**
     * payload and messageType go to the command as given, and this method makes no copy of the
     * byte array.
     */
    @Override
    public void ping(byte []payload, String messageType, PartitionPingResponseHandler responseHandler) {
        PartitionPingCommand partitionPingCommand = new PartitionPingCommand(nucleus, payload, messageType,
                responseHandler);
        nucleus.getSendManager().sendImmediately(partitionPingCommand);
    }

    /**
     * Passes both credential pairs to the read command, first the account ID and token, then the
     * API key and token.
     */
    @Override
    public void readPartition(String apiAccountID,
                              String apiAccountToken,
                              String apiKey,
                              String apiToken,
                              PartitionReadResponseHandler responseHandler) {
        PartitionReadCommand partitionReadCommand = new PartitionReadCommand(nucleus, apiAccountID, apiAccountToken, apiKey,
                apiToken, responseHandler);
        nucleus.getSendManager().sendImmediately(partitionReadCommand);
    }

    /**
     * Accepts the same two credential pairs as readPartition, but none of them reach the command.
     */
    @Override
    public void resetPartition(String apiAccountID,
                               String apiAccountToken,
                               String apiKey,
                               String apiToken,
                               GeneralResponseHandler responseHandler) {
        // PartitionResetCommand takes only the client and the handler, and builds a reset request
        // with no fields set.
        PartitionResetCommand partitionResetCommand = new PartitionResetCommand(nucleus, responseHandler);
        nucleus.getSendManager().sendImmediately(partitionResetCommand);
    }

    /**
     * Of its inputs, only loadFilepath and the handler reach PartitionSeedCommand; the four
     * credential strings are not passed on.
     */
    @Override
    public void seedPartition(String apiAccountID,
                              String apiAccountToken,
                              String apiKey,
                              String apiToken,
                              String loadFilepath,
                              GeneralResponseHandler responseHandler) {
        PartitionSeedCommand partitionSeedCommand = new PartitionSeedCommand(nucleus, loadFilepath,
                responseHandler);
        nucleus.getSendManager().sendImmediately(partitionSeedCommand);
    }

    /**
     * The recipients, sender, subject and body are forwarded as given, and any receipt bytes reach
     * the caller through the email handler's onSuccess.
     */
    @Override
    public void sendEmail(List<String> toList,
                              String from,
                              String subject,
                              String emailBody,
                              PartitionSendEmailResponseHandler partitionSendEmailResponseHandler) {
        PartitionSendEmailCommand command = new PartitionSendEmailCommand(nucleus,
                toList,
                from,
                subject,
                emailBody,
                partitionSendEmailResponseHandler);
        nucleus.getSendManager().sendImmediately(command);
    }

    /**
     * expirationInSeconds is a boxed Long and is forwarded as is, so a null value reaches the
     * invitation command unchanged.
     */
    @Override
    public void makeInvitation(String recipientEmail,
                               List<String> intentions,
                               List<String> withAttributes,
                               String channelReference,
                               Long expirationInSeconds,
                               PartitionMakeInvitationResponseHandler partitionSendEmailResponseHandler) {
        PartitionMakeInvitationCommand command = new PartitionMakeInvitationCommand(nucleus,
                recipientEmail,
                intentions,
                withAttributes,
                channelReference,
                expirationInSeconds,
                partitionSendEmailResponseHandler);
        nucleus.getSendManager().sendImmediately(command);
    }

    /**
     * Forwards the account credentials, recipient email and invitation token to a validation
     * command; unlike makeInvitation, this call carries account credentials.
     */
    @Override
    public void validateInvitation(String apiAccountID,
                               String apiAccountToken,
                               String recipientEmail,
                               String invitationToken,
                               PartitionValidateInvitationResponseHandler partitionValidateInvitationResponseHandler) {
        PartitionValidateInvitationCommand command = new PartitionValidateInvitationCommand(nucleus,
                apiAccountID,
                apiAccountToken,
                recipientEmail,
                invitationToken,
                partitionValidateInvitationResponseHandler);
        nucleus.getSendManager().sendImmediately(command);
    }

    /**
     * Passes both credential pairs, then the app name, company name and support email, in the
     * order the command constructor expects.
     */
    @Override
    public void updatePartition(String apiAccountID,
                                String apiAccountToken,
                                String apiKey,
                                String apiToken,
                                String appName,
                                String companyName,
                                String supportEmail,
                                GeneralResponseHandler responseHandler) {
        PartitionUpdateCommand partitionUpdateCommand = new PartitionUpdateCommand(nucleus,
                apiAccountID,
                apiAccountToken,
                apiKey,
                apiToken,
                appName,
                companyName,
                supportEmail,
                responseHandler);
        nucleus.getSendManager().sendImmediately(partitionUpdateCommand);
    }

    /**
     * The int offset and limit widen to long when passed to PartitionScanDevicesCommand, so any
     * int value arrives unchanged.
     */
    @Override
    public void scanDevices(int offset,
                                int limit,
                                PartitionScanDevicesResponseHandler responseHandler) {
        PartitionScanDevicesCommand command = new PartitionScanDevicesCommand(nucleus, offset, limit, responseHandler);
        // Uses queue rather than sendImmediately; fetchImages below is the only other method here
        // that does so.
        nucleus.getSendManager().queue(command);
    }

    /**
     * Builds one command for the whole list of image IDs rather than one command per ID.
     */
    @Override
    public void fetchImages(List<String> imageIDs,
                               PartitionFetchImageResponseHandler responseHandler) {

        PartitionFetchImagesCommand command = new PartitionFetchImagesCommand(nucleus, imageIDs, responseHandler);
        nucleus.getSendManager().queue(command);
    }

    /**
     * Device targets are resolved in the command's constructor, either from deviceIDs or from the
     * members of channelRef's channel.
     */
    @Override
    public void sendPushMessage(String message,
                                List<String> deviceIDs,
                                String channelRef,
                                String notificationActions,
                                long notificationBadge,
                                long notificationId,
                                String notificationSound,
                                GeneralResponseHandler responseHandler) {
        // This constructor throws IllegalArgumentException when deviceIDs is null or empty and
        // channelRef names no channel known to the client, so the exception propagates to the
        // caller and nothing is sent.
        PartitionSendPushMessageCommand command = new PartitionSendPushMessageCommand(nucleus,
                message,
                deviceIDs,
                channelRef,
                notificationActions,
                notificationBadge,
                notificationId,
                notificationSound,
                responseHandler);
        // Reached only when construction succeeded; the handler then gets onSuccess or onFailure
        // from the command.
        nucleus.getSendManager().sendImmediately(command);
    }

}
