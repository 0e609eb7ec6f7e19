/*
 * Drives a client into each kind of refusal and checks the OperationStatus its handler receives
 * and what the client clears afterwards. A token goes stale when a second client uses the same
 * device id or logs in to the same account; the first client's next request then fails. Each test
 * waits through Reply, which fails the test if no answer comes within 20 seconds.
 */
package com.dalrario.nucleus.java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalrario.nucleuslib.AccountInfo;
import com.dalrario.nucleuslib.types.OperationStatus;
import java.nio.file.Files;
import java.util.UUID;
import org.junit.Test;

/** How a refusal's reason is mapped to an OperationStatus, and what each reason clears. */
public class RequestRulesTest extends StandInCase {

    @Test
    public void anInvalidDeviceTokenIsClearedAndTheRequestWaitsForANewSession() throws Exception {
        String deviceId = "device-" + UUID.randomUUID();
        // Both clients use the same device id, but each has its own temporary cache directory, so
        // they share no local state.
        NucleusClient client = newClient(deviceId, Files.createTempDirectory("nucleus").toString());
        startSession(client);
        // the same device starting a session elsewhere ends this client's token
        NucleusClient other = newClient(deviceId, Files.createTempDirectory("nucleus").toString());
        startSession(other);

        String email = UUID.randomUUID() + "@example.com";
        Reply create = reply();
        client.getAccountService().createLocalAccount(email, "secret", "Ann", "Lee", true, false, null, null, null,
                create.as());
        create.failsWith(OperationStatus.INVALID_DEVICE_TOKEN);
        // The rejected device token is removed from the client device, not just refused.
        assertNull(client.getClientDevice().getDeviceToken());

        // once the client has a session again, the held request goes out
        Reply renewed = reply();
        client.getDeviceService().renewSession(renewed.as());
        renewed.ok();
        // The create handler has already completed with the failure. The account existing on the
        // server is therefore the only sign that the held request was sent after the session was
        // renewed.
        assertTrue(AccountJobsTest.exists(client.getAccountService(), email));
    }

    @Test
    public void anInvalidAccountTokenIsCleared() throws Exception {
        NucleusClient client = session();
        String email = UUID.randomUUID() + "@example.com";
        Reply create = reply();
        client.getAccountService().createLocalAccount(email, "secret", "Ann", "Lee", true, false, null, null, null,
                create.as());
        AccountInfo account = (AccountInfo) create.ok()[0];
        // A token is present here, so the null checked at the end shows that the refusal cleared
        // it.
        assertNotNull(account.getAccountToken());
        // a login on another device gives the account a new token
        NucleusClient other = session();
        Reply login = reply();
        other.getAccountService().authenticateLocal(email, "secret", login.as());
        login.ok();

        Reply logout = reply();
        client.getAccountService().logoutAccount(logout.as());
        logout.failsWith(OperationStatus.INVALID_ACCOUNT_TOKEN);
        assertNull(client.getAccountService().getAccount().getAccountToken());
    }

    @Test
    public void anUnknownPartitionFailsTheSession() throws Exception {
        NucleusClient client = newClient();
        client.setActivePartition("no-such-key", "no-such-token");
        Reply session = reply();
        client.getDeviceService().startSession(session.as());
        session.failsWith(OperationStatus.PARTITION_NOTFOUND);
        assertNull(client.getClientDevice().getDeviceToken());
        // A failed session start leaves the client with no device token and not connected.
        assertEquals(false, client.isConnected());
    }
}
