/*
 * Shows the find-mate tag list on a car head-unit screen and turns view-model events into widget
 * changes, out-of-range alerts and navigation. onCreate looks up three widgets on the car thread,
 * then starts an inject thread that fills the injected fields, subscribes to four view-model
 * streams and calls viewModel.init. Each subscriber moves its widget or notification work onto the
 * car thread through CarActivityUtils.runOnCarThread. All subscriptions share compositeDisposable,
 * and activeNotifications keeps at most one posted notification per tag identifier. onDestroy
 * hands cleanup to the executor, which waits for the inject thread before releasing subscriptions,
 * notifications, the view model and the injector.
 */
package de.torvatec.connected.lib.a4a.findmate.views;

import com.sysalio.connected.car.data.VehicleLanguage;
import com.sysalio.connected.internal.ui.NotificationCenter;
import com.sysalio.connected.internal.ui.notifcation.Notification;
import com.sysalio.connected.ui.CarUiException;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarNotification;
import com.sysalio.connected.util.conversion.LanguageCodeHelper;
import com.velmeto.api.maps.model.LatLng;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import de.torvatec.connected.lib.a4a.bco.use_cases.views.internal.BCOCarActivity;
import de.torvatec.connected.lib.a4a.cds.ICdsMetaService;
import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.a4a.common.annotations.CarThread;
import de.torvatec.connected.lib.a4a.common.connection.A4AConnectionData;
import de.torvatec.connected.lib.a4a.findmate.models.FMImageIdTextStringImageIdContainer;
import de.torvatec.connected.lib.a4a.findmate.view_models.IFMTagListActivityViewModel;
import de.torvatec.connected.lib.a4a.findmate.views.adapters.FMTagListAdapter;
import de.torvatec.connected.lib.common.extensions.StringUtils;
import de.torvatec.connected.lib.common.safecall.CarActivityUtils;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.find_mate.tag.Tag;
import de.torvatec.connected.lib.localization.LookupTables;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FMTagListCarActivity extends BCOCarActivity {

    private static final Logger LOGGER = LoggerFactory.getLogger("app");
    /**
     * Null until the inject thread runs. It holds the view-model subscriptions and also the
     * per-event language subscriptions added on ID5, so onDestroy clears all of them at once;
     * onDestroy also reads null here as a sign that injection never happened.
     */
    CompositeDisposable compositeDisposable;
    IA4AHelper a4aHelper;
    IFMTagListActivityViewModel viewModel;
    ICdsMetaService cdsMetaService;

    /**
     * Maps a tag identifier to its posted notification, so a newer alert for the same tag replaces
     * the older one. It is changed by the language callback, the notification click listener and
     * destroyNotifications.
     */
    private Map<String, Notification> activeNotifications = new HashMap<>();

    private CarLabel noTagsTitleLabel;
    private CarLabel noTagsDescriptionLabel;
    private CarList tagList;

    /**
     * Created lazily on the first non-empty list update, so it stays null while the list is empty
     * or has not arrived yet.
     */
    private FMTagListAdapter adapter;

    @Override
    public int getStateId() {
        return 29;
    }

    @CarThread
    @Override
    public void onCreate() {
        super.onCreate();

        // Runs before the inject thread is started, so the widget fields are already set by the
        // time any subscriber can touch them.
        findCarWidgets();

        // The order inside run matters. Injection must come first because subscribeToViewModel
        // dereferences compositeDisposable and viewModel. Subscribing before init means the
        // subscribers are already in place when the view model starts.
        setInjectThread(new Thread(new Runnable() {
            @Override
            public void run() {
                AppComponentHolder.getInstance().getFmTagListInjector().inject(FMTagListCarActivity.this);
                subscribeToViewModel();
                viewModel.init();
            }
        }));

        if (getInjectThread() != null) {
            getInjectThread().start();
        }
    }

    @Override
    public void onDestroy() {
        // Without an inject thread and a compositeDisposable, injection never started, so there is
        // nothing to clean up and touching the view model would fail.
        if (compositeDisposable == null && getInjectThread() == null) {
            super.onDestroy();
        } else {
            // Taken before the work is queued, so the logged duration includes time waiting in the
            // executor and in the join.
            final long timestamp = System.currentTimeMillis();
            LOGGER.debug("DESTROYED. Cleaning up all objects");
            // Cleanup runs on the executor so onDestroy never blocks on the join. super.onDestroy
            // therefore returns before the cleanup has actually run.
            getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    // Cleanup waits for the inject thread to finish, so that it never races with
                    // subscribeToViewModel or viewModel.init. If the join reports failure or the
                    // fields were never filled, nothing is released.
                    if (joinInjectionThread() && compositeDisposable != null) {
                        compositeDisposable.clear();
                        destroyNotifications();
                        viewModel.deinit();
                        // Drops the tag-list injector held by AppComponentHolder after the view
                        // model is released.
                        AppComponentHolder.getInstance().clearFmTagListInjector();
                        LOGGER.debug("All cleaned up. Took: " + (System.currentTimeMillis() - timestamp) + "ms");
                    } else {
                        LOGGER.warn("Clean up failed onDestroy, negative response from inject thread");
                    }
                }
            });
            super.onDestroy();
        }
    }

    /**
     * Callers such as the executor task are not on the car thread, so this hops there before
     * destroying each stored notification through a4aHelper and emptying the map.
     */
    private void destroyNotifications() {
        CarActivityUtils.runOnCarThread(this, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                LOGGER.debug("Destroying all notifications: " + activeNotifications);
                for (Notification notification : activeNotifications.values()) {
                    a4aHelper.destroyNotification(getCarApplication(), notification);
                }
                activeNotifications.clear();

                return null;
            }
        });
    }

    /**
     * Requires the injected fields, so it is only called from the inject thread after inject().
     * Every subscription goes into compositeDisposable, and each error consumer only logs.
     */
    private void subscribeToViewModel() {
        compositeDisposable.add(viewModel.findMateTagListUpdate().subscribe(
                new Consumer<List<FMImageIdTextStringImageIdContainer>>() {
                    @Override
                    public void accept(final List<FMImageIdTextStringImageIdContainer> tags) {
                        CarActivityUtils.runOnCarThread(FMTagListCarActivity.this, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                // An empty list shows both no-tags labels and hides the list, but
                                // leaves the adapter and its old items untouched.
                                if (tags.isEmpty()) {
                                    a4aHelper.setElementsVisibility(Arrays.asList(
                                            new CarLabel[]{
                                                    noTagsTitleLabel,
                                                    noTagsDescriptionLabel
                                            }), true);

                                    a4aHelper.setElementVisibility(tagList, false);
                                } else {
                                    a4aHelper.setElementsVisibility(Arrays.asList(
                                            new CarLabel[]{
                                                    noTagsTitleLabel,
                                                    noTagsDescriptionLabel
                                            }), false);

                                    a4aHelper.setElementVisibility(tagList, true);

                                    // Binds the adapter and click listener once; a click forwards
                                    // the row index i to the view model.
                                    if (adapter == null) {
                                        adapter = new FMTagListAdapter();
                                        a4aHelper.setAdapter(tagList, adapter);
                                        tagList.setOnItemClickListener(new CarList.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(CarList carList, int i) {
                                                viewModel.onListEntryPressed(i);
                                            }
                                        });
                                    }

                                    // Replaces the whole content: a list of 3 followed by an
                                    // update of 2 ends with exactly those 2 rows.
                                    adapter.clear();
                                    adapter.addItems(tags);
                                    adapter.notifyItemsChanged();
                                }
                                return null;
                            }
                        });
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LOGGER.error("Unable to handle find mate tag list update", throwable);
                    }
                }
        ));

        compositeDisposable.add(viewModel.findMateTagItemUpdate().subscribe(
                new Consumer<Pair<Integer, FMImageIdTextStringImageIdContainer>>() {
                    @Override
                    public void accept(final Pair<Integer, FMImageIdTextStringImageIdContainer> indexTag) {
                        CarActivityUtils.runOnCarThread(FMTagListCarActivity.this, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                // The left value of the pair is the row index and the right value
                                // is its new content. Updates that arrive before the first
                                // non-empty list are dropped, not queued.
                                if (adapter != null) {
                                    adapter.updateItem(indexTag.getLeft(), indexTag.getRight());
                                } else {
                                    LOGGER.debug("Update received before the adapter was setup. Ignoring.");
                                }
                                return null;
                            }
                        });
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LOGGER.error("Unable to handle find mate tag item update", throwable);
                    }
                }
        ));

        compositeDisposable.add(viewModel.tagIsOutOfRangeUpdate().subscribe(
                new Consumer<Tag>() {
                    @Override
                    public void accept(final Tag tag) {
                        // ID4 head units only show a status bar icon, ID5 ones get a notification center entry
                        if (A4AConnectionData.isID4orID4PP()) {
                            // When the connection is neither ID4/ID4PP nor ID5, the event is
                            // ignored.
                            CarActivityUtils.runOnCarThread(FMTagListCarActivity.this, new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    a4aHelper.showStatusBarIcon(getCarApplication(), 0x83);

                                    return null;
                                }
                            });
                        } else if (A4AConnectionData.isID5()) {
                            CarActivityUtils.runOnCarThread(FMTagListCarActivity.this, new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    // Each out-of-range event reads the vehicle language afresh,
                                    // and that subscription joins the shared composite, so
                                    // onDestroy also cancels it.
                                    compositeDisposable.add(RxJavaInterop.toV2Observable(cdsMetaService.vehicleLanguage())
                                            .subscribe(new Consumer<VehicleLanguage>() {
                                                @Override
                                                public void accept(VehicleLanguage vehicleLanguage) {
                                                    LOGGER.debug("Will post out of range notification for ID5 for tag " + tag);

                                                    String isoLanguage = LanguageCodeHelper.getIsoLanguageCode(vehicleLanguage);
                                                    // The numeric keys select localized texts in the
                                                    // head unit's language.
                                                    String carlifePleaseNote = LookupTables.getLocalizedString(207, isoLanguage);
                                                    String connectedDriveFindMateYourTag = LookupTables.getLocalizedString(211, isoLanguage);
                                                    String connectedDriveFindMateUnknown = LookupTables.getLocalizedString(212, isoLanguage);

                                                    // fall back to a generic text when the tag has no name
                                                    connectedDriveFindMateYourTag = connectedDriveFindMateYourTag.replace("%@", StringUtils.isNotNullOrEmpty(tag.getTagName()) ? tag.getTagName() : connectedDriveFindMateUnknown);

                                                    // May return null. In that case nothing is stored,
                                                    // and any older notification for this tag stays
                                                    // active.
                                                    Notification notification = a4aHelper.createNotificationInNotificationCenter(
                                                            getCarApplication(),
                                                            carlifePleaseNote,
                                                            connectedDriveFindMateYourTag,
                                                            NotificationCenter.Category.MESSAGE,
                                                            0x84,
                                                            3,
                                                            0x0CF,
                                                            new CarNotification.OnNotificationClickListener() {
                                                                @Override
                                                                public void onNotificationClick(CarNotification notification, int notificationId, NotificationCenter.Category category) {
                                                                    // When openState throws CarUiException, the map
                                                                    // removal and the erase are both skipped, so the
                                                                    // entry stays until destroyNotifications or a newer
                                                                    // alert replaces it.
                                                                    try {
                                                                        getCarApplication().getHmiManager().openState(29);

                                                                        activeNotifications.remove(tag.getIdentifier());
                                                                        getCarApplication().getNotificationCenter().eraseAndDestroy(notificationId, category);
                                                                    } catch (CarUiException e) {
                                                                        LOGGER.warn("Unable to open FindMate car activity from notification selection", e);
                                                                    }
                                                                }
                                                            });

                                                    if (notification != null) {
                                                        // replace an older notification for the same tag
                                                        if (activeNotifications.containsKey(tag.getIdentifier())) {
                                                            a4aHelper.destroyNotification(getCarApplication(), activeNotifications.get(tag.getIdentifier()));
                                                        }

                                                        // put overwrites the key, so the map holds only the
                                                        // newest notification per tag.
                                                        activeNotifications.put(tag.getIdentifier(), notification);
                                                    }
                                                }
                                            }, new Consumer<Throwable>() {
                                                @Override
                                                public void accept(Throwable throwable) {
                                                    LOGGER.warn("Unable to determine head unit language", throwable);
                                                }
                                            }));
                                    return Unit.INSTANCE;
                                }
                            });
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LOGGER.error("Unable to handle find mate tag out of range update", throwable);
                    }
                }
        ));

        compositeDisposable.add(viewModel.onStartNavigationToIntent().subscribe(
                new Consumer<Pair<LatLng, String>>() {
                    @Override
                    public void accept(Pair<LatLng, String> target) {
                        // The left value is the destination and the right value is its display
                        // name. Both are read on the emitting thread before the hop.
                        final LatLng location = target.getLeft();
                        final String locationName = target.getRight();

                        CarActivityUtils.runOnCarThread(FMTagListCarActivity.this, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                // The screen switch is issued before the navigation call, in the
                                // same car-thread task.
                                getCarApplication().getHmiManager().openState(9);
                                a4aHelper.navigateToLocation(getCarApplication(), location.latitude, location.longitude, locationName);
                                return null;
                            }
                        });
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LOGGER.error("Unable to handle start navigation intent", throwable);
                    }
                }));
    }

    @CarThread
    private void findCarWidgets() {
        // The casts assume these ids name a label, a label and a list. A widget of another type
        // would throw ClassCastException during onCreate.
        noTagsTitleLabel = (CarLabel) findWidgetById(121);
        noTagsDescriptionLabel = (CarLabel) findWidgetById(122);
        tagList = (CarList) findWidgetById(123);
    }
}
