/*
 * Answers "getDeviceCpuDetail" on the device_cpu_detail channel with a JSON string that Gson
 * builds from a DeviceInfo snapshot, and any other method gets notImplemented. The current
 * Activity is tracked through the ActivityAware callbacks only so that DeviceInfo can read RAM
 * through its application context. While the plugin is detached the activity is null and the RAM
 * figure stays unset.
 */
package in.dortavel.device_cpu_detail;

import android.app.Activity;

import com.google.gson.Gson;

import io.flutter.plugin.common.MethodChannel;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

import kotlin.jvm.internal.Intrinsics;

import io.flutter.plugin.common.MethodCall;

public final class DeviceCpuDetailPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware {

  public MethodChannel channel;
  public Activity activity;


  @Override
  public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
    channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "device_cpu_detail");
    channel.setMethodCallHandler(this);
  }

  @Override
  public void onMethodCall(MethodCall call, MethodChannel.Result result) {
    if (Intrinsics.areEqual(call.method, "getDeviceCpuDetail")) {
      // collect builds and returns a fresh instance, so the object created here only serves as the
      // receiver.
      DeviceInfo deviceInfo = new DeviceInfo().collect(activity);
      Gson gson = new Gson();
      result.success(gson.toJson(deviceInfo).toString());
    } else {
      result.notImplemented();
    }
  }

  @Override
  public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
    channel.setMethodCallHandler(null);
  }

  @Override
  public void onAttachedToActivity(ActivityPluginBinding binding) {
    activity = binding.getActivity();
  }

  @Override
  public void onDetachedFromActivityForConfigChanges() {

  }

  @Override
  public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
    activity = binding.getActivity();
  }

  @Override
  public void onDetachedFromActivity() {
    // Cleared on detach so that no stale Activity is held, and later calls still answer, just
    // without RAM.
    activity = null;
  }
}
