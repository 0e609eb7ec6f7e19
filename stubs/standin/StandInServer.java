package standin;

import com.dalrario.protobuf.nano.ErrorProto;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A stand-in for the Nucleus server, which can't be had here: a small in-memory server on the
 * JDK's HTTP server that answers the SDK's PUT requests with the SDK's own protobuf-nano messages.
 * It keeps its state in a Store and does the work each request asks for; success is 200 with the
 * response message, a refusal a 4xx with an ErrorProto.Error. It listens on 127.0.0.1 only.
 *
 * Run: java standin.StandInServer [port]   (0 or nothing: any free port; the port is printed)
 */
public class StandInServer {

    /** Answers one path: the request body in, the response message out (null: an empty body). */
    interface Handler {
        MessageNano handle(Ctx ctx, byte[] body) throws IOException;
    }

    final Store store = new Store();
    private final Map<String, Handler> paths = new ConcurrentHashMap<>();
    private HttpServer http;
    private ExecutorService pool;

    public StandInServer() {
        DevicePaths.register(this);
        AccountPaths.register(this);
        ChannelPaths.register(this);
        PartitionPaths.register(this);
        ThingPaths.register(this);
        TagPaths.register(this);
        ProximityPaths.register(this);
        JobPaths.register(this);
    }

    void on(String path, Handler handler) {
        paths.put("/" + path, handler);
    }

    /** Starts listening on 127.0.0.1 at the port (0: any free one) and returns the port. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "stand-in");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        int status = 200;
        byte[] reply;
        try {
            Handler handler = paths.get(path);
            if (handler == null) {
                throw ApiError.notFound("not_found", "path " + path);
            }
            // One request at a time works on the store; a long poll waits on it, which lets others in.
            synchronized (store) {
                MessageNano response = handler.handle(new Ctx(store, exchange.getRequestHeaders()), body);
                reply = response == null ? new byte[0] : MessageNano.toByteArray(response);
            }
        } catch (ApiError e) {
            status = e.status;
            reply = error(path, e.reason, e.getMessage());
        } catch (InvalidProtocolBufferNanoException e) {
            status = 400;
            reply = error(path, "invalid_request", e.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            reply = error(path, "bad_request", String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.getResponseHeaders().set("X-Nucleus-Api-Version", "1.0.0");
        exchange.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private static byte[] error(String path, String reason, String description) {
        ErrorProto.Error error = new ErrorProto.Error();
        String[] parts = path.substring(1).split("/", 2);
        error.modName = parts[0];
        error.funName = parts.length > 1 ? parts[1] : "";
        error.description = description == null ? reason : description;
        error.reason = reason;
        return MessageNano.toByteArray(error);
    }

    /** Reads a request message from the body. */
    static <T extends MessageNano> T parse(T message, byte[] body) throws IOException {
        return MessageNano.mergeFrom(message, body);
    }

    public static void main(String[] args) throws IOException {
        int port = new StandInServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Nucleus stand-in server listening on http://127.0.0.1:" + port);
    }
}
