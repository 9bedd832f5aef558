package in.solralio.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import in.solralio.api.client.callback.BaseApiCallback;
import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.response.APIResponse;
import in.solralio.api.client.util.ValidationUtils;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

public class CoreRulesTest {

    static class Reply extends APIResponse<Reply> {
    }

    /** Records the order of the hooks and the error a call ends with. */
    static class Recorder extends BaseApiCallback<Reply> {
        final List<String> calls = new ArrayList<>();
        ApiError error;

        Recorder() {
            super(null);
        }

        @Override public void onComplete() { calls.add("complete"); }
        @Override public void onSuccess(Reply spec) { calls.add("success"); }
        @Override public void onFailure(ApiError error) { calls.add("failure"); this.error = error; }
    }

    @Test
    public void mobileAndEmailRules() throws ApiError {
        assertTrue(ValidationUtils.isValidMobileNumber("9876543210"));
        assertFalse(ValidationUtils.isValidMobileNumber("5876543210"));
        assertFalse(ValidationUtils.isValidMobileNumber("98765 4321"));
        assertTrue(ValidationUtils.isValidEmail("a.b@mail.example.com"));
        assertFalse(ValidationUtils.isValidEmail("a.b@mail"));
        try {
            ValidationUtils.isValidMobileNumber("  ");
            fail("blank mobile number must throw");
        } catch (ApiError e) {
            assertEquals(ApiError.ErrorType.NULL, e.type);
        }
    }

    @Test
    public void serverErrorBodyReachesTheCallback() {
        Recorder recorder = new Recorder();
        recorder.onResponse(null, Response.<Reply>error(409, ResponseBody.create(MediaType.parse("application/json"),
                "{\"code\":3000,\"status\":0,\"message\":\"Already registered\"}")));

        assertEquals("[complete, failure]", recorder.calls.toString());
        assertEquals(ApiError.ErrorType.HTTP, recorder.error.type);
        assertEquals(409, recorder.error.statusCode);
        assertEquals(3000, recorder.error.errorResponse.getCode());
        assertEquals("Already registered", recorder.error.getMessage());
        assertTrue(recorder.error.hasErrorBody());
    }

    @Test
    public void failuresWithoutAnAnswerAreTyped() {
        Recorder recorder = new Recorder();
        recorder.onFailure(null, new java.net.SocketTimeoutException("slow"));
        assertEquals(ApiError.ErrorType.SOCKET_TIMEOUT, recorder.error.type);
        recorder.onFailure(null, new IOException("offline"));
        assertEquals(ApiError.ErrorType.NETWORK, recorder.error.type);
        assertNull(recorder.error.errorBody);

        recorder.onResponse(null, Response.<Reply>error(500, ResponseBody.create(MediaType.parse("text/html"), "<html>")));
        assertEquals(500, recorder.error.code);
        assertFalse(recorder.error.hasErrorBody());
    }
}
