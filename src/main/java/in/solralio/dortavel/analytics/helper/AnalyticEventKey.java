/*
 * Lists the event name strings handed to the trackers, each field tagged with AnalyticTracker so
 * AnalyticsController.getEventName can find it by its string through reflection. Most entries
 * carry a bare annotation, so the name sent to every tracker is the string itself. The entries
 * with trackers = @Tracker(...) all name APPS_FLYER: for that id getEventName returns the
 * Tracker's event, and for any other id the field's own string. Some strings contain spaces, which
 * the Firebase and Facebook paths in logEvent turn into underscores before sending.
 */
package in.solralio.dortavel.analytics.helper;

/**
 * getEventName scans only this interface's fields, so a name gets an override only if it is
 * declared here; a key string not found here is sent unchanged.
 */
public interface AnalyticEventKey {

    /**
     * A bare annotation has empty value() and trackers(), so getEventName finds this field but no
     * override and returns "searchPerformed" as given.
     */
    @AnalyticTracker
    String SEARCH_PERFORMED = "searchPerformed";

    @AnalyticTracker
    String SEARCH_START = "searchStart";

    @AnalyticTracker
    String SHOW_OTP = "showOtp";

    /**
     * Firebase and Facebook both receive this as "Home_Interaction", because getAnalyticKey
     * replaces each space with an underscore.
     */
    @AnalyticTracker
    String HOME_INTERACTION = "Home Interaction";

    @AnalyticTracker
    String APPLY_COUPON = "applyCoupon";

    @AnalyticTracker
    String INVALID_COUPON = "invalidCoupon";

    @AnalyticTracker
    String SCHEDULE_PICKUP = "schedulePickup";

    @AnalyticTracker
    String CONFIRM_REQUEST = "confirmRequest";

    @AnalyticTracker
    String PRODUCT_VIEW = "productView";

    @AnalyticTracker
    String ADD_ADDRESS = "addAddress";

    @AnalyticTracker
    String SELECT_CITY = "selectCity";

    @AnalyticTracker
    String HOME_BANNER_VIEW = "homeBannerView";

    @AnalyticTracker
    String LOGIN_VIEW = "loginView";

    @AnalyticTracker
    String PROMOTION_BANNER_VIEW = "promoBannerView";

    @AnalyticTracker
    String PROMOTION_BANNER_CLICK = "promoBannerClick";

    @AnalyticTracker
    String HOME_BANNER_CLICK = "homeBannerClick";

    @AnalyticTracker
    String PROMOTION_BANNER_CLOSE = "promoBannerClose";

    @AnalyticTracker
    String REFER_PAGE_VIEW = "referPageView";

    @AnalyticTracker
    String LOGIN_CLOSE = "loginClose";

    /**
     * A different string from QUOTE_OBTAINED ("Quote Obtained") further down, so each key resolves
     * to its own field.
     */
    @AnalyticTracker
    String QUOTE_OBTAINED2 = "quoteObtained";

    @AnalyticTracker
    String REQUOTE = "requote";

    @AnalyticTracker
    String CHAT_SUPPORT_START = "chatSupportStart";

    @AnalyticTracker
    String SELL_QUERY_CREATED = "sellQueryCreated";

    @AnalyticTracker
    String SELL_QUERY_CANCELLED = "sellQueryCancelled";

    /**
     * Same string as TrackingAttributeKey.REFER_PAGE_CLICK; each lookup scans a single interface,
     * so the shared string does not collide.
     */
    @AnalyticTracker
    String REFER_PAGE_CLICK = "referPageClick";

    /**
     * Sent to Firebase and Facebook as "Sign_Up_Close".
     */
    @AnalyticTracker
    String SIGN_UP_CLOSE = "Sign Up Close";

    @AnalyticTracker
    String CHANGE_PAYMENT = "changePayment";

    @AnalyticTracker
    String LOGIN = "login";

    @AnalyticTracker
    String LOGOUT = "logout";

