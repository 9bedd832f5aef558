package in.solralio.dortavel.calculator.api.request;

import android.text.TextUtils;

public class QuoteRefreshRequest extends CalcBaseRequest {
    private String summary;

    public QuoteRefreshRequest(String summary) {
        this.summary = summary;
    }

    public String getSummary() {
        return summary;
    }

    /**
     * Function to check the validity of the quote refresh input
     *
     * @return boolean value that decides if input is valid or not
     */
    @Override
    public boolean isValid(String token) {
        return !TextUtils.isEmpty(summary);
    }
}
