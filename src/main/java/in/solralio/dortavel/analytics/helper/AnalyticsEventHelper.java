/*
 * Turns screen actions, sign-in data and quote responses into tracking event objects and passes
 * each one to AnalyticsController.logEvent. Most methods are one-line wrappers. The ones that take
 * SignInData, OrderDetailResponse, ProductByIdResponse or QuoteResponse return early on null and
 * pull fields out of the response before building the event. Sign-in and sign-up also log the user
 * into the WebEngage user object, while sign-out and the register view and close events log it
 * out. A stored boolean preference gates a profile upload: fireAnalyticUserEvent checks it,
 * fetches the profile when signed in, uploads on a worker thread and writes the flag back on the
 * UI thread from the upload callback.
 */
package in.solralio.dortavel.analytics.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.webengage.sdk.android.User;
import com.webengage.sdk.android.WebEngage;

import in.solralio.api.client.error.ApiError;
import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.analytics.event.AddAddressEvent;
import in.solralio.dortavel.analytics.event.AppFeatureTrackingEvent;
import in.solralio.dortavel.analytics.event.AppLaunchTrackingEvent;
import in.solralio.dortavel.analytics.event.ApplyCouponEvent;
import in.solralio.dortavel.analytics.event.BrandTrackingEvent;
import in.solralio.dortavel.analytics.event.CalculatorLaunchTrackingEvent;
import in.solralio.dortavel.analytics.event.CalculatorSummaryEvent;
import in.solralio.dortavel.analytics.event.CategoryTrackingEvent;
import in.solralio.dortavel.analytics.event.ChangePaymentEvent;
import in.solralio.dortavel.analytics.event.ChatSupportStartEvent;
import in.solralio.dortavel.analytics.event.CloudBackupTrackingEvent;
import in.solralio.dortavel.analytics.event.CloudRestoreTrackingEvent;
import in.solralio.dortavel.analytics.event.ConfirmRequestEvent;
import in.solralio.dortavel.analytics.event.CouponPopupTracking;
import in.solralio.dortavel.analytics.event.CouponTrackingEvent;
import in.solralio.dortavel.analytics.event.DiagnoseClickedTrackingEvent;
import in.solralio.dortavel.analytics.event.DiagnoseCompleteTrackingEvent;
import in.solralio.dortavel.analytics.event.EarningPageViewEvent;
import in.solralio.dortavel.analytics.event.FeatureActivated;
import in.solralio.dortavel.analytics.event.FeedbackEvent;
import in.solralio.dortavel.analytics.event.HomeCardClickEvent;
import in.solralio.dortavel.analytics.event.HomeCardTrackingEvent;
import in.solralio.dortavel.analytics.event.HomeCardViewEvent;
import in.solralio.dortavel.analytics.event.InstallTrackingEvent;
import in.solralio.dortavel.analytics.event.InvalidCouponEvent;
import in.solralio.dortavel.analytics.event.LinkClickEvent;
import in.solralio.dortavel.analytics.event.LoginViewEvent;
import in.solralio.dortavel.analytics.event.NeedHelpEvent;
import in.solralio.dortavel.analytics.event.NotificationViewedTrackingEvent;
import in.solralio.dortavel.analytics.event.ProductTrackingEvent;
import in.solralio.dortavel.analytics.event.ProductViewEvent;
import in.solralio.dortavel.analytics.event.PromotionBannerClickEvent;
import in.solralio.dortavel.analytics.event.PromotionBannerCloseEvent;
import in.solralio.dortavel.analytics.event.PromotionBannerViewEvent;
import in.solralio.dortavel.analytics.event.QuoteObtained2Event;
import in.solralio.dortavel.analytics.event.QuoteTrackingEvent;
import in.solralio.dortavel.analytics.event.ReScheduleOrderEvent;
import in.solralio.dortavel.analytics.event.ReferAndEarnTrackingEvent;
import in.solralio.dortavel.analytics.event.ReferPageClickEvent;
import in.solralio.dortavel.analytics.event.ReferPageViewEvent;
import in.solralio.dortavel.analytics.event.RegisterCloseEvent;
import in.solralio.dortavel.analytics.event.RegisterTrackingEvent;
import in.solralio.dortavel.analytics.event.RegisterViewEvent;
import in.solralio.dortavel.analytics.event.RemoveCouponEvent;
import in.solralio.dortavel.analytics.event.RequoteEvent;
import in.solralio.dortavel.analytics.event.SchedulePickupEvent;
import in.solralio.dortavel.analytics.event.SearchPerformEvent;
import in.solralio.dortavel.analytics.event.SearchStartEvent;
import in.solralio.dortavel.analytics.event.ShowOtpEvent;
import in.solralio.dortavel.analytics.event.SearchTrackingEvent;
import in.solralio.dortavel.analytics.event.SelectAddressEvent;
import in.solralio.dortavel.analytics.event.SelectBrandEvent;
import in.solralio.dortavel.analytics.event.SelectLocationEvent;
import in.solralio.dortavel.analytics.event.SelectModelEvent;
import in.solralio.dortavel.analytics.event.SelectPaymentEvent;
import in.solralio.dortavel.analytics.event.SelectProductEvent;
import in.solralio.dortavel.analytics.event.SelectProductLineEvent;
import in.solralio.dortavel.analytics.event.SelectVariantEvent;
import in.solralio.dortavel.analytics.event.SelectVoucherEvent;
import in.solralio.dortavel.analytics.event.SellQueryCancelledEvent;
import in.solralio.dortavel.analytics.event.SellQueryTrackingEvent;
import in.solralio.dortavel.analytics.event.SignInCloseEvent;
import in.solralio.dortavel.analytics.event.SignInTrackingEvent;
import in.solralio.dortavel.analytics.event.SignOutTrackingEvent;
import in.solralio.dortavel.analytics.event.SignUpCloseEvent;
import in.solralio.dortavel.analytics.user.AnalyticUserProfile;
import in.solralio.dortavel.appmodule.resource.product.response.ProductByIdResponse;
import in.solralio.dortavel.appmodule.resource.product.response.ProductDetailResponse;
import in.solralio.dortavel.calculator.api.response.ProductDetail;
import in.solralio.dortavel.calculator.api.response.QuoteResponse;
import in.solralio.dortavel.common.api.ApiCallback;
import in.solralio.dortavel.install_referrer.InstallReferrerReceiver;
import in.solralio.dortavel.user_module.activity.SchedulePickUpActivity;
import in.solralio.dortavel.user_module.profile.api.endpoint.ProfileDetailEndpoint;
import in.solralio.dortavel.user_module.profile.api.request.ProfileRequest;
import in.solralio.dortavel.user_module.profile.api.response.ProfileData;
import in.solralio.dortavel.user_module.profile.api.response.ProfileDetailResponse;
import in.solralio.dortavel.user_module.resource.order_detail.response.OrderDetailResponse;
import in.solralio.dortavel.user_module.resource.sign_in.SignInData;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;
import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.DeviceUtils;
import in.solralio.dortavel.util.HashUtils;
import in.solralio.dortavel.util.Preferences;
import in.solralio.dortavel.util.location.LocationService;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

