/*
 * Converts between a HeadUnitTypes.StatusTouchCommandMemoryResult and a Serializable object that
 * holds its seven values in plain fields. The constructor copies from the source's public fields,
 * the setters let values be changed afterwards, and unwrap builds a new HeadUnitTypes instance
 * from the non-null fields only. The constructor, toString, unwrap, equals and hashCode each list
 * all seven fields, so a field change must be made in all five.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes;

import java.io.Serializable;

/**
 * All seven fields are reference types, so each can be null, meaning "not set", and unwrap then
 * skips it.
 */
public class StatusTouchCommandMemoryResultWrapper implements Serializable {
    private Long handleOut;
    private HeadUnitTypes.TouchTestResult STAT_TEST_TOUCH_COMMAND_MEMORY;
    private String STAT_IDENTIFIER_TOUCH_COMMAND_TEXT;
    private String STAT_FREE_ROM_SIZE_TEXT;
    private String STAT_FREE_MEMORY_SIZE_TEXT;
    private String STAT_FREE_SD_SIZE_TEXT;
    private String STAT_EXT_FREE_SD_SIZE_TEXT;

    /**
     * Reads the source's public fields directly, in declaration order. A source with only
     * statFreeSdSizeText set gives a wrapper with only STAT_FREE_SD_SIZE_TEXT non-null.
     */
    public StatusTouchCommandMemoryResultWrapper(
            HeadUnitTypes.StatusTouchCommandMemoryResult statusTouchCommandMemoryResult) {
        // A null argument skips every copy and leaves all fields null.
        if(statusTouchCommandMemoryResult != null) {
            this.handleOut = statusTouchCommandMemoryResult.handleOut;
            this.STAT_TEST_TOUCH_COMMAND_MEMORY = statusTouchCommandMemoryResult.statTestTouchCommandMemory;
            this.STAT_IDENTIFIER_TOUCH_COMMAND_TEXT = statusTouchCommandMemoryResult.statIdentifierTouchCommandText;
            this.STAT_FREE_ROM_SIZE_TEXT = statusTouchCommandMemoryResult.statFreeRomSizeText;
            this.STAT_FREE_MEMORY_SIZE_TEXT = statusTouchCommandMemoryResult.statFreeMemorySizeText;
            this.STAT_FREE_SD_SIZE_TEXT = statusTouchCommandMemoryResult.statFreeSdSizeText;
            this.STAT_EXT_FREE_SD_SIZE_TEXT = statusTouchCommandMemoryResult.statExtFreeSdSizeText;
        }
    }

    /**
     * All fields stay null until set; unwrap on such an instance calls no HeadUnitTypes setter at
     * all.
     */
    public StatusTouchCommandMemoryResultWrapper() {
    }

    /**
     * Prints under the label StatusTouchCommandMemoryResult, shows null fields as null, and has
     * seven placeholders matching the seven arguments in order.
     */
    @Override
    public String toString() {
        return String
                .format("StatusTouchCommandMemoryResult(handleOut=%s; STAT_TEST_TOUCH_COMMAND_MEMORY=%s; STAT_IDENTIFIER_TOUCH_COMMAND_TEXT=%s; STAT_FREE_ROM_SIZE_TEXT=%s; "
                        + "STAT_FREE_MEMORY_SIZE_TEXT=%s; STAT_FREE_SD_SIZE_TEXT=%s; STAT_EXT_FREE_SD_SIZE_TEXT=%s)",
                        this.handleOut, this.STAT_TEST_TOUCH_COMMAND_MEMORY,
                        this.STAT_IDENTIFIER_TOUCH_COMMAND_TEXT, this.STAT_FREE_ROM_SIZE_TEXT,
                        this.STAT_FREE_MEMORY_SIZE_TEXT, this.STAT_FREE_SD_SIZE_TEXT,
                        this.STAT_EXT_FREE_SD_SIZE_TEXT);
    }

