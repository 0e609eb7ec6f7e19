/*
 * Drives one end-to-end pass through the SDK's asynchronous API: start a device session, create a
 * local account, log in with it, create a channel, publish a text message to it and fetch the
 * channel's messages back. Each call gets a response handler whose callbacks complete a
 * CompletableFuture, and main blocks on that future before the next call, so the steps run
 * strictly in order. Every step but channel creation turns failure into a printed line and carries
 * on; channel creation aborts the run, because publishing and fetching need its reference.
 */
import com.dalrario.nucleus.java.NucleusClient;
import com.dalrario.nucleuslib.AccountInfo;
import com.dalrario.nucleuslib.core.ClientDevice;
import com.dalrario.nucleuslib.core.NucleusFactory;
import com.dalrario.nucleuslib.datamapped.ChannelMessage;
import com.dalrario.nucleuslib.datamapped.MimeMessage;
import com.dalrario.nucleuslib.datamapped.MimePart;
import com.dalrario.nucleuslib.datamapped.NucleusLocation;
import com.dalrario.nucleuslib.responsehandlers.AccountCreateResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.AccountLoginResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.ChannelCreateResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.ChannelFetchResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.ChannelPublishMessageResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.DeviceSessionResponseHandler;
import com.dalrario.nucleuslib.types.DeviceType;
import com.dalrario.nucleuslib.types.MimeType;
import com.dalrario.nucleuslib.types.OperationStatus;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Uses the SDK as an application does, against a Nucleus server (or the stand-in):
 * a session, a new local account, a login, a new channel, a message published to it and the
 * channel's messages fetched back.
 *
 * Run: mvn -q test-compile exec:java -Dexec.mainClass=NucleusExample -Dexec.args="127.0.0.1 8484"
 */
public class NucleusExample {

