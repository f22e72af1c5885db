package com.sysalio.connected.car.internal.dsl;

/**
 * The Enum ScreenFlowNodeType.
 * 
 */
public enum ScreenFlowNodeType {
    P,
    LB,
    L,
    B,
    DIO,
    D,
    I,
    O,
    /** Invalid Node */
    INVALID;

    private static final boolean simpleTree = false;

    /**
     * Returns the ScreenFlowNodeType by name
     *
     * @param type Name of the Rootnode
     * @return ScreenFlowNodeType
     */
    public static ScreenFlowNodeType fromString(final String type) {
        // Order matters: the first letter found wins, so "DIO" maps to D and "LB" maps to L; LB
        // and DIO are never returned.
        if (type.contains("P")) {
            return P;
        } else if (type.contains("D")) {
            return D;
        } else if (type.contains("I")) {
            return I;
        } else if (type.contains("O")) {
            return O;
        } else if (type.contains("L")) {
            return L;
        } else if (type.contains("B")) {
            return B;
        } else {
            // Returned for any text holding none of the known letters, including an empty rule.
            return INVALID;
        }
    }
}
