/*
 * JUnit tests for device sessions and account calls made through NucleusClient. Each test gets a
 * client from session() or newClient() and passes reply().as() as the callback of an account or
 * device call. It then checks the outcome with ok(), whose first element is the call's result, or
 * with failsWith and the expected OperationStatus. Tests also check the client's own state
 * afterwards, such as its current account and device token.
 */
package com.dalrario.nucleus.java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalrario.nucleuslib.AccountInfo;
import com.dalrario.nucleuslib.AccountService;
import com.dalrario.nucleuslib.types.OperationStatus;
import java.util.UUID;
import org.junit.Test;

/** The device session and account jobs, through NucleusClient against the stand-in. */
public class AccountJobsTest extends StandInCase {

    /**
     * JUnit 4 makes a new instance for every test method, so each test gets its own random address
     * and accounts left by other tests cannot upset its uniqueness or existence checks.
     */
    private final String email = UUID.randomUUID() + "@example.com";

    /**
     * Creates an account with password "secret" and first name "Ann". Later tests log in with and
     * compare against these values, so changing them here means changing those tests too.
     */
    private AccountInfo createLocal(NucleusClient client) throws Exception {
        Reply created = reply();
        client.getAccountService().createLocalAccount(email, "secret", "Ann", "Lee", true, false, null, null, null,
                created.as());
        return (AccountInfo) created.ok()[0];
    }

    /**
     * Static so it can be called with any AccountService; it unboxes the first result of
     * emailExists.
     */
    static boolean exists(AccountService accounts, String email) throws Exception {
        Reply exists = reply();
        accounts.emailExists(email, exists.as());
        return (Boolean) exists.ok()[0];
    }

    /**
     * newClient gives a client with no session yet, so this test starts one itself. The token must
     * exist after the start and must differ after renewal.
     */
    @Test
    public void sessionStoresTheTokenAndLaterCallsSendIt() throws Exception {
        NucleusClient client = newClient();
        Reply started = reply();
        client.getDeviceService().startSessionByInvitation(true, started.as());
        started.ok();
        String first = client.getClientDevice().getDeviceToken();
        assertNotNull(first);
        assertTrue(client.isConnected());

        Reply renewed = reply();
        client.getDeviceService().renewSession(renewed.as());
        renewed.ok();
        assertNotEquals(first, client.getClientDevice().getDeviceToken());
        // the renewed token is the one the server now accepts
        assertFalse(exists(client.getAccountService(), email));
    }

    /**
     * The second create reuses the same address, so it must fail with COMMAND_FAILED. The test
     * also expects that failure to leave the client with no current account.
     */
    @Test
    public void createLocalAccountBecomesTheClientsAndIsUnique() throws Exception {
        NucleusClient client = session();
        AccountInfo account = createLocal(client);
        assertNotNull(account.getAccountToken());
        assertEquals(account.getAccountID(), client.getAccountService().getAccount().getAccountID());

        Reply again = reply();
        client.getAccountService().createLocalAccount(email, "other", "Bob", "Lee", true, false, null, null, null,
                again.as());
        again.failsWith(OperationStatus.COMMAND_FAILED);
        assertNull(client.getAccountService().getAccount());
    }

    /**
     * The external id, "idp" and "token" passed at creation must be repeated to
     * authenticateExternal for the same account id to come back.
     */
    @Test
    public void createExternalAccountThenAuthenticateExternal() throws Exception {
        NucleusClient client = session();
        String externalId = UUID.randomUUID().toString();
        Reply created = reply();
        client.getAccountService().createExternalAccount(externalId, "idp", "Eve", "Kim", email, true, true,
                "token", null, created.as());
        String accountId = ((AccountInfo) created.ok()[0]).getAccountID();

        Reply login = reply();
        client.getAccountService().authenticateExternal(client.getClientDevice().getDeviceID(), externalId, "idp",
                "token", login.as());
        assertEquals(accountId, ((AccountInfo) login.ok()[0]).getAccountID());
    }

    /**
     * A wrong password must fail with INVALID_CREDENTIALS before the right one returns the account
     * made by createLocal, first name included.
     */
    @Test
    public void authenticateLocalChecksThePassword() throws Exception {
        NucleusClient client = session();
        String accountId = createLocal(client).getAccountID();

        Reply wrong = reply();
        client.getAccountService().authenticateLocal(email, "wrong", wrong.as());
        wrong.failsWith(OperationStatus.INVALID_CREDENTIALS);

        Reply login = reply();
        client.getAccountService().authenticateLocal(email, "secret", login.as());
        AccountInfo account = (AccountInfo) login.ok()[0];
        assertEquals(accountId, account.getAccountID());
        assertEquals("Ann", account.getFirstName());
    }

