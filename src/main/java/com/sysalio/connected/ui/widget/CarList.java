package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.OnActionListener;
import com.sysalio.connected.internal.ui.RhmiActionDispatcher;
import com.sysalio.connected.internal.ui.RhmiActionSource;
import com.sysalio.connected.internal.ui.RhmiAdapterWrapper;
import com.sysalio.connected.internal.ui.RhmiEventDispatcher;
import com.sysalio.connected.internal.ui.RhmiParameterType;
import com.sysalio.connected.internal.ui.RhmiPropertyType;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.ui.util.HmiHelper;
import com.sysalio.connected.internal.util.Preconditions;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.CarUiException;

import java.util.Map;

/**
 * A vertical list of items.
 */
public class CarList extends CarPreviewableWidget {

    /**
     * Interface definition for a callback to be invoked when an item in this
     * CarList has been clicked.
     */
    public interface OnItemClickListener {

        /**
         * Callback method to be invoked when an item in this CarList has been
         * clicked. This callback is only invoked if an action is associated
         * with an item list.
         * 
         * @param list
         *            The CarList where the click happend
         * @param position
         *            The position in the list associated with the clicked view
         */
        void onItemClick(CarList list, int position);
    }

    /**
     * Interface definition for a callback to be invoked when an item in this
     * CarList has been clicked by speech.
     */
    public interface OnSpeechEventListener {

        /**
         * Callback method to be invoked when an item has been clicked by
         * speech.
         * 
         * @param list
         *            The list
         * @param position
         *            The position within the list
         */
        void onSpeechEvent(CarList list, int position);
    }

    /**
     * Callback for the select action set by Builder#selectAction(int). It fires only when an
     * incoming action carries a list index.
     */
    public interface OnItemSelectedListener {
        /**
         * Callback method to be invoked when an item in this CarList has been
         * selected.
         *
         * @param list
         *            The CarList where the selection happend
         * @param position
         *            The position in the list associated with the selected view
         */
        void onItemSelected(CarList list, int position);
    }

    /**
     * Interface definition for a callback to be invoked when bookmark event
     * occurred for this CarList.
     */
    public interface OnBookmarkEventListener {

        /**
         * Callback method to be invoked when bookmark event occurred.
         * 
         * @param list
         *            The list
         * @param position
         *            The position within the list
         */
        void onBookmarkEvent(CarList list, int position);
    }

    /**
     * Package-private hook, called after updateContent has pushed a range. The position is the
     * requested start index, and count is the number of lines actually sent after clamping to the
     * adapter size.
     */
    interface OnUpdateFinishedListener {
        void onUpdateFinished(CarList list, int position, int count);
    }

    /**
     * Builder for CarList. Model and action ids that are never set stay 0.
     */
    public static class Builder extends PreviewableBuilder<Builder> {
        /** id of the model of the list */
        protected int mModelId;
        /**
         * Id of the click action. This id is later used by
         * {@link RhmiActionDispatcher}.
         */
        protected int mOnClickActionId;

        /**
         * Id of the select action.
         *
         * This id is later used by {@link RhmiActionDispatcher}.
         */
        private int mOnSelectedActionId;

        @Override
        protected Builder getThis() {
            return this;
        }

        public Builder model(int modelId) {
            this.mModelId = modelId;
            return getThis();
        }

        public Builder action(int actionId) {
            this.mOnClickActionId = actionId;
            return getThis();
        }

        public Builder selectAction(int selectActionId) {
            this.mOnSelectedActionId = selectActionId;
            return getThis();
        }

        @Override
        public CarList build() {
            return new CarList(this);
        }
    }

    /**
     * Id of the list model passed to updateListModel. Properties, selection events and data
     * requests use getRequestDataObserverId() instead.
     */
    protected final int mModelId;
    /**
     * Id of the click action {#see mOnActionListener}. This id is
     * later used by {@link RhmiActionDispatcher}.
     */
    private final int mOnClickActionId;
    /**
     * Id of the select action {#see mOnActionListener}. This id is
     * later used by {@link RhmiActionDispatcher}.
     */
    private final int mOnSelectedActionId;