    @AnalyticTracker
    String NEED_HELP = "needHelp";

    @AnalyticTracker
    String REMOVE_COUPON = "removeCoupon";

    @AnalyticTracker
    String SELECT_PRODUCT = "selectProduct";

    /**
     * The Java name and the string differ; lookups match "Category Click", which is sent as
     * "Category_Click".
     */
    @AnalyticTracker
    String CATEGORY_CLICKED = "Category Click";

    @AnalyticTracker
    String RESCHEDULE_ORDER = "reschedule";

    @AnalyticTracker
    String LINK_CLICK = "linkClick";

    @AnalyticTracker
    String MY_EARNINGS_PAGE_VIEW = "myEarningsPageView";

    /**
     * The Tracker override applies only to id APPS_FLYER; for FIRE_BASE or FACEBOOK no Tracker
     * matches, so getEventName returns "Quote Obtained", which is then sent as "Quote_Obtained".
     * Here the override text equals the field's own string.
     */
    @AnalyticTracker(trackers = @Tracker(trackerId = AnalyticTracker.APPS_FLYER, event = "Quote Obtained"))
    String QUOTE_OBTAINED = "Quote Obtained";

    /**
     * Same pattern: the APPS_FLYER event equals the field string, so every tracker id resolves to
     * "App Installed Dortavel" before the space rewrite.
     */
    @AnalyticTracker(trackers = @Tracker(trackerId = AnalyticTracker.APPS_FLYER, event = "App Installed Dortavel"))
    String APP_INSTALLED_DORTAVEL = "App Installed Dortavel";

    @AnalyticTracker(trackers = @Tracker(trackerId = AnalyticTracker.APPS_FLYER, event = "Other App Launch"))
    String OTHER_APP_LAUNCH = "Other App Launch";

    @AnalyticTracker(trackers = @Tracker(trackerId = AnalyticTracker.APPS_FLYER, event = "Cloud Backup"))
    String CLOUD_BACKUP = "Cloud Backup";

    @AnalyticTracker(trackers = @Tracker(trackerId = AnalyticTracker.APPS_FLYER, event = "Cloud Restore"))
    String CLOUD_RESTORE = "Cloud Restore";

    @AnalyticTracker(trackers = @Tracker(trackerId = AnalyticTracker.APPS_FLYER, event = "Calculator launch"))
    String CALCULATOR_LAUNCH = "Calculator launch";

    @AnalyticTracker(trackers = @Tracker(trackerId = AnalyticTracker.APPS_FLYER, event = "Diagnose Click"))
    String DIAGNOSE_CLICK = "Diagnose Click";

    @AnalyticTracker(trackers = @Tracker(trackerId = AnalyticTracker.APPS_FLYER, event = "Diagnose Click"))
    String DIAGNOSE_COMPLETED = "Diagnose Completed";

    @AnalyticTracker(trackers = @Tracker(trackerId = AnalyticTracker.APPS_FLYER, event = "Coupon Applied"))
    String COUPON_APPLIED = "Coupon Applied";

    @AnalyticTracker(trackers = @Tracker(trackerId = AnalyticTracker.APPS_FLYER, event = "Feature Click"))
    String FEATURE_CLICK = "Feature Click";

    @AnalyticTracker(trackers = @Tracker(trackerId = AnalyticTracker.APPS_FLYER, event = "Notification Viewed"))
    String NOTIFICATION_VIEWED = "Notification Viewed";

    @AnalyticTracker(trackers = @Tracker(trackerId = AnalyticTracker.APPS_FLYER, event = "PopUp Deal Click"))
    String POPUP_DEAL_CLICK = "PopUp Deal Click";

    /**
     * The Java name is short but lookups match the full string "Product Page Interaction".
     */
    @AnalyticTracker(trackers = @Tracker(trackerId = AnalyticTracker.APPS_FLYER, event = "Product Page Interaction"))
    String PRODUCT = "Product Page Interaction";

