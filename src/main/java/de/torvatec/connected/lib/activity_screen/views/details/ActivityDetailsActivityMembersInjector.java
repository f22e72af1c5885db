package de.torvatec.connected.lib.activity_screen.views.details;

import dagger.MembersInjector;

import de.torvatec.connected.lib.activity_screen.presentation.details.ArgumentsProvider;
import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;

import javax.inject.Provider;

import rx.Observable;

/**
 * Fills the activity's injected fields, both those of the login-aware base class and
 * activityDetailsViewModel.
 */
public final class ActivityDetailsActivityMembersInjector
    implements MembersInjector<ActivityDetailsActivity> {

  private final Provider<MainView> dataSource;

  private final Provider<AlertDialogConfigFactory> stateMapper;

  private final Provider<Observable<Boolean>> stateSubject;

  private final Provider<rx.subscriptions.CompositeSubscription> scheduler;

  private final Provider<LoggedInViewModel> networkMonitor;

  private final Provider<ArgumentsProvider> viewModel;

  public ActivityDetailsActivityMembersInjector(
      Provider<MainView> dataSource,
      Provider<AlertDialogConfigFactory> stateMapper,
      Provider<Observable<Boolean>> stateSubject,
      Provider<rx.subscriptions.CompositeSubscription> scheduler,
      Provider<LoggedInViewModel> networkMonitor,
      Provider<ArgumentsProvider> viewModel) {
    // These asserts only run when assertions are enabled, so a null provider is not otherwise
    // rejected here.
    assert dataSource != null;
    this.dataSource = dataSource;
    assert stateMapper != null;
    this.stateMapper = stateMapper;
    assert stateSubject != null;
    this.stateSubject = stateSubject;
    assert scheduler != null;
    this.scheduler = scheduler;
    assert networkMonitor != null;
    this.networkMonitor = networkMonitor;
    assert viewModel != null;
    this.viewModel = viewModel;
  }

  public static MembersInjector<ActivityDetailsActivity> create(
      Provider<MainView> dataSource,
      Provider<AlertDialogConfigFactory> stateMapper,
      Provider<Observable<Boolean>> stateSubject,
      Provider<rx.subscriptions.CompositeSubscription> scheduler,
      Provider<LoggedInViewModel> networkMonitor,
      Provider<ArgumentsProvider> viewModel) {
    return new ActivityDetailsActivityMembersInjector(
        dataSource, stateMapper, stateSubject, scheduler, networkMonitor, viewModel);
  }

  @Override
  public void injectMembers(ActivityDetailsActivity instance) {
    injectActivity(instance);
  }

  /**
   * Every call asks each provider again, so the fields receive whatever instances the providers
   * hand out at that moment.
   */
  public void injectActivity(ActivityDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.baseActivityViewModel = dataSource.get();
    instance.alertDialogInformationFactory = stateMapper.get();
    instance.securedFlagObservable = stateSubject.get();
    instance.baseActivitySubscriptions = scheduler.get();
    instance.loggedInViewModel = networkMonitor.get();
    instance.activityDetailsViewModel = viewModel.get();
  }
}
