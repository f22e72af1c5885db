package com.sysalio.connected.internal.ui.event;

/**
 * Prompt events are used to show a prompt to the user.
 * 
 */
public class PromptEvent extends Event {

    private final boolean isEndDialog;

    private final int mTextId;

    /**
     * Constructor of the PromptEvent.
     * 
     * @param componentId The id of the component which is linked to this prompt.
     * @param textId The textId of the text (TextModel) which should be shown.
     * @param dialogEnd endDialog flag. If true, a prompt window can be minimized.
     */
    public PromptEvent(int componentId, int textId, boolean dialogEnd) {
        super(componentId);
        mTextId = textId;
        // Only when this is true may the prompt be minimized.
        isEndDialog = dialogEnd;
    }

    /**
     * Gets the id of the text model.
     * 
     * @return The text id of the TextModel.
     */
    public int getTextId() {
        return mTextId;
    }

    /**
     * Gets whether it's possible to minimize the prompt.
     * 
     * @return <code>True</code> if the dialog is the end of a dialog. Minimizing a dialog is only
     *         allowed if this is set to true.
     */
    public boolean isEndDialog() {
        return isEndDialog;
    }

}