    /**
     * Getters return the stored value as it is, which can be null when it was never set.
     */
    public Long getHandleOut() {
        return handleOut;
    }

    public void setHandleOut(Long handleOut) {
        this.handleOut = handleOut;
    }

    public HeadUnitTypes.TouchTestResult getSTAT_TEST_TOUCH_COMMAND_MEMORY() {
        return STAT_TEST_TOUCH_COMMAND_MEMORY;
    }

    public void setSTAT_TEST_TOUCH_COMMAND_MEMORY(
            HeadUnitTypes.TouchTestResult STAT_TEST_TOUCH_COMMAND_MEMORY) {
        this.STAT_TEST_TOUCH_COMMAND_MEMORY = STAT_TEST_TOUCH_COMMAND_MEMORY;
    }

    public String getSTAT_IDENTIFIER_TOUCH_COMMAND_TEXT() {
        return STAT_IDENTIFIER_TOUCH_COMMAND_TEXT;
    }

    public void setSTAT_IDENTIFIER_TOUCH_COMMAND_TEXT(
            String STAT_IDENTIFIER_TOUCH_COMMAND_TEXT) {
        this.STAT_IDENTIFIER_TOUCH_COMMAND_TEXT = STAT_IDENTIFIER_TOUCH_COMMAND_TEXT;
    }

    public String getSTAT_FREE_ROM_SIZE_TEXT() {
        return STAT_FREE_ROM_SIZE_TEXT;
    }

    public void setSTAT_FREE_ROM_SIZE_TEXT(String STAT_FREE_ROM_SIZE_TEXT) {
        this.STAT_FREE_ROM_SIZE_TEXT = STAT_FREE_ROM_SIZE_TEXT;
    }

    public String getSTAT_FREE_MEMORY_SIZE_TEXT() {
        return STAT_FREE_MEMORY_SIZE_TEXT;
    }

    public void setSTAT_FREE_MEMORY_SIZE_TEXT(String STAT_FREE_MEMORY_SIZE_TEXT) {
        this.STAT_FREE_MEMORY_SIZE_TEXT = STAT_FREE_MEMORY_SIZE_TEXT;
    }

    public String getSTAT_FREE_SD_SIZE_TEXT() {
        return STAT_FREE_SD_SIZE_TEXT;
    }

    public void setSTAT_FREE_SD_SIZE_TEXT(String STAT_FREE_SD_SIZE_TEXT) {
        this.STAT_FREE_SD_SIZE_TEXT = STAT_FREE_SD_SIZE_TEXT;
    }

    public String getSTAT_EXT_FREE_SD_SIZE_TEXT() {
        return STAT_EXT_FREE_SD_SIZE_TEXT;
    }

    public void setSTAT_EXT_FREE_SD_SIZE_TEXT(String STAT_EXT_FREE_SD_SIZE_TEXT) {
        this.STAT_EXT_FREE_SD_SIZE_TEXT = STAT_EXT_FREE_SD_SIZE_TEXT;
    }

    /**
     * Each call creates a new HeadUnitTypes instance and calls a setter only where the wrapper's
     * field is non-null, so null fields keep that instance's default. Example: with
     * STAT_TEST_TOUCH_COMMAND_MEMORY and STAT_FREE_ROM_SIZE_TEXT set, only
     * setStatTestTouchCommandMemory and setStatFreeRomSizeText are called.
     */
    public HeadUnitTypes.StatusTouchCommandMemoryResult unwrap() {
        HeadUnitTypes.StatusTouchCommandMemoryResult inst = new HeadUnitTypes.StatusTouchCommandMemoryResult();
        if(handleOut != null)
            inst.setHandleOut(handleOut);
        if(STAT_TEST_TOUCH_COMMAND_MEMORY != null)
            inst.setStatTestTouchCommandMemory(STAT_TEST_TOUCH_COMMAND_MEMORY);
        if(STAT_IDENTIFIER_TOUCH_COMMAND_TEXT != null)
            inst.setStatIdentifierTouchCommandText(STAT_IDENTIFIER_TOUCH_COMMAND_TEXT);
        if(STAT_FREE_ROM_SIZE_TEXT != null)
            inst.setStatFreeRomSizeText(STAT_FREE_ROM_SIZE_TEXT);
        if(STAT_FREE_MEMORY_SIZE_TEXT != null)
            inst.setStatFreeMemorySizeText(STAT_FREE_MEMORY_SIZE_TEXT);
        if(STAT_FREE_SD_SIZE_TEXT != null)
            inst.setStatFreeSdSizeText(STAT_FREE_SD_SIZE_TEXT);
        if(STAT_EXT_FREE_SD_SIZE_TEXT != null)
            inst.setStatExtFreeSdSizeText(STAT_EXT_FREE_SD_SIZE_TEXT);
        // Returns the new instance; the wrapper's own fields are left as they were.
        return inst;
    }

