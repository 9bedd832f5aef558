/*
 * Shows the cloud backup and restore screen as a set of tabs that depend on what the cloud already
 * holds for this device. On first creation a signed-out user is sent to login with request code
 * 101, and the backups load only when that returns RESULT_OK; a signed-in user's backups load
 * right away. loadBackups sends the device's Android ID and a "brand,model" string, shows the
 * progress indicator while the request runs, and broadcasts "session_expire" on a 403 or 421. The
 * response is handed to setupTabs, which builds the pager adapter and binds the TabLayout to it.
 */
package in.solralio.dortavel.databackup.cloud.activity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solralio.dortavel.R;

import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.response.ResponseSpec;
import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.common.BaseActivity;
import in.solralio.dortavel.common.api.ApiCallback;
import in.solralio.dortavel.common.api.BaseResponse;
import in.solralio.dortavel.databackup.activity.fragment.AlertFragment;
import in.solralio.dortavel.databackup.cloud.resource.api.FileDownloadResource;
import in.solralio.dortavel.databackup.cloud.resource.request.FileDownloadServiceRequest;
import in.solralio.dortavel.databackup.cloud.resource.response.FileDownloadServiceResponse;
import in.solralio.dortavel.user_module.activity.login.UserLoginActivity;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;
import in.solralio.dortavel.util.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The inherited listener drives the progress indicator and may be null, so every use of it is
 * guarded.
 */
public class CloudBackupTabFragment extends AlertFragment {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.db_fragment_restore_tab, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((BaseActivity)getActivity()).onMessage(getString(R.string.page_title_cloud_backup_or_restore));

        // When saved state is present, the login check does not run again; a signed-in user's
        // backups are loaded again.
        if(savedInstanceState == null){
            // A signed-out user goes to login and this method returns without loading;
            // onActivityResult triggers the load once login reports RESULT_OK.
            if (!SignInManager.isSignedIn()) {
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                startActivityForResult(intent, 101);
                return;
            } else {
                loadBackups();
            }
        } else if (SignInManager.isSignedIn()) {
            loadBackups();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked here, so any OK result, including login's 101, starts a
        // load; other results leave the screen without tabs.
        if (resultCode == Activity.RESULT_OK) {
            loadBackups();
        }
    }

    private void loadBackups() {

        FragmentActivity activity = getActivity();
        // The activity is the ApiCallback's context, so a detached fragment sends no request and
        // leaves the progress indicator untouched.
        if (activity == null) {
            return;
        }

        if (listener != null) {
            listener.setProgressVisible(true);
        }

        // The device is identified by its Android ID plus brand and model joined by a comma, in
        // the form "brand,model".
        FileDownloadServiceRequest serviceRequest = new FileDownloadServiceRequest(
                DeviceInfo.getAndroidId(DortavelApp.appContext),
                DeviceInfo.getBrand() + "," + DeviceInfo.getModel()
        );

        FileDownloadResource resource = new FileDownloadResource();
        // Both onSuccess overloads cast the response to FileDownloadServiceResponse and route it
        // through handleResponse to setupTabs.
        resource.sendRequest(serviceRequest, new ApiCallback(activity) {
            @Override
            public void onSuccess(ResponseSpec response) {
                handleResponse((FileDownloadServiceResponse) response);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                handleResponse((FileDownloadServiceResponse) response);
            }

            public void handleResponse(FileDownloadServiceResponse response) {
                setupTabs(response);
            }

            @Override
            public void onFailure(ApiError error) {
                super.onFailure(error);
                // After the base failure handling, a 403 or 421 status is treated as an expired
                // session and announced through a local "session_expire" broadcast.
                if (error.statusCode == 403 || error.statusCode == 421) {
                    LocalBroadcastManager.getInstance(DortavelApp.appContext).sendBroadcast(new Intent("session_expire"));
                }
            }

            @Override
            public void onComplete() {
                // Hides the progress indicator that was shown before the request was sent.
                if (listener != null) {
                    listener.setProgressVisible(false);
                }
            }
        });
    }

    private void setupTabs(FileDownloadServiceResponse response) {

        // The response can arrive after the fragment is detached or its view is destroyed; in that
        // case no views are looked up.
        if(getActivity() == null || !isAdded() || getView() == null){
            return;
        }

        ViewPager viewPager = (ViewPager) getView().findViewById(R.id.dataBackupContainer);
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new SelectDataFragment(), "Create");
        // Restore and delete tabs only appear when the cloud already holds backups
        if (response.getBackupResponses() != null && response.getBackupResponses().size() > 0) {
            adapter.addFragment(CloudRestoreSelectFragment.showBackupList(response), "Restore");
            // The Delete tab receives its own ArrayList copy of the backup list rather than the
            // response's list.
            adapter.addFragment(CloudDeleteFragment.newInstance(new ArrayList<>(response.getBackupResponses())), "Delete");
        }
        // The offscreen limit equals the tab count (1 or 3), so every tab's fragment stays alive
        // while the user swipes.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setAdapter(adapter);

        TabLayout tabLayout = (TabLayout) getView().findViewById(R.id.tabOption);
        // setupWithViewPager takes the tab labels from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }


    /**
     * fragments and titles are parallel lists kept in step by addFragment, so one position indexes
     * both the page and its label.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();
        SparseArray<Fragment> fragmentCache = new SparseArray<>();

        TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * All tabs are added before setAdapter is called, because getCount simply reports the
         * current list size.
         */
        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            fragments.get(position).getId();
            return super.instantiateItem(container, position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes any cached entry for the position before the base adapter detaches the
            // page's fragment.
            fragmentCache.remove(position);
            super.destroyItem(container, position, object);
        }
    }

}
