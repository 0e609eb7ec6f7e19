package com.dalrario.nucleuslib.datamapped;

import com.dalrario.nucleuslib.types.ThingStateType;
import com.dalrario.protobuf.nano.ThingServiceProto;

import java.util.HashMap;
import java.util.Map;

/**
 * Changeset mappings for updating a Thing.
 */
public class ThingUpdateSet {

    /**
     * Field order here does not set changeset order: getChangesets walks a HashMap, so the output
     * order is whatever the map yields.
     */
    enum UpdateField {
        None(0),
        TagSerial(1),
        TagType(2),
        Type(3),
        Description(4),
        SerialNumber(5),
        Manufacturer(6),
        Model(7),
        PartNo(8),
        Location(9),
        ThingState(10),
        RMA(11),
        ProxyFor(12),
        ProxyType(13),
        Major(14),
        Minor(15),
        NetworkAttached(16);

        private int type;

        UpdateField(int type) {
            this.type = type;
        }
    }

    /**
     * Keyed by field, so each field holds at most one pending value and a repeated update call
     * replaces the earlier value.
     */
    private Map<UpdateField, Object> updateMap;

    /**
     * Default constructor
     */
    public ThingUpdateSet() {
        updateMap = new HashMap<>();
    }

    /**
     * Update the tag serial number of the Thing.
     *
     * @param tagSerial the serial number of the bound tag.
     */
    public void updateTagSerial(String tagSerial) {
        updateMap.put(UpdateField.TagSerial, tagSerial);
    }

    /**
     * Update the tag type associated with the thing.
     *
     * @param tagType the type of tag.
     */
    public void updateTagType(int tagType) {
        updateMap.put(UpdateField.TagType, tagType);
    }

    /**
     * Update the type of the thing.
     *
     * @param thingType the type of thing it is.
     */
    public void updateType(String thingType) {
        updateMap.put(UpdateField.Type, thingType);
    }

    /**
     * Update a thing's description.
     *
     * @param desc a description of the thing.
     */
    public void updateDescription(String desc) {
        updateMap.put(UpdateField.Description, desc);
    }

    /**
     * Update a thing's serial number.
     *
     * @param serialNum a serial number of the thing.
     */
    public void updateSerialNumber(String serialNum) {
        updateMap.put(UpdateField.SerialNumber, serialNum);
    }

    /**
     * Update a thing's manufacturer.
     *
     * @param manufacturer reference to who made the thing.
     */
    public void updateManufacturer(String manufacturer) {
        updateMap.put(UpdateField.Manufacturer, manufacturer);
    }

    /**
     * Update a thing's model number.
     *
     * @param model model of the thing.
     */
    public void updateModel(String model) {
        updateMap.put(UpdateField.Model, model);
    }

    /**
     * Update a thing's part number.
     *
     * @param partNo reference to the part number of the thing.
     */
    public void updatePartNo(String partNo) {
        updateMap.put(UpdateField.PartNo, partNo);
    }

    /**
     * Update a thing's location.
     *
     * @param location current location of the thing.
     * @see NucleusLocation
     */
    public void updateLocation(NucleusLocation location) {
        updateMap.put(UpdateField.Location, location);
    }

     /**
     * Update a thing state information.
      *
     * @param state the current state of a thing.
     * @see com.dalrario.nucleuslib.types.ThingStateType
     */
    public void updateThingState(int state) {
        // Stores the resolved ThingStateType, not the raw int; getChangesets reads it back with
        // getValue().
        ThingStateType stateType = ThingStateType.discoverMatchingEnum(state);
        updateMap.put(UpdateField.ThingState, stateType);
    }

    /**
     * Update the associated RMA for a thing.
     *
     * @param rma the RMA information of the thing.
     */
    public void updateRMA(String rma) {
        updateMap.put(UpdateField.RMA, rma);
    }

     /**
     * Update a thing's proxy information.
      *
     * @param proxyFor the thing the thing is proxying for.
     */
    public void updateProxyFor(String proxyFor) {
        updateMap.put(UpdateField.ProxyFor, proxyFor);
    }

    /**
     * Update the type of proxy the thing is responding to.
     * @param proxyType type of proxy the thing is responding to.
     */
    public void updateProxyType(String proxyType) {
        updateMap.put(UpdateField.ProxyType, proxyType);
    }


