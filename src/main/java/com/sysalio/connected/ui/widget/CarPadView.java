package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.RhmiAdapterWrapper;
import com.sysalio.connected.internal.ui.RhmiEventDispatcher;
import com.sysalio.connected.internal.ui.RhmiPropertyType;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.ui.WidgetManager;
import com.sysalio.connected.internal.ui.custom.ListModelColumn;
import com.sysalio.connected.internal.ui.model.ListModel;
import com.sysalio.connected.ui.CarUiException;
import com.sysalio.connected.ui.widget.custom.CustomListAdapter;
import com.sysalio.connected.ui.widget.custom.CustomListItem;

import java.io.InputStream;
import java.util.List;

/**
 * A CarPadView is a Widget offering a table view like custom list defined by CustomListItems.
 */
public class CarPadView extends CarClickableWidget {

    /**
     * The state of the widget has changed.
     */
    public interface OnVisibilityChangedListener {

        /**
         * Triggered when visibility changed.
         *
         * @param visible
         *            true if the pad view became visible, false if it left the visibility.
         */
        void onVisibilityChanged(boolean visible);
    }

    private final int mModelId;

    private final int mTextModelId;

    private final String mWidgetName;

    private final int mIconModelId;

    private final int mEntryButtonFocusId;

    private List<ListModelColumn> mPreviewProperties;

    private OnVisibilityChangedListener mOnVisibilityChangedListener;

    private boolean mVisibilityCallbackRegistered;

    private CustomListAdapter mAdapter;

    private String mAppName;

    /**
     * Sets the name of the application this widget belongs to.
     *
     * @param appName the application name
     */
    public void setCarApplication(String appName) {
        // Must be set before any method that looks up services, since getAppName() returns this
        // value.
        mAppName = appName;
    }

    /**
     * set custom image of car pad view.
     *
     * @param inputStream a InputStream image
     * @throws CarUiException
     */
    public void setImage(InputStream inputStream) throws CarUiException {
        // Services are looked up per call by application name and class simple name, not cached.
        RhmiAdapterWrapper adapterWrapper = Services.getInstance(
                getAppName(),
                RhmiAdapterWrapper.class.getSimpleName());
        adapterWrapper.updateImageModel(mIconModelId, inputStream);
    }

    /**
     * set image from an image id.
     *
     * @param resourceId the image id
     * @throws CarUiException
     */
    public void setImage(int resourceId) throws CarUiException {
        RhmiAdapterWrapper adapterWrapper = Services.getInstance(
                getAppName(),
                RhmiAdapterWrapper.class.getSimpleName());
        adapterWrapper.updateImageIdModel(mIconModelId, resourceId);
    }

    /**
     * Sets the listener, which will be invoked when the Pad View gets visible or leaves
     * the visibility.
     *
     * @param l
     *            The listener
     */
    public void setOnVisibilityChangedListener(final OnVisibilityChangedListener l) {
        // The dispatcher listener is registered only on the first call. Later calls just swap the
        // field, which the registered callback reads when an event arrives.
        if (!mVisibilityCallbackRegistered) {
            RhmiEventDispatcher eventEmitter = Services.getInstance(
                    mAppName,
                    RhmiEventDispatcher.class.getSimpleName());
            eventEmitter
                    .addOnVisibilityChangedListener(new RhmiEventDispatcher.OnVisibilityChangedListener() {
                        @Override
                        public void onVisibilityChanged(CarWidget widget, boolean visible) {
                            // The dispatcher reports visibility for every widget, so events are
                            // filtered to this widget's id.
                            if (widget.getId() == getId()) {
                                // Passing null to this setter after a listener was registered
                                // leaves the callback in place; matching events are then ignored.
                                final OnVisibilityChangedListener listener = mOnVisibilityChangedListener;
                                if (listener != null) {
                                    listener.onVisibilityChanged(visible);
                                }
                            }
                        }
                    });
            mVisibilityCallbackRegistered = true;
        }
        mOnVisibilityChangedListener = l;
    }

