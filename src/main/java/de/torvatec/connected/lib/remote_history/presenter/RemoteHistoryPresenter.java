/*
 * Contract between the history screen and its logic: three streams for loading state, list rows
 * and detail pages, and two inputs, refresh and item clicks, that drive them.
 */
package de.torvatec.connected.lib.remote_history.presenter;

import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.remote_history.model.RemoteHistoryDetail;
import de.torvatec.connected.lib.remote_history.model.RemoteHistoryRowDisplay;

import io.reactivex.Observable;

import java.util.List;

/**
 * Exposes a presentation level business logic of the Remote Execution History module
 */
public interface RemoteHistoryPresenter {

    Observable<LoadingState> loadProgress();

    Observable<List<RemoteHistoryRowDisplay>> historyItems();

    Observable<RemoteHistoryDetail> historyDetails();

    void refresh();

    void onHistoryItemClicked(String eventId);

}