    /**
     * Update a thing's major and minor segments.
     *
     * @param major the major segment associated with the thing.
     * @param minor the minor segment associated with the thing.
     */
    public void updateVersion(int major, int minor) {
        // One call records two fields, so getChangesets yields two separate changesets, one for
        // Major and one for Minor.
        updateMap.put(UpdateField.Major, major);
        updateMap.put(UpdateField.Minor, minor);
    }

    /**
     * Update information associated with the networking attached to the thing.
     *
     * @param attached whether or not this thing is network addressable.
     */
    public void updateNetworkAttached(boolean attached) {
        updateMap.put(UpdateField.NetworkAttached, attached);
    }

    /**
     * Removes an update field mapping from consideration.
     *
     * @param field update field being removed
     * @see com.dalrario.nucleuslib.datamapped.ThingUpdateSet.UpdateField
     */
    public void removeField(UpdateField field) {
        // Removing a field that was never set leaves the map unchanged.
        if (updateMap.containsKey(field)) {
            updateMap.remove(field);
        }
    }

    /**
     * Returns an array containing all thing update changesets.
     *
     * @return a list describing all thing updates.
     */
    public ThingServiceProto.ThingUpdateChangeset[] getChangesets() {
        // Each recorded field becomes its own changeset with exactly one setter applied, so the
        // array length equals the number of fields set.
        int mapSize = updateMap.size();
        if (mapSize == 0) {
            // Returns null rather than an empty array when nothing was recorded, so callers must
            // check for null.
            return null;
        }

        ThingServiceProto.ThingUpdateChangeset[] changesets = new ThingServiceProto.ThingUpdateChangeset[mapSize];
        int changesetsIndex = 0;
        ThingServiceProto.ThingUpdateChangeset changeset = null;
        // The casts below depend on the types the update methods stored: String, boxed Integer,
        // ThingStateType, NucleusLocation or boxed Boolean. Putting another type under a key would
        // fail with ClassCastException here.
        for (UpdateField field : updateMap.keySet()) {
            changeset = new ThingServiceProto.ThingUpdateChangeset();
            switch (field) {
                case TagSerial:
                    changeset.setTagSerial((String) updateMap.get(UpdateField.TagSerial));
                    break;
                case TagType:
                    // The value was stored from an int parameter, so it is never null and unboxing
                    // cannot throw.
                    changeset.setTagType((Integer) updateMap.get(UpdateField.TagType));
                    break;
                case Type:
                    changeset.setType((String) updateMap.get(UpdateField.Type));
                    break;
                case Description:
                    changeset.setDescription((String) updateMap.get(UpdateField.Description));
                    break;
                case SerialNumber:
                    changeset.setSerialNumber((String) updateMap.get(UpdateField.SerialNumber));
                    break;
                case Manufacturer:
                    changeset.setManufacturer((String) updateMap.get(UpdateField.Manufacturer));
                    break;
                case Model:
                    changeset.setModel((String) updateMap.get(UpdateField.Model));
                    break;
                case PartNo:
                    changeset.setPartNo((String) updateMap.get(UpdateField.PartNo));
                    break;
                case ThingState:
                    changeset.setThingState(((ThingStateType) updateMap.get(UpdateField.ThingState)).getValue());
                    break;
                case RMA:
                    changeset.setRma((String) updateMap.get(UpdateField.RMA));
                    break;
                case ProxyFor:
                    changeset.setProxyFor((String) updateMap.get(UpdateField.ProxyFor));
                    break;
                case ProxyType:
                    changeset.setProxyType((String) updateMap.get(UpdateField.ProxyType));
                    break;
                case Major:
                    changeset.setMajor((Integer) updateMap.get(UpdateField.Major));
                    break;
                case Minor:
                    changeset.setMinor((Integer) updateMap.get(UpdateField.Minor));
                    break;
                case Location:
                    changeset.setLocation(((NucleusLocation) updateMap.get(UpdateField.Location)).toProtoBuffer());
                    break;
                case NetworkAttached:
                    changeset.setNetworkAttached((Boolean) updateMap.get(UpdateField.NetworkAttached));
                    break;
            }
            changesets[changesetsIndex] = changeset;
            changesetsIndex++;
        }
        return changesets;
    }
}
