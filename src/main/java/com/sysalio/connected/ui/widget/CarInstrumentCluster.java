package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.OnActionListener;
import com.sysalio.connected.internal.ui.RhmiActionDispatcher;
import com.sysalio.connected.internal.ui.RhmiAdapterWrapper;
import com.sysalio.connected.internal.ui.RhmiEventDispatcher;
import com.sysalio.connected.internal.ui.RhmiParameterType;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.ui.util.HmiHelper;
import com.sysalio.connected.internal.ui.widget.AbstractBuilder;
import com.sysalio.connected.internal.util.Preconditions;
import com.sysalio.connected.ui.model.InstrumentClusterPlaylistItem;
import com.sysalio.connected.ui.widget.adapter.InstrumentClusterPlaylistAdapter;

import java.util.List;
import java.util.Map;

/**
 * A {@link CarWidget} that displays an instrument cluster playlist.<br/>
 * Allows the updating of an instrument cluster playlist with tracks, as well as
 * detecting the selection of a track from the playlist.<br/>
 * 
 * Tracks must be instances of {@link InstrumentClusterPlaylistItem}.
 * 
 */
public class CarInstrumentCluster extends CarWidget {

    /**
     * Listener interface for receiving playlist item OnClick events.
     * 
     */
    public interface PlaylistItemClickListener {
        /**
         * Called when a playlist item is clicked.
         * 
         * @param trackNumber
         *            The selected track.
         */
        public void onPlaylistItemClick(int trackNumber);
    }

    /**
     * Builder implementation for CarInstrumentCluster.
     */
    public static class Builder extends AbstractBuilder<Builder> {

        private int mPlaylistModelId;

        private int mUsecaseModelId;

        private int mOnClickActionId;

        /**
         * Sets the playlist {@link ListModel} id of this instrument cluster.
         * 
         * @param playlistModelId
         *            Id of the playlist {@link ListModel} loaded into the
         *            instrument cluster.
         * @return The builder.
         */
        public Builder playlistModel(int playlistModelId) {
            mPlaylistModelId = playlistModelId;
            return this;
        }

        /**
         * Sets the use case {@link DataModel} id of this instrument cluster.
         * 
         * @param usecaseModelId
         *            Id of the use case {@link DataModel} associated with the
         *            instrument cluster.
         * @return The builder.
         */
        public Builder usecaseModel(int usecaseModelId) {
            mUsecaseModelId = usecaseModelId;
            return this;
        }

        /**
         * Sets the "TRACK_SELECT" action id.
         * 
         * @param onClickActionId
         *            Id of the action to select the track on the playlist.
         * 
         * @return The builder.
         */
        public Builder setTrackAction(int onClickActionId) {
            mOnClickActionId = onClickActionId;
            return this;
        }

        @Override
        protected Builder getThis() {
            return this;
        }

        /**
         * Builds and configures a new {@code CarInstrumentCluster} instance.
         * 
         * @return The configured instrument cluster.
         */
        @Override
        public CarInstrumentCluster build() {
            return new CarInstrumentCluster(this);
        }
    }

    /**
     * Specifies whether this instrument cluster has been configured.
     */
    private boolean mIsInitialized = false;

    /**
     * Row last marked as selected; setPlaylistSelectedIndex clears this row before marking the new
     * one, so it must track every selection change.
     */
    private int mCurrentSelectedIndex = 0;

    private String mAppName;

    /**
     * Stays null until setPlaylist is called, and setPlaylistSelectedIndex does nothing while it
     * is null.
     */
    private List<InstrumentClusterPlaylistItem> mItems;

    private InstrumentClusterPlaylistAdapter mAdapter;

    /**
     * Copied from the builder; a builder that never set it leaves 0 here, and the same holds for
     * the two ids below.
     */
    private final int mPlaylistModelId;

    private final int mUsecaseModelId;

    private final int mOnClickActionId;

    private PlaylistItemClickListener mPlaylistItemClickedListener;

    /**
     * Used to receive "onClick" events.
     */
    private final OnActionListener mOnActionListener = new OnActionListener() {

        @Override
        public void onAction(int actionId, Map<Byte, Object> data) {
            sLogger.d("setTrackAction(%s, %s)", actionId, data.toString());
            // All actions registered under mOnClickActionId arrive here; any other id is ignored.
            if (actionId == mOnClickActionId) {
                int trackNumber = HmiHelper.convertPrimitiveToInteger(data
                        .get(RhmiParameterType.ACTION_PARAM_LISTINDEX.toByte()));
                // The row is marked selected on the display before the listener runs, so the
                // listener already sees the new selection.
                setPlaylistSelectedIndex(trackNumber);
                if (mPlaylistItemClickedListener != null) {
                    mPlaylistItemClickedListener.onPlaylistItemClick(trackNumber);
                }
            }
        }
    };

    /**
     * Creates an {@link CarInstrumentCluster} instance. Should only be called
     * by {@link Builder}.
     * 
     * @param builder
     *            Contains the list of properties to be set at instantiation.
     */
    private CarInstrumentCluster(Builder builder) {
        super(builder.getId(), builder.getText(), builder.getProperties());
        // These ids are read once, so later changes to the builder have no effect on this widget.
        mPlaylistModelId = builder.mPlaylistModelId;
        mUsecaseModelId = builder.mUsecaseModelId;
        mOnClickActionId = builder.mOnClickActionId;

    }

    /**
     * The name of the car application this instrument cluster belongs to.
     * 
     * @param appName
     *            Name of the car application.
     */
    public void setCarApplication(String appName) {
        mAppName = appName;
    }

