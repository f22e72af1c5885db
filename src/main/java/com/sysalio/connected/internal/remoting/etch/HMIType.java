package com.sysalio.connected.internal.remoting.etch;

/**
 * Enumeration that represents the HMI Type.
 */
public enum HMIType {
    /**
     * Each constant carries a string equal to its own name, so getType returns the same text as
     * name().
     */
    ID4("ID4"),

    ID4PP("ID4PP"),

    ID5("ID5"),

    ID6("ID6"),

    ID6L("ID6L");

    private final String mTypeString;

    /**
     * Constructor
     * 
     * @param typeString
     *            the type string
     */
    private HMIType(final String typeString) {
        mTypeString = typeString;
    }

    /**
     * @return the type string
     */
    public final String getType() {
        return mTypeString;
    }
}
