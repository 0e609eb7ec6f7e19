/*
 * Holds a thing type's name, description, network-attachable flag and custody attribute names, and
 * converts between these values and the ThingTypeInfo proto. One constructor takes the values
 * directly and the other reads them from a proto. toProtoBuffer writes them back, skipping null
 * fields so the proto keeps its defaults.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.ThingType;
import com.dalrario.nucleuslib.datamapped.ProtoBufferMapping;
import com.dalrario.protobuf.nano.ThingTypeInfoProto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class ThingTypeImpl implements ThingType, ProtoBufferMapping {
    private String type;
    private String description;
    private List<String> custodyAttributes;
    private boolean isNetworkAttachable;

    ThingTypeImpl(String type, String description, boolean isNetworkAttachable, List<String> custodyAttributes) {
        this.type = type;
        this.description = description;
        this.isNetworkAttachable = isNetworkAttachable;
        this.custodyAttributes = custodyAttributes;
    }

    /**
     * An empty type in the proto leaves type null rather than empty, and toProtoBuffer then skips
     * it.
     */
    ThingTypeImpl(ThingTypeInfoProto.ThingTypeInfo thingTypeProto) {
        if (!thingTypeProto.type.isEmpty()) {
            type = thingTypeProto.type;
        }
        description = thingTypeProto.description;
        // The attribute array is copied into a new ArrayList, so the list can be changed
        // independently of the proto.
        custodyAttributes = new ArrayList<>(Arrays.asList(thingTypeProto.custodyAttributes));
        isNetworkAttachable = thingTypeProto.networkAttachable;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public List<String> getCustodyAttributes() {
        // Returns the stored list itself, so a caller's changes show up in this object and in
        // later toProtoBuffer output.
        return custodyAttributes;
    }

    @Override
    public boolean networkAttachable() {
        return isNetworkAttachable;
    }

    @Override
    public ThingTypeInfoProto.ThingTypeInfo toProtoBuffer() {
        ThingTypeInfoProto.ThingTypeInfo thingTypeProto = new ThingTypeInfoProto.ThingTypeInfo();
        if (type != null) {
            thingTypeProto.type = type;
        }
        thingTypeProto.networkAttachable = isNetworkAttachable;
        if (description != null) {
            thingTypeProto.description = description;
        }
        if (custodyAttributes != null) {
            thingTypeProto.custodyAttributes = custodyAttributes.toArray(new String[custodyAttributes.size()]);
        }
        return thingTypeProto;
    }

    @Override
    public String toString() {
        // Yields only the type name, which is null when none was set.
        return type;
    }
}
