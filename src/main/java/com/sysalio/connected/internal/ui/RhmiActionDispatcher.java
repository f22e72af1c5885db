package com.sysalio.connected.internal.ui;

import com.sysalio.connected.internal.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * Internal class handling actions coming from the car, and dispatch them to
 * listeners.
 * 
 */
public class RhmiActionDispatcher {
    private static final Logger sLogger = Logger
            .getLogger("connected.library.rhmi");

    private final String mAppName;

    public interface OnCombinedActionsListener {
        void onTriggered(int triggerId);

        void onAcknowledged(int triggerId);
    }

    /**
     * Listeners are keyed by action id, keep insertion order, and each listener appears at most
     * once per id.
     */
    private final Map<Integer, List<OnActionListener>> mActionListeners = new HashMap<Integer, List<OnActionListener>>();
    private OnCombinedActionsListener mOnCombinedActionsListener;

    public RhmiActionDispatcher(String appName) {
        mAppName = appName;
    }

    /**
     * Dispatches a received action to the list of listeners associated to the
     * specified identifier. For combined action, it also manages the optional
     * OnCombinedActionsListener listener.
     * 
     * @param componentId
     * @param componentName
     * @param actionId
     * @param argv
     * @param triggerId
     */
    @SuppressWarnings("boxing")
    public void dispatchAction(int componentId, String componentName,
            int actionId, Map<Byte, Object> argv, int triggerId) {
        // A trigger id of -1 means the action is not combined. Any other value notifies the
        // combined listener, if one is set.
        if (triggerId != -1 && mOnCombinedActionsListener != null) {
            mOnCombinedActionsListener.onTriggered(triggerId);
        }

        sLogger.d("dispatchAction(%d, %s)", actionId, argv);

        List<OnActionListener> actionListeners = mActionListeners
                .get(actionId);
        if (actionListeners != null) {
            boolean acknowledged = false;
            for (OnActionListener actionListener : actionListeners) {
                // Listeners receive the action id, not componentId, even though the parameter is
                // named componentId.
                actionListener.onAction(actionId, argv);

                // acknowledge after the first listener has been called
                if (!acknowledged
                        && triggerId != -1 && mOnCombinedActionsListener != null) {
                    mOnCombinedActionsListener.onAcknowledged(triggerId);
                    acknowledged = true;
                }
            }
        }
    }

    /**
     * Adds an {@link OnActionListener} that returns all interaction with the
     * RHMI state.
     * 
     * @param id
     *            of the element to observe
     * @param listener
     *            taking the action callback
     * @throws IllegalStateException
     *             if the given id cannot be linked to a valid action
     */
    public void addActionListener(int id, OnActionListener listener)
            throws IllegalStateException {
        WidgetManager widgetManager = (WidgetManager) Services.getInstance(
                mAppName, "WidgetManager");
        // Validates first, so an invalid id throws IllegalStateException before any listener is
        // stored.
        widgetManager.checkAction(id);
        List<OnActionListener> listeners = mActionListeners.get(id);
        if (listeners == null) {
            listeners = new ArrayList<OnActionListener>();
            mActionListeners.put(id, listeners);
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setOnCombinedActionListener(
            OnCombinedActionsListener onActionsListener) {
        mOnCombinedActionsListener = onActionsListener;
    }

    @SuppressWarnings("javadoc")
    public OnCombinedActionsListener getOnCombinedActionListener() {
        return mOnCombinedActionsListener;
    }

}