    /**
     * Bare annotation despite the spaced string, so no tracker gets an override, and Firebase and
     * Facebook see "Feature_Activated".
     */
    @AnalyticTracker
    String FEATURE_ACTIVATED = "Feature Activated";

    @AnalyticTracker
    String SELECT_BRAND = "selectBrand";

    @AnalyticTracker
    String SELECT_PRODUCT_LINE = "selectProductLine";

    @AnalyticTracker
    String SELECT_MODEL = "selectModel";

    @AnalyticTracker
    String SELECT_VARIANT = "selectVariant";

    @AnalyticTracker
    String SELECT_VOUCHER = "selectVoucher";

    @AnalyticTracker
    String SELECT_ADDRESS = "selectAddress";

    @AnalyticTracker
    String SELECT_PAYMENT = "selectPayment";

    @AnalyticTracker
    String REGISTER = "register";

    @AnalyticTracker
    String REGISTER_VIEW = "registerView";

    /**
     * Lookups match the string "feedback"; getEventName never reads field names.
     */
    @AnalyticTracker
    String FEEDBACk = "feedback";

    @AnalyticTracker
    String REGISTER_CLOSE = "registerClose";

    @AnalyticTracker
    String SELL_QUERY_CONFIRMED = "sellQueryConfirmed";

    @AnalyticTracker
    String SELECT_SERVICE_EVENT = "selectService";

    @AnalyticTracker
    String SELECT_BRAND_SERIES = "selectBrandSeries";

    @AnalyticTracker
    String SEARCH_NOT_PERFORMED = "searchNotPerformed";

    @AnalyticTracker
    String SEARCH_DATA_FOUND = "searchDataFound";

    @AnalyticTracker
    String DIAGNOSE_STARTED = "diagnoseStarted";

    /**
     * Distinct from DIAGNOSE_COMPLETED: this string is "diagnoseCompleted" with no spaces, that
     * one "Diagnose Completed", so each resolves to its own field.
     */
    @AnalyticTracker
    String DIAGNOSE_COMPLETE = "diagnoseCompleted";

    @AnalyticTracker
    String SELECT_PICKUP_SLOT = "selectPickupSlot";

    @AnalyticTracker
    String VIDEO_BANNER_PLAY = "videoBannerPlay";

    @AnalyticTracker
    String VIDEO_BANNER_CLOSE = "videoBannerClose";

    @AnalyticTracker
    String SELL_CURRENT_DEVICE = "sellCurrentDevice";

    @AnalyticTracker
    String VIDEO_BANNER_VIEW = "videoBannerView";

    @AnalyticTracker
    String RECALCULATE_EVENT = "recalculate";

    @AnalyticTracker
    String SELECT_OFFER = "selectOffer";

    @AnalyticTracker
    String REMOVE_OFFER = "removeOffer";

    @AnalyticTracker
    String SELECT_DEVICE_REPORT = "selectDeviceReport";

    @AnalyticTracker
    String DELETE_ADDRESS = "deleteAddress";

    @AnalyticTracker
    String EDIT_ADDRESS = "editAddress";

    @AnalyticTracker
    String DELETE_PAYMENT = "deletePayment";

    @AnalyticTracker
    String DEACTIVATE_PAYMENT = "deactivatePayment";

    @AnalyticTracker
    String ADD_PAYMENT = "addPayment";

    @AnalyticTracker
    String CITY_SEARCH_START = "citySearchStart";

    @AnalyticTracker
    String CITY_SEARCH_PERFORMED = "citySearchPerformed";

    /**
     * The string "cityListViewed" differs from the field name; event keys must use the string.
     */
    @AnalyticTracker
    String VIEW_CITIES = "cityListViewed";

    @AnalyticTracker
    String FIRST_VISIT = "firstVisit";

    @AnalyticTracker
    String ALERT = "alert";

    @AnalyticTracker
    String CALCULATOR_PAGE = "calculatorPage";

    @AnalyticTracker
    String CALCULATOR_COMPLETED = "calculatorCompleted";

