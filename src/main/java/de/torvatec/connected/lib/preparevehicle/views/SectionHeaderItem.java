/*
 * A header row that shows one string resource as the title of an AMH or departure timer section in
 * PrepareVehicleActivity.
 */
package de.torvatec.connected.lib.preparevehicle.views;

import android.widget.TextView;

import de.torvatec.connected.lib.R;

public class SectionHeaderItem extends com.xwray.groupie.kotlinandroidextensions.Item {
    private final int textRes;

    public SectionHeaderItem(int i) {
        this.textRes = i;
    }

    @Override
    public int getLayout() {
        return R.layout.item_section_header;
    }

    @Override
    public void bind(com.xwray.groupie.kotlinandroidextensions.ViewHolder viewHolder, int i) {
        TextView textView = (TextView) ((kotlinx.android.extensions.LayoutContainer) viewHolder).getContainerView().findViewById(R.id.item_section_header_title);
        // setText with an int looks textRes up as a string resource id, so textRes must be a valid
        // resource.
        textView.setText(this.textRes);
    }
}
