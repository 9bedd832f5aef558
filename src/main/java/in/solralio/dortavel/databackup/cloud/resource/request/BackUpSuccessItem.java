/*
 * One entry in the restore-success list; Gson writes it as an object with key "bt" for the int
 * backup type and "tk" for the token.
 */
package in.solralio.dortavel.databackup.cloud.resource.request;

import com.google.gson.annotations.SerializedName;

public class BackUpSuccessItem {

    @SerializedName("bt")
    private int backupType;
    @SerializedName("tk")
    private String token;

    public BackUpSuccessItem(int backupType, String token) {
        this.backupType = backupType;
        this.token = token;
    }
}
