/*
 * Holds a pickup booking that SchedulePickupService turns into JSON, writing only the fields
 * marked @Expose under the short keys given by @SerializedName. The constructor fixes query id,
 * address, pickup type, date, slot and email, and also sets the invoice image and device images.
 * Vendor id, account id, service request type and lead status are added through setters before the
 * call is made.
 */
package in.solralio.dortavel.user_module.resource.schedule_pickup.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.user_module.common.UMBaseRequest;

public class SchedulePickupRequest extends UMBaseRequest {

    @SerializedName("qi")
    @Expose
    private final String queryId;
    @SerializedName("aid")
    @Expose
    private final int addressId;
    @SerializedName("pt")
    @Expose
    private final int pickupType;
    @SerializedName("dl")
    @Expose
    private final long datemilli;
    @SerializedName("sid")
    @Expose
    private final int slotId;
    @SerializedName("ea")
    @Expose
    private final String emailAddress;

    @Expose
    @SerializedName("vid")
    private int vendorId;

    @SerializedName("cpid")
    @Expose
    private String accountId;

    @Expose
    private int serviceRequestType = 0;

    /**
     * There is no setter, so every request sends ndf as 1.
     */
    @SerializedName("ndf")
    @Expose
    private int newDateFormat = 1;

    @SerializedName("invu")
    @Expose
    private String invoiceImage;

    @SerializedName("_d")
    @Expose
    private int leadStatus;

    @SerializedName("bdimg")
    @Expose
    private String[] deviceImages;

    public SchedulePickupRequest(String queryId, int addressId, int pickupType, long datemilli, int slotId, String emailAddress, String invoiceImage, String[] deviceImages) {
        this.queryId = queryId;
        this.addressId = addressId;
        this.pickupType = pickupType;
        this.datemilli = datemilli;
        this.slotId = slotId;
        this.emailAddress = emailAddress;
        this.invoiceImage = invoiceImage;
        this.deviceImages = deviceImages;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setVendorId(int vendorId) {
        this.vendorId = vendorId;
    }

    public void setServiceRequestType(int serviceRequestType) {
        this.serviceRequestType = serviceRequestType;
    }

    public void setLeadStatus(int status) {
        this.leadStatus = status;
    }

    @Override
    public int getServiceRequestType() {
        return serviceRequestType;
    }

    @Override
    public boolean isValid(String operation) {

        return true;
    }
}