    /**
     * current selection. -1 means no selection
     */
    private int mCurrentSelection = -1;
    /**
     * Selection requested while the list was dirty, applied in onUpdateFinished. -1 means nothing
     * is pending.
     */
    private int mDelayedSelection = -1;
    private CarListAdapter<?> mAdapter;
    private OnItemClickListener mItemClickListener;
    private OnItemSelectedListener mItemSelectListener;
    private OnBookmarkEventListener mBookmarkListener;
    private OnSpeechEventListener mSpeechListener;
    private int[] mColumnWidths;
    private boolean mHasIdColumn;
    /** maximal row count of the rich text list */
    private int mMaxRowCount;
    private int mLastLineIndex;
    private OnUpdateFinishedListener mOnUpdateFinishedListener;
    /**
     * True from invalidation until the next updateContent pass. While set, further invalidations
     * are dropped and setSelection is deferred.
     */
    private boolean isDirty;
    /**
     * Set when setSelection arrived while the list was dirty.
     */
    private boolean selectionDelay;

    /**
     * Creates a new instance of the CarList.
     * 
     * @param builder
     *            the builder containing all parameters
     */
    protected CarList(Builder builder) {
        super(builder);
        mModelId = builder.mModelId;
        mOnClickActionId = builder.mOnClickActionId;
        mOnSelectedActionId = builder.mOnSelectedActionId;
    }

    /**
     * Register a callback to be invoked when an item in this CarList has been
     * clicked. The action listener is registered for the action set by
     * {@link Builder#action(int)}.
     * 
     * @param itemClickListener
     *            The callback that will run
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener)
            throws IllegalStateException {
        // Registers the shared mOnActionListener under the click action id. onAction tells click,
        // bookmark and speech apart by the invoked-by parameter, not by registration.
        final RhmiActionDispatcher actionDispatcher =
                (RhmiActionDispatcher) Services.getInstance(getAppName(),
                        "RhmiActionDispatcher");

        actionDispatcher.addActionListener(mOnClickActionId, mOnActionListener);

        this.mItemClickListener = itemClickListener;
    }

    /**
     * Register a callback to be invoked when an item in this CarList has been
     * selected. The action listener is registered for the action set by
     * {@link Builder#selectAction(int)}.
     *
     * @param itemSelectListener
     *            The callback that will run
     */
    public void setOnItemSelectedListener(
            OnItemSelectedListener itemSelectListener)
            throws IllegalStateException {
        // Registers the shared listener under the select action id. onAction routes that id to
        // mItemSelectListener.
        final RhmiActionDispatcher actionDispatcher = (RhmiActionDispatcher) Services
                .getInstance(getAppName(), "RhmiActionDispatcher");
        actionDispatcher.addActionListener(mOnSelectedActionId,
                mOnActionListener);
        this.mItemSelectListener = itemSelectListener;

    }

    /**
     * Register a callback to be invoked when an item in this CarList has
     * bookmark event occurred. The callback will be invoked
     * with same params as
     * {@link OnItemClickListener#onItemClick(CarList, int)}.
     * 
     * @param bookmarkListener
     *            OnBookmarkEvent callback
     */
    public void setOnBookmarkEventListener(
            OnBookmarkEventListener bookmarkListener)
            throws IllegalStateException {
        // Bookmark events arrive on the click action. onAction tells them apart by the invoked-by
        // parameter.
        this.mBookmarkListener = bookmarkListener;
        final RhmiActionDispatcher actionDispatcher = (RhmiActionDispatcher) Services
                .getInstance(getAppName(), "RhmiActionDispatcher");
        actionDispatcher.addActionListener(mOnClickActionId, mOnActionListener);
    }

    /**
     * Register a callback to be invoked when an item in this CarList has been
     * chosen by speech.
     * 
     * @param speechEventListener
     *            OnSpeechEvent callback
     */
    public void setOnSpeechEventListener(OnSpeechEventListener speechEventListener)
            throws IllegalStateException {
        this.mSpeechListener = speechEventListener;
        final RhmiActionDispatcher actionDispatcher = (RhmiActionDispatcher) Services
                .getInstance(getAppName(), "RhmiActionDispatcher");
        actionDispatcher.addActionListener(mOnClickActionId, mOnActionListener);
    }

