/*
 * Gson-mapped token reply holding an access token, refresh token, token type, expiry and an array
 * of servers, each with a key and an id. isValid accepts the reply only when every string is
 * non-empty, the server array is present, non-empty and has all entries usable, the isp flag is 1
 * and expires_in is positive.
 */
package in.solralio.api.client.auth;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class TokenResponse {

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("refresh_token")
    private String refreshToken;

    @SerializedName("ser")
    private Server[] servers;

    @SerializedName("token_type")
    private String tokenType;

    @SerializedName("isp")
    private int premium;

    @SerializedName("expires_in")
    private int expiresIn;

    /**
     * Has no SerializedName, so Gson maps it under its own field name; in this class it is set
     * only through setFetchedAt.
     */
    private long fetchedAt;

    public String getAccessToken() {
        return accessToken;
    }

    public Server[] getServers() {
        return servers;
    }

    public boolean isPremium() {
        return premium == 1;
    }

    public int getExpiresIn() {
        return expiresIn;
    }

    public long getFetchedAt() {
        return fetchedAt;
    }

    public void setFetchedAt(long fetchedAt) {
        this.fetchedAt = fetchedAt;
    }

    /**
     * Example: a reply with isp 1 and expires_in 3600 still fails if one server lacks si, and an
     * otherwise complete reply with isp 0 fails too.
     */
    public boolean isValid() {
        boolean valid = true;
        if (servers != null) {
            for (Server server : servers) {
                if (!server.isUsable()) {
                    valid = false;
                    break;
                }
            }
        }

        return valid && !TextUtils.isEmpty(accessToken) &&
                !TextUtils.isEmpty(refreshToken) &&
                !TextUtils.isEmpty(tokenType) && servers != null &&
                servers.length > 0 && premium == 1 && expiresIn > 0;
    }

    public static class Server {

        @SerializedName("key")
        private String key;

        @SerializedName("is")
        private int active;

        @SerializedName("si")
        private String serverId;

        public String getKey() {
            return key;
        }

        public String getServerId() {
            return serverId;
        }

        public boolean isActive() {
            return active == 1;
        }

        boolean isUsable() {
            return !(TextUtils.isEmpty(key) || TextUtils.isEmpty(serverId));
        }
    }
}
