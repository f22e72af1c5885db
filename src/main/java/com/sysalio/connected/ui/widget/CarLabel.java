package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.RhmiAdapterWrapper;
import com.sysalio.connected.internal.ui.RhmiPropertyType;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.ui.model.DataModel;
import com.sysalio.connected.internal.ui.model.TextIdModel;
import com.sysalio.connected.internal.ui.widget.AbstractBuilder;
import com.sysalio.connected.ui.CarUiException;

import java.io.InputStream;

/**
 * A widget showing text and an image, each written through its own model id taken from the
 * builder.
 */
public class CarLabel extends CarWidget {

    /**
     * Builder implementation for the CarLabel.
     */
    public static class Builder extends AbstractBuilder<Builder> {

        private int mImageModelId;

        private int mTextModelId;

        /**
         * Sets the image model id.
         * 
         * @param imageModelId
         *            The id for the image model.
         * @return The builder.
         */
        public Builder imageModel(int imageModelId) {
            this.mImageModelId = imageModelId;
            // Returns getThis so chained calls keep the builder type.
            return getThis();
        }

        /**
         * Sets the text model id.
         * 
         * @param modelId
         *            The id for the text model.
         * @return The builder.
         */
        public Builder model(int modelId) {
            this.mTextModelId = modelId;
            return getThis();
        }

        @Override
        protected Builder getThis() {
            return this;
        }

        @Override
        public CarLabel build() {
            return new CarLabel(this);
        }

    }

    private final int mImageModelId;

    private final int mTextModelId;

    /**
     * Holds only the last value sent by this object and is never read back from the display.
     */
    private boolean mIsWaitingAnimation;

    /**
     * Sets the image of the label by its id.
     * 
     * @param imageId
     *            Id of the image.
     */
    public void setImage(int imageId) {
        ((RhmiAdapterWrapper) Services.getInstance(getAppName(), "RhmiAdapterWrapper")).updateImageIdModel(
                mImageModelId, imageId);
    }

    /**
     * Sets the image of the label from an input stream.
     * 
     * @param imageInputStream
     *            The image input stream.
     * 
     */
    public void setImage(InputStream imageInputStream) throws CarUiException {
        ((RhmiAdapterWrapper) Services.getInstance(getAppName(), "RhmiAdapterWrapper")).updateImageModel(
                mImageModelId, imageInputStream);
    }

    /**
     * Sets the image of the label from a byte array.
     * 
     * @param image
     *            The image byte array.
     */
    public void setImage(byte[] image) throws CarUiException {
        ((RhmiAdapterWrapper) Services.getInstance(getAppName(), "RhmiAdapterWrapper")).updateImageModel(
                mImageModelId, image);
    }

    /**
     * Starts the waiting animation.
     */
    public void startWaitingAnimation() {
        // The flag is set first because its value is what gets sent as the property.
        mIsWaitingAnimation = true;
        ((RhmiAdapterWrapper) Services.getInstance(getAppName(), "RhmiAdapterWrapper")).setProperty(getId(),
                RhmiPropertyType.LABEL_WAITINGANIMATION, mIsWaitingAnimation);
    }

    /**
     * Stops the waiting animation.
     */
    public void stopWaitingAnimation() {
        // Sends false, the same way startWaitingAnimation sends true.
        mIsWaitingAnimation = false;
        ((RhmiAdapterWrapper) Services.getInstance(getAppName(), "RhmiAdapterWrapper")).setProperty(getId(),
                RhmiPropertyType.LABEL_WAITINGANIMATION, mIsWaitingAnimation);
    }

    /**
     * Sets the text of the label.
     * 
     * @param text
     *            The string text.
     */
    public void setText(String text) {
        ((RhmiAdapterWrapper) Services.getInstance(getAppName(), "RhmiAdapterWrapper")).updateDataModel(
                mTextModelId, text);
    }

    /**
     * Sets the text of the label by its id.
     * 
     * @param id
     *            The text id.
     */
    public void setText(int id) {
        ((RhmiAdapterWrapper) Services.getInstance(getAppName(), "RhmiAdapterWrapper")).updateTextIdModel(
                mTextModelId, id);
    }

    /**
     * Sets the formatted text of the label.
     * 
     * @param format
     *            The text format
     * @param args
     *            The text arguments
     */
    public void setText(String format, Object... args) {
        ((RhmiAdapterWrapper) Services.getInstance(getAppName(), "RhmiAdapterWrapper")).updateFormatDataModel(
                mTextModelId, format, args, DataModel.class);
    }

    /**
     * Sets the formatted text of the label by its id.
     * 
     * @param id
     *            The text id.
     * @param args
     *            The text arguments
     */
    public void setText(int id, Object... args) {
        ((RhmiAdapterWrapper) Services.getInstance(getAppName(), "RhmiAdapterWrapper")).updateFormatDataModel(
                mTextModelId, id, args, TextIdModel.class);
    }

    /**
     * Returns a debug string.
     * 
     * @return All properties in a string.
     */
    @Override
    public String toDebugString() {
        String debugStr = super.toDebugString() + " imageModel = " + mImageModelId + "\n";
        // Every field ends with a newline so that subclasses can append further lines.
        debugStr += " model = " + mTextModelId + "\n";
        return debugStr;
    }

    private CarLabel(Builder builder) {
        super(builder.getId(), builder.getText(), builder.getProperties());
        // A model id the builder never set stays 0, and setText or setImage then write to model 0.
        mImageModelId = builder.mImageModelId;
        mTextModelId = builder.mTextModelId;

    }
}
