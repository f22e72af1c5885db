package com.sysalio.connected.internal.ui.event;

/**
 * An Event which represents a change of a notification icon.
 * 
 */
public class NotificationIconEvent extends Event {

    private final int mImageIdModel;

    /**
     * Constructs a NotificationIconEvent with a component id and a new image id.
     * 
     * @param componentId The Id of the component which should be chagned.
     * @param imageId The image id which should be shown in the component.
     */
    public NotificationIconEvent(int componentId, int imageId) {
        super(componentId);
        // The image id passed in is what getModelId returns.
        mImageIdModel = imageId;
    }

    /**
     * Gets the id of the model if this event is linked to one.
     * 
     * @return The model id.
     */
    public int getModelId() {
        return mImageIdModel;
    }
}
