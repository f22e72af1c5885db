/*
 * Splits the active vehicle's stored executions into those whose timestamp equals the manager's
 * recorded timestamp and all others, and exposes both lists through behavior relays. init must run
 * first: it fixes the active vehicle, whose VIN every later storage and manager call uses, and
 * then loads synchronously. Each execution also starts an asynchronous address lookup; a
 * successful lookup writes the location into the item and signals downloadSubject. Load completion
 * is reported through loadedSubject and failure through loadFailedSubject, while selecting an
 * execution stores its timestamp and signals activationSubject.
 */
package de.torvatec.connected.lib.remote360.viewmodel;

import com.jakewharton.rxrelay2.BehaviorRelay;

import de.torvatec.connected.lib.errors.runtime.DetailedFailureException;
import de.torvatec.connected.lib.errors.runtime.RuntimeIssueException;
import de.torvatec.connected.lib.errors.runtime.StateException;
import de.torvatec.connected.lib.remote360.lookup.AddressFinder;
import de.torvatec.connected.lib.remote360.model.MarkerItem;
import de.torvatec.connected.lib.remote360.model.SavedLocation;
import de.torvatec.connected.lib.remote360.storage.ExecutionStorage;
import de.torvatec.connected.lib.remote_services.execution.ExecutionManager;
import de.torvatec.connected.lib.units.LocaleProvider;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;

public class ExecutionListViewModelImpl implements ExecutionListViewModel {
  private final AddressFinder addressFinder;
  private VehicleRepository vehicleProvider;
  private ExecutionStorage executionRepository;
  private ExecutionManager remoteExecutionRepository;
  private LocaleProvider localeProvider;
  private final Logger logger;

  private CompositeDisposable disposables;
  private Vehicle activeVehicle;
  /**
   * Backing lists for the upper (matching) and lower lists; the list relays are handed these same
   * list objects, so later changes to them show in the relays' held values.
   */
  private ArrayList<MarkerItem> matchingExecutions = new ArrayList<>();
  private ArrayList<MarkerItem> otherExecutions = new ArrayList<>();

  /**
   * This subject is only ever completed and never given a value, so whenLoaded completes once a
   * load succeeds and stays pending after a failed load.
   */
  private BehaviorSubject<Boolean> loadedSubject = BehaviorSubject.create();
  private BehaviorRelay<Boolean> loadFailedSubject = BehaviorRelay.create();
  private BehaviorRelay<List<MarkerItem>> matchingExecutionsSubject = BehaviorRelay.create();
  private BehaviorRelay<List<MarkerItem>> otherExecutionsSubject = BehaviorRelay.create();
  private BehaviorRelay<Boolean> activationSubject = BehaviorRelay.create();
  private BehaviorRelay<Boolean> downloadSubject = BehaviorRelay.create();

  public ExecutionListViewModelImpl(CompositeDisposable disposables,
      VehicleRepository vehicleRepository,
      ExecutionStorage executionStorage,
      ExecutionManager executionManager,
      LocaleProvider localeProvider,
      AddressFinder addressFinder,
      Logger logger) {
    this.disposables = disposables;
    this.vehicleProvider = vehicleRepository;
    this.executionRepository = executionStorage;
    this.remoteExecutionRepository = executionManager;
    this.localeProvider = localeProvider;
    this.vehicleProvider = vehicleRepository;
    this.executionRepository = executionStorage;
    this.addressFinder = addressFinder;
    this.logger = logger;
  }

  @Override
  public void init() {
    // Every other method reads activeVehicle's VIN, so init must have set it before any of them is
    // called.
    activeVehicle = vehicleProvider.getActiveVehicle();
    if (activeVehicle == null) {
      throw new StateException(
          "This view model should NEVER be created without a valid active vehicle.");
    }
    loadExecutions();
  }

  @Override
  public void deinit() {
    disposables.clear();
  }

  @Override public Observable<List<MarkerItem>> getMatchingExecutions() {
    return matchingExecutionsSubject;
  }

  @Override public Observable<List<MarkerItem>> getOtherExecutions() {
    return otherExecutionsSubject;
  }

