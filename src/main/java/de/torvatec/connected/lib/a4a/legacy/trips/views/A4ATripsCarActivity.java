/*
 * Drives the trips list on the car display by pulling trip lists from the injected view model,
 * turning them into adapter items and showing either the list or an empty-state label.
 * Dependencies are injected in onCreate before the widgets are wired, because wiring uses
 * a4aHelper and viewModel. onStart subscribes to the trip stream and onStop clears both
 * subscription containers, so each start/stop pair sets up and tears down the live updates. Each
 * trip list also starts one commute-text subscription per item, and those travel-time updates
 * patch single rows in place on the car thread.
 */
package de.torvatec.connected.lib.a4a.legacy.trips.views;

import static de.torvatec.connected.lib.common.safecall.CarActivityUtils.runOnCarThread;

import android.os.Bundle;

import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;

import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.a4a.common.annotations.CarThread;
import de.torvatec.connected.lib.a4a.common.annotations.ThreadSafe;
import de.torvatec.connected.lib.a4a.legacy.trips.view_models.IA4ATripsCarActivityViewModel;
import de.torvatec.connected.lib.a4a.legacy.trips.views.TripListCarAdapter.Item;
import de.torvatec.connected.lib.activity_screen.presentation.TripViewModel;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.Observable.Transformer;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

public class A4ATripsCarActivity extends CarActivity {

    private static final Logger LOGGER = LoggerFactory.getLogger("a4a");

    /**
     * These five fields are package-private so A4ATripsCarActivity_MembersInjector can assign
     * them; they stay null until injection runs in onCreate.
     */
    IA4ATripsCarActivityViewModel viewModel;
    IA4AHelper a4aHelper;
    SchedulerProvider schedulerProvider;
    CompositeSubscription viewModelSubscription;
    /**
     * Holds only the commute subscriptions for the items currently shown; it is cleared whenever a
     * new trip list arrives and on stop.
     */
    CompositeDisposable commuteDataDisposables;

    private CarList tripsList;
    private CarLabel emptyStateLabel;

    /**
     * Created once in setHMIItemsReady; updateTripsList later replaces its content, not the
     * adapter itself.
     */
    private TripListCarAdapter tripsAdapter;

    @Override
    public void onCreate() {
        super.onCreate();
        AppComponentHolder.getInstance().getAppComponent().inject(this);
        setHMIItemsReady();
    }

    @Override public void onStart(final Bundle savedInstanceState) {
        super.onStart(savedInstanceState);
        bindViewModel();
    }

    @Override public void onStop() {
        // Both containers are cleared rather than disposed, so they stay usable when onStart binds
        // again after a later restart.
        commuteDataDisposables.clear();
        viewModelSubscription.clear();
        super.onStop();
    }

    @CarThread
    private void setHMIItemsReady() {
        tripsList = (CarList) findWidgetById(50);
        emptyStateLabel = (CarLabel) findWidgetById(51);
        tripsAdapter = new TripListCarAdapter();
        a4aHelper.setAdapter(tripsList, tripsAdapter);
        a4aHelper.setOnItemClickListener(tripsList, new CarList.OnItemClickListener() {
            @Override
            public void onItemClick(final CarList list, final int index) {
                // The adapter only ever holds Item objects, so the cast holds; the trip is taken
                // from the item's TripViewModel.
                final TripListCarAdapter.Item item = (TripListCarAdapter.Item) list.getAdapter().getItem(index);
                viewModel.tripClicked(item.viewModel.getTrip());
            }
        });
    }

