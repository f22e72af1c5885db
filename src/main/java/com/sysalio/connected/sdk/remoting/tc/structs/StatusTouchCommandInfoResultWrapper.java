/*
 * Converts between a HeadUnitTypes.StatusTouchCommandInfoResult and a Serializable object that
 * holds the same fourteen values in plain fields. The constructor reads the source's public fields
 * directly, and unwrap writes values back into a new HeadUnitTypes instance through its setters. A
 * null field stands for "not set": unwrap leaves it out. The constructor, toString, unwrap, equals
 * and hashCode each list all fourteen fields. Adding or removing a field means editing all five,
 * or round trips, comparison and hashing stop agreeing with each other.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes;

import java.io.Serializable;

/**
 * Every field is a reference type, so any of them can be null, and null is how an absent value is
 * carried through to unwrap.
 */
public class StatusTouchCommandInfoResultWrapper implements Serializable {
    /**
     * Boxed Long rather than long, so an instance built with the no-arg constructor reports null
     * here instead of zero, and unwrap skips it.
     */
    private Long handleOut;
    /**
     * This field and STAT_SYSTEM_STATE keep HeadUnitTypes types as they are; every other field is
     * held as a String.
     */
    private HeadUnitTypes.TouchTestInfoResult STAT_TEST_TOUCH_COMMAND;
    private String STAT_IDENTIFIER_TOUCH_COMMAND_TEXT;
    private String STAT_VERSION_APP_TEXT;
    private String STAT_CPU_SERIAL_NUMBER_TEXT;
    private String STAT_WIFI_MAC_ADDRESS_TEXT;
    private String STAT_VERSION_ANDROID_TEXT;
    private String STAT_VERSION_KERNEL_TEXT;
    private HeadUnitTypes.SystemState STAT_SYSTEM_STATE;
    private String STAT_RUN_TIME_TEXT;
    private String STAT_TIME_TEXT;
    private String STAT_CPU_TEMPERATURE_TEXT;
    private String STAT_HARDWARE_MODEL_TEXT;
    private String STAT_HARDWARE_PRODUCT_TEXT;

    /**
     * Copies each value by reading the source object's public fields, not its getters, in
     * declaration order. For a source whose statTimeText is "x" and all else null, only
     * STAT_TIME_TEXT ends up non-null here.
     */
    public StatusTouchCommandInfoResultWrapper(
            HeadUnitTypes.StatusTouchCommandInfoResult statusTouchCommandInfoResult) {
        // With a null argument nothing is read, so the result has every field null, the same as
        // the no-arg constructor gives.
        if(statusTouchCommandInfoResult != null) {
            this.handleOut = statusTouchCommandInfoResult.handleOut;
            this.STAT_TEST_TOUCH_COMMAND = statusTouchCommandInfoResult.statTestTouchCommand;
            this.STAT_IDENTIFIER_TOUCH_COMMAND_TEXT = statusTouchCommandInfoResult.statIdentifierTouchCommandText;
            this.STAT_VERSION_APP_TEXT = statusTouchCommandInfoResult.statVersionAppText;
            this.STAT_CPU_SERIAL_NUMBER_TEXT = statusTouchCommandInfoResult.statCpuSerialNumberText;
            this.STAT_WIFI_MAC_ADDRESS_TEXT = statusTouchCommandInfoResult.statWifiMacAddressText;
            this.STAT_VERSION_ANDROID_TEXT = statusTouchCommandInfoResult.statVersionAndroidText;
            this.STAT_VERSION_KERNEL_TEXT = statusTouchCommandInfoResult.statVersionKernelText;
            this.STAT_SYSTEM_STATE = statusTouchCommandInfoResult.statSystemState;
            this.STAT_RUN_TIME_TEXT = statusTouchCommandInfoResult.statRunTimeText;
            this.STAT_TIME_TEXT = statusTouchCommandInfoResult.statTimeText;
            this.STAT_CPU_TEMPERATURE_TEXT = statusTouchCommandInfoResult.statCpuTemperatureText;
            this.STAT_HARDWARE_MODEL_TEXT = statusTouchCommandInfoResult.statHardwareModelText;
            this.STAT_HARDWARE_PRODUCT_TEXT = statusTouchCommandInfoResult.statHardwareProductText;
        }
    }

