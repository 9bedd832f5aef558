/*
 * Part of the backend stand-in (see BackendServer): the account area. Sign-out, the profile and
 * its cards, profile edits, addresses, payout accounts and their OTP, account and notification
 * settings, refer and earn, and devices under warranty. Answers are computed from State, in the
 * JSON keys the app's response classes read.
 */
package dortavel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class AccountHandlers {

    private AccountHandlers() {
    }

    public static void register(BackendServer server) {
        server.on("GET", "/signout", AccountHandlers::signOut);
        server.on("GET", "/v1/account-settings/my-profile", StartHandlers::profile);
        server.on("POST", "/v1/account-settings/update-profile", AccountHandlers::updateProfile);
        server.on("POST", "/address/create", AccountHandlers::createAddress);
        server.on("POST", "/v2/address/update", AccountHandlers::updateAddress);
        server.on("GET", "/v1/address/delete", AccountHandlers::deleteAddress);
        server.on("GET", "/address/delete", AccountHandlers::deleteAddress);
        server.on("GET", "/account-settings/my-profile", AccountHandlers::profileWithAddresses);
        server.on("GET", "/v1/address/list", AccountHandlers::addresses);
        server.on("GET", "/v1/address/tag-status", AccountHandlers::addressTag);
        server.on("GET", "/address-tags", AccountHandlers::addressTag);
        server.on("GET", "/v1/pincode/{pincode}", AccountHandlers::pincode);
        server.on("GET", "/pincode-detail", AccountHandlers::pincode);
        server.on("GET", "/account-settings", AccountHandlers::accountSettings);
        server.on("GET", "/notifications-settings", AccountHandlers::notificationSetting);
        server.on("GET", "/refer-earn", AccountHandlers::referAndEarn);
        server.on("GET", "/v1/refer-earn", AccountHandlers::referAndEarn);
        server.on("GET", "/v1/payment/option", AccountHandlers::paymentOptions);
        server.on("GET", "/v1/payment/accounts", AccountHandlers::payoutAccounts);
        server.on("GET", "/payment-detail/payment-accounts", AccountHandlers::payoutAccounts);
        server.on("GET", "/v1/payment/delete", AccountHandlers::deletePayoutAccount);
        server.on("POST", "/v1/payment/activate-deactivate", AccountHandlers::activatePayoutAccount);
        server.on("POST", "/payment-account/activate-deactivate", AccountHandlers::activatePayoutAccountForm);
        server.on("GET", "/payment-account/delete", AccountHandlers::deletePayoutAccountByAid);
        server.on("POST", "/v1/payment/bank-detail", AccountHandlers::bankDetail);
        server.on("POST", "/payment-account/bank-detail", AccountHandlers::bankDetail);
        server.on("POST", "/v1/payment/verify-upi", AccountHandlers::verifyUpi);
        server.on("POST", "/v1/payment/create", AccountHandlers::createPayoutAccount);
        server.on("POST", "/payment-account/create", AccountHandlers::createPayoutAccount);
        server.on("POST", "/payment-account/verfiy-otp", AccountHandlers::verifyPayoutOtp);
        server.on("POST", "/payment-account/resend-otp", AccountHandlers::resendPayoutOtp);
        server.on("POST", "/payment-account/resend-otp-call", AccountHandlers::resendPayoutOtp);
        server.on("GET", "/warranty/device-detail", AccountHandlers::addDevice);
        server.on("POST", "/warranty/activate-device", AccountHandlers::activateWarranty);
        server.on("POST", "/warranty/claim", AccountHandlers::claimWarranty);
        server.on("GET", "/warranty/device-list", AccountHandlers::warrantyDevices);
    }

    /** Old sign-out: the user token ends. */
    static Object signOut(Request request) {
        String token = request.header("X-USER-AUTH");
        request.user();
        request.state().signOut(token.trim());
        return status(1);
    }

    /** The photo sent as part "img", if any, kept and served as the user's picture. */
    static void storePhoto(Request request, State.User user) {
        byte[] photo = request.partBytes("img");
        if (photo != null) {
            request.state().uploads.put("profile-" + user.id, photo);
            user.imageUrl = "http://localhost:" + BackendServer.configuredPort() + "/images/profile-" + user.id + ".jpg";
        }
    }

    /** Multipart "un" (name), "ea" (e-mail), optional "img" (photo): answers the photo's URL. */
    static Object updateProfile(Request request) {
        State.User user = request.user();
        String name = request.part("un");
        String email = request.part("ea");
        if (name == null || name.trim().isEmpty()) {
            throw ErrorAnswer.conflict("Please enter your name");
        }
        user.name = name.trim();
        user.email = email == null ? null : email.trim();
        storePhoto(request, user);
        JsonObject answer = status(1);
        answer.addProperty("iurl", user.imageUrl);
        return answer;
    }

    /** Form "uad": the address as JSON (MyAddressResponse keys); answers its id "aid". */
    static Object createAddress(Request request) {
        State.User user = request.user();
        JsonObject address = JsonParser.parseString(required(request.form("uad"), "Address is required")).getAsJsonObject();
        checkAddress(address);
        address.addProperty("pa", 1);
        int id = request.state().addresses.add(user, address);
        address.addProperty("aid", id);
        JsonObject answer = status(1);
        answer.addProperty("aid", id);
        answer.addProperty("pa", 1);
        return answer;
    }

    /** JSON body {"address": {...}} with the id "aid" of a saved address. */
    static Object updateAddress(Request request) {
        State.User user = request.user();
        JsonObject address = request.json().getAsJsonObject("address");
        checkAddress(address);
        JsonObject saved = request.state().addresses.get(user, address.get("aid").getAsString());
        for (String key : address.keySet()) {
            saved.add(key, address.get(key));
        }
        return status(1);
    }

    static Object deleteAddress(Request request) {
        request.state().addresses.remove(request.user(), request.query("aid"));
        return status(1);
    }

    /** MyProfileResponse: the user's name, e-mail, mobile, picture and addresses "al". */
    static Object profileWithAddresses(Request request) {
        State.User user = request.user();
        JsonObject answer = (JsonObject) addresses(request);
        answer.addProperty("un", user.name);
        answer.addProperty("ea", user.email);
        answer.addProperty("mo", user.mobile);
        answer.addProperty("iurl", user.imageUrl);
        return answer;
    }

    /** AddressListResponse: the user's addresses "al". */
    static Object addresses(Request request) {
        JsonArray list = new JsonArray();
        for (JsonObject address : request.state().addresses.of(request.user())) {
            list.add(address);
        }
        JsonObject answer = new JsonObject();
        answer.add("al", list);
        return answer;
    }

    /** TaggedAddressResponse: no address is tagged to a pending order here. */
    static Object addressTag(Request request) {
        request.user();
        JsonObject answer = new JsonObject();
        answer.addProperty("at", 0);
        return answer;
    }

    /** PincodeInfoResponse: city "c" and state "s" of a catalogue city's pincode (path or query "pincode"). */
    static Object pincode(Request request) {
        String pincode = request.pathParam("pincode") != null ? request.pathParam("pincode") : request.query("pincode");
        for (JsonElement e : request.state().catalogueList("cities")) {
            JsonObject city = e.getAsJsonObject();
            if (city.get("cp").getAsString().equals(pincode)) {
                JsonObject answer = new JsonObject();
                answer.add("c", city.get("cn"));
                answer.add("s", city.get("st"));
                return answer;
            }
        }
        throw ErrorAnswer.notFound("Pincode not served");
    }

    /** The notification settings the user can switch, and each one's YES/NO choice (YES at first). */
    private static final String[][] NOTIFICATIONS = {
            {"1", "Order updates", "Pickup and payment of your orders"},
            {"2", "Offers", "Prices and offers for your phone"},
            {"3", "Backup reminders", "When your last backup is old"},
    };

    /** AccountSettingResponse: "nl", each setting with its variations "vr" (YES vid 1, NO vid 2) and the chosen one "sv". */
    static Object accountSettings(Request request) {
        State.User user = request.user();
        JsonArray list = new JsonArray();
        for (String[] n : NOTIFICATIONS) {
            JsonObject setting = new JsonObject();
            setting.addProperty("nid", Integer.parseInt(n[0]));
            setting.addProperty("nt", n[1]);
            setting.addProperty("nst", n[2]);
            setting.addProperty("ut", 0);
            JsonArray variations = new JsonArray();
            variations.add(variation(1));
            variations.add(variation(2));
            setting.add("vr", variations);
            setting.add("sv", variation(chosenVariation(user, n[0])));
            list.add(setting);
        }
        JsonObject answer = new JsonObject();
        answer.add("nl", list);
        answer.add("al", new JsonArray());
        return answer;
    }

    /** Query nid (setting) and sid (chosen variation): stores the choice. */
    static Object notificationSetting(Request request) {
        State.User user = request.user();
        String nid = required(request.query("nid"), "Setting is required");
        int sid = request.queryInt("sid", 0);
        if (sid != 1 && sid != 2) {
            throw ErrorAnswer.badRequest("Unknown choice " + sid);
        }
        JsonObject choices = user.extra.has("ns") ? user.extra.getAsJsonObject("ns") : new JsonObject();
        choices.addProperty(nid, sid);
        user.extra.add("ns", choices);
        return status(1);
    }

    static int chosenVariation(State.User user, String nid) {
        return user.extra.has("ns") && user.extra.getAsJsonObject("ns").has(nid)
                ? user.extra.getAsJsonObject("ns").get(nid).getAsInt() : 1;
    }

    private static JsonObject variation(int id) {
        JsonObject variation = new JsonObject();
        variation.addProperty("vid", id);
        variation.addProperty("vv", id == 1 ? "YES" : "NO");
        return variation;
    }

    /** ReferAndEarnResponse: the user's code "rc", the message to share "sm", help texts and earnings "el". */
    static Object referAndEarn(Request request) {
        State.User user = request.user();
        String code = referralCode(user);
        JsonObject answer = new JsonObject();
        answer.addProperty("rc", code);
        answer.addProperty("sm", "Sell your old phone at the best price with Dortavel. Use my code " + code
                + " and get a bonus on your first sale.");
        answer.addProperty("rht1", "Share your code with friends");
        answer.addProperty("rht2", "You earn when a friend sells a phone with your code");
        answer.add("el", user.extra.has("earnings") ? user.extra.getAsJsonArray("earnings") : new JsonArray());
        return answer;
    }

    /** The first letters of the name (or DV) and the user's id, upper case: "RAVI2". */
    static String referralCode(State.User user) {
        String name = user.name == null ? "" : user.name.replaceAll("[^A-Za-z]", "");
        return ((name.isEmpty() ? "DV" : name.substring(0, Math.min(4, name.length()))) + user.id).toUpperCase();
    }

    // ---- payout accounts: payment mode 1 bank, 2 UPI, 3 wallet

    static final String[] MODES = {"", "Bank account", "UPI", "Wallet"};

    /** PaymentOptionResponse: a card per payment mode, with the count of saved accounts and the add action. */
    static Object paymentOptions(Request request) {
        State.User user = request.user();
        // each mode's list page, by the page type "pat" ProfileAction opens (1 bank, 3 UPI, 2 wallet)
        String[] pages = {"", "1", "3", "2"};
        JsonArray cards = new JsonArray();
        for (int mode = 1; mode <= 3; mode++) {
            int count = accountsOf(request.state(), user, mode).size();
            JsonObject card = new JsonObject();
            card.addProperty("id", mode);
            card.addProperty("ht", MODES[mode]);
            card.addProperty("bt", "Add");
            JsonObject action = new JsonObject();
            action.addProperty("at", "show_account_list");
            JsonObject data = new JsonObject();
            data.addProperty("pat", pages[mode]);
            action.add("ad", data);
            card.add("ha", action);
            card.addProperty("l1", count + " saved");
            cards.add(card);
        }
        JsonObject answer = new JsonObject();
        answer.add("cd", cards);
        return answer;
    }

    /** WalletGetResponse: the user's accounts "aac" of the payment mode "at". */
    static Object payoutAccounts(Request request) {
        JsonArray list = new JsonArray();
        for (JsonObject account : accountsOf(request.state(), request.user(), request.queryInt("at", 0))) {
            list.add(shown(account));
        }
        JsonObject answer = new JsonObject();
        answer.add("aac", list);
        return answer;
    }

    static Object deletePayoutAccount(Request request) {
        request.state().payoutAccounts.remove(request.user(), request.query("id"));
        JsonObject answer = new JsonObject();
        answer.addProperty("sc", 1);
        return answer;
    }

    /** JSON body {"aid", "fg"}: fg 1 makes the account the one paid into, 0 takes it off. */
    static Object activatePayoutAccount(Request request) {
        JsonObject body = request.json();
        return activated(request, body.get("aid").getAsString(), body.has("fg") ? body.get("fg").getAsInt() : 0);
    }

    /** The same, with the account "aid" and the state "fg" as form fields (the old path). */
    static Object activatePayoutAccountForm(Request request) {
        return activated(request, required(request.form("aid"), "Account is required"), Request.toInt(request.form("fg"), 0));
    }

    /** The old delete path names the account "aid". */
    static Object deletePayoutAccountByAid(Request request) {
        request.state().payoutAccounts.remove(request.user(), request.query("aid"));
        JsonObject answer = new JsonObject();
        answer.addProperty("sc", 1);
        return answer;
    }

    private static Object activated(Request request, String aid, int state) {
        State.User user = request.user();
        JsonObject account = request.state().payoutAccounts.get(user, aid);
        account.addProperty("ia", state);
        JsonObject answer = new JsonObject();
        answer.addProperty("sc", 1);
        answer.addProperty("sm", account.get("ia").getAsInt() == 1 ? "Account activated" : "Account deactivated");
        answer.addProperty("ivr", 0);
        return answer;
    }

    /** The bank of an IFSC code (4 letters, 0, 6 letters or digits), from its first four letters. */
    static Object bankDetail(Request request) {
        String ifsc = request.form("ifsc") != null ? request.form("ifsc") : text(request.json(), "ifsc");
        String bank = bankOf(ifsc);
        if (bank == null) {
            throw ErrorAnswer.conflict("Please enter a valid IFSC code");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("bn", bank + ", " + ifsc.toUpperCase().substring(5) + " branch");
        return answer;
    }

    /** PaymentVerifyUPIResponse: a UPI id name@bank is found, under the user's name. */
    static Object verifyUpi(Request request) {
        State.User user = request.user();
        String upi = text(request.json(), "upiId");
        boolean found = upi != null && upi.matches("[A-Za-z0-9._-]{2,}@[A-Za-z]{2,}");
        JsonObject answer = new JsonObject();
        answer.addProperty("vpaId", upi);
        answer.addProperty("s", found ? 1 : 0);
        answer.addProperty("m", found ? "UPI id verified" : "This UPI id was not found");
        answer.addProperty("vpaName", found ? user.name : null);
        answer.addProperty("vpaFound", found);
        return answer;
    }

    /**
     * Adds a payout account of mode "mid" with the fields "dt" (JSON body, or form fields with
     * "dt" as a JSON string). A wallet is verified by an OTP sent to its number first: it answers
     * "ivr" 1 and the OTP request id "rid"; the others are active at once.
     */
    static Object createPayoutAccount(Request request) {
        State.User user = request.user();
        JsonObject body = request.form("mid") != null ? null : request.json();
        int mode = Request.toInt(body != null ? text(body, "mid") : request.form("mid"), 0);
        JsonObject data = body != null ? body.getAsJsonObject("dt")
                : JsonParser.parseString(required(request.form("dt"), "Account details are required")).getAsJsonObject();
        JsonObject account = new JsonObject();
        account.addProperty("mode", mode);
        switch (mode) {
            case 1: {
                String number = text(data, "an");
                if (number == null || !number.matches("\\d{9,18}")) {
                    throw ErrorAnswer.conflict("Please enter a valid account number");
                }
                if (!number.equals(text(data, "can"))) {
                    throw ErrorAnswer.conflict("Account numbers do not match");
                }
                String bank = bankOf(text(data, "ifsc"));
                if (bank == null) {
                    throw ErrorAnswer.conflict("Please enter a valid IFSC code");
                }
                account.addProperty("fl", bank);
                account.addProperty("sl", "A/c XXXX" + number.substring(number.length() - 4));
                break;
            }
            case 2: {
                String upi = text(data, "upiId");
                if (upi == null || !upi.contains("@")) {
                    throw ErrorAnswer.conflict("Please enter a valid UPI id");
                }
                account.addProperty("fl", "UPI");
                account.addProperty("sl", upi);
                break;
            }
            case 3: {
                String mobile = text(data, "mn");
                if (mobile == null || !mobile.matches("\\d{10}")) {
                    throw ErrorAnswer.conflict("Please enter a valid mobile number");
                }
                account.addProperty("fl", "Wallet");
                account.addProperty("sl", mobile);
                account.addProperty("mn", mobile);
                break;
            }
            default:
                throw ErrorAnswer.badRequest("Unknown payment mode " + mode);
        }
        boolean verify = mode == 3;
        account.addProperty("ia", verify ? 0 : 1);
        int id = request.state().payoutAccounts.add(user, account);
        account.addProperty("id", String.valueOf(id));
        JsonObject answer = new JsonObject();
        answer.addProperty("sc", 1);
        answer.addProperty("sm", verify ? "Enter the OTP sent to " + text(account, "mn") : MODES[mode] + " added");
        answer.add("ad", shown(account));
        answer.addProperty("ivr", verify ? 1 : 0);
        if (verify) {
            request.state().sendOtp(text(account, "mn"));
            answer.addProperty("rid", "p-" + id);
        }
        return answer;
    }

    /** Form aid, rid, otp, mn: the right code activates the account (status "sc" 1), a wrong one answers 0. */
    static Object verifyPayoutOtp(Request request) {
        State.User user = request.user();
        JsonObject account = request.state().payoutAccounts.get(user, request.form("aid"));
        JsonObject answer = new JsonObject();
        if (request.state().checkOtp(text(account, "mn"), request.form("otp"))) {
            account.addProperty("ia", 1);
            answer.addProperty("sc", 1);
            answer.addProperty("sm", "Account verified");
        } else {
            answer.addProperty("sc", 0);
            answer.addProperty("sm", "Wrong OTP, please try again");
        }
        answer.addProperty("rid", request.form("rid"));
        return answer;
    }

    /** Form mn, rid: a new code to the number (by SMS or call); answers the request id. */
    static Object resendPayoutOtp(Request request) {
        request.user();
        String mobile = required(request.form("mn"), "Mobile number is required");
        request.state().sendOtp(mobile);
        JsonObject answer = new JsonObject();
        answer.addProperty("sc", 1);
        answer.addProperty("sm", "OTP sent to " + mobile);
        answer.addProperty("rid", request.form("rid"));
        return answer;
    }

    // ---- devices under warranty (DeviceDetail keys: id, t, l1..l4, iu, bt, cs, cl[{k, t, s}])

    static final String[][] PARTS = {{"screen", "Screen"}, {"battery", "Battery"}, {"camera", "Camera"}, {"speaker", "Speaker"}};

    /** The device of a 15-digit IMEI, added to the user's devices once: answers it under "dd". */
    static Object addDevice(Request request) {
        State.User user = request.user();
        String imei = request.query("imei_no");
        if (imei == null || !imei.trim().matches("\\d{15}")) {
            return warrantyAnswer(0, "Please enter the 15-digit IMEI of your phone", null);
        }
        JsonObject device = deviceByImei(request.state(), user, imei.trim());
        if (device == null) {
            device = new JsonObject();
            device.addProperty("imei", imei.trim());
            device.addProperty("t", "Your phone");
            device.addProperty("l1", "IMEI " + imei.trim());
            device.addProperty("l2", "Warranty not active yet");
            device.addProperty("bt", "Claim");
            device.addProperty("cs", 0);
            JsonArray parts = new JsonArray();
            for (String[] part : PARTS) {
                JsonObject p = new JsonObject();
                p.addProperty("k", part[0]);
                p.addProperty("t", part[1]);
                p.addProperty("s", 0);
                parts.add(p);
            }
            device.add("cl", parts);
            device.addProperty("id", request.state().warrantyDevices.add(user, device));
        }
        return warrantyAnswer(1, "Device added", device);
    }

    /** Form imei_no: the warranty of the user's device starts, for a year. */
    static Object activateWarranty(Request request) {
        State.User user = request.user();
        JsonObject device = deviceByImei(request.state(), user, request.form("imei_no"));
        if (device == null) {
            return warrantyAnswer(0, "Add the device first", null);
        }
        device.addProperty("l2", "Warranty active till " + java.time.LocalDate.now().plusYears(1));
        device.addProperty("active", true);
        return warrantyAnswer(1, "Warranty activated", device);
    }

    /** Form id (device) and sil (JSON list of part keys): a claim for those parts of an active warranty. */
    static Object claimWarranty(Request request) {
        State.User user = request.user();
        JsonObject device = request.state().warrantyDevices.get(user, request.form("id"));
        JsonArray keys = JsonParser.parseString(required(request.form("sil"), "Choose the parts to claim for")).getAsJsonArray();
        if (!device.has("active")) {
            return warrantyAnswer(0, "The warranty of this device is not active", device);
        }
        if (keys.size() == 0) {
            return warrantyAnswer(0, "Choose the parts to claim for", device);
        }
        StringBuilder names = new StringBuilder();
        for (com.google.gson.JsonElement part : device.getAsJsonArray("cl")) {
            JsonObject p = part.getAsJsonObject();
            if (keys.contains(p.get("k"))) {
                p.addProperty("s", 1);
                names.append(names.length() == 0 ? "" : ", ").append(p.get("t").getAsString());
            }
        }
        device.addProperty("cs", 1);
        device.addProperty("l3", "Claim raised for " + names);
        return warrantyAnswer(1, "Claim raised", device);
    }

    /** WarrantyDetailResponse: the user's devices "dl". */
    static Object warrantyDevices(Request request) {
        JsonArray list = new JsonArray();
        for (JsonObject device : request.state().warrantyDevices.of(request.user())) {
            list.add(device);
        }
        JsonObject answer = new JsonObject();
        answer.add("dl", list);
        return answer;
    }

    private static JsonObject deviceByImei(State state, State.User user, String imei) {
        for (JsonObject device : state.warrantyDevices.of(user)) {
            if (device.get("imei").getAsString().equals(imei == null ? null : imei.trim())) {
                return device;
            }
        }
        return null;
    }

    private static JsonObject warrantyAnswer(int status, String message, JsonObject device) {
        JsonObject answer = new JsonObject();
        answer.addProperty("sc", status);
        answer.addProperty("sm", message);
        answer.add("dd", device);
        return answer;
    }

    static java.util.List<JsonObject> accountsOf(State state, State.User user, int mode) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonObject account : state.payoutAccounts.of(user)) {
            if (mode == 0 || account.get("mode").getAsInt() == mode) {
                list.add(account);
            }
        }
        return list;
    }

    /** AddedAccount: id, first and second line, activated. */
    private static JsonObject shown(JsonObject account) {
        JsonObject shown = new JsonObject();
        for (String key : new String[]{"id", "fl", "sl", "ia"}) {
            shown.add(key, account.get(key));
        }
        return shown;
    }

    private static String bankOf(String ifsc) {
        if (ifsc == null || !ifsc.toUpperCase().matches("[A-Z]{4}0[A-Z0-9]{6}")) {
            return null;
        }
        switch (ifsc.toUpperCase().substring(0, 4)) {
            case "HDFC": return "HDFC Bank";
            case "ICIC": return "ICICI Bank";
            case "SBIN": return "State Bank of India";
            case "UTIB": return "Axis Bank";
            default: return ifsc.toUpperCase().substring(0, 4) + " Bank";
        }
    }

    private static String text(JsonObject object, String key) {
        return object != null && object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : null;
    }

    private static void checkAddress(JsonObject address) {
        if (address == null || !address.has("pc") || address.get("pc").isJsonNull()
                || address.get("pc").getAsString().trim().length() != 6) {
            throw ErrorAnswer.conflict("Please enter a valid 6-digit pincode");
        }
    }

    private static String required(String value, String message) {
        if (value == null || value.trim().isEmpty()) {
            throw ErrorAnswer.badRequest(message);
        }
        return value.trim();
    }

    static JsonObject status(int status) {
        JsonObject answer = new JsonObject();
        answer.addProperty("s", status);
        return answer;
    }
}
