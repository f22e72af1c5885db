package com.sysalio.connected.internal.ui.action;

import com.sysalio.connected.internal.ui.model.Model;

/**
 * An Action which can reference a Model.
 * 
 * 
 */
public class LinkAction extends Action {

    private final int mModelId;

    private final ActionType mLinkActionType;

    /**
     * This is the only field that can change; it stays null until setLinkModel is called.
     */
    private Model mLinkModel;

    private final int mResultActionId;

    /**
     * Constructor for Action object.
     * 
     * @param id The Id which represents this object.
     * @param modelId The id which should be send to the target (dashboard).
     * @param actionType {@link LinkAction} action type.
     * @param resultActionId The id of the action afterwise.
     */
    public LinkAction(int id, int modelId, ActionType actionType, int resultActionId) {
        super(id, actionType);

        mModelId = modelId;
        // The type is stored here as well as in the base class, so getLinkActionType and getType
        // always return the same value.
        mLinkActionType = actionType;
        mResultActionId = resultActionId;
    }

    /**
     * Gets the model id which should be send to the target (dashboard).
     * 
     * @return A model id as a int.
     */
    public int getModelId() {
        return mModelId;
    }

    /**
     * Gets the link {@link ActionType}.
     * 
     * @return The link {@link ActionType}.
     * 
     * @see ActionType
     */
    public ActionType getLinkActionType() {
        return mLinkActionType;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        String info = super.toString();
        info += " modelId = " + getModelId() + "\n";

        // The type line is left out when the type is null, while the base text already shows
        // "UNDEF" for that case.
        if (mLinkActionType != null) {
            info += " actionType = " + mLinkActionType.toString() + "\n";
        }

        return info;
    }

    /**
     * Sets a linked {@link Model} to the LinkAction.
     * 
     * @param model The {@link Model} which should be linked.
     * 
     * @see Model
     */
    public void setLinkModel(Model model) {
        // Passing null removes the link, and getLinkModel then returns null again.
        mLinkModel = model;
    }

    /**
     * Gets a linked {@link Model}.
     * 
     * @return The linked {@link Model} or <code>null</code> if no Model is linked.
     * 
     * @see Model
     */
    public Model getLinkModel() {
        return mLinkModel;
    }

    /**
     * Gets the result action id.
     * 
     * @return The result action id. This value represents the id of the action which will be send
     *         to the host as result for this action.
     */
    public int getResultActionId() {
        return mResultActionId;
    }
}
