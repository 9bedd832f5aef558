package in.solralio.dortavel.stickyfeature.fragment.batteryboost;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

import in.solralio.dortavel.stickyfeature.f.AppUtils;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public class BoostCalculator {
    private AppBatteryStore store;

    public float estimatedDrain;
    private float timeFactor;
    public static String lastBoostTimeKey = "LAST_BOOST_TIME";

    public BoostCalculator(Context context) {
        store = AppBatteryStore.getInstance(context);
    }

    /**
     * Returns the percent from the last updateFactors call on this instance, or 0 if none ran. It
     * also zeroes every tracked package's usage.
     */
    public int performBoost(Context context) {
        if (store == null || context == null) {
            return 0;
        }

        Map<String, ?> usage = store.getAllUsage();
        if (usage == null) {
            return 0;
        }

        removeExcluded(usage, context);

        Set<String> packageNames = usage.keySet();
        // setTime writes the usage key, so this clears the counts that getAppBatteryInfo reads.
        for (String pkg : packageNames) {
            store.setTime(pkg, 0);
        }
        // Restarting the boost clock makes the next estimate begin at a 0.25 time factor.
        store.setUsage(lastBoostTimeKey, System.currentTimeMillis());
        return getEstimatedPercent();
    }


    public ArrayList<AppBatteryInfo> getAppBatteryInfo(Context context) {
        updateFactors();
        ArrayList<AppBatteryInfo> data = new ArrayList<>();

        Map<String, ?> usage = store.getAllUsage();
        long usageLong;
        removeExcluded(usage, context);
        Set<String> packageNames = usage.keySet();
        long totalDrain = 0;
        long max = 0;
        for (String pkg : packageNames) {
            usageLong = store.getUsage(pkg);
            if (usageLong != 0) {
                if (max <= usageLong) {
                    max = usageLong;
                }
                totalDrain += usageLong;
            }
        }

        for (String pkg : packageNames) {
            usageLong = store.getUsage(pkg);
            if (usageLong != 0) {
                // Share of the estimated drain by this app's part of the total tracked usage
                int ratio = (int) (usageLong * estimatedDrain / max * max / totalDrain);
                // A small share that truncates to 0 is still shown as 1.
                ratio = ratio == 0 ? 1 : ratio;

                ApplicationInfo info = AppUtils.findApplicationInfo(context, pkg);
                String appName = null;
                if(info != null){
                    appName= info.loadLabel(context.getPackageManager()).toString();
                }
                if (appName == null){
                    appName = pkg;
                }
                AppBatteryInfo appInfo = new AppBatteryInfo(appName, ratio);
                Drawable icon = AppUtils.getAppIcon(context,pkg);
                appInfo.setIcon(icon);
                data.add(appInfo);
            }
        }

        return data;
    }

    /**
     * diff is capped at 24 h, so timeFactor runs from 0.25 to 1 and estimatedDrain from 17.5 to
     * 70. For example, 12 h gives 0.625 and 43.75.
     */
    private void updateFactors() {
        long lastTime = store.getStartTime(lastBoostTimeKey);
        long diff = System.currentTimeMillis() - lastTime;
        if (diff > 24 * 3600 * 1000) {
            diff = 24 * 3600 * 1000;
        }
        timeFactor = 0.25f + 0.75f * ((float) diff / (24 * 3600 * 1000));
        estimatedDrain = 70 * timeFactor;
    }

    private static void removeExcluded(Map<String,?> map, Context context){
        map.remove(context.getPackageName());
        map.remove(lastBoostTimeKey);
    }

    /**
     * 65% of estimatedDrain, truncated: 43.75 gives 28.
     */
    public int getEstimatedPercent() {
        return (int) (estimatedDrain * 0.65f);
    }

}
