/*
 * Builds an audio player screen as a fixed set of child widgets. Each child is tied to a constant
 * id from AudioplayerIds and to the model or action numbers gathered by the builder. The
 * constructor creates two buttons, three images, four labels, a progress bar and a playlist, and
 * remembers the cover action id. Cover clicks reach the app only after setOnCoverClickListener
 * registers an inner action listener with the app's RhmiActionDispatcher. That listener filters
 * incoming actions by the cover action id and forwards each match to the stored callback.
 */
package com.sysalio.connected.ui.widget.id5;

import com.sysalio.connected.internal.ui.OnActionListener;
import com.sysalio.connected.internal.ui.RhmiActionDispatcher;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarImage;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarView;

import java.util.Map;

/**
 * This widget represents an audio player view.
 */
public class CarAudioplayerView extends CarView {

    /** Callback invoked when the cover is clicked. */
    public interface OnCoverClickListener {
        /**
         * Called with no arguments each time the dispatcher reports the cover action.
         */
        void onClick();
    }

    /**
     * Passed as the playlist's select action. This builder offers no setter for that action, so
     * the playlist always receives this constant.
     */
    private static final int UNDEFINED_ACTION_ID = -1;
    /**
     * Holds the action id that identifies a cover click, copied from the builder. It is 0 when
     * coverAction was never set, and then no listener is ever registered.
     */
    private final int mCoverAction;
    /**
     * Can be replaced or set to null at any time. The action listener reads it on each event, so a
     * null here drops cover clicks even after registration.
     */
    private OnCoverClickListener mOnCoverClickListener;

    private final OnActionListener mOnActionListener = new OnActionListener() {
        @Override
        public void onAction(int actionId, Map<Byte, Object> arguments) {
            // Every action routed to this listener is compared with the cover id, so only cover
            // clicks reach the callback.
            if (actionId == mCoverAction) {
                if (mOnCoverClickListener != null) {
                    mOnCoverClickListener.onClick();
                }
            }
        }
    };

    /**
     * Allocates a {@link CarAudioplayerView} Object.
     * 
     * @param builder
     *            The builder gives access to the builders data.
     */
    CarAudioplayerView(Builder builder) {

        super(builder);

        // Each model and action number is passed through unchanged, and any number the builder
        // never set arrives as 0.
        addChild(new CarButton.Builder().id(AudioplayerIds.artistButton)
                .model(builder.artistTextModel).imageModel(builder.artistImageModel)
                .action(builder.artistAction).build());

        addChild(new CarButton.Builder().id(AudioplayerIds.albumButton)
                .model(builder.albumTextModel).imageModel(builder.albumImageModel)
                .action(builder.albumAction).build());

        createImage(AudioplayerIds.coverImage, builder.coverImageModel);

        addChild(new CarProgressBar.Builder().id(AudioplayerIds.progressBar)
                .downloadProgressModel(builder.downloadProgressModel)
                .playbackProgressModel(builder.playbackProgressModel)
                .progressAction(builder.progressAction).build());

        createLabel(AudioplayerIds.alternativeTextLabel, builder.alternativeTextModel);
        createLabel(AudioplayerIds.trackTextLabel, builder.trackTextModel);

        // The playlist's request-data observer id is this view's id. CarPlaylist hands that id out
        // from getRequestDataObserverId instead of its own.
        addChild(new CarPlaylist.Builder().playListTextModel(builder.playListTextModel)
                .playListProgressTextModel(builder.playListProgressTextModel)
                .playListFocusRowModel(builder.playListFocusRowModel).requestDataObserverId(getId())
                .id(AudioplayerIds.playList).model(builder.playListModel)
                .action(builder.playListAction).selectAction(UNDEFINED_ACTION_ID).build());

        createLabel(AudioplayerIds.elapsingTimeLabel, builder.elapsingTimeModel);
        createLabel(AudioplayerIds.currentTimeLabel, builder.currentTimeModel);

        createImage(AudioplayerIds.providerLogoImage, builder.providerLogoImageModel);
        createImage(AudioplayerIds.statusBarImage, builder.statusBarImageModel);

        mCoverAction = builder.coverAction;
    }

    /** Registers a {@link OnCoverClickListener} to receive a callback. */
    public void setOnCoverClickListener(final OnCoverClickListener listener) {
        // The callback is stored even when no registration follows, so for an action id of 0 or
        // below it never fires.
        mOnCoverClickListener = listener;
        // Only positive action ids are registered. Each call with a positive id calls
        // addActionListener again with the same inner listener.
        if (mCoverAction > 0) {
            ((RhmiActionDispatcher) Services.getInstance(getAppName(), "RhmiActionDispatcher"))
                    .addActionListener(mCoverAction, mOnActionListener);
        }
    }

