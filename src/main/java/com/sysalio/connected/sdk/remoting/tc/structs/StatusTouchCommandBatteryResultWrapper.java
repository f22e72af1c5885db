/*
 * Holds a mutable, serializable copy of a battery touch-command status result from HeadUnitTypes,
 * with one field per result value plus the handle. Data comes in through the copying constructor
 * or the setters and goes out through unwrap, which builds a fresh HeadUnitTypes result from the
 * fields that are set. The constructor, unwrap, equals, hashCode and toString each walk the same
 * eight fields in the same order. A field added here has to be added to all five of them together.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.messaging.HeadUnitTypes;
import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;

import java.io.Serializable;

/**
 *
 * Status of the touch command BATTERY.
 *
 */
public class StatusTouchCommandBatteryResultWrapper implements Serializable {

    /**
     * Every field starts null and stays null until the copying constructor or its setter fills it,
     * and unwrap treats null as not set.
     */
    private Long handleOut;
    private HeadUnitTypes.TouchTestBatteryResult STAT_TEST_TOUCH_COMMAND_BATTERY;
    private String STAT_IDENTIFIER_TOUCH_COMMAND_TEXT;
    private String STAT_STAT_BATTERY_LEVEL_TEXT;
    private HeadUnitTypes.BatteryChargeState STAT_BATTERY_STATE;
    private String STAT_BATTERY_TMPERATURE_TEXT;
    private String STAT_DURATION_LAST_CHARGE_TEXT;
    private HeadUnitTypes.BatteryHealth STAT_BATTERY_SOH;

    /**
     * Leaves all eight fields null, so calling unwrap on a fresh instance calls no setter on the
     * result it builds.
     */
    public StatusTouchCommandBatteryResultWrapper() {
        super();
    }

    /**
     * Reads the source's public fields directly rather than through accessors, and stores the
     * references as they are.
     */
    public StatusTouchCommandBatteryResultWrapper(HeadUnitTypes.StatusTouchCommandBatteryResult other) {
        super();
        // A null source gives the same all-null state as the no-argument constructor instead of
        // throwing.
        if (other != null) {
            handleOut = other.handleOut;
            STAT_TEST_TOUCH_COMMAND_BATTERY = other.statTestTouchCommandBattery;
            STAT_IDENTIFIER_TOUCH_COMMAND_TEXT = other.statIdentifierTouchCommandText;
            STAT_STAT_BATTERY_LEVEL_TEXT = other.statStatBatteryLevelText;
            STAT_BATTERY_STATE = other.statBatteryState;
            STAT_BATTERY_TMPERATURE_TEXT = other.statBatteryTmperatureText;
            STAT_DURATION_LAST_CHARGE_TEXT = other.statDurationLastChargeText;
            STAT_BATTERY_SOH = other.statBatterySoh;
        }
    }

    @Override
    public String toString() {
        // %s renders a null field as the text null, so unset values still appear in the output.
        return String.format("StatusTouchCommandBatteryResult(handleOut=%s; "
                + "STAT_TEST_TOUCH_COMMAND_BATTERY=%s; STAT_IDENTIFIER_TOUCH_COMMAND_TEXT=%s; "
                + "STAT_STAT_BATTERY_LEVEL_TEXT=%s; STAT_BATTERY_STATE=%s; "
                + "STAT_BATTERY_TMPERATURE_TEXT=%s; STAT_DURATION_LAST_CHARGE_TEXT=%s; STAT_BATTERY_SOH=%s)",
                handleOut,
                STAT_TEST_TOUCH_COMMAND_BATTERY,
                STAT_IDENTIFIER_TOUCH_COMMAND_TEXT,
                STAT_STAT_BATTERY_LEVEL_TEXT,
                STAT_BATTERY_STATE,
                STAT_BATTERY_TMPERATURE_TEXT,
                STAT_DURATION_LAST_CHARGE_TEXT,
                STAT_BATTERY_SOH);
    }

    public Long getHandleOut() {
        return handleOut;
    }

    public void setHandleOut(Long handleOut) {
        this.handleOut = handleOut;
    }

    public HeadUnitTypes.TouchTestBatteryResult getSTAT_TEST_TOUCH_COMMAND_BATTERY() {
        return STAT_TEST_TOUCH_COMMAND_BATTERY;
    }

