/*
 * Wraps Google Sign-In on a GoogleApiClient behind the LoginProvider contract, held as one shared
 * instance. init rebuilds and connects the client. login checks Play services, signs out any
 * current account when connected, and starts the sign-in activity with request code 1001. The host
 * activity must pass results to handleActivityResult, which parses them and reports to the stored
 * LoginCallback. logout sets a pending flag and revokes access, either at once or from onConnected
 * after reconnecting, then reports to the stored LogoutCallback.
 */
package in.solralio.dortavel.user_module.a;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

public class GoogleLoginProvider implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LoginProvider {

    private static final String TAG = "in.solralio.dortavel.user_module.a.b";
    /**
     * Created on the first getInstance call and reused afterwards; it is typed as the interface,
     * so checkPlayServices is not visible through it.
     */
    private static LoginProvider instance;

    private boolean initialized = false;

    private GoogleApiClient googleApiClient;
    private Activity activity;

    private boolean loggedIn = false;
    private LoginProvider.LoginCallback loginCallback;
    private LoginProvider.UserInfo userInfo;

    /**
     * Set by logout and read by onConnected, so a logout requested while disconnected runs once
     * the connection comes up; cleared when the revoke result is handled.
     */
    private boolean logoutPending;
    private LoginProvider.LogoutCallback logoutCallback;


    private GoogleLoginProvider() {}

    public static LoginProvider getInstance() {

        if (instance == null) {
            instance = new GoogleLoginProvider();
        }
        return instance;
    }

    @Override
    public void init(Activity activity) {
        this.activity = activity;
        GoogleSignInOptions signInOptions =
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestEmail().build();

        // Disconnects the client from an earlier init before it is replaced, so that client is not
        // left connected.
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
        googleApiClient = new GoogleApiClient.Builder(activity)
                .addApi(Auth.GOOGLE_SIGN_IN_API, signInOptions)
                .addConnectionCallbacks(this)
                .build();
        googleApiClient.connect();
        initialized = true;
    }

    @Override
    public void login(final LoginCallback callback) {
        // Throws IllegalStateException before init and NullPointerException for a null callback,
        // whereas the other providers ignore such calls.
        checkInitialized();
        checkNotNull(callback, "callback == null");

        // When Play services are unavailable, an error dialog may be shown and login ends without
        // calling back.
        if (!checkPlayServices(activity)) {
            return;
        }

        this.loginCallback = callback;
        if (googleApiClient.isConnected()) {
            // Signs out any current account first, then launches sign-in whatever status the
            // sign-out returns.
            Auth.GoogleSignInApi.signOut(googleApiClient).setResultCallback(
                    new ResultCallback() {
                        @Override
                        public void onResult(Result result) {
                            handleResult((Status) result);
                        }

                        public void handleResult(Status result) {
                            Intent intent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
                            activity.startActivityForResult(intent, 1001);
                        }
                    }
            );
        } else {
            // When the client is not connected yet, the sign-in intent is requested at once
            // without the sign-out step.
            Intent intent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
            activity.startActivityForResult(intent, 1001);
        }
    }


    @Override
    public void logout(LogoutCallback callback) {
        checkInitialized();
        checkNotNull(callback, "Callback may not be null");

        this.logoutCallback = callback;

        // Sign-out runs once the client is connected, see onConnected
        if (googleApiClient != null) {
            // Set before either branch so that onConnected can finish the sign-out if the
            // reconnect completes later.
            logoutPending = true;
            if (googleApiClient.isConnected()) {
                signOut();
            } else {
                googleApiClient.connect();
            }
        }
    }


    private void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Init has not been called.");
        }
    }

    private void checkNotNull(Object object, String msg) {
        if (object == null) {
            throw new NullPointerException(msg);
        }
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Accepts 1001, which login uses, and also 1002; results with any other request code are
        // ignored here.
        if (requestCode == 1001 || requestCode == 1002) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        }
    }

    private void handleSignInResult(GoogleSignInResult result) {
        // A null result or a failed status counts as a login failure and clears loggedIn.
        if (result != null && result.isSuccess()) {
            GoogleSignInAccount account = result.getSignInAccount();
            loggedIn = true;
            userInfo = toUserInfo(result);
            if (loginCallback != null) {
                loginCallback.onSuccess(userInfo);
            }

        } else {
            loggedIn = false;
            if (loginCallback != null) {
                String errorMsg = "Some thing went wrong!";
                if (result != null) {
                    Status status = result.getStatus();
                    // A failure with no status message is reported as "Sign In Cancelled"; a null
                    // result keeps the generic message.
                    errorMsg = status.getStatusMessage() != null ? status.getStatusMessage() : "Sign In Cancelled";
                }
                loginCallback.onFailure(errorMsg);
            }
        }

    }

    /**
     * With no account the fields stay empty strings and the image URL stays null; an account
     * without a photo also gives a null image URL.
     */
    private UserInfo toUserInfo(GoogleSignInResult result) {
        GoogleSignInAccount account = result.getSignInAccount();
        String imageUrl = null;
        String name = "";
        String email = "";
        String id = "";
        Uri imageUri = null;

        if (account != null) {
            name = account.getDisplayName();
            email = account.getEmail();
            id = account.getId();
            imageUri = account.getPhotoUrl();
            imageUrl = imageUri == null ? null : imageUri.toString();
        }
        return new UserInfo(name, email, id, imageUrl, null);
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Acts only on a pending logout; ordinary connects, such as the one started by init, do
        // nothing here.
        if (logoutPending) {
            signOut();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    private void signOut() {
        checkInitialized();
        // Without a connection nothing happens and logoutPending stays set, so onConnected runs
        // this again later.
        if (!googleApiClient.isConnected()) {
            return;
        }
        // Uses revokeAccess rather than signOut and reports the resulting status to the logout
        // callback.
        Auth.GoogleSignInApi.revokeAccess(googleApiClient).setResultCallback(
                new ResultCallback() {
                    @Override
                    public void onResult(Result result) {
                        handleResult((Status) result);
                    }

                    public void handleResult(Status status) {
                        if (logoutCallback == null) {
                            return;
                        }

                        // On success the client stays connected; on failure the message goes to
                        // the callback and the client is disconnected, so the next logout
                        // reconnects first.
                        if (status.isSuccess()) {
                            logoutPending = false;
                            logoutCallback.onSuccess();
                        } else {
                            logoutCallback.onFailure(status.getStatusMessage());
                            logoutPending = false;
                            googleApiClient.disconnect();
                        }
                    }
                }
        );
    }

    /**
     * Returns true only when Play services report SUCCESS; for errors the user can resolve, it
     * also shows the platform error dialog before returning false.
     */
    public boolean checkPlayServices(Activity activity) {

        GoogleApiAvailability google = GoogleApiAvailability.getInstance();

        int result = google.isGooglePlayServicesAvailable(activity);

        if (result != ConnectionResult.SUCCESS) {

            if (google.isUserResolvableError(result)) {

                google.getErrorDialog(activity, result,
                        2404).show();

            }

            return false;

        }

        return true;

    }

}
