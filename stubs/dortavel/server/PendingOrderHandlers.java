/*
 * Part of the backend stand-in (see BackendServer): completing a pending order. A pending order is a
 * quote the user has not yet turned into an order; its checkout id ("coid") is the quote's id in
 * State.quotes.
 */
package dortavel.server;

import com.google.gson.JsonObject;

public final class PendingOrderHandlers {

    /** The error code the app answers with its IMEI dialog. */
    static final int IMEI_REQUIRED = 11819;

    private PendingOrderHandlers() {
    }

    static void register(BackendServer server) {
        server.on("POST", "/v1/pending-order/imei", PendingOrderHandlers::updateImei);
        server.on("POST", "/v1/pending-order/sell-query", PendingOrderHandlers::sellQuery);
    }

    /** UpdateIMEIPendingOrderResponse: the pending order's device gets the IMEI "imei1". */
    static Object updateImei(Request request) {
        JsonObject body = request.json();
        JsonObject quote = request.state().quotes.get(request.user(), SellHandlers.text(body, "coid"));
        String imei = SellHandlers.text(body, "imei1");
        if (imei == null || !imei.matches("\\d{15}")) {
            throw ErrorAnswer.badRequest("The IMEI has 15 digits");
        }
        quote.addProperty("imei", imei);
        JsonObject answer = new JsonObject();
        answer.addProperty("s", 1);
        return answer;
    }

    /**
     * CreateSellQueryResponse: an order from the pending order's quote, status 1 and its id; a
     * device without an IMEI answers error IMEI_REQUIRED.
     */
    static Object sellQuery(Request request) {
        State.User user = request.user();
        JsonObject quote = request.state().quotes.get(user, SellHandlers.text(request.json(), "coid"));
        if (!quote.has("imei")) {
            throw new ErrorAnswer(400, IMEI_REQUIRED, "Enter the IMEI of the device");
        }
        JsonObject order = new JsonObject();
        order.add("quote", quote.deepCopy());
        order.addProperty("paid", false);
        int id = request.state().orders.add(user, order);
        order.addProperty("oid", String.valueOf(id));
        JsonObject answer = new JsonObject();
        answer.addProperty("s", 1);
        answer.addProperty("oid", String.valueOf(id));
        answer.addProperty("m", "Order placed");
        return answer;
    }
}
