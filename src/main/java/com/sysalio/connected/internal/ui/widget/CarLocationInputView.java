package com.sysalio.connected.internal.ui.widget;

import com.sysalio.connected.internal.ui.OnActionListener;
import com.sysalio.connected.internal.ui.RhmiActionDispatcher;
import com.sysalio.connected.internal.ui.RhmiParameterType;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.ui.util.RhmiHelper;
import com.sysalio.connected.ui.model.AddressInfo;
import com.sysalio.connected.ui.widget.CarWidget;

import java.util.Map;

/**
 * Represents an {@link CarLocationInputView} of the car for inputting addresses.
 */
public class CarLocationInputView extends CarWidget {

    private final int mActionId;

    private OnInputOkListener mOnInputOkListener;

    /**
     * The {@link OnActionListener} to receive widget events.
     */
    private final OnActionListener mOnActionListener = new OnActionListener() {

        @Override
        public void onAction(int actionId, Map<Byte, Object> params) {
            sLogger.d("CarLocationInputView.onAction()");
            // Events for other action ids and events with no parameters are ignored.
            if (actionId == mActionId && params != null) {
                String locationInput = (String) params
                        .get(RhmiParameterType.ACTION_LOCATION_INPUT.toByte());
                sLogger.d("LocationInput = %s", locationInput);
                // A missing or non-string location parameter yields an empty AddressInfo here, so
                // the listener still fires.
                AddressInfo addressInfo = RhmiHelper.jsonToAddressInfo(locationInput);
                // jsonToAddressInfo never returns null, so this check always passes.
                if (addressInfo != null) {
                    sLogger.d("LocationAddress = %s", addressInfo.toString());
                }
                if (mOnInputOkListener != null) {
                    mOnInputOkListener.onInputOk(addressInfo);
                }
            }
        }
    };

    /**
     * Sets the {@link OnInputOkListener}.
     * 
     * @param onInputOkListener
     *            OnInputOkListener to use.
     */
    public void setOnInputOkListener(OnInputOkListener onInputOkListener)
            throws IllegalStateException {
        mOnInputOkListener = onInputOkListener;
        // Throws ClassCastException if the service is not a dispatcher; getAppName must already be
        // resolvable at this point.
        RhmiActionDispatcher automaticListEvents = (RhmiActionDispatcher) Services.getInstance(
                getAppName(), "RhmiActionDispatcher");
        // Registers on every call; calling this repeatedly may register the same action listener
        // more than once.
        automaticListEvents.addActionListener(mActionId, mOnActionListener);
    }

    /**
     * Private constructor to avoid direct instantiation.
     * 
     * @param builder
     *            the builder.
     */
    private CarLocationInputView(Builder builder) {
        // The widget has no text and no properties; only the id is taken from the builder.
        super(builder.getId(), "", null);
        mActionId = builder.mActionId;
        sLogger.d("Constructor(%d)", mActionId);
    }

    /**
     * The Builder for a {@link CarLocationInputView} instance.
     */
    public static class Builder extends AbstractBuilder<Builder> {

        private int mActionId;

        /**
         * Sets the action id of the location input.
         * 
         * @param actionId
         *            the action id.
         * @return this builder for chaining.
         */
        public Builder action(int actionId) {
            mActionId = actionId;
            // Returns this directly, same as getThis, so chaining keeps the Builder type.
            return this;
        }

        /**
         * @return a new fully initialized {@link CarLocationInputView} instance.
         */
        @Override
        public CarLocationInputView build() {
            return new CarLocationInputView(this);
        }

        @Override
        protected Builder getThis() {
            return this;
        }
    }

    /**
     * Interface definition for a callback to be invoked when an address was input successfully.
     */
    public interface OnInputOkListener {

        /**
         * Called when an address was input successfully.
         */
        void onInputOk(AddressInfo address);
    }
}
