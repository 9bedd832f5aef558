/*
 * Part of the backend stand-in (see BackendServer): the endpoints of the app's start: app config,
 * app version, device registration, profile, home cards, banners, product lines, cities, search.
 */
package dortavel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Base64;

public final class StartHandlers {

    private StartHandlers() {
    }

    public static void register(BackendServer server) {
        server.on("GET", "/app-config/v2", StartHandlers::appConfig);
        server.on("POST", "/v1/get-app-version", StartHandlers::appVersion);
        server.on("POST", "/device-registration", StartHandlers::registerDevice);
        server.on("GET", "/account-settings/my-profile-v2", StartHandlers::profile);
        server.on("GET", "/home-cards", StartHandlers::homeCards);
        server.on("GET", "/banners-footer", StartHandlers::banners);
        server.on("GET", "/product-lines/all", StartHandlers::productLines);
        server.on("GET", "/v1/product-lines-all", StartHandlers::productLines);
        server.on("GET", "/inactive-product-lines", StartHandlers::inactiveProductLines);
        server.on("GET", "/v1/product-lines", StartHandlers::activeProductLines);
        server.on("GET", "/cities", StartHandlers::cities);
        server.on("GET", "/v1/regions", StartHandlers::cities);
        server.on("GET", "/product/product-list", StartHandlers::search);
        server.on("GET", "/images/{name}", StartHandlers::image);
    }

    /** A one-pixel grey PNG: every image under the catalogue's "cdn" URL. */
    private static final byte[] PIXEL = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4XmOYBQAAnACbPpWFEgAAAABJRU5ErkJggg==");

    static Object image(Request request) {
        return PIXEL;
    }

    /** AppConfigResponse: the drawer sections; items marked signedIn only for a signed-in user. */
    static Object appConfig(Request request) {
        boolean signedIn = request.userOrNull() != null;
        JsonObject config = request.state().catalogue("appConfig").getAsJsonObject();
        for (JsonElement section : config.getAsJsonArray("dt")) {
            JsonArray items = section.getAsJsonObject().getAsJsonArray("dt");
            for (int i = items.size() - 1; i >= 0; i--) {
                JsonElement onlySignedIn = items.get(i).getAsJsonObject().remove("signedIn");
                if (onlySignedIn != null && onlySignedIn.getAsBoolean() && !signedIn) {
                    items.remove(i);
                }
            }
        }
        return config;
    }

    /** AppUpdateResponse: major update below the minimum version, minor below the latest. */
    static Object appVersion(Request request) {
        String version = request.form("app_version");
        if (version == null || version.isEmpty()) {
            throw ErrorAnswer.badRequest("app_version is required");
        }
        JsonObject known = request.state().catalogue("appVersion").getAsJsonObject();
        String latest = known.get("latest").getAsString();
        JsonObject answer = new JsonObject();
        boolean major = compareVersions(version, known.get("minimum").getAsString()) < 0;
        boolean minor = !major && compareVersions(version, latest) < 0;
        answer.addProperty("maj", major);
        answer.addProperty("min", minor);
        answer.addProperty("majm", known.get("majorMessage").getAsString());
        answer.addProperty("minm", known.get("minorMessage").getAsString());
        answer.addProperty("lav", latest);
        return answer;
    }

    /** DeviceRegistrationResponse: the device summary "sum" is kept; status 1. */
    static Object registerDevice(Request request) {
        String summary = request.form("sum");
        if (summary == null || summary.isEmpty()) {
            throw ErrorAnswer.badRequest("sum is required");
        }
        JsonObject device = new JsonObject();
        device.addProperty("sum", summary);
        request.state().devices.add(request.userOrNull(), device);
        JsonObject answer = new JsonObject();
        answer.addProperty("_s", 1);
        return answer;
    }

    /** ProfileDetailResponse: the user's profile, and (unless opd=1) the cards of their account. */
    static Object profile(Request request) {
        State.User user = request.user();
        JsonObject profile = new JsonObject();
        profile.addProperty("un", user.name);
        profile.addProperty("ea", user.email);
        profile.addProperty("mo", user.mobile);
        profile.addProperty("iurl", user.imageUrl);
        JsonObject answer = new JsonObject();
        answer.add("_p", profile);
        if (request.queryInt("opd", 0) != 1) {
            JsonArray cards = new JsonArray();
            int addresses = request.state().addresses.of(user).size();
            int accounts = request.state().payoutAccounts.of(user).size();
            cards.add(profileCard(1, "Addresses", addresses + " saved", "view_addresses", "Add address", "add_address"));
            cards.add(profileCard(2, "Payment accounts", accounts + " saved", "view_payment_account", "Add account", "add_bank_account"));
            answer.add("cd", cards);
        }
        return answer;
    }

    /** HomeCardsResponse: the catalogue's cards, less those that open a product line not served at "pincode". */
    static Object homeCards(Request request) {
        JsonObject answer = request.state().catalogue("homeCards").getAsJsonObject();
        answer.add("cdn", request.state().catalogue("cdn"));
        int pincode = request.queryInt("pincode", 0);
        if (pincode != 0) {
            JsonArray inactive = inactiveAt(request.state(), pincode);
            JsonArray cards = answer.getAsJsonArray("dt");
            for (int i = cards.size() - 1; i >= 0; i--) {
                JsonObject action = cards.get(i).getAsJsonObject().getAsJsonObject("a");
                if ("category".equals(action.get("at").getAsString())
                        && inactive.contains(new JsonPrimitive(Request.toInt(action.getAsJsonObject("ad").get("ic").getAsString(), 0)))) {
                    cards.remove(i);
                }
            }
        }
        return answer;
    }

