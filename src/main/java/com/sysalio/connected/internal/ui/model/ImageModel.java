package com.sysalio.connected.internal.ui.model;

import java.io.InputStream;

/**
 * <p>
 * This class encapsulates an {@link InputStream} that can be a bitmap or any
 * other type of binary data.
 * </p>
 */
public class ImageModel extends Model {

    /**
     * This model holds the stream by reference. It does not read, reset or close the stream, so
     * reading and closing belong to whoever consumes it.
     */
    private InputStream mImageData;

    /**
     * Creates an instance of {@link ImageModel}. Which consists a RHMI id, a
     * {@link ModelType} and a new {@link InputStream}.
     * 
     * @param id
     *            RHMI id related to the type of ImageModel in the RHMI file.
     * @param type
     *            model type related to the type of ImageModel in the RHMI file.
     * @param imageData
     *            InputStream related to the type of ImageModel in the RHMI
     *            file.
     */
    public ImageModel(int id, ModelType type, InputStream imageData) {
        super(id, type);
        mImageData = imageData;
    }

    /**
     * Set the InputStream related to the type of ImageModel.
     * 
     * @param imageData
     *            InputStream which can be related to bitmap.
     */
    public void setImageData(InputStream imageData) {
        // Replacing the stream does not close the previous one.
        mImageData = imageData;
    }

    /**
     * Get the InputStream related to the type of ImageModel.
     * 
     * @return InputStream which can relate to bitmap.
     */
    public InputStream getImageData() {
        return mImageData;
    }
    
    /**
     * {@inheritDoc}
     */
	@Override
	String getModelClass() {
		return "raImageModel";
	}
}
