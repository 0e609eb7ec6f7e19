/*
 * Read and write view of a user account. AccountService.getAccount and createAccountInfo return
 * it, and updateAccount takes it. IDs, tokens, state and linked devices and things are read-only.
 * Profile fields have setters.
 */
package com.dalrario.nucleuslib;

import java.util.List;

public interface AccountInfo {

    String getAccountID();

    String getAccountToken();

    /**
     * Passed with the account ID to AccountService.renewAccount to extend the session.
     */
    String getRenewToken();

    String getExternalID();

    void setExternalID(String externalID);

    String getExternalSrc();

    void setExternalSrc(String externalSrc);

    String getEmail();

    void setEmail(String email);

    String getFirstName();

    void setFirstName(String firstName);

    String getLastName();

    void setLastName(String lastName);

    String getCity();

    void setCity(String city);

    String getState();

    void setState(String state);

    String getPostCode();

    void setPostCode(String postCode);

    String getPhoneNumber();

    void setPhoneNumber(String phoneNumber);

    boolean isOptInSystem();

    void setOptInSystem(boolean optInSystem);

    boolean isOptInGeneral();

    void setOptInGeneral(boolean optInGeneral);

    byte[] getProfileImage();

    /**
     * The bytes carry no content type; set it separately through setProfileImageType.
     */
    void setProfileImage(byte[] profileImage);

    String getProfileImageType();

    void setProfileImageType(String profileImageType);

    String getApiKey();

    List<String> getDevices();

    long getLastSeen();

    String getAccountState();

    List<String> getActorAttributes();

    void setActorAttributes(List<String> actorAttributes);

    List<String> getThingIDs();

    long getAccountCID();

    String getLoginDevice();

    boolean isAuthenticated();

    /**
     * Has no setter, unlike getPhoneNumber, which setPhoneNumber changes.
     */
    String getPhone();

}
