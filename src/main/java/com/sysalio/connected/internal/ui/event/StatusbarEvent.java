package com.sysalio.connected.internal.ui.event;

/**
 * Statusbar event changes a small text on the dashboard.
 * 
 */
public class StatusbarEvent extends Event {

    private final int mTextModelId;

    /**
     * Constructruct a Statusevent with the model id.
     * 
     * @param componentId The component Id of the model which should be set.
     * @param modelId The text model id which should be put into the component.
     */
    public StatusbarEvent(int componentId, int modelId) {
        super(componentId);
        // The component id becomes the event id, and the text model id is kept apart from it.
        mTextModelId = modelId;
    }

    /**
     * Gets the model id which should be set.
     * 
     * @return The model id as int.
     */
    public int getTextModelId() {
        return mTextModelId;
    }
}
