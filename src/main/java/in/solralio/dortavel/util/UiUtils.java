/*
 * UI helpers for fragments, a shared Crouton message, logging, dp-to-pixel conversion, hiding the
 * soft keyboard and looking up colors. The one piece of shared state is the static loader, which
 * holds the most recently created Crouton. showLoader hides the previous loader and shows a new
 * one, posting both steps to the activity's UI thread so it can be called from any thread.
 */
package in.solralio.dortavel.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

public class UiUtils {
    /**
     * Null until the first valid showLoader call. The private dismissLoader and showCurrentLoader
     * call it directly, so they rely on that call having happened.
     */
    private static Crouton loader;


    public static Fragment findFragment(FragmentManager fm, int id){
        if (fm==null)return null;

        return fm.findFragmentById(id);
    }


    public static void showLoader(Activity activity, String message, Style style,ViewGroup container){
        // A missing activity, style or message makes the call return silently, and the current
        // loader stays as it is.
        if(activity==null||message==null||message.isEmpty()||style==null)return;

        if (null != loader) {
            // The Crouton is captured in a final local, so the posted runnable hides the instance
            // it was created for even if loader is replaced before the runnable runs.
            final Crouton previous = loader;
            activity.runOnUiThread(() -> previous.hide());

        }
        if (container==null) {
            loader = Crouton.makeText(activity, message, style);
        } else {
            // With a container, the message is shown inside that ViewGroup instead of the Crouton
            // library's default place on the activity.
            loader = Crouton.makeText(activity, message, style,container);
        }

        final Crouton current = loader;
        activity.runOnUiThread(() -> current.show());

    }

    private static void dismissLoader() {
        loader.hide();

    }

    private static void showCurrentLoader() {
        loader.show();

    }


    public static void logVerbose(String message){

        if(TextUtils.isEmpty(message))return;

        Log.v("AppLog", message);
    }
    public static void logDebug(String message){
        message=TextUtils.isEmpty(message) ? "blank message":message;
        Log.d("debug_mode",message);
    }

    /**
     * Scales by densityDpi/160, and the cast truncates. For example, 16 dp at 480 dpi is 48 px,
     * and 1.5 dp at 240 dpi is 2.25, which becomes 2.
     */
    public static int dpToPx(final float valueInDp, final Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) (valueInDp * (metrics.densityDpi / 160f));
    }

    public static void attachHideKeyboardListener(View view,final Activity activity) {
        if( view==null || activity==null)return;

        //Set up touch listener for non-text box views to hide keyboard.
        if(!(view instanceof EditText)) {

            // Replaces any touch listener the view already had. Returning false lets the touch
            // continue to the view's normal handling.
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    hideKeyboard(activity);
                    return false;
                }

            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {

            for (int i = 0; i < ((ViewGroup)view).getChildCount(); i++) {

                View innerView = ((ViewGroup)view).getChildAt(i);

                attachHideKeyboardListener(innerView,activity);
            }
        }
    }
    public static void hideKeyboard(Activity activity) {

        if(activity==null)return;

        // Check if no view has focus:
        final View currentlyFocusedView=activity.getCurrentFocus();
        // The window token of the focused view is what the input manager needs. With nothing
        // focused, no call is made.
        if (currentlyFocusedView != null) {

            InputMethodManager  inputManager = (InputMethodManager)activity.  getApplicationContext().
                    getSystemService(activity.INPUT_METHOD_SERVICE);

            inputManager.hideSoftInputFromWindow( currentlyFocusedView.getWindowToken(), 0);

        }

    }
    public static void hideKeyboardForView(Activity activity, View view){
        if(activity==null)return;

        if(view!=null){
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getApplicationContext().
                    getSystemService(activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static int getColor(final Context context, final int colorRes) {
        if (null == context) {
            // Without a context the method returns white, so callers still get a usable color.
            return Color.WHITE;
        }

        return ContextCompat.getColor(context, colorRes);
    }

    public static void removeFragment(Fragment fragment) {
        FragmentActivity activity = fragment.getActivity();

        if(activity==null ||activity.getSupportFragmentManager()==null)return;

        // Removing and detaching happen in one transaction. commit is asynchronous, and it throws
        // IllegalStateException if called after the activity has saved its state.
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.remove(fragment);
        transaction.detach(fragment);
        transaction.commit();
    }

}
