package in.solralio.dortavel.stickyfeature.fragment.batteryboost;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.ActivityManager;
import android.content.Context;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Credits the time between window changes to the app that was in front before each change, summed
 * per package in AppBatteryStore.
 */
public class BatteryAccessibilityService extends AccessibilityService {

    private String lastPackage;
    private long lastEventTime;
    private AppBatteryStore store;
    private ActivityManager activityManager;

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        final AccessibilityNodeInfo source = event.getSource();
        String packageName = (String) event.getPackageName();
        // Runs before lastPackage is replaced so the elapsed span goes to the previous app; the
        // first event finds lastPackage null and records nothing.
        if (hasLaunchIntent(lastPackage,this) && lastPackage != null) {
            store.addUsage(lastPackage, (System.currentTimeMillis() - lastEventTime), 1);
        }
        lastPackage = packageName;
        lastEventTime = System.currentTimeMillis();
        if (source != null) {
            source.recycle();
        }
    }

    @Override
    protected void onServiceConnected() {
        store = AppBatteryStore.getInstance(getApplicationContext());
        activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        // Connecting resets the boost timestamp, so the next estimate starts near the lowest time
        // factor of 0.25.
        store.setUsage(BoostCalculator.lastBoostTimeKey, System.currentTimeMillis());

        // Set the type of events that this service wants to listen to.  Others
        // won't be passed to this service.
        AccessibilityServiceInfo info = new AccessibilityServiceInfo();
        info.eventTypes = AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED;

        // Set the type of feedback your service will provide.
        info.feedbackType = AccessibilityServiceInfo.FEEDBACK_ALL_MASK;

        info.notificationTimeout = 100;

        this.setServiceInfo(info);
    }

    @Override
    public void onInterrupt() {
    }


    public static boolean hasLaunchIntent(String packageName, Context context) {
        return packageName != null && context.getPackageManager().getLaunchIntentForPackage(packageName) != null;
    }

}
