/*
 * Builds the multipart call for a profile update. createCall takes the request's map, turns each
 * String value into a plain form field and each Bitmap into a file part named profile.png. It then
 * posts that list, with the auth token as the X-AUTHORIZATION header, to the update-profile
 * endpoint.
 */
package in.solralio.dortavel.user_module.resource.my_profile;

import android.graphics.Bitmap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import in.solralio.dortavel.user_module.common.UMBaseApiCall;
import in.solralio.dortavel.util.ImageFileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public class MyProfileUpdateRequestHandler
        extends
        UMBaseApiCall<
                MyProfileUpdateRequestHandler.MyProfileUpdateApi,
                MyProfileUpdateRequest,
                MyProfileUpdateResponse> {

    @Override
    public Call<MyProfileUpdateResponse> createCall(
            MyProfileUpdateApi serviceClass,
            MyProfileUpdateRequest body) {

        HashMap<String, Object> map = body.getMyProfileUpdateList();

        List<MultipartBody.Part> postParams = new ArrayList<>();
        // HashMap iteration order is unspecified, so the order of parts in the body is not fixed.
        // Values of any other type fail both instanceof checks and are skipped; for example, a
        // null name sends no "un" field at all.
        for (String key : map.keySet()) {
            Object object = map.get(key);
            if (object instanceof String) {
                postParams.add(MultipartBody.Part.createFormData(key, String.valueOf(object)));

            } else if (object instanceof Bitmap) {
                // ImageFileUtils converts the bitmap to bytes, which are wrapped with a null media
                // type, so the part is identified only by its form key and the file name
                // profile.png.
                postParams.add(
                        MultipartBody.Part.createFormData(
                                key,
                                "profile.png",
                                RequestBody.create(
                                        null,
                                        ImageFileUtils.toBytes((Bitmap) object))));
            }
        }

        return serviceClass.update(body.getAuthToken(), postParams);
    }

    @Override
    public Class<MyProfileUpdateApi> getServiceClass() {
        return MyProfileUpdateApi.class;
    }

    interface MyProfileUpdateApi {

        @Multipart
        @POST("/account-settings/update-profile")
        Call<MyProfileUpdateResponse> update(
                @Header("X-AUTHORIZATION")
                String authToken,

                @Part
                List<MultipartBody.Part> requestParams);
    }
}
