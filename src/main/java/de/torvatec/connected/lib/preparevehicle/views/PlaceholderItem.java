package de.torvatec.connected.lib.preparevehicle.views;

import de.torvatec.connected.lib.R;

public class PlaceholderItem extends com.i.a.b.a_2 {
    @Override
    public int b() {
        return R.layout.item_placeholder;
    }

    /**
     * Nothing to bind; the layout alone is the content.
     */
    @Override
    public void a(com.i.a.b.b_2 viewHolder, int i) {
    }
}
