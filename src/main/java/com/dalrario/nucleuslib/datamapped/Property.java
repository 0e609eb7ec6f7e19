/*
 * Wraps one property's name, value and deleted flag, read from a PropertyProto.Property and turned
 * back into a new one by toProtoBuffer. offset lives only on this object: the constructor leaves
 * it 0, setOffset changes it, and it takes no part in toProtoBuffer, equals, hashCode or toString.
 */
package com.dalrario.nucleuslib.datamapped;

import com.dalrario.protobuf.nano.PropertyProto;

/**
 * A named channel property, mapped to and from PropertyProto.Property.
 */
public class Property implements ProtoBufferMapping {

    private String name;
    private String value;
    private boolean deleted;
    private long offset;

    public Property(PropertyProto.Property property) {
        this.name = property.name;
        this.value = property.value;
        this.deleted = property.deleted;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    @Override
    public PropertyProto.Property toProtoBuffer() {
        // Builds a new proto on every call, so changes made to the returned object do not reach
        // this Property.
        PropertyProto.Property property = new PropertyProto.Property();
        property.name = name;
        property.value = value;
        property.deleted = deleted;
        return property;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Property)) {
            return false;
        }
        Property other = (Property) o;
        return deleted == other.deleted && name.equals(other.name) && value.equals(other.value);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so two properties that differ only in
        // offset share a hash code.
        return java.util.Objects.hash(name, value, deleted);
    }

    @Override
    public String toString() {
        return name + "=" + value + (deleted ? " (deleted)" : "");
    }
}
