package in.solralio.dortavel.other;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.solralio.dortavel.R;

import dortavel.server.BackendServer;

import in.solralio.dortavel.module.home.ui.ExtraHomeCardActivity;
import in.solralio.dortavel.module.refer_earn.ui.OpenWebViewActivity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The other version's screens open with their layout and show what the backend stand-in holds. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {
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

    static <T extends Activity> T start(Class<T> screen, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Fragment fragmentIn(AppCompatActivity activity, int container) {
        return activity.getSupportFragmentManager().findFragmentById(container);
    }

    @Test
    public void webScreenLoadsThePage() {
        String url = "http://localhost:8089/cms/legal";
        OpenWebViewActivity activity = start(OpenWebViewActivity.class,
                new Intent().putExtra("url", url).putExtra("description", "Terms"));
        View page = ((ViewGroup) fragmentIn(activity, R.id.web_container).getView()).getChildAt(0);
        assertEquals(url, shadowOf((WebView) page).getLastLoadedUrl());
    }

    @Test
    public void extraHomeCardListsTheTemplatesCards() throws Exception {
        ExtraHomeCardActivity activity = start(ExtraHomeCardActivity.class, new Intent().putExtra("templateKey", "xpress_pickup"));
        RecyclerView list = activity.findViewById(R.id.recycler);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("Xpress pickup\nPaid in 30 minutes\nOur agent checks the phone and pays you at your door.",
                ((TextView) list.getChildAt(0)).getText().toString());
    }
}
