/*
 * Callback that receives the tile a user tapped; QuickTileMenu uses it to publish option ids.
 */
package de.torvatec.connected.lib.common.widgets.quick_tile_menu;

public interface OnTileClickListener
{

    void onTileClicked(MenuTile tappedTile);
}