    /**
     * Like every setter here, this stores the reference as given, null included, and a null value
     * makes unwrap skip the matching setter on the result.
     */
    public void setSTAT_TEST_TOUCH_COMMAND_BATTERY(HeadUnitTypes.TouchTestBatteryResult sTAT_TEST_TOUCH_COMMAND_BATTERY) {
        STAT_TEST_TOUCH_COMMAND_BATTERY = sTAT_TEST_TOUCH_COMMAND_BATTERY;
    }

    public String getSTAT_IDENTIFIER_TOUCH_COMMAND_TEXT() {
        return STAT_IDENTIFIER_TOUCH_COMMAND_TEXT;
    }

    public void setSTAT_IDENTIFIER_TOUCH_COMMAND_TEXT(String sTAT_IDENTIFIER_TOUCH_COMMAND_TEXT) {
        STAT_IDENTIFIER_TOUCH_COMMAND_TEXT = sTAT_IDENTIFIER_TOUCH_COMMAND_TEXT;
    }

    public String getSTAT_STAT_BATTERY_LEVEL_TEXT() {
        return STAT_STAT_BATTERY_LEVEL_TEXT;
    }

    public void setSTAT_STAT_BATTERY_LEVEL_TEXT(String sTAT_STAT_BATTERY_LEVEL_TEXT) {
        STAT_STAT_BATTERY_LEVEL_TEXT = sTAT_STAT_BATTERY_LEVEL_TEXT;
    }

    public HeadUnitTypes.BatteryChargeState getSTAT_BATTERY_STATE() {
        return STAT_BATTERY_STATE;
    }

    public void setSTAT_BATTERY_STATE(HeadUnitTypes.BatteryChargeState sTAT_BATTERY_STATE) {
        STAT_BATTERY_STATE = sTAT_BATTERY_STATE;
    }

    public String getSTAT_BATTERY_TMPERATURE_TEXT() {
        return STAT_BATTERY_TMPERATURE_TEXT;
    }

    public void setSTAT_BATTERY_TMPERATURE_TEXT(String sTAT_BATTERY_TMPERATURE_TEXT) {
        STAT_BATTERY_TMPERATURE_TEXT = sTAT_BATTERY_TMPERATURE_TEXT;
    }

    public String getSTAT_DURATION_LAST_CHARGE_TEXT() {
        return STAT_DURATION_LAST_CHARGE_TEXT;
    }

    public void setSTAT_DURATION_LAST_CHARGE_TEXT(String sTAT_DURATION_LAST_CHARGE_TEXT) {
        STAT_DURATION_LAST_CHARGE_TEXT = sTAT_DURATION_LAST_CHARGE_TEXT;
    }

    public HeadUnitTypes.BatteryHealth getSTAT_BATTERY_SOH() {
        return STAT_BATTERY_SOH;
    }

    public void setSTAT_BATTERY_SOH(HeadUnitTypes.BatteryHealth sTAT_BATTERY_SOH) {
        STAT_BATTERY_SOH = sTAT_BATTERY_SOH;
    }

