/*
 * Request body that sends security answers along with device details: the device type, email,
 * hardware configuration, BIOS vendor and phone name. Gson writes each field under its short
 * serialized key, and unset fields stay null.
 */
package in.solralio.dortavel.antitheft.api.request;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.antitheft.api.response.QuestionListCollResponse;

import java.util.Set;

public class SecurityAnswerUpdateRequest extends AntiTheftBaseApiRequest {

    @SerializedName("di")
    private String deviceType;

    @SerializedName("ei")
    private String email;

    @SerializedName("hd")
    private String hwConfigData;

    /**
     * Held as a Set, so answers that are equal under QuestionListCollResponse's equality collapse
     * into one entry.
     */
    @SerializedName("ad")
    private Set<QuestionListCollResponse> sequrityAnswer;

    @SerializedName("bn")
    private String biosVendor;

    @SerializedName("pn")
    private String phoneName;

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setSequrityAnswer(Set<QuestionListCollResponse> sequrityAnswer) {
        this.sequrityAnswer = sequrityAnswer;
    }

    public void setHwConfigData(String hwConfigData) {
        this.hwConfigData = hwConfigData;
    }

    public void setBiosVendor(String biosVendor) {
        this.biosVendor = biosVendor;
    }

    public void setPhoneName(String phoneName) {
        this.phoneName = phoneName;
    }

    @Override
    public boolean isValid(String authToken) {
        // Accepts any token, including null, so this check never rejects the request.
        return true;
    }
}
