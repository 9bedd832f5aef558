package in.dortavel.lego;

import android.content.Context;
import android.os.Bundle;

import com.webengage.pushtemplates.templates.CountDownRenderer;
import com.webengage.pushtemplates.templates.ProgressBarRenderer;
import com.webengage.sdk.android.actions.render.PushNotificationData;
import com.webengage.sdk.android.callbacks.CustomPushRender;
import com.webengage.sdk.android.callbacks.CustomPushRerender;

import kotlin.text.d_2;

import ql.k_2;

/**
 * Chooses a WebEngage push template from the "template_type" custom data key.
 */
public final class CshPushRenderer implements CustomPushRender, CustomPushRerender {
    @Override
    public boolean onRender(Context context, PushNotificationData data) {
        k_2.c(data);

        // Both branches check containsKey first, so a missing key falls through to false.
        if (data.getCustomData().containsKey("template_type") && d_2.q(data.getCustomData().getString("template_type"), "timer", false, 2, null)) {
            return new CountDownRenderer().i(context, data);
        } else if (data.getCustomData().containsKey("template_type") && d_2.q(data.getCustomData().getString("template_type"), "bar", false, 2, null)) {
            return new ProgressBarRenderer().b(context, data);
        }
        // Returning false leaves any other or missing type to WebEngage's own rendering.
        return false;
    }

    @Override
    public boolean onRerender(Context context, PushNotificationData data, Bundle res) {
        // Re-renders are never handled here.
        return false;
    }
}
