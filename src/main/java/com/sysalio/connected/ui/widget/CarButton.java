package com.sysalio.connected.ui.widget;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.internal.ui.InternalApplication;
import com.sysalio.connected.internal.ui.OnActionListener;
import com.sysalio.connected.internal.ui.RhmiActionDispatcher;
import com.sysalio.connected.internal.ui.RhmiActionSource;
import com.sysalio.connected.internal.ui.RhmiAdapterWrapper;
import com.sysalio.connected.internal.ui.RhmiParameterType;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.ui.model.DataModel;
import com.sysalio.connected.internal.ui.model.TextIdModel;
import com.sysalio.connected.internal.ui.util.HmiHelper;
import com.sysalio.connected.internal.ui.widget.AbstractBuilder;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.CarUiException;

import java.io.InputStream;
import java.util.Map;

/***************************************************************************************************
 * Representation of the RHMI component button in the application model.
 **************************************************************************************************/
public class CarButton extends CarWidget {

    /***********************************************************************************************
     * OnClickListener interface, notify that a button was clicked.
     **********************************************************************************************/
    public interface OnClickListener {
        void onClick(CarButton button);
    }

    /***********************************************************************************************
     * OnSelectedListener interface, notify that a button was selected.
     **********************************************************************************************/
    public interface OnSelectedListener {
        void onSelected(CarButton button);
    }

    /***********************************************************************************************
     * OnBookmarkEventListener interface, notify that a button was triggered by a bookmark event.
     **********************************************************************************************/
    public interface OnBookmarkEventListener {
        void onBookmarkEvent(CarButton button);
    }

    /***********************************************************************************************
     * OnSpeechEventListener interface, notify that a button was triggered by a speech event.
     **********************************************************************************************/
    public interface OnSpeechEventListener {
        void onSpeechEvent(CarButton button);
    }

    private OnClickListener mClickListener;
    private final int mTextModelId;
    private final int mImageModelId;
    private final int mOnClickActionId;
    private final int mOnSelectedActionId;
    private OnSelectedListener mSelectedListener;
    private OnBookmarkEventListener mBookmarkListener;
    private OnSpeechEventListener mSpeechListener;

    private final OnActionListener mOnActionListener = new OnActionListener() {

        @Override
        public void onAction(int actionID, Map<Byte, Object> event) {

            if (actionID == mOnClickActionId) {
                // An action without parameters carries no source, so it is treated as a plain
                // click.
                if (event.size() == 0 && mClickListener != null) {
                    mClickListener.onClick(CarButton.this);
                } else {
                    sLogger.d("onAction(%s)", event.toString());
                    // Check from what source this event comes
                    int source = HmiHelper.convertPrimitiveToInteger(
                            event.get(RhmiParameterType.ACTION_PARAM_INVOKEDBY.toByte()));
                    // The source is matched against enum ordinals, so the order of
                    // RhmiActionSource constants must match the values the car sends.
                    if (source == RhmiActionSource.COMPONENT_EVENT.ordinal()
                            && mClickListener != null) {
                        mClickListener.onClick(CarButton.this);
                    } else if (source == RhmiActionSource.BOOKMARK_EVENT.ordinal()
                            && mBookmarkListener != null) {
                        mBookmarkListener.onBookmarkEvent(CarButton.this);
                    } else if (source == RhmiActionSource.SPEECH_EVENT.ordinal()
                            && mSpeechListener != null) {
                        mSpeechListener.onSpeechEvent(CarButton.this);
                    } else if (mClickListener != null) {
                        mClickListener.onClick(CarButton.this);
                    }
                }
            } else if (actionID == mOnSelectedActionId && mSelectedListener != null) {
                mSelectedListener.onSelected(CarButton.this);
            }
        }
    };

    /***********************************************************************************************
     * Registers a callback to be invoked when this button is clicked.
     *
     * @param listener
     *            The callback that will run
     * @throws IllegalStateException
     *             if the listener can't be set at this time.
     **********************************************************************************************/
    public void setOnClickListener(OnClickListener listener) throws IllegalStateException {
        mClickListener = listener;
        // The dispatcher is looked up per application name, so the button must already belong to
        // an application.
        RhmiActionDispatcher dispatcher = (RhmiActionDispatcher) Services.getInstance(getAppName(),
                "RhmiActionDispatcher");
        // Registers the shared listener for the click action; bookmark and speech setters register
        // the same pair, and the listener itself routes by source.
        dispatcher.addActionListener(mOnClickActionId, mOnActionListener);
    }

    /***********************************************************************************************
     * Registers a callback to be invoked when this button is selected.
     *
     * @param listener
     *            The callback that will run
     * @throws IllegalStateException
     *             if the listener can't be set at this time.
     **********************************************************************************************/
    public void setOnSelectedListener(OnSelectedListener listener) throws IllegalStateException {
        mSelectedListener = listener;
        RhmiActionDispatcher dispatcher = (RhmiActionDispatcher) Services.getInstance(getAppName(),
                "RhmiActionDispatcher");
        dispatcher.addActionListener(mOnSelectedActionId, mOnActionListener);
    }

    /***********************************************************************************************
     * Registers a callback to be invoked when this button is triggered by a bookmark event.
     *
     * @param listener
     *            The callback that will run
     * @throws IllegalStateException
     *             if the listener can't be set at this time.
     **********************************************************************************************/
    public void setOnBookmarkEventListener(OnBookmarkEventListener listener)
            throws IllegalStateException {
        mBookmarkListener = listener;
        RhmiActionDispatcher dispatcher = (RhmiActionDispatcher) Services.getInstance(getAppName(),
                "RhmiActionDispatcher");
        // Bookmark events arrive with the click action, so they are registered on the click action
        // id.
        dispatcher.addActionListener(mOnClickActionId, mOnActionListener);
    }

