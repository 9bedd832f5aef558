/*
 * Loads the refer-and-earn data once the fragment's view exists, then builds a two-tab pager from
 * the response. createView inflates the layout and caches the root view, the parent layout used
 * for error messages, and the ViewPager. onViewCreated then starts the request and shows progress
 * through the listener while it runs. On success, showTabs adds the tabs and a ReferPagerAdapter
 * holding the response, and links tab taps and page swipes in both directions. Errors and
 * conflicts with a message are shown as error messages in parentLayout.
 */
package in.solralio.dortavel.user_module.refer_and_earn.tabs;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solralio.dortavel.R;

import in.solralio.api.client.error.ApiError;
import in.solralio.dortavel.common.BaseFragment;
import in.solralio.dortavel.user_module.common.ApiCallback;
import in.solralio.dortavel.user_module.common.CustomerRequest;
import in.solralio.dortavel.user_module.common.UMBaseFragment;
import in.solralio.dortavel.user_module.refer_and_earn.adapter.ReferPagerAdapter;
import in.solralio.dortavel.user_module.refer_and_earn.api.ReferAndEarnApiClient;
import in.solralio.dortavel.user_module.refer_and_earn.request.ReferAndEarnRequest;
import in.solralio.dortavel.user_module.refer_and_earn.response.ReferAndEarnResponse;
import in.solralio.dortavel.util.MessageStyle;
import in.solralio.dortavel.util.UiUtils;

public class ReferAndEarnFragment extends UMBaseFragment {

    protected ViewPager viewPager;
    private View rootView;

    private ViewGroup parentLayout;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after createView, so rootView, parentLayout and viewPager are set before any
        // callback uses them; a new request is sent each time the view is created.
        loadReferData();
    }

    private void loadReferData() {
        // Progress is toggled only when a listener is set; the same check guards the hide in
        // onComplete.
        if (listener != null) {
            listener.showProgress(true);
        }
        ReferAndEarnRequest request = new ReferAndEarnRequest();
        final CustomerRequest<?, ReferAndEarnRequest, ReferAndEarnResponse> customerRequest = new ReferAndEarnApiClient();
        customerRequest.sendRequest(request, new ApiCallback<ReferAndEarnResponse>(getActivity(), sessionListener) {
            @Override
            public void onSuccess(final ReferAndEarnResponse response) {
                super.onSuccess(response);
                // The response can arrive after the activity has gone, and building views then
                // would touch a dead UI, so the result is dropped.
                if (ReferAndEarnFragment.this.isActivityGone()) {
                    return;
                }
                showTabs(response);
            }

            @Override
            protected void onError(ApiError error) {
                if (ReferAndEarnFragment.this.isActivityGone()) {
                    return;
                }
                error.printStackTrace();
                // Errors without a message are only logged, not shown.
                if (error.getMessage() != null) {
                    UiUtils.showLoader(ReferAndEarnFragment.this.getActivity(), error.getMessage(), MessageStyle.ERROR, parentLayout);
                }
            }

            @Override
            public void onComplete() {
                // Hides the progress indicator that loadReferData turned on.
                if (ReferAndEarnFragment.this.listener != null) {
                    ReferAndEarnFragment.this.listener.showProgress(false);
                }
            }

            @Override
            public void onConflict(String message, ApiError error) {
                if (message != null) {
                    UiUtils.showLoader(ReferAndEarnFragment.this.getActivity(), message, MessageStyle.ERROR, parentLayout);
                }
            }

        });
    }

    private void showTabs(final ReferAndEarnResponse response) {
        final TabLayout tabLayout = (TabLayout) rootView.findViewById(R.id.tab_layout);
        tabLayout.a(tabLayout.newTab().c(R.string.title_refer));
        tabLayout.a(tabLayout.newTab().c(R.string.title_my_earning));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // The pager uses the child fragment manager because its pages are nested inside this
        // fragment.
        final ReferPagerAdapter pagerAdapter = new ReferPagerAdapter(getChildFragmentManager(), response, tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);

        // Swipes update the selected tab here, and the listener below moves the pager when a tab
        // is tapped, which keeps the two in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(final TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(final TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public View createView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_tab, container, false);
        parentLayout = (ViewGroup) rootView.findViewById(R.id.parentLayout);
        viewPager = (ViewPager) rootView.findViewById(R.id.vp_pages);
        return rootView;
    }

    public static BaseFragment newInstance() {
        return new ReferAndEarnFragment();
    }

}
