/*
 * Edits or deletes a saved address inside the address form screen. newInstance puts the address
 * into the fragment arguments, and initViews reads it back to fill the inputs, lock some of them
 * and select a tag button, keeping a separate baseline object in editableAddress. Saving compares
 * the form's address with that baseline and validates the flat number only when a compared field
 * changed, then sends an edit request. Deleting first asks for confirmation, then sends a delete
 * request. Either request, on status 1, hands an action code (2 for edit, 3 for delete) back to
 * the hosting activity with RESULT_OK and finishes it.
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
import in.solralio.api.client.response.ResponseSpec;
import in.solralio.api.client.util.InputValidator;
import in.solralio.dortavel.common.api.BaseResponse;
import in.solralio.dortavel.common.widget.dialog.ConfirmDialog;
import in.solralio.dortavel.user_module.activity.callback.ActionCallback;
import in.solralio.dortavel.user_module.common.ApiCallback;
import in.solralio.dortavel.user_module.resource.account_settings.api.DeleteAddressService;
import in.solralio.dortavel.user_module.resource.account_settings.api.EditAddressService;
import in.solralio.dortavel.user_module.resource.account_settings.request.DeleteAddressRequest;
import in.solralio.dortavel.user_module.resource.account_settings.request.EditAddressRequest;
import in.solralio.dortavel.user_module.resource.account_settings.response.EditAddressResponse;
import in.solralio.dortavel.user_module.resource.account_settings.response.MyAddressResponse;

public class AddressEditFragment extends BaseAddressFormFragment {

    /**
     * Baseline built from the passed address; saveAddress compares the form against it and
     * getExistingAddress returns it. It is assigned only in trySelectWork, so it stays null when
     * no address arrives in the arguments.
     */
    private MyAddressResponse editableAddress;

    @Override
    public void initViews(View view) {
        TextView titleText = (TextView) view.findViewById(R.id.address_setting_title);
        titleText.setText(getResources().getText(R.string.edit_address));
        View deleteAddress = view.findViewById(R.id.delete_address);
        // The fragment itself is the click listener, and onViewClicked routes this button's id to
        // the delete confirmation.
        deleteAddress.setOnClickListener(this);
        trySelectWork();
    }

    // fills the form from the address passed in the arguments
    private void trySelectWork() {
        Bundle args = getArguments();
        // Without arguments, or without an address under the key, the form stays empty and
        // editableAddress stays null.
        if (args == null) {
            return;
        }

        // The key must match the one newInstance writes, or nothing is loaded.
        address = (MyAddressResponse) args.getParcelable("ADDRESS");
        if (address == null) {
            return;
        }

        loadTaggedAddress(address.getAddressId());
        // Built before the inputs are filled so that later form edits leave this baseline
        // untouched for the change check in saveAddress.
        editableAddress = new MyAddressResponse(address);
        flatNoInput.setText(editableAddress.getFlatNo());
        landmarkInput.setText(editableAddress.getLandmark());
        localityInput.setText(address.getLocality());
        cityInput.setText(editableAddress.getCity());
        stateInput.setText(editableAddress.getState());
        postalCodeInput.setText(editableAddress.getPostalCode());
        addressType = in.solralio.dortavel.user_module.resource.tagged_address.response.AddressType.fromCode(editableAddress.getAddressType());
        // An address that already has a postal code gets city, state and postal code locked;
        // otherwise those three stay editable. Locality is read-only in both branches.
        if (address.getPostalCode() != null) {
            setEditable(cityInput, false);
            setEditable(stateInput, false);
            setEditable(postalCodeInput, false);
            setEditable(localityInput, false);
        } else {
            setEditable(cityInput, true);
            setEditable(stateInput, true);
            setEditable(postalCodeInput, true);
            setEditable(localityInput, false);
        }
        // Must run after addressType is assigned above, because the switch reads it.
        trySelectHome();
    }

    // selects the tag buttons matching the address type
    private void trySelectHome() {
        switch (addressType) {
            case NONE: // NONE is shown as OTHER
            case OTHER:
                // The three flags select the home, work and other tags in that order, matching the
                // HOME and WORK cases below.
                updateTagSelection(false, false, true);
                break;
            case HOME:
                updateTagSelection(true, false, false);
                break;
            case WORK:
                updateTagSelection(false, true, false);
                break;
        }
    }

    @Override
    protected boolean isEditMode() {
        return true;
    }

    @Override
    public void onViewClicked(View view) {
        int id = view.getId();
        // Only the delete button is handled here, and it opens a confirmation dialog instead of
        // deleting at once; other ids do nothing in this override.
        if (id == R.id.delete_address) {
            validateFlatNo();
        }
    }

    @Override
    public void saveAddress() {
        // This local shadows the inherited address field, so the edit request and the result
        // intent carry the address built from the form, not the one passed in.
        MyAddressResponse address = getSourceType();
        // Stops before any network call when a compared field changed and the form is invalid; an
        // unchanged address is still sent.
        if (!applyChangesIfValid(editableAddress, address)) {
            return;
        }

        if (listener != null) {
            listener.setProgressVisible(true);
        }

        EditAddressRequest request = new EditAddressRequest(address);

        // Both onSuccess overloads cast the response and funnel into handleEditResponse, so status
        // handling lives in one place.
        new EditAddressService().sendRequest(request, new ApiCallback(getActivity(), sessionListener::onRefresh) {

            @Override
            public void onSuccess(ResponseSpec responseSpec) {
                handleEditResponse((EditAddressResponse) responseSpec);
            }

            @Override
            public void onSuccess(BaseResponse responseSpec) {
                handleEditResponse((EditAddressResponse) responseSpec);
            }

            void handleEditResponse(EditAddressResponse response) {
                // The base success handling runs before the activity check, so it happens even
                // when the screen is already gone.
                super.onSuccess(response);
                if (AddressEditFragment.this.isActivityGone()) {
                    return;
                }

                // Any other status leaves the screen open; the progress indicator is still hidden
                // in onComplete.
                if (response.getStatus() == 1) { // address was edited
                    Activity activity = AddressEditFragment.this.getActivity();
                    if (activity != null) {
                        // finish the activity
                        Intent intent = new Intent();
                        intent.putExtra("address_key", (Parcelable) address);
                        // Action code 2 tells the caller the address under address_key was edited;
                        // the delete path uses 3 with only the id.
                        intent.putExtra("address_action", 2);
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }
                }
            }

            @Override
            public void onError(ApiError e) {
                if (AddressEditFragment.this.isActivityGone()) {
                    return;
                }
                e.printStackTrace();
                // The activity check above avoids building a toast with a missing context after
                // the screen has closed.
                Toast.makeText(AddressEditFragment.this.getActivity(), "Could not save the address", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                // Reverses the setProgressVisible(true) shown before the request was sent.
                if (AddressEditFragment.this.listener != null) {
                    AddressEditFragment.this.listener.setProgressVisible(false);
                }
            }
        });
    }

    @Override
    public MyAddressResponse getExistingAddress() {
        return editableAddress;
    }

    /**
     * Example: flat number "12" changed to "12A" counts as a change, so the form is validated; if
     * valid, the formatted address is rebuilt and true is returned. A blank flat number instead
     * shows an error and returns false.
     */
    private boolean applyChangesIfValid(MyAddressResponse oldAddress, MyAddressResponse address) {
        if (hasAddressChanged(oldAddress, address)) {
            if (validateForm()) {
                address.setFormattedAddress(formatFullAddress());
                return true;
            } else {
                return false;
            }
        }
        return true;
    }

    private boolean validateForm() {
        View view = getView();
        // Without a view the error wrapper cannot be found, so the save is refused.
        if (view == null) {
            Log.w("%%%", "view may not be null");
            return false;
        }
        TextInputLayout flatNo = (TextInputLayout) view.findViewById(R.id.new_address_flat_no_wrapper);
        String flatNoVal = flatNoInput.getText().toString();
        // Only the flat number is required; passing clears any earlier error on its wrapper.
        if (InputValidator.isBlank(flatNoVal)) {
            String blankErrMsg = getResources().getString(R.string.err_msg_blank_flat_no);
            flatNo.setError(blankErrMsg);
            flatNo.requestFocus();
            return false;
        } else {
            flatNo.setErrorEnabled(false);
        }
        return true;
    }

    /**
     * Only flat number, city, state and postal code are compared; landmark, locality and tag are
     * not, so changing only those skips validation and leaves the formatted address as built by
     * getSourceType.
     */
    private boolean hasAddressChanged(MyAddressResponse oldAddress, MyAddressResponse newAddress) {
        if (isFieldChanged(oldAddress.getFlatNo(), newAddress.getFlatNo())) {
            return true;
        }
        if (isFieldChanged(oldAddress.getCity(), newAddress.getCity())) {
            return true;
        }
        if (isFieldChanged(oldAddress.getState(), newAddress.getState())) {
            return true;
        }
        if (isFieldChanged(oldAddress.getPostalCode(), newAddress.getPostalCode())) {
            return true;
        }
        return false;
    }

    /**
     * Null is read as an empty string, so null against "" is no change, while "560001" against
     * "560002" is a change.
     */
    private boolean isFieldChanged(String oldText, String newText) {
        if (oldText == null) {
            oldText = "";
        }
        if (newText == null) {
            newText = "";
        }

        return !oldText.equals(newText);
    }

    // asks for confirmation before deleting the address
    private void validateFlatNo() {

        String message = "Do you want to delete this address ?";
        String positiveText = "Yes";
        String negativeText = "NO";

        // create the dialog
        final ConfirmDialog dialog = ConfirmDialog.create(message, positiveText, negativeText);
        // Deletion only starts from onConfirm; cancelling just closes the dialog.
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

    // deletes the address and hands its id back to the activity
    private void validatePostalCode() {
        if (listener != null) {
            listener.setProgressVisible(true);
        }

        // Uses the inherited address field set by trySelectWork, not the form contents.
        DeleteAddressRequest request = new DeleteAddressRequest(address.getAddressId());

        new DeleteAddressService().sendRequest(request, new ApiCallback(getActivity(), sessionListener::onRefresh) {

            @Override
            public void onSuccess(ResponseSpec responseSpec) {
                handleDeleteResponse((EditAddressResponse) responseSpec);
            }

            @Override
            public void onSuccess(BaseResponse responseSpec) {
                // Both overloads cast the delete response to the edit response type and share one
                // handler.
                handleDeleteResponse((EditAddressResponse) responseSpec);
            }

            void handleDeleteResponse(EditAddressResponse response) {
                if (AddressEditFragment.this.isActivityGone()) {
                    return;
                }
                // As with editing, any status other than 1 leaves the screen open and onComplete
                // hides the progress indicator.
                if (response.getStatus() == 1) { // address was deleted
                    Activity activity = AddressEditFragment.this.getActivity();
                    if (activity != null) {
                        // finish the activity
                        Intent intent = new Intent();
                        intent.putExtra("address_action", 3);
                        // Action code 3 with only the id lets the caller remove the entry without
                        // needing the full address.
                        intent.putExtra("address_id_key", AddressEditFragment.this.address.getAddressId());
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }
                }
            }

            @Override
            public void onError(ApiError e) {
                if (AddressEditFragment.this.isActivityGone()) {
                    return;
                }
                e.printStackTrace();
                // Failure shows a short toast and keeps the screen open so the user can retry.
                Toast.makeText(AddressEditFragment.this.getActivity(), "Could not delete the address", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                if (AddressEditFragment.this.listener != null) {
                    AddressEditFragment.this.listener.setProgressVisible(false);
                }
            }
        });
    }

    /**
     * Stores the address under the "ADDRESS" key that trySelectWork reads when the views are
     * initialised.
     */
    public static AddressEditFragment newInstance(MyAddressResponse address) {
        AddressEditFragment fragment = new AddressEditFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("ADDRESS", address);
        fragment.setArguments(bundle);
        return fragment;
    }

}
