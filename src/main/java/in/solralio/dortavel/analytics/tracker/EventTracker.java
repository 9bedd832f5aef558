/*
 * Static entry points that screens call to report analytics events and to sync the signed-in
 * user's profile. Each track method builds one event from its arguments. BaseTrackingEvent
 * subclasses go through AnalyticsController, while BaseEvent subclasses go straight to
 * Analytics.logEvent. Profile sync is gated by a persisted pending flag: syncUserProfile checks it
 * and, if the user is signed in, fetches the profile. It then pushes device and account attributes
 * on a background thread and writes the flag back on the UI thread from the push result.
 */
package in.solralio.dortavel.analytics.tracker;

import android.app.Activity;
import android.content.Context;

import com.clevertap.android.sdk.CleverTapAPI;
import com.tune.Tune;

import in.solralio.api.client.error.ApiError;
import in.solralio.dortavel.analytics.event.BaseEvent;
import in.solralio.dortavel.analytics.event.BaseTrackingEvent;
import in.solralio.dortavel.analytics.event.BrandTrackingEvent;
import in.solralio.dortavel.analytics.event.CategoryTrackingEvent;
import in.solralio.dortavel.analytics.event.CloudRestoreTrackingEvent;
import in.solralio.dortavel.analytics.event.CouponTrackingEvent;
import in.solralio.dortavel.analytics.event.HomeCardTrackingEvent;
import in.solralio.dortavel.analytics.event.InstallSourceEvent;
import in.solralio.dortavel.analytics.event.ProductTrackingEvent;
import in.solralio.dortavel.analytics.event.QuoteRequestEvent;
import in.solralio.dortavel.analytics.event.QuoteTrackingEvent;
import in.solralio.dortavel.analytics.event.SearchTrackingEvent;
import in.solralio.dortavel.analytics.event.SellQueryEvent;
import in.solralio.dortavel.analytics.event.StickyFeatureEvent;
import in.solralio.dortavel.analytics.event2.DeviceInfo;
import in.solralio.dortavel.analytics.helper.AnalyticsController;
import in.solralio.dortavel.appmodule.resource.product.response.BaseProductResponse;
import in.solralio.dortavel.calculator.api.response.QuoteResponse;
import in.solralio.dortavel.common.api.BaseApiCallback;
import in.solralio.dortavel.install_referrer.InstallReferrerReceiver;
import in.solralio.dortavel.user_module.activity.SchedulePickUpActivity;
import in.solralio.dortavel.user_module.profile.api.request.ProfileRequest;
import in.solralio.dortavel.user_module.profile.api.response.ProfileData;
import in.solralio.dortavel.user_module.profile.api.response.ProfileDetailResponse;
import in.solralio.dortavel.user_module.profile.api.client.ProfileApi;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;
import in.solralio.dortavel.util.DeviceUtils;
import in.solralio.dortavel.util.PreferenceStore;
import in.solralio.dortavel.util.location.LocationService;

import java.util.Date;

public class EventTracker {

    public static void trackPageInteraction(Context c, String label, int sectionIndex, int position) {
        BaseTrackingEvent event = new HomeCardTrackingEvent(label, sectionIndex, position, c);
        AnalyticsController.logEvent(c, event);
    }

    public static void trackQuoteRequest(Context c, String source, String brandName, String productName,
            int priceUpTo) {
        // Goes to Analytics.logEvent directly, so the providers are whatever QuoteRequestEvent's
        // getTrackers returns.
        BaseEvent event = new QuoteRequestEvent(source, brandName, productName, priceUpTo);
        Analytics.logEvent(c, event);
    }

    public static void trackCouponApplied(Context c, String autoId, int level, String couponCode) {
        // The coupon data travels as a SearchTrackingEvent through AnalyticsController.
        BaseTrackingEvent event = new SearchTrackingEvent(autoId, level, couponCode, c);
        AnalyticsController.logEvent(c, event);
    }

    public static void trackHomeInteraction(Context c, int categoryId, String categoryLabel) {
        BaseTrackingEvent event = new CategoryTrackingEvent(categoryId, categoryLabel, c);
        AnalyticsController.logEvent(c, event);
    }

    public static void trackCloudBackup(Context c, int categoryId, String categoryName, String brand, String model) {
        // The backup details are sent as a BrandTrackingEvent.
        BaseTrackingEvent event = new BrandTrackingEvent(categoryId, categoryName, brand, model, c);
        AnalyticsController.logEvent(c, event);
    }

