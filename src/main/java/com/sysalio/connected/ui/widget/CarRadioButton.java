package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.OnActionListener;
import com.sysalio.connected.internal.ui.RhmiActionDispatcher;
import com.sysalio.connected.internal.ui.RhmiAdapterWrapper;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.ui.widget.AbstractBuilder;
import com.sysalio.connected.ui.CarActivity;

import java.util.Map;

/**
 * A CarRadioButton is a button that can be checked or unchecked. It is needed
 * to be paired in a CarRadioButtonGroup.
 *
 */
public class CarRadioButton extends CarWidget {

    /**
     * An internal used callback to be invoked when this CarRadioButton is
     * clicked.
     *
     */
    interface OnToggleListener {

        /**
         * A callback to be invoked when this CarRadioButton is clicked.
         *
         * @param button the button clicked.
         * @param check the actual state of the button.
         */
        void onToggle(CarRadioButton button, boolean check);
    }

    private OnToggleListener mOnToggleListener;

    /**
     * Registers a callback to be invoked when this CarRadioButton is clicked.
     *
     * @param l the callback that will run
     */
    void setOnToggleListener(OnToggleListener l) {
        mOnToggleListener = l;
    }

    private final int mModelId;

    private final int mActionId;

    private final int mTextModelId;

    private boolean mIsChecked;

    private boolean mIsToggling;

    private final OnActionListener mOnActionListener = new OnActionListener() {
        @Override
        public void onAction(int actionId, Map<Byte, Object> args) {
            // Only the configured action id is handled, in case the dispatcher delivers other ids.
            if (actionId == mActionId) {
                check();
            }
        }
    };

    /**
     * Sets the text of this CarRadioButton.
     *
     * @param text the text.
     */
    public void setText(String text) {
        // Keeps the local text in step with the model so toDebugString and getText reflect it. The
        // id-based overload below does not update it.
        mText = text;
        RhmiAdapterWrapper adapterWrapper = Services.getInstance(
                getAppName(),
                RhmiAdapterWrapper.class.getSimpleName());
        adapterWrapper.updateDataModel(mTextModelId, text);
    }

    /**
     * Sets the text of this CarRadioButton.
     *
     * @param textId the text id of dataModel
     */
    public void setText(int textId) {
        RhmiAdapterWrapper adapterWrapper = Services.getInstance(
                getAppName(),
                RhmiAdapterWrapper.class.getSimpleName());
        adapterWrapper.updateTextIdModel(mTextModelId, textId);
    }

    /**
     * Marks the button checked, notifies the group, then pushes the state to the boolean model.
     * mIsToggling is true only while this runs.
     */
    void check() {
        mIsChecked = true;
        // Set before the callback so that clearCheck() on this same button throws during onToggle.
        // Clearing a different button stays allowed.
        mIsToggling = true;
        if (mOnToggleListener != null) {
            mOnToggleListener.onToggle(CarRadioButton.this, mIsChecked);
        }
        try {
            RhmiAdapterWrapper adapterWrapper = Services.getInstance(
                    getAppName(),
                    RhmiAdapterWrapper.class.getSimpleName());
            adapterWrapper.updateBooleanModel(mModelId, mIsChecked);
        } catch (IllegalStateException e) {
            sLogger.e("An exception occurred. Please see the description. %s", e.getMessage());
        }
        // Reset only on normal return; an exception thrown from the toggle listener would leave
        // this true and block later clearCheck calls.
        mIsToggling = false;

    }

    /**
     * Unlike check(), this does not notify the toggle listener; the group itself reports the
     * change.
     */
    void clearCheck() throws IllegalStateException {
        if (mIsToggling) {
            throw new IllegalStateException(
                    "Method can't be called from the onToggle() method");
        }

        mIsChecked = false;
        try {
            RhmiAdapterWrapper adapterWrapper = Services.getInstance(
                    getAppName(),
                    RhmiAdapterWrapper.class.getSimpleName());
            adapterWrapper.updateBooleanModel(mModelId, mIsChecked);
        } catch (IllegalStateException e) {
            sLogger.e("An exception occurred. Please see the description. %s", e.getMessage());
        }

    }

    boolean isChecked() {
        return mIsChecked;
    }

    /**
     * The action listener is registered only once a parent is set. Before that, HMI clicks do not
     * reach this button.
     */
    @Override
    public void setParent(CarActivity parent) throws IllegalStateException {
        super.setParent(parent);
        RhmiActionDispatcher actionDispatcher = Services.getInstance(
                getAppName(),
                RhmiActionDispatcher.class.getSimpleName());
        actionDispatcher.addActionListener(mActionId, mOnActionListener);
    }

    @Override
    public String toDebugString() {
        String debugString = super.toDebugString();

        debugString += " model = " + mModelId + "\n";
        debugString += " textModel = " + mTextModelId + "\n";
        debugString += " action = " + mActionId + "\n";
        return debugString;
    }

    /**
     * It is {@link Builder} used to construct a {@link CarRadioButton}.
     *
     */
    public static class Builder extends AbstractBuilder<Builder> {

        private int mActionId;

        private int mModelId;

        private int mTextModelId;

        private boolean mIsChecked;

        /**
         * Sets the HMI action which is dispatched when the user interacts this
         * CarRadioButton type.
         *
         * @param actionId the HMI actionId.
         * @return the same builder object for which this method is called.
         */
        public Builder action(int actionId) {
            mActionId = actionId;
            return this;
        }

        /**
         * Sets the Id of the BooleanModel which is used to set the checked
         * status of this CarRadioButton.
         *
         * @param modelId the modelId of the BooleanModel.
         * @return the same builder object for which this method is called.
         */
        public Builder model(int modelId) {
            mModelId = modelId;
            return this;
        }

        /**
         * Sets the Id of the TextModel which is used as text of this
         * CarRadioButton.
         *
         * @param textModelId the textModelId of the TextModel.
         * @return the same builder object for which this method is called.
         */
        public Builder textModel(int textModelId) {
            mTextModelId = textModelId;
            return this;
        }

        /**
         * States whether this CarRadioButton type is checked.
         *
         * @param isChecked true if the CarRadioButton type is checked.
         * @return the same builder object for which this method is called.
         */
        public Builder isChecked(boolean isChecked) {
            mIsChecked = isChecked;
            return this;
        }

        /**
         * Create a CarRadioButton with the previously set parameters.
         *
         * @return instance of type CarRadioButton
         */
        @Override
        public CarRadioButton build() {
            return new CarRadioButton(this);
        }

        @Override
        protected Builder getThis() {
            return this;
        }

    }

    /**
     * The initial checked state only sets the field; the boolean model is not written until
     * check() or clearCheck() runs.
     */
    private CarRadioButton(Builder builder) {
        super(builder.getId(), builder.getText(), builder.getProperties());
        mActionId = builder.mActionId;
        mModelId = builder.mModelId;
        mTextModelId = builder.mTextModelId;
        mIsChecked = builder.mIsChecked;
    }
}
