package com.sysalio.connected.internal.ui.model;

/**
 * Represents an {@link ImageIdModel} in RHMI application.
 */
public class ImageIdModel extends DataModel {

    /**
     * The image id is read together with isPreinstalled: the same number means a different image
     * depending on that flag.
     */
    private final int mImageId;
    /**
     * Both fields are final, so a changed image needs a new model instance.
     */
    private final boolean isPreinstalled;

    /**
     * Creates an instance of {@link ImageIdModel}. Which consists a RHMI id, a
     * {@link ModelType}, a new image id as {@link Integer}, and if the image id is a pre installed
     * image id or not as {@link Boolean}.
     *
     * @param id           RHMI id related to the type of ImageIdModel in the RHMI file.
     * @param type         model type related to the type of ImageIdModel in the RHMI file.
     * @param imageId      model value related to the type of ImageIdModel in the RHMI file.
     * @param isPreinstall indicates whether this image id is a pre installed image id or not.
     */
    public ImageIdModel(int id, ModelType type, int imageId, boolean isPreinstall) {
        super(id, type);
        mImageId = imageId;
        isPreinstalled = isPreinstall;
    }

    /**
     * Returns the current image id. Could be either a pre installed or a
     * runtime added image id depending on #isPreinstalled
     *
     * @return current image id
     */
    public int getImageId() {
        return mImageId;
    }

    /**
     * Indicates if the returned image id refers to a pre-installed or loaded image
     */
    public boolean isPreinstalled() {
        return isPreinstalled;
    }

    @Override
    public String toString() {
        String str = super.toString() + " imageId = " + mImageId + "\n";
        // The flag is printed as TRUE or FALSE, like the other boolean models.
        str += " preinst = " + (isPreinstalled ? "TRUE" : "FALSE") + "\n";
        return str;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    String getModelClass() {
        // The label has no ra prefix, unlike most sibling models.
        return "imageIdModel";
    }
}
