/*
 * Checked exception for a failed script, carrying the status to report, the error text and the
 * response APDUs gathered before the failure. Every constructor ends in the three-argument one, so
 * getMessage() always equals errorMessage. The ErrorDetail constructors also attach the detail's
 * cause when one is given.
 */
package unnamed;

import com.brilavio.deviceagent.error.DAScriptError;

import java.util.Collections;
import java.util.List;

/**
 * A script that failed: the status for its response, the reason and the response APDUs so far.
 */
public class ScriptException extends Exception {

    public final String status;
    public final String errorMessage;
    /**
     * Defaults to Collections.emptyList(), which cannot be modified.
     */
    public final List<String> rapdus;

    public ScriptException(String status, String errorMessage, List<String> rapdus) {
        // The text also becomes the Throwable message, so logging the exception shows it.
        super(errorMessage);
        this.status = status;
        this.errorMessage = errorMessage;
        this.rapdus = rapdus;
    }

    public ScriptException(String status, String errorMessage) {
        this(status, errorMessage, Collections.<String>emptyList());
    }

    public ScriptException(ErrorDetail errorDetail, String status, List<String> rapdus) {
        this(status, errorDetail.getErrorMessage(), rapdus);
        // initCause is called only for a non-null cause; super(String) leaves the cause unset, so
        // this single call is allowed.
        if (errorDetail.getCause() != null) {
            initCause(errorDetail.getCause());
        }
    }

    public ScriptException(ErrorDetail errorDetail, String status) {
        this(errorDetail, status, Collections.<String>emptyList());
    }

    public String getStatus() {
        return status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public List<String> getRapdus() {
        return rapdus;
    }

    /**
     * Always builds SCRIPT_EXECUTION_FAILED from the error text, whatever status was given.
     */
    public DAScriptError getScriptError() {
        return new DAScriptError(DAScriptError.SCRIPT_EXECUTION_FAILED, errorMessage);
    }
}
