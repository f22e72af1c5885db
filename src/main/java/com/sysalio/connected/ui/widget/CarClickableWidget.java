package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.OnActionListener;
import com.sysalio.connected.internal.ui.RhmiActionDispatcher;
import com.sysalio.connected.internal.ui.RhmiActionSource;
import com.sysalio.connected.internal.ui.RhmiParameterType;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.ui.util.HmiHelper;
import com.sysalio.connected.internal.ui.widget.AbstractBuilder;

import java.util.Map;

/**
 * <p/> This class extends the {@link CarWidget} class by the
 * functionality of responding to a user's interaction with the widget.<br>
 * After a click interaction, the click-callback method in
 * <code>theClickListener</code> is executed. Bookmark and speech events can be
 * received by their own listeners.
 * </p>
 */
public class CarClickableWidget extends CarWidget {

    /**
     * This interface is used to be notified when the user clicks on a widget.
     *
     */
    public interface OnClickListener {

        /**
         * This callback method is called after a user clicks on a widget.
         *
         * @param theClickedCell the cell clicked by the user
         */
        void onClick(CarWidget theClickedCell);
    }

    /**
     * This interface is used to be notified when the user selects on a widget.
     *
     */
    protected interface OnSelectedListener {

        /**
         * This callback method is called after a user selects on a widget.
         *
         * @param theSelectedCell the cell selected by the user
         */
        void onSelected(CarWidget theSelectedCell);
    }

    /**
     * {@link OnBookmarkEventListener} is to be informed about a bookmark event on the widget.
     */
    public interface OnBookmarkEventListener {
        /**
         * This callback method is called after a bookmark event on the widget.
         *
         * @param theWidget the widget of the event
         */
        void onBookmarkEvent(CarWidget theWidget);
    }

    /**
     * {@link OnSpeechEventListener} is to be informed about a certain speech event.
     */
    public interface OnSpeechEventListener {
        /**
         * This callback method is called when the user issues a speech command.
         *
         * @param theWidget the widget of the event
         */
        void onSpeechEvent(CarWidget theWidget);
    }

    private final OnActionListener mOnActionListener = new OnActionListener() {

        @Override
        public void onAction(int theActionId,
            Map<Byte, Object> theEventMap) {

            if (theActionId == mOnClickActionId) {
                // An empty event map is treated as a plain click, with no check of the invoking
                // source.
                if (theEventMap.size() == 0 && mClickListener != null) {
                    mClickListener.onClick(CarClickableWidget.this);
                } else {
                    sLogger.d("onAction(%s)", theEventMap.toString());

                    // The invoking source is compared with RhmiActionSource ordinals, so the order
                    // of that enum must match the values the HMI sends.
                    int invokedBy = HmiHelper
                        .convertPrimitiveToInteger(theEventMap
                            .get(RhmiParameterType.ACTION_PARAM_INVOKEDBY.toByte()));

                    // Check which kind of user interaction
                    // was performed.
                    if ((invokedBy == RhmiActionSource.COMPONENT_EVENT.ordinal())
                        && mClickListener != null) {
                        mClickListener.onClick(CarClickableWidget.this);
                    } else if ((invokedBy == RhmiActionSource.BOOKMARK_EVENT.ordinal())
                        && mBookmarkListener != null) {
                        mBookmarkListener.onBookmarkEvent(CarClickableWidget.this);
                    } else if ((invokedBy == RhmiActionSource.SPEECH_EVENT.ordinal())
                        && mSpeechListener != null) {
                        mSpeechListener.onSpeechEvent(CarClickableWidget.this);
                    } else if (mClickListener != null) {
                        mClickListener.onClick(CarClickableWidget.this);
                    }
                }

            } else if (theActionId == mOnSelectedActionId) {

                if (mSelectedListener != null) {

                    mSelectedListener.onSelected(CarClickableWidget.this);
                }
            }
        }
    };

    protected final int mOnClickActionId;
    protected final int mOnSelectedActionId;
    protected OnClickListener mClickListener;
    protected OnSelectedListener mSelectedListener;
    protected OnBookmarkEventListener mBookmarkListener;
    private OnSpeechEventListener mSpeechListener;

