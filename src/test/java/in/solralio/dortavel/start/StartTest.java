package in.solralio.dortavel.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.animation.ObjectAnimator;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;

import com.solralio.dortavel.R;

import in.solralio.dortavel.appmodule.activity.BrandActivity;
import in.solralio.dortavel.appmodule.activity.SearchActivity;
import in.solralio.dortavel.appmodule.activity.SelectCityActivity;
import in.solralio.dortavel.appmodule.activity.SplashActivity;
import in.solralio.dortavel.appmodule.common.widget.drawer.CitySelectFragment;
import in.solralio.dortavel.appmodule.common.widget.drawer.SlidingLinearLayout;
import in.solralio.dortavel.common.CommonUtils;
import in.solralio.dortavel.common.tutorial.TutorialActivity;
import in.solralio.dortavel.util.PreferenceStore;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start: first launch, the two hubs, the city and the search. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends StartBase {

    @Test
    public void firstLaunchGoesThroughTheTutorialToHubA() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher()).setup().get();
        assertEquals(TutorialActivity.class.getName(), next(splash));
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        ((ViewPager) tutorial.findViewById(R.id.tutorial_pager)).setCurrentItem(2);
        tutorial.findViewById(R.id.get_started).performClick();
        assertEquals(in.solralio.dortavel.appmodule.activity.MainActivity.class.getName(), next(tutorial));
        assertFalse(CommonUtils.isFirstLaunch());
    }

    @Test
    public void hubAHomeShowsTheProductLines() throws Exception {
        in.solralio.dortavel.appmodule.activity.MainActivity hub =
                Robolectric.buildActivity(in.solralio.dortavel.appmodule.activity.MainActivity.class).setup().get();
        assertNotNull(waitFor(hub, "Sell your phone"));
    }

    @Test
    public void hubABannerOpensItsProductLinesBrands() throws Exception {
        in.solralio.dortavel.appmodule.activity.MainActivity hub =
                Robolectric.buildActivity(in.solralio.dortavel.appmodule.activity.MainActivity.class).setup().get();
        assertNotNull(waitFor(hub, "Sell your phone"));
        ViewPager banners = (ViewPager) hub.findViewById(R.id.view_pager_banner);
        banners.getChildAt(banners.getCurrentItem()).performClick();
        assertEquals(BrandActivity.class.getName(), next(hub));
    }

    /** The toolbar's drawer button opens hub A's drawer; a city picked from its header is stored; its back arrow closes it. */
    @Test
    public void hubADrawersCityPickStoresItsPincodeAndItsBackArrowClosesIt() throws Exception {
        in.solralio.dortavel.appmodule.activity.MainActivity hub =
                Robolectric.buildActivity(in.solralio.dortavel.appmodule.activity.MainActivity.class).setup().get();
        assertNotNull(waitFor(hub, "Sell your phone"));
        ArrayList<View> drawerButton = new ArrayList<>();
        hub.getWindow().getDecorView().findViewsWithText(drawerButton, "Open", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        tap(drawerButton.get(0));
        drawFor(hub, 1000);
        tap(hub.findViewById(R.id.tv_nav_city));
        tap(waitFor(hub, "Mumbai"));
        assertEquals("400001", PreferenceStore.getString("postal_code_key"));
        tap(hub.findViewById(R.id.ib_nav_back));
        drawFor(hub, 1000);
        assertFalse(((DrawerLayout) hub.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
    }

    /** Back from the city picker opened from hub A's toolbar pops it and leaves the home under it. */
    @Test
    public void hubABackFromTheToolbarsCityPickerPopsIt() throws Exception {
        in.solralio.dortavel.appmodule.activity.MainActivity hub =
                Robolectric.buildActivity(in.solralio.dortavel.appmodule.activity.MainActivity.class).setup().get();
        assertNotNull(waitFor(hub, "Sell your phone"));
        FragmentManager fragments = hub.getSupportFragmentManager();
        Fragment home = fragments.findFragmentById(R.id.container);
        hub.findViewById(R.id.location).performClick();
        fragments.executePendingTransactions();
        assertTrue(fragments.findFragmentById(R.id.container) instanceof CitySelectFragment);
        hub.onBackPressed();
        fragments.executePendingTransactions();
        assertSame(home, fragments.findFragmentById(R.id.container));
        assertEquals(0, fragments.getBackStackEntryCount());
    }

    /** The drawer's sliding layout moves by the fraction of its height an animator gives it by name. */
    @Test
    public void slidingLayoutFollowsAnAnimatorOfItsFraction() {
        SlidingLinearLayout layout = new SlidingLinearLayout(RuntimeEnvironment.getApplication());
        layout.layout(0, 0, 100, 400);
        ObjectAnimator slide = ObjectAnimator.ofFloat(layout, "yFraction", 0f, 0.5f);
        slide.start();
        slide.end();
        assertEquals(200f, layout.getTranslationY(), 0f);
    }

    @Test
    public void hubBQuoteCardOpensTheBrandsOfItsLine() throws Exception {
        PreferenceStore.putString("postal_code_key", "400001");
        in.solralio.dortavel.appmodule.activity.main.MainActivity hub =
                Robolectric.buildActivity(in.solralio.dortavel.appmodule.activity.main.MainActivity.class).setup().visible().get();
        waitFor(hub, "Get a quote").performClick();
        assertEquals(BrandActivity.class.getName(), next(hub));
    }

    @Test
    public void choosingACityStoresItsPincodeAndOpensHubB() throws Exception {
        SelectCityActivity select = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
        tap(waitFor(select, "Mumbai"));
        assertEquals("400001", PreferenceStore.getString("postal_code_key"));
        assertEquals(in.solralio.dortavel.appmodule.activity.main.MainActivity.class.getName(), next(select));
    }

    @Test
    public void searchingAModelListsTheServersResults() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("galaxy");
        assertNotNull(waitFor(search, "Galaxy S10"));
    }
}
