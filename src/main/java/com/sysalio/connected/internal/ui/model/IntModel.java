package com.sysalio.connected.internal.ui.model;

/**
 * Represents an int model data in RHMI application.
 */
public class IntModel extends DataModel {

    /**
     * The value is fixed after construction, because the setter is private.
     */
    private int mValue;

    /**
     * Creates an instance of {@link IntModel}. Which consists of a RHMI id, a {@link ModelType} and a value as int.
     * 
     * @param id RHMI id related to the type of IntModel in the RHMI file.
     * @param type model type related to the type of IntModel in the RHMI file.
     * @param value model value related to the type of IntModel in the RHMI file.
     */
    public IntModel(int id, ModelType type, int value) {
        super(id, type);
        // The value is assigned through the private setter, which cannot be overridden.
        setValue(value);
    }

    /**
     * Get the model value related to the type of IntModel.
     * 
     * @return model value.
     */
    public int getValue() {
        return mValue;
    }

    /**
     * Set the model value related to the type of IntModel.
     * 
     * @param value Model value.
     */
    private void setValue(int value) {
        mValue = value;
    }

    @Override
    public String toString() {
        // The output is the base id and type lines plus one value line.
        return super.toString() + " value = " + mValue + "\n";
    }
    
    /**
     * {@inheritDoc}
     */
	@Override
	String getModelClass() {
		return "raIntModel";
	}
}