    /**
     * Leaves all fourteen fields null until the setters fill them. Calling unwrap before any
     * setter returns a new HeadUnitTypes instance on which no setter has been called.
     */
    public StatusTouchCommandInfoResultWrapper() {
    }

    /**
     * The label printed is StatusTouchCommandInfoResult, without the wrapper suffix, and null
     * fields appear as the text null through %s.
     */
    @Override
    public String toString() {
        // The fourteen %s placeholders match the fourteen arguments in declaration order. If a
        // placeholder is added without an argument, String.format throws
        // MissingFormatArgumentException; an extra argument is silently ignored.
        return String
                .format("StatusTouchCommandInfoResult(handleOut=%s; STAT_TEST_TOUCH_COMMAND=%s; STAT_IDENTIFIER_TOUCH_COMMAND_TEXT=%s; STAT_VERSION_APP_TEXT=%s; STAT_CPU_SERIAL_NUMBER_TEXT=%s; STAT_WIFI_MAC_ADDRESS_TEXT=%s; STAT_VERSION_ANDROID_TEXT=%s; STAT_VERSION_KERNEL_TEXT=%s; STAT_SYSTEM_STATE=%s; "
                        + "STAT_RUN_TIME_TEXT=%s; STAT_TIME_TEXT=%s; STAT_CPU_TEMPERATURE_TEXT=%s; STAT_HARDWARE_MODEL_TEXT=%s; STAT_HARDWARE_PRODUCT_TEXT=%s)",
                        this.handleOut, this.STAT_TEST_TOUCH_COMMAND,
                        this.STAT_IDENTIFIER_TOUCH_COMMAND_TEXT,
                        this.STAT_VERSION_APP_TEXT, this.STAT_CPU_SERIAL_NUMBER_TEXT,
                        this.STAT_WIFI_MAC_ADDRESS_TEXT, this.STAT_VERSION_ANDROID_TEXT,
                        this.STAT_VERSION_KERNEL_TEXT, this.STAT_SYSTEM_STATE,
                        this.STAT_RUN_TIME_TEXT, this.STAT_TIME_TEXT,
                        this.STAT_CPU_TEMPERATURE_TEXT, this.STAT_HARDWARE_MODEL_TEXT,
                        this.STAT_HARDWARE_PRODUCT_TEXT);
    }

    /**
     * Getters return the stored reference unchanged, with no defaulting, so a caller must expect
     * null for any value that was never set.
     */
    public Long getHandleOut() {
        return handleOut;
    }

    /**
     * Setters accept null. A null value here means unwrap will not call the matching HeadUnitTypes
     * setter.
     */
    public void setHandleOut(Long handleOut) {
        this.handleOut = handleOut;
    }

    public HeadUnitTypes.TouchTestInfoResult getSTAT_TEST_TOUCH_COMMAND() {
        return STAT_TEST_TOUCH_COMMAND;
    }

    public void setSTAT_TEST_TOUCH_COMMAND(HeadUnitTypes.TouchTestInfoResult STAT_TEST_TOUCH_COMMAND) {
        this.STAT_TEST_TOUCH_COMMAND = STAT_TEST_TOUCH_COMMAND;
    }

    public String getSTAT_IDENTIFIER_TOUCH_COMMAND_TEXT() {
        return STAT_IDENTIFIER_TOUCH_COMMAND_TEXT;
    }

    public void setSTAT_IDENTIFIER_TOUCH_COMMAND_TEXT(
            String STAT_IDENTIFIER_TOUCH_COMMAND_TEXT) {
        this.STAT_IDENTIFIER_TOUCH_COMMAND_TEXT = STAT_IDENTIFIER_TOUCH_COMMAND_TEXT;
    }

    public String getSTAT_VERSION_APP_TEXT() {
        return STAT_VERSION_APP_TEXT;
    }

