/*
 * Checkable button drawn entirely by a selector background; the constructor sets that background
 * and makes the view clickable, so each tap toggles the checked state the selector reacts to.
 */
package de.torvatec.connected.lib.common.widgets.favorites;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import de.torvatec.connected.lib.ResourceIds;

/**
 * Favorite star that is either selected or unselected.
 */
public final class FavoriteStarView extends CompoundButton
{

    /**
     * Standard constructor.
     */
    public FavoriteStarView(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
        this.setBackgroundResource(ResourceIds.DrawableIds.selector_favorite_star);
        this.setClickable(true);
    }
}
