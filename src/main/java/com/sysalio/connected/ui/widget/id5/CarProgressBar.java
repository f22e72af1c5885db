package com.sysalio.connected.ui.widget.id5;

import com.sysalio.connected.internal.ui.OnActionListener;
import com.sysalio.connected.internal.ui.RhmiActionDispatcher;
import com.sysalio.connected.internal.ui.RhmiAdapterWrapper;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.ui.widget.AbstractBuilder;
import com.sysalio.connected.ui.widget.CarWidget;

import java.util.Map;

/**
 * Two different KUID5 widgets are implemented as ProgressBar:
 * <ul>
 * <li>Play-back
 * <li>Download
 * </ul>
 *
 * This class wraps those two KUID5 visualizations.
 *
 */
public class CarProgressBar extends CarWidget {

    /**
     * Click listener for onClick event.
     */
    private OnClickListener mClickListener;

    /**
     * int : source id of the model holding play-back progress value.
     */
    private final int playbackProgressModel;

    /**
     * int : source id of the model holding download progress value.
     */
    private final int downloadProgressModel;

    /**
     * OnActionListener to receive onClick event from ui.
     */
    private final OnActionListener mOnActionListener = new OnActionListener() {

        @Override
        public void onAction(int paramInt, Map<Byte, Object> paramMap) {
            // Only the action id given to the builder is handled; any other action delivered to
            // this listener is ignored.
            if (paramInt == progressAction) {
                // A click arriving before a listener is set, or after it is set to null, is
                // dropped silently.
                if (null != mClickListener) {
                    // The details index is always 0 here, since a progress bar has no details view
                    // of its own.
                    mClickListener.onClick(CarProgressBar.this, 0);
                }
            }
        }

    };


    /**
     * Action id taken from the builder; it stays 0 when the builder never set one.
     */
    private final int progressAction;

    CarProgressBar(final Builder builder) {
        // pass to super
        super(builder.getId(), builder.getText(), builder.getProperties());
        // Both model ids default to 0 when the builder setter was not called.
        playbackProgressModel = builder.playbackProgressModel;
        downloadProgressModel = builder.downloadProgressModel;

        // the super constructor does not take the action id, so get it from the builder
        this.progressAction = builder.progressAction;
    }

    /**
     * Interface definition for a callback to be invoked, when a view is clicked.
     */
    public interface OnClickListener {
        /**
         * Called when a view has been clicked.
         *
         * @param view
         *            The view that was clicked.
         * @param detailsIndex
         *            Index of the current details view.
         */
        void onClick(CarProgressBar view, int detailsIndex);
    }

    /**
     * The listener is stored even when no action id is configured, but it is registered with the
     * dispatcher only for a positive action id. With an id of 0 or below, no click can ever reach
     * it.
     */
    public void setOnClickListener(final OnClickListener listener) throws IllegalStateException {
        mClickListener = listener;
        if (this.progressAction > 0) {
            // The dispatcher is looked up per application name, so the widget must already belong
            // to an application when this is called.
            RhmiActionDispatcher actionDispatcher = (RhmiActionDispatcher) Services.getInstance(
                    getAppName(), "RhmiActionDispatcher");
            actionDispatcher.addActionListener(this.progressAction, mOnActionListener);
        }
    }

    /**
     * Call this method to set progress value for play-back.
     *
     * @param progress
     *            New progress value as float number. This value must in range [0.0, 1.0].
     *
     * @throws IllegalArgumentException
     *             if progress is not in required range.
     */
    public void setPlaybackProgress(float progress) throws IllegalArgumentException {
        // Writes to the play-back model only; the download model is left unchanged.
        updatePosition(progress, playbackProgressModel);
    }

    /**
     * Call this method to set progress value for download.
     *
     * @param progress
     *            New progress value as float number. This value must in range [0.0, 1.0].
     *
     * @throws IllegalArgumentException
     *             if progress is not in required range.
     */
    public void setDownloadProgress(float progress) throws IllegalArgumentException {
        // Same range check and update path as play-back, but aimed at the download model id.
        updatePosition(progress, downloadProgressModel);
    }

    /**
     * Update position of either in-play-back or download KUID5 widgets.
     *
     * @param position
     *            Position as value of float between Zero and One.
     * @param modelId
     *            Source id of target model.
     * @throws IllegalArgumentException
     *             If requested position is not in boundaries.
     */
    private void updatePosition(float position, int modelId) throws IllegalArgumentException {
        // Both bounds are inclusive: 0.0 and 1.0 are accepted, and -0.01 or 1.01 are rejected
        // before any model is touched.
        if (0f > position || position > 1f) {
            throw new IllegalArgumentException(
                    String.format("Given position(%s) is out of boundaris [0.0, 1.0].",
                            position));
        }
        // The model receives text, not a number; for example 0.5f is sent as "0.5" and 1f as
        // "1.0".
        String data = String.valueOf(position);
        RhmiAdapterWrapper adapter = (RhmiAdapterWrapper) Services.getInstance(
                getAppName(), "RhmiAdapterWrapper");
        // When the builder left the model id unset, the value goes to model id 0.
        adapter.updateDataModel(modelId, data);
    }

    /**
     * A builder for CarProgressBar instances.
     */
    public static class Builder extends AbstractBuilder<Builder> {

        /**
         * int : source id of the model holding play-back progress value.
         */
        int playbackProgressModel;

        /**
         * int : source id of the model holding download progress value.
         */
        int downloadProgressModel;

        int progressAction;

        /*
         * (non-Javadoc)
         *
         * @see com.sysalio.connected.internal.ui.widget.AbstractBuilder#getThis()
         */
        @Override
        protected Builder getThis() {
            // Returning this lets the setters inherited from AbstractBuilder keep the concrete
            // Builder type during chaining.
            return this;
        }


        /**
         * Set model id for play-back progress value.
         *
         * @param modelId
         *            Id of the model holding play-back progress value.
         * @return
         *         {@link Builder} for method-chaining.
         */
        public Builder playbackProgressModel(int modelId) {
            this.playbackProgressModel = modelId;
            return this;
        }

        /**
         * Set model id for download progress value.
         *
         * @param modelId
         *            Id of the model holding download progress value.
         * @return
         *         {@link Builder} for method-chaining.
         */
        public Builder downloadProgressModel(int modelId) {
            this.downloadProgressModel = modelId;
            return getThis();
        }

        public Builder progressAction(int actionId) {
            this.progressAction = actionId;
            return this;
        }

        /*
         * (non-Javadoc)
         *
         * @see com.sysalio.connected.internal.ui.widget.AbstractBuilder#build()
         */
        @Override
        public CarProgressBar build() {
            // Fields are read directly by the constructor, so later changes to this builder do not
            // affect a widget that was already built.
            return new CarProgressBar(this);
        }
    }
}
