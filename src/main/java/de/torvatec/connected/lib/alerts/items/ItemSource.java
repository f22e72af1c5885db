/*
 * Contract for RxJava streams of list states and screen events, filtering info states into items,
 * and an expansion toggle.
 */
package de.torvatec.connected.lib.alerts.items;

import io.reactivex.Observable;

import java.util.List;

public interface ItemSource {

    Observable<RemoteStatusState> getItems();

    Observable<AlertScreen> getEvents();

    List<AlertItem> filterItems(RemoteStatusState.InfoState state);

    void setExpanded(boolean expanded);
}