/**
 * Holds no instance state; every member is static, and the only state shared between calls lives
 * in the Preferences store and in the WebEngage user object.
 */
public class AnalyticsEventHelper {
    /**
     * Preference key for the upload-needed flag; reads default to true, so a fresh install uploads
     * the profile on the first fireAnalyticUserEvent call.
     */
    private static final String KEY_UPDATE_USER_INFO = "update_user_info_key";
    private static final String DEVICE_ID = "Device id"; //use this key for storing the data on webengage when user is signed in
    /**
     * Attribute name under which the sign-in type copied from SignInData is stored on the
     * WebEngage user.
     */
    private static final String SIGN_IN_TYPE = "SignIn Type";

    public static void fireAppLaunch(Context context, String currentScrenName) {
        // A null or empty screen name skips logging, so no launch event is recorded without a
        // screen.
        if (TextUtils.isEmpty(currentScrenName)) {
            return;
        }
        AppLaunchTrackingEvent event = new AppLaunchTrackingEvent(context, currentScrenName);
        AnalyticsController.logEvent(context, event);
    }

    /**
     * Result hook passed to AnalyticsController.updateUserProfile; updateUserDetail implements it
     * to write the upload flag back on the UI thread, with onFail keeping the flag set.
     */
    interface UserInfoUpdateCallback {
        void onSuccess();

        void onFail();
    }

    /**
     * @param signInData object consist data of a signIn user
     */
    public static void fireSignInEvent(Context context, SignInData signInData) {
        // Null sign-in data means nothing to report, so neither the event nor the WebEngage login
        // happens.
        if (signInData == null) {
            return;
        }

        // The event gets name, email, plain and encrypted mobile and the sign-in type; its tracker
        // array is then handed on to the WebEngage registration.
        SignInTrackingEvent event = new SignInTrackingEvent(signInData.getName(), signInData.getEmail(), signInData.getMobile(),
                signInData.getSignInType(), signInData.getEncryptedMobile());
        AnalyticsController.logEvent(context, event);
        // Passes false for checkSum, so WebEngage receives the plain email and phone rather than
        // hashed values.
        registerSignUseronWebEngage(signInData, event.getTrackers(), false);

    }

    public static void fireSignInCloseEvent(Context context, String currentScreenName) {
        // The screen name goes through unchecked, unlike fireAppLaunch, which drops empty names.
        AnalyticsController.logEvent(context, new SignInCloseEvent(context, currentScreenName));
    }

    public static void fireSignUpEvent(Context context, SignInData signInData) {
        // Mirrors fireSignInEvent but records a registration event; the WebEngage login that
        // follows is the same call with the same false checkSum.
        if (signInData == null) {
            return;
        }
        RegisterTrackingEvent event = new RegisterTrackingEvent(signInData.getName(), signInData.getEmail(), signInData.getMobile(),
                signInData.getSignInType(), signInData.getEncryptedMobile());
        AnalyticsController.logEvent(context, event);
        registerSignUseronWebEngage(signInData, event.getTrackers(), false);
    }

