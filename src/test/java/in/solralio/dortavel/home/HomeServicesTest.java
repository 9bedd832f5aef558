package in.solralio.dortavel.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solralio.dortavel.R;

import dortavel.server.BackendServer;
import in.solralio.dortavel.module.home.api.ServiceList;
import in.solralio.dortavel.module.home.api.ServiceResponse;
import in.solralio.dortavel.module.home.productLine.ui.ProductLineActivity;
import in.solralio.dortavel.module.home.ui.AppServicesActivity;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The other version's service screens list the backend's services (its product lines). */
@RunWith(RobolectricTestRunner.class)
public class HomeServicesTest {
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

    static LinearLayout page(Class<? extends AppCompatActivity> screen, Intent extras) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras);
        AppCompatActivity activity = Robolectric.buildActivity(screen, intent).setup().get();
        LinearLayout page = (LinearLayout) activity.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        for (int i = 0; i < 400 && page.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return page;
    }

    static String text(LinearLayout page, int row) {
        return ((TextView) page.getChildAt(row)).getText().toString();
    }

    @Test
    public void appServicesListsActiveServicesFirstAndMarksTheSelectedOne() throws Exception {
        ServiceResponse selected = new ServiceResponse();
        selected.setServiceKey("pl_2");
        LinearLayout page = page(AppServicesActivity.class,
                new Intent().putExtra("all_services_list", (Parcelable) selected).putExtra("themeColor", "#ff0000"));
        assertEquals(4, page.getChildCount());
        assertEquals("Mobile Phones", text(page, 0));
        assertEquals("Smart Watches", text(page, 3));
        assertTrue(page.getChildAt(1).isSelected());
        assertEquals(Color.RED, ((TextView) page.getChildAt(1)).getCurrentTextColor());
    }

    @Test
    public void productLineShowsTheHandedListUnderItsDescription() throws Exception {
        String json = new OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url("http://localhost:8089/v1/services").build()).execute().body().string();
        ServiceList list = new Gson().fromJson(json, ServiceList.class);
        LinearLayout page = page(ProductLineActivity.class,
                new Intent().putExtra("all_services_list", (Parcelable) list).putExtra("description", "Pick one"));
        assertEquals("Pick one", text(page, 0));
        assertEquals("Tablets", text(page, 2));
        assertEquals(5, page.getChildCount());
    }
}
