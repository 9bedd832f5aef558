/*
 * Builds an address entry form whose shared save, tag and lookup logic is completed by subclasses,
 * which supply view setup, the address being edited, the edit-mode flag and the save action.
 * createView binds the fields and routes taps through onClick. Once six characters are in the
 * postal code, PincodeWatcher waits briefly and then loadPincodeInfo fills city and state.
 * loadTaggedAddress stores which tags the server reports as taken, and trySelectHome and
 * trySelectWork check it before changing addressType. On save, validateForm checks fields in a
 * fixed order before saveAddress runs, and getSourceType reads the form back.
 */
package in.solralio.dortavel.user_module.activity.fragment;

import de.keyboardsurfer.android.widget.crouton.Style;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.util.InputValidator;
import in.solralio.api.client.response.ResponseSpec;
import in.solralio.dortavel.appmodule.resource.cities.PincodeInfoApi;
import in.solralio.dortavel.appmodule.resource.cities.PincodeInfoRequest;
import in.solralio.dortavel.appmodule.resource.cities.PincodeInfoResponse;
import in.solralio.dortavel.common.api.ApiCallback;
import in.solralio.dortavel.common.api.BaseResponse;
import in.solralio.dortavel.user_module.common.UMBaseFragment;
import in.solralio.dortavel.user_module.resource.account_settings.response.MyAddressResponse;
import in.solralio.dortavel.user_module.resource.tagged_address.api.TaggedAddressApi;
import in.solralio.dortavel.user_module.resource.tagged_address.request.TaggedAddressRequest;
import in.solralio.dortavel.user_module.resource.tagged_address.response.AddressType;
import in.solralio.dortavel.user_module.resource.tagged_address.response.TaggedAddressResponse;
import in.solralio.dortavel.util.UiUtils;

import java.util.Timer;
import java.util.TimerTask;

public abstract class BaseAddressFormFragment extends UMBaseFragment implements View.OnClickListener {