    public void setSTAT_VERSION_APP_TEXT(String STAT_VERSION_APP_TEXT) {
        this.STAT_VERSION_APP_TEXT = STAT_VERSION_APP_TEXT;
    }

    public String getSTAT_CPU_SERIAL_NUMBER_TEXT() {
        return STAT_CPU_SERIAL_NUMBER_TEXT;
    }

    public void setSTAT_CPU_SERIAL_NUMBER_TEXT(String STAT_CPU_SERIAL_NUMBER_TEXT) {
        this.STAT_CPU_SERIAL_NUMBER_TEXT = STAT_CPU_SERIAL_NUMBER_TEXT;
    }

    public String getSTAT_WIFI_MAC_ADDRESS_TEXT() {
        return STAT_WIFI_MAC_ADDRESS_TEXT;
    }

    public void setSTAT_WIFI_MAC_ADDRESS_TEXT(String STAT_WIFI_MAC_ADDRESS_TEXT) {
        this.STAT_WIFI_MAC_ADDRESS_TEXT = STAT_WIFI_MAC_ADDRESS_TEXT;
    }

    public String getSTAT_VERSION_ANDROID_TEXT() {
        return STAT_VERSION_ANDROID_TEXT;
    }

    public void setSTAT_VERSION_ANDROID_TEXT(String STAT_VERSION_ANDROID_TEXT) {
        this.STAT_VERSION_ANDROID_TEXT = STAT_VERSION_ANDROID_TEXT;
    }

    public String getSTAT_VERSION_KERNEL_TEXT() {
        return STAT_VERSION_KERNEL_TEXT;
    }

    public void setSTAT_VERSION_KERNEL_TEXT(String STAT_VERSION_KERNEL_TEXT) {
        this.STAT_VERSION_KERNEL_TEXT = STAT_VERSION_KERNEL_TEXT;
    }

    public HeadUnitTypes.SystemState getSTAT_SYSTEM_STATE() {
        return STAT_SYSTEM_STATE;
    }

    public void setSTAT_SYSTEM_STATE(HeadUnitTypes.SystemState STAT_SYSTEM_STATE) {
        this.STAT_SYSTEM_STATE = STAT_SYSTEM_STATE;
    }

    public String getSTAT_RUN_TIME_TEXT() {
        return STAT_RUN_TIME_TEXT;
    }

    public void setSTAT_RUN_TIME_TEXT(String STAT_RUN_TIME_TEXT) {
        this.STAT_RUN_TIME_TEXT = STAT_RUN_TIME_TEXT;
    }

    public String getSTAT_TIME_TEXT() {
        return STAT_TIME_TEXT;
    }

    public void setSTAT_TIME_TEXT(String STAT_TIME_TEXT) {
        this.STAT_TIME_TEXT = STAT_TIME_TEXT;
    }

    public String getSTAT_CPU_TEMPERATURE_TEXT() {
        return STAT_CPU_TEMPERATURE_TEXT;
    }

    public void setSTAT_CPU_TEMPERATURE_TEXT(String STAT_CPU_TEMPERATURE_TEXT) {
        this.STAT_CPU_TEMPERATURE_TEXT = STAT_CPU_TEMPERATURE_TEXT;
    }

    public String getSTAT_HARDWARE_MODEL_TEXT() {
        return STAT_HARDWARE_MODEL_TEXT;
    }

    public void setSTAT_HARDWARE_MODEL_TEXT(String STAT_HARDWARE_MODEL_TEXT) {
        this.STAT_HARDWARE_MODEL_TEXT = STAT_HARDWARE_MODEL_TEXT;
    }

    public String getSTAT_HARDWARE_PRODUCT_TEXT() {
        return STAT_HARDWARE_PRODUCT_TEXT;
    }

    public void setSTAT_HARDWARE_PRODUCT_TEXT(String STAT_HARDWARE_PRODUCT_TEXT) {
        this.STAT_HARDWARE_PRODUCT_TEXT = STAT_HARDWARE_PRODUCT_TEXT;
    }

