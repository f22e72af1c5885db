/*
 * Keeps widget managers in a thread-safe queue so they can be added, removed and stopped together
 * from different threads.
 */
package de.torvatec.connected.lib.a4a.bco.rendering.helpers;

import de.torvatec.connected.lib.a4a.bco.managers.IBCOContextWidgetManager;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class WidgetManagerCollection implements IWidgetManagerCollection {

    private final ConcurrentLinkedQueue<IBCOContextWidgetManager> widgetManagerQueue = new ConcurrentLinkedQueue<>();

    @Override
    public boolean add(IBCOContextWidgetManager renderer) {
        // Duplicates are kept; for a non-null manager the queue's add always returns true.
        return widgetManagerQueue.add(renderer);
    }

    @Override
    public boolean remove(IBCOContextWidgetManager renderer) {
        return widgetManagerQueue.remove(renderer);
    }

    @Override
    public int size() {
        return widgetManagerQueue.size();
    }

    @Override
    public void stopAll() {
        for (IBCOContextWidgetManager widgetManager : widgetManagerQueue) {
            widgetManager.stop(false);
        }

        // Emptying after the loop means size() becomes 0 and a later stopAll() does not stop these
        // managers again.
        widgetManagerQueue.clear();
    }
}
