package in.solralio.dortavel.calculator.model.master;

import in.solralio.dortavel.common.api.BaseRequest;

/**
 * Request for a quote already made (GET /v1/quote-details?qid=).
 */
public class QuoteDetailRequest extends BaseRequest {

    private final String quoteId;

    public QuoteDetailRequest(String quoteId) {
        this.quoteId = quoteId;
    }

    public String getQuoteId() {
        return quoteId;
    }

    @Override
    public boolean isValid(String token) {
        return true;
    }
}
