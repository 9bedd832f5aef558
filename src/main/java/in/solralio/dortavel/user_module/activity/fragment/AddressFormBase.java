/*
 * Shared address form for the add and edit screens. createView binds the fields and tag buttons,
 * then hands the root view to setupViews so a subclass can prefill the form. Typing a postal code
 * of six or more characters starts a debounced lookup that fills city and state, and picking a
 * place on the map fills the same fields and can lock them. Tag taps go through canSelectHome and
 * canSelectWork, which read the data fetched by loadTaggedAddress and the subclass's isEditMode
 * and currentAddress. On save, onClick validates the fields in order and calls the subclass's
 * submit, which reads the form back through buildAddress and formatAddress.
 */
package in.solralio.dortavel.user_module.activity.fragment;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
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

import in.solralio.dortavel.appmodule.listener.AddressListener;
import in.solralio.dortavel.appmodule.listener.AddressSelectListener;

import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.util.ValidationUtils;
import in.solralio.dortavel.appmodule.resource.cities.PincodeApi;
import in.solralio.dortavel.appmodule.resource.cities.PincodeInfoRequest;
import in.solralio.dortavel.appmodule.resource.cities.PincodeInfoResponse;
import in.solralio.dortavel.common.api.BaseApiCallback;
import in.solralio.dortavel.user_module.common.SessionAwareCallback;
import in.solralio.dortavel.user_module.common.UMBaseFragment;
import in.solralio.dortavel.user_module.resource.account_settings.response.MyAddressResponse;
import in.solralio.dortavel.user_module.resource.tagged_address.api.TaggedAddressService;
import in.solralio.dortavel.user_module.resource.tagged_address.request.TaggedAddressRequest;
import in.solralio.dortavel.user_module.resource.tagged_address.response.AddressTag;
import in.solralio.dortavel.user_module.resource.tagged_address.response.TaggedAddressResponse;
import in.solralio.dortavel.util.AppUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Subclasses must assign address before buildAddress runs, and must implement isEditMode, submit
 * and currentAddress. The fragment is the click listener for every button registered on it, so
 * subclass buttons with no case in onClick fall through to onAddressTagClicked.
 */
public abstract class AddressFormBase extends UMBaseFragment implements View.OnClickListener, MapPickerFragment.MapPickerListener {

    protected EditText flatNoEdit;
    protected EditText landmarkEdit;
    protected EditText cityEdit;
    protected EditText stateEdit;
    protected EditText postalCodeEdit;
    TextInputLayout flatNoLayout;
    TextInputLayout landmarkLayout;
    TextInputLayout cityLayout;
    TextInputLayout stateLayout;
    TextInputLayout postalCodeLayout;
    /**
     * Model that buildAddress writes the form into and returns. It stays null unless a subclass
     * assigns it, and buildAddress dereferences it.
     */
    protected MyAddressResponse address;
    private ImageView homeIcon;
    private ImageView workIcon;
    private ImageView otherIcon;
    private TextView homeLabel;
    private TextView workLabel;
    private TextView otherLabel;
    private LinearLayout addressContainer;
    private LinearLayout tagLayout;
    /**
     * Currently selected tag. It is null until a tag tap or a subclass sets it, and validateForm
     * refuses to save while it is null or NONE.
     */
    public AddressTag addressTag;
    private EditText messageEdit;
    /**
     * Tag data from loadTaggedAddress. While it is null, before a response arrives or when none
     * came back, home and work taps are rejected without a message.
     */
    private TaggedAddressResponse taggedAddress;
    protected AddressListener addressListener;
    /**
     * Notified by subclasses after a save or delete succeeds. It may be null, so callers check it
     * before use.
     */
    protected AddressSelectListener addressSelectListener;

    public void setAddressListener(AddressListener addressListener) {
        this.addressListener = addressListener;
    }

