/*
 * List row that shows the item's VIN: it uses the VIN layout and on each bind copies item.getVin()
 * into the value text view.
 */
package de.torvatec.connected.lib.af.softwareupdate;

import android.widget.TextView;

import com.xwray.groupie.kotlinandroidextensions.Item;
import com.xwray.groupie.kotlinandroidextensions.ViewHolder;
import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.alerts.items.AlertItem;

public final class VinItemBinder extends Item {

    private final AlertItem.VinItem item;

    public VinItemBinder(AlertItem.VinItem item) {
		super();
        this.item = item;
	}

	@Override
	public int getLayout() {
		return ResourceIds.layout.item_info_vin;
	}

	@Override
	public void bind(ViewHolder viewHolder, int position) {
        TextView vinValue = (TextView) viewHolder.getContainerView().findViewById(ResourceIds.IdResources.remote_status_vin_value);
        // Set on every bind, replacing any text left from another item when the row view is
        // reused.
        vinValue.setText(item.getVin());
	}

}
