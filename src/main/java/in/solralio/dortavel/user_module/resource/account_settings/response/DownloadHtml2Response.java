/*
 * Response carrying one string from the m key; getStatus returns that content string.
 */
package in.solralio.dortavel.user_module.resource.account_settings.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.api.client.util.InputValidator;
import in.solralio.dortavel.user_module.common.UMBaseResponse;

public class DownloadHtml2Response extends UMBaseResponse<DownloadHtml2Response> {

    @SerializedName("m")
    private String content;

    public String getStatus() {
        return content;
    }

    /**
     * Valid only when InputValidator.isBlank reports the content as not blank, whatever the
     * strictness flag.
     */
    @Override
    public boolean isValid(String messageTag, boolean isStrict) {
        return !InputValidator.isBlank(content);
    }
}
