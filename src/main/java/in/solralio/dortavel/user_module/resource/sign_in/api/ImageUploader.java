/*
 * Uploads one bitmap from an ImageUploadRequest to /upload-image as a single multipart part named
 * img, with the file name profile.png. The request's auth token goes in the X-AUTHORIZATION
 * header. The bytes of that part come from ImageFileUtils.toByteArray applied to the request's
 * bitmap.
 */
package in.solralio.dortavel.user_module.resource.sign_in.api;

import java.io.File;

import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.user_module.common.UMBaseApiCall;
import in.solralio.dortavel.user_module.resource.sign_in.request.ImageUploadRequest;
import in.solralio.dortavel.user_module.resource.sign_in.response.ImageUploadResponse;
import in.solralio.dortavel.util.ImageFileUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Upload Image
 */
public class ImageUploader extends UMBaseApiCall<
                            ImageUploader.ImageUploadService, ImageUploadRequest, ImageUploadResponse> {

    @Override
    public Call<ImageUploadResponse> createCall(ImageUploadService apiService,
                                             ImageUploadRequest request) {
        File inputFile = ImageFileUtils.saveBitmapToFile(DortavelApp.appContext, request.getBitmap());
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), inputFile);
        // The part is built directly from the bitmap's bytes. Its null media type leaves it
        // without a Content-Type of its own, while createFormData still writes the name and
        // filename disposition.
        MultipartBody.Part body = MultipartBody.Part.createFormData("img", "profile.png",
                RequestBody.create(null, ImageFileUtils.toByteArray(request.getBitmap())));

        return apiService.uploadImage(request.getAuthToken(), body);
    }

    @Override
    public Class<ImageUploadService> getServiceClass() {
        // Must match the first type parameter, since createCall is handed an implementation of
        // this interface.
        return ImageUploadService.class;
    }

    interface ImageUploadService {
        @Headers("Content-Disposition: form-data; name=img")
        @Multipart
        @POST("/upload-image")
        Call<ImageUploadResponse> uploadImage(@Header("X-AUTHORIZATION") String authToken,
                                              @Part MultipartBody.Part file);
    }
}
