/*
 * Adapts the Truecaller SDK's profile sharing to the LoginProvider contract as one shared
 * instance. init creates a TrueClient with this object as its callback, and login asks the client
 * for the user's profile. The host activity forwards activity results to the client through
 * handleActivityResult. The SDK then calls onSuccesProfileShared or onFailureProfileShared, which
 * convert or describe the outcome for the stored LoginCallback.
 */
package in.solralio.dortavel.user_module.a;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.truecaller.android.sdk.ITrueCallback;
import com.truecaller.android.sdk.TrueClient;
import com.truecaller.android.sdk.TrueError;
import com.truecaller.android.sdk.TrueProfile;

public class TrueCallerLoginProvider implements ITrueCallback, LoginProvider {

    private static LoginProvider instance;

    private TrueCallerLoginProvider() {
    }

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static LoginProvider getInstance() {
        if(instance == null) {
            instance = new TrueCallerLoginProvider();
        }

        return instance;
    }

    private boolean initialized = false;
    private Activity activity;
    private LoginCallback loginCallback;
    private LogoutCallback logoutCallback;
    private UserInfo userInfo;
    private TrueClient trueClient;


    @Override
    public void init(Activity activity) {
        this.activity = activity;
        this.initialized = true;
        // Each init creates a new client that reports profile results back to this object.
        trueClient = new TrueClient(activity, this);
    }

    @Override
    public void login(LoginCallback callback) {
        // Calls made before init or with a null callback are ignored with no failure reported.
        if (initialized && callback != null) {
            this.loginCallback = callback;
            trueClient.getTruecallerUserProfile(activity);
        }
    }

    @Override
    public void logout(LogoutCallback callback) {
        // Stores the callback only when initialized and non-null; a null callback leaves any
        // earlier one in place.
        if (initialized) {
            if (callback != null) {
                logoutCallback = callback;
            }
        }
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (trueClient != null) {
            if (trueClient.onActivityResult(requestCode, resultCode, data)) {
                return;
            }
        }
    }

    private boolean profileShared = false;

    private UserInfo toUserInfo(TrueProfile profile) {
        String name = "";
        String email = "";
        String id = "";
        String imageUrl = null;
        String phoneNumber = null;
        // A null profile yields empty name, email and id, with a null image URL and phone number.
        if (profile != null) {
            name = profile.firstName;
            if (!TextUtils.isEmpty(profile.lastName)) {
                // The last name is appended with a space only when present, e.g. "A" and "B" give
                // "A B".
                name += " " + profile.lastName;
            }
            email = profile.email;
            // The shared phone number, country code included, serves as the id; only phoneNumber
            // is trimmed below.
            id = profile.phoneNumber;
            imageUrl = profile.avatarUrl;
            phoneNumber = profile.phoneNumber;
            // Strip the Indian country code from the shared number
            if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.contains("+91")) {
                // replace drops every "+91" occurrence, e.g. "+919876543210" becomes "9876543210".
                phoneNumber = phoneNumber.replace("+91", "");
            }
        }
        return new UserInfo(name, email, id, imageUrl, phoneNumber);
    }

    @Override
    public void onSuccesProfileShared(TrueProfile trueProfile) {

        profileShared = true;

        userInfo = toUserInfo(trueProfile);

        if (loginCallback != null) {
            loginCallback.onSuccess(userInfo);
        }
    }

    @Override
    public void onFailureProfileShared(TrueError trueError) {
        profileShared = false;

        if (loginCallback != null) {
            String errorMsg = "Something went wrong!";

            // Error types 2 and 4 get specific messages; any other type keeps the generic one.
            switch (trueError.getErrorType()) {
                case 2:
                    errorMsg = "User denied!";
                    break;

                case 4:
                    errorMsg = "User unauthorized!";
                    break;
            }

            loginCallback.onFailure(errorMsg);
        }
    }
}
