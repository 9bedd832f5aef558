package in.solralio.dortavel.analytics.helper;

public interface AnalyticEventKey {

    @AnalyticTracker
    String SEARCH_PERFORMED = "searchPerformed";

    @AnalyticTracker
    String SEARCH_START = "searchStart";

    @AnalyticTracker
    String SHOW_OTP = "showOtp";

    /**
     * Firebase and Facebook receive this as "Home_Interaction", because logEvent replaces spaces
     * before logging.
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
     * Distinct from QUOTE_OBTAINED ("Quote Obtained"). Lookups compare values, so the two never
     * collide.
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
     * Same value as TrackingAttributeKey.REFER_PAGE_CLICK. getEventName searches only this
     * interface, so the two do not interfere.
     */
    @AnalyticTracker
    String REFER_PAGE_CLICK = "referPageClick";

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

    @AnalyticTracker
    String CATEGORY_CLICKED = "Category Click";

    @AnalyticTracker
    String RESCHEDULE_ORDER = "reschedule";

    @AnalyticTracker
    String LINK_CLICK = "linkClick";

    @AnalyticTracker
    String MY_EARNINGS_PAGE_VIEW = "myEarningsPageView";

    /**
     * The Tracker entry renames the event for APPS_FLYER only. For any other tracker id,
     * getEventName finds no matching entry and returns the key itself.
     */
    @AnalyticTracker(trackers = @Tracker(trackerId = AnalyticTracker.APPS_FLYER, event = "Quote Obtained"))
    String QUOTE_OBTAINED = "Quote Obtained";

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

    @AnalyticTracker(trackers = @Tracker(trackerId = AnalyticTracker.APPS_FLYER, event = "Product Page Interaction"))
    String PRODUCT = "Product Page Interaction";

    /**
     * No per-tracker override, so Firebase and Facebook receive "Feature_Activated".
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

    @AnalyticTracker
    String FEEDBACk = "feedback";

    @AnalyticTracker
    String REGISTER_CLOSE = "registerClose";
}