    /**
     * The address is unused at first. After createLocal it exists as a local login, while no
     * external login with provider "idp" was ever made for it.
     */
    @Test
    public void loginExistsByEmailAndExternalId() throws Exception {
        NucleusClient client = session();
        AccountService accounts = client.getAccountService();
        assertFalse(exists(accounts, email));
        createLocal(client);
        assertTrue(exists(accounts, email));

        Reply local = reply();
        accounts.localLoginExists(email, local.as());
        assertTrue((Boolean) local.ok()[0]);
        Reply external = reply();
        accounts.externalLoginExists(email, "idp", external.as());
        assertFalse((Boolean) external.ok()[0]);
    }

    /**
     * Logging in with both the new address and the new password proves updateAccount stored each
     * of them, not just the names read back through getAccount.
     */
    @Test
    public void getAndUpdateAccount() throws Exception {
        NucleusClient client = session();
        AccountInfo account = createLocal(client);
        account.setEmail("new-" + email);
        account.setFirstName("Anna");
        account.setLastName("Park");
        Reply updated = reply();
        client.getAccountService().updateAccount(account, "newsecret", updated.as());
        updated.ok();

        Reply got = reply();
        client.getAccountService().getAccount(account.getAccountID(), got.as());
        AccountInfo stored = (AccountInfo) got.ok()[0];
        assertEquals("new-" + email, stored.getEmail());
        assertEquals("Anna", stored.getFirstName());
        assertEquals("Park", stored.getLastName());

        Reply login = reply();
        client.getAccountService().authenticateLocal("new-" + email, "newsecret", login.as());
        login.ok();
    }

    /**
     * Logout clears only the account token: the client still holds an account, and the renew token
     * from creation must still renew it.
     */
    @Test
    public void logoutEndsTheAccountToken() throws Exception {
        NucleusClient client = session();
        AccountInfo account = createLocal(client);
        Reply logout = reply();
        client.getAccountService().logoutAccount(logout.as());
        logout.ok();
        assertNull(client.getAccountService().getAccount().getAccountToken());

        Reply renew = reply();
        client.getAccountService().renewAccount(account.getAccountID(), account.getRenewToken(), renew.as());
        assertNotNull(renew.ok()[0]);
    }

    /**
     * A renew token that was never issued must fail as invalid credentials, the same status a
     * wrong password gets.
     */
    @Test
    public void renewAccountRefusesAWrongRenewToken() throws Exception {
        NucleusClient client = session();
        AccountInfo account = createLocal(client);
        Reply renew = reply();
        client.getAccountService().renewAccount(account.getAccountID(), "wrong", renew.as());
        renew.failsWith(OperationStatus.INVALID_CREDENTIALS);
    }

    /**
     * Each deletion frees the address, which is why createLocal and createExternalAccount can
     * reuse it. For the external account, "ext-" plus the address is the external id and the plain
     * address is the email.
     */
    @Test
    public void deleteAccountByIdEmailAndExternalId() throws Exception {
        NucleusClient client = session();
        AccountService accounts = client.getAccountService();
        Reply byId = reply();
        accounts.deleteAccount(createLocal(client).getAccountID(), byId.as());
        byId.ok();
        assertFalse(exists(accounts, email));

        createLocal(client);
        Reply byEmail = reply();
        accounts.deleteAccountByEmail(email, byEmail.as());
        byEmail.ok();
        assertFalse(exists(accounts, email));
        assertNull(accounts.getAccount());

        Reply created = reply();
        accounts.createExternalAccount("ext-" + email, "idp", "Eve", "Kim", email, true, true, "token", null,
                created.as());
        created.ok();
        Reply byExternal = reply();
        accounts.deleteAccountByExternalID("ext-" + email, "idp", byExternal.as());
        byExternal.ok();
        assertFalse(exists(accounts, email));
        assertNull(accounts.getAccount());

        // An id that was never created must fail with ACCOUNT_NOT_FOUND.
        Reply missing = reply();
        accounts.deleteAccount("no-such-account", missing.as());
        missing.failsWith(OperationStatus.ACCOUNT_NOT_FOUND);
    }

    /**
     * After resetAccount the client holds no account, and the password set at creation no longer
     * authenticates.
     */
    @Test
    public void resetAccountEndsItsLogin() throws Exception {
        NucleusClient client = session();
        createLocal(client);
        Reply reset = reply();
        client.getAccountService().resetAccount(email, reset.as());
        reset.ok();
        assertNull(client.getAccountService().getAccount());

        Reply login = reply();
        client.getAccountService().authenticateLocal(email, "secret", login.as());
        login.failsWith(OperationStatus.INVALID_CREDENTIALS);
    }
}
