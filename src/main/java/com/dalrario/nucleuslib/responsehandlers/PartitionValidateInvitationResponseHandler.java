package com.dalrario.nucleuslib.responsehandlers;

import com.dalrario.nucleuslib.PartitionInfo;

import java.util.List;

/**
 * This interface relays the response from the operation that validates an invitation token.
 */
public interface PartitionValidateInvitationResponseHandler extends BaseResponseHandler {

    /**
     * This callback is invoked if the invitation was successfully validated.
     *
     * @param partInfo The partition information.
     * @param adminEmail The email address of the admin for this partition.
     * @param assignedRoles The roles that will be assigned to the invited user.
     * @param assignedGroups The groups that will be assigned to the invited user.
     * @param sessionToken The session token for the client to use when accessing the partition.
     */
    void onSuccess(PartitionInfo partInfo, String adminEmail, List<String> assignedRoles, List<String> assignedGroups, String sessionToken);
}
