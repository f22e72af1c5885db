/*
 * Constructs the find-mate presenters by calling their constructors directly, and each method
 * returns the concrete presenter under the type it declares. The class has no fields, so every
 * call makes a fresh presenter from exactly the arguments given, and one instance can serve any
 * number of calls. Callers such as PresenterCreatorFactory resolve the dependencies and pass them
 * in.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.common.bluetooth.BluetoothStateProvider;
import de.torvatec.connected.lib.common.location.LocationAvailability;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.find_mate.presentation.FindMateMapView;
import de.torvatec.connected.lib.find_mate.presentation.TagDetailsPresenter;
import de.torvatec.connected.lib.find_mate.presentation.TagListPresenter;
import de.torvatec.connected.lib.find_mate.presentation.TagListRepository;
import de.torvatec.connected.lib.find_mate.presentation.TagNotifier;
import de.torvatec.connected.lib.find_mate.presentation.TagOverviewView;
import de.torvatec.connected.lib.find_mate.presentation.TagRegistrationPresenter;
import de.torvatec.connected.lib.find_mate.presentation.TagReconnectPresenter;
import de.torvatec.connected.lib.find_mate.presentation.TagSettingsPresenter;
import de.torvatec.connected.lib.find_mate.presentation.TagSettingsView;
import de.torvatec.connected.lib.find_mate.presentation.TagViewModelFactory;
import de.torvatec.connected.lib.find_mate.tag.TagRepository;
import de.torvatec.connected.lib.find_mate.tags.TagCollection;
import de.torvatec.connected.lib.find_mate.tags.TagDataSource;
import de.torvatec.connected.lib.find_mate.tags.TagImageFiles;
import de.torvatec.connected.lib.location.tracker.LocationSource2;
import de.torvatec.connected.lib.permission.SessionController;
import io.reactivex.disposables.CompositeDisposable;

public class FindMatePresenterCreator {

  /**
   * Returns a TagListPresenter. All eleven arguments, including the maxNumberTags limit, are
   * passed through in the same order they are received, and none is checked for null here.
   */
  public TagListRepository createDetailPresenter(CompositeDisposable compositeDisposable, SchedulerProvider logger, TagDataSource tagDataSource,
                                          TagViewModelFactory tagViewModelFactory, TagRepository tagRepository, BluetoothStateProvider bluetoothStateProvider,
                                          int maxNumberTags, LocationAvailability locationAvailability, SessionController sessionController,
                                          DeviceInfo deviceInfo, Analytics analytics) {
    return new TagListPresenter(compositeDisposable, logger, tagDataSource, tagViewModelFactory, tagRepository, bluetoothStateProvider,
        maxNumberTags, locationAvailability, sessionController, deviceInfo, analytics);
  }

  /**
   * Returns a TagRegistrationPresenter built from the five arguments in unchanged order. The
   * parameter named preferences holds the BluetoothStateProvider.
   */
  public TagNotifier createListPresenter(CompositeDisposable compositeDisposable, SchedulerProvider logger,
                                                  TagDataSource tagDataSource,
                                                  BluetoothStateProvider preferences,
                                                  int maxNumberTags) {
    return new TagRegistrationPresenter(compositeDisposable, logger, tagDataSource, preferences, maxNumberTags);
  }

  /**
   * Returns a TagDetailsPresenter. Its constructor takes tagDataSource before tagRepository, the
   * reverse of this method's parameter order, so changing either signature means checking both
   * lists together.
   */
  public FindMateMapView createMapPresenter(CompositeDisposable compositeDisposable, SchedulerProvider logger, TagRepository tagRepository, TagDataSource tagDataSource,
                                       TagViewModelFactory viewModelFactory, LocationSource2 source, LocationAvailability preferences, Analytics data) {
    return new TagDetailsPresenter(compositeDisposable, logger, tagDataSource, tagRepository, viewModelFactory, source, preferences, data);
  }

  /**
   * Returns a TagSettingsPresenter with the eight arguments forwarded in unchanged order. Of the
   * methods here, only this one uses TagImageFiles.
   */
  public TagSettingsView createTripPresenter(CompositeDisposable compositeDisposable, SchedulerProvider schedulerProvider,
                                       TagDataSource tagDataSource,
                                       TagRepository tagRepository,
                                       TagViewModelFactory viewModelFactory,
                                       TagImageFiles tagImageCaptureService,
                                       Analytics analyticsService,
                                       SessionController sessionController) {
    return new TagSettingsPresenter(compositeDisposable, schedulerProvider, tagDataSource, tagRepository, viewModelFactory, tagImageCaptureService, analyticsService, sessionController);
  }

  /**
   * Returns a TagReconnectPresenter. Its constructor takes the scheduler provider and data source
   * ahead of the CompositeDisposable, so the arguments are reordered here while this method keeps
   * the disposable-first order of its siblings.
   */
  public TagOverviewView createTagPresenter(CompositeDisposable compositeDisposable, SchedulerProvider logger,
                                                       TagDataSource tagDataSource,
                                                       final TagCollection dataAdapter,
                                                       BluetoothStateProvider preferences) {
    return new TagReconnectPresenter(logger, tagDataSource, compositeDisposable, dataAdapter, preferences);
  }
}
