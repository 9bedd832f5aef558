/*
 * Runs a short screen test each time the activity resumes. It clears any color fragments, shows
 * white full-screen, switches to black after three seconds, and after six seconds asks in a dialog
 * whether dead pixels were seen. The answer goes into the launching intent as a boolean "result"
 * extra, which is returned with RESULT_OK before the activity finishes. One Handler owns both
 * delayed runnables. onPause cancels them and removes the dialog, so onResume can start the
 * sequence from the beginning.
 */
package in.solralio.dortavel.calculator.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.util.PhotoSources;

public class DeadPixelDetectActivity extends AppCompatActivity implements PhotoSources {

    /**
     * Colors are shown in this order, and colorIndex wraps back to 0 after the last one.
     */
    private static final int[] colors = {Color.WHITE, Color.BLACK};
    private int colorIndex;

    private Handler handler;

    /**
     * Tag for the next fragment to add. It alternates between two values so the newest fragment
     * and the one it replaces can be told apart.
     */
    private String currentTag = "color_frag1";

    private Runnable cycleRunnable, dialogRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dead_pixel_detect);
    }

    /**
     * Shows the next full-screen color and drops the fragment shown before it.
     */
    private void cycleColor() {
        findViewById(R.id.container).setVisibility(View.VISIBLE);

        ColorFragment fragment = ColorFragment.newInstance(colors[colorIndex]);
        FragmentManager manager = getSupportFragmentManager();
        manager.beginTransaction()
                .add(R.id.container, fragment, currentTag)
                .setCustomAnimations(0, R.anim.grow_fade_in_center)
                .commit();

        // The previous fragment carries the other tag: when the new one was added as color_frag1,
        // the old one is color_frag2. The swap below makes the next call reuse the tag that is
        // being freed here.
        String previousTag = currentTag.equals("color_frag1") ? "color_frag2" : "color_frag1";
        ColorFragment previousFragment = (ColorFragment) manager.findFragmentByTag(previousTag);
        if(previousFragment != null) {
            manager.beginTransaction()
                    .remove(previousFragment)
                    .commit();
        }
        currentTag = previousTag;

        colorIndex ++;
        // With two colors the index goes 0, then 1, then 2, which equals the length and is reset
        // to 0.
        if(colorIndex == colors.length) {
            colorIndex = 0;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        FragmentManager manager = getSupportFragmentManager();
        // Fragments left from before a pause are removed under both tags, so the restarted
        // sequence begins on an empty container.
        ColorFragment fragment = (ColorFragment) manager.findFragmentByTag("color_frag1");
        if(fragment != null) {
            manager.beginTransaction()
                    .remove(fragment)
                    .commit();
        }

        fragment = (ColorFragment) manager.findFragmentByTag("color_frag2");
        if(fragment != null) {
            manager.beginTransaction()
                    .remove(fragment)
                    .commit();
        }

        // Reset on every resume, so the test starts again from white after a pause.
        colorIndex = 0;
        startColorCycle();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pending runnables are removed so neither a color change nor the dialog fires while
        // paused. onResume posts them again.
        if(handler != null) {
            handler.removeCallbacks(cycleRunnable);
            handler.removeCallbacks(dialogRunnable);
        }
        // The dialog is removed too. Otherwise a dialog shown before the pause would still be
        // there while onResume schedules a new one.
        ConfirmDialogFragment dialogFragment = (ConfirmDialogFragment) getSupportFragmentManager().findFragmentByTag("dialog_tag");
        if(dialogFragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .remove(dialogFragment)
                    .commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private void startColorCycle() {
        // The first color appears at once. The Handler is created on the thread running onResume,
        // so both runnables later run on that thread.
        cycleColor();
        handler = new Handler();
        cycleRunnable = new Runnable() {
            @Override
            public void run() {
                cycleColor();
            }
        };
        // cycleRunnable is posted once, so the screen changes a single time, three seconds in,
        // from the first color to the second.
        handler.postDelayed(cycleRunnable, 3000);

        dialogRunnable = new Runnable() {
            @Override
            public void run() {
                ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance();
                dialog.show(getSupportFragmentManager(), "dialog_tag");
            }
        };
        // The dialog appears six seconds after the start, which is three seconds after the color
        // change.
        handler.postDelayed(dialogRunnable, 6000);
    }

    public static class ConfirmDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {
        public static ConfirmDialogFragment newInstance() {
            ConfirmDialogFragment fragment = new ConfirmDialogFragment();

            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The dialog cannot be cancelled, so it closes only through one of its two buttons.
            setCancelable(false);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            AlertDialog dialog = new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.title_dead_pixel)
                    .setMessage(R.string.message_dead_pixel)
                    .setPositiveButton("No", this)
                    .setCancelable(false)
                    .setNegativeButton("Yes", this)
                    .create();

            return dialog;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The result travels in the intent that launched this activity, so the caller gets its
            // own extras back plus the boolean.
            Intent intent = getActivity().getIntent();
            // The negative button is the one labelled "Yes"
            intent.putExtra("result", which == DialogInterface.BUTTON_NEGATIVE);
            getActivity().setResult(RESULT_OK, intent);
            getActivity().finish();
            dismiss();
        }
    }

    /**
     * Fills its container with one solid color taken from the arguments Bundle, so the color
     * survives the framework recreating the fragment.
     */
    public static class ColorFragment extends Fragment {

        public static ColorFragment newInstance(int color) {
            ColorFragment fragment = new ColorFragment();

            Bundle args = new Bundle();
            args.putInt("color", color);
            fragment.setArguments(args);

            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ImageView view = new ImageView(getActivity());
            view.setBackgroundColor(getArguments().getInt("color"));
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            return view;
        }
    }
}
