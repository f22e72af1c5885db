package com.sysalio.connected.core.car.hmi.util;

import com.sysalio.connected.car.util.Logger;
import com.sysalio.connected.core.car.remoting.CoreManager;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarImage;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarToolbarButton;
import com.sysalio.connected.ui.widget.CarWidget;
import com.sysalio.connected.ui.widget.id5.CarPlaylist;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class is used to write content to car widgets. Methods in this class
 * directly update the data visible to the element in the car GUI.
 */
public class CarWidgetUpdater {

    private static Logger sLogger = Logger.getLogger("connected.car.core");
    protected final CoreManager mCoreManager;
    /**
     * Listeners are keyed by widget id. The maps are plain HashMaps and are read during updates,
     * so registration should happen on the same thread that updates.
     */
    protected Map<Integer, List<OnCarWidgetUpdatedListener>> mListeners;
    protected Map<Integer, OnCarWidgetPrepareForUpdateListener> mHooks;

    /**
     * Creates a CarWidgetUpdater object.
     * 
     * @param coreManager
     *            the core manager.
     */
    public CarWidgetUpdater(CoreManager coreManager) {
        mCoreManager = coreManager;
        mListeners = new HashMap<Integer, List<OnCarWidgetUpdatedListener>>();
        mHooks = new HashMap<Integer, OnCarWidgetPrepareForUpdateListener>();
    }

    /**
     * Adds a listener which will be notified after a car widget is updated with
     * new content. Several listeners can be added per car widget; a listener
     * already added is not added again.
     * 
     * @param listener
     *            the listener to add.
     * @param widgetId
     *            the ID of the car widget to observe for changes.
     */
    public void setOnCarWidgetUpdatedListener(OnCarWidgetUpdatedListener listener, int widgetId) {
        // The list for a widget is created on first registration, and duplicates are ignored, so
        // each listener is called once per update.
        List<OnCarWidgetUpdatedListener> listeners;

        if (mListeners.containsKey(widgetId)) {
            listeners = mListeners.get(widgetId);
        } else {
            listeners = new ArrayList<OnCarWidgetUpdatedListener>();
            mListeners.put(widgetId, listeners);
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }

    }

    /**
     * <p>
     * This listener allows modifying the text which is going to be updated to
     * textView widget.
     * </p>
     * 
     * @param listener
     *            the listener to set.
     * @param widgetId
     *            the ID of the car widget.
     */
    public void setOnCarWidgetPrepareForUpdateListener(OnCarWidgetPrepareForUpdateListener listener, int widgetId) {
        // Only one hook per widget is kept; setting another replaces the previous one.
        mHooks.put(widgetId, listener);
    }

