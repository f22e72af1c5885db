/*
 * Builds the preconditioning presenter for a PreconditioningDetailsFragment from the
 * PreconditioningModule passed in, three remote service executors, and root's car service and
 * schedulers. It then injects the presenter together with settings and preference providers. Two
 * of the executors, secondary and tertiary, are created here from root's remote service module and
 * executor provider; the third comes straight from root. Everything created here is memoized per
 * instance.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The PreconditioningViewInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class PreconditioningViewInjectorImpl implements de.torvatec.connected.lib.injection.PreconditioningViewInjector {
  final AppComponent root;
  final de.torvatec.connected.lib.injection2.PreconditioningModule module;
  Provider<de.torvatec.connected.lib.ae.b.executor.RemoteServiceExecutor> secondaryPreconditioningExecutorFactoryProvider;
  Provider<de.torvatec.connected.lib.ae.b.executor.RemoteServiceExecutor> tertiaryPreconditioningExecutorFactoryProvider;
  Provider<de.torvatec.connected.lib.preconditioning.presentation.PreconditioningPresenter> preconditioningUseCaseFactoryProvider;
  private MembersInjector<de.torvatec.connected.lib.preconditioning.view.PreconditioningDetailsFragment> preconditioningDetailsFragmentMembersInjector;

  PreconditioningViewInjectorImpl(AppComponent root, de.torvatec.connected.lib.injection2.PreconditioningModule module) {
    this.root = root;
    this.module = module;
    initialize();
  }

  private void initialize() {
    // Both executors are derived from the same root module and executor provider but through
    // different factories. The presenter receives them as separate arguments in the order
    // secondary, root's preconditioning executor, tertiary.
    this.secondaryPreconditioningExecutorFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.SecondaryPreconditioningExecutorFactory.create(root.remoteServiceModule, root.remoteServiceExecutorFactoryProvider));
    this.tertiaryPreconditioningExecutorFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.TertiaryPreconditioningExecutorFactory.create(root.remoteServiceModule, root.remoteServiceExecutorFactoryProvider));
    // Needs both executor providers above already assigned, because create stores the references
    // it receives. All three executor arguments share the type RemoteServiceExecutor, so swapping
    // two of them would still compile.
    this.preconditioningUseCaseFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.PreconditioningUseCaseFactory.create(module, root.carServiceFactoryProvider, secondaryPreconditioningExecutorFactoryProvider, root.preconditioningExecutorFactoryProvider, tertiaryPreconditioningExecutorFactoryProvider, root.reactiveSchedulerProviderProvider));
    this.preconditioningDetailsFragmentMembersInjector = de.torvatec.connected.lib.preconditioning.view.PreconditioningDetailsFragmentMembersInjector.create(preconditioningUseCaseFactoryProvider, root.reactiveSchedulerProviderProvider, root.settingsGatewayProviderProvider, root.preferencesFactoryProvider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.preconditioning.view.PreconditioningDetailsFragment instance) {
    preconditioningDetailsFragmentMembersInjector.injectMembers(instance);
  }
}
