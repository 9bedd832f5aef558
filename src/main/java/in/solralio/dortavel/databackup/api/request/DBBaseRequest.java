/*
 * Abstract common base for backup-module requests, adding nothing to BaseRequest.
 */
package in.solralio.dortavel.databackup.api.request;

import in.solralio.dortavel.common.api.BaseRequest;

public abstract class DBBaseRequest extends BaseRequest {
}
