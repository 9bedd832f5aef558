/*
 * Base result screen shown once a feature finishes: it binds the progress and summary views, lets
 * a subclass insert its own progress view, and animates from a working state to a completed
 * summary. inflateCustomView must run before animateCompletion, which animates customView.
 * showResults must run before animateTransition, which reads the largeText field it sets. The four
 * shortcut tiles open the other feature fragments through navigator, with the current feature's
 * tile hidden.
 */
package in.solralio.dortavel.stickyfeature.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.stickyfeature.custom.BaseProgressBar;
import in.solralio.dortavel.stickyfeature.fragment.antivirus.AntivirusScanFragment;
import in.solralio.dortavel.stickyfeature.fragment.batteryboost.BatteryBoostFragment;
import in.solralio.dortavel.stickyfeature.fragment.junk.JunkScanFragment;
import in.solralio.dortavel.stickyfeature.fragment.boost.BoostAppListFragment;
import in.solralio.dortavel.stickyfeature.listener.AnimatorEndListener;
import in.solralio.dortavel.stickyfeature.b.ParcelItem;

public abstract class DoneFragment extends StickyBaseFragment implements View.OnClickListener {

    protected View detailLayout, linearLayout;
    protected RelativeLayout mainLayout;
    protected boolean doneFlag;
    protected BaseProgressBar customView;
    protected TextView inText;
    protected ImageView centerImage;
    protected View doneView;
    /**
     * Length in ms of each phase of animateCompletion: the progress view collapses for this long,
     * then the image grows for this long.
     */
    protected int animDuration = 300;
    private TextView largeText;
    /**
     * Total length in ms of animateTransition; each of its fades takes half of it.
     */
    private int expandDuration = 800;


    @Override
    public void onViewCreated(View convertView, Bundle savedInstanceState) {
        super.onViewCreated(convertView, savedInstanceState);
        initViews(convertView);
        setupAnimations();
    }
    private void setupAnimations() {
    }
    // -----------------------------------------------------------------
    // ## Methods
    // -----------------------------------------------------------------
    private void initViews(View v) {
        inText = (TextView) v.findViewById(R.id.sfDoneViewInTextView);
        centerImage = (ImageView) v.findViewById(R.id.sfDoneViewCenterImage);
        doneView = v.findViewById(R.id.sfProgressDoneView);
        detailLayout = v.findViewById(R.id.sfDoneViewDetailLayout);
        mainLayout = (RelativeLayout) v.findViewById(R.id.sfProgressMainLayout);
        linearLayout = v.findViewById(R.id.sfDoneViewLinearLayout);
    }

    /**
     * Inflates res with the layout as parent so it picks up that parent's layout params without
     * attaching. It then adds the view at index 0, so later children draw over it. The inflated
     * root must be a BaseProgressBar.
     */
    protected void inflateCustomView(LayoutInflater inflater, ViewGroup container, View v, int res) {
        RelativeLayout layout = (RelativeLayout) v.findViewById(R.id.sfDoneViewLinearLayout);

        customView = (BaseProgressBar) inflater.inflate(res, layout, false);
        layout.addView(customView, 0);
    }

    @Override
    public void onClick(View v) {
        // Each tile opens its feature's fragment through navigator, passing true and the same tag
        // string for all four.
        switch (v.getId()) {
            case R.id.sfCompleteDoneJunkLayout:
                navigator.showFragment(new JunkScanFragment(), true, "StickyHomeFragment.TAG");
                break;
            case R.id.sfCompleteDonePhoneboostLayout:
                navigator.showFragment(new BoostAppListFragment(), true, "StickyHomeFragment.TAG");
                break;
            case R.id.sfCompleteDoneAntivirusLayout:
                navigator.showFragment(new AntivirusScanFragment(), true, "StickyHomeFragment.TAG");
                break;
            case R.id.sfCompleteDoneBatteryBoostLayout:
                navigator.showFragment(new BatteryBoostFragment(), true, "StickyHomeFragment.TAG");
                break;
        }
    }

    // -----------------------------------------------------------------
    // ##  UPDATE VIEW METHODS
    // -----------------------------------------------------------------
    protected void setCompletedText() {
        inText.setText(R.string.completed);
    }

