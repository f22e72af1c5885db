package de.torvatec.connected.lib.a4a.carcloud.communication;

import com.sysalio.connected.CarContext;
import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.trip_summary.JsTripSummary;
import de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.walking_directions.JsWalkingDirections;
import de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.widget_visibility.JsWidgetVisibility;
import de.torvatec.connected.lib.a4a.cds.IReadyService;

import rx.Observable;

/**
 * Interface of a service that exchanges messages with the JS app.
 *
 */
public interface IJsAppCommunicatorService extends IReadyService {

    /**
     * Send a route import request to our JS app.
     *
     * @param destinationName    the name of the destination to import.
     * @param destinationAddress the address of the destination to import.
     * @param coordinates        the coordinates of the destination to import.
     */
    void sendRouteImportRequest(String destinationName,
                                String destinationAddress,
                                LatLng coordinates);

    /**
     * Observes TripSummary updates.
     *
     * @return an Observable which emits TripSummary updates.
     */
    Observable<JsTripSummary> observeTripSummaryUpdates();

    /**
     * Observes the response to a journey start-up command.
     *
     * @return an Observable that emits the journey start response results.
     */
    Observable<Boolean> observeJourneyStartResponseUpdates();

    /**
     * Performs the high five with the given car context.
     */
    void highFive(CarContext context);

    /**
     * Tells the service to clean up.
     */
    void mopUp();

    /**
     * Observe walking directions coming from JS.
     *
     * @return an observable emitting walking directions.
     */
    Observable<JsWalkingDirections> observeWalkingDirectionUpdates();

    /**
     * Used to trigger a walking hint via debug functionality.
     *
     * @param small whether to display a small or a long walking hint.
     */
    void debugTriggerWalkingHint(boolean small);

    /**
     * Observe {@link de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.widget_visibility.JsWidgetVisibility}
     * coming from JS.
     *
     * @return an observable emitting widget visibility updates.
     */
    Observable<JsWidgetVisibility> observeWidgetVisibilityUpdates();
}
