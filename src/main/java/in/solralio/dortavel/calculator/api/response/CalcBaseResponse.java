package in.solralio.dortavel.calculator.api.response;

import in.solralio.dortavel.common.api.BaseResponse;

/**
 * base response for Calculator
 */
public abstract class CalcBaseResponse<T extends CalcBaseResponse<T>> extends BaseResponse<T> {
}
