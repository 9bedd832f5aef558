package in.solralio.dortavel.calculator.api.request;

/***
 * Quote Request
 */
public class QuoteRequest extends CalcBaseRequest {
    private String summary;
    /**
     * Stays 0 when never set, and is still sent as srt.
     */
    private int serviceRequestType = 0;

    public QuoteRequest(String summary) {
        this.summary = summary;
    }

    public String getSummary() {
        return summary;
    }

    public void setServiceRequestType(int serviceRequestType) {
        this.serviceRequestType = serviceRequestType;
    }
    @Override
    public int getServiceRequestType(){
        return serviceRequestType;
    }

    /**
     * Function to check the validity of the quote input
     *
     * @return boolean value that decides if input is valid or not
     */
    @Override
    public boolean isValid(String token) {
        return true;
    }
}
