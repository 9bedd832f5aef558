/*
 * Edits or deletes a saved address given as the "ADDRESS" argument. setupViews fills the inherited
 * form fields from that address, selects its tag and wires the delete view to this fragment.
 * submit compares the form with the original; if the flat number, city, state or postal code
 * changed it validates the flat number and rebuilds the formatted address, then sends an edit
 * request. Deletion goes through a confirmation dialog and a delete request. On a response with
 * status 1 either path sets RESULT_OK on the activity with an "address_action" code, 2 for edit
 * and 3 for delete, and finishes it.
 */
package in.solralio.dortavel.user_module.activity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.TextInputLayout;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.solralio.dortavel.R;

import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.util.ValidationUtils;
import in.solralio.dortavel.common.api.BaseApiCallback;
import in.solralio.dortavel.common.widget.dialog.ConfirmDialog;
import in.solralio.dortavel.user_module.common.SessionAwareCallback;
import in.solralio.dortavel.user_module.resource.account_settings.api.DeleteAddressApi;
import in.solralio.dortavel.user_module.resource.account_settings.api.EditAddressApi;
import in.solralio.dortavel.user_module.resource.account_settings.request.DeleteAddressRequest;
import in.solralio.dortavel.user_module.resource.account_settings.request.EditAddressRequest;
import in.solralio.dortavel.user_module.resource.account_settings.response.EditAddressResponse;
import in.solralio.dortavel.user_module.resource.account_settings.response.MyAddressResponse;

public class EditAddressFragment2 extends AddressFormBase {

    /**
     * Copy of the argument made in canSelectWork; submit compares the form against it and
     * currentAddress() returns it.
     */
    private MyAddressResponse currentAddress;

    @Override
    public void setupViews(View view) {
        TextView tvTitle = (TextView) view.findViewById(R.id.address_setting_title);
        tvTitle.setText(getResources().getText(R.string.edit_address));
        View delete = view.findViewById(R.id.delete_address);
        // Clicks on the delete view reach this fragment's click handling.
        delete.setOnClickListener(this);
        canSelectWork();
    }

    private void canSelectWork() {
        Bundle bundle = getArguments();
        // With no bundle or no address the form stays empty and currentAddress stays null.
        if (bundle != null) {
            address = bundle.getParcelable("ADDRESS");
            if (address != null) {
                loadTaggedAddress(address.getAddressId());
                currentAddress = new MyAddressResponse(address);
                flatNoEdit.setText(currentAddress.getFlatNo());
                landmarkEdit.setText(currentAddress.getLandmark());
                cityEdit.setText(currentAddress.getCity());
                stateEdit.setText(currentAddress.getState());
                postalCodeEdit.setText(currentAddress.getPostalCode());
                addressTag = currentAddress.getAddressTag();
                // The tag read above decides which of the three selections is set.
                canSelectHome();
            }
        }
    }

    private void canSelectHome() {
        // NONE, OTHER and BOTH all give setTagSelection(false, false, true); HOME sets only the
        // first flag and WORK only the second.
        switch (addressTag) {
            case NONE:
            case OTHER:
            case BOTH:
                setTagSelection(false, false, true);
                break;
            case HOME:
                setTagSelection(true, false, false);
                break;
            case WORK:
                setTagSelection(false, true, false);
                break;

        }
    }

    @Override
    protected boolean isEditMode() {
        return true;
    }

    @Override
    public void onAddressTagClicked(View view) {
        // Only the delete view is handled here; it opens the delete confirmation.
        if (view.getId() == R.id.delete_address) {
            validateFlatNo();
        }
    }

