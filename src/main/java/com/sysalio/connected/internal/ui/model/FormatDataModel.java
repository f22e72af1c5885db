package com.sysalio.connected.internal.ui.model;

import java.util.List;

/**
 * A model whose text is built from a format string and a list of referenced models.
 */
public class FormatDataModel extends Model {
    /**
     * List of models used in the format.
     */
    private final List<Model> mModels;
    private String mFormatString;
    private final int mFormatStringModelId;

    /**
     * The list is kept by reference, so later changes made by the caller show up in getModels and
     * getModel.
     */
    public FormatDataModel(int id, ModelType type, String initialFormatString, int formatStringModelId, List<Model> models) {
        super(id, type);
        mFormatString = initialFormatString;
        mFormatStringModelId = formatStringModelId;
        mModels = models;
    }

    /**
     * Returns the format string currently set and used by this model
     * 
     * @return the format string
     */
    public String getFormatString() {
        return mFormatString;
    }

    /**
     * Only the string changes; the id of the model holding it stays fixed.
     */
    public void setFormatString(String formatString) {
        mFormatString = formatString;
    }

    /**
     * Returns the model id of the model holding the format string of this
     * {@link FormatDataModel}.
     * 
     * @return the model id which is related to this format data model.
     */
    public int getFormatStringModel() {
        return mFormatStringModelId;
    }

    /**
     * Returns the list of models referenced by the format data model string format
     */
    public List<Model> getModels(){
        return mModels;
    }

    /**
     * Returns model by given id using internal model list.
     * 
     * @param id
     *            corresponding RHMI id corresponding of any {@link Model} in
     *            {@link #mModels}.
     * @return {@link Model} available in internal list of {@link Model} or null
     *         if not found.
     */
    public Model getModel(int id) {
        Model result = null;
        // This is a linear scan that returns the first match, so with duplicate ids the earlier
        // entry wins. It returns null when nothing matches, and throws if the list itself is null.
        for (Model model : mModels) {
            if (model.getId() == id) {
                result = model;
                break;
            }
        }
        return result;
    }

	/**
	 * {@inheritDoc}
	 */
	@Override
    String getModelClass() {
		return "dataFormatModel";
	}
}
