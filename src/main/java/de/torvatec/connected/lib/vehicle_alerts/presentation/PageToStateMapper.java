/*
 * Kotlin one-argument function that turns a single alert page into a VehicleAlertsState holding a
 * one-element page list and a null selected index.
 */
package de.torvatec.connected.lib.vehicle_alerts.presentation;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PageToStateMapper extends Lambda implements Function1 {

    public static final PageToStateMapper INSTANCE = new PageToStateMapper();

    PageToStateMapper() {
        // Arity 1 matches the Function1 contract.
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return toState((AlertListItem) o);
    }

    public final VehicleAlertsState toState(AlertListItem page) {
        return new VehicleAlertsState(CollectionsKt.listOf(page));
    }
}
