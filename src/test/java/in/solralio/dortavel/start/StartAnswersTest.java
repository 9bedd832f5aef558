package in.solralio.dortavel.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solralio.dortavel.R;

import dortavel.server.BackendServer;
import dortavel.server.State;

import in.solralio.dortavel.OneStore;
import in.solralio.dortavel.appmodule.activity.BrandActivity;
import in.solralio.dortavel.appmodule.activity.MainActivity;
import in.solralio.dortavel.appmodule.activity.SplashActivity;
import in.solralio.dortavel.appmodule.resource.product_lines.response.ProductLine;
import in.solralio.dortavel.common.CommonUtils;
import in.solralio.dortavel.user_module.resource.sign_in.SignInInfo;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;
import in.solralio.dortavel.util.PreferenceStore;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The backend's answers the start rests on, as the app takes them: the drawer's items for the user,
 * the update for the installed version, a new token when the server forgot the old one.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAnswersTest extends StartBase {

    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The Sign Out items of hub A's drawer as the splash leaves it (the splash loads the drawer's items). */
    private static int signOutItems() throws InterruptedException {
        CommonUtils.setFirstLaunchDone();
        PreferenceStore.putString("key_app_config", null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher()).setup().get();
        until(() -> PreferenceStore.getString("key_app_config") != null && shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity hub = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().visible().get();
        RecyclerView items = hub.findViewById(R.id.nav_container).findViewById(R.id.recyclerView);
        items.scrollToPosition(items.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> found = new ArrayList<>();
        items.findViewsWithText(found, "Sign Out", View.FIND_VIEWS_WITH_TEXT);
        return found.size();
    }

    @Test
    public void drawerOffersSignOutOnlyToASignedInUser() throws Exception {
        PreferenceStore.putString("X-USER-AUTH", null);
        assertEquals(0, signOutItems());
        State.User user = server.state().userByMobile("9812345678");
        SignInManager.saveSignInInfo(new SignInInfo(user.name, server.state().signIn(user), null, 0, user.mobile));
        assertEquals(1, signOutItems());
    }

    @Test
    public void hubBOffersAnOlderInstallTheUpdate() throws Exception {
        PackageInfo installed = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0);
        installed.versionName = "0.9.5";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        OneStore.share();
        PreferenceStore.putString("postal_code_key", "122001");
        ActivityController<?> hub = Robolectric.buildActivity(in.solralio.dortavel.appmodule.activity.main.MainActivity.class).setup();
        until(() -> dialogSays("A new version of the app is available."));
        assertTrue(dialogSays("A new version of the app is available."));
        // closed, so its home cards, if they come after this test, find no screen
        hub.pause().stop().destroy();
    }

    private static boolean dialogSays(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = dialog.findViewById(android.R.id.message);
            if (message != null && text.contentEquals(message.getText())) {
                return true;
            }
        }
        return false;
    }

    /** The brand's categories come through the token service, also after the server forgot the app's token (it restarted). */
    @Test
    public void aTokenTheServerForgotIsReplaced() throws Exception {
        Intent mobiles = new Intent().putExtra("product_line_detail",
                (Parcelable) new Gson().fromJson("{\"pli\": 1, \"pln\": \"Mobile Phones\"}", ProductLine.class));
        for (int run = 0; run < 2; run++) {
            if (run == 1) {
                server.stop();
                server = BackendServer.start();
            }
            BrandActivity brands = Robolectric.buildActivity(BrandActivity.class, mobiles).setup().visible().get();
            until(() -> brands.findViewById(R.id.brandList) != null && ((RecyclerView) brands.findViewById(R.id.brandList)).getChildCount() == 2);
            ((RecyclerView) brands.findViewById(R.id.brandList)).getChildAt(1).performClick();
            assertNotNull(waitFor(brands, "Galaxy S series"));
        }
    }
}
