package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;
import com.sysalio.connected.internal.ui.OnActionListener;
import com.sysalio.connected.internal.ui.RhmiActionDispatcher;
import com.sysalio.connected.internal.ui.RhmiAdapterWrapper;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.ui.widget.AbstractBuilder;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.CarUiException;

import java.util.Map;

/**
 * <p>
 * This class is a widget which displays a little rectangular box, which can be
 * checked or unchecked.
 * The initial value is set using {@link CarCheckbox#setChecked(boolean)}.
 * When the user clicks the checkbox, a {@link CarCheckbox.OnCheckedChangeListener}
 * is informed about the state change.
 * </p>
 */
public class CarCheckbox extends CarWidget {

    /**
     * Interface definition for a callback to be invoked when the checked state of a checkbox
     * changed.
     */
    public interface OnCheckedChangeListener {

        /**
         * Called when the checked state of a checkbox has changed.
         *
         * @param theCheckbox the checkbox whose state has changed
         * @param theIsChecked the new checked state of theCheckbox
         */
        void onCheckedChanged(CarCheckbox theCheckbox, boolean theIsChecked);
    }

    /**
     * Any action delivered here toggles the state, then reports the new value; the event map is
     * not inspected.
     */
    private final OnActionListener mOnActionListener = new OnActionListener() {

        @Override
        public void onAction(int theActionId,
            Map<Byte, Object> theEventMap) {

            // Toggle check state
            toggle();
            // Inform listener
            if (mOnCheckedChangeListener != null) {
                // The state is already toggled here, so the listener receives the new value.
                mOnCheckedChangeListener.onCheckedChanged(CarCheckbox.this, mIsChecked);
            }
        }
    };

    private final int mModelId;
    private final int mTextModelId;
    private final int mActionId;
    private boolean mIsChecked;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    /**
     * Sets the listener to be notified of check state changes.
     *
     * @param theListener the check state listener, or null
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener theListener) throws IllegalArgumentException {

        mOnCheckedChangeListener = theListener;
    }

    /**
     * Indicates the current check state is checked.
     *
     * @return whether the widget is checked.
     */
    public boolean isChecked() {
        return mIsChecked;
    }

    /**
     * This method is used to change the check state of the widget.
     *
     * @param theChecked whether the checkbox is checked or not
     * @throws CarUiException if the underlying car service throws an exception
     * @throws ConnectionException if the underlying car service throws an exception
     * @throws PermissionDeniedException if the underlying car service throws an exception
     */
    public void setChecked(boolean theChecked) throws CarUiException, ConnectionException,
            PermissionDeniedException {

        // The local state changes before the push, so if the service is unavailable the widget and
        // the HMI can disagree; that failure is only logged.
        mIsChecked = theChecked;

        try {
            ((RhmiAdapterWrapper) Services.getInstance(getAppName(),
                "RhmiAdapterWrapper")).updateBooleanModel(mModelId,
                    mIsChecked);
        } catch (IllegalStateException uiIllegalStateException) {
            // Only IllegalStateException is caught here; the other declared exceptions propagate
            // to the caller.
            sLogger.e(
                "An exception occurred. Please see the description. %s",
                uiIllegalStateException.getMessage());
        }
    }

    /**
     * This method is used to change the check state of the widget.
     * The current state the widget has to be changed, when the user clicks the widget.
     */
    public void toggle() {
        // Goes through setChecked, so every toggle is also pushed to the HMI model.
        setChecked(!mIsChecked);
    }

    /**
     * This method is used to set the text of the checkbox.
     *
     * @param theText the new text
     * @throws IllegalStateException If the car service has not been initialized.
     */
    public void setText(String theText) throws IllegalStateException {

        ((RhmiAdapterWrapper) Services.getInstance(getAppName(),
                "RhmiAdapterWrapper")).updateDataModel(
                mTextModelId, theText);
    }

    /**
     * This method is used to set the text of the checkbox. An id that
     * references the string in the hmi is needed.
     *
     * @param theStringResourceId from the hmi in the current locale
     * @throws IllegalStateException If the car service has not been initialized.
     */
    public void setText(int theStringResourceId) throws IllegalStateException {

        ((RhmiAdapterWrapper) Services.getInstance(getAppName(),
                "RhmiAdapterWrapper")).updateTextIdModel(
                mTextModelId, theStringResourceId);
    }

    @Override
    public void setParent(CarActivity theParent) {
        super.setParent(theParent);
        // The click listener is registered once the widget has a parent, because the service
        // lookup uses getAppName(). If the service is not ready yet, the checkbox stays
        // unregistered and only a warning is logged.
        try {
            ((RhmiActionDispatcher) Services.getInstance(getAppName(),
                "RhmiActionDispatcher"))
                .addActionListener(mActionId, mOnActionListener);
        } catch (IllegalStateException e) {
            sLogger.w(e.getMessage());
        }
    }

    @Override
    public String toDebugString() {
        String theString = super.toDebugString();
        theString += " model = " + mModelId + "\n";
        theString += " textModel = " + mTextModelId + "\n";
        theString += " action = " + mActionId + "\n";

        return theString;
    }

    /**
     * Private constructor that takes the builder as parameter.
     *
     * @param theBuilder builder for this class
     */
    private CarCheckbox(Builder theBuilder) {

        super(theBuilder.getId(), theBuilder.getText(), theBuilder.getProperties());
        mActionId = theBuilder.mActionId;
        mModelId = theBuilder.mModelId;
        mTextModelId = theBuilder.mTextModelId;
        // The initial state is kept locally only; it is not sent to the HMI until setChecked or
        // toggle is called.
        mIsChecked = theBuilder.mIsChecked;
    }

    /**
     * Builder-Pattern implementation for CarCheckBox.
     */
    public static class Builder extends AbstractBuilder<Builder> {

        private int mActionId;
        private int mModelId;
        private int mTextModelId;
        private boolean mIsChecked;

        /**
         * Sets the action id for this {@link CarCheckbox}.
         *
         * @param theActionId The action id
         * @return the {@link Builder} instance
         */
        public Builder action(int theActionId) {

            mActionId = theActionId;
            return this;
        }

        /**
         * Sets the model id for this {@link CarCheckbox}.
         *
         * @param theModelId The model id
         * @return the {@link Builder} instance.
         */
        public Builder model(int theModelId) {

            mModelId = theModelId;
            return this;
        }

        /**
         * Sets the textModel id for this {@link CarCheckbox}.
         *
         * @param theTextModelId The textModel id
         * @return the {@link Builder} instance.
         */
        public Builder textModel(int theTextModelId) {

            mTextModelId = theTextModelId;
            return this;
        }

        /**
         * Sets the inital check state of the {@link CarCheckbox}.
         *
         * @param theIsChecked flag to set the initial state after creation
         * @return the {@link Builder} instance
         */
        public Builder isChecked(boolean theIsChecked) {
            mIsChecked = theIsChecked;
            return this;
        }

        /**
         * Calls the builder to build the {@link CarCheckbox}.
         *
         * @return an instance of {@link CarCheckbox}.
         */
        @Override
        public CarCheckbox build() {
            return new CarCheckbox(this);
        }

        /**
         * The {@link Builder} instance.
         */
        @Override
        protected Builder getThis() {
            return this;
        }
    }
}
