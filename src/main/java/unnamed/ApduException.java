/*
 * Checked exception that keeps only a message, with no cause.
 */
package unnamed;

/**
 * A command APDU that is not what the caller expects, e.g. not a SELECT.
 */
public class ApduException extends Exception {
    public ApduException(String message) {
        super(message);
    }
}
