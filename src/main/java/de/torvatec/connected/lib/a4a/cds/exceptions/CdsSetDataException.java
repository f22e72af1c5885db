/*
 * Checked exception with a reason message and an optional cause, so callers must catch or declare
 * it.
 */
package de.torvatec.connected.lib.a4a.cds.exceptions;

public class CdsSetDataException extends Exception {


    public CdsSetDataException(String reason) {
        super(reason);
    }

    public CdsSetDataException(String reason, Throwable cause) {
        super(reason, cause);
    }

}
