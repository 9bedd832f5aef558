/*
 * Gson response holding a list of integer ids read from the JSON key dt; isValid accepts every
 * instance, so the list may be null or empty.
 */
package in.solralio.dortavel.appmodule.resource.product_lines.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.appmodule.common.api.AMBaseResponse;

import java.util.List;

public class InactiveProductLineResponse extends AMBaseResponse<InactiveProductLineResponse> {

    @SerializedName(value = "dt")
    private List<Integer> inactiveProductlines;

    @Override
    public boolean isValid(String mode, boolean isReponse) {
        return true;
    }

    public List<Integer> getInactiveProductlines() {
        return inactiveProductlines;
    }
}
