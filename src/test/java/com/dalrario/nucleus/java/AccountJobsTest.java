package com.dalrario.nucleus.java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dalrario.nucleuslib.AccountInfo;
import org.junit.Test;

public class AccountJobsTest extends StandInCase {

    @Test
    public void createLocalAccountMakesItTheClients() throws Exception {
        NucleusClient client = session();
        Reply created = reply();
        client.getAccountService().createLocalAccount("ann@example.com", "secret", "ann@example.com", "Ann",
                true, false, null, null, null, created.as());
        AccountInfo account = (AccountInfo) created.ok()[0];
        assertNotNull(account.getAccountID());
    }
}
