/*
 * Drives start-up and navigation for its FragmentActivity: handleIntent shows any promotion,
 * requests location settings, records campaign data and starts a network time sync when TrueTime
 * is not yet initialized. Deep links are either treated as referrals, validated and saved in
 * Preferences, or resolved by a server call whose result goes to the DeepLinkListener. Results of
 * started screens return through onActivityResult, keyed by request code. An OK location settings
 * result binds LocationService, which reports to onLocationUpdated and is unbound once a location
 * arrives; the serviceBound flag ties bind and unbind together.
 */
package in.solralio.dortavel.appmodule.activity.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.TaskStackBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solralio.dortavel.R;

import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.response.ResponseSpec;
import in.solralio.dortavel.databinding.AbstractRequestAgainBinding;
import in.solralio.dortavel.analytics.helper.AnalyticsEventHelper;
import in.solralio.dortavel.antitheft.activity.AntiTheftInitPage;
import in.solralio.dortavel.antitheft.fragment.AntiTheftFragment;
import in.solralio.dortavel.appmodule.activity.CampaignParams;
import in.solralio.dortavel.appmodule.activity.fragment.home2.LandingFragment;
import in.solralio.dortavel.common.api.ApiCallback;
import in.solralio.dortavel.common.api.BaseResponse;
import in.solralio.dortavel.common.promotion.PromotionDialogFragment;
import in.solralio.dortavel.common.resource.DeepLinkRequest;
import in.solralio.dortavel.common.resource.DeepLinkResponse;
import in.solralio.dortavel.common.resource.DeepLinkService;
import in.solralio.dortavel.common.resource.ReferralValidationRequest;
import in.solralio.dortavel.common.resource.ReferralValidationResponse;
import in.solralio.dortavel.common.resource.ReferralValidationService;
import in.solralio.dortavel.common.widget.dialog.ConfirmDialog;
import in.solralio.dortavel.user_module.activity.login.UserLoginActivity;
import in.solralio.dortavel.user_module.refer_and_earn.ReferAndEarnActivity;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;
import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.DeviceUtils;
import in.solralio.dortavel.util.FragmentHelper;
import in.solralio.dortavel.util.Preferences;
import in.solralio.dortavel.util.time.NetworkTimeTask;
import in.solralio.dortavel.util.time.TimeSyncListener;
import in.solralio.dortavel.util.location.LocationService;
import in.solralio.dortavel.util.location.LocationSettingActivity;

public class MainPresenter implements TimeSyncListener, LocationService.LocationUpdateListener {

    /**
     * Starts other screens, binds the location service and hosts dialogs and fragments; set once
     * in the constructor.
     */
    private FragmentActivity activity;
    /**
     * Receives resolved deep links and the showNavigation and openHome calls made from
     * onActivityResult.
     */
    private DeepLinkContract.DeepLinkListener injector;
    /**
     * Shows dialogs and swaps fragments in the activity.
     */
    private FragmentHelper promoter;
    private Preferences preferences;
    /**
     * True from a successful bindService call until an unbind. unbindLocationService
     * checks it.
     */
    private boolean serviceBound;
    /**
     * Container id passed to replaceFragment by openHome; stays 0 until setFeatureId is called.
     */
    private int featureId;

    /**
     * Dependencies are only stored here; nothing starts until handleIntent or handleDeepLink is
     * called.
     */
    public MainPresenter(DeepLinkContract.DeepLinkListener injector, FragmentActivity activity, FragmentHelper promoter, Preferences preferences) {
        this.promoter = promoter;
        this.activity = activity;
        this.injector = injector;
        this.preferences = preferences;
    }

    /**
     * Reads the activity's current intent, and each call starts LocationSettingActivity again with
     * request code 103, whose result comes back to onActivityResult. The time sync task is created
     * only while TrueTime reports it is not initialized and is handed this presenter as its
     * listener.
     */
    public void handleIntent() {
        Intent intent = activity.getIntent();
        showPromotion(intent);
        openLocationSettings();
        trackUtmDetail(intent);

        if (!com.instacart.library.truetime.TrueTime.isInitialized()) {
            new NetworkTimeTask(this);
        }
    }

