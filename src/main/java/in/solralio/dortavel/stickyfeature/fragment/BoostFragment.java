/*
 * Base screen for the boost features, with its list and text filled in by subclasses.
 * onViewCreated binds the header, button, animation layout and list views. It then sends
 * bottom-button clicks to this fragment, gives the list a vertical layout, and finally calls the
 * subclass's updateContent. Subclasses react to the button in onBottomButtonClick, but the button
 * starts hidden, so a subclass must make it visible before it can be pressed. Two helpers stretch
 * animLayout horizontally: one plays a single two-second reveal, and the other plays 800 ms steps
 * that share the scaleAnim field, so each step replaces the one before.
 */
package in.solralio.dortavel.stickyfeature.fragment;

import android.animation.ObjectAnimator;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.stickyfeature.listener.AnimatorEndListener;

public abstract class BoostFragment extends StickyBaseFragment implements View.OnClickListener {

    protected TextView stripTextView;
    protected ImageView icon;
    protected TextView largeTextView, suffixTextView, fileTypeTextView;
    protected RecyclerView recyclerView;
    protected Button bottomButton;
    protected View headerLayout, animLayout;
    /**
     * Default shared preferences, loaded in onViewCreated before any subclass hook runs, so
     * updateContent can already read them.
     */
    SharedPreferences preferences;
    private ObjectAnimator scaleAnim;

    @Override
    public void onViewCreated(View convertView, Bundle savedInstanceState) {
        super.onViewCreated(convertView, savedInstanceState);
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Views are bound before the listener is attached. updateContent runs last, so subclasses
        // find every view field and the list's layout manager already set.
        initViews(convertView);
        setupClickListeners();
        initRecyclerView(convertView);
        updateContent();
    }

    private void setupClickListeners() {
        bottomButton.setOnClickListener(this);
    }

    // -----------------------------------------------------------------
    // Methods :
    // -----------------------------------------------------------------

    private void initViews(View v) {
        largeTextView = (TextView) v.findViewById(R.id.fsFragmentBoostLargeTextView);
        bottomButton = (Button) v.findViewById(R.id.sfFragmentBoostBottomButton);
        bottomButton.setVisibility(View.GONE);
        suffixTextView = (TextView) v.findViewById(R.id.sfFragmentBoostSuffixTextView);
        fileTypeTextView = (TextView) v.findViewById(R.id.sfFragmentBoostFileTypeTextView);
        icon = (ImageView) v.findViewById(R.id.fsFragmentBoostIcon);
        headerLayout = v.findViewById(R.id.sfFragmentBoostHeaderLayout);
        animLayout = v.findViewById(R.id.sfBoostAnimLayout);
        stripTextView = (TextView) v.findViewById(R.id.sfFragmentBoostStripTextView);
    }

    private void initRecyclerView(View v) {
        recyclerView = (RecyclerView) v.findViewById(R.id.sfFragmentBoostRecyclerView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        // Fixed size lets the list skip re-measuring itself when the adapter's contents change.
        recyclerView.setHasFixedSize(true);
    }

    protected abstract void updateContent();
    protected abstract void onBottomButtonClick();

    @Override
    public void onClick(View v) {
        // Only the bottom button is registered with this listener, so it is the single case
        // handled.
        switch (v.getId()) {
            case R.id.sfFragmentBoostBottomButton:
                onBottomButtonClick();
                break;
        }
    }

    protected void startScaleAnimation(AnimatorEndListener listener) {
        // Grows animLayout from zero to full width over two seconds. This animator is not stored
        // in scaleAnim, so animateScaleTo does not cancel it.
        final ObjectAnimator objAnim = ObjectAnimator.ofFloat(animLayout, "scaleX", 0, 1);
        objAnim.setDuration(2000);
        objAnim.start();
        if (listener != null) {
            objAnim.addListener(listener);
        }
    }


    /**
     * Scales animLayout to toScale as a share of maxValue; for example, toScale 30 with maxValue
     * 120 gives scaleX 0.25. fromScale is used directly as the starting scaleX and is not divided.
     * Targets above maxValue are ignored and leave the current animation running.
     */
    protected void animateScaleTo(float fromScale, float toScale, int maxValue) {
        if (toScale > maxValue) {
            return;
        }
        final float animScale = toScale / maxValue;
        // stop the previous animation before starting the next one
        if (scaleAnim != null) {
            scaleAnim.cancel();
        }

        scaleAnim = ObjectAnimator.ofFloat(animLayout, "scaleX", fromScale, animScale);
        scaleAnim.setDuration(800);
        scaleAnim.setInterpolator(new LinearInterpolator());
        scaleAnim.start();
    }
}
