package com.sysalio.connected.internal.ui.model;

/**
 * Represents a bool model data in RHMI application.
 */
public class BoolModel extends DataModel {

    private boolean mValue;

    /**
     * Creates an instance of {@link BoolModel}. Which consists a RHMI id, a
     * {@link ModelType} and a {@link Boolean} value.
     * 
     * @param id
     *            RHMI id related to the type of BoolModel in the RHMI file.
     * @param type
     *            model type related to the type of BoolModel in the RHMI file.
     * @param value
     *            model value related to the type of BoolModel in the RHMI
     *            file.
     */
    public BoolModel(int id, ModelType type, boolean value) {
        super(id, type);
        // The value goes through the setter, so any subclass override of setValue also applies
        // during construction.
        setValue(value);
    }

    /**
     * Set the model value related to the type of BoolModel.
     * 
     * @param value
     *            Model value.
     */
    public void setValue(boolean value) {
        mValue = value;
    }

    /**
     * Get the model value related to the type of BoolModel.
     * 
     * @return model value.
     */
    public boolean getValue() {
        return mValue;
    }

    @Override
    public String toString() {
        String str = super.toString();
        // The flag is printed as the literal TRUE or FALSE rather than Java's lowercase true or
        // false, matching the other models' dumps.
        str += " value = " + (mValue ? "TRUE" : "FALSE") + "\n";
        return str;
    }
    
    /**
     * {@inheritDoc}
     */
	@Override
	String getModelClass() {
		// This name is the class label printed first by Model.toString.
		return "raBoolModel";
	}
}
