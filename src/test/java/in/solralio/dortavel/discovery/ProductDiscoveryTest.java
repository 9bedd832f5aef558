package in.solralio.dortavel.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solralio.dortavel.R;

import dortavel.server.BackendServer;
import in.solralio.dortavel.appmodule.activity.SearchActivity;
import in.solralio.dortavel.buyback.ProductDiscoveryActivity;
import in.solralio.dortavel.buyback.api.Brand;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Browsing a brand's categories into products, each chosen category a chip (Apple: iPhone > iPhone X series > iPhone XR). */
@RunWith(RobolectricTestRunner.class)
public class ProductDiscoveryTest {
    static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ProductDiscoveryActivity open(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDiscoveryActivity.class).putExtras(extras);
        return Robolectric.buildActivity(ProductDiscoveryActivity.class, intent).setup().visible().get();
    }

    /** Waits until the list (fragment's or chips') shows a row with this text, and returns it. */
    static View row(RecyclerView list, String text) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (int c = 0; c < list.getChildCount(); c++) {
                if (text.equals(((TextView) list.getChildAt(c)).getText().toString())) return list.getChildAt(c);
            }
            Thread.sleep(25);
        }
        throw new AssertionError("no row " + text);
    }

    static RecyclerView list(ProductDiscoveryActivity activity) {
        return (RecyclerView) activity.getSupportFragmentManager().findFragmentById(R.id.container).getView();
    }

    static RecyclerView chips(ProductDiscoveryActivity activity) {
        return activity.findViewById(R.id.recyclerChip);
    }

    @Test
    public void categoriesDrillDownToProductsAndAChipGoesBackToItsLevel() throws Exception {
        ProductDiscoveryActivity activity = open(new Intent().putExtra("id_brand", 1).putExtra("product_line_id_key", 1));
        row(list(activity), "iPhone").performClick();
        row(list(activity), "iPhone X series").performClick();
        row(list(activity), "iPhone XR");
        assertEquals("iPhone X series", activity.getSupportActionBar().getTitle().toString());
        row(chips(activity), "iPhone X series");
        row(chips(activity), "iPhone").performClick();
        row(list(activity), "iPhone");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, chips(activity).getAdapter().getItemCount());
    }

    @Test
    public void backRemovesOnlyTheTopChipAndLeavesWhenNoneRemain() throws Exception {
        ProductDiscoveryActivity activity = open(new Intent().putExtra("key_brand", new Brand(1, "Apple", 1, "Mobile Phones")));
        row(list(activity), "iPhone").performClick();
        row(list(activity), "iPhone X series");
        activity.onBackPressed();
        row(list(activity), "iPhone");
        assertEquals("Apple", activity.getSupportActionBar().getTitle().toString());
        assertTrue(!activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchItemOpensTheSearchScreen() {
        ProductDiscoveryActivity activity = open(new Intent().putExtra("id_brand", 1).putExtra("product_line_id_key", 1));
        shadowOf(activity).clickMenuItem(R.id.action_search);
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertTrue(!Robolectric.buildActivity(SearchActivity.class, search).setup().get().isFinishing());
    }
}
