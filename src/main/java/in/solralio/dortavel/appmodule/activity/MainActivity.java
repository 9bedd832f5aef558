/*
 * Main screen of the app: a container shows one feature fragment at a time, chosen from a bottom
 * tab bar or the side drawer, and the drawer is rebuilt as a user or guest drawer whenever the
 * sign-in state changes. Features that need an account start the login screen with their own
 * request code, and onActivityResult reopens that feature once login succeeds. Launch and later
 * intents pass through the notification dispatcher and the deep link and referral handling.
 * Location is fetched by first starting the settings screen, then binding a service on success,
 * then unbinding after one update. A local "session_expire" broadcast signs the user out.
 */
package in.solralio.dortavel.appmodule.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.location.Location;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcelable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solralio.dortavel.R;

import in.solralio.api.client.error.ApiError;
import in.solralio.dortavel.analytics.event.ProductTrackingEvent;
import in.solralio.dortavel.analytics.tracker.Analytics;
import in.solralio.dortavel.analytics.tracker.EventTracker;
import in.solralio.dortavel.appmodule.activity.fragment.SubCategoryFragment;
import in.solralio.dortavel.appmodule.activity.fragment.home2.HomeFragment;
import in.solralio.dortavel.appmodule.action.ActionType;
import in.solralio.dortavel.appmodule.action.AppModule;
import in.solralio.dortavel.appmodule.listener.LoadingListener;
import in.solralio.dortavel.appmodule.listener.ProductLineListener;
import in.solralio.dortavel.appmodule.common.widget.drawer.CitySelectFragment;
import in.solralio.dortavel.appmodule.common.widget.drawer.DrawerItemClickListener;
import in.solralio.dortavel.appmodule.common.widget.drawer.DrawerItemType;
import in.solralio.dortavel.appmodule.common.widget.drawer.GuestDrawerFragment;
import in.solralio.dortavel.appmodule.common.widget.drawer.UserDrawerFragment;
import in.solralio.dortavel.appmodule.legal.LegalActivity;
import in.solralio.dortavel.appmodule.resource.cities.CityInfo;
import in.solralio.dortavel.appmodule.resource.featured_products.response.ActionResponse;
import in.solralio.dortavel.appmodule.resource.product_lines.response.ProductLine;
import in.solralio.dortavel.antitheft.fragment.AntiTheftInitFragment;
import in.solralio.dortavel.common.BaseActivity;
import in.solralio.dortavel.common.BaseFragment;
import in.solralio.dortavel.common.DisplayUtils;
import in.solralio.dortavel.common.api.BaseApiCallback;
import in.solralio.dortavel.common.listener.OnItemActionListener;
import in.solralio.dortavel.common.notification.NotificationDispatcher;
import in.solralio.dortavel.common.promotion.PromotionDialogFragment;
import in.solralio.dortavel.common.resource.DeepLinkRequest;
import in.solralio.dortavel.common.resource.DeepLinkResponse;
import in.solralio.dortavel.common.resource.DeepLinkService;
import in.solralio.dortavel.common.resource.ReferralValidationRequest;
import in.solralio.dortavel.common.resource.ReferralValidationResponse;
import in.solralio.dortavel.common.resource.ReferralValidationService;
import in.solralio.dortavel.common.widget.dialog.ConfirmDialog;
import in.solralio.dortavel.databackup.activity.SyncNowFragment;
import in.solralio.dortavel.databackup.cloud.activity.fragment.RestoreTabFragment;
import in.solralio.dortavel.stickyfeature.fragment.StickyHomeFragment;
import in.solralio.dortavel.user_module.activity.AboutActivity;
import in.solralio.dortavel.user_module.activity.HelpActivity;
import in.solralio.dortavel.user_module.activity.OrderHistoryActivity;
import in.solralio.dortavel.user_module.activity.login.UserLoginActivity;
import in.solralio.dortavel.user_module.activity.fragment.AuthFragment;
import in.solralio.dortavel.user_module.activity.listener.OnRefreshListener;
import in.solralio.dortavel.user_module.ProfileFragment2.ProfileFieldsListener;
import in.solralio.dortavel.user_module.profile.AccountActivity;
import in.solralio.dortavel.user_module.refer_and_earn.ReferAndEarnActivity;
import in.solralio.dortavel.user_module.resource.sign_in.SessionInfo;
import in.solralio.dortavel.user_module.resource.sign_in.SignInInfo;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;
import in.solralio.dortavel.user_module.resource.sign_in.request.UserAuthData;
import in.solralio.dortavel.util.DeviceUtils;
import in.solralio.dortavel.util.PreferenceStore;
import in.solralio.dortavel.util.location.LocationService;
import in.solralio.dortavel.util.location.LocationSettingActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as the host for the app module's fragments and as the callback target for product line
 * picks, drawer clicks, login flows, sign-out, session refresh and location updates.
 */
