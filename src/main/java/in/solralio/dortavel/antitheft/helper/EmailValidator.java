package in.solralio.dortavel.antitheft.helper;

import in.solralio.api.client.util.InputValidator;

/**
 * The e-mail check of the anti-theft activation form, on the app's e-mail pattern.
 */
public class EmailValidator {

    public static boolean isValid(String email) {
        return email != null && email.matches(InputValidator.REGEX_EMAIL);
    }
}
