package in.solralio.dortavel.calculator.api.client;

import in.solralio.dortavel.calculator.api.response.CalcBaseResponse;
import in.solralio.dortavel.common.api.BaseApiClient;
import in.solralio.dortavel.common.api.BaseRequest;

/**
 * @param <U> Service class
 * @param <T> Request class
 * @param <L> Response class
 */
public abstract class CalcBaseApi<U, T extends BaseRequest, L extends CalcBaseResponse<L>>
        extends BaseApiClient<U, T, L> {
}
