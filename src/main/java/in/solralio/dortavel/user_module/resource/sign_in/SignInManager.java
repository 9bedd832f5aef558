/*
 * Static helper that stores the signed-in user in PreferenceStore under fixed keys and reads it
 * back. A sign-in is saved through saveSignInInfo or saveSignInData, and the presence of the auth
 * token is what counts as being signed in. Sign-out runs either directly through signOut or
 * through confirmSignOut, which asks the user and then calls performSignOut. performSignOut sends
 * a server request and, on success or on most HTTP errors, calls signOut, which logs out of the
 * provider and then wipes the stored keys. The login time is kept so callers can read how long ago
 * the user signed in.
 */
package in.solralio.dortavel.user_module.resource.sign_in;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import in.solralio.api.client.error.ApiError;
import in.solralio.dortavel.common.listener.OnItemActionListener;
import in.solralio.dortavel.common.widget.dialog.ConfirmDialog;
import in.solralio.dortavel.user_module.a.FacebookLoginProvider;
import in.solralio.dortavel.user_module.a.GoogleLoginProvider;
import in.solralio.dortavel.user_module.a.LoginProvider;
import in.solralio.dortavel.user_module.activity.listener.OnRefreshListener;
import in.solralio.dortavel.user_module.common.SessionAwareCallback;
import in.solralio.dortavel.user_module.resource.sign_out.api.SignOutService;
import in.solralio.dortavel.user_module.resource.sign_out.request.SignOutRequest;
import in.solralio.dortavel.user_module.resource.sign_out.response.SignOutResponse;
import in.solralio.dortavel.util.AppConfigLoader;
import in.solralio.dortavel.util.DeviceUtils;
import in.solralio.dortavel.util.PreferenceStore;

public class SignInManager {

    /**
     * Only checks that a token value exists; the name, type and other keys are not consulted.
     */
    public static boolean isSignedIn() {
        String authToken = PreferenceStore.getString("X-USER-AUTH");
        return (authToken != null);
    }

    /**
     * The provider logout follows the stored type: 2 goes to the Google provider, 1 to the
     * Facebook provider, and any other value skips provider logout. After the null check, local
     * data is cleared in every case.
     */
    public static void signOut(Activity activity) {
        if (activity == null) {
            throw new NullPointerException("Activity should not be null");
        }
        if (SignInManager.getSignInType() == 2) {
            logoutSocialAccount(activity);
        }
        if (SignInManager.getSignInType() == 1) {
            logoutServerAccount(activity);
        }
        clearSession();
    }

    private static void clearSession() {
        // written directly: the setters reject null values
        PreferenceStore.putString("user_name_key", null);
        PreferenceStore.putString("X-USER-AUTH", null);
        PreferenceStore.putString("user_email_key", null);
        PreferenceStore.putString("user_mobile_key", null);
        SignInManager.setImageUrl(null);
        // -1 marks that there is no sign-in type, so a second signOut skips both provider logouts.
        SignInManager.setSignInType(-1);
        // A login time of 0 makes getElapsedMillis return 0.
        SignInManager.setLoginTime(0);
    }

