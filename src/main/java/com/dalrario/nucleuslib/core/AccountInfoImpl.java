/*
 * Holds one account's identity, tokens and profile fields, and converts from and to the
 * AccountServiceProto.AccountInfo message. The proto constructor maps incoming fields, turning
 * some empty strings into null and copying the three string arrays into modifiable lists.
 * toAccountInfoProto writes back only the non-null strings and a subset of the fields. The
 * field-by-field constructor fills in login-side values such as tokens, names, opt-in flags and
 * the profile image, and leaves the rest at their defaults. equals and hashCode use the same nine
 * fields.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.AccountInfo;
import com.dalrario.nucleuslib.utility.Utility;
import com.dalrario.protobuf.nano.AccountServiceProto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Represents an account the user is trying to log in/connect as.
 *
 */
class AccountInfoImpl implements AccountInfo {
    private String accountID;
    private String accountToken;
    private String renewToken;
    private String apiKey;
    /**
     * Starts as Collections.emptyList(), which rejects add and remove; only the proto constructor
     * replaces it with a modifiable ArrayList, and it has no setter.
     */
    private List<String> devices = Collections.emptyList();

    // User defined fields.
    private String email;
    private String firstName;
    private String lastName;
    private String city;
    private String state;
    private String postCode;
    private long lastSeen;

    private String externalID;
    private String externalSrc;
    private String accountState;
    private boolean optInSystem;
    private boolean optInGeneral;
    /**
     * Same empty-list default as devices, but the setter and the field-by-field constructor store
     * the caller's list itself. Later changes to that list show up here, and null is accepted.
     */
    private List<String> actorAttributes = Collections.emptyList();
    /**
     * Like devices, replaced only by the proto constructor; getThingIDs returns the list itself.
     */
    private List<String> thingIDs = Collections.emptyList();
    private long accountCID;
    private String loginDevice;
    private boolean authenticated;

    private String phone;
    /**
     * Stored and returned as the same array without copying, and not carried by
     * toAccountInfoProto.
     */
    private byte[] profileImage;
    private String profileImageType;

    /**
     * Constructor
     */
    AccountInfoImpl() {}

    /**
     * Constructor.
     *
     * @param accountID         user application ID
     * @param accountToken      user login access token
     * @param externalID        external ID
     * @param externalSrc       external source
     * @param email             email address
     * @param firstName         first name
     * @param lastName          last name
     * @param profileImage      image data
     */
    AccountInfoImpl(String accountID, String accountToken, String renewToken, String externalID, String externalSrc,
                            String email, String firstName, String lastName, boolean optInSystem, boolean optInGeneral,
                            byte[] profileImage, String profileImageType, List<String> actorAttributes) {
        // Sets thirteen fields from the arguments. phone, city, state, postCode, apiKey, devices,
        // thingIDs, lastSeen, accountState, loginDevice, authenticated and accountCID keep their
        // defaults.
        this.accountID = accountID;
        this.accountToken = accountToken;
        this.renewToken = renewToken;
        this.externalID = externalID;
        this.externalSrc = externalSrc;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.optInSystem = optInSystem;
        this.optInGeneral = optInGeneral;
        this.profileImage = profileImage;
        this.profileImageType = profileImageType;
        this.actorAttributes = actorAttributes;
    }

