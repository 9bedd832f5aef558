/*
 * Part of the backend stand-in (see BackendServer): the endpoints of selling a device: product
 * price, the calculator's question set, the quote (computed from the answers), coupons and
 * re-quote at a new pincode. Products, questions, deductions and coupons come from catalogue.json
 * ("sell"); quotes are kept in State.quotes.
 */
package dortavel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class SellHandlers {

    private SellHandlers() {
    }

    public static void register(BackendServer server) {
        server.on("GET", "/product", SellHandlers::product);
        server.on("GET", "/calculator", SellHandlers::calculator);
        server.on("POST", "/pquote/refresh", SellHandlers::refreshQuote);
        server.on("POST", "/pquote", SellHandlers::quote);
        server.on("GET", "/v1/quote-details", SellHandlers::quoteDetails);
        server.on("POST", "/coupon/apply", SellHandlers::applyCoupon);
        server.on("POST", "/coupon/remove", SellHandlers::removeCoupon);
        server.on("GET", "/requote", SellHandlers::requote);
    }

    static JsonObject sell(Request request) {
        return request.state().catalogue("sell").getAsJsonObject();
    }

    /** The catalogue's product with this id ("pi"); 404 when there is none. */
    static JsonObject findProduct(Request request, String productId) {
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

    /** CalculatorResponse: the question set of the product line "plid", with a calculator id. */
    static Object calculator(Request request) {
        String line = String.valueOf(request.queryInt("plid", 0));
        JsonObject sets = sell(request).getAsJsonObject("calculators");
        if (!sets.has(line)) {
            throw ErrorAnswer.notFound("No calculator for product line " + line);
        }
        JsonObject answer = new JsonObject();
        answer.add("plc", sets.getAsJsonArray(line));
        answer.addProperty("sp", 1);
        answer.addProperty("cid", "calc-" + line + "-" + request.query("pid"));
        return answer;
    }

    /**
     * The price for the answers of a summary (CalculatorRequest2 JSON): the product's price up to,
     * less the deduction (percent) of every chosen variation, plus the pincode's bonus.
     */
    static int price(Request request, JsonObject summary, String pincode) {
        JsonObject sell = sell(request);
        JsonObject product = findProduct(request, summary.get("pid").getAsString());
        int percent = 0;
        JsonObject deductions = sell.getAsJsonObject("deductions");
        for (String list : new String[]{"plc", "exp"}) {
            if (summary.has(list)) {
                for (JsonElement entry : summary.getAsJsonArray(list)) {
                    JsonArray values = entry.getAsJsonObject().getAsJsonArray("pvr");
                    for (JsonElement value : values == null ? new JsonArray() : values) {
                        JsonElement cut = deductions.get(value.getAsString());
                        percent += cut == null ? 0 : cut.getAsInt();
                    }
                }
            }
        }
        int base = product.get("put").getAsInt();
        int amount = Math.max(0, base * (100 - Math.min(100, percent)) / 100);
        JsonElement bonus = pincode == null ? null : sell.getAsJsonObject("pincodeBonus").get(pincode);
        return amount > 0 && bonus != null ? amount + bonus.getAsInt() : amount;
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

    /** QuoteResponse: a new quote for the answers, kept for coupons, re-quotes and pickup. */
    static Object quote(Request request) {
        JsonObject summary = summary(request);
        JsonObject sell = sell(request);
        JsonObject quote = new JsonObject();
        quote.addProperty("qs", 1);
        quote.addProperty("qa", price(request, summary, text(summary, "pin")));
        quote.addProperty("sc", 1);
        quote.addProperty("spo", 1);
        quote.addProperty("siu", 0);
        quote.addProperty("sis", 0);
        quote.addProperty("sr", 1);
        quote.add("rep", sell.get("repair"));
        JsonArray report = new JsonArray();
        int priority = 1;
        for (String list : new String[]{"plc", "exp"}) {
            if (summary.has(list)) {
                for (JsonElement entry : summary.getAsJsonArray(list)) {
                    JsonArray values = entry.getAsJsonObject().getAsJsonArray("pvr");
                    for (JsonElement value : values == null ? new JsonArray() : values) {
                        JsonElement cut = sell.getAsJsonObject("deductions").get(value.getAsString());
                        JsonElement label = sell.getAsJsonObject("labels").get(value.getAsString());
                        if (label != null) {
                            JsonObject item = new JsonObject();
                            item.add("l", label);
                            item.addProperty("s", cut == null ? 1 : 0);
                            item.addProperty("p", priority++);
                            report.add(item);
                        }
                    }
                }
            }
        }
        quote.add("ps", report);
        quote.addProperty("pid", text(summary, "pid"));
        quote.addProperty("pin", text(summary, "pin"));
        quote.add("summary", summary);
        int id = request.state().quotes.add(request.userOrNull(), quote);
        quote.addProperty("qid", String.valueOf(id));
        quote.addProperty("qi", "q" + id);
        return quote;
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

    /** ReQuoteResponse: the quote priced again at the pincode "pc", with its coupon kept. */
    static Object requote(Request request) {
        JsonObject quote = request.state().quotes.get(null, request.query("qid"));
        String pincode = request.query("pc");
        int coupon = quote.has("ca") ? quote.get("ca").getAsInt() : 0;
        int amount = price(request, quote.getAsJsonObject("summary"), pincode);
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
        return answer;
    }
}
