/*
 * Holds one attribute together with two permission lists, permissions and sodPermissions. It is
 * built either from given values or from an AttributePermInfo proto message.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.AttributePermission;
import com.dalrario.protobuf.nano.AttributePermInfoProto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class AttributePermissionImpl implements AttributePermission {

    private String attribute;
    private List<String> permissions;
    private List<String> sodPermissions;


    /**
     * Leaves the attribute and both lists null.
     */
    public AttributePermissionImpl() {

    }

    /**
     * The lists are kept as given and the getters return them unchanged, so the caller and this
     * object share the same list instances.
     */
    public AttributePermissionImpl(String attribute, List<String> permissions, List<String> sodPermissions) {
        this.attribute = attribute;
        this.permissions = permissions;
        this.sodPermissions = sodPermissions;
    }


    public AttributePermissionImpl(AttributePermInfoProto.AttributePermInfo attributePermInfo) {

        // An empty attribute string from the proto becomes null.
        if (!attributePermInfo.attribute.isEmpty()) {
            this.attribute = attributePermInfo.attribute;
        }


        // Wrapping Arrays.asList in a new ArrayList gives a resizable list that is not backed by
        // the proto's array. An empty proto array yields an empty list, not null.
        this.permissions = new ArrayList<>(Arrays.asList(attributePermInfo.permissions));
        this.sodPermissions = new ArrayList<>(Arrays.asList(attributePermInfo.sodPermissions));
    }


    @Override
    public String getAttribute() {
        return this.attribute;
    }


    @Override
    public List<String> getPermissions() {
        return this.permissions;
    }


    @Override
    public List<String> getSodPermissions() {
        return this.sodPermissions;
    }


}
