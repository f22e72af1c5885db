/*
 * Holds a mutable, serializable copy of an ID touch-command status result from HeadUnitTypes: the
 * handle, the test result and its text. Values come in through the copying constructor or setters
 * and go back out through unwrap, which builds a new result from the non-null fields. The
 * constructor, unwrap, equals, hashCode and toString all cover the same three fields, so a new
 * field belongs in each of them.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.messaging.HeadUnitTypes;
import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;

import java.io.Serializable;

/**
 *
 * Status of the touch command ID.
 *
 */
public class StatusTouchCommandIdResultWrapper implements Serializable {

    /**
     * All three fields start null, and unwrap reads null as not set.
     */
    private Long handleOut;
    private HeadUnitTypes.TouchTestIdResult STAT_TEST_TOUCH_COMMAND_ID;
    private String STAT_TOUCH_COMMAND_ID_TEXT;

    public StatusTouchCommandIdResultWrapper() {
        super();
    }

    /**
     * Copies the source's public fields by reference, and a null source leaves every field null
     * instead of throwing.
     */
    public StatusTouchCommandIdResultWrapper(HeadUnitTypes.StatusTouchCommandIdResult other) {
        super();
        if (other != null) {
            handleOut = other.handleOut;
            STAT_TEST_TOUCH_COMMAND_ID = other.statTestTouchCommandId;
            STAT_TOUCH_COMMAND_ID_TEXT = other.statTouchCommandIdText;
        }
    }

    @Override
    public String toString() {
        // A null field prints as the text null through %s.
        return String.format("StatusTouchCommandIdResult(handleOut=%s; "
                + "STAT_TEST_TOUCH_COMMAND_ID=%s; STAT_TOUCH_COMMAND_ID_TEXT=%s)",
                handleOut,
                STAT_TEST_TOUCH_COMMAND_ID,
                STAT_TOUCH_COMMAND_ID_TEXT);
    }

    public Long getHandleOut() {
        return handleOut;
    }

    public void setHandleOut(Long handleOut) {
        this.handleOut = handleOut;
    }

    public HeadUnitTypes.TouchTestIdResult getSTAT_TEST_TOUCH_COMMAND_ID() {
        return STAT_TEST_TOUCH_COMMAND_ID;
    }

    /**
     * Setters store the given reference, null included, and a null here makes unwrap skip the
     * matching setter on the result.
     */
    public void setSTAT_TEST_TOUCH_COMMAND_ID(HeadUnitTypes.TouchTestIdResult sTAT_TEST_TOUCH_COMMAND_ID) {
        STAT_TEST_TOUCH_COMMAND_ID = sTAT_TEST_TOUCH_COMMAND_ID;
    }

    public String getSTAT_TOUCH_COMMAND_ID_TEXT() {
        return STAT_TOUCH_COMMAND_ID_TEXT;
    }

    public void setSTAT_TOUCH_COMMAND_ID_TEXT(String sTAT_TOUCH_COMMAND_ID_TEXT) {
        STAT_TOUCH_COMMAND_ID_TEXT = sTAT_TOUCH_COMMAND_ID_TEXT;
    }

    /**
     * <p>
     * Exposes a HeadUnitTypes.StatusTouchCommandIdResult receiver .
     * </p>
     *
     * @return The HeadUnitTypes.StatusTouchCommandIdResult object
     */
    public HeadUnitTypes.StatusTouchCommandIdResult unwrap() {
        // A fresh result is built on each call, and a field is copied only when it is non-null.
        // For example, a wrapper holding only STAT_TOUCH_COMMAND_ID_TEXT produces a result with
        // just that text set and everything else left at the result's own defaults.
        HeadUnitTypes.StatusTouchCommandIdResult builder = new HeadUnitTypes.StatusTouchCommandIdResult();
        if (handleOut != null) {
            builder.setHandleOut(handleOut);
        }
        if (STAT_TEST_TOUCH_COMMAND_ID != null) {
            builder.setStatTestTouchCommandId(STAT_TEST_TOUCH_COMMAND_ID);
        }
        if (STAT_TOUCH_COMMAND_ID_TEXT != null) {
            builder.setStatTouchCommandIdText(STAT_TOUCH_COMMAND_ID_TEXT);
        }
        return builder;
    }

    @Override
    public boolean equals(final Object other) {
        if (other == null) {
            return false;
        }
        if (other == this) {
            return true;
        }
        if (!(other instanceof StatusTouchCommandIdResultWrapper)) {
            return false;
        }
        // Each of the three fields goes through EqualsUtil with both owning objects passed
        // alongside the values.
        StatusTouchCommandIdResultWrapper castedOther = (StatusTouchCommandIdResultWrapper) other;
        // every field is compared, without short-circuiting
        return EqualsUtil.equals(handleOut, this, castedOther.getHandleOut(), castedOther)
                & EqualsUtil.equals(STAT_TEST_TOUCH_COMMAND_ID, this,
                        castedOther.getSTAT_TEST_TOUCH_COMMAND_ID(), castedOther)
                & EqualsUtil.equals(STAT_TOUCH_COMMAND_ID_TEXT, this,
                        castedOther.getSTAT_TOUCH_COMMAND_ID_TEXT(), castedOther);
    }

    @Override
    public int hashCode() {
        // Starts at 17 and folds in the fields in the same order equals compares them, which keeps
        // the two methods in step when a field is added.
        int hash = 17;
        hash = HashCodeUtil.hash(hash, handleOut, this);
        hash = HashCodeUtil.hash(hash, STAT_TEST_TOUCH_COMMAND_ID, this);
        hash = HashCodeUtil.hash(hash, STAT_TOUCH_COMMAND_ID_TEXT, this);
        return hash;
    }

}
