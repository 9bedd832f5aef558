package helper;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.google.gson.Gson;

import in.dortavel.device_cpu_detail.SOCHelper;
import in.dortavel.udid_core.model.DeviceInfo;
import in.solralio.udid.Utils;
import io.flutter.plugin.common.BinaryMessenger;
import otpcore.OtpCodeGenerator;
import otpcore.OtpStore;

/**
 * The work behind the "method_channel/udid" calls: the device's key data, the OTP secret and
 * clock difference, and OTP checks (the time-based codes of otpcore).
 */
public class UdidHelper {
    private static final String PREFS = "udid";
    private static final String KEY_SECRET = "device_secret";

    private final BinaryMessenger messenger;
    private Context context;

    public UdidHelper(BinaryMessenger messenger) {
        this.messenger = messenger;
    }

    /**
     * The device's details as JSON for the given device id. No IMEI can be read by an app, so
     * the answer is null unless a blank IMEI is allowed.
     */
    public String getKeyData(Activity activity, String deviceId, boolean allowImeiBlank) {
        String imei = "";
        if (imei.isEmpty() && !allowImeiBlank) return null;
        DeviceInfo info = new DeviceInfo();
        info.deviceId = deviceId;
        info.imei = imei;
        info.deviceModel = Build.MODEL;
        info.brandName = Build.BRAND;
        info.buildId = Build.ID;
        info.osName = "Android";
        info.osVersion = Build.VERSION.RELEASE;
        info.platform = "android";
        info.cores = SOCHelper.instance.getCoreCount();
        boolean rooted = Utils.INSTANCE.isDeviceRooted();
        info.isRooted = rooted ? 1 : 0;
        info.rootStatus = String.valueOf(rooted);
        if (activity != null) {
            info.packageName = activity.getPackageName();
            info.screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
            info.screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        }
        return new Gson().toJson(info);
    }

    /** Keeps the OTP secret in the app's preferences, where the OTP screens can read it. */
    public void setUpOtp(Activity activity, String deviceSecret) {
        context = activity.getApplicationContext();
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_SECRET, deviceSecret).apply();
    }

    public void removeOtpSetup() {
        if (context != null) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(KEY_SECRET).apply();
        }
    }

    /** Server clock minus device clock, in milliseconds; kept as the OTP clock offset. */
    public void onTimeSynced(Integer timeDifference) {
        if (context != null && timeDifference != null) {
            OtpStore.getInstance(context).saveTimeOffset(timeDifference);
        }
    }

    /** Whether the code is the one the secret gives now, on the server's clock. */
    public boolean validateOtp(int otpToMatch, String deviceSecret, int timeDifference,
                               int timeToRefreshInSec) throws Exception {
        return new OtpCodeGenerator(timeToRefreshInSec).generateOtp(deviceSecret, timeDifference) == otpToMatch;
    }
}
