package com.sysalio.connected.internal.ui.action;

import com.sysalio.connected.internal.ui.RhmiObject;

/**
 * Base class for al RHMI actions.
 * 
 * 
 */
public class Action implements RhmiObject {

    private final int mId;

    private final ActionType mActionType;

    /**
     * Constructor for Action object.
     * 
     * @param id The id of the action object.
     * @param actionType The {@link ActionType} of this Action.
     */
    public Action(int id, ActionType actionType) {
        // Neither value is checked; a null actionType is accepted here and only handled in
        // toString.
        mId = id;
        mActionType = actionType;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getId() {
        return mId;
    }

    /**
     * Gets the type of this Action.
     * 
     * @return An {@link ActionType} enum which represents the type of the action.
     */
    public ActionType getType() {
        return mActionType;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        String info = "";

        // A null type prints as "UNDEF" rather than failing, so toString works for actions built
        // without a type.
        info += mActionType != null ? mActionType.toString() : "UNDEF";
        // Each action ends its text with a newline, so nested actions can be appended one after
        // another in CombinedAction.toString.
        info += " id = " + getId() + "\n";

        return info;
    }
}
