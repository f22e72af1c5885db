/*
 * Feeds the alert screen with made-up vehicle status. Seven interval streams each build random or
 * fixed items, and getItems merges their latest values through StateCombiner into an InfoState.
 * filterItems then flattens such a state into one ordered list of AlertItems. Every item carries
 * one of the click handlers built in the constructor, and each handler only shows a short Toast
 * through the stored context. The one Random instance is shared by all streams, which tick on
 * RxJava's computation threads; java.util.Random is thread-safe, so no extra locking is used.
 */
package de.torvatec.connected.lib.bender.debug;

import android.content.Context;
import android.widget.Toast;

import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.mgu.state.ConnectionState2;
import de.torvatec.connected.lib.remote_software_update.model.RsuDownloadProgress;
import de.torvatec.connected.lib.remote_software_update.model.RsuDownloadState;
import de.torvatec.connected.lib.remote_software_update.model.RsuUpdateState.RsuUpdateInformation;
import de.torvatec.connected.lib.remote_software_update.model.RsuStatus;
import de.torvatec.connected.lib.remote_software_update.model.TransferState;
import de.torvatec.connected.lib.remote_software_update.model.UpdateResult;
import de.torvatec.connected.lib.vehicle_alerts.persistence.Recall;
import de.torvatec.connected.lib.alerts.items.AlertItem;
import de.torvatec.connected.lib.alerts.items.AlertItem.CbsItem;
import de.torvatec.connected.lib.alerts.items.AlertItem.CbsItem.CbsType;
import de.torvatec.connected.lib.alerts.items.AlertItem.CbsItem.CbsWarning;
import de.torvatec.connected.lib.alerts.items.AlertItem.CcmItem;
import de.torvatec.connected.lib.alerts.items.AlertItem.CcmItem.CcmWarningLevel;
import de.torvatec.connected.lib.alerts.items.AlertItem.MileageItem;
import de.torvatec.connected.lib.alerts.items.AlertItem.RecallItem;
import de.torvatec.connected.lib.alerts.items.AlertItem.RsuInfoUpdate;
import de.torvatec.connected.lib.alerts.items.AlertItem.ScheduleServiceItem;
import de.torvatec.connected.lib.alerts.items.AlertItem.VinItem;
import de.torvatec.connected.lib.alerts.items.AlertScreen;
import de.torvatec.connected.lib.alerts.items.ItemSource;
import de.torvatec.connected.lib.alerts.items.RemoteStatusState;
import de.torvatec.connected.lib.alerts.items.RemoteStatusState.InfoState;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function7;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MaintenanceDataSource implements ItemSource {

    /**
     * Every Toast needs this context, so it is held for the life of this source.
     */
    private final Context context;
    private final Random random;
    /**
     * The click handlers are created once in the constructor and shared by every item built later,
     * so all items of one kind report through the same toast.
     */
    private final Function1<RecallItem, Unit> recallClickAction;
    private final Function1<CcmItem, Unit> ccmClickAction;
    private final Function0<Unit> cbsClickAction;
    private final Function0<Unit> rsuClickAction;
    private final Function0<Unit> scheduleClickAction;

    /**
     * A null context is rejected by the Kotlin runtime check before anything is built. The
     * handlers close over this instance so they can reach the context later.
     */
    public MaintenanceDataSource(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        this.random = new Random();
        this.recallClickAction = new Function1<RecallItem, Unit>() {
            @Override
            public Unit invoke(RecallItem item) {
                Intrinsics.checkParameterIsNotNull(item, "item");
                // The item's toString is embedded in the message, so the text depends on how
                // RecallItem renders itself.
                Toast.makeText(MaintenanceDataSource.this.context, "Recall Item " + item + " is clicked", Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            }
        };
        this.ccmClickAction = new Function1<CcmItem, Unit>() {
            @Override
            public Unit invoke(CcmItem item) {
                Intrinsics.checkParameterIsNotNull(item, "item");
                Toast.makeText(MaintenanceDataSource.this.context, "CCM Item " + item + " is clicked", Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            }
        };
        this.cbsClickAction = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                Toast.makeText(MaintenanceDataSource.this.context, "CBS Item clicked", Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            }
        };
        this.rsuClickAction = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                Toast.makeText(MaintenanceDataSource.this.context, "RSU View Details clicked", Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            }
        };
        this.scheduleClickAction = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                Toast.makeText(MaintenanceDataSource.this.context, "Schedule service clicked", Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            }
        };
    }

    /**
     * Builds i + 1 identical recall items, because the loop runs for i2 = 0 through i inclusive.
     * For example, i = 2 gives three items, and any negative i gives an empty list. Every item
     * wraps the same fixed Recall values and the shared recall handler.
     */
    private final List<RecallItem> createRecallItems(int i) {
        List<RecallItem> createListBuilder = new ArrayList();
        if (i >= 0) {
            int i2 = 0;
            while (true) {
                createListBuilder.add(new RecallItem(new Recall(1, "12", 1, "Title", "Description", "1234", null, "VIN"), (Function1) this.recallClickAction));
                if (i2 == i) {
                    break;
                }
                i2++;
            }
        }
        return createListBuilder;
    }

    /**
     * Builds i + 1 CCM items in the same inclusive way. Each one has its index in the description
     * and details text and a warning level drawn evenly from red, yellow and white; for example, i
     * = 0 yields one item described as "CCM Item 0 Description".
     */
    private final List<CcmItem> createCcmItems(int i) {
        Collection listBuilder = new ArrayList();
        if (i >= 0) {
            int i2 = 0;
            while (true) {
                CcmWarningLevel ccmWarningLevel;
                switch (this.random.nextInt(3)) {
                    case 0:
                        ccmWarningLevel = CcmWarningLevel.RED;
                        break;
                    case 1:
                        ccmWarningLevel = CcmWarningLevel.YELLOW;
                        break;
                    case 2:
                        ccmWarningLevel = CcmWarningLevel.WHITE;
                        break;
                    // nextInt(3) only returns 0 to 2, so this branch exists to keep the level
                    // definitely assigned for the compiler.
                    default:
                        ccmWarningLevel = CcmWarningLevel.WHITE;
                        break;
                }
                listBuilder.add(new CcmItem("CCM Item " + i2 + " Description", "CCM Item " + i2 + " Details", ccmWarningLevel, (Function1) this.ccmClickAction));
                if (i2 == i) {
                    break;
                }
                i2++;
            }
        }
        return (List) listBuilder;
    }

    /**
     * Builds i + 1 CBS items. Each gets a type drawn from seven values and an overdue or pending
     * warning, and both are rolled independently per item.
     */
    private final List<CbsItem> createCbsItems(int i) {
        Collection listBuilder = new ArrayList();
        if (i >= 0) {
            int i2 = 0;
            while (true) {
                CbsType cbsType;
                CbsWarning cbsWarning;
                switch (this.random.nextInt(7)) {
                    case 0:
                        cbsType = CbsType.BRAKE_FLUID;
                        break;
                    case 1:
                        cbsType = CbsType.BRAKE_PADS_FRONT;
                        break;
                    case 2:
                        cbsType = CbsType.BRAKE_PADS_REAR;
                        break;
                    case 3:
                        cbsType = CbsType.EMISSION_CHECK;
                        break;
                    case 4:
                        cbsType = CbsType.OIL;
                        break;
                    case 5:
                        cbsType = CbsType.VEHICLE_CHECK;
                        break;
                    case 6:
                        cbsType = CbsType.VEHICLE_INSPECTION;
                        break;
                    default:
                        cbsType = CbsType.BRAKE_FLUID;
                        break;
                }
                switch (this.random.nextInt(2)) {
                    case 0:
                        cbsWarning = CbsWarning.OVERDUE;
                        break;
                    case 1:
                        cbsWarning = CbsWarning.PENDING;
                        break;
                    default:
                        cbsWarning = CbsWarning.OVERDUE;
                        break;
                }
                listBuilder.add(new CbsItem(cbsType, "CBS Item " + i2 + " Description", cbsWarning, (Function0) this.cbsClickAction));
                if (i2 == i) {
                    break;
                }
                i2++;
            }
        }
        return (List) listBuilder;
    }

    /**
     * Produces one random RSU update. The status is one of three values and the result one of six.
     * The first string is any int, including negatives, and the second is a digit from 0 to 9. The
     * download progress, download, transfer and connection states and the final flag are fixed.
     */
    private final RsuUpdateInformation createRsuUpdate() {
        RsuStatus rsuStatus;
        switch (this.random.nextInt(3)) {
            case 0:
                rsuStatus = RsuStatus.UPDATE_AVAILABLE;
                break;
            case 1:
                rsuStatus = RsuStatus.INSTALLATION_FINISHED;
                break;
            case 2:
                rsuStatus = RsuStatus.PREPARATION_COMPLETED;
                break;
            // This is only the definite-assignment fallback, because the three cases above cover
            // every value nextInt(3) can return.
            default:
                rsuStatus = RsuStatus.UNKNOWN;
                break;
        }
        RsuStatus rsuStatus2 = rsuStatus;
        UpdateResult updateResult;
        switch (this.random.nextInt(6)) {
            case 0:
                updateResult = UpdateResult.CANCELLED;
                break;
            case 1:
                updateResult = UpdateResult.CRITICAL_ERROR;
                break;
            case 2:
                updateResult = UpdateResult.EXTERNAL;
                break;
            case 3:
                updateResult = UpdateResult.MINIMAL_ERROR;
                break;
            case 4:
                updateResult = UpdateResult.OBSOLETE;
                break;
            case 5:
                updateResult = UpdateResult.SUCCESS;
                break;
            default:
                updateResult = UpdateResult.UNKNOWN;
                break;
        }
        return new RsuUpdateInformation(rsuStatus2, updateResult, String.valueOf(this.random.nextInt()), String.valueOf(this.random.nextInt(10)), "releaseNotesWebAppUrl", new RsuDownloadProgress(100L, 20L, 20L), RsuDownloadState.DOWNLOADING, TransferState.PENDING, ConnectionState2.DISCONNECTED, true);
    }

    /**
     * Emits a VIN item right away and then every 5 seconds. The zero initial delay on this and
     * every other stream lets combineLatest emit its first state as soon as all seven have ticked
     * once.
     */
    private final Observable<VinItem> getVinStream() {
        return Observable.interval(0, 5, TimeUnit.SECONDS).map(VinMapper.INSTANCE);
    }

    /**
     * Every 10 seconds this emits an RsuInfoUpdate that always exists, but its update part is null
     * about two times in three. The RSU handler is attached either way.
     */
    private final Observable<RsuInfoUpdate> getRsuStream() {
        return Observable.interval(0, 10, TimeUnit.SECONDS).map(new Function<Long, RsuInfoUpdate>() {
            @Override
            public RsuInfoUpdate apply(Long it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                int nextInt = random.nextInt(3);
                RsuUpdateInformation update = null;
                // Only one roll in three produces an update; the others leave it empty
                switch (nextInt) {
                    case 0:
                    case 1:
                        break;
                    default:
                        update = createRsuUpdate();
                        break;
                }
                return new RsuInfoUpdate(update, rsuClickAction);
            }
        });
    }

    /**
     * Every 5 seconds this emits a new mileage string built from any int, so a value such as "-42
     * mi" can appear.
     */
    private final Observable<MileageItem> getMileageStream() {
        return Observable.interval(0, 5, TimeUnit.SECONDS).map(new Function<Long, MileageItem>() {
            @Override
            public MileageItem apply(Long it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return new MileageItem(random.nextInt() + " mi");
            }
        });
    }

    /**
     * Every 10 seconds this emits a fresh list of 1 to 10 recall items: nextInt(10) yields 0 to 9
     * and createRecallItems adds one. For example, a roll of 9 gives 10 items.
     */
    private final Observable<List<RecallItem>> getRecallStream() {
        return Observable.interval(0, 10, TimeUnit.SECONDS).map(new Function<Long, List<RecallItem>>() {
            @Override
            public List<RecallItem> apply(Long it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                int nextInt = random.nextInt(10);
                return createRecallItems(nextInt);
            }
        });
    }

    /**
     * Uses the same cadence and the same 1-to-10 sizing as the recall stream, with a random
     * warning level per item.
     */
    private final Observable<List<CcmItem>> getCcmStream() {
        return Observable.interval(0, 10, TimeUnit.SECONDS).map(new Function<Long, List<CcmItem>>() {
            @Override
            public List<CcmItem> apply(Long it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                int nextInt = random.nextInt(10);
                return createCcmItems(nextInt);
            }
        });
    }

    /**
     * Likewise emits 1 to 10 freshly rolled CBS items every 10 seconds.
     */
    private final Observable<List<CbsItem>> getCbsStream() {
        return Observable.interval(0, 10, TimeUnit.SECONDS).map(new Function<Long, List<CbsItem>>() {
            @Override
            public List<CbsItem> apply(Long it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                int nextInt = random.nextInt(10);
                return createCbsItems(nextInt);
            }
        });
    }

    /**
     * Emits a schedule item every 10 seconds. Each tick makes a new wrapper that delegates to the
     * shared schedule handler, so a click always shows the same toast.
     */
    private final Observable<ScheduleServiceItem> getScheduleStream() {
        return Observable.interval(0, 10, TimeUnit.SECONDS).map(new Function<Long, ScheduleServiceItem>() {
            @Override
            public ScheduleServiceItem apply(Long it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return new ScheduleServiceItem(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        scheduleClickAction.invoke();
                        return Unit.INSTANCE;
                    }
                });
            }
        });
    }

    /**
     * combineLatest waits until each of the seven streams has emitted once. After that it rebuilds
     * the whole state whenever any one stream ticks, reusing the latest value of the others. With
     * 5- and 10-second periods, several states arrive per 10 seconds. The result passes through
     * observeOnMain before it is returned.
     */
    @Override
    public Observable<RemoteStatusState> getItems() {
        Observable combineLatest = Observable.combineLatest((ObservableSource) getMileageStream(), (ObservableSource) getVinStream(), (ObservableSource) getRsuStream(), (ObservableSource) getRecallStream(), (ObservableSource) getCcmStream(), (ObservableSource) getCbsStream(), (ObservableSource) getScheduleStream(), (Function7) StateCombiner.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(combineLatest, "Observable.combineLatest\u2026eRefactor\n        }\n    )");
        return RxUtilsKt.observeOnMain(combineLatest);
    }

    @Override
    public Observable<AlertScreen> getEvents() {
        Observable<AlertScreen> empty = Observable.empty();
        Intrinsics.checkExpressionValueIsNotNull(empty, "Observable.empty()");
        return empty;
    }

    /**
     * Flattens a state in a fixed order: mileage, VIN, recalls, CCMs, RSU info, CBS items, then
     * the schedule item. Null parts are skipped, and an empty list comes back when all of them are
     * null. For states from getItems the RSU entry is never null, so it is listed even when its
     * update is empty.
     */
    @Override
    public List<AlertItem> filterItems(InfoState infoState) {
        Intrinsics.checkParameterIsNotNull(infoState, "state");
        Collection arrayList = new ArrayList();
        MileageItem mileage = infoState.getMileage();
        if (mileage != null) {
            arrayList.add(mileage);
        }
        VinItem vin = infoState.getVin();
        if (vin != null) {
            arrayList.add(vin);
        }
        List<RecallItem> recallInfo = infoState.getRecallInfo();
        if (recallInfo != null) {
            arrayList.addAll(recallInfo);
        }
        List<CcmItem> checkControlMessages = infoState.getCheckControlMessages();
        if (checkControlMessages != null) {
            arrayList.addAll(checkControlMessages);
        }
        RsuInfoUpdate remoteSoftwareUpgradeInfo = infoState.getRemoteSoftwareUpgradeInfo();
        if (remoteSoftwareUpgradeInfo != null) {
            arrayList.add(remoteSoftwareUpgradeInfo);
        }
        List<CbsItem> conditionBasedServicesInfo = infoState.getConditionBasedServicesInfo();
        if (conditionBasedServicesInfo != null) {
            arrayList.addAll(conditionBasedServicesInfo);
        }
        ScheduleServiceItem scheduleService = infoState.getScheduleService();
        if (scheduleService != null) {
            arrayList.add(scheduleService);
        }
        return (List) arrayList;
    }

    /**
     * Has no effect, so expanding or collapsing changes nothing in the items this source builds.
     */
    @Override
    public void setExpanded(boolean expanded) {
    }
}
