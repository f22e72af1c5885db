/*
 * Builds an IBCOCallParticipantsViewModel from three injected dependencies. The constructor stores
 * one Provider per dependency. Each get() pulls a current value from every Provider and passes
 * them to ServiceModule2.createCallParticipantsViewModel, which constructs a new
 * BCOCallParticipantsViewModel. Nothing is cached here, so each call yields a new view model.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.IBCOCallParticipantsViewModel;
import de.torvatec.connected.lib.i.contacts.provider.ContactsDataSource;
import de.torvatec.connected.lib.permission.SessionController;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BCOCallParticipantsViewModelProvider implements Factory<IBCOCallParticipantsViewModel> {
  private final Provider<ContactsDataSource> callParticipantsSource;
  private final Provider<SessionController> sessionController;
  private final Provider<SchedulerProvider> schedulerProvider;

  public BCOCallParticipantsViewModelProvider(
      Provider<ContactsDataSource> callParticipantsSource,
      Provider<SessionController> sessionController,
      Provider<SchedulerProvider> schedulerProvider) {
    // The asserts reject a null Provider only when the JVM runs with assertions enabled; otherwise
    // a null Provider shows up later as a NullPointerException on the first get().
    assert callParticipantsSource != null;
    this.callParticipantsSource = callParticipantsSource;
    assert sessionController != null;
    this.sessionController = sessionController;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public IBCOCallParticipantsViewModel get() {
    // The three Providers are read in parameter order at call time, so any scoping they apply
    // decides whether contacts, session and scheduler objects are shared between view models.
    return Preconditions.checkNotNull(
        ServiceModule2.createCallParticipantsViewModel(callParticipantsSource.get(), sessionController.get(), schedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IBCOCallParticipantsViewModel> create(
      Provider<ContactsDataSource> callParticipantsSource,
      Provider<SessionController> sessionController,
      Provider<SchedulerProvider> schedulerProvider) {
    return new BCOCallParticipantsViewModelProvider(callParticipantsSource, sessionController, schedulerProvider);
  }
};
