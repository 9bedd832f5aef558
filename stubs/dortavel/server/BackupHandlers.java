/*
 * Part of the backend stand-in (see BackendServer): cloud backup. It keeps each uploaded backup
 * file (in State.backups: device, type, date, token and the file's bytes) for the signed-in user,
 * lists them for restore, serves the file at the download url, records restores, and deletes
 * backups once the OTP sent to the user's mobile is confirmed. Old paths and their /v1 twins.
 */
package dortavel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

public final class BackupHandlers {

    /** Backup types: 1 SMS, 2 contacts, 3 call logs, 4 calendar; keys of the last-backup answer. */
    private static final String[] LAST_KEYS = {null, "mef", "cof", "clf", "caf"};

    /** Deletions waiting for their OTP, per server state: transaction id -> tokens. */
    private static final Map<State, Map<String, List<String>>> PENDING = new WeakHashMap<>();

    private BackupHandlers() {
    }

    public static void register(BackendServer server) {
        server.on("POST", "/cloud/lastbackup", BackupHandlers::lastBackup);
        server.on("POST", "/v1/cloud/last-backup", BackupHandlers::lastBackup);
        server.on("POST", "/cloud/backup", BackupHandlers::upload);
        server.on("POST", "/v1/cloud/backup", BackupHandlers::upload);
        server.on("POST", "/cloud/restore", BackupHandlers::restoreList);
        server.on("POST", "/v1/cloud/restore", BackupHandlers::restoreList);
        server.on("GET", "/cloud/file/{tk}", BackupHandlers::file);
        server.on("POST", "/cloud/file/{tk}", BackupHandlers::file);
        server.on("POST", "/cloud/restore-success", BackupHandlers::restoreSuccess);
        server.on("POST", "/v1/cloud/restore-success", BackupHandlers::restoreSuccess);
        server.on("POST", "/cloud/backup-delete", BackupHandlers::delete);
        server.on("POST", "/v1/cloud/backup-delete", BackupHandlers::delete);
        server.on("POST", "/cloud/backup-delete-confirm", BackupHandlers::deleteConfirm);
        server.on("POST", "/v1/cloud/backup-delete-confirm", BackupHandlers::deleteConfirm);
        server.on("POST", "/cloud-backup-delete/otp", BackupHandlers::resendOtp);
        server.on("POST", "/v1/cloud/backup-delete/otp", BackupHandlers::resendOtp);
        server.on("POST", "/cloud-backup-delete/otp-call", BackupHandlers::otpCall);
    }

    /** A field of the request: form field, multipart part or JSON key, whichever the call uses. */
    static String field(Request request, String name) {
        String type = request.header("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            return request.part(name);
        }
        if (type != null && type.contains("json")) {
            JsonElement value = request.json().get(name);
            return value == null || value.isJsonNull() ? null
                    : value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }
        return request.form(name);
    }

