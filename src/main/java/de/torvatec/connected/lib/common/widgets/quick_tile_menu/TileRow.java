/*
 * Serves as one pager page; orientation is fixed in the constructor, and MenuTilePagerAdapter sets
 * its weightSum to the tiles-per-page count before adding tiles.
 */
package de.torvatec.connected.lib.common.widgets.quick_tile_menu;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Horizontal Layout to place tiles in one row.
 */
public class TileRow extends LinearLayout
{

    public TileRow(Context context)
    {
        super(context);
        initOrientation();
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
    }

    private void initOrientation()
    {
        setOrientation(HORIZONTAL);
    }

}
