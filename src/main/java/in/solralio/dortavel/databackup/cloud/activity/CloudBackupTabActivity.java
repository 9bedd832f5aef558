/*
 * Entry screen for cloud backup and restore. It requires a signed-in user, so it sends unsigned
 * users to the login screen first and then shows the restore tab list. It also reacts to a
 * deletion result by confirming the deletion and reloading the list, and it restores the default
 * SMS app whenever it finishes.
 */
package in.solralio.dortavel.databackup.cloud.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.solralio.dortavel.R;

import in.solralio.dortavel.common.widget.dialog.ConfirmDialog;
import in.solralio.dortavel.databackup.activity.DBBaseActivity;
import in.solralio.dortavel.databackup.cloud.activity.fragment.RestoreTabFragment;
import in.solralio.dortavel.databackup.common.util.DefaultSmsHelper;
import in.solralio.dortavel.user_module.activity.login.UserLoginActivity;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;

public class CloudBackupTabActivity extends DBBaseActivity {

    @Override
    protected void onInit(Bundle savedInstanceState) {
        addContainerId(R.id.container);
        onMessage(getString(R.string.page_title_cloud_backup_or_restore));
        // This runs only on first creation. After recreation the fragment manager restores the
        // fragment that was shown, and login is not launched again.
        if (savedInstanceState == null) {
            if (!SignInManager.isSignedIn()) {
                Intent i = new Intent(CloudBackupTabActivity.this, UserLoginActivity.class);
                // onActivityResult matches this result by request code 101.
                startActivityForResult(i, 101);
            } else showBackupList();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            // An OK result without a true user_login_key leaves the screen empty. Any other
            // result, such as the user backing out of login, closes this screen.
            if (resultCode == RESULT_OK) {
                boolean isLoggedIn = data.getBooleanExtra("user_login_key", false);
                if (isLoggedIn) {
                    showBackupList();
                }
            }
            else {
                finish();
            }
        }
        else if (requestCode == 8812) {
            if (resultCode == RESULT_OK) {
                if (data != null) {

                    String message = data.getStringExtra("delete_message");
                    if (!TextUtils.isEmpty(message)) {

                        ConfirmDialog dialog = ConfirmDialog.newInstance("", getString(R.string.text_deleted_message), "OK", null, false);
                        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {

                            @Override
                            public boolean onConfirm() {
                                showBackupList();
                                return true;
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        dialog.show(getSupportFragmentManager(), ConfirmDialog.class.getSimpleName());
                    } else {
                        showBackupList();
                    }
                }
            }
        }
    }

    public void showBackupList() {
        // Each call swaps in a fresh RestoreTabFragment, so a reload discards the previous list
        // state.
        onToggle(new RestoreTabFragment(), false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void finish() {
        // The default SMS app is restored on any call to finish, including the login-cancel path
        // above.
        super.finish();
        DefaultSmsHelper.restoreDefaultSms(CloudBackupTabActivity.this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.db_activity_data_backup;
    }

    @Override
    public void setProgressVisible(boolean show) {
        if (show) {
            showProgress();
        } else {
            hideProgress();
        }
    }
}
