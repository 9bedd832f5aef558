/*
 * Static helpers for small Android chores used across the app: looking up and removing
 * support-library fragments, opening the dialer, and showing one Crouton message at a time. They
 * also cover logging, choosing resource getters by API level, converting dp to pixels, and hiding
 * the soft keyboard on touches outside text fields. The rest read the referral code and the
 * network-synchronised time, and check for Google Play services. The Crouton held in currentDialog
 * is the only state kept between calls.
 */
package in.solralio.dortavel.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.instacart.library.truetime.TrueTime;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;
import in.solralio.dortavel.DortavelApp;

public class AppUtils {
    /**
     * The message most recently shown by showDialog; keeping it lets the next call cancel it, so
     * the new message replaces it rather than being shown after it.
     */
    private static Crouton currentDialog;

    /**
     * Returns null instead of throwing when fm is null; otherwise null only when no fragment
     * matches id.
     */
    public static Fragment findFragment(FragmentManager fm, int id) {
        if (fm == null)
            return null;
        return fm.findFragmentById(id);
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void dialPhone(Activity activity, String number) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    public static void showDialog(Activity activity, String message, Style resourceIds, ViewGroup container) {
        // A null activity or style, or a null or empty message, makes the call a silent no-op, and
        // any message already on screen stays up.
        if (activity == null || message == null || message.isEmpty() || resourceIds == null)
            return;
        if (currentDialog != null) {
            currentDialog.cancel();
            currentDialog = null;
        }
        // With no container the Crouton uses its default placement in the activity; otherwise it
        // is shown inside the given ViewGroup.
        if (container == null)
            currentDialog = Crouton.makeText(activity, message, resourceIds);
        else
            currentDialog = Crouton.makeText(activity, message, resourceIds, container);
        currentDialog.show();

    }

    public static void logVerbose(String message) {
        Log.v("Dortavel", message);
    }


    public static void logDebug(String message) {
        // Null or empty messages are replaced, so the line still shows up in the log under the
        // "debug_mode" tag.
        Log.d("debug_mode", TextUtils.isEmpty(message) ? "blank message" : message);
    }

    public static Drawable getDrawableCompat(Context context, int id) {
        // The getDrawable overload taking a Theme exists from API 21; passing null applies no
        // theme, and older releases fall back to the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            return context.getResources().getDrawable(id, null);
        else
            return context.getResources().getDrawable(id);
    }

    public static boolean isBlank(String s) {
        // True for null, empty or whitespace-only text; for example " \t" trims to "" and counts
        // as blank.
        return !(s != null && !s.trim().isEmpty());
    }

    public static int dpToPx(float dp, Context context) {
        // Multiplies by densityDpi / 160, in float to avoid integer division, then truncates: at
        // 480 dpi, 4.5 dp gives 4.5 × 3 = 13.5, returned as 13.
        return (int) (dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * Walks the whole view tree depth first; each view that is not an EditText gets a touch
     * listener that hides the keyboard, replacing any touch listener set on it before.
     */
    public static void setupHideKeyboardOnTouch(View view, final Activity activity) {
        // Set up touch listener for non-text box views to hide keyboard.
        if (view == null || activity == null)
            return;
        // EditText views are left alone, so touching a text field does not hide the keyboard it is
        // using.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    AppUtils.hideKeyboard(activity);

                    // Returning false leaves the touch unconsumed, so the view still handles it
                    // normally.
                    return false;
                }
            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {

            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                View innerView = ((ViewGroup) view).getChildAt(i);

                setupHideKeyboardOnTouch(innerView, activity);
            }
        }
    }

    public static void hideKeyboard(Activity activity) {
        // Hide the keyboard
        if (activity == null || activity.getCurrentFocus() == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getApplicationContext().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(activity.
                getCurrentFocus().
                getWindowToken(), 0);
    }

    public static int getColorCompat(Context context, int colorRes) {
        // Returns -1 when the context has no Resources.
        if (context.getResources() == null)
            return -1;
        Resources resources = context.getResources();
        // The getColor overload taking a Theme exists from API 23; null applies no theme.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return resources.getColor(colorRes);
        } else {
            return resources.getColor(colorRes, null);
        }
    }

    public static void removeFragment(Fragment fragment) {
        // Does nothing when the fragment has no activity, for example when it is not attached.
        FragmentActivity fragmentActivity = fragment.getActivity();
        if (fragmentActivity != null && fragmentActivity.getSupportFragmentManager() != null) {
            FragmentTransaction transaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
            transaction.remove(fragment);
            transaction.detach(fragment);
            // commit schedules the transaction rather than running it at once, so the fragment is
            // still present right after this returns.
            transaction.commit();
        }

    }

    /**
     * The referral code that came in with a deep link ("__utmrg"), as MainActivity stores it.
     */
    public static String getReferralCode() {
        return PreferenceStore.getString("key_referral");
    }

    /**
     * Current time in milliseconds; the time the network time task (TrueTime) synchronised to,
     * the device clock until that task has run.
     */
    public static long getNetworkTime() {
        if (TrueTime.isInitialized()) {
            return TrueTime.now().getTime();
        }
        return System.currentTimeMillis();
    }

    /**
     * True when Google Play services is on the device: the phone-number hint picker and the SMS
     * Retriever need it.
     */
    public static boolean hasMinGmsVersion(Context context) {
        // Any result other than SUCCESS, such as missing, outdated or disabled services, gives
        // false.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    /**
     * hasMinGmsVersion for the application context.
     */
    public static boolean isAvailable() {
        // Uses the static DortavelApp.appContext, so that must be set before this is called.
        return hasMinGmsVersion(DortavelApp.appContext);
    }

    /**
     * Paints the stars of a rating bar in the given colour.
     */
    public static void setRatingColor(android.widget.RatingBar ratingBar, int color) {
        // Only the progress tint is set, so the filled stars take the colour;
        // ColorStateList.valueOf uses the same colour for every state.
        ratingBar.setProgressTintList(android.content.res.ColorStateList.valueOf(color));
    }
}