    /**
     * Constructor.
     *
     * @param accountInfoProto Protobuf object representing the account info
     */
    AccountInfoImpl(AccountServiceProto.AccountInfo accountInfoProto) {

        // The accountId, apikey, postalCode and externalId strings are copied only when non-empty,
        // so an empty value leaves the field null. The other strings are copied as they come.
        // Example: a reply with an empty postalCode and an empty city gives postCode null but city
        // "".
        if (!accountInfoProto.accountId.isEmpty()) {
            this.accountID = accountInfoProto.accountId;
        }

        if (!accountInfoProto.apikey.isEmpty()) {
            this.apiKey = accountInfoProto.apikey;
        }

        this.email = accountInfoProto.email;
        this.firstName = accountInfoProto.firstName;
        this.lastName = accountInfoProto.lastName;     // Optional.
        this.city = accountInfoProto.city;     // Optional.
        this.state = accountInfoProto.state;    // Optional.

        if (!accountInfoProto.postalCode.isEmpty()) {    // Optional.
            this.postCode = accountInfoProto.postalCode;
        }

        this.lastSeen = accountInfoProto.lastSeen;      // Optional.

        if (!accountInfoProto.externalId.isEmpty()) {   // Optional.
            this.externalID = accountInfoProto.externalId;
        }

        this.externalSrc = accountInfoProto.externalSrc;      // Optional
        this.accountState = accountInfoProto.accountState;
        this.optInSystem = accountInfoProto.optInSystem;
        this.optInGeneral = accountInfoProto.optInGeneral;

        this.loginDevice = accountInfoProto.loginDevice;                 // Optional.
        this.authenticated = accountInfoProto.authenticated;
        this.phone = accountInfoProto.phone;     // Optional.

        this.accountCID = accountInfoProto.accountCid;

        // Each array is wrapped by Arrays.asList and then copied into a new ArrayList, so the
        // lists are modifiable and not backed by the proto arrays.
        this.actorAttributes = new ArrayList<>(Arrays.asList(accountInfoProto.actorAttributeValues));
        this.thingIDs = new ArrayList<>(Arrays.asList(accountInfoProto.thingIds));
        this.devices = new ArrayList<>(Arrays.asList(accountInfoProto.devices));
    }

    /**
     * Converts the account info to corresponding protobuf form.
     *
     * @return Protobuf object representing the account
     */
    AccountServiceProto.AccountInfo toAccountInfoProto() {

        // Each string is set only when non-null; otherwise the message keeps its own default.
        // accountToken, renewToken, lastSeen, accountState, loginDevice, authenticated, accountCID
        // and the profile image fields are never written, so converting back drops them.
        AccountServiceProto.AccountInfo protoObj = new AccountServiceProto.AccountInfo();
        if (accountID != null) {
            protoObj.accountId = accountID;
        }

        if (apiKey != null) {
            protoObj.apikey = apiKey;
        }

        if (email != null) {
            protoObj.email = email;
        }

        if (firstName != null) {
            protoObj.firstName = firstName;
        }

        if (lastName != null) {
            protoObj.lastName = lastName;
        }

        if (city != null) {
            protoObj.city = city;
        }
        if (state != null) {
            protoObj.state = state;
        }
        if (postCode != null) {
            protoObj.postalCode = postCode;
        }

        if (phone != null) {
            protoObj.phone = phone;
        }

        if (externalID != null) {
            protoObj.externalId = externalID;
        }
        if (externalSrc != null) {
            protoObj.externalSrc = externalSrc;
        }

        // The booleans and lists are written without the null checks used for the strings above.
        protoObj.optInGeneral = optInGeneral;
        protoObj.optInSystem = optInSystem;
        protoObj.actorAttributeValues = Utility.convertListToArray(String.class, actorAttributes);
        protoObj.thingIds = Utility.convertListToArray(String.class, thingIDs);
        protoObj.devices = Utility.convertListToArray(String.class, devices);
        return protoObj;
    }
    @Override
    public String getAccountID() {
        return accountID;
    }

    /**
     * Package-private, like the token setters below, so only code in this package changes the ID
     * and tokens.
     */
    void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    @Override
    public String getAccountToken() {
        return accountToken;
    }

    void setAccountToken(String accountToken) {
        this.accountToken = accountToken;
    }

    @Override
    public String getRenewToken() {
        return renewToken;
    }

    void setRenewToken(String renewToken) {
        this.renewToken = renewToken;
    }

    // Optional values, determined by services/projects.
    @Override
    public String getExternalID() {
        return externalID;
    }

    @Override
    public void setExternalID(String externalID) {
        this.externalID = externalID;
    }

    @Override
    public String getExternalSrc() {
        return externalSrc;
    }

