/*
 * Static builders for the commute feature. One builds a CommuteDataRepository from the motorist
 * API, a request factory, a data mapper, login state, location, network monitoring and a time
 * source. Two build plain RequestFactory and CommuteDataMapper objects, and one builds a
 * CommuteFormatter from three formatters and a Context. All four methods are static and construct
 * a new object per call, so the module holds no state.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;

import de.torvatec.connected.lib.apis.motorist.IMotoristApi;
import de.torvatec.connected.lib.apis.motorist.tripdata.TripDataRequest;
import de.torvatec.connected.lib.common.util.time.DateFormatter;
import de.torvatec.connected.lib.common.util.time.TimeSource;
import de.torvatec.connected.lib.commute.CommuteData;
import de.torvatec.connected.lib.commute.CommuteDataRepository;
import de.torvatec.connected.lib.commute.CommuteDataSource;
import de.torvatec.connected.lib.commute.format.CommuteFormatter;
import de.torvatec.connected.lib.commute.format.CommuteFormatterContract;
import de.torvatec.connected.lib.units.distance.DistanceFormatter;
import de.torvatec.connected.lib.settings.datetime.DurationFormatter;
import de.torvatec.connected.lib.location.tracker.LocationSource2;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.wifi.NetworkMonitor;

public class MotoristModule {

    /**
     * The two no-argument builders below produce the types this method takes as its second and
     * third parameters. Arguments go to the repository in the order received, without null checks.
     */
    public static CommuteDataSource provideMotoristService(
            IMotoristApi motoristApi,
            TripDataRequest.RequestFactory motoristApiBuilder,
            CommuteData.CommuteDataMapper commuteRequestBuilder,
            LoginState gatewayAuth,
            LocationSource2 locationStorage,
            NetworkMonitor networkstate,
            TimeSource timeProvider) {

        return new CommuteDataRepository(motoristApi,
                motoristApiBuilder,
                commuteRequestBuilder,
                gatewayAuth,
                locationStorage,
                networkstate,
                timeProvider);
    }

    public static TripDataRequest.RequestFactory createMotoristApiBuilder() {
        return new TripDataRequest.RequestFactory();
    }

    public static CommuteData.CommuteDataMapper createMotoristRequestFactory() {
        return new CommuteData.CommuteDataMapper();
    }

    /**
     * Forwards its four arguments by position to the CommuteFormatter constructor without checking
     * them.
     */
    public static CommuteFormatterContract createMotoristLocalService(
            DistanceFormatter distanceStringBuilder, DateFormatter stringStore,
            DurationFormatter durationStringBuilder, Context context) {
        return new CommuteFormatter(distanceStringBuilder,
                stringStore,
                durationStringBuilder,
                context);
    }

}
