package in.solralio.dortavel.calculator.api.request;

/**
 * Query of GET /calculator: the product whose question set is asked for, the options already
 * chosen and, for a repair re-quote, the quote id.
 */
public class CalculatorRequest extends CalcBaseRequest {

    private int productLineId;
    private int brandId;
    private String brandName;
    private String productId;
    private String productName;
    private String selectedOptions;
    private int loadRule;
    private int serviceRequestType;
    private int isCurrentDevice;
    private int enableHelp;
    private String quoteId;

    public int getProductLineId() {
        return productLineId;
    }

    public void setProductLineId(int productLineId) {
        this.productLineId = productLineId;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSelectedOptions() {
        return selectedOptions;
    }

    public void setSelectedOptions(String selectedOptions) {
        this.selectedOptions = selectedOptions;
    }

    public int getLoadRule() {
        return loadRule;
    }

    @Override
    public int getServiceRequestType() {
        return serviceRequestType;
    }

    public void setServiceRequestType(int serviceRequestType) {
        this.serviceRequestType = serviceRequestType;
    }

    public int getIsCurrentDevice() {
        return isCurrentDevice;
    }

    public void setIsCurrentDevice(int isCurrentDevice) {
        this.isCurrentDevice = isCurrentDevice;
    }

    public int getEnableHelp() {
        return enableHelp;
    }

    public String getQuoteId() {
        return quoteId;
    }

    public void setQuoteId(String quoteId) {
        this.quoteId = quoteId;
    }

    @Override
    public boolean isValid(String token) {
        return true;
    }
}
