package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.widget.AbstractBuilder;

/**
 * A CarSeparator is a widget used to separate other widgets.
 *
 */
public class CarSeparator extends CarWidget {

    /**
     * It is {@link Builder} used to construct a {@link CarSeparator}.
     *
     */
    public static class Builder extends AbstractBuilder<Builder> {

        /**
         * Create a CarSeparator with the previously set parameters.
         *
         * @return instance of type CarSeparator
         */
        @Override
        public CarSeparator build() {
            return new CarSeparator(this);
        }
        @Override
        protected Builder getThis() {
            return this;
        }
    }

    /**
     * A separator carries no models or actions, only the common id, text and properties.
     */
    private CarSeparator(Builder builder) {
        super(builder.getId(), builder.getText(), builder.getProperties());
    }
}
