/*
 * Receives Firebase Cloud Messaging callbacks for the app. When a new token arrives, it looks up
 * the advertising ID, saves it as the device ID and registers the device with it. It then hands
 * the FCM token to the anti-theft preferences, WebEngage and the AppsFlyer uninstall tracker. Each
 * incoming message's data map goes to PushNotificationHandler.handleMessage.
 */
package in.solralio.dortavel.common.fcm;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.webengage.sdk.android.WebEngage;

import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.antitheft.util.AntiTheftPreferences;
import in.solralio.dortavel.appmodule.action.DeviceRegistrar;
import in.solralio.dortavel.common.notification.PushNotificationHandler;
import in.solralio.dortavel.util.DeviceUtils;

import java.util.Map;

public class CloudMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        FirebaseInstanceId firebaseInstanceId = FirebaseInstanceId.getInstance();

        if (firebaseInstanceId != null) {
            // Any failure while reading the advertising ID is swallowed here, so the token is
            // still forwarded by the three calls below.
            try {
                AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());
                if (adInfo != null) {
                    String advertisingId = adInfo.getId();
                    DeviceUtils.saveDeviceId(advertisingId);
                    DeviceRegistrar deviceRegistrar = new DeviceRegistrar();
                    deviceRegistrar.registerDevice(advertisingId);
                }
            } catch (Exception ignored) {}
            registerAntiTheftToken(token);
            WebEngage.get().setRegistrationID(token);
            com.appsflyer.AppsFlyerLib.getInstance().updateServerUninstallToken(getApplicationContext(), token);
        }
    }

    /**
     * The anti-theft preferences store the FCM token as their device ID, not the advertising ID.
     */
    private void registerAntiTheftToken(String token) {
        AntiTheftPreferences preferences = AntiTheftPreferences.getInstance(DortavelApp.appContext);
        preferences.setDeviceId(token);
    }

    @Override public void onMessageSent(String s) {
        super.onMessageSent(s);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        // Only the data map is passed on, and the handler does nothing with a null or empty map.
        Map<String, String> remoteData = message.getData();
        PushNotificationHandler.handleMessage(getApplicationContext(), remoteData);
    }
}
