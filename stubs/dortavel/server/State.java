/*
 * Part of the backend stand-in (see BackendServer): its state, in memory. Users and their tokens
 * (with profile), the OTPs it has sent, service tokens, the records of each area (addresses,
 * payout accounts, quotes, orders, pickups, backups, devices under warranty, anti-theft settings,
 * registered devices, the virtual products made of options) and the catalogue read from catalogue.json.
 */
package dortavel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public final class State {

    /** A user and the profile the app shows. */
    public static final class User {
        public final String id;
        public String mobile;
        public String name;
        public String email;
        public String imageUrl;
        /** Further profile fields an area keeps, in the app's JSON keys. */
        public final JsonObject extra = new JsonObject();

        User(String id, String mobile, String name, String email) {
            this.id = id;
            this.mobile = mobile;
            this.name = name;
            this.email = email;
        }
    }

    /** The records of one kind, each a JSON object in the app's keys, owned by a user. */
    public static final class Records {
        private int next = 1;
        private final Map<String, JsonObject> byId = new LinkedHashMap<>();
        private final Map<String, String> owners = new HashMap<>();

        /** Stores a record for the user (null: no owner) and returns its new id: 1, 2, 3 ... */
        public synchronized int add(User user, JsonObject record) {
            int id = next++;
            byId.put(String.valueOf(id), record);
            owners.put(String.valueOf(id), user == null ? null : user.id);
            return id;
        }

        /** The user's record with this id; an unknown id, or one of another user, answers 404. */
        public synchronized JsonObject get(User user, String id) {
            JsonObject record = id == null ? null : byId.get(id.trim());
            String owner = record == null ? null : owners.get(id.trim());
            if (record == null || (user != null && owner != null && !owner.equals(user.id))) {
                throw ErrorAnswer.notFound("No such record: " + id);
            }
            return record;
        }

        /** The user's records, oldest first. */
        public synchronized List<JsonObject> of(User user) {
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<String, JsonObject> e : byId.entrySet()) {
                if (user == null || user.id.equals(owners.get(e.getKey()))) {
                    list.add(e.getValue());
                }
            }
            return list;
        }

        /** Removes the user's record with this id (404 when there is none) and returns it. */
        public synchronized JsonObject remove(User user, String id) {
            JsonObject record = get(user, id);
            byId.remove(id.trim());
            owners.remove(id.trim());
            return record;
        }
    }

    public final Records addresses = new Records();
    public final Records payoutAccounts = new Records();
    public final Records quotes = new Records();
    public final Records orders = new Records();
    public final Records pickups = new Records();
    public final Records backups = new Records();
    public final Records warrantyDevices = new Records();
    public final Records antiTheft = new Records();
    public final Records devices = new Records();
    public final Records virtualProducts = new Records();
    /** The pictures sent for a quote (POST /v1/upload/sell-image), by their id, served under /images/ID.jpg. */
    public final Map<String, byte[]> uploads = new java.util.concurrent.ConcurrentHashMap<>();

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final Set<String> serviceTokens = new HashSet<>();
    private final Map<String, String> otpByMobile = new HashMap<>();
    private final Random random = new Random();
    private final JsonObject catalogue;

    public State() {
        catalogue = loadCatalogue();
        for (JsonElement e : catalogue.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            addUser(u.get("mo").getAsString(), u.get("un").getAsString(), u.get("ea").getAsString());
        }
    }

    /** A copy of a top-level entry of catalogue.json. */
    public JsonElement catalogue(String key) {
        JsonElement value = catalogue.get(key);
        if (value == null) {
            throw new IllegalArgumentException("catalogue.json has no " + key);
        }
        return value.deepCopy();
    }

    public JsonArray catalogueList(String key) {
        return catalogue(key).getAsJsonArray();
    }

    // ---- users and sessions

    public synchronized User addUser(String mobile, String name, String email) {
        User user = new User(String.valueOf(users.size() + 1), mobile, name, email);
        users.put(user.id, user);
        return user;
    }

    public synchronized List<User> users() {
        return new ArrayList<>(users.values());
    }

    public synchronized User userByMobile(String mobile) {
        for (User user : users.values()) {
            if (user.mobile != null && user.mobile.equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    public synchronized User userByToken(String token) {
        return sessions.get(token);
    }

    /** Signs the user in: a new user token (the app's "ak" / access token). */
    public synchronized String signIn(User user) {
        String token = "u-" + UUID.randomUUID();
        sessions.put(token, user);
        return token;
    }

    public synchronized void signOut(String token) {
        sessions.remove(token);
    }

    // ---- OTP: the code is printed on the console, and only the latest code of a number passes

    public synchronized String sendOtp(String mobile) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        otpByMobile.put(mobile, code);
        BackendServer.log("OTP for " + mobile + ": " + code);
        return code;
    }

    /** The code the console showed for the number, not used yet, or null (for tests). */
    public synchronized String otpSentTo(String mobile) {
        return otpByMobile.get(mobile);
    }

    /** True, once, when the code is the latest one sent to the number. */
    public synchronized boolean checkOtp(String mobile, String code) {
        String sent = otpByMobile.get(mobile);
        if (sent == null || code == null || Request.toInt(code, -1) != Integer.parseInt(sent)) {
            return false;
        }
        otpByMobile.remove(mobile);
        return true;
    }

    // ---- service tokens (the token endpoint)

    public synchronized String issueServiceToken() {
        String token = "s-" + UUID.randomUUID();
        serviceTokens.add(token);
        return token;
    }

    public synchronized boolean isServiceToken(String token) {
        return serviceTokens.contains(token);
    }

    public synchronized void dropServiceTokens() {
        serviceTokens.clear();
    }

    /** catalogue.json: the file named by -Ddortavel.server.catalogue, else the one beside this class. */
    private static JsonObject loadCatalogue() {
        String file = System.getProperty("dortavel.server.catalogue");
        try (InputStream in = file != null ? Files.newInputStream(Paths.get(file))
                : State.class.getResourceAsStream("catalogue.json")) {
            if (in == null) {
                throw new IllegalStateException("catalogue.json not on the class path");
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(reader).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
