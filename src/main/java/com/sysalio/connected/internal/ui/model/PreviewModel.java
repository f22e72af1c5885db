package com.sysalio.connected.internal.ui.model;

/**
 * <p>
 * Represents a preview model in RHMI application.
 * </p>
 */
public class PreviewModel extends Model {
    /**
     * Creates an instance of {@link PreviewModel}. Which consists a RHMI id and a
     * {@link ModelType}.
     * 
     * @param id
     *            RHMI id related to the type of PreviewModel in the RHMI file.
     * @param type
     *            model type related to the type of PreviewModel in the RHMI file.
     */
    public PreviewModel(int id, ModelType type) {
        // This sets only the id and type; the class adds nothing beyond its label.
        super(id, type);
    }
    
    /**
     * {@inheritDoc}
     */
	@Override
	String getModelClass() {
		return "raPreviewModel";
	}
}
