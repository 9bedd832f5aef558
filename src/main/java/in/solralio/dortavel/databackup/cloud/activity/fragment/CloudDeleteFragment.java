/*
 * Lets the user tick which cloud backups to delete and submits the deletion. newInstance puts the
 * backup list into the arguments, and that list feeds CloudDeleteSelectionAdapter. The confirm
 * button sends the checked items' tokens, together with this device's id and name, to
 * BackUpDeleteService. A successful reply with status 1 continues to BackUpOtpFragment with the
 * returned mobile number and transaction id. Progress is shown through the host listener for the
 * whole request.
 */
package in.solralio.dortavel.databackup.cloud.activity.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solralio.dortavel.R;

import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.common.api.BaseApiCallback;
import in.solralio.dortavel.common.otp.BackUpOtpFragment;
import in.solralio.dortavel.databackup.activity.fragment.BaseBackupFragment;
import in.solralio.dortavel.databackup.cloud.adapter.CloudDeleteSelectionAdapter;
import in.solralio.dortavel.databackup.cloud.resource.api.BackUpDeleteService;
import in.solralio.dortavel.databackup.cloud.resource.request.BackUpDeleteRequest;
import in.solralio.dortavel.databackup.cloud.resource.response.BackUpDeleteResponse;
import in.solralio.dortavel.databackup.cloud.resource.response.BackupResponse;
import in.solralio.dortavel.databackup.cloud.resource.response.CloudRestoreResponse;
import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.DeviceInfo;
import in.solralio.dortavel.util.ThemeColors;

import java.util.ArrayList;
import java.util.List;

public class CloudDeleteFragment extends BaseBackupFragment implements View.OnClickListener {

    /**
     * CloudDeleteConfirmActivity reads its intent extra under this same key.
     */
    public static final String DELETION_LIST_KEY = "deletion_list";
    /**
     * This stays null when no arguments were set, and it is passed to the adapter as is.
     */
    private ArrayList<BackupResponse> backups;
    private CloudDeleteSelectionAdapter adapter;

    private ViewGroup parentLayout;

    /**
     * Use this instead of the constructor so the list survives fragment recreation through the
     * arguments.
     */
    public static CloudDeleteFragment newInstance(ArrayList<BackupResponse> backups) {

        CloudDeleteFragment instance = new CloudDeleteFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(DELETION_LIST_KEY, backups);
        instance.setArguments(bundle);

        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

            backups = getArguments().getParcelableArrayList(DELETION_LIST_KEY);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_backup_delete_confirm, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (listener != null) {

            listener.onMessage(getString(R.string.title_cloud_delete));
        }

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.deletionList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        View confirmBtn = view.findViewById(R.id.confirmBtn);
        confirmBtn.setOnClickListener(this);

        parentLayout = (ViewGroup) view.findViewById(R.id.parentLayout);

        // Uses the list unpacked in onCreate. The adapter tracks which rows are checked, and
        // submitDelete reads that back.
        adapter = new CloudDeleteSelectionAdapter(getActivity(), backups, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    private void submitDelete() {

        // Does nothing while detached or before onViewCreated has built the adapter.
        if (getActivity() != null && adapter != null) {

            // This local list shadows the backups field and holds only the rows the user ticked.
            List<CloudRestoreResponse> backups = adapter.getCheckedResponses();
            if (backups != null && !backups.isEmpty()) {

                if (listener != null) {

                    listener.setProgressVisible(true);
                }

                String deviceId = DeviceInfo.getAndroidId(DortavelApp.appContext);
                // The device name is the brand and the model joined by a comma, for example
                // "Brand,Model".
                String deviceName = DeviceInfo.getBrand() + "," + DeviceInfo.getModel();

                BackUpDeleteRequest request = new BackUpDeleteRequest();
                request.setDeviceId(deviceId);
                request.setDeviceName(deviceName);

                for (CloudRestoreResponse response : backups) {

                    // Items with a null or empty token are skipped. A request can therefore go out
                    // with fewer tokens than checked rows, or with none.
                    if (!TextUtils.isEmpty(response.getToken())) {
                        request.addToken(response.getToken());
                    }
                }

                BackUpDeleteService service = new BackUpDeleteService();
                service.executeRequest(request, new BaseApiCallback<BackUpDeleteResponse>() {

                    @Override
                    public void onSuccess(BackUpDeleteResponse response) {
                        super.onSuccess(response);

                        // isAdded guards against a reply that arrives after the fragment has left
                        // its activity. Any status other than 1 stays on this screen.
                        if (isAdded() && response.getStatus() == 1 && listener != null) {


                            BackUpOtpFragment otpFragment
                                    = BackUpOtpFragment.newInstance(response.getMobileNumber(), response.getTransactionId());
                            // Navigation happens only when newInstance returns a fragment.
                            if (otpFragment != null) {

                                listener.onToggle(otpFragment, true);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                        if (listener != null) {
                            listener.setProgressVisible(false);
                        }
                    }
                });
            }
            else {

                // An empty selection shows a message anchored to the parent layout instead of
                // calling the service.
                AppUtils.showDialog(getActivity(), "Please select backup to delete", ThemeColors.lightColor, getParentLayout());
            }
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.confirmBtn:

                submitDelete();
                break;
        }
    }

    /**
     * This is null until onViewCreated has run.
     */
    public ViewGroup getParentLayout() {
        return parentLayout;
    }
}