    public static void fireSignUpCloseEvent(Context context, String currentScreenName, String name, String eventName) {
        // All three strings are passed to the event unchecked, with the context first.
        AnalyticsController.logEvent(context, new SignUpCloseEvent(context, currentScreenName, name, eventName));
    }

    public static void fireCouponPopupEvent(Context context, SignInData signInData, String screenName) {
        if (signInData == null) {
            return;
        }

        // Built from the same five SignInData fields as the sign-in event, but this method does
        // not touch the WebEngage user.
        CouponPopupTracking event = new CouponPopupTracking(signInData.getName(), signInData.getEmail(), signInData.getMobile(),
                signInData.getSignInType(), signInData.getEncryptedMobile());
        AnalyticsController.logEvent(context, event);
    }

    /**
     * @param signInData - SignInData consist data of logged in user
     * @param trackers   integer array determine whether any user registred or sign in with
     *                   which trackers
     */
    private static void registerSignUseronWebEngage(SignInData signInData, int[] trackers, boolean checkSum) {
        // Any exception thrown by the SDK or by reading the sign-in data is caught here and does
        // not reach the caller, which has already logged its event.
        try {
            User mWebEngageUser = WebEngage.get().user(); //getting user instance of WebEngage
            String mobile = signInData.getMobile();    // fetching user phoneNumber
            // Prefixes the country code unless the number is empty or already contains it
            // anywhere; for example "12345" becomes "+9112345" while "+9112345" is left unchanged,
            // and a null or empty mobile passes through as is.
            if (!TextUtils.isEmpty(mobile) && !mobile.contains("+91")) {
                mobile = "+91" + mobile;
            }

            // Uses the normalised number as the WebEngage login id, so the same mobile entered
            // with or without the prefix maps to one id.
            mWebEngageUser.login(mobile); // setting unique id loggedIn...
            // With checkSum true, email and phone go through HashUtils.hash before being set;
            // otherwise they are sent as plain text. In both branches email is set only when
            // non-empty, while the phone is set even when empty.
            if (checkSum) {
                if (!TextUtils.isEmpty(signInData.getEmail())) {
                    mWebEngageUser.setHashedEmail(HashUtils.hash(signInData.getEmail())); // setting emaiId
                }
                mWebEngageUser.setHashedPhoneNumber(HashUtils.hash(mobile));  // setting phoneNumber
            } else {
                if (!TextUtils.isEmpty(signInData.getEmail())) {
                    mWebEngageUser.setEmail(signInData.getEmail()); // setting emaiId
                }
                mWebEngageUser.setPhoneNumber(mobile);  // setting phoneNumber
            }

            mWebEngageUser.setFirstName(signInData.getName());
            mWebEngageUser.setAttribute(SIGN_IN_TYPE, signInData.getSignInType());

            // Reads the Android ID through the application context held by DortavelApp, because
            // this method receives no context of its own.
            mWebEngageUser.setAttribute(DEVICE_ID, DeviceUtils.getAndroidId(DortavelApp.appContext));

        } catch (Exception e) {
            //Ignore
        }
    }

    /**
     * @param trackers - Array of List types by which a user has loged in
     */


    private static void registerSignOut(int[] trackers) {

        // Detaches the current WebEngage user; as in the login path, any exception from the SDK is
        // caught and dropped.
        try {
            User mWebEngageUser = WebEngage.get().user(); //getting user instance of WebEngage
            mWebEngageUser.logout();
        } catch (Exception e) {
            //Ignore
        }

    }

    /**
     * @param referrerResponse String including informtion about apk referral source
     */
    public static void fireInstallEvent(Context context, String referrerResponse) {
        // The referrer string is handed to InstallTrackingEvent as received, without parsing here.
        AnalyticsController.logEvent(context, new InstallTrackingEvent(referrerResponse, context));
    }

    /**
     * @param signOutType integer determine whether user is signedOut explicitly or by logout
     */
    public static void fireSignOut(Context context, String phone, String email, String name, int signOutType) {
        // Builds the event from caller-supplied phone, email and name rather than SignInData, with
        // signOutType passed through unchanged.
        SignOutTrackingEvent event = new SignOutTrackingEvent(phone, email, name, signOutType);
        AnalyticsController.logEvent(context, event);
        registerSignOut(event.getTrackers()); // logging the user out of webengage...
    }

    public static void fireRegisterViewEvent(Context context) {
        // Besides logging the view, this makes the same WebEngage logout call that fireSignOut
        // makes.
        RegisterViewEvent event = new RegisterViewEvent(context);
        AnalyticsController.logEvent(context, event);
        registerSignOut(event.getTrackers());
    }

    public static void fireRegisterCloseEvent(Context context) {
        // Closing the register screen also runs the WebEngage logout, as the view event does.
        RegisterCloseEvent event = new RegisterCloseEvent(context);
        AnalyticsController.logEvent(context, event);
        registerSignOut(event.getTrackers());
    }

