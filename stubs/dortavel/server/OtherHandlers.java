/*
 * Part of the backend stand-in (see BackendServer): the endpoints of the other version's screens:
 * the app's languages, the offer tabs and the offers of each tab, the server clock, a pending
 * order's detail.
 */
package dortavel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class OtherHandlers {

    private OtherHandlers() {
    }

    public static void register(BackendServer server) {
        server.on("GET", "/v1/languages", OtherHandlers::languages);
        server.on("GET", "/v1/offer-tabs", OtherHandlers::offerTabs);
        server.on("GET", "/v1/offers", OtherHandlers::offers);
        server.on("GET", "/v1/server-time", OtherHandlers::serverTime);
        server.on("GET", "/v1/pending-order/detail", OtherHandlers::pendingOrder);
    }

    /** List of LanguageResponse: the languages the app is offered in. */
    static Object languages(Request request) {
        return data(request.state(), "languages");
    }

    /** OfferTabListResponse: each tab with the url of its offers. */
    static Object offerTabs(Request request) {
        JsonArray tabs = new JsonArray();
        for (JsonElement tab : data(request.state(), "offerTabs").getAsJsonArray()) {
            JsonObject answer = tab.getAsJsonObject();
            answer.addProperty("url", "/v1/offers?tab=" + answer.get("id").getAsInt());
            answer.addProperty("count", answer.remove("offers").getAsJsonArray().size());
            tabs.add(answer);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", tabs);
        return answer;
    }

    /** OfferListResponse: the offers of the tab "tab". */
    static Object offers(Request request) {
        int id = request.queryInt("tab", -1);
        for (JsonElement tab : data(request.state(), "offerTabs").getAsJsonArray()) {
            if (tab.getAsJsonObject().get("id").getAsInt() == id) {
                JsonObject answer = new JsonObject();
                answer.add("data", tab.getAsJsonObject().get("offers"));
                return answer;
            }
        }
        throw ErrorAnswer.notFound("No offer tab " + id);
    }

    /** ServerTimeResponse: the server's clock in ms, "et". */
    static Object serverTime(Request request) {
        JsonObject answer = new JsonObject();
        answer.addProperty("et", System.currentTimeMillis());
        return answer;
    }

    /**
     * PendingOrderDetailResponse of the user's pending order "coid" (a quote not yet turned into an
     * order, see PendingOrderHandlers): device, quoted price, IMEI, and the status "cs" its state
     * gives: placed once an order holds the quote; documents pending while fewer photos are
     * uploaded than the quote asks for (invoice "siu", device "sis"); else the order is pending.
     */
    static Object pendingOrder(Request request) {
        String checkoutId = request.query("coid");
        State.User user = request.user();
        JsonObject quote = request.state().quotes.get(user, checkoutId);
        int required = (quote.has("siu") ? quote.get("siu").getAsInt() : 0) + (quote.has("sis") ? quote.get("sis").getAsInt() : 0);
        int uploaded = quote.has("images") ? quote.getAsJsonArray("images").size() : 0;
        boolean placed = false;
        for (JsonObject order : request.state().orders.of(user)) {
            placed |= order.has("quote") && quote.get("qid") != null && quote.get("qid").equals(order.getAsJsonObject("quote").get("qid"));
        }
        JsonObject status = new JsonObject();
        if (placed) {
            status.addProperty("k", "ORDER_PLACED");
            status.addProperty("v", "Order placed");
        } else if (uploaded < required) {
            status.addProperty("k", "DOCUMENT_PENDING");
            status.addProperty("v", "Documents not uploaded");
        } else {
            status.addProperty("k", "ORDER_PENDING");
            status.addProperty("v", "Pickup not scheduled");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("coid", checkoutId);
        answer.add("qid", quote.get("qid"));
        answer.add("in", quote.get("pin"));
        answer.add("ip", quote.get("qa"));
        answer.add("imei", quote.get("imei"));
        answer.add("cs", status);
        return answer;
    }

    private static JsonElement data(State state, String key) {
        return state.catalogue("other").getAsJsonObject().get(key).deepCopy();
    }
}
