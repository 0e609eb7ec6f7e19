/*
 * Catalogue of command constants, each holding a slash-separated path grouped by area: account,
 * channel, device, tag, job, partition, proximity and thing. getValue supplies the path string,
 * and discoverMatchingEnum maps a received path back to its constant. Null or unrecognised paths
 * resolve to UNKNOWN. Every path must stay unique, because the reverse lookup returns the first
 * constant whose path matches.
 */
package com.dalrario.nucleuslib.types;

public enum CommandType {

    //Account handlers
    ACCOUNT_CREATE("account/create"),
    ACCOUNT_DELETE("account/delete"),
    ACCOUNT_DELETE_BY_EMAIL("account/delete_by_email"),
    ACCOUNT_DELETE_BY_EXTERNAL_ID("account/delete_by_externalid"),
    ACCOUNT_EXISTS("account/exists"),
    ACCOUNT_GET("account/get"),
    ACCOUNT_GET_THINGS("account/get_things"),
    ACCOUNT_LOGIN("account/login"),
    ACCOUNT_LOGOUT("account/logout"),
    ACCOUNT_RESET("account/reset"),
    ACCOUNT_SEARCH("account/search"),
    ACCOUNT_UPDATE("account/update"),
    ACCOUNT_UPDATE_ATTRIBUTES("account/update_attributes"),
    ACCOUNT_RENEW_TOKEN("account/renew_token"),
    //Channel handlers
    CHANNEL_ADD_THING("channel/add_thing"),
    CHANNEL_ASSIGN_DEVICE("channel/assign_device"),
    CHANNEL_BOOT("channel/boot"),
    CHANNEL_CREATE("channel/create"),
    CHANNEL_DESTROY("channel/destroy"),
    CHANNEL_FETCH("channel/fetch"),
    CHANNEL_FINALIZE("channel/finalize"),
    CHANNEL_FIND_BY_NAME("channel/findby_name"),
    CHANNEL_GET_INFO("channel/get_info"),
    CHANNEL_GET_THINGS("channel/get_things"),
    CHANNEL_JOIN("channel/join"),
    CHANNEL_LEAVE("channel/leave"),
    CHANNEL_POLL("channel/poll"),
    CHANNEL_PUBLISH("channel/publish"),
    CHANNEL_REMOVE_NAME("channel/remove_name"),
    CHANNEL_SET_NAME("channel/set_name"),
    CHANNEL_UPDATE("channel/update"),
    CHANNEL_GET_MEMBERS("channel/get_members"),
    CHANNEL_GET_MEMBERPICS("channel/get_memberpics"),
    CHANNEL_SET_PROPERTY("channel/set_property"),
    CHANNEL_GET_PROPERTY("channel/get_property"),
    CHANNEL_REMOVE_PROPERTY("channel/remove_property"),
    //Device handlers
    DEVICE_CREATE("device/create"),
    DEVICE_DELETE("device/delete"),
    DEVICE_FETCH("device/fetch"),
    DEVICE_SET_HEALTH("device/set_health"),
    DEVICE_SET_ACTIVE("device/set_active"),
    DEVICE_SET_APPINFO("device/set_appinfo"),
    DEVICE_GET_PROFILE("device/get_profile"),
    DEVICE_SET_PROFILE("device/set_profile"),
    DEVICE_SET_PUSH_TOKEN("device/set_pushtoken"),
    DEVICE_SESSION("device/session"),
    DEVICE_SET_DATAPOINT("device/set_datapoint"),
    DEVICE_LOCATE("device/locate"),
    DEVICE_GET_THINGS("device/get_things"),
    DEVICE_SEARCH("device/search"),
    DEVICE_UPDATE_OBSERVATION("device/update_observation"),
    DEVICE_GET_OBSERVATION("device/get_observation"),
    DEVICE_SET_STATUS("device/set_status"),
    DEVICE_SAVE_LOG("device/save_log"),
    DEVICE_ADD_ATTRIBUTE("device/add_attribute"),
    DEVICE_GET_ATTRIBUTE("device/get_attribute"),
    DEVICE_REMOVE_ATTRIBUTE("device/remove_attribute"),
    DEVICE_GET_ALLATTRIBUTES("device/get_allattributes"),
    DEVICE_REMOVE_ALLATTRIBUTES("device/remove_allattributes"),
    //Tag handlers
    TAG_CREATE("tag/create"),
    TAG_DELETE("tag/delete"),
    /**
     * Paths do not always follow the constant names: this one sends "tag/assoc", TAG_DISASSOCIATE
     * sends "tag/deassoc" and PARTITION_SEND_EMAIL sends "partition/send_mail". Code that builds
     * or matches paths must therefore use getValue rather than derive strings from names.
     */
    TAG_ASSOCIATE("tag/assoc"),
    TAG_DISASSOCIATE("tag/deassoc"),
    TAG_SCAN("tag/scan"),
    //Job handlers
    JOB_ADD("job/add"),
    // Partition
    PARTITION_CREATE("partition/create"),
    PARTITION_CLONE("partition/clone"),
    PARTITION_DELETE("partition/delete"),
    /**
     * Underscore placement varies between paths, e.g. "delete_byname" here and "findby_name" for
     * the find commands, so each path has to be copied exactly as listed.
     */
    PARTITION_DELETE_BY_NAME("partition/delete_byname"),
    PARTITION_GET_ATTRIBUTEPERMS("partition/get_attributeperms"),
    PARTITION_GET_ACTORS_BY_ATTRIBUTE("partition/get_actors_byattribute"),
    PARTITION_GET_CONFIG("partition/get_config"),
    PARTITION_MAKE_INVITATION("partition/make_invitation"),
    PARTITION_VALIDATE_INVITATION("partition/validate_invitation"),
    PARTITION_FIND_BY_NAME("partition/findby_name"),
    PARTITION_FIND_BY_USER("partition/findby_user"),
    PARTITION_PING("partition/ping"),
    PARTITION_READ("partition/read"),
    PARTITION_RESET("partition/reset"),
    PARTITION_SEED("partition/seed"),
    PARTITION_SEND_EMAIL("partition/send_mail"),
    PARTITION_UPDATE("partition/update"),
    PARTITION_SCAN_DEVICES("partition/scan_devices"),
    PARTITION_FETCH_IMAGES("partition/fetch_images"),
    PARTITION_SEND_PUSH_MESSAGE("partition/send_pushmessage"),
    PARTITION_UPLOAD_CSV("partition/upload_csv"),
    PARTITION_GET_CONTACTS("partition/get_contacts"),
    PARTITION_SET_ATTRIBUTEPERMS("partition/set_attributeperms"),
    PARTITION_LIST_ACTORATTRIBUTES("partition/list_actorattributes"),
    PARTITION_SET_ACTORATTRIBUTES("partition/set_actorattributes"),
    PARTITION_REMOVE_ACTORATTRIBUTES("partition/remove_actorattributes"),
    PARTITION_GET_BROADCAST("partition/get_broadcast"),
    PARTITION_CONFIG_BROADCAST("partition/config_broadcast"),
    PARTITION_RESET_BROADCAST("partition/reset_broadcast"),
    // Proximity
    PROXIMITY_GET_DEVICES("proximity/get_devices"),
    PROXIMITY_GET_CHANNELS("proximity/get_channels"),
    PROXIMITY_GET_THINGS("proximity/get_things"),
    // Things
    THING_ADD_THING("thing/add"),
    THING_ADD_TYPE("thing/add_type"),
    THING_DELETE_TYPE("thing/delete_type"),
    /**
     * Thing paths drop the repeated noun: this constant sends "thing/delete", THING_SCAN_THINGS
     * sends "thing/scan", and THING_DELETE_ALL_TYPES sends "thing/drop_types".
     */
    THING_DELETE_THING("thing/delete"),
    THING_DROP_ALL_THINGS("thing/drop_all"),
    THING_DELETE_ALL_TYPES("thing/drop_types"),
    THING_FETCH_TYPE("thing/fetch_type"),
    THING_GET_THING("thing/get"),
    THING_FINDBY_TAG("thing/findby_tag"),
    THING_GET_CHAIN_OF_CUSTODY("thing/chain_of_custody"),
    THING_GET_TYPE_CUSTODIANS("thing/get_typecustodians"),
    THING_LOOKUP_BY_TYPE("thing/lookup_bytype"),
    THING_RELEASE_CUSTODY("thing/release_custody"),
    THING_SCAN_THINGS("thing/scan"),
    THING_SCAN_TYPES("thing/scan_types"),
    THING_TAKE_CUSTODY("thing/take_custody"),
    THING_BREAK_CUSTODY("thing/break_custody"),
    THING_RESTORE_CUSTODY("thing/restore_custody"),
    THING_TRANSFER_CUSTODY("thing/transfer_custody"),
    THING_UPDATE_TYPE("thing/update_type"),
    THING_UPDATE_THING("thing/update"),
    THING_GET_LIST_THING("thing/get_list"),
    /**
     * Fallback returned by discoverMatchingEnum. Its own path "unknown" also matches inside the
     * loop, which gives the same result.
     */
    UNKNOWN("unknown");

    /**
     * Path string for the constant; it is set once in the constructor and read only through
     * getValue.
     */
    private String value;

    CommandType(String aVal) {
        this.value = aVal;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Compares the whole path exactly and case-sensitively against each constant in declaration
     * order. For example, "channel/poll" returns CHANNEL_POLL, while "Channel/Poll" or
     * "channel/poll/" return UNKNOWN. Each call walks a fresh values() array, so the cost grows
     * with the number of constants.
     */
    public static CommandType discoverMatchingEnum(String r) {
        CommandType result = CommandType.UNKNOWN;

        // Early exit for null; without it the loop would still end at UNKNOWN, since equals with a
        // null argument returns false.
        if (r == null)
            return result;

        for (CommandType token : CommandType.values()) {
          if (token.getValue().equals(r)) {
              return token;
          }
        }

        return result;
    }

}
