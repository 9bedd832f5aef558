/*
 * Runs the onboarding tutorial: a ViewPager of three OnboardingFragment pages with a page
 * indicator and a button. onCreate wires the pager, its adapter, the indicator and the button's
 * click handler. onPageSelected shows the button only on the last page. Tapping the button starts
 * MainActivity, finishes this activity and records through CommonUtils that the first launch is
 * done.
 */
package in.solralio.dortavel.common.tutorial;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.solralio.dortavel.R;

import in.solralio.dortavel.appmodule.activity.MainActivity;
import in.solralio.dortavel.common.CommonUtils;
import in.solralio.dortavel.common.widget.round_progress.CirclePageIndicator;

import java.util.ArrayList;

public class TutorialActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    private Button getStartedButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);

        final ViewPager pager = (ViewPager) findViewById(R.id.tutorial_pager);
        if (pager != null) {
            // The activity is registered as the listener so onPageSelected can change the button's
            // visibility on each page change.
            pager.addOnPageChangeListener(this);
        }

        final CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.page_indicator);
        getStartedButton = (Button) findViewById(R.id.get_started);

        // The adapter keeps this list itself, so its three entries fix the page count.
        final OnboardingPagerAdapter adapter = new OnboardingPagerAdapter(getSupportFragmentManager(), createOnboardingFragments());
        if (pager != null) {
            pager.setAdapter(adapter);
        }

        // The adapter is set before this, so the indicator is attached to a pager that already has
        // its pages.
        if (indicator != null) {
            indicator.setViewPager(pager);
        }

        getStartedButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                Intent startApp = new Intent(TutorialActivity.this, MainActivity.class);
                startActivity(startApp);
                TutorialActivity.this.finish();
                // finish() does not stop the rest of onClick, so the first launch is still
                // recorded after it.
                CommonUtils.setFirstLaunchDone();
            }
        });
    }

    private ArrayList<Fragment> createOnboardingFragments() {
        // Capacity 3 matches the three steps. Adding a page also means changing the index checked
        // in onPageSelected(int).
        final ArrayList<Fragment> fragments = new ArrayList<>(3);
        @SuppressWarnings("all")
        final OnboardingFragment fragment1 =
                OnboardingFragment.newInstance(R.mipmap.onboarding_step1, R.string.onboarding_title_step1,
                        R.string.onboarding_sub_title_step1);
        @SuppressWarnings("all")
        final OnboardingFragment fragment2 =
                OnboardingFragment.newInstance(R.mipmap.onboarding_step2, R.string.onboarding_title_step2,
                        R.string.onboarding_sub_title_step2);
        @SuppressWarnings("all")
        final OnboardingFragment fragment3 =
                OnboardingFragment.newInstance(R.mipmap.onboarding_step3, R.string.onboarding_title_step3,
                        R.string.onboarding_sub_title_step3);
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);

        return fragments;
    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override public void onPageScrollStateChanged(int state) { }

    @Override public void onPageSelected(int position) {
        // Index 2 is the third and last page. Swiping back to 1 hides the button again with GONE.
        // Nothing in onCreate sets the button's visibility, so until a page is selected it keeps
        // what the layout gives it.
        final int buttonVisibility = position == 2 ? View.VISIBLE : View.GONE;
        getStartedButton.setVisibility(buttonVisibility);
    }
}