    public static void trackProductView(Context c, BaseProductResponse product, String category, int productId) {
        // A null product logs nothing. The origin passed on is derived from category by
        // ProductTrackingEvent.getProductOrigin.
        if (product != null) {
            BaseTrackingEvent event =
                    new ProductTrackingEvent(ProductTrackingEvent.getProductOrigin(category),
                            product.getProductLineName(), product.getBrandName(), product.getProductName(), productId,
                            product.getPriceUpTo(), c);
            AnalyticsController.logEvent(c, event);
        }
    }

    public static void trackSellQueryCreated(Context c, QuoteResponse quoteResponse, boolean isRequote,
            String pinCode, int caampaignAmount, Date pickupDate, int couponAmount, String pickupNumber) {
        if (quoteResponse != null) {
            // A null quoteResponse logs nothing. Product id, brand, name, price-up-to and quote
            // amount come from the quote, the requote flag is sent as 1 or 0, and the pickup date
            // may be null.
            BaseEvent event = new SellQueryEvent(quoteResponse.getProductId(),
                    quoteResponse.getBrandName(), quoteResponse.getProductName(), quoteResponse.getPriceUpTo(),
                    quoteResponse.getQuoteAmount(), pinCode, isRequote ? 1 : 0,
                    couponAmount, caampaignAmount, pickupDate, pickupNumber);
            Analytics.logEvent(c, event);
        }
    }

    public static void trackQuoteObtained(Context c, QuoteResponse quoteResponse, byte exchangeCode,
            boolean isRequote) {
        if (quoteResponse != null) {
            String postalCode = PreferenceStore.getStringOrDefault("postal_code_key", "122001");
            // Passes 0 in the slot after the quote amount and the requote flag as 1 or 0. The
            // coupon amount and quote id come from the response.
            BaseTrackingEvent event = new QuoteTrackingEvent(quoteResponse.getProductLineName(),
                    quoteResponse.getProductId(),
                    quoteResponse.getBrandName(), quoteResponse.getProductName(),
                    quoteResponse.getPriceUpTo(), quoteResponse.getQuoteAmount(), 0, exchangeCode,
                    isRequote ? 1 : 0, quoteResponse.getCouponAmount(), quoteResponse.getQuoteId(), c);
            AnalyticsController.logEvent(c, event);
        }
    }

    public static void trackQuoteCompleted(Context c, QuoteResponse quoteResponse, byte exchangeCode,
            boolean isRequote, int couponAmt, String couponCode) {
        if (quoteResponse != null) {
            String postalCode = PreferenceStore.getStringOrDefault("postal_code_key", "122001");
            // Same shape as trackQuoteObtained, except that the coupon amount and code come from
            // the caller instead of the response.
            BaseTrackingEvent event = new CouponTrackingEvent(quoteResponse.getProductId(),
                    quoteResponse.getBrandName(), quoteResponse.getProductName(),
                    quoteResponse.getPriceUpTo(),
                    quoteResponse.getQuoteAmount(), 0, exchangeCode, isRequote ? 1 : 0, couponAmt,
                    couponCode, c);
            AnalyticsController.logEvent(c, event);
        }
    }

    public static void trackInstallSource(Context c) {
        BaseEvent baseEvent = new InstallSourceEvent();
        Analytics.logEvent(c, baseEvent);
    }

    public static void trackOtherPageView(Context c) {
        // Builds a CloudRestoreTrackingEvent from the context alone; no page details are passed.
        BaseTrackingEvent baseEvent = new CloudRestoreTrackingEvent(c);
        AnalyticsController.logEvent(c, baseEvent);
    }

    public static void trackStickyFeature(Context c, StickyFeatureEvent.FeatureType featureType) {
        // A null feature type is ignored, because StickyFeatureEvent.getParams dereferences it.
        if (featureType != null) {
            BaseEvent event = new StickyFeatureEvent(featureType);
            Analytics.logEvent(c, event);
        }
    }

    public static void syncUserProfile(final Activity a) {
        // The flag reads true when it was never stored, so the first call on a device syncs. It is
        // cleared only after a successful push that carried account data.
        if (isUpdateUserInfoPending()) {
            syncUserInfo(a);
        }
    }

