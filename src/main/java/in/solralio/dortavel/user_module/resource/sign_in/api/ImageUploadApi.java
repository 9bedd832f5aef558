/*
 * Uploads a Bitmap as the single img part of a multipart POST, with the auth token in the
 * X-AUTHORIZATION header. createCall encodes the bitmap to bytes through ImageUtils.bitmapToBytes
 * before the Call exists, so the encoding work is done on whichever thread calls createCall.
 */
package in.solralio.dortavel.user_module.resource.sign_in.api;

import in.solralio.dortavel.user_module.common.CustomerRequest;
import in.solralio.dortavel.user_module.resource.sign_in.request.ImageUploadRequest;
import in.solralio.dortavel.user_module.resource.sign_in.response.ImageUploadResponse;
import in.solralio.dortavel.util.ImageUtils;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public class ImageUploadApi extends CustomerRequest<ImageUploadApi.ImageUploadService, ImageUploadRequest, ImageUploadResponse> {
    @Override
    public Class<ImageUploadService> getServiceClass() {
        return ImageUploadService.class;
    }

    @Override
    public Call<ImageUploadResponse> createCall(ImageUploadService service, ImageUploadRequest request) {
        // The part name img and the file name profile.png are fixed, and the null media type
        // leaves the part with no Content-Type of its own.
        MultipartBody.Part part = MultipartBody.Part.createFormData("img", "profile.png", RequestBody.create(null, ImageUtils.bitmapToBytes(request.getBitmap())));
        return service.uploadImage(request.getAuthToken(), part);
    }


    interface ImageUploadService {

        @Headers({ "Content-Disposition: form-data; name=img" })
        @Multipart
        @POST("/v1/upload/image")
        Call<ImageUploadResponse> uploadImage(@Header("X-AUTHORIZATION") String authToken,
                                              @Part MultipartBody.Part part);
    }
}
