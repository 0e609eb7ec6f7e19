/*
 * Holds a system broadcast's mod, func and action strings plus an optional attribute map, built
 * from and converted back to TopicRecordProto.SysBcast. setAttributes stores a null or empty map
 * as null. toProtoBuffer writes attributes only when at least one entry exists.
 */
package com.dalrario.nucleuslib.datamapped;

import com.dalrario.protobuf.nano.TopicRecordProto;

import java.util.HashMap;
import java.util.Map;

public class SysBcast implements ProtoBufferMapping {

    public SysBcast(TopicRecordProto.SysBcast sysBcast) {
        this.mod = sysBcast.mod;
        this.func = sysBcast.func;
        this.action = sysBcast.action;
        setAttributes(sysBcast.attributes);
    }

    /**
     * Copies the entries into a new HashMap, so later changes to the caller's map do not reach
     * this object.
     */
    public void setAttributes(Map<String, String> attribs) {
        int len = 0;
        if (attribs != null) {
            len = attribs.size();
        }
        if (len > 0) {
            this.attributes = new HashMap<String, String>();
            for (String key : attribs.keySet()) {
                this.attributes.put(key, attribs.get(key));
            }

        } else {
            this.attributes = null;
        }
    }

    @Override
    public TopicRecordProto.SysBcast toProtoBuffer() {
        TopicRecordProto.SysBcast protoObj = new TopicRecordProto.SysBcast();
        protoObj.mod = this.mod;
        protoObj.func = this.func;
        protoObj.action = this.action;

        int len = 0;
        if (this.attributes != null) {
            len = this.attributes.size();
        }
        if (len > 0) {
            // Assigns this object's own map, not a copy, so changes made through the message's map
            // show in getAttributes.
            protoObj.attributes = this.attributes;
        }
        return protoObj;
    }

    public String getMod() {
        return mod;
    }

    public String getFunc() {
        return func;
    }

    public String getAction() {
        return action;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    private String mod;
    private String func;
    private String action;

    private Map<String, String> attributes;


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SysBcast)) return false;

        SysBcast sysBcast = (SysBcast) o;

        if (!mod.equals(sysBcast.mod)) return false;
        if (!func.equals(sysBcast.func)) return false;
        if (!action.equals(sysBcast.action)) return false;
        // Since empty maps are stored as null, an instance given an empty map equals one given
        // null.
        return attributes != null ? attributes.equals(sysBcast.attributes) : sysBcast.attributes == null;

    }

    @Override
    public int hashCode() {
        int result = mod.hashCode();
        result = 31 * result + func.hashCode();
        result = 31 * result + action.hashCode();
        return result;
    }
}
