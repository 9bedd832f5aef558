/*
 * Sets up push messaging when the Flutter application process starts. onCreate builds a WebEngage
 * configuration, initializes the Flutter WebEngage plugin and registers CshPushRenderer for custom
 * rendering. It then asks Firebase for the messaging token and finally registers the notification
 * callbacks.
 */
package in.dortavel.lego;

import android.graphics.Color;

import com.google.firebase.messaging.FirebaseMessaging;
import com.solralio.dortavel.R;
import com.webengage.sdk.android.WebEngage;
import com.webengage.sdk.android.WebEngageConfig;
import com.webengage.webengage_plugin.WebengageInitializer;

import io.flutter.app.FlutterApplication;

public final class LegoApplication extends FlutterApplication {

    /* Configure WebEngage SDK and register any callbacks */
    public final void initWebEngage() {
        WebEngageConfig webEngageConfig = new WebEngageConfig.Builder()
                .setWebEngageKey(getString(R.string.web_engage_license_code))
                .setPushSmallIcon(R.drawable.ic_app_icon_small)
                .setPushLargeIcon(R.mipmap.ic_launcher)
                .setPushAccentColor(Color.parseColor("#00b6b4"))
                .setAutoGCMRegistrationFlag(false)
                .setDebugMode(false)
                .build();
        // A failure during initialization is only printed, and the registration steps below still
        // run.
        try {
            WebengageInitializer.initialize(this, webEngageConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
        CshPushRenderer cshRenderer = new CshPushRenderer();
        // The same renderer instance serves both the render and the re-render callbacks.
        WebEngage.registerCustomPushRenderCallback(cshRenderer);
        WebEngage.registerCustomPushRerenderCallback(cshRenderer);
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new RegistrationIdListener());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.initWebEngage();
        WebEngage.registerPushNotificationCallback(new PushNotificationCallbacksImpl());
    }
}
