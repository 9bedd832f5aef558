/*
 * Part of the backend stand-in (see BackendServer): the region of a location, for the other-version
 * detect-location screen: the catalogue's city nearest to the coordinates.
 */
package dortavel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class RegionHandlers {

    private RegionHandlers() {
    }

    public static void register(BackendServer server) {
        server.on("GET", "/v1/regions/detect", RegionHandlers::detect);
    }

    /** CityResponse: "dt" holds the one nearest city (name "cn", pincode "cp"). */
    static Object detect(Request request) {
        if (request.query("lat") == null || request.query("lng") == null) {
            throw ErrorAnswer.badRequest("Location is required");
        }
        double lat = Double.parseDouble(request.query("lat"));
        double lng = Double.parseDouble(request.query("lng"));
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonElement element : request.state().catalogueList("cities")) {
            JsonObject city = element.getAsJsonObject();
            double dLat = city.get("lat").getAsDouble() - lat;
            double dLng = city.get("lng").getAsDouble() - lng;
            if (dLat * dLat + dLng * dLng < best) {
                best = dLat * dLat + dLng * dLng;
                nearest = city;
            }
        }
        JsonObject info = new JsonObject();
        info.add("cn", nearest.get("cn"));
        info.add("cp", nearest.get("cp"));
        JsonArray list = new JsonArray();
        list.add(info);
        JsonObject answer = new JsonObject();
        answer.add("dt", list);
        return answer;
    }
}
