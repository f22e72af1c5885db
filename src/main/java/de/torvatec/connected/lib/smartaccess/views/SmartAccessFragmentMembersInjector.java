/*
 * Injects seven dependencies into a SmartAccessOverviewFragment, reading each provider once per
 * injectMembers call and assigning the result to a public field. Providers are kept from
 * construction, so the same injector can serve several fragments, each getting whatever its
 * provider returns at that time. A null fragment is rejected before any provider is read. A
 * failing provider leaves the fields assigned before it set and those after it empty.
 */
package de.torvatec.connected.lib.smartaccess.views;

import dagger.MembersInjector;
import de.torvatec.connected.lib.ah.intent.IntentFactory;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;
import de.torvatec.connected.lib.smartaccess.activation.SmartAccessFileStore;
import de.torvatec.connected.lib.smartaccess.services.PreconditionHandler;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessService;
import de.torvatec.connected.lib.smartaccess.slots.SmartAccessStringProvider;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class SmartAccessFragmentMembersInjector implements MembersInjector<SmartAccessOverviewFragment> {
  private final Provider<PreconditionHandler> preconditionHandlerProvider;
  private final Provider<SmartAccessService> smartAccessServiceProvider;
  private final Provider<IntentFactory> intentFactoryProvider;
  private final Provider<SmartAccessFileStore> fileStoreProvider;
  private final Provider<CompositeDisposable> disposablesProvider;
  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;
  private final Provider<SmartAccessStringProvider> stringProviderProvider;

  public SmartAccessFragmentMembersInjector(
      Provider<PreconditionHandler> preconditionHandlerProvider,
      Provider<SmartAccessService> smartAccessServiceProvider,
      Provider<IntentFactory> intentFactoryProvider,
      Provider<SmartAccessFileStore> fileStoreProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<SmartAccessStringProvider> stringProviderProvider) {
    // These assertions are active only with JVM assertions on; without them a null provider is
    // accepted here.
    assert preconditionHandlerProvider != null;
    this.preconditionHandlerProvider = preconditionHandlerProvider;
    assert smartAccessServiceProvider != null;
    this.smartAccessServiceProvider = smartAccessServiceProvider;
    assert intentFactoryProvider != null;
    this.intentFactoryProvider = intentFactoryProvider;
    assert fileStoreProvider != null;
    this.fileStoreProvider = fileStoreProvider;
    assert disposablesProvider != null;
    this.disposablesProvider = disposablesProvider;
    assert dateTimeFormatterProvider != null;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
    assert stringProviderProvider != null;
    this.stringProviderProvider = stringProviderProvider;
  }

  /**
   * Static factory, same argument order as the constructor.
   */
  public static MembersInjector<SmartAccessOverviewFragment> create(Provider<PreconditionHandler> preconditionHandlerProvider,
      Provider<SmartAccessService> smartAccessServiceProvider,
      Provider<IntentFactory> intentFactoryProvider,
      Provider<SmartAccessFileStore> fileStoreProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<SmartAccessStringProvider> stringProviderProvider) {
    return new SmartAccessFragmentMembersInjector(preconditionHandlerProvider, smartAccessServiceProvider, intentFactoryProvider, fileStoreProvider, disposablesProvider, dateTimeFormatterProvider, stringProviderProvider);
  }

  @Override
  public void injectMembers(SmartAccessOverviewFragment instance) {
    // Delegates to injectFragment, which holds the actual assignment logic.
    injectFragment(instance);
  }

  /**
   * Field assignments follow provider order; the file store serves as the fragment's viewModel.
   */
  public void injectFragment(SmartAccessOverviewFragment fragment) {
    // The null check precedes all get() calls.
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    fragment.preconditionHandler = preconditionHandlerProvider.get();
    fragment.smartAccessService = smartAccessServiceProvider.get();
    // The IntentFactory is stored under the name externalRouter.
    fragment.externalRouter = intentFactoryProvider.get();
    // A SmartAccessFileStore goes into viewModel, so the declared type of viewModel on
    // SmartAccessOverviewFragment must accept a SmartAccessFileStore.
    fragment.viewModel = fileStoreProvider.get();
    // The disposables container is injected rather than created by the fragment, so its lifetime
    // follows the provider binding.
    fragment.disposables = disposablesProvider.get();
    // DateTimeFormatter and SmartAccessStringProvider fill the formatting fields; like the rest,
    // both are read from their providers on every injection.
    fragment.dateTimeFormatter = dateTimeFormatterProvider.get();
    fragment.smartAccessStringProvider = stringProviderProvider.get();
  }
}
