/*
 * Runs the home screen: onInit sends users without a stored postal code to the city picker, and
 * otherwise setupScreen wires the bottom navigation, the toolbar location button, the landing
 * page, the session-expiry receiver, the launch intent and an app update check. The navigation
 * container holds a DrawerFragment or a MenuFragment, chosen by sign-in state and kept in
 * contentFragment. Sign-in, sign-out, session expiry and onResume rebuild it through
 * showNavigation or showSignOutMessage, which also refresh the landing page. Product line picks
 * build a path of ids that decides the next screen, and card taps, deep links, page results and
 * JSON events all end in ActionType dispatch.
 */
package in.solralio.dortavel.appmodule.activity.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.solralio.dortavel.R;

import in.solralio.dortavel.common.api.ApiCallback;
import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.response.ResponseSpec;
import in.solralio.api.client.cache.key.CacheKey;
import in.solralio.api.client.util.InputValidator;
import in.solralio.dortavel.analytics.event.ProductTrackingEvent;
import in.solralio.dortavel.analytics.helper.AnalyticsEventHelper;
import in.solralio.dortavel.antitheft.fragment.AntiTheftFragment;
import in.solralio.dortavel.appmodule.action.Action;
import in.solralio.dortavel.appmodule.action.AppModule;
import in.solralio.dortavel.appmodule.action.ActionType;
import in.solralio.dortavel.appmodule.action.AppUpdateAction;
import in.solralio.dortavel.appmodule.action.FragmentActivityHost;
import in.solralio.dortavel.appmodule.activity.BrandActivity;
import in.solralio.dortavel.appmodule.activity.CategoryListActivity;
import in.solralio.dortavel.appmodule.activity.SelectCityActivity;
import in.solralio.dortavel.appmodule.activity.SubProductLineActivity;
import in.solralio.dortavel.appmodule.activity.fragment.home2.LandingFragment;
import in.solralio.dortavel.appmodule.common.widget.drawer.CitySelectFragment;
import in.solralio.dortavel.appmodule.common.ui.drawer.DrawerFragment;
import in.solralio.dortavel.appmodule.common.ui.drawer.DrawerItemListener;
import in.solralio.dortavel.appmodule.common.ui.drawer.DrawerItemType;
import in.solralio.dortavel.appmodule.common.ui.drawer.MenuFragment;
import in.solralio.dortavel.appmodule.legal.LegalActivity;
import in.solralio.dortavel.appmodule.c.ProductLineListener;
import in.solralio.dortavel.appmodule.listener.LoadingListener;
import in.solralio.dortavel.user_module.activity.listener.OnRefreshListener;
import in.solralio.dortavel.appmodule.resource.cities.CityInfo;
import in.solralio.dortavel.appmodule.resource.featured_products.response.ActionResponse;
import in.solralio.dortavel.appmodule.resource.product_lines.response.ProductLine;
import in.solralio.dortavel.common.BaseActivity;
import in.solralio.dortavel.common.BaseFragment;
import in.solralio.dortavel.common.listener.FragmentEventListener;
import in.solralio.dortavel.common.notification.PushNotificationHandler;
import in.solralio.dortavel.common.resource.DeepLinkResponse;
import in.solralio.dortavel.databinding.HomeBottomNavBinding;
import in.solralio.dortavel.user_module.MyProfileFragment2;
import in.solralio.dortavel.user_module.activity.AboutActivity;
import in.solralio.dortavel.user_module.activity.HelpActivity;
import in.solralio.dortavel.user_module.activity.OrderHistoryActivity;
import in.solralio.dortavel.user_module.activity.callback.ActionCallback;
import in.solralio.dortavel.user_module.activity.fragment.AbstractSignInFragment;
import in.solralio.dortavel.user_module.activity.login.UserLoginActivity;
import in.solralio.dortavel.user_module.profile.AccountActivity;
import in.solralio.dortavel.user_module.resource.sign_in.SignInData;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;
import in.solralio.dortavel.user_module.resource.sign_in.UserProfile;
import in.solralio.dortavel.user_module.resource.sign_in.api.AppUpdateApi;
import in.solralio.dortavel.user_module.resource.sign_in.request.AppUpdateRequest;
import in.solralio.dortavel.user_module.resource.sign_in.request.UserInfo;
import in.solralio.dortavel.user_module.resource.sign_in.response.AppUpdateResponse;
import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.DeviceUtils;
import in.solralio.dortavel.util.BottomNavHelper;
import in.solralio.dortavel.util.Preferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Home screen with bottom navigation, navigation drawer and product line selection.
 */
