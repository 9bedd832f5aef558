package in.solralio.dortavel.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.common.promotion.PromotionDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The promotion pop-up as a hub shows it for the promotion_url_key extra: the promotion page in
 * its web view.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionDialogTest {

    @Test
    public void popUpShowsThePromotionPage() {
        FragmentActivity hub = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PromotionDialogFragment dialog = PromotionDialogFragment.newInstance("http://localhost:8089/promo/diwali");
        dialog.show(hub.getSupportFragmentManager(), dialog.getClass().getSimpleName());
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = (WebView) dialog.getView().findViewById(R.id.promotion_web_view);
        assertEquals("http://localhost:8089/promo/diwali", shadowOf(page).getLastLoadedUrl());
    }
}
