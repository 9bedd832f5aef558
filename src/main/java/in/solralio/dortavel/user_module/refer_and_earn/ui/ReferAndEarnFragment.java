/*
 * Shows the refer-and-earn screen: once the view exists, it requests the data through
 * ReferAndEarnApi. On success it builds a two-tab TabLayout linked to a ViewPager whose
 * ReferAndEarnPagerAdapter receives the response. createView must run first, because it stores the
 * rootView, parentLayout and viewPager that the callback and showTabs use. The progress spinner is
 * shown before the request and hidden in onComplete, and an error with a message appears as a
 * dialog in parentLayout.
 */
package in.solralio.dortavel.user_module.refer_and_earn.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solralio.dortavel.R;

import in.solralio.api.client.error.ApiError;
import in.solralio.dortavel.common.BaseFragment;
import in.solralio.dortavel.user_module.common.SessionAwareCallback;
import in.solralio.dortavel.user_module.common.UMBaseFragment;
import in.solralio.dortavel.user_module.refer_and_earn.adapter.ReferAndEarnPagerAdapter;
import in.solralio.dortavel.user_module.refer_and_earn.api.ReferAndEarnApi;
import in.solralio.dortavel.user_module.refer_and_earn.request.ReferAndEarnRequest;
import in.solralio.dortavel.user_module.refer_and_earn.response.ReferAndEarnResponse;
import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.ThemeColors;

public class ReferAndEarnFragment extends UMBaseFragment {
    protected ViewPager viewPager;
    private ViewGroup parentLayout;

    private View rootView;

    public ReferAndEarnFragment(){}

    public static BaseFragment newInstance(){
        BaseFragment fragment = new ReferAndEarnFragment();
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called here rather than in createView so that the views showTabs looks up are already
        // stored.
        loadReferData();

    }

    private void loadReferData() {

        // activityCallback may be null, so both showing and clearing the spinner check it.
        if(activityCallback != null) {
            activityCallback.setProgressVisible(true);
        }
        ReferAndEarnRequest request = new ReferAndEarnRequest();
        ReferAndEarnApi api = new ReferAndEarnApi();

        // SessionAwareCallback gets the activity and sessionListener; the overrides below add UI
        // work on top of its own handling.
        api.executeRequest(request,new SessionAwareCallback<ReferAndEarnResponse>(getActivity(),sessionListener){
            @Override
            protected void handleUpgradeRequired(ApiError apiError) {
                super.onError(apiError);
                if (isActivityGone()){
                    return;
                }
                apiError.printStackTrace();
            }
            @Override
            public void onSuccess(ReferAndEarnResponse response) {
                super.onSuccess(response);
                // The reply can arrive after the activity is gone; returning here keeps showTabs
                // from touching views that are no longer shown.
                if (isActivityGone()){
                    return;
                }
                showTabs(response);
            }

            @Override
            public void onComplete(){
                if(activityCallback != null){
                    activityCallback.setProgressVisible(false);
                }
            }

            @Override
            public void showErrorDialog(String message) {
                if (message != null) {
                    // The dialog is placed in parentLayout, which createView stores.
                    AppUtils.showDialog(getActivity(), message, ThemeColors.lightColor,parentLayout);
                }
            }
        });
    }

    private void showTabs(ReferAndEarnResponse response) {
        // rootView is set in createView; this runs only from onSuccess, after the view exists.
        TabLayout tabLayout = (TabLayout) rootView.findViewById(R.id.tab_layout);

        tabLayout.addTab(tabLayout.newTab().setText(R.string.title_refer));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.title_my_earning));

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // Passes the tab count, which is 2 after the adds above, to the adapter along with the
        // response.
        final ReferAndEarnPagerAdapter adapter = new ReferAndEarnPagerAdapter(getChildFragmentManager(),response,tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Swipes on the pager update the selected tab here, and the listener below moves the pager
        // when a tab is tapped, keeping both in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });



    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // fragment_tab supplies parentLayout and vp_pages, looked up below, and tab_layout, looked
        // up later in showTabs.
        rootView = inflater.inflate(R.layout.fragment_tab,container,false);

        parentLayout = (ViewGroup) rootView.findViewById(R.id.parentLayout);

        viewPager = (ViewPager) rootView.findViewById(R.id.vp_pages);
        return rootView;

    }
}