public class MainActivity extends BaseActivity implements OnRefreshListener, DeepLinkContract.DeepLinkListener, Action.ActionListener, ProductLineListener,
        DrawerItemListener, ActionCallback, AbstractSignInFragment.SignInCallback, SignInManager.SignOutCallback {

    /**
     * Listens for local "session_expire" broadcasts from setupScreen until onDestroy; each
     * broadcast signs the user out and rebuilds the navigation.
     */
    private final SessionExpiredReceiver sessionExpiredReceiver = new SessionExpiredReceiver();
    /**
     * Presenter that gets the first say on deep links, launch intents, bottom-nav selection and
     * activity results; it has to be set before onInit runs, because setupScreen calls it straight
     * away.
     */
    MainPresenter delegate;

    private HomeBottomNavBinding binding;

    /**
     * Toolbar location view, found in configureToolbar; each bottom-nav selection shows or hides
     * it according to the boolean the presenter returns for that item.
     */
    private View navView;
    private List<Integer> selectedProductLineIds = new ArrayList<>();
    /**
     * Root navigation fragment from createDrawerFragment. onResume compares its type with the
     * sign-in state to catch a sign-in or sign-out made on another screen.
     */
    private BaseFragment contentFragment;

    @Override
    protected void onInit(Bundle savedInstanceState) {
        // Without a stored postal code, the city picker is opened and this activity is finished.
        // The picker gets this intent's extras (a tapped push's action) and hands them back.
        if (Preferences.getInstance().getString("postal_code_key") == null) {
            startActivity(new Intent(this, SelectCityActivity.class).putExtras(getIntent()));
            finish();
            return;
        }
        setupScreen(savedInstanceState);
    }

    /**
     * Order matters here: the binding must exist before the bottom nav is set up, the container id
     * is registered before the presenter gets it, and the toolbar is configured after its title is
     * set.
     */
    private void setupScreen(Bundle savedInstanceState) {
        // binding is created only here, and every later use of binding depends on it.
        binding = HomeBottomNavBinding.bind(findViewById(R.id.main_container));
        addContainerId(R.id.container);
        com.appsflyer.AppsFlyerLib.getInstance().startTracking(getApplication());
        delegate.setFeatureId(R.id.container);
        setupBottomNavigation();

        // On recreation the fragment manager restores the landing page itself, so it is only shown
        // here on a fresh start; showing it again would stack a second copy.
        if (savedInstanceState == null) {
            onVisibilityChanged(LandingFragment.newInstance(1), false);
        }
        setToolbarTitle(getResources().getString(R.string.toolbar_title_home_screen));
        // This must run before any bottom-nav selection, because onBottomNavItemSelected uses the
        // navView it assigns.
        configureToolbar();
        delegate.onPause();

        LocalBroadcastManager.getInstance(this)
                .registerReceiver(sessionExpiredReceiver, new IntentFilter("session_expire"));

        PushNotificationHandler.handleIntentWithContext(this, this, getIntent());
        // Passing the launch intent through onNewIntent lets its deep link and push action take
        // the same path as intents that arrive later.
        onNewIntent(getIntent());

        // Handles a nested "extra" bundle in the launch intent, as described at
        // handleNotificationExtras.
        handleNotificationExtras();
        // A null tint list makes the bottom bar draw its icons in their own colours rather than
        // tinting them.
        binding.bottomNav.setItemIconTintList(null);

        delegate.handleIntent();
        checkForAppUpdate();
    }

    /**
     * Asks the server whether an update exists and shows a dialog for it. Failures and completion
     * are ignored, so a failed check shows nothing and setup carries on.
     */
    private void checkForAppUpdate() {
        AppUpdateRequest request = new AppUpdateRequest();
        new AppUpdateApi().execute(request, new ApiCallback(null) {
            @Override
            public void onSuccess(ResponseSpec responseSpec) {
                handleUpdateResponse((AppUpdateResponse) responseSpec);
            }

            // The two flags are checked separately, so a response with both set shows two dialogs,
            // the major one first.
            public void handleUpdateResponse(AppUpdateResponse data) {
                if (data.isMajorUpdate()) {
                    showUpdateDialog(data.getMajorUpdateMessage(), true);
                }
                if (data.isMinorUpdate()) {
                    showUpdateDialog(data.getMinorUpdateMessage(), false);
                }
            }

            @Override
            public CacheKey<AppUpdateResponse> getDBDataType() {
                // No cache key is supplied for this response.
                return null;
            }

            @Override
            public void onFailure(ApiError error) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * A major update gets no "later" button and dismissOnPositive false, so the dialog can't be
     * cancelled and stays open after Update is tapped. A minor update is cancellable and closes
     * after Update.
     */
    private void showUpdateDialog(String data, boolean isMajor) {
        AppUpdateAction updateAction = new AppUpdateAction(null, new FragmentActivityHost(this));
        if (isMajor) showAlertDialog("Update", data, "Update", null, false,
                updateAction);
        else showAlertDialog("Update", data, "Update", "May be later", true,
                updateAction);
    }

    /**
     * Builds and shows an alert whose positive button runs positiveAction. dismissOnPositive also
     * sets whether Back or an outside tap cancels the dialog.
     */
    protected void showAlertDialog(String title, String message, String positiveText,
                                              String negativeText, boolean dismissOnPositive, final AppModule positiveAction) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);


        // Null title and message fall back to fixed default texts, so callers may pass null for
        // either.
        builder.setTitle(title != null ? title : "Alert");
        builder.setMessage(message != null ? message : "Something went wrong");
        builder.setCancelable(dismissOnPositive);
        // The button is created here with no listener so that it appears; its real click handling
        // is attached once the dialog is shown.
        builder.setPositiveButton(positiveText, null);
        AlertDialog positiveDialog = builder.create();
        // The positive button's listener is set after showing so that the dialog is not always dismissed on click
        positiveDialog.setOnShowListener(dialog -> attachPositiveListener(positiveAction, dismissOnPositive, dialog));
        // A negative button is added only for non-blank text. Its handler does nothing, and the
        // dialog's default button handling closes the dialog.
        if (!InputValidator.isBlank(negativeText)) {
            positiveDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                    negativeText, (dialog, which) -> ignoreDialogClick(dialog, which));
        }
        positiveDialog.show();
        positiveDialog.show();
    }

    /**
     * Replaces the shown dialog's positive button click handling with onPositiveClicked, so the
     * dialog only closes when dismissOnPositive asks for it.
     */
    private static void attachPositiveListener(AppModule positiveAction, boolean dismissOnPositive,
                                               DialogInterface dialog) {
        ((AlertDialog) dialog).getButton(
                DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> onPositiveClicked(positiveAction, dismissOnPositive, dialog, v));
    }

    /**
     * Runs the action only when it is present and reports itself valid, then closes the dialog
     * only if dismissOnPositive is true; otherwise the dialog stays for another tap.
     */
    private static void onPositiveClicked(AppModule positiveAction, boolean dismissOnPositive,
                                          DialogInterface dialog, View v) {
        if (positiveAction != null && positiveAction.isValid()) {
            positiveAction.execute();
        }
        if (dismissOnPositive) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Reads the launch intent's extras; when they hold a nested bundle under "extra", that bundle
     * is handed to the notification handler to open its screen. No extras or no such key does
     * nothing.
     */
    private void handleNotificationExtras() {
        Bundle lastIntent = getIntent().getExtras();
        if (lastIntent != null && lastIntent.containsKey("extra")) {
            PushNotificationHandler.openNotificationActivity(this, lastIntent.getBundle("extra"));
        }
    }

    private void setupBottomNavigation() {
        BottomNavHelper.styleBottomNav(binding.bottomNav);
        binding.bottomNav.setOnNavigationItemSelectedListener(item -> onBottomNavItemSelected(item));
    }

    /**
     * Always returns true, so the tapped item becomes selected whatever the presenter answers; the
     * presenter's boolean only decides whether the location view is visible.
     */
    private boolean onBottomNavItemSelected(MenuItem item) {
        navView.setVisibility(delegate.onNavigationItemSelected(item) ? View.VISIBLE : View.GONE);
        return true;
    }

    /**
     * Skipped once the activity is destroyed, so late callbacks don't touch the binding of a dead
     * screen.
     */
    public void selectBottomNavItem(int itemID) {
        if (!isActivityDestroyed()) {
            binding.bottomNav.setSelectedItemId(itemID);
        }
    }

    /**
     * Only when a toolbar layout exists: the title is stretched to full width and aligned to the
     * start, and the location view is shown and opens the city picker on tap.
     */
    public void configureToolbar() {
        if (getToolbarLayout() != null) {
            Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.START;
            getToolbarLayout().findViewById(R.id.toolbar_title).setLayoutParams(layoutParams);

            navView = getToolbarLayout().findViewById(R.id.location);
            navView.setVisibility(View.VISIBLE);
            navView.setOnClickListener(v -> onHomeButtonClicked(v));

        }
    }

    /**
     * Does nothing when the city picker already fills the container, so repeated taps don't stack
     * more pickers.
     */
    private void onHomeButtonClicked(View v) {
        Object currentFragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (currentFragment instanceof CitySelectFragment) {
            return;
        }
        showCityFragment();
    }

    /**
     * The picker is added over the current content, not swapped in, and goes on the back stack so
     * Back slides it away and shows the page beneath again.
     */
    private void showCityFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_up, R.anim.slide_down, R.anim.slide_up, R.anim.slide_down);
        transaction.add(R.id.container, new CitySelectFragment(), CitySelectFragment.class.getName());
        transaction.addToBackStack(null).commit();
    }

    /**
     * The presenter handles a deep link in the intent before the push handler reads its action;
     * setupScreen also routes the launch intent through here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        delegate.handleDeepLink(intent);
        PushNotificationHandler.handleActionIntent(this, intent);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        if (visible) showProgress();
        else hideProgress();
    }

    /**
     * Closes the drawer and logs the item's title, then routes. Account and login screens start
     * for a result, with codes 102 and 101, which onActivityResult reads back.
     */
    @Override
    public void onDrawerItemClicked(DrawerItemType item) {
        if (hasDrawer()) closeDrawer();
        AnalyticsEventHelper.fireLinkClickEvent(this, item.getTitle());
        switch (item) {
            case ORDERS:
                openActivity(OrderHistoryActivity.class);
                break;
            // Request code 102 lets onActivityResult pass edited profile details to the navigation
            // fragment.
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
                delegate.openReferAndEarn();
                break;
            case SIGN_OUT:
                SignInManager.confirmSignOut(this, this, this, this);
                break;
            // Opens a fixed web page in a Custom Tab instead of a screen of the app.
            case REPAIR:
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                customTabsIntent.launchUrl(this, Uri.parse("https://service.example/repair?utm_campaign=mobileapp&utm_medium=bottom&utm_source=mobileapp&__utmrg=mobileapp"));
                break;
            // The header opens login only for a signed-out user; when signed in, tapping it does
            // nothing.
            case HEADER:
                if (!SignInManager.isSignedIn()) {
                    openActivityForResult(UserLoginActivity.class, 101);
                }
                break;
            case LEGAL:
                openActivity(LegalActivity.class);
                break;
            case FEEDBACK:
                DeviceUtils.sendFeedbackEmail(this, "feedback@shop.example", SignInManager.getUserName());
                break;
            case CALL_TO_CUSTOMER:
                AppUtils.dialPhone(this, "+915550000000");
                break;
        }
    }

    private void openActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    private void openActivityForResult(Class<?> clazz, int requestCode) {
        startActivityForResult(new Intent(this, clazz), requestCode);
    }

    /**
     * An inactive line (isActive 0) only shows a toast and leaves the id path unchanged. Otherwise
     * its id is added to the path, and the next screen depends on its children and layout type.
     */
    @Override
    public void onProductLineSelected(ProductLine item, boolean resetSelection) {
        if (item.getIsActive() == 0) {
            Toast.makeText(this, "Sorry, we are currently not buying " + item.getProductLineName() + " in your city.", Toast.LENGTH_SHORT).show();
            return;
        }

        if (resetSelection) {
            selectedProductLineIds.clear();
        }
        selectedProductLineIds.add(item.getProductLineId());

        AnalyticsEventHelper.fireCategoryEvent(this, item.getProductLineId(), item.getProductLineName());
        AnalyticsEventHelper.fireSelectProductLineEvent(this, item.getProductLineName());

        List<ProductLine> items = item.getItemList();
        // A line with no children is a leaf: layout type 2 opens the sub-product list using the
        // path's first and last ids, and any other type opens the brand list with the line itself.
        if (items == null || items.isEmpty()) {

            boolean isSubProductLineView = item.getLayoutType() == 2;
            if (isSubProductLineView) {
                Intent intent = new Intent(this, SubProductLineActivity.class);
                intent.putExtra("product_line_id", selectedProductLineIds.get(0));
                intent.putExtra("last_option_id", selectedProductLineIds.get(selectedProductLineIds.size() - 1));
                intent.putExtra("event_origin_key", ProductTrackingEvent.ProductOrigin.PRODUCT_LINE.getValue());
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, BrandActivity.class);
                intent.putExtra("product_line_detail", (Parcelable) item);
                intent.putExtra("event_origin_key", ProductTrackingEvent.ProductOrigin.PRODUCT_LINE.getValue());
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(this, CategoryListActivity.class);
            intent.putExtra("data", (Parcelable) item);
            startActivity(intent);
        }
    }

    /**
     * Dispatches the action every time. Analytics fire only for a non-null response whose type
     * isn't the current-device type, and the section index becomes 1-based, so section 0 is logged
     * as 1.
     */
    @Override
    public void onActionWithOptions(ActionResponse actionResponse, String sectionName, int sectionIndex, int index) {
        ActionType.dispatchWithExtra(actionResponse, this, sectionName);
        if (actionResponse != null && !ActionType.CURRENT_DEVICE.getValue().equalsIgnoreCase(actionResponse.getActionType()))
            AnalyticsEventHelper.fireHomeCardEvent(this, sectionName, sectionIndex + 1, index);
    }

    /**
     * A null response is ignored.
     */
    @Override
    public void onActionSelected(ActionResponse actionResponse) {
        if (actionResponse != null) {
            ActionType.dispatch(actionResponse, this);
        }
    }

    /**
     * A page's selection (an exchange page's postSelection) is an action in JSON ({"at", "ad"}); it
     * runs here as hub A runs it, on the main thread, since the page calls in on its bridge's.
     */
    @Override
    public void forwardResult(String actionId, String extra) {
        runOnUiThread(() -> ActionType.dispatchJson(extra, this));
    }

    @Override
    public void onCleared() {
        openActivity(CategoryListActivity.class);
    }

    /**
     * Ignored before any container is registered, or for a null location or a pin code of zero or
     * less. Otherwise a landing page found by its simple-name tag reloads its product lines, with
     * pin code 123456 passed as "123456".
     */
    @Override
    public void onCityChanged(CityInfo location) {
        super.onCityChanged(location);
        if (containerIds.isEmpty() || location == null || location.getCityPinCode() <= 0) {
            return;
        }
        Object currentVisibleFragment = getSupportFragmentManager().findFragmentByTag(LandingFragment.class.getSimpleName());
        if (currentVisibleFragment instanceof LandingFragment) {
            ((LandingFragment) currentVisibleFragment).loadProductLines(String.valueOf(location.getCityPinCode()), true);
        }
    }

    /**
     * A dialog fragment already shown under the same tag is dismissed first, so only one copy is
     * open; the new one is shown through a back-stack transaction so Back closes it.
     */
    @Override
    public void showFragment(DialogFragment bottomSheetDialogFragment, String TAG) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag(TAG);
        if (prev instanceof DialogFragment) {
            DialogFragment bs = (DialogFragment) prev;
            bs.dismiss();
        }
        fragmentTransaction.addToBackStack(null);
        bottomSheetDialogFragment.show(fragmentTransaction, TAG);
    }

    /**
     * A null line is ignored. The path is always reset, so the chosen line becomes the first and
     * only id.
     */
    @Override
    public void showProductLine(ProductLine productLine) {
        if (productLine != null) onProductLineSelected(productLine, true);
    }

    /**
     * Signed in gives a DrawerFragment, which also becomes the city presenter and so must
     * implement LoadingListener. Signed out gives a MenuFragment.
     */
    @Override
    public BaseFragment createDrawerFragment() {
        // Each call builds a new fragment and replaces contentFragment, so it always refers to the
        // latest navigation fragment.
        if (isRootScreen()) {
            contentFragment = DrawerFragment.newInstance(SignInManager.getUserName());
            setDrawerListener((LoadingListener) contentFragment);
        } else {
            contentFragment = MenuFragment.getSourceType();
        }
        return contentFragment;
    }

    /**
     * Sign-in state is what decides which navigation fragment type createDrawerFragment builds.
     */
    @Override
    public boolean isRootScreen() {
        return SignInManager.isSignedIn();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    /**
     * A MenuFragment while signed in means a sign-in happened on another screen, so the navigation
     * is rebuilt. A DrawerFragment while signed out means a sign-out elsewhere, shown with a
     * toast. The toolbar city text is refreshed on every resume, empty when no city is stored.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (contentFragment instanceof MenuFragment && isRootScreen()) {
            showNavigation();
        } else if (contentFragment instanceof DrawerFragment && !isRootScreen()) {
            showSignOutMessage(getString(R.string.msg_sign_out_success));
        }
        setCityText(preferences.getString("city_name", ""));
    }

    /**
     * The presenter may consume the result first. After that, result code 183 from any request
     * selects the home tab, and request 102 with data passes profile edits on. Everything else,
     * including 102 without data, goes to contentFragment and to the fragment in the main
     * container.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (delegate.onActivityResult(requestCode, resultCode, data)) {
            return;
        }

        if (resultCode == 183) {
            selectBottomNavItem(R.id.featureHome);
        } else if (requestCode == 102 && data != null) {
            boolean shouldUpdateProfile = data.getBooleanExtra("update_profile_key", false);
            if (shouldUpdateProfile) {
                String userName = data.getStringExtra("user_name_key");
                String emailId = data.getStringExtra("email_id_key");
                String profilePic = data.getStringExtra("image_url_key");

                // Profile values reach the navigation fragment only when it implements
                // ProfileUpdateListener; otherwise they are dropped.
                if (contentFragment instanceof MyProfileFragment2.ProfileUpdateListener) {
                    ((MyProfileFragment2.ProfileUpdateListener) contentFragment).onProfileUpdate(userName, emailId, profilePic);
                }
            }
        } else {
            if (contentFragment != null) {
                contentFragment.onActivityResult(requestCode, resultCode, data);
                Fragment homeFragment = getSupportFragmentManager().findFragmentById(getSourceType());
                if (homeFragment != null) {
                    homeFragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    /**
     * Looks at the first registered container and selects the home tab only when its fragment's
     * class has LandingFragment's simple name. An empty container does nothing.
     */
    @Override
    public void openHome() {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(containerIds.get(0));
        if (currentFragment == null) return;
        if (currentFragment.getClass().getSimpleName().equalsIgnoreCase(LandingFragment.class.getSimpleName())) {
            selectBottomNavItem(R.id.featureHome);
        } else if (currentFragment.getClass().getSimpleName().equalsIgnoreCase(AntiTheftFragment.class.getSimpleName())) {
        }
    }

    /**
     * Rebuilds only a LandingFragment in the first registered container (detached and attached
     * again) and leaves any other fragment alone.
     */
    private void removeHomeFragment() {
        if (containerIds.isEmpty()) {
            return;
        }
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(containerIds.get(0));
        if (!(currentFragment instanceof LandingFragment)) return;

        // appConfig is told about the detach before the transaction runs. Detaching and attaching
        // in one transaction recreates the landing view, and committing with allowed state loss
        // lets this also run after the activity's state is saved, such as from the broadcast
        // receiver.
        appConfig.detachFragment(currentFragment);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.detach(currentFragment);
        fragmentTransaction.attach(currentFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Puts a freshly built navigation fragment into the navigation container, switches the
     * navigation icons and colour, and rebuilds the landing page.
     */
    @Override
    public void showNavigation() {
        addFragmentToContainer(createDrawerFragment(), R.id.nav_container, false);
        updateNavigationUi(R.mipmap.arrow_back_white, R.color.white, R.mipmap.arrow_down_white);
        removeHomeFragment();
    }

    /**
     * Does the same rebuild as showNavigation and then shows the message as a short toast;
     * sign-out, session expiry and onResume use it.
     */
    private void showSignOutMessage(String message) {
        addFragmentToContainer(createDrawerFragment(), R.id.nav_container, false);
        updateNavigationUi(R.mipmap.arrow_back_white, R.color.white, R.mipmap.arrow_down_white);
        removeHomeFragment();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Login opens with user type 0 and the sign-up data; onOtpRequest uses type 1 with
     * verification data. Both use request code 101.
     */
    @Override
    public void onSignUpDetail(UserProfile data) {
        Intent intent = new Intent(this, UserLoginActivity.class);
        intent.putExtra("user_type_key", 0);
        intent.putExtra("sign_up_data_key", data);
        startActivityForResult(intent, 101);
    }

    @Override
    public void onOtpRequest(UserInfo data) {
        Intent intent = new Intent(this, UserLoginActivity.class);
        intent.putExtra("user_type_key", 1);
        intent.putExtra("verification_data_key", data);
        startActivityForResult(intent, 101);
    }

    @Override
    public void onSignIn(SignInData data) {
        // Sign-in data must be saved before showNavigation, because createDrawerFragment reads the
        // signed-in state.
        SignInManager.saveSignInData(data);
        showNavigation();
    }

    /**
     * A refresh is handled as a session end: the user is signed out and the session-expired
     * message is shown.
     */
    @Override
    public void onRefresh() {
        onAction();
    }

    @Override
    public void onAction() {
        SignInManager.signOut(this);
        showSignOutMessage(getString(R.string.session_expired));
    }

    /**
     * Every stop asks the presenter to retry its location step.
     */
    @Override
    protected void onStop() {
        super.onStop();
        delegate.onLocationRetry();
    }

    /**
     * Unregisters the receiver that setupScreen registered, so no broadcast reaches a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(sessionExpiredReceiver);
    }

    /**
     * Expects {"at": type, "ad": {...}} and reads each value under "ad" as a string, so
     * {"at":"x","ad":{"id":"7"}} becomes type "x" with arguments {id=7}. It runs with no section
     * name and indexes 0, logged as card 1. Malformed JSON or a missing key is printed and the
     * event dropped.
     */
    @Override
    public void sendEvent(String key, String stringJsonObject) {
        try {
            JSONObject jsonObject = new JSONObject(stringJsonObject);
            String actionType = jsonObject.getString("at");
            JSONObject actionInfo = jsonObject.getJSONObject("ad");
            Iterator<String> keys = actionInfo.keys();
            Map<String, String> actionArguments = new HashMap<>();
            while (keys.hasNext()) {
                String exporessionKey = keys.next();
                actionArguments.put(exporessionKey, actionInfo.getString(exporessionKey));
            }
            onActionWithOptions(new ActionResponse(actionType, actionArguments), null, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * After rebuilding the navigation and showing the toast, it returns to the home tab unless the
     * landing page already fills the main container; an empty container also selects home.
     */
    @Override
    public void onSignOut() {
        showSignOutMessage(getString(R.string.msg_sign_out_success));
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment == null) {
            selectBottomNavItem(R.id.featureHome);
        }
        if (fragment != null && !(fragment instanceof LandingFragment)) {
            selectBottomNavItem(R.id.featureHome);
        }
    }

    /**
     * Dispatches the action that the resolved deep link carries.
     */
    @Override
    public void onDeepLinkResolved(DeepLinkResponse response) {
        ActionType.dispatch(response.getActionResponse(), this);
    }

    /**
     * Back leaves normally only from the landing page; any other page switches to the home tab
     * first.
     */
    @Override
    public void onBackPressed() {
        if ((appConfig.findFragment(this, R.id.container) instanceof LandingFragment)) super.onBackPressed();
        else selectBottomNavItem(R.id.featureHome);
    }

    private static void ignoreDialogClick(DialogInterface dialog, int which) {

    }


    /**
     * Actions routed here (a tapped push's account list, feedback, chat) show their pages in this
     * activity's container.
     */
    @Override
    public FragmentEventListener getEventListener() {
        return this;
    }

    /**
     * The main content container, whose fragment onActivityResult also sends results to.
     */
    @Override
    public int getSourceType() {
        return R.id.container;
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    /**
     * Always true, so each drawer item click closes the drawer before routing.
     */
    @Override
    protected boolean hasDrawer() {
        return true;
    }

    @Override
    public FragmentManager getChildFragmentManager() {
        return null;
    }

    /**
     * Inner class so it can reach the activity: on each broadcast it signs the user out and shows
     * the session-expired message, as onAction does.
     */
    class SessionExpiredReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            SignInManager.signOut(MainActivity.this);
            showSignOutMessage(getString(R.string.session_expired));
        }
    }
}