    @Override
    public void submit() {
        final MyAddressResponse modifiedAddress = buildAddress();
        // A failed validation stops the submit with no request; an address with none of the
        // compared fields changed is sent as built, without validation.
        if (!applyChanges(currentAddress, modifiedAddress)) {
            return;
        }
        if (host != null) {
            // Progress is shown before the request and hidden again in onComplete.
            host.setProgressVisible(true);
        }
        final EditAddressRequest request = new EditAddressRequest(modifiedAddress);
        new EditAddressApi().executeRequest(request, new SessionAwareCallback<EditAddressResponse>(getActivity(), sessionListener) {
            @Override
            public void onSuccess(EditAddressResponse response) {
                super.onSuccess(response);
                // Returns early when isInvalidState is true, before any activity access.
                if (isInvalidState()) {
                    return;
                }
                // A status other than 1 leaves the screen open with no message.
                if (response.getStatus() == 1) {
                    Activity activity = EditAddressFragment2.this.getActivity();
                    if (activity != null) {
                        Intent intent = new Intent();
                        intent.putExtra("address_key", (Parcelable) modifiedAddress);
                        // Action code 2 tells the caller that the extra under "address_key" is the
                        // edited address.
                        intent.putExtra("address_action", 2);
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }
                }
            }

            @Override
            public void onFailure(ApiError error) {
                if (isInvalidState()) {
                    return;
                }
                error.printStackTrace();
                Toast.makeText(getActivity(), "Could not save the address", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                if (host != null) {
                    host.setProgressVisible(false);
                }
            }
        });
    }

    @Override
    public MyAddressResponse currentAddress() {
        return currentAddress;
    }

    /**
     * Landmark is not among the compared fields, so a landmark-only edit skips validation and
     * formatting.
     */
    private boolean applyChanges(MyAddressResponse currentAddress, MyAddressResponse modifiedAddress) {
        if (isAddressChanged(currentAddress, modifiedAddress)) {
            if (!validateForm()) {
                return false;
            }
            String formattedAddress = formatAddress();
            modifiedAddress.setFormattedAddress(formattedAddress);
        }
        return true;
    }

    private boolean validateForm() {
        View view = getView();
        // Without a view nothing can be checked, so the form counts as invalid and submit stops.
        if (view == null) {
            Log.w("%%%", "view may not be null");
            return false;
        }

        TextInputLayout wrapper = (TextInputLayout) view.findViewById(R.id.new_address_flat_no_wrapper);
        String flatNo = flatNoEdit.getText().toString();
        // A blank flat number shows the error on its wrapper and takes focus; otherwise any
        // earlier error is cleared.
        if (ValidationUtils.isBlank(flatNo)) {
            wrapper.setError(getResources().getString(R.string.err_msg_blank_flat_no));
            wrapper.requestFocus();
            return false;
        } else {
            wrapper.setErrorEnabled(false);
        }
        return true;
    }

    private boolean isAddressChanged(MyAddressResponse currentAddress, MyAddressResponse modifiedAddress) {
        // True when any one of the four fields differs; for example a flat number "12" edited to
        // "12A" is enough.
        return isFieldChanged(currentAddress.getFlatNo(), modifiedAddress.getFlatNo())
                || isFieldChanged(currentAddress.getCity(), modifiedAddress.getCity())
                || isFieldChanged(currentAddress.getState(), modifiedAddress.getState())
                || isFieldChanged(currentAddress.getPostalCode(), modifiedAddress.getPostalCode());
    }

    private boolean isFieldChanged(String o1, String o2) {
        // Null counts as empty, so null against "" is not a change.
        if (o1 == null) {
            o1 = "";
        }
        if (o2 == null) {
            o2 = "";
        }
        return !o1.equals(o2);
    }

    private void validateFlatNo() {
        // Confirming runs the delete request in validatePostalCode; cancelling only dismisses the
        // dialog.
        final ConfirmDialog dialog = ConfirmDialog.newInstance("Do you want to delete this address ?", "Yes", "NO");
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public boolean onConfirm() {
                validatePostalCode();
                return true;
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show(getFragmentManager(), ConfirmDialog.class.getSimpleName());
    }

    private void validatePostalCode() {
        if (host != null) {
            host.setProgressVisible(true);
        }
        // The id comes from the argument address read in canSelectWork.
        final DeleteAddressRequest request = new DeleteAddressRequest(address.getAddressId());
        // Delete uses BaseApiCallback, whose failure path here is onError, calling super before
        // the state check.
        new DeleteAddressApi().executeRequest(request, new BaseApiCallback<EditAddressResponse>(getActivity()) {
            @Override
            public void onSuccess(EditAddressResponse response) {
                if (isInvalidState()) {
                    return;
                }
                if (response.getStatus() == 1) {
                    Activity activity = EditAddressFragment2.this.getActivity();
                    if (activity != null) {
                        Intent intent = new Intent();
                        // Action code 3 with the id under "address_id_key" tells the caller which
                        // address was removed.
                        intent.putExtra("address_action", 3);
                        intent.putExtra("address_id_key", address.getAddressId());
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }
                }
            }

            @Override
            public void onError(ApiError error) {
                super.onError(error);
                if (isInvalidState()) {
                    return;
                }
                error.printStackTrace();
                Toast.makeText(getActivity(), "Could not delete the address", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                // Hides the progress shown before the request.
                if (host != null) {
                    host.setProgressVisible(false);
                }
            }
        });
    }

    /**
     * Stores the address under "ADDRESS", the key canSelectWork reads back.
     */
    public static EditAddressFragment2 newInstance(MyAddressResponse address) {
        EditAddressFragment2 fragment = new EditAddressFragment2();
        Bundle bundle = new Bundle();
        bundle.putParcelable("ADDRESS", address);
        fragment.setArguments(bundle);
        return fragment;
    }
}
