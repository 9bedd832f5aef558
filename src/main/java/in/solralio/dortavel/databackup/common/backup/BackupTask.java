package in.solralio.dortavel.databackup.common.backup;

import android.content.Context;
import android.util.Log;

import in.solralio.api.client.error.ApiError;
import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.common.api.BaseApiCallback;
import in.solralio.dortavel.databackup.cloud.callback.CloudUploadCallback;
import in.solralio.dortavel.databackup.cloud.resource.api.FileUploadService;
import in.solralio.dortavel.databackup.cloud.resource.request.SingleFileUploadServiceRequest;
import in.solralio.dortavel.databackup.cloud.resource.response.FileUploadServiceResponse;
import in.solralio.dortavel.databackup.wifi.d.c.b.FileHeader;
import in.solralio.dortavel.databackup.wifi.direct.transfer.util.FileUtils;
import in.solralio.dortavel.util.DeviceInfo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlSerializer;

/**
 * Base for backing up one data kind. fileName is the xml written to the external cache, zipName is
 * its archive there, and type is the id sent with the upload.
 */
public abstract class BackupTask implements BackupStep {

    protected String zipName;
    protected String fileName;
    protected String folderName;
    protected int type;
    protected boolean completed = false;
    protected File file;

    /**
     * A null value still produces an empty element, so the tag is always present. Returns the
     * serializer for chaining.
     */
    public static XmlSerializer writeTextTag(XmlSerializer xmlSerializer, String tagName, String tagValue) throws IOException {
        xmlSerializer.startTag("", tagName);
        if(tagValue != null)
            xmlSerializer.text(tagValue);
        xmlSerializer.endTag("", tagName);
        return xmlSerializer;
    }

    protected File prepareFile() {
        file = FileUtils.saveTextToFile(DortavelApp.appContext.getExternalCacheDir(), fileName, folderName);
        return file;
    }

    /**
     * If prepareFile has not run, file is null and the exception is swallowed, so the list comes
     * back empty.
     */
    public ArrayList<FileHeader> getFiles() {
        ArrayList<FileHeader> fileHeaders = new ArrayList<>();
        try{
            fileHeaders.add(new FileHeader(file.getName(), file.getPath(), 0));
        }catch (Exception e){
            e.printStackTrace();
        }
        return fileHeaders;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    /**
     * Call only after prepareFile, because file is null before that.
     */
    public long getFileSize(){
        return file.length();
    }

    /**
     * Returns 0 when the zip does not exist yet, as File.length does for a missing file.
     */
    public long getZipSize() {
        File zipFile = new File(DortavelApp.appContext.getExternalCacheDir(), this.zipName);
        return zipFile.length();
    }

    /**
     * The zip is deleted from the cache only after a successful upload and is kept on error. Brand
     * and model travel as one comma-joined string.
     */
    public void upload(Context ctx, final CloudUploadCallback listener) {
        final File zipFile = new File(DortavelApp.appContext.getExternalCacheDir(), this.zipName);
        SingleFileUploadServiceRequest request = new SingleFileUploadServiceRequest(DeviceInfo.getAndroidId(ctx),
                DeviceInfo.getBrand() + "," + DeviceInfo.getModel(), type, zipFile, "multipart/form-data");
        FileUploadService service = new FileUploadService();
        service.executeRequest(request, new BaseApiCallback<FileUploadServiceResponse>() {
            @Override
            public void onSuccess(FileUploadServiceResponse result) {
                Log.d("FILE Upload success", "Success " + result.getStatus());
                if (listener != null)
                    listener.onUploadSuccess(result);
                FileUtils.removeFile(zipFile);
            }

            @Override
            public void onError(ApiError error) {
                // Base error handling runs before the listener is told.
                super.onError(error);
                Log.d("FILE Upload error", error.getMessage());
                if (listener != null)
                    listener.onUploadError(error);

            }

            @Override
            public void onComplete() {
                Log.d("FILE Upload", "complete");
            }
        });
    }
}
