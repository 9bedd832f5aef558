/*
 * Holds a terms-and-conditions id, and the request is valid only when InputValidator.isBlank
 * reports that id as not blank.
 */
package in.solralio.dortavel.payment.api.request;

import in.solralio.api.client.util.InputValidator;

public class VoucherTNCRequest extends PaymentBaseRequest {
    private String tncId;

    @Override
    public boolean isValid(String serviceName) {
        return !InputValidator.isBlank(tncId);
    }

    public String getTncId() {
        return tncId;
    }

    public void setTncId(String tncId) {
        this.tncId = tncId;
    }
}
