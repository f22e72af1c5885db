package com.sysalio.connected.ui.speechtotext;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.internal.ui.OnActionListener;
import com.sysalio.connected.internal.ui.RhmiActionDispatcher;
import com.sysalio.connected.internal.ui.RhmiParameterType;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.ui.WidgetManager;
import com.sysalio.connected.internal.ui.action.LinkAction;

import java.util.Map;

/** Handles speech input (dictation). */
public class SpeechToTextManager {

    /** The action listener. */
    private final OnActionListener mOnActionListener = new OnActionListener() {
        @Override
        public void onAction(int componentId, Map<Byte, Object> args) {
            // Only the dictate result action is handled; every other component id is ignored.
            if (componentId == mInputResultActionId) {
                String result = (String)args.get(RhmiParameterType.PARAM_VALUE.toByte());
                // The listener is read when the action fires, so it must still be set by then.
                mOnSpeechFinishedListener.onSpeechFinished(result);
            }
        }
    };

    /** The car context. */
    private final CarContext mCarContext;

    /** The on speech input listener. */
    private OnSpeechFinishedListener mOnSpeechFinishedListener;

    /** The input result action id. */
    private int mInputResultActionId;

    /**
     * Listener interface for the dictation button tap in IS. Registered instance can be used in
     * order to listen for state change events.
     */
    public interface OnSpeechFinishedListener {
        /**
         * Dictation callback with the text.
         * 
         * @param text The text.
         */
        void onSpeechFinished(String text);
    }

    /**
     * Instantiates a new Speech To Text manager.
     * 
     * @param context the context.
     */
    public SpeechToTextManager(CarContext context) {
        mCarContext = context;
    }

    /**
     * Sets the on speech input listener.
     * 
     * @param onSpeechFinishedListener the new on speech input listener.
     */
    public void setOnSpeechFinishedListener(OnSpeechFinishedListener onSpeechFinishedListener) {
        this.mOnSpeechFinishedListener = onSpeechFinishedListener;
        // The action id is looked up again each time a listener is set. If no dictate action is
        // found, the id is 0 and the listener is registered under 0.
        this.mInputResultActionId = getInputResultAction();

        RhmiActionDispatcher actionDispatcher = (RhmiActionDispatcher)Services
                .getInstance(mCarContext.getApplicationName(), "RhmiActionDispatcher");

        // A new registration is made on every call, with no removal of an earlier one.
        actionDispatcher
                .addActionListener(mInputResultActionId, mOnActionListener);
    }

    /**
     * Get the action id of the Dictate button.
     */
    private int getInputResultAction() {
        LinkAction inputAction = ((WidgetManager)Services.getInstance(mCarContext
                .getApplicationName(), "WidgetManager")).findDictateAction();
        // When no dictate action exists, 0 is returned rather than an error.
        return inputAction != null ? inputAction.getResultActionId() : 0;
    }

}
