/*
 * Builds a PreconditioningTask from a single PreconditioningArguments value supplied through the
 * Builder. The arguments become a fixed-value provider that is passed, with root's preconditioning
 * module, remote service executor, journey preconditioning service and card templates repository,
 * to the task factory. getService() returns the memoized task, so one component always hands out
 * the same task, and each build() creates a fresh component.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The PreconditioningServiceComponent of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class PreconditioningServiceComponentImpl implements de.torvatec.connected.lib.injection.PreconditioningServiceComponent {
  final AppComponent root;
  Provider<de.torvatec.connected.lib.preconditioning.model.PreconditioningArguments> preconditioningArgumentsProvider;
  Provider<de.torvatec.connected.lib.preconditioning.services.PreconditioningTask> preconditioningServiceArgsFactoryProvider;

  PreconditioningServiceComponentImpl(AppComponent root, de.torvatec.connected.lib.preconditioning.model.PreconditioningArguments preconditioningArguments) {
    this.root = root;
    // InstanceFactory.create rejects null, so calling build() without setting the arguments throws
    // here.
    this.preconditioningArgumentsProvider = InstanceFactory.create(preconditioningArguments);
    initialize();
  }

  private void initialize() {
    this.preconditioningServiceArgsFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.PreconditioningServiceArgsFactory.create(root.preconditioningServicesModule, preconditioningArgumentsProvider, root.remoteServiceExecutorFactoryProvider, root.journeyPreconditioningServiceFactoryProvider, root.cardTemplatesRepositoryFactoryProvider));
  }

  @Override
  public de.torvatec.connected.lib.preconditioning.services.PreconditioningTask getService() {
    // Builds the task on the first call and returns the cached one afterwards.
    return preconditioningServiceArgsFactoryProvider.get();
  }

  /**
   * Collects the values the PreconditioningServiceComponent binds before it is built.
   */
  static final class Builder implements de.torvatec.connected.lib.injection.PreconditioningServiceComponent.PreconditioningServiceBuilder {
    private final AppComponent root;
    private de.torvatec.connected.lib.preconditioning.model.PreconditioningArguments preconditioningArguments;

    Builder(AppComponent root) {
      this.root = root;
    }

    @Override
    public de.torvatec.connected.lib.injection.PreconditioningServiceComponent.PreconditioningServiceBuilder preconditioningArguments(de.torvatec.connected.lib.preconditioning.model.PreconditioningArguments preconditioningArguments) {
      // Overwrites any earlier value; only the value held when build() is called is used.
      this.preconditioningArguments = preconditioningArguments;
      return this;
    }

    @Override
    public de.torvatec.connected.lib.injection.PreconditioningServiceComponent build() {
      return new PreconditioningServiceComponentImpl(root, preconditioningArguments);
    }
  }
}
