/*
 * Shows the backups passed in as arguments in a checkable list and, when the confirm button is
 * tapped, sends a delete request carrying the checked backups' tokens plus this device's id and
 * name. A reply with status 1 opens a BackUpDeleteOtpFragment through the inherited listener,
 * passing the returned mobile number and transaction id. The listener's progress indicator is
 * turned on before the request goes out and off again in the callback's onComplete.
 */
package in.solralio.dortavel.databackup.cloud.activity.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solralio.dortavel.R;

import in.solralio.api.client.response.ResponseSpec;
import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.common.api.ApiCallback;
import in.solralio.dortavel.common.api.BaseResponse;
import in.solralio.dortavel.common.otp.BackUpDeleteOtpFragment;
import in.solralio.dortavel.databackup.activity.fragment.AlertFragment;
import in.solralio.dortavel.databackup.cloud.adapter.RestoreSelectionAdapter;
import in.solralio.dortavel.databackup.cloud.resource.api.BackUpDeleteResource;
import in.solralio.dortavel.databackup.cloud.resource.request.BackUpDeleteRequest;
import in.solralio.dortavel.databackup.cloud.resource.response.BackUpDeleteResponse;
import in.solralio.dortavel.databackup.cloud.resource.response.BackupResponse;
import in.solralio.dortavel.databackup.cloud.resource.response.CloudRestoreResponse;
import in.solralio.dortavel.util.DeviceInfo;
import in.solralio.dortavel.util.MessageStyle;
import in.solralio.dortavel.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class BackupDeleteFragment extends AlertFragment implements View.OnClickListener {

    /**
     * Backups read from the "deletion_list" argument; stays null when the fragment has no
     * arguments and is handed to the adapter unchanged.
     */
    private ArrayList<BackupResponse> backupList;
    /**
     * Created in onViewCreated; getSourceType reads the checked items from it and returns early
     * while it is still null.
     */
    private RestoreSelectionAdapter adapter;
    /**
     * Anchor view for the prompt shown when nothing is checked; set in onViewCreated and read back
     * through getParentLayout.
     */
    private ViewGroup parentLayout;

    /**
     * The list goes into the arguments bundle rather than a field so the framework keeps it when
     * it recreates the fragment; onCreate reads it back under the same key.
     */
    public static BackupDeleteFragment newInstance(ArrayList<BackupResponse> backupResponses) {
        BackupDeleteFragment callBack = new BackupDeleteFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("deletion_list", backupResponses);
        callBack.setArguments(bundle);
        return callBack;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            backupList = getArguments().getParcelableArrayList("deletion_list");
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_backup_delete_confirm, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(listener != null) {
            listener.onScreenNamed(getString(R.string.title_cloud_delete));
        }

        // The list, confirm button and parent layout must exist in fragment_backup_delete_confirm,
        // otherwise findViewById returns null and the calls on them fail.
        RecyclerView recyclerView = view.findViewById(R.id.deletionList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        view.findViewById(R.id.confirmBtn).setOnClickListener(this);
        parentLayout=(ViewGroup) view.findViewById(R.id.parentLayout);

        adapter = new RestoreSelectionAdapter(getActivity(), backupList, recyclerView);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Builds and sends the delete request for the checked backups; it needs an attached activity
     * and an adapter, and stops with an info prompt when nothing is checked.
     */
    private void getSourceType() {
        FragmentActivity currentContext = getActivity();
        if (currentContext == null) return;
        if (adapter == null) return;

        List<CloudRestoreResponse> selectedBackupTypes = adapter.getCheckedItems();

        if (selectedBackupTypes == null || selectedBackupTypes.isEmpty()) {
            UiUtils.showLoader(currentContext, "Please select backup to delete", MessageStyle.STYLE_INFO, getParentLayout());
            return;
        }

        // Progress is turned on only after the empty-selection check, so that early return never
        // leaves it showing.
        if (listener != null) {
            listener.setProgressVisible(true);
        }

        String deviceId = DeviceInfo.getAndroidId(DortavelApp.appContext);

        // The device name is brand and model joined by a comma, so brand B and model M give "B,M".
        String deviceInfo = DeviceInfo.getBrand() +
                "," + DeviceInfo.getModel();

        BackUpDeleteRequest deleteRequest = new BackUpDeleteRequest();
        deleteRequest.setDeviceId(deviceId);
        deleteRequest.setDeviceName(deviceInfo);

        // Items whose token is null or empty are left out, so three checked items with one missing
        // token add only two tokens.
        for (CloudRestoreResponse selectedBackupType : selectedBackupTypes) {
            if (!TextUtils.isEmpty(selectedBackupType.getToken())) {
                deleteRequest.addToken(selectedBackupType.getToken());
            }
        }

        BackUpDeleteResource backUpDeleteResource = new BackUpDeleteResource();
        backUpDeleteResource.execute(deleteRequest, new ApiCallback(currentContext){

            // Both overrides cast the result to BackUpDeleteResponse and forward it to the typed
            // overload below; any other response type throws ClassCastException.
            @Override
            public void onSuccess(ResponseSpec result) {
                onSuccess((BackUpDeleteResponse) result);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                onSuccess((BackUpDeleteResponse) response);
            }

            public void onSuccess(BackUpDeleteResponse deleteResponse) {
                super.onSuccess(deleteResponse);
                // The reply can arrive after the fragment has been removed; returning here skips
                // the OTP step for a fragment that is no longer added.
                if (!isAdded()) return;

                // Only status 1 leads on to OTP verification; any other status ends here after the
                // call to super.
                if(deleteResponse.getStatus() == 1) {
                    if(listener!= null) {
                        BackUpDeleteOtpFragment fragment= BackUpDeleteOtpFragment.newInstance(deleteResponse.getMobileNumber(),deleteResponse.getTransactionId());
                        // The OTP screen is shown only when a listener is set and newInstance
                        // returns non-null.
                        if (fragment != null) listener.onFragmentVisibility(fragment, true);
                    }
                }

            }

            @Override
            public void onComplete() {
                if (listener != null) listener.setProgressVisible(false);

            }
        });
    }

    /**
     * Only the confirm button is wired to this listener, and tapping it starts the delete flow.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.confirmBtn) {
            getSourceType();
        }
    }

    public ViewGroup getParentLayout(){
        return  parentLayout;
    }
}