    public static void fireLoginViewEvent(Context context) {
        // Unlike the register events, viewing the login screen only logs the event and leaves the
        // WebEngage user as it is.
        LoginViewEvent event = new LoginViewEvent(context);
        AnalyticsController.logEvent(context, event);
    }

    /**
     * @param featureName             name of fetaure which is being activated
     * @param feature_activation_flag string featureName will be mapping to activation flag ,i.e.
     *                                prefred condition value or indicator towards activation of this feature
     * @param currentScreenName       current screen on which user performed this activation
     */
    public static void fireFeatureActivated(Context context, String featureName, String feature_activation_flag, String currentScreenName,
                                            int navigationFlag, String timeStamp) {

        // All five values go straight into FeatureActivated; navigationFlag and timeStamp are
        // passed through without checks.
        AnalyticsController.logEvent(context, new FeatureActivated(featureName, feature_activation_flag, currentScreenName, navigationFlag, timeStamp));
    }


    /**
     * @param actionType - the action performed like skip,cancel,proceed
     */
    public static void fireDiagnoseClickedEvent(Context context, String actionType, String currentScreenName, String diagnoseFlowName, int diagnoseFlowIndicatorValue) {
        // The action type, flow name and indicator value pass through unchanged; the complete
        // event below takes exactly the same argument set.
        AnalyticsController.logEvent(context, new DiagnoseClickedTrackingEvent(actionType, currentScreenName, diagnoseFlowName, diagnoseFlowIndicatorValue, context));

    }

    public static void fireDiagnoseCompleteEvent(Context context, String actionType, String currentScreenName, String diagnoseFlowName, int diagnoseFlowIndicatorValue) {
        AnalyticsController.logEvent(context, new DiagnoseCompleteTrackingEvent(actionType, currentScreenName, diagnoseFlowName, diagnoseFlowIndicatorValue, context));
    }

    public static void fireCalculatorStartEvent(Context context) {
        // Takes nothing but the context.
        AnalyticsController.logEvent(context, new CalculatorLaunchTrackingEvent(context));
    }

    public static void fireSellQueryCancelledEvent(Context context, OrderDetailResponse orderDetailResponse, String source) {
        if (orderDetailResponse == null) {
            return;
        }
        // The item price string is parsed with Integer.parseInt, so a null, empty, decimal or
        // non-numeric price throws NumberFormatException out of this method and no event is
        // logged; for example "4500" becomes 4500 but "4500.0" throws.
        SellQueryCancelledEvent event = new SellQueryCancelledEvent(context, orderDetailResponse.getOrderId(), Integer.parseInt(orderDetailResponse.getItemPrice()),
                orderDetailResponse.getServiceType(), orderDetailResponse.getItemName(), source);
        AnalyticsController.logEvent(context, event);

    }

    public static void fireNotificationViewEvent(Context context, String productData) {
        // Only a null payload skips the event; an empty string is still logged.
        if (productData == null) {
            return;
        }
        AnalyticsController.logEvent(context, new NotificationViewedTrackingEvent(context, productData));
    }

    public static void fireReferAndEarnTrackingEvent(Context context, int buybackId, String source) {
        // The buyback id and source go to the event unchecked.
        AnalyticsController.logEvent(context, new ReferAndEarnTrackingEvent(context, buybackId, source));
    }

    public static void fireReferPageClickEvent(Context context) {
        AnalyticsController.logEvent(context, new ReferPageClickEvent(context));
    }

    public static void fireShowOtpEvent(Context context, String serviceNo) {
        AnalyticsController.logEvent(context, new ShowOtpEvent(context, serviceNo));
    }

    public static void fireSearchStartEvent(Context context) {
        AnalyticsController.logEvent(context, new SearchStartEvent(context));
    }

    public static void fireSearchPerformEvent(Context context, String keyword, String source) {
        // The keyword and source are passed as given, with no empty-string check.
        AnalyticsController.logEvent(context, new SearchPerformEvent(context, keyword, source));
    }

    public static void fireHomeCardViewEvent(Context context) {
        AnalyticsController.logEvent(context, new HomeCardViewEvent(context));
    }

    public static void fireReferPageViewEvent(Context context, String source) {
        AnalyticsController.logEvent(context, new ReferPageViewEvent(context, source));
    }

    public static void fireHomeCardEvent(Context context, String card_name, int location, int ProductID) {
        // card_name, location and ProductID go into HomeCardTrackingEvent in that order, followed
        // by the context.
        AnalyticsController.logEvent(context, new HomeCardTrackingEvent(card_name, location, ProductID, context));
    }

    public static void fireHomeSearchEvent(Context context, String keyword, int brandId, String source) {
        // brandId is passed as a plain int with no range check here.
        AnalyticsController.logEvent(context, new SearchTrackingEvent(keyword, brandId, source, context));
    }

    public static void fireCategoryEvent(Context context, int productLineId, String productLineName) {
        AnalyticsController.logEvent(context, new CategoryTrackingEvent(productLineId, productLineName, context));
    }

