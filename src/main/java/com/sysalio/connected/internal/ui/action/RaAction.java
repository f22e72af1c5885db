package com.sysalio.connected.internal.ui.action;

/**
 * An Action which will sent to the host.
 * 
 */
public class RaAction extends Action {

    /**
     * Constructor for Action object.
     * 
     * @param id The Id which represents this object.
     * @param actionType {@link RaAction} action type.
     */
    public RaAction(int id, ActionType actionType) {
        // This class adds nothing of its own, but CombinedAction.getRaActionId finds it by its
        // type.
        super(id, actionType);
    }

}
