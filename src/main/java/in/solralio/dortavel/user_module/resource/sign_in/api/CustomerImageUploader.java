/*
 * Builds a multipart POST to /sell-images from the ParcelData in a CustomerImageUploadRequest. It
 * sends two text parts taken from the data's title and level, plus an optional JPEG image part
 * loaded from the path held in its subtitle. The Activity passed to the constructor is kept and
 * used to load that bitmap while createCall runs. The request's auth token goes in the
 * X-AUTHORIZATION header.
 */
package in.solralio.dortavel.user_module.resource.sign_in.api;

import android.app.Activity;
import android.graphics.Bitmap;

import in.solralio.dortavel.user_module.common.UMBaseApiCall;
import in.solralio.dortavel.user_module.resource.sign_in.request.CustomerImageUploadRequest;
import in.solralio.dortavel.user_module.resource.sign_in.response.CustomerUploadImageResponse;
import in.solralio.dortavel.user_module.resource.sign_in.response.ParcelData;
import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.ImageFileUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Customer Image Uploader
 */
public class CustomerImageUploader extends UMBaseApiCall<
                    CustomerImageUploader.CustomerImageUploadService,
                    CustomerImageUploadRequest, CustomerUploadImageResponse> {

    /**
     * Context handed to ImageFileUtils.loadBitmap on every createCall; it is held for as long as
     * the uploader lives.
     */
    private Activity activity;

    public CustomerImageUploader(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Call<CustomerUploadImageResponse> createCall(CustomerImageUploadService apiService,
                                                     CustomerImageUploadRequest request) {
        // Not null-checked here; CustomerImageUploadRequest.isValid is the method that reports
        // false when this data is null.
        ParcelData data = request.getData();
        AppUtils.logDebug(data.toString());
        List<MultipartBody.Part> params = new ArrayList<>();
        params.add(MultipartBody.Part.createFormData("qid", data.getTitle()));
        // The int level is sent as its decimal text, so a level of 3 goes out as the string "3".
        params.add(MultipartBody.Part.createFormData("ut", String.valueOf(data.getLevel())));
        String imagePath = data.getSubtitle();
        // When the path cannot be loaded (loadBitmap returns null), no img part is added and the
        // request carries only the qid and ut text parts.
        Bitmap bitmap = ImageFileUtils.loadBitmap(activity, imagePath);
        if(bitmap!=null) {
            // A fixed file name of profile.jpg is used. The null media type means the part gets no
            // Content-Type header of its own.
            params.add(MultipartBody.Part.createFormData("img", "profile.jpg",
                    RequestBody.create(null, ImageFileUtils.toJpegBytes(bitmap))));
        }

        return apiService.uploadImages(request.getAuthToken(), params);
    }

    @Override
    public Class<CustomerImageUploadService> getServiceClass() {
        // Must match the first type parameter, because createCall receives an implementation of
        // this same interface as apiService.
        return CustomerImageUploadService.class;
    }


    interface CustomerImageUploadService {
        @Multipart
        @POST("/sell-images")
        Call<CustomerUploadImageResponse> uploadImages(@Header("X-AUTHORIZATION") String authToken,
                                       @Part List<MultipartBody.Part> requestEntity);
    }

}
