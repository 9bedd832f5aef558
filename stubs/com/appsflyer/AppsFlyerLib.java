// Stand-in for the AppsFlyer SDK (attribution analytics, not served): keeps the set-up it is given and
// reports no attribution; nothing leaves the device.
package com.appsflyer;

import android.app.Application;
import android.content.Context;

import java.util.UUID;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private String devKey;
    private AppsFlyerConversionListener conversionListener;
    private String uninstallSenderId;
    private String uninstallToken;
    private boolean tracking;
    private boolean debugLog;
    private boolean collectImei = true;
    private final String appsFlyerUid = UUID.randomUUID().toString();

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.devKey = devKey;
        this.conversionListener = listener;
        return this;
    }

    public void startTracking(Application application) {
        tracking = true;
    }

    public void startTracking(Application application, String devKey) {
        if (devKey != null) {
            this.devKey = devKey;
        }
        tracking = true;
    }

    public void enableUninstallTracking(String senderId) {
        this.uninstallSenderId = senderId;
    }

    public void updateServerUninstallToken(Context context, String token) {
        this.uninstallToken = token;
    }

    public void setDebugLog(boolean debugLog) {
        this.debugLog = debugLog;
    }

    public void setCollectIMEI(boolean collectImei) {
        this.collectImei = collectImei;
    }

    /**
     * The id AppsFlyer gives this install (one per process here).
     */
    public String getAppsFlyerUID(Context context) {
        return appsFlyerUid;
    }
}
