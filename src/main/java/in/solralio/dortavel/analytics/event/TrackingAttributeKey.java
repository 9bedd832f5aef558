/*
 * Maps each attribute key string to the trackers it is meant for: every constant is a key string,
 * and its AnalyticTracker value lists tracker ids such as FIRE_BASE, FACEBOOK or WEB_ENGAGE. The
 * annotation is kept at runtime, so AnalyticsController.getValues can scan these public fields by
 * reflection, find the one whose string equals a given key, and return its tracker ids. Several
 * values come in two spellings, one snake_case and one camelCase, and each pair is split across
 * tracker sets that do not overlap, so each tracker gets one spelling.
 */
package in.solralio.dortavel.analytics.event;

import in.solralio.dortavel.analytics.helper.AnalyticTracker;

/**
 * Interface fields are implicitly public static final, which is why Class.getFields returns them
 * and why field.get can read them without an instance.
 */
public interface TrackingAttributeKey {

    // Version Code
    @AnalyticTracker({
        // Lookups return the ids in the order written, so a search for "app_version" gives
        // {FACEBOOK, FIRE_BASE} and no WEB_ENGAGE id.
        AnalyticTracker.FACEBOOK,
        AnalyticTracker.FIRE_BASE
    })
    String APP_VERSION = "app_version";

    /**
     * The Java name and the string differ; lookups go by the string "application_name", not by the
     * field name.
     */
    @AnalyticTracker({
        AnalyticTracker.FACEBOOK,
        AnalyticTracker.FIRE_BASE,
        AnalyticTracker.WEB_ENGAGE
    })
    String APP_NAME = "application_name";

    // Device Id
    @AnalyticTracker({
        // Listed for FACEBOOK, FIRE_BASE and WEB_ENGAGE; no value array in this interface includes
        // APPS_FLYER.
        AnalyticTracker.FACEBOOK,
        AnalyticTracker.FIRE_BASE,
        AnalyticTracker.WEB_ENGAGE
    })
    String DEVICE_ID = "device_id";

    // OS Version
    @AnalyticTracker({
        AnalyticTracker.FIRE_BASE,
        AnalyticTracker.FACEBOOK
    })
    String OS_VERSION = "os_version";

    // Brand
    @AnalyticTracker({
        // Facebook and WebEngage get "brand" here while Firebase gets the camelCase "brandName"
        // below, so the two keys never share a tracker.
        AnalyticTracker.FACEBOOK,
        AnalyticTracker.WEB_ENGAGE
    })
    String BRAND = "brand";

    // Brand Name
    @AnalyticTracker(AnalyticTracker.FIRE_BASE)
    String BRAND_NAME = "brandName";

    // Model
    @AnalyticTracker({
        // Same split as BRAND: "model" for Facebook and WebEngage, "modelName" for Firebase.
        AnalyticTracker.FACEBOOK,
        AnalyticTracker.WEB_ENGAGE
    })
    String MODEL = "model";

    // Model Name
    @AnalyticTracker(AnalyticTracker.FIRE_BASE)
    String MODEL_NAME = "modelName";

    // Amount
    @AnalyticTracker({
        AnalyticTracker.FACEBOOK,
        AnalyticTracker.WEB_ENGAGE
    })
    String AMOUNT = "amount";

    // Campaign Amount
    @AnalyticTracker({
        AnalyticTracker.FACEBOOK,
        AnalyticTracker.WEB_ENGAGE
    })
    String CAMPAIGN_AMOUNT = "campaign_amount";

    // Coupon Amount
    @AnalyticTracker(AnalyticTracker.FACEBOOK)
    String COUPON_AMOUNT = "coupon_amount";

    // Coupon Amount
    @AnalyticTracker({
        // Pairs with COUPON_AMOUNT: Facebook is listed for "coupon_amount", Firebase and WebEngage
        // for "couponAmount".
        AnalyticTracker.FIRE_BASE,
        AnalyticTracker.WEB_ENGAGE
    })
    String COUPON_AMOUNT_2 = "couponAmount";

    // Coupon Name
    @AnalyticTracker({
        AnalyticTracker.FIRE_BASE,
        AnalyticTracker.WEB_ENGAGE
    })
    String COUPON_NAME = "couponName";

    /**
     * The constant name mentions UTM but the string is plain "referrer", and value lookups match
     * only that string; unlike the utm_ keys further down, it also lists WebEngage.
     */
    @AnalyticTracker({
        AnalyticTracker.FACEBOOK,
        AnalyticTracker.FIRE_BASE,
        AnalyticTracker.WEB_ENGAGE
    })
    String UTM_REFERRER = "referrer";

