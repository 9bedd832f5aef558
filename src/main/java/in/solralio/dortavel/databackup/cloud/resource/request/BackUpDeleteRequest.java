/*
 * Collects the device id, device name and a list of backup tokens for the delete service. Tokens
 * accumulate through addToken until clearToken empties the list. getTokens flattens the list into
 * one comma-separated string, and isValid rejects a request with no tokens.
 */
package in.solralio.dortavel.databackup.cloud.resource.request;

import in.solralio.dortavel.databackup.api.request.DBBaseRequest;

import java.util.ArrayList;
import java.util.List;

public class BackUpDeleteRequest extends DBBaseRequest {
    private String deviceId;
    private String deviceName;


    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * Not stored: each call returns a new timestamp.
     */
    public long getCurrentTimeInMilli(){
        return System.currentTimeMillis();
    }

    /**
     * Starts empty, so a fresh request is invalid until at least one token is added.
     */
    private List<String> tokens = new ArrayList<>();

    /**
     * Joins in insertion order: tokens a, b, c give "a,b,c", one token gives just that token, and
     * an empty list gives an empty string; commas inside a token are not escaped.
     */
    public String getTokens() {
        StringBuilder tkens = new StringBuilder();
        if (tokens.size() > 0) {
            tkens.append(tokens.get(0));
            if (tokens.size() > 1) {
                for (int i = 1; i < tokens.size(); i++) {
                    tkens.append(",").append(tokens.get(i));
                }
            }
        }
        return tkens.toString();
    }

    public void clearToken() {
        tokens.clear();
    }

    /**
     * Duplicates are kept, and a null token is later appended by StringBuilder as "null".
     */
    public void addToken(String token) {
        tokens.add(token);
    }

    @Override
    public boolean isValid(String s) {
        return !tokens.isEmpty();
    }
}
