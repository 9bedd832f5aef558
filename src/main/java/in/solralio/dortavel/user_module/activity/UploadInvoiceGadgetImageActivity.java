/*
 * Runs the upload step for a quote, showing either the invoice upload screen or the device image
 * upload screen, chosen by whether the quote requires an invoice. The quote, device byte, coupon
 * amount and account selection travel in the intent from start. A missing login is asked for on a
 * fresh start, and its success rebuilds the fragment. Activity results other than login (101) and
 * return-to-home (1001) are passed on to the fragment in the container, and Back pops fragment
 * steps before closing the screen.
 */
package in.solralio.dortavel.user_module.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solralio.dortavel.R;

import in.solralio.dortavel.appmodule.activity.main.MainActivity;
import in.solralio.dortavel.calculator.api.response.QuoteResponse;
import in.solralio.dortavel.common.SessionBaseActivity;
import in.solralio.dortavel.payment.api.response.ShortAccountInfo;
import in.solralio.dortavel.user_module.activity.callback.ActionCallback;
import in.solralio.dortavel.user_module.activity.callback.ResultCallback2;
import in.solralio.dortavel.user_module.activity.fragment.GadgetImageUploadFragment;
import in.solralio.dortavel.user_module.activity.fragment.InvoiceUploadFragment;
import in.solralio.dortavel.user_module.activity.login.UserLoginActivity;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;
import in.solralio.dortavel.util.UiUtils;

public class UploadInvoiceGadgetImageActivity extends SessionBaseActivity implements ResultCallback2, ActionCallback {

    /**
     * signedIn is read at every creation and updated from the login result.
     */
    private boolean signedIn;

    @Override
    protected void onInit(Bundle savedInstanceState) {
        addContainerId(onCleared());
        signedIn = SignInManager.isSignedIn();
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            // The keys match those written by start, including coupon_amount without the _key
            // suffix.
            QuoteResponse response = intent.getParcelableExtra("quote_detail_key");
            byte os = intent.getByteExtra("current_device", (byte) 0);
            int coupon_amount = intent.getIntExtra("coupon_amount", 0);
            ShortAccountInfo opmSelectionData = intent.getParcelableExtra("opm_selection_data");
            // A missing quote leaves the container empty, although a login may still be asked for.
            if (response != null) {
                if (response.isInvoiceRequired()) {
                    onToggle(InvoiceUploadFragment.newInstance(response, os, coupon_amount,opmSelectionData), false);
                } else {
                    onToggle(GadgetImageUploadFragment.newInstance(response, os, coupon_amount,opmSelectionData), false);
                }
            }
            if (!signedIn) {
                startActivityForResult(new Intent(this, UserLoginActivity.class), 101);
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.um_activity_upload_invoice;
    }

    @Override
    public void setProgressVisible(boolean visible) {
        if (visible) {
            showProgress();
        } else {
            hideProgress();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 101:
                if (resultCode == RESULT_OK) {
                    signedIn = data.getBooleanExtra("user_login_key", false);
                    if (signedIn) {
                        // Rebuilds the shown fragment's view now that the user is signed in.
                        getSourceType();
                    }
                } else {
                    // Backing out of login closes the upload screen.
                    finish();
                }
                break;
            // 1001 is not started from this screen; any result under it sends the user to the main
            // screen through openHome.
            case 1001:
                openHome();
                break;
            default:
                // Other request codes, such as ones the upload fragments start from the activity,
                // reach the fragment in the container.
                Fragment fragment =
                        getSupportFragmentManager().findFragmentById(onCleared());
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
        }
    }

    private void getSourceType() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment invoiceFragment = fragmentManager.findFragmentById(onCleared());
        // With no fragment shown, for example when no quote came in, there is nothing to rebuild.
        if (invoiceFragment == null) {
            return;
        }
        // Detach then attach in one transaction recreates the fragment's view and keeps the same
        // fragment.
        fragmentTransaction.detach(invoiceFragment);
        fragmentTransaction.attach(invoiceFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onResult(int viewId, Bundle bundle) {
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // A count above one means a later upload step sits on top of the first, so only that step
        // is popped. With one entry or none, Back falls through to the default and closes the
        // screen.
        if (fragmentManager.getBackStackEntryCount() > 1) {
            fragmentManager.popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    public static void start(Activity activity, QuoteResponse response, byte os, int coupon_amount,
                             ShortAccountInfo opmSelectionData) {
        if (activity == null) {
            UiUtils.logVerbose("Activity must not be null");
            return;
        }

        Intent starter = new Intent(activity, UploadInvoiceGadgetImageActivity.class);
        starter.putExtra("current_device", os);
        starter.putExtra("quote_detail_key", (Parcelable) response);
        starter.putExtra("coupon_amount", coupon_amount);
        starter.putExtra("opm_selection_data", opmSelectionData);
        activity.startActivity(starter);
    }

    /**
     * The login screen is started before the sign-out runs, and its result is handled under 101.
     */
    @Override
    public void onAction() {
        startActivityForResult(new Intent(this, UserLoginActivity.class), 101);
        SignInManager.signOut(this);
    }

    private void openHome() {
        Intent intent = new Intent(this, MainActivity.class);
        // The main screen starts in a fresh task that replaces this one, and finish closes this
        // screen as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    private int onCleared() {
        return R.id.upload_invoice_container;
    }
}
