/*
 * Holds the server reply to a re-quote: new quote and query ids, the amount, a status, pickup
 * slots, coupon and bonus amounts, a repair section and an error message, all filled by Gson from
 * short JSON keys. isValid treats the reply as usable only when a quote id is present.
 */
package in.solralio.dortavel.calculator.api.response;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.user_module.resource.schedule_pickup.response.PickupSlotResponse;

import java.util.List;

/**
 * response from re-quote server
 */
public class ReQuoteResponse extends CalcBaseResponse<ReQuoteResponse> {
    @SerializedName("qid")
    private String quoteId;

    @SerializedName("qi")
    private String queryId;

    @SerializedName("qa")
    private int quoteAmount;

    /**
     * Stored as a byte here, while QuoteResponse keeps its status as an int.
     */
    @SerializedName("s")
    private byte status;

    @SerializedName("pd")
    private List<PickupSlotResponse> pickupSlots;

    @SerializedName("spo")
    private int showPaymentOptions;

    @SerializedName("err")
    private String errorMessage;

    @SerializedName("ca")
    private int couponAmount;

    @SerializedName("cti")
    private String couponTransactionId;

    @SerializedName("diba")
    private int bonusAmountForDevice;

    public int getBonusAmountForDevice() {
        return bonusAmountForDevice;
    }

    @SerializedName("rep")
    private RepairResponse repairResponse;

    public String getQuoteId() {
        return quoteId;
    }

    public String getQueryId() {
        return queryId;
    }

    public int getQuoteAmount() {
        return quoteAmount;
    }

    public byte getStatus() {
        return status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public List<PickupSlotResponse> getPickupSlots() {
        return pickupSlots;
    }

    public String getCouponTransactionId() {
        return couponTransactionId;
    }

    /**
     * TextUtils.isEmpty is true for null and for an empty string, so both a missing quote id and a
     * blank one make the reply invalid.
     */
    @Override
    public boolean isValid(String type, boolean isEncrypted) {
        return !TextUtils.isEmpty(quoteId);
    }

    public int getCouponAmount() {
        return couponAmount;
    }

    public RepairResponse getRepairResponse() {
        return repairResponse;
    }

    /**
     * Returns the raw int flag rather than a boolean, unlike the is-style helpers in
     * QuoteResponse.
     */
    public int showPaymentOptions() {
        return showPaymentOptions;
    }
}
