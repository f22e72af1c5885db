/*
 * Holds the result of one script: its status, its response APDUs and an optional error text.
 */
package unnamed;

import java.util.List;

/**
 * Result of one script: status ("ok", "ko", "skipped", ...), the response APDUs and an error text.
 */
public class ScriptResponse {

    public final String status;
    public final List<String> rapdu;
    public final String errorMessage;

    public ScriptResponse(String status, List<String> rapdu, String errorMessage) {
        this.status = status;
        this.rapdu = rapdu;
        this.errorMessage = errorMessage;
    }

    public ScriptResponse(String status, List<String> rapdu) {
        // The two-argument form leaves errorMessage null.
        this(status, rapdu, null);
    }

    public String getStatus() {
        return status;
    }

    public List<String> getRapdu() {
        return rapdu;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        // Prints every field, with a null error shown as "null".
        return "ScriptResponse{status=" + status + ", rapdu=" + rapdu + ", errorMessage=" + errorMessage + '}';
    }
}