    /**
     * This method is used to set a listener so that upon click user interaction with the widget.
     *
     * @param theClickListener on click listener
     * @throws IllegalStateException if the underlying car service is not initialized.
     */
    public void setOnClickListener(OnClickListener theClickListener) throws IllegalStateException {

        ((RhmiActionDispatcher) Services.getInstance(getAppName(),
            "RhmiActionDispatcher"))
            .addActionListener(mOnClickActionId, mOnActionListener);
        // Registration happens before the listener is stored, so a failed lookup throws and leaves
        // the previous listener in place.
        mClickListener = theClickListener;
    }

    /**
     * This method is used to set a listener so that upon select user interaction with the widget.
     *
     * @param theSelectedListener on select listener
     * @throws IllegalStateException if the underlying car service is not initialized.
     */
    protected void setOnSelectedListener(OnSelectedListener theSelectedListener)
        throws IllegalStateException {

        ((RhmiActionDispatcher) Services.getInstance(getAppName(),
            "RhmiActionDispatcher"))
            .addActionListener(mOnSelectedActionId, mOnActionListener);

        mSelectedListener = theSelectedListener;
    }

    /**
     * This method is used to set a listener which is informed about bookmark events of the widget.
     *
     * @param theBookmarkListener A listener for a bookmark event
     * @throws IllegalStateException if the underlying car service is not initialized.
     */
    public void setOnBookmarkEventListener(OnBookmarkEventListener theBookmarkListener)
        throws IllegalStateException {

        // Bookmark events arrive on the click action id and are told apart inside onAction by
        // their invoking source.
        mBookmarkListener = theBookmarkListener;
        ((RhmiActionDispatcher) Services.getInstance(getAppName(),
            "RhmiActionDispatcher"))
            .addActionListener(mOnClickActionId, mOnActionListener);
    }

    /**
     * This method is used to set a listener which is informed about speech events of the widget.
     *
     * @param theSpeechListener A speech event listener.
     * @throws IllegalStateException if the underlying car service is not initialized.
     */
    public void setOnSpeechEventListener(OnSpeechEventListener theSpeechListener) throws IllegalStateException {
        // Speech events arrive on the click action id and are dispatched in the click branch of
        // onAction, so the click id is registered here.
        mSpeechListener = theSpeechListener;
        ((RhmiActionDispatcher) Services.getInstance(getAppName(),
            "RhmiActionDispatcher"))
            .addActionListener(mOnClickActionId, mOnActionListener);
    }

    /**
     * The builder constructor using the builder parameters.
     *
     * @param theBuilder the builder instance
     */
    protected CarClickableWidget(Builder theBuilder) {

        super(theBuilder.getId(), theBuilder.getText(), theBuilder.getProperties());

        mOnClickActionId = theBuilder.mOnClickActionId;
        mOnSelectedActionId = theBuilder.mOnSelectedActionId;
    }

    public static class Builder extends AbstractBuilder<Builder> {

        protected int mOnClickActionId;
        protected int mOnSelectedActionId;

        /**
         * Sets the action id for this {@link CarClickableWidget}.
         *
         * @param theActionId the action id for the {@link CarClickableWidget}
         * @return {@link Builder} instance
         */
        public Builder action(int theActionId) {

            mOnClickActionId = theActionId;
            return getThis();
        }

        /**
         * Sets the "on selected" action id for this {@link CarClickableWidget}.
         *
         * @param theSelectActionId the "on selected" action id
         * @return {@link Builder} instance
         */
        public Builder selectAction(int theSelectActionId) {
            mOnSelectedActionId = theSelectActionId;
            return getThis();
        }

        /**
         * Calls the builder to build the {@link CarClickableWidget}.
         *
         * @return an instance of {@link CarClickableWidget}
         */
        @Override
        public CarClickableWidget build() {

            return new CarClickableWidget(this);
        }

        /**
         * The {@link Builder} instance.
         */
        @Override
        protected Builder getThis() {

            return this;
        }
    }
}
