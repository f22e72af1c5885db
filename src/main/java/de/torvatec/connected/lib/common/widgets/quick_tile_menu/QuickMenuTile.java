package de.torvatec.connected.lib.common.widgets.quick_tile_menu;

import de.torvatec.connected.lib.destinations.model.DestinationCategory;

/**
 * The tiles of the quick search menu; a tile's id is the option id its MenuTile carries, the
 * ordinal of its destination category.
 */
public enum QuickMenuTile {
    QUSEARCH_ID_DEALERS(DestinationCategory.DEALERS),
    QUSEARCH_ID_PARKING(DestinationCategory.PARKING),
    QUSEARCH_ID_FUEL(DestinationCategory.FUEL),
    QUSEARCH_ID_CHARGING_STATIONS(DestinationCategory.CHARGING_STATIONS),
    QUSEARCH_ID_CONTACTS(DestinationCategory.CONTACTS);

    private final int id;

    QuickMenuTile(DestinationCategory category) {
        this.id = category.ordinal();
    }

    public int getId() {
        return id;
    }
}
