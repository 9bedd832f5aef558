package in.solralio.dortavel.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.Promise;

import in.lego.app.MainActivity;
import in.lego.app.MainApplication;
import in.lego.app.module.LegoLinkModule;
import in.lego.app.module.TruecallerAuthModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

/** The React Native shell's module, called as the JavaScript side calls it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class ReactNativeModulesTest {

    static class Answer implements Promise {
        Object value;
        Throwable error;

        @Override public void resolve(Object value) { this.value = value; }
        @Override public void reject(Throwable throwable) { error = throwable; }
        @Override public void reject(String code, String message) { error = new Exception(code); }
    }

    @Test
    public void legoLinkModuleAnswersTheShell() {
        Robolectric.buildActivity(MainActivity.class).setup();
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        LegoLinkModule module = (LegoLinkModule) app.getReactHost().getNativeModule("LegoLinkModule");

        assertFalse(module.isPreviewModeEnabled());
        module.enablePreviewMode(true);
        assertTrue(module.isPreviewModeEnabled());
        assertEquals("4.0.0", module.getBuildVersion());

        Answer udid = new Answer();
        module.getUDIDInfo("U-1", true, udid);
        assertEquals("U-1", ((Map<?, ?>) udid.value).get("deviceId"));

        Answer splash = new Answer();
        module.hideSplashScreen(splash);
        ShadowLooper.idleMainLooper();
        assertEquals(true, splash.value);
    }

    @Test
    public void truecallerSignInIsRefusedWithoutTheApp() {
        Robolectric.buildActivity(MainActivity.class).setup();
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        TruecallerAuthModule module = (TruecallerAuthModule) app.getReactHost().getNativeModule("TruecallerAuthModule");

        Answer present = new Answer();
        module.isTrueCallerAppPresent(present);
        assertEquals(false, ((Map<?, ?>) present.value).get("app_present"));
        Answer auth = new Answer();
        module.authenticate(auth);
        assertEquals("TC_SDK_UNUSABLE", auth.error.getMessage());
    }
}
