package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.RhmiAdapterWrapper;
import com.sysalio.connected.internal.ui.RhmiPropertyType;
import com.sysalio.connected.internal.ui.Services;

/**
 * A CarToolbarButton is a CarButton with a tooltip and a checked state.
 * 
 */
public class CarToolbarButton extends CarButton {
    
    private final int mToolTipModelId;

    /**
     * Stored from the builder but not sent to the HMI here; setToolTipText writes the model
     * instead.
     */
    private final String mToolTipText;
    
    /**
     * Starts false regardless of the HMI state and is changed only through setChecked.
     */
    private boolean mIsChecked;

    /**
     * Sets the tooltip text of this CarToolbarButton.
     *
     * @param toolTipText
     *            the tooltip text
     */
    public void setToolTipText(String toolTipText) {
        RhmiAdapterWrapper adapterWrapper
                = Services.getInstance(getAppName(), RhmiAdapterWrapper.class.getSimpleName());
        adapterWrapper.updateDataModel(mToolTipModelId, toolTipText);
    }

    /**
     * Sets the tooltip text of this CarToolbarButton.
     *
     * @param toolTipId
     *            the toolTipId id of dataModel
     */
    public void setToolTipText(int toolTipId) {
        RhmiAdapterWrapper adapterWrapper
                = Services.getInstance(getAppName(), RhmiAdapterWrapper.class.getSimpleName());
        adapterWrapper.updateTextIdModel(mToolTipModelId, toolTipId);
    }


    
    /**
     * Is checked.
     *
     * @return true, if the button is checked, false otherwise.
     */
    public boolean isChecked() {
        return mIsChecked;
    }
    
    /**
     * Sets the checked state of this button.
     *
     * @param isCheck
     *            The checked state.
     */
    public void setChecked(boolean isCheck) {
        // The local flag is updated before the property is sent, so isChecked() reflects the
        // request even if sending fails.
        mIsChecked = isCheck;
        RhmiAdapterWrapper adapterWrapper = Services.getInstance(
                getAppName(),
                RhmiAdapterWrapper.class.getSimpleName());
        // The checked state is sent as a widget property keyed by this widget's id, not through a
        // data model.
        adapterWrapper.setProperty(getId(), RhmiPropertyType.CHECKED, mIsChecked);
    }
    
    /**
     * It is {@link Builder} used to construct a {@link CarToolbarButton}.
     */
    public static class Builder extends CarButton.Builder {

        private String mToolTipText;
        private int mToolTipModel;

        /**
         * Sets the tooltip text of this CarToolbarButton.
         *
         * @param tool_tip_text
         *            the tooltip of the CarToolbarButton.
         * @return this object for further changes.
         */
        public Builder toolTipText(String tool_tip_text) {
            mToolTipText = tool_tip_text;
            return this;
        }

        /**
         * @param toolTipModel
         *      the tooltip model of CarToolbarButton;
         * @return this object for further changes.
         */
        public Builder toolTipModel(int toolTipModel) {
            mToolTipModel = toolTipModel;
            return this;
        }

        /**
         * Create a CarToolbarButton with the previously set parameters.
         *
         * @return instance of type CarToolbarButton.
         */
        @Override
        public CarToolbarButton build() {
            return new CarToolbarButton(this);
        }

        @Override
        protected Builder getThis() {
            return this;
        }

    }
        
    private CarToolbarButton(Builder builder) {
        super(builder);
        mToolTipText = builder.mToolTipText;
        // The tooltip model id defaults to 0 if toolTipModel() was never called.
        mToolTipModelId = builder.mToolTipModel;
    }
    
}
