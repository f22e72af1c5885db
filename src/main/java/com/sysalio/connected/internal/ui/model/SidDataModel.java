/*
 * A Model that keeps a fixed sid number beside its id and type, and inherits the "unknown" model
 * class.
 */
package com.sysalio.connected.internal.ui.model;

public class SidDataModel extends Model {

    private final int mSid;
    
    public SidDataModel(int id, ModelType type, int sid) {
        super(id, type);
        
        mSid = sid;
    }
    
    public int getSid(){
    	return mSid;
    }
}
