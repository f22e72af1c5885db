/*
 * Builds a changing demo list for a list view from six timer streams, each ticking every three
 * seconds from the moment of subscription and drawing its content from one shared Random. The
 * constructor joins the latest list from each stream with combineLatest, puts the two fixed trip
 * buttons right after the header, and stores the result after passing it through
 * RxUtilsKt.observeOnMain. Every click handler does one thing: it shows a short Toast using the
 * Context given to the constructor. Field initializers run before the constructor body, so all six
 * streams exist by the time combineLatest needs them. The handlers read context only when clicked,
 * after the constructor has set it.
 */
package de.torvatec.connected.lib.bender.views;

import android.content.Context;
import android.widget.Toast;

import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.appointments.search.AppointmentState;
import de.torvatec.connected.lib.journey_management.model.Destination;
import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.listitem.ListItem;
import de.torvatec.connected.lib.listitem.TravelInfo;
import de.torvatec.connected.lib.commute.format.TrafficColor;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function6;

import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Emits randomly changing demo list items every three seconds.
 */
public final class ActionListViewModel {
    private final Context context;
    /**
     * One generator feeds every random choice below, so the streams draw from a single shared
     * sequence rather than having separate generators.
     */
    private final Random random = new Random();
    /**
     * Placeholder destination whose only use is to build trip below.
     */
    private final Destination place = new Destination("1", "name", "address",
            10.0, 12.0, Destination.DestinationSourceType.LEARNED, Destination.DestinationType.UNKNOWN,
            new Date(0), Destination.DestinationTag.UNKNOWN, null, 512, null);
    /**
     * Only the share-arrival-time button uses this trip; its stop list is empty.
     */
    private final Trip trip = new Trip("tripId", "tripName", place, CollectionsKt.<Destination>emptyList(),
            Trip.TripSourceType.USER, null, null, null, 224, null);

    /**
     * Built once and reused: each time phoneNumber includes a phone item, it is this same object.
     */
    private final ListItem.PhoneCallButton phoneNumberItem =
            new ListItem.PhoneCallButton("(312) 312 3123", new Function0<Unit>() {
        @Override
        public Unit invoke() {
            Toast.makeText(context, "Phone number clicked", Toast.LENGTH_SHORT).show();
            return Unit.INSTANCE;
        }
    });

    /**
     * This button and planTripItem are not tied to a timer; the combiner adds them to every
     * emitted list, right after the header entries.
     */
    private final ListItem.StartTripButton startInVehicleItem =
            new ListItem.StartTripButton("fakeId", false, new Function0<Unit>() {
        @Override
        public Unit invoke() {
            Toast.makeText(context, "Start in vehicle clicked", Toast.LENGTH_SHORT).show();
            return Unit.INSTANCE;
        }
    });

    private final ListItem.PlanTripButton planTripItem =
            new ListItem.PlanTripButton("123", new Function0<Unit>() {
        @Override
        public Unit invoke() {
            Toast.makeText(context, "Plan trip clicked", Toast.LENGTH_SHORT).show();
            return Unit.INSTANCE;
        }
    });

    /**
     * This handler and viewAppointmentClick are given to the dealer appointment button in
     * headerItems, together with the no-appointment state.
     */
    private final Function0<Unit> scheduleServiceClick = new Function0<Unit>() {
        @Override
        public Unit invoke() {
            Toast.makeText(context, "Schedule service clicked", Toast.LENGTH_SHORT).show();
            return Unit.INSTANCE;
        }
    };

    private final Function0<Unit> viewAppointmentClick = new Function0<Unit>() {
        @Override
        public Unit invoke() {
            Toast.makeText(context, "View Appointment clicked", Toast.LENGTH_SHORT).show();
            return Unit.INSTANCE;
        }
    };

    private final Function0<Unit> savePreferredDealerClick = new Function0<Unit>() {
        @Override
        public Unit invoke() {
            Toast.makeText(context, "Save preferred dealer", Toast.LENGTH_SHORT).show();
            return Unit.INSTANCE;
        }
    };


