/*
 * Builds an IBCOParticipantsWidgetCoordinator from four collaborators: a widget renderer factory,
 * a participants data factory, the CDS meta service and the calendar repository. The constructor
 * only stores the providers, so creating this factory builds none of its dependencies. Each get()
 * asks every provider once, in field order, and passes the values to
 * ServiceModule2.createParticipantsWidgetCoordinator. A null result ends in a
 * NullPointerException.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.a4a.bco.rendering.factory.IBCOWidgetRendererFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.models.participants.IBCOParticipantsWidgetDataFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_participants.IBCOParticipantsWidgetCoordinator;
import de.torvatec.connected.lib.a4a.cds.ICdsMetaService;
import de.torvatec.connected.lib.calendar.provider.CalendarRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ParticipantsWidgetCoordinatorFactory implements Factory<IBCOParticipantsWidgetCoordinator> {
  private final Provider<IBCOWidgetRendererFactory> widgetRendererFactoryProvider;
  
  private final Provider<IBCOParticipantsWidgetDataFactory> participantsDataFactoryProvider;
  
  private final Provider<ICdsMetaService> cdsMetaServiceProvider;
  
  private final Provider<CalendarRepository> calendarServiceProvider;
  
  public ParticipantsWidgetCoordinatorFactory(Provider<IBCOWidgetRendererFactory> widgetRendererFactoryProvider, Provider<IBCOParticipantsWidgetDataFactory> participantsDataFactoryProvider, Provider<ICdsMetaService> cdsMetaServiceProvider, Provider<CalendarRepository> calendarServiceProvider) {
    // These checks run only with assertions enabled; with them off, a null provider is kept and
    // surfaces as a NullPointerException on the first get().
    assert widgetRendererFactoryProvider != null;
    this.widgetRendererFactoryProvider = widgetRendererFactoryProvider;
    assert participantsDataFactoryProvider != null;
    this.participantsDataFactoryProvider = participantsDataFactoryProvider;
    assert cdsMetaServiceProvider != null;
    this.cdsMetaServiceProvider = cdsMetaServiceProvider;
    assert calendarServiceProvider != null;
    this.calendarServiceProvider = calendarServiceProvider;
  }
  
  @Override
  public IBCOParticipantsWidgetCoordinator get() {
    return provideParticipantsWidgetCoordinator();
  }
  
  public IBCOParticipantsWidgetCoordinator provideParticipantsWidgetCoordinator() {
    // Java evaluates the provider calls left to right before the module runs, so a provider that
    // throws stops construction and the later providers are not asked; nothing is cached between
    // calls.
    return Preconditions.checkNotNull(ServiceModule2.createParticipantsWidgetCoordinator(widgetRendererFactoryProvider.get(), participantsDataFactoryProvider.get(), cdsMetaServiceProvider.get(), calendarServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  /**
   * Static entry point for wiring; like the constructor, it stores the providers and calls none of
   * them.
   */
  public static Factory<IBCOParticipantsWidgetCoordinator> create(Provider<IBCOWidgetRendererFactory> widgetRendererFactoryProvider, Provider<IBCOParticipantsWidgetDataFactory> participantsDataFactoryProvider, Provider<ICdsMetaService> cdsMetaServiceProvider, Provider<CalendarRepository> calendarServiceProvider) {
    return new ParticipantsWidgetCoordinatorFactory(widgetRendererFactoryProvider, participantsDataFactoryProvider, cdsMetaServiceProvider, calendarServiceProvider);
  }
}
