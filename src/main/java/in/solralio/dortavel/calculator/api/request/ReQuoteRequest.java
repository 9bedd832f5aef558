/*
 * Carries the parameters ReQuoteApi turns into the /requote query. The constructor fixes the
 * current-device flag and device id, and every other value is set through setters before the call
 * is built.
 */
package in.solralio.dortavel.calculator.api.request;

import android.text.TextUtils;

public class ReQuoteRequest extends CalcBaseRequest {
    private String quoteId;
    private String queryId;
    private String pincode;
    private int vendorId;
    private boolean loadSlots;
    /**
     * Kept as a byte because ReQuoteService declares the icd query as a byte.
     */
    private byte isCurrentDevice;
    private String deviceId;
    /**
     * Defaults to 1, so a request sends is=1 unless setIsSave changes it; serviceRequestType
     * likewise defaults to 0.
     */
    private int isSave = 1;
    private int serviceRequestType = 0;

    public ReQuoteRequest(byte isCurrentDevice, String deviceId) {
        this.isCurrentDevice = isCurrentDevice;
        this.deviceId = deviceId;
    }

    public String getQuoteId() {
        return quoteId;
    }

    public void setQuoteId(String quoteId) {
        this.quoteId = quoteId;
    }

    public String getQueryId() {
        return queryId;
    }

    public void setQueryId(String queryId) {
        this.queryId = queryId;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public boolean isLoadSlots() {
        return loadSlots;
    }

    public void setLoadSlots(boolean loadSlots) {
        this.loadSlots = loadSlots;
    }

    public byte getIsCurrentDevice() {
        return isCurrentDevice;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getIsSave() {
        return isSave;
    }

    public void setIsSave(int isSave) {
        this.isSave = isSave;
    }

    public int getVendorId() {
        return vendorId;
    }

    public void setVendorId(int vendorId) {
        this.vendorId = vendorId;
    }

    @Override
    public int getServiceRequestType() {
        return serviceRequestType;
    }

    public void setServiceRequestType(int serviceRequestType) {
        this.serviceRequestType = serviceRequestType;
    }

    @Override
    public boolean isValid(String authToken) {
        // Only the quote id is checked: null or an empty string makes the request invalid.
        // queryId, pincode and vendorId, which is 0 if never set, may be left unset.
        return !TextUtils.isEmpty(quoteId);
    }
}