public class MainActivity extends BaseActivity implements AppModule.Host, ProductLineListener,
        DrawerItemClickListener, AuthFragment.AuthCallback, OnRefreshListener, SignInManager.SignOutCallback,
        LocationService.LocationUpdateListener {

    /**
     * Path of product line ids picked since the last forced pick: the first entry is the top-level
     * line and the last is the most recent pick. Both ends are read when a leaf line opens
     * SubProductLineActivity.
     */
    private List<Integer> productLineIds = new ArrayList<>();
    /**
     * Drawer fragment last built by createDrawerFragment. onResume compares its type with the
     * current sign-in state to catch a login or logout made on another screen.
     */
    private BaseFragment navFragment;
    /**
     * One instance is kept so that the receiver registered in onInit is the same one unregistered
     * in onDestroy.
     */
    private final SessionExpiredReceiver sessionReceiver = new SessionExpiredReceiver();
    private TextView homeFeatureText, cloudBackupFeatureText, boosterFeatureText, dataTransferFeatureText, antiTheftFeatureText;
    private ImageView homeFeatureIcon, cloudBackupFeatureIcon, boosterFeatureIcon, antiTheftFeatureIcon, dataTransferFeatureIcon;
    private View locationView;
    /**
     * Becomes true only in onServiceConnected, and unbindLocationService calls unbindService only
     * while it is true.
     */
    private boolean isLocationServiceBound;
    private ServiceConnection locationServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            ((LocationService.LocalBinder) binder).getService().setListener(MainActivity.this);

            isLocationServiceBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Cleared so a later unbindLocationService does not call unbindService again.
            isLocationServiceBound = false;
        }
    };

    @Override
    protected void onInit(Bundle savedInstanceState) {
        // Registers the main container; onCityChanged and refreshHomeFragment only act when at
        // least one container id is registered, and refreshHomeFragment uses the first.
        addContainerId(R.id.container);

        initFeatureViews();

        DisplayUtils.updateDensity(this);
        // Home is added only on first creation; on recreation the fragment manager restores
        // whatever the container last held.
        if (savedInstanceState == null) {
            onToggle(HomeFragment.newInstance(1), false);
        }

        String title = getResources().getString(R.string.toolbar_title_home_screen);
        setToolbarTitle(title);

        // Sets locationView, which updateFeatureTabs dereferences, so this runs before any tab can
        // be switched.
        setupToolbarLocation();

        //register session expire listener
        LocalBroadcastManager.getInstance(this).registerReceiver(sessionReceiver, new IntentFilter("session_expire"));

        // add promotion dialog
        showPromotionDialog();

        NotificationDispatcher.handleIntent(this, this, getIntent());
        // The launch intent goes through onNewIntent so launch links and links delivered to the
        // running activity take one path (deep link, referral, notification action).
        onNewIntent(getIntent());

        // Runs on every onInit; the outcome comes back to onActivityResult as request code 103.
        requestLocationSettings();

        Analytics.initialize(this, new Analytics.Provider[]{Analytics.Provider.FIRE_BASE, Analytics.Provider.TUNE});

        Bundle extras = getIntent().getExtras();

        // A notification payload travels as a nested bundle under the key "extra", which is handed
        // to the dispatcher to open its screen.
        if (extras != null) {
            if (extras.containsKey("extra")) {
                Bundle bundle = extras.getBundle("extra");
                NotificationDispatcher.showActivityFromBundle(this, bundle);
            }
        }

    }


    /**
     * Routes clicks on the five tab containers to this activity's onClick and caches the icons and
     * labels that updateFeatureTabs restyles.
     */
    private void initFeatureViews() {
        findViewById(R.id.dortavelFeatureLayout);

        findViewById(R.id.homeFeature).setOnClickListener(this);
        findViewById(R.id.cloudBackupFeature).setOnClickListener(this);
        findViewById(R.id.boosterFeature).setOnClickListener(this);
        findViewById(R.id.antiTheftFeature).setOnClickListener(this);
        findViewById(R.id.dataTransferFeature).setOnClickListener(this);

       homeFeatureIcon = (ImageView) findViewById(R.id.imgHomeFeature);
       cloudBackupFeatureIcon = (ImageView) findViewById(R.id.imgCloudBackupFeature);
       boosterFeatureIcon = (ImageView) findViewById(R.id.imgBoosterFeature);
       antiTheftFeatureIcon = (ImageView) findViewById(R.id.imgAntiTheftFeature);
       dataTransferFeatureIcon = (ImageView) findViewById(R.id.imgDataTransferFeature);

        homeFeatureText = (TextView) findViewById(R.id.textHomeFeature);
        cloudBackupFeatureText = (TextView) findViewById(R.id.textCloudBackupFeature);
        boosterFeatureText = (TextView) findViewById(R.id.textBoosterFeature);
        antiTheftFeatureText = (TextView) findViewById(R.id.textAntiTheftFeature);
        dataTransferFeatureText = (TextView) findViewById(R.id.textDataTransferFeature);

    }

    /**
     * Each tab flag picks the focused drawable and primary text color, or the plain drawable and
     * dimmed color; the last flag shows or hides the toolbar location picker. Callers here pass
     * exactly one tab as true, and only showHomeFeature shows the location picker. Example:
     * (false, false, true, false, false, false) highlights booster, dims the other four and hides
     * the location.
     */
    void updateFeatureTabs(boolean home, boolean backUp, boolean booster, boolean antiTheft, boolean dataTransfer,
                           boolean locationText){

        homeFeatureIcon.setImageResource(home   ? R.drawable.icf_home_focus: R.drawable.icf_home);
        cloudBackupFeatureIcon.setImageResource(backUp ? R.drawable.icf_backup_focus: R.drawable.icf_backup);
        boosterFeatureIcon.setImageResource(booster? R.drawable.icf_booster_focus : R.drawable.icf_booster);
        antiTheftFeatureIcon.setImageResource(antiTheft ? R.drawable.icf_anti_theft_focus: R.drawable.icf_anti_theft);
        dataTransferFeatureIcon.setImageResource(dataTransfer?R.drawable.icf_data_transfer_focus: R.drawable.icf_data_transfer);

        homeFeatureText.setTextColor(home ? getResources().getColor(R.color.primary): getResources().getColor(R.color.text_color_opacity_30));
        cloudBackupFeatureText.setTextColor(backUp ? getResources().getColor(R.color.primary): getResources().getColor(R.color.text_color_opacity_30));
        boosterFeatureText.setTextColor(booster ? getResources().getColor(R.color.primary): getResources().getColor(R.color.text_color_opacity_30));
        antiTheftFeatureText.setTextColor(antiTheft ? getResources().getColor(R.color.primary): getResources().getColor(R.color.text_color_opacity_30));
        dataTransferFeatureText.setTextColor(dataTransfer ? getResources().getColor(R.color.primary): getResources().getColor(R.color.text_color_opacity_30));

        locationView.setVisibility(locationText?View.VISIBLE:View.GONE);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Only the five tab ids are handled here; any other id does nothing in this switch.
        switch (v.getId())  {

            case R.id.homeFeature:
                showHomeFeature();
                break;

            case R.id.cloudBackupFeature:
                openCloudBackup();
                break;

            case R.id.boosterFeature:
                // Booster and data transfer open without a sign-in check, unlike cloud backup and
                // anti-theft, which go through their gated open methods.
                onToggle(new StickyHomeFragment(), false);
                updateFeatureTabs(false, false, true, false, false, false);
                break;

            case R.id.antiTheftFeature:
                openAntiTheft();
                break;

            case R.id.dataTransferFeature:
                onToggle(new SyncNowFragment(), false);
                updateFeatureTabs(false, false, false, false, true, false);
                break;

        }

    }

    private void showHomeFeature(){
        onToggle(HomeFragment.newInstance(1), false);
        updateFeatureTabs(true, false, false, false, false, true);
    }

    private void setupToolbarLocation() {
        View toolbar = getToolbarLayout();

        if (toolbar != null) {
            TextView titleView = (TextView) toolbar.findViewById(R.id.toolbar_title);
            // change gravity of title
            Toolbar.LayoutParams titleParams = new Toolbar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            titleParams.gravity = Gravity.START;
            titleView.setLayoutParams(titleParams);

            locationView = toolbar.findViewById(R.id.location);
            locationView.setVisibility(View.VISIBLE);
            locationView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the city picker is already the top fragment in the container, the tap
                    // does nothing, so the picker is never added twice.
                    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);

                    if(!(fragment instanceof CitySelectFragment)){
                        showCitySelection();
                    }
                }
            });

        }
    }


    /**
     * The picker is added over the current fragment instead of replacing it, and placed on the
     * back stack, so back pops it and the earlier fragment shows again. The four animations are
     * enter, exit, pop-enter and pop-exit.
     */
    void showCitySelection(){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_up, R.anim.slide_down, R.anim.slide_up, R.anim.slide_down);

        transaction.add(R.id.container, new CitySelectFragment(), CitySelectFragment.class.getName());
        transaction.addToBackStack(null).commit();
    }


    /**
     * This reads getIntent(), which onNewIntent sets to the intent it is handed, so a link that
     * reaches the running activity is the one handled. Only ACTION_VIEW intents with a data URI go
     * further, and the deep link API is called only when the URL carries no referrer code. A fresh
     * hub A replaces this one only when the link opens a screen: the message of a link the server
     * refuses shows here.
     */
    private void handleDeepLinkIntent() {
        Intent intent = getIntent();
        String action = intent.getAction();
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri data = intent.getData();
            if (data != null) {
                // The URL string is what both the referral check and the deep link request
                // receive.
                String url = DeviceUtils.uriToString(data);

                // check for referrer code
                if (!checkReferrerCode(url)) {
                    // only call deep link api if no referrer code was found
                    DeepLinkRequest request = new DeepLinkRequest(url);
                    new DeepLinkService().execute(request, new BaseApiCallback<DeepLinkResponse>() {

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onSuccess(DeepLinkResponse deepLinkResponse) {
                            super.onSuccess(deepLinkResponse);
                            TaskStackBuilder.create(MainActivity.this).addNextIntent(new Intent(MainActivity.this, MainActivity.class)).startActivities();
                            ActionType.dispatch(deepLinkResponse.getActionResponse(), MainActivity.this);
                        }

                        @Override
                        public void onError(ApiError apiError) {
                            super.onError(apiError);
                            // Only a 409 shows a dialog, using the server's message when present
                            // and non-empty, else the error's localized message; other errors get
                            // only the base callback's handling.
                            if (apiError != null && apiError.statusCode == 409) {
                                String message = apiError.errorResponse != null && !TextUtils.isEmpty(apiError.errorResponse.getMessage()) ?
                                        apiError.errorResponse.getMessage() : apiError.getLocalizedMessage();
                                ConfirmDialog.showMessage(getSupportFragmentManager(), "OK", message, null);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Pull the referrer code from the given deep link url
     *
     * @param url deep link url
     * @return true if a referrer code was found, false otherwise
     */
    private boolean checkReferrerCode(String url) {
        try {
            UrlQuerySanitizer sanitizer = new UrlQuerySanitizer();
            // UrlQuerySanitizer drops parameters it has no registered rule for, so this must be on
            // for getValue("__utmrg") to return anything.
            sanitizer.setAllowUnregisteredParamaters(true);
            sanitizer.parseUrl(url);

            String referrer = sanitizer.getValue("__utmrg");
            Log.d("checkForRefferer", "checkForRefferer: " + referrer);

            // Empty or missing means no referral, and the method falls through to return false.
            if (!TextUtils.isEmpty(referrer)) {
                // The first code seen is stored directly. When a code is already stored, the
                // stored code and the new one go to validation, and the new one is stored only if
                // the server accepts it. Example: nothing stored and link code X gives X stored;
                // stored Y and link X calls validateReferral(Y, X).
                String savedCode = PreferenceStore.getString("key_referral");
                if (TextUtils.isEmpty(savedCode)) {
                    PreferenceStore.putString("key_referral", referrer);
                } else {
                    validateReferral(savedCode, referrer);
                }

                // True as soon as a code is present, even while validation is still pending, so
                // the link never also reaches the deep link API.
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sends the stored code and the new code together; only a valid response overwrites the stored
     * code with the new one, and errors leave storage unchanged.
     */
    private void validateReferral(String authHeader, final String key) {
        ReferralValidationRequest request = new ReferralValidationRequest(authHeader, key);
        new ReferralValidationService().execute(request, new BaseApiCallback<ReferralValidationResponse>() {
            @Override
            public void onSuccess(ReferralValidationResponse response) {

                if (response.isValid()) {
                    PreferenceStore.putString("key_referral", key);
                }
            }

            @Override
            public void onError(ApiError apiError) {
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleDeepLinkIntent();
        // Notification actions are handled after the deep link step, on the same intent.
        NotificationDispatcher.handleActionIntent(this, intent);
    }

    /**
     * Runs only when the launch intent carries a non-empty "promotion_url_key"; the dialog appears
     * 1500 ms later through a Handler bound to the thread running onInit.
     */
    private void showPromotionDialog() {
        final String promotionUrl = getIntent().getStringExtra("promotion_url_key");
        if (promotionUrl == null || promotionUrl.isEmpty()) {
            return;
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() { // delayed so the dialog is shown after the activity is set up
                PromotionDialogFragment dialog = PromotionDialogFragment.newInstance(promotionUrl);
                dialog.show(getSupportFragmentManager(), dialog.getClass().getSimpleName());
            }
        }, 1500);
    }

    @Override
    protected boolean hasDrawer() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    /**
     * Maps the module host's progress request onto the base activity's show and hide calls.
     */
    @Override
    public void setProgressVisible(boolean visible) {
        if (visible) {
            showProgress();
        } else {
            hideProgress();
        }
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public OnItemActionListener getCommonSettings() {
        return null;
    }

    @Override
    public FragmentManager getChildFragmentManager() {
        return null;
    }

    @Override
    public int getRequestCode() {
        return R.id.container;
    }



    /**
     * Items that swap the container fragment also update the tab bar to match; account-gated items
     * go through the open methods; MY_PROFILE returns under code 102 with any changed profile
     * fields. HEADER opens login only for a signed-out user, and its result under 101 rebuilds the
     * drawer. SIGN_OUT asks for confirmation, and a confirmed sign-out comes back through
     * onSignOut.
     */
    @Override
    public void onItemClick(DrawerItemType item) {
        if (hasDrawer()) {
            openDrawer();
        }
        switch (item) {
            case ORDERS:
                openActivity(OrderHistoryActivity.class);
                break;
            case DATA_TRANSFER:
                onToggle(new SyncNowFragment(), false);
                updateFeatureTabs(false, false, false, false, true, false);
                break;
            case CLOUD_BACKUP:
                openCloudBackup();
                break;
            case MY_PROFILE:
                openActivityForResult(AccountActivity.class, 102);
                break;
            case HELP:
                openActivity(HelpActivity.class);
                break;
            case ABOUT:
                openActivity(AboutActivity.class);
                break;
            case REFER_AND_EARN:
                openReferAndEarn();
                break;
            case SIGN_OUT:
                SignInManager.confirmSignOut(this, this, this, this);
                break;
            case PHONE_BOOSTER:
                onToggle(new StickyHomeFragment(), false);
                updateFeatureTabs(false, false, true, false, false, false);
                break;
            case ANTI_THEFT:
                openAntiTheft();
                break;
            case HEADER:
                if (!SignInManager.isSignedIn()) {
                    openActivityForResult(UserLoginActivity.class, 101);
                }
                break;
            case LEGAL:
                openActivity(LegalActivity.class);
                break;
            case FEEDBACK:
                // The feedback email is prepared with the signed-in user's name.
                DeviceUtils.sendFeedbackEmail(this, "app-feedback@shop.example", SignInManager.getUserName());
                break;
        }
    }

    /**
     * Signed out: opens login with code 110, and onActivityResult calls this again after a
     * successful login, when the signed-in branch opens the screen. Exceptions while opening are
     * caught and ignored. The same pattern serves cloud backup (108) and anti-theft (109).
     */
    public void openReferAndEarn() {
        if (!SignInManager.isSignedIn()) {
            startActivityForResult(new Intent(this, UserLoginActivity.class), 110);
        } else {
            try {
                openActivity(ReferAndEarnActivity.class);
            } catch (Exception e) {

            }
        }
    }
    /**
     * Login gate with request code 108; on success the backup fragment fills the container and the
     * backup tab is highlighted.
     */
    public void openCloudBackup() {
        if (!SignInManager.isSignedIn()) {
            startActivityForResult(new Intent(this, UserLoginActivity.class), 108);
        } else {
            try {
                onToggle(new RestoreTabFragment(), false);
                updateFeatureTabs(false, true, false, false, false, false);
            } catch (Exception e) {

            }

        }
    }
    /**
     * Login gate with request code 109; on success the anti-theft fragment fills the container and
     * its tab is highlighted.
     */
    public void openAntiTheft(){
        if (!SignInManager.isSignedIn()) {
            startActivityForResult(new Intent(this, UserLoginActivity.class), 109);
        } else {
            try {
                onToggle(new AntiTheftInitFragment(), false);
                updateFeatureTabs(false, false, false, true, false, false);
            } catch (Exception e) {

            }

        }
    }



    private void openActivity(Class<?> activityClass) {
        startActivity(new Intent(this, activityClass));
    }



    private void openActivityForResult(Class<?> activityClass, int requestCode) {
        startActivityForResult(new Intent(this, activityClass), requestCode);
    }

    /**
     * force starts a new path; otherwise the pick is appended to the current one. A line with
     * children opens SubCategoryFragment; a childless line with getDefaultCalc() == 1 opens the
     * product screen; any other childless line opens brand selection. Example: a forced pick of 5
     * gives [5]; an unforced pick of 12 gives [5, 12]; if 12 is a leaf with calc 1,
     * product_line_id is 5 and last_option_id is 12.
     */
    @Override
    public void onProductLineChanged(ProductLine productLineDetail, boolean force) {
        if (force) {
            productLineIds.clear();
        }
        productLineIds.add(productLineDetail.getProductLineId());

        // track event
        EventTracker.trackHomeInteraction(this, productLineDetail.getProductLineId(), productLineDetail.getProductLineName());

        List<ProductLine> subProductLines = productLineDetail.getItemList();
        if (subProductLines != null && !subProductLines.isEmpty()) {
            onToggle(SubCategoryFragment.newInstance(subProductLines, productLineDetail.getLayoutType(),
                    productLineDetail.getProductLineTitle(), true), true);
        } else {
            boolean isLastLevel = productLineDetail.getDefaultCalc() == 1;
            if (isLastLevel) {
                Intent intent = new Intent(this, SubProductLineActivity.class);
                intent.putExtra("product_line_id", productLineIds.get(0));
                intent.putExtra("last_option_id", productLineIds.get(productLineIds.size() - 1));
                intent.putExtra("event_origin_key", ProductTrackingEvent.ProductOrigin.PRODUCT_LINE.getValue());
                startActivity(intent);
            } else { // choose brand screen
                Intent intent = new Intent(this, BrandActivity.class);
                intent.putExtra("product_line_detail", (Parcelable) productLineDetail);
                intent.putExtra("event_origin_key", ProductTrackingEvent.ProductOrigin.PRODUCT_LINE.getValue());
                startActivity(intent);
            }
        }
    }

    @Override
    public void onActionSelected(ActionResponse actionResponse, String screen, int position, int index) {
        // dispatch action
        ActionType.dispatchWithExtra(actionResponse, this, screen);

        // The action is always dispatched, but page interaction is tracked only for a non-null
        // response whose type is not CURRENT_DEVICE, compared without case.
        if (actionResponse != null && !ActionType.CURRENT_DEVICE.getValue().equalsIgnoreCase(actionResponse.getActionType())) {
            EventTracker.trackPageInteraction(this, screen, position, index);
        }
    }

    @Override
    public void onMoreCategoriesClicked() {
        openActivity(CategoryListActivity.class);
    }

    /**
     * Home product lines reload only when a container is registered, the city is non-null with a
     * pin code above zero, and a HomeFragment is found under its simple class name tag. The pin
     * code is sent as a string, e.g. 123456 becomes "123456", with force true.
     */
    @Override
    public void onCityChanged(CityInfo city) {
        super.onCityChanged(city);
        if (!containerIds.isEmpty() && city != null && city.getCityPinCode() > 0) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getSimpleName());
            if (fragment instanceof HomeFragment) {
                HomeFragment homeFragment = (HomeFragment) fragment;
                homeFragment.loadProductLines(String.valueOf(city.getCityPinCode()), true);
            }
        }

    }

    /**
     * An earlier dialog with the same tag is dismissed first, so two dialogs with one tag are
     * never stacked. The show is put on the back stack, so back closes the new dialog.
     */
    @Override
    public void showFragment(DialogFragment fragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        //fix for multiple instance of fragment
        Fragment topFragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (topFragment != null && topFragment instanceof DialogFragment) {
            DialogFragment topDialog = (DialogFragment) topFragment;
            topDialog.dismiss();
        }

        transaction.addToBackStack(null);
        fragment.show(transaction, tag);
    }

    @Override
    public void showProductLine(ProductLine productLine) {

        // A product line opened from elsewhere always starts a new path, because force is true.
        if (productLine != null) { // show category list for the selected product line
            onProductLineChanged(productLine, true);
        }
    }

    /**
     * Called on every drawer rebuild, so navFragment always matches the sign-in state at the time
     * of the call. Only the user drawer is registered as the drawer listener, which needs it to be
     * a LoadingListener.
     */
    @Override
    public BaseFragment createDrawerFragment() {
        // check for user type
        if (isRootScreen()) {
            navFragment = UserDrawerFragment.createInstance(SignInManager.getUserName());
            setDrawerListener((LoadingListener) navFragment);
        } else {
            navFragment = GuestDrawerFragment.createInstance();
        }
        return navFragment;
    }

    @Override
    public boolean isRootScreen() {
        // The root screen is defined purely by sign-in state; createDrawerFragment and onResume
        // rely on this.
        return SignInManager.isSignedIn();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // fix for user logged in from other screens
        if (navFragment != null && navFragment instanceof GuestDrawerFragment && isRootScreen()) {
            // user is already logged in, refresh container
            refreshNavigation();
        }
        else if(navFragment != null && navFragment instanceof UserDrawerFragment && !isRootScreen()){
            showMessageAndRefresh(getString(R.string.msg_sign_out_success));
        }

        // The toolbar city shows the stored city name, or a fixed default when none is stored.
        setCityText(PreferenceStore.getStringOrDefault("city_name", "Gurgaon"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 103 is the location settings request. Success binds the service to get a fix; a
        // cancel whose reason is LOCATION_SETTING offers the retry sheet; any other outcome is
        // ignored.
        if(requestCode == 103){
            if(resultCode == Activity.RESULT_OK){
                // location found success
                bindLocationService();

            }else if(resultCode == Activity.RESULT_CANCELED && data != null){
                int reason = data.getIntExtra("location_found_fail_reason", -1);
                if(reason == LocationSettingActivity.FailReason.LOCATION_SETTING.getValue()){
                    // show bottom sheet UI
                    showLocationAccessSheet();
                }
            }
        }
        else if (requestCode == 101) {
            // Login results (101, 108, 109, 110) count only when the result is OK and the
            // "user_login_key" flag is true; 108 to 110 also reopen the feature that asked for
            // login.
            if (resultCode == Activity.RESULT_OK && data.getBooleanExtra("user_login_key", false)) {
                refreshNavigation();
            }
        }  else if (requestCode == 108) {
            if (resultCode == Activity.RESULT_OK && data.getBooleanExtra("user_login_key", false)) {
                refreshNavigation();
                openCloudBackup();
            }
        }
        else if (requestCode == 109) {
            if (resultCode == Activity.RESULT_OK && data.getBooleanExtra("user_login_key", false)) {
                refreshNavigation();
                openAntiTheft();
            }
        }
        else if (requestCode == 110) {
            if (resultCode == Activity.RESULT_OK && data.getBooleanExtra("user_login_key", false)) {
                refreshNavigation();
                openReferAndEarn();
            }
        }
        else if (requestCode == 102 && data != null) {
            // Profile changes are pushed to the drawer only if it implements
            // ProfileFieldsListener, which a guest drawer may not.
            if (data.getBooleanExtra("update_profile_key", false)) {
                String userName = data.getStringExtra("user_name_key");
                String emailId = data.getStringExtra("email_id_key");
                String imageUrl = data.getStringExtra("image_url_key");

                if (navFragment != null && navFragment instanceof ProfileFieldsListener) {
                    ((ProfileFieldsListener) navFragment).onProfileFieldsChanged(userName, emailId,
                            imageUrl);
                }
            }
        } else if (requestCode == 8812) {
            // With a non-empty "delete_message", a confirmation dialog appears and its positive
            // button opens cloud backup; without one, cloud backup opens at once.
            if (resultCode == Activity.RESULT_OK && data != null) {
                String deleteMessage = data.getStringExtra("delete_message");
                if (!TextUtils.isEmpty(deleteMessage)) {
                    ConfirmDialog dialog = ConfirmDialog.newInstance("", getString(R.string.text_deleted_message), "OK", null, false);
                    dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public boolean onPositiveClick() {
                            openCloudBackup();
                            return true;
                        }

                        @Override
                        public void onNegativeClick() {

                        }
                    });
                    dialog.show(getSupportFragmentManager(), ConfirmDialog.class.getSimpleName());
                } else {
                    openCloudBackup();
                }

            }
        } else if (navFragment != null) {
            navFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Detaching and attaching rebuilds the home fragment's view in place; the force value is set
     * first so the rebuild can see it. commitAllowingStateLoss lets this run after state is saved,
     * at the cost of the change being dropped if the activity is then recreated.
     */
    private void refreshHomeFragment() {
        if (!containerIds.isEmpty()) {
            int container = containerIds.get(0);
            Fragment fragment = getSupportFragmentManager().findFragmentById(container);
            if (fragment != null && fragment instanceof HomeFragment) {

                HomeFragment homeFragment = (HomeFragment) fragment;
                homeFragment.setForce(1);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.detach(fragment);
                transaction.attach(fragment);
                transaction.commitAllowingStateLoss();
            }
        }
    }

    /**
     * Rebuilds the drawer for the current sign-in state, restyles its header and icons, then
     * refreshes home. showMessageAndRefresh runs the same steps and adds a toast.
     */
    private void refreshNavigation() {
        addFragmentToContainer(createDrawerFragment(), R.id.nav_container, false);
        setHeaderBackground(getPrimaryColor());
        updateNavigationUi(R.mipmap.arrow_back_white, R.color.white,
                R.mipmap.arrow_down_white);
        // update home screen
        refreshHomeFragment();
    }

    private void showMessageAndRefresh(String message){
        addFragmentToContainer(createDrawerFragment(), R.id.nav_container, false);
        setHeaderBackground(getPrimaryColor());
        updateNavigationUi(R.mipmap.arrow_back_white, R.color.white,
                R.mipmap.arrow_down_white);
        // update home screen
        refreshHomeFragment();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
    /**
     * A new session and a needed verification both open login under code 101, with user type 0 or
     * 1 and the matching data, so their results rebuild the drawer.
     */
    @Override
    public void onSessionCreated(SessionInfo data) {
        Intent intent = new Intent(this, UserLoginActivity.class);
        intent.putExtra("user_type_key", 0);
        intent.putExtra("sign_up_data_key", data);
        startActivityForResult(intent, 101);
    }

    @Override
    public void onVerificationRequired(UserAuthData data) {
        Intent intent = new Intent(this, UserLoginActivity.class);
        intent.putExtra("user_type_key", 1);
        intent.putExtra("verification_data_key", data);
        startActivityForResult(intent, 101);
    }

    @Override
    public void onSignedIn(SignInInfo signInInfo) {
        // Sign-in info is saved before the rebuild, because createDrawerFragment reads the sign-in
        // state and user name.
        SignInManager.saveSignInInfo(signInInfo);
        refreshNavigation();
    }

    @Override
    public void onRefresh() {
        // Same outcome as the session broadcast: sign out, then rebuild with the session-expired
        // message.
        SignInManager.signOut(this);
        showMessageAndRefresh(getString(R.string.session_expired));
    }



    /**
     * Inner, not static, so it can call the activity's sign-out and refresh methods.
     */
    class SessionExpiredReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            SignInManager.signOut(MainActivity.this);
            showMessageAndRefresh(getString(R.string.session_expired));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(sessionReceiver);
    }

    /**
     * Every value in the nested object is read as a string into the extras map. The action is then
     * dispatched with no screen and zero positions, on the main thread (a page's selection comes in
     * on its bridge's thread, and actions show UI). Any JSON error is caught and printed, and
     * nothing is dispatched.
     */
    @Override
    public void forwardResult(String actionId, String extra) {
        try {
            JSONObject jsonObject = new JSONObject(extra);
            // "at" holds the action type and "ad" the extras object; either missing throws and
            // ends the method.
            String actionType = jsonObject.getString("at");
            JSONObject extras = jsonObject.getJSONObject("ad");
            Iterator<String> iterator = extras.keys();
            Map<String, String> extrasMap = new HashMap<>();
            String key;
            while (iterator.hasNext()) {
                key = iterator.next();
                String value = extras.getString(key);
                extrasMap.put(key, value);
            }
            // A null screen and zeros are what onActionSelected receives for actions forwarded
            // this way.
            runOnUiThread(() -> onActionSelected(new ActionResponse(actionType, extrasMap), null, 0, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the drawer and toasts, then returns to home unless home is already in the
     * container. Example: an empty container or the booster fragment both lead to showHomeFeature;
     * a HomeFragment stays as it is.
     */
    @Override
    public void onSignOut() {
        showMessageAndRefresh(getString(R.string.msg_sign_out_success));



        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);

        if(fragment == null){
            showHomeFeature();
        }
        if(fragment !=null && !(fragment instanceof HomeFragment)){
            showHomeFeature();
        }
    }



    /**
     * One update is enough: the location is saved, the install source is tracked, and the service
     * is unbound, so later fixes need a new bind after another code 103 success.
     */
    @Override
    public void onLocationUpdated(Location location) {
        LocationService.saveLocation(location);
        // call track install source event
        EventTracker.trackInstallSource(this);
        unbindLocationService();
    }

    // request location settings through LocationSettingActivity
    private void requestLocationSettings(){
        startActivityForResult(new Intent(this, LocationSettingActivity.class), 103);
    }

    /**
     * Bottom sheet shown when location settings were refused. Close only dismisses it; retry
     * dismisses it and starts the settings request again, whose result returns under code 103.
     */
    public void showLocationAccessSheet(){

        final View dialogView = getLayoutInflater().inflate(R.layout.loc_access_bottom_sheet, null);

        ImageButton closeLoc = (ImageButton)dialogView.findViewById(R.id.buttonClose);
        TextView txtAgain = (TextView) dialogView.findViewById(R.id.txtReqAgain);

        // Create custom dialog object
        final Dialog dialog = new Dialog(this ,R.style.MaterialDialogSheet);
        dialog.setContentView(dialogView);

        dialog.setCancelable(true);
        // Full width and bottom gravity make the dialog sit as a sheet at the bottom of the
        // screen.
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        dialog.show();

        closeLoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        txtAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                requestLocationSettings();

            }
        });

    }

    @Override
    protected void onStop() {
        super.onStop();
        // The service is not kept bound while the activity is stopped; a pending fix is dropped
        // unless the settings flow succeeds again.
        unbindLocationService();
    }

    private void bindLocationService(){
        // BIND_AUTO_CREATE starts the service if it is not running; the bound flag is set only
        // later, in onServiceConnected.
        bindService(new Intent(this, LocationService.class), locationServiceConnection, Context.BIND_AUTO_CREATE);
    }

    private void unbindLocationService(){
        if(isLocationServiceBound) {
            unbindService(locationServiceConnection);
            isLocationServiceBound = false;
        }
    }

    /**
     * Back from any other fragment in the container returns to the home tab. Default back handling
     * runs from home and from the city picker, which it pops off the back stack.
     */
    @Override
    public void onBackPressed() {
        // Only the container's top fragment decides which branch runs.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);

        if(!(fragment instanceof HomeFragment) && !(fragment instanceof CitySelectFragment)) {
            showHomeFeature();
        }else {
            super.onBackPressed();
        }

    }
}
