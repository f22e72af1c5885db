/*
 * Turns a settings object into the list of display items, giving each item the callback to run
 * when its feature is tapped.
 */
package de.torvatec.connected.lib.preparevehicle.viewmodel2;

import de.torvatec.connected.lib.apis.settings.model.Settings2;
import de.torvatec.connected.lib.automate_my_habits.views.ClimateFeature;
import de.torvatec.connected.lib.preparevehicle.views.items.PrepareVehicleItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public interface PrepareVehicleFormatter {
    List<PrepareVehicleItem.AmhItem> formatItems(Settings2 settings, Function1<? super ClimateFeature, Unit> onFeatureTapped);
}
