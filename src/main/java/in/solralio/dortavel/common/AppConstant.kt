/*
 * Groups the app's fixed values as nested enums, each entry carrying the raw string, integer or
 * resource value it stands for. Command, parameter, status, target and intent keys map entries to
 * strings, and RequestCode maps them to integers. The two order status enums pair each tracking
 * step with a theme colour and two drawables. Several enums offer a lookup from a raw id or key
 * back to an entry, which falls back to a fixed entry instead of failing.
 */
package `in`.solralio.dortavel.common

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import `in`.solralio.dortavel.R
import shared.app.core.config.flavor.AppFlavor
import shared.app.core.ui.FlavorTheme

class AppConstant {
    enum class StatusKeys(val statusKeys: String) {
        FAILED("failed"), STOPPED("stopped"), STARTED("started")
    }

    enum class CommandKeys(val commandKeys: String) {
        START("start"), STOP("stop"), GET("get"), SMS("sms"),
        NA("na");

        companion object {}
    }

    enum class ParameterKeys(val parameterKeys: String) {
        /**
         * PHONE_NUMBER's value is camelCase "phoneNumber" while every other parameter value is
         * snake_case.
         */
        SOUND("sound"), ALERT_MESSAGE("alert_message"), MESSAGE("message"), UNLOCK_PASS("unlock_pass"), FACTORY_RESET("factory_reset"), PHONE_NUMBER("phoneNumber"), FREQ("freq"), WIPE_SIM("wipe_sim")
    }

    enum class AlarmMode(val alarmMode: String) {
        ALARM("alarm"), RING("ring"), MODEM("modem"), SIREN("siren")
    }

    enum class RequestCode(val reqCode: Int) {
        /**
         * Codes run 11 through 15 with no repeats, so no code stands for two entries.
         */
        SECURITY_PRIVILEGES(11), SETTING_SETUP(12), LOCATION_PERMISSION_REQUEST(13), SECURITY_ACT_REQUEST_CODE(14), SECURITY_DE_ACT_REQUEST_CODE(15)
    }

    enum class IntentKeys(val intentKeys: String) {
        TOKEN_RESPONSE_INTENT("tokenResponseIntent"), SOUND_INTENT("soundIntent"), MISSING_ACTIONS_INTENT("missing_actions_intent"),
        SECURITY_QUESTION_DATA("security_question_data"),
        /**
         * The value for SECURITY_LAYER_TYPE is "security_act_layer_type", not a snake_case copy of
         * the entry name.
         */
        SECURITY_LAYER_TYPE("security_act_layer_type")
    }

    enum class SecurityLayerType(val otpRequestType: String) {
        SECURITY_ACTIVATE_TYPE("security_activate_type"), SECURITY_DEACTIVATE_TYPE("security_deactivate_type"), NA("NA");

        companion object {
        }
    }

    /**
     * Target values are capitalised, unlike the lower-case command and parameter values, and NA
     * holds "NA".
     */
    enum class TargetKeys(val targetKeys: String) {
        ALARM("Alarm"), ALERT("Alert"), CAMOUFLAGE("Camouflage"),
        LOCATION("Location"), LOCK("Lock"),
        WIPE("Wipe"),
        MISSING("Missing"),
        NA("NA");

        companion object {
        }
    }

    enum class DENY_TYPE { DENY, NEVER_ASK_AGAIN }

    // Order tracking states with the colour and images shown for each step
    enum class ORDER_STATUS(
        val id: Int,
        @ColorInt
        val color: Int,
        @DrawableRes
        val trackingImage: Int,
        @DrawableRes
        val thankYouImage: Int
    ) {
        /**
         * Colours are read from FlavorTheme once, when the enum class is first initialised, and
         * every entry here uses the DEFAULT flavor; steps 0 to 3 share colorPrimary with the
         * active tick, while the two failure states use colorSecondary with the red cross and
         * issue images.
         */
        ORDER_CREATED(0, FlavorTheme.forFlavor(AppFlavor.DEFAULT).colorPrimary, R.drawable.tick_active, R.drawable.ic_thank_you),
        AWAITING_CONFIRMATION(1, FlavorTheme.forFlavor(AppFlavor.DEFAULT).colorPrimary, R.drawable.tick_active, R.drawable.ic_thank_you),
        PICKUP_IN_PROCESS(2, FlavorTheme.forFlavor(AppFlavor.DEFAULT).colorPrimary, R.drawable.tick_active, R.drawable.ic_thank_you),
        PICKUP_COMPLETED(3, FlavorTheme.forFlavor(AppFlavor.DEFAULT).colorPrimary, R.drawable.tick_active, R.drawable.ic_thank_you),
        PICKUP_CANCELLED(
            4,
            FlavorTheme.forFlavor(AppFlavor.DEFAULT).colorSecondary,
            R.drawable.ic_cross_red,
            R.drawable.ic_issue
        ),
        ORDER_BLOCKED(
            5,
            FlavorTheme.forFlavor(AppFlavor.DEFAULT).colorSecondary,
            R.drawable.ic_cross_red,
            R.drawable.ic_issue
        );

        companion object {
            /**
             * Scans entries in declaration order and returns the first whose id matches; ids 0 to
             * 5 equal each entry's ordinal. An unknown id such as 9 or -1 yields ORDER_CREATED
             * instead of throwing, so the result looks the same as for a real 0.
             */
            fun fromId(id: Int): ORDER_STATUS {
                for (type in values()) {
                    if (type.id == id) {
                        return type
                    }
                }
                // Default
                return ORDER_CREATED
            }
        }
    }

