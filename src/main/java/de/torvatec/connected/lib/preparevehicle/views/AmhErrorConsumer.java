/*
 * Handles a failed AMH items subscription by putting an error row in the section at $index and
 * logging the error together with its throwable. PrepareVehicleActivity.observeFeatures creates it
 * alongside AmhItemsConsumer.
 */
package de.torvatec.connected.lib.preparevehicle.views;

import io.reactivex.functions.Consumer;

final class AmhErrorConsumer<T> implements Consumer<Throwable> {
    final int $index;
    final PrepareVehicleActivity this$0;

    AmhErrorConsumer(int i, PrepareVehicleActivity prepareVehicleActivity) {
        this.$index = i;
        this.this$0 = prepareVehicleActivity;
    }

    @Override
    public final void accept(Throwable th) {
        PrepareVehicleActivity.access$showSectionError(this.this$0, this.$index);
        PrepareVehicleActivity.access$getLogger$p(this.this$0).error("Error while fetching AMH settings in prepare vehicle", th);
    }
}