    // Amount
    @AnalyticTracker(AnalyticTracker.FACEBOOK)
    String QUOTE_AMOUNT = "quote_amount";

    // Amount
    @AnalyticTracker({
        // Pairs with QUOTE_AMOUNT: "quote_amount" is listed for Facebook, "quoteAmount" for
        // Firebase and WebEngage.
        AnalyticTracker.FIRE_BASE,
        AnalyticTracker.WEB_ENGAGE
    })
    String QUOTE_AMOUNT2 = "quoteAmount";

    // Base Price
    @AnalyticTracker({
        AnalyticTracker.FACEBOOK,
        AnalyticTracker.WEB_ENGAGE
    })
    String BASE_PRICE = "base_price";

    //AppsFlyer Id
    @AnalyticTracker(AnalyticTracker.FIRE_BASE)
    String APPFLYER_ID = "appflyer_id";

    //Advertiser Id
    @AnalyticTracker(AnalyticTracker.FIRE_BASE)
    String ADVERT_ID = "advertiserId";

    // Category Name
    @AnalyticTracker({
        AnalyticTracker.FIRE_BASE,
        AnalyticTracker.FACEBOOK,
        AnalyticTracker.WEB_ENGAGE
    })
    String CATEGORY_NAME = "category_name";

    // Category ID
    @AnalyticTracker({
            AnalyticTracker.FIRE_BASE,
            AnalyticTracker.FACEBOOK,
            AnalyticTracker.WEB_ENGAGE
    })
    String CATEGORY_ID = "category_id";

    // Chart Available
    @AnalyticTracker({
            // If a flag such as this or IS_RE_QUOTE is passed as a Boolean, the event Bundle keeps
            // it with putBoolean, while a user profile push skips Boolean values entirely.
            AnalyticTracker.FIRE_BASE,
            AnalyticTracker.FACEBOOK,
            AnalyticTracker.WEB_ENGAGE
    })
    String CHART_AVAILABLE = "chart_available";

    // Is Requote
    @AnalyticTracker({
            AnalyticTracker.FIRE_BASE,
            AnalyticTracker.FACEBOOK,
            AnalyticTracker.WEB_ENGAGE
    })
    String IS_RE_QUOTE = "is_requote";

    // Is Diagnosed
    @AnalyticTracker({
            AnalyticTracker.FIRE_BASE,
            AnalyticTracker.FACEBOOK,
            AnalyticTracker.WEB_ENGAGE
    })
    String IS_DIAGNOSED = "is_diagnosed";

    // Home Card Position
    @AnalyticTracker({
            // If given as an Integer, the event Bundle stores this with putInt, and a user profile
            // push stores it as its decimal string, e.g. 3 becomes "3".
            AnalyticTracker.FIRE_BASE,
            AnalyticTracker.FACEBOOK,
            AnalyticTracker.WEB_ENGAGE
    })
    String HOME_CARD_POSITION = "home_card_position";

    // Total Home Cards
    @AnalyticTracker({
        AnalyticTracker.FIRE_BASE,
        AnalyticTracker.FACEBOOK,
        AnalyticTracker.WEB_ENGAGE
    })
    String TOTAL_HOME_CARDS = "total_home_cards";

    // Marketing Event name
    @AnalyticTracker({
        AnalyticTracker.FIRE_BASE,
        AnalyticTracker.FACEBOOK,
        AnalyticTracker.WEB_ENGAGE
    })
    String MARKETING_EVENT_NAME = "marketing_event_name";

    // Sell Query Type
    @AnalyticTracker({
            AnalyticTracker.FIRE_BASE,
            AnalyticTracker.FACEBOOK,
            AnalyticTracker.WEB_ENGAGE
    })
    String SELL_QUERY_TYPE = "sell_query_type";

    // Sub Brand
    @AnalyticTracker({
            AnalyticTracker.FIRE_BASE,
            AnalyticTracker.FACEBOOK,
            AnalyticTracker.WEB_ENGAGE
    })
    String SUB_BRAND = "sub_brand";

    // Login Type
    @AnalyticTracker({
        // Facebook and WebEngage only; Firebase gets the separate "loginProvider" key further
        // down.
        AnalyticTracker.FACEBOOK,
        AnalyticTracker.WEB_ENGAGE
    })
    String LOGIN_TYPE = "login_type";

    // Interaction Type
    @AnalyticTracker(AnalyticTracker.FACEBOOK)
    String INTERACTION_TYPE = "interaction_type";