    enum class ORDER_STATUS_RECYCLE(
        val id: Int,
        @ColorInt
        val color: Int,
        @DrawableRes
        val trackingImage: Int,
        @DrawableRes
        val thankYouImage: Int
    ) {
        /**
         * Mirrors ORDER_STATUS entry by entry with the same ids and drawables, but takes its
         * colours from the RECYCLE flavor theme and has no fromId lookup of its own.
         */
        ORDER_CREATED(0, FlavorTheme.forFlavor(AppFlavor.RECYCLE).colorPrimary, R.drawable.tick_active, R.drawable.ic_thank_you),
        AWAITING_CONFIRMATION(
            1,
            FlavorTheme.forFlavor(AppFlavor.RECYCLE).colorPrimary,
            R.drawable.tick_active,
            R.drawable.ic_thank_you
        ),
        PICKUP_IN_PROCESS(
            2,
            FlavorTheme.forFlavor(AppFlavor.RECYCLE).colorPrimary,
            R.drawable.tick_active,
            R.drawable.ic_thank_you
        ),
        PICKUP_COMPLETED(
            3,
            FlavorTheme.forFlavor(AppFlavor.RECYCLE).colorPrimary,
            R.drawable.tick_active,
            R.drawable.ic_thank_you
        ),
        PICKUP_CANCELLED(
            4,
            FlavorTheme.forFlavor(AppFlavor.RECYCLE).colorSecondary,
            R.drawable.ic_cross_red,
            R.drawable.ic_issue
        ),
        ORDER_BLOCKED(
            5,
            FlavorTheme.forFlavor(AppFlavor.RECYCLE).colorSecondary,
            R.drawable.ic_cross_red,
            R.drawable.ic_issue
        );

        companion object {}
    }

    enum class TESTIMONIAL_TYPE(
        val statusValue: String,
        val id: String
    ) {
        /**
         * statusValue is a label, and id is the short code that fromId matches on.
         */
        BUY_BACK("Buyback", "bb"),
        SCREEN_PRO("Repair", "rp"),
        GADGET_PRO("Find New Phone", "gpro"),
        ACCESSORIES("Accessories", "ac"),
        EXCHANGE("Exchange", "exc"),
        RECYCLE_DEVICE("Recycle Device", "rec"),
        BUY_REFURB_PHONE("Buy Refurb Phone", "buy"),
        DEFAULT("default", "df");

        companion object {
            /**
             * Linear scan on the short id: "rp" returns SCREEN_PRO, and an id matching no entry,
             * e.g. "xyz", returns BUY_BACK; DEFAULT is reached only by its own id "df".
             */
            fun fromId(id: String): TESTIMONIAL_TYPE {
                for (type in values()) {
                    if (type.id == id) {
                        return type
                    }
                }
                // Default
                return BUY_BACK
            }
        }
    }

    /**
     * Each entry pairs a key with an android.resource URI string for its icon; drawableUrl is
     * nullable, and only NA leaves it null.
     */
    enum class PROFILE_ITEM(
        val key: String,
        val drawableUrl: String?
    ) {
        MY_ACCOUNT(
            "cf_ma",
            "android.resource://app.example/drawable/ic_agent"
        ),
        SERVICES(
            "cf_se",
            "android.resource://app.example/drawable/ic_pro_nav_services"
        ),
        REFER_AND_EARN(
            "cf_re",
            "android.resource://app.example/drawable/ic_pro_nav_refer"
        ),
        SUPPORT(
            "cf_su",
            "android.resource://app.example/drawable/ic_profile_support"
        ),
        SIGN_OUT(
            "cf_so",
            "android.resource://app.example/drawable/ic_pro_nav_signout"
        ),
        Contact_US(
            "cf_ct",
            "android.resource://app.example/drawable/ic_contact_us"
        ),
        ABOUT_LEGAL("cf_abt_lg", "android.resource://app.example/drawable/ic_about"),
        FEEDBACK(
            "cf_sf",
            "android.resource://app.example/drawable/ic_profile_feedback"
        ),
        CHANGE_LANGUAGE(
            "cf_lng",
            "android.resource://app.example/drawable/ic_change_language"
        ),
        NA("na", null);

        companion object {
            /**
             * Null or empty keys return NA before any scan; otherwise the first entry with an
             * equal key wins, so "cf_lng" gives CHANGE_LANGUAGE, and any unknown key, or "na"
             * itself, gives NA.
             */
            fun fromKey(key: String?): PROFILE_ITEM {
                if (key.isNullOrEmpty()) return NA
                PROFILE_ITEM.values().forEach { type ->
                    if (type.key == key) {
                        return type
                    }
                }
                // Default
                return NA
            }
        }
    }
}
