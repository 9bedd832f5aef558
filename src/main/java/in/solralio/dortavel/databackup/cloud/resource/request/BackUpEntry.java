/*
 * Holds a backup type and a token, which Gson writes under the short JSON keys bt and tk.
 */
package in.solralio.dortavel.databackup.cloud.resource.request;

import com.google.gson.annotations.SerializedName;

public class BackUpEntry {
    @SerializedName("bt")
    private int backupType;
    @SerializedName("tk")
    private String token;

    public BackUpEntry(int backupType, String token) {
        this.backupType = backupType;
        this.token = token;
    }
}
