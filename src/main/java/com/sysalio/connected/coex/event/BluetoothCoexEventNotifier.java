package com.sysalio.connected.coex.event;

import java.io.Serializable;
import java.util.Map;

/**
 * Notifier responsible for delivering events this Api Service receives to the service user.
 */
public interface BluetoothCoexEventNotifier {

    /**
     * Inform the caller of this Api Service of an event that occurred.
     *
     * @param event
     *            Event that occurred.
     * @param map
     *            Extra values to attach to the notification.
     */
    void sendNotification(BluetoothCoexEvent event, Map<String, Serializable> map);
}
