/*
 * Shows the device condition report and price quote for a device, and lets the user add or remove
 * a coupon, change city to get a new quote, and go on to invoice upload, pickup scheduling or
 * repair. Arguments from newInstance are read in initItems; createView then binds views, fills the
 * condition list model and picks the positive-quote or zero-quote layout, and onActivityCreated
 * inflates one row per condition. Coupon and requote calls run through BaseApiCallback subclasses
 * that update the shared fields quoteResponse, couponAmount and couponTransactionId. The displayed
 * total is always quoteResponse's amount plus couponAmount, and every coupon path keeps the price
 * text, the summary line and the apply and remove layouts in step.
 */
package in.solralio.dortavel.calculator.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.api.client.error.ApiError;
import in.solralio.dortavel.analytics.tracker.EventTracker;
import in.solralio.dortavel.appmodule.activity.MainActivity;
import in.solralio.dortavel.appmodule.common.widget.drawer.CitySelectFragment;
import in.solralio.dortavel.appmodule.legal.LegalActivity;
import in.solralio.dortavel.appmodule.resource.cities.CityInfo;
import in.solralio.dortavel.appmodule.resource.product.response.BaseProductResponse;
import in.solralio.dortavel.common.BaseActivity;
import in.solralio.dortavel.calculator.animation.HeightAnimation;
import in.solralio.dortavel.calculator.api.request.AddCouponRequest;
import in.solralio.dortavel.calculator.api.request.ReQuoteRequest;
import in.solralio.dortavel.calculator.api.request.RemoveCouponRequest;
import in.solralio.dortavel.calculator.api.response.AddCouponResponse;
import in.solralio.dortavel.calculator.api.response.ProductSummaryItem;
import in.solralio.dortavel.calculator.api.response.QuoteResponse;
import in.solralio.dortavel.calculator.api.response.ReQuoteResponse;
import in.solralio.dortavel.calculator.api.response.RemoveCouponResponse;
import in.solralio.dortavel.calculator.api.client.AddCouponApi;
import in.solralio.dortavel.calculator.api.client.ReQuoteApi;
import in.solralio.dortavel.calculator.api.client.RemoveCouponApi;
import in.solralio.dortavel.calculator.model.SummaryItemModel;
import in.solralio.dortavel.calculator.repair.calculator.RepairCalcActivity;
import in.solralio.dortavel.common.api.BaseApiCallback;
import in.solralio.dortavel.common.widget.dialog.ConfirmDialog;
import in.solralio.dortavel.user_module.activity.SchedulePickUpActivity;
import in.solralio.dortavel.user_module.activity.UploadInvoiceGadgetImageActivity;
import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.PhotoSources;
import in.solralio.dortavel.util.PreferenceStore;
import in.solralio.dortavel.util.PriceFormatter;
import in.solralio.dortavel.util.ThemeColors;
import in.solralio.dortavel.util.image.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DeviceReportFragment extends ScreenFragment implements View.OnClickListener, View
        .OnTouchListener, CitySelectFragment.CitySelectedListener, PhotoSources {

    /**
     * Bundle and Intent keys: the first three are passed to the repair calculator, and the
     * argument keys are written by newInstance and read back in initItems.
     */
    private static final String QUOTE_ID_KEY = "quote_id_key";
    private static final String RESPONSE_KEY = "response_key";
    private static final String QUOTE_RESPONSE_KEY = "quote_response_key";
    private static final String QUOTE_AMOUNT_KEY = "quote_amount_key";
    private static final String CURRENT_DEVICE_KEY = "current_device";
    private static final String SETVICE_REQUEST_TYPE = "setvice_request_type";
    private static final String PRODUCT_DETAIL_KEY = "product_detail";
    private static final String SELECTED_OPTION_KEY = "selected_option";

    /**
     * Preference flag checked in onResume: when it is true there, the coupon display is reset and
     * the flag is cleared.
     */
    private static final String IS_REMOVE_COUPON = "is_remove_coupon";

    protected CheckBox termsCheckBox;
    /**
     * Device type code from the arguments, passed on to tracking, requote requests and every
     * follow-up screen.
     */
    byte currentDevice;
    /**
     * Current quote. onRequoteSuccess changes its ids and amount in place, so later actions use
     * the newest quote.
     */
    QuoteResponse quoteResponse;
    protected TextView offeredPriceText;
    View zeroQuoteView;
    private View couponLayout;
    private View removeCouponLayout;
    private RelativeLayout semiCircleLayout;
    private RelativeLayout detailLayout;
    private TextView fullReportText;
    private LinearLayout conditionsLayout;
    /**
     * Height of the detail panel recorded when it expands; collapseReport shrinks back to it.
     */
    private int collapsedHeight;
    private ImageView arrowView;
    private HeightAnimation expandAnimation;
    private final int baseOffset = 0;
    /**
     * True while the expand or collapse animation runs, so taps on the semicircle are ignored
     * until it ends.
     */
    private boolean animating;
    TextView cityText;
    /**
     * Extra amount granted by the applied coupon, added to the quote amount for the displayed
     * total. Zero means no coupon.
     */
    protected int couponAmount;
    protected TextView priceSummaryText;
    /**
     * Server id of the applied coupon; the remove-coupon request needs it and does nothing while
     * it is empty.
     */
    protected String couponTransactionId;
    /**
     * Condition rows built by bindProduct in priority order and inflated into conditionsLayout by
     * onActivityCreated.
     */
    private List<SummaryItemModel> summaryItems = new ArrayList<>();
    private BaseProductResponse productDetail;
    private String selectedOption;
    /**
     * Sent to the analytics tracker; only onRequoteSuccess sets it to true.
     */
    protected boolean couponApplied = false;
    private ConfirmDialog confirmDialog;
    /**
     * Makes the linked part of the terms text open the legal screen.
     */
    protected ClickableSpan termsSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            startActivity(new Intent(getActivity(), LegalActivity.class));
        }
    };

    public DeviceReportFragment() {
    }

    /**
     * Builds the fragment with its quote, device code, product detail and selected option stored
     * as arguments, so the values are restored with the fragment.
     */
    public static DeviceReportFragment newInstance(QuoteResponse quoteResponse,
                                                   byte currentDevice, BaseProductResponse productDetail, String selectedOption) {
        DeviceReportFragment deviceReportFragment = new DeviceReportFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(DeviceReportFragment.RESPONSE_KEY, quoteResponse);
        bundle.putByte(DeviceReportFragment.CURRENT_DEVICE_KEY, currentDevice);
        bundle.putParcelable(DeviceReportFragment.PRODUCT_DETAIL_KEY, productDetail);
        bundle.putString(DeviceReportFragment.SELECTED_OPTION_KEY, selectedOption);
        bundle.putInt(SETVICE_REQUEST_TYPE, 0);
        deviceReportFragment.setArguments(bundle);
        return deviceReportFragment;
    }

    @Override
    public void initItems(Bundle savedInstanceState) {
        // With no arguments the fields stay at their defaults, and createView then depends on
        // quoteResponse being set.
        Bundle args = getArguments();
        if (args != null) {
            quoteResponse = args.getParcelable(RESPONSE_KEY);
            currentDevice = args.getByte(CURRENT_DEVICE_KEY);
            productDetail = args.getParcelable(PRODUCT_DETAIL_KEY);
            selectedOption = args.getString(SELECTED_OPTION_KEY);
        }

        // Clears any stale remove-coupon flag so the first onResume does not reset a freshly shown
        // quote.
        PreferenceStore.putBoolean(IS_REMOVE_COUPON, false);
        EventTracker.trackQuoteObtained(getActivity(), quoteResponse, currentDevice, couponApplied);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_device_report, container, false);
        setupToolbar();
        // Both coupon buttons go to onClick, which tells them apart by view id.
        view.findViewById(R.id.submit_remove_coupon_code).setOnClickListener(this);
        view.findViewById(R.id.submit_coupon_code).setOnClickListener(this);
        couponLayout = view.findViewById(R.id.apply_coupon_code);
        if (couponLayout != null) {
            final EditText couponInput = (EditText) couponLayout.findViewById(R.id.input_coupon_code);
            // On touch release the coupon input drops any error and takes focus. Returning false
            // lets the EditText handle the touch as usual.
            couponInput.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (MotionEvent.ACTION_UP == event.getAction()) {
                        couponInput.setError(null);
                        couponInput.requestFocus();
                    }
                    return false;
                }
            });
        }
        setupTerms(view);
        removeCouponLayout = view.findViewById(R.id.remove_coupon_code);
        detailLayout = (RelativeLayout) view.findViewById(R.id.rl_detail);
        semiCircleLayout = (RelativeLayout) view.findViewById(R.id.rl_semi_circle);
        semiCircleLayout.setOnClickListener(this);
        // Tag 0 means the report is collapsed and 1 means expanded; onClick flips it after each
        // animation is started.
        semiCircleLayout.setTag(0);
        arrowView = (ImageView) view.findViewById(R.id.iv_arrow_down);
        priceSummaryText = (TextView) view.findViewById(R.id.tv_offered_price_summary);
        priceSummaryText.setVisibility(View.GONE);
        ScrollView scrollView = (ScrollView) view.findViewById(R.id.sl_report);
        scrollView.setOnTouchListener(this);
        // A positive quote shows the price, the city picker and the sell button. Otherwise the
        // sell section is hidden and the zero-quote view with its other-device link is shown.
        if (quoteResponse.getQuoteAmount() > 0) {
            cityText = findCityView(view);
            // Uses the stored city name, or a fixed default when none is stored.
            String cityFromPhone = PreferenceStore.getStringOrDefault("city_name", "Gurgaon");
            setCityText(cityFromPhone);
            cityText.setOnClickListener(this);
            view.findViewById(R.id.tv_dortavel_now).setOnClickListener(this);
            offeredPriceText = findOfferedPriceView(view);
            String offeredText = PriceFormatter.formatPrice(quoteResponse.getQuoteAmount());
            offeredPriceText.setText(offeredText);
            // The "base + coupon =" summary appears only when a coupon amount is already set.
            if (couponAmount > 0) {
                priceSummaryText.setVisibility(View.VISIBLE);
                priceSummaryText.setText(getPriceSummaryText());
            }
        } else {
            view.findViewById(R.id.ll_dortavel).setVisibility(View.GONE);
            zeroQuoteView = view.findViewById(R.id.viewZeroQuote);
            zeroQuoteView.setVisibility(View.VISIBLE);
            zeroQuoteView.findViewById(R.id.tv_sell_other_device).setOnClickListener(this);
        }
        TextView productNameText = (TextView) view.findViewById(R.id.product_name);
        ImageView deviceImage = (ImageView) view.findViewById(R.id.iv_device_image);
        fullReportText = (TextView) view.findViewById(R.id.tv_view_full_report);
        conditionsLayout = (LinearLayout) view.findViewById(R.id.ll_functional_condition);
        bindProduct(productNameText, deviceImage);
        // The coupon entry area is shown only when the quote's show-coupon value is exactly 1.
        view.findViewById(R.id.apply_coupon_code_layout).setVisibility(quoteResponse.getShowCoupon() == 1 ? View.VISIBLE : View.GONE);
        if (quoteResponse.showRepair()) {
            view.findViewById(R.id.repair_layout).setVisibility(View.VISIBLE);
            view.findViewById(R.id.device_report_divider).setVisibility(View.VISIBLE);
            view.findViewById(R.id.tv_repair_now).setOnClickListener(this);
        } else {
            view.findViewById(R.id.repair_layout).setVisibility(View.GONE);
            view.findViewById(R.id.device_report_divider).setVisibility(View.GONE);
        }
        // Runs last, so each non-EditText view in the finished tree, the scroll view included,
        // gets the dismiss listener in place of one set earlier.
        bindTouchToDismiss(view, getActivity());
        return view;
    }

    private void setupToolbar() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).onMessage(getString(R.string.page_title_device_report));
        }
    }

    /**
     * Protected so a subclass can bind a different terms layout; validateTerms later reads
     * termsCheckBox.
     */
    protected void setupTerms(View view) {
        termsCheckBox = (CheckBox) view.findViewById(R.id.cb_tnc);
        TextView tv = (TextView) view.findViewById(R.id.tv_t_n_c);
        setClickableText(tv, getString(R.string.message_tnc), "Terms & Conditions", termsSpan);
    }

    /**
     * The span runs from the first occurrence of clickText to the end of its last one. For
     * example, with content "Accept Terms & Conditions" the 18-character phrase starts at 7, so
     * characters 7 to 25 become clickable. LinkMovementMethod is what makes the span receive taps.
     */
    protected static TextView setClickableText(TextView tv, String content, String clickText, ClickableSpan span) {
        SpannableString txtSpannable = new SpannableString(content);
        txtSpannable.setSpan(span, content.indexOf(clickText),
                content.lastIndexOf(clickText) + clickText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(txtSpannable);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        return tv;
    }

    /**
     * Lookups of the city and price views are protected so a subclass can return views from
     * another layout.
     */
    protected TextView findCityView(View view) {
        return (TextView) view.findViewById(R.id.tv_city);
    }

    /**
     * Returns null when the view or the price view is absent.
     */
    protected TextView findOfferedPriceView(View view) {
        if (view != null) {
            view = view.findViewById(R.id.tv_offered_price);
            return (view != null) ? (TextView) view : null;
        }
        return null;
    }

    /**
     * Walks the whole view tree recursively. Touching any non-EditText view clears the coupon
     * error and focus and hides the keyboard, then returns false so the touched view still handles
     * the event. EditTexts keep their own listener and only request focus.
     */
    private void bindTouchToDismiss(View view, final Activity activity) {
        if (view != null && activity != null) {
            if (!(view instanceof EditText)) {
                view.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (couponLayout != null) {
                            EditText edit = (EditText) couponLayout.findViewById(R.id.input_coupon_code);
                            edit.setError(null);
                            edit.clearFocus();
                        }
                        AppUtils.hideKeyboard(activity);
                        return false;
                    }
                });
            } else {
                view.requestFocus();
            }

            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int index = 0; index < group.getChildCount(); index++) {
                    bindTouchToDismiss(group.getChildAt(index), activity);
                }
            }
        }
    }

    /**
     * Back finishes the host activity; it returns true only when there was one to finish.
     */
    @Override
    public boolean onBackPressed2() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
            return true;
        }
        return false;
    }

    /**
     * Sets the name and image, then turns the quote's product summary into SummaryItemModel rows.
     * A status of 1 means passed and anything else means failed. A null or empty summary leaves
     * the earlier list unchanged.
     */
    private void bindProduct(TextView productName, ImageView imageView) {
        if (quoteResponse != null) {
            productName.setText(quoteResponse.getProductName());
            String imageUrl = quoteResponse.getImageUrl();
            if (imageUrl != null && !imageUrl.isEmpty()) {
                ImageLoader.loadUrl(imageUrl).showPlaceholder(R.mipmap.empty_image)
                        .intoView(imageView);
            }

            List<ProductSummaryItem> summaryItems = quoteResponse.getProductSummary();
            if (summaryItems != null && !summaryItems.isEmpty()) {
                // Sorting happens in place on the response's own list before the models are built,
                // so the rows appear in ascending priority.
                sortSummaryItems(summaryItems);

                this.summaryItems.clear();
                for (ProductSummaryItem item : summaryItems) {
                    SummaryItemModel summaryItemModel =
                            new SummaryItemModel(item.getLabel(), item.getStatus() == 1);
                    this.summaryItems.add(summaryItemModel);
                }
            }
        }
    }

    private void sortSummaryItems(List<ProductSummaryItem> summaryItems) {
        Collections.sort(summaryItems, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                ProductSummaryItem item1 = (ProductSummaryItem) o1;
                ProductSummaryItem item2 = (ProductSummaryItem) o2;

                return compareByPriority(item1, item2);
            }

            public int compareByPriority(ProductSummaryItem item1, ProductSummaryItem item2) {
                // A negative difference puts item1 first, so a lower priority number is shown
                // higher in the list.
                return item1.getPriority() - item2.getPriority();
            }
        });
    }

    @Override
    protected void onActivityAttached(Activity activity) {
        super.onActivityAttached(activity);
        if (listener != null) {
            listener.setProgressVisibility(View.GONE);
            listener.updateBottomButton(View.GONE, R.color.theme_color_yellow, R.color.white,
                    "NEXT");
        }
    }

    @Override
    public void updateActionButton() {
        // Nothing to do
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after createView, so conditionsLayout exists and summaryItems is filled. Each model
        // inflates one row with a tick or a cross and its label.
        super.onActivityCreated(savedInstanceState);
        LinearLayout view;
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity
                .LAYOUT_INFLATER_SERVICE);
        if (summaryItems != null) {
            for (int index = 0; index < summaryItems.size(); index++) {
                SummaryItemModel item = summaryItems.get(index);
                // A null model ends the whole loop, so no rows after it are added.
                if (item == null) {
                    return;
                }
                view = (LinearLayout) inflater.inflate(R.layout.device_report_child, null);
                ImageView imageView = (ImageView) view.findViewById(R.id.iv_boolean);
                imageView.setImageResource(item.isPassed() ? R.mipmap.tick_blue : R.mipmap.cross_red);
                TextView text = (TextView) view.findViewById(R.id.tv_condition);
                text.setText(item.getLabel());
                conditionsLayout.addView(view);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the coupon display when the flag was set while this screen was away, then clears
        // the flag so it acts only once.
        boolean removeCoupon = PreferenceStore.getBooleanOrDefault(IS_REMOVE_COUPON, false);
        if (removeCoupon) {
            resetCouponState();
            PreferenceStore.putBoolean(IS_REMOVE_COUPON, false);
        }
    }

    /**
     * Returns false and shows a message when the terms box is unticked; the message is skipped if
     * the fragment has no activity.
     */
    protected boolean validateTerms() {
        if (!termsCheckBox.isChecked() && getActivity() != null) {
            String message = "Please select T&C in order to proceed";
            AppUtils.showDialog(getActivity(), message, ThemeColors.lightColor, getContentContainer());
            return false;
        }
        return true;
    }

    /**
     * Shown when the user tries to sell at a zero or negative quote. The dialog is kept in
     * confirmDialog so DismissListener can close it.
     */
    private void showZeroQuoteDialog() {
        String message = getActivity().getString(R.string.err_msg_zero_quote_amount);
        confirmDialog = ConfirmDialog.newInstance(message, "OK", null, true);
        confirmDialog.setListener(new DismissListener());
        confirmDialog.show(getFragmentManager(), confirmDialog.getClass().getSimpleName());
    }

    /**
     * Back and dismiss both close the dialog and drop the reference; back returns true to say it
     * was handled.
     */
    private class DismissListener extends ConfirmDialog.ConfirmDialogListener {
        @Override
        public boolean onDialogBack() {
            dismissDialog();
            return true;
        }

        @Override
        public void onDialogDismiss() {
            dismissDialog();
        }
    }

    private void dismissDialog() {
        confirmDialog.dismiss();
        confirmDialog = null;
    }

    @Override
    public void onClick(View viewClicked) {
        // Every click listener set in createView and setupTerms lands here, keyed by view id.
        int id = viewClicked.getId();
        switch (id) {
            case R.id.tv_city:
                // Tapping the city focuses the coupon input and opens the city picker drawer.
                showCouponInput();
                break;

            case R.id.submit_coupon_code:
                EditText couponInput = (EditText) couponLayout.findViewById(R.id.input_coupon_code);
                // An empty code shows an error on the field. A non-empty code is sent with the
                // quote's query id.
                if (couponInput.getText() != null) {
                    String couponCode = couponInput.getText().toString();
                    if (TextUtils.isEmpty(couponCode)) {
                        couponInput.setError(getString(R.string.error_coupon_code));
                        couponInput.requestFocus();
                    } else {
                        couponInput.setError(null);
                        applyCoupon(quoteResponse.getQueryId(), couponCode);
                    }
                }
                break;

            case R.id.submit_remove_coupon_code:
                removeCoupon(couponTransactionId);
                break;

            case R.id.tv_dortavel_now:
                // Selling needs a positive quote, existing arguments and ticked terms. If the
                // quote asks for a device image or an invoice, the upload screen comes first;
                // otherwise pickup is scheduled at the total with a coupon amount of 0.
                if (quoteResponse.getQuoteAmount() <= 0) {
                    showZeroQuoteDialog();
                    break;
                }
                if (getArguments() != null && validateTerms() && quoteResponse != null) {
                    boolean imageRequired = quoteResponse.isDeviceImageRequired();
                    boolean invoiceRequired = quoteResponse.isInvoiceRequired();
                    if (imageRequired || invoiceRequired) {
                        openInvoiceUpload();
                        break;
                    }
                    schedulePickUp(quoteResponse, getTotalAmount(), 0);
                    break;
                }
                break;
            case R.id.rl_semi_circle:
                // Taps during an animation are dropped. Otherwise the tag picks expand or
                // collapse, and the arrow turns 180 degrees with it.
                if (!animating) {
                    if ((Integer) semiCircleLayout.getTag() == 0) {
                        expandReport();
                        rotateArrow(arrowView, 0, 180);
                        semiCircleLayout.setTag(1);
                    } else {
                        collapseReport();
                        rotateArrow(arrowView, 180, 0);
                        semiCircleLayout.setTag(0);
                    }
                }
                break;

            case R.id.tv_sell_other_device:
                Intent intent = new Intent(getActivity(), MainActivity.class);
                // CLEAR_TOP removes the activities above an existing MainActivity in the task, so
                // the user returns to the start screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;

            case R.id.tv_repair_now:
                openRepairCalculator();
                break;
        }

    }

    private void openInvoiceUpload() {
        // Passes the current couponAmount separately from the quote.
        UploadInvoiceGadgetImageActivity.start(getActivity(), quoteResponse, currentDevice, couponAmount, null);
    }

    private void openRepairCalculator() {
        // Hands the repair calculator the selected option, product detail, device code, quote id,
        // full quote and current total under this class's keys.
        Intent repairCalcIntent = new Intent(getActivity(), RepairCalcActivity.class);
        repairCalcIntent.putExtra(SELECTED_OPTION_KEY, selectedOption);
        repairCalcIntent.putExtra(PRODUCT_DETAIL_KEY, (Parcelable) productDetail);
        repairCalcIntent.putExtra(CURRENT_DEVICE_KEY, currentDevice);
        repairCalcIntent.putExtra(QUOTE_ID_KEY, quoteResponse.getQuoteId());
        repairCalcIntent.putExtra(QUOTE_RESPONSE_KEY, (Parcelable) quoteResponse);
        repairCalcIntent.putExtra(QUOTE_AMOUNT_KEY, getTotalAmount());
        startActivity(repairCalcIntent);
    }

    /**
     * Clears the coupon field's error and focuses it before the city drawer slides up.
     */
    protected void showCouponInput() {
        EditText editText = (EditText) couponLayout.findViewById(R.id.input_coupon_code);
        editText.setError(null);
        editText.requestFocus();
        showDrawer();
    }

    /**
     * Schedules pickup with an invoice option of -1.
     */
    public void schedulePickUp(QuoteResponse quoteResponse, int totalAmount, int couponAmount) {
        schedulePickUp(-1, quoteResponse, totalAmount, couponAmount);
    }

    void schedulePickUp(int invoiceOption, QuoteResponse quoteResponse, int quoteAmount, int couponAmount) {
        // Uses the stored postal code, or a fixed default when none is stored.
        String pin = PreferenceStore.getStringOrDefault("postal_code_key", "122001");
        SchedulePickUpActivity.startWithQuote(getActivity(), quoteResponse, quoteAmount,
                currentDevice, pin, 0, invoiceOption, 101, couponAmount);
    }

    /**
     * With an empty transaction id no request is made and nothing changes. Otherwise the progress
     * indicator shows until onComplete, and the display resets only on success while the activity
     * still exists.
     */
    private void removeCoupon(String couponTransactionId) {
        if (!TextUtils.isEmpty(couponTransactionId)) {
            if (listener != null) {
                listener.setProgressVisible(true);
            }
            RemoveCouponRequest request = new RemoveCouponRequest(couponTransactionId);
            RemoveCouponApi api = new RemoveCouponApi();
            api.executeRequest(request, new BaseApiCallback<RemoveCouponResponse>() {
                @Override
                public void onSuccess(RemoveCouponResponse response) {
                    if (!DeviceReportFragment.this.isActivityGone()) {
                        resetCouponState();
                    }
                }

                @Override
                public void onError(ApiError error) {
                    super.onError(error);
                }

                @Override
                public void onComplete() {
                    if (listener != null) {
                        listener.setProgressVisible(false);
                    }
                }
            });
        }
    }

    /**
     * Restores the plain quote price and the apply-coupon input, hides the summary and remove
     * layouts, and sets couponAmount back to 0. The transaction id is cleared only when a quote is
     * present.
     */
    protected void resetCouponState() {
        priceSummaryText.setVisibility(View.GONE);
        if (quoteResponse != null) {
            String offeredText = PriceFormatter.formatPrice(quoteResponse.getQuoteAmount());
            offeredPriceText.setText(offeredText);
            couponTransactionId = null;
        }
        if (couponLayout.getVisibility() != View.VISIBLE) {
            couponLayout.setVisibility(View.VISIBLE);
        }
        if (removeCouponLayout.getVisibility() != View.GONE) {
            removeCouponLayout.setVisibility(View.GONE);
        }
        couponAmount = 0;
    }

    /**
     * Nothing is sent unless both the query id and the code are non-empty. couponAmount is set to
     * 0 before the call, so a failed call leaves no coupon amount counted.
     */
    private void applyCoupon(String queryId, final String couponCode) {
        if (!TextUtils.isEmpty(queryId) && !TextUtils.isEmpty(couponCode)) {
            if (listener != null) {
                listener.setProgressVisible(true);
            }
            couponAmount = 0;
            AddCouponRequest request = new AddCouponRequest(queryId, couponCode);
            AddCouponApi api = new AddCouponApi();
            api.executeRequest(request, new BaseApiCallback<AddCouponResponse>() {
                @Override
                public void onSuccess(AddCouponResponse response) {
                    if (!DeviceReportFragment.this.isActivityGone()) {
                        // The response's quote price is stored as the coupon amount. For a quote
                        // of 4700 and a coupon price of 300, the price text shows the formatted
                        // 5000.
                        couponTransactionId = response.getCouponTransactionId();
                        couponAmount = response.getQuotePrice();
                        String amount = PriceFormatter.formatPrice(getTotalAmount());
                        offeredPriceText.setText(amount);
                        if (couponAmount > 0) {
                            priceSummaryText.setVisibility(View.VISIBLE);
                            priceSummaryText.setText(getPriceSummaryText());
                        }
                        // Swaps the apply layout for the remove layout and shows the code that was
                        // applied.
                        if (couponLayout.getVisibility() != View.GONE) {
                            couponLayout.setVisibility(View.GONE);
                        }
                        if (removeCouponLayout.getVisibility() != View.VISIBLE) {
                            removeCouponLayout.setVisibility(View.VISIBLE);
                        }
                        TextView codeText = (TextView) removeCouponLayout.findViewById(R.id.applied_coupon_code);
                        codeText.setText(couponCode);
                        EventTracker.trackQuoteCompleted(getActivity(), quoteResponse, currentDevice, couponApplied, couponAmount, couponCode);
                    }
                }

                @Override
                public void onError(ApiError error) {
                    super.onError(error);
                    if (!TextUtils.isEmpty(error.getMessage())) {
                        // Prefers the detailed error info message when the error carries one, but
                        // a dialog appears only if the top-level message is non-empty.
                        String errorMessage = error.errorInfo == null ? error.getMessage() : error.errorInfo.getMessage();
                        AppUtils.showDialog(getActivity(), errorMessage, ThemeColors.lightColor, (ViewGroup) getView());
                    }

                }

                @Override
                public void onComplete() {
                    if (listener != null) {
                        listener.setProgressVisible(false);
                    }
                }
            });
        }
    }

    /**
     * Base quote plus coupon amount, for example 4700 + 300 = 5000; this is the value passed on to
     * pickup and repair.
     */
    private int getTotalAmount() {
        return quoteResponse.getQuoteAmount() + couponAmount;
    }

    /**
     * Produces the left side of the price equation, such as "4700 + 300 =" in formatted prices,
     * shown above the offered total.
     */
    protected String getPriceSummaryText() {
        return PriceFormatter.formatPrice(quoteResponse.getQuoteAmount()) + " + " + PriceFormatter.formatPrice(couponAmount) + " =";
    }

    /**
     * Adds the city picker over R.id.container with slide animations and puts it on the back
     * stack, so back closes it. This fragment is registered to get onCitySelected.
     */
    void showDrawer() {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_up, R.anim.slide_down,
                R.anim.slide_up, R.anim.slide_down);
        CitySelectFragment fragment = new CitySelectFragment();
        fragment.setCitySelectedListener(this);
        fragmentTransaction.add(R.id.container, fragment, CitySelectFragment.class.getName());

        fragmentTransaction.addToBackStack(null).commit();
    }

    private void expandReport() {
        // The metrics are loaded, but the heights below come from the laid-out views.
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        collapsedHeight = detailLayout.getHeight();
        // The growth needed is the conditions list height minus the panel's current height. For
        // example, 500 − 200 = 300, plus the 20dp spacing. If the list already fits, nothing
        // animates.
        int expandedHeight = conditionsLayout.getHeight() - detailLayout.getHeight();
        if (expandedHeight > 0) {
            expandedHeight += (int) getResources().getDimension(R.dimen.space_20dp);
            expandAnimation = new HeightAnimation(detailLayout, expandedHeight, collapsedHeight);
            animateReport(R.string.text_close_report);
        }
    }

    private void collapseReport() {
        // Only animates when the panel is taller than its recorded collapsed height, shrinking by
        // the difference from its current height.
        if (detailLayout.getHeight() - collapsedHeight > 0) {
            expandAnimation = new HeightAnimation(detailLayout, -(detailLayout.getHeight() - collapsedHeight),
                    detailLayout.getHeight());
            animateReport(R.string.text_full_report);
        }
    }

    /**
     * Blocks taps and runs the height animation for 500 ms. When it ends, taps are allowed again
     * and the report link shows the given text.
     */
    private void animateReport(final int reportStringId) {
        animating = true;
        expandAnimation.setDuration(500);
        detailLayout.startAnimation(expandAnimation);
        expandAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animating = false;
                fullReportText.setText(reportStringId);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Null or empty names are ignored, so the current city text stays.
     */
    protected void setCityText(String cityText) {
        if (cityText != null && cityText.length() != 0) {
            this.cityText.setText(cityText);
        }
    }

    private void rotateArrow(View view, int angleFrom, int angleTo) {
        // Rotates about the arrow's center. Fill-after keeps it at the end angle instead of
        // snapping back.
        RotateAnimation rotate = new RotateAnimation(angleFrom, angleTo,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(500);
        view.startAnimation(rotate);
        rotate.setFillAfter(true);
    }

    /**
     * Returning true consumes the touch, so the touched view's own touch handling does not run.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }

    @Override
    public void onCitySelected(CityInfo cityInfo) {
        // A requote runs only for a non-null city whose name differs from the text shown, and the
        // new name is shown before the request is sent.
        if (quoteResponse != null && cityInfo != null && cityInfo.getCityName() != null &&
                !cityInfo.getCityName().equals(cityText.getText())) {
            cityText.setText(cityInfo.getCityName());
            requote(cityInfo.getCityName(), String.valueOf(cityInfo.getCityPinCode()), quoteResponse.getQuoteId(), quoteResponse.getQueryId());
        }
    }

    /**
     * The pass argument is sent as the pin code. The request takes its quote and query ids from
     * quoteResponse; the quoteId and queryId arguments only have to be non-empty for the call to
     * happen. The device's Android id goes with the request.
     */
    public void requote(final String cityName, final String pass, String quoteId, String queryId) {
        if (!TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(pass) && !TextUtils.isEmpty(quoteId)
                && !TextUtils.isEmpty(queryId)) {
            if (listener != null) {
                listener.setProgressVisible(true);
            }
            if (isAdded()) {
                final String uuid = Settings.Secure.getString(getActivity().getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                ReQuoteRequest reQuoteRequest = new ReQuoteRequest(currentDevice,
                        uuid);
                reQuoteRequest.setPincode(pass);
                reQuoteRequest.setQuoteId(quoteResponse.getQuoteId());
                reQuoteRequest.setQueryId(quoteResponse.getQueryId());
                reQuoteRequest.setLoadSlots(false);
                ReQuoteApi requestQuoteApi = new ReQuoteApi();

                requestQuoteApi.executeRequest(reQuoteRequest, new BaseApiCallback<ReQuoteResponse>(getActivity()) {
                    @Override
                    public void onSuccess(ReQuoteResponse reQuoteResponse) {
                        super.onSuccess(reQuoteResponse);

                        // Responses with a quote amount below 0 are ignored. Status 0 shows the
                        // server's error message if there is one; any other status applies the new
                        // quote.
                        if (reQuoteResponse.getQuoteAmount() > -1) {
                            if (DeviceReportFragment.this.isActivityGone()) {
                                return;
                            }
                            if (reQuoteResponse.getStatus() == 0) {
                                if (!TextUtils.isEmpty(reQuoteResponse.getErrorMessage())) {
                                    AppUtils.showDialog(getActivity(), reQuoteResponse.getErrorMessage(),
                                            ThemeColors.lightColor, (ViewGroup) getView());
                                }

                            } else {
                                onRequoteSuccess(reQuoteResponse, cityName);

                            }
                        }
                    }

                    @Override
                    public void onError(ApiError error) {
                        super.onError(error);
                        if (DeviceReportFragment.this.isActivityGone()) {
                            return;
                        }
                        error.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        if (listener != null) {
                            listener.setProgressVisible(false);
                        }
                    }
                });
            }
        }
    }

    protected void onRequoteSuccess(ReQuoteResponse reQuoteResponse, String cityName) {
        // resetCouponState must run before couponAmount is assigned, since it sets the amount to
        // 0. This way a requote with no coupon transaction shows the plain layout and still keeps
        // the returned coupon amount.
        couponApplied = true;
        couponTransactionId = reQuoteResponse.getCouponTransactionId();
        if (couponTransactionId == null) {
            resetCouponState();
        }
        couponAmount = reQuoteResponse.getCouponAmount();
        String newAmount = PriceFormatter.formatPrice(reQuoteResponse.getQuoteAmount());

        AppUtils.showDialog(getActivity(), "Price for " + cityName + " " + newAmount, ThemeColors.darkColor, (ViewGroup) getView());
        offeredPriceText.setText(newAmount);
        setCityText(cityName);
        quoteResponse.setQuoteId(reQuoteResponse.getQuoteId());
        quoteResponse.setQueryId(reQuoteResponse.getQueryId());
        // The stored base amount excludes the coupon, so the total rebuilds the requoted price.
        // For a requote of 5000 with a coupon of 300, the base becomes 4700 and getTotalAmount
        // returns 5000.
        quoteResponse.setQuoteAmount(reQuoteResponse.getQuoteAmount() - couponAmount);
        quoteResponse.setShowPaymentOptions(reQuoteResponse.showPaymentOptions());
        // The summary is refreshed only if it is already visible, so a requote never reveals it.
        if (priceSummaryText.getVisibility() == View.VISIBLE) {
            priceSummaryText.setText(getPriceSummaryText());
        }

        // Tracks the updated quote as a newly obtained quote.
        EventTracker.trackQuoteObtained(getActivity(), quoteResponse, currentDevice, couponApplied);
    }


    @Override
    public void onActivityResult(int requestCode, int resultId, Intent data) {
        super.onActivityResult(requestCode, resultId, data);
    }
}