    public static void fireBrandEvent(Context context, int productLineId, String productLine, String brandName, String source) {
        // The product line id and name, brand name and source pass through in order, with the
        // context last.
        AnalyticsController.logEvent(context, new BrandTrackingEvent(productLineId, productLine, brandName, source, context));
    }

    public static void fireProductTackingEvent(Context context, ProductByIdResponse response, String source, int variant_id) {
        // Returns without logging when the outer response is null.
        if (response == null) {
            return;
        }
        ProductDetailResponse productDetail = response.getProductDetailResponse();

        // The source string is mapped through ProductTrackingEvent.getProductOrigin before use,
        // and the maximum buyback price is cast to int, which truncates any fraction toward zero;
        // for example 12999.75 becomes 12999.
        ProductTrackingEvent event = new ProductTrackingEvent(ProductTrackingEvent.getProductOrigin(source), productDetail.getProductLineName(),
                productDetail.getBrandName(), productDetail.getProductName(), variant_id, (int) productDetail.getBuybackMaximumPrice(), context);

        AnalyticsController.logEvent(context, event);
    }

    public static void fireSellQueryEvent(Context context, String productLine, String brand, String product_name, Integer buyback_maximum_price, int variant_id, boolean popup, String popup_type, int coupon_captured, Date schedule_date, int buyback_query_id, String scheduled_day, String dynamic_faq_modality, String ram, String internal_memory, String cpu) {
        // The boolean popup flag becomes 1 or 0, and the arguments are reordered to the
        // constructor's order, with dynamic_faq_modality first and the context placed just before
        // the three hardware fields.
        SellQueryTrackingEvent sellQueryTrackingEvent = new SellQueryTrackingEvent(dynamic_faq_modality, productLine, brand, product_name, buyback_maximum_price, variant_id, popup_type, popup ? 1 : 0, coupon_captured, buyback_query_id, schedule_date, scheduled_day, context, ram, internal_memory, cpu);
        AnalyticsController.logEvent(context, sellQueryTrackingEvent);
    }

    public static void fireQuoteTrackingEvent(Context context, QuoteResponse quoteResponse, byte coupon_length, boolean refer_page) {
        // Both the response and its product detail must be present; otherwise nothing is logged.
        if (quoteResponse == null || quoteResponse.getProductDetail() == null) {
            return;
        }
        ProductDetail productDetail = quoteResponse.getProductDetail();
        Preferences.getInstance().getString("postal_code_key", "122001");
        // refer_page becomes 1 or 0, the argument after the quote amount is a fixed 0, and
        // coupon_length is passed as the byte the caller supplied.
        QuoteTrackingEvent quoteTrackingEvent = new QuoteTrackingEvent(productDetail.getProductLineName(), productDetail.getId(), productDetail.getBrandName(),
                productDetail.getProductName(), productDetail.getPriceUpTo(), quoteResponse.getQuoteAmount(), 0, coupon_length, refer_page ? 1 : 0,
                quoteResponse.getCouponAmount(), quoteResponse.getQuoteId(), context);
        AnalyticsController.logEvent(context, quoteTrackingEvent);
    }

    public static void fireCouponTrackingEvent(Context context, QuoteResponse quoteResponse, byte couponSize, boolean refer_page, int loggedIn, String source) {
        if (quoteResponse == null || quoteResponse.getProductDetail() == null) {
            return;
        }
        ProductDetail productDetail = quoteResponse.getProductDetail();
        // Takes the same product and quote fields as the quote event minus product line, coupon
        // amount and quote id, adds loggedIn and source, and again turns refer_page into 1 or 0.
        CouponTrackingEvent couponTrackingEvent = new CouponTrackingEvent(productDetail.getId(), productDetail.getBrandName(),
                productDetail.getProductName(), productDetail.getPriceUpTo(), quoteResponse.getQuoteAmount(),
                0, couponSize, refer_page ? 1 : 0, loggedIn, source, context);
        AnalyticsController.logEvent(context, couponTrackingEvent);
    }

    public static void fireCloudBackupTrackingEvent(Context context) {
        // Takes nothing but the context, as does the restore event below.
        AnalyticsController.logEvent(context, new CloudBackupTrackingEvent(context));
    }

    public static void fireCloudRestoreTrackingEvent(Context context) {
        AnalyticsController.logEvent(context, new CloudRestoreTrackingEvent(context));
    }

    public static void fireAppFeatureEvent(Context context, AppFeatureTrackingEvent.FeatureType featureType) {
        // A null feature type skips the event.
        if (featureType == null) {
            return;
        }
        AnalyticsController.logEvent(context, new AppFeatureTrackingEvent(featureType, context));
    }

    public static void fireAnalyticUserEvent(FragmentActivity context) {
        // Does nothing while the stored flag is false; because the flag defaults to true, the
        // first call after install goes on to the profile fetch.
        if (!updateUserInfo()) {
            return;
        }

        // Takes a FragmentActivity because the API callback is bound to it and the later
        // runOnUiThread calls need an Activity.
        loadUserProfileData(context);

    }