    /**
     * Builds a fresh HeadUnitTypes instance on each call and calls a setter only for fields that
     * are non-null, so null fields leave the new instance's own default in place. Example:
     * handleOut 5 and STAT_SYSTEM_STATE set, all else null, leads to exactly two setter calls,
     * setHandleOut(5L) and setStatSystemState.
     */
    public HeadUnitTypes.StatusTouchCommandInfoResult unwrap() {
        HeadUnitTypes.StatusTouchCommandInfoResult inst = new HeadUnitTypes.StatusTouchCommandInfoResult();
        // Each guard below follows the same rule; dropping one would pass null into that setter
        // instead of leaving the field at its default.
        if(handleOut != null)
            inst.setHandleOut(handleOut);
        if(STAT_TEST_TOUCH_COMMAND != null)
            inst.setStatTestTouchCommand(STAT_TEST_TOUCH_COMMAND);
        if(STAT_IDENTIFIER_TOUCH_COMMAND_TEXT != null)
            inst.setStatIdentifierTouchCommandText(STAT_IDENTIFIER_TOUCH_COMMAND_TEXT);
        if(STAT_VERSION_APP_TEXT != null)
            inst.setStatVersionAppText(STAT_VERSION_APP_TEXT);
        if(STAT_CPU_SERIAL_NUMBER_TEXT != null)
            inst.setStatCpuSerialNumberText(STAT_CPU_SERIAL_NUMBER_TEXT);
        if(STAT_WIFI_MAC_ADDRESS_TEXT != null)
            inst.setStatWifiMacAddressText(STAT_WIFI_MAC_ADDRESS_TEXT);
        if(STAT_VERSION_ANDROID_TEXT != null)
            inst.setStatVersionAndroidText(STAT_VERSION_ANDROID_TEXT);
        if(STAT_VERSION_KERNEL_TEXT != null)
            inst.setStatVersionKernelText(STAT_VERSION_KERNEL_TEXT);
        if(STAT_SYSTEM_STATE != null)
            inst.setStatSystemState(STAT_SYSTEM_STATE);
        if(STAT_RUN_TIME_TEXT != null)
            inst.setStatRunTimeText(STAT_RUN_TIME_TEXT);
        if(STAT_TIME_TEXT != null)
            inst.setStatTimeText(STAT_TIME_TEXT);
        if(STAT_CPU_TEMPERATURE_TEXT != null)
            inst.setStatCpuTemperatureText(STAT_CPU_TEMPERATURE_TEXT);
        if(STAT_HARDWARE_MODEL_TEXT != null)
            inst.setStatHardwareModelText(STAT_HARDWARE_MODEL_TEXT);
        if(STAT_HARDWARE_PRODUCT_TEXT != null)
            inst.setStatHardwareProductText(STAT_HARDWARE_PRODUCT_TEXT);
        // The wrapper itself is not changed, so calling unwrap twice yields two separate instances
        // built from the same values.
        return inst;
    }

