package com.dalrario.nucleuslib.responsehandlers;

import com.dalrario.nucleuslib.AttributePermission;

import java.util.List;

/**
 * This interface relays the response that fetches the permission information for this partition.
 */
public interface PartitionGetAttributePermsResponseHandler extends BaseResponseHandler {

    /**
     * This callback is invoked with the list of attributes and associated permissions.
     *
     * @param attrsPerms The attributes and permissions.
     */
    void onSuccess(List<AttributePermission> attrsPerms);
}