    void setOnUpdateFinishedListener(OnUpdateFinishedListener listener) {
        mOnUpdateFinishedListener = listener;
    }

    /**
     * Sets the adapter that provides the content of this CarList.
     * 
     * @param adapter
     *            The adapter
     */
    public final void setAdapter(CarListAdapter<?> adapter) throws NullPointerException {
        sLogger.d("setAdapter for CarList id = %d", getRequestDataObserverId());
        Preconditions.checkNotNull(adapter);
        // Invalidation is needed only if the old or the new adapter has items. Swapping one empty
        // adapter for another sends nothing to the HMI.
        boolean isInvalid = (mAdapter != null && mAdapter.size() > 0) || (adapter != null && adapter.size() > 0);
        sLogger.d("setAdapter: isInvalid=" + isInvalid);
        mAdapter = adapter;
        // The back-reference lets updateItem and CarListAdapter.notifyItemsChanged reach this
        // list.
        mAdapter.setCarList(this);
        // The old selection indexed the previous content, so it is reset.
        mCurrentSelection = -1;

        if(isInvalid) {
            notifyItemsChanged();
        }
    }

    /**
     * Get the adapter.
     * 
     * @return The current {@link CarListAdapter}
     */
    public final CarListAdapter<?> getAdapter() {
        return mAdapter;
    }

    /**
     * Set the selected item.
     * 
     * @param position
     *            The position
     */
    public void setSelection(int position) throws IllegalStateException,
            CarUiException {
        Preconditions.checkState(mAdapter != null,
                "The CarList with id = %s has no CarListAdapter",
                "" + getRequestDataObserverId());

        // Clamps into [0, count - 1]. With 5 items, 12 becomes 4 and -3 becomes 0.
        mDelayedSelection = Math.min(Math.max(position, 0), getCount() - 1);

        // While dirty, the HMI still shows stale content, so the selection waits for
        // onUpdateFinished.
        if (!isDirty) {
            mCurrentSelection = mDelayedSelection;
            mDelayedSelection = -1;
            selectionDelay = false;
            RhmiAdapterWrapper wrapper = (RhmiAdapterWrapper) Services
                    .getInstance(getAppName(), "RhmiAdapterWrapper");
            wrapper.triggerListSelectEvent(getRequestDataObserverId(),
                    mCurrentSelection);
            sLogger.d("setSelection( %d )", mCurrentSelection);
        } else {
            sLogger.d("setSelection - list is dirty( %d )", mCurrentSelection);
            selectionDelay = true;
        }

    }

    public int getCount() {
        Preconditions.checkState(mAdapter != null,
                "The CarList with id = %s has no CarListAdapter",
                "" + getRequestDataObserverId());
        return mAdapter.size();
    }

    /**
     * Requests the column widths of the CarList.
     * 
     * @return Array containing the column widths.
     */
    public int[] getColumnWidth() {
        return mColumnWidths;
    }

    /**
     * Sets the column widths of the CarList.
     * 
     * @param columnWidth
     *            the column width as String
     */
    public void setColumnWidth(String columnWidth) {
        Preconditions.checkNotNull(columnWidth);
        RhmiAdapterWrapper wrapper =
                (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                        "RhmiAdapterWrapper");
        wrapper.setProperty(getRequestDataObserverId(),
                RhmiPropertyType.LIST_COLUMNWIDTH, columnWidth);
    }

    boolean hasIdColumn() {
        return mHasIdColumn;
    }

    /**
     * Changes the value that determines if the first column is an ID column or
     * not.
     * 
     * @param columnType
     *            Is the first column of every line the ID column?
     */
    void setIdColumn(boolean columnType) {
        mHasIdColumn = columnType;
        RhmiAdapterWrapper wrapper = (RhmiAdapterWrapper) Services
                .getInstance(getAppName(), "RhmiAdapterWrapper");
        wrapper.setProperty(getRequestDataObserverId(),
                RhmiPropertyType.LIST_HASIDCOLUMN, mHasIdColumn);
    }

    /**
     * @return the maximal row count
     */
    public int getMaxRowCount() {
        return mMaxRowCount;
    }

