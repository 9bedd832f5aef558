/*
 * Sends tracking events to Firebase Analytics and the Facebook app-events logger. logEvent walks
 * the event's tracker ids and resolves each id's event name through the Tracker annotations on
 * AnalyticEventKey fields. It then turns spaces in the name and argument keys into underscores and
 * packs the arguments into a Bundle by value type. init prepares each tracker: it initialises
 * FirebaseApp and sets the user id when logged in, and clears a static flag for Facebook. The
 * object keeps no state of its own, and each tracker's errors are caught and printed, so one
 * failing tracker does not stop the next.
 */
package `in`.solralio.dortavel.analytics.helper

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import app.core.base.component.AppComponent
import `in`.solralio.dortavel.analytics.event.BaseTrackingEvent
import java.util.Date
import n.i.a0.b0.h.a
import n.i.h

object AnalyticsController {

    /**
     * Every value is stored as a String, and the finished bundle is also printed to standard
     * output.
     */
    fun getBundle(stringMap: Map<String, String>): Bundle{
        val bundle = Bundle()
        for (key in stringMap.keys) {
            bundle.putString(key, stringMap[key])
        }
        print("Bundle $bundle")
        return bundle
    }

    fun getValues(className: Class<*>, fieldName: String): IntArray{
        try {
            // A static field ignores the object passed to get, so this compares each public static
            // field's value with fieldName; a non-static field throws, and the catch then yields
            // an empty array, as do a missing field or a missing annotation.
            val field = className.fields.firstOrNull { it.get(className) == fieldName }
            if(field != null){
                val anno = field.getAnnotation(AnalyticTracker::class.java)
                return anno?.value ?: intArrayOf()
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
        return intArrayOf()
    }

    internal fun logEvent(context: Context, trackingEvent: BaseTrackingEvent){
        for (tracker in trackingEvent.getTrackers()){
            // An empty resolved name skips this tracker, which happens when the matching Tracker
            // entry leaves event at its default.
            val event = getEventName(tracker, trackingEvent.getKey(tracker))
            if(event.isEmpty()) continue
            when(tracker){

                AnalyticTracker.FIRE_BASE ->{
                    // Only Firebase honours the event's enable flag; continue moves on to the next
                    // tracker id.
                    if(!trackingEvent.isFirebaseEnable) continue
                    try {
                        // For example, " Add To Cart " becomes "Add_To_Cart".
                        val key = getAnalyticKey(event)
                        val arguments = trackingEvent.getArguments(tracker)
                        if (arguments.isEmpty()) {
                            FirebaseAnalytics.getInstance(context).logEvent(key, null)
                        } else {
                            // The arguments are copied into a new map before their keys are
                            // normalised, so "item name" is sent as "item_name".
                            val tmpArguments = hashMapOf<String, Any>()
                            tmpArguments.putAll(arguments)
                            val objectsMap = updateArgumentKeys(tmpArguments, false)
                            val bundle = getBundleFromObjectsMap(objectsMap)
                            FirebaseAnalytics.getInstance(context).logEvent(key, bundle)
                        }
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }

                AnalyticTracker.FACEBOOK ->{
                    try {
                        val key = getAnalyticKey(event)
                        // Unlike the Firebase branch, no per-event enable flag is checked before
                        // logging here.
                        val facebookLogger = AppEventsLogger.b(context)
                        val arguments = trackingEvent.getArguments(tracker)
                        if (arguments.isEmpty()) {
                            val loggerImpl = facebookLogger.a_4
                            // the SDK's own handler deals with failures of this call
                            if (!a.b(loggerImpl)) {
                                try {
                                    loggerImpl.d(key, null)
                                } catch (e: Throwable) {
                                    a.a(e, loggerImpl)
                                }
                            }
                        } else {
                            val tmpArguments = hashMapOf<String, Any>()
                            tmpArguments.putAll(arguments)
                            val objectsMap = updateArgumentKeys(tmpArguments, false)
                            val bundle = getBundleFromObjectsMap(objectsMap)
                            facebookLogger.a_4.d(key, bundle)
                        }
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * A null context, or null or empty trackers, returns without effect, and unknown ids fall
     * through the when untouched.
     */
    fun init(context: Context?, trackers: IntArray?){
        if (context == null) return
        if (trackers == null || trackers.isEmpty()) return
        for (tracker in trackers) {
            when (tracker) {
                AnalyticTracker.FIRE_BASE -> {
                    FirebaseApp.initializeApp(context)
                    // The user id is set only for a logged-in user and is read from the stored
                    // preference under that key.
                    if(AppComponent[context].isLoggedIn()) FirebaseAnalytics.getInstance(context).setUserId(AppComponent[context].preferenceUtils
                            .getString("refferral_id_key"))
                }

                AnalyticTracker.FACEBOOK -> {
                    // switch off a static Facebook SDK flag
                    h.j = false
                }
            }
        }
    }

    private fun getEventName(tracker: Int, fieldName: String): String {
        try {
            // For example, a field whose value is "purchase", annotated with Tracker(event =
            // "fb_purchase", trackerId = 1003), gives "fb_purchase" for id 1003 and "purchase" for
            // 1001. A field without the annotation throws inside the try, which also falls back to
            // fieldName.
            val field = AnalyticEventKey::class.java.fields.firstOrNull { it.get(AnalyticEventKey::class.java) == fieldName }
            if (field != null) {
                val trackers = field.getAnnotation(AnalyticTracker::class.java).trackers
                if (trackers.isNotEmpty()) {
                    return trackers.firstOrNull { it.trackerId == tracker }?.event ?: fieldName
                }
            }
            return fieldName
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return fieldName
    }

    private fun getAnalyticKey(key: String): String {
        // Trimming drops leading and trailing characters up to the space code, which includes
        // control characters, and only the inner spaces are replaced, so "  a b " gives "a_b".
        return key.trim { it <= ' ' }.replace(" ", "_")
    }

    private fun getAnalyticKeyWithSpace(key: String): String {
        // This is the reverse mapping, reached only when spaceAllow is true; logEvent always
        // passes false.
        return key.trim { it <= ' ' }.replace("_", " ")
    }

    private fun updateArgumentKeys(arguments: Map<String, Any>, spaceAllow: Boolean): Map<String, Any> {
        val tmp = HashMap<String, Any>()
        for((actualKey, value) in arguments){
            var key = actualKey
            if(spaceAllow) key = getAnalyticKeyWithSpace(key) else key = getAnalyticKey(key)
            // Keys that normalise to the same string, such as "a b" and "a_b", collide, and the
            // one reached later in the HashMap's iteration overwrites the other.
            tmp[key] = value
        }
        return tmp
    }

    private fun getBundleFromObjectsMap(objectMap: Map<String, Any>): Bundle{
        val bundle = Bundle()
        for (key in objectMap.keys) {
            // Null values are skipped. Types other than those handled below are dropped silently.
            val value :Any? = objectMap[key] ?: continue
            when (value) {
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                is Float -> bundle.putFloat(key, value)
                is Double -> bundle.putDouble(key, value)
                is String -> bundle.putString(key, value)
            }
            // This chain runs after the when, so Date and Parcelable values are also kept. An
            // ArrayList is stored only when it is non-empty and its first element is a String;
            // only that first element is checked.
            if(value is Date) bundle.putSerializable(key, value)
            else if(value is Parcelable) bundle.putParcelable(key, value)
            else if(value is ArrayList<*>) {
                if (value.size > 0 && value[0] is String) bundle.putStringArrayList(key, value as ArrayList<String>)
            }
        }
        return bundle
    }

    /**
     * This copies only non-null values into weArguments and drops empty strings, while other
     * values, including empty collections, are kept.
     */
    private fun filterEmptyValues(entries: Set<MutableMap.MutableEntry<String, Any?>>,
                          weArguments: MutableMap<String, Any>) {
        for (entry in entries) {
            val o = entry.value
            if (o != null) {
                if (o is String) {
                    if (o.isNotEmpty()) {
                        weArguments[entry.key] = o
                    }
                } else {
                    weArguments[entry.key] = o
                }
            }
        }
    }

}