    @Override
    public void setExternalSrc(String externalSrc) {
        this.externalSrc = externalSrc;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public String getFirstName() {
        return firstName;
    }

    @Override
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @Override
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public String getState() {
        return state;
    }

    @Override
    public void setState(String state) {
        this.state = state;
    }

    @Override
    public String getPostCode() {
        return postCode;
    }

    @Override
    public void setPostCode(String postalCode) {
        this.postCode = postalCode;
    }

    @Override
    public String getLastName() {
        return lastName;
    }

    /**
     * getPhoneNumber and getPhone read the same phone field, and setPhoneNumber and setPhone both
     * write it.
     */
    @Override
    public String getPhoneNumber() {
        return phone;
    }

    @Override
    public void setPhoneNumber(String phoneNumber) {
        this.phone = phoneNumber;
    }

    @Override
    public boolean isOptInSystem() {
        return optInSystem;
    }

    @Override
    public void setOptInSystem(boolean flag) {
        this.optInSystem = flag;
    }

    @Override
    public boolean isOptInGeneral() {
        return optInGeneral;
    }

    @Override
    public void setOptInGeneral(boolean flag) {
        this.optInGeneral = flag;
    }

    @Override
    public byte[] getProfileImage() {
        return profileImage;
    }

    @Override
    public void setProfileImage(byte[] profileImage) {
        this.profileImage = profileImage;
    }

    @Override
    public String getProfileImageType() {
        return profileImageType;
    }

    @Override
    public void setProfileImageType(String profileImageType) {
        this.profileImageType = profileImageType;
    }

    @Override
    public String getApiKey() {
        return apiKey;
    }

    /**
     * Returns the internal list, not a copy. After the proto constructor, callers can change it in
     * place; before that it is the unmodifiable empty list.
     */
    @Override
    public List<String> getDevices() {
        return devices;
    }

    @Override
    public long getLastSeen() {
        return lastSeen;
    }

    @Override
    public String getAccountState() {
        return accountState;
    }

    @Override
    public List<String> getActorAttributes() {
        return actorAttributes;
    }

    @Override
    public void setActorAttributes(List<String> actorAttributes) {
        this.actorAttributes = actorAttributes;
    }

    @Override
    public List<String> getThingIDs() {
        return thingIDs;
    }

    @Override
    public long getAccountCID() {
        return accountCID;
    }

    @Override
    public String getLoginDevice() {
        return loginDevice;
    }

    @Override
    public boolean isAuthenticated() {
        return authenticated;
    }

    @Override
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Compares the two opt-in flags and seven strings: accountID, accountToken, email, externalID,
     * externalSrc, firstName and lastName. Fields such as renewToken, apiKey, phone and the lists
     * don't affect equality. An instance of another class, subclasses included, is never equal,
     * because the getClass values must match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }

        AccountInfoImpl account = (AccountInfoImpl) o;

        if (optInGeneral != account.optInGeneral) {
            return false;
        }
        if (optInSystem != account.optInSystem) {
            return false;
        }
        // Each string test treats two nulls as equal and a null against a non-null as different.
        if (accountID != null ? !accountID.equals(account.accountID) : account.accountID != null) {
            return false;
        }
        if (accountToken != null ? !accountToken.equals(account.accountToken) : account.accountToken != null) {
            return false;
        }
        if (email != null ? !email.equals(account.email) : account.email != null) {
            return false;
        }
        if (externalID != null ? !externalID.equals(account.externalID) : account.externalID != null) {
            return false;
        }
        if (externalSrc != null ? !externalSrc.equals(account.externalSrc) : account.externalSrc != null) {
            return false;
        }
        if (firstName != null ? !firstName.equals(account.firstName) : account.firstName != null) {
            return false;
        }
        if (lastName != null ? !lastName.equals(account.lastName) : account.lastName != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses exactly the fields equals compares, so equal objects hash alike. Example: all
        // strings null, optInSystem true and optInGeneral false give 0 through the strings, then
        // 31*0+1 = 1, then 31*1+0 = 31.
        int result = accountID != null ? accountID.hashCode() : 0;
        result = 31 * result + (accountToken != null ? accountToken.hashCode() : 0);
        result = 31 * result + (externalID != null ? externalID.hashCode() : 0);
        result = 31 * result + (externalSrc != null ? externalSrc.hashCode() : 0);
        result = 31 * result + (email != null ? email.hashCode() : 0);
        result = 31 * result + (firstName != null ? firstName.hashCode() : 0);
        result = 31 * result + (lastName != null ? lastName.hashCode() : 0);
        result = 31 * result + (optInSystem ? 1 : 0);
        result = 31 * result + (optInGeneral ? 1 : 0);
        return result;
    }
}
