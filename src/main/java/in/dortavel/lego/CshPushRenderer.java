/*
 * Chooses a push template renderer from the "template_type" custom data key. Values containing
 * "timer" go to CountDownRenderer and values containing "bar" go to ProgressBarRenderer. Anything
 * else, including a missing key, returns false.
 */
package in.dortavel.lego;

import android.content.Context;
import android.os.Bundle;

import com.webengage.pushtemplates.templates.CountDownRenderer;
import com.webengage.pushtemplates.templates.ProgressBarRenderer;
import com.webengage.sdk.android.actions.render.PushNotificationData;
import com.webengage.sdk.android.callbacks.CustomPushRender;
import com.webengage.sdk.android.callbacks.CustomPushRerender;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CshPushRenderer implements CustomPushRender, CustomPushRerender {
    @Override
    public boolean onRender(Context context, PushNotificationData data) {
        Intrinsics.checkNotNull(data);

        // The timer check runs first, so a value containing both words, such as "timer_bar", gets
        // the countdown, and the match is case-sensitive because ignoreCase is false.
        if (data.getCustomData().containsKey("template_type") && StringsKt.contains(data.getCustomData().getString("template_type"), "timer", false)) {
            return new CountDownRenderer().onRender(context, data);
        } else if (data.getCustomData().containsKey("template_type") && StringsKt.contains(data.getCustomData().getString("template_type"), "bar", false)) {
            return new ProgressBarRenderer().onRender(context, data);
        }
        return false;
    }

    @Override
    public boolean onRerender(Context context, PushNotificationData data, Bundle res) {
        // Re-rendering is never handled here and always reports false.
        return false;
    }
}
