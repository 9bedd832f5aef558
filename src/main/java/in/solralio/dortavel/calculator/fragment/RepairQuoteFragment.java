/*
 * Shows a repair quote card that binds the title, statement, action text and first vendor's name,
 * rating and price from the parent's quote. When the argument amount is positive, it also shows a
 * second card with that amount. newInstance packs the arguments, and initItems reads back the
 * quote and amount this class uses. Clicks go through onClick: the more-vendor link opens a vendor
 * list dialog whose pick replaces the shown vendor, and the two action buttons schedule a pickup
 * with a trailing flag of 1 or 0. After a re-quote, the parent's quote gets the coupon-adjusted
 * amount and the new repair response is bound again.
 */
package in.solralio.dortavel.calculator.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.calculator.api.response.DeviceVersion;
import in.solralio.dortavel.calculator.api.response.QuoteResponse;
import in.solralio.dortavel.calculator.api.response.RepairResponse;
import in.solralio.dortavel.calculator.api.response.ReQuoteResponse;
import in.solralio.dortavel.common.vendor.VendorListDialog;
import in.solralio.dortavel.util.PreferenceStore;
import in.solralio.dortavel.util.PriceFormatter;

import java.util.ArrayList;

public class RepairQuoteFragment extends DeviceReportFragment {

    /**
     * Kept apart from super.quoteResponse: this one comes from the arguments and is used only by
     * the dortavel_btn branch.
     */
    private QuoteResponse quoteResponse;
    /**
     * Stays null until a vendor list with at least one entry is bound; the repair button does
     * nothing while it is null.
     */
    private DeviceVersion selectedVendor;
    private int quoteAmount;
    private TextView vendorNameView;
    private RatingBar vendorRatingBar;
    private TextView offeredPriceView;
    private TextView titleView;
    private TextView statementView;
    private TextView repairNowView;
    private TextView moreVendorView;

    /**
     * Of the four values stored, this class reads back only the quote under "quote_response_key"
     * and the amount under "quote_amount_key".
     */
    public static RepairQuoteFragment newInstance(QuoteResponse response, byte finalIndex,
                                                  QuoteResponse quoteResponse, int quoteAmount) {
        Bundle args = new Bundle();
        args.putParcelable("response_key", response);
        args.putByte("current_device", finalIndex);
        args.putParcelable("quote_response_key", quoteResponse);
        args.putInt("quote_amount_key", quoteAmount);
        RepairQuoteFragment fragment = new RepairQuoteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initItems(Bundle savedInstanceState) {
        super.initItems(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            quoteResponse = bundle.getParcelable("quote_response_key");
            // getInt gives 0 when the key is absent, which keeps the amount card from being shown.
            quoteAmount = bundle.getInt("quote_amount_key");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(view);
        showDortavelCard(view);
    }

    private void showDortavelCard(View view) {
        view.findViewById(R.id.repair_layout).setVisibility(View.GONE);
        // For example, an amount of 1500 shows the divider and layout with the formatted price and
        // wires the button; for 0 or less they keep the visibility the layout gives them.
        if (quoteAmount > 0) {
            view.findViewById(R.id.device_report_divider).setVisibility(View.VISIBLE);
            view.findViewById(R.id.dortavel_layout).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.dortavel_amount)).setText(PriceFormatter.formatPrice(quoteAmount));
            ((TextView) view.findViewById(R.id.dortavel_btn)).setOnClickListener(this);
        }
    }

    private void setupViews(View view) {
        if (super.zeroQuoteView != null) {
            super.zeroQuoteView.setVisibility(View.GONE);
            view.findViewById(R.id.ll_dortavel).setVisibility(View.VISIBLE);
        }
        setupTerms(view.findViewById(R.id.fdrRepairCard));
        super.cityText = findCityView(view);
        // "Gurgaon" is shown when no city name is stored.
        super.setCityText(PreferenceStore.getStringOrDefault("city_name", "Gurgaon"));
        super.cityText.setOnClickListener(this);
        this.titleView = (TextView) view.findViewById(R.id.crTitle);
        this.statementView = (TextView) view.findViewById(R.id.crStatement);
        this.repairNowView = (TextView) view.findViewById(R.id.crRepairNowTextView);
        this.vendorNameView = (TextView) view.findViewById(R.id.crVendorName);
        this.vendorRatingBar = (RatingBar) view.findViewById(R.id.crVendorRatting);
        this.offeredPriceView = (TextView) view.findViewById(R.id.crOfferedPrice);
        this.moreVendorView = (TextView) view.findViewById(R.id.crMoreVendor);
        this.repairNowView.setOnClickListener(this);
        // super.quoteResponse must be non-null here, since getRepairResponse is called on it
        // without a check.
        bindRepairResponse(super.quoteResponse.getRepairResponse());
        view.findViewById(R.id.fdrRepairCard).setVisibility(View.VISIBLE);
        view.findViewById(R.id.fdrDortavelCard).setVisibility(View.GONE);
    }

