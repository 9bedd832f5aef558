package in.solralio.dortavel.antitheft.api.request;

/**
 * Status of a remote command (its token, command, target and state) reported to the server.
 */
public class ActionStatusRequest extends AntiTheftBaseApiRequest {

    private String token;
    private String command;
    private String target;
    private String status;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public boolean isValid(String apiUrl) {
        return true;
    }
}
