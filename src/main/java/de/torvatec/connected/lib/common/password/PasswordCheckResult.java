package de.torvatec.connected.lib.common.password;

/**
 * Evaluation result of password.
 */
public enum PasswordCheckResult
{
    /**
     * The passwords supplied are valid.
     */
    VALID,

    /**
     * Password is empty.
     */
    PASSWORD_IS_EMPTY,

    /**
     * Password confirmation is empty.
     */
    CONFIRMATION_IS_EMPTY,

    /**
     * Password does not meets the minimum length.
     */
    PASSWORD_TOO_SHORT,

    /**
     * Password and confirmation does not matches.
     */
    PASSWORDS_DO_NOT_MATCH,

    /**
     * Password is not valid. Does not contains the mandatory characters.
     */
    INVALID_GENERIC
}
