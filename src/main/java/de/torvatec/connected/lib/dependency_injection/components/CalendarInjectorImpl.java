/*
 * Supplies the three calendar car activities with their view models. These are built from the
 * CalendarViewModelFactory module handed in and from providers owned by the AppComponent root.
 * initialize() wires the month, day and event-details view models, where the day and event-details
 * ones share one cached appointment factory, and then builds one members injector per activity.
 * Each inject overload only forwards to its matching injector. All view models are memoized per
 * instance of this class, so activities injected through the same instance get the same view
 * model, and the application overload injects nothing.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The CalendarInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class CalendarInjectorImpl implements de.torvatec.connected.lib.injection.CalendarInjector {
  final AppComponent root;
  // Module passed as the first argument to the month, day and event-details factories; it stays
  // fixed for the life of this injector.
  final de.torvatec.connected.lib.injection2.CalendarViewModelFactory module;
  Provider<de.torvatec.connected.lib.a4a_calendar.view_models.month.IA4ACalendarMonthViewModel> calendarMonthViewModelFactoryProvider;
  Provider<de.torvatec.connected.lib.a4a_calendar.factories.ICarCalendarAppointmentFactory> carCalendarAppointmentFactory2Provider;
  Provider<de.torvatec.connected.lib.a4a_calendar.view_models.day.IA4ACalendarDayViewModel> calendarDayViewModelProviderProvider;
  Provider<de.torvatec.connected.lib.a4a_calendar.view_models.event_details.IA4ACalendarEventDetailsViewModel> calendarEventDetailsFactoryProvider;
  private MembersInjector<de.torvatec.connected.lib.a4a_calendar.views.A4ACalendarMonthCarActivity> a4ACalendarMonthCarActivityMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.a4a_calendar.views.A4ACalendarDayCarActivity> a4ACalendarDayCarActivityMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.a4a_calendar.views.A4ACalendarEventDetailsCarActivity> a4ACalendarEventDetailsCarActivityMembersInjector;

  CalendarInjectorImpl(AppComponent root, de.torvatec.connected.lib.injection2.CalendarViewModelFactory module) {
    this.root = root;
    this.module = module;
    initialize();
  }

  private void initialize() {
    // The month view model draws on the common repository, default settings, calendar, helper,
    // feature flag and car service providers, and it is the only one of the three that uses the
    // helper and feature flag providers.
    this.calendarMonthViewModelFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.CalendarMonthViewModelFactory.create(module, root.commonRepositoryProviderProvider, root.defaultSettingsFactoryProvider, root.calendarServiceFactoryProvider, root.commonHelperFactoryProvider, root.featureFlagFactoryProvider, root.carServiceFactoryProvider));
    // Shared by the day and event-details view models below, so it must be assigned before them;
    // through DoubleCheck both receive the same appointment factory instance.
    this.carCalendarAppointmentFactory2Provider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.CarCalendarAppointmentFactory2.create(root.settingsGatewayProviderProvider, root.resourcesFactoryProvider));
    // Takes the shared appointment factory provider assigned on the line above, plus the settings,
    // calendar and car service providers from root.
    this.calendarDayViewModelProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.CalendarDayViewModelProvider.create(module, carCalendarAppointmentFactory2Provider, root.defaultSettingsFactoryProvider, root.calendarServiceFactoryProvider, root.carServiceFactoryProvider));
    this.calendarEventDetailsFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.CalendarEventDetailsFactory.create(module, carCalendarAppointmentFactory2Provider, root.calendarServiceFactoryProvider));
    this.a4ACalendarMonthCarActivityMembersInjector = de.torvatec.connected.lib.a4a_calendar.views.A4ACalendarMonthCarActivity_MembersInjector.create(calendarMonthViewModelFactoryProvider, root.reactiveSchedulerProviderProvider);
    this.a4ACalendarDayCarActivityMembersInjector = de.torvatec.connected.lib.a4a_calendar.views.A4ACalendarDayCarActivity_MembersInjector.create(calendarDayViewModelProviderProvider, root.reactiveSchedulerProviderProvider);
    // The argument order differs from the other two injectors: the helper provider comes first and
    // the view model provider second.
    this.a4ACalendarEventDetailsCarActivityMembersInjector = de.torvatec.connected.lib.a4a_calendar.views.A4ACalendarEventDetailsCarActivity_MembersInjector.create(root.a4AHelperProviderProvider, calendarEventDetailsFactoryProvider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.a4a_calendar.A4ACalendarHMIApplication instance) {
    // It declares no injected members.
  }

  @Override
  public void inject(de.torvatec.connected.lib.a4a_calendar.views.A4ACalendarMonthCarActivity instance) {
    // Fills the month view model and scheduler fields; the view model comes from the cached
    // provider, so repeated injections receive the same one.
    a4ACalendarMonthCarActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.a4a_calendar.views.A4ACalendarDayCarActivity instance) {
    a4ACalendarDayCarActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.a4a_calendar.views.A4ACalendarEventDetailsCarActivity instance) {
    a4ACalendarEventDetailsCarActivityMembersInjector.injectMembers(instance);
  }
}
