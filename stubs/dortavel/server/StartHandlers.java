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
        server.on("POST", "/v1/product-search-template", StartHandlers::searchTemplate);
        // images under the "cdn" URL, in up to four folders: /images/a.png, /images/products/thumb/a.png ...
        String path = "/images";
        for (int depth = 0; depth <= 4; depth++) {
            path += "/{part" + depth + "}";
            server.on("GET", path, StartHandlers::image);
        }
    }

    /** A plain grey square PNG (40 x 40): every image under the catalogue's "cdn" URL but the pictures sent for a quote. */
    private static final byte[] PLACEHOLDER = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAACgAAAAoCAAAAACpleexAAAAHElEQVR42mM4QSRgGFU4qnBU4ajCUYWjCklXCADZBOI9wYmyIgAAAABJRU5ErkJggg==");

    static Object image(Request request) {
        String name = request.path().substring(request.path().lastIndexOf('/') + 1);
        byte[] upload = request.state().uploads.get(name.replaceFirst("\\.jpg$", ""));
        return upload != null ? upload : PLACEHOLDER;
    }

    /**
     * AppConfigResponse: the drawer sections. Each item's mode `_m` names the drawers that show it
     * (bits: 1 the guest drawer, 2 the signed-in user's), as the app's drawer builders read it; the
     * app fetches the config before signing in and keeps it.
     */
    static Object appConfig(Request request) {
        return request.state().catalogue("appConfig");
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
            int accounts = AccountHandlers.accountsOf(request.state(), user, 1).size()
                    + AccountHandlers.accountsOf(request.state(), user, 2).size();
            cards.add(profileCard(0, "Addresses", addresses + " saved", "view_addresses", "Add address", "add_address"));
            // its id is the payment mode its "Add account" opens (1: bank accounts); its list (no "pat") is the
            // payout options page, which opens the bank and UPI lists
            cards.add(profileCard(1, "Payment accounts", accounts + " saved", "show_account_list", "Add account", "add_bank_account"));
            // wallets: payment mode 3, listed by the wallet page (any "pat" but 1)
            int wallets = AccountHandlers.accountsOf(request.state(), user, 3).size();
            cards.add(profileCard(3, "Wallets", wallets + " saved", "view_payment_account", "Add wallet", "add_wallet"));
            cards.get(2).getAsJsonObject().getAsJsonObject("ha").getAsJsonObject("ad").addProperty("pat", "3");
            answer.add("cd", cards);
        }
        return answer;
    }

    /**
     * HomeCardsResponse: the catalogue's cards, less those that open a product line not served at
     * "pincode". A card marked forLastOrder opens the signed-in user's latest current order (its
     * id "oid" and amount "oa"); one marked forThisPhone shows the
     * catalogue's model of the phone asking ("brand", "model", "imeis") and opens its price as the
     * current device ("dpi"). Each is left out when there is none.
     */
    static Object homeCards(Request request) {
        State.User user = request.userOrNull();
        JsonObject answer = request.state().catalogue("homeCards").getAsJsonObject();
        answer.add("cdn", request.state().catalogue("cdn"));
        int pincode = request.queryInt("pincode", 0);
        JsonArray inactive = pincode == 0 ? new JsonArray() : inactiveAt(request.state(), pincode);
        JsonObject lastOrder = user == null ? null : lastCurrentOrder(request.state(), user);
        java.util.List<String> imeis = request.queries("imeis");
        JsonObject phone = thisPhone(request, request.query("brand"), request.query("model"),
                imeis.isEmpty() || imeis.get(0).length() < 8 ? null : imeis.get(0).substring(0, 8));
        JsonArray cards = answer.getAsJsonArray("dt");
        for (int i = cards.size() - 1; i >= 0; i--) {
            JsonObject card = cards.get(i).getAsJsonObject();
            JsonObject action = card.getAsJsonObject("a");
            JsonElement forLastOrder = card.remove("forLastOrder");
            JsonElement forThisPhone = card.remove("forThisPhone");
            if (forLastOrder != null && forLastOrder.getAsBoolean() && lastOrder == null
                    || forThisPhone != null && forThisPhone.getAsBoolean() && phone == null
                    || "category".equals(action.get("at").getAsString())
                    && inactive.contains(new JsonPrimitive(Request.toInt(action.getAsJsonObject("ad").get("ic").getAsString(), 0)))) {
                cards.remove(i);
            } else if (forLastOrder != null) {
                action.getAsJsonObject("ad").add("oid", lastOrder.get("oid"));
                action.getAsJsonObject("ad").addProperty("oa", String.valueOf(lastOrder.getAsJsonObject("quote").get("qa").getAsInt()));
            } else if (forThisPhone != null) {
                card.add("l1", phone.get("pn"));
                card.addProperty("l3", "Rs. " + phone.get("put").getAsInt());
                card.addProperty("in", phone.get("piu").getAsString() + "/" + phone.get("pin").getAsString());
                action.getAsJsonObject("ad").add("dpi", phone.get("pi"));
            }
        }
        withProductLines(request.state(), answer);
        return answer;
    }

    /** The user's latest order that is still current (not cancelled), or null. */
    static JsonObject lastCurrentOrder(State state, State.User user) {
        JsonObject last = null;
        for (JsonObject order : state.orders.of(user)) {
            if (order.has("quote") && OrdersHandlers.category(order) == OrdersHandlers.CURRENT) {
                last = order;
            }
        }
        return last;
    }

    /**
     * Fills in the product line of each "category" action in the answer: the catalogue names the
     * line by its id "ic", and ProductLineAction reads the line itself, as JSON under "pld".
     */
    static JsonElement withProductLines(State state, JsonElement answer) {
        if (answer.isJsonArray()) {
            for (JsonElement item : answer.getAsJsonArray()) {
                withProductLines(state, item);
            }
        } else if (answer.isJsonObject()) {
            JsonObject object = answer.getAsJsonObject();
            JsonElement type = object.get("at");
            JsonObject data = object.has("ad") && object.get("ad").isJsonObject() ? object.getAsJsonObject("ad") : null;
            if (type != null && "category".equals(type.getAsString()) && data != null && data.has("ic")) {
                for (JsonElement line : state.catalogueList("productLines")) {
                    if (line.getAsJsonObject().get("pli").getAsString().equals(data.get("ic").getAsString())) {
                        data.addProperty("pld", line.toString());
                    }
                }
            }
            for (String key : object.keySet()) {
                withProductLines(state, object.get(key));
            }
        }
        return answer;
    }

    /** BannerListResponse. */
    static Object banners(Request request) {
        JsonObject answer = new JsonObject();
        answer.add("bl", withProductLines(request.state(), request.state().catalogueList("banners")));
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

    /**
     * SearchResponse: a page ("os", "ps") of the catalogue's products whose name or brand holds
     * "query", in product line "plid" (-1: all); a model sold in variants ("vir") is found by its
     * variants. With a brand "b_id" it is the brand's product list instead (ProductListResponse):
     * its models in the category "s_id" or the categories under it; without "s_id", or with the
     * brand's own id there (a brand opened by its id), all its models.
     */
    static Object search(Request request) {
        String query = String.valueOf(request.query("query")).toLowerCase();
        String brand = request.query("b_id");
        String category = request.query("s_id");
        int productLine = request.queryInt("plid", -1);
        JsonArray found = new JsonArray();
        for (JsonElement e : SellHandlers.sell(request).getAsJsonArray("products")) {
            JsonObject product = e.getAsJsonObject();
            String name = product.get("bn").getAsString() + " " + product.get("pn").getAsString();
            if (brand != null ? brand.equals(product.get("bid").getAsString()) && !product.has("par")
                    && (category == null || category.equals(brand) || inCategory(request, product, category))
                    : name.toLowerCase().contains(query) && !product.has("vir")
                    && (productLine == -1 || product.get("plid").getAsInt() == productLine)) {
                found.add(product);
            }
        }
        int offset = Math.min(request.queryInt("os", 0), found.size());
        int end = Math.min(offset + request.queryInt("ps", 20), found.size());
        JsonArray page = new JsonArray();
        for (int i = offset; i < end; i++) {
            page.add(listed(request, found.get(i).getAsJsonObject()));
        }
        JsonObject answer = new JsonObject();
        answer.add("dt", page);
        return answer;
    }

    /**
     * The search templates ("key"): "diagnose_card", the catalogue's model of this phone, found by
     * its brand "bn" and model "pn" or by the type allocation code "tac" (the IMEI's first 8
     * digits) of the JSON body (SearchTemplateResponse); "product_variant", the variants of the
     * model "parid" (ProductListResponse).
     */
    static Object searchTemplate(Request request) {
        JsonObject body = request.json();
        String key = String.valueOf(request.query("key"));
        JsonArray found = new JsonArray();
        for (JsonElement e : SellHandlers.sell(request).getAsJsonArray("products")) {
            JsonObject product = e.getAsJsonObject();
            boolean match;
            if ("diagnose_card".equals(key)) {
                match = isModelOf(product, SellHandlers.text(body, "bn"), SellHandlers.text(body, "pn"), SellHandlers.text(body, "tac"));
            } else if ("product_variant".equals(key)) {
                match = product.has("par") && product.get("par").equals(body.get("parid"));
            } else {
                throw ErrorAnswer.badRequest("Unknown search template " + key);
            }
            if (match) {
                found.add(listed(request, product));
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("piu", request.state().catalogue("cdn").getAsString() + "products/");
        answer.addProperty("biu", request.state().catalogue("cdn").getAsString() + "brands/");
        answer.add("dt", found);
        return answer;
    }

    /** The catalogue's model of a phone (see isModelOf), or null. */
    static JsonObject thisPhone(Request request, String brand, String model, String tac) {
        for (JsonElement e : SellHandlers.sell(request).getAsJsonArray("products")) {
            if (isModelOf(e.getAsJsonObject(), brand, model, tac)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * True when the product is the phone of this brand and model (Build.BRAND, Build.MODEL), or
     * of this type allocation code (an IMEI's first 8 digits): by its name or its codes "mc".
     */
    static boolean isModelOf(JsonObject product, String brand, String model, String tac) {
        JsonArray codes = product.has("mc") ? product.getAsJsonArray("mc") : new JsonArray();
        return !product.has("vir") && (tac != null && codes.contains(new JsonPrimitive(tac))
                || product.get("bn").getAsString().equalsIgnoreCase(brand) && model != null
                && (product.get("pn").getAsString().equalsIgnoreCase(model) || codes.contains(new JsonPrimitive(model.toLowerCase()))));
    }

    /** A product as a list or search row shows it (ProductItemResponse / SearchData keys). */
    static JsonObject listed(Request request, JsonObject product) {
        JsonObject item = new JsonObject();
        for (String key : new String[] {"pi", "pn", "plid", "bid", "bn", "bin", "biu", "piu", "pin", "ds", "cm", "vir"}) {
            if (product.has(key)) {
                item.add(key, product.get(key));
            }
        }
        item.add("bbmp", product.get("put"));
        item.add("cdn", request.state().catalogue("cdn"));
        return item;
    }

    /** True when the product's category ("cid") is the category or one under it. */
    private static boolean inCategory(Request request, JsonObject product, String category) {
        JsonElement tree = SellHandlers.sell(request).getAsJsonObject("categories").get(product.get("bid").getAsString());
        String id = product.has("cid") ? product.get("cid").getAsString() : null;
        while (id != null) {
            if (id.equals(category)) {
                return true;
            }
            String parent = null;
            for (JsonElement c : tree == null ? new JsonArray() : tree.getAsJsonArray()) {
                if (c.getAsJsonObject().get("cid").getAsString().equals(id)) {
                    parent = c.getAsJsonObject().get("parentId").getAsString();
                }
            }
            id = "0".equals(parent) ? null : parent;
        }
        return false;
    }
}
