/*
 * Holds the cancellation details that OrderCancelConfirmApi submits and turns them into the JSON
 * string that call posts as one form field. Validity rests on the order id alone; the token
 * argument is not looked at.
 */
package in.solralio.dortavel.user_module.resource.order_detail.request;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.user_module.common.UMBaseRequest;

public class OrderCancelConfirmRequest extends UMBaseRequest {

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
    @SerializedName("srt")
    private int serviceType;

    public OrderCancelConfirmRequest(String orderId, String messageId, String message, int serviceType) {
        this.orderId = orderId;
        this.messageId = messageId;
        this.message = message;
        this.serviceType = serviceType;
    }

    // JSON of the @Expose fields only, sent as a single form field
    public String getData() {
        // A fresh Gson skips every field lacking @Expose, in this class or its superclass. Order
        // "A9", messageId "4", message "late" and type 2 give keys oid "A9", mids "4", msg "late"
        // and srt 2. Gson's defaults drop a null message.
        return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(this);
    }

    @Override
    public boolean isValid(String authToken) {
        return !TextUtils.isEmpty(orderId);
    }
}
