/*
 * Checked exception that carries only a message and no cause.
 */
package unnamed;

public class ResponseException extends Exception {
    public ResponseException(String message) {
        super(message);
    }
}
