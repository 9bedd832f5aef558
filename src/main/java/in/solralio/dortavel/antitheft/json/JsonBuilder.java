package in.solralio.dortavel.antitheft.json;

import java.util.HashMap;

/**
 * Builds the status of a remote command as ActionExecutor.updateActionStatus reads it: command,
 * target and status, and for a failure the error message.
 */
public class JsonBuilder {

    public static HashMap<String, String> createStatus(String command, String target, String status) {
        HashMap<String, String> map = new HashMap<>();
        map.put("command", command);
        map.put("target", target);
        map.put("status", status);
        return map;
    }

    public static HashMap<String, String> createErrorStatus(String command, String target, String status, String message) {
        HashMap<String, String> map = createStatus(command, target, status);
        map.put("message", message);
        return map;
    }
}
