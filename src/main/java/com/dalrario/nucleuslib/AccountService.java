package com.dalrario.nucleuslib;

import com.dalrario.nucleuslib.responsehandlers.AccountCreateResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.AccountExistsResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.AccountGetResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.AccountLoginResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.AccountRenewTokenResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.GeneralResponseHandler;

import java.util.List;

/**
 * Account calls deliver their result through the handler passed in, not a return value. The
 * exceptions are createAccountInfo and the no-argument getAccount, which answer directly.
 * getAccount is overloaded: without arguments it returns the account tied to the client, and with
 * an account ID it requests that account and reports through AccountGetResponseHandler. External
 * logins need the vendor's ID and token, and authenticateExternal and createExternalAccount also
 * take the vendor name. For local accounts the login name must be unique, but the email need not
 * be. Where a device ID is asked for, pass the documented null-ID constant to have a new device
 * created. updateAccount takes the current token separately from the account object. renewAccount
 * takes the account ID together with the expired token. An account can be deleted by GUID, by
 * email, or by external identifier plus its source.
 */
public interface AccountService {

    /**
     * Logs the user into a local contour account.
     * <p/>
     * Local Providers include NU, etc
     *
     * @param loginName the login name
     * @param password  the password
     * @param handler   the login response handler
     */
    void authenticateLocal(String loginName, String password, AccountLoginResponseHandler handler);

    /**
     * Logs the user into a external provider
     * <p/>
     * External providers include facebook, google, etc
     *
     * @param externalID    the external id returned by the vendor
     * @param externalToken the token returned by the vendor
     * @param externalSrc   the source vendor, facebook, google, etc
     * @param deviceID      the device id. use Account.NULL_ID to create a new device
     * @param handler       the handler for completion notification
     */
    void authenticateExternal(String externalID, String externalToken, String externalSrc, String
            deviceID, AccountLoginResponseHandler handler);

    /**
     * Checks whether this NU login exists
     *
     * @param loginName the login name
     * @param handler   the login response handler
     */
    void localLoginExists(String loginName, AccountExistsResponseHandler handler);

    /**
     * Checks whether this external login exists
     *
     * @param externalID    the external id returned by the vendor
     * @param externalToken the token returned by the vendor
     * @param handler       the exists response handler
     */
    void externalLoginExists(String externalID, String externalToken, AccountExistsResponseHandler
            handler);


    /**
     * log out
     *
     * @param handler the GeneralResponseHandler to be called upon execution.
     */
    void logoutAccount(GeneralResponseHandler handler);

    /**
     * Checks whether this email has been used already to create an account
     *
     * @param email   the login name
     * @param handler the exists response handler
     */
    void emailExists(String email, AccountExistsResponseHandler handler);

    /**
     * Creates a local account
     *
     * @param loginName    the npt email login. This is the login that we will use and can be anything
     *                     as long as it is unique
     * @param password     the npt password
     * @param email        the email. This is for use for contents or support. It does not have
     *                     to be unique
     * @param firstName    first name
     * @param optInSystem  whether this user should receive system notifications like
     *                     password reset
     * @param optInGeneral whether this user should receive generic notifications like
     *                     marketing news
     * @param profileImage the profile image
     * @param deviceIds    the device ID. Use NULL_DEVICE_ID to create a device ID
     * @param handler      the response handler
     */
    void createLocalAccount
    (
            String loginName, String password, String email, String firstName,
            boolean optInSystem, boolean optInGeneral, byte[] profileImage, String
            profileImageType, List<String> deviceIds, AccountCreateResponseHandler handler
    );

    /**
     * Creates an external account that’s registered at NU systems
     *
     * @param externalID    the external id returned by the vendor
     * @param externalToken the external id returned by the vendor
     * @param email         the email. This is for use for contents or support.
     * @param firstName     first name
     * @param lastName      the last name
     * @param optInSystem   whether this user should receive system notifications
     *                      like password reset
     * @param optInGeneral  whether this user should receive generic notifications
     *                      like marketing news
     * @param externalSrc   the source vendor, facebook, google, etc
     * @param deviceIds     the device ID. Use AccountCore.NULL_ID to create new device id
     * @param handler       the response handler
     */
    void createExternalAccount
    (
            String externalID, String externalToken, String email, String firstName,
            String lastName, boolean optInSystem, boolean optInGeneral, String externalSrc,
            List<String> deviceIds, AccountCreateResponseHandler handler
    );

    /**
     * Update an account
     *
     * @param account              The account with new information
     * @param currentnptoken       The current user nt token
     * @param generalResponseHandler The response the SDK gives when the account has finished saving
     */
    void updateAccount(AccountInfo account, String currentnptoken, GeneralResponseHandler
            generalResponseHandler);

    /**
     * Creates a new account info object.
     * @return  a new account info object
     */
    AccountInfo createAccountInfo();

    /**
     * Returns the account associated with the client.
     *
     * @return the account associated with the client
     */
    AccountInfo getAccount();

    /**
     * Request the account details for the specified account ID.
     *
     * @param accountId  the account ID
     * @param handler    response handler
     */
    void getAccount(String accountId, AccountGetResponseHandler handler);

    /**
     * Delete an account by account GUID
     *
     * @param guid    The account's GUID
     * @param handler the response handler
     */
    void deleteAccount(String guid, GeneralResponseHandler handler);

    /**
     * Delete an account by email
     *
     * @param email   The accounts email
     * @param handler the response handler
     */
    void deleteAccountByEmail(String email, GeneralResponseHandler handler);

    /**
     * Delete an account by external identifier
     *
     * @param externalIdentifier    The external identifier
     * @param externalSource        The External source
     * @param handler               the response handler
     */
    void deleteAccountByExternalID(String externalIdentifier, String externalSource, GeneralResponseHandler handler);

    /**
     * Reset account
     *
     * @param guid    The GUID of the account we want to reset
     * @param handler the handler for completion notification
     */
    void resetAccount(String guid, GeneralResponseHandler handler);

    /**
     * Renews an authentication token to allow for an extension of the users session.
     *
     * @param oldToken the previously expired auth token
     */
    void renewAccount(String accountID, String oldToken, AccountRenewTokenResponseHandler handler);



}