    /** BannerListResponse. */
    static Object banners(Request request) {
        JsonObject answer = new JsonObject();
        answer.add("bl", request.state().catalogueList("banners"));
        return answer;
    }

    /** ProductLineList: every product line. */
    static Object productLines(Request request) {
        JsonObject answer = new JsonObject();
        answer.add("cdn", request.state().catalogue("cdn"));
        answer.add("ct", request.state().catalogue("productLineTitle"));
        answer.add("dt", request.state().catalogueList("productLines"));
        return answer;
    }

    /** InactiveProductLineResponse: ids of the lines not served at the pincode. */
    static Object inactiveProductLines(Request request) {
        JsonObject answer = new JsonObject();
        answer.add("dt", inactiveAt(request.state(), request.queryInt("pincode", 0)));
        return answer;
    }

    /** ActiveProductLineResponse: ids of the lines served at the pincode "pin". */
    static Object activeProductLines(Request request) {
        JsonArray inactive = inactiveAt(request.state(), request.queryInt("pin", 0));
        JsonArray active = new JsonArray();
        for (JsonElement line : request.state().catalogueList("productLines")) {
            JsonElement id = line.getAsJsonObject().get("pli");
            if (!inactive.contains(id)) {
                JsonObject ref = new JsonObject();
                ref.add("pli", id);
                active.add(ref);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("piu", request.state().catalogue("cdn"));
        answer.add("dt", active);
        return answer;
    }

    /** CityResponse: the cities served, name and pincode. */
    static Object cities(Request request) {
        JsonArray cities = new JsonArray();
        for (JsonElement city : request.state().catalogueList("cities")) {
            JsonObject info = new JsonObject();
            info.add("cn", city.getAsJsonObject().get("cn"));
            info.add("cp", city.getAsJsonObject().get("cp"));
            cities.add(info);
        }
        JsonObject answer = new JsonObject();
        answer.add("dt", cities);
        return answer;
    }

    /** The city's inactive lines; at a pincode no city has, every line is inactive. */
    private static JsonArray inactiveAt(State state, int pincode) {
        for (JsonElement city : state.catalogueList("cities")) {
            if (city.getAsJsonObject().get("cp").getAsInt() == pincode) {
                return city.getAsJsonObject().getAsJsonArray("inactive");
            }
        }
        JsonArray all = new JsonArray();
        for (JsonElement line : state.catalogueList("productLines")) {
            all.add(line.getAsJsonObject().get("pli"));
        }
        return all;
    }

    private static JsonObject profileCard(int id, String header, String body, String headerAction,
                                          String footer, String footerAction) {
        JsonObject card = new JsonObject();
        card.addProperty("id", id);
        card.addProperty("ht", header);
        card.addProperty("bt", body);
        card.add("ha", action(headerAction));
        card.addProperty("ft", footer);
        card.add("fa", action(footerAction));
        return card;
    }

    private static JsonObject action(String type) {
        JsonObject action = new JsonObject();
        action.addProperty("at", type);
        action.add("ad", new JsonObject());
        return action;
    }

    /** Compares dotted versions part by part: "3.2.9" is before "3.2.13". */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Request.toInt(x[i].replaceAll("\\D", ""), 0) : 0;
            int q = i < y.length ? Request.toInt(y[i].replaceAll("\\D", ""), 0) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    /** SearchResponse: a page ("os", "ps") of the catalogue's products whose name or brand holds "query", in product line "plid" (-1: all). */
    /* (The catalogue's product list: those of the brand "b_id" in its category "s_id", when a brand is given.) */
    static Object search(Request request) {
        String query = String.valueOf(request.query("query")).toLowerCase();
        String brand = request.query("b_id");
        int productLine = request.queryInt("plid", -1);
        JsonArray found = new JsonArray();
        for (JsonElement e : SellHandlers.sell(request).getAsJsonArray("products")) {
            JsonObject product = e.getAsJsonObject();
            String name = product.get("bn").getAsString() + " " + product.get("pn").getAsString();
            if (brand != null ? brand.equals(product.get("bid").getAsString()) && String.valueOf(request.query("s_id")).equals(String.valueOf(product.get("cid")))
                    : name.toLowerCase().contains(query) && (productLine == -1 || product.get("plid").getAsInt() == productLine)) {
                found.add(product);
            }
        }
        int offset = Math.min(request.queryInt("os", 0), found.size());
        int end = Math.min(offset + request.queryInt("ps", 20), found.size());
        JsonArray page = new JsonArray();
        for (int i = offset; i < end; i++) {
            JsonObject product = found.get(i).getAsJsonObject();
            JsonObject item = new JsonObject();
            for (String key : new String[] {"pi", "pn", "plid", "bn", "bin", "piu", "pin"}) {
                item.add(key, product.get(key));
            }
            item.add("cdn", request.state().catalogue("cdn"));
            page.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("dt", page);
        return answer;
    }
}
