package de.torvatec.connected.lib.destinations.menu;

import de.torvatec.connected.lib.common.widgets.quick_tile_menu.MenuTile;
import de.torvatec.connected.lib.destinations.model.DestinationCategory;

/**
 * Used to provide {@link MenuTile}.
 *
 */
public interface MenuTileProvider {


    /**
     * Creates an menu tile for a given option.
     *
     * @param destinationCategory Category to create menu tile for.
     * @return a {@link MenuTile} for the given option.
     */
    public MenuTile createMenuTile(DestinationCategory destinationCategory);
}