    /**
     * The PadOverride mask for the CarPadView.
     */
    public enum PadOverrideMask {
        /**
         * Override the current application optionally displaying the custom list on the
         * CarStartView permanently. The existing custom lists will be overwritten.
         */
        AlwaysPermanent(1),
        /**
         * Override the current application optionally displaying the custom list on the
         * CarStartView for a defined duration. The existing custom lists will be overwritten.
         */
        AlwaysTempWithTimeout(2),
        /**
         * Register the optional custom list only if it no other custom lists exist and override
         * the current application displaying the custom list on the CarStartView permanently.
         */
        OnlyEmptyPermanent(5),
        /**
         * Register the optional custom list only if it no other custom lists exist and override
         * the current application displaying the custom list on the CarStartView for a defined
         * duration.
         */
        OnlyEmptyTempWithTimeout(6),
        /**
         * Override the current application optionally displaying the custom list on the
         * CarStartView. The custom list will be removed automatically by sending any input to
         * CarStartView. The existing custom lists will be overwritten.
         */
        AlwaysTempRemoveOnTouch(8),
        /**
         * Override the current application optionally displaying the custom list on the
         * CarStartView for a defined duration. The custom list will be removed automatically by
         * sending any input to CarStartView. The existing custom lists will be overwritten.
         */
        AlwaysTempRemoveOnTouchWithTimeout(10),
        /**
         * Register the optional custom list only if it no other custom lists exist and override the
         * current application displaying the custom list on the CarStartView. The custom list will
         * be removed automatically by sending any input to CarStartView.
         */
        OnlyEmptyTempRemoveOnTouch(12),
        /**
         * Register the optional custom list only if it no other custom lists exist and override the
         * current application displaying the custom list on the CarStartView for a defined
         * duration. The custom list will be removed automatically by sending any input to
         * CarStartView.
         */
        OnlyEmptyTempRemoveOnTouchWithTimeout(14);

        private int mValue;

        /**
         * Returns the value of the mask.
         *
         * @return value of the mask.
         */
        public int getValue() {
            return mValue;
        }

        /**
         * Provides possibility to get the PadOverrideMask mask by value.
         *
         * @param value
         *            of the mask to get.
         * @return the PadOverrideMask mask, or null if no mask has this value
         */
        public static PadOverrideMask fromValue(int value) {
            // Linear search over all constants; returns null for any value not listed, including
            // 0.
            for (PadOverrideMask mask : PadOverrideMask.values()) {
                if (mask.getValue() == value) {
                    return mask;
                }
            }
            return null;
        }

        /**
         * Instantiates a new PadOverrideMask.
         *
         * @param value
         *            the value
         */
        private PadOverrideMask(int value) {
            mValue = value;
        }
    }

    /**
     * Sets the CarPadView as selected by using the given mask to determine how to behave and the
     * given id as button to focus on the toolbar in CarStartView.
     *
     * @param mask          the PadOverrideMask indicating the behaviour of the PadView.
     * @param entryButtonId Entry button Id on the toolbar in the CarStartView.
     */
    public void setAsSelected(PadOverrideMask mask, int entryButtonId) {

        try {
            RhmiAdapterWrapper adapterWrapper = Services.getInstance(
                    getAppName(),
                    RhmiAdapterWrapper.class.getSimpleName());
            adapterWrapper.triggerFocusPadEntryEvent(getId(), mask, entryButtonId);
        } catch (CarUiException e) {
            // A failure to focus the pad entry is only logged as a warning; callers get no
            // exception.
            sLogger.w(e.getMessage());
        }
    }

    /**
     * Returns a CustomListItem which will be displayed in the CarPadView. Each call to the method
     * will return always the same object instance, every time calling the method you should apply
     * the updated list using the method {@link CarPadView#updatePadView(CustomListItem)}. You need
     * to call the method at least once before {@link CarPadView#updatePadView(CustomListItem)}.
     *
     * @return the CustomListItem to be modified to be shown on the CarPadView, or null if the
     *         model has no columns
     */
    public CustomListItem getPadViewItem() {
        // Without usable columns no adapter is created, so updatePadView will keep refusing until
        // the model has columns.
        if (getPadViewProperties() == null) {
            return null;
        }
        // The adapter is created once with a single item. Every call returns that same item at
        // index 0, so callers edit it in place.
        if (mAdapter == null) {
            List<ListModelColumn> padListModelColumns = getPadViewProperties();
            mAdapter = new CustomListAdapter(padListModelColumns);
            CustomListItem item = mAdapter.createItem();
            mAdapter.addItem(item);
        }

        return mAdapter.getItem(0);
    }

    public String getWidgetName() {
        return mWidgetName;
    }

    /*
    * UUID property of this widget
    * */
    public String getUUId() {
        return mPropertyBag.getStringValue(RhmiPropertyType.UUID);
    }

