/*
 * Edit-address screen built on AddressFormBase. It prefills the form from the "ADDRESS" argument,
 * keeps a separate baseline object for change detection, and adds a delete button. Saving goes
 * through the base validation, then buildAddress, then an edit request. Deleting asks for
 * confirmation and then sends a delete request by address id. Both requests toggle progress
 * through listener, and on response status 1 they notify addressSelectListener and pop the back
 * stack.
 */
package in.solralio.dortavel.user_module.activity.fragment;

import android.os.Bundle;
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

public class EditAddressFragment extends AddressFormBase {

    /**
     * The fragment becomes the delete button's click listener, so the base onClick routes that
     * button into onAddressTagClicked. The form is then prefilled.
     */
    @Override
    public void setupViews(View rootView) {
        ((TextView)(rootView.findViewById(R.id.address_setting_title)))
                .setText(getResources().getText(R.string.edit_address));
        rootView.findViewById(R.id.delete_address).setOnClickListener(this);
        checkWorkTagAvailable();
    }

    /**
     * Reads the argument into the base address field, which buildAddress later writes into, and
     * fetches its tag data. The form is filled from originalAddress, a new object built from the
     * argument, so later writes to address do not change the baseline for hasChanges. Nothing
     * happens when there are no arguments or no address.
     */
    private void checkWorkTagAvailable() {
        /**
         * Populate the form from the address passed in the arguments
         */
        Bundle args = getArguments();
        if (args != null) {
            address = args.getParcelable("ADDRESS");
            if(address != null) {
                loadTaggedAddress(address.getAddressId());
                originalAddress = new MyAddressResponse(address);
                flatNoEdit.setText(originalAddress.getFlatNo());
                landmarkEdit.setText(originalAddress.getLandmark());
                cityEdit.setText(originalAddress.getCity());
                stateEdit.setText(originalAddress.getState());
                postalCodeEdit.setText(originalAddress.getPostalCode());
                addressTag = originalAddress.getAddressTag();
                checkHomeTagAvailable();
            }
        }
    }

    /**
     * NONE, BOTH and OTHER all highlight the other tag; only HOME and WORK have their own
     * highlight. addressTag itself is left unchanged, so a NONE address still fails base
     * validation until a tag is tapped.
     */
    private void checkHomeTagAvailable() {
        /**
         * Show the current address tag
         */
        switch (addressTag){
            case NONE:
                setTagSelection(false,false,true);//nothing selected, set default tag other
                break;
            case HOME:
                setTagSelection(true,false,false);//set home
                break;
            case WORK:
                setTagSelection(false,true,false);//set work
                break;
            case BOTH:
                setTagSelection(false,false,true);//shown as other
                break;
            case OTHER:
                setTagSelection(false,false,true);//other selected
                break;
        }
    }

    /**
     * Baseline for hasChanges. The base edit-mode tag checks also read its saved tag through
     * currentAddress.
     */
    private MyAddressResponse originalAddress;

    /**
     * After the base fills the fields, the picked address replaces the baseline. A save right
     * after picking therefore compares against the picked values, not the stored ones.
     */
    @Override
    public void onAddressPicked(Bundle data) {
        super.onAddressPicked(data);
        MyAddressResponse address = data.getParcelable("address");
        if (address == null) {
            Log.w("%%%", "Address may not be null");
            return;
        } else
            originalAddress = new MyAddressResponse(address);
    }

    /**
     * Always true, which sends the base tag checks down their edit-mode branches.
     */
    @Override
    protected boolean isEditMode() {
        return true;
    }

    /**
     * The base onClick calls this after every click it does not reject, including save. Only the
     * delete button acts here, by opening the delete confirmation.
     */
    @Override
    public void onAddressTagClicked(View view) {
        switch (view.getId()){
            case R.id.delete_address:
                validateFlatNo();
                break;
        }
    }

