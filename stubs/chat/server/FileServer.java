/*
 * Stand-in for the chat SDK's file storage, which can't be had: the S3 bucket "chat-file-attachments" the
 * upload service puts attachments into (s3.amazonaws.com) and the public address they are read back from
 * (https://files.example/<key>). A small HTTPS server on this machine (port 443, certificate in ../tls,
 * names led here by stubs/dortavel/server/hosts) that keeps the objects in memory: PUT stores (the answer's
 * ETag is the MD5 of the content, as S3 gives it), PUT ?acl is accepted, GET answers the object.
 * It also stands in for the chat service's guest registration (https://www.chatservice.example/home/
 * get-nonreg-supportchat-user.html?sk=..&name=..): it keeps each registration's query and answers its status.
 *
 * Start it alone: mvn -B -q compile exec:java -Dexec.mainClass=chat.server.FileServer
 */
package chat.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.Map;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class FileServer {
    public static final String BUCKET = "chat-file-attachments";

    public final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    public final List<String> registrations = new CopyOnWriteArrayList<>();
    private HttpsServer https;

    public static FileServer start() throws Exception {
        FileServer server = new FileServer();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("user.dir") + "/stubs/chat/tls/server.p12")) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        long deadline = System.currentTimeMillis() + 60_000;
        while (true) {
            try {
                server.https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
                break;
            } catch (BindException e) {
                if (System.currentTimeMillis() > deadline) {
                    throw e;
                }
                Thread.sleep(250);
            }
        }
        server.https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.https.createContext("/", server::handle);
        server.https.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "chat-file-server");
            t.setDaemon(true);
            return t;
        }));
        server.https.start();
        return server;
    }

    public void stop() {
        https.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        // virtual-host (bucket.s3.amazonaws.com/key), path style (/bucket/key) and files.example/key: the key
        String key = exchange.getRequestURI().getPath().substring(1);
        if (key.startsWith(BUCKET + "/")) {
            key = key.substring(BUCKET.length() + 1);
        }
        byte[] answer = new byte[0];
        int code = 200;
        String method = exchange.getRequestMethod();
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (method.equals("POST") && key.equals("home/get-nonreg-supportchat-user.html")) {
            registrations.add(exchange.getRequestURI().getRawQuery());
            answer = "{\"status\":\"registered\"}".getBytes();
        } else if (method.equals("PUT") && exchange.getRequestURI().getQuery() == null) {
            String sha = exchange.getRequestHeaders().getFirst("x-amz-content-sha256");
            byte[] content = sha != null && sha.startsWith("STREAMING-") ? unchunk(body) : body;
            objects.put(key, content);
            exchange.getResponseHeaders().add("ETag", "\"" + md5(content) + "\"");
        } else if (method.equals("GET")) {
            answer = objects.get(key);
            if (answer == null) {
                answer = new byte[0];
                code = 404;
            }
        }
        exchange.sendResponseHeaders(code, answer.length == 0 ? -1 : answer.length);
        exchange.getResponseBody().write(answer);
        exchange.close();
    }

    // aws-chunked: "<hex size>;chunk-signature=...\r\n<data>\r\n" ... up to a chunk of size 0
    private static byte[] unchunk(byte[] body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int i = 0;
        while (i < body.length) {
            int end = i;
            while (body[end] != '\r') {
                end++;
            }
            String header = new String(body, i, end - i);
            int size = Integer.parseInt(header.split(";")[0], 16);
            if (size == 0) {
                break;
            }
            out.write(body, end + 2, size);
            i = end + 2 + size + 2;
        }
        return out.toByteArray();
    }

    private static String md5(byte[] content) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(content)) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("chat file server on https://files.example/ (127.0.0.1:443)");
        Thread.currentThread().join();
    }
}