    /**
     * Checks null and identity first, then the type, then compares all fourteen fields pairwise
     * through EqualsUtil.
     */
    @Override
    public boolean equals(Object b) {
        if(b == null) {
            return false;
        }
        if(b == this) {
            return true;
        }
        // Uses instanceof, so an instance of a subclass of this wrapper can pass this check.
        if(!(b instanceof StatusTouchCommandInfoResultWrapper)) {
            return false;
        }
        // Alias for this, passed as the owner argument next to each value of this side. This
        // side's values come from the fields, while the other side's come through its getters.
        StatusTouchCommandInfoResultWrapper a = this;
        StatusTouchCommandInfoResultWrapper other = (StatusTouchCommandInfoResultWrapper) b;
        // every field comparison is evaluated, no short-circuit
        return EqualsUtil.equals(this.handleOut, a, other.getHandleOut(), other)
                & EqualsUtil.equals(this.STAT_TEST_TOUCH_COMMAND, a,
                        other.getSTAT_TEST_TOUCH_COMMAND(), other)
                & EqualsUtil.equals(this.STAT_IDENTIFIER_TOUCH_COMMAND_TEXT, a,
                        other.getSTAT_IDENTIFIER_TOUCH_COMMAND_TEXT(), other)
                & EqualsUtil.equals(this.STAT_VERSION_APP_TEXT, a,
                        other.getSTAT_VERSION_APP_TEXT(), other)
                & EqualsUtil.equals(this.STAT_CPU_SERIAL_NUMBER_TEXT, a,
                        other.getSTAT_CPU_SERIAL_NUMBER_TEXT(), other)
                & EqualsUtil.equals(this.STAT_WIFI_MAC_ADDRESS_TEXT, a,
                        other.getSTAT_WIFI_MAC_ADDRESS_TEXT(), other)
                & EqualsUtil.equals(this.STAT_VERSION_ANDROID_TEXT, a,
                        other.getSTAT_VERSION_ANDROID_TEXT(), other)
                & EqualsUtil.equals(this.STAT_VERSION_KERNEL_TEXT, a,
                        other.getSTAT_VERSION_KERNEL_TEXT(), other)
                & EqualsUtil.equals(this.STAT_SYSTEM_STATE, a, other.getSTAT_SYSTEM_STATE(),
                        other)
                & EqualsUtil.equals(this.STAT_RUN_TIME_TEXT, a, other.getSTAT_RUN_TIME_TEXT(),
                        other)
                & EqualsUtil.equals(this.STAT_TIME_TEXT, a, other.getSTAT_TIME_TEXT(), other)
                & EqualsUtil.equals(this.STAT_CPU_TEMPERATURE_TEXT, a,
                        other.getSTAT_CPU_TEMPERATURE_TEXT(), other)
                & EqualsUtil.equals(this.STAT_HARDWARE_MODEL_TEXT, a,
                        other.getSTAT_HARDWARE_MODEL_TEXT(), other)
                & EqualsUtil.equals(this.STAT_HARDWARE_PRODUCT_TEXT, a,
                        other.getSTAT_HARDWARE_PRODUCT_TEXT(), other);
    }

    /**
     * Starts from 17 and folds the fields in through nested HashCodeUtil.hash calls. handleOut
     * sits innermost and STAT_HARDWARE_PRODUCT_TEXT outermost, using the same fourteen fields, in
     * the same order, that equals compares.
     */
    @Override
    public int hashCode() {
        return HashCodeUtil.hash(
                HashCodeUtil.hash(
                        HashCodeUtil.hash(
                                HashCodeUtil.hash(
                                        HashCodeUtil.hash(
                                                HashCodeUtil.hash(
                                                        HashCodeUtil.hash(
                                                                HashCodeUtil.hash(
                                                                        HashCodeUtil.hash(
                                                                                HashCodeUtil.hash(
                                                                                        HashCodeUtil.hash(
                                                                                                HashCodeUtil
                                                                                                        .hash(HashCodeUtil
                                                                                                                .hash(HashCodeUtil
                                                                                                                        .hash(17,
                                                                                                                                handleOut,
                                                                                                                                this),
                                                                                                                        STAT_TEST_TOUCH_COMMAND,
                                                                                                                        this),
                                                                                                                STAT_IDENTIFIER_TOUCH_COMMAND_TEXT,
                                                                                                                this),
                                                                                                        STAT_VERSION_APP_TEXT,
                                                                                                        this),
                                                                                                STAT_CPU_SERIAL_NUMBER_TEXT,
                                                                                                this),
                                                                                        STAT_WIFI_MAC_ADDRESS_TEXT,
                                                                                        this),
                                                                                STAT_VERSION_ANDROID_TEXT,
                                                                                this),
                                                                        STAT_VERSION_KERNEL_TEXT,
                                                                        this),
                                                                STAT_SYSTEM_STATE, this),
                                                        STAT_RUN_TIME_TEXT, this),
                                                STAT_TIME_TEXT, this),
                                        STAT_CPU_TEMPERATURE_TEXT, this),
                                STAT_HARDWARE_MODEL_TEXT, this),
                        STAT_HARDWARE_PRODUCT_TEXT, this);
    }
}
