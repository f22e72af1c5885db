/*
 * Exposes streams of display items, navigation events and a refresh flag, plus a call that asks
 * for fresh data.
 */
package de.torvatec.connected.lib.preparevehicle.viewmodel2;

import de.torvatec.connected.lib.preparevehicle.views.items.PrepareVehicleAction;
import de.torvatec.connected.lib.preparevehicle.views.items.PrepareVehicleItem;

import io.reactivex.Observable;

import java.util.List;

public interface PrepareVehicleViewModel {
    Observable<List<PrepareVehicleItem.AmhItem>> getItems();

    Observable<PrepareVehicleAction> getNextRouteEvents();

    Observable<Boolean> getRefreshStatus();

    void refresh();
}
