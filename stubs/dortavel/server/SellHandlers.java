/*
 * Part of the backend stand-in (see BackendServer): the endpoints of selling a device: product
 * price, the calculator's question set, the quote (computed from the answers), coupons, re-quote
 * at a new pincode, the quote's photos, pickup slots and scheduling, and the payment status of an
 * order (a billing stand-in: unpaid unless a test marks the order paid). Products, questions,
 * deductions and coupons come from catalogue.json ("sell"); quotes are kept in State.quotes,
 * orders in State.orders.
 */
package dortavel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

public final class SellHandlers {

    private SellHandlers() {
    }

    public static void register(BackendServer server) {
        server.on("GET", "/product", SellHandlers::product);
        server.on("GET", "/brands", SellHandlers::brands);
        server.on("GET", "/v1/category", SellHandlers::categories);
        server.on("GET", "/v1/product/{productId}", SellHandlers::productById);
        server.on("GET", "/brand/sub-product-line", SellHandlers::subProductLine);
        server.on("POST", "/virtual-product", SellHandlers::virtualProduct);
        server.on("GET", "/calculator", SellHandlers::calculator);
        server.on("POST", "/pquote/refresh", SellHandlers::refreshQuote);
        server.on("POST", "/pquote", SellHandlers::quote);
        server.on("GET", "/v1/quote-details", SellHandlers::quoteDetails);
        server.on("POST", "/coupon/apply", SellHandlers::applyCoupon);
        server.on("POST", "/coupon/remove", SellHandlers::removeCoupon);
        server.on("GET", "/requote", SellHandlers::requote);
        server.on("POST", "/v1/upload/sell-image", SellHandlers::uploadSellImage);
        server.on("GET", "/slots", SellHandlers::slots);
        server.on("POST", "/schedule-pickup", SellHandlers::schedulePickup);
        server.on("GET", "/payment", SellHandlers::paymentPage);
        server.on("GET", "/exchange", SellHandlers::exchangePage);
        server.on("GET", "/exchange-coupons", SellHandlers::couponPage);
        server.on("GET", "/payment/transaction-status", SellHandlers::transactionStatus);
        server.on("GET", "/payment-detail-v2", SellHandlers::paymentModes);
        server.on("GET", "/change-payment-mode-v2", SellHandlers::paymentModes);
        server.on("GET", "/change-payment-mode/save", SellHandlers::savePaymentMode);
    }

    static JsonObject sell(Request request) {
        return request.state().catalogue("sell").getAsJsonObject();
    }

    /**
     * The catalogue's product with this id ("pi"), or a virtual product made before (see
     * virtualProduct); 404 when there is none.
     */
    static JsonObject findProduct(Request request, String productId) {
        for (JsonObject product : request.state().virtualProducts.of(null)) {
            if (product.get("pi").getAsString().equals(productId)) {
                return product;
            }
        }
        for (JsonElement e : sell(request).getAsJsonArray("products")) {
            JsonObject product = e.getAsJsonObject();
            if (product.get("pi").getAsString().equals(productId)) {
                return product;
            }
        }
        throw ErrorAnswer.notFound("No such product: " + productId);
    }

    /** ProductResponse: the product, its price trend and the other top-priced products. */
    static Object product(Request request) {
        JsonObject product = findProduct(request, request.query("id"));
        product.add("cdn", request.state().catalogue("cdn"));
        return product;
    }

    /** BrandResponse: the brands of the product line "plid". */
    static Object brands(Request request) {
        JsonElement brands = sell(request).getAsJsonObject("brands").get(request.query("plid"));
        JsonObject answer = new JsonObject();
        answer.add("cdn", request.state().catalogue("cdn"));
        answer.add("dt", brands == null ? new JsonArray() : brands);
        return answer;
    }

