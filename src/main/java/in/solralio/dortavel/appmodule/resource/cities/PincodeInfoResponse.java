/*
 * City and state returned for a pin code, parsed by Gson from keys "c" and "s"; isValid judges
 * both fields.
 */
package in.solralio.dortavel.appmodule.resource.cities;

import com.google.gson.annotations.SerializedName;

import in.solralio.api.client.util.ValidationUtils;
import in.solralio.dortavel.appmodule.common.api.AMBaseResponse;

public class PincodeInfoResponse extends AMBaseResponse<PincodeInfoResponse> {

    @SerializedName("c")
    private String city;

    @SerializedName("s")
    private String state;

    @Override
    public boolean isValid(String className, boolean deepCheck) {
        // Rejects the response when ValidationUtils.isEmpty holds for either city or state.
        return !(ValidationUtils.isEmpty(city) || ValidationUtils.isEmpty(state));
    }

    /**
     * The getters return the raw parsed values, which may be null whenever isValid would fail.
     */
    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }
}