    // Notification Type
    @AnalyticTracker({
            AnalyticTracker.FACEBOOK,
            AnalyticTracker.FIRE_BASE,
            AnalyticTracker.WEB_ENGAGE
    })
    String NOTIFICATION_TYPE = "notification_type";

    // Origin
    @AnalyticTracker({
        AnalyticTracker.FACEBOOK,
        AnalyticTracker.FIRE_BASE,
        AnalyticTracker.WEB_ENGAGE
    })
    String ORIGIN = "origin";

    // Search Origin
    @AnalyticTracker({
            AnalyticTracker.FIRE_BASE,
            AnalyticTracker.FACEBOOK,
            AnalyticTracker.WEB_ENGAGE
    })
    String SEARCH_ORIGIN = "search_origin";

    // Search Query
    @AnalyticTracker(AnalyticTracker.FIRE_BASE)
    String SEARCH_QUERY = "searchQuery";

    // Search Selection
    @AnalyticTracker(AnalyticTracker.FIRE_BASE)
    String SEARCH_SELECTION = "searchSelection";

    // Share Medium
    @AnalyticTracker({
        AnalyticTracker.FACEBOOK,
        AnalyticTracker.FIRE_BASE,
        AnalyticTracker.WEB_ENGAGE
    })
    String SHARE_MEDIUM = "share_medium";

    // KEYWORD_SEARCHED
    @AnalyticTracker({
            AnalyticTracker.FACEBOOK,
            AnalyticTracker.FIRE_BASE,
            AnalyticTracker.WEB_ENGAGE
    })
    String KEYWORD_SEARCHED = "keyword_searched";

    // Search Result
    @AnalyticTracker({
            AnalyticTracker.FACEBOOK,
            AnalyticTracker.FIRE_BASE,
            AnalyticTracker.WEB_ENGAGE
    })
    String SEARCH_RESULT = "search_result";

    // FEATURE
    @AnalyticTracker({
        AnalyticTracker.FACEBOOK,
        AnalyticTracker.FIRE_BASE,
        AnalyticTracker.WEB_ENGAGE
    })
    String FEATURE = "feature";

    // User id
    @AnalyticTracker(AnalyticTracker.FACEBOOK)
    String UNIQUE_USER_ID = "user_id";

    // Local Session
    @AnalyticTracker({
            // Facebook and Firebase only; WebEngage is not in this set.
            AnalyticTracker.FACEBOOK,
            AnalyticTracker.FIRE_BASE
    })
    String LOCAL_SESSION = "local_session";

    // FACEBOOK
    @AnalyticTracker(AnalyticTracker.FIRE_BASE)
    String FACEBOOK_ID = "fb_id";

    // First Name
    @AnalyticTracker(AnalyticTracker.FIRE_BASE)
    String FIRST_NAME = "firstName";

    // PRODUCT_NAME
    @AnalyticTracker(AnalyticTracker.FIRE_BASE)
    String PRODUCT_NAME = "productName";

    // PRODUCT_LINE_NAME
    @AnalyticTracker(AnalyticTracker.FIRE_BASE)
    String PRODUCT_LINE_NAME = "productLine";

    // CATEGORY
    @AnalyticTracker({
        // Not the same key as CATEGORY_NAME or CATEGORY_ID; each string is looked up on its own
        // and returns its own tracker set.
        AnalyticTracker.FIRE_BASE,
        AnalyticTracker.FACEBOOK,
        AnalyticTracker.WEB_ENGAGE
    })
    String CATEGORY = "category";

    // REFER_PAGE_CLICK
    @AnalyticTracker(AnalyticTracker.FIRE_BASE)
    String REFER_PAGE_CLICK = "referPageClick";

    // RATING
    @AnalyticTracker(AnalyticTracker.FIRE_BASE)
    String RATING = "rating";

    // VARIANT_NAME
    @AnalyticTracker(AnalyticTracker.FIRE_BASE)
    String VARIANT_NAME = "variantNumber";

    // PART_VARIATION
    @AnalyticTracker(AnalyticTracker.FIRE_BASE)
    String PART_VARIATION = "partVariation";

    // PART_VARIATION_ARRAY
    @AnalyticTracker(AnalyticTracker.FIRE_BASE)
    String PART_VARIATION_ARRAY = "partVariationArray";

    // ADDRESS_TYPE
    @AnalyticTracker(AnalyticTracker.FIRE_BASE)
    String ADDRESS_TYPE = "addressType";

    // CITY_NAME
    @AnalyticTracker(AnalyticTracker.FIRE_BASE)
    String CITY_NAME = "cityName";

