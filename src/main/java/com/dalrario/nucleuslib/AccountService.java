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
 * logins are identified by the vendor's external ID and source name; authenticateExternal also
 * sends an auth token when one is given, while createExternalAccount accepts one but does not send
 * it. createLocalAccount stores its email login as the new account's email. authenticateExternal
 * sends its device ID only when it is non-null. updateAccount takes the password separately from
 * the account object and sends it only when non-null. resetAccount takes the account's email.
 * renewAccount sends the account ID together with the renew token. An account can be deleted by
 * GUID, by email, or by external identifier plus its source.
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
     * @param deviceID       the device id sent with the login; left out of the request when null
     * @param externalID     the external id returned by the vendor
     * @param externalSource the source vendor, facebook, google, etc
     * @param authToken      the vendor's auth token; sent only when not null
     * @param handler        the handler for completion notification
     */
    void authenticateExternal(String deviceID, String externalID, String externalSource, String
            authToken, AccountLoginResponseHandler handler);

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
     * @param externalID     the external id returned by the vendor; must not be null
     * @param externalSource the source vendor, facebook, google, etc; must not be null
     * @param handler        the exists response handler
     */
    void externalLoginExists(String externalID, String externalSource, AccountExistsResponseHandler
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
     * @param emailLogin       the email login, sent as the new account's email
     * @param password         the npt password; left out of the request when null
     * @param firstName        first name
     * @param lastName         last name
     * @param optInSystem      whether this user should receive system notifications like
     *                         password reset
     * @param optInGeneral     whether this user should receive generic notifications like
     *                         marketing news
     * @param profileImage     the profile image; currently not sent, the new account starts
     *                         without one
     * @param profileImageType the profile image type; currently not sent
     * @param actorAttributes  the actor attribute values of the new account
     * @param handler          the response handler
     */
    void createLocalAccount
    (
            String emailLogin, String password, String firstName, String lastName,
            boolean optInSystem, boolean optInGeneral, byte[] profileImage, String
            profileImageType, List<String> actorAttributes, AccountCreateResponseHandler handler
    );

    /**
     * Creates an external account that’s registered at NU systems
     *
     * @param externalID      the external id returned by the vendor
     * @param externalSrc     the source vendor, facebook, google, etc
     * @param firstName       first name
     * @param lastName        the last name
     * @param email           the email. This is for use for contents or support.
     * @param optInSystem     whether this user should receive system notifications
     *                        like password reset
     * @param optInGeneral    whether this user should receive generic notifications
     *                        like marketing news
     * @param authToken       the vendor's auth token; currently not sent
     * @param actorAttributes the actor attribute values of the new account
     * @param handler         the response handler
     */
    void createExternalAccount
    (
            String externalID, String externalSrc, String firstName, String lastName,
            String email, boolean optInSystem, boolean optInGeneral, String authToken,
            List<String> actorAttributes, AccountCreateResponseHandler handler
    );

    /**
     * Update an account
     *
     * @param accountInfo          The account with new information
     * @param password             The password to send with the update; left out when null
     * @param generalResponseHandler The response the SDK gives when the account has finished saving
     */
    void updateAccount(AccountInfo accountInfo, String password, GeneralResponseHandler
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
     * @param accountEmail The email of the account we want to reset; must not be null
     * @param handler      the handler for completion notification
     */
    void resetAccount(String accountEmail, GeneralResponseHandler handler);

    /**
     * Renews an authentication token to allow for an extension of the users session.
     *
     * @param renewToken the renew token issued with the account
     */
    void renewAccount(String accountID, String renewToken, AccountRenewTokenResponseHandler handler);



}
