/*
 * Holds one cancellation reason parsed by Gson, with an id and a message, plus a local checked
 * flag for marking which reason is picked.
 */
package in.solralio.dortavel.user_module.resource.order_detail.response;

import com.google.gson.annotations.SerializedName;

public class CancelReason {

    @SerializedName("id")
    private int reasonId;
    @SerializedName("m")
    private String reasonMessage;

    /**
     * This field has no short key, so Gson fills it only from a JSON "checked" key; otherwise it
     * stays false until setChecked is called.
     */
    private boolean checked;

    public int getReasonId() {
        return reasonId;
    }

    public String getReasonMessage() {
        return reasonMessage;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
