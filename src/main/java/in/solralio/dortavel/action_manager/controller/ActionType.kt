/*
 * Maps the action-type strings carried in an ActionResponse to enum constants, and turns a
 * response into a BaseAction handler that is run for the caller. Each constant pairs its wire
 * string with the ActionDataMask keys its action data is expected to carry. dispatch is the entry
 * point: it calls createHandler, which resolves the string through findByValue and picks a handler
 * class in a when block. The handler only runs if its own canPerform check passes. Strings that
 * match nothing, and constants with no branch in the when, produce no handler and nothing happens.
 */
package `in`.solralio.dortavel.action_manager.controller

import app.base.action.manager.handlers.AccountSettingAction
import app.base.action.manager.handlers.AddAccountAction
import app.base.action.manager.handlers.AddAddressAction
import app.base.action.manager.handlers.AppUpdateAction
import app.base.action.manager.handlers.BaseAction
import app.base.action.manager.handlers.BrandAction
import app.base.action.manager.handlers.CalculatorAction
import app.base.action.manager.handlers.CallToAction
import app.base.action.manager.handlers.ChangeLanguageAction
import app.base.action.manager.handlers.ChangePaymentModeAction
import app.base.action.manager.handlers.ChatWithUsAction
import app.base.action.manager.handlers.CodAction
import app.base.action.manager.handlers.EditProfileAction
import app.base.action.manager.handlers.ExternalUrlAction
import app.base.action.manager.handlers.FbShareAction
import app.base.action.manager.handlers.HealthCheckAction
import app.base.action.manager.handlers.HomeAction
import app.base.action.manager.handlers.InternalUrlAction
import app.base.action.manager.handlers.LatestQuoteAction
import app.base.action.manager.handlers.LogOutAction
import app.base.action.manager.handlers.MailToAction
import app.base.action.manager.handlers.MoreServicesAction
import app.base.action.manager.handlers.MyEarningsAction
import app.base.action.manager.handlers.NativeShareAction
import app.base.action.manager.handlers.OffersAction
import app.base.action.manager.handlers.OrderDetailAction
import app.base.action.manager.handlers.OrderFeedbackAction
import app.base.action.manager.handlers.OrderHistoryAction
import app.base.action.manager.handlers.PayNowAction
import app.base.action.manager.handlers.PendingOrderDetailAction
import app.base.action.manager.handlers.PlayStoreAction
import app.base.action.manager.handlers.ProductAction
import app.base.action.manager.handlers.ProductLineAction
import app.base.action.manager.handlers.QuotePageAction
import app.base.action.manager.handlers.ReferEarnAction
import app.base.action.manager.handlers.ReferralAction
import app.base.action.manager.handlers.SavedAddressAction
import app.base.action.manager.handlers.SavedPaymentAction
import app.base.action.manager.handlers.SendFeedbackAction
import app.base.action.manager.handlers.ShowColorVariantAction
import app.base.action.manager.handlers.ShowOtpAction
import app.base.action.manager.handlers.SmsShareAction
import app.base.action.manager.handlers.SupportAction
import app.base.action.manager.handlers.TncScreenAction
import app.base.action.manager.handlers.TransactionStatusAction
import app.base.action.manager.handlers.TwitterShareAction
import app.base.action.manager.handlers.ViewAddressesAction
import app.base.action.manager.handlers.ViewDevicesAction
import app.base.action.manager.handlers.ViewNotificationsAction
import app.base.action.manager.handlers.ViewOrdersAction
import app.base.action.manager.handlers.ViewPaymentAccountAction
import app.base.action.manager.handlers.WhatsAppShareAction

import `in`.solralio.dortavel.common.api.ActionResponse

/**
 * The backticked `val` is the string compared against ActionResponse.actionType. params is only a
 * constructor parameter, not a property; the init block copies it into the params field, so a null
 * or empty array becomes an empty list.
 */
enum class ActionType(val `val`: String, params: Array<ActionDataMask>?) {

