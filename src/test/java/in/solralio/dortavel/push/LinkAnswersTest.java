package in.solralio.dortavel.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import dortavel.server.BackendServer;

import in.solralio.dortavel.common.resource.DeepLinkResponse;
import in.solralio.dortavel.common.resource.ReferralValidationResponse;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What a link resolves to, read by the app's response classes: a deep link's action and a
 * referral code's check.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkAnswersTest {
    static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    static HttpURLConnection call(String method, String path, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL("http://localhost:" + server.port() + path).openConnection();
        http.setRequestMethod(method);
        if (form != null) {
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = http.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        return http;
    }

    static String body(HttpURLConnection http) throws Exception {
        try (InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void deepLinkOpensTheActionItsPathNames() throws Exception {
        String url = URLEncoder.encode("https://www.dortavel.example/brand/7?utm_source=mail", "UTF-8");
        DeepLinkResponse link = new Gson().fromJson(body(call("POST", "/deep-link", "url=" + url)), DeepLinkResponse.class);
        assertEquals("brand", link.getActionResponse().getActionType());
        assertEquals("7", link.getActionResponse().getActionData().get("ib"));
        assertEquals(409, call("POST", "/deep-link", "url=" + URLEncoder.encode("https://www.dortavel.example/brand", "UTF-8")).getResponseCode());
    }

    @Test
    public void referralHoldsOnlyForAnotherUsersCode() throws Exception {
        String code = "RAVI2";
        ReferralValidationResponse fresh = new Gson().fromJson(body(call("GET", "/referral/check-referral?rfn=" + code + "&rfo=OLD9", null)), ReferralValidationResponse.class);
        assertTrue(fresh.isValid());
        assertEquals(7L * 24 * 3600 * 1000, fresh.getExpiryDateInMilli());
        ReferralValidationResponse same = new Gson().fromJson(body(call("GET", "/referral/check-referral?rfn=" + code + "&rfo=" + code, null)), ReferralValidationResponse.class);
        assertFalse(same.isValid());
    }
}