    private static void loadUserProfileData(final FragmentActivity context) {
        boolean isSignedIn = SignInManager.isSignedIn();
        // Signed-out users get no upload, and the flag is left untouched, so the upload is tried
        // again on a later call.
        if (!isSignedIn) {
            return;
        }


        ProfileRequest request = new ProfileRequest();
        request.setOnlyProfileData(1);
        // Runs the request through ProfileDetailEndpoint with an ApiCallback bound to the
        // activity; both success and failure continue to updateUserDetail, so device data is
        // uploaded even when the profile fetch fails.
        new ProfileDetailEndpoint().execute(request, new ApiCallback<ProfileDetailResponse>(context) {
            @Override
            public void onSuccess(ProfileDetailResponse profileDetailResponse) {
                // The server's profile data fills in name, email and mobile; if getProfileData
                // returns null, this takes the same path as a failed fetch.
                AnalyticsEventHelper.updateUserDetail(profileDetailResponse.getProfileData(), context);
            }

            @Override
            public void onFailure(ApiError error) {
                // Runs the base callback's failure handling first, then uploads with null profile
                // data so only device and location fields are sent, which leaves the flag set
                // afterwards.
                super.onFailure(error);
                AnalyticsEventHelper.updateUserDetail(null, context);
                error.printStackTrace();
            }

            // Nothing is left to do here, because both outcomes were already handled in onSuccess
            // and onFailure.
            @Override
            public void onComplete() {
                // Ignore
            }
        });
    }

    private static void updateUserDetail(ProfileData profileData, Activity context) {

        // Device brand, model and install referrer time, the saved pincode (with a fixed fallback
        // when none is stored) and the saved coordinates are gathered on the calling thread.
        final AnalyticUserProfile trackingUser = new AnalyticUserProfile(Build.BRAND, Build.MODEL, InstallReferrerReceiver.getReferrerTime());
        // The device-sold count comes from a static read of SchedulePickUpActivity.getSourceType.
        trackingUser.setDeviceSoldCount(SchedulePickUpActivity.getSourceType());
        trackingUser.setPincode(Preferences.getInstance().getString("postal_code_key", "122001"));
        trackingUser.setLatitude(LocationService.getSavedLatitude());
        trackingUser.setLongitude(LocationService.getSavedLongitude());
        // Account fields are set only when profile data was fetched; with null they keep whatever
        // the AnalyticUserProfile constructor gave them.
        if (profileData != null) {
            trackingUser.setUserName(profileData.getUsername());
            trackingUser.setEmail(profileData.getEmail());
            trackingUser.setMobNum(profileData.getMobile());
        }


        // The device-age lookup and the upload run on a new thread that is not joined, so this
        // method returns before either finishes.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The device age is filled in on the worker thread just before the upload, so
                // trackingUser is complete when AnalyticsController receives it.
                trackingUser.setDeviceAgeInDays(DeviceUtils.getEarliestMediaDays(context));
                AnalyticsController.updateUserProfile(context, trackingUser, new UserInfoUpdateCallback() {
                    @Override
                    public void onSuccess() {
                        // Both callbacks switch back to the UI thread through the activity before
                        // writing the flag.
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A successful upload with account data clears the flag, so
                                // fireAnalyticUserEvent stops uploading; a device-only upload
                                // keeps it set for a retry.
                                setUserInfoUpdateStatus(profileData == null);
                            }
                        });
                    }

