package in.solralio.dortavel.calculator.api.request;

import in.solralio.dortavel.common.api.BaseRequest;

/**
 * Base request for the calculator calls
 */

public abstract class CalcBaseRequest extends BaseRequest {
}
