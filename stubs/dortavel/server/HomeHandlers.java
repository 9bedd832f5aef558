/*
 * Part of the backend stand-in (see BackendServer): the other version's home services, made from
 * the catalogue's product lines.
 */
package dortavel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class HomeHandlers {

    private HomeHandlers() {
    }

    public static void register(BackendServer server) {
        server.on("GET", "/v1/services", HomeHandlers::services);
    }

    /**
     * ServiceList: one service per product line, active unless the line is disabled ("dc"); the
     * catalogue's order "pr" counts up from the first line, a service's priority "_p" down.
     */
    static Object services(Request request) {
        JsonArray services = new JsonArray();
        for (JsonElement element : request.state().catalogueList("productLines")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject service = new JsonObject();
            service.addProperty("_k", "pl_" + line.get("pli").getAsInt());
            service.addProperty("serid", line.get("pli").getAsInt());
            service.addProperty("_p", 10 - line.get("pr").getAsInt());
            service.add("img_n", line.get("in"));
            service.add("_l", line.get("pln"));
            service.add("_l1", line.get("pt"));
            service.addProperty("isActive", line.get("dc").getAsInt() == 0 ? 1 : 0);
            services.add(service);
        }
        JsonObject answer = new JsonObject();
        answer.add("pliu", request.state().catalogue("cdn"));
        answer.add("title", request.state().catalogue("productLineTitle"));
        answer.add("sl", services);
        return answer;
    }
}
