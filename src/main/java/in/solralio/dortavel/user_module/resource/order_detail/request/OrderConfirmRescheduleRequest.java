/*
 * Holds the reschedule choice for an order and turns it into the JSON string that
 * OrderRescheduleConfirmApi posts as one form field. Six @Expose fields are serialized under
 * "oid", "mids", "msg", "dm", "sid" and "srt". Validity rests on the order id alone, not on the
 * token argument.
 */
package in.solralio.dortavel.user_module.resource.order_detail.request;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.user_module.common.UMBaseRequest;

public class OrderConfirmRescheduleRequest extends UMBaseRequest {

    @Expose
    @SerializedName("oid")
    private String orderId;
    @Expose
    @SerializedName("mids")
    private String messageId;
    @Expose
    @SerializedName("msg")
    private String message;
    @Expose
    @SerializedName("dm")
    private long dateInMilli;
    @Expose
    @SerializedName("sid")
    private int slotId;
    @Expose
    @SerializedName("srt")
    private int serviceType;

    public OrderConfirmRescheduleRequest(String orderId, String messageId, String message, long dateInMilli, int slotId, int serviceType) {
        this.orderId = orderId;
        this.messageId = messageId;
        this.message = message;
        this.dateInMilli = dateInMilli;
        this.slotId = slotId;
        this.serviceType = serviceType;
    }

    // JSON of the @Expose fields only, sent as a single form field
    public String getData() {
        // The long date goes out as a plain JSON number. Order "A9", slot 3, dateInMilli 1000 and
        // type 1 give oid "A9", dm 1000, sid 3 and srt 1. Gson's defaults leave out a null message
        // or message id, and any field without @Expose is skipped.
        return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(this);
    }

    @Override
    public boolean isValid(String authToken) {
        return !TextUtils.isEmpty(orderId);
    }
}
