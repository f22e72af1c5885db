/*
 * Static checks for user names, handing e-mail addresses to EmailValidator and phone numbers to
 * Android's phone pattern.
 */
package de.torvatec.connected.lib.validation;

import android.util.Patterns;

/**
 * Checks a user name, which is either an e-mail address or a phone number.
 */
public final class UsernameValidator {

    private UsernameValidator() {
    }

    public static boolean isEmailValid(String username) {
        return EmailValidator.isValid(username);
    }

    /**
     * @return true for a non-null phone number of digits, spaces, dashes and an optional leading plus
     */
    public static boolean isPhoneNumberValid(String username) {
        // The input is trimmed before matching, so a number with leading or trailing spaces
        // passes; null returns false.
        return username != null && Patterns.PHONE.matcher(username.trim()).matches();
    }
}
