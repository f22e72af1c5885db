package com.sysalio.connected.internal.ui.model;

/**
 * Represents an abstract data model in RHMI application.
 */
public class DataModel extends Model {

    /**
     * Creates an instance of {@link DataModel}. Which consists a RHMI id and a
     * {@link ModelType}.
     * 
     * @param id
     *            RHMI id related to the type of DataModel in the RHMI file.
     * @param type
     *            model type related to the type of DataModel in the RHMI file.
     */
    public DataModel(int id, ModelType type) {
        super(id, type);
    }
    
    /**
     * {@inheritDoc}
     */
	@Override
	String getModelClass() {
		// Subclasses override this label; DataModel itself reports raDataModel.
		return "raDataModel";
	}
}
