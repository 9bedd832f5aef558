package in.solralio.dortavel.databackup.cloud.resource.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.databackup.api.response.DBBaseResponse;

/**
 * Last backup time for each data kind, kept as raw strings. Each getter returns null when its key
 * is absent.
 */
public class LastCloudBackupDetailResponse extends DBBaseResponse<LastCloudBackupDetailResponse> {
    @Override
    public boolean isValid(String s, boolean b) {
        return true;
    }

    @SerializedName("caf")
    private String calendarDate;
    @SerializedName("clf")
    private String calllogDate;
    @SerializedName("cof")
    private String contactDate;
    @SerializedName("mef")
    private String messageDate;

    public String getContactDate() {
        return contactDate;
    }

    public String getMessageDate() {
        return messageDate;
    }

    public String getCalllogDate() {
        return calllogDate;
    }

    public String getCalendarDate() {
        return calendarDate;
    }
}