    /**
     * The base onClick calls this only after its field and tag checks pass. updateAddressIfChanged
     * returns false only when a compared field changed and the flat number is blank, so an
     * unchanged form is still sent. On status 1 the listener receives the edited model and the
     * screen is popped.
     */
    @Override
    public void submit() {
        final MyAddressResponse editedAddress = buildAddress();
        if(!updateAddressIfChanged(originalAddress, editedAddress))
            return;
        if(listener != null){
            listener.setProgressVisible(true);
        }
        EditAddressRequest request = new EditAddressRequest(editedAddress);
        new EditAddressApi().execute(request, new SessionAwareCallback<EditAddressResponse>(getActivity(),
                sessionListener) {
            @Override
            public void onSuccess(EditAddressResponse response) {
                super.onSuccess(response);
                // UI work is skipped once the activity is gone.
                if(isActivityGone()){
                    return;
                }
                if(response.getStatus() == 1){
                    if (addressSelectListener != null)
                        addressSelectListener.onAddressSelected(editedAddress);
                    getFragmentManager().popBackStack();
                }
            }

            @Override
            public void handleUpgradeRequired(ApiError error) {
                if(isActivityGone()){
                    return;
                }
                error.printStackTrace();
                Toast.makeText(getActivity(), "Could not save the address", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                if(listener != null){
                    listener.setProgressVisible(false);
                }
            }
        });
    }

    @Override
    public MyAddressResponse currentAddress() {
        return this.originalAddress;
    }

    /**
     * Example: changing only the landmark makes hasChanges false, so this returns true without
     * validating again.
     */
    private boolean updateAddressIfChanged(MyAddressResponse originalAddress, MyAddressResponse editedAddress) {
        if (hasChanges(originalAddress, editedAddress)) {
            if(validateForm())
                editedAddress.setFormattedAddress(formatAddress());
            else
                return false;
        }
        return true;
    }

    /**
     * Checks only that the flat number is not blank, looking up its layout by id. It is separate
     * from the base class's private validateForm.
     */
    private boolean validateForm() {
        View rootView = getView();
        if (rootView == null) {
            Log.w("%%%", "view may not be null");
            return false;
        }
        TextInputLayout layout = (TextInputLayout) rootView.findViewById(R.id.new_address_flat_no_wrapper);
        if(ValidationUtils.isBlank(flatNoEdit.getText().toString())){
            layout.setError(getResources().getString(R.string.err_msg_blank_flat_no));
            layout.requestFocus();
            return false;
        }else {
            layout.setErrorEnabled(false);
            return true;
        }
    }

    /**
     * Compares flat number, city, state and postal code, and stops at the first difference.
     * Landmark, message and tag are not compared.
     */
    private boolean hasChanges(MyAddressResponse originalAddress, MyAddressResponse editedAddress) {
        boolean changeDetected = false;
        if (differs(originalAddress.getFlatNo(), editedAddress.getFlatNo()))
            changeDetected = true;
        else if (differs(originalAddress.getCity(), editedAddress.getCity()))
            changeDetected = true;
        else if (differs(originalAddress.getState(), editedAddress.getState()))
            changeDetected = true;
        else if (differs(originalAddress.getPostalCode(), editedAddress.getPostalCode()))
            changeDetected = true;
        return changeDetected;
    }

    /**
     * Treats null as empty, so null and "" count as equal, while null against "Pune" counts as a
     * difference.
     */
    private boolean differs(String s, String b) {
        return !(s == null ? "" : s).equals(b == null ? "" : b);
    }

    /**
     * Shows the delete confirmation. Confirming starts the delete request; cancelling dismisses
     * the dialog.
     */
    private void validateFlatNo() {
        /**
         * Ask for confirmation before deleting the address
         */
        final ConfirmDialog dialog = ConfirmDialog.newInstance("Do you want to delete this address ?",
                "Yes", "NO");
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public boolean onConfirm() {
                validatePostalCode();//perform delete operation
                return true;
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show(getFragmentManager(), ConfirmDialog.class.getSimpleName());

    }

    /**
     * Deletes by the id of the address field. On status 1 the listener is told which id was
     * removed and the screen is popped; on error a toast is shown.
     */
    private void validatePostalCode() {
       /**
        * Delete user address
        */
       if(listener != null){
           listener.setProgressVisible(true);
       }
       DeleteAddressRequest request = new DeleteAddressRequest(address.getAddressId());
       new DeleteAddressApi().execute(request, new BaseApiCallback<EditAddressResponse>(getActivity()) {
           @Override
           public void onSuccess(EditAddressResponse response) {
               if(isActivityGone()){
                   return;
               }
               if(response.getStatus() == 1){
                   if (addressSelectListener != null)
                       addressSelectListener.onAddressDeleted(address.getAddressId());
                   getFragmentManager().popBackStack();
               }
           }

           @Override
           public void onError(ApiError error) {
               super.onError(error);
               if(isActivityGone()){
                   return;
               }
               error.printStackTrace();
               Toast.makeText(getActivity(), "Could not delete the address", Toast.LENGTH_SHORT).show();
           }

           @Override
           public void onComplete() {
               if(listener != null){
                   listener.setProgressVisible(false);
               }
           }
       });
    }

    /**
     * Stores the address under "ADDRESS", the key that checkWorkTagAvailable reads during
     * setupViews.
     */
    public static EditAddressFragment newInstance(MyAddressResponse address) {
        EditAddressFragment fragment = new EditAddressFragment();
        Bundle args = new Bundle();
        args.putParcelable("ADDRESS", address);
        fragment.setArguments(args);
        return fragment;
    }
}
