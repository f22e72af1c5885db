/*
 * Holds the error body of the notification server: a numeric code, an error name and a message.
 */
package unnamed;

/**
 * Error body of the notification server.
 */
public class ServerError {

    public final int code;
    public final String error;
    public final String message;

    public ServerError(int code, String error, String message) {
        this.code = code;
        this.error = error;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // Used when logging; every field is printed.
        return "ServerError{code=" + code + ", error=" + error + ", message=" + message + '}';
    }
}
