package com.sysalio.connected.internal.ui.event;

import com.sysalio.connected.internal.ui.action.LinkAction;

/**
 * An {@link Event} which contains an {@link Action}.
 * 
 * @see Action
 * 
 */
public class ActionEvent extends Event {

    /**
     * This stays null until setLinkAction is called; only the id is known when the event is built.
     */
    private LinkAction mLinkAction;

    private final int mActionId;

    /**
     * Constructor of an ActionEven.
     * 
     * @param id The Id which represents this object.
     * @param actionId The {@link Action} id which characterizes this Event.
     */
    public ActionEvent(int id, int actionId) {
        super(id);
        // The id is fixed here, while the matching LinkAction is set later and is never checked
        // against this id.
        mActionId = actionId;
    }

    /**
     * Gets the {@link Action} id which characterizes this Event.
     * 
     * @return The {@link Action} id as int.
     */
    public int getActionId() {
        return mActionId;
    }

    /**
     * Gets the {@link Action} with the Id.
     * 
     * @return The {@link Action} or <code>null</code> if no Action with id was found.
     * 
     * @see LinkAction
     */
    public LinkAction getLinkAction() {
        return mLinkAction;
    }

    /**
     * Sets the Action which belong to the actionId.
     * 
     * @param action The {@link LinkAction} which belongs to the ActionId.
     */
    public void setLinkAction(LinkAction action) {
        mLinkAction = action;
    }
}
