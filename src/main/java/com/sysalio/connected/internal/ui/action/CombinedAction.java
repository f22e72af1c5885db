package com.sysalio.connected.internal.ui.action;

import com.sysalio.connected.internal.ui.RhmiObjects;

/**
 * An Action containting multiple LinkActions which are executed in a defined order.
 * 
 * 
 */
public class CombinedAction extends Action {

    private RhmiObjects<Action> mActions;

    private final boolean isSynchronized;

    /**
     * Constructor of the CombinedAction.
     * 
     * @param id The id of the action.
     * @param actionType The {@link ActionType} of this Action.
     * @param actions {@link RhmiObjects} which should be executed.
     * @param isSynchronized Whether the actions should be executed synchronous.
     */
    public CombinedAction(int id, ActionType actionType, RhmiObjects<Action> actions,
            boolean isSynchronized) {
        super(id, actionType);

        // The list passed in is kept as is, unlike setActions, so later changes to it by the
        // caller show up here.
        mActions = actions;

        this.isSynchronized = isSynchronized;
    }

    /**
     * Gets the {@link RhmiObjects} containing all the {@link Action} s.
     * 
     * @return A {@link RhmiObjects} containing all the {@link Action} s.
     * 
     * @see RhmiObjects
     */
    public RhmiObjects<Action> getActions() {
        return mActions;
    }

    /**
     * Finds an {@link Action} by id.
     * 
     * @param id The Id of the {@link Action} which should be returned.
     * 
     * @return The {@link Action} which corresponds to the id or <code>null</code> if no such
     *         {@link Action} could be found.
     */
    public Action getAction(int id) {
        return mActions.findObjectById(id);
    }

    /**
     * Sets the {@link RhmiObjects} container which contains the actions.
     * 
     * @param actions The {@link RhmiObjects} container which contains the actions.
     * 
     * @see RhmiObjects
     */
    public void setActions(RhmiObjects<Action> actions) {
        // Here a new container is built from the one passed in, so this action holds its own
        // container instead of the caller's.
        mActions = new RhmiObjects<Action>(actions);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        String info = super.toString();
        // Nothing guards against mActions being null, so this loop, getAction and the two getters
        // below throw if no list was given.
        for (Action action : mActions) {
            info += action.toString();
        }
        return info;
    }

    /**
     * Gets the model id of the target hmi (dashboard) if the combinedAction should link to the
     * dashboard.
     * 
     * @return The model id if the combinedAction should link to the dashboard. <code>0</code>
     *         otherwise.
     */
    public int getTargetModelId() {
        // Only the first HmiAction counts; any later ones are ignored. HmiAction is a LinkAction
        // subclass, so a plain LinkAction is not matched.
        for (Action action : mActions) {
            if (action instanceof HmiAction) {
                HmiAction hmiAction = (HmiAction) action;
                return hmiAction.getModelId();
            }
        }
        // A return of 0 means no HmiAction was found, so 0 cannot also serve as a real model id.
        return 0;
    }

    /**
     * Gets the raAction id WITHOUT sending the combinedAction to the host.
     * 
     * @return The raAction id or <code>0</code> if not configured.
     */
    public int getRaActionId() {
        // This reads the local list only and returns the id of the first RaAction, or 0 if there
        // is none.
        for (Action action : mActions) {
            if (action instanceof RaAction) {
                return action.getId();
            }
        }
        return 0;
    }

    /**
     * Whether the actions contained in this {@link CombinedAction} should be executed synchronized.
     * 
     * @return <code>True</code> if the actions should be executed synchronous,
     *         <code>false</code> otherwise.
     */
    public boolean isSynchronized() {
        return isSynchronized;
    }

}