    /***********************************************************************************************
     * Registers a callback to be invoked when this button is triggered by a speech event.
     *
     * @param listener
     *            The callback that will run
     * @throws IllegalStateException
     *             if the listener can't be set at this time.
     **********************************************************************************************/
    public void setOnSpeechEventListener(OnSpeechEventListener listener)
            throws IllegalStateException {
        mSpeechListener = listener;
        RhmiActionDispatcher dispatcher = (RhmiActionDispatcher) Services.getInstance(getAppName(),
                "RhmiActionDispatcher");
        // speech events arrive with the click action
        dispatcher.addActionListener(mOnClickActionId, mOnActionListener);
    }

    /**
     * Sets the image by resource id.
     **/
    public void setImage(int resource) {
        RhmiAdapterWrapper adapter = (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                "RhmiAdapterWrapper");
        adapter.updateImageIdModel(mImageModelId, resource);
    }

    /**
     * Sets the image from a stream.
     *
     * @throws CarUiException
     **/
    public void setImage(final InputStream image) throws CarUiException {
        RhmiAdapterWrapper adapter = (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                "RhmiAdapterWrapper");
        adapter.updateImageModel(mImageModelId, image);
    }

    /**
     * Sets the image from raw bytes.
     *
     * @throws CarUiException
     **/
    public void setImage(final byte[] image) throws CarUiException {
        RhmiAdapterWrapper adapter = (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                "RhmiAdapterWrapper");
        adapter.updateImageModel(mImageModelId, image);
    }

    /**
     * Sets the text.
     * Use data model for text.
     **/
    public void setText(String text) {
        // Only the plain text overload updates mText; resource-id and formatted texts leave it
        // unchanged.
        mText = text;
        RhmiAdapterWrapper adapter = (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                "RhmiAdapterWrapper");
        adapter.updateDataModel(mTextModelId, text);
    }

    /**
     * Sets the text by resource id.
     * Use text id model for text.
     **/
    public void setText(int resId) {
        RhmiAdapterWrapper adapter = (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                "RhmiAdapterWrapper");
        adapter.updateTextIdModel(mTextModelId, resId);
    }

    /**
     * Sets a formatted text.
     * Use data model for text.
     **/
    public void setText(String text, Object... args) {
        RhmiAdapterWrapper adapter = (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                "RhmiAdapterWrapper");
        // DataModel.class tells the adapter to treat the format string as plain data, unlike the
        // resource-id overload below.
        adapter.updateFormatDataModel(mTextModelId, text, args, DataModel.class);
    }

    /**
     * Sets a formatted text by resource id.
     * Use text id model for text.
     **/
    public void setText(int resId, Object... args) {
        RhmiAdapterWrapper adapter = (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                "RhmiAdapterWrapper");
        adapter.updateFormatDataModel(mTextModelId, resId, args, TextIdModel.class);
    }

    /**
     * Sets the activity to switch to when this button is clicked.
     **/
    public void setTarget(Class<? extends CarActivity> target) {
        CarApplication app = getCarApplication();
        // Without a parent there is no application, and the target is silently not set.
        if (app != null) {
            InternalApplication internalApp = (InternalApplication) app.getInternal();
            internalApp.setTargetStateForClickable(mOnClickActionId, target);
        }
    }

    /**
     * Returns the application of the parent, or null if there is no parent.
     **/
    protected CarApplication getCarApplication() {
        return mParent != null ? mParent.getCarApplication() : null;
    }

    @Override
    public String toDebugString() {
        StringBuilder builder = new StringBuilder(super.toDebugString());
        builder.append(" model = ").append(mTextModelId).append("\n");
        builder.append(" imageModel = ").append(mImageModelId).append("\n");
        builder.append(" action = ").append(mOnClickActionId).append("\n");
        builder.append(" selectAction = ").append(mOnSelectedActionId).append("\n");
        return builder.toString();
    }

    /***********************************************************************************************
     * Constructor
     **********************************************************************************************/
    /* package */CarButton(Builder builder) {
        // Model and action ids left unset on the builder stay 0.
        super(builder.getId(), builder.getText(), builder.getProperties());

        mTextModelId = builder.mTextModelId;
        mImageModelId = builder.mImageModelId;
        mOnClickActionId = builder.mOnClickActionId;
        mOnSelectedActionId = builder.mOnSelectedActionId;
    }

    /***********************************************************************************************
     * Builder class for {@link CarButton}.
     **********************************************************************************************/
    public static class Builder extends AbstractBuilder<Builder> {

        int mTextModelId;
        int mImageModelId;
        int mOnClickActionId;
        int mOnSelectedActionId;

        /**
         * The id of the text model.
         **/
        public Builder model(int textModelId) {
            mTextModelId = textModelId;
            return this;
        }

        /**
         * The id of the image model.
         **/
        public Builder imageModel(int imageModelId) {
            mImageModelId = imageModelId;
            // Returns getThis(), which yields the same builder as the other setters.
            return getThis();
        }

        /*******************************************************************************************
         * The id of the action associated with a click.
         ******************************************************************************************/
        public Builder action(int actionId) {
            mOnClickActionId = actionId;
            return this;
        }

        /*******************************************************************************************
         * The id of the action associated with a selection.
         ******************************************************************************************/
        public Builder selectAction(int actionId) {
            mOnSelectedActionId = actionId;
            return this;
        }

        @Override
        public CarButton build() {
            return new CarButton(this);
        }

        @Override
        protected Builder getThis() {
            return this;
        }
    }
}
