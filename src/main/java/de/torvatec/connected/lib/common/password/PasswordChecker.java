package de.torvatec.connected.lib.common.password;

/**
 * Interface definition to check two passwords.
 */
public interface PasswordChecker
{
    /**
     * Validate two passwords.
     *
     * @param password     Password
     * @param confirmation Password confirmation
     * @return PasswordCheckResult The result of password check.
     */
    PasswordCheckResult validate(String password, String confirmation);
}
