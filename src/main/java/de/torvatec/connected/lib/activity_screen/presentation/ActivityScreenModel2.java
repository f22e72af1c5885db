/*
 * Exposes the ordered activity list and the navigation routes that its items trigger.
 */
package de.torvatec.connected.lib.activity_screen.presentation;

import io.reactivex.Observable;

import java.util.List;

public interface ActivityScreenModel2 {
    Observable<List<ActivityScreenModel>> getItems();

    Observable<ActivityScreenRoute> getRoute();
}
