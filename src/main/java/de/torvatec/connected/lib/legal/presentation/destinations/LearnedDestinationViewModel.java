/*
 * Turns one learned destination into display text. Its name and address become the title and
 * subtitle, and each typical arrival time becomes a localized day name paired with that day's
 * times, formatted and comma-joined. All the work happens once in the constructor, so the getters
 * only return values fixed at construction.
 */
package de.torvatec.connected.lib.legal.presentation.destinations;

import android.content.res.Resources;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.legal.model.LearnedDestination;
import de.torvatec.connected.lib.legal.model.TypicalArrivalTimeToDisplay;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class LearnedDestinationViewModel implements LegalDestinationViewModelSource {

    @NotNull
    private final String title;

    @NotNull
    private final String subtitle;

    /**
     * Holds one entry per arrival time of the source, in its iteration order; an empty
     * arrival-time list gives an empty list.
     */
    @NotNull
    private final List<TypicalArrivalTimeToDisplay> days;

    public LearnedDestinationViewModel(@NotNull LearnedDestination learnedDestination, @NotNull DateTimeFormatter dateFormatter, @NotNull Resources resources) {
        title = learnedDestination.getName();
        subtitle = learnedDestination.getAddress();
        Iterable arrivalTimes = learnedDestination.getArrivalTimes();
        // Sizes the list to the arrival-time count when the source is a Collection, and otherwise
        // starts at 10; this only sets the initial capacity, not the contents.
        Collection destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrivalTimes, 10));
        Iterator iterator = arrivalTimes.iterator();

        while(iterator.hasNext()) {
            LearnedDestination.TypicalArrivalTime arrivalTime = (LearnedDestination.TypicalArrivalTime)iterator.next();
            Iterable timesOfDay = arrivalTime.getTimes();
            // Formats each time of the day with formatTimeOnly, keeping the order given by
            // getTimes.
            Collection formattedTimes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(timesOfDay, 10));
            Iterator timeIterator = timesOfDay.iterator();

            String dayName;
            while(timeIterator.hasNext()) {
                Date time = (Date)timeIterator.next();
                formattedTimes.add(dateFormatter.formatTimeOnly(time));
            }

            // Joins with a bare comma and no space, e.g. three times give "08:00,12:30,18:00" in
            // whatever form formatTimeOnly returns. An empty list gives "". Only the separator differs from
            // the defaults.
            String times = CollectionsKt.joinToString((Iterable)formattedTimes, (CharSequence)",", (CharSequence)"", (CharSequence)"", -1, (CharSequence)"...", (Function1)null);
            LearnedDestination.DayOfWeek dayOfWeek = arrivalTime.getDayOfTheWeek();
            // Maps the day enum to a localized string resource; a null day makes this switch throw
            // a NullPointerException before any branch runs.
            switch(dayOfWeek) {
                case SUNDAY:
                    dayName = resources.getString(ResourceIds.StringResources.sunday);

                    // Fails fast with an IllegalStateException if the resource lookup returns
                    // null, because a non-null day name is required below.
                    Intrinsics.checkExpressionValueIsNotNull(dayName, "resources.getString(R.string.sunday)");
                    break;
                case MONDAY:
                    dayName = resources.getString(ResourceIds.StringResources.monday);

                    Intrinsics.checkExpressionValueIsNotNull(dayName, "resources.getString(R.string.monday)");
                    break;
                case TUESDAY:
                    dayName = resources.getString(ResourceIds.StringResources.tuesday);

                    Intrinsics.checkExpressionValueIsNotNull(dayName, "resources.getString(R.string.tuesday)");
                    break;
                case WEDNESDAY:
                    dayName = resources.getString(ResourceIds.StringResources.wednesday);

                    Intrinsics.checkExpressionValueIsNotNull(dayName, "resources.getString(R.string.wednesday)");
                    break;
                case THURSDAY:
                    dayName = resources.getString(ResourceIds.StringResources.thursday);

                    Intrinsics.checkExpressionValueIsNotNull(dayName, "resources.getString(R.string.thursday)");
                    break;
                case FRIDAY:
                    dayName = resources.getString(ResourceIds.StringResources.friday);

                    Intrinsics.checkExpressionValueIsNotNull(dayName, "resources.getString(R.string.friday)");
                    break;
                case SATURDAY:
                    dayName = resources.getString(ResourceIds.StringResources.saturday);

                    Intrinsics.checkExpressionValueIsNotNull(dayName, "resources.getString(R.string.saturday)");
                    break;
                // Unreachable for the seven listed days; it only guards against a day value
                // outside them.
                default:
                    throw new NoWhenBranchMatchedException();
            }

            // Each arrival time adds exactly one entry, so two entries for the same day stay
            // separate and are not merged.
            destination.add(new TypicalArrivalTimeToDisplay(dayName, times));
        }

        // The raw cast exposes the ArrayList built above, and getDays hands callers that same
        // instance.
        days = (List)destination;
    }

    @Override
    public String getTitle(){
        return title;
    }

    @Override
    public String getSubtitle(){
        return subtitle;
    }

    @Override
    public List<TypicalArrivalTimeToDisplay> getDays(){
        return days;
    }
}
