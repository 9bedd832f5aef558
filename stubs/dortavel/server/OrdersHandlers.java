/*
 * Part of the backend stand-in (see BackendServer): the endpoints of orders, help, about and legal
 * pages and order feedback. Orders are the records the sell flow's POST /schedule-pickup keeps in
 * State.orders, in the keys of the app's OrderDetailResponse ("oid", "in", "ip", "oc", ...).
 */
package dortavel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class OrdersHandlers {

    /** OrderDetailResponse "oc": current, previous, cancelled. */
    static final int CURRENT = 1;
    static final int CANCELLED = 3;

    private OrdersHandlers() {
    }

    public static void register(BackendServer server) {
        server.on("GET", "/order-history", OrdersHandlers::history);
        server.on("GET", "/v1/order/list", OrdersHandlers::activeOrders);
        server.on("GET", "/order-detail", OrdersHandlers::detail);
        server.on("GET", "/send-voucher", OrdersHandlers::sendVoucher);
        server.on("GET", "/order-cancel/reasons", OrdersHandlers::cancelReasons);
        server.on("POST", "/order-cancel/confirm", OrdersHandlers::cancel);
        server.on("GET", "/order-reschedule", OrdersHandlers::rescheduleInfo);
        server.on("POST", "/order-reschedule/confirm", OrdersHandlers::reschedule);
        server.on("GET", "/v1/help/questions", OrdersHandlers::helpQuestions);
        server.on("GET", "/v1/download/html", OrdersHandlers::page);
        server.on("GET", "/cms/legal", OrdersHandlers::legal);
        server.on("GET", "/feedback", OrdersHandlers::feedback);
        server.on("POST", "/feedback", OrdersHandlers::submitFeedback);
    }

    /** OrderHistoryResponse: the user's orders, each as the order detail shows it. */
    static Object history(Request request) {
        State.User user = request.user();
        JsonArray list = new JsonArray();
        for (JsonObject order : request.state().orders.of(user)) {
            list.add(view(request.state(), order));
        }
        JsonObject answer = new JsonObject();
        answer.add("ol", list);
        return answer;
    }

    /**
     * ActiveOrderResponse: the user's current orders, latest first, at most "limit": service
     * number, pickup day and time, device, price, address.
     */
    static Object activeOrders(Request request) {
        State.User user = request.user();
        int limit = request.queryInt("limit", 10);
        JsonArray list = new JsonArray();
        java.util.List<JsonObject> orders = request.state().orders.of(user);
        for (int i = orders.size() - 1; i >= 0 && list.size() < limit; i--) {
            JsonObject order = orders.get(i);
            if (category(order) != CURRENT || !order.has("quote")) {
                continue;
            }
            JsonObject view = view(request.state(), order);
            String[] pickup = view.get("sd").getAsString().split(", ");
            JsonObject active = new JsonObject();
            active.addProperty("sn", string(order, "esid") != null ? string(order, "esid") : string(order, "oid"));
            active.addProperty("sd", pickup.length > 1 ? pickup[0] + ", " + pickup[1] : pickup[0]);
            active.addProperty("st", pickup.length > 2 ? pickup[2] : "");
            active.add("dn", view.get("in"));
            active.addProperty("p", view.get("ip").getAsInt());
            active.addProperty("s", CURRENT);
            active.add("ad", view.get("pa"));
            list.add(active);
        }
        JsonObject answer = new JsonObject();
        answer.add("dt", list);
        return answer;
    }

    /** OrderDetailResponse of one of the user's orders; "no"=1 (just booked) adds the thank-you text. */
    static Object detail(Request request) {
        JsonObject order = view(request.state(), order(request, request.query("oid")));
        if (request.queryInt("no", 0) == 1) {
            order.addProperty("msg", "Thank you! Your pickup is scheduled.");
        }
        return order;
    }

    /** SendVoucherResponse: the voucher goes to the user's e-mail; an order without one answers status 0. */
    static Object sendVoucher(Request request) {
        State.User user = request.user();
        JsonObject order = view(request.state(), order(request, request.query("oid")));
        JsonObject answer = new JsonObject();
        boolean hasVoucher = order.has("vce") && !order.get("vce").isJsonNull();
        answer.addProperty("s", hasVoucher ? 1 : 0);
        answer.addProperty("m", hasVoucher ? "Voucher sent to " + user.email : "This order has no voucher");
        return answer;
    }

    /** OrderCancelResponse: the reasons to choose from, for a current order only. */
    static Object cancelReasons(Request request) {
        JsonObject order = order(request, request.query("oid"));
        if (category(order) != CURRENT) {
            throw ErrorAnswer.conflict("This order can no longer be cancelled");
        }
        JsonObject answer = new JsonObject();
        answer.add("cr", data(request.state(), "cancelReasons"));
        return answer;
    }

    /** StatusResponse: form field "ocd" holds {oid, mids, msg, srt}; the order becomes cancelled. */
    static Object cancel(Request request) {
        JsonObject data = formJson(request, "ocd");
        JsonObject order = order(request, string(data, "oid"));
        if (category(order) != CURRENT) {
            throw ErrorAnswer.conflict("This order can no longer be cancelled");
        }
        String reasons = string(data, "mids");
        String message = string(data, "msg");
        if ((reasons == null || reasons.isEmpty()) && (message == null || message.isEmpty())) {
            throw ErrorAnswer.badRequest("A reason is required");
        }
        order.addProperty("oc", CANCELLED);
        order.addProperty("os", "Cancelled");
        order.addProperty("cancelReasonIds", reasons);
        order.addProperty("cancelMessage", message);
        return status(1, "Your order is cancelled");
    }

    /** OrderRescheduleResponse: the next days' pickup slots and the reasons to choose from. */
    static Object rescheduleInfo(Request request) {
        JsonObject order = order(request, request.query("oid"));
        if (category(order) != CURRENT) {
            throw ErrorAnswer.conflict("This pickup can no longer be rescheduled");
        }
        JsonObject answer = new JsonObject();
        answer.add("pd", slots(request.state()));
        answer.add("ml", data(request.state(), "rescheduleReasons"));
        return answer;
    }

    /** StatusResponse: form field "sd" holds {oid, mids, msg, dm, sid, srt}; the pickup moves there. */
    static Object reschedule(Request request) {
        JsonObject data = formJson(request, "sd");
        JsonObject order = order(request, string(data, "oid"));
        if (category(order) != CURRENT) {
            throw ErrorAnswer.conflict("This pickup can no longer be rescheduled");
        }
        long day = data.has("dm") ? data.get("dm").getAsLong() : 0;
        int slotId = data.has("sid") ? data.get("sid").getAsInt() : 0;
        String time = pickupTime(request.state(), day, slotId);
        if (day <= 0 || !time.contains(" - ")) {
            throw ErrorAnswer.badRequest("Choose a pickup date and time");
        }
        order.addProperty("sd", time);
        order.addProperty("rescheduleReasonId", string(data, "mids"));
        return status(1, "Your pickup is rescheduled");
    }

    /** HelpQuestionListResponse: the questions of the help page of an order ("sn"). */
    static Object helpQuestions(Request request) {
        request.user();
        JsonObject answer = data(request.state(), "helpQuestions").getAsJsonObject();
        return answer;
    }

    /** The HTML of a page of the app's help centre, by "templateKey" (help, about_us_msite). */
    static Object page(Request request) {
        String key = request.query("templateKey");
        JsonObject pages = data(request.state(), "pages").getAsJsonObject();
        if (key == null || !pages.has(key)) {
            throw ErrorAnswer.notFound("No page " + key);
        }
        return pages.get(key).getAsString();
    }

    static Object legal(Request request) {
        return data(request.state(), "pages").getAsJsonObject().get("legal").getAsString();
    }

    /** FeedbackGetResponse: the rating form of an order, by its feedback token "to". */
    static Object feedback(Request request) {
        orderByFeedbackToken(request, request.query("to"));
        JsonObject answer = data(request.state(), "feedback").getAsJsonObject();
        answer.addProperty("_s", 1);
        return answer;
    }

    /** FeedbackSubmitResponse: form field "fd" holds {to, sid, stid, cmt}, kept on the order. */
    static Object submitFeedback(Request request) {
        JsonObject data = formJson(request, "fd");
        JsonObject order = orderByFeedbackToken(request, string(data, "to"));
        int stars = data.has("sid") ? data.get("sid").getAsInt() : 0;
        if (stars < 1 || stars > 5) {
            throw ErrorAnswer.badRequest("Rate from 1 to 5 stars");
        }
        JsonObject feedback = new JsonObject();
        feedback.addProperty("stars", stars);
        feedback.add("tags", data.has("stid") ? data.get("stid") : new JsonArray());
        feedback.addProperty("comment", string(data, "cmt"));
        order.add("feedback", feedback);
        JsonObject answer = new JsonObject();
        answer.addProperty("_s", 1);
        answer.addProperty("_t", "Thanks for your feedback");
        return answer;
    }

    // ---- helpers

    /** An entry of the "orders" block of catalogue.json (reasons, slots, help texts, pages). */
    private static JsonElement data(State state, String key) {
        return state.catalogue("orders").getAsJsonObject().get(key).deepCopy();
    }

    /** The user's order by its "oid", its service number "esid" (or its record id). */
    static JsonObject order(Request request, String orderId) {
        State.User user = request.user();
        if (orderId == null || orderId.trim().isEmpty()) {
            throw ErrorAnswer.badRequest("oid is required");
        }
        for (JsonObject order : request.state().orders.of(user)) {
            if (orderId.trim().equals(string(order, "oid")) || orderId.trim().equals(string(order, "esid"))) {
                return order;
            }
        }
        return request.state().orders.get(user, orderId);
    }

    private static JsonObject orderByFeedbackToken(Request request, String token) {
        for (JsonObject order : request.state().orders.of(null)) {
            if (token != null && token.equals(string(order, "fto"))) {
                return order;
            }
        }
        throw ErrorAnswer.notFound("No order for this feedback link");
    }

    /**
     * The order as the app reads it (OrderDetailResponse keys). An order the sell flow booked keeps
     * its quote and pickup: the device, price, address and pickup time come from them. What can be
     * done with it follows from its category.
     */
    static JsonObject view(State state, JsonObject order) {
        if (!order.has("fto")) {
            order.addProperty("fto", "fb-" + string(order, "oid"));
        }
        JsonObject view = new JsonObject();
        if (order.has("quote")) {
            JsonObject quote = order.getAsJsonObject("quote");
            JsonObject pickup = order.getAsJsonObject("pickup");
            JsonObject product = product(state, string(quote, "pid"));
            view.addProperty("in", product == null ? "Device " + string(quote, "pid") : string(product, "pn"));
            long coupon = quote.has("ca") ? quote.get("ca").getAsLong() : 0;
            view.addProperty("ip", String.valueOf(quote.get("qa").getAsLong() + coupon));
            view.addProperty("om", 1);
            view.addProperty("pa", address(state, pickup));
            long day = pickup.has("dl") ? pickup.get("dl").getAsLong() : 0;
            view.addProperty("sd", pickupTime(state, day, pickup.has("sid") ? pickup.get("sid").getAsInt() : 0));
            view.addProperty("od", view.get("sd").getAsString());
            if (pickup.has("invu")) {
                view.addProperty("iiu", imageUrl(string(pickup, "invu")));
            }
            if (pickup.has("bdimg")) {
                JsonArray images = new JsonArray();
                for (JsonElement id : pickup.getAsJsonArray("bdimg")) {
                    images.add(imageUrl(id.getAsString()));
                }
                view.add("diu", images);
            }
        }
        payoutMode(state, order, view);
        view.addProperty("on", "ORD" + string(order, "oid"));
        view.addProperty("oc", CURRENT);
        view.addProperty("os", "Pickup scheduled");
        for (java.util.Map.Entry<String, JsonElement> e : order.entrySet()) {
            if (!e.getKey().equals("quote") && !e.getKey().equals("pickup")) {
                view.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        boolean current = category(order) == CURRENT;
        view.addProperty("oca", current ? 1 : 0);
        view.addProperty("ore", current ? 1 : 0);
        // the payout mode of a sale (a repair, service request type 1, is paid by the customer)
        boolean repair = order.has("pickup") && order.getAsJsonObject("pickup").has("serviceRequestType")
                && order.getAsJsonObject("pickup").get("serviceRequestType").getAsInt() == 1;
        view.addProperty("cpm", current && order.has("quote") && !repair ? 1 : 0);
        if (!view.has("tp")) {
            JsonArray points = new JsonArray();
            String[] labels = {"Pickup scheduled", "Picked up", "Paid"};
            for (int i = 0; i < labels.length; i++) {
                JsonObject point = new JsonObject();
                point.addProperty("_l", labels[i]);
                point.addProperty("_p", i + 1);
                point.addProperty("_s", i == 0 ? 1 : 0);
                points.add(point);
            }
            view.add("tp", points);
        }
        return view;
    }

    /**
     * The payout mode "pmt" (and account "ac") of the order: its "cpid", as booked or changed, is
     * a payment mode's id (Cash) or one of the user's payout accounts.
     */
    private static void payoutMode(State state, JsonObject order, JsonObject view) {
        String id = order.has("cpid") ? string(order, "cpid")
                : order.has("pickup") ? string(order.getAsJsonObject("pickup"), "cpid") : null;
        if (id == null) {
            return;
        }
        for (JsonElement group : state.catalogue("sell").getAsJsonObject().getAsJsonArray("paymentGroups")) {
            for (JsonElement mode : group.getAsJsonObject().getAsJsonArray("md")) {
                if (id.equals(string(mode.getAsJsonObject(), "id"))) {
                    view.addProperty("pmt", string(mode.getAsJsonObject(), "fl"));
                    return;
                }
            }
        }
        for (JsonObject account : state.payoutAccounts.of(null)) {
            if (id.equals(string(account, "id"))) {
                view.addProperty("pmt", string(account, "fl"));
                view.addProperty("ac", string(account, "sl"));
            }
        }
    }

    /** The URL of a picture sent for the quote (its id), as the image handler serves it. */
    private static String imageUrl(String id) {
        return id.startsWith("http") ? id : "http://localhost:" + BackendServer.configuredPort() + "/images/" + id + ".jpg";
    }

    private static JsonObject product(State state, String productId) {
        for (JsonElement e : state.catalogue("sell").getAsJsonObject().getAsJsonArray("products")) {
            if (e.getAsJsonObject().get("pi").getAsString().equals(productId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The pickup address: flat, route, locality, city and postal code of the saved address "aid". */
    private static String address(State state, JsonObject pickup) {
        if (pickup == null || !pickup.has("aid")) {
            return "";
        }
        for (JsonObject address : state.addresses.of(null)) {
            if (address.has("aid") && address.get("aid").getAsInt() == pickup.get("aid").getAsInt()) {
                StringBuilder text = new StringBuilder();
                for (String key : new String[]{"fn", "_r", "_l", "_c", "pc"}) {
                    String part = string(address, key);
                    if (part != null && !part.trim().isEmpty()) {
                        text.append(text.length() > 0 ? ", " : "").append(part.trim());
                    }
                }
                return text.toString();
            }
        }
        return "";
    }

    /** "Thu, 17 Dec, 10 AM - 1 PM": the day and the label of the time slot. */
    static String pickupTime(State state, long day, int slotId) {
        String date = new SimpleDateFormat("EEE, d MMM", Locale.ENGLISH).format(new Date(day));
        for (JsonElement e : data(state, "timeSlots").getAsJsonArray()) {
            if (e.getAsJsonObject().get("sid").getAsInt() == slotId) {
                return date + ", " + e.getAsJsonObject().get("sl").getAsString();
            }
        }
        return date;
    }

    static int category(JsonObject order) {
        return order.has("oc") ? order.get("oc").getAsInt() : CURRENT;
    }

    /** The next three days, each with the catalogue's time slots. */
    private static JsonArray slots(State state) {
        JsonArray days = new JsonArray();
        long dayMillis = 24L * 60 * 60 * 1000;
        long today = System.currentTimeMillis() / dayMillis * dayMillis;
        for (int i = 1; i <= 3; i++) {
            JsonObject day = new JsonObject();
            day.addProperty("did", i);
            day.addProperty("dm", today + i * dayMillis);
            day.addProperty("dl", new SimpleDateFormat("EEE, d MMM", Locale.ENGLISH).format(new Date(today + i * dayMillis)));
            day.addProperty("ia", 1);
            day.add("ps", data(state, "timeSlots"));
            days.add(day);
        }
        return days;
    }

    private static JsonObject formJson(Request request, String field) {
        String value = request.form(field);
        if (value == null || value.isEmpty()) {
            throw ErrorAnswer.badRequest(field + " is required");
        }
        return JsonParser.parseString(value).getAsJsonObject();
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject status(int status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("s", status);
        answer.addProperty("m", message);
        return answer;
    }
}
