package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.a4a.bco.rendering.factory.IBCOWidgetRendererFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.models.participants.IBCOParticipantsWidgetDataFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_participants.IBCOParticipantsWidgetCoordinator;
import de.torvatec.connected.lib.a4a.cds.ICdsMetaService;
import de.torvatec.connected.lib.calendar.provider.CalendarRepository;

import c.a.b_2;
import c.a.e_2;

import javax.a.a_2;

/**
 * Builds the participants widget coordinator from four injected sources, which are read each time
 * b is called.
 */
public final class ParticipantsWidgetCoordinatorFactory implements b_2<IBCOParticipantsWidgetCoordinator> {
  private final a_2<IBCOWidgetRendererFactory> widgetRendererFactoryProvider;
  
  private final a_2<IBCOParticipantsWidgetDataFactory> participantsDataFactoryProvider;
  
  private final a_2<ICdsMetaService> cdsMetaServiceProvider;
  
  /**
   * This field holds a CalendarRepository whatever its name says. The declared type decides what
   * gets injected.
   */
  private final a_2<CalendarRepository> calendarServiceProvider;
  
  public ParticipantsWidgetCoordinatorFactory(a_2<IBCOWidgetRendererFactory> widgetRendererFactoryProvider, a_2<IBCOParticipantsWidgetDataFactory> participantsDataFactoryProvider, a_2<ICdsMetaService> cdsMetaServiceProvider, a_2<CalendarRepository> calendarServiceProvider) {
    // These asserts are skipped unless assertions are enabled, so a null source may only show up
    // later, when b runs.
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
  public IBCOParticipantsWidgetCoordinator b() {
    return provideParticipantsWidgetCoordinator();
  }
  
  public IBCOParticipantsWidgetCoordinator provideParticipantsWidgetCoordinator() {
    // The arguments are passed positionally, so they must stay in the order
    // createParticipantsWidgetCoordinator declares: renderer factory, data factory, meta service,
    // then calendar.
    return e_2.a(ServiceModule2.createParticipantsWidgetCoordinator(widgetRendererFactoryProvider.b(), participantsDataFactoryProvider.b(), cdsMetaServiceProvider.b(), calendarServiceProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static b_2<IBCOParticipantsWidgetCoordinator> create(a_2<IBCOWidgetRendererFactory> widgetRendererFactoryProvider, a_2<IBCOParticipantsWidgetDataFactory> participantsDataFactoryProvider, a_2<ICdsMetaService> cdsMetaServiceProvider, a_2<CalendarRepository> calendarServiceProvider) {
    return new ParticipantsWidgetCoordinatorFactory(widgetRendererFactoryProvider, participantsDataFactoryProvider, cdsMetaServiceProvider, calendarServiceProvider);
  }
}
