/*
 * Part of the backend stand-in (see BackendServer): the endpoints of push, deep links and
 * referral links: a deep link resolved to the action it opens (from catalogue.json "deepLinks"),
 * and a referral code checked against the users' codes. Device registration is in StartHandlers.
 */
package dortavel.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URI;
import java.util.concurrent.TimeUnit;

public final class PushHandlers {

    /** How long a referral taken from a link stays in force. */
    static final long REFERRAL_VALIDITY_MS = TimeUnit.DAYS.toMillis(7);

    private PushHandlers() {
    }

    public static void register(BackendServer server) {
        server.on("POST", "/deep-link", PushHandlers::deepLink);
        server.on("GET", "/referral/check-referral", PushHandlers::checkReferral);
    }

    /**
     * DeepLinkResponse: the action "ac" {at, ad} and tracking event "ten" of the first deepLinks
     * entry whose path "p" matches the link's path ("{id}" takes one path segment and fills the
     * action data's "{id}"). A link no entry matches answers 409 with a message.
     */
    static Object deepLink(Request request) {
        String url = request.form("url");
        if (url == null || url.trim().isEmpty()) {
            throw ErrorAnswer.badRequest("url is required");
        }
        String path;
        try {
            path = URI.create(url.trim()).getPath();
        } catch (IllegalArgumentException e) {
            throw ErrorAnswer.conflict("This link is not valid");
        }
        String[] segments = trimSlashes(path == null ? "" : path).split("/");
        for (JsonElement element : request.state().catalogueList("deepLinks")) {
            JsonObject link = element.getAsJsonObject();
            String[] pattern = trimSlashes(link.get("p").getAsString()).split("/");
            String id = match(pattern, segments);
            if (id != null) {
                JsonObject action = link.getAsJsonObject("a");
                JsonObject data = action.getAsJsonObject("ad");
                for (String key : data.keySet()) {
                    if ("{id}".equals(data.get(key).getAsString())) {
                        data.addProperty(key, id);
                    }
                }
                JsonObject answer = new JsonObject();
                answer.add("ac", StartHandlers.withProductLines(request.state(), action));
                answer.add("ten", link.get("ten"));
                return answer;
            }
        }
        throw ErrorAnswer.conflict("This link is not valid");
    }

    /** The "{id}" segment ("" when the pattern has none) when the path matches, else null. */
    private static String match(String[] pattern, String[] segments) {
        if (pattern.length != segments.length) {
            return null;
        }
        String id = "";
        for (int i = 0; i < pattern.length; i++) {
            if ("{id}".equals(pattern[i]) && !segments[i].isEmpty()) {
                id = segments[i];
            } else if (!pattern[i].equalsIgnoreCase(segments[i])) {
                return null;
            }
        }
        return id;
    }

    private static String trimSlashes(String path) {
        return path.replaceAll("^/+|/+$", "");
    }

    /**
     * ReferralValidationResponse: "s" 1 when the new code "rfn" is a user's referral code and not
     * the code already held "rfo", with "ed" the time (ms) it stays in force; else "s" 0.
     */
    static Object checkReferral(Request request) {
        String newCode = request.query("rfn");
        String oldCode = request.query("rfo");
        boolean valid = false;
        if (newCode != null && !newCode.equalsIgnoreCase(oldCode)) {
            for (State.User user : request.state().users()) {
                if (AccountHandlers.referralCode(user).equalsIgnoreCase(newCode)) {
                    valid = true;
                    break;
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("s", valid ? 1 : 0);
        answer.addProperty("ed", valid ? REFERRAL_VALIDITY_MS : 0);
        return answer;
    }
}
