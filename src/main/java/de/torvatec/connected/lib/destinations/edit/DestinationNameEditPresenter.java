/*
 * Edits the name of one destination fixed at construction. getName reads straight from that
 * destination. setName records two analytics events and then hands the rename to the journey
 * manager. cancel records only a cancellation event. The presenter keeps no other state and
 * changes nothing itself.
 */
package de.torvatec.connected.lib.destinations.edit;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.journey_management.model.Destination;
import kotlin.jvm.internal.Intrinsics;

public final class DestinationNameEditPresenter implements DestinationNameEditContract {

    private final Destination destination;

    private final JourneyManager journeyUpdateCoordinator;

    private final Analytics analyticsSender;

    public DestinationNameEditPresenter(Destination destination, JourneyManager journeyUpdateCoordinator, Analytics analyticsSender) {
        // A null argument throws here at construction, not later on the first dialog action.
        Intrinsics.checkParameterIsNotNull(destination, "destination");
        Intrinsics.checkParameterIsNotNull(journeyUpdateCoordinator, "journeyUpdateCoordinator");
        Intrinsics.checkParameterIsNotNull(analyticsSender, "analyticsSender");
        this.destination = destination;
        this.journeyUpdateCoordinator = journeyUpdateCoordinator;
        this.analyticsSender = analyticsSender;

    }

    @Override
    public String getName() {
        return this.destination.getName();
    }

    @Override
    public void setName(String newName) {
        Intrinsics.checkParameterIsNotNull(newName, "newName");
        // Both events are sent before renameJourney, so they are recorded even if the rename call
        // throws.
        this.analyticsSender.track(AnalyticsEvent.EDIT_LOCATION_DIALOG_APPROVED);
        this.analyticsSender.track(AnalyticsEvent.DESTINATION_NAME_EDITED);

        // The rename is passed on and not applied locally, so getName afterwards returns whatever
        // the destination object now holds.
        journeyUpdateCoordinator.renameJourney(this.destination, newName);
    }

    @Override
    public void cancel() {
        // Cancelling only records the event; nothing is renamed or reset.
        this.analyticsSender.track(AnalyticsEvent.EDIT_LOCATION_DIALOG_CANCELLED);
    }
}
