/*
 * Bridges the Facebook SDK login flow to the LoginProvider contract through one shared instance.
 * init stores the activity and registers a callback on a new CallbackManager. login starts a
 * read-permission login, and the host activity must route its results into handleActivityResult so
 * the SDK can fire that callback. On success a Graph request fetches id, name and email for the
 * current token, and the reply becomes a UserInfo for the latest LoginCallback. Cancels, SDK
 * errors, empty replies and parse failures all go to that callback's onFailure.
 */
package in.solralio.dortavel.user_module.a;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookLoginProvider implements LoginProvider {

    /**
     * Created on the first getInstance call and returned unchanged on every later call.
     */
    private static FacebookLoginProvider instance;

    /**
     * Set by init; login and logout do nothing while it is false.
     */
    private boolean initialized = false;
    private Activity activity;
    private CallbackManager callbackManager;
    /**
     * Replaced by each login call, so only the most recent caller hears the outcome of a pending
     * flow.
     */
    private LoginProvider.LoginCallback loginCallback;
    private UserInfo userInfo;

    private FacebookLoginProvider() {
    }

    public static FacebookLoginProvider getInstance() {
        if (instance == null) {
            instance = new FacebookLoginProvider();
        }
        return instance;
    }

    @Override
    public void init(Activity activity) {
        this.activity = activity;
        registerCallback();
        initialized = true;
    }

    private void registerCallback() {
        // Each init makes a new manager, and handleActivityResult then feeds results only to this
        // newest one.
        callbackManager = CallbackManager.Factory.create();

        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        Bundle params = new Bundle();
                        // Limits the /me reply to these three fields; toUserInfo reads email with
                        // optString, so a missing email becomes an empty string.
                        params.putString("fields", "id,name,email");

                        new GraphRequest(
                                AccessToken.getCurrentAccessToken(),
                                "/me",
                                params,
                                HttpMethod.GET,
                                new GraphRequest.Callback() {
                                    @Override
                                    public void onCompleted(GraphResponse response) {
                                        JSONObject json = response.getJSONObject();
                                        // A reply with no JSON body is reported as a generic
                                        // failure.
                                        if (json == null) {
                                            if (loginCallback != null) {
                                                loginCallback.onFailure("Something Wrong");
                                            }
                                            return;
                                        }

                                        // A JSONException from a missing name or id lands in the
                                        // catch below, and its message goes to onFailure.
                                        try {

                                            userInfo = toUserInfo(json);
                                            if (loginCallback != null) {
                                                loginCallback.onSuccess(userInfo);
                                            }

                                        } catch (Exception e) {
                                            if (loginCallback != null) {
                                                loginCallback.onFailure(e.getMessage());
                                            }
                                        }
                                    }
                                }
                        ).executeAsync();
                    }

                    @Override
                    public void onCancel() {
                        if (loginCallback != null) {
                            loginCallback.onFailure("cancel facebook login");
                        }
                    }

                    @Override
                    public void onError(FacebookException error) {
                        if (loginCallback != null) {
                            loginCallback.onFailure(error.getMessage());
                        }
                    }
                }
        );
    }

    @Override
    public void login(LoginCallback callback) {
        // Calls made before init or without a callback are dropped with no failure reported.
        if (initialized && callback != null) {
            this.loginCallback = callback;
            // Opens the SDK login; the outcome arrives only after handleActivityResult forwards
            // the activity result.
            LoginManager.getInstance().logInWithReadPermissions(activity, (Arrays.asList("public_profile", "email")));
        }
    }

    private UserInfo toUserInfo(JSONObject json) throws JSONException {
        System.out.println("Facebook Callback ==>>> " + json);
        // getString throws when the field is absent, so a reply without name or id fails the whole
        // login.
        String name = json.getString("name");
        String id = json.getString("id");
        String email = json.optString("email");
        // The picture URL is built from the id: id 42 gives the Graph picture address for 42 with
        // type=large, and an empty id gives an empty string.
        String imageUrl = buildPictureUrl(id);
        return new UserInfo(name, email, id, imageUrl, null);
    }

    private String buildPictureUrl(String id) {
        if (id != null && !id.isEmpty()) {
            return "https://graph.facebook.com/" + id + "/picture?type=large";
        }
        return "";
    }


    @Override
    public void logout(LogoutCallback callback) {
        // Before init this neither clears the session nor calls back.
        if (initialized) {
            LoginManager.getInstance().logOut();
            if (callback != null) {
                callback.onSuccess();
            }
        }
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Null only before init, in which case results are ignored.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }
}
