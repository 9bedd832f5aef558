/*
 * Shows the details of one order fetched from the server. The order id, request type and thank-you
 * flag arrive as fragment arguments, and createView starts the fetch. On success, bindOrderDetail
 * fills the inflated view with a price or coupon section, the voucher, a grid of order actions,
 * the order info, the payment mode and the account number. Taps on the grid come back through
 * onItemClick, which opens cancel, reschedule or image screens through activityCallback, or runs a
 * PaymentModule for which this fragment is the host. A result with request code 1211 fetches the
 * order again without the thank-you flag.
 */
package in.solralio.dortavel.user_module.activity.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.api.client.error.ApiError;
import in.solralio.dortavel.appmodule.activity.MainActivity;
import in.solralio.dortavel.appmodule.activity.fragment.home.OrderStatusFragment;
import in.solralio.dortavel.appmodule.action.AppModule;
import in.solralio.dortavel.appmodule.action.ParamKey;
import in.solralio.dortavel.appmodule.action.PaymentModule;
import in.solralio.dortavel.appmodule.resource.featured_products.response.TrackingPoint;
import in.solralio.dortavel.appmodule.resource.product_lines.response.ProductLine;
import in.solralio.dortavel.common.listener.OnItemActionListener;
import in.solralio.dortavel.common.widget.decoration.SpaceItemDecoration;
import in.solralio.dortavel.feedback.experience.FeedbackDialog;
import in.solralio.dortavel.feedback.rate.RateAppDialog;
import in.solralio.dortavel.user_module.common.SessionAwareCallback;
import in.solralio.dortavel.user_module.common.UMBaseFragment;
import in.solralio.dortavel.user_module.resource.order_detail.adapter.OrderAction;
import in.solralio.dortavel.user_module.resource.order_detail.adapter.OrderDetailAdapter;
import in.solralio.dortavel.user_module.resource.order_detail.fragment.OrderImagesFragment;
import in.solralio.dortavel.user_module.resource.order_detail.request.OrderDetailRequest;
import in.solralio.dortavel.user_module.resource.order_detail.request.SendVoucherRequest;
import in.solralio.dortavel.user_module.resource.order_detail.response.OrderDetailResponse;
import in.solralio.dortavel.user_module.resource.order_detail.response.SendVoucherResponse;
import in.solralio.dortavel.user_module.resource.order_detail.api.OrderDetailApi;
import in.solralio.dortavel.user_module.resource.order_detail.api.SendVoucherApi;
import in.solralio.dortavel.user_module.resource.order_detail.viewholder.OrderItemClickListener;
import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.PriceFormatter;
import in.solralio.dortavel.util.ThemeColors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 */
public class OrderDetailFragment extends UMBaseFragment implements View.OnClickListener, AppModule.Host, OrderItemClickListener {

    /**
     * Read from the "order_id_key" argument and sent with the detail, voucher, cancel, reschedule
     * and payment-mode requests.
     */
    private String orderId;
    /**
     * Passed to the detail request and to the cancel and reschedule screens; a value of 1 also
     * swaps the header text for the repair wording.
     */
    private int requestType;
    /**
     * Sent as isNewOrder 1 or 0 on the first load, and together with the "user_experience"
     * argument it decides whether the feedback dialog opens.
     */
    private boolean showThankYouMessage;
    /**
     * The last successful response, null until the first fetch succeeds; onItemClick hands it to
     * the images screen.
     */
    private OrderDetailResponse orderDetail;
    private RecyclerView recyclerView;
    /**
     * Assigned only in the non-zero order-mode branch of bindPriceSection, and sent as the order
     * amount when the payment mode is changed.
     */
    private Long itemPrice;
    /**
     * Kept so that a rebind can remove the previous decoration first; otherwise each reload would
     * add another spacing layer to the grid.
     */
    private RecyclerView.ItemDecoration spaceDecoration;

    /**
     * AppModule.Host callback; returns the attached activity, which is null while the fragment is
     * detached.
     */
    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    /**
     * The three argument keys must match the ones onCreate reads back, spelling included.
     */
    public static OrderDetailFragment newInstance(String orderId, int requestType,
                                                  boolean showThankYouMessage) {
        Bundle arguments = new Bundle();
        arguments.putString("order_id_key", orderId);
        arguments.putInt("setvice_request_type", requestType);
        arguments.putBoolean("show_thnaku_message", showThankYouMessage);

        OrderDetailFragment fragment = new OrderDetailFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * If no arguments were set, the fields keep their Java defaults: null id, type 0 and no
     * thank-you message.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();

        Bundle args = getArguments();
        if (null != args) {
            orderId = args.getString("order_id_key");
            requestType = args.getInt("setvice_request_type");
            showThankYouMessage = args.getBoolean("show_thnaku_message");
        }
    }

