/*
 * Contract for a destination menu: its tiles, the search route a chosen category leads to, and an
 * order value.
 */
package de.torvatec.connected.lib.destinations.menu2;

import de.torvatec.connected.lib.actions.SearchRoute;
import de.torvatec.connected.lib.common.widgets.quick_tile_menu.MenuTile;
import de.torvatec.connected.lib.destinations.model.DestinationCategory;

import java.util.List;

public interface DestinationMenu {
    int getOrder();

    List<MenuTile> getMenuTiles();

    SearchRoute routeFor(DestinationCategory destinationCategory);
}
