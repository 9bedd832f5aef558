/*
 * Stand-in for Google's geocoding web API (https://maps.googleapis.com/maps/api/geocode/json), which the
 * address map picker calls and which can't be had: the backend stand-in answers it over TLS on
 * 127.0.0.2:443 (stubs/dortavel/server/hosts leads maps.googleapis.com there; certificate maps.p12 beside
 * this file, trusted by the test trust store stubs/chat/tls/trust.p12). A point is geocoded to the
 * nearest city of catalogue.json, in Google's answer shape (results: formatted_address,
 * address_components with their types).
 */
package dortavel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.concurrent.Executor;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class GoogleApis {

    private GoogleApis() {
    }

    public static void register(BackendServer server) {
        server.on("GET", "/maps/api/geocode/json", GoogleApis::geocode);
    }

    /** Listens for maps.googleapis.com with the server's handler; null (logged) where 443 can't be had. */
    static HttpsServer listen(HttpHandler handler, Executor executor) {
        try {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(System.getProperty("user.dir") + "/stubs/dortavel/server/maps.p12")) {
                keys.load(in, "changeit".toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, "changeit".toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.2", 443), 50);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            https.createContext("/", handler);
            https.setExecutor(executor);
            https.start();
            return https;
        } catch (Exception e) {
            BackendServer.log("maps.googleapis.com not served: " + e);
            return null;
        }
    }

    /** Query latlng "lat,lng": the nearest catalogue city as the one result. */
    static Object geocode(Request request) {
        String[] at = String.valueOf(request.query("latlng")).split(",");
        if (at.length != 2) {
            throw ErrorAnswer.badRequest("latlng is required");
        }
        double lat = Double.parseDouble(at[0].trim());
        double lng = Double.parseDouble(at[1].trim());
        JsonObject city = null;
        double best = Double.MAX_VALUE;
        for (JsonElement e : request.state().catalogueList("cities")) {
            JsonObject c = e.getAsJsonObject();
            double d = Math.pow(c.get("lat").getAsDouble() - lat, 2) + Math.pow(c.get("lng").getAsDouble() - lng, 2);
            if (d < best) {
                best = d;
                city = c;
            }
        }
        JsonArray components = new JsonArray();
        components.add(component(city.get("cn").getAsString(), "locality"));
        components.add(component(city.get("cn").getAsString(), "administrative_area_level_2"));
        components.add(component(city.get("st").getAsString(), "administrative_area_level_1"));
        components.add(component("India", "country"));
        components.add(component(city.get("cp").getAsString(), "postal_code"));
        JsonObject result = new JsonObject();
        result.addProperty("formatted_address", city.get("cn").getAsString() + ", " + city.get("st").getAsString()
                + " " + city.get("cp").getAsString() + ", India");
        result.add("address_components", components);
        JsonArray results = new JsonArray();
        results.add(result);
        JsonObject answer = new JsonObject();
        answer.add("results", results);
        answer.addProperty("status", "OK");
        return answer;
    }

    private static JsonObject component(String name, String type) {
        JsonObject component = new JsonObject();
        component.addProperty("long_name", name);
        JsonArray types = new JsonArray();
        types.add(type);
        component.add("types", types);
        return component;
    }
}
