/*
 * Contract for a two-part execution list, an upper and a lower list, each readable as a stream or
 * item by item through a position.
 */
package de.torvatec.connected.lib.remote360.viewmodel;

import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.remote360.model.MarkerItem;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public interface ExecutionListViewModel extends Initializable {

  Observable<List<MarkerItem>> getMatchingExecutions();

  Observable<List<MarkerItem>> getOtherExecutions();

  /**
   * isTopList picks which of the two lists the position refers to.
   */
  MarkerItem getExecution(int position, boolean isTopList);

  int getExecutionCount(boolean isTopList);

  Completable whenLoaded();

  Observable<Boolean> getLoadFailed();

  Observable<Boolean> getActivated();

  Observable<Boolean> getDownloaded();

  void deleteExecution(MarkerItem execution);

  void setActiveExecution(MarkerItem execution);
}
