/*
 * Gson model of the data needed to schedule a pickup: a list of bookable dates, each with its own
 * time slots, the user's saved addresses, and several integer codes and amounts. Unlike the slot
 * model, it exposes its flags as raw integers, so callers decide what each value means.
 */
package in.solralio.dortavel.user_module.resource.schedule_pickup.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.user_module.common.UMBaseResponse;
import in.solralio.dortavel.user_module.resource.account_settings.response.MyAddressResponse;

import java.util.List;

public class SchedulePickupDataResponse extends UMBaseResponse<SchedulePickupDataResponse> {

    /**
     * Each entry is one date, and that date's time slots come nested inside the entry.
     */
    @SerializedName("pd")
    private List<PickupSlotResponse> pickupSlots;

    @SerializedName("al")
    private List<MyAddressResponse> myAddresses;

    @SerializedName("pt")
    private int pickupType;

    @SerializedName("pc")
    private String postalCode;

    @SerializedName("spo")
    private int showPaymentOption;

    @SerializedName("re")
    private int referralError;

    @SerializedName("cpa")
    private int couponAmount;

    public List<PickupSlotResponse> getPickupSlots() {
        return pickupSlots;
    }

    public List<MyAddressResponse> getMyAddresses() {
        return myAddresses;
    }

    public int getPickupType() {
        return pickupType;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public int getShowPaymentOption() {
        return showPaymentOption;
    }

    public int getReferralError() {
        return referralError;
    }

    public int getCouponAmount() {
        return couponAmount;
    }

    /**
     * Always passes, so an empty or partial payload still reaches the caller; Gson leaves a list
     * null when its key is absent.
     */
    @Override
    public boolean isValid(String requestId, boolean fromCache) {
        return true;
    }
}
