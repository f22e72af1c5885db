package com.sysalio.connected.internal.ui.model;

/**
 * Represents an {@link TextIdModel} in RHMI application.
 */
public class TextIdModel extends DataModel {

    /**
     * These fields are not final; the public setters allow changes after build.
     */
    private boolean isPreinstalled;
    private int mSpeechTextId;
    private int mTextId;

    /**
     * Creates an {@link TextIdModel} instance with given parameters.
     */
    public static class Builder {
        private final int mId;
        private ModelType mType;
        private boolean isPreinstalled;
        private int mSpeechTextId;
        private int mTextId;

        /**
         * Creates a {@link TextIdModel.Builder} instance with specified parameter(s). To create
         * the instance of {@link TextIdModel}, call {@link #build()}.
         *
         * @param id RHMI id related to the specific {@link TextIdModel}.
         */
        public Builder(int id) {
            mId = id;
        }

        public Builder modelType(ModelType type) {
            mType = type;
            return this;
        }

        public Builder isPreinstalled(boolean isPreinstall) {
            this.isPreinstalled = isPreinstall;
            return this;
        }

        public Builder speechTextId(int speechTextId) {
            mSpeechTextId = speechTextId;
            return this;
        }

        public Builder textId(int textId) {
            mTextId = textId;
            return this;
        }

        public TextIdModel build() {
            return new TextIdModel(this);
        }
    }

    /**
     * Creates an instance of {@link TextIdModel}. Using {@link TextIdModel.Builder} is the
     * preferred way to create a new instance.
     *
     * @param builder builder instance which sets parameter for creating the instance of {@link
     *                TextIdModel}.
     */
    private TextIdModel(Builder builder) {
        super(builder.mId, builder.mType);
        // The setters are public and non-final, so subclass overrides would run here during
        // construction.
        setTextId(builder.mTextId);
        setPreinstalled(builder.isPreinstalled);
        setSpeechTextId(builder.mSpeechTextId);
    }

    /**
     * Set whether this text id is a pre installed string or not.
     *
     * @param isPreinstall Model value.
     */
    public void setPreinstalled(boolean isPreinstall) {
        // This flag changes how mTextId is read: directly as a string id, or as an index into the
        // loaded table.
        isPreinstalled = isPreinstall;
    }

    /**
     * Indicates whether this text id is pre-installed or loaded
     */
    public boolean isPreinstalled() {
        return isPreinstalled;
    }

    /**
     * Set the phonetic text id which relates to {@link #mTextId}.
     *
     * @param speechTextId phonetic text id which relates to the actual textId.
     */
    public void setSpeechTextId(int speechTextId) {
        // The speech id is independent of the text id; the two are not checked against each other.
        mSpeechTextId = speechTextId;
    }

    /**
     * Get phonetic text Id which relates to the actual textId.
     *
     * @return phonetic text Id which relates to the actual textId
     */
    public int getSpeechTextId() {
        return mSpeechTextId;
    }

    /**
     * Set the text id of the model. If it is a pre installed string the
     * id refers directly to the string. If not a pre installed string this id relates to
     * the index of the string in the loaded string table.
     *
     * @param textId is the text ID of string used for the model.
     */
    public void setTextId(int textId) {
        // Changing the id without updating isPreinstalled may point at a different string space.
        mTextId = textId;
    }

    /**
     * Get the text id of the model. If it is a pre installed string the
     * returned id refers directly to the string. If not a pre installed string this id relates to
     * the index of the string in the loaded string table.
     *
     * @return text Id related to the model.
     */
    public int getTextId() {
        return mTextId;
    }

    @Override
    public String toString() {
        // The dump lists the text id, speech id and the preinstalled flag as TRUE or FALSE.
        String str = super.toString() + " textId = " + mTextId + "\n";
        str += " speechTextId = " + mSpeechTextId + "\n";
        str += " preinst = " + (isPreinstalled ? "TRUE" : "FALSE") + "\n";
        return str;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    String getModelClass() {
        return "textIdModel";
    }
}
