package com.sysalio.connected.internal.ui.model;

import com.sysalio.connected.internal.ui.RhmiObject;

public class Model implements RhmiObject {

    /**
     * The id and type are final, so a model's identity never changes.
     */
    private final int mId;
    private final ModelType mType;

    /**
     * Creates an instance of {@link Model}. Which consists a RHMI id and a
     * {@link ModelType}.
     * 
     * @param id
     *            RHMI id related to the type of Model in the RHMI file.
     * @param type
     *            model type related to the type of Model in the RHMI file.
     */
    public Model(int id, ModelType type) {
        mId = id;
        mType = type;
    }

    /**
     * Returns RHMI id related to the type of {@link Model}.
     * 
     * @return id related to the type of {@link Model}.
     */
    @Override
    public int getId() {
        return mId;
    }

    /**
     * Returns Model type related to the type of {@link Model}.
     * 
     * @return model type related to the type of {@link Model}.
     */
    public ModelType getType() {
        return mType;
    }

    @Override
    public String toString() {
        // getModelClass is dynamically dispatched, so each subclass's label heads the dump.
        String str = getModelClass() + " id = " + getId() + "\n";
        // A null type is allowed; the type line is then omitted rather than throwing.
        if (mType != null) {
            str += " modelType = " + mType.toString() + "\n";
        }
        return str;
    }
    
    /**
     * Returns the model class as string.
     * 
     * @return model class as string.
     */
    String getModelClass() {
    	// This is the fallback label for classes that don't override it, such as SidDataModel.
    	return "unknown";
    }
}
