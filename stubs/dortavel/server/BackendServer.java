/*
 * Stand-in for the app's backend, which can't be had: a small HTTP server on this machine
 * (com.sun.net.httpserver + Gson). The app's base-URL strings point at it on localhost, and its
 * token answer leads the token services (customer.localhost ...) to it as well. It keeps its state
 * in memory (State) and serves catalogue data from catalogue.json beside it.
 *
 * Each area registers its endpoints in its own *Handlers class (static register(BackendServer)),
 * listed once in AREAS below.
 *
 * Start it alone: mvn -B -q compile exec:java -Dexec.mainClass=dortavel.server.BackendServer
 * The port is the system property dortavel.server.port, else the environment DORTAVEL_SERVER_PORT,
 * else 8089 (the port the app's strings name).
 */
package dortavel.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public final class BackendServer {

    public static final int DEFAULT_PORT = 8089;

    /** The areas' endpoint registrations, one line each. */
    private static final List<Consumer<BackendServer>> AREAS = List.of(
            AuthHandlers::register,
            StartHandlers::register,
            SellHandlers::register,
            OrdersHandlers::register,
            AccountHandlers::register,
            BackupHandlers::register,
            AntiTheftHandlers::register,
            PushHandlers::register,
            GoogleApis::register,
            OtherHandlers::register,
            RegionHandlers::register,
            PendingOrderHandlers::register,
            HomeHandlers::register
    );

    /**
     * Answers one request: returns the object to send as JSON (null sends {}), or bytes (sent with
     * the content type of the path's file name: an image, a PDF ...), or a String (sent as HTML);
     * or throws ErrorAnswer.
     */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.parts = path.split("/");
            this.handler = handler;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final List<Route> routes = new ArrayList<>();
    private final State state;
    private HttpServer http;
    private com.sun.net.httpserver.HttpsServer googleApis;
    private ExecutorService executor;

    public BackendServer(State state) {
        this.state = state;
        for (Consumer<BackendServer> area : AREAS) {
            area.accept(this);
        }
    }

    /** The port setting: -Ddortavel.server.port, else $DORTAVEL_SERVER_PORT, else 8089. */
    public static int configuredPort() {
        String port = System.getProperty("dortavel.server.port", System.getenv("DORTAVEL_SERVER_PORT"));
        return port == null || port.isEmpty() ? DEFAULT_PORT : Integer.parseInt(port.trim());
    }

    /** Starts a server with a fresh state on the configured port. */
    public static BackendServer start() throws IOException {
        return start(configuredPort());
    }

    /**
     * Starts a server with a fresh state on the given port. While another process holds the port
     * (another build on this machine), it waits for it up to a minute.
     */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(new State());
        server.listen(port);
        return server;
    }

    private void listen(int port) throws IOException {
        long deadline = System.currentTimeMillis() + 60_000;
        while (true) {
            try {
                http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
                break;
            } catch (BindException e) {
                if (System.currentTimeMillis() > deadline) {
                    throw e;
                }
                try {
                    Thread.sleep(250);
                } catch (InterruptedException ie) {
                    throw e;
                }
            }
        }
        http.createContext("/", this::dispatch);
        executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "backend-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.start();
        googleApis = GoogleApis.listen(this::dispatch, executor);
        log("listening on http://localhost:" + port() + "/");
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            if (googleApis != null) {
                googleApis.stop(0);
            }
            executor.shutdownNow();
            http = null;
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public State state() {
        return state;
    }

    /** Registers a handler; a path part "{name}" matches any one part, read by Request.pathParam. */
    public void on(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    static void log(String line) {
        System.out.println("[server] " + line);
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        Object answer;
        try {
            Request request = route(exchange, method, path);
            if (request == null) {
                throw ErrorAnswer.notFound("No endpoint " + method + " " + path);
            }
            request.checkServiceToken();
            answer = request.handler.handle(request);
            if (answer == null) {
                answer = new JsonObject();
            }
        } catch (ErrorAnswer e) {
            status = e.status;
            answer = e.body();
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            answer = new ErrorAnswer(500, 500, String.valueOf(e)).body();
        }
        byte[] bytes;
        String type;
        if (answer instanceof byte[]) {
            bytes = (byte[]) answer;
            type = URLConnection.guessContentTypeFromName(path);
            type = type == null ? "application/octet-stream" : type;
        } else if (answer instanceof String) {
            bytes = ((String) answer).getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else {
            bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        log(method + " " + exchange.getRequestURI() + " -> " + status);
    }

    private Request route(HttpExchange exchange, String method, String path) throws IOException {
        String[] parts = path.split("/");
        for (Route route : routes) {
            if (!route.method.equals(method) || route.parts.length != parts.length) {
                continue;
            }
            Request request = new Request(exchange, state, route.handler);
            boolean match = true;
            for (int i = 0; i < parts.length && match; i++) {
                String want = route.parts[i];
                if (want.startsWith("{") && want.endsWith("}")) {
                    request.pathParams.put(want.substring(1, want.length() - 1), parts[i]);
                } else {
                    match = want.equals(parts[i]);
                }
            }
            if (match) {
                return request;
            }
        }
        return null;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : configuredPort());
        log("started alone; stop it with Ctrl-C");
    }
}
