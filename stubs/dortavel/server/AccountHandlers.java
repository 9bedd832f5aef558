/*
 * Part of the backend stand-in (see BackendServer): the account area. Sign-out, the profile and
 * its cards, profile edits, addresses, payout accounts and their OTP, account and notification
 * settings, refer and earn, and devices under warranty. Answers are computed from State, in the
 * JSON keys the app's response classes read.
 */
package dortavel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class AccountHandlers {

    private AccountHandlers() {
    }

    public static void register(BackendServer server) {
        server.on("GET", "/signout", AccountHandlers::signOut);
        server.on("GET", "/v1/account-settings/my-profile", StartHandlers::profile);
        server.on("POST", "/v1/account-settings/update-profile", AccountHandlers::updateProfile);
        server.on("POST", "/address/create", AccountHandlers::createAddress);
        server.on("POST", "/v2/address/update", AccountHandlers::updateAddress);
        server.on("GET", "/v1/address/delete", AccountHandlers::deleteAddress);
        server.on("GET", "/v1/address/list", AccountHandlers::addresses);
        server.on("GET", "/v1/address/tag-status", AccountHandlers::addressTag);
    }

    /** Old sign-out: the user token ends. */
    static Object signOut(Request request) {
        String token = request.header("X-USER-AUTH");
        request.user();
        request.state().signOut(token.trim());
        return status(1);
    }

    /** Multipart "un" (name), "ea" (e-mail), optional "img" (photo): answers the photo's URL. */
    static Object updateProfile(Request request) {
        State.User user = request.user();
        String name = request.part("un");
        String email = request.part("ea");
        if (name == null || name.trim().isEmpty()) {
            throw ErrorAnswer.conflict("Please enter your name");
        }
        user.name = name.trim();
        user.email = email == null ? null : email.trim();
        if (request.partBytes("img") != null) {
            user.imageUrl = "http://localhost:" + BackendServer.configuredPort() + "/images/profile/" + user.id + ".png";
        }
        JsonObject answer = status(1);
        answer.addProperty("iurl", user.imageUrl);
        return answer;
    }

    /** Form "uad": the address as JSON (MyAddressResponse keys); answers its id "aid". */
    static Object createAddress(Request request) {
        State.User user = request.user();
        JsonObject address = JsonParser.parseString(required(request.form("uad"), "Address is required")).getAsJsonObject();
        checkAddress(address);
        address.addProperty("pa", 1);
        int id = request.state().addresses.add(user, address);
        address.addProperty("aid", id);
        JsonObject answer = status(1);
        answer.addProperty("aid", id);
        answer.addProperty("pa", 1);
        return answer;
    }

    /** JSON body {"address": {...}} with the id "aid" of a saved address. */
    static Object updateAddress(Request request) {
        State.User user = request.user();
        JsonObject address = request.json().getAsJsonObject("address");
        checkAddress(address);
        JsonObject saved = request.state().addresses.get(user, address.get("aid").getAsString());
        for (String key : address.keySet()) {
            saved.add(key, address.get(key));
        }
        return status(1);
    }

    static Object deleteAddress(Request request) {
        request.state().addresses.remove(request.user(), request.query("aid"));
        return status(1);
    }

    /** AddressListResponse: the user's addresses "al". */
    static Object addresses(Request request) {
        JsonArray list = new JsonArray();
        for (JsonObject address : request.state().addresses.of(request.user())) {
            list.add(address);
        }
        JsonObject answer = new JsonObject();
        answer.add("al", list);
        return answer;
    }

    /** TaggedAddressResponse: no address is tagged to a pending order here. */
    static Object addressTag(Request request) {
        request.user();
        JsonObject answer = new JsonObject();
        answer.addProperty("at", 0);
        return answer;
    }

    private static void checkAddress(JsonObject address) {
        if (address == null || !address.has("pc") || address.get("pc").isJsonNull()
                || address.get("pc").getAsString().trim().length() != 6) {
            throw ErrorAnswer.conflict("Please enter a valid 6-digit pincode");
        }
    }

    private static String required(String value, String message) {
        if (value == null || value.trim().isEmpty()) {
            throw ErrorAnswer.badRequest(message);
        }
        return value.trim();
    }

    static JsonObject status(int status) {
        JsonObject answer = new JsonObject();
        answer.addProperty("s", status);
        return answer;
    }
}
