/*
 * Static checks for blank, mobile and email input; blank input raises an ApiError of type NULL
 * instead of returning false.
 */
package in.solralio.api.client.util;

import in.solralio.api.client.error.ApiError;

public class InputValidator {
    /**
     * Ten digits with the first in 6-9: 9876543210 matches, 5876543210 does not.
     */
    public static final String REGEX_MOBILE = "^[6789][0-9]{9}$";
    public static final String REGEX_EMAIL = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\" +
            ".[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

    public static boolean isBlank(String val) {
        return val == null || val.trim().length() <= 0;
    }

    public static boolean isValidMobile(String val) throws ApiError {
        if (isBlank(val))
            throw new ApiError(ApiError.ErrorType.NULL,"Mobile number can not be empty");
        // Only the blank check trims, so " 9876543210" passes it yet fails this match.
        return val.matches(REGEX_MOBILE);
    }

    public static boolean isValidEmail(String val) throws ApiError {
        if (isBlank(val))
            throw new ApiError(ApiError.ErrorType.NULL,"Email can not be empty");
        return val.matches(REGEX_EMAIL);
    }
}