    // -----------------------------------------------------------------
    // ## Animations
    // -----------------------------------------------------------------
    protected void animateCompletion() {
        // The progress view collapses vertically from its current scale. The image is zeroed first
        // and only starts growing once that collapse time has passed, so the two hand over without
        // overlapping.
        ObjectAnimator progressAnimator = ObjectAnimator.ofFloat(customView, "scaleY", 0);
        progressAnimator.setDuration(animDuration);
        progressAnimator.start();

        centerImage.setScaleY(0.0f);
        ObjectAnimator imageAnimator = ObjectAnimator.ofFloat(centerImage, "scaleY", 1);
        imageAnimator.setStartDelay(animDuration);
        imageAnimator.setDuration(animDuration);
        imageAnimator.start();
        // Shows the completed text when the image animation reports its start.
        imageAnimator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                inText.setText(R.string.completed);
            }
        });

    }

    /**
     * Over expandDuration, shrinks mainLayout and the center image, fades the status text out and
     * the details in, and slides both sideways. It needs laid-out views, because it reads current
     * heights and left offsets.
     */
    public void animateTransition() {
        detailLayout.setVisibility(View.VISIBLE);
        int startHeight = mainLayout.getHeight();
        // Pixels to remove so that mainLayout ends 180dp tall. For example, a 1000 px start with
        // 180dp at 540 px gives 460, so at fraction 0.5 the height is 770 px.
        final int heightDeltalPixel = (int) (startHeight - getResources().getDimension(R.dimen.space_180dp));
        final int startCenterImageHeight = centerImage.getHeight();
        linearLayout.getWidth();
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(expandDuration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = animation.getAnimatedFraction();
                ViewGroup.LayoutParams params = mainLayout.getLayoutParams();
                params.height = startHeight - (int) (heightDeltalPixel * value);
                mainLayout.setLayoutParams(params);

                ViewGroup.LayoutParams centerLayout = centerImage.getLayoutParams();
                // Width and height get the same value, keeping the image square while it shrinks
                // to 40% of its start; for example, 300 px ends at 120 px.
                centerLayout.height = centerLayout.width = (int) (startCenterImageHeight - startCenterImageHeight * value * 0.6);
                centerImage.setLayoutParams(centerLayout);

            }
        });
        animator.start();

        // Details fade in during the second half while inText fades out during the first, so the
        // two are never fully visible together.
        detailLayout.setAlpha(0.0f);
        ObjectAnimator detailAnimator = ObjectAnimator.ofFloat(detailLayout, "alpha", 0, 1);
        detailAnimator.setDuration(expandDuration / 2);
        detailAnimator.setStartDelay(expandDuration / 2);
        detailAnimator.start();

        ObjectAnimator anim = ObjectAnimator.ofFloat(inText, "alpha", 1, 0);
        anim.setDuration(expandDuration / 2);
        anim.start();


        // Slides the image left by its own left offset so it ends at the parent's left edge.
        // fillAfter keeps it there, but a view animation moves only the drawing, not the layout
        // position.
        TranslateAnimation translate = new TranslateAnimation(0, centerImage.getLeft() *-1, 0, 0);
        translate.setDuration(expandDuration);
        translate.setFillAfter(true);
        centerImage.startAnimation(translate);


        int _x = centerImage.getLeft() *-1;

        int s = largeText.getText().toString().length() ;
        int h = (int) getResources().getDimension(R.dimen.space_53dp);

        // Horizontal shift for the details, set by the digit count of the large number. With h at
        // 159 px, h/3 is 53, so 2 digits give -53 (left), 3 give 0 and 4 give +53.
        int z = -(h - (s * (h/3)));


        TranslateAnimation translate2 = new TranslateAnimation(0, z, 0, 0);
        translate2.setDuration(expandDuration);
        translate2.setFillAfter(true);
        detailLayout.startAnimation(translate2);


    }

    /**
     * Gives each of the four shortcut tiles its icon, its label and this click listener, which
     * onClick then routes.
     */
    protected void setupItems(View v) {
        setupItem(v, R.id.sfCompleteDoneJunkLayout, R.mipmap.ic_junk_grey, R.string.junk_files);
        setupItem(v, R.id.sfCompleteDonePhoneboostLayout, R.mipmap.ic_phoneboost_grey, R.string.phone_boost);
        setupItem(v, R.id.sfCompleteDoneAntivirusLayout, R.mipmap.ic_antivirus_grey, R.string.antivirus);
        setupItem(v, R.id.sfCompleteDoneBatteryBoostLayout, R.mipmap.ic_battery_grey, R.string.battery_boost);
    }

    private void setupItem(View v, int itemId, int itemImageId, int itemTextId) {
        View itemV = v.findViewById(itemId);
        ImageView image = (ImageView) itemV.findViewById(R.id.sfItemImageView);
        TextView label = (TextView) itemV.findViewById(R.id.sfItemTextView);
        image.setImageResource(itemImageId);
        label.setText(itemTextId);
        itemV.setOnClickListener(this);
    }

    protected void hideView(View v, int resourceId) {
        v.findViewById(resourceId).setVisibility(View.GONE);
    }

    /**
     * Uses getView, so it must run after the view exists. It hides the tile named by removeResId,
     * then fills the summary from result.
     */
    protected void showResults(ParcelItem result, int removeResId) {
        setupItems(getView());
        hideView(getView(), removeResId);

        // populate summary view
        largeText = (TextView)detailLayout.findViewById(R.id.fsDoneViewLargeTextView) ;
        TextView extLabel = (TextView) detailLayout.findViewById(R.id.fsDoneViewExtTv);
        TextView fileTypeLabel = (TextView) detailLayout.findViewById(R.id.fsDoneViewFileTextView);
        // The weight is truncated, not rounded: 12.7 shows as 12.
        largeText.setText("" + (int) result.getWeight());
        extLabel.setText(result.getLabel());
        // update version text
        if (result.getVersion() != -1) {
            fileTypeLabel.setText(result.getVersion());
        }
    }
}