    private static void logoutSocialAccount(Activity activity) {
        LoginProvider googleSignIn = GoogleLoginProvider.getInstance();
        googleSignIn.init(activity);
        // The callbacks ignore the result, so the local clearing in signOut goes ahead whatever
        // the provider reports.
        googleSignIn.logout(new LoginProvider.LogoutCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    private static void logoutServerAccount(Activity activity) {
        LoginProvider facebookSignIn = FacebookLoginProvider.getInstance();
        facebookSignIn.init(activity);
        facebookSignIn.logout(null);
    }

    public static String getAuthToken() {
        return PreferenceStore.getString("X-USER-AUTH");
    }

    public static String getUserName() {
        return PreferenceStore.getString("user_name_key");
    }

    public static String getImageUrl() {
        return PreferenceStore.getString("image_url_key");
    }

    public static int getSignInType() {
        return PreferenceStore.getInt("sign_in_type_key");
    }

    public static void setUserName(String userName) {
        if (userName == null || userName.isEmpty()) {
            throw new NullPointerException("User name should not be null or empty");
        }
        PreferenceStore.putString("user_name_key", userName);
    }

    public static void setAuthToken(String authToken) {
        if (authToken == null || authToken.isEmpty()) {
            throw new NullPointerException("User auth should not be null or empty");
        }
        PreferenceStore.putString("X-USER-AUTH", authToken);
    }

    public static void setImageUrl(String imgUrl) {
        PreferenceStore.putString("image_url_key", imgUrl);
    }

    public static void setSignInType(int signInType) {
        PreferenceStore.putInt("sign_in_type_key", signInType);
    }

    /**
     * A null argument is ignored. Otherwise, an empty name or token throws from its setter before
     * any later field is written, and an empty image link leaves the previously stored link in
     * place.
     */
    public static void saveSignInInfo(SignInInfo signInInfo) {
        if (signInInfo != null) {
            setUserName(signInInfo.getUserName());
            setAuthToken(signInInfo.getAuthToken());
            String imageUrl = signInInfo.getImageUrl();
            if (imageUrl != null && !imageUrl.isEmpty()) {
                setImageUrl(imageUrl);
            }
            setSignInType(signInInfo.getSignInType());
            setLoginTime(signInInfo.getLoginTime());
        }
    }

    /**
     * Saves a sign-in of the auth service the way saveSignInInfo does, and keeps its e-mail and
     * mobile number for getEmail and getMobile.
     */
    public static void saveSignInData(SignInData signInData) {
        // The mobile number is passed as the SignInInfo extra field; email and mobile are written
        // last, so they are not stored if the name or token setter throws.
        if (signInData != null) {
            saveSignInInfo(new SignInInfo(signInData.getName(), signInData.getAuthToken(), signInData.getImageUrl(),
                    signInData.getSignInType(), signInData.getMobile()));
            PreferenceStore.putString("user_email_key", signInData.getEmail());
            PreferenceStore.putString("user_mobile_key", signInData.getMobile());
        }
    }

    public static String getEmail() {
        return PreferenceStore.getString("user_email_key");
    }

    public static String getMobile() {
        return PreferenceStore.getString("user_mobile_key");
    }

    public static void setLoginTime(long currentTime) {
        PreferenceStore.putLong("user_logged_in_time_key", currentTime);
    }

    /**
     * The stored long is widened to a double; a value of 0 means that no login is recorded.
     */
    public static double getLoginTime() {
        return PreferenceStore.getLong("user_logged_in_time_key");
    }

    public static double getElapsedMillis() {
        double lastLoginTime = getLoginTime();
        // Example: a login stored at 1,000,000 ms and read at 4,600,000 ms gives 3,600,000; a
        // stored 0 gives 0 rather than the full clock value.
        return lastLoginTime != 0 ? System.currentTimeMillis() - lastLoginTime : 0;
    }

    public static double getElapsedHours() {
        double elpasedMillis = getElapsedMillis();
        // Divides by 3,600,000 ms per hour, so 5,400,000 ms elapsed gives 1.5.
        double hour = elpasedMillis / (60 * 60 * 1000);
        return hour;
    }

    public static void confirmSignOut(final FragmentActivity activity, final OnItemActionListener itemActionListener, final OnRefreshListener refreshListener, final SignOutCallback callback) {
        // Confirming starts performSignOut; cancelling only dismisses the dialog and leaves the
        // session untouched.
        final ConfirmDialog confirmDialog = ConfirmDialog.newInstance("Do you want to sign out ?", "Yes", "NO");
        confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public boolean onConfirm() {
                performSignOut(activity, itemActionListener, refreshListener, callback);
                return true;
            }

            @Override
            public void onCancel() {
                confirmDialog.dismiss();
            }
        });

        confirmDialog.show(activity.getSupportFragmentManager(), ConfirmDialog.class.getSimpleName());
    }

    public static void performSignOut(final FragmentActivity activity, final OnItemActionListener itemActionListener, final OnRefreshListener refreshListener, final SignOutCallback callback) {
        // Progress is shown here and hidden again by onComplete.
        itemActionListener.setProgressVisible(true);
        // The device's Android id is sent in the sign-out request.
        String accessInfo = DeviceUtils.getAndroidId(activity);
        SignOutRequest signOutRequest = new SignOutRequest(accessInfo);
        SignOutService signOutService = new SignOutService();
        signOutService.executeRequest(signOutRequest, new SessionAwareCallback<SignOutResponse>(activity, refreshListener) {
            @Override
            protected void handleUpgradeRequired(ApiError apiError) {
                apiError.printStackTrace();
            }

            @Override
            public void onSuccess(SignOutResponse signOutResponse) {
                // Local data is cleared only after the server accepts the sign-out; then the
                // caller's callback runs and the app config is fetched again.
                signOut(activity);
                if (callback != null) {
                    callback.onSignOut();
                }
                AppConfigLoader.fetchAppConfig();
            }

            @Override
            public void onComplete() {
                // hide progress
                itemActionListener.setProgressVisible(false);
            }

            @Override
            public void onError(ApiError apiError) {
                super.onError(apiError);
                // With an HTTP reply other than 403, the session is cleared as if sign-out had
                // succeeded; a 403, or an error with no HTTP reply, keeps the local session. The
                // config is fetched again either way.
                if (apiError.hasHttpResponse() && apiError.response.getCode() != 403) {
                    signOut(activity);
                    if (callback != null) {
                        callback.onSignOut();
                    }
                }
                AppConfigLoader.fetchAppConfig();
            }
        });
    }

    public interface SignOutCallback {
        void onSignOut();
    }
}
