/*
 * An empty row that PrepareVehicleActivity puts in each AMH section while its items load. Binding
 * sets nothing, so only the layout is shown.
 */
package de.torvatec.connected.lib.preparevehicle.views;

import de.torvatec.connected.lib.R;

public class PlaceholderItem extends com.xwray.groupie.kotlinandroidextensions.Item {
    @Override
    public int getLayout() {
        return R.layout.item_placeholder;
    }

    @Override
    public void bind(com.xwray.groupie.kotlinandroidextensions.ViewHolder viewHolder, int i) {
    }
}
