package de.torvatec.connected.lib.alerts.items;

import io.a.p;

import java.util.List;

/**
 * Supplies the alert list state, the navigation events, and filtering of the list for a given info
 * state.
 */
public interface ItemSource {

    p<RemoteStatusState> getItems();

    p<AlertScreen> getEvents();

    List<AlertItem> filterItems(RemoteStatusState.InfoState state);

    /**
     * Switches between the expanded and collapsed forms of the list.
     */
    void setExpanded(boolean expanded);
}
