package com.sysalio.connected.internal.remoting.etch;

/**
 * Class containing HMI information
 */
public class HMIInfo {
    /**
     * Both fields are final and set only in the constructor, so an instance never changes after
     * creation.
     */
    private final HMIType mType;
    private final String mPU;

    /**
     * @return the product unit
     */
    public String getPU() {
        return mPU;
    }

    /**
     * @return the HMI Type
     */
    public HMIType getType() {
        return mType;
    }

    /**
     * Creates a new instance.
     *
     * @param type the HMIType to assign
     * @param PU   the Product Unit string to assign
     */
    public HMIInfo(HMIType type, String PU) {
        mType = type;
        // No null check is made; a caller may pass null for either value.
        mPU = PU;
    }
}
