/*
 * Builds the multipart sign-up POST from a UserProfile, sending profile fields, the Android id
 * when one is available and an optional profile image, with the request's auth token in the
 * X-AUTHORIZATION header. createCall reads the profile once and adds a text part for each field.
 * It then takes a Bitmap either by decoding a local path or from the profile's loaded photo, and
 * adds it as img only when one is found.
 */
package in.solralio.dortavel.user_module.resource.sign_in.api;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.URLUtil;

import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.user_module.common.CustomerRequest;
import in.solralio.dortavel.user_module.resource.sign_in.UserProfile;
import in.solralio.dortavel.user_module.resource.sign_in.request.UserSignUpRequest;
import in.solralio.dortavel.user_module.resource.sign_in.response.UserSignUpResponse;
import in.solralio.dortavel.util.DeviceUtils;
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

public class UserSignUpApi extends CustomerRequest<UserSignUpApi.UserSignUpService, UserSignUpRequest, UserSignUpResponse> {
    private Activity activity;

    public UserSignUpApi(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Class<UserSignUpService> getServiceClass() {
        return UserSignUpService.class;
    }

    @Override
    public Call<UserSignUpResponse> createCall(UserSignUpService service, UserSignUpRequest request) {
        UserProfile userProfile = request.getUserProfile();
        UiUtils.logDebug(userProfile.toString());
        List<MultipartBody.Part> parts = new ArrayList<MultipartBody.Part>();
        parts.add(MultipartBody.Part.createFormData("un", userProfile.getName()));
        parts.add(MultipartBody.Part.createFormData("mo", userProfile.getEmail()));
        // TextUtils.isEmpty is true both for null and for an empty string, so in either case the
        // ea part is left out rather than sent empty.
        if (!TextUtils.isEmpty(userProfile.getMobile()))
            parts.add(MultipartBody.Part.createFormData("ea", userProfile.getMobile()));
        // The numeric fields st, rid, nt and od are sent as decimal text through String.valueOf.
        parts.add(MultipartBody.Part.createFormData("st", String.valueOf(userProfile.getType())));
        parts.add(MultipartBody.Part.createFormData("to", userProfile.getAuthToken()));
        // The id is read through the app-wide DortavelApp.appContext, and a null result leaves the
        // did part out.
        String deviceId = DeviceUtils.getAndroidId(DortavelApp.appContext);
        if (deviceId != null)
            parts.add(MultipartBody.Part.createFormData("did", deviceId));

        parts.add(MultipartBody.Part.createFormData("rid", String.valueOf(userProfile.getTimestamp())));
        parts.add(MultipartBody.Part.createFormData("nt", String.valueOf(userProfile.getStatusCode())));
        parts.add(MultipartBody.Part.createFormData("od", String.valueOf(userProfile.getAttemptCount())));
        String imageUrl = userProfile.getImageUrl();
        Bitmap bitmap;
        // Local images are decoded from their path; remote ones use the already loaded photo
        if (!URLUtil.isHttpUrl(imageUrl) && !URLUtil.isHttpsUrl(imageUrl)) {
            // A null imageUrl fails both URL checks, so it also takes this branch and is handed to
            // decodeBitmap.
            bitmap = ImageUtils.decodeBitmap(imageUrl);
        } else {
            bitmap = userProfile.getPhoto();
        }
        // If neither source yields a Bitmap, the sign-up is sent without an img part. A Bitmap
        // that is found is re-encoded with bitmapToBytes as profile.png, and the part carries no
        // Content-Type of its own.
        if (bitmap != null)
            parts.add(MultipartBody.Part.createFormData("img", "profile.png", RequestBody.create(null, ImageUtils.bitmapToBytes(bitmap))));
        return service.signUp(request.getAuthToken(), parts);
    }

    interface UserSignUpService {

        @Multipart
        @POST("/v1/account-settings/sign-up")
        Call<UserSignUpResponse> signUp(@Header("X-AUTHORIZATION") String authToken,
                                        @Part List<MultipartBody.Part> parts);
    }
}
