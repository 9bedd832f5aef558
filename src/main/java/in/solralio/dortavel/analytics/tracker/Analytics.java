/*
 * Sets up the analytics SDKs and fans each event or user profile out to the providers that the
 * event or request names. Tune.init is called only from initialize, so events bound for Tune rely
 * on initialize having run with TUNE. For each provider, logEvent converts the event's label-keyed
 * map into the form that SDK takes: a typed Bundle with sanitized keys for Firebase, a list of
 * items for Tune, or the raw map for CleverTap. trackUserProfile does the same for a profile and
 * reports one outcome through a ResultListener. The class keeps no state of its own; the SDK
 * singletons hold it.
 */
package in.solralio.dortavel.analytics.tracker;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solralio.dortavel.R;
import com.tune.Tune;
import com.tune.TuneEvent;
import com.tune.TuneEventItem;

import in.solralio.dortavel.analytics.event.BaseEvent;
import in.solralio.dortavel.analytics.event2.DeviceInfo;
import in.solralio.dortavel.analytics.event2.RequestData;
import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.DeviceUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Analytics {

    public static void initialize(Context c, Provider[] providers) {
        // A null context or an empty provider list only logs a verbose message and initializes
        // nothing.
        if (c == null) {
            AppUtils.logVerbose("Context must not be null");
        } else if (providers == null || providers.length < 1) {
            AppUtils.logVerbose("Failed Analytic Tracker initialization.");
        } else {
            for (Provider provider : providers) {
                switch (provider) {
                    case FIRE_BASE:
                        FirebaseAnalytics.getInstance(c);
                        break;
                    case TUNE:
                        initializeTune(c);
                        break;
                    // CLEVER_TAP ends up here and gets no setup of its own; CleverTap is reached
                    // only inside initializeTune.
                    default:
                        break;
                }
            }
        }
    }

    /**
     * If the CleverTap calls throw one of the caught exceptions, uID stays null and Tune is still
     * initialized, with a null user id.
     */
    private static void initializeTune(Context c) {
        String uID = null;
        try {
            CleverTapAPI.getDefaultInstance(c);
            uID = CleverTapAPI.getDefaultInstance(c).getCleverTapID();
            CleverTapAPI.getDefaultInstance(c).enablePersonalization();
        } catch (com.clevertap.android.sdk.exceptions.CleverTapMetaDataNotFoundException | com.clevertap.android.sdk.exceptions.CleverTapPermissionsNotSatisfied e) {
            e.printStackTrace();
        }
        // Tune is initialized before the getInstance calls below set its user id and Android id.
        Tune.init(c, c.getString(R.string.tune_advertiser_id), c.getString(R.string.tune_conversion_key));
        Tune.getInstance().setUserId(uID);
        Tune.getInstance().setAndroidId(DeviceUtils.getAndroidId(c));
    }

    static void logEvent(Context c, BaseEvent event) {
        // Each event picks its own providers, so it reaches only the SDKs that its getTrackers
        // returns.
        Provider[] providers = event.getTrackers();
        Map<String, Object> params = event.getParams();
        for (Provider provider : providers) {
            switch (provider) {
                case FIRE_BASE:
                    String eventName = event.getEventType().getLabel();
                    // A null or empty label returns from the whole method, so providers listed
                    // after this one are not reached either.
                    if (eventName == null || eventName.isEmpty()) return;
                    eventName = sanitizeKey(eventName);
                    if (params == null || params.isEmpty()) {
                        FirebaseAnalytics.getInstance(c).logEvent(eventName, null);
                    } else {
                        // Keys are sanitized on a copy, so "Base Price" becomes "Base_Price", and
                        // the event name "Sell Query Created" becomes "Sell_Query_Created". Values
                        // of types that toTypedBundle does not handle are dropped.
                        Bundle b = toTypedBundle(sanitizeKeys(new HashMap<>(params)));
                        FirebaseAnalytics.getInstance(c).logEvent(eventName, b);
                    }
                    break;
                case TUNE:
                    if (params == null || params.isEmpty()) {
                        // Tune receives the label without sanitizing, spaces included.
                        Tune.getInstance().measureEvent(event.getEventType().getLabel());
                    } else {
                        Tune.getInstance().measureEvent(
                                new TuneEvent(event.getEventType().getLabel()).withEventItems(toTuneItems(
                                        params)));
                    }
                    break;
                case CLEVER_TAP:
                    try {
                        CleverTapAPI clevertapDefaultInstance = CleverTapAPI.getDefaultInstance(c);
                        if (params == null || params.isEmpty()) {
                            clevertapDefaultInstance.event.push(event.getEventType().getLabel());
                        } else {
                            // CleverTap gets the original map, with spaced keys and raw values.
                            clevertapDefaultInstance.event.push(event.getEventType().getLabel(), params);
                        }
                    } catch (com.clevertap.android.sdk.exceptions.CleverTapMetaDataNotFoundException | com.clevertap.android.sdk.exceptions.CleverTapPermissionsNotSatisfied e) {
                        // A CleverTap setup error is printed, and the remaining providers still
                        // run.
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private static List<TuneEventItem> toTuneItems(Map<String, Object> params) {
        List<TuneEventItem> items = new ArrayList<>();
        Set<String> keys = params.keySet();
        for (String key : keys) {
            // Each entry becomes one item named by its key, with the value as text in attribute1.
            // An int 42 becomes "42", and a null value becomes the text "null".
            items.add(new TuneEventItem(key).withAttribute1(String.valueOf(params.get(key))));
        }
        return items;
    }

    private static Map<String, Object> sanitizeKeys(Map<String, Object> params) {
        // Two keys that differ only by spaces, such as "A B" and "A_B", collapse into one key, and
        // the one visited later wins.
        Map<String, Object> sanitizeMap = new HashMap<>();
        Set<String> keys = params.keySet();
        for (String key : keys) {
            Object value = params.get(key);
            key = sanitizeKey(key);
            sanitizeMap.put(key, value);
        }
        return sanitizeMap;
    }

    private static String sanitizeKey(String key) {
        // Only outer whitespace is trimmed, and each inner space becomes an underscore, so " Is
        // Requote " gives "Is_Requote". Other characters are kept.
        return key.trim().replace(" ", "_");
    }

    static void trackUserProfile(final Context context, RequestData requestData,
            EventTracker.ResultListener resultListener) {
        Provider[] providers = requestData.getProviders();
        Map<String, Object> params = requestData.toMap();
        // With no providers or no attributes, the method returns without calling the listener, so
        // EventTracker's pending flag keeps its current value.
        if (providers.length < 1 || params == null || params.size() < 1)
            return;
        // Success only when every provider accepted the profile.
        int pushProvidersCount = 0;
        for (Provider provider : providers) {
            switch (provider) {
                case FIRE_BASE:
                    // Firebase gets its own copy, so the names that the CleverTap branch adds
                    // reach Firebase only if CLEVER_TAP comes earlier in the array.
                    setUserProperties(context, new HashMap<>(params));
                    pushProvidersCount++;
                    break;
                case TUNE:
                    // Tune counts as accepted without any push here; its user fields are set in
                    // EventTracker.trackUserLogin.
                    pushProvidersCount++;
                    break;
                case CLEVER_TAP:
                    try {
                        CleverTapAPI cleverTap = CleverTapAPI.getDefaultInstance(context);
                        // A value under these labels that is not a String throws
                        // ClassCastException, which is caught below like a CleverTap setup error.
                        String name = (String) params.get(DeviceInfo.DeviceAttribute.USER_NAME.getLabel());
                        String email = ((String) params.get(DeviceInfo.DeviceAttribute.EMAIL.getLabel()));
                        String mobile = ((String) params.get(DeviceInfo.DeviceAttribute.MOBILE_NUMBER.getLabel()));
                        // The values are also written under "Name", "Email" and "Phone" in the
                        // same map, next to the original label keys.
                        if (name != null) params.put("Name", name);
                        if (email != null) params.put("Email", email);
                        if (mobile != null) params.put("Phone", mobile);
                        cleverTap.profile.push(params);
                        pushProvidersCount++;
                    } catch (com.clevertap.android.sdk.exceptions.CleverTapMetaDataNotFoundException | com.clevertap.android.sdk.exceptions.CleverTapPermissionsNotSatisfied
                            | ClassCastException e) {
                        e.printStackTrace();
                        // With FIRE_BASE and CLEVER_TAP and a CleverTap failure, the count is 1 -
                        // 1 = 0 against a length of 2, so onFailure runs.
                        pushProvidersCount--;
                    }
                    break;
                default:
                    break;
            }
        }
        // Exactly one callback runs, after every provider has been visited.
        if (pushProvidersCount == providers.length) resultListener.onSuccess();
        else resultListener.onFailure();
    }

    private static void setUserProperties(Context context, Map<String, Object> params) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Set<String> keys = params.keySet();
        for (String key : keys) {
            Object value = params.get(key);
            key = sanitizeKey(key);
            // Only String, Integer, Long and Float values are sent, with numbers as text, so
            // Integer 7 becomes "7". Double, Date, null and all other values are skipped.
            if (value instanceof String) {
                firebaseAnalytics.setUserProperty(key, (String) value);
            } else if (value instanceof Integer) {
                firebaseAnalytics.setUserProperty(key, String.valueOf(value));
            } else if (value instanceof Long) {
                firebaseAnalytics.setUserProperty(key, String.valueOf(value));
            } else if (value instanceof Float) {
                firebaseAnalytics.setUserProperty(key, String.valueOf(value));
            }
        }
    }

    private static Bundle toTypedBundle(Map<String, Object> data) {
        Bundle b = new Bundle();
        Set<String> keys = data.keySet();
        for (String key : keys) {
            Object value = data.get(key);
            // Integer, Float, Double and String use their typed setters. Other types such as Long
            // or Boolean, and nulls, are left out unless the check below takes them as a Date or
            // Parcelable.
            if (value instanceof Integer) {
                b.putInt(key, (int) value);
            } else if (value instanceof Float) {
                b.putFloat(key, (float) value);
            } else if (value instanceof Double) {
                b.putDouble(key, (double) value);
            } else if (value instanceof String) {
                b.putString(key, (String) value);
            }
            // This is a separate check and not an else branch. The first chain takes only those
            // four types, none of which is a Date or Parcelable, so no value is put twice.
            if (value instanceof Date) {
                b.putSerializable(key, (Date) value);
            } else if (value instanceof Parcelable) {
                b.putParcelable(key, (Parcelable) value);
            }
        }
        return b;
    }

    /**
     * Copies a String map into a Bundle entry by entry, null values included, and prints the
     * result to standard output.
     */
    public static Bundle toBundle(Map<String, String> data) {
        Bundle b = new Bundle();
        Set<String> keys = data.keySet();
        for (String key : keys) {
            String value = data.get(key);
            b.putString(key, value);
        }
        System.out.print("Bundle " + b);
        return b;
    }

    /**
     * These labels are the event names for every provider; only Firebase turns their spaces into
     * underscores.
     */
    public enum EventType {
        HOME_CARD("Home Interaction"),
        PRODUCT("Product Page Interaction"),
        QUOTE("Quote Obtained"),
        COUPON("Coupon Applied"),
        SELL_QUERY("Sell Query Created"),
        CLOUD_BACKUP("Cloud Backup"),
        CLOUD_RESTORE("Cloud Restore"),
        INSTALL_SOURCE("Install Source"),
        STICKY_FEATURE("Sticky Feature"),
        OTHER("Other Page views");

        private String label;

        EventType(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }

    /**
     * Events and profile requests name their providers with these values. Each switch here handles
     * all three, except initialize, which skips CLEVER_TAP.
     */
    public enum Provider {
        FIRE_BASE,
        CLEVER_TAP,
        TUNE
    }
}
