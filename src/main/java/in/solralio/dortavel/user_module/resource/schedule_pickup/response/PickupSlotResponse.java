/*
 * Gson model for one pickup date returned by the schedule-pickup call, holding the date's id,
 * label, epoch-millis value, an availability flag and its list of time slots. Short JSON keys are
 * mapped by SerializedName, and the getters turn the integer flags into booleans. Each nested time
 * slot also carries a selection flag that exists only on the device.
 */
package in.solralio.dortavel.user_module.resource.schedule_pickup.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.user_module.common.UMBaseResponse;

import java.util.List;

public class PickupSlotResponse extends UMBaseResponse {

    @SerializedName("did")
    private int dateId;

    @SerializedName("dl")
    private String dateLabel;

    /**
     * Sent as an integer; only the value 1 means the date can be booked.
     */
    @SerializedName("ia")
    private int isDateSlotAvailable;

    @SerializedName("dm")
    private long slotDateMilli;

    public int getDateId() {
        return dateId;
    }

    public boolean isDateSlotAvailable() {
        return isDateSlotAvailable == 1;
    }

    public List<PickupTimeSlot> getPickupTimeSlots() {
        return pickupTimeSlots;
    }

    @SerializedName("ps")
    private List<PickupTimeSlot> pickupTimeSlots;

    public long getSlotDateMilli() {
        return slotDateMilli;
    }

    /**
     * Accepts every payload without checking any of its fields.
     */
    @Override
    public boolean isValid(String requestId, boolean fromCache) {
        return true;
    }

    public class PickupTimeSlot extends UMBaseResponse {
        @SerializedName("sid")
        private int timeSlotId;

        @SerializedName("sl")
        private String timeSlotLabel;

        @SerializedName("ia")
        private int isAvailable;

        /** Set on the device when the user picks this slot; the server never sends it. */
        private transient boolean selectedSlot;

        public int getTimeSlotId() {
            return timeSlotId;
        }

        public String getTimeSlotLabel() {
            return timeSlotLabel;
        }

        /**
         * Same rule as the date flag: 1 gives true, while 0 or any other value gives false.
         */
        public boolean isTimeSlotAvailable() {
            return isAvailable == 1;
        }

        public void setSelectedSlot(boolean selectedSlot) {
            this.selectedSlot = selectedSlot;
        }

        @Override
        public boolean isValid(String requestId, boolean fromCache) {
            return true;
        }
    }

}
