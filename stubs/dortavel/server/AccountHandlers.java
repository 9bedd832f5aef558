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
        server.on("GET", "/account-settings", AccountHandlers::accountSettings);
        server.on("GET", "/notifications-settings", AccountHandlers::notificationSetting);
        server.on("GET", "/refer-earn", AccountHandlers::referAndEarn);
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

    /** The notification settings the user can switch, and each one's YES/NO choice (YES at first). */
    private static final String[][] NOTIFICATIONS = {
            {"1", "Order updates", "Pickup and payment of your orders"},
            {"2", "Offers", "Prices and offers for your phone"},
            {"3", "Backup reminders", "When your last backup is old"},
    };

    /** AccountSettingResponse: "nl", each setting with its variations "vr" (YES vid 1, NO vid 2) and the chosen one "sv". */
    static Object accountSettings(Request request) {
        State.User user = request.user();
        JsonArray list = new JsonArray();
        for (String[] n : NOTIFICATIONS) {
            JsonObject setting = new JsonObject();
            setting.addProperty("nid", Integer.parseInt(n[0]));
            setting.addProperty("nt", n[1]);
            setting.addProperty("nst", n[2]);
            setting.addProperty("ut", 0);
            JsonArray variations = new JsonArray();
            variations.add(variation(1));
            variations.add(variation(2));
            setting.add("vr", variations);
            setting.add("sv", variation(chosenVariation(user, n[0])));
            list.add(setting);
        }
        JsonObject answer = new JsonObject();
        answer.add("nl", list);
        answer.add("al", new JsonArray());
        return answer;
    }

    /** Query nid (setting) and sid (chosen variation): stores the choice. */
    static Object notificationSetting(Request request) {
        State.User user = request.user();
        String nid = required(request.query("nid"), "Setting is required");
        int sid = request.queryInt("sid", 0);
        if (sid != 1 && sid != 2) {
            throw ErrorAnswer.badRequest("Unknown choice " + sid);
        }
        JsonObject choices = user.extra.has("ns") ? user.extra.getAsJsonObject("ns") : new JsonObject();
        choices.addProperty(nid, sid);
        user.extra.add("ns", choices);
        return status(1);
    }

    static int chosenVariation(State.User user, String nid) {
        return user.extra.has("ns") && user.extra.getAsJsonObject("ns").has(nid)
                ? user.extra.getAsJsonObject("ns").get(nid).getAsInt() : 1;
    }

    private static JsonObject variation(int id) {
        JsonObject variation = new JsonObject();
        variation.addProperty("vid", id);
        variation.addProperty("vv", id == 1 ? "YES" : "NO");
        return variation;
    }

    /** ReferAndEarnResponse: the user's code "rc", the message to share "sm", help texts and earnings "el". */
    static Object referAndEarn(Request request) {
        State.User user = request.user();
        String code = referralCode(user);
        JsonObject answer = new JsonObject();
        answer.addProperty("rc", code);
        answer.addProperty("sm", "Sell your old phone at the best price with Dortavel. Use my code " + code
                + " and get a bonus on your first sale.");
        answer.addProperty("rht1", "Share your code with friends");
        answer.addProperty("rht2", "You earn when a friend sells a phone with your code");
        answer.add("el", user.extra.has("earnings") ? user.extra.getAsJsonArray("earnings") : new JsonArray());
        return answer;
    }

    /** The first letters of the name (or DV) and the user's id, upper case: "RAVI2". */
    static String referralCode(State.User user) {
        String name = user.name == null ? "" : user.name.replaceAll("[^A-Za-z]", "");
        return ((name.isEmpty() ? "DV" : name.substring(0, Math.min(4, name.length()))) + user.id).toUpperCase();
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