    protected EditText flatNoInput;
    protected EditText landmarkInput;
    protected EditText cityInput;
    protected EditText stateInput;
    protected EditText postalCodeInput;
    protected EditText localityInput;
    /**
     * Record that getSourceType writes the form values into; subclasses must assign it first,
     * since that method uses it without a null check.
     */
    protected MyAddressResponse address;
    /**
     * Tag chosen for the address; null until a tag is picked or a subclass sets it, and
     * validateForm rejects both null and NONE.
     */
    public AddressType addressType;
    private EditText messageInput;
    private LinearLayout tagLayout;
    private TextInputLayout flatNoWrapper, cityWrapper, stateWrapper, postalCodeWrapper;
    private ImageView homeIcon, workIcon, otherIcon;
    private TextView homeLabel, workLabel, otherLabel;
    /**
     * Server reply on which tags are already taken; it stays null until loadTaggedAddress
     * succeeds, and while it is null taps on home and work change nothing.
     */
    private TaggedAddressResponse taggedAddress;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.um_fragment_new_address_v2, container, false);

        flatNoInput = (EditText) view.findViewById(R.id.new_address_flat_no);
        landmarkInput = (EditText) view.findViewById(R.id.new_address_landmark);
        cityInput = (EditText) view.findViewById(R.id.new_address_city);
        messageInput = (EditText) view.findViewById(R.id.new_address_message);
        stateInput = (EditText) view.findViewById(R.id.new_address_state);
        postalCodeInput = (EditText) view.findViewById(R.id.new_address_postal_code);
        localityInput = (EditText) view.findViewById(R.id.new_address_locality);

        // Every change to the postal code passes through this watcher, including text set by
        // populateAddress, so any change can start a lookup.
        postalCodeInput.addTextChangedListener(new PincodeWatcher());

        TextInputLayout landmarkLocalityLayout = (TextInputLayout) view.findViewById(R.id.new_address_landmark_locality);

        flatNoWrapper = (TextInputLayout) view.findViewById(R.id.new_address_flat_no_wrapper);
        TextInputLayout landmarkWrapper = (TextInputLayout) view.findViewById(R.id.new_address_landmark_wrapper);
        cityWrapper = (TextInputLayout) view.findViewById(R.id.new_address_city_wrapper);
        stateWrapper = (TextInputLayout) view.findViewById(R.id.new_address_state_wrapper);
        postalCodeWrapper = (TextInputLayout) view.findViewById(R.id.new_address_postal_code_wrapper);

        LinearLayout addressContainer = (LinearLayout) view.findViewById(R.id.new_address_container);

        tagLayout = (LinearLayout) view.findViewById(R.id.tagAddressLayout);
        homeIcon = (ImageView) view.findViewById(R.id.img_address_home);
        workIcon = (ImageView) view.findViewById(R.id.img_address_work);
        otherIcon = (ImageView) view.findViewById(R.id.img_address_other);

        homeLabel = (TextView) view.findViewById(R.id.tv_address_home);
        workLabel = (TextView) view.findViewById(R.id.tv_address_work);
        otherLabel = (TextView) view.findViewById(R.id.tv_address_other);

        // Save and the three tag cells share this fragment as listener, so onClick tells them
        // apart by view id.
        view.findViewById(R.id.new_address_save).setOnClickListener(this);
        view.findViewById(R.id.address_home).setOnClickListener(this);
        view.findViewById(R.id.address_work).setOnClickListener(this);
        view.findViewById(R.id.address_other).setOnClickListener(this);

        // Runs after every field is bound, so subclasses can fill or lock the inputs here.
        initViews(view);

        UiUtils.attachHideKeyboardListener(view, getActivity());

        return view;
    }

    public abstract void initViews(View view);

    /**
     * Skips the lookup when the fragment is detached, since the callback is built on the activity.
     */
    private void loadPincodeInfo(String pincode) {

        FragmentActivity activity = getActivity();

        if (activity == null) {
            return;
        }

        PincodeInfoRequest request = new PincodeInfoRequest(pincode);

        PincodeInfoApi api = new PincodeInfoApi();

        // Both success overloads cast to PincodeInfoResponse and go through handleResponse, which
        // hands the reply to the base callback before copying city and state into the form.
        api.sendRequest(request, new ApiCallback(activity) {
            @Override
            public void onSuccess(ResponseSpec data) {
                handleResponse((PincodeInfoResponse) data);
            }

            @Override
            public void onSuccess(BaseResponse data) {
                handleResponse((PincodeInfoResponse) data);
            }

            public void handleResponse(PincodeInfoResponse pincodeInfo) {

                super.onSuccess(pincodeInfo);

                cityInput.setText(pincodeInfo.getCity());
                stateInput.setText(pincodeInfo.getState());
            }

            @Override
            public void onFailure(ApiError error) {

                // Clearing city and state on failure keeps values from an earlier postal code from
                // surviving, so validateCity then stops the save until the user fills them in.
                super.onFailure(error);

                cityInput.setText("");
                stateInput.setText("");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // The subclass's onViewClicked hook runs after the save attempt whether or not
            // validation passed.
            case R.id.new_address_save:

                if (validateForm()) {

                    saveAddress();
                }

                onViewClicked(v);
                break;

            // onViewClicked only runs when the home tag was actually selected; a refused tap ends
            // here.
            case R.id.address_home:

                if (trySelectHome()) {

                    break;
                }

                onViewClicked(v);
                break;

            case R.id.address_work:

                if (trySelectWork()) {

                    break;
                }

                onViewClicked(v);
                break;

            // Other is not checked against taken tags and can always be selected.
            case R.id.address_other:
                addressType = AddressType.OTHER;
                updateTagSelection(false, false, true);
                onViewClicked(v);
                break;

            default:
                onViewClicked(v);
                break;
        }
    }

    // Returns true when the home tag cannot be selected.
    private boolean trySelectHome() {

        // Before the tagged-address reply arrives, the tap is refused without any message.
        if (taggedAddress == null) {

            return true;
        }

        // When editing an address that is already set to home, nothing changes and no alert is
        // shown.
        if (isEditMode() && addressType.getCode() == AddressType.HOME.getCode()) {

            return true;
        }

        // For a new address, home is refused with an alert when the server mode is home or has
        // code 3. In edit mode the alert comes only when the address being edited was not already
        // tagged home, so an address that owned the home tag can take it back after switching to
        // another tag.
        if (!isEditMode() && (taggedAddress.getMode().getCode() == AddressType.HOME.getCode() || taggedAddress.getMode().getCode() == 3)) {
            UiUtils.showLoader(getActivity(), getString(R.string.alert_home_already_exist), Style.ALERT, (ViewGroup) getView());

            return true;
        } else if (isEditMode() && getExistingAddress().getAddressTag().getCode() != AddressType.HOME.getCode() && (taggedAddress.getMode().getCode() == AddressType.HOME.getCode() || taggedAddress.getMode().getCode() == 3)) {

            UiUtils.showLoader(getActivity(), getString(R.string.alert_home_already_exist), Style.ALERT, (ViewGroup) getView());
            return true;
        }

        // The choice is stored and shown only after every refusal case has been passed.
        addressType = AddressType.HOME;
        updateTagSelection(true, false, false);

        return false;
    }

    // Returns true when the work tag cannot be selected.
    private boolean trySelectWork() {

        if (taggedAddress == null) {

            return true;
        }

        // Same rules as trySelectHome, applied to the work tag with its own alert.
        if (isEditMode() && addressType.getCode() == AddressType.WORK.getCode()) {

            return true;
        }

        if (!isEditMode() && (taggedAddress.getMode().getCode() == AddressType.WORK.getCode() || taggedAddress.getMode().getCode() == 3)) {
            UiUtils.showLoader(getActivity(), getString(R.string.alert_work_already_exist), Style.ALERT, (ViewGroup) getView());

            return true;
        } else if (isEditMode() && getExistingAddress().getAddressTag().getCode() != AddressType.WORK.getCode() && (taggedAddress.getMode().getCode() == AddressType.WORK.getCode() || taggedAddress.getMode().getCode() == 3)) {

            UiUtils.showLoader(getActivity(), getString(R.string.alert_work_already_exist), Style.ALERT, (ViewGroup) getView());
            return true;
        }

        addressType = AddressType.WORK;
        updateTagSelection(false, true, false);

        return false;
    }

    /**
     * Callers in this class pass exactly one true flag, so one tag shows its focused icon and
     * primary colour while the other two are dimmed.
     */
    public void updateTagSelection(boolean home, boolean work, boolean other) {

        homeIcon.setImageResource(home ? R.drawable.ic_home_focus : R.drawable.ic_home_non_focus);
        homeLabel.setTextColor(home ? getResources().getColor(R.color.primary) : getResources().getColor(R.color.text_color_opacity_40));

        workIcon.setImageResource(work ? R.drawable.ic_work_focus : R.drawable.ic_work_non_focus);
        workLabel.setTextColor(work ? getResources().getColor(R.color.primary) : getResources().getColor(R.color.text_color_opacity_40));


        otherIcon.setImageResource(other ? R.drawable.ic_other_focus : R.drawable.ic_other_non_focus);
        otherLabel.setTextColor(other ? getResources().getColor(R.color.primary) : getResources().getColor(R.color.text_color_opacity_40));


    }

    /**
     * Each validate helper returns true on an error, so the first failing field shows its error,
     * takes focus and ends the check. Fields after it are not reached, so any error they already
     * show stays as it was.
     */
    private boolean validateForm() {

        if (getView() == null) {

            Log.w("%%%", "view may not be null");

            return false;
        }

        if (validateFlatNo()) {

            return false;
        }

        if (validatePostalCode()) {

            return false;
        }

        if (validateCity()) {

            return false;
        }

        if (validateState()) {

            return false;
        }

        // The tag is checked last, so its alert only appears once all text fields pass.
        if (addressType == null || addressType.getCode() == AddressType.NONE.getCode()) {

            UiUtils.showLoader(getActivity(), "Please select address type", Style.ALERT, (ViewGroup) getView());

            return false;
        }

        return true;
    }

    private boolean validateFlatNo() {

        if (InputValidator.isBlank(flatNoInput.getText().toString())) {

            flatNoWrapper.setError(getResources().getString(R.string.err_msg_blank_flat_no));
            flatNoWrapper.requestFocus();

            return true;
        } else {

            flatNoWrapper.setErrorEnabled(false);
        }

        return false;
    }

    /**
     * A blank code makes isValidPincode throw, which shows the blank message; a non-blank code
     * that fails the pattern shows the invalid message instead.
     */
    private boolean validatePostalCode() {

        try {

            if (!isValidPincode(postalCodeInput.getText().toString())) {

                postalCodeWrapper.setError(getResources().getString(R.string.err_msg_invalid_postal_code));
                postalCodeWrapper.requestFocus();

                return true;
            } else {

                postalCodeWrapper.setErrorEnabled(false);
            }
        } catch (ApiError e) {

            postalCodeWrapper.setError(getResources().getString(R.string.err_msg_blank_postal_code));
            postalCodeWrapper.requestFocus();

            return true;
        }

        return false;
    }

    private boolean validateCity() {

        if (InputValidator.isBlank(cityInput.getText().toString())) {

            cityWrapper.setError(getResources().getString(R.string.err_msg_blank_city));
            cityWrapper.requestFocus();

            return true;
        } else {

            cityWrapper.setErrorEnabled(false);
        }

        return false;
    }

    private boolean validateState() {

        if (InputValidator.isBlank(stateInput.getText().toString())) {

            stateWrapper.setError(getResources().getString(R.string.err_msg_blank_state));
            stateWrapper.requestFocus();

            return true;
        } else {

            stateWrapper.setErrorEnabled(false);
        }

        return false;
    }

    /**
     * Blank input throws rather than returning false, which lets validatePostalCode show a
     * separate message for an empty field. Only exactly six ASCII digits pass: "560001" is valid,
     * while "56001", "5600010" and "56 001" are not.
     */
    public static boolean isValidPincode(String pincode) throws ApiError {

        if (InputValidator.isBlank(pincode)) {

            throw new ApiError(ApiError.ErrorType.NULL, "PIN_CODE_CAN_NOT_BE_EMPTY");
        }

        return pincode.matches("^[0-9]{6}$");
    }

    /**
     * Copies every field into address and sets its formatted text from formatFullAddress. It needs
     * address to be assigned and addressType to be non-null, and validateForm ensures the type.
     */
    public MyAddressResponse getSourceType() {

        String fullAddress = formatFullAddress();

        address.setFormattedAddress(fullAddress);
        address.setFlatNo(flatNoInput.getText().toString());
        address.setLandmark(landmarkInput.getText().toString());
        address.setCity(cityInput.getText().toString());
        address.setState(stateInput.getText().toString());
        address.setLocality(localityInput.getText().toString());
        address.setPostalCode(postalCodeInput.getText().toString());
        address.setAddressMessage(messageInput.getText().toString());
        address.setAddressType(addressType.getCode());

        return address;
    }

    /**
     * All four flags change together, so a locked field accepts no taps and no focus and shows no
     * cursor.
     */
    public void setEditable(EditText editText, boolean value) {

        editText.setClickable(value);
        editText.setCursorVisible(value);
        editText.setFocusable(value);
        editText.setFocusableInTouchMode(value);
    }

    public void populateAddress(MyAddressResponse address) {

        if (address == null) {

            Log.w("%%%", "Address may not be null");

            return;
        }

        // A stored postal code locks the four location fields against editing; without one, they
        // are made editable again.
        if (address.getPostalCode() != null) {

            setEditable(cityInput, false);
            setEditable(stateInput, false);
            setEditable(postalCodeInput, false);
            setEditable(localityInput, false);
        } else {

            setEditable(cityInput, true);
            setEditable(stateInput, true);
            setEditable(postalCodeInput, true);
            setEditable(localityInput, true);
        }
        cityInput.setText(address.getCity());
        stateInput.setText(address.getState());

        localityInput.setText(address.getLocality());
        // Setting the postal code fires PincodeWatcher, so a stored code of six or more characters
        // also starts a city and state lookup after the delay.
        postalCodeInput.setText(address.getPostalCode());
        flatNoInput.setText(address.getFlatNo());

        // Landmark is only overwritten when the stored one is non-empty, so an empty one leaves
        // whatever the field already holds.
        if (!TextUtils.isEmpty(address.getLandmark())) {

            landmarkInput.setText(address.getLandmark());
        }
    }

    public abstract MyAddressResponse getExistingAddress();

    /**
     * Joins the non-empty parts with a comma and space and always ends with the postal code; the
     * city field does not appear in it. For example, flat "12B", an empty landmark, locality "MG
     * Road", state "Karnataka" and code "560001" give "12B, MG Road, Karnataka, 560001".
     */
    public String formatFullAddress() {

        String flatNo = flatNoInput.getText().toString();
        String landmark = landmarkInput.getText().toString();
        String locality = localityInput.getText().toString();
        String state = stateInput.getText().toString();
        String postalCode = postalCodeInput.getText().toString();

        return (flatNo.isEmpty() ? "" : flatNo + ", ") +
                (landmark.isEmpty() ? "" : landmark + ", ") +
                (locality.isEmpty() ? "" : locality + ", ") +
                (state.isEmpty() ? "" : state + ", ") +
                (postalCode);
    }

    // Looks up city and state once a full postal code has been typed, after a short delay.
    private class PincodeWatcher implements TextWatcher {

        private Timer debounceTimer;
        /**
         * Milliseconds the postal code must stay unchanged before the lookup starts.
         */
        private final long debounceDelay = 750;

        private PincodeWatcher() {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * Any edit cancels the pending lookup, so only the last full code typed within the delay
         * reaches loadPincodeInfo.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (debounceTimer != null) {

                debounceTimer.cancel();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

            String pincode = postalCodeInput.getText().toString().trim().trim();

            // Codes shorter than six characters are never looked up; codes of six or more
            // characters are scheduled.
            if (pincode.length() < 6) {

                return;
            }

            scheduleCheck(pincode);
        }

        private void scheduleCheck(String pincode) {

            // A new Timer is made for each check, because a Timer that has been cancelled cannot
            // schedule again.
            final Timer timer = new Timer();
            this.debounceTimer = timer;
            this.debounceTimer.schedule(new TimerTask() {
                @Override
                public void run() {

                    timer.cancel();// last task of this timer, let its thread end
                    loadPincodeInfo(pincode);
                }
            }, this.debounceDelay);
        }
    }

    protected abstract boolean isEditMode();

    /**
     * Stores the reply in taggedAddress for trySelectHome and trySelectWork. On error the whole
     * tag row is hidden, so no tag can be picked from the form.
     */
    protected void loadTaggedAddress(int pincode) {

        TaggedAddressRequest request = new TaggedAddressRequest(pincode);

        TaggedAddressApi api = new TaggedAddressApi();

        api.sendRequest(request, new in.solralio.dortavel.user_module.common.ApiCallback(getActivity(), sessionListener::onRefresh) {
            @Override
            public void onSuccess(ResponseSpec data) {
                handleResponse((TaggedAddressResponse) data);
            }

            @Override
            public void onSuccess(BaseResponse data) {
                handleResponse((TaggedAddressResponse) data);
            }

            public void handleResponse(TaggedAddressResponse taggedAddress) {

                super.onSuccess(taggedAddress);

                BaseAddressFormFragment.this.taggedAddress = taggedAddress;
            }

            @Override
            public void onError(ApiError error) {

                tagLayout.setVisibility(View.GONE);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Empty hook that subclasses override to react to clicks after the base handling.
     */
    public void onViewClicked(View view) {

    }

    public abstract void saveAddress();
}
