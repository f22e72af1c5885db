/*
 * Receives each AMH item list emitted by the view model and passes it to
 * PrepareVehicleActivity.updateAmhSection, along with the section position captured at subscribe
 * time.
 */
package de.torvatec.connected.lib.preparevehicle.views;

import de.torvatec.connected.lib.preparevehicle.views.items.PrepareVehicleItem.AmhItem;

import io.reactivex.functions.Consumer;

import java.util.List;

final class AmhItemsConsumer<T> implements Consumer<List<AmhItem>> {
    /**
     * This is the section index fixed when observeFeatures subscribed, and it stays correct only
     * while sections keeps its build order.
     */
    final int $index;
    final PrepareVehicleActivity this$0;

    AmhItemsConsumer(int i, PrepareVehicleActivity prepareVehicleActivity) {
        this.$index = i;
        this.this$0 = prepareVehicleActivity;
    }

    @Override
    public final void accept(List<AmhItem> list) {
        PrepareVehicleActivity prepareVehicleActivity = this.this$0;
        PrepareVehicleActivity.access$updateAmhSection(prepareVehicleActivity, list, this.$index);
    }
}
