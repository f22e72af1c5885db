package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.RhmiAdapterWrapper;
import com.sysalio.connected.internal.ui.Services;

/**
 * A CarToolbarGauge is a CarGauge with a tool tip.
 * 
 * @see CarGauge
 */
public class CarToolbarGauge extends CarGauge {

    /**
     * Kept from the builder but never read in this class; the tool tip shown is driven through
     * mToolTipModelId.
     */
    private final String mToolTipText;
    private final int mToolTipModelId;

    /**
     * Set the dynamic text that is shown in the Tool Tip of this CarToolbarGauge.
     * 
     * @param text to be displayed
     */
    public void setTooltipText(final String text) {
        // The adapter is looked up per call by application name, so the widget must already have a
        // parent activity or getAppName fails.
        RhmiAdapterWrapper adapter = (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                "RhmiAdapterWrapper");
        // Pushes a literal string into the tool tip's data model, in contrast to the text id
        // overload below.
        adapter.updateDataModel(mToolTipModelId, text);
    }

    /**
     * Set the text id that is shown in the Tool Tip of this CarToolbarGauge.
     * 
     * @param textId the id of the text for the Tool Tip of this CarToolbarGauge
     */
    public void setTooltipText(final int textId) {
        RhmiAdapterWrapper adapter = (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                "RhmiAdapterWrapper");
        adapter.updateTextIdModel(mToolTipModelId, textId);
    }

    /**
     * Use Builder to create a CarToolbarGauge.
     * 
     * @param builder
     */
    private CarToolbarGauge(final Builder builder) {
        super(builder);
        mToolTipText = builder.mToolTipText;
        // Stays 0 if toolTipModel() was never called.
        mToolTipModelId = builder.mToolTipModel;
    }

    /**
     * Builder class to create the CarToolbarGauge.
     */
    public static class Builder extends CarGauge.Builder {
        private String mToolTipText;
        private int mToolTipModel;

        /**
         * @param toolTipText VALUE to be used as tool tip text
         * @return Builder
         */
        public Builder toolTipText(final String toolTipText) {
            this.mToolTipText = toolTipText;
            return this;
        }

        /**
         * @param toolTipModel id of the data model holding the tool tip
         * @return Builder
         */
        public Builder toolTipModel(final int toolTipModel) {
            this.mToolTipModel = toolTipModel;
            return this;
        }

        /**
         * @return CarToolbarGauge
         */
        @Override
        public CarToolbarGauge build() {
            return new CarToolbarGauge(this);
        }

        /**
         * @return Builder
         */
        @Override
        protected CarToolbarGauge.Builder getThis() {
            return this;
        }

    }
}
