/*
 * Models the response to an invoice download request. It carries the invoice link and counts as
 * valid only when that link has text.
 */
package in.solralio.dortavel.user_module.resource.order_detail.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.api.client.util.InputValidator;
import in.solralio.dortavel.user_module.common.UMBaseResponse;

public class DownloadInvoiceResponse extends UMBaseResponse<DownloadInvoiceResponse> {

    @SerializedName("pdfl")
    private String invoiceUrl;

    public String getInvoiceUrl() {
        return invoiceUrl;
    }

    /**
     * Ignores both namespace and serverCheck; the result depends only on invoiceUrl, so a null,
     * empty or blank URL makes the response invalid.
     */
    @Override
    public boolean isValid(String namespace, boolean serverCheck) {
        return InputValidator.isBlank(invoiceUrl) ? false : true;
    }
}
