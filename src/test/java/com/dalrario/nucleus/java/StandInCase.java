package com.dalrario.nucleus.java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.dalrario.nucleuslib.core.CachePolicy;
import com.dalrario.nucleuslib.core.ClientDevice;
import com.dalrario.nucleuslib.core.NucleusFactory;
import com.dalrario.nucleuslib.datamapped.NucleusLocation;
import com.dalrario.nucleuslib.responsehandlers.BaseResponseHandler;
import com.dalrario.nucleuslib.types.DeviceType;
import com.dalrario.nucleuslib.types.OperationStatus;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import standin.StandInServer;

/**
 * Starts the stand-in server on a free loopback port, and gives each test clients that have a
 * session with it, as a caller of the SDK makes them.
 */
public abstract class StandInCase {

    static final String API_ACCOUNT_ID = "apiAccountId";
    static final String API_ACCOUNT_TOKEN = "apiAccountToken";

    static StandInServer server;
    static int port;
    private final List<NucleusClient> clients = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        Logger.getLogger("").setLevel(Level.WARNING);
        server = new StandInServer();
        port = server.start(0);
        System.setProperty("nucleus.networkCheckHost", "127.0.0.1");
        System.setProperty("nucleus.networkCheckPort", String.valueOf(port));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void stopClients() {
        for (NucleusClient client : clients) {
            client.stopService();
        }
    }

    /** A new client for a new device, on its own cache directory, not yet in a session. */
    NucleusClient newClient() throws Exception {
        return newClient("device-" + UUID.randomUUID(), Files.createTempDirectory("nucleus").toString());
    }

    NucleusClient newClient(String deviceId, String userDir) throws Exception {
        return newClient(deviceId, userDir, null);
    }

    NucleusClient newClient(String deviceId, String userDir, CachePolicy policy) throws Exception {
        ClientDevice device = NucleusFactory.clientDevice(deviceId, DeviceType.PHONE, "maker", "model",
                "serial-" + deviceId, "13", "android", new NucleusLocation(37.5, -122.25));
        NucleusClient client = new NucleusClient(device, API_ACCOUNT_ID, API_ACCOUNT_TOKEN, userDir, policy);
        client.setServerTarget("http", "127.0.0.1", port);
        clients.add(client);
        return client;
    }

    /** A new client with a session. */
    NucleusClient session() throws Exception {
        NucleusClient client = newClient();
        startSession(client);
        return client;
    }

    /** Starts the client's session and waits for it. */
    static void startSession(NucleusClient client) throws Exception {
        Reply session = reply();
        client.getDeviceService().startSession(session.as());
        session.ok();
    }

    /** Every response handler interface of the SDK, for Reply's proxy to implement. */
    private static final Class<?>[] HANDLERS = handlerTypes();

    private static Class<?>[] handlerTypes() {
        try {
            List<Class<?>> types = new ArrayList<>();
            String pkg = BaseResponseHandler.class.getPackage().getName();
            File dir = new File(BaseResponseHandler.class.getResource(".").toURI());
            for (String name : dir.list()) {
                if (name.endsWith(".class")) {
                    Class<?> type = Class.forName(pkg + "." + name.substring(0, name.length() - 6));
                    if (type.isInterface()) {
                        types.add(type);
                    }
                }
            }
            return types.toArray(new Class<?>[0]);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static Reply reply() {
        return new Reply();
    }

    /**
     * Any response handler: onSuccess and onFailure complete it, with their arguments.
     */
    static final class Reply {
        private final CompletableFuture<Object[]> done = new CompletableFuture<>();
        private volatile boolean failed;

        /** The handler, of whichever response handler type the call site takes. */
        @SuppressWarnings("unchecked")
        <H> H as() {
            return (H) Proxy.newProxyInstance(StandInCase.class.getClassLoader(), HANDLERS, (proxy, method, args) -> {
                switch (method.getName()) {
                    case "onFailure":
                        failed = true;
                        // fall through
                    case "onSuccess":
                        done.complete(args == null ? new Object[0] : args);
                        return null;
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    case "equals":
                        return proxy == args[0];
                    default:
                        return "Reply";
                }
            });
        }

        /** The arguments of onSuccess; fails the test on onFailure or no answer. */
        Object[] ok() throws Exception {
            Object[] args = done.get(20, TimeUnit.SECONDS);
            if (failed) {
                fail("onFailure: " + args[0] + " " + args[2]);
            }
            return args;
        }

        /** The status given to onFailure; fails the test on onSuccess. */
        OperationStatus failure() throws Exception {
            Object[] args = done.get(20, TimeUnit.SECONDS);
            if (!failed) {
                fail("expected onFailure");
            }
            assertNotNull(args[0]);
            return (OperationStatus) args[0];
        }

        void failsWith(OperationStatus status) throws Exception {
            assertEquals(status, failure());
        }
    }
}
