/*
 * Shared base for backups that export data to an XML file in the external cache directory, zip it
 * and upload the archive. A subclass sets fileName, zipFileName and backupType in its constructor.
 * Its backup then calls prepareFile to create file before writing XML into it and compressing it.
 * getZipSize and upload find the archive by zipFileName in the external cache directory, so they
 * only make sense after backup has produced it. A successful upload deletes the archive.
 */
package in.solralio.dortavel.databackup.common.backup;

import android.content.Context;
import android.util.Log;

import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.response.ResponseSpec;
import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.common.api.ApiCallback;
import in.solralio.dortavel.common.api.BaseResponse;
import in.solralio.dortavel.databackup.cloud.callback.UploadCallback;
import in.solralio.dortavel.databackup.cloud.resource.request.SingleFileUploadServiceRequest;
import in.solralio.dortavel.databackup.cloud.resource.response.FileUploadServiceResponse;
import in.solralio.dortavel.databackup.cloud.resource.api.SingleFileUploadResource;
import in.solralio.dortavel.databackup.wifi.d.c.b.FileHeader;
import in.solralio.dortavel.databackup.wifi.d.c.e.BackupFileUtils;
import in.solralio.dortavel.util.DeviceInfo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlSerializer;

public abstract class BackupFile implements Backup {
    /**
     * Subclasses build this and zipFileName from one shared stem, so the XML and its archive
     * differ only in extension.
     */
    protected String fileName;
    protected String zipFileName;
    protected String folderName;

    /**
     * Null until prepareFile runs; getFiles and getFileSize depend on it.
     */
    protected File file;
    /**
     * Only changed through setDone; backup does not set it.
     */
    protected boolean done = false;
    /**
     * Sent with the upload request; each subclass assigns its own value.
     */
    protected int backupType;

    private String tag;


    /**
     * Writes one element holding value as text, or an empty element when value is null, and
     * returns the same serializer so callers can reassign it in a chain.
     */
    public static XmlSerializer writeTag(XmlSerializer xmlSerializer, String tag, String value)
            throws IOException {
        xmlSerializer.startTag("", tag);
        if (value != null) xmlSerializer.text(value);
        xmlSerializer.endTag("", tag);
        return xmlSerializer;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    protected File prepareFile() {
        file = BackupFileUtils.writeFile(DortavelApp.appContext.getExternalCacheDir(), fileName, folderName);
        return file;
    }

    /**
     * Returns one header with size 0 for the XML file; if file is still null the
     * NullPointerException is caught and the list comes back empty.
     */
    public ArrayList<FileHeader> getFiles() {
        ArrayList<FileHeader> files = new ArrayList<>();
        try {
            files.add(new FileHeader(file.getName(), file.getPath(), 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return files;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public long getFileSize() {
        if (file == null)
            return 0;
        else
            return file.length();
    }

    public long getZipSize() {
        return new File(DortavelApp.appContext.getExternalCacheDir(), zipFileName).length();
    }

    /**
     * Uploads the archive as multipart form data with the Android ID, a "brand,model" string and
     * backupType; callback may be null.
     */
    public void upload(Context context, final UploadCallback callback) {

        final File finalFile = new File(DortavelApp.appContext.getExternalCacheDir(), zipFileName);
        SingleFileUploadServiceRequest serviceRequest = new SingleFileUploadServiceRequest
                (DeviceInfo.getAndroidId(context),
                        DeviceInfo.getBrand() + "," + DeviceInfo.getModel(),
                        backupType,
                        finalFile, "multipart/form-data");
        new SingleFileUploadResource().sendRequest(serviceRequest,
                new ApiCallback(DortavelApp.appContext) {

                    @Override
                    public void onSuccess(ResponseSpec serviceResponse) {
                        handleUploadSuccess((FileUploadServiceResponse) serviceResponse);
                    }

                    @Override
                    public void onSuccess(BaseResponse serviceResponse) {
                        handleUploadSuccess((FileUploadServiceResponse) serviceResponse);
                    }

                    // Both success overloads land here; the archive is removed only after the
                    // callback has run, and is left in place on failure.
                    public void handleUploadSuccess(FileUploadServiceResponse serviceResponse) {
                        Log.d("FILE Upload success", "Success " + serviceResponse.getStatus());
                        if (callback != null)
                            callback.onUploadSuccess(serviceResponse);
                        BackupFileUtils.removeFile(finalFile);
                    }

                    @Override
                    public void onFailure(ApiError errorBean) {
                        super.onFailure(errorBean);
                        Log.d("FILE Upload error", errorBean.getMessage());
                        if (callback != null)
                            callback.onUploadFailure(errorBean);
                    }

                    @Override
                    public void onComplete() {
                        Log.d("FILE Upload", "complete");
                    }
                });

    }
}
