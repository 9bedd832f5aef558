/*
 * Part of the backend stand-in (see BackendServer): the token service, OTP sign-in and sign-up.
 * The token answer names each service's server as <key>, so BaseApiClient builds
 * http://<key>.<auth_api_url> = http://customer.localhost:8089 (a name under localhost: loopback).
 * OTP sign-in is a plain stand-in: the server makes a code, prints it on its console and accepts
 * only that code.
 */
package dortavel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.UUID;

public final class AuthHandlers {

    /** The services the app looks up in the token answer. */
    static final String[] SERVICES = {"customer", "product-discovery", "marketing-service"};

    /** Error code of an OTP asked for a number that has no account: the app shows its sign-up form. */
    static final int CODE_NOT_REGISTERED = 3000;

    private AuthHandlers() {
    }

    public static void register(BackendServer server) {
        server.on("POST", "/token", AuthHandlers::token);
        server.on("POST", "/v1/auth/otp/send", AuthHandlers::sendOtp);
        server.on("POST", "/v1/auth/otp/authenticate", AuthHandlers::authenticateOtp);
        server.on("POST", "/signin-v2", AuthHandlers::signIn);
        server.on("POST", "/otp-v2", AuthHandlers::resendOtp);
        server.on("POST", "/otp-v2/authenticate", AuthHandlers::verifyOtp);
        server.on("POST", "/signup/v2", AuthHandlers::signUp);
    }

    /** TokenResponse: service token, and the server of each service. */
    static Object token(Request request) {
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", request.state().issueServiceToken());
        answer.addProperty("refresh_token", "r-" + UUID.randomUUID());
        answer.addProperty("token_type", "bearer");
        answer.addProperty("isp", 1);
        answer.addProperty("expires_in", 3600);
        JsonArray servers = new JsonArray();
        for (String key : SERVICES) {
            JsonObject server = new JsonObject();
            server.addProperty("key", key);
            server.addProperty("is", 0);
            server.addProperty("si", key);
            servers.add(server);
        }
        answer.add("ser", servers);
        return answer;
    }

    /** v1: sends a code to a registered number; answers its request id "rid". */
    static Object sendOtp(Request request) {
        String mobile = required(request.form("mn"), "Mobile number is required");
        if (request.state().userByMobile(mobile) == null) {
            throw new ErrorAnswer(409, CODE_NOT_REGISTERED, "This number is not registered, please sign up");
        }
        request.state().sendOtp(mobile);
        JsonObject answer = new JsonObject();
        answer.addProperty("rid", "r-" + UUID.randomUUID());
        return answer;
    }

    /** v1: checks the code; answers the user's access token in the token service's shape. */
    static Object authenticateOtp(Request request) {
        State.User user = verified(request.state(), request.form("mn"), request.form("otp"), null, null);
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", request.state().signIn(user));
        answer.addProperty("refresh_token", "r-" + UUID.randomUUID());
        answer.addProperty("token_type", "bearer");
        answer.addProperty("expires_in", 30 * 24 * 3600);
        answer.addProperty("isp", 1);
        return answer;
    }

    /**
     * Old sign-in, st 0 = mobile number in "to". A new number answers user type 0 (the app goes on
     * to sign-up); a known one answers type 1 with verification required, and the code is sent.
     */
    static Object signIn(Request request) {
        JsonObject answer = new JsonObject();
        State.User user = request.formInt("st", -1) == 0 ? request.state().userByMobile(request.form("to")) : null;
        if (user == null) {
            answer.addProperty("ut", 0);
            return answer;
        }
        request.state().sendOtp(user.mobile);
        answer.addProperty("ut", 1);
        answer.addProperty("vr", 1);
        answer.addProperty("otid", "t-" + UUID.randomUUID());
        answer.addProperty("ra", "");
        answer.addProperty("mob", user.mobile);
        answer.addProperty("sat", 1);
        return answer;
    }

    /** Old: sends a new code to the number "mo". */
    static Object resendOtp(Request request) {
        String mobile = required(request.form("mo"), "Mobile number is required");
        request.state().sendOtp(mobile);
        JsonObject answer = new JsonObject();
        answer.addProperty("s", 1);
        answer.addProperty("otid", "t-" + UUID.randomUUID());
        answer.addProperty("ra", "");
        answer.addProperty("sm", "OTP sent to " + mobile);
        return answer;
    }

    /**
     * Old sign-up, multipart: "un" name, "mo" mobile, "ea" e-mail, "st" sign-in type, "to" its sign-in
     * id (st 0: the number itself), optional "img". A new number becomes a user and is sent a code;
     * s 1 takes the app to the OTP screen, whose check signs the user in.
     */
    static Object signUp(Request request) {
        String mobile = required(request.part("mo"), "Mobile number is required");
        required(request.part("to"), "Sign-in id is required");
        String name = request.part("un");
        if (name == null || name.trim().isEmpty()) {
            throw ErrorAnswer.conflict("Please enter your name");
        }
        if (request.state().userByMobile(mobile) != null) {
            throw ErrorAnswer.conflict("This number is already registered, please sign in");
        }
        String email = request.part("ea");
        State.User user = request.state().addUser(mobile, name.trim(), email == null ? null : email.trim());
        AccountHandlers.storePhoto(request, user);
        request.state().sendOtp(mobile);
        JsonObject answer = new JsonObject();
        answer.addProperty("s", 1);
        answer.addProperty("ra", "");
        answer.addProperty("otid", "t-" + UUID.randomUUID());
        return answer;
    }

    /** Old: checks the code in the JSON form field "uvd"; answers the user token "ak" and profile. */
    static Object verifyOtp(Request request) {
        String uvd = required(request.form("uvd"), "Verification data is required");
        JsonObject data = com.google.gson.JsonParser.parseString(uvd).getAsJsonObject();
        State.User user = verified(request.state(), text(data, "mo"), text(data, "otp"), text(data, "un"), text(data, "ea"));
        JsonObject answer = new JsonObject();
        answer.addProperty("ak", request.state().signIn(user));
        answer.addProperty("un", user.name);
        answer.addProperty("iurl", user.imageUrl);
        answer.addProperty("mob", user.mobile);
        answer.addProperty("email", user.email);
        answer.addProperty("_s", 1);
        return answer;
    }

    /** The number's user once its code passes (a new number becomes a user); a wrong code answers 409. */
    private static State.User verified(State state, String mobile, String otp, String name, String email) {
        required(mobile, "Mobile number is required");
        if (!state.checkOtp(mobile, otp)) {
            throw ErrorAnswer.conflict("Wrong OTP, please try again");
        }
        State.User user = state.userByMobile(mobile);
        return user != null ? user : state.addUser(mobile, name, email);
    }

    private static String required(String value, String message) {
        if (value == null || value.trim().isEmpty()) {
            throw ErrorAnswer.badRequest(message);
        }
        return value.trim();
    }

    private static String text(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : null;
    }
}