    /**
     * These helpers serve children that need only an id and a model number.
     */
    private void createImage(int id, int model) {
        addChild(new CarImage.Builder().id(id).model(model).build());
    }

    private void createLabel(int id, int model) {
        addChild(new CarLabel.Builder().id(id).model(model).build());
    }

    /**
     * Builder for {@link CarAudioplayerView}.
     */
    public static class Builder extends CarView.Builder {
        /**
         * Every builder field is a plain int that defaults to 0. Action fields hold action ids and
         * model fields hold model ids, and the CarAudioplayerView constructor reads each of them
         * once.
         */
        private int artistAction;
        private int albumAction;
        private int coverAction;
        private int progressAction;
        private int playListAction;

        private int playListProgressTextModel;
        private int trackTextModel;
        private int alternativeTextModel;
        private int playListTextModel;
        private int artistImageModel;
        private int artistTextModel;
        private int albumImageModel;
        private int albumTextModel;
        private int coverImageModel;
        private int playbackProgressModel;
        private int downloadProgressModel;
        private int currentTimeModel;
        private int elapsingTimeModel;
        private int playListFocusRowModel;
        private int providerLogoImageModel;
        private int statusBarImageModel;
        private int playListModel;

        public Builder artistAction(final int artistAction) {
            this.artistAction = artistAction;
            return getThis();
        }

        public Builder albumAction(final int albumAction) {
            this.albumAction = albumAction;
            return getThis();
        }

        public Builder coverAction(final int coverAction) {
            this.coverAction = coverAction;
            return getThis();
        }

        public Builder progressAction(final int progressAction) {
            this.progressAction = progressAction;
            return getThis();
        }

        public Builder playListAction(final int playListAction) {
            this.playListAction = playListAction;
            return getThis();
        }

        public Builder playListProgressTextModel(final int playListProgressTextModel) {
            this.playListProgressTextModel = playListProgressTextModel;
            return getThis();
        }

        public Builder trackTextModel(final int trackTextModel) {
            this.trackTextModel = trackTextModel;
            return getThis();
        }

        public Builder alternativeTextModel(final int alternativeTextModel) {
            this.alternativeTextModel = alternativeTextModel;
            return getThis();
        }

        public Builder playListTextModel(final int playListTextModel) {
            this.playListTextModel = playListTextModel;
            return getThis();
        }

        public Builder artistImageModel(final int artistImageModel) {
            this.artistImageModel = artistImageModel;
            return getThis();
        }

        public Builder artistTextModel(final int artistTextModel) {
            this.artistTextModel = artistTextModel;
            return getThis();
        }

        public Builder albumImageModel(final int albumImageModel) {
            this.albumImageModel = albumImageModel;
            return getThis();
        }

        public Builder albumTextModel(final int albumTextModel) {
            this.albumTextModel = albumTextModel;
            return getThis();
        }

        public Builder coverImageModel(final int coverImageModel) {
            this.coverImageModel = coverImageModel;
            return getThis();
        }

        public Builder playbackProgressModel(final int playbackProgressModel) {
            this.playbackProgressModel = playbackProgressModel;
            return getThis();
        }

        public Builder downloadProgressModel(final int downloadProgressModel) {
            this.downloadProgressModel = downloadProgressModel;
            return getThis();
        }

        public Builder currentTimeModel(final int currentTimeModel) {
            this.currentTimeModel = currentTimeModel;
            return getThis();
        }

        public Builder elapsingTimeModel(final int elapsingTimeModel) {
            this.elapsingTimeModel = elapsingTimeModel;
            return getThis();
        }

        public Builder playListFocusRowModel(final int playListFocusRowModel) {
            this.playListFocusRowModel = playListFocusRowModel;
            return getThis();
        }

        public Builder providerLogoImageModel(final int providerLogoImageModel) {
            this.providerLogoImageModel = providerLogoImageModel;
            return getThis();
        }

        public Builder statusBarImageModel(final int statusBarImageModel) {
            this.statusBarImageModel = statusBarImageModel;
            return getThis();
        }

        public Builder playListModel(final int playListModel) {
            this.playListModel = playListModel;
            return getThis();
        }

        /**
         * The declared return type is CarView, so callers need a cast to reach
         * setOnCoverClickListener.
         */
        @Override
        public CarView build() {
            return new CarAudioplayerView(this);
        }

        @Override
        protected Builder getThis() {
            // Lets each setter in this builder return the player's builder type, so calls can be
            // chained.
            return this;
        }
    }
}
