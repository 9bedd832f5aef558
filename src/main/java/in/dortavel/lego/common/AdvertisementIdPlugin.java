package in.dortavel.lego.common;

import android.content.Context;

import io.flutter.plugin.common.MethodChannel;

import kotlin.jvm.internal.Intrinsics;

import advertising.AdvertisementIdTask;

import plugin.PluginCall;

/**
 * Plugin class to fetch device advertisement ID
 */
public final class AdvertisementIdPlugin {

    public MethodChannel.Result pendingResult;

    /**
     * Fetches advertisement ID. Returns false if request could not be handled by this plugin
     */
    public final boolean handleMethodCall(Context context, PluginCall call,
                                          MethodChannel.Result result) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(result, "result");
        // Only this method name is handled. Any other returns false so the caller can route the
        // call elsewhere.
        if (Intrinsics.areEqual(call.method, "getAdvertisementId")) {
            pendingResult = result;
            // Returning true does not mean a reply has been sent. The callback answers the result
            // later.
            new AdvertisementIdTask(context, new AdvertisementIdCallback(result))
                    .execute();
            return true;
        }

        return false;
    }
}