    public void setAddressSelectListener(AddressSelectListener addressSelectListener) {
        this.addressSelectListener = addressSelectListener;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.um_fragment_new_address_v2, container, false);
        flatNoEdit = (EditText) rootView.findViewById(R.id.new_address_flat_no);//fields
        landmarkEdit = (EditText) rootView.findViewById(R.id.new_address_landmark);
        cityEdit = (EditText) rootView.findViewById(R.id.new_address_city);
        messageEdit = (EditText) rootView.findViewById(R.id.new_address_message);
        stateEdit = (EditText) rootView.findViewById(R.id.new_address_state);
        postalCodeEdit = (EditText) rootView.findViewById(R.id.new_address_postal_code);
        // The watcher is attached before setupViews runs. Text set by a subclass or by
        // onAddressPicked therefore also schedules a lookup once it reaches six characters.
        postalCodeEdit.addTextChangedListener(new PostalCodeWatcher());//add text change listener
        flatNoLayout = (TextInputLayout) rootView.findViewById(R.id.new_address_flat_no_wrapper);//field layouts
        landmarkLayout = (TextInputLayout) rootView.findViewById(R.id.new_address_landmark_wrapper);
        cityLayout = (TextInputLayout) rootView.findViewById(R.id.new_address_city_wrapper);
        stateLayout = (TextInputLayout) rootView.findViewById(R.id.new_address_state_wrapper);
        postalCodeLayout = (TextInputLayout) rootView.findViewById(R.id.new_address_postal_code_wrapper);
        addressContainer = (LinearLayout) rootView.findViewById(R.id.new_address_container);
        tagLayout = (LinearLayout) rootView.findViewById(R.id.tagAddressLayout);
        homeIcon = (ImageView) rootView.findViewById(R.id.img_address_home);
        workIcon = (ImageView) rootView.findViewById(R.id.img_address_work);
        otherIcon = (ImageView) rootView.findViewById(R.id.img_address_other);
        homeLabel = (TextView) rootView.findViewById(R.id.tv_address_home);
        workLabel = (TextView) rootView.findViewById(R.id.tv_address_work);
        otherLabel = (TextView) rootView.findViewById(R.id.tv_address_other);
        // The fragment handles save and the three tag buttons, and all of them land in onClick.
        rootView.findViewById(R.id.new_address_save).setOnClickListener(this);//add click events
        rootView.findViewById(R.id.address_home).setOnClickListener(this);
        rootView.findViewById(R.id.address_work).setOnClickListener(this);
        rootView.findViewById(R.id.address_other).setOnClickListener(this);
        // Runs after every field is bound, so the subclass can read and fill the fields here.
        setupViews(rootView);//perform subclass specific setup
        AppUtils.setupHideKeyboardOnTouch(rootView, getActivity());
        return rootView;
    }

    /**
     * Success overwrites both city and state. Any error blanks both, so values from an earlier
     * code do not stay behind.
     */
    private void loadPincodeInfo(String postalCode) {
        /**
         * load pincode info and autopopulate state and city fields
         */
        PincodeInfoRequest request = new PincodeInfoRequest(postalCode);
        new PincodeApi().execute(request, new BaseApiCallback<PincodeInfoResponse>() {
            @Override
            public void onSuccess(PincodeInfoResponse response) {
                super.onSuccess(response);
                cityEdit.setText(response.getCity());
                stateEdit.setText(response.getState());
            }

            @Override
            public void onError(ApiError error) {
                super.onError(error);
                cityEdit.setText("");
                stateEdit.setText("");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Save calls submit only when validateForm passes. Every click that does not return early,
     * including save and any subclass button with no case here, reaches onAddressTagClicked at the
     * end.
     */
    @Override
    public void onClick(View view) {
        /**
         * Handle click events
         */
        switch (view.getId()){
            case R.id.new_address_save:
                if(validateForm()){
                    submit();//save address
                }
                break;
            case R.id.address_home:
                // True means the tap was rejected, so the subclass hook is skipped. On false the
                // helper has already set addressTag and the icons.
                if(canSelectHome())return;//home tag not selectable
                break;
            case R.id.address_work:
                if(canSelectWork())return;//work tag not selectable
                break;
            case R.id.address_other:
                // Other is not checked against existing tags, so it is always selectable.
                addressTag = AddressTag.OTHER;//set tag
                setTagSelection(false,false,true);//update UI
                break;
        }
        onAddressTagClicked(view);
    }

    /**
     * Returns true when the work tap must be rejected, and false after selecting work. The checks
     * run in order. With no tag data yet, the tap is rejected silently. In edit mode, a form
     * already tagged work is left as it is. For a new address, an alert is shown when the loaded
     * mode is WORK or BOTH. For an edited address whose saved tag, read through currentAddress, is
     * not work, the same alert is shown under that mode. Example: adding an address while the mode
     * is BOTH shows the alert and returns true.
     */
    private boolean canSelectWork() {
        boolean show = false;
        if(taggedAddress  == null){
            show = true;
        }else if(isEditMode() && addressTag.getCode() == AddressTag.WORK.getCode()){
            show = true;
        }else if(!isEditMode() && (taggedAddress.getMode().getCode() == AddressTag.WORK.getCode()
                || taggedAddress.getMode().getCode() == AddressTag.BOTH.getCode())){
            AppUtils.showDialog(getActivity(),getString(R.string.alert_work_already_exist),
                    de.keyboardsurfer.android.widget.crouton.Style.ALERT,(ViewGroup) getView());//already work tagged
            show = true;
        }else if(isEditMode() && currentAddress().getAddressTag().getCode() != AddressTag.WORK.getCode()
                && (taggedAddress.getMode().getCode() == AddressTag.WORK.getCode()
                || taggedAddress.getMode().getCode() == AddressTag.BOTH.getCode())){
            AppUtils.showDialog(getActivity(),getString(R.string.alert_work_already_exist),
                    de.keyboardsurfer.android.widget.crouton.Style.ALERT,(ViewGroup) getView());//already work tagged
            show = true;
        }else{
            addressTag = AddressTag.WORK;//select work tag
            setTagSelection(false,true,false);//update UI accordingly
        }
        return show;
    }

    /**
     * Follows the same rules as canSelectWork with HOME in place of WORK. True means rejected;
     * false means home is now selected and highlighted.
     */
    private boolean canSelectHome() {
        boolean show = false;
        if(taggedAddress  == null){
            show = true;
        }else if(isEditMode() && addressTag.getCode() == AddressTag.HOME.getCode()){
            show = true;
        }else if(!isEditMode() && (taggedAddress.getMode().getCode() == AddressTag.HOME.getCode()
                || taggedAddress.getMode().getCode() == AddressTag.BOTH.getCode())){
            AppUtils.showDialog(getActivity(),getString(R.string.alert_home_already_exist),
                    de.keyboardsurfer.android.widget.crouton.Style.ALERT,(ViewGroup) getView());//already home tagged
            show = true;
        }else if(isEditMode() && currentAddress().getAddressTag().getCode() != AddressTag.HOME.getCode()
                && (taggedAddress.getMode().getCode() == AddressTag.HOME.getCode()
                    || taggedAddress.getMode().getCode() == AddressTag.BOTH.getCode())){
            AppUtils.showDialog(getActivity(),getString(R.string.alert_home_already_exist),
                    de.keyboardsurfer.android.widget.crouton.Style.ALERT,(ViewGroup) getView());//already home tagged
            show = true;
        }else{
            addressTag = AddressTag.HOME;//select home tag
            setTagSelection(true,false,false);//update UI accordingly
        }
        return show;
    }

    /**
     * Each flag independently picks the focused or unfocused icon, and the primary or 40 percent
     * opacity label colour.
     */
    public void setTagSelection(boolean home, boolean work, boolean other){
        /**
         * Update tag selection UI
         */
        homeIcon.setImageResource(home?R.drawable.ic_home_focus:R.drawable.ic_home_non_focus);
        homeLabel.setTextColor(home?getResources().getColor(R.color.primary)
                :getResources().getColor(R.color.text_color_opacity_40));
        workIcon.setImageResource(work?R.drawable.ic_work_focus:R.drawable.ic_work_non_focus);
        workLabel.setTextColor(work?getResources().getColor(R.color.primary)
                :getResources().getColor(R.color.text_color_opacity_40));
        otherIcon.setImageResource(other?R.drawable.ic_other_focus:R.drawable.ic_other_non_focus);
        otherLabel.setTextColor(other?getResources().getColor(R.color.primary)
                :getResources().getColor(R.color.text_color_opacity_40));
    }

    /**
     * Hook that onClick calls after any click it does not return early from. It is empty here, and
     * subclasses override it to handle their own buttons.
     */
    public void onAddressTagClicked(View view){
        //callback
    }

    /**
     * Checks flat number, postal code, city, state and tag in that order, and stops at the first
     * failure, so each save tap raises only one field error. Each helper returns true when its
     * field is invalid. The check also fails when the view is gone.
     */
    private boolean validateForm() {
        /**
         * validate user form
         */
        View rootView = getView();
        if (rootView == null) {
            Log.w("%%%", "view may not be null");
            return false;
        }
        if(validateFlatNo())return false;
        if(validatePostalCode())return false;
        if(validateCity())return false;
        if(validateState())return false;
        // A null tag and NONE are both treated as no selection.
        if(addressTag == null || addressTag.getCode() == AddressTag.NONE.getCode()){
            AppUtils.showDialog(getActivity(),"Please select address type",
                    de.keyboardsurfer.android.widget.crouton.Style.ALERT,(ViewGroup) getView());
            return false;
        }
        return true;
    }

    /**
     * Blank text returns true (invalid), shows the error and focuses the field. Valid text clears
     * any earlier error.
     */
    private boolean validateFlatNo() {
        if (ValidationUtils.isBlank(flatNoEdit.getText().toString())) {
            flatNoLayout.setError(getResources().getString(R.string.err_msg_blank_flat_no));
            flatNoLayout.requestFocus();
            return true;
        } else {
            flatNoLayout.setErrorEnabled(false);
        }
        return false;
    }

    /**
     * isValidPinCode throws on blank input, which is reported with the blank-code message.
     * Non-blank text that is not six digits gets the invalid-code message. Example: empty text
     * shows the blank message, and "4110" shows the invalid one.
     */
    private boolean validatePostalCode() {
        try {
            if (!isValidPinCode(postalCodeEdit.getText().toString())) {
                postalCodeLayout.setError(getResources().getString(R.string.err_msg_invalid_postal_code));
                postalCodeLayout.requestFocus();
                return true;
            } else {
                postalCodeLayout.setErrorEnabled(false);
            }
        } catch (ApiError apiError){
            postalCodeLayout.setError(getResources().getString(R.string.err_msg_blank_postal_code));
            postalCodeLayout.requestFocus();
            return true;
        }
        return false;
    }

    /**
     * Same pattern as validateFlatNo, applied to city.
     */
    private boolean validateCity() {
        if (ValidationUtils.isBlank(cityEdit.getText().toString())) {
            cityLayout.setError(getResources().getString(R.string.err_msg_blank_city));
            cityLayout.requestFocus();
            return true;
        } else {
            cityLayout.setErrorEnabled(false);
        }
        return false;
    }

    /**
     * Same pattern as validateFlatNo, applied to state.
     */
    private boolean validateState() {
        if (ValidationUtils.isBlank(stateEdit.getText().toString())) {
            stateLayout.setError(getResources().getString(R.string.err_msg_blank_state));
            stateLayout.requestFocus();
            return true;
        } else {
            stateLayout.setErrorEnabled(false);
        }
        return false;
    }

    /**
     * Subclass hook that createView calls after all fields are bound and before it returns the
     * view.
     */
    public abstract void setupViews(View rootView);


    /**
     * Blank input throws an ApiError instead of returning false, so callers must catch it.
     * Otherwise the result is true only for exactly six ASCII digits. Example: "411001" is valid,
     * while "41100" and "4110012" are not.
     */
    public static boolean isValidPinCode(String pinCode) throws ApiError {
        boolean isValidPinCode = false;
        if (ValidationUtils.isBlank(pinCode)) {
            throw new ApiError(ApiError.ErrorType.NULL, "PIN_CODE_CAN_NOT_BE_EMPTY");
        }
        if(pinCode.matches("^[0-9]{6}$")){
            isValidPinCode = true;
        }
        return isValidPinCode;
    }

    /**
     * Writes the current field text and tag into the address field and returns that same object,
     * not a new one. address and addressTag must be non-null. A tag whose code is 4 is stored as
     * BOTH's code, and any other code is stored unchanged.
     */
    public MyAddressResponse buildAddress() {
        String formattedAddress = formatAddress();
        address.setFormattedAddress(formattedAddress)
                .setFlatNo(flatNoEdit.getText().toString())
                .setLandmark(landmarkEdit.getText().toString())
                .setCity(cityEdit.getText().toString())
                .setState(stateEdit.getText().toString())
                .setPostalCode(postalCodeEdit.getText().toString())
                .setAddressMessage(messageEdit.getText().toString())
                .setAddressType(addressTag.getCode() == 4?AddressTag.BOTH.getCode():addressTag.getCode());
        return address;
    }

    /**
     * Toggles click, cursor and both focus flags together, so the user can neither tap nor type
     * into the field. Code can still change it with setText.
     */
    public void setEditable(EditText editText, boolean editable) {
        editText.setClickable(editable);
        editText.setCursorVisible(editable);
        editText.setFocusable(editable);
        editText.setFocusableInTouchMode(editable);
    }

    /**
     * Reads the map result from the "address" bundle entry. When the result carries a postal code,
     * city, state and postal code are filled and locked; without one they stay editable for manual
     * entry. The flat number becomes the text before the first comma, so "12B, MG Road, Pune"
     * gives "12B". With no comma, or a leading one, the flat field is left as it is. Landmark and
     * message are never touched.
     */
    @Override
    public void onAddressPicked(Bundle data) {
        if (data != null) {
            MyAddressResponse address = data.getParcelable("address");//populate address
            if (address == null) {
                Log.w("%%%", "Address may not be null");
                return;
            }
            if(address.getPostalCode() != null){
                setEditable(cityEdit,false);
                setEditable(stateEdit,false);
                setEditable(postalCodeEdit,false);
            }else{
                setEditable(cityEdit,true);
                setEditable(stateEdit,true);
                setEditable(postalCodeEdit,true);
            }
            String formattedAddress = address.getFormattedAddress();//get full address
            this.cityEdit.setText(address.getCity());//autopopulate zipcode, city, state
            this.stateEdit.setText(address.getState());
            // Setting the postal code fires PostalCodeWatcher, so a code of six or more characters
            // here also schedules a city and state lookup.
            this.postalCodeEdit.setText(address.getPostalCode());
            if(formattedAddress.indexOf(",") > 0){
                this.flatNoEdit.setText(formattedAddress.substring(0, formattedAddress.indexOf(",")));
            }
        }
    }

    /**
     * Uses the same filling and locking rules as onAddressPicked, applied to an address passed in
     * directly.
     */
    public void fillForm(MyAddressResponse address) {
        if (address == null) {
            Log.w("%%%", "Address may not be null");
            return;
        } else {
            String formattedAddress = address.getFormattedAddress();
            if(address.getPostalCode() != null){
                setEditable(cityEdit,false);
                setEditable(stateEdit,false);
                setEditable(postalCodeEdit,false);
            }else{
                setEditable(cityEdit,true);
                setEditable(stateEdit,true);
                setEditable(postalCodeEdit,true);
            }
            this.cityEdit.setText(address.getCity());
            this.stateEdit.setText(address.getState());
            this.postalCodeEdit.setText(address.getPostalCode());
            if(formattedAddress.indexOf(",") > 0){
                this.flatNoEdit.setText(formattedAddress.substring(0, formattedAddress.indexOf(",")));
            }
        }
    }

    /**
     * Joins flat number, landmark, city and state, each followed by ", " and skipped when empty,
     * then appends the postal code with no separator. Example: "12B", "", "Pune", "MH", "411001"
     * gives "12B, Pune, MH, 411001". An empty postal code leaves a trailing ", ".
     */
    public String formatAddress() {
        String flatNo = flatNoEdit.getText().toString();
        String landmark = landmarkEdit.getText().toString();
        String city = cityEdit.getText().toString();
        String state = stateEdit.getText().toString();
        String postalCode = postalCodeEdit.getText().toString();
        StringBuilder builder = new StringBuilder();
        builder.append(flatNo.isEmpty() ? "" : flatNo + ", ");
        builder.append(landmark.isEmpty() ? "" : landmark + ", ");
        builder.append(city.isEmpty() ? "" : city + ", ");
        builder.append(state.isEmpty() ? "" : state + ", ");
        builder.append(postalCode);
        return builder.toString();
    }

    /**
     * Fetches tag data for the given address id and stores it for the tag checks. A null response
     * or an upgrade-required error hides the tag buttons.
     */
    protected void loadTaggedAddress(int addressId) {
        /**
         * Load tagged addresses for the selected address.
         */
        TaggedAddressRequest request = new TaggedAddressRequest(addressId);
        new TaggedAddressService().executeRequest(request, new SessionAwareCallback<TaggedAddressResponse>(getActivity(), this.sessionListener) {
            @Override
            public void onSuccess(TaggedAddressResponse response) {
                super.onSuccess(response);
                taggedAddress = response;
                if(taggedAddress  == null){
                    tagLayout.setVisibility(View.GONE);//hide tag options
                }
            }

            @Override
            protected void handleUpgradeRequired(ApiError error) {
                tagLayout.setVisibility(View.GONE);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    protected abstract boolean isEditMode();
    public abstract void submit();
    public abstract MyAddressResponse currentAddress();

    /**
     * Debounces postal-code input. Each change cancels the pending lookup, and settled text of six
     * or more trimmed characters schedules a new one 750 ms later, so only the last edit in a
     * burst is looked up.
     */
    private class PostalCodeWatcher implements TextWatcher {
        private final long AFTER_TYPE_DRAG_DELAY = 750;
        private Timer debounceTimer;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (debounceTimer != null)//user is typing, reset any previously scheduled queries
                debounceTimer.cancel();
        }

        @Override
        public void afterTextChanged(Editable editable) {
            String postalCode = postalCodeEdit.getText().toString().trim().trim();
            // The test is six or more, not exactly six, so a seven-character value is still sent
            // for lookup. Format checking happens only in validatePostalCode.
            if (postalCode.length() >= 6) {
                scheduleLookup(postalCode);//schedule a delayed execution
            }
        }

        /**
         * Each call creates a new Timer with its own thread and keeps it in debounceTimer, so the
         * next keystroke can cancel it.
         */
        private void scheduleLookup(final String pincode){
            /**
             * Update state and city while user types
             */
            final Timer timer = new Timer();
            debounceTimer = timer;
            debounceTimer.schedule(new TimerTask() {
                                       @Override
                                       public void run() {
                                           timer.cancel();//last task of this timer, let its thread end
                                           // Runs on the Timer's thread, not the UI thread.
                                           loadPincodeInfo(pincode);
                                       }
                                   },
                    AFTER_TYPE_DRAG_DELAY);
        }
    }
}
