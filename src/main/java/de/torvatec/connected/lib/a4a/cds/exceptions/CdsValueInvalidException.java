package de.torvatec.connected.lib.a4a.cds.exceptions;

/**
 * Thrown when requested data are invalid
 */
public class CdsValueInvalidException extends RuntimeException {


    /**
     * Unchecked, so it can be thrown from inside stream operators.
     */
    public CdsValueInvalidException(String reason) {
        super(reason);
    }

}
