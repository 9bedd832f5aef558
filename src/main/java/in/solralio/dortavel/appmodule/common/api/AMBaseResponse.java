/*
 * Self-bounded base type that app-module responses extend, passing their own type up to
 * BaseResponse.
 */
package in.solralio.dortavel.appmodule.common.api;

import in.solralio.dortavel.common.api.BaseResponse;

public abstract class AMBaseResponse<T extends AMBaseResponse<T>> extends BaseResponse<T> {
}
