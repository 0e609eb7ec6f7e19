/*
 * Holds the details of one partition (keys, names, support email, enabled flag and two URLs)
 * behind the PartitionInfo interface. It can be built blank, from five caller-supplied strings
 * with defaults for the rest, or from a parsed partition message. The getters return the fields
 * exactly as stored, and only the constructors assign them.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.PartitionInfo;
import com.dalrario.protobuf.nano.PartitionServiceProto;

class PartitionInfoImpl implements PartitionInfo {

    private String apiKey;
    private String apiToken;
    private String partitionName;
    private String appName;
    private String companyName;
    private String supportEmail;
    /**
     * This is false for a blank instance and true when the five-argument constructor is used.
     */
    private boolean enabled;
    private String googleUrl;
    private String appleUrl;

    /**
     * Default (blank) constructor
     */
    public PartitionInfoImpl() {
    }

    /**
     * Delegates with supportEmail set to an empty string, enabled set to true and both URLs null.
     */
    public PartitionInfoImpl(String apiKey, String apiToken, String partitionName, String appName, String companyName) {
        this(apiKey, apiToken, partitionName, appName, companyName, "", true, null, null);
    }

    /**
     * Constructor
     */
    private PartitionInfoImpl(String apiKey, String apiToken, String partitionName, String appName, String companyName, String supportEmail,
            boolean enabled, String appleUrl, String googleUrl) {
        this.apiKey = apiKey;
        this.apiToken = apiToken;
        this.partitionName = partitionName;
        this.appName = appName;
        this.companyName = companyName;
        this.supportEmail = supportEmail;
        this.enabled = enabled;
        this.appleUrl = appleUrl;
        this.googleUrl = googleUrl;
    }

    /**
     * Constructor
     */
    PartitionInfoImpl(PartitionServiceProto.PartitionInfo partitionInfoProto) {
        // Empty apikey, apitoken, partName, appleUrl and googleUrl values are skipped, so those
        // fields stay null instead of holding an empty string.
        if (!partitionInfoProto.apikey.isEmpty()) {
            this.apiKey = partitionInfoProto.apikey;
        }
        if (!partitionInfoProto.apitoken.isEmpty()) {
            this.apiToken = partitionInfoProto.apitoken;
        }
        if (!partitionInfoProto.partName.isEmpty()) {
            this.partitionName = partitionInfoProto.partName;
        }
        if (!partitionInfoProto.appleUrl.isEmpty()) {
            this.appleUrl = partitionInfoProto.appleUrl;
        }
        if (!partitionInfoProto.googleUrl.isEmpty()) {
            this.googleUrl = partitionInfoProto.googleUrl;
        }

        // appName, companyName and supportEmail are copied as they are, so an empty value in the
        // message stays an empty string here, unlike the fields above.
        this.appName = partitionInfoProto.appName;
        this.companyName = partitionInfoProto.companyName;
        this.supportEmail = partitionInfoProto.supportEmail;
        this.enabled = partitionInfoProto.enabled;

    }

    @Override
    public String getApiKey() {
        return apiKey;
    }

    @Override
    public String getApiToken() {
        return apiToken;
    }

    @Override
    public String getPartitionName() {
        return partitionName;
    }

    @Override
    public String getAppName() {
        return appName;
    }

    @Override
    public String getCompanyName() {
        return companyName;
    }

    @Override
    public String getSupportEmail() {
        return supportEmail;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public String getGoogleUrl() {
        return googleUrl;
    }

    @Override
    public String getAppleUrl() {
        return appleUrl;
    }

}
