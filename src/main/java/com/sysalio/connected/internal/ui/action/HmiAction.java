package com.sysalio.connected.internal.ui.action;

/**
 * A HmiAction which may contain a target Id in some cases.
 * 
 */
public class HmiAction extends LinkAction {

    private final int mTargetId;

    /**
     * Constructor of the HmiAction.
     * 
     * @param id The Id which represents this object.
     * @param modelId The id which should be send to the target (dashboard).
     * @param actionType {@link LinkAction} action type.
     * @param targetId The Id of the targeted tab.
     */
    public HmiAction(int id, int modelId, ActionType actionType, int targetId) {
        // An HmiAction always has a result action id of 0, because that value is fixed in this
        // call.
        super(id, modelId, actionType, 0);
        mTargetId = targetId;
    }

    /**
     * Gets the Id of the targeted tab.
     * 
     * @return The Id of the targeted tab as an int.
     */
    public int getTargetId() {
        return mTargetId;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        String info = super.toString();
        // The target id is added after the LinkAction text, so the output lists id, modelId,
        // actionType, then targetId.
        info += " targetId = " + getTargetId() + "\n";

        return info;
    }
}
