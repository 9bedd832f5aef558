/*
 * Base for the app's activities. onCreate builds a shared shell with a toolbar, a side drawer, a
 * back button and a city label from activity_base, inflates the subclass layout from
 * getLayoutResId() into main_container, and then calls onInit. Subclasses register fragment
 * containers through addContainerId. containerIds survives state saves and drives back handling,
 * fragment swaps, retries and refreshes; most swaps use only its first entry. Fragment and auth
 * callbacks arrive through the listener interfaces and become fragment transactions here. The city
 * label opens a picker in nav_container, and city changes are written to PreferenceStore.
 */
package in.solralio.dortavel.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solralio.dortavel.R;

import dagger.android.support.DaggerAppCompatActivity;

import app.ui.drawer.events.hooks.DrawerCloseHook;
import in.solralio.api.client.util.ValidationUtils;
import in.solralio.dortavel.analytics.tracker.EventTracker;
import in.solralio.dortavel.appmodule.listener.CityChangeListener;
import in.solralio.dortavel.appmodule.listener.LoadingListener;
import in.solralio.dortavel.appmodule.common.widget.drawer.CitySelectFragment;
import in.solralio.dortavel.appmodule.resource.cities.CityInfo;
import in.solralio.dortavel.common.listener.FragmentEventListener;
import in.solralio.dortavel.common.listener.OnItemActionListener;
import in.solralio.dortavel.user_module.activity.fragment.AuthFragment;
import in.solralio.dortavel.user_module.activity.fragment.OtpVerificationFragment;
import in.solralio.dortavel.user_module.activity.fragment.SignUpFragment;
import in.solralio.dortavel.user_module.resource.sign_in.SessionInfo;
import in.solralio.dortavel.user_module.resource.sign_in.SignInInfo;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;
import in.solralio.dortavel.user_module.resource.sign_in.request.UserAuthData;
import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.FragmentHelper;
import in.solralio.dortavel.util.LollipopProgressDialog;
import in.solralio.dortavel.util.PreferenceStore;
import in.solralio.dortavel.util.Preferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BaseActivity extends DaggerAppCompatActivity implements
        View.OnClickListener,
        CityChangeListener,
        OnItemActionListener, FragmentEventListener, AuthFragment.AuthCallback {

    private Toolbar toolbar;
    private ProgressDialog progressDialog;
    private DrawerLayout drawerLayout;
    private LinearLayout navDrawer;
    private ActionBarDrawerToggle drawerToggle;
    private TextView cityText;
    private ImageButton backButton;
    private LoadingListener drawerListener;
    /**
     * Container ids in the order they were added. onToggle and onVisibilityChanged act only when
     * exactly one id is present. addFragmentAnimated, replaceFragmentAnimated and onRangeChanged
     * use index 0, so the first two need at least one id registered.
     */
    protected List<Integer> containerIds = new ArrayList<>();
    /** Set by the activity's injector (ActivityFieldInjector). */
    protected FragmentHelper appConfig;
    protected Preferences preferences;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = getLayoutInflater();
        ViewGroup parent = (ViewGroup) inflater.inflate(R.layout.activity_base, null);
        // Runs before the subclass layout is inflated, so these hide-keyboard listeners reach only
        // the shell's own views.
        setupUI(parent);
        cityText = (TextView) parent.findViewById(R.id.tv_nav_city);
        cityText.setOnClickListener(this);
        // Falls back to Gurgaon when no city has been stored. setCityPreferences writes the same
        // city_name key.
        String city = PreferenceStore.getStringOrDefault("city_name", "Gurgaon");
        setCityText(city);
        backButton = (ImageButton) parent.findViewById(R.id.ib_nav_back);
        backButton.setOnClickListener(this);
        ViewGroup mainContainer = (ViewGroup) parent.findViewById(R.id.main_container);
        // Passing mainContainer as root attaches the subclass layout to it directly.
        inflater.inflate(getLayoutResId(), mainContainer);
        setContentView(parent);
        setupToolbar();
        setupDrawer();
        AppUtils.setupHideKeyboardOnTouch(parent,this);
        onInit(savedInstanceState);
    }


    @Override
    protected void onResume() {
        super.onResume();
        hideKeyboard();
    }

    /**
     * Walks the view tree depth first and gives every view except an EditText a touch listener
     * that hides the keyboard. Views added after this call get no listener.
     */
    public void setupUI(View view) {

        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    hideKeyboard();
                    // Returning false leaves the touch unconsumed, so the view's own click and
                    // touch handling still runs.
                    return false;
                }
            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }

    /**
     * With a focused EditText that has a window token, the soft keyboard for that window is
     * dismissed. Otherwise the window's soft input mode becomes ALWAYS_HIDDEN, so the keyboard
     * stays hidden when the window takes focus.
     */
    protected void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = this.getCurrentFocus();

        if (v != null && v.getWindowToken() != null && EditText.class.isAssignableFrom(v.getClass()))
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The cast holds because containerIds is only ever an ArrayList, either created here or
        // restored from getIntegerArrayList. The key must match the one read in
        // onRestoreInstanceState.
        outState.putIntegerArrayList("frg_container_list_key", (ArrayList<Integer>) containerIds);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Replaces the list wholesale, so ids added during onInit give way to the saved ones. This
        // runs after onCreate, and a missing key yields null, hence the fallback to an empty list.
        containerIds = savedInstanceState.getIntegerArrayList("frg_container_list_key");
        if (containerIds == null) {
            containerIds = new ArrayList<>();
        }
    }

    protected abstract void onInit(Bundle savedInstanceState);

    protected abstract int getLayoutResId();

    protected void setCityText(String city) {
        // A blank or null city leaves the label's current text unchanged.
        if (!ValidationUtils.isBlank(city))
            cityText.setText(city);
    }

    /**
     * Builds the toggle on every screen, but only screens whose hasDrawer() is true attach it,
     * show the drawer fragment and style the header. Other screens lock the drawer closed and hide
     * the toggle indicator.
     */
    private void setupDrawer() {
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        navDrawer = (LinearLayout) findViewById(R.id.nav_drawer);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.open, R.string.close) {

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                DrawerCloseHook.onDrawerClosed();


                if (drawerListener != null) {
                    drawerListener.onLoadEnd();
                }
                // The picker is found by its full class name, the tag onClick uses when adding it.
                // Closing the drawer also closes the picker, and off the root screen it restores
                // the primary-colour header and white navigation icons.
                CitySelectFragment citySelectFragment = (CitySelectFragment) BaseActivity.this.getSupportFragmentManager().findFragmentByTag(CitySelectFragment.class.getName());
                if (citySelectFragment != null) {
                    citySelectFragment.close();
                    if (!isRootScreen()) {
                        setHeaderBackground(getPrimaryColor());
                        updateNavigationUi(R.mipmap.arrow_back_white, R.color.white, R.mipmap.arrow_down_white);
                    }
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                if (drawerListener != null) {
                    drawerListener.onLoadStart();
                }
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Passing 0 instead of slideOffset keeps the toggle icon in its closed position
                // while the drawer slides.
                super.onDrawerSlide(drawerView, 0);
            }
        };

        // getSupportActionBar() can be null; the four calls run only when it is not.
        if(getSupportActionBar()!=null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        if (hasDrawer()) {
            drawerLayout.addDrawerListener(drawerToggle);
            drawerToggle.syncState();
            // createDrawerFragment returns null by default. A subclass whose hasDrawer() returns
            // true must also override it, or the check below throws.
            BaseFragment drawerFragment = createDrawerFragment();
            if (hasDrawer() && drawerFragment == null) {
                throw new NullPointerException("Drawer fragment should not be null");
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Tagged with the full class name; replace clears whatever nav_container held before.
            transaction.replace(R.id.nav_container, drawerFragment, drawerFragment.getClass().getName());
            transaction.commit();
            if (isRootScreen()) {
                setHeaderBackground(getPrimaryColor());
                updateNavigationUi(R.mipmap.arrow_back_white, R.color.white, R.mipmap.arrow_down_white);
            } else {
                setHeaderBackground(getPrimaryColor());
                updateNavigationUi(R.mipmap.arrow_back_white, R.color.white, R.mipmap.arrow_down_white);
            }
        } else {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            drawerToggle.setDrawerIndicatorEnabled(false);
        }
    }

    /**
     * Does nothing before setupDrawer has found drawerLayout. The lock mode and the toolbar
     * indicator change together, as they do in unlockDrawer.
     */
    public void lockDrawer(){
        if(drawerLayout!=null){
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            drawerToggle.setDrawerIndicatorEnabled(false);
        }
    }

    public void unlockDrawer(){
        if(drawerLayout!=null){
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            drawerToggle.setDrawerIndicatorEnabled(true);
        }
    }

    protected void setHeaderBackground(int color){
        // A layout without nav_header makes this a no-op.
        View view = findViewById(R.id.nav_header);
        if(view!=null) {
            view.setBackgroundColor(color);
        }
    }

    protected boolean hasDrawer() {
        return false;
    }

    /**
     * Relies on drawerLayout having been found in setupDrawer. Closes the drawer, as its callers
     * (back, a picked drawer item, the drawer's back arrow) expect; the toolbar's toggle opens it.
     */
    public void openDrawer() {
        drawerLayout.closeDrawer(navDrawer);
    }

    public void closeDrawer() {
        drawerLayout.closeDrawer(navDrawer);
    }



    /**
     * Only one listener is kept and each call replaces it. It gets onLoadStart when the drawer
     * opens and onLoadEnd when it closes, and null turns both off.
     */
    public void setDrawerListener(LoadingListener drawerListener) {
        this.drawerListener = drawerListener;
    }



    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();

        if (fm.findFragmentByTag(CitySelectFragment.class.getName()) != null) {
            fm.popBackStack();
        } else if (!hasBackHandlingFragment()) {
            if (drawerLayout != null && drawerLayout.isDrawerOpen(navDrawer)) {
                openDrawer();
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * An id with no fragment is skipped. The cast requires every fragment in a registered
     * container to be a BaseFragment. Returns true if at least one of them returned true from
     * onBackPressed2.
     */
    protected boolean hasBackHandlingFragment() {
        FragmentManager fm = getSupportFragmentManager();
        boolean isHandled = false;
        Iterator<Integer> iterator = containerIds.iterator();
        while (iterator.hasNext()) {
            Integer i = iterator.next();
            BaseFragment frg = (BaseFragment) fm.findFragmentById(i);
            // Every fragment is asked, even after one has handled the event.
            if (frg != null && frg.onBackPressed2()) {
                isHandled = true;
            }
        }
        return isHandled;

    }

    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // setSupportActionBar must come before setupDrawer reads getSupportActionBar(). The title
        // starts as app_name.
        setSupportActionBar(toolbar);
        onMessage(getResources().getString(R.string.app_name));
    }

    protected View getToolbarLayout(){
        return findViewById(R.id.toolBarLayout);
    }

    public void setToolbarTitle(String title) {
        onMessage(title);
    }

    @Override
    public void onMessage(String message) {
        if (message == null)
            message = "";
        if (toolbar != null) {
            TextView titleView = (TextView) toolbar.findViewById(R.id.toolbar_title);
            titleView.setText(message);
        }
    }


    /**
     * One dialog is reused and is created lazily as cancelable. It is shown only when the activity
     * is neither finishing nor destroyed and the dialog is not already showing, so repeated calls
     * show it once.
     */
    public void showProgress() {
        if (!isActivityDestroyed() && !isProgressShowing()) {
            if (progressDialog == null) {
                progressDialog = new LollipopProgressDialog(this);
                progressDialog.setIndeterminate(false);
                progressDialog.setCancelable(true);
            }
            progressDialog.show();
        }
    }

    public boolean isProgressShowing() {
        return progressDialog != null && progressDialog.isShowing();
    }

    public void hideProgress() {
        // isDestroyed() exists only from API 17 (JELLY_BEAN_MR1). On older devices this check is
        // skipped and the dialog is dismissed.
        if (!(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed())) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                // Dropped so the next showProgress builds a fresh dialog. Skipped once the
                // activity is destroyed, which leaves the reference in place.
                progressDialog = null;
            }
        }
    }

    public boolean isActivityDestroyed() {
        // Finishing counts as destroyed here, so showProgress does nothing once finish() has been
        // called.
        return isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed());

    }

    @Override
    public void onToggle(BaseFragment frg, boolean addToBackStack) {
        if (containerIds.size() == 1) {
            addFragmentToContainer(frg, containerIds.get(0), addToBackStack);
        }
    }

    protected Fragment getCurrentFragment() {
        if (!containerIds.isEmpty())
            return getSupportFragmentManager().findFragmentById(containerIds.get(0));
        return null;
    }

    /**
     * A null fragment is ignored. The tag is the simple class name, and a back stack entry is
     * named after this activity's simple class name. commitAllowingStateLoss lets this run after
     * onSaveInstanceState, and the change may then be lost on restore.
     */
    public void addFragmentToContainer(BaseFragment frg, int containerId, boolean addToBackStack) {
        if (frg != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(containerId, frg, frg.getClass().getSimpleName());
            if (addToBackStack)
                transaction.addToBackStack(getClass().getSimpleName());

            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onRangeChanged(BaseFragment frg, boolean addToBackStack, String tag, int enterAnim, int exitAnim) {
        if (containerIds != null && !containerIds.isEmpty()) {
            int containerId = containerIds.get(0);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (enterAnim != -1 || exitAnim != -1) {
                transaction.setCustomAnimations(enterAnim, exitAnim);
            }
            transaction.replace(containerId, frg, tag);
            if (addToBackStack)
                transaction.addToBackStack(tag);

            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Uses the given fm, not this activity's getSupportFragmentManager(). The tag is the full class name and the back
     * stack entry has no name.
     */
    @Override
    public void onFragmentSelected(BaseFragment frg, int containerId, FragmentManager fm, boolean addToBackStack) {
        FragmentTransaction transaction = fm.beginTransaction();
        // add stacks the fragment over any already in the container instead of replacing them.
        transaction.add(containerId, frg, frg.getClass().getName());
        if (addToBackStack)
            transaction.addToBackStack((String) null);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onVisibilityChanged(BaseFragment frg, boolean putAsChild) {
        if (containerIds.size() == 1) {
            replaceFragmentInContainer(frg, containerIds.get(0), putAsChild);
        }
    }

    /**
     * Adds on top of the container's current fragments rather than replacing them. It uses
     * commit(), so a call after onSaveInstanceState throws IllegalStateException.
     */
    public final void replaceFragmentInContainer(BaseFragment frg, int containerId, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(containerId, frg, frg.getClass().getSimpleName());
        if (addToBackStack)
            transaction.addToBackStack((String) null);
        transaction.commit();
    }

    /**
     * Uses the first registered container. add keeps the previous fragment beneath the new one,
     * whereas replaceFragmentAnimated removes it.
     */
    public final void addFragmentAnimated(BaseFragment frg, boolean addToBackStack, int enterAnim, int exitAnim) {

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(enterAnim, exitAnim);
        transaction.add(containerIds.get(0), frg, frg.getClass().getSimpleName());
        if (addToBackStack)
            transaction.addToBackStack((String) null);
        transaction.commit();
    }

    public final void replaceFragmentAnimated(BaseFragment frg, boolean addToBackStack, int enterAnim, int exitAnim) {

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(enterAnim, exitAnim);
        transaction.replace(containerIds.get(0), frg, frg.getClass().getSimpleName());
        if (addToBackStack)
            transaction.addToBackStack((String) null);
        transaction.commit();
    }

    @Override
    public void onCityChanged(CityInfo city) {
        if (cityText != null) {
            cityText.setText(city.getCityName());
        }

        setCityPreferences(city);
    }

    private void setCityPreferences(CityInfo city) {
        if (city != null) {
            // Concatenating with an empty string stores the pin code in its string form, whatever
            // its type.
            PreferenceStore.putString("postal_code_key", city.getCityPinCode() + "");
            PreferenceStore.putString("city_name", city.getCityName());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // If the drawer toggle returns true it has taken care of it, no need to go further.
        if (drawerToggle != null && drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        boolean result = true;
        switch (item.getItemId()) {
            // The home/up arrow behaves exactly like the back key, with the same priority order.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        FragmentManager fm = getSupportFragmentManager();
        if (id == R.id.ib_nav_back) {
            AppUtils.logVerbose("Count : " + fm.getBackStackEntryCount());
            // With more than one entry, entries are popped up to and including the one named by
            // the last entry's h(). With one entry or none, the drawer closes.
            if (fm.getBackStackEntryCount() > 1) {
                FragmentManager.BackStackEntry stackEntry = fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1);
                fm.popBackStack(stackEntry.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } else {
                openDrawer();
            }
        } else if (id == R.id.tv_nav_city) {
            FragmentManager manager = getSupportFragmentManager();
            String clsName = CitySelectFragment.class.getName();
            // The city label toggles CitySelectFragment. If it is present, manager.popBackStack() runs.
            // Otherwise it is added to nav_container with slide animations and a back stack entry.
            // Its full class name tag matches the lookups in onBackPressed and the drawer
            // callback.
            if (manager.findFragmentByTag(clsName) != null) {
                manager.popBackStack();
            } else {
                FragmentTransaction transaction = manager.beginTransaction();

                transaction.setCustomAnimations(R.anim.slide_up, R.anim.slide_down, R.anim.slide_up, R.anim.slide_down);
                transaction.add(R.id.nav_container, new CitySelectFragment(), clsName);

                transaction.addToBackStack((String) null).commit();
            }

        }

    }

    /**
     * textColorId is a colour resource resolved through getColor. drawableId is drawn to the right
     * of the city text. Needs both views found by onCreate.
     */
    public void updateNavigationUi(int resId, int textColorId, int drawableId) {
        backButton.setImageResource(resId);
        cityText.setTextColor(getResources().getColor(textColorId));
        cityText.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0);
    }

    public BaseFragment createDrawerFragment() {
        return null;
    }

    protected int getPrimaryColor() {
        // Reads colorPrimary from the current theme and falls back to 0 when the attribute is
        // absent. The array is recycled after use, as TypedArray requires.
        TypedValue value = new TypedValue();
        int[] attribute = new int[]{R.attr.colorPrimary};
        TypedArray array = obtainStyledAttributes(value.data, attribute);
        int color = array.getColor(0, 0);
        array.recycle();
        return color;
    }



    @Override
    public void onDismissed() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Iterator<Integer> iterator = containerIds.iterator();
        while (iterator.hasNext()) {
            Integer i = iterator.next();
            Fragment frg = fm.findFragmentById(i);
            if (frg != null) {
                transaction.detach(frg);
                transaction.attach(frg);
            }

        }
        transaction.commitAllowingStateLoss();
    }

    public boolean isRootScreen() {
        return false;
    }

    /**
     * No duplicate check: an id added twice makes hasBackHandlingFragment and onDismissed visit
     * its fragment twice. Order matters, because index 0 is the container most swaps use.
     */
    protected final void addContainerId(int containerId) {
        containerIds.add(containerId);
    }


    @Override
    public void onStateChanged(BaseFragment frg, boolean addToBackStack, String tag) {
        // -1 for both animations tells onRangeChanged to set none.
        onRangeChanged(frg, addToBackStack, tag, -1, -1);
    }

    @Override
    public void onSessionCreated(SessionInfo sessionInfo) {
        onToggle(SignUpFragment.newInstance(sessionInfo), true);
    }

    @Override
    public void onVerificationRequired(UserAuthData authData) {
        onToggle(OtpVerificationFragment.newInstance(authData), true);
    }

    @Override
    public void onSignedIn(SignInInfo signInInfo) {
        SignInManager.saveSignInInfo(signInInfo);
        Intent intent = new Intent();
        intent.putExtra("user_login_key",true);
        setResult(RESULT_OK,intent);
        finish();
        EventTracker.setUpdateUserInfoPending(true);
        EventTracker.syncUserProfile(this);
    }

    @Override
    public void onFragmentAction(BaseFragment fragment, int containerId, FragmentManager transaction, boolean addToBackStack) {
        onFragmentSelected(fragment, containerId, transaction, addToBackStack);
    }

    @Override
    public void onFragmentVisibility(BaseFragment fragment, boolean isFragmentVisible) {
        onVisibilityChanged(fragment, isFragmentVisible);
    }

    @Override
    public void onFragmentStateChanged(BaseFragment fragment, boolean addToBackStack) {
        // The full class name serves as both fragment tag and back stack name.
        onStateChanged(fragment, addToBackStack, fragment.getClass().getName());
    }

    @Override
    public void onEventTracked(String category, String action, String label) {
    }

    @Override
    public void onScreenNamed(String screenName) {
        setToolbarTitle(screenName);
    }

    /**
     * Runs again what a fragment's retry dialog stands for: the fragment in the container is
     * detached and attached, so its view is made anew and its loads and connectivity check run
     * again.
     */
    @Override
    public void onRetry() {
        // Only the fragment in the first registered container is refreshed; with no container
        // nothing happens.
        Fragment fragment = getCurrentFragment();
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().detach(fragment).attach(fragment)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * The service request type this screen was opened for ("service_request_type"), else 2, the
     * default the actions take.
     */
    @Override
    public int getStatus() {
        return getIntent().getIntExtra("service_request_type", 2);
    }
}