    private static void syncUserInfo(final Activity a) {
        // Signed-out users skip the sync entirely, and the flag stays set.
        if (!SignInManager.isSignedIn()) return;
        ProfileRequest req = new ProfileRequest();
        req.setOnlyProfileData(1);
        ProfileApi api = new ProfileApi();
        api.execute(req, new BaseApiCallback<ProfileDetailResponse>() {
            @Override
            public void onSuccess(ProfileDetailResponse baseApiResponse) {
                ProfileData data = baseApiResponse.getProfileData();
                trackUserLogin(data, a);
            }

            @Override
            public void onError(ApiError error) {
                super.onError(error);
                // On an API error the device attributes are still pushed, without account data,
                // which leaves the flag pending even when the push succeeds.
                trackUserLogin(null, a);
                error.printStackTrace();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private static void trackUserLogin(final ProfileData data, Activity a) {
        final DeviceInfo deviceInfo =
                new DeviceInfo(android.os.Build.BRAND, android.os.Build.MODEL, InstallReferrerReceiver.getReferrerTime());
        deviceInfo.setPinCode(SchedulePickUpActivity.getPickupPinCode());
        deviceInfo.setPinCode(PreferenceStore.getStringOrDefault("postal_code_key", "122001"));
        // Latitude and longitude are the last values saved by LocationService.
        deviceInfo.setLatitude(LocationService.getSavedLatitude());
        deviceInfo.setLongitude(LocationService.getSavedLongitude());
        if (data != null) {
            deviceInfo.setUserName(data.getUsername());
            deviceInfo.setEmail(data.getEmail());
            deviceInfo.setMobileNumber(data.getMobile());
            // Tune's user fields are set directly here, because Analytics.trackUserProfile counts
            // TUNE as accepted without pushing anything to it.
            Tune.getInstance().setUserEmail(data.getEmail());
            Tune.getInstance().setUserName(data.getUsername());
        }
        // A "login" event goes to Tune on every call, with or without profile data.
        Tune.getInstance().measureEvent("login");
        // Device age and the provider pushes run on a new thread. trackUserProfile calls its
        // listener on that same thread, so each callback hops back with runOnUiThread before it
        // writes the flag.
        new Thread(new Runnable() {
            @Override
            public void run() {
                deviceInfo.setDeviceAge(DeviceUtils.getEarliestMediaDays(a));
                // If trackUserProfile returns early because it has no providers or attributes,
                // neither callback runs and the flag keeps its current value.
                Analytics.trackUserProfile(a, deviceInfo, new ResultListener() {
                    @Override
                    public void onSuccess() {
                        // The flag is written on the UI thread. Success with account data clears it
                        // so later syncUserProfile calls skip the sync; otherwise it stays set for a retry.
                        a.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                setUpdateUserInfoPending(data == null);
                            }
                        });
                    }

                    @Override
                    public void onFailure() {
                        a.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                // Any provider failure keeps the sync pending for the next
                                // syncUserProfile call.
                                setUpdateUserInfoPending(true);
                            }
                        });
                    }
                });
            }
        }).start();
    }

    /**
     * Writing true makes the next syncUserProfile call fetch and push the profile again; false
     * makes that call do nothing.
     */
    public static void setUpdateUserInfoPending(boolean status) {
        PreferenceStore.putBoolean("update_user_info_key", status);
    }

    private static boolean isUpdateUserInfoPending() {
        return PreferenceStore.getBooleanOrDefault("update_user_info_key", true);
    }

    /**
     * Exceptions from CleverTap are printed and otherwise ignored.
     */
    public static void setCleverTapPushEnabled(Context context, String from) {
        // Hands the string from to CleverTap as the FCM registration id, with the second argument
        // set to true.
        try {
            CleverTapAPI cleverTap = CleverTapAPI.getDefaultInstance(context);
            cleverTap.data.pushFcmRegistrationId(from, true);
        } catch (com.clevertap.android.sdk.exceptions.CleverTapMetaDataNotFoundException | com.clevertap.android.sdk.exceptions.CleverTapPermissionsNotSatisfied e) {
            e.printStackTrace();
        }
    }

    /**
     * Analytics.trackUserProfile calls exactly one of these, and only when it gets past its early
     * return.
     */
    public interface ResultListener {
        void onSuccess();

        void onFailure();
    }
}
