/*
 * Static e-mail check built on Android's e-mail address pattern.
 */
package de.torvatec.connected.lib.validation;

import android.util.Patterns;

/**
 * Checks e-mail addresses.
 */
public final class EmailValidator {

    private EmailValidator() {
    }

    /**
     * @return true for a non-null, well-formed e-mail address
     */
    public static boolean isValid(String email) {
        // Trimming first lets surrounding spaces pass; null returns false.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }
}
