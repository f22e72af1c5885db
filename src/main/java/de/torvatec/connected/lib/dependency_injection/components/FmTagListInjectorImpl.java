/*
 * Injects FMTagListCarActivity. initialize builds a memoized trip creation service from the root's
 * geocoder, journey and configuration providers. That service feeds a memoized tag list view model
 * along with the find-mate repository and manager providers, and the view model goes to the
 * activity's members injector.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The FmTagListInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class FmTagListInjectorImpl implements de.torvatec.connected.lib.injection.FmTagListInjector {
  final AppComponent root;
  Provider<de.torvatec.connected.lib.a4a.common.trip.ITripCreationService> tripCreationServiceFactoryProvider;
  Provider<de.torvatec.connected.lib.a4a.findmate.view_models.IFMTagListActivityViewModel> tagListViewModelFactoryProvider;
  private MembersInjector<de.torvatec.connected.lib.a4a.findmate.views.FMTagListCarActivity> fMTagListCarActivityMembersInjector;

  FmTagListInjectorImpl(AppComponent root) {
    this.root = root;
    initialize();
  }

  private void initialize() {
    // Holds one ITripCreationService per injector instance, shared only with the view model built
    // below.
    this.tripCreationServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.TripCreationServiceFactory.create(root.geoCoderServiceFactoryProvider, root.journeyServiceFactoryProvider, root.journeyManagerFactoryProvider, root.configurationFactoryProvider));
    // Requires tripCreationServiceFactoryProvider, assigned just above. The root
    // cdsMetaServiceFactoryProvider is passed both here and straight to the activity, so the view
    // model and the activity read the same root provider.
    this.tagListViewModelFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.TagListViewModelFactory.create(root.tagListViewModelCreator, root.findMateRepositoryFactoryProvider, root.findMateManagerFactoryProvider, root.reactiveSchedulerProviderProvider, root.configurationFactoryProvider, tripCreationServiceFactoryProvider, root.cdsMetaServiceFactoryProvider));
    this.fMTagListCarActivityMembersInjector = de.torvatec.connected.lib.a4a.findmate.views.FMTagListCarActivity_MembersInjector.create(root.reactiveSchedulerProviderProvider, root.a4AHelperProviderProvider, tagListViewModelFactoryProvider, root.cdsMetaServiceFactoryProvider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.a4a.findmate.views.FMTagListCarActivity instance) {
    fMTagListCarActivityMembersInjector.injectMembers(instance);
  }
}
