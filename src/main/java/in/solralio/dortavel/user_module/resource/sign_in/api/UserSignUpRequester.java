/*
 * Builds a multipart sign-up POST to /signup/v2 from the SessionInfo in a UserSignUpRequest. It
 * sends seven text parts, plus an optional PNG image part loaded from the path held in the
 * session's reference. The Activity given to the constructor is kept for that bitmap load, and the
 * auth token goes in the X-AUTHORIZATION header. A request built from a UserProfile cannot be sent
 * this way, because createCall reads only getSignUpData.
 */
package in.solralio.dortavel.user_module.resource.sign_in.api;

import android.app.Activity;
import android.graphics.Bitmap;

import in.solralio.dortavel.user_module.common.UMBaseApiCall;
import in.solralio.dortavel.user_module.resource.sign_in.SessionInfo;
import in.solralio.dortavel.user_module.resource.sign_in.request.UserSignUpRequest;
import in.solralio.dortavel.user_module.resource.sign_in.response.UserSignUpResponse;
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

public class UserSignUpRequester extends UMBaseApiCall<
        UserSignUpRequester.UserSignUpService, UserSignUpRequest, UserSignUpResponse> {

    /**
     * Context used by ImageFileUtils.loadBitmap during createCall; it is held for the lifetime of
     * the requester.
     */
    private Activity activity;

    public UserSignUpRequester(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Call<UserSignUpResponse> createCall(UserSignUpService apiService,
                                            UserSignUpRequest request) {

        // Precondition: the request was built with the SessionInfo constructor. For one built from
        // a UserProfile this is null, and data.toString on the next line throws a
        // NullPointerException.
        SessionInfo data = request.getSignUpData();
        AppUtils.logDebug(data.toString());
        // Parts are written to the body in the order they are added below.
        List<MultipartBody.Part> params = new ArrayList<>();
        params.add(MultipartBody.Part.createFormData("un", data.getToken()));
        params.add(MultipartBody.Part.createFormData("mo", data.getEmail()));
        params.add(MultipartBody.Part.createFormData("ea", data.getPhone()));
        // The numeric values for st, rid and od are sent as decimal text through String.valueOf,
        // so a count of 2 goes out as "2".
        params.add(MultipartBody.Part.createFormData("st", String.valueOf(data.getType())));
        params.add(MultipartBody.Part.createFormData("to", data.getLabel()));
        params.add(MultipartBody.Part.createFormData("rid", String.valueOf(data.getTimestamp())));
        params.add(MultipartBody.Part.createFormData("od", String.valueOf(data.getCount())));
        String imagePath = data.getReference();
        // When the path does not yield a bitmap, no img part is added and sign-up still posts the
        // seven text parts alone.
        Bitmap bitmap = ImageFileUtils.loadBitmap(activity, imagePath);
        if(bitmap!=null) {
            // The bytes come from toByteArray under the fixed name profile.png. The null media
            // type leaves the part without its own Content-Type.
            params.add(MultipartBody.Part.createFormData("img", "profile.png",
                    RequestBody.create(null, ImageFileUtils.toByteArray(bitmap))));
        }

        return apiService.signUp(request.getAuthToken(), params);
    }

    @Override
    public Class<UserSignUpService> getServiceClass() {
        // Must match the first type parameter, because createCall receives an implementation of
        // this interface.
        return UserSignUpService.class;
    }


    interface UserSignUpService {
        @Multipart
        @POST("/signup/v2")
        Call<UserSignUpResponse> signUp(@Header("X-AUTHORIZATION") String authToken,
                                        @Part List<MultipartBody.Part> requestEntity);
    }

}
