/*
 * Builds a CarButton that carries a CarApplication set after construction through
 * setCarApplication, and answers getAppName and getCarApplication from that field.
 */
package com.sysalio.connected.ui.widget;

import com.sysalio.connected.CarApplication;

public class CarEntryButton extends CarButton {

    private CarApplication mCarApplication;

    public void setCarApplication(final CarApplication carApplication) {
        mCarApplication = carApplication;
    }

    @Override
    protected String getAppName() {
        // Gives a null name, rather than failing, until setCarApplication has been called with a
        // non-null application.
        return mCarApplication == null ? null : mCarApplication.getApplicationName();
    }

    @Override
    protected CarApplication getCarApplication() {
        return mCarApplication;
    }

    public static class Builder extends CarButton.Builder {

        public Builder() {
            super();
        }

        @Override
        public CarEntryButton build() {
            return new CarEntryButton(this);
        }

        @Override
        protected Builder getThis() {
            return this;
        }
    }

    /**
     * Private, so instances come only from Builder.build().
     */
    private CarEntryButton(final Builder builder) {
        super(builder);
    }

}
