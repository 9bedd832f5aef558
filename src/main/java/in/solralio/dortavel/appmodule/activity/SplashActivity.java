/*
 * Launch screen that initialises the Facebook SDK, registers a GPU renderer surface, records
 * whether the app was opened from a launcher icon, refreshes the signed-in user's profile and
 * fetches app config, then routes onward. A first launch goes to the tutorial. An intent carrying
 * a push payload goes straight to MainActivity with its extras. Otherwise MainActivity opens after
 * three seconds. If the task is already running and the intent is a plain launcher start, the
 * activity only finishes.
 */
package in.solralio.dortavel.appmodule.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.facebook.FacebookSdk;
import com.solralio.dortavel.R;

import in.solralio.api.client.model.endpoint.ResponseType;
import in.solralio.api.client.model.endpoint.ClassResponseType;
import in.solralio.api.client.error.ApiError;
import in.solralio.dortavel.common.CommonUtils;
import in.solralio.dortavel.common.api.BaseApiCallback;
import in.solralio.dortavel.common.tutorial.TutorialActivity;
import in.solralio.dortavel.user_module.profile.api.client.ProfileApi;
import in.solralio.dortavel.user_module.profile.api.request.ProfileRequest;
import in.solralio.dortavel.user_module.profile.api.response.ProfileData;
import in.solralio.dortavel.user_module.profile.api.response.ProfileDetailResponse;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;
import in.solralio.dortavel.util.AppConfigLoader;
import in.solralio.dortavel.util.HardwareInfo;
import in.solralio.dortavel.util.PreferenceStore;
import in.solralio.dortavel.util.AppUtils;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FacebookSdk.sdkInitialize(getApplicationContext());
        setContentView(R.layout.activity_splash);
        AppUtils.logVerbose("Density " + getResources().getDisplayMetrics().density);
        GLSurfaceView surfaceView = (GLSurfaceView) findViewById(R.id.glSurfaceView);
        // The renderer is registered only when the layout contains the surface view.
        if (surfaceView != null) HardwareInfo.registerGpuRenderer(surfaceView);
        checkIconPosition();
        refreshProfile();
        AppConfigLoader.fetchAppConfig();
        // Started again from the launcher while the task is already running: just close.
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            final String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        // Routing happens only when the duplicate-launch exit above did not return; on a first
        // launch the tutorial replaces MainActivity.
        if (CommonUtils.isFirstLaunch()) {
            startActivity(new Intent(this, TutorialActivity.class));
            finish();
        } else if (hasPushPayload(getIntent().getExtras())) {
            openMainActivity(getIntent().getExtras());
        } else {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // If the splash is already finishing when the three seconds pass, for example
                    // because the user backed out, MainActivity is not started.
                    if (!isFinishing()) openMainActivity(null);
                }
            }, 3000);
        }

    }

    private void checkIconPosition() {
        System.out.println("check icon position = " + !PreferenceStore.getBooleanOrDefault("icon_position", false));
        // Once stored as true, this check is skipped for good. While false, it runs again on each
        // launch: a start without source bounds, such as from a notification, stores false, and a
        // later tap on the icon stores true.
        if (!PreferenceStore.getBooleanOrDefault("icon_position", false)) {
            final Intent srcIntent = getIntent();
            Rect sourceBounds =srcIntent.getSourceBounds();
            System.out.println("Bounds = " + sourceBounds);
            PreferenceStore.putBoolean("icon_position", sourceBounds == null ? false : true);
        }
    }


    private void refreshProfile() {
        // The profile is fetched only for signed-in users; the result only updates the stored
        // image URL and user name, and the routing does not wait for it.
        if (SignInManager.isSignedIn()) {
            ProfileRequest request = new ProfileRequest();
            ProfileApi api = new ProfileApi();
            api.execute(request, new BaseApiCallback<ProfileDetailResponse>() {

                @Override
                public void onSuccess(ProfileDetailResponse response) {
                    ProfileData data = response.getProfileData();
                    if (data != null) {
                        SignInManager.setImageUrl(data.getImageUrl());
                        SignInManager.setUserName(data.getUsername());
                    }
                }

                @Override
                public ResponseType<ProfileDetailResponse> getParser() {
                    // Tells the client to parse the response body into ProfileDetailResponse.
                    return new ClassResponseType<>(ProfileDetailResponse.class
                            .getName(), ProfileDetailResponse.class);
                }

                @Override
                public void onError(ApiError error) {
                    super.onError(error);
                    error.printStackTrace();
                }

                @Override
                public void onComplete() {
                }

            });
        }
    }


    private void openMainActivity(Bundle extras) {
        // The isFinishing guard keeps a second start, such as the delayed runnable firing after a
        // push route, from opening MainActivity again.
        if (!isFinishing()) {
            Intent intent = new Intent(this, MainActivity.class);
            // The whole incoming extras bundle is nested under the single key "extra".
            if (extras != null) intent.putExtra("extra", extras);
            startActivity(intent);
            finish();
        }
    }

    public boolean hasPushPayload(Bundle extras) {
        // A push launch is detected by the presence of the "wzrk_pn" key alone.
        return extras != null && extras.containsKey("wzrk_pn");
    }
}