    @AnalyticTracker
    String DEAL_CLICKED = "dealClicked";

    @AnalyticTracker
    String ALTERNATE_MOBILE = "alternateMobile";

    @AnalyticTracker
    String ERROR_CARD = "errorCard";

    @AnalyticTracker
    String GET_EXACT_VALUE_CLICKED = "getExactValueClicked";

    @AnalyticTracker
    String SAME_DEVICE_QUESTION_ANSWERED = "sameDeviceQuestionAnswered";

    @AnalyticTracker
    String KNOW_MORE_CLICKED = "knowMoreClicked";

    @AnalyticTracker
    String GET_PAID_CLICKED = "getPaidClicked";

    @AnalyticTracker
    String SUBMIT_ADDITIONAL_INFO = "submitAdditionalInfo";

    @AnalyticTracker
    String BOTTOM_NAVIGATION_CLICKED = "bottomNavigationClicked";

    @AnalyticTracker
    String BRAND_PAGE_VIEWED = "brandPageViewed";

    @AnalyticTracker
    String MODEL_LIST_PAGE_VIEWED = "modelListPageViewed";

    @AnalyticTracker
    String PRODUCT_VARIANTS_PAGE_VIEWED = "productVariantsPageViewed";

    @AnalyticTracker
    String DIAGNOSE_FAILED = "diagnoseFailed";

    @AnalyticTracker
    String ADD_NEW_ADDRESS_CLICK = "addNewAddressClicked";

    @AnalyticTracker
    String CHECKOUT_ADDRESS_PAGE_VIEWED = "checkoutAddressPageViewed";

    @AnalyticTracker
    String CONTINUE_UPLOAD_DOCUMENT_CLICKED = "continueUploadDocumentClicked";

    @AnalyticTracker
    String CHECKOUT_UPLOAD_DOCUMENT_PAGE_VIEW = "checkoutUploadDocumentPageView";

    @AnalyticTracker
    String ADDRESS_LOCATION_CLICKED = "addressLocationClicked";

    @AnalyticTracker
    String ADDRESS_LOCATION_ENTERED = "addressLocationEntered";

    @AnalyticTracker
    String DETECT_LOCATION_CLICKED = "detectLocationClicked";

    @AnalyticTracker
    String CONTINUE_CHECKOUT_ADDRESS_CLICKED = "continueCheckoutAddressClicked";

    @AnalyticTracker
    String CHECKOUT_PICKUP_SLOTS_VIEWED = "checkoutPickupSlotsViewed";

    @AnalyticTracker
    String CONTINUE_CHECKOUT_PICKUP_SLOT_CLICKED = "continueCheckoutPickupSlotClicked";

    @AnalyticTracker
    String UPLOAD_DOCUMENT = "uploadDocument";

    @AnalyticTracker
    String UPLOAD_DOCUMENT_CLICKED = "uploadDocumentClicked";

    @AnalyticTracker
    String CHECKOUT_PAYMENT_PAGE_VIEWED = "checkoutPaymentPageViewed";

    @AnalyticTracker
    String ADD_NEW_PAYMENT_METHOD_CLICKED = "addNewPaymentMethodClicked";

    @AnalyticTracker
    String VIEW_ADDITIONAL_INFO = "viewAdditionalInfo";

    @AnalyticTracker
    String UPDATE_ADDRESS = "updateAddress";

    @AnalyticTracker
    String CHECKOUT_COMPLETE = "checkoutComplete";

    @AnalyticTracker
    String CHECKOUT_PAYMENT_MODE_TAB_CLICKED = "checkoutPaymentModeTabClicked";

    @AnalyticTracker
    String CHECKOUT_START = "checkoutStart";

    /**
     * As with every bare-annotated entry, the name sent is the string itself; giving a tracker a
     * different name takes a Tracker entry in trackers.
     */
    @AnalyticTracker
    String PAYMENT_MODE_GET_PAID_CLICKED = "paymentModeGetPaidClicked";
}
