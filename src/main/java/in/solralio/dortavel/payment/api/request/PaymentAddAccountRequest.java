package in.solralio.dortavel.payment.api.request;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Adds a payout account: the payment mode and the account's fields (bank, UPI id, wallet...).
 */
public class PaymentAddAccountRequest extends PaymentBaseRequest {

    @SerializedName("mid")
    private String modeId;

    @SerializedName("dt")
    private Map<String, String> data;

    public String getModeId() {
        return modeId;
    }

    public void setModeId(String modeId) {
        this.modeId = modeId;
    }

    public Map<String, String> getData() {
        return data;
    }

    public void setData(Map<String, String> data) {
        this.data = data;
    }

    @Override
    public boolean isValid(String token) {
        return true;
    }
}
