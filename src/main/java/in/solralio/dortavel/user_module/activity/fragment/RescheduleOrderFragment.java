/*
 * Lets a signed-in user pick a new pickup date, time slot and reason for an existing order, then
 * confirms the reschedule with the server. createView hides the root view and starts
 * loadRescheduleInfo. On success the view is shown, the date wheel is built, which in turn builds
 * the time wheel for the chosen date, and the reason list is filled. The selection lives in fields
 * that the wheel and list listeners update and that onSaveInstanceState and onActivityCreated
 * carry across recreation. The okay button validates those fields, asks for confirmation and calls
 * submitReschedule, which leaves the screen by back press when the server returns status 1.
 */
package in.solralio.dortavel.user_module.activity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.solralio.dortavel.R;

import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.response.ResponseSpec;
import in.solralio.dortavel.analytics.helper.AnalyticsEventHelper;
import in.solralio.dortavel.appmodule.action.Action;
import in.solralio.dortavel.appmodule.resource.product_lines.response.ProductLine;
import in.solralio.dortavel.common.listener.FragmentEventListener;
import in.solralio.dortavel.common.api.BaseResponse;
import in.solralio.dortavel.common.widget.dialog.ConfirmDialog;
import in.solralio.dortavel.user_module.common.ApiCallback;
import in.solralio.dortavel.user_module.common.UMBaseFragment;
import in.solralio.dortavel.user_module.resource.order_detail.api.OrderConfirmRescheduleApi;
import in.solralio.dortavel.user_module.resource.order_detail.api.OrderRescheduleInfoApi;
import in.solralio.dortavel.user_module.resource.order_detail.request.OrderConfirmRescheduleRequest;
import in.solralio.dortavel.user_module.resource.order_detail.request.OrderRescheduleInfoRequest;
import in.solralio.dortavel.user_module.resource.order_detail.response.CancelReason;
import in.solralio.dortavel.user_module.resource.order_detail.response.OrderRescheduleResponse;
import in.solralio.dortavel.user_module.resource.order_detail.response.StatusResponse;
import in.solralio.dortavel.user_module.resource.schedule_pickup.ReasonAdapter;
import in.solralio.dortavel.user_module.resource.schedule_pickup.response.PickupSlotResponse;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;
import in.solralio.dortavel.util.MessageStyle;
import in.solralio.dortavel.util.UMWheelView;
import in.solralio.dortavel.util.UiUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RescheduleOrderFragment extends UMBaseFragment implements View.OnClickListener, Action.ActionListener {

    private ListView addressList;
    private ReasonAdapter adapter;
    /**
     * -1 means no reason is chosen; tapping the chosen reason again resets it to -1.
     */
    private int selectedReasonIndex = -1;
    private String orderId;
    private CancelReason selectedReason;
    /**
     * -1 means no date is chosen yet, so setupDateWheel falls back to the first available date.
     */
    private int selectedDateIndex = -1;
    private int selectedTimeIndex = 1;
    private PickupSlotResponse.PickupTimeSlot selectedTimeSlot;
    /**
     * The date value sent in the confirm request; updated whenever a date becomes selected.
     */
    private long selectedDateMilli;
    /**
     * Slots of the date currently on the time wheel; onTimeSlotSelected indexes into it, so it
     * must match the wheel's items.
     */
    List<PickupSlotResponse.PickupTimeSlot> timeSlots;
    /**
     * Formats a slot date as abbreviated weekday, day number and abbreviated month in the default
     * locale.
     */
    DateFormat dateFormat = new SimpleDateFormat("EEE, d MMM", Locale.getDefault());
    private EditText customReasonInput;
    /**
     * The product line id given to newInstance, sent with both the info and the confirm request.
     */
    private int requestType;
    private List<CancelReason> reasons;
    /**
     * Kept in a field so its own negative-click listener can dismiss it.
     */
    private ConfirmDialog unavailableDialog;

    private static final String SELECTED_DATE_SLOT_INDEX = "selected_date_slot_index";

    private static final String SELECTED_TIME_SLOT_INDEX = "selected_time_slot_index";

    /**
     * Bundle key under which the selected reason index is saved and restored.
     */
    private static final String SELECTED_ADDRESS_INDEX = "selected_address_index";


    /**
     * Puts the order id and product line id under the keys onCreate reads back.
     */
    static RescheduleOrderFragment newInstance(String orderId, int productLineId) {
        Bundle bundle = new Bundle();
        bundle.putString("order_id_key", orderId);
        bundle.putInt("service_request_type", productLineId);
        RescheduleOrderFragment fragment = new RescheduleOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Arguments are read without a null check, so the fragment must be created through
        // newInstance.
        orderId = bundle.getString("order_id_key");
        requestType = bundle.getInt("service_request_type");
        setToolbarTitle(getString(R.string.title_reschedule_order));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These indexes are read back in onActivityCreated and used by the wheels and the reason
        // list once the info load succeeds.
        outState.putInt(SELECTED_DATE_SLOT_INDEX, selectedDateIndex);
        outState.putInt(SELECTED_TIME_SLOT_INDEX, selectedTimeIndex);
        outState.putInt(SELECTED_ADDRESS_INDEX, selectedReasonIndex);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            // Each key is always written by onSaveInstanceState, so unboxing the Object to int
            // finds a value.
            selectedDateIndex = (int) savedInstanceState.get(SELECTED_DATE_SLOT_INDEX);
            selectedTimeIndex = (int) savedInstanceState.get(SELECTED_TIME_SLOT_INDEX);
            selectedReasonIndex = (int) savedInstanceState.get(SELECTED_ADDRESS_INDEX);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.um_fragment_re_schedule_pickup, container, false);
        addressList = view.findViewById(R.id.my_addresses);
        customReasonInput = view.findViewById(R.id.customReason);
        reasons = new ArrayList<>();
        // The root stays hidden until the info load succeeds and setContentVisibility shows it.
        view.setVisibility(View.GONE);
        // When the user is not signed in, nothing is loaded and the view stays hidden.
        if (SignInManager.isSignedIn()) {
            loadRescheduleInfo();
        }
        return view;
    }

    @Override
    public void setProgressVisible(boolean visible) {
        listener.setProgressVisible(visible);
    }

    private void loadRescheduleInfo() {
        if(listener != null) {
            listener.setProgressVisible(true);
        }
        OrderRescheduleInfoRequest request = new OrderRescheduleInfoRequest(orderId, requestType);

        OrderRescheduleInfoApi api = new OrderRescheduleInfoApi();
        // Both onSuccess overloads route to onRescheduleSuccess, which casts the response to
        // OrderRescheduleResponse.
        api.executeRequest(request, new ApiCallback(getActivity(), sessionListener::onRefresh) {

            @Override
            public void onError(ApiError error) {
                if (isActivityGone()) {
                    return;
                }
                error.printStackTrace();
            }

            @Override
            public void onSuccess(BaseResponse response) {
                onRescheduleSuccess((OrderRescheduleResponse) response);
            }

            public void onRescheduleSuccess(OrderRescheduleResponse response) {
                // The base callback handles the success before the gone check.
                super.onSuccess(response);
                if (isActivityGone()) {
                    return;
                }
                setContentVisibility(View.VISIBLE);
                showRescheduleInfo(response);
            }

            @Override
            public void onConflict(String message, ApiError apiError) {
                super.onConflict(message, apiError);
                if (!isAdded()) {
                    return;
                }
                // A null or empty conflict message is replaced by the default error text before it
                // is shown.
                if (message == null || message.isEmpty()) {
                    message = getResources().getString(R.string.default_error_msg);
                }
                UiUtils.showLoader(getActivity(), message, MessageStyle.ERROR, (ViewGroup) getView());
            }

            @Override
            public void onComplete() {
                if(listener != null) {
                    listener.setProgressVisible(false);
                }
            }

            @Override
            public void onSuccess(ResponseSpec spec) {
                onRescheduleSuccess((OrderRescheduleResponse) spec);
            }
        });
    }
    /**
     * The ActionListener callbacks here are empty or return defaults; only getEventListener
     * supplies a value, the host listener.
     */
    @Override
    public void sendEvent(String s, String s1) {

    }

    @Override
    public int getSourceType() {
        return 0;
    }

    @Override
    public FragmentEventListener getEventListener() {
        return listener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showFragment(android.support.v4.app.DialogFragment fragmentManager, String name) {

    }

    @Override
    public void showProductLine(ProductLine productLine) {

    }

    private void setContentVisibility(int visibility) {
        if (getView() != null) {
            getView().setVisibility(visibility);
        }
    }

    private void showRescheduleInfo(OrderRescheduleResponse response) {
        // firstAvailable true makes the first time wheel select the first available time instead
        // of looking up a previous slot.
        setupDateWheel(response.getPickupSlots(), selectedDateIndex, true);
        loadReasons(response);
    }


    private void setupDateWheel(final List<PickupSlotResponse> pickupSlots, int selectedIndex, boolean firstAvailable) {
        View view = getView();
        if (view == null) {
            return;
        }

        // A null or empty slot list leaves both wheels unset and the okay button hidden, so
        // nothing can be submitted.
        if (pickupSlots == null || pickupSlots.isEmpty()) {
            UiUtils.logVerbose("Error in pickup slots list.");
            return;
        }

        UMWheelView wheelView = view.findViewById(R.id.wheel_date);
        List<UMWheelView.WheelItem> items = buildDateItems(pickupSlots);
        wheelView.setItems(items);

        if (items.size() < 1) {
            return;
        }

        // The okay button appears only once date items exist.
        Button okayButton = view.findViewById(R.id.pickup_details_okay);
        okayButton.setVisibility(View.VISIBLE);
        okayButton.setOnClickListener(this);

        // If none selected yet, first available will be selected.
        if (selectedIndex == -1) {
            // Slots marked [unavailable, unavailable, available] give index 2; with none available
            // the result is 0.
            selectedIndex = findAvailableDateIndex(pickupSlots);
        }

        // If selected index is grater than total items
        if (selectedIndex < 0 || selectedIndex >= items.size()) {
            selectedIndex = 0;
        }

        // Highlight the selected item
        wheelView.setSelection(selectedIndex);
        // The time wheel for the chosen date is built here, and the date's millis are stored for
        // the request.
        setupTimeWheel(pickupSlots.get(selectedIndex), firstAvailable);
        selectedDateMilli = pickupSlots.get(selectedIndex).getSlotDateMilli();
        wheelView.setOnWheelViewListener((position, item) -> onDateSlotSelected(pickupSlots, position, item));
    }

    /**
     * A date change resets the time choice to the new date's first slot, then setupTimeWheel with
     * firstAvailable false finds that slot by id. If the new date has no slots, setupTimeWheel
     * clears selectedTimeSlot.
     */
    private void onDateSlotSelected(List pickupSlots, int position, String item) {
        selectedDateIndex = position;
        PickupSlotResponse pickupSlotResponse = (PickupSlotResponse) pickupSlots.get(position);
        selectedDateMilli = pickupSlotResponse.getSlotDateMilli();
        if (pickupSlotResponse.getPickupTimeSlots() != null && !pickupSlotResponse.getPickupTimeSlots().isEmpty()) {
            selectedTimeIndex = 0;
            selectedTimeSlot=pickupSlotResponse.getPickupTimeSlots().get(selectedTimeIndex);
        }
        setupTimeWheel(pickupSlotResponse, false);
    }

    /**
     * Returns the first date flagged available, or 0 when none is.
     */
    private int findAvailableDateIndex(List<PickupSlotResponse> pickupSlots) {
        for (int index = 0; index < pickupSlots.size(); index++) {
            if (pickupSlots.get(index).isDateSlotAvailable()) {
                return index;
            }
        }
        return 0;
    }

    private void setupTimeWheel(PickupSlotResponse pickupSlotList, boolean firstAvailable) {
        View view = getView();
        if (view == null) {
            return;
        }
        UMWheelView wheelView = view.findViewById(R.id.wheel_time);

        // The list must be non-null. An empty list clears the time wheel, its listener and
        // selectedTimeSlot.
        timeSlots = pickupSlotList.getPickupTimeSlots();
        List<UMWheelView.WheelItem> items = buildTimeItems(timeSlots);
        wheelView.setItems(items);

        if (timeSlots.size() < 1) {
            selectedTimeSlot = null;
            wheelView.setOnWheelViewListener(null);
            return;
        }


        // With firstAvailable false the previous slot is found by id, so ids [7, 8, 9] with a
        // selected id of 8 give 1; with true it is the first available time.
        selectedTimeIndex = findAvailableTimeIndex(timeSlots);
        if (!firstAvailable) {
            selectedTimeIndex = indexOfTimeSlot(timeSlots, selectedTimeSlot);
        } else {
            selectedTimeIndex = findAvailableTimeIndex(timeSlots);
        }
        wheelView.setSelection(selectedTimeIndex);
        // With one slot the index is forced to 0, the only valid position.
        selectedTimeIndex = timeSlots.size() == 1 ? 0 : selectedTimeIndex;
        // Keeps selectedTimeSlot in step with the wheel's selected position.
        selectedTimeSlot = timeSlots.get(selectedTimeIndex);
        wheelView.setOnWheelViewListener((position, item) -> onTimeSlotSelected(position, item));
    }

    private void onTimeSlotSelected(int position, String item) {
        selectedTimeIndex = position;
        selectedTimeSlot = timeSlots.get(position);
    }

    /**
     * Returns the first time flagged available, or 0 when none is.
     */
    private int findAvailableTimeIndex(List<PickupSlotResponse.PickupTimeSlot> timeSlots) {
        for (int index = 0; index < timeSlots.size(); index++) {
            if (timeSlots.get(index).isTimeSlotAvailable()) {
                return index;
            }
        }
        return 0;
    }

    /**
     * Matches by time slot id and returns 0 for a null or empty list, a null slot or no match.
     */
    private int indexOfTimeSlot(List<PickupSlotResponse.PickupTimeSlot> timeSlots, PickupSlotResponse.PickupTimeSlot selectedDate) {
        if (timeSlots == null || timeSlots.isEmpty() || selectedDate == null) {
            return 0;
        }
        int count = timeSlots.size();
        for (int index = 0; index < count; index++) {
            if (timeSlots.get(index).getTimeSlotId() == selectedDate.getTimeSlotId()) {
                return index;
            }
        }
        return 0;
    }

    /**
     * Each item carries the date id, its formatted label and its availability flag for the wheel
     * to show.
     */
    private List<UMWheelView.WheelItem> buildDateItems(List<PickupSlotResponse> pickupSlots) {
        List<UMWheelView.WheelItem> items = new ArrayList<>();
        for (PickupSlotResponse timeSlot : pickupSlots) {
            Date d = new Date(timeSlot.getSlotDateMilli());
            items.add(new UMWheelView.WheelItem(timeSlot.getDateId(), dateFormat.format(d), timeSlot.isDateSlotAvailable()));
        }
        return items;
    }

    private List<UMWheelView.WheelItem> buildTimeItems(List<PickupSlotResponse.PickupTimeSlot> timeSlots) {
        List<UMWheelView.WheelItem> items = new ArrayList<>();
        for (PickupSlotResponse.PickupTimeSlot timeSlot : timeSlots) {
            items.add(new UMWheelView.WheelItem(timeSlot.getTimeSlotId(), timeSlot.getTimeSlotLabel(), timeSlot.isTimeSlotAvailable()));
        }
        return items;
    }

    /**
     * Fetched reasons are appended to the shared list; the adapter is created only on the first
     * non-empty load.
     */
    private void loadReasons(OrderRescheduleResponse response) {
        List<CancelReason> reasonList = response.getReasonList();
        if (reasonList == null || reasonList.isEmpty()) {
            UiUtils.logVerbose("Address list is null or empty");
            return;
        }
        reasons.addAll(reasonList);

        if (adapter == null) {
            setupReasonList();
        }
    }

    /**
     * Called when date time slot ok button is clicked
     */
    @Override
    public void onClick(View v) {
        // Only the okay button is handled; the button is hidden until date items exist.
        if (v.getId() == R.id.pickup_details_okay) {
            hideKeyboard(getActivity());
            if (validateSelection()) {
                // A positive answer submits the reschedule and returns true to the dialog.
                ConfirmDialog confirmDialog = ConfirmDialog.newInstance(getString(R.string.alert_confirm), getString(R.string.msg_rechedule), getString(R.string.text_dialog_yes), getString(R.string.text_dialog_no), false);
                confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public boolean onPositiveClick() {
                        submitReschedule();
                        return true;
                    }

                    @Override
                    public void onNegativeClick() {

                    }
                });
                confirmDialog.show(getFragmentManager(), "");
            }
        }
    }

    /**
     * Runs after validateSelection, which requires selectedReason and selectedTimeSlot to be set.
     * The request takes the reason id as a string, the trimmed custom reason text, the date
     * millis, the time slot id and the request type.
     */
    private void submitReschedule() {
        if(listener != null) {
            listener.setProgressVisible(true);
        }

        // create request
        OrderConfirmRescheduleRequest request = new OrderConfirmRescheduleRequest(
                orderId, String.valueOf(selectedReason.getReasonId()), customReasonInput.getText().toString().trim(), selectedDateMilli, selectedTimeSlot.getTimeSlotId(), requestType);
        OrderConfirmRescheduleApi rescheduleApi = new OrderConfirmRescheduleApi();
        rescheduleApi.sendRequest(request, new ApiCallback(getActivity(), sessionListener::onRefresh) {

            @Override
            public void onError(ApiError error) {
                if (!isAdded()) {
                    return;
                }
                showMessage(getActivity(), getResources().getString(R.string.default_error_msg), MessageStyle.ERROR);
            }

            @Override
            public void onComplete() {
                if(listener != null) {
                    listener.setProgressVisible(false);
                }
            }

            @Override
            public void onSuccess(BaseResponse response) {
                onStatusReceived((StatusResponse) response);
            }

            public void onStatusReceived(StatusResponse status) {
                super.onSuccess(status);
                // Only status 1 closes the screen; any other status leaves it open without a
                // message.
                if (status.getStatus() != 1 || isActivityGone()) {
                    return;
                }
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    AnalyticsEventHelper.fireRescheduleOrderEvent(activity, selectedReason.getReasonMessage(), orderId);
                }
                // Going back removes this screen once the reschedule is accepted.
                getActivity().onBackPressed();
            }

            @Override
            public void onConflict(String message, ApiError apiError) {
                super.onConflict(message, apiError);
                if (!isAdded()) {
                    return;
                }
                // The server's conflict message is shown as received.
                showMessage(getActivity(), message, MessageStyle.ERROR);
            }

            @Override
            public void onSuccess(ResponseSpec spec) {
                onStatusReceived((StatusResponse) spec);
            }
        });
    }

    /**
     * Checks run in order: reasons loaded, time slot chosen, reason chosen, slot available. A
     * chosen but unavailable slot opens a dialog and returns false.
     */
    private boolean validateSelection() {
        if (adapter == null) {
            showMessage(getActivity(), getResources().getString(R.string.err_msg_add_reason), MessageStyle.ERROR);
            return false;
        }

        if (selectedTimeSlot == null) {
            showMessage(getActivity(), getResources().getString(R.string.err_msg_time_slot), MessageStyle.ERROR);
            return false;
        }
        if (selectedReason==null) {
            showMessage(getActivity(), getResources().getString(R.string.err_msg_select_reason), MessageStyle.ERROR);
            return false;
        }

        if (!selectedTimeSlot.isTimeSlotAvailable()) {
            // A single-button dialog; its negative click dismisses it.
            unavailableDialog = ConfirmDialog.newInstance(getResources().getString(R.string.msg_slot_not_available), "OK",null, false);
            unavailableDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onNegativeClick() {
                    unavailableDialog.dismiss();
                }

                @Override
                public boolean onPositiveClick() {
                    return true;
                }
            });
            unavailableDialog.show(getFragmentManager(), unavailableDialog.getClass().getSimpleName());
            return false;
        }
        return true;
    }

    /**
     * When the root view exists the message goes into its mainLayout child; otherwise the null
     * root is passed as the container.
     */
    private void showMessage(Activity activity, String messageToShow, de.keyboardsurfer.android.widget.crouton.Style messageStyle) {
        if (getView() == null) {
            UiUtils.showLoader(activity, messageToShow, messageStyle, (ViewGroup) getView());
        } else {
            UiUtils.showLoader(activity, messageToShow, messageStyle, (ViewGroup) getView().findViewById(R.id.mainLayout));
        }
    }

    /**
     * The adapter wraps the shared reasons list, and a restored reason index is reapplied to both
     * the field and the adapter.
     */
    private void setupReasonList() {
        // Create the adapter to convert the array to views
        adapter = new ReasonAdapter(getActivity(), reasons);

        // Attach the adapter to a ListView
        addressList.setAdapter(adapter);

        // Restore the previously selected reason
        if (selectedReasonIndex != -1) {
            selectedReason = reasons.get(selectedReasonIndex);
            adapter.setSelectedPosition(selectedReasonIndex);
            adapter.notifyDataSetChanged();
        }

        addressList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the chosen reason clears it: selecting row 2 and tapping row 2 again
                // leaves index -1 and no reason.
                if (isReasonSelected(position)) {
                    selectedReasonIndex = -1;
                    selectedReason = null;
                } else {
                    selectedReasonIndex = position;
                    selectedReason = reasons.get(selectedReasonIndex);
                }

                adapter.setSelectedPosition(selectedReasonIndex);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private boolean isReasonSelected(int position) {
        return selectedReasonIndex == position;
    }
}
