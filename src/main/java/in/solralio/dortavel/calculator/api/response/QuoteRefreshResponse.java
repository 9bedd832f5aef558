/*
 * Carries the refreshed quote amount; isValid accepts every reply, so a missing amount reads as 0.
 */
package in.solralio.dortavel.calculator.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * response from quote refresh api call.
 */
public class QuoteRefreshResponse extends CalcBaseResponse<QuoteRefreshResponse> {
    @SerializedName("qa")
    private int quoteAmount;

    public int getQuoteAmount() {
        return quoteAmount;
    }

    @Override
    public boolean isValid(String type, boolean isEncrypted) {
        return true;
    }
}
