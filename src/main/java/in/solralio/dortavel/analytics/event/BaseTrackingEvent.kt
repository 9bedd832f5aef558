/*
 * Builds the attribute map sent with an analytics event for one tracker id. getArguments first
 * adds common values: timestamp, device id, UTM fields parsed from stored JSON, user id,
 * advertiser id, city, Facebook id and platform. It then calls putEvents so a subclass can add its
 * own. Every attribute passes through isAttributeAllowed, which checks the tracker id against the
 * ids AnalyticsController lists for that attribute name, so one event yields different maps for
 * different trackers. Subclasses name the event through getKey, and the getters read preferences
 * again at each access.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import com.google.gson.GsonBuilder
import base.common.app.core.AppInfoProvider
import base.common.app.core.model.UtmDetail
import base.common.app.util.AppUtils
import base.common.app.util.PreferenceUtils
import `in`.solralio.dortavel.analytics.helper.AnalyticsController

abstract class BaseTrackingEvent(private val mContext: Context) {


    /**
     * These helpers are built once per event from the same context and share one PreferenceUtils,
     * so the app helpers read the same stored values as the direct preference lookups below.
     */
    var mPreferenceUtils: PreferenceUtils = PreferenceUtils(mContext)
    var mAppUtils: AppUtils = AppUtils(mPreferenceUtils)
    val mAppInfoProvider: AppInfoProvider = AppInfoProvider.create(mPreferenceUtils)

    /**
     * The default list holds a single tracker id; subclasses override it to send to other or more
     * trackers.
     */
    open val trackers: IntArray
        get() = intArrayOf(1001)

    abstract fun getKey(tracker: Int): String

    /**
     * Common attributes go in first and putEvents runs last, so a subclass that writes an existing
     * key replaces the common value.
     */
    fun getArguments(tracker: Int): Map<String, Any> {
        val map = HashMap<String, Any>()


        if (isAttributeAllowed("hitTimestamp", tracker))
            // The timestamp is taken when the map is built, not when the event object was created,
            // and it is stored as text in milliseconds.
            map["hitTimestamp"] = System.currentTimeMillis().toString()

        if (isAttributeAllowed("deviceId", tracker))
            map["deviceId"] = deviceId

        // UTM Detail
        val gson = GsonBuilder().create()
        // UTM fields are added only when a non-empty JSON string is stored under utm_detail; a
        // null field inside it is turned into the text "null" by toString.
        val utmSharedPref = mPreferenceUtils.getString("utm_detail")
        if (!TextUtils.isEmpty(utmSharedPref)) {
            val utmDetail = gson.fromJson(utmSharedPref, UtmDetail::class.java)

            if (isAttributeAllowed("utm_source", tracker))
                map["utm_source"] = utmDetail.source.toString()
            if (isAttributeAllowed("utm_medium", tracker))
                map["utm_medium"] = utmDetail.medium.toString()
            if (isAttributeAllowed("utm_campaign", tracker))
                map["utm_campaign"] = utmDetail.campaign.toString()
            if (isAttributeAllowed("utm_term", tracker))
                map["utm_term"] = utmDetail.term.toString()
            if (isAttributeAllowed("utm_content", tracker))
                map["utm_content"] = utmDetail.content.toString()

        }

        // UTM RG
        if (isAttributeAllowed("utmrg", tracker))
            map["utmrg"] = utmrg

        // User Id
        if (isAttributeAllowed("user_id", tracker))
            // userId defaults to deviceId, so unless a subclass overrides it both keys carry the
            // same value.
            map["user_id"] = userId.toString()

        // advertiser Id
        if (isAttributeAllowed("advertiserId", tracker)) {
            val sharedPref = mContext.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE)
            // This reads the same preference key as deviceId, so advertiserId and deviceId are
            // equal; a missing key gives the text "null".
            val advertiserId = sharedPref.getString("unique_device_id", null).toString()
            map["advertiserId"] = advertiserId
        }

        // city name
        if (isAttributeAllowed("cityName", tracker))
            map["cityName"] = city.toString()

        // FB Id
        if (isAttributeAllowed("fb_id", tracker))
            map["fb_id"] = mPreferenceUtils.getString("facebook_id").toString()

        // Platform
        if (isAttributeAllowed("platform", tracker))
            map["platform"] = "exampleapp"

        // Subclass attributes are filtered by the same tracker id through isAttributeAllowed
        // inside their putEvents.
        putEvents(map, tracker)

        return map
    }

    open val isFirebaseEnable: Boolean
        get() = true

    open val isWebEngageEnable: Boolean
        get() = true

    /**
     * This does nothing by default; the subclasses shown call super first and then add their own
     * keys.
     */
    open fun putEvents(events: MutableMap<String, Any>, tracker: Int) {}

    open val userId: String?
        get() = deviceId

    /**
     * This is null when getCityInfo returns null, which getArguments then stores as "null".
     */
    val city: String?
        get() {
            val cityInfo = mAppUtils.getCityInfo()
            return cityInfo?.cityName
        }

    /**
     * When no value is saved, latitude and longitude fall back to "0".
     */
    val latitude: String
        get() = mAppUtils.preferenceUtils.getString("latitude_key", "0").toString()

    val longitude: String
        get() {
            return mAppUtils.preferenceUtils.getString("longitude_key", "0").toString()
        }

    open val utmrg: String
        get() = mAppUtils.utmrg.toString()

    val pincode: String?
        get() {
            val cityInfo = mAppUtils.getCityInfo()
            // Because toString is applied after the safe call, a missing city gives the text
            // "null" rather than null.
            return cityInfo?.cityPinCode.toString()
        }

    val localSession: String
        get() = mPreferenceUtils.getString(KEY_LOCAL_SESSION, System.currentTimeMillis().toString()).toString()

    val osVersion: String
        get() = "Android " + Build.VERSION.RELEASE

    val appVersion: String
        get() {
            try {
                val pInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0)
                return pInfo.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            // An unknown package name is logged and yields an empty string.
            return ""
        }

    val deviceId: String
        get() {
            val sharedPref = mContext.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE)

            return sharedPref.getString("unique_device_id", null).toString()
        }

    /**
     * Example: if the list for "deviceId" is [1001, 1003], tracker 1003 returns true and 1002
     * returns false. An attribute with no list is never sent to any tracker.
     */
    fun isAttributeAllowed(attribute: String, trackerId: Int): Boolean {
        val trackers = AnalyticsController.getValues(TrackingAttributeKey::class.java, attribute)
        if (trackers.isEmpty()) return false
        for (id in trackers) {
            if (id == trackerId) return true
        }
        return false
    }

    /**
     * Example: ["a","b"] gives "csh_exp", ["CSH"] gives "csh", ["door"] gives "exp", and null or
     * an empty list gives "csh".
     */
    fun getPickupType(pickupTypeList: List<String>?): String {

        return if (pickupTypeList != null && pickupTypeList.isNotEmpty()) {
            if (pickupTypeList.size > 1) {
                "csh_exp"
            } else {
                val pickupType = pickupTypeList[0]

                if (pickupType.equals("csh", ignoreCase = true)) {
                    "csh"
                } else {
                    "exp"
                }
            }
        } else {
            "csh"
        }
    }

    val userAuth: String
        get() = mAppInfoProvider.getAuth().toString()

    val model: String
        get() = Build.MODEL

    val brand: String
        get() = Build.BRAND

    companion object {
        /**
         * This preference key is read by localSession.
         */
        val KEY_LOCAL_SESSION = "local_session"
    }


}
