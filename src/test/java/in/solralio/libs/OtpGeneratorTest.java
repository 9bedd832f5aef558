package in.solralio.libs;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.dortavel.udid_core.otp.OtpGeneratorActivity;
import in.dortavel.udid_core.otp.OtpManagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import otpcore.OtpStore;

/**
 * The OTP screens show time-based codes; with the RFC 4226 test secret, periods 1, 2, 3 give
 * 287082, 359152, 969429.
 */
@RunWith(RobolectricTestRunner.class)
public class OtpGeneratorTest {
    private static final String SECRET = "12345678901234567890";

    private Intent start(Class<?> screen) {
        // a clock 45 s after the epoch: period 1 of 30 s
        return start(screen, 45_000);
    }

    private Intent start(Class<?> screen, long serverTime) {
        Context app = RuntimeEnvironment.getApplication();
        OtpStore.getInstance(app).saveTimeOffset(serverTime - System.currentTimeMillis());
        return new Intent(app, screen).putExtra("secret_key", SECRET).putExtra("time_to_refresh", 30L);
    }

    private static String tick(android.app.Activity activity) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return ((TextView) activity.findViewById(R.id.tv_otp)).getText().toString();
    }

    @Test
    public void generatorShowsCodeOfServerTime() {
        OtpGeneratorActivity activity = Robolectric.buildActivity(OtpGeneratorActivity.class,
                start(OtpGeneratorActivity.class)).setup().get();
        // the first code only starts the count
        assertEquals(activity.getString(R.string.msg_generate_otp), tick(activity));

        activity.onServerTime(75_000);
        assertEquals("359152", tick(activity));
        assertEquals("OTP expire in : 30", ((TextView) activity.findViewById(R.id.tv_timer)).getText().toString());
        activity.onServerTime(105_000);
        assertEquals("969429", tick(activity));
    }

    @Test
    public void managerShowsCurrentCode() {
        OtpManagerActivity activity = Robolectric.buildActivity(OtpManagerActivity.class,
                start(OtpManagerActivity.class)).setup().get();
        assertEquals("287082", tick(activity));
    }

    /** RFC 6238's time 1111111111 s gives the 6-digit code 050471: both screens keep its zero. */
    @Test
    public void codesKeepTheirLeadingZero() {
        OtpManagerActivity manager = Robolectric.buildActivity(OtpManagerActivity.class,
                start(OtpManagerActivity.class, 1_111_111_111_000L)).setup().get();
        assertEquals("050471", tick(manager));

        OtpGeneratorActivity generator = Robolectric.buildActivity(OtpGeneratorActivity.class,
                start(OtpGeneratorActivity.class)).setup().get();
        tick(generator);
        generator.onServerTime(1_111_111_111_000L);
        assertEquals("050471", tick(generator));
    }
}
