/*
 * Part of the backend stand-in (see BackendServer): the endpoints of the other version's screens:
 * the app's languages.
 */
package dortavel.server;

import com.google.gson.JsonElement;

public final class OtherHandlers {

    private OtherHandlers() {
    }

    public static void register(BackendServer server) {
        server.on("GET", "/v1/languages", OtherHandlers::languages);
    }

    /** List of LanguageResponse: the languages the app is offered in. */
    static Object languages(Request request) {
        return data(request.state(), "languages");
    }

    private static JsonElement data(State state, String key) {
        return state.catalogue("other").getAsJsonObject().get(key).deepCopy();
    }
}
