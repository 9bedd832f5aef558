/*
 * Base for home-screen analytics events whose key is the interaction type that each subclass
 * supplies. putEvents fills the map without calling super.putEvents. It adds device, version and
 * utmrg values, then UTM fields parsed from JSON kept in preferences, then user, session and
 * interaction values, and finally the hours since login. Each attribute is added only when
 * isAttributeAllowed accepts its name for the tracker.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import android.text.TextUtils
import com.google.gson.GsonBuilder
import app.core.shared.model.utm.UtmDetail

abstract class BaseHomeScreenTrackingEvent(context: Context) : BaseTrackingEvent(context) {


    override fun getKey(tracker: Int): String {
        return interactionType
    }

    /**
     * super.putEvents is not called here, so this method supplies only the attributes added below.
     */
    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        if (isAttributeAllowed("deviceId", tracker)) {
            events.put("deviceId", deviceId)
        }
        if (isAttributeAllowed("app_version", tracker)) {
            events.put("app_version", appVersion)
        }
        if (isAttributeAllowed("utmrg", tracker)) {
            events.put("utmrg", utmrg)
        }

        // UTM details are stored as JSON in preferences
        val gson = GsonBuilder().create()
        val utmJson = mPreferenceUtils.getString("utm_detail")
        // A null or empty stored string skips all five UTM attributes, and malformed JSON makes
        // Gson throw while the event is being built.
        if (!TextUtils.isEmpty(utmJson)) {
            val utm = gson.fromJson(utmJson, UtmDetail::class.java)
            if (isAttributeAllowed("utm_source", tracker)) {
                events.put("utm_source", utm.source.toString())
            }
            if (isAttributeAllowed("utm_medium", tracker)) {
                events.put("utm_medium", utm.medium.toString())
            }
            if (isAttributeAllowed("utm_campaign", tracker)) {
                events.put("utm_campaign", utm.campaign.toString())
            }
            if (isAttributeAllowed("utm_term", tracker)) {
                events.put("utm_term", utm.term.toString())
            }
            if (isAttributeAllowed("utm_content", tracker)) {
                events.put("utm_content", utm.content.toString())
            }
        }
        if (isAttributeAllowed("user_id", tracker)) {
            events.put("user_id", userId.toString())
        }
        if (isAttributeAllowed("local_session", tracker)) {
            events.put("local_session", localSession)
        }
        if (isAttributeAllowed("interaction_type", tracker)) {
            events.put("interaction_type", interactionType)
        }

        if (isAttributeAllowed("logged_in_hrs", tracker)) {
            val userLoggedInTime = mAppInfoProvider.preferenceUtils.sharedPreferences.getLong("user_logged_in_time_key", 0L)
            // Zero means no login time was stored, which gives 0 hours. Otherwise the difference
            // is divided with Long arithmetic, so 9,000,000 ms becomes 2 hours, not 2.5.
            var timeDiff = if (userLoggedInTime == 0L) 0L else System.currentTimeMillis() - userLoggedInTime
            // milliseconds to hours
            events.put("logged_in_hrs", timeDiff / 3600000)
        }


    }

    /**
     * Pairs each interaction with a display string. The strings mix spaced words and camel case,
     * so compare against value exactly.
     */
    enum class InteractionType(val value: String) {

        DIAGNOSE_CLICK("Diagnose Click"),
        CALCULATOR_COMPLETED("calculatorCompleted"),
        HOME_CARD("Home Card"),
        DIAGNOSE_START("Diagnose Start"),
        DIAGNOSE_COMPLETE("diagnoseCompleted"),
        DIAGNOSE_FAILED("diagnoseFailed")

    }

    abstract val interactionType: String
}
