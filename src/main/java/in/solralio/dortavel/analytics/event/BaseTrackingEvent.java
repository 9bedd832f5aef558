/*
 * Root of every analytics event: a subclass names the event in getKey and adds its own fields in
 * the putEvents hook, while getArguments builds the attribute map for one tracker. getArguments
 * first writes shared identity, device, campaign, location and sign-in attributes, each guarded by
 * isAttributeAllowed. It then calls putEvents, so subclass values land last and replace any key
 * with the same name. Which attributes a tracker receives is decided by the TrackingAttributeKey
 * lookup, not by the event.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import in.solralio.dortavel.analytics.helper.AnalyticTracker;
import in.solralio.dortavel.analytics.helper.AnalyticsController;
import in.solralio.dortavel.appmodule.activity.CampaignParams;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;
import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.DeviceUtils;
import in.solralio.dortavel.util.Preferences;
import in.solralio.dortavel.util.location.LocationService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseTrackingEvent {

    /**
     * Serves both as the preferences key for the session value and as the attribute name.
     * Subclasses such as BaseHomeScreenTrackingEvent use the same string.
     */
    public static final String KEY_LOCAL_SESSION = "local_session";
    /**
     * Used for package info, the Android ID and the AppsFlyer UID. It is held for the event's
     * lifetime, so an Activity passed in stays reachable as long as the event does.
     */
    private Context mContext;

    public BaseTrackingEvent(Context context) {
        mContext = context;
    }

    /**
     * By default only FIRE_BASE is listed; subclasses override this to send the event elsewhere.
     */
    public int[] getTrackers() {
        return new int[]{AnalyticTracker.FIRE_BASE};
    }


    /**
     * Returns null unless a subclass overrides it, so "user_id" is put with a null value wherever
     * it is allowed.
     */
    public String getUserId() {
        return null;
    }

    public String getBrand() {
        return Build.BRAND;
    }

    public String getModel() {
        return Build.MODEL;
    }

    public long getEventCurrentTime() {
        return System.currentTimeMillis();
    }

    public String getLatitude() {
        return LocationService.getSavedLatitude();
    }

    public String getLongitude() {
        return LocationService.getSavedLongitude();
    }

    /**
     * Fetches app version
     *
     * @return App version
     */
    public String getAppVersion() {
        // On NameNotFoundException the stack trace is printed and an empty string is returned, so
        // the attribute gets "" instead of the call failing.
        try {
            PackageInfo pInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            return pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Fetches OS Version
     *
     * @return OS version
     */
    public String getOsVersion() {
        return String.valueOf("Android " + Build.VERSION.RELEASE);
    }

    /**
     * Fetches device ID
     *
     * @return Device ID
     */
    public String getDeviceId() {
        return DeviceUtils.getAndroidId(mContext);
    }

    public String getLocalSession() {
        // Falls back to the current time in milliseconds, as a string, when no session is stored.
        // Nothing is written here, so each call without a stored value returns a new value.
        return Preferences.getInstance().getString(KEY_LOCAL_SESSION, String.valueOf(System.currentTimeMillis()));
    }

    public String getUserAuth() {
        return SignInManager.getAuthToken();
    }

    public String getCity() {
        return Preferences.getInstance().getString("city_name");
    }

    public String getPincode() {
        // When no postal code is saved, the fixed default shown is returned instead of null.
        return Preferences.getInstance().getString("postal_code_key", "122001");
    }

    public String getUTMRG() {
        return AppUtils.getReferralCode();
    }

    public abstract String getKey(int trackerType);

    /**
     * @return map of event attributes allowed for the given tracker.
     */
    public final Map<String, Object> getArguments(int trackerType) {
        // A fresh HashMap is built on each call, so calls for different trackers share no state,
        // and a later put with the same key replaces the earlier value.
        Map<String, Object> eventParam = new HashMap<>();
        if (isAttributeAllowed("appflyer_id", trackerType)) {
            eventParam.put("appflyer_id", com.appsflyer.AppsFlyerLib.getInstance().getAppsFlyerUID(mContext));
        }
        if (isAttributeAllowed("transaction_medium", trackerType)) {
            eventParam.put("transaction_medium", "Android");
        }
        if (isAttributeAllowed("event_date_time", trackerType)) {
            eventParam.put("event_date_time", getEventCurrentTime());
        }
        // "hitTimestamp" and "event_date_time" each call getEventCurrentTime separately, so the
        // two values can differ slightly.
        if (isAttributeAllowed("hitTimestamp", trackerType)) {
            eventParam.put("hitTimestamp", getEventCurrentTime());
        }
        if (isAttributeAllowed("device_id", trackerType)) {
            eventParam.put("device_id", getDeviceId());
        }

        Gson gson = new GsonBuilder().create();
        String utmDetail = Preferences.getInstance().getString("utm_detail");
        if (!TextUtils.isEmpty(utmDetail)) {
            CampaignParams campipamParams = gson.fromJson(utmDetail, CampaignParams.class);
            if (isAttributeAllowed("utm_source", trackerType)) {
                eventParam.put("utm_source", campipamParams.getSource());
            }
            if (isAttributeAllowed("utm_medium", trackerType)) {
                eventParam.put("utm_medium", campipamParams.getMedium());
            }
            if (isAttributeAllowed("utm_campaign", trackerType)) {
                eventParam.put("utm_campaign", campipamParams.getCampaign());
            }
            if (isAttributeAllowed("utm_term", trackerType)) {
                eventParam.put("utm_term", campipamParams.getTerm());
            }
            if (isAttributeAllowed("utm_content", trackerType)) {
                eventParam.put("utm_content", campipamParams.getContent());
            }
        }

        if (isAttributeAllowed("utmrg", trackerType)) {
            eventParam.put("utmrg", getUTMRG());
        }

        if (isAttributeAllowed("user_id", trackerType)) {
            eventParam.put("user_id", getUserId());
        }
        if (isAttributeAllowed("advertiserId", trackerType)) {
            // Uses the same DeviceUtils.getAndroidId value that is sent as "device_id".
            eventParam.put("advertiserId", DeviceUtils.getAndroidId(mContext));
        }

        if (isAttributeAllowed("user_name", trackerType)) {
            eventParam.put("user_name", SignInManager.getUserName());
        }

        if (isAttributeAllowed("firstName", trackerType)) {
            eventParam.put("firstName", SignInManager.getUserName());
        }

        if (isAttributeAllowed("email", trackerType)) {
            eventParam.put("email", SignInManager.getEmail());
        }

        if (isAttributeAllowed("pincode", trackerType)) {
            eventParam.put("pincode", getPincode());
        }

        if (isAttributeAllowed("mobile_number", trackerType)) {
            eventParam.put("mobile_number", SignInManager.getMobile());
        }

        if (isAttributeAllowed("cityName", trackerType)) {
            eventParam.put("cityName", getCity());
        }

        if (isAttributeAllowed("city", trackerType)) {
            eventParam.put("city", getCity());
        }

        if (isAttributeAllowed("referrer", trackerType)) {
            eventParam.put("referrer", Preferences.getInstance().getString("install_referrer_key"));
        }

        if (isAttributeAllowed("fb_id", trackerType)) {
            eventParam.put("fb_id", Preferences.getInstance().getString("facebook_id"));
        }

        if (isAttributeAllowed("login_type", trackerType)) {
            // Maps sign-in type codes 0 to 3 to labels. Any other code leaves loginType null, and
            // the key is still put with that null value.
            String loginType = null;
            int type = SignInManager.getSignInType();
            switch (type) {
                case 0:
                    loginType = "Mobile Login";
                    break;

                case 1:
                    loginType = "Facebook";
                    break;

                case 2:
                    loginType = "GPlus";
                    break;

                case 3:
                    loginType = "TrueCaller";
                    break;
            }
            eventParam.put("login_type", loginType);
        }

        // Runs after all the shared puts, so subclass values win any key clash; for example,
        // AddAddressEvent's city replaces the one from getCity.
        putEvents(eventParam, trackerType);
        return eventParam;
    }

    public boolean isAttributeAllowed(String attributeName, int trackerType) {
        // A tracker may receive an attribute only when its int appears in the array looked up for
        // that name; an empty array means no tracker receives it.
        int[] allowedTrackers = AnalyticsController.getValues(TrackingAttributeKey.class, attributeName);
        if (allowedTrackers.length == 0) {
            return false;
        }
        for (int allowedTracker : allowedTrackers) {
            if (allowedTracker == trackerType) {
                return true;
            }
        }
        return false;
    }

    /**
     * Empty here, so an event that does not override this sends only the shared attributes.
     */
    protected void putEvents(Map<String, Object> attributes, int trackerType) {
    }

    /**
     * null or empty list gives "csh", two or more entries give "csh_exp", a single "CSH" (any
     * case) gives "csh", and any other single entry gives "exp".
     */
    public String getPickupType(List<String> pickupTypeList) {
        if (pickupTypeList == null || pickupTypeList.isEmpty()) {
            return "csh";
        }
        if (pickupTypeList.size() > 1) {
            return "csh_exp";
        }
        return "csh".equalsIgnoreCase(pickupTypeList.get(0)) ? "csh" : "exp";
    }

    /**
     * Both flags default to true; subclasses such as AddAddressEvent override isWebEngageEnable to
     * return false.
     */
    public boolean isFirebaseEnable() {
        return true;
    }

    public boolean isWebEngageEnable() {
        return true;
    }

}
