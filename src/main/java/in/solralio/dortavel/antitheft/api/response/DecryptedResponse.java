/*
 * Command payload read by Gson from short JSON keys: a command string, a target string, a map of
 * string options, and an optional nested payload of the same type under "an". It is valid when
 * ValidationUtils reports both command and target as non-empty. The options and the nested payload
 * play no part in that check.
 */
package in.solralio.dortavel.antitheft.api.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.api.client.util.ValidationUtils;

import java.io.Serializable;
import java.util.HashMap;

public class DecryptedResponse extends AntiTheftBaseApiResponse implements Serializable {

    @SerializedName("cd")
    private String command;

    @SerializedName("tt")
    private String target;

    @SerializedName("on")
    private HashMap<String, String> options;

    /**
     * Has the same type as its parent, so payloads can nest to any depth; it stays null when "an"
     * is absent.
     */
    @SerializedName("an")
    private DecryptedResponse actions;

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public HashMap<String, String> getOptions() {
        return options;
    }

    public DecryptedResponse getActions() {
        return actions;
    }

    public void setActions(DecryptedResponse actions) {
        this.actions = actions;
    }

    public void setOptions(HashMap<String, String> options) {
        this.options = options;
    }

    @Override
    public boolean isValid(String s, boolean allowEmptyCollection) {
        return !ValidationUtils.isEmpty(command) && !ValidationUtils.isEmpty(target);
    }
}
