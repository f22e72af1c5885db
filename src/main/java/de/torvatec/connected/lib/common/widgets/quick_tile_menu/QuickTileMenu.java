/*
 * Compound view that pages tiles horizontally and turns taps into a stream of option ids. setTiles
 * builds a MenuTilePagerAdapter with a private forwarder as listener, so a tap goes from the
 * tile's click handler through the forwarder into a relay that getClickedTileId exposes. The page
 * indicator is attached only when the tiles need more than one page.
 */
package de.torvatec.connected.lib.common.widgets.quick_tile_menu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.common.widgets.view_pager.ViewPagerIndicator;
import de.torvatec.connected.lib.common.widgets.view_pager.WrapContentViewPager;

import io.reactivex.Observable;

import java.util.List;

public class QuickTileMenu extends LinearLayout
{

    @BindView(ResourceIds.IdResources.quick_search_viewpager)
    WrapContentViewPager viewPager;

    @BindView(ResourceIds.IdResources.view_pager_indicator)
    ViewPagerIndicator viewPagerIndicator;

    /**
     * Subscribers receive only taps that happen after they subscribe; nothing is replayed, and a
     * relay never completes or errors.
     */
    private com.jakewharton.rxrelay2.PublishRelay<Integer> clickedTileIdSubject = com.jakewharton.rxrelay2.PublishRelay.create();

    public QuickTileMenu(Context context)
    {
        super(context);
        initView();
    }

    public QuickTileMenu(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }

    public QuickTileMenu(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public Observable<Integer> getClickedTileId()
    {
        // Typed as Observable so callers see only the subscribing side of the relay.
        return clickedTileIdSubject;
    }

    /**
     * Uses the List of MenuTiles to setup the corresponding ViewPager pages in accordance with the
     * target column count {@code itemsPerPage}.
     *
     * @param menuTiles
     *            The list of tiles to be displayed
     * @param itemsPerPage
     *            The number of tiles to display in one viewpager page
     */
    public void setTiles(final List<MenuTile> menuTiles, final int itemsPerPage)
    {
        // A new adapter is built on every call, regrouping the given tiles into fresh rows.
        MenuTilePagerAdapter pagerAdapter = new MenuTilePagerAdapter(
                getContext(), menuTiles, itemsPerPage, new TileClickForwarder());
        viewPager.setAdapter(pagerAdapter);
        // For example 5 tiles at 4 per page give two pages and an indicator, while exactly 4 give
        // one page and hide it.
        if (menuTiles.size() > itemsPerPage)
        {
            viewPagerIndicator.setViewPager(
                    viewPager,
                    ResourceIds.DrawableIds.quick_tile_indicator_selected_state,
                    ResourceIds.DrawableIds.quick_tile_indicator_unselected_state);
        }
        else
        {
            viewPagerIndicator.setVisibility(GONE);
        }
    }

    private void initView()
    {
        inflate(getContext(), ResourceIds.layout.fragment_quick_tile_menu, this);
        // Runs from every constructor, so viewPager and viewPagerIndicator are bound before
        // setTiles can be called.
        ButterKnife.bind(this);
    }

    private class TileClickForwarder implements OnTileClickListener
    {

        @Override
        public void onTileClicked(final MenuTile tappedTile)
        {
            // Emits the option id the tile was given through setOptionId, or 0 if none was set.
            clickedTileIdSubject.accept(tappedTile.getOptionId());
        }
    }
}
