package com.sysalio.connected.core;

/**
 * Implementations answer whether the user still has to see a legal disclaimer before the car app
 * may run.
 */
public interface DisclaimerCheck {
    /**
     * @return true if and only if the user has accepted legal disclaimer(s) and th Car app does not need to show a disclaimer.
     */
    public boolean isLegalDisclaimerAccepted();
}
