/*
 * Application class that sets up crash reporting, image loading, analytics, fonts, marketing SDKs
 * and Intercom in onCreate, installs MultiDex in attachBaseContext and builds the Dagger
 * component. AppsFlyer attribution callbacks are forwarded as WebEngage events. The enabled flag
 * is only exposed through its accessors.
 */
package in.solralio.dortavel;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.StrictMode;
import android.support.multidex.MultiDex;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.google.firebase.iid.FirebaseInstanceId;
import com.solralio.dortavel.R;
import com.webengage.sdk.android.WebEngage;
import com.webengage.sdk.android.WebEngageActivityLifeCycleCallbacks;
import com.webengage.sdk.android.WebEngageConfig;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

import in.solralio.dortavel.analytics.helper.AnalyticsController;
import in.solralio.dortavel.util.FontHelper;
import in.solralio.dortavel.util.Preferences;
import in.solralio.dortavel.util.di.AppComponent;
import in.solralio.dortavel.util.di.AppComponentImpl;
import in.solralio.dortavel.util.helper.ImageLoader;

import io.fabric.sdk.android.Fabric;
import io.intercom.android.sdk.Intercom;

import java.util.Map;

public class DortavelApp extends DaggerApplication implements AppsFlyerConversionListener {
    /**
     * Null until onCreate runs, then the application context for the whole process.
     */
    public static Context appContext;
    private boolean enabled = true;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        // Clears the stored utm_detail value on every launch by writing null.
        Preferences.getInstance().put("utm_detail",null);
        // Crash reporting is set up before the remaining steps, so failures during their setup are
        // reported.
        CrashlyticsCore crashlyticsCore =
                new CrashlyticsCore.Builder().disabled(false).build();
        Fabric.with(this, new Crashlytics.Builder().core(crashlyticsCore).build());
        // The policy is applied before detectFileUriExposure() is called, so it carries no checks
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2){
            builder.detectFileUriExposure();
        }

        ImageLoader.init(getApplicationContext());
        in.solralio.dortavel.util.image.ImageLoader.setAppContext(getApplicationContext());
        AnalyticsController.init(this, new int[]{
                1001
        });
        // A failure to override the font is swallowed so that startup continues.
        try {
            FontHelper.overrideSystemFont(getApplicationContext(),"SERIF","Montserrat-Light.otf");
        }catch (Exception e) {
        }
        // WebEngage runs first because the AppsFlyer callbacks below call WebEngage.get(); if
        // initWebEngage throws, initAppsFlyer is skipped and the exception is swallowed.
        try {
            initWebEngage();
            initAppsFlyer();
        }catch (Exception e) {

        }

        // This call sits outside any try, so a failure here propagates out of onCreate.
        Intercom.initialize(this,getString(R.string.intercom_api_key),getString(R.string.intercom_app_id));

    }

    /**
     * Registers this class as the conversion listener, so AppsFlyer reports attribution through
     * the four callbacks at the end of the class.
     */
    private void initAppsFlyer(){
        AppsFlyerLib.getInstance().init(getString(R.string.apps_flyer_dev_key), this,getApplicationContext());
        AppsFlyerLib.getInstance().startTracking(this);
        AppsFlyerLib.getInstance().enableUninstallTracking(getString(R.string.fcm_sender_id));
        AppsFlyerLib.getInstance().startTracking(this, getString(R.string.apps_flyer_dev_key));
        AppsFlyerLib.getInstance().setDebugLog(
                false
        );
        AppsFlyerLib.getInstance().setCollectIMEI(false);
    }

    private void initWebEngage() {
        // One config is shared by the lifecycle callbacks and the engage call; it carries the
        // license key, push icons and accent colour.
        WebEngageConfig webEngageConfig = new WebEngageConfig.Builder().setWebEngageKey
                (getString(R.string.web_engage_license_code)).setPushSmallIcon(R.drawable
                .ic_app_icon_small).setPushLargeIcon(R.mipmap
                .app_icon)
                .setPushAccentColor(Color.parseColor("#00b6b4")).setDebugMode(true)
                .build();
        registerActivityLifecycleCallbacks(new
                WebEngageActivityLifeCycleCallbacks(getApplicationContext(), webEngageConfig));
        WebEngage.engage(getApplicationContext(), webEngageConfig);
        FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
        // The current Firebase token becomes WebEngage's push registration ID.
        if (instanceId != null) {
            WebEngage.get().setRegistrationID(instanceId.getToken());
        }
        try {
            // Brings the security provider up to date through Google Play services; both failure
            // types are only printed, so startup goes on.
            ProviderInstaller.installIfNeeded(getApplicationContext());
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        // Builds the component around this application, injects this instance's fields, then hands
        // the same component to DaggerApplication.
        AppComponent appComponent = AppComponentImpl.applicationInjector().setApplication(this).build();
        appComponent.inject(this);
        return appComponent;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed here, after super, before any class from a secondary dex
        // file is loaded.
        MultiDex.install(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled(){
        return enabled;
    }

    /**
     * Conversion and attribution failures are ignored.
     */
    @Override
    public void onInstallConversionFailure(String s) {
    }

    @Override
    public void onAttributionFailure(String s) {
    }

    /**
     * Install conversion data is tracked as the event af_appInstall, with the raw map as its
     * attributes.
     */
    @Override
    public void onInstallConversionDataLoaded(final Map<String, String> conversionDataMap) {
        WebEngage.get().analytics().track("af_appInstall",conversionDataMap);
    }

    @Override
    public void onAppOpenAttribution(Map<String, String> map) {
        WebEngage.get().analytics().track("af_appFirstOpen",map);
    }
}