    /**
     * setups the toolbar for this fragment
     */
    private void setupToolbar() {
        // The title is only pushed when the base class has an activity callback; with none, the
        // toolbar is left unchanged.
        if (null != activityCallback) {
            String title = getString(R.string.page_title_order_detail);
            activityCallback.onMessage(title);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The fetch starts before the layout is inflated and before onViewCreated sets
        // recyclerView, so binding relies on getView() being available by the time a response is
        // handled.
        loadOrderDetail(showThankYouMessage);

        View root = inflater.inflate(R.layout.um_fragment_order_detail, container, false);
        // Every view in the new tree gets the keyboard-hiding touch handler.
        setupTouchToHideKeyboard(root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The "more stuff" button and the voucher send button share onClick, which switches on the
        // view id.
        view.findViewById(R.id.dortavel_more_stuff).setOnClickListener(this);
        TextView fodTitleTextView = (TextView) view.findViewById(R.id.fodTitleTextView);
        recyclerView = (RecyclerView) view.findViewById(R.id.manage_order_recycler);

        if (requestType == 1) {
            fodTitleTextView.setText(R.string.order_detail_text1_for_repair);
        }
    }

    /**
     * Loads the details of an order
     */
    private void loadOrderDetail(boolean showThankuMessage) {
        // Runs for the first load and for each reload after request code 1211; the progress shown
        // here is hidden in onComplete whatever the outcome.
        setupToolbar();
        if (null != listener) {
            listener.setProgressVisible(true);
        }

        OrderDetailRequest request = new OrderDetailRequest(orderId, requestType);
        // The server is told the order is new only when the thank-you flag is set; reloads after
        // 1211 always pass 0.
        request.setIsNewOrder(showThankuMessage ? 1 : 0);

        OrderDetailApi orderDetailTask = new OrderDetailApi();
        orderDetailTask.executeRequest(request, new SessionAwareCallback<OrderDetailResponse>(getActivity(), sessionListener) {
            @Override
            protected void handleUpgradeRequired(ApiError error) {
                // Errors are only printed while the activity is still present.
                if (!isActivityGone()) {
                    error.printStackTrace();
                }
            }

            @Override
            public void onSuccess(OrderDetailResponse response) {
                // The superclass handler runs first; binding is skipped once the activity is gone,
                // so no views of a dead screen are touched.
                super.onSuccess(response);
                if (!isActivityGone()) {
                    bindOrderDetail(response);
                }
            }

            @Override
            public void showErrorDialog(String message) {
                super.showErrorDialog(message);
                // Besides the base class handling, the message is shown with the dark theme color,
                // using this fragment's root view as the container.
                AppUtils.showDialog(getActivity(), message, ThemeColors.darkColor, (ViewGroup) getView());
            }

            @Override
            public void onComplete() {
                if (null != listener) {
                    listener.setProgressVisible(false);
                }
            }
        });
    }

    /**
     * Used to bind the fetched order detail response
     */
    private void bindOrderDetail(OrderDetailResponse response) {
        // Stored before the view check, so the images screen gets the latest data even if no view
        // was there to fill.
        this.orderDetail = response;
        View view = getView();

        if (null != view) {
            bindPriceSection(response, view);
            bindVoucher(response, view);
            bindManageOrders(response, view);
            bindOrderInfo(response,view);

            // "user_experience" defaults to true when absent, so the dialog can open once for a
            // new order.
            boolean showExperienceDialog = true;
            if (null != getArguments()) {
                showExperienceDialog = getArguments().getBoolean("user_experience", true);
            }

            //Show experience dialog
            if (showThankYouMessage && showExperienceDialog) {
                // The flag is written back into the arguments so that later rebinds, such as a
                // reload after 1211, do not open the dialog again.
                showFeedbackDialog();
                // Disable displaying the dialog for next onresume, since it is already visible
                getArguments().putBoolean("user_experience", false);
            }

            TextView fodAccountNo = (TextView) view.findViewById(R.id.fodAccountNo);
            // Payment mode and account number are each hidden with GONE when their value is empty.
            bindPaymentMode(view, response.getPaymentMode());

            setTextOrHide(fodAccountNo, response.getAccountNo(), View.GONE);
        }
    }

    private void bindVoucher(@NonNull OrderDetailResponse response, @NonNull View view) {
        String voucherCode = response.getVoucherCodeEncrypted();

        // The send button only gets its click listener when a code exists; with no code the whole
        // container is hidden.
        if (null != voucherCode && !TextUtils.isEmpty(voucherCode)) {
            //show voucher info
            view.findViewById(R.id.voucherDetailContainer).setVisibility(View.VISIBLE);
            TextView voucherCodeTextView = ((TextView) view.findViewById(R.id.voucherAccountNo));
            voucherCodeTextView.setText(voucherCode);
            view.findViewById(R.id.voucherSend).setOnClickListener(this);
        } else {
            //hide voucher info
            view.findViewById(R.id.voucherDetailContainer).setVisibility(View.GONE);
        }
    }

    private void bindPriceSection(@NonNull OrderDetailResponse response, @NonNull View view) {
        // Order mode 0 shows the coupon block; any other value shows the cash amount block, and
        // each branch hides the other block.
        if (response.getOrderMode() == 0) {//Show Exchange Coupon section
            view.findViewById(R.id.dortavel_layout).setVisibility(View.GONE);
            view.findViewById(R.id.coupon_dortavel_layout).setVisibility(View.VISIBLE);

            TextView worthTextView = (TextView) view.findViewById(R.id.exchange_coupon_worth);
            OrderDetailResponse.Coupon coupon = response.getCoupon();
            // The coupon worth is placed into the exchange_coupon_worth format string; getCoupon()
            // must be non-null in this mode.
            worthTextView.setText(String.format(getResources().getString(R.string.exchange_coupon_worth), coupon.getCouponWorth()));

            TextView couponTextView = (TextView) view.findViewById(R.id.coupon_code);
            couponTextView.setText(coupon.getCouponCode());

        } else {//in case of Dortavel on Cashbak
            view.findViewById(R.id.dortavel_layout).setVisibility(View.VISIBLE);
            view.findViewById(R.id.coupon_dortavel_layout).setVisibility(View.GONE);

            TextView amountTextView = ((TextView) view.findViewById(R.id.amount));
            // The price arrives as a string: "1500" parses to 1500L, which PriceFormatter then
            // renders; an empty or non-numeric value throws NumberFormatException.
            itemPrice = Long.parseLong(response.getItemPrice());
            amountTextView.setText(PriceFormatter.formatPrice(itemPrice));
        }

    }

    private void bindOrderInfo(@NonNull OrderDetailResponse response, @NonNull View view) {

        TextView deliveryMessageTextView = (TextView) view.findViewById(R.id.delivery_message);
        TextView itemOrderNo = (TextView) view.findViewById(R.id.item_order_no);
        TextView pickUpDateTextView = (TextView) view.findViewById(R.id.pickup_date);
        TextView pickUpAddressTextview = (TextView) view.findViewById(R.id.pickup_address);
        ImageView product_image =  (ImageView) view.findViewById(R.id.product_image);

        // The message view is only ever made visible here, so when the message is empty it keeps
        // the visibility set in the layout.
        if (!TextUtils.isEmpty(response.getDeliveryMessage())) {
            deliveryMessageTextView.setVisibility(View.VISIBLE);
            deliveryMessageTextView.setText(response.getDeliveryMessage());
        }
        itemOrderNo.setText(response.getOrderNumber());
        pickUpDateTextView.setText(response.getScheduleDate());
        // trim() requires a non-null pickup address.
        pickUpAddressTextview.setText(response.getPickUpAddress().trim());
        // Selecting the view is what lets a TextView run marquee scrolling, if the layout sets
        // that ellipsize mode.
        pickUpAddressTextview.setSelected(true);

        showTrackingPoints(response.getTrackingPoints());
    }

    private void bindManageOrders(@NonNull OrderDetailResponse response, @NonNull View view) {
        // Each option is offered only when its server flag equals exactly 1.
        boolean showCancelOption = response.getOrderCancel() == 1;
        boolean showRescheduleOption = response.getOrderReschedule() == 1;
        boolean showChangePaymentModeOption = response.getChangePaymentMode() == 1;
        // Two-column grid: with all four actions present, it shows two rows of two tiles.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        List<OrderAction> manageOrders = new ArrayList<>();

        String invoiceImageUrl = response.getInvoiceImageUrl();
        List<String> gadgetImages = response.getGadgetImages();

        // Pictures are offered when there is an invoice URL or at least one gadget image; tiles
        // are added in the order pictures, payment mode, reschedule, cancel.
        if (!TextUtils.isEmpty(invoiceImageUrl) || (gadgetImages != null && gadgetImages.size()>0)) {
            manageOrders.add(OrderAction.VIEW_PICTURE);
        }
        if (showChangePaymentModeOption) {
            manageOrders.add(OrderAction.CHANGE_PAYMENT_MODE);
        }
        if (showRescheduleOption) {
            manageOrders.add(OrderAction.RESCHEDULE);
        }
        if (showCancelOption) {
            manageOrders.add(OrderAction.CANCEL);
        }
        // With no actions, the whole manage section is hidden, but the adapter is still set with
        // the empty list.
        if (manageOrders.isEmpty()) {
            view.findViewById(R.id.manageOrderLayout).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.manageOrderLayout).setVisibility(View.VISIBLE);
        }

        if (null != spaceDecoration) {
            recyclerView.removeItemDecoration(spaceDecoration);
        }
        spaceDecoration = new SpaceItemDecoration(getContext(), R.drawable.h_space_decorator, R.drawable.v_space_decorator);
        recyclerView.addItemDecoration(spaceDecoration);
        // Passing this as the listener routes tile taps to onItemClick.
        recyclerView.setAdapter(new OrderDetailAdapter(manageOrders, this));
    }



    /**
     * Binds the payment mode information with the detail view
     */
    private void bindPaymentMode(@NonNull View container, String paymentMode) {
        TextView fodPaymentModeTextView = (TextView) container.findViewById(R.id.fodPaymentMode);
        setTextOrHide(fodPaymentModeTextView, paymentMode, View.GONE);
    }

    /**
     * Set value of textview or hide or show as per value
     */
    private void setTextOrHide(TextView textView, String value, int hideIfTrue) {

        // Empty or null values get the caller's visibility; every caller here passes GONE, so the
        // view takes no space.
        if (TextUtils.isEmpty(value)) {
            textView.setVisibility(hideIfTrue);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(value);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result with code 1211 reloads the order, whatever the result code, with the
        // thank-you flag off.
        if (requestCode == 1211) {
            loadOrderDetail(false);
        }
    }

    /**
     * Show experience dialog
     */
    private void showFeedbackDialog() {
        // Skipped when the fragment is not attached, since the dialog needs a fragment manager.
        if (isAdded()) {
            FeedbackDialog dialog = new FeedbackDialog();
            dialog.setListener(new FeedbackDialog.FeedbackListener() {
                @Override
                public void onConfirm() {
                    // Confirming the feedback dialog chains into the rate-app dialog; cancelling
                    // ends the flow.
                    showRateAppDialog();
                }

                @Override
                public void onCancel() {
                    //do nothing
                }
            });
            dialog.show(getFragmentManager(), "");
        }
    }

    private void showRateAppDialog() {

        RateAppDialog dialog = new RateAppDialog();
        dialog.setListener(new RateAppDialog.RateAppListener() {
            @Override
            public void onConfirm() {
                Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                // Opens the play_url string resource with ACTION_VIEW, leaving it to the system to
                // choose a handler.
                marketIntent.setData(Uri.parse(getString(R.string.play_url)));
                startActivity(marketIntent);
            }

            @Override
            public void onCancel() {
            }
        });

        dialog.show(getFragmentManager(), "");
    }


    private void showTrackingPoints(final ArrayList<TrackingPoint> trackingPoints) {
        //show the order status view only if there are tracking points

        if (trackingPoints != null && !trackingPoints.isEmpty()) {

            // Uses the activity's fragment manager and replaces whatever sits in
            // layout_order_status; when the list is null or empty, nothing is replaced and any
            // earlier status view stays.
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            OrderStatusFragment fragment = OrderStatusFragment.newInstance(trackingPoints, null);
            fragmentTransaction.replace(R.id.layout_order_status, fragment, fragment.getClass().getSimpleName());
            fragmentTransaction.commit();
        }
    }

    /**
     * Walks the view tree depth-first, covering the root and every descendant.
     */
    public void setupTouchToHideKeyboard(View view) {

        //Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            // Returning false leaves the touch unconsumed, so clicks and scrolling still reach the
            // view after the keyboard is hidden. EditText views get no handler, so touching one
            // does not dismiss the keyboard.
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    hideKeyboard(OrderDetailFragment.this.getActivity());
                    return false;
                }
            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupTouchToHideKeyboard(innerView);
            }
        }
    }

    @Override
    protected void hideKeyboard(Activity activity) {
        if (activity != null) {
            // The window token of the focused view is used to close the keyboard; with nothing
            // focused, nothing happens.
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            View currentFocus = getActivity().getCurrentFocus();
            if (currentFocus != null) {
                inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }
    }

    /**
     * AppModule.Host callbacks that this screen leaves as no-ops; its request code is 0.
     */
    @Override
    public void showFragment(android.support.v4.app.DialogFragment fragment, String tag) {
        //do nothing
    }

    @Override
    public void setProgressVisible(boolean visible) {

    }

    @Override
    public int getRequestCode() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        // Ids without a case are ignored.
        switch (v.getId()) {
            case R.id.voucherSend:
                sendVoucher();
                break;
            case R.id.dortavel_more_stuff:
                goToMainActivity();
                break;

        }

    }

    private void sendVoucher() {
        // Without an order id, no request is sent and no progress is shown.
        if (!TextUtils.isEmpty(orderId)) {
            if (null != listener) {
                listener.setProgressVisible(true);
            }

            SendVoucherRequest request = new SendVoucherRequest(orderId);
            SendVoucherApi sendVoucherAsyncTask = new SendVoucherApi();
            sendVoucherAsyncTask.executeRequest(request, new SessionAwareCallback<SendVoucherResponse>(getActivity(), sessionListener) {
                @Override
                protected void handleUpgradeRequired(ApiError error) {
                    if (!isActivityGone()) {
                        error.printStackTrace();
                    }
                }

                @Override
                public void onSuccess(SendVoucherResponse response) {
                    super.onSuccess(response);
                    // A dialog appears only when the server sent a message: status 1 uses the dark
                    // color and any other status uses the light one.
                    if (!TextUtils.isEmpty(response.getMessage())) {
                        boolean isSuccess = response.getStatus() == 1;
                        AppUtils.showDialog(getActivity(), response.getMessage(), isSuccess ? ThemeColors.darkColor : ThemeColors.lightColor, (ViewGroup) getView());
                    }


                }

                @Override
                public void showErrorDialog(String message) {
                    super.showErrorDialog(message);
                    AppUtils.showDialog(getActivity(), message, ThemeColors.darkColor, (ViewGroup) getView());
                }

                @Override
                public void onComplete() {
                    if (null != listener) {
                        listener.setProgressVisible(false);
                    }
                }
            });
        }
    }


    /**
     * Navigates user to MainActivity in a new task and finishes the current one.
     */
    private void goToMainActivity() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        // NEW_TASK together with CLEAR_TASK starts MainActivity as the only activity in a fresh
        // task; the current activity is also finished explicitly.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * More AppModule.Host callbacks with empty bodies.
     */
    @Override
    public void forwardResult(String key, String msg) {

    }

    @Override
    public void showProductLine(ProductLine productLine) {

    }

    @Override
    public OnItemActionListener getCommonSettings() {
        // The host activity must implement OnItemActionListener, otherwise this cast throws
        // ClassCastException.
        return (OnItemActionListener) getActivity();
    }

    @Override
    public void onItemClick(OrderAction manageOrder) {
        // Cancel, reschedule and pictures open a new screen through activityCallback and do
        // nothing when it is null; changing the payment mode does not need it.
        switch (manageOrder.getActionType()) {
            case CANCEL: {
                if (null != activityCallback) {
                    OrderCancelFragment fragment = OrderCancelFragment.newInstance(orderId, requestType);
                    activityCallback.onToggle(fragment, true);
                }
            }
            break;
            case RESCHEDULE: {
                if (null != activityCallback) {
                    RescheduleFragment fragment = RescheduleFragment.newInstance(orderId, requestType);
                    activityCallback.onToggle(fragment, true);
                }
            }
            break;
            case CHANGE_PAYMENT_MODE: {
                Map<String, String> params = new HashMap<>();
                params.put(ParamKey.ORDER_ID.getValue(), orderId);
                // The amount is itemPrice turned into a string, taken from the last cash-mode
                // bind.
                params.put(ParamKey.ORDER_AMOUNT.getValue(), String.valueOf(itemPrice));

                // This fragment is both the host and the fragment of the payment module.
                PaymentModule pcf = new PaymentModule(params, this);
                pcf.setFragment(this);
                pcf.execute();
            }
            break;
            case VIEW_PICTURE: {
                if (null != activityCallback) {
                    // Hands over the whole stored response so the images screen can show the
                    // invoice and gadget images.
                    OrderImagesFragment fragment = OrderImagesFragment.newInstance(orderDetail);
                    activityCallback.onToggle(fragment, true);
                }
            }
            break;
        }
    }
}
