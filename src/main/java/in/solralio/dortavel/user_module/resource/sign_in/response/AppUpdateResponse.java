/*
 * Holds the app-update verdict that Gson parses from short JSON keys, and checks that it is
 * complete enough to act on. When neither update flag is set, the response is valid as it stands.
 * Otherwise the message for the flagged kind of update and the latest version must both be
 * non-blank.
 */
package in.solralio.dortavel.user_module.resource.sign_in.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.api.client.util.InputValidator;
import in.solralio.dortavel.user_module.common.UMBaseResponse;

public class AppUpdateResponse extends UMBaseResponse<AppUpdateResponse> {

    @SerializedName("maj")
    private boolean isMajorUpdate;

    @SerializedName("min")
    private boolean isMinorUpdate;

    @SerializedName("minm")
    private String minorUpdateMessage;

    @SerializedName("majm")
    private String majorUpdateMessage;

    @SerializedName("lav")
    private String latestAppVersion;

    public boolean isMajorUpdate() {
        return isMajorUpdate;
    }

    public boolean isMinorUpdate() {
        return isMinorUpdate;
    }

    public String getMinorUpdateMessage() {
        return minorUpdateMessage;
    }

    public String getMajorUpdateMessage() {
        return majorUpdateMessage;
    }

    public String getLatestAppVersion() {
        return latestAppVersion;
    }

    /**
     * Both parameters are ignored, so validity depends only on the parsed fields.
     */
    @Override
    public boolean isValid(String accessToken, boolean forceUpdateRequired) {
        if (!isMajorUpdate && !isMinorUpdate) {
            return true;
        }

        // Major takes precedence: when both flags are true, only the major message is checked, and
        // a blank minor message does not fail validation.
        if (isMajorUpdate) {
            if (!InputValidator.isBlank(majorUpdateMessage) && !InputValidator.isBlank(latestAppVersion)) {
                return true;
            } else {
                return false;
            }
        } else {
            if (!InputValidator.isBlank(minorUpdateMessage) && !InputValidator.isBlank(latestAppVersion)) {
                return true;
            } else {
                return false;
            }
        }
    }
}
