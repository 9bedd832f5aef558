/*
 * Bridges Flutter calls on the "method_channel/udid" channel to a UdidHelper and sends back its
 * results. Attaching to the engine creates the channel and the helper. onMethodCall then routes
 * each call by method name, reads its arguments and answers through Result. The activity callbacks
 * keep the current Activity in a field, which getKeyData and setUpOtp pass on to the helper. Calls
 * can be handled only after onAttachedToEngine has run, because that is where the helper is built.
 */
package in.solralio.udid;

import android.app.Activity;

import helper.UdidHelper;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;

import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

import io.flutter.plugin.common.MethodCall;

public final class UdidPlugin implements FlutterPlugin, MethodCallHandler, ActivityAware {
    /**
     * Null before onAttachedToActivity and after onDetachedFromActivity, so calls arriving then pass
     * a null activity to the helper.
     */
    public Activity activity;

    public MethodChannel channel;

    public UdidHelper udidHelper;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
        // The Dart side must use exactly this channel name, or none of its calls reach this
        // handler.
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "method_channel/udid");
        channel.setMethodCallHandler(this);
        // The helper gets the same binary messenger as the channel.
        udidHelper = new UdidHelper(flutterPluginBinding.getBinaryMessenger());
    }

    @Override
    public void onMethodCall(MethodCall call, Result result) {
        if ("getKeyData".equals(call.method)) {
            String deviceId = call.argument("deviceId");
            Boolean allowImeiBlank = call.argument("allowImeiBlank");
            if (deviceId != null) {
                // A missing allowImeiBlank counts as false, so arguments {"deviceId":"abc"} become
                // getKeyData(activity, "abc", false).
                result.success(udidHelper.getKeyData(activity, deviceId, allowImeiBlank != null ? allowImeiBlank : false));
            } else {
                // A missing deviceId is answered with a null success, not an error, so Dart
                // callers must check for null.
                result.success(null);
            }
        } else if ("setUpOtp".equals(call.method)) {
            String deviceSecret = (String) call.argument("deviceSecret");
            udidHelper.setUpOtp(activity, deviceSecret);
            // The empty string only tells the caller that the call is done.
            result.success("");
        } else if ("removeOtpSetup".equals(call.method)) {
            udidHelper.removeOtpSetup();
            result.success("");
        } else if ("onTimeSynced".equals(call.method)) {
            onTimeSynced(call, result);
        } else if ("isDeviceRooted".equals(call.method)) {
            boolean isDeviceRooted = Utils.INSTANCE.isDeviceRooted();
            result.success(isDeviceRooted);
        } else if ("validateOtp".equals(call.method)) {
            onValidateOtp(call, result);
        } else {
            // Any method name not matched above falls through to here.
            result.notImplemented();
        }
    }

    //callback for onTimeSynced
    private void onTimeSynced(MethodCall call, Result result) {
        Integer timeDifference = call.argument("time");
        udidHelper.onTimeSynced(timeDifference);
        result.success("");
    }

    private void onValidateOtp(MethodCall call, Result result) {
        String deviceSecret = call.argument("deviceSecret");
        Integer otpToMatch = call.argument("otpToMatch");
        Integer timeDifference = call.argument("timeDifference");
        Integer timeToRefreshInSec = call.argument("timeToRefreshInSec");
        try {
            // All four arguments are required; if any is absent, the helper is never called.
            if (otpToMatch != null &&
                    deviceSecret != null &&
                    timeDifference != null &&
                    timeToRefreshInSec != null) {
                result.success(
                        udidHelper.validateOtp(
                                otpToMatch,
                                deviceSecret,
                                timeDifference,
                                timeToRefreshInSec
                        )
                );
            } else {
                // Errors from this handler use an empty error code, so Dart callers can tell them
                // apart only by message.
                result.error("", "One or more argument(s) are null", null);
            }
        } catch(Exception ex) {
            // Any exception thrown by validateOtp becomes a fixed message, and the exception's
            // details are not sent.
            result.error("", "Unable to verify OTP", null);
        }
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        activity = binding.getActivity();
    }

    @Override
    public void onDetachedFromActivity() {
        activity = null;
    }

    /**
     * The activity field is kept here, because onReattachedToActivityForConfigChanges replaces it
     * right after the change.
     */
    @Override
    public void onDetachedFromActivityForConfigChanges() {
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        // This stops dispatch, but the channel and helper fields stay set.
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        activity = binding.getActivity();
    }
}
