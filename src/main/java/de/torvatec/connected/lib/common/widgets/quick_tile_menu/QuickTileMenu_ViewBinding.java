/*
 * ButterKnife binding for QuickTileMenu: it finds the pager and its indicator in the source view
 * and writes them into the menu's package-visible fields. Both lookups require the view to exist
 * with the stated class, so the inflated layout must contain both ids.
 */
package de.torvatec.connected.lib.common.widgets.quick_tile_menu;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.common.widgets.view_pager.ViewPagerIndicator;
import de.torvatec.connected.lib.common.widgets.view_pager.WrapContentViewPager;

public class QuickTileMenu_ViewBinding implements Unbinder
{
    private QuickTileMenu target;

    public QuickTileMenu_ViewBinding(QuickTileMenu target, View source)
    {
        this.target = target;

        // Throws with the field name in the message if the view is missing or has another class.
        target.viewPager = Utils.findRequiredViewAsType(
                source, ResourceIds.IdResources.quick_search_viewpager, "field 'viewPager'",
                WrapContentViewPager.class);
        target.viewPagerIndicator = Utils.findRequiredViewAsType(
                source, ResourceIds.IdResources.view_pager_indicator, "field 'viewPagerIndicator'",
                ViewPagerIndicator.class);
    }

    @Override
    public void unbind()
    {
    }
}
