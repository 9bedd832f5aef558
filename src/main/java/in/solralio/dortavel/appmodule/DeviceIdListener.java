/*
 * Callback that receives the advertising ID found by AdvertisingIdTask.
 */
package in.solralio.dortavel.appmodule;

public interface DeviceIdListener {
    void onDeviceIdGenerate(String deviceId);
}
