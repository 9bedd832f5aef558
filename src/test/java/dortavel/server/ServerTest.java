package dortavel.server;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/** Starts the backend stand-in for a test class; calls it as the app's clients do and reads the answers. */
public abstract class ServerTest {

    protected static BackendServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** GET path; headers as name, value, name, value ... */
    protected static Answer get(String path, String... headers) throws IOException {
        return call(new Request.Builder().get(), path, headers);
    }

    /** POST form; fields as name, value, name, value ... */
    protected static Answer post(String path, String... fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        return call(new Request.Builder().post(form.build()), path);
    }

    private static Answer call(Request.Builder request, String path, String... headers) throws IOException {
        for (int i = 0; i < headers.length; i += 2) {
            request.header(headers[i], headers[i + 1]);
        }
        try (Response response = new OkHttpClient().newCall(request.url("http://localhost:" + server.port() + path).build()).execute()) {
            return new Answer(response.code(), response.body().string());
        }
    }

    protected static final class Answer {
        public final int code;
        public final String body;

        Answer(int code, String body) {
            this.code = code;
            this.body = body;
        }

        /** The body read into one of the app's response classes. */
        public <T> T as(Class<T> type) {
            return new Gson().fromJson(body, type);
        }
    }
}
