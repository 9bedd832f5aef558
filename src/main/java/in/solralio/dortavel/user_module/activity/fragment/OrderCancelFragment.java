/*
 * Lets the user cancel an order. It loads the server's cancellation reasons for the order into a
 * list. It then asks for a Yes/No confirmation before sending the selected reasons and any typed
 * reason to the server. The order id and service request type are set by newInstance and read
 * again from the arguments by both requests. The indicator is turned on before each request and
 * off in that request's onComplete. When the cancellation returns status 1, the fragment leaves
 * its screen through onBackPressed.
 */
package in.solralio.dortavel.user_module.activity.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.solralio.dortavel.R;

import in.solralio.api.client.error.ApiError;
import in.solralio.dortavel.common.widget.dialog.ConfirmDialog;
import in.solralio.dortavel.user_module.CancelReasonAdapter;
import in.solralio.dortavel.user_module.common.SessionAwareCallback;
import in.solralio.dortavel.user_module.common.UMBaseFragment;
import in.solralio.dortavel.user_module.resource.order_detail.api.OrderCancelApi;
import in.solralio.dortavel.user_module.resource.order_detail.api.OrderCancelConfirmApi;
import in.solralio.dortavel.user_module.resource.order_detail.request.OrderCancelConfirmRequest;
import in.solralio.dortavel.user_module.resource.order_detail.request.OrderCancelRequest;
import in.solralio.dortavel.user_module.resource.order_detail.response.OrderCancelResponse;
import in.solralio.dortavel.user_module.resource.order_detail.response.StatusResponse;
import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.ThemeColors;

/**
 * Fragment to cancel the order.
 */
public class OrderCancelFragment extends UMBaseFragment implements View.OnClickListener {


  /**
   * The adapter is attached only when the reasons arrive. Until then onClick finds no adapter and
   * treats the selected reasons as empty.
   */
  private RecyclerView reasonList;


  /**
   * The service request type is stored under "setvice_request_type", and both requests read it
   * under that key.
   */
  static OrderCancelFragment newInstance(String orderId, int serviceRequestType) {
    Bundle bundle = new Bundle();
    bundle.putString("order_id_key", orderId);
    bundle.putInt("setvice_request_type", serviceRequestType);
    OrderCancelFragment fragment = new OrderCancelFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_order_cancel, container, false);
  }

  @Override
  public void onViewCreated(View v, Bundle savedInstanceState) {
    super.onViewCreated(v, savedInstanceState);
    setToolbarTitle(getString(R.string.title_cancel_order));
    v.findViewById(R.id.orderCancelConfirm).setOnClickListener(this);
    reasonList = (RecyclerView) v.findViewById(R.id.reasonList);
    // The layout manager is set before loading, so the adapter can display as soon as the response
    // attaches it.
    reasonList.setLayoutManager(new LinearLayoutManager(v.getContext()));
    loadCancelReasons();
  }

  private void loadCancelReasons() {
    // Without arguments no request is sent, and the list stays empty.
    if (getArguments() != null) {
      if (activityCallback != null) {
        activityCallback.setProgressVisible(true);
      }
      String orderId = getArguments().getString("order_id_key");
      int serviceRequestType = getArguments().getInt("setvice_request_type");
      OrderCancelRequest request = new OrderCancelRequest(orderId, serviceRequestType);
      new OrderCancelApi().executeRequest(request, new SessionAwareCallback<OrderCancelResponse>(getActivity(), sessionListener) {
        @Override
        protected void handleUpgradeRequired(ApiError error) {
          // The base onError handling runs first, and the stack trace is printed only while the
          // activity is still present.
          super.onError(error);
          if (!isActivityGone()) {
            error.printStackTrace();
          }
        }

        @Override
        public void onSuccess(OrderCancelResponse response) {
          super.onSuccess(response);
          if (!isActivityGone()) {
            // Each response replaces the list's adapter with one built from that response's
            // reasons.
            CancelReasonAdapter adapter = new CancelReasonAdapter(response.getReasons());
            reasonList.setAdapter(adapter);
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

  @Override
  public void onClick(View view) {
    // getView() is checked because the custom reason field is looked up on it below.
    if (view.getId() == R.id.orderCancelConfirm && getView() != null) {
      CancelReasonAdapter reasonAdapter = (CancelReasonAdapter) reasonList.getAdapter();
      String selectedReasons = reasonAdapter != null ? reasonAdapter.getSelectedReasonsText() : "";
      EditText customReasonView = (EditText) getView().findViewById(R.id.customReason);
      // The text is trimmed, so a reason made only of spaces counts as empty.
      final String customReason = customReasonView.getText() != null ? customReasonView.getText().toString().trim() : "";

      // The warning dialog appears only when both inputs are empty. For example, no ticked reasons
      // and "   " typed gives two empty strings, so a warning is shown and nothing is sent.
      if (TextUtils.isEmpty(selectedReasons) && TextUtils.isEmpty(customReason)) {
        AppUtils.showDialog(getActivity(), getString(R.string.select_cancelation_reason), ThemeColors.lightColor, (ViewGroup) getView());
      } else {
        final ConfirmDialog dialog = ConfirmDialog.newInstance(getString(R.string.alert_confirm), getString(R.string.msg_canecl_order), getString(R.string.no), getString(R.string.yes), false);
        // A final copy lets the anonymous listener capture the selected reasons.
        final String reasonCopy = selectedReasons;
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
          @Override
          public boolean onFirstButtonClick() {
            return true;
          }

          @Override
          public void onSecondButtonClick() {
            // The second button, labelled "yes", is the only path that sends the cancellation.
            submitCancellation(reasonCopy, customReason);
          }
        });
        dialog.show(getFragmentManager(), "");
      }
    }
  }

  /**
   * getArguments() is dereferenced here without a null check.
   */
  private void submitCancellation(String selectedReasons, String customReason) {
    // The keyboard is hidden before the request starts.
    AppUtils.hideKeyboard(getActivity());
    String orderId = getArguments().getString("order_id_key");
    if (activityCallback != null) {
      activityCallback.setProgressVisible(true);
    }
    int serviceRequestType = getArguments().getInt("setvice_request_type");
    OrderCancelConfirmRequest request = new OrderCancelConfirmRequest(orderId, selectedReasons, customReason, serviceRequestType);
    new OrderCancelConfirmApi()
        .executeRequest(request, new SessionAwareCallback<StatusResponse>(getActivity(), sessionListener) {
          // Upgrade-required errors are ignored for this request.
          @Override
          protected void handleUpgradeRequired(ApiError error) {

          }

          @Override
          public void showErrorDialog(String errorMsg) {
            super.showErrorDialog(errorMsg);
            // isAdded is checked so the dialog is not attached after the fragment has left its
            // activity.
            if (isAdded()) {
              AppUtils.showDialog(OrderCancelFragment.this.getActivity(), errorMsg, ThemeColors.lightColor,
                  (ViewGroup) OrderCancelFragment.this.getView());
            }
          }

          @Override
          public void onSuccess(StatusResponse response) {
            super.onSuccess(response);
            // Only status 1 leaves the screen, through the activity's back handling; any other
            // status keeps the fragment open.
            if (response.getStatus() == 1 && !isActivityGone()) {
              OrderCancelFragment.this.getActivity().onBackPressed();
            }
          }

          @Override
          public void onComplete() {
            // There is no isActivityGone guard here, so the indicator is hidden even after the
            // activity is gone.
            if (activityCallback != null) {
              activityCallback.setProgressVisible(false);
            }
          }
        });
  }
}
