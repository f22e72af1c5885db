/*
 * Routes HMI events for one application to the listeners registered for them. dispatchEvent drops
 * events that lack a component or event id, then switches on the event id. Focus and visibility
 * events resolve the widget through the application's WidgetManager and reach every registered
 * listener of that kind. Row requests reach only the listener stored for that component id, and
 * last-user-mode events reach the single LUM listener. Parameters are read by their Byte keys and
 * coerced leniently, so missing or odd values become false or an empty array rather than errors.
 */
package com.sysalio.connected.internal.ui;

import com.sysalio.connected.internal.ui.util.HmiHelper;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.widget.CarWidget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hands the events the head unit reports for the widgets of one application (focus, visibility,
 * requests for list rows, last user mode) to the listeners registered for them. Counterpart of
 * {@link RhmiActionDispatcher} for HMI events.
 */
public class RhmiEventDispatcher {

    /**
     * Shared by all dispatchers; every incoming event is logged at debug level before any check.
     */
    private static final Logger sLogger = Logger.getLogger("connected.library.rhmi");

    /** A widget got or lost the focus; PARAM_VALUE holds the flag. */
    public static final int EVENT_FOCUS = 1;

    /** A list asks for rows: HMIEVENT_PARAM_LISTINDEX is the first, HMIEVENT_PARAM_LISTCOUNT the number. */
    public static final int EVENT_REQUEST_DATA = 2;

    /** A widget became visible or invisible; PARAM_VALUE holds the flag. */
    public static final int EVENT_VISIBILITY = 3;

    /** The head unit restores the last user mode; PARAM_VALUE holds the state ids. */
    public static final int EVENT_LUM = 4;

    public interface OnFocusChangedListener {
        void onFocusChanged(CarWidget widget, boolean hasFocus);
    }

    public interface OnVisibilityChangedListener {
        void onVisibilityChanged(CarWidget widget, boolean isVisible);
    }

    public interface OnRequestDataListener {
        void onRequestData(CarWidget widget, int startLine, int size);
    }

    public interface OnLumListener {
        void onLum(Integer[] hmiStates);
    }

    /**
     * Names the application whose WidgetManager is looked up whenever an event must be resolved to
     * a widget.
     */
    private final String mAppName;

    /**
     * Every focus listener gets every focus event, whatever the widget.
     */
    private final List<OnFocusChangedListener> mFocusListeners = new ArrayList<OnFocusChangedListener>();

    private final List<OnVisibilityChangedListener> mVisibilityListeners = new ArrayList<OnVisibilityChangedListener>();

    /**
     * Keyed by widget id, so a row request reaches only the listener of the widget that asks;
     * registering again for an id replaces the earlier listener.
     */
    private final Map<Integer, OnRequestDataListener> mRequestDataListeners = new HashMap<Integer, OnRequestDataListener>();

    /**
     * Only one LUM listener exists; while it is null, LUM events are dropped.
     */
    private OnLumListener mOnLumListener;

    public RhmiEventDispatcher(String appName) {
        mAppName = appName;
    }

