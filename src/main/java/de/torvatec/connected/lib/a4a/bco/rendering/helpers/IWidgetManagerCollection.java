package de.torvatec.connected.lib.a4a.bco.rendering.helpers;

import de.torvatec.connected.lib.a4a.bco.managers.IBCOContextWidgetManager;

/**
 * The collection is an unordered set of managers keyed only by equality; stopAll both stops them
 * and empties the collection.
 */
public interface IWidgetManagerCollection {

    int size();

    /**
     * Adds a widget manager.
     *
     * @param widgetManager The manager.
     * @return True if the widget manager has been added.
     */
    boolean add(IBCOContextWidgetManager widgetManager);

    /**
     * Removes a widget manager.
     *
     * @param widgetManager The manager to remove.
     * @return True if the widget manager has been found and removed, otherwise False.
     */
    boolean remove(IBCOContextWidgetManager widgetManager);

    /**
     * Stops all widget managers and clears the collection.
     */
    void stopAll();
}
