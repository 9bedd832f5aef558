/*
 * Wraps DevicePolicyManager for the AntiTheftDeviceAdmin component to lock the screen, reset the
 * password, wipe the device, and request or drop admin rights. One process-wide instance is built
 * on the first getInstance call and keeps the first Context passed in. lock, lockWithPassword and
 * wipeData do nothing unless isAdminActive is true, so the intent from createAddAdminIntent must
 * have been launched and accepted first. removeAdmin makes no such check.
 */
package in.solralio.dortavel.antitheft.admin;

import android.annotation.TargetApi;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import in.solralio.dortavel.antitheft.reciever.AntiTheftDeviceAdmin;
import in.solralio.dortavel.antitheft.util.AntiTheftLog;
import in.solralio.dortavel.antitheft.util.AntiTheftPrefs;

@TargetApi(Build.VERSION_CODES.FROYO)
public class DeviceAdminManager {

    private static DeviceAdminManager instance;
    private DevicePolicyManager devicePolicyManager;
    ComponentName adminComponent;

    private Context context;

    /**
     * Later calls ignore their context argument and return the instance built from the first one.
     */
    public static DeviceAdminManager getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceAdminManager(context);
        }
        return instance;
    }

    private DeviceAdminManager(Context context) {
        devicePolicyManager = (DevicePolicyManager) context
                .getSystemService(Context.DEVICE_POLICY_SERVICE);
        adminComponent = new ComponentName(context, AntiTheftDeviceAdmin.class);
        this.context = context;
    }

    /**
     * Before resetPassword, the policy is lowered to minimum length 0 and unspecified quality so
     * that a short or empty pwd is not rejected by it. A failure at that step is only logged, and
     * the reset is still tried. If admin rights are inactive, nothing happens at all.
     */
    public void lockWithPassword(String pwd, boolean autoLock) {
        try {
            if (isAdminActive()) {
                try {
                    devicePolicyManager.setPasswordMinimumLength(
                            adminComponent, 0);
                    devicePolicyManager
                            .setPasswordQuality(
                                    adminComponent,
                                    DevicePolicyManager.PASSWORD_QUALITY_UNSPECIFIED);
                } catch (Exception e) {
                    AntiTheftLog.error("Error" + e.getMessage(), e);
                }
                // The boolean result is only logged, so callers cannot tell whether the new
                // password took effect.
                boolean resultLocK = devicePolicyManager.resetPassword(pwd,
                        DevicePolicyManager.RESET_PASSWORD_REQUIRE_ENTRY);
                // An empty password also turns off the pattern lock
                if ("".equals(pwd)) {
                    Settings.System.putInt(context.getContentResolver(),
                            Settings.System.LOCK_PATTERN_ENABLED, 0);
                }
                AntiTheftLog.info("resultLocK:" + resultLocK);

                if (autoLock) {
                    lock();
                }
            }
        } catch (Exception e) {
            AntiTheftLog.error("This device couldn't be locked. Honeycomb bug?", e);
            // The lock is retried even when resetPassword itself failed, so the device may end up
            // locked with its previous password.
            if (autoLock) {
                try {
                    lock();
                } catch (Exception lockError) {
                    AntiTheftLog.error("Error" + lockError.getMessage(), lockError);
                }
            }
        }
    }


    public void lock() {
        if (isAdminActive()) {
            devicePolicyManager.lockNow();
        }
    }

    public boolean isAdminActive() {
        return devicePolicyManager.isAdminActive(adminComponent);
    }

    public void removeAdmin() {
        devicePolicyManager.removeActiveAdmin(adminComponent);
    }

    /**
     * The security prompt is marked as shown once this intent is built, before the user has seen
     * or answered it.
     */
    public Intent createAddAdminIntent() {
        AntiTheftPrefs.getInstance(context).setSecurityPromptShown(true);

        Intent intent = new Intent(
                DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);

        intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, adminComponent);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

        return intent;
    }

    public void wipeData() {
        if (isAdminActive()) {
            // Passing 0 requests a wipe with no extra option flags.
            devicePolicyManager.wipeData(0);
        }
    }

}