    /**
     * Updates the CarPadView with the provided new CustomListItem to be displayed. Make sure to get
     * the CustomListItem to be used as preview by using the method
     * {@link CarPadView#getPadViewItem()}.
     *
     * @param item the new item to be set for the preview
     * @throws CarUiException the car ui exception
     */
    public void updatePadView(CustomListItem item) throws CarUiException {
        // updatePadView depends on getPadViewItem having created the adapter first; otherwise it
        // only logs and returns.
        if (mAdapter == null) {
            sLogger.w("You have to call getPadViewItem() in order to obtain the item to be used as preview "
                    + "for the CarPadView");
            return;
        }

        // The pad view holds exactly one row, so the item always replaces index 0.
        mAdapter.updateItem(0, item);
        final RhmiAdapterWrapper adapterWrapper = Services.getInstance(
                getAppName(),
                RhmiAdapterWrapper.class.getSimpleName());
        // Pushes the one-row adapter to the list model identified by mModelId.
        adapterWrapper.updateListModel(mModelId, mAdapter, 0, 1, false);
    }

    @Override
    protected String getAppName() {
        return mAppName;
    }

    /**
     * Columns are cached only when non-empty. A null or empty result is retried on the next call
     * instead of being remembered.
     */
    private List<ListModelColumn> getPadViewProperties() {
        if (mPreviewProperties == null) {
            WidgetManager widgetManager = Services.getInstance(
                    getAppName(),
                    WidgetManager.class
                            .getSimpleName());
            // checkModel is asked for a ListModel of mModelId; the result's columns are then read
            // without a null check on the model.
            final ListModel listModel = widgetManager.checkModel(
                    mModelId,
                    ListModel.class);
            final List<ListModelColumn> columns = listModel.getColumns();

            if (columns != null && !columns.isEmpty()) {
                mPreviewProperties = columns;
            }
        }
        return mPreviewProperties;
    }

    /**
     * It is {@link Builder} used to construct a {@link CarPadView}.
     */
    public static class Builder extends CarClickableWidget.Builder {

        private int mPadModelId;
        private int mTextModelId;
        private String mWidgetName;
        private int mIconModelId;
        private int mEntryButtonFocusId;

        /**
         * Sets the modelId of the list used as preview for the CarPadView.
         *
         * @param padModelId the special custom list model for the CarPadView.
         * @return the same builder object for which this method is called.
         */
        public Builder model(int padModelId) {
            mPadModelId = padModelId;
            return getThis();
        }


        /**
         * Sets the modelId of the list used as text for the button in the CarPadView.
         *
         * @param textModelId the special text model for the text of the button in the CarPadView.
         * @return the same builder object for which this method is called.
         */
        public Builder textModel(int textModelId) {
            mTextModelId = textModelId;
            return getThis();
        }

        /**
         * Sets the widget name for the CarPadView.
         *
         * @param widgetName the name of the CarPadView.
         * @return the same builder object for which this method is called.
         */
        public Builder widgetName(String widgetName) {
            mWidgetName = widgetName;
            return getThis();
        }

        /**
         * Sets the modelId of the list used as Icon for the CarPadView.
         *
         * @param iconModelId the special image model for the image of the button in the CarPadView.
         * @return the same builder object for which this method is called.
         */
        public Builder iconModel(int iconModelId) {
            mIconModelId = iconModelId;
            return getThis();
        }


        /**
         * Sets the ID of the button in the toolbar which gets the focus by default.
         *
         * @param entryButtonFocusId the button in the toolbar
         * @return the same builder object for which this method is called.
         */
        public Builder entryButtonFocusId(int entryButtonFocusId) {
            mEntryButtonFocusId = entryButtonFocusId;
            return getThis();
        }

        /**
         * Create a CarPadView with the previously set parameters.
         *
         * @return instance of type CarPadView
         */
        @Override
        public CarPadView build() {
            return new CarPadView(this);
        }

        @Override
        protected Builder getThis() {
            return this;
        }
    }

    /**
     * Icon, text and list model ids are fixed here; the application name is supplied later through
     * setCarApplication.
     */
    private CarPadView(CarPadView.Builder builder) {
        super(builder);
        mModelId = builder.mPadModelId;
        mTextModelId = builder.mTextModelId;
        mWidgetName = builder.mWidgetName;
        mIconModelId = builder.mIconModelId;
        mEntryButtonFocusId = builder.mEntryButtonFocusId;
    }

}
