/*
 * Hosts OrderImageFragment for an order passed in the intent and puts it behind sign-in. On first
 * creation it adds the fragment and, if no one is signed in, opens the login screen with request
 * code 101. The login result then either rebuilds the fragment or closes this screen. Request code
 * 1001 starts MainActivity as a fresh task, and every other result is passed on to the fragment in
 * the container.
 */
package in.solralio.dortavel.user_module.resource.order_detail.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.solralio.dortavel.R;

import in.solralio.dortavel.appmodule.activity.MainActivity;
import in.solralio.dortavel.common.BaseActivity;
import in.solralio.dortavel.user_module.activity.login.UserLoginActivity;
import in.solralio.dortavel.user_module.activity.listener.OnRefreshListener;
import in.solralio.dortavel.user_module.activity.listener.OnResultListener;
import in.solralio.dortavel.user_module.resource.order_detail.fragment.OrderImageFragment;
import in.solralio.dortavel.user_module.resource.order_detail.response.OrderDetailResponse;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;

public class OrderImagePreviewActivity extends BaseActivity
        implements
        OnResultListener,
        OnRefreshListener {

    private boolean loggedIn;

    @Override
    protected void onInit(Bundle state) {
        // Registers the upload_invoice_container id with the base activity before any fragment is
        // added.
        addContainerId(onManualEntryRequested());

        loggedIn = SignInManager.isSignedIn();

        // Only on first creation. On recreation the saved state is non-null, and neither the
        // fragment nor the login screen is started again here.
        if (state == null) {

            Intent member = getIntent();
            OrderDetailResponse response = member.getParcelableExtra("quote_detail_key");

            member.getByteExtra("current_device", (byte) 0);
            member.getIntExtra("coupon_amount", 0);

            // Without a parcelable under quote_detail_key no fragment is added.
            if (response != null) {
                onToggle(OrderImageFragment.newInstance(response), false);
            }

            if (!loggedIn) {
                Intent i = new Intent(this, UserLoginActivity.class);
                startActivityForResult(i, 101);
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.um_activity_upload_invoice;
    }

    private int onManualEntryRequested() {
        return R.id.upload_invoice_container;
    }

    @Override
    public void setProgressVisible(boolean show) {
        if (show) {
            showProgress();
        } else {
            hideProgress();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // For request 101, RESULT_OK with user_login_key true rebuilds the fragment. RESULT_OK
        // with that flag false or absent leaves the screen as it is. Any other result code, such
        // as a cancelled login, finishes the activity.
        switch (requestCode) {

            case 101: {
                if (resultCode == RESULT_OK) {
                    loggedIn = data.getBooleanExtra("user_login_key", false);

                    if (loggedIn) {
                        reloadFragment();
                    }
                } else {
                    finish();
                }
            }
            break;

            case 1001: {
                openMainActivity();
            }
            break;

            // Unhandled request codes are handed to whichever fragment currently sits in the
            // container, if there is one.
            default: {
                Fragment fragment =
                        getSupportFragmentManager().findFragmentById(onManualEntryRequested());
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    /**
     * Detaching and re-attaching in one transaction tears down and rebuilds the fragment's view
     * hierarchy after login. Returns without committing when the container holds no fragment.
     */
    private void reloadFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragmentOne = fragmentManager.findFragmentById(onManualEntryRequested());
        if (fragmentOne == null) {
            return;
        }
        fragmentTransaction.detach(fragmentOne);
        fragmentTransaction.attach(fragmentOne);
        fragmentTransaction.commit();
    }

    @Override
    public void onResult(int screenCode, Bundle data) {

    }

    /**
     * Login is started before signing out. Its result returns under request code 101, so
     * cancelling login closes this screen.
     */
    @Override
    public void onRefresh() {
        Intent intent = new Intent(this, UserLoginActivity.class);
        startActivityForResult(intent, 101);
        SignInManager.signOut(this);
    }

    /**
     * Finishing here also ends this screen, alongside CLEAR_TASK dropping the rest of the task.
     */
    private void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);

        // Clear all activities on the stack...
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK);

        startActivity(intent);
        finish();
    }
}