    private void bindRepairResponse(RepairResponse response) {
        if (response != null) {
            this.titleView.setText(response.getTitle());
            this.statementView.setText(Html.fromHtml(response.getStatement()));
            this.repairNowView.setText(response.getActionText());
            ArrayList<DeviceVersion> vendors = response.getVendors();
            // The link appears only for two or more vendors; with one vendor there is nothing else
            // to pick, so it is hidden.
            if (vendors != null && vendors.size() > 1) {
                this.moreVendorView.setOnClickListener(this);
                this.moreVendorView.setText(R.string.more_vendor);
                this.moreVendorView.setVisibility(View.VISIBLE);
            } else {
                this.moreVendorView.setVisibility(View.GONE);
            }
            // If the list is null or empty, selectedVendor becomes null and the vendor views keep
            // their earlier text.
            this.selectedVendor = firstVendor(vendors);
            if (selectedVendor != null) {
                setupToolbar();
            }
        }
    }

    private void setupToolbar() {
        this.vendorNameView.setText(this.selectedVendor.getVersionName());
        this.vendorRatingBar.setRating(this.selectedVendor.getVersionRate());
        this.offeredPriceView.setText(PriceFormatter.formatPrice(this.selectedVendor.getVersionPrice()));
    }

    private DeviceVersion firstVendor(ArrayList<DeviceVersion> vendors) {
        return vendors != null && vendors.size() > 0 ? vendors.get(0) : null;
    }

    @Override
    protected TextView findOfferedPriceView(View view) {
        // Returns null when the view is null or has no crOfferedPrice child.
        if (view != null) {
            View offeredPriceView = view.findViewById(R.id.crOfferedPrice);
            if (offeredPriceView != null) {
                return (TextView) offeredPriceView;
            }
        }
        return null;
    }

    @Override
    protected TextView findCityView(View view) {
        return (TextView) view.findViewById(R.id.crSelectedCityTextView);
    }

    @Override
    public void onClick(View v) {

        // The parent handles the click first, so its own handling of shared ids still runs before
        // the cases below.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.crMoreVendor:
                openInvoiceUpload();
                break;
            case R.id.crSelectedCityTextView:
                showCouponInput();
                break;
            case R.id.crRepairNowTextView:
                // All four checks must pass or the tap is ignored; the vendor's id and the
                // parent's quote go with flag 1.
                if (getArguments() != null && this.validateTerms() && super.quoteResponse != null &&
                        selectedVendor != null) {
                    schedulePickUp(selectedVendor.getId(), super.quoteResponse,
                            this.quoteAmount, 1);
                }
                break;
            case R.id.dortavel_btn:
                if (validateTerms()) {
                    // Uses this class's own quote and amount with flag 0, without a vendor id.
                    schedulePickUp(quoteResponse, quoteAmount, 0);
                }
                break;
            default:
                break;
        }
    }

    private void openInvoiceUpload() {
        RepairResponse response = super.quoteResponse.getRepairResponse();
        if (response != null) {
            // The current vendor's id is passed along with the list.
            final VendorListDialog dialog = VendorListDialog.newInstance(response.getVendors(),
                    selectedVendor.getId());
            dialog.show(getFragmentManager(), "");
            // On a pick, the chosen vendor replaces selectedVendor and the name, rating and price
            // views are refreshed.
            dialog.setListener(new VendorListDialog.VendorSelectListener() {
                @Override
                public void onVendorSelected(DeviceVersion deviceVersion) {
                    selectedVendor = deviceVersion;
                    setupToolbar();
                }
            });
        }
    }

    @Override
    protected void onRequoteSuccess(ReQuoteResponse response, String cityName) {
        couponApplied = true;
        couponTransactionId = response.getCouponTransactionId();
        // The reset runs before couponAmount is assigned, so the amount from the response is what
        // remains afterwards.
        if (couponTransactionId == null) {
            resetCouponState();
        }
        couponAmount = response.getCouponAmount();
        super.setCityText(cityName);
        super.quoteResponse.setQuoteId(response.getQuoteId());
        super.quoteResponse.setQueryId(response.getQueryId());
        // The coupon is taken off the new quote, for example 2000 minus a coupon of 300 stores
        // 1700.
        super.quoteResponse.setQuoteAmount(response.getQuoteAmount() - couponAmount);
        // The summary is refreshed only while it is visible.
        if (priceSummaryText.getVisibility() == View.VISIBLE) {
            priceSummaryText.setText(getPriceSummaryText());
        }
        RepairResponse repairResponse = response.getRepairResponse();
        // With no repair response, the earlier repair response and vendor views are left as they
        // were.
        if (repairResponse == null) {
            showZeroQuoteDialog();
        } else {
            super.quoteResponse.setRepairResponse(repairResponse);
            bindRepairResponse(repairResponse);
        }
    }

    private void showZeroQuoteDialog() {
    }
}