    /**
     * Returns false for null and for non-instances, true for the same reference, and otherwise
     * compares the seven fields pairwise through EqualsUtil.
     */
    @Override
    public boolean equals(Object b) {
        if(b == null) {
            return false;
        }
        if(b == this) {
            return true;
        }
        if(!(b instanceof StatusTouchCommandMemoryResultWrapper)) {
            return false;
        }
        // Alias for this, handed to EqualsUtil as the owner of this side's values. This side is
        // read from fields and the other side through getters.
        StatusTouchCommandMemoryResultWrapper a = this;
        StatusTouchCommandMemoryResultWrapper other = (StatusTouchCommandMemoryResultWrapper) b;
        // every field comparison is evaluated, no short-circuit
        return EqualsUtil.equals(this.handleOut, a, other.getHandleOut(), other)
                & EqualsUtil.equals(this.STAT_TEST_TOUCH_COMMAND_MEMORY, a,
                        other.getSTAT_TEST_TOUCH_COMMAND_MEMORY(), other)
                & EqualsUtil.equals(this.STAT_IDENTIFIER_TOUCH_COMMAND_TEXT, a,
                        other.getSTAT_IDENTIFIER_TOUCH_COMMAND_TEXT(), other)
                & EqualsUtil.equals(this.STAT_FREE_ROM_SIZE_TEXT, a,
                        other.getSTAT_FREE_ROM_SIZE_TEXT(), other)
                & EqualsUtil.equals(this.STAT_FREE_MEMORY_SIZE_TEXT, a,
                        other.getSTAT_FREE_MEMORY_SIZE_TEXT(), other)
                & EqualsUtil.equals(this.STAT_FREE_SD_SIZE_TEXT, a,
                        other.getSTAT_FREE_SD_SIZE_TEXT(), other)
                & EqualsUtil.equals(this.STAT_EXT_FREE_SD_SIZE_TEXT, a,
                        other.getSTAT_EXT_FREE_SD_SIZE_TEXT(), other);
    }

    /**
     * Seeds with 17 and folds the fields in through nested HashCodeUtil.hash calls, from handleOut
     * innermost to STAT_EXT_FREE_SD_SIZE_TEXT outermost. These are the same seven fields equals
     * compares, so the two methods must change together.
     */
    @Override
    public int hashCode() {
        return HashCodeUtil.hash(
                HashCodeUtil.hash(
                        HashCodeUtil.hash(
                                HashCodeUtil.hash(
                                        HashCodeUtil.hash(
                                                HashCodeUtil.hash(
                                                        HashCodeUtil.hash(17, handleOut, this),
                                                        STAT_TEST_TOUCH_COMMAND_MEMORY, this),
                                                STAT_IDENTIFIER_TOUCH_COMMAND_TEXT, this),
                                        STAT_FREE_ROM_SIZE_TEXT, this),
                                STAT_FREE_MEMORY_SIZE_TEXT, this),
                        STAT_FREE_SD_SIZE_TEXT, this),
                STAT_EXT_FREE_SD_SIZE_TEXT, this);
    }
}
