/*
 * Lets the user pick sending or receiving, with three views per role sharing one click listener.
 * Sending goes straight on. Receiving first needs RECEIVER_PERMISSIONS; if they are missing it
 * requests them with code 2343 and continues in onRequestPermissionsResult only when all are
 * granted. openDataBackup passes the role to a hosting DataBackupActivity, or starts one with
 * extras that its onInit reads.
 */
package in.solralio.dortavel.databackup.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solralio.dortavel.R;

import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.common.BaseFragment;
import in.solralio.dortavel.databackup.common.util.Permissions;
import in.solralio.dortavel.util.PermissionUtils;

public class SyncNowFragment extends BaseFragment implements View.OnClickListener {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.db_activity_syn_now, container, false);
        if (listener != null) {
            listener.onScreenNamed(getString(R.string.page_title_data_transfer));
        }


        // Each lookup is null-checked, so a layout lacking some of these ids still wires the ones
        // it has.
        View senderContainer = view.findViewById(R.id.container_sender);
        if (senderContainer != null)
            senderContainer.setOnClickListener(this);

        View senderImage = view.findViewById(R.id.senderImage);
        if (senderImage != null)
            senderImage.setOnClickListener(this);

        View senderText = view.findViewById(R.id.senderText);
        if (senderText != null)
            senderText.setOnClickListener(this);

        View receiverContainer = view.findViewById(R.id.container_reciever);
        if (receiverContainer != null)
            receiverContainer.setOnClickListener(this);

        View receiverImage = view.findViewById(R.id.receiverImage);
        if (receiverImage != null)
            receiverImage.setOnClickListener(this);

        View receiverText = view.findViewById(R.id.receiverText);
        if (receiverText != null)
            receiverText.setOnClickListener(this);


        return view;
    }

    @Override
    public void onClick(View v) {
        // The container, image and text ids of a role all lead to the same action, so a tap
        // anywhere in a role's area behaves alike.
        switch (v.getId()) {
            // sender scenario -- DO NOT ASK PERMISSIONS
            case R.id.container_sender:
            case R.id.senderImage:
            case R.id.senderText:
                openDataBackup(false);
                break;
            case R.id.container_reciever:
            case R.id.receiverImage:
            case R.id.receiverText:
                // user wants to receive data on this device
                if (PermissionUtils.hasPermissions(DortavelApp.appContext, Permissions.RECEIVER_PERMISSIONS)) {
                    openDataBackup(true);
                } else {
                    // request the missing runtime permissions
                    PermissionUtils.requestFragmentPermissions(this,
                            Permissions.RECEIVER_PERMISSIONS,
                            2343);
                }
                break;
        }
    }

    private void openDataBackup(boolean isReceiver) {
        // Inside DataBackupActivity this fragment is replaced through beginTransfer. From any
        // other host a new activity is started with "key_from_sync_now_fragment" true, so its
        // onInit skips the role screen and passes "is_reciever" on to beginTransfer.
        if (getActivity() != null && getActivity() instanceof DataBackupActivity) {
            ((DataBackupActivity) getActivity()).beginTransfer(isReceiver);
        } else {
            Intent intent = new Intent(getActivity(), DataBackupActivity.class);
            intent.putExtra("key_from_sync_now_fragment", true);
            intent.putExtra("is_reciever", isReceiver);
            startActivity(intent);
        }
    }

    /**
     * Walks by permissions.length and stops at the first result that is not granted. For example,
     * results {0, -1} (granted, denied) return false at index 1. results must be at least as long
     * as permissions.
     */
    public boolean allGranted(String[] permissions, int[] results) {
        boolean result = true;
        for (int i = 0; i < permissions.length; i++) {
            if (results[i] != PackageManager.PERMISSION_GRANTED) {
                result = false;
                break;
            }
        }

        return result;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2343) {
            // An empty grantResults means the request was interrupted, and allGranted would index
            // past its end for a non-empty permissions array. On any denial nothing happens and
            // this screen stays.
            if (grantResults.length > 0 && allGranted(permissions, grantResults)) {
                // receivers can now safely try to receive data
                openDataBackup(true);
            }
        }
    }

    @Override
    protected boolean shouldLoadData() {
        return false;
    }
}
