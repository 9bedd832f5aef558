/*
 * Hosts the cloud backup screen as tabs. When the user is signed in, it asks the server for this
 * device's backups, using the same Android ID and "brand,model" key as the last-backup request.
 * From the response it builds a pager that always has a Create tab and adds Restore and Delete
 * tabs only when at least one backup is listed. The tabs are built only after a successful
 * response. A 403 broadcasts "session_expire", and any other error gets only the base callback's
 * handling.
 */
package in.solralio.dortavel.databackup.cloud.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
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
import in.solralio.api.client.model.endpoint.ResponseType;
import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.common.BaseActivity;
import in.solralio.dortavel.common.api.BaseApiCallback;
import in.solralio.dortavel.databackup.activity.fragment.BaseBackupFragment;
import in.solralio.dortavel.databackup.cloud.resource.request.FileDownloadServiceRequest;
import in.solralio.dortavel.databackup.cloud.resource.response.FileDownloadServiceResponse;
import in.solralio.dortavel.databackup.cloud.resource.api.FileDownloadService;
import in.solralio.dortavel.user_module.activity.login.UserLoginActivity;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;
import in.solralio.dortavel.util.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment class for showing tab pages
 */
public class RestoreTabFragment extends BaseBackupFragment {
    /**
     * Inflated in createView and later searched by setupTabs for the pager and the tab bar, so the
     * view must exist before a response arrives.
     */
    private View contentView;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.db_fragment_restore_tab, container, false);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).onMessage(getString(R.string.page_title_cloud_backup_or_restore));
        // The list is loaded on every view creation. If the user is not signed in, the login
        // screen opens with request code 101 on first creation instead of the list being loaded.
        if (!SignInManager.isSignedIn()) {
            // When the fragment is recreated while the user is signed out, neither the login
            // screen nor the fetch runs, so no tabs appear.
            if (savedInstanceState == null) {
                startActivityForResult(new Intent(getActivity(), UserLoginActivity.class), 101);
            }
        } else {
            fetchBackupList();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored and only the signed-in state decides, so a cancelled login
        // leaves the pager without tabs.
        if (requestCode == 101 && SignInManager.isSignedIn()) {
            fetchBackupList();
        }
    }

    private void fetchBackupList() {
        if (hostActivity != null) {
            hostActivity.showProgress(true);
        }
        FileDownloadServiceRequest request = new FileDownloadServiceRequest(DeviceInfo.getAndroidId(DortavelApp.appContext), DeviceInfo.getBrand() + "," + DeviceInfo.getModel());
        new FileDownloadService()
                .executeRequest(request, new BaseApiCallback<FileDownloadServiceResponse>() {
                    @Override
                    public ResponseType getParser() {
                        return null;
                    }

                    @Override
                    public void onSuccess(FileDownloadServiceResponse response) {
                        // Tabs are built only on success, so an error leaves the pager with no
                        // adapter.
                        setupTabs(response);
                    }

                    @Override
                    public void onComplete() {
                        if (hostActivity != null) {
                            hostActivity.showProgress(false);
                        }
                    }

                    @Override
                    public void onError(ApiError error) {
                        super.onError(error);
                        // Only a 403 triggers the session broadcast; no error dialog is shown
                        // here.
                        if (error.statusCode == 403) {
                            LocalBroadcastManager.getInstance(DortavelApp.appContext)
                                    .sendBroadcast(new Intent("session_expire"));
                        }
                    }
                });
    }

    private void setupTabs(FileDownloadServiceResponse response) {
        final ViewPager pager = (ViewPager) contentView.findViewById(R.id.dataBackupContainer);
        // The child fragment manager is used because the tab pages are nested inside this
        // fragment.
        final TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new CloudBackupSelectFragment(), "Create");
        // A null or empty backup list gives the single tab "Create"; one or more backups give the
        // three tabs Create, Restore and Delete.
        if (response.getBackupResponses() != null && response.getBackupResponses().size() > 0) {
            adapter.addFragment(CloudRestoreListFragment.showBackupDetail(response), "Restore");
            adapter.addFragment(CloudDeleteListFragment.showBackupDetail(response), "Delete");
        }
        // A limit equal to the page count keeps every page alive; with 3 tabs the limit is 3, so
        // swiping never destroys a page.
        pager.setOffscreenPageLimit(adapter.getCount());
        pager.setAdapter(adapter);

        TabLayout mTabLayout = (TabLayout) contentView.findViewById(R.id.tabOption);
        mTabLayout.setupWithViewPager(pager);
    }

    /**
     * Keeps two parallel lists in which fragment i has title i. addFragment does not notify the
     * pager, so setupTabs adds every page before setAdapter.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<Fragment>();
        private final List<String> titles = new ArrayList<String>();
        SparseArray<Fragment> positionFragments = new SparseArray<Fragment>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance; FragmentPagerAdapter calls this only when its manager
            // has no fragment yet for that position.
            return this.fragments.get(position);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        public void addFragment(Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Drops any entry held for the position before the base class detaches the page's
            // fragment.
            positionFragments.remove(position);
            super.destroyItem(container, position, object);
        }
    }
}
