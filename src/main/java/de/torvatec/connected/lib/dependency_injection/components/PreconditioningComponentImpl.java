/*
 * Creates a PreconditioningTask for one trip id and one notification id. Callers set both ids on
 * the Builder, call build(), and then getService(). The ids are wrapped as fixed-value providers
 * and passed, with root's preconditioning module, executor and repositories, to the task factory.
 * The task is memoized, so every getService() on one component returns the same object, while each
 * build() makes a new component and therefore a new task.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The PreconditioningComponent of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class PreconditioningComponentImpl implements de.torvatec.connected.lib.injection.PreconditioningComponent {
  final AppComponent root;
  Provider<java.lang.String> preconditioningTripIdProvider;
  Provider<java.lang.String> preconditioningNotificationIdProvider;
  Provider<de.torvatec.connected.lib.preconditioning.services.PreconditioningTask> preconditioningServiceFactoryProvider;

  PreconditioningComponentImpl(AppComponent root, java.lang.String preconditioningTripId, java.lang.String preconditioningNotificationId) {
    this.root = root;
    // Dagger's InstanceFactory.create rejects null, so building without setting this id fails here
    // with an exception rather than later inside the task.
    this.preconditioningTripIdProvider = InstanceFactory.create(preconditioningTripId);
    this.preconditioningNotificationIdProvider = InstanceFactory.create(preconditioningNotificationId);
    initialize();
  }

  private void initialize() {
    this.preconditioningServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.PreconditioningServiceFactory.create(root.preconditioningServicesModule, preconditioningTripIdProvider, preconditioningNotificationIdProvider, root.preconditioningExecutorFactoryProvider, root.journeyPreconditioningServiceFactoryProvider, root.cardTemplatesRepositoryFactoryProvider));
  }

  @Override
  public de.torvatec.connected.lib.preconditioning.services.PreconditioningTask getService() {
    // The first call builds the task through the factory; later calls return that cached instance.
    return preconditioningServiceFactoryProvider.get();
  }

  /**
   * Collects the values the PreconditioningComponent binds before it is built.
   */
  static final class Builder implements de.torvatec.connected.lib.injection.PreconditioningComponent.PreconditioningBuilder {
    private final AppComponent root;
    /**
     * Null until the setter runs. build() passes whatever is held at that point, and a missing
     * value makes the component constructor throw.
     */
    private java.lang.String preconditioningTripId;
    private java.lang.String preconditioningNotificationId;

    Builder(AppComponent root) {
      this.root = root;
    }

    @Override
    public de.torvatec.connected.lib.injection.PreconditioningComponent.PreconditioningBuilder preconditioningTripId(java.lang.String preconditioningTripId) {
      this.preconditioningTripId = preconditioningTripId;
      return this;
    }

    @Override
    public de.torvatec.connected.lib.injection.PreconditioningComponent.PreconditioningBuilder preconditioningNotificationId(java.lang.String preconditioningNotificationId) {
      this.preconditioningNotificationId = preconditioningNotificationId;
      return this;
    }

    @Override
    public de.torvatec.connected.lib.injection.PreconditioningComponent build() {
      // Each call makes an independent component, so calling build() twice yields two different
      // tasks even with the same ids. Later setter calls do not affect components that are already
      // built.
      return new PreconditioningComponentImpl(root, preconditioningTripId, preconditioningNotificationId);
    }
  }
}
