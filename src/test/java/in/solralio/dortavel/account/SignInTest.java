package in.solralio.dortavel.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static in.solralio.dortavel.account.AccountTestSupport.settle;
import static in.solralio.dortavel.account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solralio.dortavel.R;

import dortavel.server.BackendServer;
import in.solralio.dortavel.appmodule.activity.MainActivity;
import in.solralio.dortavel.user_module.a.FacebookLoginProvider;
import in.solralio.dortavel.user_module.a.LoginProvider;
import in.solralio.dortavel.user_module.activity.login.UserLoginActivity;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;
import in.solralio.dortavel.util.PreferenceStore;

import java.io.FileOutputStream;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

/** Mobile OTP sign-in and sign-up from hub A's drawer header; the drawer then shows the user. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void wrongOtpIsRefusedAndTheRightOneSignsIn() throws Exception {
        PreferenceStore.putString("X-USER-AUTH", null); // PreferenceStore keeps the first test application's preferences
        MainActivity hub = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> header(hub) != null);
        ((View) header(hub).getParent()).performClick();
        IntentForResult login = shadowOf(hub).getNextStartedActivityForResult();
        assertEquals(101, login.requestCode);
        UserLoginActivity activity = Robolectric.buildActivity(UserLoginActivity.class, login.intent).setup().get();
        ((EditText) activity.findViewById(R.id.user_mobile_no)).setText("9812345678");
        activity.findViewById(R.id.continue_sign_in).performClick();
        waitFor(() -> activity.findViewById(R.id.otp_holder) != null);
        String code = server.state().sendOtp("9812345678");

        EditText otp = activity.findViewById(R.id.otp_holder);
        otp.setText(code.equals("111111") ? "222222" : "111111");
        activity.findViewById(R.id.next_sms_verification).performClick();
        settle(1500);
        assertFalse(activity.isFinishing());
        assertFalse(SignInManager.isSignedIn());

        otp.setText(code);
        activity.findViewById(R.id.next_sms_verification).performClick();
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("user_login_key", false));
        shadowOf(hub).receiveResult(login.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        waitFor(() -> header(hub).getText().toString().equals("Ravi Kumar"));
    }

    /**
     * Sign-up: a number with no account (the server's conflict, 409 code 3000) goes on to the
     * sign-up form; an empty name is refused; name and e-mail make the account, and its code signs
     * the new user in.
     */
    @Test
    public void newNumberSignsUpAndIsSignedIn() throws Exception {
        PreferenceStore.putString("X-USER-AUTH", null);
        MainActivity hub = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserLoginActivity activity = signUpForm(hub, "9811111111");
        assertEquals("9811111111", ((TextView) activity.findViewById(R.id.mobile_no)).getText().toString());
        activity.findViewById(R.id.continue_sign_up).performClick();
        assertEquals("Enter name", String.valueOf(((EditText) activity.findViewById(R.id.user_name)).getError()));

        ((EditText) activity.findViewById(R.id.user_name)).setText("Asha Kulkarni");
        ((EditText) activity.findViewById(R.id.email_id)).setText("asha.k@example.in");
        activity.findViewById(R.id.continue_sign_up).performClick();
        waitFor(() -> activity.findViewById(R.id.otp_holder) != null);
        ((EditText) activity.findViewById(R.id.otp_holder)).setText(server.state().otpSentTo("9811111111"));
        activity.findViewById(R.id.next_sms_verification).performClick();
        waitFor(activity::isFinishing);
        shadowOf(hub).receiveResult(activity.getIntent(), shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        waitFor(() -> header(hub).getText().toString().equals("Asha Kulkarni"));
        assertEquals("asha.k@example.in", server.state().userByMobile("9811111111").email);
    }

    /** A number that has an account, typed into the sign-up form, is refused: no second account, no code. */
    @Test
    public void takenNumberIsRefusedAtSignUp() throws Exception {
        PreferenceStore.putString("X-USER-AUTH", null);
        UserLoginActivity activity = signUpForm(Robolectric.buildActivity(MainActivity.class).setup().get(), "9811111112");
        ((EditText) activity.findViewById(R.id.mobile_no)).setText(AccountTestSupport.MOBILE);
        ((EditText) activity.findViewById(R.id.user_name)).setText("Asha Kulkarni");
        ((EditText) activity.findViewById(R.id.email_id)).setText("asha.k@example.in");
        activity.findViewById(R.id.continue_sign_up).performClick();
        settle(1500);
        assertNull(activity.findViewById(R.id.otp_holder));
        assertEquals(1, server.state().users().stream().filter(u -> AccountTestSupport.MOBILE.equals(u.mobile)).count());
    }

    /** Signing out of Facebook tells the caller that it is done. */
    @Test
    public void facebookSignOutCallsBack() {
        LoginProvider facebook = FacebookLoginProvider.getInstance();
        facebook.init(Robolectric.buildActivity(Activity.class).setup().get());
        boolean[] signedOut = {false};
        facebook.logout(new LoginProvider.LogoutCallback() {
            @Override
            public void onSuccess() {
                signedOut[0] = true;
            }

            @Override
            public void onFailure(String msg) {
            }
        });
        assertTrue(signedOut[0]);
    }

    /** Without the SMS permission, Sign up asks for it; once the user allows it, sign-up goes on to the code. */
    @Test
    public void signUpGoesOnOnceSmsIsAllowed() throws Exception {
        PreferenceStore.putString("X-USER-AUTH", null);
        UserLoginActivity activity = signUpForm(Robolectric.buildActivity(MainActivity.class).setup().get(), "9811111113");
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.READ_SMS);
        ((EditText) activity.findViewById(R.id.user_name)).setText("Asha Kulkarni");
        ((EditText) activity.findViewById(R.id.email_id)).setText("asha.k@example.in");
        activity.findViewById(R.id.continue_sign_up).performClick();
        PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_SMS, asked.requestedPermissions[0]);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_SMS);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor(() -> activity.findViewById(R.id.otp_holder) != null);
        assertEquals(6, server.state().otpSentTo("9811111113").length());
    }

    /** A tap on the sign-up form's picture (camera allowed) takes a photo, and the form shows it. */
    @Test
    public void photoTakenShowsOnTheSignUpForm() throws Exception {
        PreferenceStore.putString("X-USER-AUTH", null);
        UserLoginActivity activity = signUpForm(Robolectric.buildActivity(MainActivity.class).setup().get(), "9811111114");
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ImageView picture = activity.findViewById(R.id.profilePic);
        picture.performClick();
        IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        waitFor(() -> picture.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == 7);
    }

    /**
     * Hub A's drawer header opens sign-in; a number with no account goes on to the sign-up form. The
     * user has allowed the app to read SMS, which the form asks for.
     */
    private static UserLoginActivity signUpForm(MainActivity hub, String mobile) throws Exception {
        waitFor(() -> header(hub) != null);
        ((View) header(hub).getParent()).performClick();
        UserLoginActivity activity = Robolectric.buildActivity(UserLoginActivity.class,
                shadowOf(hub).getNextStartedActivityForResult().intent).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_SMS);
        ((EditText) activity.findViewById(R.id.user_mobile_no)).setText(mobile);
        activity.findViewById(R.id.continue_sign_in).performClick();
        waitFor(() -> activity.findViewById(R.id.continue_sign_up) != null);
        return activity;
    }

    /** The name line of the drawer's header. */
    private static TextView header(MainActivity hub) {
        return hub.findViewById(R.id.nav_container).findViewById(R.id.name);
    }
}
