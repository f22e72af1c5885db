/*
 * Static password check that delegates to DefaultPasswordChecker.
 */
package de.torvatec.connected.lib.validation;

import de.torvatec.connected.lib.common.password.DefaultPasswordChecker;
import de.torvatec.connected.lib.common.password.PasswordCheckResult;

/**
 * Checks user input against the app's password rules.
 */
public final class InputValidator {

    private InputValidator() {
    }

    /**
     * @return true when the password meets the rules of {@link DefaultPasswordChecker}
     */
    public static boolean isValidPassword(String password) {
        // Null returns false before any checker is built; otherwise a new checker receives the
        // password in both argument positions, and only a VALID result counts.
        return password != null
                && new DefaultPasswordChecker().validate(password, password) == PasswordCheckResult.VALID;
    }
}