                    @Override
                    public void onFail() {
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A failed upload leaves the flag true, so the next
                                // fireAnalyticUserEvent call fetches and uploads again.
                                setUserInfoUpdateStatus(true);
                            }
                        });

                    }
                });

            }
        });
        thread.start();

    }

    /**
     * Public, so callers outside this class can set the flag; true makes the next
     * fireAnalyticUserEvent upload again and false makes it return early.
     */
    public static void setUserInfoUpdateStatus(boolean bool) {
        Preferences.getInstance().putBoolean(KEY_UPDATE_USER_INFO, bool);
    }

    private static boolean updateUserInfo() {
        // An unset key reads as true and counts as needing an upload.
        return Preferences.getInstance().getBoolean(KEY_UPDATE_USER_INFO, true);
    }

    public static void fireRescheduleOrderEvent(Context context, String creatorFlowType, String orderId) {
        // The flow type and order id go to the event unchecked; the change-payment event below
        // takes the same pair.
        AnalyticsController.logEvent(context, new ReScheduleOrderEvent(context, creatorFlowType, orderId));
    }

    public static void fireChangePaymentEvent(Context context, String creatorFlowType, String orderId) {
        AnalyticsController.logEvent(context, new ChangePaymentEvent(context, creatorFlowType, orderId));
    }

    public static void fireSelectPaymentEvent(Context context, String creatorFlowId, int ipodId) {
        // Unlike the two events above, this one takes an int id in place of an order id.
        AnalyticsController.logEvent(context, new SelectPaymentEvent(context, creatorFlowId, ipodId));
    }

    public static void fireRequoteEvent(Context context, String ctaName, String source, int orderId, String userType, String productName, String status, String date, int ipodId, String imei, String requoteSource, int placedInAppVersion, double placedPrice, String categoryLevel) {
        // All fourteen arguments, context included, pass to RequoteEvent unchanged and in the same
        // order.
        AnalyticsController.logEvent(context, new RequoteEvent(context, ctaName, source, orderId, userType, productName, status, date,
                ipodId, imei, requoteSource, placedInAppVersion, placedPrice, categoryLevel));
    }

    public static void fireSelectAddressEvent(Context context, String source, String customerName, String customerType) {
        // Source, customer name and type pass through as given; the add-address event below takes
        // the same arguments.
        AnalyticsController.logEvent(context, new SelectAddressEvent(context, source, customerName, customerType));
    }

    public static void fireAddAddressEvent(Context context, String source, String customerName, String customerType) {
        AnalyticsController.logEvent(context, new AddAddressEvent(context, source, customerName, customerType));
    }

    public static void fireSchedulePickupEvent(Context context, String source, String addressAdded, String orderID, String selectedTimeSlot, Integer selectedPriceIncreasePercentage, String productName, String macId,
                                               String mobileNumber, String selectedVoucherId, Integer latitude, Integer longitude, Integer postedPrice,
                                               String postedTimeStamp) {
        // The Integer arguments are boxed and may be null; they go to SchedulePickupEvent without
        // unboxing here, so a null does not throw in this method.
        AnalyticsController.logEvent(context, new SchedulePickupEvent(context, source, addressAdded, orderID, selectedTimeSlot, selectedPriceIncreasePercentage, productName,
                macId, mobileNumber, selectedVoucherId, latitude, longitude, postedPrice, postedTimeStamp));
    }

    public static void fireSelectVoucherEvent(Context context, String source, String runningVoucher, QuoteResponse quoteResponse) {
        // Returns without logging when the response or its product detail is missing, checked in
        // two steps.
        if (quoteResponse == null) {
            return;
        }
        ProductDetail productDetail = quoteResponse.getProductDetail();
        if (productDetail == null) {
            return;
        }
        // The coupon amount is sent on its own and also inside the total, which is quote amount
        // plus coupon amount; for example a quote of 9000 with a coupon of 500 gives 9500. The 0
        // and null arguments are fixed values passed on every call.
        SelectVoucherEvent event = new SelectVoucherEvent(context, source, runningVoucher, quoteResponse.getCouponAmount(),
                0, null, productDetail.getBrandName(), productDetail.getProductLineName(), quoteResponse.getQuoteAmount(), quoteResponse.getQueryId(),
                quoteResponse.getQuoteId(), productDetail.getId(), productDetail.getProductName(),
                quoteResponse.getQuoteAmount() + quoteResponse.getCouponAmount());

        AnalyticsController.logEvent(context, event);
    }

    public static void fireApplyCouponEvent(Context context, String source, Integer couponAmount, QuoteResponse quoteResponse) {
        if (quoteResponse == null) {
            return;
        }
        ProductDetail productDetail = quoteResponse.getProductDetail();
        if (productDetail == null) {
            return;
        }
        // Here the total adds the caller's couponAmount to the quote amount instead of using the
        // response's coupon amount; since couponAmount is an Integer, a null value throws
        // NullPointerException when unboxed for the sum.
        ApplyCouponEvent event = new ApplyCouponEvent(context, source, couponAmount,
                0, null, productDetail.getBrandName(), productDetail.getProductLineName(), quoteResponse.getQuoteAmount(), quoteResponse.getQueryId(),
                quoteResponse.getQuoteId(), productDetail.getId(), productDetail.getProductName(), couponAmount + quoteResponse.getQuoteAmount());
        AnalyticsController.logEvent(context, event);
    }


    public static void fireInvalidCouponEvent(Context context, String couponCode, Integer couponAmount, QuoteResponse quoteResponse) {
        if (quoteResponse == null) {
            return;
        }
        ProductDetail productDetail = quoteResponse.getProductDetail();
        if (productDetail == null) {
            return;
        }

        // Product line comes before brand here, the reverse of the voucher and coupon events, and
        // three positions are passed as null.
        InvalidCouponEvent event = new InvalidCouponEvent(context, couponCode, productDetail.getProductLineName(), productDetail.getBrandName(), null, null, productDetail.getId(), productDetail.getProductName(), quoteResponse.getQuoteId(), quoteResponse.getQueryId(),
                quoteResponse.getQuoteAmount(), null);
        AnalyticsController.logEvent(context, event);
    }

    public static void fireRemoveCouponEvent(Context context, String source, int couponAmount, QuoteResponse quoteResponse) {
        if (quoteResponse == null) {
            return;
        }
        ProductDetail productDetail = quoteResponse.getProductDetail();
        if (productDetail == null) {
            return;
        }
        // Unlike the apply and select events, the last argument is the quote amount alone with no
        // coupon added; for example a quote of 9000 stays 9000.
        RemoveCouponEvent removeCouponEvent = new RemoveCouponEvent(context, source, couponAmount, 0, null, productDetail.getBrandName(),
                productDetail.getProductLineName(), quoteResponse.getQuoteAmount(), quoteResponse.getQueryId(),
                quoteResponse.getQuoteId(), productDetail.getId(), productDetail.getProductName(), quoteResponse.getQuoteAmount());
        AnalyticsController.logEvent(context, removeCouponEvent);
    }

    public static void firePromotionBannerClickEvent(Context context) {
        // Each promotion banner event takes only the context.
        AnalyticsController.logEvent(context, new PromotionBannerClickEvent(context));
    }

    public static void firePromotionBannerCloseEvent(Context context) {
        AnalyticsController.logEvent(context, new PromotionBannerCloseEvent(context));
    }

    public static void firePromotionBannerViewEvent(Context context) {
        AnalyticsController.logEvent(context, new PromotionBannerViewEvent(context));
    }

    public static void fireSelectLocationEvent(Context context, String source) {
        // The source string passes through unchecked, as in the product-line event below.
        AnalyticsController.logEvent(context, new SelectLocationEvent(context, source));
    }

    public static void fireSelectProductLineEvent(Context context, String source) {
        AnalyticsController.logEvent(context, new SelectProductLineEvent(context, source));
    }

    public static void fireSelectBrandEvent(Context context, String productLine, String source) {
        // The product line and source go to the event as given.
        AnalyticsController.logEvent(context, new SelectBrandEvent(context, productLine, source));
    }

    public static void fireSelectProductEvent(Context context, String source, int ipodId, String productName, String brand,
                                              String productLine) {
        // ipodId is an int here, followed by product name, brand and product line.
        AnalyticsController.logEvent(context, new SelectProductEvent(context, source, ipodId, productName, brand, productLine));
    }

    public static void fireProductViewEvent(Context context, String ctaName, int ipodId, String productName,
                                            String brand, String productLine) {
        // Takes the same fields as the select-product event, but with a CTA name in place of the
        // source.
        AnalyticsController.logEvent(context, new ProductViewEvent(context, ctaName, ipodId, productName, brand, productLine));
    }

    public static void fireSelectModelEvent(Context context, String source, String model, String ipodId) {
        // ipodId arrives as a String here, while the other select events take it as an int.
        AnalyticsController.logEvent(context, new SelectModelEvent(context, source, model, ipodId));
    }

    public static void fireSelectVariantEvent(Context context, int ipodId, String ram, String rom, String cpu) {
        // ram, rom and cpu are passed as strings exactly as the caller formatted them.
        AnalyticsController.logEvent(context, new SelectVariantEvent(context, ipodId, ram, rom, cpu));
    }

    public static void fireQuoteObtainedEvent(Context context, int ipodId, String ram, String rom, String cpu, int couponAmount, String source,
                                              String couponApplied, String quoteAmount, String couponCode) {
        // quoteAmount and couponApplied are strings passed through as given, while couponAmount is
        // an int.
        AnalyticsController.logEvent(context, new QuoteObtained2Event(context, ipodId, ram, rom, cpu, couponAmount, source,
                couponApplied, quoteAmount, couponCode));
    }

    public static void fireCalculatorSummaryEvent(Context context, Map<String, String> summaryData, String productName) {
        // The summary map reference is handed over directly; this method neither copies nor checks
        // it.
        AnalyticsController.logEvent(context, new CalculatorSummaryEvent(context, summaryData, productName));
    }

    public static void fireEarningsEvent(Context context) {
        AnalyticsController.logEvent(context, new EarningPageViewEvent(context));
    }

    public static void fireHomeCardClickEvent(Context context, String cta) {
        // The CTA string is passed to the event unchecked.
        AnalyticsController.logEvent(context, new HomeCardClickEvent(context, cta));
    }

    public static void fireLinkClickEvent(Context context, String linkName) {
        AnalyticsController.logEvent(context, new LinkClickEvent(context, linkName));
    }

    public static void fireFeedbackEvent(Context context, String feedback, ArrayList<String> issuesSelected) {
        // The list of selected issues is passed to FeedbackEvent by reference.
        AnalyticsController.logEvent(context, new FeedbackEvent(context, feedback, issuesSelected));
    }

    public static void fireNeedHelpEvent(Context context, String source) {
        // The source goes to the event unchecked.
        AnalyticsController.logEvent(context,new NeedHelpEvent(context, source));
    }

    public static void fireChatSupportStartEvent(Context context, String ctaName, String source, String chatId, String sellQueryId) {
        // chatId and sellQueryId are passed as strings without checks.
        AnalyticsController.logEvent(context,new ChatSupportStartEvent(context, ctaName, source, chatId, sellQueryId));
    }

    public static void fireConfirmRequestEvent(Context context) {
        // Takes nothing but the context.
        AnalyticsController.logEvent(context, new ConfirmRequestEvent(context));
    }
}