    /**
     * @param maxRowCount
     *            the maximal row count to set
     */
    public void setMaxRowCount(int maxRowCount) {
        mMaxRowCount = maxRowCount;
        RhmiAdapterWrapper wrapper = (RhmiAdapterWrapper) Services
                .getInstance(getAppName(), "RhmiAdapterWrapper");
        wrapper.setProperty(getRequestDataObserverId(),
                RhmiPropertyType.LIST_RICHTEXT_MAX_ROWCOUNT, mMaxRowCount);
    }

    /**
     * Sets the line with the given index to be last line with three dots.
     * 
     * @param index
     *            the index of the line
     */
    public void setLastLineIndex(int index) {
        mLastLineIndex = index;
        RhmiAdapterWrapper wrapper =
                (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                        "RhmiAdapterWrapper");
        wrapper.setProperty(getRequestDataObserverId(),
                RhmiPropertyType.LIST_RICHTEXT_LAST_LINE_WITH_THREE_DOTS,
                mLastLineIndex);
    }

    /**
     * @return the lastLineIndex
     */
    public int getLastLineIndex() {
        return mLastLineIndex;
    }

    @Override
    public void setParent(CarActivity parent) {
        super.setParent(parent);
        // Registers the data-request observer once the widget is attached. HMI requests for this
        // id then reach updateContent.
        registerRequestDataObserver();
    }

    @Override
    public String toDebugString() {
        super.toDebugString();

        String className = " " + getClass().getSimpleName();

        className += " id = " + getId() + "\n";
        className += " text = " + getText();

        for (Object obj : mAdapter.getAll()) {
            className += obj.toString();
        }

        return className;
    }

    /**
     * Serves the HMI request for lines [fromIdx, fromIdx + size). With 10 items, from 8 and size 5
     * gives count 2. A start at or beyond the end is ignored, unless the adapter is empty; an
     * empty adapter sends count 0.
     */
    void updateContent(final int fromIdx, final int size) {
        if (mAdapter != null
                && (mAdapter.size() <= 0 || fromIdx < mAdapter
                        .size())) {
            sLogger.d("%s: updateContent(): fromIdx = %d, size = %d", getAppName(), fromIdx, size);
            sLogger.d("%s: updateContent(): mAdapter.size = %d", getAppName(), mAdapter.size());
            int count = size;
            int fromIndex = fromIdx;
            if (fromIdx + size > mAdapter.size()) {
                sLogger.d("updateContent(): from + size > mAdapter.size");
                if (mAdapter.size() > fromIdx) {
                    count = mAdapter.size() - fromIdx;
                } else {
                    // No line to update
                    count = 0;
                }
            }
            sLogger.d("updateContent(): from = %d, count = %d", fromIndex,
                    count);
            // the requested range decides, so an empty list is still sent and the dirty state reset
            int toIndex = fromIndex + size;
            // True only when size > 0.
            if (toIndex > fromIndex) {
                sLogger.d("Updates list items in range [%d, %d]...",
                        fromIndex, fromIndex + count - 1);
                final RhmiAdapterWrapper wrapper = (RhmiAdapterWrapper) Services
                        .getInstance(getAppName(),
                                "RhmiAdapterWrapper");
                wrapper.updateListModel(mModelId, mAdapter, fromIndex, count,
                        false);

                // Clears the dirty state and applies any deferred selection.
                onUpdateFinished(count, fromIdx);
            }
        }

    }

    /**
     * Marks the whole list invalid (VALID = false) so the HMI requests its data again. This does
     * nothing when the list is not attached or is already dirty, so repeated calls send the
     * property once.
     */
    protected void notifyItemsChanged() {
        sLogger.d("notifyItemsChanged()");
        if (null == mParent || isDirty) {
            return;
        }
        isDirty = true;
        final RhmiAdapterWrapper wrapper = (RhmiAdapterWrapper) Services
                .getInstance(getAppName(), "RhmiAdapterWrapper");
        wrapper.setProperty(getRequestDataObserverId(),
                RhmiPropertyType.VALID, false);
        sLogger.d("Invalidate CarList id = %d", getRequestDataObserverId());
    }

