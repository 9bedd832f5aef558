package in.dortavel.device_cpu_detail;

import android.app.Activity;

import com.google.gson.Gson;

import io.flutter.plugin.common.MethodChannel;

import oi.a_2;

import ql.k_2;

import vi.g_2;

/**
 * Answers "getDeviceCpuDetail" on the "device_cpu_detail" channel with the device details as a
 * JSON string.
 */
public final class DeviceCpuDetailPlugin implements a_2, MethodChannel.MethodCallHandler, pi.a_2 {

  public MethodChannel channel;
  public Activity activity;


  @Override
  public void onAttachedToEngine(a_2.b_2 flutterPluginBinding) {
    channel = new MethodChannel(flutterPluginBinding.b(), "device_cpu_detail");
    channel.setMethodCallHandler(this);
  }

  @Override
  public void onMethodCall(g_2 call, MethodChannel.Result result) {
    if (k_2.a(call.a, "getDeviceCpuDetail")) {
      // activity is null before attach and after detach. DeviceInfo then leaves the RAM field
      // unset.
      DeviceInfo deviceInfo = new DeviceInfo().collect(activity);
      Gson gson = new Gson();
      result.success(gson.toJson(deviceInfo).toString());
    } else {
      // Any other method name gets notImplemented, so the Dart side sees the method as missing.
      result.notImplemented();
    }
  }

  @Override
  public void onDetachedFromEngine(a_2.b_2 binding) {
    channel.setMethodCallHandler(null);
  }

  @Override
  public void onAttachedToActivity(pi.c_2 binding) {
    activity = binding.getActivity();
  }

  @Override
  public void onDetachedFromActivityForConfigChanges() {

  }

  @Override
  public void onReattachedToActivityForConfigChanges(pi.c_2 binding) {
    activity = binding.getActivity();
  }

  @Override
  public void onDetachedFromActivity() {
    activity = null;
  }
}
