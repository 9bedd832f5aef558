/*
 * Guides the user through choosing an address on a map and then filling in or editing it. The
 * intent's extras supply an action type and an optional address. The map picker opens first, and
 * its pick, or onCleared, opens the follow-up form: action 1 opens a new-address form that carries
 * product, vendor and request-type ids copied from the intent, and action 2 opens an edit form. A
 * saved new address is returned to the caller as the result, and this screen closes.
 */
package in.solralio.dortavel.user_module.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.solralio.dortavel.R;

import in.solralio.dortavel.appmodule.listener.AddressListener;
import in.solralio.dortavel.common.BaseFragment;
import in.solralio.dortavel.common.SessionBaseActivity;
import in.solralio.dortavel.user_module.activity.fragment.AddressEditFragment;
import in.solralio.dortavel.user_module.activity.fragment.MapPickerFragment;
import in.solralio.dortavel.user_module.activity.fragment.NewAddressFragment;
import in.solralio.dortavel.user_module.resource.account_settings.response.MyAddressResponse;
import in.solralio.dortavel.util.UiUtils;

/**
 * Serves as the map picker's listener and as the new-address form's AddressListener; both need to
 * be wired again after a restore.
 */
public class AddressActivity extends SessionBaseActivity implements MapPickerFragment.MapPickerListener, AddressListener {

    /**
     * Extra keys shared by the launching intent, the result intent and the form arguments.
     */
    public static final String KEY_ADDRESS = "address_key";
    public static final String KEY_ACTION = "address_action";
    private MyAddressResponse address;

    /**
     * Set from the intent's extras on every creation: 1 means a new address and 2 means an edit.
     * Any other value, including 0 when the key is missing, makes onAddressPicked and onCleared do
     * nothing.
     */
    private int actionType;

    @Override
    protected void onInit(Bundle savedInstanceState) {
        addContainerId(R.id.container);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt gives 0 for a missing key, which matches neither branch later. Both
            // fields are read on each creation, so a restored screen keeps them too.
            actionType = bundle.getInt(KEY_ACTION);
            address = bundle.getParcelable(KEY_ADDRESS);
        }
        if (savedInstanceState == null) {
            // The picker is seeded with the address from the intent, which may be null when no
            // extras were given.
            MapPickerFragment picker = MapPickerFragment.newInstance(address);
            picker.setListener(this);
            onFragmentVisibility(picker, false);
        } else if (getCurrentFragment() instanceof MapPickerFragment) {
            // The restored picker is a new instance, so it is given this screen as its listener.
            ((MapPickerFragment) getCurrentFragment()).setListener(this);
        }
        onScreenNamed(getString(R.string.page_title_new_address));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_address;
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
    protected void onResume() {
        super.onResume();
    }

    /**
     * Plain launch with no result expected; a null activity is only logged.
     */
    public static void start(Activity activity, Bundle extras) {
        if (activity == null) {
            UiUtils.logVerbose("activity must not be null");
            return;
        }
        Intent intent = new Intent(activity, AddressActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
    }

    @Override
    public void onAddressPicked(Bundle picked) {
        // The picked address is read under the key "address", not under KEY_ADDRESS.
        MyAddressResponse address = picked.getParcelable("address");
        if (actionType == 1) {
            NewAddressFragment form = NewAddressFragment.newInstance(buildArgs(getIntent().getExtras(), address));
            form.setAddressListener(this);
            onFragmentStateChanged(form, true);
        } else if (actionType == 2) {
            // In edit mode the freshly picked location takes over the stored record's id, pickup
            // flag and type, so the edit applies to the same record. The boolean flag is stored as
            // 1 or 0, so true becomes 1. With no stored address the picked one goes to the edit
            // form as it is.
            MyAddressResponse existingAddress = getIntent().getExtras().getParcelable(KEY_ADDRESS);
            if (existingAddress != null) {
                address.setAddressId(existingAddress.getAddressId());
                address.setPickupAvailable(existingAddress.isPickupAvailable()?1:0);
                address.setAddressType(existingAddress.getAddressType());
            }

            onFragmentStateChanged(AddressEditFragment.newInstance(address),true);
        }
    }

    /**
     * The new address is saved: it goes back to the screen that asked for it under address_key,
     * with action 1 (an edit answers 2), and this screen closes.
     */
    @Override
    public void onAddressLoaded(MyAddressResponse address) {
        Intent result = new Intent();
        result.putExtra(KEY_ADDRESS, (Parcelable) address);
        result.putExtra(KEY_ACTION, 1);
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * Skips the map result: a new address starts as a blank form that still carries the intent's
     * ids, while an edit opens the stored address unchanged.
     */
    public void onCleared() {
        if (actionType == 1) {
            NewAddressFragment form = NewAddressFragment.newInstance(buildArgs(getIntent().getExtras(), null));
            form.setAddressListener(this);
            onFragmentStateChanged(form, true);
        } else if (actionType == 2) {
            MyAddressResponse existingAddress = getIntent().getExtras().getParcelable(KEY_ADDRESS);
            onFragmentStateChanged(AddressEditFragment.newInstance(existingAddress),true);
        }
    }

    /**
     * Copies three ints from the launch extras, each 0 when missing, and adds the address only
     * when it is non-null. A null argsBundle gives a bundle holding at most the address.
     */
    private Bundle buildArgs(Bundle argsBundle, MyAddressResponse address) {
        Bundle bundle = new Bundle();
        if(argsBundle != null) {
            bundle.putInt("product_line_id_key", argsBundle.getInt("product_line_id_key"));
            bundle.putInt("key_vendor_id",argsBundle.getInt("key_vendor_id"));
            bundle.putInt("service_request_type",argsBundle.getInt("service_request_type"));
        }
        if (address != null) {
            bundle.putParcelable(KEY_ADDRESS, address);
        }
        return bundle;
    }

    /**
     * Starts through the fragment, so the result arrives in that fragment's onActivityResult under
     * requestCode. A null fragment is only logged.
     */
    public static void startForResult(BaseFragment fragment, Bundle extras, int requestCode) {
        if (fragment == null) {
            UiUtils.logVerbose("fragment must not be null");
            return;
        }
        Intent intent = new Intent(fragment.getContext(), AddressActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        fragment.startActivityForResult(intent, requestCode);
    }
}
