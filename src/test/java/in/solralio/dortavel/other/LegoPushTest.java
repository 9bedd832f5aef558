package in.solralio.dortavel.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.solralio.dortavel.CloudMessagingService;
import com.webengage.pushtemplates.templates.CountDownRenderer;
import com.webengage.pushtemplates.templates.ProgressBarRenderer;

import in.dortavel.lego.LegoApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


/** WebEngage pushes reach the Flutter shell's renderer, which picks the template. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LegoApplication.class)
public class LegoPushTest {
    private static void push(CloudMessagingService service, String source, String template) {
        Bundle data = new Bundle();
        data.putString("source", source);
        data.putString("template_type", template);
        service.onMessageReceived(new RemoteMessage(data));
    }

    @Test
    public void pushTemplateFollowsTemplateType() {
        CountDownRenderer.lastRendered = null;
        ProgressBarRenderer.lastRendered = null;
        CloudMessagingService service = Robolectric.setupService(CloudMessagingService.class);
        push(service, "other", "timer");
        assertNull(CountDownRenderer.lastRendered);
        push(service, "webengage", "timer");
        assertEquals("timer", CountDownRenderer.lastRendered.getCustomData().getString("template_type"));
        push(service, "webengage", "progress_bar");
        assertEquals("progress_bar", ProgressBarRenderer.lastRendered.getCustomData().getString("template_type"));
    }
}