    @Override
    protected String getAppName() {
        return mAppName;
    }

    /**
     * Sets the playlist items with a default selected index
     * 
     * @param items
     *            The list of tracks to be displayed in the instrument cluster.
     * @param index
     *            Index of track that should be selected by default.
     */
    public void setPlaylist(List<InstrumentClusterPlaylistItem> items, int index) {
        Preconditions.checkNotNull(items);
        mItems = items;
        sLogger.d("setPlaylist() - loading %s titles to InstrumentCluster playlist", items.size());
        // init runs only on the first setPlaylist call, so the use case model is written and the
        // request listener registered once, not once per playlist.
        if (!mIsInitialized) {
            init();
            mIsInitialized = true;
        }
        // A new adapter replaces the old one on every call, and the whole list is sent, from row 0
        // for size() rows.
        mAdapter = new InstrumentClusterPlaylistAdapter(items, index);
        mCurrentSelectedIndex = index;
        // getAppName must already return the name given to setCarApplication, because services are
        // looked up by application name.
        final RhmiAdapterWrapper adapterWrapper = (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                "RhmiAdapterWrapper");
        adapterWrapper.updateListModel(mPlaylistModelId, mAdapter, 0, mAdapter.size(), false);
    }

    /**
     * Selects a track from the list.
     * 
     * @param index
     *            Index of the track to be selected.
     */
    public void setPlaylistSelectedIndex(int index) {
        sLogger.d("setPlaylistIndex(%s)", index);
        if (mItems != null) {
            // The old row is redrawn without a selection first; otherwise two rows would stay
            // highlighted.
            mAdapter.setSelectedIndex(-1);
            // If the old index is now out of range for a shorter playlist, updatePlaylistContent
            // discards this redraw.
            updatePlaylistContent(mCurrentSelectedIndex, 1);

            mCurrentSelectedIndex = index;
            mAdapter.setSelectedIndex(index);
            updatePlaylistContent(index, 1);
        }
    }

    /**
     * Updates a text model.
     * 
     * @param model
     *            to be updated.
     * @param value
     *            New content.
     */
    private void updateTextModel(int model, String value) {
        ((RhmiAdapterWrapper) Services.getInstance(getAppName(), "RhmiAdapterWrapper")).updateDataModel(
                model, value);
    }

    /**
     * Sets the use-case model and registers a
     * {@link RhmiEventDispatcher.OnRequestDataListener} to allow the instrument cluster to be
     * updated.
     */
    private void init() {
        updateTextModel(mUsecaseModelId, "EntICPlaylist");

        final RhmiEventDispatcher disp = (RhmiEventDispatcher) Services.getInstance(getAppName(),
                "RhmiEventDispatcher");
        // The display asks for rows as they are needed; each request is answered from the current
        // adapter, which setPlaylist may have replaced by then.
        disp.addOnRequestDataListener(getId(), new RhmiEventDispatcher.OnRequestDataListener() {

            @Override
            public void onRequestData(CarWidget widget, int index, int rows) {
                sLogger.d(
                        "CarInstrumentCluster with id = %d needs to be updated from line %d to line %d",
                        getId(), index, index + rows - 1);
                updatePlaylistContent(index, rows);
            }
        });
    }

    /**
     * Loads track data into the instrument cluster's playlist.
     * 
     * @param index
     *            Index of the track to be loaded.
     * @param rows
     *            Number of tracks to be loaded from specified index.
     */
    private void updatePlaylistContent(int index, int rows) {

        // A negative index or a count below 1 is dropped without any error.
        if (index >= 0 && rows >= 1) {
            if (mAdapter != null && mAdapter.size() > 0) {
                sLogger.d("updatePlaylistContent(%s,%s) - available adaptersize: %s", index, rows,
                        mAdapter.size());

                // The range must fit in the adapter: with 5 items, index 3 with 2 rows is sent,
                // while index 4 with 2 rows is dropped because 6 exceeds 5.
                if (index > mAdapter.size() || rows > mAdapter.size()
                        || (index + rows) > mAdapter.size()) {
                    sLogger.d("updatePlaylistContent(%s,%s) - invalid values. discarding...",
                            index, rows);
                    return;
                }

                final RhmiAdapterWrapper adapter = (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                        "RhmiAdapterWrapper");
                adapter.updateListModel(mPlaylistModelId, mAdapter, index, rows, false);

            } else {
                // Requests that come in before setPlaylist, or when the playlist is empty, are
                // logged and dropped.
                sLogger.d("updatePlaylistContent(%s,%s) - adapter not yet available", index, rows);
            }
        } else {
            sLogger.d("updatePlaylistContent(%s,%s) - invalid values. discarding...", index, rows);
        }
    }

    /**
     * Sets a {@link PlaylistItemClickListener} listener to handle the "onClick" event.
     * @param playlistItemClickListener Callback listener implementation.
     */
    public void setOnPlaylistItemClickListener(PlaylistItemClickListener playlistItemClickListener)
            throws IllegalStateException {
        // Each call registers mOnActionListener again; a null listener still registers it, and the
        // action then only moves the selection.
        mPlaylistItemClickedListener = playlistItemClickListener;
        final RhmiActionDispatcher actDisp = (RhmiActionDispatcher) Services.getInstance(getAppName(),
                "RhmiActionDispatcher");
        // getAppName must already return the app name, so setCarApplication has to be called
        // before this.
        actDisp.addActionListener(mOnClickActionId, mOnActionListener);
    }
}
