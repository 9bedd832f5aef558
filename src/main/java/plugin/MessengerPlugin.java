package plugin;

import android.app.Activity;
import android.content.Intent;

import handler.ActivityResultHandler;
import in.dortavel.lego.common.AdvertisementIdPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * The app's own channel "in.dortavel.oc/plugin": each call is offered to the app's plug-ins in
 * turn; a call none of them takes is not implemented.
 */
public class MessengerPlugin implements MethodChannel.MethodCallHandler, ActivityResultHandler {
    public static final String CHANNEL = "in.dortavel.oc/plugin";

    private final Activity activity;
    private final AdvertisementIdPlugin advertisementIdPlugin = new AdvertisementIdPlugin();

    public MessengerPlugin(Activity activity) {
        this.activity = activity;
    }

    public void register(BinaryMessenger messenger) {
        new MethodChannel(messenger, CHANNEL).setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (!advertisementIdPlugin.handleMethodCall(activity, new PluginCall(call), result)) {
            result.notImplemented();
        }
    }

    /** None of the app's plug-ins starts an activity for a result. */
    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