    /**
     * Each entry lists the data keys its action reads. For example, EXTERNAL_URL ("elink") expects
     * LINK_URL, while OFFERS passes emptyArray() and so ends with an empty params list.
     */
    EXTERNAL_URL("elink", arrayOf(ActionDataMask.LINK_URL)),
    SHOW_COLOR_VARIANT("color_variant", emptyArray()),
    INTERNAL_URL("ilink", arrayOf(ActionDataMask.LINK_URL)),
    BRAND("brand", arrayOf(ActionDataMask.PRODUCT_LINE_ID)),
    PRODUCT_LINE("product_line", arrayOf(ActionDataMask.PRODUCT_LINE_ID)),
    OFFERS("offers", emptyArray()),
    CATEGORY("category", arrayOf(ActionDataMask.PRODUCT_LINE_ID, ActionDataMask.ID_BRAND)),
    PRODUCT("product", arrayOf(ActionDataMask.ID_PRODUCT)),
    /**
     * LATEST_QUOTE declares six keys in this order: product line, product name, query, pincode,
     * quote id and quote amount. params keeps that order.
     */
    LATEST_QUOTE("lquote", arrayOf(ActionDataMask.PRODUCT_LINE_ID, ActionDataMask.PRODUCT_NAME, ActionDataMask.QUERY_ID, ActionDataMask.PINCODE, ActionDataMask.QUOTE_ID, ActionDataMask.QUOTE_AMOUNT)),
    QUOTE_PAGE("quote_page", arrayOf(ActionDataMask.QUOTE_ID)),
    CURRENT_DEVICE("cdevice", arrayOf(ActionDataMask.DEVICE_PRODUCT_ID)),
    CALCULATOR("calculator", arrayOf(ActionDataMask.PRODUCT_LINE_ID, ActionDataMask.ID_BRAND, ActionDataMask.BRAND_NAME, ActionDataMask.ID_PRODUCT, ActionDataMask.PRODUCT_NAME, ActionDataMask.PARTIAL_QUOTE_ID, ActionDataMask.SERVICE_TYPE, ActionDataMask.CALCULATOR_TAG)),
    ORDER_DETAIL("odetail", arrayOf(ActionDataMask.ORDER_ID, ActionDataMask.TRACKING_POINT)),
    ORDER_HISTORY("order_history", emptyArray()),
    ORDER_TRACK("track_order", arrayOf(ActionDataMask.ORDER_ID, ActionDataMask.TRACKING_POINT)),
    ORDER_CONFIRM("order_confirm", arrayOf(ActionDataMask.ORDER_ID, ActionDataMask.TRACKING_POINT)),
    CHAT_WITH_US("order_chat", arrayOf(ActionDataMask.ORDER_ID, ActionDataMask.TRACKING_POINT)),
    MAIL_TO("mail_to", arrayOf(ActionDataMask.MAIL_TO_ID)),
    SEND_FEEDBACK("send_feedback", emptyArray()),
    CALL_TO("call_to", arrayOf(ActionDataMask.CALL_TO)),
    PLAY_STORE("play_store", arrayOf(ActionDataMask.APP_PACKAGE_NAME)),
    APP_UPDATE("app_update", emptyArray()),
    VIEW_ORDERS("view_orders", emptyArray()),
    ADD_ACCOUNT("add_account", emptyArray()),
    VIEW_PAYMENT_ACCOUNT("view_payment_account", emptyArray()),
    ADD_ADDRESS("add_address", emptyArray()),
    VIEW_ADDRESSES("view_addresses", emptyArray()),
    ADD_DEVICE("add_device", arrayOf(ActionDataMask.IMEI)),
    VIEW_DEVICES("view_devices", emptyArray()),
    TRANSACTION_STATUS("transaction_status", arrayOf(ActionDataMask.SERVICE_NUMBER)),
    VIEW_NOTIFICATIONS("view_notifications", emptyArray()),
    ACCOUNT_SETTING("account_setting", emptyArray()),
    VIRTUAL_PRODUCT("vproduct", arrayOf(ActionDataMask.PRODUCT_LINE_ID, ActionDataMask.SELECTIONS_SUMMARY)),
    /**
     * "transation_status" is a separate string from "transaction_status" above. createHandler has
     * no branch for this constant, so a response with this type yields null.
     */
    TRANSATION_STATUS("transation_status", arrayOf(ActionDataMask.SERVICE_NUMBER)),
    LOG_OUT("log_out", emptyArray()),
    COD("cod", emptyArray()),
    PAY_NOW("pay_now", emptyArray()),
    CHANGE_PAYMENT_MODE("change_payment_mode", emptyArray()),
    SHOW_ACCOUNT_LIST("show_account_list", emptyArray()),
    ORDER_FEEDBACK("order_feedback", emptyArray()),
    FB_SHARE("facebook_dialog", arrayOf(ActionDataMask.APP_ID, ActionDataMask.FB_LINK, ActionDataMask.FB_NAME, ActionDataMask.CAPTION, ActionDataMask.FB_DESCRIPTION)),
    TWITTER_SHARE("twitter_dialog", arrayOf(ActionDataMask.APP_TEXT, ActionDataMask.URL, ActionDataMask.HASH_TAGS, ActionDataMask.VIA, ActionDataMask.RELATED, ActionDataMask.IN_REPLY_TO)),
    WHATSAPP_SHARE("whats_app", arrayOf(ActionDataMask.APP_TEXT)),
    /**
     * EMAIL_SHARE uses the same wire string as MAIL_TO. findByValue returns the first match in
     * declaration order, so "mail_to" always resolves to MAIL_TO.
     */
    EMAIL_SHARE("mail_to", arrayOf(ActionDataMask.MAIL_TO_ID, ActionDataMask.MAIL_SUB, ActionDataMask.BODY)),
    SMS_SHARE("sms_to", arrayOf(ActionDataMask.BODY)),
    NATIVE_SHARE("content_native_share", arrayOf(ActionDataMask.TITLE, ActionDataMask.TEXT, ActionDataMask.URL)),
    REFER_EARN("refer_earn", emptyArray()),
    MY_EARNINGS("my_earnings", emptyArray()),
    REFERRAL("referral", arrayOf(ActionDataMask.REFERRAL_CODE, ActionDataMask.REFERRAL_MSG)),
    EDIT_PROFILE("edit_profile", emptyArray()),
    SAVED_PAYMENT("saved_payment", emptyArray()),
    SAVED_ADDRESS("saved_address", emptyArray()),
    HEALTH_CHECK("health_check", emptyArray()),
    TNC_SCREEN("tnc_scr", emptyArray()),
    MORE_SERVICES("more_services", emptyArray()),
    SUPPORT("support", emptyArray()),
    HOME("home", emptyArray()),
    SHOW_OTP("show_otp", emptyArray()),
    CHANGE_LANGUAGE("change_language", emptyArray()),
    PENDING_ORDER_DETAIL("pending_order_detail", arrayOf(ActionDataMask.CHECKOUT_ORDER_ID)),
    /**
     * NONE is what findByValue returns for unmatched strings. createHandler has no branch for it,
     * so it yields no handler.
     */
    NONE("none", emptyArray());

