/*
 * Carries the inputs for the slot lookup in SchedulePickupDataService. Product line and postal
 * code are set at construction, while vendor id, service request type, quote amount and query id
 * come through setters and stay 0 or null otherwise. isValid accepts any operation.
 */
package in.solralio.dortavel.user_module.resource.schedule_pickup.request;

import in.solralio.dortavel.user_module.common.UMBaseRequest;

public class SchedulePickupDataRequest extends UMBaseRequest {

    private int vendorId;
    private int productLineId;
    private int serviceRequestType;
    private int quoteAmount;
    private String postalCode;
    private String queryId;
    private int loadAddress = 0;

    public SchedulePickupDataRequest(int productLineId, String pinCode, boolean isQuoteAlive) {
        this.productLineId = productLineId;
        this.postalCode = pinCode;
        // loadAddress is sent as the query value add: true gives 1 and false gives 0.
        this.loadAddress = isQuoteAlive ? 1 : 0;
    }

    public int getVendorId() {
        return vendorId;
    }

    public void setVendorId(int vendorId) {
        this.vendorId = vendorId;
    }

    public int getProductLineId() {
        return productLineId;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public int getLoadAddress() {
        return loadAddress;
    }

    public void setServiceRequestType(int type) {
        this.serviceRequestType = type;
    }

    public String getQueryId() {
        return queryId;
    }

    public void setQueryId(String queryId) {
        this.queryId = queryId;
    }

    /**
     * Overrides the base getter, so the value set here is what createCall sends as srt.
     */
    @Override
    public int getServiceRequestType() {
        return serviceRequestType;
    }

    public int getQuoteAmount() {
        return quoteAmount;
    }

    public void setQuoteAmount(int quoteAmount) {
        this.quoteAmount = quoteAmount;
    }

    @Override
    public boolean isValid(String operation) {
        return true;
    }
}
