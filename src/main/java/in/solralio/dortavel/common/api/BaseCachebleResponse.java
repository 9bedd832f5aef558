/*
 * Self-typed API response base that gives subclasses two validation helpers: a null-or-empty
 * string check and a non-null object check.
 */
package in.solralio.dortavel.common.api;

import in.solralio.api.client.response.APIResponse;
import in.solralio.api.client.util.ValidationUtils;

public abstract class BaseCachebleResponse<T extends BaseCachebleResponse<T>> extends APIResponse<T> {
    //Validations
    public boolean isNullOrEmpty(final String value) {
        return ValidationUtils.isNullOrEmpty(value);
    }

    public boolean isNotNull(final Object value) {
        return value != null;
    }

}
