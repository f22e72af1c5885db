package de.torvatec.connected.lib.a4a.common.connection.internal;

/**
 * HMI types of the head unit, with UNSPECIFIED for an unknown type.
 */
public enum SafeHMIType {

    /**
     * HMI type matching checks each name as a substring in this order, so the order of constants
     * matters.
     */
    ID4("ID4"),
    ID4PP("ID4PP"),
    ID5("ID5"),
    ID6("ID6"),
    UNSPECIFIED("Unspecified");

    private final String type;

    SafeHMIType(String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }

}
