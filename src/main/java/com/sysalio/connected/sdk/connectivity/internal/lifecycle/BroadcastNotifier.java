package com.sysalio.connected.sdk.connectivity.internal.lifecycle;

/**
 * Interface defining the methods that needs to be implemented to send a broadcast.
 */
public interface BroadcastNotifier {

    /**
     * Prepare the given intent and sends the broadcast using the context.
     *
     * @param action the action which should be used as intent action.
     * @param addExtraAction the action which is called to add the extras to the intent.
     */
    void sendBroadcast(String action, AddExtraAction addExtraAction);
}
