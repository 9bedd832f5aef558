/*
 * Part of the backend stand-in (see BackendServer): anti-theft. Activation keeps the device, its
 * e-mail and security answers, and answers the phone's private key (a serialized RSA key, the
 * "response archive" the app keeps). A remote command (the stand-in's lost-phone console,
 * command(...) or POST /antitheft/console/command) is kept under a new token; the phone, handed
 * that token by a push, asks /antitheft/token for it and gets it encrypted as the app decrypts it:
 * RSA with its public key, then DES with a salt, in base64. The statuses and locations the phone
 * reports are kept on its record.
 */
package dortavel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public final class AntiTheftHandlers {

    private AntiTheftHandlers() {
    }

    public static void register(BackendServer server) {
        server.on("GET", "/antitheft/question-list", AntiTheftHandlers::questions);
        server.on("POST", "/antitheft/security-answer-update", AntiTheftHandlers::activate);
        server.on("POST", "/antitheft/security-verify", AntiTheftHandlers::verifyAnswers);
        server.on("POST", "/antitheft/token", AntiTheftHandlers::token);
        server.on("POST", "/antitheft/action-status", AntiTheftHandlers::actionStatus);
        server.on("POST", "/antitheft/device-location", AntiTheftHandlers::formLocation);
        server.on("POST", "/v1/antitheft/app/device/location", AntiTheftHandlers::jsonLocation);
        server.on("POST", "/antitheft/deactivate", AntiTheftHandlers::deactivate);
        server.on("POST", "/antitheft/console/command", AntiTheftHandlers::consoleCommand);
    }

    /** QuestionListCollResponse: the security questions, qi and qn, in "dt". */
    static Object questions(Request request) {
        JsonObject answer = new JsonObject();
        answer.add("dt", request.state().catalogueList("antiTheftQuestions"));
        return answer;
    }

    /**
     * Activation (form ei, pt, di, ad, hd, bn, pn): every question answered and a device id are
     * needed. The device's record is made anew, and the answer is its private key, serialized.
     */
    static Object activate(Request request) throws Exception {
        String deviceId = request.form("di");
        String email = request.form("ei");
        JsonObject answers = answersOf(request.form("ad"));
        if (deviceId == null || deviceId.isEmpty() || "null".equals(deviceId)) {
            throw ErrorAnswer.badRequest("di is required");
        }
        if (email == null || email.isEmpty()) {
            throw ErrorAnswer.badRequest("ei is required");
        }
        int asked = request.state().catalogueList("antiTheftQuestions").size();
        if (answers.size() < asked) {
            throw ErrorAnswer.badRequest("Every security question needs an answer");
        }
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        synchronized (request.state().antiTheft) {
            JsonObject old = deviceOrNull(request.state(), deviceId);
            if (old != null) {
                old.addProperty("active", false);
            }
            JsonObject device = new JsonObject();
            device.addProperty("di", deviceId);
            device.addProperty("ei", email);
            device.addProperty("pt", request.form("pt"));
            device.addProperty("pn", request.form("pn"));
            device.add("answers", answers);
            device.addProperty("publicKey", Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()));
            device.addProperty("active", true);
            device.add("commands", new JsonObject());
            device.add("statuses", new JsonArray());
            device.add("locations", new JsonArray());
            request.state().antiTheft.add(request.userOrNull(), device);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(keys.getPrivate());
        }
        return bytes.toByteArray();
    }

    /** ApiBooleanResponse: s 1 when the answers (form ad) match those of the active device di. */
    static Object verifyAnswers(Request request) {
        JsonObject device = activeDevice(request.state(), request.form("di"));
        JsonObject given = answersOf(request.form("ad"));
        JsonObject kept = device.getAsJsonObject("answers");
        boolean match = !given.entrySet().isEmpty();
        for (String id : given.keySet()) {
            match &= kept.has(id) && kept.get(id).getAsString().equalsIgnoreCase(given.get(id).getAsString());
        }
        return bool(match);
    }

    /** TokenResponse: the command kept under the token (form token) of device di, encrypted. */
    static Object token(Request request) throws Exception {
        JsonObject device = activeDevice(request.state(), request.form("di"));
        String token = request.form("token");
        JsonElement command = token == null ? null : device.getAsJsonObject("commands").get(token);
        if (command == null) {
            throw ErrorAnswer.notFound("No command for this token");
        }
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                new X509EncodedKeySpec(Base64.getDecoder().decode(device.get("publicKey").getAsString())));
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.ENCRYPT_MODE, key);
        byte[] sealed = rsa.doFinal(command.toString().getBytes(StandardCharsets.UTF_8));
        String salt = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        Cipher des = Cipher.getInstance("DES");
        des.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(salt.getBytes(StandardCharsets.UTF_8))));
        JsonObject answer = new JsonObject();
        answer.addProperty("tr", Base64.getEncoder().encodeToString(des.doFinal(sealed)));
        answer.addProperty("st", salt);
        return answer;
    }

    /** The state of a command (form di, token, command, target, status), kept on the device. */
    static Object actionStatus(Request request) {
        JsonObject device = activeDevice(request.state(), request.form("di"));
        JsonObject status = new JsonObject();
        for (String field : new String[]{"token", "command", "target", "status"}) {
            status.addProperty(field, request.form(field));
        }
        synchronized (request.state().antiTheft) {
            device.getAsJsonArray("statuses").add(status);
        }
        return bool(true);
    }

    /** A location of the device (form di, token, latitude, longitude). */
    static Object formLocation(Request request) {
        JsonObject location = new JsonObject();
        location.addProperty("token", request.form("token"));
        location.addProperty("latitude", Double.parseDouble(request.form("latitude")));
        location.addProperty("longitude", Double.parseDouble(request.form("longitude")));
        return keepLocation(activeDevice(request.state(), request.form("di")), location);
    }

    /** A location of the device as JSON (deviceId, token, latitude, longitude, pincode, city, state). */
    static Object jsonLocation(Request request) {
        JsonObject location = request.json();
        JsonElement deviceId = location.remove("deviceId");
        return keepLocation(activeDevice(request.state(), deviceId == null ? null : deviceId.getAsString()), location);
    }

    /** Ends the protection of device di. */
    static Object deactivate(Request request) {
        JsonObject device = activeDevice(request.state(), request.form("di"));
        synchronized (request.state().antiTheft) {
            device.addProperty("active", false);
        }
        return bool(true);
    }

    /**
     * The lost-phone console: a command for device di, or for the protected device of the user
     * whose mobile is mb (form tt target, cd command, on options as a JSON object, an nested
     * command as JSON). Answers the token to push to the phone, and the device id.
     */
    static Object consoleCommand(Request request) {
        JsonObject options = request.form("on") == null ? null : JsonParser.parseString(request.form("on")).getAsJsonObject();
        JsonObject nested = request.form("an") == null ? null : JsonParser.parseString(request.form("an")).getAsJsonObject();
        String deviceId = request.form("di");
        if (deviceId == null && request.form("mb") != null) {
            State.User user = request.state().userByMobile(request.form("mb"));
            for (JsonObject device : user == null ? java.util.List.<JsonObject>of() : request.state().antiTheft.of(user)) {
                if (device.get("active").getAsBoolean()) {
                    deviceId = device.get("di").getAsString();
                }
            }
            if (deviceId == null) {
                throw ErrorAnswer.notFound("No protected device of " + request.form("mb"));
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("token", command(request.state(), deviceId, request.form("tt"), request.form("cd"), options, nested));
        answer.addProperty("di", deviceId);
        return answer;
    }

    /** Keeps a command (DecryptedResponse keys cd, tt, on, an) for device di; returns its token. */
    public static String command(State state, String deviceId, String target, String command,
                                 JsonObject options, JsonObject nested) {
        JsonObject device = activeDevice(state, deviceId);
        JsonObject decrypted = new JsonObject();
        decrypted.addProperty("cd", command);
        decrypted.addProperty("tt", target);
        if (options != null) {
            decrypted.add("on", options);
        }
        if (nested != null) {
            decrypted.add("an", nested);
        }
        String token = "at-" + UUID.randomUUID();
        synchronized (state.antiTheft) {
            device.getAsJsonObject("commands").add(token, decrypted);
        }
        return token;
    }

    /** The record of device di (active or not), or null. */
    public static JsonObject deviceOrNull(State state, String deviceId) {
        JsonObject found = null;
        for (JsonObject device : state.antiTheft.of(null)) {
            if (device.get("di").getAsString().equals(deviceId) && (found == null || device.get("active").getAsBoolean())) {
                found = device;
            }
        }
        return found;
    }

    private static JsonObject activeDevice(State state, String deviceId) {
        JsonObject device = deviceId == null ? null : deviceOrNull(state, deviceId);
        if (device == null || !device.get("active").getAsBoolean()) {
            throw ErrorAnswer.notFound("No protected device " + deviceId);
        }
        return device;
    }

    private static Object keepLocation(JsonObject device, JsonObject location) {
        synchronized (device) {
            device.getAsJsonArray("locations").add(location);
        }
        return bool(true);
    }

    /** The answers of the form field ad (a JSON array of qi, ar), by question id; blank ones left out. */
    private static JsonObject answersOf(String json) {
        JsonObject answers = new JsonObject();
        if (json == null || json.isEmpty()) {
            return answers;
        }
        for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
            JsonObject answer = e.getAsJsonObject();
            JsonElement text = answer.get("ar");
            if (answer.has("qi") && text != null && !text.isJsonNull() && !text.getAsString().trim().isEmpty()) {
                answers.addProperty(answer.get("qi").getAsString(), text.getAsString().trim());
            }
        }
        return answers;
    }

    private static JsonObject bool(boolean value) {
        JsonObject answer = new JsonObject();
        answer.addProperty("s", value ? 1 : 0);
        return answer;
    }
}
