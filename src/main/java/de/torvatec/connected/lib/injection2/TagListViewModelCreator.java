/*
 * Builds the tag list activity view model by calling the FMTagListActivityViewModel constructor
 * with the seven arguments in the order received, returned as IFMTagListActivityViewModel. The
 * class has no fields, so one instance can serve any number of calls, and each call gives a new
 * view model.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.a4a.cds.ICdsMetaService;
import de.torvatec.connected.lib.a4a.common.trip.ITripCreationService;
import de.torvatec.connected.lib.a4a.findmate.view_models.FMTagListActivityViewModel;
import de.torvatec.connected.lib.a4a.findmate.view_models.IFMTagListActivityViewModel;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.find_mate.tag.TagRepository;
import de.torvatec.connected.lib.find_mate.tags.TagDataSource;
import io.reactivex.disposables.CompositeDisposable;

public class TagListViewModelCreator {

  /**
   * The two CompositeDisposable parameters are adjacent and have the same type, so swapping them at a call site
   * compiles unnoticed.
   */
  public IFMTagListActivityViewModel createViewModel(final TagRepository tagRepository,
                                              final TagDataSource tagDataSource,
                                              final CompositeDisposable compositeDisposable,
                                              final CompositeDisposable viewDisposable,
                                              final SchedulerProvider logger,
                                              final ITripCreationService tripService,
                                              final ICdsMetaService metaService) {
    // Every argument, including both disposables, goes to the constructor unchanged. Nothing is
    // checked for null here, so a null argument is passed on to the view model.
    return new FMTagListActivityViewModel(tagRepository, tagDataSource, compositeDisposable, viewDisposable, logger, tripService, metaService);
  }
}
