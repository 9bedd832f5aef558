package dortavel.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import in.solralio.api.client.error.ApiError;
import in.solralio.dortavel.user_module.resource.sign_in.request.UserAuthData;
import in.solralio.dortavel.user_module.resource.sign_in.response.OtpVerificationResponse;
import in.solralio.dortavel.user_module.resource.sign_in.response.SignInResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** OTP sign-in: the server sends a code (its console shows it) and only that code signs in. */
@RunWith(RobolectricTestRunner.class)
public class OtpSignInTest extends ServerTest {

    private static final String MOBILE = "9876543210";

    @Test
    public void signInAsksForTheCodeAndOnlyThatCodeSignsIn() throws Exception {
        SignInResponse signIn = post("/signin-v2", "st", "0", "to", MOBILE, "rid", "1", "did", "d1").as(SignInResponse.class);
        assertEquals(1, signIn.getUserType());
        assertTrue(signIn.isVerificationRequired());
        String code = server.state().otpSentTo(MOBILE);

        Answer wrong = post("/otp-v2/authenticate", "uvd", verification(code.equals("111111") ? 222222 : 111111));
        assertEquals(409, wrong.code);
        assertEquals("Wrong OTP, please try again", wrong.as(ApiError.ApiErrorResponse.class).getMessage());

        OtpVerificationResponse verified = post("/otp-v2/authenticate", "uvd", verification(Integer.parseInt(code)))
                .as(OtpVerificationResponse.class);
        assertEquals("Asha Verma", verified.getUserName());
        assertEquals(200, get("/account-settings/my-profile-v2", "X-USER-AUTH", verified.getUserAuth()).code);
    }

    @Test
    public void v1CodeGoesToRegisteredNumbersOnlyAndGivesAnAccessToken() throws Exception {
        Answer unknown = post("/v1/auth/otp/send", "mn", "9000000000", "sern", "customer", "serv", "v1", "nt", "sms");
        assertEquals(3000, unknown.as(ApiError.ApiErrorResponse.class).getCode());

        String requestId = post("/v1/auth/otp/send", "mn", MOBILE, "nt", "sms").as(JsonObject.class).get("rid").getAsString();
        Answer token = post("/v1/auth/otp/authenticate", "mn", MOBILE, "rid", requestId,
                "otp", server.state().otpSentTo(MOBILE), "deviceId", "d1");
        String accessToken = token.as(JsonObject.class).get("access_token").getAsString();
        assertEquals(200, get("/account-settings/my-profile-v2", "X-AUTHORIZATION", accessToken).code);
    }

    /** The "uvd" field as OtpVerifier sends it: the app's UserAuthData in JSON. */
    private static String verification(int otp) {
        UserAuthData data = new UserAuthData(MOBILE, 0, 1L, MOBILE, null);
        data.setOtp(otp);
        return new Gson().toJson(data);
    }
}
