/*
 * Uploads one image as multipart form data to the sell-image endpoint, with the auth token in the
 * X-AUTHORIZATION header. createCall turns the ParcelData carried by the request into the qid, ut
 * and img parts and hands them as one list to the Retrofit method named by getServiceClass.
 */
package in.solralio.dortavel.user_module.resource.sign_in.api;

import android.app.Activity;

import in.solralio.dortavel.user_module.common.CustomerRequest;
import in.solralio.dortavel.user_module.resource.sign_in.request.CustomerImageUploadRequest;
import in.solralio.dortavel.user_module.resource.sign_in.response.CustomerUploadImageResponse;
import in.solralio.dortavel.user_module.resource.sign_in.response.ParcelData;
import in.solralio.dortavel.util.ImageUtils;
import in.solralio.dortavel.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public class CustomerImageUploadApi extends CustomerRequest<CustomerImageUploadApi.CustomerImageUploadService, CustomerImageUploadRequest,
        CustomerUploadImageResponse> {
    private Activity activity;

    public CustomerImageUploadApi(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Class<CustomerImageUploadService> getServiceClass() {
        return CustomerImageUploadService.class;
    }

    @Override
    public Call<CustomerUploadImageResponse> createCall(CustomerImageUploadService service, CustomerImageUploadRequest request) {
        // The item's title becomes the qid part and its level the ut part, and its subtitle is read with
        // ImageUtils.readBytes to get the image bytes.
        ParcelData keyValueItem = request.getData();
        UiUtils.logDebug(keyValueItem.toString());
        // The parts appear in the multipart body in the order they are added to this list.
        List<MultipartBody.Part> parts = new ArrayList<MultipartBody.Part>();
        parts.add(MultipartBody.Part.createFormData("qid", keyValueItem.getTitle()));
        // The int level is sent as its decimal text, so level 2 becomes ut=2.
        parts.add(MultipartBody.Part.createFormData("ut", String.valueOf(keyValueItem.getLevel())));
        // The file is read into memory while the Call is being built, before anything is sent. The
        // file name profile.jpg is fixed, and the null media type leaves this part without a
        // Content-Type of its own.
        parts.add(MultipartBody.Part.createFormData("img", "profile.jpg", RequestBody.create(null, ImageUtils.readBytes(keyValueItem.getSubtitle()))));
        return service.uploadSellImage(request.getAuthToken(), parts);
    }

    interface CustomerImageUploadService {

        @Multipart
        @POST("/v1/upload/sell-image")
        Call<CustomerUploadImageResponse> uploadSellImage(@Header("X-AUTHORIZATION") String authToken,
                                                          @Part List<MultipartBody.Part> parts);

    }
}
