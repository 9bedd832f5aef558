/*
 * Request for a device-detail lookup, carrying the IMEI that AddEndpoint sends as the imei_no
 * query.
 */
package in.solralio.dortavel.warranty.api.request;

import com.google.gson.annotations.SerializedName;

public class WarrantyAddRequest extends WarrantyBaseRequest {

    @SerializedName("imei")
    private String imeiNo;

    public String getImeiNo() {
        return imeiNo;
    }

    public void setImeiNo(String imeiNo) {
        this.imeiNo = imeiNo;
    }

    @Override
    public boolean isValid(String appVersionCode) {
        return true;
    }
}
