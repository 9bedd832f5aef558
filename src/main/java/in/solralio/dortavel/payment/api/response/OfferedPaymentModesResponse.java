/*
 * Gson-mapped response holding the offered payment mode entries plus the CDN and image URI prefix
 * strings beside them; it exposes only getters, and its validity check accepts any parsed result.
 */
package in.solralio.dortavel.payment.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OfferedPaymentModesResponse extends PaymentBaseResponse<OfferedPaymentModesResponse> {

    @SerializedName("cdn")
    private String contentDeliveryNetwork;

    /**
     * image uri prefix
     */
    @SerializedName("iu")
    private String imageUri;

    @SerializedName("pm")
    private List<OfferedPaymentModeItem> paymentModeList;

    public String getContentDeliveryNetwork() {
        return contentDeliveryNetwork;
    }

    public String getImageUri() {
        return imageUri;
    }

    /**
     * Null when the "pm" key is absent from the JSON.
     */
    public List<OfferedPaymentModeItem> getPaymentModeList() {
        return paymentModeList;
    }

    @Override
    public boolean isValid(String tag, boolean isDortavel) {
        return true;
    }
}
