/*
 * Hosts the warranty screens in R.id.container and offers static start helpers that launch it with
 * the IMEI, an action code and, for claims, device and help data as Intent extras. Launches made
 * through a fragment use request code 10023, which WarrantyListFragment checks to reload its list.
 * WarrantyAction maps the integer code carried in the "TYPE" extra to a named action.
 */
package in.solralio.dortavel.warranty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.solralio.dortavel.R;

import in.solralio.dortavel.common.SessionBaseActivity;
import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.warranty.api.response.DeviceDetail;
import in.solralio.dortavel.warranty.api.response.WarrantyDetailResponse;

import java.util.ArrayList;

public class WarrantyActivity extends SessionBaseActivity {

    @Override
    protected void onInit(Bundle savedInstanceState) {
        addContainerId(R.id.container);
       /**
        * Initial launch
        */
        if (savedInstanceState == null) {
            // After recreation the fragment manager restores the previous fragment from saved
            // state, so adding one again would stack a duplicate.
            onToggle(WarrantyFragment.newInstance(), false);
        }
        onMessage(getResources().getString(R.string.warranty));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_warranty;
    }

    @Override
    public void setProgressVisible(boolean visible) {
        if (visible) {
            showProgress();
        } else {
            hideProgress();
        }
    }

    /**
     * @param imei IMEI to show
     * @param action action to perform
     */
    public static void start(Fragment fragment, DeviceDetail deviceDetail, String imei, String bannerImageUrl, String helpText, ArrayList<WarrantyDetailResponse.HelpAction> helpActionsList, WarrantyAction action) {
        Intent intent = new Intent(fragment.getActivity(), WarrantyActivity.class);
        intent.putExtra("IMEI", imei);
        intent.putExtra("banner_image_url", bannerImageUrl);
        intent.putExtra("TYPE", action.getCode());
        intent.putExtra("device_detail", deviceDetail);
        // The "warranty_response" key carries the help text string, not a response object; the
        // reading side must use this key for it.
        intent.putExtra("warranty_response", helpText);
        intent.putExtra("help_actions", helpActionsList);
        // Starting through the fragment delivers the result to that fragment's onActivityResult
        // with request code 10023.
        fragment.startActivityForResult(intent, 10023);
    }

    public static void start(Activity activity, int actionCode, String imei) {
        // Requires an AppCompatActivity. Whatever fragment currently sits in R.id.container
        // receives the 10023 result; with none there, the plain launch returns no result to
        // anyone.
        Fragment fragment = AppUtils.findFragment(((AppCompatActivity) activity).getSupportFragmentManager(), R.id.container);
        Intent intent = createIntent(activity, actionCode, imei);
        if (fragment != null) {
            fragment.startActivityForResult(intent, 10023);
        } else {
            activity.startActivity(intent);
        }
    }

    private static Intent createIntent(Activity activity, int actionCode, String imei) {
        Intent intent = new Intent(activity, WarrantyActivity.class);
        intent.putExtra("TYPE", actionCode);
        intent.putExtra("IMEI", imei);
        return intent;
    }

    public enum WarrantyAction {
        ADD(1, "Add"), ACTIVATE(2, "Activate"), CLAIM(3, "claim"), NONE(-1, "");

        final int code;
        final String label;

        WarrantyAction(int code, String label) {
            this.code = code;
            this.label = label;
        }

        /**
         * Linear scan over all constants; an unknown code such as 5 falls through to NONE instead
         * of throwing.
         */
        public static WarrantyAction fromCode(int code) {

            for (WarrantyAction action : WarrantyAction.values()) {
                if (action.code == code) {
                    return action;
                }
            }
            return NONE;
        }

        public int getCode() {
            return code;
        }
    }
}