    public static void main(String[] args) throws Exception {
        String host = args.length > 0 ? args[0] : "127.0.0.1";
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8484;
        Logger.getLogger("").setLevel(Level.OFF); // the handlers print what happens
        // the SDK's network check probes this server rather than a host on the internet
        System.setProperty("nucleus.networkCheckHost", host);
        System.setProperty("nucleus.networkCheckPort", String.valueOf(port));

        // The random UUID gives the device a different id on every run.
        ClientDevice device = NucleusFactory.clientDevice("example-" + UUID.randomUUID(), DeviceType.COMPUTER,
                "Example Inc", "Example", "SN-1", "17", "linux", new NucleusLocation(37.7749, -122.4194));
        // Files.createTempDirectory makes a new empty directory on each run, so nothing written
        // there carries over between runs.
        NucleusClient client = new NucleusClient(device, "apiAccountId", "apiAccountToken",
                Files.createTempDirectory("nucleus-example").toString(), null);
        client.setServerTarget("http", host, port);

        // Whichever callback fires, the handler completes this future with one line of text, so
        // print only has to wait for it and print it.
        CompletableFuture<String> session = new CompletableFuture<>();
        client.getDeviceService().startSession(new DeviceSessionResponseHandler() {
            public void onSuccess(boolean active, List<String> inactive) {
                // The device token is read inside onSuccess, after the session call has reported
                // success.
                session.complete("session started, device token " + device.getDeviceToken());
            }

            public void onFailure(OperationStatus status, int reason, String info, boolean retryable) {
                // Failure completes the future normally rather than exceptionally, so the run
                // still goes on to account creation.
                session.complete("session failed: " + status + " " + info);
            }
        });
        print(session);

        // A new random address on each run means account creation never reuses an address from an
        // earlier run.
        String email = "user-" + UUID.randomUUID() + "@example.com";
        CompletableFuture<String> account = new CompletableFuture<>();
        client.getAccountService().createLocalAccount(email, "secret", "Ada", "Lovelace", true, false, null, null,
                null, new AccountCreateResponseHandler() {
                    public void onSuccess(AccountInfo info) {
                        account.complete("account created: " + info.getAccountID() + " for " + info.getEmail());
                    }

                    public void onFailure(OperationStatus status, int reason, String info, boolean retryable) {
                        account.complete("account creation failed: " + status + " " + info);
                    }
                });
        print(account);

        CompletableFuture<String> login = new CompletableFuture<>();
        // Logs in with the email and password just used to create the account, so the outcome of
        // this step depends on that one.
        client.getAccountService().authenticateLocal(email, "secret", new AccountLoginResponseHandler() {
            public void onSuccess(AccountInfo info) {
                login.complete("logged in as " + info.getFirstName() + " " + info.getLastName()
                        + ", account token " + info.getAccountToken());
            }

            public void onFailure(OperationStatus status, int reason, String info, boolean retryable) {
                login.complete("login failed: " + status + " " + info);
            }
        });
        print(login);

        // Unlike the other steps, failure here completes the future exceptionally, since publish
        // and fetch cannot run without a channel reference.
        CompletableFuture<String> channelRef = new CompletableFuture<>();
        client.getChannelService().createChannel(new ChannelCreateResponseHandler() {
            public void onSuccess(String channelId) {
                channelRef.complete(channelId);
            }

            public void onFailure(OperationStatus status, int reason, String info, boolean retryable) {
                channelRef.completeExceptionally(new IllegalStateException("channel creation failed: " + status));
            }
        });
        // get throws ExecutionException if creation failed and TimeoutException after 30 seconds;
        // either one leaves main, skipping stopService.
        String ref = channelRef.get(30, TimeUnit.SECONDS);
        System.out.println("channel created: " + ref);

        // One TEXT_PLAIN part holds the UTF-8 bytes of the greeting; the fetch step decodes the
        // first part with the same charset.
        MimeMessage message = new MimeMessage(Collections.singletonList(
                new MimePart(MimeType.TEXT_PLAIN, "inline", "Hello, channel!".getBytes(StandardCharsets.UTF_8))));
        CompletableFuture<String> published = new CompletableFuture<>();
        client.getChannelService().publish(ref, message, new ChannelPublishMessageResponseHandler() {
            public void onSuccess(long offset, long eventId) {
                published.complete("message published at offset " + offset);
            }

            public void onFailure(OperationStatus status, int reason, String info, boolean retryable) {
                published.complete("publish failed: " + status + " " + info);
            }
        });
        print(published);

        CompletableFuture<String> fetched = new CompletableFuture<>();
        // onSuccess receives no data, so the handler reads the fetched messages back through
        // client.getChannel(ref).
        client.getChannelService().fetchChannelMessages(ref, 1, 10, new ChannelFetchResponseHandler() {
            public void onSuccess() {
                try {
                    // Reads the message at offset 1 and the message count; any exception thrown
                    // while reading them is caught and reported as text, so the future still
                    // completes.
                    ChannelMessage first = client.getChannel(ref).getChannelMessage(1);
                    fetched.complete("fetched " + client.getChannel(ref).getChannelMessageCount() + " message(s); "
                            + "at offset 1 from " + first.getSenderID() + ": "
                            + new String(first.getMimeMessage().getMimeParts().get(0).getContent(), StandardCharsets.UTF_8));
                } catch (Exception e) {
                    fetched.complete("reading the fetched messages failed: " + e);
                }
            }

            public void onFailure(OperationStatus status, int reason, String info, boolean retryable) {
                fetched.complete("fetch failed: " + status + " " + info);
            }
        });
        print(fetched);

        // System.exit(0) ends the JVM even if other threads are still running.
        client.stopService();
        System.exit(0);
    }

    /**
     * Waits at most 30 seconds, so a callback that never fires surfaces as a TimeoutException out
     * of main instead of a hang.
     */
    private static void print(CompletableFuture<String> step) throws Exception {
        System.out.println(step.get(30, TimeUnit.SECONDS));
    }
}
