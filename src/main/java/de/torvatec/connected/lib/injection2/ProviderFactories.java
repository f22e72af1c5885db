/*
 * Static builders that turn already-resolved dependencies into concrete implementations for trip
 * features: the active-trip notifier and arrival monitor, share message formatting, the follow-me
 * remote source and status factory, the live-trip share manager, and a listener for the end of an
 * active trip. Each method constructs a new object on every call and keeps no state, so any
 * sharing is decided by the factories that call them. The end listener needs a share manager, and
 * the manager needs a remote source and a status factory, so a graph must produce those first.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;
import android.content.res.Resources;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.a4a.cds.ICdsMetaService;
import de.torvatec.connected.lib.a4a.common.navigation.INavigationHelper;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.active_trip.services.ActiveTripNotificationManager;
import de.torvatec.connected.lib.active_trip.services.ActiveTripNotifier;
import de.torvatec.connected.lib.active_trip.services.ArrivalMonitor;
import de.torvatec.connected.lib.active_trip.services.DestinationArrivalMonitor;
import de.torvatec.connected.lib.apis.follow_me.IFollowMeApi;
import de.torvatec.connected.lib.common.eventbus.EventBus;
import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.network.RequestHeaderSource;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.notifications.local.arrival.ArrivalNotifier;
import de.torvatec.connected.lib.share_live_trip.service.ActiveTripEndHandler;
import de.torvatec.connected.lib.share_live_trip.service.ActiveTripEndListener;
import de.torvatec.connected.lib.share_live_trip.service.DefaultFollowMeRemoteSource;
import de.torvatec.connected.lib.share_live_trip.service.FollowMeRemoteSource;
import de.torvatec.connected.lib.share_live_trip.service.ShareLiveTripManager;
import de.torvatec.connected.lib.share_live_trip.service.ShareLiveTripManagerImpl;
import de.torvatec.connected.lib.share_live_trip.state.factory.DefaultFollowMeStatusFactory;
import de.torvatec.connected.lib.share_live_trip.state.factory.FollowMeStatusFactory;
import de.torvatec.connected.lib.trips.sharing.ShareMessageFormatter;
import de.torvatec.connected.lib.trips.sharing.ShareMessages;

public class ProviderFactories {

    //Active trip Service
    public static ActiveTripNotifier provideActiveTripService(Context context, JourneyRepository journeyRepository) {
        return new ActiveTripNotificationManager(context, journeyRepository);
    }

    //Active trip Controller
    public static ArrivalMonitor provideActiveTripController(JourneyRepository journeyRepository, JourneyManager journeyManager, ArrivalNotifier notifications, EventBus<Object> eventBus, INavigationHelper navigationHelper) {
        return new DestinationArrivalMonitor(journeyRepository, journeyManager, notifications, eventBus, navigationHelper);
    }

    // Trips service
    public static ShareMessages provideTripsService(LoginState identity, ICdsMetaService cdsService, Context context) {
        return new ShareMessageFormatter(identity, cdsService, context);
    }

    // Share live trip service
    public static FollowMeRemoteSource provideShareLiveTripService(IFollowMeApi followMeApi, RequestHeaderSource headerSource) {
        return new DefaultFollowMeRemoteSource(followMeApi, headerSource);
    }

    /**
     * Takes no inputs, which lets TripSharingStoreFactory serve it from one stateless factory
     * instance.
     */
    public static FollowMeStatusFactory provideTripSharingStore() {
        return new DefaultFollowMeStatusFactory();
    }

    public static ShareLiveTripManager provideShareLiveTripManager(FollowMeRemoteSource followMeRemoteSource, FollowMeStatusFactory followMeStatusFactory, Session2 session, SchedulerProvider schedulerProvider, LoginState identity, Resources resources, JourneyManager journeyManager) {
        // The constructor takes the status factory after the two resource values, not in the
        // parameter order of this method. Both resource values are read once here, so the returned
        // manager holds a fixed sender name string and a fixed follow-me flag rather than the
        // Resources object.
        return new ShareLiveTripManagerImpl(followMeRemoteSource,
                session, schedulerProvider, identity,
                resources.getString(ResourceIds.StringResources.location_details_share_arrival_time_default_sender_name),
                resources.getBoolean(ResourceIds.BenderMenuConstants.FOLLOW_ME_FEATURE_ENABLED),
                followMeStatusFactory,
                journeyManager);
    }

    /**
     * The listener is built around the share manager, so producing it requires a
     * ShareLiveTripManager to exist first.
     */
    public static ActiveTripEndListener provideShareLiveTripNotifier(JourneyRepository journeyRepository, ShareLiveTripManager shareManager) {
        return new ActiveTripEndHandler(journeyRepository, shareManager);
    }

}
