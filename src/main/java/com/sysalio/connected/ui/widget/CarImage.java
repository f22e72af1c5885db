package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.RhmiAdapterWrapper;
import com.sysalio.connected.internal.ui.RhmiPropertyType;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.ui.widget.AbstractBuilder;
import com.sysalio.connected.ui.CarUiException;

import java.io.InputStream;

/**
 * Public widget of an image that can be added to an {@link CarWidget}. The
 * position and size is dependent of the parent.
 *
 * <h3>Lifecycle and location</h3>
 *
 * CarImage are public remote widgets and may only be used as child widget of a
 * parent widget. Their lifecycle has no connection to the parent widget.
 *
 * <h3>Draw position</h3>
 *
 * The top left corner of the image is always aligned to the draw position. The
 * child location is limited to its parent. Out of bound positions will error or
 * exception.
 * <p>
 * The origin of the coordinate system is in the top left corner of the screen.
 * Positive left values will move the child to the right. All coordinates are
 * measured in pixel. The minimum value for top and left is 0. Negative values
 * will be clipped to 0.
 * </p>
 *
 * <h3>Size</h3>
 *
 * The size of an image depends on the placement and the image itself. If the
 * parent has a smaller size then only the overlapping part at the bottom right
 * is displayed.
 *
 * <h3>Image</h3>
 *
 * An image may be defined. This image have width and height defined. If the
 * image is added to a smaller parent container then the top left corner of the
 * image is clipped at the bottom right corner of the container.
 */
public class CarImage extends CarWidget {

    public static class Builder extends AbstractBuilder<Builder> {
        private int mModelId;

        public Builder model(final int modelId) {
            mModelId = modelId;
            return getThis();
        }

        @Override
        public CarImage build() {
            return new CarImage(this);
        }

        @Override
        protected Builder getThis() {
            return this;
        }
    }

    private final int mModelId;
    /**
     * Kept locally so getOffsetX reflects the last value sent to the head unit.
     */
    private int mOffsetX = 0;

    /**
     * Changes the image of the underlying image {@link Model},
     * {@link ImageModel} and an id {@link ImageIdModel}
     *
     * @param resourceId
     *            id of the image.
     * @throws CarUiException
     *             if a value {@link ModelException} is provided
     */
    public void setImage(final int resourceId) {
        final RhmiAdapterWrapper adapter = (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                "RhmiAdapterWrapper");
        adapter.updateImageIdModel(mModelId, resourceId);
    }

    /**
     * Changes the image of the underlying image {@link Model},
     * {@link ImageModel} and {@link InputStream}
     *
     * @param inputStream
     *            which should contain or contains the image to decode.
     * @throws CarUiException
     *             if a value {@link ModelException} is provided
     */
    public void setImage(final InputStream inputStream) throws CarUiException {
        final RhmiAdapterWrapper adapter = (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                "RhmiAdapterWrapper");
        adapter.updateImageModel(mModelId, inputStream);
    }

    /**
     * Changes the image of the underlying image {@link Model},
     * {@link ImageModel}
     *
     * @param source
     *            an array which contains the image data.
     * @throws CarUiException
     *             if a value {@link ModelException} is provided
     */
    public void setImage(final byte[] source) throws CarUiException {
        final RhmiAdapterWrapper adapter = (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                "RhmiAdapterWrapper");
        adapter.updateImageModel(mModelId, source);
    }

    @Override
    public void setHeight(int height) {
        super.setHeight(height);
    }

    int getOffsetX() {
        return mOffsetX;
    }

    /**
     * Only components of type NUMBERS (width,height) and ELAPSED_TIME (min,s)
     * or TOTAL_TIME (min,s) will have an effect.
     *
     * @param offsetX
     */
    public void setOffsetX(final int offsetX) {
        // The local value is stored before the property is sent, so it changes even if the adapter
        // call fails.
        mOffsetX = offsetX;
        final RhmiAdapterWrapper adapter = (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                "RhmiAdapterWrapper");
        adapter.setProperty(getId(), RhmiPropertyType.OFFSET_X, offsetX);
    }

    @Override
    public String toDebugString() {
        String result = super.toDebugString();
        result += " imageModel = " + mModelId + "\n";

        return result;
    }

    private CarImage(final Builder builder) {
        super(builder.getId(), builder.getText(), builder.getProperties());

        mModelId = builder.mModelId;
    }

}
