/*
 * Dagger-style factory for an IA4ANextTripViewModel. It holds nine providers: Resources, commute
 * data and formatting, journeys, calendar, analytics, tags and two Relay values. On each get() it
 * resolves them all and passes them to the static LibraryModule.createNextTripViewModel. The
 * result is checked for null before it is returned. The class caches nothing, so repeated get()
 * calls go back to the module each time.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import de.torvatec.connected.lib.a4a.legacy.next_trip.view_models.IA4ANextTripViewModel;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.calendar.model.CalendarEventAttendee;
import de.torvatec.connected.lib.calendar.provider.CalendarRepository;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.commute.CommuteDataSource;
import de.torvatec.connected.lib.commute.format.CommuteFormatterContract;
import de.torvatec.connected.lib.find_mate.tag.TagRepository;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import javax.inject.Provider;

public final class NextTripViewModelFactory implements Factory
{
    /**
     * The seven plain providers come first, and their order mirrors the argument order of
     * createNextTripViewModel.
     */
    private final Provider<Resources> resourcesProvider;
    private final Provider<CommuteDataSource> commuteDataSourceProvider;
    private final Provider<JourneyRepository> journeyProvider;
    private final Provider<CommuteFormatterContract> commuteFormatterContractProvider;
    private final Provider<CalendarRepository> calendarProvider;
    private final Provider<Analytics> analyticsProvider;
    private final Provider<TagRepository> tagRepositoryProvider;
    /**
     * Two providers of Relay-typed values, one over String pairs and one over attendee-list pairs.
     * They are distinguished only by their generic types, so they must not be swapped.
     */
    private final Provider<com.jakewharton.rxrelay.Relay<java.lang.String, java.lang.String>> stringPairProvider;
    /**
     * Provider for the attendee-list relay. It comes after stringPairProvider in the constructor,
     * in create and in the module call.
     */
    private final Provider<com.jakewharton.rxrelay.Relay<List<CalendarEventAttendee>, List<CalendarEventAttendee>>>
            calendarPairProvider;

    public NextTripViewModelFactory(final Provider<Resources> resourcesProvider,
            final Provider<CommuteDataSource> commuteDataSourceProvider,
            final Provider<JourneyRepository> journeyProvider,
            final Provider<CommuteFormatterContract> commuteFormatterContractProvider,
            final Provider<CalendarRepository> calendarProvider,
            final Provider<Analytics> analyticsProvider,
            final Provider<TagRepository> tagRepositoryProvider,
            final Provider<com.jakewharton.rxrelay.Relay<java.lang.String, java.lang.String>> stringPairProvider,
            final Provider<com.jakewharton.rxrelay.Relay<List<CalendarEventAttendee>, List<CalendarEventAttendee>>>
                    calendarPairProvider)
    {
        // Each assert guards one constructor argument. They run only with assertions enabled;
        // without them a null provider shows up as a NullPointerException on the first get().
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
        assert commuteDataSourceProvider != null;
        this.commuteDataSourceProvider = commuteDataSourceProvider;
        assert journeyProvider != null;
        this.journeyProvider = journeyProvider;
        assert commuteFormatterContractProvider != null;
        this.commuteFormatterContractProvider = commuteFormatterContractProvider;
        assert calendarProvider != null;
        this.calendarProvider = calendarProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
        assert tagRepositoryProvider != null;
        this.tagRepositoryProvider = tagRepositoryProvider;
        assert stringPairProvider != null;
        this.stringPairProvider = stringPairProvider;
        assert calendarPairProvider != null;
        this.calendarPairProvider = calendarPairProvider;
    }

    @Override
    public Object get()
    {
        // Returns Object as the raw Factory requires. The value is the non-null
        // IA4ANextTripViewModel from provideNextTripViewModel, or that method throws.
        return provideNextTripViewModel();
    }

    public IA4ANextTripViewModel provideNextTripViewModel()
    {
        // Java evaluates arguments left to right, so the providers' get() calls run in this order.
        // The two relays are the last two arguments, with the string relay before the attendee
        // relay. A null model throws NullPointerException with the fixed message.
        return Preconditions.checkNotNull(LibraryModule.createNextTripViewModel(
                resourcesProvider.get(),
                commuteDataSourceProvider.get(),
                journeyProvider.get(),
                commuteFormatterContractProvider.get(),
                calendarProvider.get(),
                analyticsProvider.get(),
                tagRepositoryProvider.get(),
                stringPairProvider.get(),
                calendarPairProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creation path with the same nine parameters in the same order as the constructor. It
     * returns the factory typed as Factory<IA4ANextTripViewModel>.
     */
    public static Factory<IA4ANextTripViewModel> create(final Provider<Resources> resourcesProvider,
            final Provider<CommuteDataSource> commuteDataSourceProvider,
            final Provider<JourneyRepository> journeyProvider,
            final Provider<CommuteFormatterContract> commuteFormatterContractProvider,
            final Provider<CalendarRepository> calendarProvider,
            final Provider<Analytics> analyticsProvider,
            final Provider<TagRepository> tagRepositoryProvider,
            final Provider<com.jakewharton.rxrelay.Relay<java.lang.String, java.lang.String>> stringPairProvider,
            final Provider<com.jakewharton.rxrelay.Relay<List<CalendarEventAttendee>, List<CalendarEventAttendee>>>
                    calendarPairProvider)
    {
        return new NextTripViewModelFactory(resourcesProvider, commuteDataSourceProvider, journeyProvider,
                commuteFormatterContractProvider, calendarProvider,
                analyticsProvider,
                tagRepositoryProvider,
                stringPairProvider,
                calendarPairProvider);
    }
}
