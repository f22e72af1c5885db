/*
 * A DataModel with no value field of its own that reports its model class as raDataRequestModel.
 */
package com.sysalio.connected.internal.ui.model;

public class DataRequestModel extends DataModel {

    public DataRequestModel(int id, ModelType type) {
        super(id, type);
    }
    
    /**
     * {@inheritDoc}
     */
	@Override
	String getModelClass() {
		return "raDataRequestModel";
	}
}
