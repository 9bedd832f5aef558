/*
 * Sends analytics events and user profile properties to Firebase and Facebook, keyed by the
 * tracker ids in AnalyticTracker. init initializes FirebaseApp when FIRE_BASE is among the ids.
 * logEvent walks an event's tracker ids, resolves each name through the AnalyticEventKey
 * annotations, rewrites spaces to underscores in the name and the argument keys, and packs the
 * arguments into a Bundle. updateUserProfile pushes user arguments as Firebase user properties and
 * reports through a callback. getValues does the reverse lookup for attribute keys, returning the
 * tracker ids declared on a matching constant.
 */
package in.solralio.dortavel.analytics.helper;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import in.solralio.dortavel.analytics.event.BaseTrackingEvent;
import in.solralio.dortavel.analytics.user.BaseTrackingUser;
import in.solralio.dortavel.util.UiUtils;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class AnalyticsController {

    /**
     * Only FIRE_BASE leads to any work; other ids are accepted but ignored, so ids {FACEBOOK} run
     * the loop and initialize nothing.
     */
    public static void init(Context appContext, int[] supportedTrackerIds) {
        if (appContext == null) {
            UiUtils.logVerbose("Context must not be null");
            return;
        }
        if (supportedTrackerIds == null || supportedTrackerIds.length < 1) {
            UiUtils.logVerbose("Failed Analytic Tracker initialization.");
            return;
        }

        for (int supportedTrackerId : supportedTrackerIds) {
            if (supportedTrackerId == AnalyticTracker.FIRE_BASE) {
                // Initialization of Firebase
                FirebaseApp.initializeApp(appContext);
                // Creating the analytics instance here means later getInstance calls with the same
                // context return it.
                FirebaseAnalytics.getInstance(appContext);
            }
        }
    }

    /**
     * Each tracker id is handled separately: FIRE_BASE is gated by isFirebaseEnable and wrapped in
     * a catch that prints and moves on, while FACEBOOK has no enable check and no catch, so an
     * exception there leaves the method and later ids are not reached. Ids without a case fall out
     * of the switch without sending.
     */
    public static void logEvent(Context appContext, BaseTrackingEvent event) {
        for (int trackerId : event.getTrackers()) {
            String eventKey = getEventName(trackerId, event.getKey(trackerId));
            // A null or empty name skips only this tracker; trackers later in the list still run.
            if (eventKey == null || eventKey.isEmpty()) {
                continue;
            }

            switch (trackerId) {
                case AnalyticTracker.FIRE_BASE:
                    // Tracker Check
                    if (!event.isFirebaseEnable()) {
                        break;
                    }

                    try {
                        // Only space characters are rewritten; "Home Interaction" becomes
                        // "Home_Interaction".
                        eventKey = getAnalyticKey(eventKey);

                        Map<String, Object> paramsMap = event.getArguments(trackerId);
                        if (paramsMap != null && !paramsMap.isEmpty()) {
                            // With space false, an argument key such as "Product Sold Amount"
                            // becomes "Product_Sold_Amount" before it goes into the Bundle.
                            paramsMap = updateArgumentKeys(new HashMap<String, Object>(paramsMap), false);
                            Bundle params = getBundleFromObjectsMap(paramsMap);

                            FirebaseAnalytics.getInstance(appContext).logEvent(eventKey, params);
                        } else {
                            // A null or empty argument map sends the event with a null Bundle
                            // rather than an empty one.
                            FirebaseAnalytics.getInstance(appContext).logEvent(eventKey, null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case AnalyticTracker.WEB_ENGAGE:
                    // Tracker Check
                    if (!event.isWebEngageEnable()) {
                        break;
                    }
                    break;
                case AnalyticTracker.FACEBOOK:
                    eventKey = getAnalyticKey(eventKey);
                    // A new logger is built on every call for this tracker.
                    AppEventsLogger logger = AppEventsLogger.newLogger(appContext);
                    Map<String, Object> newMap = event.getArguments(trackerId);

                    if (newMap != null && !newMap.isEmpty()) {
                        newMap = updateArgumentKeys(new HashMap<String, Object>(newMap), false);
                        logger.logEvent(eventKey, getBundleFromObjectsMap(newMap));
                    } else {
                        logger.logEvent(eventKey);
                    }
                    break;
            }
        }
    }

    /**
     * Returns the event name declared for the given tracker on the matching
     * {@link AnalyticEventKey} field, or the key itself when none is declared.
     */
    private static String getEventName(int trackerId, String key) {
        // Linear scan of every public field on each call; field.get ignores its argument for these
        // static fields. Example: key "Quote Obtained" with APPS_FLYER finds the Tracker and
        // returns its event, while with FIRE_BASE no Tracker matches and the key comes back. A
        // null key equals no field and is returned as null, which logEvent skips.
        try {
            String eventName = key;
            Field[] fieldsList = AnalyticEventKey.class.getFields();
            Field f = null;

            for (Field field : fieldsList) {
                if (field.get(AnalyticEventKey.class).equals(key)) {
                    f = field;
                    break;
                }
            }

            if (f != null) {
                // An empty trackers() array, as on a bare annotation, leaves eventName as the key;
                // a matching Tracker with the default empty event yields "", which makes logEvent
                // skip that tracker.
                Tracker[] tracker = f.getAnnotation(AnalyticTracker.class).trackers();
                for (Tracker trackerData : tracker) {
                    if (trackerData.trackerId() == trackerId) {
                        eventName = trackerData.event();
                        break;
                    }
                }
            }

            return eventName;
        } catch (Exception e) {
            // Any reflection failure is printed and the key is returned unchanged.
            e.printStackTrace();
        }
        return key;
    }

    /**
     * Copies into newMap each entry whose value is non-null and, for Strings, non-empty; {a:"",
     * b:null, c:0} adds only c. newMap is filled in place and not cleared first.
     */
    private static void filterEmptyValues(Set<Map.Entry<String, Object>> entrySet, Map<String, Object> newMap) {
        for (Map.Entry<String, Object> map : entrySet) {
            if (map.getValue() != null) {
                if (map.getValue() instanceof String) {
                    if (!((String) map.getValue()).isEmpty()) {
                        newMap.put(map.getKey(), map.getValue());
                    }
                } else {
                    newMap.put(map.getKey(), map.getValue());
                }
            }
        }
    }

    /**
     * Updates argument keys according to Analytic formatting
     */
    private static Map<String, Object> updateArgumentKeys(Map<String, Object> paramsMap, boolean space) {
        // Builds a new map and leaves paramsMap unchanged. Keys that normalize to the same string
        // overwrite each other: with space false, "coupon amount" and "coupon_amount" both become
        // "coupon_amount", and the one iterated last wins.
        Map<String, Object> analytics = new HashMap<>();
        Set<String> keysSet = paramsMap.keySet();

        for (String key : keysSet) {
            Object value = paramsMap.get(key);
            key = (space) ? getAnalyticKeyWithSpace(key) : getAnalyticKey(key);
            analytics.put(key, value);
        }
        return analytics;
    }

    /**
     * Trims the key and replaces spaces with underscores
     */
    private static String getAnalyticKey(String key) {
        // Example: " utm source " trims to "utm source" and becomes "utm_source"; tabs or other
        // whitespace inside the key are left as they are.
        return key.trim().replace(" ", "_");
    }

    /**
     * Trims the key and replaces underscores with spaces
     */
    private static String getAnalyticKeyWithSpace(String key) {
        // The inverse rewrite, e.g. "utm_source" becomes "utm source"; updateArgumentKeys uses it
        // when space is true.
        return key.trim().replace("_", " ");
    }

    /**
     * Returns without calling either callback when there are no trackers or no arguments.
     * Otherwise onSuccess fires only if every listed id is FIRE_BASE: {FIRE_BASE} counts 1 of 1
     * and succeeds, while {FIRE_BASE, FACEBOOK} pushes to Firebase but counts 1 of 2 and calls
     * onFail.
     */
    static void updateUserProfile(Context appContext, BaseTrackingUser trackingUser, AnalyticsEventHelper.UserInfoUpdateCallback callback) {
        int[] trackers = trackingUser.getTrackers();
        Map<String, Object> params = trackingUser.getArguments();

        if (trackers.length < 1 || (params == null || params.size() < 1)) {
            return;
        }

        int successCount = 0;
        for (int tracker : trackers) {
            // A FIRE_BASE id listed twice pushes the profile twice and counts twice.
            if (tracker == AnalyticTracker.FIRE_BASE) {
                pushUserProfileDetailOnFirebase(appContext, new HashMap<String, Object>(params));
                successCount++;
            }
        }

        if (successCount == trackers.length) {
            callback.onSuccess();
        } else {
            callback.onFail();
        }
    }

    /**
     * Only String, Integer, Long and Float values become user properties, the numbers via
     * String.valueOf; Boolean, Double, null and other types are skipped, so {age:30, vip:true}
     * sets only age="30".
     */
    private static void pushUserProfileDetailOnFirebase(Context context, Map<String, Object> paramsMap) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Object value;
        for (String key : paramsMap.keySet()) {
            value = paramsMap.get(key);

            // Property keys get the same space-to-underscore rewrite as event argument keys.
            key = getAnalyticKey(key);

            if (value instanceof String) {
                mFirebaseAnalytics.setUserProperty(key, ((String) value));
            } else if (value instanceof Integer) {
                mFirebaseAnalytics.setUserProperty(key, String.valueOf(value));
            } else if (value instanceof Long) {
                mFirebaseAnalytics.setUserProperty(key, String.valueOf(value));
            } else if (value instanceof Float) {
                mFirebaseAnalytics.setUserProperty(key, String.valueOf(value));
            }
        }
    }

    private static Bundle getBundleFromObjectsMap(Map<String, Object> paramsMap) {
        Bundle params = new Bundle();
        Object value;
        for (String key : paramsMap.keySet()) {
            value = paramsMap.get(key);

            // These are two separate chains: this one handles Integer, Long, Boolean, Float, Double
            // and String, the next one Date, Parcelable and ArrayList. Null values match
            // neither and are dropped.
            if (value instanceof Integer) {
                params.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                params.putLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                params.putBoolean(key, (Boolean) value);
            } else if (value instanceof Float) {
                params.putFloat(key, (Float) value);
            } else if (value instanceof Double) {
                params.putDouble(key, (Double) value);
            } else if (value instanceof String) {
                params.putString(key, ((String) value));
            }

            // Date is Serializable, so it goes in with putSerializable; Serializable types not
            // listed in either chain are dropped.
            if (value instanceof Date) {
                params.putSerializable(key, (Serializable) value);
            } else if (value instanceof Parcelable) {
                params.putParcelable(key, (Parcelable) value);
            } else if (value instanceof ArrayList) {
                ArrayList<Object> objectArrayList = (ArrayList<Object>) value;
                // Only the first element is checked: ["a","b"] is stored as a string list, while
                // an empty list or one starting with a number is dropped.
                if (objectArrayList.size() > 0 && objectArrayList.get(0) instanceof String)
                    params.putStringArrayList(key, (ArrayList) value);
            }
        }
        return params;
    }

    /**
     * Every value is stored with putString, and the finished Bundle is printed to standard output.
     */
    public static Bundle getBundle(Map<String, String> paramsMap) {
        Bundle bundle = new Bundle();

        for (String key : paramsMap.keySet()) {
            bundle.putString(key, paramsMap.get(key));
        }
        System.out.print("Bundle " + bundle);
        return bundle;
    }

    /**
     * Returns the AnalyticTracker value() of the first public field of clazz whose value equals
     * compareStr; getValues(TrackingAttributeKey.class, "brand") gives {FACEBOOK, WEB_ENGAGE} in
     * declared order. No match, a field without the annotation, or a reflection error all give an
     * empty array, never null. The comparison is case-sensitive, so "Brand" matches nothing.
     */
    public static int[] getValues(Class clazz, String compareStr) {
        try {
            Field[] fieldsList = clazz.getFields();
            Field f = null;

            for (Field field : fieldsList) {
                if (field.get(clazz).equals(compareStr)) {
                    f = field;
                    break;
                }
            }

            if (f != null) {
                AnalyticTracker tracker = f.getAnnotation(AnalyticTracker.class);

                return (tracker != null) ? tracker.value() : new int[]{};
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new int[]{};
    }
}