    /**
     * Pushes just one row. It is skipped while the list is dirty, because the pending full refresh
     * will include that row.
     */
    protected void notifyItemsChanged(int position) {
        sLogger.d("Invalidate position = %d, list id = %d", position,
                getRequestDataObserverId());
        if (null == mParent || isDirty) {
            return;
        }
        updateContent(position, 1);
    }

    /**
     * Id used for properties, selection events and data-request registration. Subclasses may
     * override it.
     */
    protected int getRequestDataObserverId() {
        return getId();
    }

    /**
     * Shared handler for the click and select actions. Events without a list index are ignored.
     * mCurrentSelection is updated before any listener runs, so listeners see the new index.
     */
    private final OnActionListener mOnActionListener = new OnActionListener() {
        @SuppressWarnings("boxing")
        @Override
        public void onAction(int actionId, Map<Byte, Object> events) {
            final Byte listIndexParamKey = RhmiParameterType.ACTION_PARAM_LISTINDEX
                    .toByte();

            if (events != null && events.containsKey(listIndexParamKey)) {
                try {
                    mCurrentSelection = HmiHelper
                            .convertPrimitiveToInteger(events
                                    .get(listIndexParamKey));

                    if (actionId == mOnClickActionId) {
                        final Byte invokedByKey =
                                RhmiParameterType.ACTION_PARAM_INVOKEDBY
                                        .toByte();
                        // Missing invoked-by defaults to 0. The boxed Byte is unboxed and compared
                        // with RhmiActionSource ordinals.
                        Byte invokedBy = (byte) 0;
                        if (events.containsKey(invokedByKey)) {
                            invokedBy = (Byte) events.get(invokedByKey);
                        }
                        if (invokedBy == RhmiActionSource.COMPONENT_EVENT
                                .ordinal() && mItemClickListener != null) {
                            mItemClickListener.onItemClick(CarList.this,
                                    mCurrentSelection);
                        } else if (invokedBy == RhmiActionSource.BOOKMARK_EVENT
                                .ordinal() && mBookmarkListener != null) {
                            mBookmarkListener.onBookmarkEvent(CarList.this,
                                    mCurrentSelection);
                        } else if (invokedBy == RhmiActionSource.SPEECH_EVENT
                                .ordinal() && mSpeechListener != null) {
                            mSpeechListener.onSpeechEvent(CarList.this,
                                    mCurrentSelection);
                        }
                    } else if (actionId == mOnSelectedActionId) {
                        if(mItemSelectListener != null) {
                            mItemSelectListener.onItemSelected(CarList.this, mCurrentSelection);
                        }
                    }
                } catch (ClassCastException e) {
                    sLogger.e(e, "An exception occurred; args: "
                            + events.toString());
                }

            }
        }
    };

    private void registerRequestDataObserver() {
        RhmiEventDispatcher eventDispatcher = (RhmiEventDispatcher) Services
                .getInstance(getAppName(), "RhmiEventDispatcher");
        eventDispatcher.addOnRequestDataListener(getRequestDataObserverId(),
                new RhmiEventDispatcher.OnRequestDataListener() {

                    @Override
                    public void onRequestData(CarWidget widget, int startLine,
                            int size) {
                        sLogger.d("id = %d need to be updated from line %d to line %d",
                                getRequestDataObserverId(), startLine, startLine
                                        + size - 1);
                        updateContent(startLine, size);
                    }
                });
    }

    /**
     * The dirty flag is cleared first, so the setSelection call below takes the immediate path and
     * sends the select event.
     */
    private void onUpdateFinished(int count, int from) {
        isDirty = false;
        sLogger.d("Update finished");
        if (mOnUpdateFinishedListener != null) {
            mOnUpdateFinishedListener.onUpdateFinished(CarList.this, from,
                    count);
        }

        if (selectionDelay && mCurrentSelection != mDelayedSelection) {
            // The deferred selection is applied only if it is still within the current count.
            if (mDelayedSelection < getCount()) {
                mCurrentSelection = mDelayedSelection;
                setSelection(mCurrentSelection);
                selectionDelay = false;
                mDelayedSelection = -1;
            }
        }
    }
}
