/*
 * Lets a signed-in user choose a pickup address, date and time slot for a quoted item and then
 * submit the pickup request. onCreate copies the launch arguments into fields, createView starts
 * the pickup-data request, and applyPickupData chooses the visible step, fills the date and time
 * wheels and fills the address list. The selection state (address index and object, date index and
 * milliseconds, time slot) lives in fields that the wheel listeners, the address list listener and
 * validateSelection all share, and the three indexes survive recreation through the saved-state
 * bundle. Picking an address in another postal code starts a re-quote, which can change the amount
 * and reload the slots. Confirming schedules the pickup directly, or launches payment first, or,
 * for service request type 1, schedules and then runs the chosen payment option's action, with
 * results coming back through onActivityResult.
 */
package in.solralio.dortavel.user_module.activity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.solralio.dortavel.R;

import in.solralio.api.client.error.ApiError;
import in.solralio.dortavel.analytics.tracker.EventTracker;
import in.solralio.dortavel.appmodule.action.ActionType;
import in.solralio.dortavel.appmodule.action.AppModule;
import in.solralio.dortavel.appmodule.resource.featured_products.response.ActionResponse;
import in.solralio.dortavel.appmodule.resource.product_lines.response.ProductLine;
import in.solralio.dortavel.calculator.api.client.ReQuoteApi;
import in.solralio.dortavel.calculator.api.request.ReQuoteRequest;
import in.solralio.dortavel.calculator.api.response.PaymentOption;
import in.solralio.dortavel.calculator.api.response.QuoteResponse;
import in.solralio.dortavel.calculator.api.response.ReQuoteResponse;
import in.solralio.dortavel.common.api.BaseApiCallback;
import in.solralio.dortavel.common.listener.OnItemActionListener;
import in.solralio.dortavel.common.widget.dialog.ConfirmDialog;
import in.solralio.dortavel.payment.PaymentActivityV2;
import in.solralio.dortavel.payment.paytm.PaytmActivity;
import in.solralio.dortavel.user_module.activity.AddressActivity;
import in.solralio.dortavel.user_module.activity.OrderDetailActivity;
import in.solralio.dortavel.user_module.activity.SchedulePickUpActivity;
import in.solralio.dortavel.user_module.activity.listener.OnResultListener;
import in.solralio.dortavel.user_module.common.SessionAwareCallback;
import in.solralio.dortavel.user_module.common.UMBaseFragment;
import in.solralio.dortavel.user_module.resource.account_settings.response.MyAddressResponse;
import in.solralio.dortavel.user_module.resource.schedule_pickup.MyAddressAdapter;
import in.solralio.dortavel.user_module.resource.schedule_pickup.api.SchedulePickupDataService;
import in.solralio.dortavel.user_module.resource.schedule_pickup.api.SchedulePickupService;
import in.solralio.dortavel.user_module.resource.schedule_pickup.request.SchedulePickupDataRequest;
import in.solralio.dortavel.user_module.resource.schedule_pickup.request.SchedulePickupRequest;
import in.solralio.dortavel.user_module.resource.schedule_pickup.response.PickupSlotResponse;
import in.solralio.dortavel.user_module.resource.schedule_pickup.response.SchedulePickupDataResponse;
import in.solralio.dortavel.user_module.resource.schedule_pickup.response.SchedulePickupResponse;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;
import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.DeviceUtils;
import in.solralio.dortavel.util.PreferenceStore;
import in.solralio.dortavel.util.ThemeColors;
import in.solralio.dortavel.util.UMWheelView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SchedulePickupFragment extends UMBaseFragment implements View.OnClickListener, AppModule.Host {

    /**
     * Passed, with the Android ID, into every re-quote request.
     */
    private byte currentDevice;
    private ListView addressList;
    private MyAddressAdapter addressAdapter;
    /**
     * quoteId, postalCode and queryId are replaced after a re-quote that returns status 1, and
     * postalCode is also replaced by the pickup-data response.
     */
    private String quoteId;
    private String postalCode;
    private String queryId;
    /**
     * These -1 defaults survive only when no arguments bundle was set, because a key missing from
     * a set bundle reads back as 0.
     */
    private int productLineId = -1;
    /**
     * Lowered by the coupon on a referral error and replaced by a changed re-quote amount. A value
     * of 0 with serviceRequestType 0 blocks confirmation.
     */
    private int quoteAmount = -1;
    /**
     * Created in createView and appended to by populateAddresses. The address adapter is built
     * over this same list, so list positions equal adapter positions.
     */
    private List<MyAddressResponse> addresses;
    /**
     * selectedAddress and selectedAddressIndex change together, and null with -1 means no address
     * is chosen.
     */
    private MyAddressResponse selectedAddress = null;
    private int selectedAddressIndex = -1;
    private String orderId;
    private String encryptedServiceId;
    /**
     * Set from the pickup-data response: 1 shows the slot wheels, 2 shows the details step, and 3
     * only shows a not-available message.
     */
    private int pickupType;
    private QuoteResponse quoteResponse;
    /**
     * -1 means showDateSlots picks the first available date.
     */
    private int selectedDateIndex = -1;
    /**
     * Overwritten by showTimeSlots before any use, so this starting value is never read for a
     * selection.
     */
    private int selectedTimeIndex = 1;
    /**
     * Time slots of the currently shown date, read by the time wheel listener when the user
     * scrolls.
     */
    List<PickupSlotResponse.PickupTimeSlot> timeSlots;
    /**
     * Sent as the pickup date and used by findDateIndex to keep the same date after a re-quote
     * reloads the slots.
     */
    private long selectedDateMilli;
    private PickupSlotResponse.PickupTimeSlot selectedTimeSlot;
    private int couponAmount;
    /**
     * Becomes true once a re-quote returns a different positive amount, and is then reported to
     * EventTracker.
     */
    private boolean quoteAmountChanged;
    /**
     * One dialog field shared by several flows. checkAddressPickup only shows its dialog when this
     * is null or not added, and dismissDialog resets it to null.
     */
    private ConfirmDialog dialog;
    private int vendorId;
    private int serviceRequestType;
    /**
     * A value of 1 from the pickup-data or re-quote response makes the single confirm button open
     * payment before scheduling.
     */
    private int showPaymentOption;
    private String invoiceImageId;
    /**
     * The bonus is added to shown and paid amounts only when this array holds exactly 6 ids.
     */
    private String[] deviceImageIds;
    private int bonusAmount;
    /**
     * Formats date wheel labels as short weekday, day of month and short month name in the default
     * locale.
     */
    DateFormat dateFormat = new SimpleDateFormat("EEE, d MMM", Locale.getDefault());


    /**
     * AppModule.Host hook for the action modules created in schedulePickup's success callback.
     */
    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    /**
     * A public no-argument constructor lets the framework recreate the fragment, which then reads
     * its state from the arguments again.
     */
    public SchedulePickupFragment() {
    }

    /**
     * The arguments are the launch extras of SchedulePickUpActivity, under the keys onCreate reads.
     */
    public static UMBaseFragment newInstance(Bundle args) {
        SchedulePickupFragment pickupFragment = new SchedulePickupFragment();
        pickupFragment.setArguments(args);
        return pickupFragment;
    }

    /**
     * Builds the arguments without a QuoteResponse, so quoteResponse stays null and the coupon,
     * image ids and bonus read as 0 or null in onCreate. With serviceRequestType 1 that leaves no
     * payment buttons.
     */
    public static UMBaseFragment newInstanceFromIds(String quoteId, String postalCode,
                                                    String queryId, int productLineId,
                                                    String productName, int quoteAmount,
                                                    byte currentDevice, String accountId,

                                                    int vendorId, int serviceRequestType) {
        SchedulePickupFragment pickupFragment = new SchedulePickupFragment();
        Bundle args = new Bundle();
        args.putString("quote_id_key", quoteId);
        args.putString("postal_code_key", postalCode);
        args.putString("query_id_key", queryId);
        args.putInt("product_line_id_key", productLineId);
        args.putString("product_name_key", productName);
        args.putInt("quote_amount_key", quoteAmount);
        args.putByte("current_device", currentDevice);
        args.putString("account_id", accountId);
        args.putInt("key_vendor_id", vendorId);
        args.putInt("setvice_request_type", serviceRequestType);

        pickupFragment.setArguments(args);
        return pickupFragment;
    }

    /**
     * Copies the ids, product data, image ids and bonus out of the quote and also stores the quote
     * itself, which the payment buttons and tracking need.
     */
    public static UMBaseFragment newInstanceFromQuote(QuoteResponse quoteResponse, int quoteAmount,
                                                      String postalCode, byte currentDevice, int couponAmount,
                                                      String linkedPhone, int vendorId, int serviceRequestType) {
        SchedulePickupFragment pickupFragment = new SchedulePickupFragment();
        Bundle args = new Bundle();
        args.putString("quote_id_key", quoteResponse.getQuoteId());
        args.putString("postal_code_key", postalCode);
        args.putString("query_id_key", quoteResponse.getQueryId());
        args.putInt("product_line_id_key", quoteResponse.getProductLineId());
        args.putString("product_name_key", quoteResponse.getProductName());
        args.putInt("quote_amount_key", quoteAmount);
        args.putByte("current_device", currentDevice);
        args.putParcelable("quote_detail_key", quoteResponse);
        args.putInt("coupon_amount_key", couponAmount);
        args.putInt("key_vendor_id", vendorId);
        args.putInt("setvice_request_type", serviceRequestType);
        args.putString("invoice_image_id", quoteResponse.getInvoiceImage());
        args.putStringArray("device_image_id", quoteResponse.getDeviceImageList());
        args.putInt("key_image_bonus_amount", quoteResponse.getBonusAmountForDevice());

        pickupFragment.setArguments(args);

        return pickupFragment;
    }

    /**
     * The title is set first, then every field that later requests depend on is taken from the
     * arguments. The selection indexes are restored later, in onActivityCreated.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        updateTitle();

        Bundle arg = getArguments();
        if (arg != null) {
            quoteId = arg.getString("quote_id_key");
            postalCode = arg.getString("postal_code_key");
            queryId = arg.getString("query_id_key");
            productLineId = arg.getInt("product_line_id_key");
            quoteAmount = arg.getInt("quote_amount_key");
            currentDevice = arg.getByte("current_device");
            arg.getString("product_name_key");
            quoteResponse = arg.getParcelable("quote_detail_key");
            couponAmount = arg.getInt("coupon_amount_key");
            vendorId = arg.getInt("key_vendor_id");
            serviceRequestType = arg.getInt("setvice_request_type");
            invoiceImageId = arg.getString("invoice_image_id");
            deviceImageIds = arg.getStringArray("device_image_id");
            bonusAmount = arg.getInt("key_image_bonus_amount", 0);
            serviceRequestType = arg.getInt("setvice_request_type");
        }

    }

    private void updateTitle() {
        setToolbarTitle(getString(R.string.page_title_schedule_pickup));
    }

    /**
     * Only the three indexes are saved. The slot and address lists are fetched again in
     * createView, and the indexes are applied to them when that response arrives.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("selected_date_slot_index", selectedDateIndex);
        outState.putInt("selected_time_slot_index", selectedTimeIndex);
        outState.putInt("selected_address_index", selectedAddressIndex);
    }

    /**
     * The keys read here are always written by onSaveInstanceState, so the casts see ints.
     * showDateSlots and setupAddressList use the restored values when pickup data is applied.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            selectedDateIndex = (int) savedInstanceState
                    .get("selected_date_slot_index");
            selectedTimeIndex = (int) savedInstanceState
                    .get("selected_time_slot_index");
            selectedAddressIndex = (int) savedInstanceState
                    .get("selected_address_index");
        }
    }

    /**
     * If the user is not signed in, nothing is loaded and the address adapter stays null, so
     * confirming reports that an address must be added.
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                                    Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.um_fragment_schedule_pickup, container, false);

        addressList = (ListView) rootView.findViewById(R.id.my_addresses);
        View addNewAddress = rootView.findViewById(R.id.add_new_address);
        addNewAddress.setOnClickListener(this);

        setupBottomButtons(rootView);

        // Load the pickup slots and addresses from server.
        addresses = new ArrayList<>();
        if (SignInManager.isSignedIn()) {
            loadPickupData();
        }
        return rootView;
    }

    /**
     * Rebuilt from createView and again from showStep(1), since the buttons depend on
     * serviceRequestType and the quote's payment options.
     */
    private void setupBottomButtons(View rootView) {
        LinearLayout bottomLinearlayout = (LinearLayout) rootView.findViewById(R.id.schedulePickupBottomLayout);
        bottomLinearlayout.removeAllViews();
        if (serviceRequestType == 1) {
            // One button per payment option
            if (quoteResponse != null &&  quoteResponse.getPaymentOptionList() != null) {
                // Only two payment option is supported
                final ArrayList<PaymentOption> paymentOptionList = quoteResponse.getPaymentOptionList();
                // For example, three payment options give two buttons of weight 0.5 each, with a
                // 1-pixel margin on the inner side of each button.
                for (int i = 0;i< paymentOptionList.size() && i < 2;i++) {
                    LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(0,
                            LinearLayout.LayoutParams.MATCH_PARENT);
                    linearParams.weight = 0.5f;
                    final PaymentOption option = paymentOptionList.get(i);
                    Button button = (Button) LayoutInflater.from(getContext())
                            .inflate(R.layout.button, bottomLinearlayout, false);
                    button.setText(option.getLabel());
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The account id is null here. confirmPickup drops the click when this
                            // option has no action.
                            confirmPickup(null, option);
                        }
                    });
                    if (i == 0) {
                        linearParams.rightMargin = 1;
                    } else {
                        linearParams.leftMargin = 1;
                    }
                    bottomLinearlayout.addView(button, linearParams);
                }
            }
        } else {
            // All other request types get a single confirm button.
            Button button = (Button) LayoutInflater.from(getContext())
                    .inflate(R.layout.button, (ViewGroup) rootView, false);
            button.setText(R.string.confirm);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (validateSelection()) {
                        // With payment shown, scheduling waits for the payment result in
                        // onActivityResult, which calls confirmPickup with the returned account
                        // id.
                        if (showPaymentOption == 1) {
                            launchPaymentActivity();
                        } else {
                            confirmPickup((String) null, null);
                        }
                    }
                }
            });

            bottomLinearlayout.addView(button);
        }
    }

    /**
     * Request code 1023 is matched in onActivityResult, and only a RESULT_OK for it goes on to
     * schedule the pickup.
     */
    private void launchPaymentActivity() {
        int amountToBePaid = quoteAmount;

        // The image bonus is paid only when exactly 6 device images were sent. For example, a
        // quote of 5000 with a 200 bonus is paid as 5200. The product's name and line come from
        // the arguments, which every way in supplies (the quote itself only newInstanceFromQuote).
        if (deviceImageIds != null && deviceImageIds.length == 6) {
            amountToBePaid += bonusAmount;
        }
        PaymentActivityV2.startFromFragmentForResult(this, getArguments().getString("product_name_key"),
                amountToBePaid, productLineId,
                1023, postalCode);
    }

    /**
     * Service request type 1 needs an option that carries an action, and other types pass a null
     * option. In both cases the current selection must pass validateSelection before the request
     * is sent.
     */
    private void confirmPickup(String accountId, PaymentOption option) {
        if (serviceRequestType == 1 && (option == null || option.getAction() == null)) {
            // Nothing to schedule without a payment action.
        } else if (validateSelection()) {
            schedulePickup(accountId, option);
        }
    }

    /**
     * Any pickupType other than 1, 2 or 3 leaves the layout as it is, and nothing happens when the
     * view is already gone.
     */
    private void showStep(int pickupType) {

        View rootView = getView();
        if (rootView != null) {

            if (pickupType == 1) {
                rootView.findViewById(R.id.layout_pickup_slots).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.layout_pickup_details).setVisibility(View.GONE);
                // The buttons are rebuilt here because by now serviceRequestType and the quote's
                // options are final.
                setupBottomButtons(rootView);
                rootView.findViewById(R.id.pickup_details_okay).setVisibility(View.GONE);
            } else if (pickupType == 2) {
                rootView.findViewById(R.id.layout_pickup_slots).setVisibility(View.GONE);
                rootView.findViewById(R.id.layout_pickup_details).setVisibility(View.VISIBLE);
                Button saveButton = (Button) rootView.findViewById(R.id.pickup_details_okay);
                saveButton.setVisibility(View.VISIBLE);
                saveButton.setOnClickListener(this);
            } else if (pickupType == 3) {
                showSnackbar(getActivity(), getResources().
                        getString(R.string.err_msg_pickup_not_available), ThemeColors.lightColor);
            }
        }
    }

    /**
     * Shows progress, asks the server for slots and addresses for the current product line, postal
     * code, vendor, quote and query, and hides progress again in onComplete.
     */
    private void loadPickupData() {

        if (activityCallback != null) {
            activityCallback.setProgressVisible(true);
        }

        SchedulePickupDataRequest schedulePickupDataRequest
                = new SchedulePickupDataRequest(productLineId, postalCode, true);
        schedulePickupDataRequest.setServiceRequestType(serviceRequestType);
        schedulePickupDataRequest.setVendorId(vendorId);
        schedulePickupDataRequest.setQuoteAmount(quoteAmount);
        schedulePickupDataRequest.setQueryId(queryId);
        SchedulePickupDataService pickupDataService = new SchedulePickupDataService();

        SessionAwareCallback<SchedulePickupDataResponse> callback
                = new SessionAwareCallback<SchedulePickupDataResponse>(getActivity(), sessionListener) {

            @Override
            public void onSuccess(SchedulePickupDataResponse responseData) {
                super.onSuccess(responseData);
                // The response is applied only while the activity is still present, so views are
                // not touched after the user leaves.
                if (!SchedulePickupFragment.this.isActivityGone()) {
                    applyPickupData(responseData);
                }
            }

            @Override
            public void handleUpgradeRequired(ApiError apiError) {
                if (!SchedulePickupFragment.this.isActivityGone()) {
                    // An upgrade-required error is only printed here.
                    apiError.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                if (activityCallback != null) {
                    activityCallback.setProgressVisible(false);
                }
            }
        };

        pickupDataService.executeRequest(schedulePickupDataRequest, callback);
    }

    /**
     * The order of steps matters: showStep sets the visible layout before the wheels and list are
     * filled, and the server postal code replaces the local one, so later address picks are
     * compared against it in isSamePostalCode.
     */
    private void applyPickupData(SchedulePickupDataResponse schedulePickupDataResponse) {
        pickupType = schedulePickupDataResponse.getPickupType();
        showStep(pickupType);

        postalCode = schedulePickupDataResponse.getPostalCode();

        if (pickupType == 1) {
            // true for firstShown makes the time wheel start on the first available slot.
            showDateSlots(schedulePickupDataResponse.getPickupSlots(), selectedDateIndex, true);
        }
        populateAddresses(schedulePickupDataResponse);

        // set show payment option.
        showPaymentOption = schedulePickupDataResponse.getShowPaymentOption();

        // Referral error: the coupon was removed, so take its amount off the quote.
        if (schedulePickupDataResponse.getReferralError() == 1) {
            PreferenceStore.putBoolean("is_remove_coupon", true);
            // For example, a quote of 5000 with a response coupon amount of 300 becomes 4700.
            quoteAmount = quoteAmount - schedulePickupDataResponse.getCouponAmount();

        }
    }

    /**
     * The selectedDateIndex parameter shadows the field, so the index resolved here is not written
     * back to the field. Only the date wheel listener writes the field.
     */
    private void showDateSlots(final List<PickupSlotResponse> slots, int selectedDateIndex,
                               boolean firstShown) {

        View rootView = getView();
        if (rootView != null) {

            if (slots == null || slots.isEmpty()) {
                AppUtils.logVerbose("Error in pickup slots list.");
            } else {
                // Show date slots here.
                UMWheelView dateWheel = (UMWheelView) rootView.findViewById(R.id.wheel_date);
                List<UMWheelView.WheelItem> dateWheelItems = buildDateItems(slots);

                dateWheel.setItems(dateWheelItems);
                if (dateWheelItems.size() < 1) {
                    return;
                }

                // If index not set then find the first available slot.
                if (selectedDateIndex == -1) {
                    // For example, slots of [unavailable, available, available] with no saved
                    // index give 1, and a saved index of 5 with only 3 slots falls back to 0.
                    selectedDateIndex = findFirstAvailableDate(slots);
                }
                if (selectedDateIndex < 0 || selectedDateIndex >= dateWheelItems.size()) {
                    selectedDateIndex = 0;
                }

                dateWheel.setSelection(selectedDateIndex);
                // firstShown is true from applyPickupData, which picks the first available time.
                // It is false from onQuoteReceived, which keeps the time slot with the same id.
                showTimeSlots(slots.get(selectedDateIndex), firstShown);
                this.selectedDateMilli = slots.get(selectedDateIndex).getSlotDateMilli();

                // Show time slot according to date index selected.
                dateWheel.setOnWheelViewListener(new UMWheelView.OnWheelViewListener() {
                    @Override
                    public void onItemSelected(int position, String item) {
                        SchedulePickupFragment.this.selectedDateIndex = position;
                        PickupSlotResponse selectedSlot = slots.get(position);
                        SchedulePickupFragment.this.selectedDateMilli = selectedSlot.getSlotDateMilli();
                        if (selectedSlot.getPickupTimeSlots() != null && !selectedSlot.getPickupTimeSlots().isEmpty()) {
                            SchedulePickupFragment.this.selectedTimeIndex = 0;
                            SchedulePickupFragment.this.selectedTimeSlot = selectedSlot.getPickupTimeSlots().get(0);
                        }
                        showTimeSlots(selectedSlot, false);
                    }
                });
            }
        }
    }

    /**
     * Returns 0 when no date is available, so an unavailable first date is shown in that case.
     */
    private int findFirstAvailableDate(List<PickupSlotResponse> slots) {
        for (int i =0;i<slots.size();i++) {
            if (slots.get(i).isDateSlotAvailable()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * For example, with firstShown false, a chosen slot id of 7 and new slot ids [5, 7, 9], the
     * wheel lands on index 1. If id 7 is missing, it lands on index 0.
     */
    private void showTimeSlots(PickupSlotResponse pickupSlotResponse, boolean firstShown) {

        View rootView = getView();
        if (rootView != null) {
            UMWheelView timeWheel = (UMWheelView) rootView.findViewById(R.id.wheel_time);
            timeSlots = pickupSlotResponse.getPickupTimeSlots();

            // A missing or empty time list returns early. The wheel keeps its old items, and
            // selectedTimeSlot is cleared so no slot from another date stays chosen.
            if (timeSlots == null || timeSlots.size() < 1) {
                selectedTimeSlot = null;
                return;
            }
            timeWheel.setItems(buildTimeItems(timeSlots));
            selectedTimeIndex = findFirstAvailableTimeSlot(timeSlots);
            if (!firstShown) {
                selectedTimeIndex = findTimeSlotIndex(timeSlots, selectedTimeSlot);
            } else {
                selectedTimeIndex = findFirstAvailableTimeSlot(timeSlots);
            }
            timeWheel.setSelection(selectedTimeIndex);
            // A single slot is always the selected one.
            if(timeSlots.size() == 1){
                selectedTimeIndex = 0;
            }
            // The resolved slot can be unavailable. validateSelection then rejects it with a
            // dialog instead of sending it.
            selectedTimeSlot = timeSlots.get(selectedTimeIndex);
            timeWheel.setOnWheelViewListener(new UMWheelView.OnWheelViewListener() {
                @Override
                public void onItemSelected(int position, String item) {
                    // The listener reads the timeSlots field, which a later date change replaces,
                    // so out-of-range positions are ignored.
                    if (timeSlots == null || position < 0 || position >= timeSlots.size()) {
                        return;
                    }
                    SchedulePickupFragment.this.selectedTimeIndex = position;
                    SchedulePickupFragment.this.selectedTimeSlot = timeSlots.get(position);
                }
            });
        }
    }

    /**
     * This method will find first available time slot, if not found then it will return
     * 0th index.
     */
    private int findFirstAvailableTimeSlot(List<PickupSlotResponse.PickupTimeSlot> slots) {
        for (int i = 0; i < slots.size(); i++) {
            if (slots.get(i).isTimeSlotAvailable()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Helper method to search time slot index.
     * @param slots available slots.
     * @param selectedTimeSlot selected time slot.
     * @return index of selected time slot, or 0 if it is not found.
     */
    private int findTimeSlotIndex(List<PickupSlotResponse.PickupTimeSlot> slots,
                                  PickupSlotResponse.PickupTimeSlot selectedTimeSlot) {
        if (slots == null || slots.isEmpty() || selectedTimeSlot == null) {
            return 0;
        }
        for (int i = 0, size = slots.size(); i< size; i++) {
            if (slots.get(i).getTimeSlotId() == selectedTimeSlot.getTimeSlotId()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Helper method to adapt a list of date slot to UMWheelView.
     */
    private List<UMWheelView.WheelItem> buildDateItems(final List<PickupSlotResponse> pickupSlots) {
        List<UMWheelView.WheelItem> collection = new ArrayList<>();
        for (PickupSlotResponse slot : pickupSlots) {
            Date slotDate = new Date(slot.getSlotDateMilli());
            collection.add(new UMWheelView.WheelItem(slot.getDateId(),
                    dateFormat.format(slotDate), slot.isDateSlotAvailable()));
        }
        return collection;
    }

    /**
     * Helper method to adapt list of time to UMWheelView.
     */
    private List<UMWheelView.WheelItem> buildTimeItems(final List<PickupSlotResponse.PickupTimeSlot> timeSlots) {
        List<UMWheelView.WheelItem> collection = new ArrayList<>();

        for (PickupSlotResponse.PickupTimeSlot slot : timeSlots) {
            collection.add(new UMWheelView.
                    WheelItem(
                    slot.getTimeSlotId(),
                    slot.getTimeSlotLabel(),
                    slot.isTimeSlotAvailable()));
        }
        return collection;
    }

    /**
     * Addresses are appended, not replaced, and the adapter is built only when the response has at
     * least one address.
     */
    private void populateAddresses(SchedulePickupDataResponse schedulePickupDataResponse) {
        List<MyAddressResponse> addresses = schedulePickupDataResponse.getMyAddresses();
        if (addresses == null || addresses.isEmpty()) {
           AppUtils.logVerbose("Address list is null or empty");
        } else {
            this.addresses.addAll(addresses);
            setupAddressList();
        }
    }

    @Override
    public void onClick(View view) {
        // The new-address result comes back under request code 10001 and reaches onAddressAdded.
        // The details okay button hands the address id and pickup type to the host activity, which
        // has to implement OnResultListener for the cast.
        switch (view.getId()) {
            case R.id.add_new_address:
                if (getActivity() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("address_action", 1);
                    bundle.putInt("product_line_id_key", productLineId);
                    bundle.putInt("key_vendor_id", vendorId);
                    bundle.putInt("service_request_type", serviceRequestType);
                    AddressActivity.startForResult(this, bundle,
                            10001);
                }
                break;
            case R.id.pickup_details_okay:
                // set pickup details here.
                // Validate all data
                if (validateSelection()) {
                    Bundle pickupData = new Bundle();
                    pickupData.putInt("address_id_key", selectedAddress.getAddressId());
                    pickupData.putInt("pickup_type_key", pickupType);
                    ((OnResultListener) getActivity()).onResult(R.id.pickup_details_okay, pickupData);
                }
                break;
        }
    }

    /**
     * Builds the request straight from the selection fields, so it is reached only through
     * confirmPickup after validateSelection passes.
     */
    private void schedulePickup(String accountId, final PaymentOption option) {

        if (activityCallback != null) {
            activityCallback.setProgressVisible(true);
        }
        // call the server to schedule the pickup here
        SchedulePickupRequest schedulePickupRequest = new SchedulePickupRequest(queryId,
                selectedAddress.getAddressId(), pickupType, selectedDateMilli, selectedTimeSlot.getTimeSlotId(),
                null, invoiceImageId, deviceImageIds);
        schedulePickupRequest.setAccountId(accountId);
        schedulePickupRequest.setVendorId(vendorId);
        schedulePickupRequest.setServiceRequestType(serviceRequestType);

        // A lead status is set only for service request type 1 with an option, and -1 means the
        // option's action maps to none.
        if (serviceRequestType == 1 && option != null) {
            // Set lead status.
            int leadStatus = resolveLeadStatus(option);
            if (leadStatus != -1) {
                schedulePickupRequest.setLeadStatus(leadStatus);
            }
        }
        SchedulePickupService schedulePickupService = new SchedulePickupService();

        SessionAwareCallback<SchedulePickupResponse> callback
                = new SessionAwareCallback<SchedulePickupResponse>(getActivity(), sessionListener) {

            @Override
            public void onSuccess(SchedulePickupResponse responseData) {
                super.onSuccess(responseData);
                // Only a status of 1 goes any further; other statuses end after the base callback.
                if (!SchedulePickupFragment.this.isActivityGone() && responseData.getStatus() == 1) {
                    String responseOrderId = responseData.getOrderId();
                    if (serviceRequestType == 1 && option != null) {
                        // execute the action if there is an action
                        Map<String, String> data = option.getAction().getActionData();
                        if (data == null) {
                            data = new HashMap<>();
                            option.getAction().setActionData(data);
                        }
                        // orderId and encryptedServiceId are kept because later payment results
                        // and the retry dialog use them after the action runs.
                        orderId = responseOrderId;
                        encryptedServiceId = responseData.getEncriptedServiceId();
                        // The order id, service number and request type are added to the option's
                        // action data so the action module created next receives them.
                        data.put("order_id_key", responseOrderId);
                        data.put("service_no", responseData.getEncriptedServiceId());
                        data.put("setvice_request_type", "" + serviceRequestType);
                        AppModule module = ActionType.createAction(option.getAction(),
                                SchedulePickupFragment.this);
                        if (module != null) {
                            module.execute();
                        }
                    } else {
                        // Without a payment action, the order detail opens and the pickup is
                        // tracked at once.
                        navigateToOrderDetail(responseOrderId);
                        showPickupConfirmation(responseOrderId);
                    }
                }
            }

            @Override
            public void handleUpgradeRequired(ApiError apiError) {
                if (!SchedulePickupFragment.this.isActivityGone()) {
                    apiError.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                if (activityCallback != null) {
                    activityCallback.setProgressVisible(false);
                }
            }
        };

        schedulePickupService.executeRequest(schedulePickupRequest, callback);
    }

    /**
     * For example, a COD action gives 1, a PAY_NOW action gives 4, and any other type or a missing
     * action gives -1.
     */
    private int resolveLeadStatus(PaymentOption option) {
        int leadStatus = -1;
        ActionResponse action = option.getAction();
        if (action != null) {
            ActionType actionType = ActionType.fromValue(action.getActionType());
            if (ActionType.COD.getValue().equals(actionType.getValue())) {
                leadStatus = 1;
            } else if (ActionType.PAY_NOW.getValue().equals(actionType.getValue())) {
                leadStatus = 4;
            }
        }
        return leadStatus;
    }

    /**
     * The detail screen opens only when the host implements OnResultListener, but the clearing and
     * the profile sync run in every case.
     */
    private void navigateToOrderDetail(String responseOrderId) {
        if (getActivity() instanceof OnResultListener) {
            Bundle orderData = new Bundle();
            orderData.putString("order_id_key", responseOrderId);
            openOrderDetail(orderData);
        }
        SchedulePickUpActivity.onCleared();
        EventTracker.setUpdateUserInfoPending(true);
        EventTracker.syncUserProfile(getActivity());
    }

    /**
     * The activity starts the detail screen, so its result for request code 1001 reaches the
     * activity rather than this fragment's onActivityResult.
     */
    private void openOrderDetail(Bundle data) {
        if (data == null) {
            AppUtils.logVerbose("Data should not be null");
        } else {
            Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
            intent.putExtra("order_id_key", data.getString("order_id_key"));
            intent.putExtra("service_request_type", serviceRequestType);
            intent.putExtra("show_thnaku_message", true);
            getActivity().startActivityForResult(intent, 1001);
        }
    }

    /**
     * Tracks the created sell query with the quote, the change flag, postal code, coupon, the
     * chosen date and a bonus value of 0.
     */
    private void showPickupConfirmation(String orderId) {
        long pickupDate = selectedDateMilli;
        int pickupBonusValue = 0 ;
        Date pickupOnDate = DeviceUtils.toDate(pickupDate);
        EventTracker.trackSellQueryCreated(getActivity(),quoteResponse,
                quoteAmountChanged, postalCode, couponAmount, pickupOnDate,pickupBonusValue, orderId);
    }

    /**
     * Checks run in this order and stop at the first failure, which shows its own message. True is
     * returned only when an address that allows pickup is chosen, the quote is usable, and, except
     * for pickup type 2, an available time slot is selected.
     */
    private boolean validateSelection() {
        if (addressAdapter == null) {
            showSnackbar(getActivity(), getResources().getString(R.string.err_msg_add_address), ThemeColors.lightColor);
        } else if (selectedAddress == null) {
            showSnackbar(getActivity(), getResources().getString(R.string.err_msg_select_address), ThemeColors.lightColor);
        } else if (!selectedAddress.isPickupAvailable()) {
            // checkAddressPickup clears the selection and shows a not-available dialog, so the
            // user has to pick again.
            checkAddressPickup(selectedAddress);
        } else if (serviceRequestType == 0 && quoteAmount == 0){
            dialog = ConfirmDialog.newInstance(getActivity().getString(R.string.err_msg_zero_quote_amount), "OK",
                    null, true);
            dialog.setListener(new DismissDialogListener());
            dialog.show(getFragmentManager(), dialog.getClass().getSimpleName());
            resetSelectedAddress();
        } else if (pickupType == 2) {
            return true;
        } else if (selectedTimeSlot == null) {
            showSnackbar(getActivity(), getResources().getString(R.string.err_msg_time_slot), ThemeColors.lightColor);
        } else if (!selectedTimeSlot.isTimeSlotAvailable()) {
            // Pressing OK returns true, and the negative handler dismisses the dialog; in both
            // cases the selection stays unchanged and false is returned.
            dialog = ConfirmDialog.newInstance(getResources().getString(R.string.msg_slot_not_available),
                    "OK", null, false);
            dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public boolean onPositive() {
                    return true;
                }

                @Override
                public void onNegative() {
                    dialog.dismiss();
                }
            });
            dialog.show(getFragmentManager(), dialog.getClass().getSimpleName());
        } else {
            return true;
        }
        return false;
    }

    /**
     * Messages are attached to the mainLayout container whenever the fragment still has a view.
     */
    private void showSnackbar(Activity activity, String message, de.keyboardsurfer.android.widget.crouton.Style color) {
        //show snackbar on pick up detail screen
        if (getView() == null) {
            AppUtils.showDialog(activity, message, color,
                    ((ViewGroup) getView()));
        } else {
            AppUtils.showDialog(activity, message, color,
                    (ViewGroup) getView().findViewById(R.id.mainLayout));
        }
    }

    /**
     * A null or empty code counts as different, and requestReQuote then returns early on the empty
     * code.
     */
    private boolean isSamePostalCode(String selectedPostalCode) {
        if (selectedPostalCode == null || selectedPostalCode.isEmpty()) {
            return false;
        }
        return postalCode.equals(selectedPostalCode);
    }

    /**
     * This method will be called when a new address is added.
     *
     * @param addedAddress the new address, selected at the top of the list.
     */
    public void onAddressAdded(MyAddressResponse addedAddress) {

        if (addedAddress != null) {
            // The adapter is created on demand, so an address can be inserted even when the server
            // returned none.
            if(addressAdapter == null){
                setupAddressList();
            }
            selectedAddress = addedAddress;
            selectedAddressIndex = 0;
            addressAdapter.insert(selectedAddress, selectedAddressIndex);
            addressAdapter.setSelectedPosition(selectedAddressIndex);
            addressAdapter.notifyDataSetChanged();
            // The new address goes through the same pickup check as a tapped one, so it may be
            // cleared again or start a re-quote.
            checkAddressPickup(selectedAddress);
        }
    }

    /**
     * A restored selectedAddressIndex is applied to the freshly loaded list before the click
     * handling is attached.
     */
    private void setupAddressList() {
        addressAdapter = new MyAddressAdapter(getActivity(), addresses);
        addressList.setAdapter(addressAdapter);
        if (selectedAddressIndex != -1) {
            selectedAddress = addresses.get(selectedAddressIndex);
            addressAdapter.setSelectedPosition(selectedAddressIndex);
            addressAdapter.notifyDataSetChanged();
        }
        addressList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the selected row again deselects it, while tapping another row selects
                // it and runs the pickup and postal-code check.
                if (isSelectedAddress(position)) {
                    selectedAddressIndex = -1;
                    selectedAddress = null;
                } else {
                    selectedAddressIndex = position;
                    selectedAddress = addresses.get(selectedAddressIndex);
                    checkAddressPickup(selectedAddress);
                }
                addressAdapter.setSelectedPosition(selectedAddressIndex);
                addressAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * When no dialog is showing, an address without pickup clears the selection and shows a
     * dialog, with fixed text if the fragment is detached. An address with pickup in a different
     * postal code starts a re-quote.
     */
    private void checkAddressPickup(MyAddressResponse selectedAddress) {
        if (selectedAddress != null) {
            if (!selectedAddress.isPickupAvailable()) {
                if (dialog == null || !dialog.isAdded()) {
                    resetSelectedAddress();
                    Activity activity = getActivity();
                    dialog = ConfirmDialog.newInstance((activity != null) ? activity.getString(R.string.msg_pickup_not_available)
                                    : "Some thing went wrong!", "OK"
                            , null, true);
                    dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public boolean onPositive() {
                            if (dialog != null) {
                                dismissDialog();
                            }
                            return true;
                        }

                        @Override
                        public void onNegative() {
                            dismissDialog();
                        }
                    });
                    dialog.show(getFragmentManager(), dialog.getClass().getSimpleName());
                }
            } else {
                if (!isSamePostalCode(selectedAddress.getPostalCode())) {
                    // create request for another quote here.
                    requestReQuote(selectedAddress.getPostalCode(), quoteId, queryId);
                }
            }
        }
    }

    /**
     * Helper method to check if the selected item is already selected.
     *
     * @param position item position.
     */
    private boolean isSelectedAddress(int position) {
        return selectedAddressIndex == position;
    }

    /**
     * Host callbacks for action modules. Fragment requests and forwarded results are ignored here.
     */
    @Override
    public void showFragment(android.support.v4.app.DialogFragment fragment, String tag) {
    }

    @Override
    public void forwardResult(String tag, String data) {

    }

    @Override
    public void showProductLine(ProductLine productLine) {
        // Not required
    }

    @Override
    public void setProgressVisible(boolean visibility) {
        // activityCallback is called without a null check here.
        activityCallback.setProgressVisible(visibility);
    }

    @Override
    public OnItemActionListener getCommonSettings() {
        return activityCallback;
    }

    @Override
    public int getRequestCode() {
        return 0;
    }

    /**
     * Helper method to reset user selected data.
     */
    private void resetSelectedAddress() {
        selectedAddressIndex = -1;
        selectedAddress = null;
        // Every caller reaches this only after the adapter exists: validateSelection checks it
        // first, and the other paths start from the address list or from onAddressAdded.
        addressAdapter.setSelectedPosition(selectedAddressIndex);
        addressAdapter.notifyDataSetChanged();
    }


    /**
     * Does nothing unless postal code, quote id and query id are all non-empty. The request also
     * asks for new slots, which onQuoteReceived shows.
     */
    private void requestReQuote(String postalCode, String quoteId, String queryId) {
        if (!TextUtils.isEmpty(postalCode) && !TextUtils.isEmpty(quoteId) && !TextUtils.isEmpty(queryId)) {
            //Validate that we have proper inputs here so no need to test against it.
            if (activityCallback != null) {
                activityCallback.setProgressVisible(true);
            }
            String androidId = Settings.Secure.getString(getActivity()
                    .getContentResolver(), Settings.Secure.ANDROID_ID);
            ReQuoteRequest reQuoteRequest = new ReQuoteRequest(currentDevice, androidId);
            reQuoteRequest.setPincode(postalCode);
            reQuoteRequest.setQuoteId(quoteId);
            reQuoteRequest.setQueryId(queryId);
            reQuoteRequest.setLoadSlots(true);
            reQuoteRequest.setServiceRequestType(serviceRequestType);
            reQuoteRequest.setVendorId(vendorId);
            ReQuoteApi reQuoteApi = new ReQuoteApi();
            reQuoteApi.executeRequest(reQuoteRequest, new BaseApiCallback<ReQuoteResponse>(getActivity()) {

                @Override
                public void onSuccess(ReQuoteResponse responseData) {
                    super.onSuccess(responseData);
                    if (!SchedulePickupFragment.this.isActivityGone()) {
                        // A re-quote that finishes after the user cleared the address is ignored.
                        if (selectedAddress == null) {
                            // User has already deselected the address. So do nothing here.
                            return;
                        }
                        // The payment flag is taken from every applied response, even when its
                        // status is not 1.
                        showPaymentOption = responseData.showPaymentOptions();
                        int status = responseData.getStatus();
                        if (status == 1) {
                            // The new postal code, quote id and query id are committed only on
                            // status 1, so later comparisons and requests use the new quote.
                            SchedulePickupFragment.this.postalCode = selectedAddress.getPostalCode();
                            SchedulePickupFragment.this.quoteId = responseData.getQuoteId();
                            SchedulePickupFragment.this.queryId = responseData.getQueryId();
                            onQuoteReceived(responseData.getQuoteAmount(), responseData.getPickupSlots());
                        } else if (!TextUtils.isEmpty(responseData.getErrorMessage())) {
                            showSnackbar(SchedulePickupFragment.this.getActivity(), responseData.getErrorMessage(),
                                    ThemeColors.lightColor);
                        }
                    }
                }

                @Override
                public void onError(ApiError apiError) {
                    super.onError(apiError);
                    if (!SchedulePickupFragment.this.isActivityGone()) {
                        // A failed re-quote clears the address, so the old quote is never
                        // confirmed against an address it does not fit.
                        resetSelectedAddress();
                        apiError.printStackTrace();
                    }
                }

                @Override
                public void onComplete() {
                    if (activityCallback != null) {
                        activityCallback.setProgressVisible(false);
                    }
                }
            });
        }

    }

    /**
     * For example, a new amount of 4800 with a 200 bonus and 6 images is shown as 5000. An amount
     * of 0 or less is stored, announced and clears the address, and an unchanged amount only
     * closes any open dialog.
     */
    private void onQuoteReceived(int quoteAmount, List<PickupSlotResponse> pickupSlotList) {
        //pickup slot list from api
        showDateSlots(pickupSlotList, findDateIndex(pickupSlotList, selectedDateMilli), false);

        if (quoteAmount <= 0) {
            // zero quote amount is returned.
            this.quoteAmount = quoteAmount;
            dialog = ConfirmDialog.newInstance(getString(R.string.gadget_value_msg), "OK",
                    null, true);
            dialog.setListener(new DismissDialogListener());
            dialog.show(getFragmentManager(), dialog.getClass().getSimpleName());
            resetSelectedAddress();
        } else if (quoteAmount != this.quoteAmount) {
            this.quoteAmount = quoteAmount;
            if (quoteResponse != null) {
                quoteResponse.setQuoteAmount(this.quoteAmount);
            }
            int amountToBeDisplayed = quoteAmount;
            if (deviceImageIds != null && deviceImageIds.length == 6) {
                amountToBeDisplayed = quoteAmount + bonusAmount;
            }
            dialog = ConfirmDialog.newInstance(getString(R.string.new_quote_amount)
                            + amountToBeDisplayed + getString(R.string.alert_do_you_want_procced),
                    getString(R.string.text_dialog_yes),
                    getString(R.string.text_dialog_no), true);
            dialog.setListener(new QuoteChangeListener());
            dialog.show(getFragmentManager(), dialog.getClass().getSimpleName());
            quoteAmountChanged = true;
        } else {
            if (dialog != null) {
                dismissDialog();
            }
        }
    }

    /**
     * Matches exact milliseconds, so the same date stays chosen after a re-quote. It returns 0
     * when there is no date yet, no slots, or no match.
     */
    private int findDateIndex(List<PickupSlotResponse> pickupSlotList, long selectedDateMilli) {
        if (pickupSlotList == null || pickupSlotList.isEmpty() || selectedDateMilli <= 0) {
            return 0;
        }
        int size = pickupSlotList.size();
        for (int i = 0;i < size;i++) {
            if (selectedDateMilli == pickupSlotList.get(i).getSlotDateMilli()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Expects the dialog to be non-null, and resets the field so checkAddressPickup can show a new
     * one.
     */
    private void dismissDialog() {
        dialog.dismiss();
        dialog = null;
    }

    /**
     * Both buttons close the shared dialog and clear the field.
     */
    private class DismissDialogListener extends ConfirmDialog.ConfirmDialogListener {
        @Override
        public boolean onPositive() {
            dismissDialog();
            return true;
        }

        @Override
        public void onNegative() {
            dismissDialog();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Defaults to 1 when there is no data or no transaction_status extra, and 1 leads to the
        // payment error dialog for request code 1222.
        int paymentStatus = 1;
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1023) {
            // Handle payment here.
            confirmPickup(data.getStringExtra("ACCOUNT_ID"), null);
        // Handle result from paytm payment
        } else {
            if (data != null) {
                paymentStatus = data.getIntExtra("transaction_status", 1);
            }

            // For code 1222, RESULT_OK with status 2 or 0 opens the order detail, while any other
            // status or a non-OK result shows an error with Retry.
            if (requestCode == 1222) {
                if (resultCode == Activity.RESULT_OK) {
                    if (paymentStatus == 2 || paymentStatus == 0) {
                        navigateToOrderDetail(orderId);
                    } else {
                        if (data == null) {
                            showPaymentError(getContext().getString(R.string.payment_cancled));
                        } else {
                            // use message from transaction
                            showPaymentError(data.getStringExtra("transaction_message"));
                        }
                    }
                } else {
                    showPaymentError(getContext().getString(R.string.payment_cancled));
                }
            }

            // A non-OK result for code 1023 matches none of these branches and is dropped.
            if (requestCode == 10001
                    && resultCode == Activity.RESULT_OK && data != null) {
                onAddressAdded((MyAddressResponse) data.getParcelableExtra("address_key"));
            }
        }
    }

    /**
     * Uses a local dialog, so the shared dialog field is untouched. Retry launches payment again,
     * and Cancel opens the order saved by schedulePickup.
     */
    private void showPaymentError(String message) {
        ConfirmDialog dialog = ConfirmDialog.newInstance(null, message, "Retry", "Cancel", false);
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public boolean onPositive() {
                launchPaytm();
                return true;
            }

            @Override
            public void onNegative() {
                navigateToOrderDetail(orderId);
            }
        });
        dialog.show(getFragmentManager(), "TAG");
    }

    /**
     * Uses the service id saved in schedulePickup's success callback, and the result comes back
     * under 1222.
     */
    private void launchPaytm() {
        PaytmActivity.startFromFragment(this, encryptedServiceId, 1222);
    }

    /**
     * Accepting keeps the amount already stored in onQuoteReceived. Declining dismisses the dialog
     * and clears the field, but the new amount stays stored either way.
     */
    private class QuoteChangeListener extends ConfirmDialog.ConfirmDialogListener {
        @Override
        public boolean onPositive() {
            return true;
        }

        @Override
        public void onNegative() {
            dismissDialog();
        }
    }
}
