/*
 * ButterKnife binding for MenuTile: the constructor finds the image and text views in the source
 * view and writes them into the tile's package-visible fields.
 */
package de.torvatec.connected.lib.common.widgets.quick_tile_menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.torvatec.connected.lib.ResourceIds;

public class MenuTile_ViewBinding implements Unbinder
{
    private MenuTile target;

    public MenuTile_ViewBinding(MenuTile target, View source)
    {
        this.target = target;

        // Throws if the id is absent or the view has another type, naming the field in the
        // message.
        target.iconImageView = Utils.findRequiredViewAsType(
                source, ResourceIds.IdResources.quick_search_image_view, "field 'iconImageView'", ImageView.class);
        target.titleTextView = Utils.findRequiredViewAsType(
                source, ResourceIds.IdResources.quick_search_text_view, "field 'titleTextView'", TextView.class);
    }

    @Override
    public void unbind()
    {
    }
}
