package com.sysalio.connected.ui.widget.id5;

import com.sysalio.connected.internal.ui.RhmiAdapterWrapper;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.ui.widget.CarList;

/**
 * This widget represents the playlist used in {@link CarAudioplayerView}.
 */
public class CarPlaylist extends CarList {

    /**
     * Model ids used to push text and focus updates to the head unit.
     */
    private final int mEmptyListTextModelId;
    private final int mFocusRowModelId;
    private final int mProgressTextModelId;
    private final int mRequestDataObserverId;

    protected CarPlaylist(Builder builder) {
        super(builder);
        mEmptyListTextModelId = builder.playListTextModel;
        mProgressTextModelId = builder.playListProgressTextModel;
        mFocusRowModelId = builder.playListFocusRowModel;
        mRequestDataObserverId = builder.requestDataObserverId;
    }

    @Override
    protected int getRequestDataObserverId() {
        return mRequestDataObserverId;
    }

    /**
     * Defines the text shown if playlist is empty.
     * 
     * @param text
     *            the empty list text
     */
    public void setEmptyListText(final String text) {
        // The adapter is looked up on every call, so getAppName() must be set before any update.
        final RhmiAdapterWrapper adapter = (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                "RhmiAdapterWrapper");
        adapter.updateDataModel(mEmptyListTextModelId, text);
    }

    /**
     * Selects the item with the defined index.
     * 
     * @param index
     *            the index of the item you want to select (0 <= index < count)
     */
    public void selectItem(final int index) {
        // An index outside 0..count-1 is ignored quietly, with no exception and no update.
        if (index < 0 || index >= getCount()) {
            return; // Out of range
        }
        final RhmiAdapterWrapper adapter = (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                "RhmiAdapterWrapper");

        // Moves the focus first and then writes a 1-based progress text, e.g. index 2 of 10 gives
        // "3/10".
        adapter.updateIntModel(mFocusRowModelId, index);
        setProgressText((index + 1) + "/" + getCount());
    }

    /**
     * Shows the given text as the progress text of the playlist.
     * 
     * @param text
     *            the text
     */
    public void setProgressText(final String text) {
        final RhmiAdapterWrapper adapter = (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                "RhmiAdapterWrapper");
        adapter.updateDataModel(mProgressTextModelId, text);
    }

    /**
     * Builder for {@link CarPlaylist}.
     */
    public static class Builder extends CarList.Builder {
        private int playListTextModel;
        private int playListFocusRowModel;
        private int playListProgressTextModel;
        private int requestDataObserverId;

        @Override
        protected Builder getThis() {
            return this;
        }

        public Builder playListTextModel(final int playListTextModel) {
            this.playListTextModel = playListTextModel;
            return getThis();
        }

        public Builder playListFocusRowModel(final int playListFocusRowModel) {
            this.playListFocusRowModel = playListFocusRowModel;
            return getThis();
        }

        public Builder playListProgressTextModel(final int playListProgressTextModel) {
            this.playListProgressTextModel = playListProgressTextModel;
            return getThis();
        }

        public Builder requestDataObserverId(final int id) {
            this.requestDataObserverId = id;
            return getThis();
        }

        @Override
        public CarPlaylist build() {
            return new CarPlaylist(this);
        }
    }
}
