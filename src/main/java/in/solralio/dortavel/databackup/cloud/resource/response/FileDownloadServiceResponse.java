package in.solralio.dortavel.databackup.cloud.resource.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.databackup.api.response.DBBaseResponse;

import java.util.List;

/**
 * Top-level download listing. Parcelling nests, so each BackupResponse writes its own
 * CloudRestoreResponse list in turn.
 */
public class FileDownloadServiceResponse extends DBBaseResponse<FileDownloadServiceResponse> implements Parcelable {

    @SerializedName("bl")
    private List<BackupResponse> backupResponses;


    public static final Creator<FileDownloadServiceResponse> CREATOR = new Creator<FileDownloadServiceResponse>() {
        @Override
        public FileDownloadServiceResponse createFromParcel(Parcel in) {
            return new FileDownloadServiceResponse(in);
        }

        @Override
        public FileDownloadServiceResponse[] newArray(int size) {
            return new FileDownloadServiceResponse[size];
        }
    };

    /**
     * Reads the single typed list that writeToParcel writes. Adding a field means changing both
     * methods in the same order.
     */
    protected FileDownloadServiceResponse(Parcel in) {
        backupResponses = in.createTypedArrayList(BackupResponse.CREATOR);
    }

    public List<BackupResponse> getBackupResponses() {
        return backupResponses;
    }

    @Override
    public boolean isValid(String s, boolean b) {
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(backupResponses);
    }
}