    @ThreadSafe
    private void bindViewModel() {
        // The subscription runs on the computation scheduler. sample forwards at most the latest
        // list seen in each 500 ms window, and nothing if none arrived. The lists are then mapped
        // to fresh Items and applied on the car thread.
        viewModelSubscription.add(
            viewModel.getTripsObservable()
                .subscribeOn(schedulerProvider.computationThread())
                .sample(500, TimeUnit.MILLISECONDS)
                .compose(convertToTripItems())
                .subscribe(new Action1<List<Item>>() {
                    @Override
                    public void call(final List<Item> tripItems) {
                        runOnCarThread(A4ATripsCarActivity.this, new Function0<Unit>() {
                            @Override public Unit invoke() {
                                updateTripsList(tripItems);
                                // Old commute subscriptions point at the Items of the replaced
                                // list, so they are cleared before new ones start for the current
                                // items; otherwise subscriptions for replaced items would pile up.
                                commuteDataDisposables.clear();
                                subscribeToCommuteData(tripItems);
                                return null;
                            }
                        });
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(final Throwable throwable) {
                        // After an error the stream is finished, and no further lists arrive until
                        // bindViewModel runs again on the next start.
                        LOGGER.error("Unable to get trips", throwable);
                    }
                })
        );
    }

    @CarThread
    private void updateTripsList(final List<Item> tripItems) {
        // The adapter content is replaced wholesale, then the visibility of the list and the empty
        // label is recomputed from the new size.
        tripsAdapter.clear();
        tripsAdapter.addItems(tripItems);
        tripsAdapter.notifyItemsChanged();
        updateViewsVisibility();
    }

    @CarThread
    private void updateViewsVisibility() {
        // getTripListSize returns -1 when the adapter or its list is missing, which takes the
        // empty-state branch just like a size of 0.
        if (getTripListSize() > 0) {
            a4aHelper.setElementVisibility(emptyStateLabel, false);
            a4aHelper.setElementVisibility(tripsList, true);
        } else {
            a4aHelper.setElementVisibility(emptyStateLabel, true);
            a4aHelper.setElementVisibility(tripsList, false);
        }
    }

    @ThreadSafe
    private void subscribeToCommuteData(final List<Item> tripItems) {
        for (final Item tripItem : tripItems) {
            // Each item gets its own commute-text stream. throttleWithTimeout only passes a value
            // once 500 ms pass with no newer one, so a burst of updates results in a single row
            // refresh.
            commuteDataDisposables.add(tripItem.viewModel.getCommuteText(true)
                .throttleWithTimeout(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(final String travelTime) {
                        runOnCarThread(A4ATripsCarActivity.this, new Function0<Unit>() {
                            @Override public Unit invoke() {
                                // The text is stored on the Item so itemToArray picks it up when
                                // the row is redrawn.
                                tripItem.setTravelTime(travelTime);
                                updateItem(tripItem);
                                return null;
                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(final Throwable throwable) throws Exception {
                        LOGGER.error("Unable to get commute data", throwable);
                    }
                })
            );
        }
    }

    @CarThread
    private void updateItem(final Item tripItem) {
        if (tripsAdapter != null) {
            List<Item> items = tripsAdapter.getAll();
            if (items != null) {
                // indexOf relies on equals, which Item does not override, so only the exact
                // instance still in the adapter matches. An update for an item from a replaced
                // list gets -1 and is ignored.
                int position = items.indexOf(tripItem);
                if (position >= 0) {
                    tripsAdapter.updateItem(position, tripItem);
                }
            }
        }
    }

    @ThreadSafe
    private int getTripListSize() {
        if (tripsAdapter != null) {
            List<Item> items = tripsAdapter.getAll();
            if (items != null) {
                return items.size();
            }
        }
        return -1;
    }

    private Transformer<List<TripViewModel>, List<Item>> convertToTripItems() {
        return new Transformer<List<TripViewModel>, List<Item>>() {
            @Override
            public Observable<List<Item>> call(final Observable<List<TripViewModel>> items) {
                // flatMap turns each incoming list into exactly one List<Item>. Observable.from
                // emits the trips, each is wrapped in a new Item with an empty travel time, and
                // toList collects them on completion, so an empty input yields an empty list.
                return items.flatMap(new Func1<List<TripViewModel>, Observable<List<Item>>>() {
                    @Override public Observable<List<Item>> call(final List<TripViewModel> trips) {
                        return Observable.from(trips)
                            .map(new Func1<TripViewModel, Item>() {
                                @Override
                                public Item call(final TripViewModel tripViewModel) {
                                    return Item.create(tripViewModel);
                                }
                            })
                            .toList();
                    }
                });
            }
        };
    }

    @Override
    public int getStateId() {
        return 10;
    }

}