    /**
     * <p>
     * Expose a HeadUnitTypes.StatusTouchCommandBatteryResult receiver .
     * </p>
     * 
     * @return The HeadUnitTypes.StatusTouchCommandBatteryResult object
     */
    public HeadUnitTypes.StatusTouchCommandBatteryResult unwrap() {
        // A new result object is built on each call, so changes made to it do not reach this
        // wrapper, and later setter calls here do not reach a result built earlier.
        HeadUnitTypes.StatusTouchCommandBatteryResult builder = new HeadUnitTypes.StatusTouchCommandBatteryResult();
        // Each setter call is guarded so that a null field leaves the result's own default in
        // place instead of passing null on. For example, a wrapper whose only set field is
        // handleOut = 5 yields a result with just that handle set.
        if (handleOut != null) {
            builder.setHandleOut(handleOut);
        }
        if (STAT_TEST_TOUCH_COMMAND_BATTERY != null) {
            builder.setStatTestTouchCommandBattery(STAT_TEST_TOUCH_COMMAND_BATTERY);
        }
        if (STAT_IDENTIFIER_TOUCH_COMMAND_TEXT != null) {
            builder.setStatIdentifierTouchCommandText(STAT_IDENTIFIER_TOUCH_COMMAND_TEXT);
        }
        if (STAT_STAT_BATTERY_LEVEL_TEXT != null) {
            builder.setStatStatBatteryLevelText(STAT_STAT_BATTERY_LEVEL_TEXT);
        }
        if (STAT_BATTERY_STATE != null) {
            builder.setStatBatteryState(STAT_BATTERY_STATE);
        }
        if (STAT_BATTERY_TMPERATURE_TEXT != null) {
            builder.setStatBatteryTmperatureText(STAT_BATTERY_TMPERATURE_TEXT);
        }
        if (STAT_DURATION_LAST_CHARGE_TEXT != null) {
            builder.setStatDurationLastChargeText(STAT_DURATION_LAST_CHARGE_TEXT);
        }
        if (STAT_BATTERY_SOH != null) {
            builder.setStatBatterySoh(STAT_BATTERY_SOH);
        }
        return builder;
    }

    @Override
    public boolean equals(final Object other) {
        // Null and identity are settled before the cast, and the instanceof test then rejects
        // objects of any other type.
        if (other == null) {
            return false;
        }
        if (other == this) {
            return true;
        }
        if (!(other instanceof StatusTouchCommandBatteryResultWrapper)) {
            return false;
        }
        // Each field goes through EqualsUtil with both owning objects passed alongside the two
        // values.
        StatusTouchCommandBatteryResultWrapper castedOther = (StatusTouchCommandBatteryResultWrapper) other;
        // every field is compared, without short-circuiting
        return EqualsUtil.equals(handleOut, this, castedOther.getHandleOut(), castedOther)
                & EqualsUtil.equals(STAT_TEST_TOUCH_COMMAND_BATTERY, this,
                        castedOther.getSTAT_TEST_TOUCH_COMMAND_BATTERY(), castedOther)
                & EqualsUtil.equals(STAT_IDENTIFIER_TOUCH_COMMAND_TEXT, this,
                        castedOther.getSTAT_IDENTIFIER_TOUCH_COMMAND_TEXT(), castedOther)
                & EqualsUtil.equals(STAT_STAT_BATTERY_LEVEL_TEXT, this,
                        castedOther.getSTAT_STAT_BATTERY_LEVEL_TEXT(), castedOther)
                & EqualsUtil.equals(STAT_BATTERY_STATE, this, castedOther.getSTAT_BATTERY_STATE(), castedOther)
                & EqualsUtil.equals(STAT_BATTERY_TMPERATURE_TEXT, this,
                        castedOther.getSTAT_BATTERY_TMPERATURE_TEXT(), castedOther)
                & EqualsUtil.equals(STAT_DURATION_LAST_CHARGE_TEXT, this,
                        castedOther.getSTAT_DURATION_LAST_CHARGE_TEXT(), castedOther)
                & EqualsUtil.equals(STAT_BATTERY_SOH, this, castedOther.getSTAT_BATTERY_SOH(), castedOther);
    }

    @Override
    public int hashCode() {
        // Seeds the hash with 17 and folds in the fields in the same order that equals compares
        // them, so two wrappers with equal fields feed the same values to HashCodeUtil.
        int hash = 17;
        hash = HashCodeUtil.hash(hash, handleOut, this);
        hash = HashCodeUtil.hash(hash, STAT_TEST_TOUCH_COMMAND_BATTERY, this);
        hash = HashCodeUtil.hash(hash, STAT_IDENTIFIER_TOUCH_COMMAND_TEXT, this);
        hash = HashCodeUtil.hash(hash, STAT_STAT_BATTERY_LEVEL_TEXT, this);
        hash = HashCodeUtil.hash(hash, STAT_BATTERY_STATE, this);
        hash = HashCodeUtil.hash(hash, STAT_BATTERY_TMPERATURE_TEXT, this);
        hash = HashCodeUtil.hash(hash, STAT_DURATION_LAST_CHARGE_TEXT, this);
        hash = HashCodeUtil.hash(hash, STAT_BATTERY_SOH, this);
        return hash;
    }

}
