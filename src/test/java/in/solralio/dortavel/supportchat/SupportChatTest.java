package in.solralio.dortavel.supportchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.solralio.dortavel.R;

import app.shared.core.module.freshchat.ui.ChatFragment;
import in.solralio.dortavel.module.freshchat.ui.ChatActivity;
import io.intercom.android.sdk.Intercom;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The other version's support chat screen, started as its code expects. */
@RunWith(RobolectricTestRunner.class)
public class SupportChatTest {

    @Test
    public void chatOpensTheSupportMessengerWithTheScreensMeta() {
        HashMap<String, String> meta = new HashMap<>();
        meta.put("orderId", "O-17");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("map", meta).putExtra("isXpress", true);
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        Fragment chat = activity.getSupportFragmentManager().findFragmentById(R.id.fresh_chat_container);
        assertTrue(chat instanceof ChatFragment);
        Object attributes = ReflectionHelpers.getField(Intercom.client(), "attributes");
        Map<String, Object> values = ReflectionHelpers.getField(attributes, "values");
        assertEquals("O-17", values.get("orderId"));
        assertEquals(true, values.get("isExpress"));
        assertEquals(true, ReflectionHelpers.getField(Intercom.client(), "messengerShown"));
    }
}