    /**
     * One of the three lists that additionalInfo picks from on each tick.
     */
    private final List<ListItem> headerItems =
            CollectionsKt.listOf(
                    new ListItem.DealerAppointmentButton("abc", AppointmentState.NoAppointmentState.INSTANCE,
                            scheduleServiceClick, viewAppointmentClick),
                    new ListItem.PreferredDealerSection("abc", savePreferredDealerClick));

    /**
     * Each charging section opens with a ChargingInfoHeader for its section, followed by its
     * entries.
     */
    private final List<ListItem> chargingOptionItems =
            CollectionsKt.listOf(
                    new ListItem.ChargingInfoHeader(ListItem.Section.CHARGING_OPTIONS),
                    new ListItem.ChargingOption("ChargingOption 1", 0),
                    new ListItem.ChargingOption("ChargingOption 2", 1),
                    new ListItem.ChargingOption("ChargingOption 3", 2)
            );

    private final List<ListItem> operatorItems =
            CollectionsKt.listOf(
                    new ListItem.ChargingInfoHeader(ListItem.Section.OPERATOR),
                    new ListItem.ChargingOperator("Operator Name", "www.operator.com",
                            new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    Toast.makeText(context, "Website clicked", Toast.LENGTH_SHORT)
                                            .show();
                                    return Unit.INSTANCE;
                                }
                            })
            );

    private final List<ListItem> paymentMethodItems =
            CollectionsKt.listOf(
                    new ListItem.ChargingInfoHeader(ListItem.Section.PAYMENT_METHODS),
                    new ListItem.ChargingPaymentMethod("Payment Method 1"),
                    new ListItem.ChargingPaymentMethod("Payment Method 2"),
                    new ListItem.ChargingPaymentMethod("Payment Method 3")
            );

    private final List<ListItem> authMethodItems =
            CollectionsKt.listOf(
                    new ListItem.ChargingInfoHeader(ListItem.Section.AUTHENTICATION_METHODS),
                    new ListItem.ChargingAuthenticationMethod("Auth Method 1"),
                    new ListItem.ChargingAuthenticationMethod("Auth Method 2"),
                    new ListItem.ChargingAuthenticationMethod("Auth Method 3")
            );

    /**
     * Joins the four sections in this order: charging options, operator, payment methods,
     * authentication methods. That gives 4 + 2 + 4 + 4 = 14 items. additionalInfo returns the list
     * as a whole.
     */
    private final List<ListItem> infoItems =
            CollectionsKt.plus(
                    CollectionsKt.plus(
                            CollectionsKt.plus(chargingOptionItems, operatorItems),
                            paymentMethodItems),
                    authMethodItems);

    /**
     * Makes two new items on every tick. The station header gets two random booleans and a new
     * FavoriteStarClick. The travel info gets a distance from 0 to 99 with " mi" added, a time
     * from 0 to 999 with " min" added, a random traffic color, and "Unreachable" or null with even
     * odds. For example, nextInt(100) returning 42 and nextInt(1000) returning 7 give "42 mi" and
     * "7 min".
     */
    private final Observable<List<ListItem>> header =
            Observable.interval(0, 3, TimeUnit.SECONDS)
            .map(new Function<Long, List<ListItem>>() {

                @Override
                public List<ListItem> apply(Long it) {
                    return CollectionsKt.listOf(
                            new ListItem.StationHeader("Location Name", "Location Address",
                                    random.nextBoolean(),
                                    random.nextBoolean(),
                                    new FavoriteStarClick()),

                            new ListItem.TravelInfoHeader(
                                    new TravelInfo(random.nextInt(100) + " mi",
                                                    random.nextInt(1000) + " min",
                                                    randomLevelColor(),
                                                   random.nextBoolean()
                                            ? "Unreachable"
                                            : null),
                                    random.nextBoolean()));
                }
            });

    /**
     * Handler that takes one argument, which is why super is passed an arity of 1. It ignores the
     * Boolean it receives and only shows a Toast. Each header emission creates a new instance.
     */
    class FavoriteStarClick extends Lambda<Unit> implements Function1<Boolean, Unit> {
        @Override
        public Unit invoke(Boolean isFavorite) {
            Toast.makeText(context, "Favorite star clicked", Toast.LENGTH_SHORT).show();
            return Unit.INSTANCE;
        }

        FavoriteStarClick() {
            super(1);
        }
    }

    /**
     * nextInt(4) returns 0 to 3, so each of the four colors has a one-in-four chance; 3 falls
     * through to DEFAULT_COLOR.
     */
    private TrafficColor randomLevelColor() {
        switch (random.nextInt(4)) {
            case 0:
                return TrafficColor.HIGH_LEVEL_COLOR;
            case 1:
                return TrafficColor.MEDIUM_LEVEL_COLOR;
            case 2:
                return TrafficColor.LOW_LEVEL_COLOR;
            default:
                return TrafficColor.DEFAULT_COLOR;
        }
    }

    /**
     * On each tick, either a list holding only the shared phone button or an empty list, with even
     * odds.
     */
    private final Observable<List<ListItem>> phoneNumber =
            Observable.interval(0, 3, TimeUnit.SECONDS)
            .map(new Function<Long, List<ListItem>>() {

                @Override
                public List<ListItem> apply(Long it) {
                    return random.nextBoolean()
                            ? CollectionsKt.<ListItem>listOf(phoneNumberItem)
                            : CollectionsKt.<ListItem>emptyList();
                }
            });

    /**
     * nextInt(3) picks the dealer header items, the 14 charging info items, or nothing, each with
     * a one-in-three chance.
     */
    private final Observable<List<ListItem>> additionalInfo =
            Observable.interval(0, 3, TimeUnit.SECONDS)
            .map(new Function<Long, List<ListItem>>() {

                @Override
                public List<ListItem> apply(Long it) {
                    switch (random.nextInt(3)) {
                        case 0:
                            return headerItems;
                        case 1:
                            return infoItems;
                        default:
                            return CollectionsKt.<ListItem>emptyList();
                    }
                }
            });

    /**
     * The button appears only when nextInt(4) returns 2, so on about one tick in four. Each time
     * it appears, it is a new EndTripButton.
     */
    private final Observable<List<ListItem>> endActiveTrip =
            Observable.interval(0, 3, TimeUnit.SECONDS)
            .map(new Function<Long, List<ListItem>>() {

                @Override
                public List<ListItem> apply(Long it) {
                    return random.nextInt(4) != 2
                            ? CollectionsKt.<ListItem>emptyList()
                            : CollectionsKt.<ListItem>listOf(new ListItem.EndTripButton("789", new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    Toast.makeText(context, "End active trip clicked", Toast.LENGTH_SHORT).show();
                                    return Unit.INSTANCE;
                                }
                            }));
                }
            });

    /**
     * Same one-in-four rule as endActiveTrip: only a draw of 2 produces the button, built around
     * the shared trip.
     */
    private final Observable<List<ListItem>> shareArrivalTime =
            Observable.interval(0, 3, TimeUnit.SECONDS)
            .map(new Function<Long, List<ListItem>>() {

                @Override
                public List<ListItem> apply(Long it) {
                    return random.nextInt(4) != 2
                            ? CollectionsKt.<ListItem>emptyList()
                            : CollectionsKt.<ListItem>listOf(
                                    new ListItem.ShareArrivalTimeButton(trip,
                                            new Function0<Unit>() {
                                                @Override
                                                public Unit invoke() {
                                                    Toast.makeText(context, "Share arrival time clicked", Toast.LENGTH_SHORT).show();
                                                    return Unit.INSTANCE;
                                                }
                                            }));
                }
            });

    /**
     * nextInt(5) gives 0 to 4. A 1 gives the walk-to-destination button, a 2 gives the
     * walk-to-vehicle button, and 0, 3 or 4 give an empty list. The odds are one in five, one in
     * five and three in five.
     */
    private final Observable<List<ListItem>> walkToWidget =
            Observable.interval(0, 3, TimeUnit.SECONDS)
            .map(new Function<Long, List<ListItem>>() {
                @Override
                public List<ListItem> apply(Long it) {
                    switch(random.nextInt(5)) {
                        case 1:
                            return CollectionsKt.<ListItem>listOf(
                                    new ListItem.WalkToDestinationButton("49503", "20min", new Function0<Unit>() {
                                        @Override
                                        public Unit invoke() {
                                            Toast.makeText(context, "Walk to destination clicked", Toast.LENGTH_SHORT).show();
                                            return Unit.INSTANCE;
                                        }
                                    })
                            );
                        case 2:
                            return CollectionsKt.<ListItem>listOf(new ListItem.WalkToVehicleButton("1h 23min", new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    Toast.makeText(context, "Walk to vehicle clicked", Toast.LENGTH_SHORT).show();
                                    return Unit.INSTANCE;
                                }
                            }));
                        default:
                            return CollectionsKt.<ListItem>emptyList();
                    }
                }
            });

    /**
     * Assigned once, in the constructor; getItems always returns this same reference.
     */
    private final Observable<List<ListItem>> items;

    public final Observable<List<ListItem>> getItems() {
        return items;
    }

    public ActionListViewModel(Context context) {
        this.context = context;
        // combineLatest waits until all six sources have emitted once. All of them start with no
        // delay, so the first list arrives right after subscription. After that, each of the six
        // timers ticks on its own, and every tick causes a new combined list. The list can
        // therefore change several times within one three-second period, with only one part new
        // each time.
        Observable<List<ListItem>> combined =
                Observable.combineLatest(header, phoneNumber, additionalInfo, endActiveTrip, shareArrivalTime, walkToWidget, new Function6<List<? extends ListItem>, List<? extends ListItem>, List<? extends ListItem>, List<? extends ListItem>, List<? extends ListItem>, List<? extends ListItem>, List<ListItem>>() {


                            @Override
                            public final List<ListItem> apply(List<? extends ListItem> header, List<? extends ListItem> phoneNumber, List<? extends ListItem> additionalInfo, List<? extends ListItem> endActiveTrip, List<? extends ListItem> shareArrivalTime, List<? extends ListItem> walkToWidget) {
                                // Each check throws if its list is null, before any concatenation
                                // takes place.
                                Intrinsics.checkParameterIsNotNull(header, "header");
                                Intrinsics.checkParameterIsNotNull(phoneNumber, "phoneNumber");
                                Intrinsics.checkParameterIsNotNull(additionalInfo, "additionalInfo");
                                Intrinsics.checkParameterIsNotNull(endActiveTrip, "endActiveTrip");
                                Intrinsics.checkParameterIsNotNull(shareArrivalTime, "shareArrivalTime");
                                Intrinsics.checkParameterIsNotNull(walkToWidget, "walkToWidget");
                                // Each plus returns a new list; the source lists are left as they
                                // were. The final order is: header, start-in-vehicle, plan trip,
                                // phone, additional info, end trip, share arrival time, walk
                                // widget. The header always has 2 items and the two buttons are
                                // always present, so the smallest result has 4 items. With the
                                // phone item, infoItems and a walk button, the count is 2 + 2 + 1
                                // + 14 + 1 = 20.
                                return CollectionsKt.<ListItem>plus(
                                        CollectionsKt.<ListItem>plus(
                                                CollectionsKt.<ListItem>plus(
                                                        CollectionsKt.<ListItem>plus(
                                                                CollectionsKt.<ListItem>plus(
                                                                        CollectionsKt.<ListItem>plus(
                                                                                CollectionsKt.<ListItem>plus(header, startInVehicleItem),
                                                                                planTripItem),
                                                                        phoneNumber),
                                                                additionalInfo),
                                                        endActiveTrip),
                                                shareArrivalTime),
                                        walkToWidget);
                    }
                });
        // Throws if combineLatest returned null; otherwise combined passes through unchanged.
        Intrinsics.checkExpressionValueIsNotNull(combined, "Observable\n            .\u2026          }\n            )");
        // The combined stream is passed to RxUtilsKt.observeOnMain, and its result, not combined
        // itself, is what getItems hands out.
        items = RxUtilsKt.observeOnMain(combined);
    }
}