    // REFERRAL_CODE
    @AnalyticTracker(AnalyticTracker.FIRE_BASE)
    String REFERRAL_CODE = "referralCode";

    // LOGIN_PROVIDER
    @AnalyticTracker(AnalyticTracker.FIRE_BASE)
    String LOGIN_PROVIDER = "loginProvider";

    // VOUCHER_NAME
    @AnalyticTracker(AnalyticTracker.FIRE_BASE)
    String VOUCHER_NAME = "voucherName";

    // BANNER_NAME
    @AnalyticTracker(AnalyticTracker.FIRE_BASE)
    String BANNER_NAME = "bannerName";

    /**
     * Like the other camelCase keys in this run, listed for Firebase only; the Firebase path
     * rewrites spaces in keys to underscores, and this key has none.
     */
    @AnalyticTracker(AnalyticTracker.FIRE_BASE)
    String RESCHEDULE_REASON = "rescheduleReason";

    @AnalyticTracker(AnalyticTracker.FIRE_BASE)
    String HELP_TITLE = "helpTitle";

    /**
     * The constant name and string differ: lookups match "clickLabel", not "link_label".
     */
    @AnalyticTracker(AnalyticTracker.FIRE_BASE)
    String LINK_LABEL = "clickLabel";

    // Feedback Labels
    @AnalyticTracker(AnalyticTracker.FIRE_BASE)
    String FEEDBACK_LABELS = "feedbackLabels";

    @AnalyticTracker(AnalyticTracker.FIRE_BASE)
    String PAYMENT_MODE = "paymentMode";

    @AnalyticTracker(AnalyticTracker.FIRE_BASE)
    String PAYMENT_AMOUNT = "paymentAmount";

    @AnalyticTracker(AnalyticTracker.FIRE_BASE)
    String CANCEL_REASON = "cancelReason";

    /**
     * Firebase-only identifier key; its value passes through to the Bundle as whatever type the
     * caller supplies, e.g. a Long goes in with putLong.
     */
    @AnalyticTracker(AnalyticTracker.FIRE_BASE)
    String QUERY_ID = "queryId";

    @AnalyticTracker(AnalyticTracker.FIRE_BASE)
    String QUESTION_ID = "questionId";

    @AnalyticTracker(AnalyticTracker.FIRE_BASE)
    String TAG = "tag";

    @AnalyticTracker(AnalyticTracker.FIRE_BASE)
    String QUOTE_ID = "quoteId";

    /**
     * Firebase only, alongside QUOTE_ID and QUOTE_AMOUNT2 which also reach Firebase under their
     * own strings.
     */
    @AnalyticTracker(AnalyticTracker.FIRE_BASE)
    String UPDATED_QUOTE_AMOUNT = "updatedQuoteAmount";

    // For Product ID
    @AnalyticTracker(AnalyticTracker.FIRE_BASE)
    String PRODUCTID = "productId";

    // For Product Sold Amount
    @AnalyticTracker(AnalyticTracker.FIRE_BASE)
    String PRODUCT_SOLD_AMOUNT = "Product Sold Amount";

    // Coupon Code
    @AnalyticTracker({
        // The string is the short "code", not "coupon_code"; a lookup for "coupon_code" matches no
        // field and returns an empty array.
        AnalyticTracker.FACEBOOK,
        AnalyticTracker.WEB_ENGAGE
    })
    String COUPON_CODE = "code";

    // Product ID
    @AnalyticTracker({
        // Same string "productId" as PRODUCTID above but a different tracker set; getValues stops
        // at the first field whose string matches, and Class.getFields gives no guaranteed order,
        // so a lookup of "productId" may return either set.
        AnalyticTracker.FACEBOOK,AnalyticTracker.WEB_ENGAGE
    })
    String PRODUCT_ID = "productId";

    // Logged In Hrs
    @AnalyticTracker({
        AnalyticTracker.FIRE_BASE,
        AnalyticTracker.FACEBOOK
    })
    String LOGGED_IN_HRS = "logged_in_hrs";

    // Event dateTime
    @AnalyticTracker(AnalyticTracker.WEB_ENGAGE)
    String EVENT_DATE_TIME = "event_date_time";

    // Mobile Number
    @AnalyticTracker({
        AnalyticTracker.FACEBOOK,
        AnalyticTracker.WEB_ENGAGE
    })
    String MOBILE_NUMBER = "mobile_number";