    private static List<JsonObject> backupsOf(Request request, State.User user) {
        String device = field(request, "did");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject backup : request.state().backups.of(user)) {
            if (device == null || device.equals(backup.get("did").getAsString())) {
                list.add(backup);
            }
        }
        return list;
    }

    /** Date of the last backup of each type from this device ("caf", "clf", "cof", "mef"). */
    static Object lastBackup(Request request) {
        State.User user = request.user();
        JsonObject answer = new JsonObject();
        for (JsonObject backup : backupsOf(request, user)) {
            answer.addProperty(LAST_KEYS[backup.get("bt").getAsInt()], backup.get("dt").getAsString());
        }
        return answer;
    }

    /** Stores one backup file (parts did, dn, ft, file); answers s = 1. */
    static Object upload(Request request) {
        State.User user = request.user();
        int type = Request.toInt(request.part("ft"), 0);
        byte[] file = request.partBytes("file");
        if (type < 1 || type > 4 || file == null || file.length == 0) {
            throw ErrorAnswer.badRequest("Backup type and file are required");
        }
        JsonObject backup = new JsonObject();
        backup.addProperty("did", request.part("did"));
        backup.addProperty("dn", request.part("dn"));
        backup.addProperty("bt", type);
        backup.addProperty("dt", new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US).format(new Date()));
        backup.addProperty("tk", "b-" + UUID.randomUUID());
        backup.addProperty("lrt", "");
        backup.addProperty("data", Base64.getEncoder().encodeToString(file));
        backup.addProperty("id", request.state().backups.add(user, backup));
        JsonObject answer = new JsonObject();
        answer.addProperty("s", 1);
        return answer;
    }

    /** The user's backups from this device, grouped by type: bl = [{bt, bdl: [{dt, dn, lrt, url, tk}]}]. */
    static Object restoreList(Request request) {
        State.User user = request.user();
        String base = "http://" + request.header("Host") + "/cloud/file/";
        JsonArray list = new JsonArray();
        for (int type = 1; type <= 4; type++) {
            JsonArray details = new JsonArray();
            List<JsonObject> backups = backupsOf(request, user);
            // Newest first.
            java.util.Collections.reverse(backups);
            for (JsonObject backup : backups) {
                if (backup.get("bt").getAsInt() == type) {
                    JsonObject detail = new JsonObject();
                    for (String key : new String[]{"dt", "dn", "lrt", "tk"}) {
                        detail.add(key, backup.get(key));
                    }
                    detail.addProperty("url", base + backup.get("tk").getAsString());
                    details.add(detail);
                }
            }
            if (details.size() > 0) {
                JsonObject group = new JsonObject();
                group.addProperty("bt", type);
                group.add("bdl", details);
                list.add(group);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("bl", list);
        return answer;
    }

    private static JsonObject byToken(Request request, State.User user, String token) {
        for (JsonObject backup : request.state().backups.of(user)) {
            if (backup.get("tk").getAsString().equals(token)) {
                return backup;
            }
        }
        return null;
    }

    /** The stored file of a backup (the zip the app uploaded), sent as it is. */
    static Object file(Request request) {
        JsonObject backup = byToken(request, request.user(), request.pathParam("tk"));
        if (backup == null) {
            throw ErrorAnswer.notFound("No such backup");
        }
        return Base64.getDecoder().decode(backup.get("data").getAsString());
    }

    /** Marks the restored backups (bl = [{bt, tk}]) with the restore time; answers s = 1. */
    static Object restoreSuccess(Request request) {
        State.User user = request.user();
        String restored = field(request, "bl");
        String time = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US).format(new Date());
        int count = 0;
        if (restored != null) {
            for (JsonElement item : com.google.gson.JsonParser.parseString(restored).getAsJsonArray()) {
                JsonObject backup = byToken(request, user, item.getAsJsonObject().get("tk").getAsString());
                if (backup != null) {
                    backup.addProperty("lrt", time);
                    count++;
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("s", count > 0 ? 1 : 0);
        return answer;
    }

    /** Starts deleting the backups named in tks: sends an OTP to the user's mobile; answers s, tid, mo. */
    static Object delete(Request request) {
        State.User user = request.user();
        String tokens = field(request, "tks");
        List<String> list = new ArrayList<>();
        if (tokens != null) {
            for (String token : tokens.replaceAll("[\\[\\]\"]", "").split(",")) {
                if (byToken(request, user, token.trim()) != null) {
                    list.add(token.trim());
                }
            }
        }
        if (list.isEmpty()) {
            throw ErrorAnswer.badRequest("Please select a backup to delete");
        }
        String tid = "t-" + UUID.randomUUID();
        synchronized (PENDING) {
            PENDING.computeIfAbsent(request.state(), s -> new java.util.HashMap<>()).put(tid, list);
        }
        request.state().sendOtp(user.mobile);
        JsonObject answer = new JsonObject();
        answer.addProperty("s", 1);
        answer.addProperty("tid", tid);
        answer.addProperty("mo", user.mobile);
        return answer;
    }

    private static List<String> pending(Request request, String tid) {
        synchronized (PENDING) {
            Map<String, List<String>> map = PENDING.get(request.state());
            List<String> tokens = map == null || tid == null ? null : map.get(tid);
            if (tokens == null) {
                throw ErrorAnswer.notFound("No such delete request");
            }
            return tokens;
        }
    }

    /** Checks the OTP and deletes the backups; answers s, msg, stk (deleted), ftk (not found). */
    static Object deleteConfirm(Request request) {
        State.User user = request.user();
        String tid = field(request, "tid");
        List<String> tokens = pending(request, tid);
        if (!request.state().checkOtp(user.mobile, field(request, "otp"))) {
            throw ErrorAnswer.conflict("Invalid OTP, please try again");
        }
        JsonArray deleted = new JsonArray();
        JsonArray failed = new JsonArray();
        for (String token : tokens) {
            JsonObject backup = byToken(request, user, token);
            if (backup == null) {
                failed.add(token);
            } else {
                request.state().backups.remove(user, backup.get("id").getAsString());
                deleted.add(token);
            }
        }
        synchronized (PENDING) {
            PENDING.get(request.state()).remove(tid);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("s", 1);
        answer.addProperty("msg", deleted.size() + " backup(s) deleted");
        answer.add("stk", deleted);
        answer.add("ftk", failed);
        return answer;
    }

    /** Sends the delete OTP again; answers s, sm, tid. */
    static Object resendOtp(Request request) {
        State.User user = request.user();
        String tid = field(request, "tid");
        pending(request, tid);
        request.state().sendOtp(user.mobile);
        JsonObject answer = new JsonObject();
        answer.addProperty("s", 1);
        answer.addProperty("sm", "OTP sent again");
        answer.addProperty("tid", tid);
        return answer;
    }

    /** Gives the delete OTP by a call (here: prints it again); answers s, sm. */
    static Object otpCall(Request request) {
        State.User user = request.user();
        pending(request, field(request, "tid"));
        request.state().sendOtp(user.mobile);
        JsonObject answer = new JsonObject();
        answer.addProperty("s", 1);
        answer.addProperty("sm", "You will get a call with the OTP shortly");
        return answer;
    }
}