    /**
     * Sets a text value on the specified car widget here.
     * 
     * @param ident
     *            the car widget.
     * @param text
     *            the new text to set.
     */
    public void updateText(final String ident, final String text) {
        final CarWidget widget = (CarWidget) mCoreManager.getObject(ident);

        sLogger.v("setText(%s, text=%s, %s)", ident, text, widget);

        if (widget != null) {
            // The hook runs on the caller's thread before the car-thread update, and listeners
            // receive the prepared text, not the original.
            final String preparedText = callBeforeUpdateHook(widget, text);
            sLogger.v("setText(%s, text=%s, preparedText=%s, %s)", ident, text, preparedText, widget);
            mCoreManager.getApplication().runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // CarPlaylist is checked first, so its text goes to the empty-list
                        // message. Widgets of other types are silently ignored.
                        if (widget instanceof CarPlaylist) {
                            ((CarPlaylist) widget).setEmptyListText(preparedText);
                        } else if (widget instanceof CarLabel) {
                            ((CarLabel) widget).setText(preparedText);
                        } else if (widget instanceof CarButton) {
                            ((CarButton) widget).setText(preparedText);
                        }
                    } catch (IllegalStateException e) {
                        sLogger.w("setText(%s) call failed", ident);
                    }
                }
            });

            // Listeners are notified right after posting, so they may run before the car thread
            // has applied the text.
            notifyUpdatedListeners(widget, preparedText);
        } else {
            sLogger.w("setText() - CarWidget not found for ident %s", ident);
        }
    }

    /**
     * Sets an image to the specified car widget here.
     * 
     * @param ident
     *            the car widget.
     * @param imageId
     *            the ID of the new image to set.
     */
    public void updateImage(final String ident, final int imageId) {

        sLogger.v("setImage(%s, %d)", ident, imageId);

        final CarWidget widget = (CarWidget) mCoreManager.getObject(ident);

        if (widget != null) {
            mCoreManager.getApplication().runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // CarToolbarButton is tested before CarButton, presumably because it may
                        // be a subtype; only the first matching branch runs.
                        if (widget instanceof CarImage) {
                            ((CarImage) widget).setImage(imageId);
                        } else if (widget instanceof CarToolbarButton) {
                            ((CarToolbarButton) widget).setImage(imageId);
                        } else if (widget instanceof CarButton) {
                            ((CarButton) widget).setImage(imageId);
                        }
                    } catch (IllegalStateException e) {
                        sLogger.w("setImage(%s) call failed", ident);
                    }
                }
            });
        }

    }

    /**
     * Sets an image to the specified car widget here.
     * 
     * @param ident
     *            the car widget.
     * @param data
     *            the content of the new image to set.
     */
    public void updateImage(final String ident, final byte[] data) {
        sLogger.v("setImage(%s, %s)", ident, data);
        final CarWidget widget = (CarWidget) mCoreManager.getObject(ident);

        if (widget != null) {
            mCoreManager.getApplication().runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (widget instanceof CarImage) {
                            ((CarImage) widget).setImage(data);
                        } else if (widget instanceof CarButton) {
                            ((CarButton) widget).setImage(data);
                        }
                    } catch (IllegalStateException e) {
                        sLogger.w("setImage(%s) call failed", ident);
                    }
                }
            });
        } else {
            sLogger.w("setImage() - CarWidget not found for ident %s", ident);
        }

    }

    /**
     * 
     * @param widget
     *            the car widget to be updated.
     * @param text
     *            the text to be set.
     * @return preparedText the text which should be set to the widget, due to
     *         instance hook.
     */
    private String callBeforeUpdateHook(CarWidget widget, String text) {
        // The hook's result is cast to String, so a hook returning another type throws
        // ClassCastException here.
        return mHooks.containsKey(widget.getId()) ? (String) mHooks.get(widget.getId())
                .onCarWidgetPrepareForUpdate(widget, text) : text;
    }

    private void notifyUpdatedListeners(CarWidget widget, String text) {
        if (mListeners.containsKey(widget.getId())) {
            for (OnCarWidgetUpdatedListener listener : mListeners.get(widget.getId())) {
                listener.onCarWidgetUpdated(widget, text);
            }
        }
    }

    /**
     * A simple listener which is called after a car widget is updated.
     * 
     */
    public interface OnCarWidgetUpdatedListener {

        /**
         * Called after content has been set to a car widget.
         * 
         * @param widget
         *            the car widget which has been updated.
         * @param result
         *            the content which has been set.
         */
        void onCarWidgetUpdated(CarWidget widget, Object result);
    }

    /**
     * A simple listener which can be used to preset the text, before updating
     * the {@link CarWidget}.
     * 
     */
    public interface OnCarWidgetPrepareForUpdateListener {

        /**
         * Called prior updating the {@link CarWidget}.
         * 
         * @param widget
         *            the car widget which is going to be updated.
         * @param target
         *            the content which is going to be set.
         * @return Returns the text to be set for the Widget (if e.g. truncation
         *         should be made etc.)
         */
        Object onCarWidgetPrepareForUpdate(CarWidget widget, Object target);
    }

}
