/*
 * Fills the four injectable fields of PreconditioningDetailsFragment from Dagger providers. create
 * and the constructor keep one provider per field. injectMembers rejects a null fragment with
 * NullPointerException and then assigns each field with one get call on its provider, so whether a
 * fresh or a shared object is set depends on how each provider is bound.
 */
package de.torvatec.connected.lib.preconditioning.view;

import dagger.MembersInjector;

import de.torvatec.connected.lib.common.service.ServiceLauncher;
import de.torvatec.connected.lib.preconditioning.presentation.PreconditioningPresenter;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PreconditioningDetailsFragmentMembersInjector implements MembersInjector<PreconditioningDetailsFragment> {
  public static MembersInjector<PreconditioningDetailsFragment> create(Provider<PreconditioningPresenter> viewModelProvider, Provider<CompositeDisposable> disposablesProvider, Provider<DateTimeFormatter> dateFormatterProvider, Provider<ServiceLauncher> jobEnqueuerProvider) {
    return new PreconditioningDetailsFragmentMembersInjector(viewModelProvider, disposablesProvider, dateFormatterProvider, jobEnqueuerProvider);
  }

  private final Provider<PreconditioningPresenter> viewModelProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<DateTimeFormatter> dateFormatterProvider;

  private final Provider<ServiceLauncher> jobEnqueuerProvider;

  public PreconditioningDetailsFragmentMembersInjector(Provider<PreconditioningPresenter> viewModelProvider, Provider<CompositeDisposable> disposablesProvider, Provider<DateTimeFormatter> dateFormatterProvider, Provider<ServiceLauncher> jobEnqueuerProvider) {  
    // These checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored without complaint.
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert disposablesProvider != null;
    this.disposablesProvider = disposablesProvider;
    assert dateFormatterProvider != null;
    this.dateFormatterProvider = dateFormatterProvider;
    assert jobEnqueuerProvider != null;
    this.jobEnqueuerProvider = jobEnqueuerProvider;
  }

  @Override
  public void injectMembers(PreconditioningDetailsFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get again, so injecting the same fragment twice asks every provider
    // once more.
    instance.viewModel = this.viewModelProvider.get();
    instance.disposables = this.disposablesProvider.get();
    instance.dateFormatter = this.dateFormatterProvider.get();
    instance.jobIntentServiceEnqueuer = this.jobEnqueuerProvider.get();
  }
}
