/*
 * Immutable pair of a causing exception and a message; the message-only constructor leaves the
 * cause null, so getCause can return null.
 */
package unnamed;

public final class ErrorDetail {
    public final Exception getCause() {
        return this.cause;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }

    public final Exception cause;
    public final String errorMessage;

    public ErrorDetail(Exception cause, String errorMessage) {
        super();
        this.cause = cause;
        this.errorMessage = errorMessage;
    }

    public ErrorDetail(String errorMessage) {
        this((Exception) null, errorMessage);
    }


}
