/*
 * Read-only view of a partition: its key and token, names, support contact, enabled flag, and
 * Google and Apple URLs.
 */
package com.dalrario.nucleuslib;

public interface PartitionInfo {

    String getApiKey();

    String getApiToken();

    String getPartitionName();

    String getAppName();

    String getCompanyName();

    String getSupportEmail();

    boolean isEnabled();

    String getGoogleUrl();

    String getAppleUrl();
}