    /**
     * The field starts as null and is set in init, which runs after this initializer. After
     * construction it always holds a list, possibly empty. Outside code can read it but not assign
     * it.
     */
    var params: List<ActionDataMask>? = null
        private set

    companion object {

        /**
         * Each step in the chain short-circuits on null. A null response, no handler from
         * createHandler, or canPerform() returning false all end the call without running
         * perform(). Nothing is returned, so callers cannot tell whether anything ran.
         */
        fun dispatch(actionResponse: ActionResponse?, listener: BaseAction.Listener, requestId: String? = null) {
            actionResponse
                    ?.let { createHandler(it, listener) }
                    ?.takeIf { it.canPerform() }
                    ?.also { it.perform() }
        }

        /**
         * Returns a fresh handler for each call, built from the response's actionData and the
         * given listener. It returns null for a null response, a null actionType, or a type the
         * when does not cover.
         */
        fun createHandler(actionResponse: ActionResponse?, listener: BaseAction.Listener): BaseAction? {
            if (actionResponse == null) {
                return null
            }
            // actionData is passed unchanged to whichever handler is chosen. Each handler reads
            // the keys it needs from it.
            val actionData = actionResponse.actionData
            // This check must come before findByValue, because findByValue applies !! to its
            // argument and would throw on null.
            if (actionResponse.actionType == null) return null

            // CATEGORY, CURRENT_DEVICE, ADD_DEVICE, VIRTUAL_PRODUCT, TRANSATION_STATUS,
            // SHOW_ACCOUNT_LIST and NONE have no branch and fall to else. For example, "cdevice"
            // resolves to CURRENT_DEVICE but returns null.
            return when (findByValue(actionResponse.actionType)) {
                EXTERNAL_URL -> ExternalUrlAction(actionData, listener)
                SHOW_COLOR_VARIANT -> ShowColorVariantAction(actionData, listener)
                INTERNAL_URL -> InternalUrlAction(actionData, listener)
                BRAND -> BrandAction(actionData, listener)
                PRODUCT_LINE -> ProductLineAction(actionData, listener)
                OFFERS -> OffersAction(actionData, listener)
                PRODUCT -> ProductAction(actionData, listener)
                LATEST_QUOTE -> LatestQuoteAction(actionData, listener)
                QUOTE_PAGE -> QuotePageAction(actionData, listener)
                CALCULATOR -> CalculatorAction(actionData, listener)
                // Three types share OrderDetailAction. For example, "track_order" and
                // "order_confirm" both reach the same handler as "odetail", with the same ORDER_ID
                // and TRACKING_POINT keys.
                ORDER_DETAIL, ORDER_TRACK, ORDER_CONFIRM -> OrderDetailAction(actionData, listener)
                ORDER_HISTORY -> OrderHistoryAction(actionData, listener)
                CHAT_WITH_US -> ChatWithUsAction(actionData, listener)
                MAIL_TO -> MailToAction(actionData, listener)
                SEND_FEEDBACK -> SendFeedbackAction(actionData, listener)
                CALL_TO -> CallToAction(actionData, listener)
                PLAY_STORE -> PlayStoreAction(actionData, listener)
                APP_UPDATE -> AppUpdateAction(actionData, listener)
                VIEW_ORDERS -> ViewOrdersAction(actionData, listener)
                ADD_ACCOUNT -> AddAccountAction(actionData, listener)
                VIEW_PAYMENT_ACCOUNT -> ViewPaymentAccountAction(actionData, listener)
                ADD_ADDRESS -> AddAddressAction(actionData, listener)
                VIEW_ADDRESSES -> ViewAddressesAction(actionData, listener)
                VIEW_DEVICES -> ViewDevicesAction(actionData, listener)
                TRANSACTION_STATUS -> TransactionStatusAction(actionData, listener)
                VIEW_NOTIFICATIONS -> ViewNotificationsAction(actionData, listener)
                ACCOUNT_SETTING -> AccountSettingAction(actionData, listener)
                LOG_OUT -> LogOutAction(actionData, listener)
                COD -> CodAction(actionData, listener)
                PAY_NOW -> PayNowAction(actionData, listener)
                CHANGE_PAYMENT_MODE -> ChangePaymentModeAction(actionData, listener)
                ORDER_FEEDBACK -> OrderFeedbackAction(actionData, listener)
                FB_SHARE -> FbShareAction(actionData, listener)
                TWITTER_SHARE -> TwitterShareAction(actionData, listener)
                WHATSAPP_SHARE -> WhatsAppShareAction(actionData, listener)
                // This branch and the MAIL_TO branch both build MailToAction. So an incoming
                // "mail_to" gets the same handler whichever of the two constants it resolves to.
                EMAIL_SHARE -> MailToAction(actionData, listener)
                SMS_SHARE -> SmsShareAction(actionData, listener)
                NATIVE_SHARE -> NativeShareAction(actionData, listener)
                REFER_EARN -> ReferEarnAction(actionData, listener)
                MY_EARNINGS -> MyEarningsAction(actionData, listener)
                REFERRAL -> ReferralAction(actionData, listener)
                EDIT_PROFILE -> EditProfileAction(actionData, listener)
                SAVED_PAYMENT -> SavedPaymentAction(actionData, listener)
                SAVED_ADDRESS -> SavedAddressAction(actionData, listener)
                HEALTH_CHECK -> HealthCheckAction(actionData, listener)
                TNC_SCREEN -> TncScreenAction(actionData, listener)
                MORE_SERVICES -> MoreServicesAction(actionData, listener)
                SUPPORT -> SupportAction(actionData, listener)
                HOME -> HomeAction(actionData, listener)
                SHOW_OTP -> ShowOtpAction(actionData, listener)
                CHANGE_LANGUAGE -> ChangeLanguageAction(actionData, listener)
                PENDING_ORDER_DETAIL -> PendingOrderDetailAction(actionData, listener)

                else -> null
            }
        }

        // Case-insensitive lookup by value; unknown values map to NONE.
        fun findByValue(value: String?): ActionType {
            // The search walks values() in declaration order and compares ignoring case. For
            // example, "ELink" matches EXTERNAL_URL, and duplicate strings resolve to the earlier
            // constant. The !! runs inside the lambda on the first element, so passing null throws
            // a NullPointerException instead of returning NONE.
            ActionType.values()
                    .firstOrNull { it.`val`.equals(value!!, true) }
                    ?.let { return it }
            // Reached only when no constant's string matches, including an empty string.
            return NONE
        }

    }

    /**
     * This block must stay below the params declaration. Kotlin runs initializers in source order,
     * so if it came first, the "= null" initializer would run afterwards and overwrite the list.
     */
    init {
        // listOf(*params) spreads the array into a new list. A null or empty array gives
        // emptyList(), so params is never left null.
        this.params = if (params != null && params.isNotEmpty()) listOf(*params) else emptyList()
    }

}
