package in.solralio.api.client.util;

import in.solralio.api.client.error.ApiError;

/**
 * String and input checks; the mobile and email checks are those of {@link InputValidator}.
 */
public class ValidationUtils extends InputValidator {

    public static boolean isEmpty(String val) {
        return val == null || val.length() == 0;
    }

    public static boolean isNullOrEmpty(String val) {
        return isEmpty(val);
    }

    public static boolean isValidMobileNumber(String val) throws ApiError {
        return isValidMobile(val);
    }

    public static boolean isValidMobileNo(String val) throws ApiError {
        return isValidMobile(val);
    }

    public static boolean validateMobile(String val) throws ApiError {
        return isValidMobile(val);
    }
}
