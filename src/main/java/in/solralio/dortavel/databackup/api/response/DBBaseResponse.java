/*
 * Self-typed base for backup-module responses; each subclass passes itself as T.
 */
package in.solralio.dortavel.databackup.api.response;

import in.solralio.dortavel.common.api.BaseResponse;

public abstract class DBBaseResponse <T extends DBBaseResponse<T>> extends BaseResponse<T> {
}
