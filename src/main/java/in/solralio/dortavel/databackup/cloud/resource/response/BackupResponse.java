package in.solralio.dortavel.databackup.cloud.resource.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.databackup.api.response.DBBaseResponse;

import java.util.List;

/**
 * One backup group: a type plus the list of restorable entries. It is parcelable so it can pass
 * between Android components.
 */
public class BackupResponse extends DBBaseResponse implements Parcelable {

    @SerializedName("bt")
    private int backupType;
    @SerializedName("bdl")
    private List<CloudRestoreResponse> cloudRestoreResponses;


    public static final Creator<BackupResponse> CREATOR = new Creator<BackupResponse>() {
        @Override
        public BackupResponse createFromParcel(Parcel in) {
            return new BackupResponse(in);
        }

        @Override
        public BackupResponse[] newArray(int size) {
            return new BackupResponse[size];
        }
    };

    /**
     * Lets an instance be built empty and filled through the setters, apart from the parcel
     * constructor.
     */
    public BackupResponse() {
    }

    @Override
    public boolean isValid(String s, boolean b) {
        return true;
    }

    /**
     * Reads in the same order writeToParcel writes: the int first, then the typed list.
     */
    protected BackupResponse(Parcel in) {
        backupType = in.readInt();
        cloudRestoreResponses = in.createTypedArrayList(CloudRestoreResponse.CREATOR);
    }

    public int getBackupType() {
        return backupType;
    }

    public List<CloudRestoreResponse> getCloudRestoreResponses() {
        return cloudRestoreResponses;
    }

    public void setBackupType(int backupType) {
        this.backupType = backupType;
    }

    public void setCloudRestoreResponses(List<CloudRestoreResponse> cloudRestoreResponses) {
        this.cloudRestoreResponses = cloudRestoreResponses;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only backupType and the list are written. Any state held in the base class is not carried
     * across the parcel.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(backupType);
        parcel.writeTypedList(cloudRestoreResponses);
    }

}
