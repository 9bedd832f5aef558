/*
 * Defines the string keys for analytics events as camelCase values on the companion object of an
 * interface that has no members of its own, and marks every key with @AnalyticTracker. Kotlin
 * callers read a key as AnalyticEventKey.LOGIN, with no instance needed. The properties are plain
 * val rather than const val, so Java code reaches them through AnalyticEventKey.Companion getters.
 * They also cannot be used where a compile-time constant is required, such as annotation arguments
 * or Java switch labels. The keys are immutable and never change, so there is no order of calls to
 * follow.
 */
package `in`.solralio.dortavel.analytics.helper

interface AnalyticEventKey{
    /**
     * The companion is a singleton. All of these vals are initialised together the first time any
     * key is read, and their order in the source has no effect on their values.
     */
    companion object {
        /**
         * Each key's type is inferred as a non-null String. Code that records or compares events
         * sees only the string value, not the constant name.
         */
        @AnalyticTracker val HOME_INTERACTION = "homeInteraction"
        @AnalyticTracker val CATEGORY_CLICKED = "categoryClick"
        @AnalyticTracker val FEATURE_ACTIVATED = "featureActivated"
        @AnalyticTracker val REFER_PAGE_CLICK = "referPageClick"
        @AnalyticTracker val CALCULATOR_SELECTIONS = "calculatorSelections"
        @AnalyticTracker val QUOTE_OBTAINED = "quoteObtained"
        @AnalyticTracker val SELL_QUERY_CREATED = "sellQueryCreated"
        @AnalyticTracker val SELL_QUERY_CANCELLED = "sellQueryCancelled"
        @AnalyticTracker val SELL_QUERY_CONFIRMED = "sellQueryConfirmed"
        @AnalyticTracker val SELECT_CITY = "selectCity"
        @AnalyticTracker val SELECT_PRODUCT_LINE = "selectProductLine"
        /**
         * The constant name and the value differ here: SELECT_SERVICE_EVENT holds "selectService".
         * Renaming the constant leaves the key unchanged, but editing the string changes the key
         * itself.
         */
        @AnalyticTracker val SELECT_SERVICE_EVENT = "selectService"
        @AnalyticTracker val SELECT_PRODUCT = "selectProduct"
        @AnalyticTracker val PRODUCT_VIEW = "productView"
        @AnalyticTracker val SELECT_BRAND = "selectBrand"
        @AnalyticTracker val SELECT_BRAND_SERIES = "selectBrandSeries"
        @AnalyticTracker val SELECT_MODEL = "selectModel"
        @AnalyticTracker val SELECT_VARIANT = "selectVariant"
        @AnalyticTracker val APPLY_COUPON = "applyCoupon"
        @AnalyticTracker val INVALID_COUPON = "invalidCoupon"
        @AnalyticTracker val REMOVE_COUPON = "removeCoupon"
        /**
         * The three PROMOTION_BANNER keys use the shorter "promoBanner" prefix in their values, so
         * a search for "promotionBanner" will not find them.
         */
        @AnalyticTracker val PROMOTION_BANNER_VIEW = "promoBannerView"
        @AnalyticTracker val PROMOTION_BANNER_CLICK = "promoBannerClick"
        @AnalyticTracker val PROMOTION_BANNER_CLOSE = "promoBannerClose"
        @AnalyticTracker val SELECT_VOUCHER = "selectVoucher"
        @AnalyticTracker val LOGIN_VIEW = "loginView"
        @AnalyticTracker val SCHEDULE_PICKUP = "schedulePickup"
        @AnalyticTracker val ADD_ADDRESS = "addAddress"
        @AnalyticTracker val SELECT_ADDRESS ="selectAddress"
        @AnalyticTracker val REQUOTE ="requote"
        @AnalyticTracker val SELECT_PAYMENT ="selectPayment"
        /**
         * FEEDBACk is used under this exact spelling, and its value is "feedback".
         */
        @AnalyticTracker val FEEDBACk ="feedback"
        @AnalyticTracker val CHANGE_PAYMENT = "changePayment"
        /**
         * RESCHEDULE_ORDER and RECALCULATE_EVENT further down both hold shorter values than their
         * names suggest: "reschedule" and "recalculate".
         */
        @AnalyticTracker val RESCHEDULE_ORDER = "reschedule"
        @AnalyticTracker val REGISTER_VIEW = "registerView"
        @AnalyticTracker val REGISTER_CLOSE = "registerClose"
        @AnalyticTracker val REFER_PAGE_VIEW = "referPageView";
        @AnalyticTracker val MY_EARNINGS_PAGE_VIEW = "myEarningsPageView";
        @AnalyticTracker val SEARCH_START = "searchStart"
        @AnalyticTracker val SEARCH_PERFORMED = "searchPerformed"
        @AnalyticTracker val SEARCH_NOT_PERFORMED = "searchNotPerformed"
        @AnalyticTracker val SEARCH_DATA_FOUND = "searchDataFound"
        @AnalyticTracker val HOME_BANNER_VIEW = "homeBannerView"
        /**
         * "homeBannerClick" and HOME_BANNER_CLICKED's "homeBannerClicked" are distinct strings. An
         * event recorded under one never matches the other.
         */
        @AnalyticTracker val HOME_BANNER_CLICK = "homeBannerClick"
        @AnalyticTracker val LINK_CLICK = "linkClick"
        @AnalyticTracker val NEED_HELP = "needHelp"
        @AnalyticTracker val CHAT_SUPPORT_START = "chatSupportStart"
        @AnalyticTracker val CONFIRM_REQUEST = "confirmRequest"
        @AnalyticTracker val LOGIN = "login"
        @AnalyticTracker val LOGIN_CLOSE = "loginClose"
        @AnalyticTracker val LOGOUT = "logout"
        @AnalyticTracker val REGISTER = "register"
        @AnalyticTracker val SHOW_OTP = "showOtp"
        @AnalyticTracker val DIAGNOSE_STARTED = "diagnoseStarted"
        /**
         * DIAGNOSE_COMPLETE and DIAGNOSE_COMPLETED hold the same value, "diagnoseCompleted". An
         * event logged through either constant is indistinguishable from one logged through the
         * other.
         */
        @AnalyticTracker val DIAGNOSE_COMPLETE = "diagnoseCompleted"
        @AnalyticTracker val SELECT_PICKUP_SLOT = "selectPickupSlot"
        @AnalyticTracker val VIDEO_BANNER_PLAY = "videoBannerPlay"
        @AnalyticTracker val VIDEO_BANNER_CLOSE = "videoBannerClose"
        @AnalyticTracker val SELL_CURRENT_DEVICE = "sellCurrentDevice"
        @AnalyticTracker val VIDEO_BANNER_VIEW = "videoBannerView"
        @AnalyticTracker val RECALCULATE_EVENT = "recalculate"
        @AnalyticTracker val SELECT_OFFER = "selectOffer"
        @AnalyticTracker val REMOVE_OFFER = "removeOffer"
        @AnalyticTracker val SELECT_DEVICE_REPORT= "selectDeviceReport"
        @AnalyticTracker val DELETE_ADDRESS = "deleteAddress"
        @AnalyticTracker val EDIT_ADDRESS = "editAddress"
        @AnalyticTracker val DELETE_PAYMENT = "deletePayment"
        @AnalyticTracker val DEACTIVATE_PAYMENT = "deactivatePayment"
        @AnalyticTracker val ADD_PAYMENT = "addPayment"
        /**
         * CITY_SEARCH_START and CITY_SEARCH_PERFORMED are separate keys from SEARCH_START and
         * SEARCH_PERFORMED. City searches and general searches are therefore not merged under one
         * key.
         */
        @AnalyticTracker val CITY_SEARCH_START = "citySearchStart"
        @AnalyticTracker val CITY_SEARCH_PERFORMED = "citySearchPerformed"
        @AnalyticTracker val QUOTE_CONFIRMED = "quoteConfirmed"
        /**
         * VIEW_CITIES holds "cityListViewed". Its value follows the past-tense pattern used by the
         * later keys, not the shape of its name.
         */
        @AnalyticTracker val VIEW_CITIES = "cityListViewed"
        @AnalyticTracker val FIRST_VISIT = "firstVisit"
        @AnalyticTracker val ALERT = "alert"
        @AnalyticTracker val CALCULATOR_PAGE = "calculatorPage"
        @AnalyticTracker val CALCULATOR_COMPLETED = "calculatorCompleted"
        @AnalyticTracker val PRODUCT = "product"
        @AnalyticTracker val CALCULATOR_LAUNCH = "calculatorLaunched"
        @AnalyticTracker val OTHER_APP_LAUNCH = "otherAppLaunch"
        @AnalyticTracker val DIAGNOSE_CLICK = "diagnoseClick"
        /**
         * This value duplicates DIAGNOSE_COMPLETE's, while DIAGNOSE_CLICK and DIAGNOSE_FAILED each
         * keep a value of their own.
         */
        @AnalyticTracker val DIAGNOSE_COMPLETED = "diagnoseCompleted"
        @AnalyticTracker val APP_INSTALLED = "appInstalled"
        @AnalyticTracker val NOTIFICATION_VIEWED = "notificationViewed"
        @AnalyticTracker val DEAL_CLICKED = "dealClicked"
        @AnalyticTracker val ALTERNATE_MOBILE = "alternateMobile"
        @AnalyticTracker val ERROR_CARD = "errorCard"
        @AnalyticTracker val GET_EXACT_VALUE_CLICKED = "getExactValueClicked"

        @AnalyticTracker val SAME_DEVICE_QUESTION_ANSWERED = "sameDeviceQuestionAnswered"
        @AnalyticTracker val KNOW_MORE_CLICKED = "knowMoreClicked"
        /**
         * "getPaidClicked" is separate from PAYMENT_MODE_GET_PAID_CLICKED's
         * "paymentModeGetPaidClicked". The two do not collide.
         */
        @AnalyticTracker val GET_PAID_CLICKED = "getPaidClicked"
        @AnalyticTracker val SUBMIT_ADDITIONAL_INFO = "submitAdditionalInfo"

        @AnalyticTracker val HOME_BANNER_CLICKED = "homeBannerClicked"
        @AnalyticTracker val MORE_BUTTON_CLICK = "moreButtonClick"
        @AnalyticTracker val HOME_CARD_VIEWED = "homeCardViewed"
        @AnalyticTracker val HOME_CARD_CLICKED = "homeCardClicked"
        @AnalyticTracker val HOME_PAGE_VIEWED = "homePageViewed"
        @AnalyticTracker val BOTTOM_NAVIGATION_CLICKED = "bottomNavigationClicked"
        @AnalyticTracker val SERVICE_PAGE_VIEWED = "servicePageViewed"
        @AnalyticTracker val BRAND_PAGE_VIEWED = "brandPageViewed"
        @AnalyticTracker val MODEL_LIST_PAGE_VIEWED = "modelListPageViewed"
        @AnalyticTracker val PRODUCT_VARIANTS_PAGE_VIEWED = "productVariantsPageViewed"
        @AnalyticTracker val DIAGNOSE_FAILED = "diagnoseFailed"
        /**
         * ADD_NEW_ADDRESS_CLICK holds "addNewAddressClicked", while ADD_ADDRESS holds the
         * unrelated key "addAddress".
         */
        @AnalyticTracker val ADD_NEW_ADDRESS_CLICK = "addNewAddressClicked"

        @AnalyticTracker val CHECKOUT_ADDRESS_PAGE_VIEWED = "checkoutAddressPageViewed"
        @AnalyticTracker val CONTINUE_UPLOAD_DOCUMENT_CLICKED = "continueUploadDocumentClicked"

        /**
         * This key ends in "PageView", while the other checkout page keys end in "PageViewed".
         * Matching on a common suffix would miss it.
         */
        @AnalyticTracker val CHECKOUT_UPLOAD_DOCUMENT_PAGE_VIEW = "checkoutUploadDocumentPageView"

        @AnalyticTracker val ADDRESS_LOCATION_CLICKED = "addressLocationClicked"
        @AnalyticTracker val ADDRESS_LOCATION_ENTERED = "addressLocationEntered"
        @AnalyticTracker val DETECT_LOCATION_CLICKED = "detectLocationClicked"
        @AnalyticTracker val CONTINUE_CHECKOUT_ADDRESS_CLICKED = "continueCheckoutAddressClicked"
        @AnalyticTracker val CHECKOUT_PICKUP_SLOTS_VIEWED = "checkoutPickupSlotsViewed"
        @AnalyticTracker val CONTINUE_CHECKOUT_PICKUP_SLOT_CLICKED = "continueCheckoutPickupSlotClicked"
        /**
         * UPLOAD_DOCUMENT and UPLOAD_DOCUMENT_CLICKED hold different values. Choosing between them
         * changes which key an event carries.
         */
        @AnalyticTracker val UPLOAD_DOCUMENT = "uploadDocument"
        @AnalyticTracker val UPLOAD_DOCUMENT_CLICKED = "uploadDocumentClicked"
        @AnalyticTracker val CHECKOUT_PAYMENT_PAGE_VIEWED = "checkoutPaymentPageViewed"
        @AnalyticTracker val ADD_NEW_PAYMENT_METHOD_CLICKED = "addNewPaymentMethodClicked"
        @AnalyticTracker val VIEW_ADDITIONAL_INFO = "viewAdditionalInfo"
        @AnalyticTracker val UPDATE_ADDRESS = "updateAddress"
        /**
         * CHECKOUT_COMPLETE appears before CHECKOUT_START in the source. Declaration order does
         * not affect either value.
         */
        @AnalyticTracker val CHECKOUT_COMPLETE = "checkoutComplete"
        @AnalyticTracker val CHECKOUT_PAYMENT_MODE_TAB_CLICKED = "checkoutPaymentModeTabClicked"
        @AnalyticTracker val CHECKOUT_START = "checkoutStart"
        /**
         * Adding a key means adding another annotated val to this companion. Its value must differ
         * from every existing string, or its events will merge with that key's, as happens with
         * "diagnoseCompleted".
         */
        @AnalyticTracker val PAYMENT_MODE_GET_PAID_CLICKED = "paymentModeGetPaidClicked"
    }
}
