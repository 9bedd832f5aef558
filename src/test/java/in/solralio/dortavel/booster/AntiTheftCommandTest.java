package in.solralio.dortavel.booster;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dortavel.server.AntiTheftHandlers;
import dortavel.server.BackendServer;

import in.solralio.dortavel.antitheft.api.response.DecryptedResponse;
import in.solralio.dortavel.antitheft.util.Decryptor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A remote command reaches the phone encrypted for it alone: the backend seals it with the key of
 * the phone's activation, and the app's Decryptor opens it with the key file that activation gave
 * the phone (DES with the salt, then RSA).
 */
public class AntiTheftCommandTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static int post(String path, String form, ByteArrayOutputStream answer) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:" + server.port() + path).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        int status = connection.getResponseCode();
        try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            in.transferTo(answer);
        }
        return status;
    }

    private static String enc(String value) throws Exception {
        return URLEncoder.encode(value, "UTF-8");
    }

    @Test
    public void commandIsReadWithTheActivationKeyOnly() throws Exception {
        String answers = "[{\"qi\":1,\"ar\":\"Green School\"},{\"qi\":2,\"ar\":\"Pune\"}]";
        ByteArrayOutputStream key = new ByteArrayOutputStream();
        assertEquals(400, post("/antitheft/security-answer-update", "ei=a%40b.in&di=phone-1&ad="
                + enc("[{\"qi\":1,\"ar\":\"Green School\"}]"), new ByteArrayOutputStream()));
        assertEquals(200, post("/antitheft/security-answer-update", "ei=a%40b.in&di=phone-1&ad=" + enc(answers), key));
        File keyFile = File.createTempFile("antitheft", ".zip");
        Files.write(keyFile.toPath(), key.toByteArray());

        JsonObject options = new JsonObject();
        options.addProperty("unlock_pass", "4321");
        String token = AntiTheftHandlers.command(server.state(), "phone-1", "Lock", "start", options, null);
        assertEquals(404, post("/antitheft/token", "di=phone-1&token=other", new ByteArrayOutputStream()));
        ByteArrayOutputStream sealed = new ByteArrayOutputStream();
        assertEquals(200, post("/antitheft/token", "di=phone-1&token=" + enc(token), sealed));

        JsonObject answer = JsonParser.parseString(sealed.toString("UTF-8")).getAsJsonObject();
        byte[] des = Decryptor.getInstance().decryptDes(
                Base64.getDecoder().decode(answer.get("tr").getAsString()), answer.get("st").getAsString());
        String json = new String(Decryptor.getInstance().decryptWithKeyFile(keyFile, des), StandardCharsets.UTF_8);
        DecryptedResponse command = new Gson().fromJson(json, DecryptedResponse.class);
        assertEquals("Lock", command.getTarget());
        assertEquals("start", command.getCommand());
        assertEquals("4321", command.getOptions().get("unlock_pass"));
    }
}
