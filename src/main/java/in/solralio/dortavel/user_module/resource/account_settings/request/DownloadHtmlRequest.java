/*
 * Request that holds a template string for an HTML download; the template is fixed at
 * construction, may be null, and isValid never rejects it.
 */
package in.solralio.dortavel.user_module.resource.account_settings.request;

import in.solralio.dortavel.user_module.common.UMBaseRequest;

public class DownloadHtmlRequest extends UMBaseRequest {
    @Override
    public boolean isValid(String messageTag) {
        return true;
    }

    private String template;

    public DownloadHtmlRequest(String template){
        this.template=template;
    }

    public String getTemplate() {
        return template;
    }
}
