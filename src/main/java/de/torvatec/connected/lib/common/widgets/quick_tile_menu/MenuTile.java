/*
 * Tile view that inflates an icon-and-title layout into itself, binds its image and text views
 * with ButterKnife, and carries an integer option id that click handlers read back.
 */
package de.torvatec.connected.lib.common.widgets.quick_tile_menu;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.ResourceIds;

public class MenuTile extends LinearLayout
{

    @BindView(ResourceIds.IdResources.quick_search_image_view)
    ImageView iconImageView;

    @BindView(ResourceIds.IdResources.quick_search_text_view)
    TextView titleTextView;

    private int optionId;

    public MenuTile(final Context context)
    {
        super(context);
        initView();
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Runs on every attach and replaces whatever layout params the parent assigned when the
        // tile was added.
        configureLayout();
    }

    public void setIcon(final int icon)
    {
        iconImageView.setImageResource(icon);
    }

    public void setTitle(final String title)
    {
        titleTextView.setText(title);
    }

    public void setOptionId(final int optionId)
    {
        this.optionId = optionId;
    }

    public int getOptionId()
    {
        return optionId;
    }

    private void initView()
    {
        inflate(getContext(), ResourceIds.layout.item_quick_search_destination, this);
        // Must follow inflate so both bound views exist before setIcon or setTitle is called.
        ButterKnife.bind(this);
    }

    private void configureLayout()
    {
        setOrientation(LinearLayout.VERTICAL);
        // Zero width with weight 1 makes the tile take one share of its row; with TileRow's
        // weightSum set to itemsPerPage, three per page gives each tile a third of the width, even
        // on a short last page.
        setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

}
