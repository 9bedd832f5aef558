/*
 * Base type for user-module responses; it names result code 1 as OK and 0 as fail.
 */
package in.solralio.dortavel.user_module.common;

import in.solralio.dortavel.common.api.BaseResponse;

public abstract class UMBaseResponse<T extends UMBaseResponse<T>> extends BaseResponse<T>
{
	public static final int RESPONSE_OK=1;
	public static final int RESPONSE_FAIL=0;
}