    public void setFeatureId(int featureId) {
        this.featureId = featureId;
    }

    public void onPause() {

    }

    /**
     * Does nothing when the intent lacks a non-empty promotion_url_key extra. Otherwise the dialog
     * is shown 1500 ms later through a Handler on the calling thread, tagged with the dialog's
     * simple class name.
     */
    private void showPromotion(Intent intent) {
        final String promotionUrl = intent.getStringExtra("promotion_url_key");
        if (TextUtils.isEmpty(promotionUrl)) return;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PromotionDialogFragment dialog = PromotionDialogFragment.newInstance(promotionUrl);
                promoter.showDialog(activity, dialog, dialog.getClass().getSimpleName());
            }
        }, 1500);
    }

    /**
     * Called from handleIntent and again from the location bottom sheet's settings button.
     */
    private void openLocationSettings() {
        Intent intent = new Intent(activity, LocationSettingActivity.class);
        // 103: location settings request
        activity.startActivityForResult(intent, 103);
    }

    /**
     * Only intents with a data URI change the stored utm_detail: with campaign data the params are
     * saved as JSON, without it the entry is set to null, and intents with no data leave any
     * earlier value in place.
     */
    private void trackUtmDetail(Intent intent) {
        if(intent.getData()!=null){
            CampaignParams params = new CampaignParams().fromIntent(intent);
            if(params.hasCampaignData()){
                Gson gson = new GsonBuilder().create();
                Preferences.getInstance().putString("utm_detail", gson.toJson(params));
            } else{
                Preferences.getInstance().putString("utm_detail", null);
            }
        }
    }

    /**
     * Handle deep link
     */
    public void handleDeepLink(Intent intent) {
        // Only VIEW intents are handled; a task stack holding a fresh MainActivity is started
        // before the link is read, even when the intent then turns out to have no data.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            TaskStackBuilder.create(activity.getApplicationContext())
                    .addNextIntent(new Intent(activity, MainActivity.class))
                    .startActivities();

            Uri data = intent.getData();
            if (data == null) return;
            String deepLink = DeviceUtils.uriToString(data);

            // A link that carries a referrer value goes to referral validation only and never
            // reaches DeepLinkService.
            if (applyReferralFromUrl(deepLink)) return;

            final DeepLinkRequest request = new DeepLinkRequest(deepLink);
            new DeepLinkService().execute(request, new ApiCallback(activity) {

                @Override
                public void onSuccess(ResponseSpec response) {
                    onDeepLinkResolved((DeepLinkResponse) response);
                }

                @Override
                public void onSuccess(BaseResponse response) {
                    onDeepLinkResolved((DeepLinkResponse) response);
                }

                // Runs the base ApiCallback success handling first, then hands the resolved
                // response to the listener; both onSuccess overloads cast to DeepLinkResponse and
                // come here.
                public void onDeepLinkResolved(DeepLinkResponse response) {
                    super.onSuccess(response);
                    injector.onDeepLinkResolved(response);
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onFailure(ApiError error) {
                    super.onFailure(error);
                    // 409: the server reports a problem to show to the user
                    if (error != null && error.code == 409) {
                        // The dialog text prefers the message from the error body and falls back
                        // to the error's localized message when the body is null or its message is
                        // empty.
                        ConfirmDialog dialog = ConfirmDialog.newInstance("OK", (error.body != null && !TextUtils.isEmpty(error.body.getMessage()) ? error.body.getMessage() : error.getLocalizedMessage()));
                        promoter.showDialog(activity, dialog, ConfirmDialog.class.getSimpleName());
                    }
                }
            });
        }
    }

    /**
     * Returns true only when the link's __utmrg query value is non-empty, after validation has
     * been started with the app's referral code. Any exception in the try block is printed and
     * gives false, so the link goes on to normal deep-link resolution.
     */
    private boolean applyReferralFromUrl(String deepLink) {
        try {
            UrlQuerySanitizer sanitizer = new UrlQuerySanitizer();
            // UrlQuerySanitizer drops parameters that were not registered unless this is enabled,
            // so without it __utmrg would never be read.
            sanitizer.setAllowUnregisteredParamaters(true);
            sanitizer.parseUrl(deepLink);
            String referrer = sanitizer.getValue("__utmrg");
            if (!TextUtils.isEmpty(referrer)) {
                String referralCode = AppUtils.getReferralCode();
                validateReferral(referralCode, referrer);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Only a valid response is stored: the expiry becomes now plus the response's millisecond
     * value, so a value of 86400000 sets it one day ahead, and the referral is saved under
     * __utmrg.
     */
    private void validateReferral(String osid, String referrer) {
        ReferralValidationRequest request = new ReferralValidationRequest(osid, referrer);
        new ReferralValidationService().execute(request, new ApiCallback(activity) {
            @Override
            public void onSuccess(ResponseSpec response) {
                onReferralValidated((ReferralValidationResponse) response);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                onReferralValidated((ReferralValidationResponse) response);
            }

            public void onReferralValidated(ReferralValidationResponse response) {
                if (response.isValid()) {
                    Preferences.getInstance().putLong("key_referral_expiry", System.currentTimeMillis() + response.getExpiryDateInMilli());
                    Preferences.getInstance().putString("__utmrg", response.getReferral());
                }
            }

            @Override
            public void onComplete() {

            }

            // Failures are ignored, and the base failure handling is not called.
            @Override
            @SuppressLint("MissingSuperCall")
            public void onFailure(ApiError error) {

            }
        });
    }

    /**
     * Only featureHome acts, by placing a new LandingFragment in the featureId container; every
     * item, handled or not, reports true as consumed.
     */
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.featureHome:
                openHome();
                return true;
            default:
                return true;
        }
    }

    private void openHome() {
        promoter.replaceFragment(activity, LandingFragment.newInstance(1), featureId, false);
    }

    /**
     * When not signed in, the screen is started for result with code 112 so onActivityResult can
     * show navigation once the user has signed in. When signed in it is started plainly, and any
     * exception from the launch is ignored.
     */
    public void openReferAndEarn() {
        Intent intent = new Intent(activity, ReferAndEarnActivity.class);
        if (!SignInManager.isSignedIn()) {
            activity.startActivityForResult(intent, 112);
        } else {
            try {
                activity.startActivity(intent);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns true when the request code was handled here.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Stays true for the six codes 103, 101, 109, 111, 110 and 112 whatever the result code;
        // any other code returns false so the caller can handle it.
        boolean bubbleUp = true;
        if (requestCode == 103) {
            if (resultCode == Activity.RESULT_OK) {
                bindLocationService();
            } else if (resultCode == Activity.RESULT_CANCELED && data != null && data.getIntExtra("location_found_fail_reason", -1) == LocationSettingActivity.FailReason.LOCATION_SETTING.getValue()) {
                // Reached only when the cancel result carries a fail reason equal to
                // LOCATION_SETTING; a missing extra reads as -1 and shows nothing.
                showLocationBottomSheet();
            }
        } else if (requestCode == 101) {
            if (Activity.RESULT_OK == resultCode && data.getBooleanExtra("user_login_key", false)) {
                injector.showNavigation();
            }
        } else if (requestCode == 109) {
            // A login result shows navigation; an OK result without the login flag, or any other
            // result, falls back to the home screen.
            if (Activity.RESULT_OK == resultCode) {
                if (data.getBooleanExtra("user_login_key", false)) {
                    injector.showNavigation();
                } else {
                    injector.openHome();
                }
            } else {
                injector.openHome();
            }
        } else if (requestCode == 111) {
            // After a login, navigation is shown and openAntiTheft runs again, this time able to
            // take its signed-in branch; every other outcome opens the home screen.
            if (Activity.RESULT_OK == resultCode) {
                if (data.getBooleanExtra("user_login_key", false)) {
                    injector.showNavigation();
                    openAntiTheft();
                } else {
                    injector.openHome();
                }
            } else {
                injector.openHome();
            }
        } else if (requestCode == 110) {
            // Acts only on an OK result with the login flag set, showing navigation and trying
            // openReferAndEarn again.
            if (Activity.RESULT_OK == resultCode) {
                if (data.getBooleanExtra("user_login_key", false)) {
                    injector.showNavigation();
                    openReferAndEarn();
                }
            }
        } else if (requestCode == 112) {
            // Checks the sign-in state instead of the result code, since ReferAndEarnActivity is
            // started for result only when the user was not signed in.
            if (SignInManager.isSignedIn()) {
                injector.showNavigation();
            }
        } else bubbleUp = false;
        return bubbleUp;
    }

    /**
     * Without sign-in, starts the login screen with code 111, whose OK login result reruns this
     * method. When signed in, active protection goes straight to AntiTheftFragment.onActivated;
     * otherwise the setup page is started and any launch exception is ignored.
     */
    public void openAntiTheft() {
        if (!SignInManager.isSignedIn()) {
            Intent intent = new Intent(activity, UserLoginActivity.class);
            activity.startActivityForResult(intent, 111);
        } else {
            if (AntiTheftFragment.isProtectionActive(activity)) {
                AntiTheftFragment.onActivated(activity);
                return;
            }
            try {
                activity.startActivity(new Intent(activity, AntiTheftInitPage.class));
            } catch (Exception e) {
            }
        }
    }


    /**
     * Saves the location and fires the user analytics event before unbinding, so a single update
     * ends the binding made after the settings result.
     */
    @Override
    public void onLocationUpdated(Location location) {
        LocationService.saveLocation(location);
        AnalyticsEventHelper.fireAnalyticUserEvent(activity);
        unbindLocationService();
    }

    /**
     * Only drops the current binding; no new bind is started here.
     */
    public void onLocationRetry() {
        unbindLocationService();
    }

    /**
     * serviceBound is set only when bindService returns true; the listener is attached later, in
     * onServiceConnected.
     */
    private void bindLocationService() {
        Intent intent = new Intent(activity, LocationService.class);
        if (activity.bindService(intent, locationConnection, Context.BIND_AUTO_CREATE)) {
            serviceBound = true;
        }
    }

    @Override
    public void onResult(boolean isSuccess) {

    }

    private void unbindLocationService() {
        // Does nothing unless a bind is in place. An IllegalArgumentException from
        // unbinding is only logged, and the flag is cleared either way.
        if (serviceBound) {
            try {
                activity.unbindService(locationConnection);
            } catch (IllegalArgumentException e) {
                Log.d(MainPresenter.class.getSimpleName(), "Problem unbinding a service from the activity ");
            }
            serviceBound = false;
        }
    }

    /**
     * Attaches this presenter as the service's listener as soon as the binder arrives, casting it
     * to LocationService.LocalBinder to reach the service.
     */
    private ServiceConnection locationConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder binder) {
            LocationService.LocalBinder localBinder = (LocationService.LocalBinder) binder;
            LocationService locationService = localBinder.getService();
            locationService.setListener(MainPresenter.this);
            serviceBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The binding stays in place until unbindLocationService; the service may reconnect.
        }
    };

    /**
     * Builds a cancellable, full-width dialog from the loc_access_bottom_sheet layout and pins it
     * to the bottom of the window. Cancel only dismisses it, while settings dismisses it and opens
     * location settings again, starting another 103 request.
     */
    private void showLocationBottomSheet() {
        final AbstractRequestAgainBinding listItemBinding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.loc_access_bottom_sheet, null, false);
        final Dialog mBottomSheetDialog = new Dialog(activity, R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(listItemBinding.getRoot());
        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomSheetDialog.show();
        listItemBinding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
            }
        });
        listItemBinding.settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
                openLocationSettings();
            }
        });
    }
}
