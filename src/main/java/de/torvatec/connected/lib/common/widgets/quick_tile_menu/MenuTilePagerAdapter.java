/*
 * Splits a list of tiles into rows of at most itemsPerPage and serves each row as one ViewPager
 * page. All rows are built once in the constructor and kept, so instantiateItem and destroyItem
 * only add or remove an existing row. Each non-null tile gets a click handler that passes the
 * tapped tile to the listener given at construction.
 */
package de.torvatec.connected.lib.common.widgets.quick_tile_menu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MenuTilePagerAdapter extends PagerAdapter
{

    private final Context context;

    private final int itemsPerPage;

    private final List<TileRow> pages;

    private final OnTileClickListener listener;

    MenuTilePagerAdapter(
            final Context context,
            final List<MenuTile> menuTiles,
            final int itemsPerPage,
            final OnTileClickListener onClickListener)
    {
        this.context = context;
        this.itemsPerPage = itemsPerPage;
        this.pages = buildPages(menuTiles);
        // Assigned after buildPages, which still works because the click handlers read this field
        // only when a tile is tapped.
        this.listener = onClickListener;
    }

    @Override
    public int getCount()
    {
        return pages.size();
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position)
    {
        View view = pages.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object)
    {
        // The row stays cached in pages and is added again on the next instantiateItem for this
        // position.
        container.removeView(pages.get(position));
    }

    private List<TileRow> buildPages(final List<MenuTile> menuTiles)
    {
        List<TileRow> viewPool = new ArrayList<>();
        // itemsPerPage must be positive for the loop to advance; for example 7 tiles at 3 per page
        // start pages at 0, 3 and 6, holding 3, 3 and 1 tiles.
        for (int i = 0; i < menuTiles.size(); i += itemsPerPage)
        {

            TileRow page = new TileRow(context);
            // Fixes the row's total weight at the full page size, so a partly filled page keeps
            // each tile at normal width instead of stretching it.
            page.setWeightSum(itemsPerPage);
            int leftOverTiles = menuTiles.size() - i;
            int howManyItemsOnPage = Math.min(leftOverTiles, itemsPerPage);

            for (int j = 0; j < howManyItemsOnPage; j++)
            {
                // null entries in the list are skipped
                final int itemPosition = j + i;
                // A null entry still uses one slot of its page, so that page shows fewer tiles.
                if (menuTiles.get(itemPosition) != null)
                {
                    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(menuTiles.get(itemPosition), new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            // The cast holds because this handler is set only on MenuTile
                            // instances.
                            final MenuTile tappedTile = (MenuTile) v;
                            if (listener != null)
                            {
                                listener.onTileClicked(tappedTile);
                            }
                        }
                    });
                    page.addView(menuTiles.get(itemPosition));
                }
            }
            viewPool.add(page);
        }
        return viewPool;
    }

    @Override
    public boolean isViewFromObject(final View view, final Object o)
    {
        // Identity check works because instantiateItem returns the row view itself as the page
        // key.
        return view == o;
    }
}
