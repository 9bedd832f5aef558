/*
 * Builds a multipart POST that updates the customer's profile. createCall walks the request's
 * parameter map and turns each entry into a form part, then hands the part list and the auth token
 * to the Retrofit interface that getServiceClass names. String values become plain text fields and
 * Bitmap values become a file part named profile.png; values of any other type, including null,
 * add no part.
 */
package in.solralio.dortavel.user_module.resource.my_profile;

import android.graphics.Bitmap;

import in.solralio.dortavel.user_module.common.CustomerRequest;
import in.solralio.dortavel.util.ImageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public class MyProfileUpdateService extends CustomerRequest<MyProfileUpdateService.MyProfileUpdateApi, MyProfileUpdateRequest, MyProfileUpdateResponse> {

    @Override
    public Call<MyProfileUpdateResponse> createCall(MyProfileUpdateApi api, MyProfileUpdateRequest request) {


        HashMap<String, Object> params = request.getMyProfileUpdateList();

        List<MultipartBody.Part> parts = new ArrayList<MultipartBody.Part>();
        String myPartName;
        // Parts are added in HashMap key order, which need not match the order in which the
        // request filled the map.
        for (String key : params.keySet()) {
            myPartName = key;
            Object param = params.get(key);
            if (param instanceof String) {
                parts.add(MultipartBody.Part.createFormData(myPartName, String.valueOf(param)));
            } else if (param instanceof Bitmap) {
                // The part gets no media type because null is passed to RequestBody.create; only
                // the file name profile.png labels it.
                parts.add(MultipartBody.Part.createFormData(myPartName, "profile.png", RequestBody.create(null, ImageUtils.bitmapToBytes((Bitmap) param))));
            }
        }


        return api.updateProfile(request.getAuthToken(), parts);
    }

    @Override
    public Class<MyProfileUpdateApi> getServiceClass() {
        return MyProfileUpdateApi.class;
    }

    interface MyProfileUpdateApi {
        @Multipart
        @POST("/v1/account-settings/update-profile")
        Call<MyProfileUpdateResponse> updateProfile(@Header("X-AUTHORIZATION") String token, @Part List<MultipartBody.Part> profileParams);

    }
}
