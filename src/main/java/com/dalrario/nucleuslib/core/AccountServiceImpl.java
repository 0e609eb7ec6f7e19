/*
 * Carries out the account API by turning each request into a command object and queueing it on the
 * client's send manager. Results reach the caller only through the handler passed in. Several
 * methods attach a lambda that receives the finished command and keeps the client's cached account
 * info in step. A create stores the returned account after a 200 and clears the cache otherwise.
 * Delete by email, delete by external ID and reset clear the cache after a 200, and logout nulls
 * the cached account's token. createAccountInfo and getAccount() with no arguments send nothing.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.AccountInfo;
import com.dalrario.nucleuslib.AccountService;
import com.dalrario.nucleuslib.responsehandlers.AccountCreateResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.AccountExistsResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.AccountGetResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.AccountLoginResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.AccountRenewTokenResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.GeneralResponseHandler;

import java.util.List;
import java.util.logging.Logger;

class AccountServiceImpl implements AccountService {

    public static final String LOG_TAG = AccountServiceImpl.class.getName();

    private static final Logger LOGGER = Logger.getLogger(LOG_TAG);
    /**
     * The shared client. It supplies the device ID, the send manager and the cached account that
     * the lambdas below read and write.
     */
    private NucleusClientImpl nucleus;


    AccountServiceImpl(NucleusClientImpl nucleus) {
        this.nucleus = nucleus;
    }


    @Override
    public void authenticateLocal(String loginID, String password, AccountLoginResponseHandler responseHandler) {
        // A local login takes the device ID from the client itself and leaves the three
        // external-login arguments null. authenticateExternal does the reverse: the caller
        // supplies the device ID, and login ID and password are null.
        AccountLoginCommand loginCommand = new AccountLoginCommand(this.nucleus, this.nucleus.getClientDevice().deviceID, loginID, password, null, null, null, responseHandler);
        this.nucleus.getSendManager().queue(loginCommand);
    }


    @Override
    public void authenticateExternal(String deviceID, String externalID, String externalSource, String authToken, AccountLoginResponseHandler responseHandler) {
        AccountLoginCommand loginCommand = new AccountLoginCommand(this.nucleus, deviceID, null, null, externalID, externalSource, authToken, responseHandler);
        this.nucleus.getSendManager().queue(loginCommand);
    }


    @Override
    public void localLoginExists(String loginID, AccountExistsResponseHandler responseHandler) {
        // The login ID goes in the first value slot and the external ID and source are null.
        // externalLoginExists fills only the external pair.
        AccountExistsCommand loginExistsCommand = new AccountExistsCommand(this.nucleus, loginID, null, null, responseHandler);
        this.nucleus.getSendManager().queue(loginExistsCommand);
    }


    @Override
    public void externalLoginExists(String externalID, String externalSource, AccountExistsResponseHandler responseHandler) {
        AccountExistsCommand loginExistsCommand = new AccountExistsCommand(this.nucleus, null, externalID, externalSource, responseHandler);
        this.nucleus.getSendManager().queue(loginExistsCommand);
    }


    @Override
    public void logoutAccount(GeneralResponseHandler responseHandler) {
        // Only a 200 status clears the token, and the cached account object itself is kept. The
        // null check covers the case where no account is cached, and the cast requires the cached
        // account to be an AccountInfoImpl.
        AccountLogoutCommand logoutCommand = new AccountLogoutCommand(this.nucleus, responseHandler, baseCommand -> {
            if (baseCommand.statusCode == 200) {
                LOGGER.info("Clearing account token.");
                AccountInfoImpl account = (AccountInfoImpl) this.nucleus.getAccount();
                if(account != null) {
                    account.setAccountToken(null);
                }
            }
        });
        this.nucleus.getSendManager().queue(logoutCommand);
    }


    @Override
    public void emailExists(String email, AccountExistsResponseHandler responseHandler) {
        // The email is passed in the same argument slot that localLoginExists uses for a login ID.
        AccountExistsCommand loginExistsCommand = new AccountExistsCommand(this.nucleus, email, null, null, responseHandler);
        this.nucleus.getSendManager().queue(loginExistsCommand);
    }


    @Override
    public void createLocalAccount(String emailLogin, String password, String firstName, String lastName, boolean optInSystem, boolean optInGeneral, byte[] profileImage, String profileImageType, List<String> actorAttributes, AccountCreateResponseHandler responseHandler) {
        // The account ID and the other leading fields are null because the server has not assigned
        // them yet. Only login, name, opt-in and attribute values are filled.
        AccountInfoImpl account = new AccountInfoImpl(null, null, null, null, null, emailLogin, firstName, lastName, optInSystem, optInGeneral, null, null, actorAttributes);

        // Any status other than 200 sets the cached account to null, so a failed create also drops
        // an account that was cached earlier.
        AccountCreateCommand command = new AccountCreateCommand(this.nucleus, account, password, responseHandler, baseCommand -> {
            if (baseCommand.getStatusCode() == 200) {
                AccountCreateCommand cmd = (AccountCreateCommand) baseCommand;
                this.nucleus.setAccountInfo(cmd.getAccountInfo());
            } else {
                this.nucleus.setAccountInfo(null);
            }
        });
        this.nucleus.getSendManager().queue(command);
    }


    @Override
    public void createExternalAccount(String externalID, String externalSrc, String firstName, String lastName, String email, boolean optInSystem, boolean optInGeneral, String authToken, List<String> actorAttributes, AccountCreateResponseHandler responseHandler) {
        AccountInfoImpl account = new AccountInfoImpl(null, null, null, externalID, externalSrc, email, firstName, lastName, optInSystem, optInGeneral, null, null, actorAttributes);
        // External accounts are created with a null password.
        AccountCreateCommand command = new AccountCreateCommand(this.nucleus, account, null, responseHandler, baseCommand -> {
            if (baseCommand.getStatusCode() == 200) {
                AccountCreateCommand cmd = (AccountCreateCommand) baseCommand;
                this.nucleus.setAccountInfo(cmd.getAccountInfo());
            } else {
                this.nucleus.setAccountInfo(null);
            }
        });
        this.nucleus.getSendManager().queue(command);

    }


    @Override
    public void updateAccount(AccountInfo accountInfo, String password, GeneralResponseHandler responseHandler) {
        // Update, delete by ID, get and renew attach no lambda, so they never change the cached
        // account info.
        AccountUpdateCommand updateAccountCommand = new AccountUpdateCommand(this.nucleus, accountInfo, password, responseHandler);
        this.nucleus.getSendManager().queue(updateAccountCommand);

    }


    @Override
    public void deleteAccount(String accountID, GeneralResponseHandler responseHandler) {
        AccountDeleteCommand deleteAccountCommand = new AccountDeleteCommand(this.nucleus, accountID, responseHandler);
        this.nucleus.getSendManager().queue(deleteAccountCommand);

    }


    @Override
    public void deleteAccountByEmail(String email, GeneralResponseHandler responseHandler) {
        AccountDeleteByEmailCommand deleteAccountByEmailCommand = new AccountDeleteByEmailCommand(this.nucleus, email, responseHandler, baseCommand -> {
            if (baseCommand.getStatusCode() == 200) {
                // Only a 200 status clears the cache. A failed delete leaves the cached account as
                // it was.
                this.nucleus.setAccountInfo(null);
            }
        });
        this.nucleus.getSendManager().queue(deleteAccountByEmailCommand);

    }


    @Override
    public void deleteAccountByExternalID(String externalID, String externalSrc, GeneralResponseHandler responseHandler) {
        AccountDeleteByExternalIDCommand deleteAccountByExternalIDCommand = new AccountDeleteByExternalIDCommand(this.nucleus, externalID, externalSrc, responseHandler, baseCommand -> {
            if (baseCommand.getStatusCode() == 200) {
                this.nucleus.setAccountInfo(null);
            }
        });
        this.nucleus.getSendManager().queue(deleteAccountByExternalIDCommand);

    }


    @Override
    public AccountInfo createAccountInfo() {
        // Returns an empty AccountInfoImpl for the caller to fill, for example before passing it
        // to updateAccount. Nothing is sent.
        return new AccountInfoImpl();
    }


    @Override
    public void getAccount(String accountID, AccountGetResponseHandler responseHandler) {
        AccountGetCommand accountGetCommand = new AccountGetCommand(this.nucleus, accountID, responseHandler);
        this.nucleus.getSendManager().queue(accountGetCommand);
    }


    @Override
    public void resetAccount(String accountEmail, GeneralResponseHandler responseHandler) {
        AccountResetCommand accountResetCommand = new AccountResetCommand(this.nucleus, accountEmail, responseHandler, baseCommand -> {
            if (baseCommand.getStatusCode() == 200) {
                this.nucleus.setAccountInfo(null);
            }

        });
        this.nucleus.getSendManager().queue(accountResetCommand);
    }


    @Override
    public AccountInfo getAccount() {
        // Returns whatever account the client has cached without contacting the server. This is
        // null after a failed create, a delete or a reset.
        return nucleus.getAccount();
    }


    @Override
    public void renewAccount(String accountID, String renewToken, AccountRenewTokenResponseHandler responseHandler) {
        // The renewed token goes only to the handler's onSuccess. Nothing here stores it in the
        // cached account.
        AccountRenewTokenCommand renewTokenCommand = new AccountRenewTokenCommand(this.nucleus, accountID, renewToken, responseHandler);
        this.nucleus.getSendManager().queue(renewTokenCommand);

    }
}
