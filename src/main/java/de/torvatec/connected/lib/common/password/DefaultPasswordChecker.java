package de.torvatec.connected.lib.common.password;

import java.util.regex.Pattern;

/**
 * Default implementation of PasswordChecker. The checks done on the password are:
 * <ol>
 *     <li>Password length must be at least 8 characters.</li>
 *     <li>Password must contain at least two of: a digit, a letter (a-z A-Z), a symbol.</li>
 *     <li>Password may only contain digits, letters and the allowed symbols (no spaces).</li>
 * </ol>
 */
public final class DefaultPasswordChecker implements PasswordChecker
{
    /**
     * entire length >= 8 char AND 1 digit at least AND 1 letter at least AND no space
     */
    private static final Pattern VALID_ALPHANUMERIC_REGEX = Pattern
            .compile("(?=^.{8,}$)(?=.*\\d)(?=.*[a-zA-Z])(?!.*\\s)[0-9a-zA-Z@+#&*(),./;':\"_-]*$");

    /**
     * entire length >= 8 char AND 1 symbolic at least AND 1 letter at least
     */
    private static final Pattern VALID_ALPHA_SYMBOLIC_REGEX = Pattern
            .compile("(?=^.{8,}$)(?=.*[@+#&*(),./;':\"_-])(?=.*[a-zA-Z])(?!.*\\\\s)[0-9a-zA-Z@+#&*(),./;':\"_-]*$");

    /**
     * entire length >= 8 char AND 1 digit at least AND 1 symbolic at least AND no space
     */
    private static final Pattern VALID_NUMERIC_SYMBOLIC_REGEX = Pattern
            .compile("(?=^.{8,}$)(?=.*\\d)(?=.*[@+#&*(),./;':\"_-])(?!.*\\s)[0-9a-zA-Z@+#&*(),./;':\"_-]*$");

    /**
     * Checks run in a fixed order and the first failing one wins, so a short password is reported
     * as too short even when the confirmation is empty or differs.
     */
    @Override
    public PasswordCheckResult validate(final String password, final String confirmation)
    {
        final PasswordCheckResult result;

        // Neither argument may be null; both are dereferenced without a check.
        if (password.isEmpty())
        {
            result = PasswordCheckResult.PASSWORD_IS_EMPTY;
        }
        else if (password.length() < 8)
        {
            result = PasswordCheckResult.PASSWORD_TOO_SHORT;
        }
        else if (!containsRequiredCharacters(password))
        {
            result = PasswordCheckResult.INVALID_GENERIC;
        }
        else if (confirmation.isEmpty())
        {
            result = PasswordCheckResult.CONFIRMATION_IS_EMPTY;
        }
        else if (!password.equals(confirmation))
        {
            result = PasswordCheckResult.PASSWORDS_DO_NOT_MATCH;
        }
        else
        {
            result = PasswordCheckResult.VALID;
        }

        return result;
    }

    /**
     * True when at least one of the three patterns accepts the password, for example "abcd1234"
     * via the letter-and-digit pattern or "abcd-efg" via the letter-and-symbol pattern.
     */
    private boolean containsRequiredCharacters(final String password)
    {
        return VALID_ALPHANUMERIC_REGEX.matcher(password).find()
                || matches(VALID_ALPHA_SYMBOLIC_REGEX, password)
                || matches(VALID_NUMERIC_SYMBOLIC_REGEX, password);
    }

    private boolean matches(Pattern pattern, String password)
    {
        return pattern.matcher(password).find();
    }
}
