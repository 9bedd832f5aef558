/*
 * Lets the user move an order's pickup to another date and time slot and give a reason for it.
 * When the view is created and a user is signed in, it fetches the order's reschedule info and
 * fills a date wheel, a time wheel and a reason list from it. The chosen slot, date and reason
 * live in fields that the wheel and list listeners update. Tapping OK validates those fields and
 * asks for confirmation in a dialog, then sends the confirm request and leaves the screen when the
 * server reports status 1. The order id and request type must arrive through newInstance
 * arguments.
 */
package in.solralio.dortavel.user_module.activity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.solralio.dortavel.R;

import de.keyboardsurfer.android.widget.crouton.Style;
import in.solralio.api.client.error.ApiError;
import in.solralio.dortavel.appmodule.action.AppModule;
import in.solralio.dortavel.appmodule.resource.product_lines.response.ProductLine;
import in.solralio.dortavel.common.listener.OnItemActionListener;
import in.solralio.dortavel.common.widget.dialog.ConfirmDialog;
import in.solralio.dortavel.user_module.common.SessionAwareCallback;
import in.solralio.dortavel.user_module.common.UMBaseFragment;
import in.solralio.dortavel.user_module.resource.order_detail.api.OrderRescheduleConfirmApi;
import in.solralio.dortavel.user_module.resource.order_detail.api.OrderRescheduleInfoApi;
import in.solralio.dortavel.user_module.resource.order_detail.request.OrderConfirmRescheduleRequest;
import in.solralio.dortavel.user_module.resource.order_detail.request.OrderRescheduleInfoRequest;
import in.solralio.dortavel.user_module.resource.order_detail.response.CancelReason;
import in.solralio.dortavel.user_module.resource.order_detail.response.OrderRescheduleResponse;
import in.solralio.dortavel.user_module.resource.order_detail.response.StatusResponse;
import in.solralio.dortavel.user_module.resource.schedule_pickup.ReasonAdapter;
import in.solralio.dortavel.user_module.resource.schedule_pickup.response.PickupSlotResponse;
import in.solralio.dortavel.user_module.resource.schedule_pickup.response.PickupSlotResponse.PickupTimeSlot;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;
import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.ThemeColors;
import in.solralio.dortavel.util.UMWheelView;
import in.solralio.dortavel.util.UMWheelView.WheelItem;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RescheduleFragment extends UMBaseFragment implements View.OnClickListener, AppModule.Host {
  /**
   * Position in the date wheel; -1 means none is chosen yet, so showDateSlots starts on the first
   * available date.
   */
  private int selectedDateSlotIndex = -1;
  /**
   * Recomputed from the slot list every time showTimeSlots runs, so neither this starting value
   * nor a restored one decides the time wheel's position.
   */
  private int selectedTimeSlotIndex = 1;
  private int selectedReasonIndex = -1;
  List<PickupTimeSlot> timeSlots;
  /**
   * Null when no time slot is chosen or when the chosen date has none; validateSelection refuses
   * to continue while it is null.
   */
  private PickupTimeSlot selectedTimeSlot;
  /**
   * Date of the chosen date slot in milliseconds, sent as the new pickup date.
   */
  private long selectedDateMilli;
  /**
   * Formats each date wheel label as an abbreviated weekday, the day of the month and a short
   * month name in the device locale.
   */
  DateFormat dateFormat = new SimpleDateFormat("EEE, d MMM", Locale.getDefault());
  private int requestType;
  /**
   * Filled from the server reply and shared with the adapter, so list positions are also indexes
   * into this list.
   */
  private List<CancelReason> reasonList;
  private ListView reasonListView;
  /**
   * Stays null until a non-empty reason list arrives; validateSelection treats null as meaning
   * that no reasons were loaded.
   */
  private ReasonAdapter adapter;
  private CancelReason selectedReason;
  private ConfirmDialog confirmDialog;
  private EditText customReasonInput;
  private String orderId;

  @Override
  public Activity getHostActivity() {
    return super.getActivity();
  }

  /**
   * onCreate reads the arguments stored under these keys; if the fragment is created another way,
   * getArguments is null and onCreate fails.
   */
  static RescheduleFragment newInstance(String orderId, int requestType) {
    Bundle args = new Bundle();
    args.putString("order_id_key", orderId);
    args.putInt("setvice_request_type", requestType);
    RescheduleFragment fragment = new RescheduleFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle bundle = getArguments();
    orderId = bundle.getString("order_id_key");
    requestType = bundle.getInt("setvice_request_type");
    setToolbarTitle(getString(R.string.title_reschedule_order));
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // All three indexes are always written, so onActivityCreated can unbox them without null
    // checks; the reason index is stored under the address key name.
    outState.putInt("selected_date_slot_index", selectedDateSlotIndex);
    outState.putInt("selected_time_slot_index", selectedTimeSlotIndex);
    outState.putInt("selected_address_index", selectedReasonIndex);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (savedInstanceState != null) {
      // Restored values take effect only when the reschedule reply is bound, through showDateSlots
      // and setupReasonList.
      selectedDateSlotIndex = (Integer) savedInstanceState.get("selected_date_slot_index");
      selectedTimeSlotIndex = (Integer) savedInstanceState.get("selected_time_slot_index");
      selectedReasonIndex = (Integer) savedInstanceState.get("selected_address_index");
    }
  }

  @Override
  public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.um_fragment_re_schedule_pickup, container, false);
    reasonListView = (ListView) rootView.findViewById(R.id.my_addresses);
    customReasonInput = (EditText) rootView.findViewById(R.id.customReason);
    // A fresh list is made each time the view is created. Without a signed-in user nothing is
    // fetched, so the wheels and the reason list stay empty and the OK button never gets its click
    // listener.
    reasonList = new ArrayList<>();
    if (SignInManager.isSignedIn()) {
      loadRescheduleInfo();
    }
    return rootView;
  }

  private void loadRescheduleInfo() {
    if (activityCallback != null) {
      activityCallback.setProgressVisible(true);
    }
    OrderRescheduleInfoRequest request = new OrderRescheduleInfoRequest(orderId, requestType);
    // The reply is bound only while the activity is still there, and onComplete hides the progress
    // shown above; upgrade-required errors are only printed.
    new OrderRescheduleInfoApi().executeRequest(request, new SessionAwareCallback<OrderRescheduleResponse>(getActivity(), sessionListener) {
      @Override
      public void onSuccess(OrderRescheduleResponse response) {
        super.onSuccess(response);
        if (isActivityGone()) {
          return;
        }
        bindRescheduleInfo(response);
      }

      @Override
      protected void handleUpgradeRequired(ApiError error) {
        if (isActivityGone()) {
          return;
        }
        error.printStackTrace();
      }

      @Override
      public void onComplete() {
        if (activityCallback != null) {
          activityCallback.setProgressVisible(false);
        }
      }
    });
  }

  private void bindRescheduleInfo(OrderRescheduleResponse response) {
    // Passes the saved date index, or -1 for the first available date, and true so that the first
    // display picks the first available time slot.
    showDateSlots(response.getPickupSlots(), selectedDateSlotIndex, true);
    populateReasons(response);
  }

  private void showDateSlots(final List<PickupSlotResponse> slots, int dateIndex, boolean useFirstAvailable) {
    final View rootView = getView();
    if (rootView == null) {
      return;
    }
    // Without slots nothing on screen changes, so no time slot gets selected and the OK button
    // gets no listener.
    if (slots == null || slots.isEmpty()) {
      AppUtils.logVerbose("Error in pickup slots list.");
      return;
    }
    final UMWheelView wheelView = (UMWheelView) rootView.findViewById(R.id.wheel_date);
    // One wheel item is built per slot in the same order, so wheel positions can be used directly
    // with slots.get.
    List<WheelItem> wheelItems = buildDateItems(slots);
    wheelView.setItems(wheelItems);

    if (wheelItems.size() < 1) {
      return;
    }
    // The OK button is made visible and clickable only once there is at least one date to pick.
    Button okButton = ((Button) rootView.findViewById(R.id.pickup_details_okay));
    okButton.setVisibility(View.VISIBLE);
    okButton.setOnClickListener(this);
    int selectedIndex;
    // Example: with a saved index of 5 but only three dates, the range check below resets it to 0;
    // with -1 and availability false, true, true, findFirstAvailableDate gives 1.
    if (dateIndex == -1) {
      selectedIndex = findFirstAvailableDate(slots);
    } else {
      selectedIndex = dateIndex;
    }
    if (selectedIndex < 0 || selectedIndex >= wheelItems.size()) {
      selectedIndex = 0;
    }
    wheelView.setSelection(selectedIndex);
    // The time slots of the initial date are shown first and then its date is recorded;
    // useFirstAvailable is true only for the first binding.
    showTimeSlots(slots.get(selectedIndex), useFirstAvailable);
    selectedDateMilli = slots.get(selectedIndex).getSlotDateMilli();
    wheelView.setOnWheelViewListener(new UMWheelView.OnWheelViewListener() {
      @Override
      public void onItemSelected(int index, String title) {
        // On a date change, the first time slot of that date (position 0, available or not)
        // becomes the selection, and showTimeSlots with false then finds that same slot by id, so
        // the time wheel lands on position 0.
        selectedDateSlotIndex = index;
        PickupSlotResponse pickupSlot = slots.get(index);
        selectedDateMilli = pickupSlot.getSlotDateMilli();
        if (pickupSlot.getPickupTimeSlots() != null && !pickupSlot.getPickupTimeSlots().isEmpty()) {
          selectedTimeSlotIndex = 0;
          selectedTimeSlot = pickupSlot.getPickupTimeSlots().get(0);
        }
        showTimeSlots(pickupSlot, false);
      }
    });
  }

  /**
   * Returns the index of the first date flagged available, or 0 when none is.
   */
  private int findFirstAvailableDate(List<PickupSlotResponse> dateSlots) {
    int index = 0;
    for (int i = 0; i < dateSlots.size(); ++i) {
      PickupSlotResponse dateSlot = dateSlots.get(i);
      if (dateSlot.isDateSlotAvailable()) {
        index = i;
        break;
      }
    }
    return index;
  }

  private void showTimeSlots(PickupSlotResponse timeSlotHolder, boolean useFirstAvailable) {
    View rootView = getView();
    if (rootView == null) {
      return;
    }
    UMWheelView umWheel = (UMWheelView) rootView.findViewById(R.id.wheel_time);
    // The field is replaced for each date, so the time wheel listener below always reads the list
    // of the date shown last.
    timeSlots = timeSlotHolder.getPickupTimeSlots();
    // A date with no time slots leaves the time wheel as it was and clears selectedTimeSlot.
    if (timeSlots == null || timeSlots.size() < 1) {
      selectedTimeSlot = null;
      return;
    }
    List<WheelItem> wheelItems = buildTimeItems(timeSlots);
    umWheel.setItems(wheelItems);
    selectedTimeSlotIndex = findFirstAvailableTimeSlot(timeSlots);
    // With false, the wheel keeps the slot already chosen if its id exists in this date's list and
    // otherwise falls back to position 0.
    if (!useFirstAvailable) {
      selectedTimeSlotIndex = findTimeSlotIndex(timeSlots, selectedTimeSlot);
    } else {
      selectedTimeSlotIndex = findFirstAvailableTimeSlot(timeSlots);
    }
    umWheel.setSelection(selectedTimeSlotIndex);
    if (timeSlots.size() == 1) {
      selectedTimeSlotIndex = 0;
    }
    // Here selectedTimeSlot is set to match the wheel position, and from then on the listener
    // keeps the two in step.
    selectedTimeSlot = timeSlots.get(selectedTimeSlotIndex);
    umWheel.setOnWheelViewListener(new UMWheelView.OnWheelViewListener() {
      @Override
      public void onItemSelected(int index, String title) {
        // Positions outside the current list are ignored instead of throwing.
        if (timeSlots == null || index < 0 || index >= timeSlots.size()) {
          return;
        }
        selectedTimeSlotIndex = index;
        selectedTimeSlot = timeSlots.get(index);
      }
    });
  }

  /**
   * Returns the index of the first time slot flagged available, or 0 when none is, including for
   * an empty list.
   */
  private int findFirstAvailableTimeSlot(List<PickupTimeSlot> dateSlots) {
    int index = 0;
    for (int i = 0; i < dateSlots.size(); ++i) {
      PickupTimeSlot dateSlot = dateSlots.get(i);
      if (dateSlot.isTimeSlotAvailable()) {
        index = i;
        break;
      }
    }
    return index;
  }

  /**
   * Matches on the slot id, and returns 0 for an empty list, a null selection or no match.
   */
  private int findTimeSlotIndex(List<PickupTimeSlot> timeSlots, PickupTimeSlot selectedTimeSlot) {
    if (timeSlots == null || timeSlots.isEmpty() || selectedTimeSlot == null) {
      return 0;
    }
    int count = timeSlots.size();
    for (int i = 0; i < count; ++i) {
      PickupTimeSlot timeSlot = timeSlots.get(i);
      if (timeSlot.getTimeSlotId() == selectedTimeSlot.getTimeSlotId()) {
        return i;
      }
    }
    return 0;
  }

  /**
   * Builds one item per date slot, carrying the date id, the formatted label and the availability,
   * in list order.
   */
  private List<WheelItem> buildDateItems(List<PickupSlotResponse> timeSlots) {
    List<WheelItem> items = new ArrayList<>();
    for (PickupSlotResponse timeSlot : timeSlots) {
      Date date = new Date(timeSlot.getSlotDateMilli());
      items.add(new WheelItem(timeSlot.getDateId(), dateFormat.format(date), timeSlot.isDateSlotAvailable()));
    }
    return items;
  }

  /**
   * Builds the time items the same way, using the server's label as it is.
   */
  private List<WheelItem> buildTimeItems(List<PickupTimeSlot> timeSlots) {
    List<WheelItem> items = new ArrayList<>();
    for (PickupTimeSlot timeSlot : timeSlots) {
      items.add(new WheelItem(timeSlot.getTimeSlotId(), timeSlot.getTimeSlotLabel(), timeSlot.isTimeSlotAvailable()));
    }
    return items;
  }

  /**
   * A missing or empty reason list leaves adapter null, which validateSelection reports as no
   * reason added. Otherwise the reasons are appended, and the adapter is built only on the first
   * non-empty reply.
   */
  private void populateReasons(OrderRescheduleResponse response) {
    List<CancelReason> addressList = response.getReasonList();
    if (addressList == null || addressList.isEmpty()) {
      AppUtils.logVerbose("Address list is null or empty");
      return;
    }
    reasonList.addAll(addressList);
    if (adapter == null) {
      setupReasonList();
    }
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      // Only the OK button is handled; the keyboard is hidden before validation and before the
      // confirm dialog appears.
      case R.id.pickup_details_okay:
        hideKeyboard(getActivity());
        if (validateSelection()) {
          ConfirmDialog confirmDialog = ConfirmDialog.newInstance(getString(R.string.alert_confirm), getString(R.string.msg_rechedule), getString(R.string.text_dialog_yes), getString(R.string.text_dialog_no), false);
          confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public boolean onConfirm() {
              // The request is sent only after the user confirms; cancelling leaves all selections
              // as they are.
              confirmReschedule();
              return true;
            }

            @Override
            public void onCancel() {
            }
          });
          confirmDialog.show(getFragmentManager(), "");
        }
        break;
    }
  }

  private void confirmReschedule() {
    if (activityCallback != null) {
      activityCallback.setProgressVisible(true);
    }
    // Relies on validateSelection having passed, since selectedReason and selectedTimeSlot are
    // dereferenced here. The request carries the reason id as text, the trimmed free-text reason,
    // the chosen date in milliseconds, the slot id and the request type.
    OrderConfirmRescheduleRequest request = new OrderConfirmRescheduleRequest(orderId, String.valueOf(selectedReason.getReasonId()), customReasonInput.getText().toString().trim(), selectedDateMilli, selectedTimeSlot.getTimeSlotId(), requestType);
    new OrderRescheduleConfirmApi().executeRequest(request, new SessionAwareCallback<StatusResponse>(getActivity(), sessionListener) {
      @Override
      public void onSuccess(StatusResponse response) {
        super.onSuccess(response);
        // Only status 1 closes the screen, through a back press; any other status leaves it open
        // with the selections intact.
        if (response.getStatus() == 1) {
          if (isActivityGone()) {
            return;
          }
          getActivity().onBackPressed();
        }
      }

      @Override
      protected void handleUpgradeRequired(ApiError error) {
      }

      @Override
      public void showErrorDialog(String errorDialog) {
        // The dialog is shown only while the fragment is still added, since it needs getActivity
        // and getView.
        super.showErrorDialog(errorDialog);
        if (isAdded()) {
          AppUtils.showDialog(getActivity(), errorDialog, ThemeColors.lightColor, (ViewGroup) getView());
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


  /**
   * Checks run in a fixed order and only the first failing one is reported: reasons loaded, time
   * slot chosen, reason chosen, slot available. An unavailable slot gets a one-button dialog
   * instead of a message bar, and the method returns true only when all checks pass.
   */
  private boolean validateSelection() {
    if (adapter == null) {
      showSnackbar(getActivity(), getResources().getString(R.string.err_msg_add_reason), ThemeColors.lightColor);
    } else if (selectedTimeSlot == null) {
      showSnackbar(getActivity(), getResources().getString(R.string.err_msg_time_slot), ThemeColors.lightColor);
    } else if (selectedReason == null) {
      showSnackbar(getActivity(), getResources().getString(R.string.err_msg_select_reason), ThemeColors.lightColor);
    } else if (!selectedTimeSlot.isTimeSlotAvailable()) {
      // Kept in a field so that onCancel can dismiss it.
      confirmDialog = ConfirmDialog.newInstance(getResources().getString(R.string.msg_slot_not_available), "OK", null, false);
      confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
        @Override
        public boolean onConfirm() {
          return true;
        }

        @Override
        public void onCancel() {
          confirmDialog.dismiss();
        }
      });
      confirmDialog.show(getFragmentManager(), confirmDialog.getClass().getSimpleName());
    } else {
      return true;
    }

    return false;
  }

  private void showSnackbar(Activity activity, String message, Style style) {
    // With no view the message gets a null parent; otherwise it is placed in the mainLayout
    // container.
    if (getView() == null) {
      AppUtils.showDialog(activity, message, style, (ViewGroup) getView());
    } else {
      AppUtils.showDialog(activity, message, style, (ViewGroup) getView().findViewById(R.id.mainLayout));
    }
  }

  /**
   * Must run after reasonList is filled, because a restored selectedReasonIndex is looked up in it
   * and is assumed to be within range.
   */
  private void setupReasonList() {
    adapter = new ReasonAdapter(getActivity(), reasonList);
    reasonListView.setAdapter(adapter);
    if (selectedReasonIndex != -1) {
      selectedReason = reasonList.get(selectedReasonIndex);
      adapter.setSelectedPosition(selectedReasonIndex);
      adapter.notifyDataSetChanged();
    }
    reasonListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Tapping the selected reason again clears the selection.
        if (isSelectedReason(position)) {
          selectedReasonIndex = -1;
          selectedReason = null;
        } else {
          selectedReasonIndex = position;
          selectedReason = reasonList.get(selectedReasonIndex);
        }
        // The adapter is told the new position, including -1 for none, and is then redrawn.
        adapter.setSelectedPosition(selectedReasonIndex);
        adapter.notifyDataSetChanged();

      }
    });
  }

  private boolean isSelectedReason(int position) {
    return selectedReasonIndex == position;
  }

  /**
   * This and the next two Host callbacks are left empty in this fragment.
   */
  @Override
  public void showFragment(android.support.v4.app.DialogFragment fragment, String tag) {

  }

  @Override
  public void forwardResult(String method, String result) {

  }

  @Override
  public void showProductLine(ProductLine productLine) {

  }

  @Override
  public void setProgressVisible(boolean visible) {
    // Needs activityCallback to be set, because it is used here without a null check.
    activityCallback.setProgressVisible(visible);
  }

  @Override
  public OnItemActionListener getCommonSettings() {
    // The same activityCallback serves as the common settings listener.
    return activityCallback;
  }

  @Override
  public int getRequestCode() {
    // Always reports request code 0 to the host.
    return 0;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }
}