    /**
     * Dispatches an HMI event.
     *
     * @param callerId the ident of the caller
     * @param componentId the widget the event is about
     * @param eventId the kind of event (EVENT_...)
     * @param properties the parameters of the event
     */
    public void dispatchEvent(String callerId, Integer componentId, Integer eventId,
            Map<Byte, Object> properties) {
        sLogger.d("dispatchEvent(%s, %s, %s, %s)", callerId, componentId, eventId, properties);
        // With either id missing, neither a widget nor a handler can be chosen, so the event is
        // ignored.
        if (componentId == null || eventId == null) {
            return;
        }
        // A null parameter map becomes empty, so every lookup below yields null and the coercions
        // fall back to false or an empty array.
        Map<Byte, Object> params = properties != null ? properties : new HashMap<Byte, Object>();
        switch (eventId) {
            case EVENT_FOCUS: {
                // Without a known widget the event is dropped and no listener is called.
                CarWidget widget = findWidget(componentId);
                if (widget != null) {
                    boolean hasFocus = toBoolean(params.get(RhmiParameterType.PARAM_VALUE.toByte()));
                    // Iterating over a copy lets a listener register further listeners from its
                    // callback without a ConcurrentModificationException; those newcomers first
                    // see the next event.
                    for (OnFocusChangedListener listener : new ArrayList<OnFocusChangedListener>(mFocusListeners)) {
                        listener.onFocusChanged(widget, hasFocus);
                    }
                }
                break;
            }
            case EVENT_VISIBILITY: {
                CarWidget widget = findWidget(componentId);
                if (widget != null) {
                    boolean visible = toBoolean(params.get(RhmiParameterType.PARAM_VALUE.toByte()));
                    for (OnVisibilityChangedListener listener : new ArrayList<OnVisibilityChangedListener>(mVisibilityListeners)) {
                        listener.onVisibilityChanged(widget, visible);
                    }
                }
                break;
            }
            case EVENT_REQUEST_DATA: {
                OnRequestDataListener listener = mRequestDataListeners.get(componentId);
                if (listener != null) {
                    // For example, LISTINDEX 10 and LISTCOUNT 5 reach the listener as startLine 10
                    // and size 5, that is rows 10 to 14.
                    int start = HmiHelper.convertPrimitiveToInteger(
                            params.get(RhmiParameterType.HMIEVENT_PARAM_LISTINDEX.toByte()));
                    int size = HmiHelper.convertPrimitiveToInteger(
                            params.get(RhmiParameterType.HMIEVENT_PARAM_LISTCOUNT.toByte()));
                    listener.onRequestData(findWidget(componentId), start, size);
                }
                break;
            }
            // The component id only had to be non-null; the states are passed on without resolving
            // any widget.
            case EVENT_LUM: {
                if (mOnLumListener != null) {
                    mOnLumListener.onLum(toStates(params.get(RhmiParameterType.PARAM_VALUE.toByte())));
                }
                break;
            }
            default:
                sLogger.d("event %s of component %s not handled", eventId, componentId);
                break;
        }
    }

    /**
     * Adding the same listener twice has no effect; contains compares by equals.
     */
    public void addOnFocusChangedListener(OnFocusChangedListener listener) {
        if (!mFocusListeners.contains(listener)) {
            mFocusListeners.add(listener);
        }
    }

    public void addOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        if (!mVisibilityListeners.contains(listener)) {
            mVisibilityListeners.add(listener);
        }
    }

    /** Sets the listener for the row requests of the widget with the id (one per widget). */
    public void addOnRequestDataListener(int widgetId, OnRequestDataListener listener) {
        mRequestDataListeners.put(widgetId, listener);
    }

    public void setOnLumListener(OnLumListener listener) {
        mOnLumListener = listener;
    }

    /**
     * Fetches the WidgetManager from the Services registry under this application's name on every
     * call, then looks the widget up by id.
     */
    private CarWidget findWidget(int componentId) {
        WidgetManager widgetManager = Services.getInstance(mAppName, "WidgetManager");
        return widgetManager.findWidgetById(componentId);
    }

    /**
     * A Boolean is taken as is, and any Number is true unless it is zero (Byte 1 gives true,
     * Integer 0 gives false); null or any other type gives false.
     */
    private static boolean toBoolean(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value instanceof Number && ((Number) value).intValue() != 0;
    }

    /**
     * Normalises the state payload to Integer[]: an Object[] element by element through HmiHelper,
     * an int[] by boxing ({2, 5} gives {2, 5}), and a single Number as a one-element array (Long 7
     * gives {7}). Null or anything else gives an empty array, so the listener never receives null.
     */
    private static Integer[] toStates(Object value) {
        if (value instanceof Object[]) {
            Object[] values = (Object[]) value;
            Integer[] states = new Integer[values.length];
            for (int i = 0; i < values.length; i++) {
                states[i] = HmiHelper.convertPrimitiveToInteger(values[i]);
            }
            return states;
        }
        if (value instanceof int[]) {
            int[] values = (int[]) value;
            Integer[] states = new Integer[values.length];
            for (int i = 0; i < values.length; i++) {
                states[i] = values[i];
            }
            return states;
        }
        if (value instanceof Number) {
            return new Integer[] {((Number) value).intValue()};
        }
        return new Integer[0];
    }
}