    // Hit Timestamp
    @AnalyticTracker({
        // WebEngage only; the trailing comma inside the braces is allowed in a Java array
        // initializer and adds no element.
        AnalyticTracker.WEB_ENGAGE,
    })
    String HIT_TIME_STAMP = "hitTimestamp";

    // Email
    @AnalyticTracker({
        AnalyticTracker.FIRE_BASE,
        AnalyticTracker.FACEBOOK,
        AnalyticTracker.WEB_ENGAGE
    })
    String EMAIL = "email";

    // User Name
    @AnalyticTracker({
        AnalyticTracker.FACEBOOK,
        AnalyticTracker.WEB_ENGAGE
    })
    String USER_NAME = "user_name";

    // Transaction Medium
    @AnalyticTracker({
        // WebEngage only, so a lookup of "transaction_medium" returns a single id.
        AnalyticTracker.WEB_ENGAGE
    })
    String TRANSACTION_MEDIUM = "transaction_medium";

    // Lat
    @AnalyticTracker({
        // Latitude and longitude go to Firebase and Facebook as two separate keys, "lat" and
        // "long"; a Double value is stored with putDouble in the event Bundle.
        AnalyticTracker.FIRE_BASE,
        AnalyticTracker.FACEBOOK
    })
    String LATITUDE = "lat";

    // Long
    @AnalyticTracker({
        AnalyticTracker.FIRE_BASE,
        AnalyticTracker.FACEBOOK
    })
    String LONGITUDE = "long";

    // Pickup Scheduled
    @AnalyticTracker({
        AnalyticTracker.FACEBOOK,
        AnalyticTracker.WEB_ENGAGE
    })
    String PICKUP_SCHEDULED = "pickup_scheduled";

    // Installed Device Brand
    @AnalyticTracker({
            AnalyticTracker.FIRE_BASE,
            AnalyticTracker.FACEBOOK,
            AnalyticTracker.WEB_ENGAGE
    })
    String INSTALLED_DEVICE_BRAND = "installed_device_brand";

    // Installed Device Model
    @AnalyticTracker({
            AnalyticTracker.FIRE_BASE,
            AnalyticTracker.FACEBOOK,
            AnalyticTracker.WEB_ENGAGE
    })
    String INSTALLED_DEVICE_MODEL = "installed_device_model";

    /**
     * Separate from CITY_NAME ("cityName", Firebase only): Firebase is listed for both strings,
     * Facebook only for "city".
     */
    @AnalyticTracker({
        AnalyticTracker.FACEBOOK,
        AnalyticTracker.FIRE_BASE
    })
    String CITY = "city";

    @AnalyticTracker({
        AnalyticTracker.FACEBOOK,
        AnalyticTracker.FIRE_BASE
    })
    String PINCODE = "pincode";

    // Service Number
    @AnalyticTracker({
        // Pairs with SERVICE_NUMBER2: "service_number" is listed for Facebook and WebEngage,
        // "serviceNumber" for Firebase.
        AnalyticTracker.FACEBOOK,
        AnalyticTracker.WEB_ENGAGE
    })
    String SERVICE_NUMBER = "service_number";

    // Service Number
    @AnalyticTracker(AnalyticTracker.FIRE_BASE)
    String SERVICE_NUMBER2 = "serviceNumber";

    // UTM Fields
    @AnalyticTracker({
        // Each utm_ key in this group lists Facebook and Firebase but not WebEngage.
        AnalyticTracker.FACEBOOK,
        AnalyticTracker.FIRE_BASE
    })
    String UTM_CAMPAIGN = "utm_campaign";

    @AnalyticTracker({
        AnalyticTracker.FACEBOOK,
        AnalyticTracker.FIRE_BASE
    })
    String UTM_CONTENT = "utm_content";

    @AnalyticTracker({
        AnalyticTracker.FACEBOOK,
        AnalyticTracker.FIRE_BASE
    })
    String UTM_TERM = "utm_term";

    @AnalyticTracker({
        AnalyticTracker.FACEBOOK,
        AnalyticTracker.FIRE_BASE
    })
    String UTM_MEDIUM = "utm_medium";

    @AnalyticTracker({
        AnalyticTracker.FACEBOOK,
        AnalyticTracker.FIRE_BASE
    })
    String UTM_SOURCE = "utm_source";

    /**
     * The string "utmrg" has no underscore, unlike the other UTM keys, so a lookup of "utm_rg"
     * matches nothing and getValues returns an empty array.
     */
    @AnalyticTracker({
        AnalyticTracker.FACEBOOK,
        AnalyticTracker.FIRE_BASE
    })
    String UTM_RG = "utmrg";
}
