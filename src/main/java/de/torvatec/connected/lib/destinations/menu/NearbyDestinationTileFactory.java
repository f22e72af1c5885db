/*
 * Turns a destination category into a menu tile for the nearby destinations menu. It looks up a
 * localized title and a drawable for the category, then builds a MenuTile and sets the category's
 * ordinal as its option id. Context supplies the strings and the tile's construction.
 */
package de.torvatec.connected.lib.destinations.menu;

import android.content.Context;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.widgets.quick_tile_menu.MenuTile;
import de.torvatec.connected.lib.destinations.model.DestinationCategory;

/**
 * Factory for the tile, which is part of the nearby destinations menu. This menu tile provides
 * quick access to the nearby destinations search.
 *
 */
public class NearbyDestinationTileFactory implements MenuTileProvider {

    /**
     * Used both to load string resources and to construct each tile.
     */
    private final Context context;

    public NearbyDestinationTileFactory(Context context) {
        this.context = context;
    }

    @Override
    public MenuTile createMenuTile(DestinationCategory option) {
        // A category with no matching case keeps this empty title and an icon of -1.
        String title = "";
        int icon = -1;
        // A null category makes the switch throw NullPointerException.
        switch (option) {
            case CONTACTS:
                title = context.getResources().getString(R.string.nearby_destinations_contacts);
                icon = R.drawable.ic_contacts;
                break;

            case DEALERS:
                title = context.getResources().getString(R.string.nearby_destinations_dealers);
                icon = R.drawable.ic_dealers;
                break;

            case CHARGING_STATIONS:
                title = context.getResources().getString(R.string.nearby_destinations_charging_stations);
                icon = R.drawable.ic_poi_charging;
                break;

            case FUEL:
                title = context.getResources().getString(R.string.nearby_destinations_fuel);
                icon = R.drawable.ic_fuel;
                break;

            case PARKING:
                title = context.getResources().getString(R.string.nearby_destinations_parking);
                icon = R.drawable.ic_parking;
                break;
        }
        MenuTile tile = new MenuTile(context);
        // The id is the enum ordinal, so reordering DestinationCategory constants changes the ids
        // that existing tiles report.
        tile.setOptionId(option.ordinal());
        tile.setTitle(title);
        tile.setIcon(icon);
        return tile;
    }
}