    /** BrandCategoryResponse: the categories of the brand "bid" under the category "parendId" (0: top). */
    static Object categories(Request request) {
        JsonElement all = sell(request).getAsJsonObject("categories").get(request.query("bid"));
        int parent = request.queryInt("parendId", 0);
        JsonArray categories = new JsonArray();
        for (JsonElement category : all == null ? new JsonArray() : all.getAsJsonArray()) {
            if (category.getAsJsonObject().get("parentId").getAsInt() == parent) {
                categories.add(category);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("piu", request.state().catalogue("cdn"));
        answer.addProperty("pli", request.queryInt("plid", 0));
        answer.addProperty("bi", request.queryInt("bid", 0));
        answer.add("ct", categories);
        return answer;
    }

    /** ProductByIdResponse: the product's detail ("dt") and image locations. */
    static Object productById(Request request) {
        JsonObject product = findProduct(request, request.pathParam("productId"));
        JsonObject detail = new JsonObject();
        for (String key : new String[]{"pi", "pn", "bid", "bn", "pln", "pin", "bin"}) {
            detail.add(key, product.get(key));
        }
        detail.add("pli", product.get("plid"));
        detail.add("bbmp", product.get("put"));
        JsonObject answer = new JsonObject();
        answer.add("piu", product.get("piu"));
        answer.add("biu", product.get("biu"));
        answer.add("dt", detail);
        return answer;
    }

    /** SubProductLineResponse: the parts ("p") whose options make a product of the line "pl_id". */
    static Object subProductLine(Request request) {
        JsonElement parts = sell(request).getAsJsonObject("subProductLines").get(request.query("pl_id"));
        if (parts == null) {
            throw ErrorAnswer.notFound("No sub product lines of " + request.query("pl_id"));
        }
        JsonObject answer = new JsonObject();
        answer.add("p", parts);
        return answer;
    }

    /**
     * VirtualProductResponse: the product made of the options chosen in the summary "sum" (part
     * name -> {"v": option id}) of the line "plid".
     */
    static Object virtualProduct(Request request) {
        JsonElement parts = sell(request).getAsJsonObject("subProductLines").get(request.form("plid"));
        JsonObject chosen = JsonParser.parseString(request.form("sum")).getAsJsonObject();
        java.util.List<String> options = new java.util.ArrayList<>();
        for (JsonElement e : parts == null ? new JsonArray() : parts.getAsJsonArray()) {
            JsonObject selection = chosen.getAsJsonObject(e.getAsJsonObject().get("qn").getAsString());
            if (selection != null) {
                options.add(selection.get("v").getAsString());
            }
        }
        return virtualProduct(request, request.form("plid"), options);
    }

    /**
     * The virtual product of line "line" made of these options: named by the options, priced by
     * their sum, with the line's "virtualProducts" entry (image, devices sold "ds", the quote's
     * uploads "siu"/"sis"). It is kept in State under a numeric id (the app parses product ids as
     * numbers), 10000 and up, the same one each time these options are chosen.
     */
    static JsonObject virtualProduct(Request request, String line, java.util.List<String> options) {
        JsonObject sell = sell(request);
        JsonElement parts = sell.getAsJsonObject("subProductLines").get(line);
        StringBuilder name = new StringBuilder();
        StringBuilder key = new StringBuilder(line);
        int price = 0;
        for (JsonElement e : parts == null ? new JsonArray() : parts.getAsJsonArray()) {
            for (JsonElement option : e.getAsJsonObject().getAsJsonArray("dt")) {
                String optionId = option.getAsJsonObject().get("oid").getAsString();
                if (options.contains(optionId)) {
                    name.append(name.length() == 0 ? "" : " ").append(option.getAsJsonObject().get("_n").getAsString());
                    key.append('-').append(optionId);
                    price += sell.getAsJsonObject("optionPrices").get(optionId).getAsInt();
                }
            }
        }
        if (name.length() == 0) {
            throw ErrorAnswer.badRequest("No options chosen");
        }
        for (JsonObject made : request.state().virtualProducts.of(null)) {
            if (made.get("options").getAsString().equals(key.toString())) {
                return made;
            }
        }
        JsonObject product = sell.getAsJsonObject("virtualProducts").getAsJsonObject(line).deepCopy();
        product.addProperty("options", key.toString());
        product.addProperty("pn", name.toString());
        product.addProperty("plid", Integer.parseInt(line));
        for (JsonElement e : request.state().catalogueList("productLines")) {
            if (e.getAsJsonObject().get("pli").getAsString().equals(line)) {
                product.add("pln", e.getAsJsonObject().get("pln"));
            }
        }
        product.add("cdn", request.state().catalogue("cdn"));
        product.addProperty("piu", "products");
        product.addProperty("put", price);
        JsonObject trend = JsonParser.parseString("{\"dt\": [{\"ml\": \"Today\"}], \"sml\": 1, \"smk\": 1, \"pi\": 1}").getAsJsonObject();
        trend.getAsJsonArray("dt").get(0).getAsJsonObject().addProperty("mv", price);
        product.add("pt", trend);
        product.addProperty("pi", String.valueOf(10000 + request.state().virtualProducts.add(null, product)));
        return product;
    }

    /**
     * CalculatorResponse: the question set of the product line "plid" (an entry naming another
     * line shares that line's set): its pages "plc" and the rules "r" that pick each next page
     * from the answers, with a calculator id; for a repair (srt=1) the RepairCalcResponse: the
     * parts that can be repaired.
     */
    static Object calculator(Request request) {
        if (request.queryInt("srt", 0) == 1) {
            return sell(request).getAsJsonObject("repairCalculator");
        }
        String line = String.valueOf(request.queryInt("plid", 0));
        JsonObject sets = sell(request).getAsJsonObject("calculators");
        JsonElement set = sets.get(line);
        if (set != null && set.isJsonPrimitive()) {
            set = sets.get(set.getAsString());
        }
        if (set == null) {
            throw ErrorAnswer.notFound("No calculator for product line " + line);
        }
        JsonObject answer = set.getAsJsonObject().deepCopy();
        answer.addProperty("sp", 1);
        answer.addProperty("cid", "calc-" + line + "-" + request.query("pid"));
        return answer;
    }

    /** The variation ids picked in a summary (CalculatorState JSON): its "plc" and "exp" lists. */
    static java.util.List<String> picked(JsonObject summary) {
        java.util.List<String> picked = new java.util.ArrayList<>();
        for (String list : new String[]{"plc", "exp"}) {
            if (summary.has(list)) {
                for (JsonElement entry : summary.getAsJsonArray(list)) {
                    JsonArray values = entry.getAsJsonObject().getAsJsonArray("pvr");
                    for (JsonElement value : values == null ? new JsonArray() : values) {
                        picked.add(value.getAsString());
                    }
                }
            }
        }
        return picked;
    }

    /**
     * The price for the answers of a summary (CalculatorState JSON): the product's price up to,
     * less the deduction (percent) of every chosen variation, plus the pincode's bonus.
     */
    static int price(Request request, JsonObject summary, String pincode) {
        JsonObject sell = sell(request);
        JsonObject product = findProduct(request, summary.get("pid").getAsString());
        int percent = 0;
        JsonObject deductions = sell.getAsJsonObject("deductions");
        for (String value : picked(summary)) {
            JsonElement cut = deductions.get(value);
            percent += cut == null ? 0 : cut.getAsInt();
        }
        int base = product.get("put").getAsInt();
        int amount = Math.max(0, base * (100 - Math.min(100, percent)) / 100);
        JsonElement bonus = pincode == null ? null : sell.getAsJsonObject("pincodeBonus").get(pincode);
        return amount > 0 && bonus != null ? amount + bonus.getAsInt() : amount;
    }

    /**
     * RepairResponse for the repair options picked: each vendor that repairs all of them, its
     * price "vp" the sum of its prices for them, cheapest first.
     */
    static JsonObject repairOffer(Request request, java.util.List<String> picked) {
        JsonObject sell = sell(request);
        StringBuilder parts = new StringBuilder();
        for (JsonElement part : sell.getAsJsonObject("repairCalculator").getAsJsonArray("pt")) {
            for (JsonElement option : part.getAsJsonObject().getAsJsonArray("pvr")) {
                if (picked.contains(option.getAsJsonObject().get("id").getAsString())) {
                    parts.append(parts.length() == 0 ? "" : ", ").append(option.getAsJsonObject().get("vl").getAsString());
                }
            }
        }
        java.util.List<JsonObject> offers = new java.util.ArrayList<>();
        for (JsonElement e : sell.getAsJsonArray("repairVendors")) {
            JsonObject vendor = e.getAsJsonObject();
            JsonObject prices = vendor.getAsJsonObject("prices");
            int total = 0;
            boolean repairsAll = !picked.isEmpty();
            for (String option : picked) {
                repairsAll &= prices.has(option);
                total += prices.has(option) ? prices.get(option).getAsInt() : 0;
            }
            if (repairsAll) {
                JsonObject offer = new JsonObject();
                offer.add("id", vendor.get("id"));
                offer.add("vn", vendor.get("vn"));
                offer.add("vr", vendor.get("vr"));
                offer.addProperty("vp", total);
                offer.addProperty("l1", parts.toString());
                offers.add(offer);
            }
        }
        offers.sort(java.util.Comparator.comparingInt(o -> o.get("vp").getAsInt()));
        JsonObject answer = sell.getAsJsonObject("repair").deepCopy();
        JsonArray vendors = new JsonArray();
        offers.forEach(vendors::add);
        answer.add("vnd", vendors);
        return answer;
    }

    static JsonObject summary(Request request) {
        String text = request.form("summary");
        if (text == null || text.isEmpty()) {
            throw ErrorAnswer.badRequest("summary is required");
        }
        return JsonParser.parseString(text).getAsJsonObject();
    }

    static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** QuoteRefreshResponse: the price of the answers so far. */
    static Object refreshQuote(Request request) {
        JsonObject summary = summary(request);
        JsonObject answer = new JsonObject();
        answer.addProperty("qa", price(request, summary, text(summary, "pin")));
        return answer;
    }

    /**
     * QuoteResponse: a new quote for the answers, kept for coupons, re-quotes and pickup. A sell
     * quote asks for the uploads its product names ("siu" invoice, "sis" photos) and offers the
     * repair ("rep", "sr") of the faults its answers name ("repairFor"); a repair quote (srt=1) is
     * the cheapest vendor's price for the parts picked, with every vendor's offer ("rep") and the
     * ways to pay for it ("po", the catalogue's "repairPaymentOptions").
     */
    static Object quote(Request request) {
        JsonObject summary = summary(request);
        JsonObject sell = sell(request);
        JsonObject product = findProduct(request, text(summary, "pid"));
        java.util.List<String> picked = picked(summary);
        JsonObject quote = new JsonObject();
        quote.addProperty("qs", 1);
        if (request.formInt("srt", 0) == 1) {
            JsonObject offer = repairOffer(request, picked);
            JsonArray vendors = offer.getAsJsonArray("vnd");
            quote.addProperty("qa", vendors.size() == 0 ? 0 : vendors.get(0).getAsJsonObject().get("vp").getAsInt());
            quote.add("rep", offer);
            quote.addProperty("srt", 1);
            quote.add("po", sell.get("repairPaymentOptions"));
        } else {
            quote.addProperty("qa", price(request, summary, text(summary, "pin")));
            quote.addProperty("sc", 1);
            quote.addProperty("spo", 1);
            quote.add("siu", product.has("siu") ? product.get("siu") : new JsonPrimitive(0));
            quote.add("sis", product.has("sis") ? product.get("sis") : new JsonPrimitive(0));
        }
        JsonArray report = new JsonArray();
        int priority = 1;
        java.util.List<String> repairs = new java.util.ArrayList<>();
        for (String value : picked) {
            JsonElement cut = sell.getAsJsonObject("deductions").get(value);
            JsonElement label = sell.getAsJsonObject("labels").get(value);
            JsonElement repair = sell.getAsJsonObject("repairFor").get(value);
            if (repair != null && !repairs.contains(repair.getAsString())) {
                repairs.add(repair.getAsString());
            }
            if (label != null) {
                JsonObject item = new JsonObject();
                item.add("l", label);
                item.addProperty("s", cut == null ? 1 : 0);
                item.addProperty("p", priority++);
                report.add(item);
            }
        }
        if (request.formInt("srt", 0) != 1) {
            JsonObject offer = repairOffer(request, repairs);
            quote.add("rep", offer);
            quote.addProperty("sr", offer.getAsJsonArray("vnd").size() > 0 ? 1 : 0);
        }
        quote.add("ps", report);
        quote.addProperty("pid", text(summary, "pid"));
        quote.addProperty("pin", text(summary, "pin"));
        quote.add("pd", productDetail(request, text(summary, "pid")));
        quote.add("summary", summary);
        int id = request.state().quotes.add(request.userOrNull(), quote);
        quote.addProperty("qid", String.valueOf(id));
        quote.addProperty("qi", "q" + id);
        return quote;
    }

    /** ProductDetail of a quote ("pd"): the quoted product's id, name, line, brand and top price. */
    static JsonObject productDetail(Request request, String productId) {
        for (JsonElement e : sell(request).getAsJsonArray("products")) {
            JsonObject product = e.getAsJsonObject();
            if (product.get("pi").getAsString().equals(productId)) {
                JsonObject detail = new JsonObject();
                detail.add("id", product.get("pi"));
                detail.add("pn", product.get("pn"));
                detail.add("plid", product.get("plid"));
                detail.add("pln", product.get("pln"));
                detail.add("bi", product.get("bid"));
                detail.add("bn", product.get("bn"));
                detail.add("put", product.get("put"));
                return detail;
            }
        }
        return null;
    }

    /** QuoteResponse of a quote already made ("qid"). */
    static Object quoteDetails(Request request) {
        return request.state().quotes.get(null, request.query("qid"));
    }

    /** The quote whose query id ("q" + quote id) is given; 404 when there is none. */
    static JsonObject quoteByQueryId(Request request, String queryId) {
        if (queryId == null || !queryId.startsWith("q")) {
            throw ErrorAnswer.notFound("No such quote: " + queryId);
        }
        return request.state().quotes.get(null, queryId.substring(1));
    }

    /** AddCouponResponse: the coupon's amount and a transaction id; 409 for an unknown coupon. */
    static Object applyCoupon(Request request) {
        JsonObject quote = quoteByQueryId(request, request.form("queryId"));
        String code = request.form("coupon");
        JsonElement amount = code == null ? null : sell(request).getAsJsonObject("coupons").get(code.trim().toUpperCase());
        if (amount == null) {
            throw ErrorAnswer.conflict("Invalid coupon code");
        }
        String transactionId = "ct-" + quote.get("qid").getAsString() + "-" + code.trim().toUpperCase();
        quote.addProperty("cti", transactionId);
        quote.add("ca", amount);
        JsonObject answer = new JsonObject();
        answer.add("qp", amount);
        answer.addProperty("cti", transactionId);
        return answer;
    }

    /** RemoveCouponResponse: the coupon of the transaction is taken off its quote. */
    static Object removeCoupon(Request request) {
        String transactionId = request.form("transactionId");
        for (JsonObject quote : request.state().quotes.of(null)) {
            if (quote.has("cti") && quote.get("cti").getAsString().equals(transactionId)) {
                quote.remove("cti");
                quote.remove("ca");
                JsonObject answer = new JsonObject();
                answer.addProperty("s", "1");
                return answer;
            }
        }
        throw ErrorAnswer.notFound("No such coupon transaction: " + transactionId);
    }

    /**
     * ReQuoteResponse: the quote priced again at the pincode "pc", with its coupon kept; a repair
     * quote (srt 1) is priced again as the vendors' offer ("rep") for its parts, at the price of
     * the vendor "vid" (else the cheapest).
     */
    static Object requote(Request request) {
        JsonObject quote = request.state().quotes.get(null, request.query("qid"));
        String pincode = request.query("pc");
        int coupon = quote.has("ca") ? quote.get("ca").getAsInt() : 0;
        int amount = price(request, quote.getAsJsonObject("summary"), pincode);
        JsonObject offer = null;
        if (quote.has("srt") && quote.get("srt").getAsInt() == 1) {
            offer = repairOffer(request, picked(quote.getAsJsonObject("summary")));
            amount = 0;
            for (JsonElement vendor : offer.getAsJsonArray("vnd")) {
                int vendorPrice = vendor.getAsJsonObject().get("vp").getAsInt();
                if (amount == 0 || vendor.getAsJsonObject().get("id").getAsInt() == request.queryInt("vid", 0)) {
                    amount = vendorPrice;
                }
            }
        }
        quote.addProperty("qa", amount);
        quote.addProperty("pin", pincode);
        JsonObject answer = new JsonObject();
        answer.add("qid", quote.get("qid"));
        answer.add("qi", quote.get("qi"));
        answer.addProperty("qa", amount + coupon);
        answer.addProperty("ca", coupon);
        if (quote.has("cti")) {
            answer.add("cti", quote.get("cti"));
        }
        answer.addProperty("s", 1);
        answer.addProperty("spo", 1);
        if (offer != null) {
            answer.add("rep", offer);
        }
        return answer;
    }

    /** CustomerUploadImageResponse: the photo of the quote ("qid") is kept; its id comes back. */
    static Object uploadSellImage(Request request) {
        JsonObject quote = request.state().quotes.get(null, request.part("qid"));
        byte[] image = request.partBytes("img");
        if (image == null || image.length == 0) {
            throw ErrorAnswer.badRequest("img is required");
        }
        JsonArray images = quote.has("images") ? quote.getAsJsonArray("images") : new JsonArray();
        String id = quote.get("qid").getAsString() + "-" + (images.size() + 1);
        images.add(id);
        quote.add("images", images);
        request.state().uploads.put(id, image);
        JsonObject answer = new JsonObject();
        answer.addProperty("s", 1);
        answer.addProperty("id", id);
        answer.addProperty("url", "http://localhost:" + BackendServer.configuredPort() + "/images/" + id + ".jpg");
        return answer;
    }

    /**
     * SchedulePickupDataResponse: the next three days from tomorrow, two slots each, and (with
     * add=1) the user's addresses at the pincode "pc".
     */
    static Object slots(Request request) {
        State.User user = request.user();
        JsonArray days = new JsonArray();
        long day = 24L * 60 * 60 * 1000;
        long tomorrow = (System.currentTimeMillis() / day + 1) * day;
        for (int i = 0; i < 3; i++) {
            JsonObject date = new JsonObject();
            date.addProperty("did", i + 1);
            date.addProperty("dl", new java.text.SimpleDateFormat("EEE, d MMM", java.util.Locale.ENGLISH).format(new java.util.Date(tomorrow + i * day)));
            date.addProperty("ia", 1);
            date.addProperty("dm", tomorrow + i * day);
            JsonArray times = new JsonArray();
            String[] labels = {"10 AM - 1 PM", "2 PM - 6 PM"};
            for (int t = 0; t < labels.length; t++) {
                JsonObject slot = new JsonObject();
                slot.addProperty("sid", t + 1);
                slot.addProperty("sl", labels[t]);
                slot.addProperty("ia", 1);
                times.add(slot);
            }
            date.add("ps", times);
            days.add(date);
        }
        JsonObject answer = new JsonObject();
        answer.add("pd", days);
        if (request.queryInt("add", 0) == 1) {
            JsonArray addresses = new JsonArray();
            for (JsonObject address : request.state().addresses.of(user)) {
                addresses.add(address);
            }
            answer.add("al", addresses);
        }
        answer.addProperty("pt", 1);
        answer.addProperty("pc", request.query("pc"));
        answer.addProperty("spo", 1);
        return answer;
    }

    /**
     * SchedulePickupResponse: an order for the quote ("qi", its query id) at the address "aid",
     * date "dl" and slot "sid" of the pickup detail "pd"; status 1, the order id and the service
     * number its payment page and status go by.
     */
    static Object schedulePickup(Request request) {
        State.User user = request.user();
        String detail = request.form("pd");
        if (detail == null || detail.isEmpty()) {
            throw ErrorAnswer.badRequest("pd is required");
        }
        JsonObject pickup = JsonParser.parseString(detail).getAsJsonObject();
        JsonObject quote = quoteByQueryId(request, text(pickup, "qi"));
        JsonObject order = new JsonObject();
        order.add("quote", quote.deepCopy());
        order.add("pickup", pickup);
        order.addProperty("paid", false);
        int id = request.state().orders.add(user, order);
        order.addProperty("oid", String.valueOf(id));
        order.addProperty("esid", "sn-" + id);
        JsonObject answer = new JsonObject();
        answer.addProperty("oid", String.valueOf(id));
        answer.addProperty("s", 1);
        answer.addProperty("esid", "sn-" + id);
        return answer;
    }

    /**
     * The payment page of the order with service number "service_no" (the billing stand-in takes
     * no money): its amount, and a button that asks the app (JS bridge "DortavelApp") for the
     * transaction status, as the gateway's return page does.
     */
    static Object paymentPage(Request request) {
        String serviceNo = request.query("service_no");
        for (JsonObject order : request.state().orders.of(null)) {
            if (order.has("esid") && order.get("esid").getAsString().equals(serviceNo)) {
                String action = "{&quot;at&quot;: &quot;transaction_status&quot;, &quot;ad&quot;: {&quot;sn&quot;: &quot;" + serviceNo + "&quot;}}";
                return "<html><body><h1>Pay Rs. " + order.getAsJsonObject("quote").get("qa").getAsInt() + "</h1>"
                        + "<button onclick=\"DortavelApp.handleAction('" + action + "')\">Done</button></body></html>";
            }
        }
        throw ErrorAnswer.notFound("No such service number: " + serviceNo);
    }

    /**
     * The exchange offer page (the URL of an "exchg" action): an offer per catalogue product;
     * picking one posts its product action to the app (JS bridge "solralio_buyback").
     */
    static Object exchangePage(Request request) {
        StringBuilder page = new StringBuilder("<html><body><h1>Exchange offers</h1>");
        for (JsonElement e : sell(request).getAsJsonArray("products")) {
            JsonObject product = e.getAsJsonObject();
            if (product.has("vir")) {
                continue;
            }
            page.append("<button onclick=\"solralio_buyback.postSelection('").append(product.get("pn").getAsString())
                    .append("', '{&quot;at&quot;: &quot;product&quot;, &quot;ad&quot;: {&quot;id&quot;: &quot;")
                    .append(product.get("pi").getAsString()).append("&quot;}}')\">").append(product.get("pn").getAsString())
                    .append(": up to Rs. ").append(product.get("put").getAsInt()).append("</button>");
        }
        return page.append("</body></html>").toString();
    }

    /**
     * The coupon offers page (the URL of an "excoupon" action): each catalogue coupon, to enter on
     * the quote, and a button per product that posts its product action to the app, as the
     * exchange page does.
     */
    static Object couponPage(Request request) {
        StringBuilder page = new StringBuilder("<html><body><h1>Offers this week</h1>");
        JsonObject coupons = sell(request).getAsJsonObject("coupons");
        for (String code : coupons.keySet()) {
            page.append("<p>Use code ").append(code).append(" on your quote: Rs. ").append(coupons.get(code).getAsInt()).append(" more</p>");
        }
        for (JsonElement e : sell(request).getAsJsonArray("products")) {
            JsonObject product = e.getAsJsonObject();
            if (!product.has("vir")) {
                page.append("<button onclick=\"solralio_buyback.postSelection('").append(product.get("pn").getAsString())
                        .append("', '{&quot;at&quot;: &quot;product&quot;, &quot;ad&quot;: {&quot;id&quot;: &quot;")
                        .append(product.get("pi").getAsString()).append("&quot;}}')\">Get a quote for ")
                        .append(product.get("pn").getAsString()).append("</button>");
            }
        }
        return page.append("</body></html>").toString();
    }

    /**
     * TransactionStatusResponse of the order with service number "sn": the payment gateway is a
     * billing stand-in, so an order is unpaid (status 1) unless a test marked it paid (status 0).
     */
    static Object transactionStatus(Request request) {
        String serviceNo = request.query("sn");
        for (JsonObject order : request.state().orders.of(null)) {
            if (order.has("esid") && order.get("esid").getAsString().equals(serviceNo)) {
                boolean paid = order.get("paid").getAsBoolean();
                JsonObject answer = new JsonObject();
                answer.addProperty("s", paid ? 0 : 1);
                answer.addProperty("sm", paid ? "Payment received" : "Payment not completed");
                return answer;
            }
        }
        throw ErrorAnswer.notFound("No such service number: " + serviceNo);
    }

    /** PaymentDetailResponseV2: the payout modes, grouped (the same for a quote and an order). */
    static Object paymentModes(Request request) {
        request.user();
        JsonObject answer = new JsonObject();
        answer.add("cdn", request.state().catalogue("cdn"));
        answer.add("mgd", sell(request).getAsJsonArray("paymentGroups"));
        return answer;
    }

    /** ChangeOrderPaymentModeResponse: the order ("oid") is paid out by the mode "pid" from now. */
    static Object savePaymentMode(Request request) {
        JsonObject order = request.state().orders.get(request.user(), request.query("oid"));
        order.addProperty("cpid", request.query("pid"));
        JsonObject answer = new JsonObject();
        answer.addProperty("_s", 1);
        answer.addProperty("m", "Payment mode changed");
        return answer;
    }
}