  /**
   * For a position outside the chosen list this logs a warning and returns null instead of
   * throwing.
   */
  @Override public MarkerItem getExecution(int position, boolean isTopList) {
    try {
      if (isTopList) {
        return matchingExecutions.get(position);
      } else {
        return otherExecutions.get(position);
      }
    } catch (IndexOutOfBoundsException e) {
      logger.warn(
          "Attempted to get a Remote 360 Execution Information with an invalid index: " + position,
          e);
      return null;
    }
  }

  @Override public int getExecutionCount(boolean isTopList) {
    if (isTopList) {
      return matchingExecutions.size();
    } else {
      return otherExecutions.size();
    }
  }

  @Override public Completable whenLoaded() {
    return loadedSubject.ignoreElements();
  }

  @Override public Observable<Boolean> getLoadFailed() {
    return loadFailedSubject;
  }

  /**
   * If verifyTimestampFile throws no RuntimeIssueException, the item is removed from the
   * other-executions list only; no relay emits anew, while getExecutionCount(false) drops by one.
   */
  @Override public void deleteExecution(MarkerItem execution) {
    try {
      executionRepository.verifyTimestampFile(activeVehicle.getVin(),
          execution.getTimestamp());
      otherExecutions.remove(execution);
    } catch (RuntimeIssueException e) {
      logger.error(e.getMessage());
    }
  }

  /**
   * Stores the execution's timestamp as the vehicle's last one, which a later loadExecutions
   * compares against to fill the matching list, and then signals activation.
   */
  @Override public void setActiveExecution(MarkerItem execution) {
    remoteExecutionRepository.setLastTimestamp(activeVehicle.getVin(),
        execution.getTimestamp());
    activationSubject.accept(true);
  }

  @Override public Observable<Boolean> getActivated() {
    return activationSubject;
  }

  @Override public Observable<Boolean> getDownloaded() {
    return downloadSubject;
  }

  private void loadExecutions() {
    try {
      List<MarkerItem> executions =
          executionRepository.getExecutions(activeVehicle.getVin());
      // A null timestamp means no execution can match, so every execution goes to the other list.
      Long activeTimestamp = remoteExecutionRepository.getTimestamp(activeVehicle.getVin());
      for (MarkerItem execution : executions) {
        if (activeTimestamp != null && activeTimestamp == execution.getTimestamp()) {
          matchingExecutions.add(execution);
        } else {
          otherExecutions.add(execution);
        }
        // The address lookup starts for every execution, whichever list it went to.
        processExecution(execution);
      }
    } catch (DetailedFailureException | RuntimeIssueException e) {
      loadFailedSubject.accept(true);
      return;
    }

    // Only the other list is sorted, by MarkerItem's natural order; the matching list keeps
    // storage order.
    Collections.sort(otherExecutions);
    matchingExecutionsSubject.accept(matchingExecutions);
    otherExecutionsSubject.accept(otherExecutions);
    loadedSubject.onComplete();
  }

  /**
   * Resolves an address from the execution's timestamp folder together with all of the vehicle's
   * execution folders. A failing folder lookup is logged, while an error from the lookup itself is
   * ignored in onError.
   */
  private void processExecution(final MarkerItem marker) {
    try {
      final File executionFolder = executionRepository
          .getExecutionTimestampFolder(activeVehicle.getVin(), marker.getTimestamp());
      final List<File> timestampFolders =
          executionRepository.listExecutionFolders(activeVehicle.getVin());
      addressFinder.getAddressFromFolder(localeProvider.getLocale(),
          executionFolder, activeVehicle.getVin(), timestampFolders).subscribe(
          new SingleObserver<SavedLocation>() {
            @Override public void onSubscribe(Disposable disposable) {
            }

            @Override public void onSuccess(SavedLocation savedLocation) {
              onLocationResolved(savedLocation);
            }

            // Each successful lookup emits true once on downloadSubject, so subscribers get one
            // signal per resolved execution and must read the updated item themselves.
            public void onLocationResolved(SavedLocation savedLocation) {
              marker.setSavedLocation(savedLocation);
              downloadSubject.accept(true);
            }

            @Override public void onError(Throwable throwable) {
            }
          });
    } catch (RuntimeIssueException | DetailedFailureException e) {
      logger.error("Could not get folder of Remote360Execution.  Timestamp: " + marker.getTimestamp() + ", VIN: " + marker.getTitle(), e);
    }
  }
}
