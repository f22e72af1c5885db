/*
 * Merges the latest value of each of the seven debug streams into one InfoState.
 * MaintenanceDataSource passes the single shared INSTANCE to combineLatest, which calls apply once
 * per combined emission.
 */
package de.torvatec.connected.lib.bender.debug;

import de.torvatec.connected.lib.alerts.items.AlertItem.CbsItem;
import de.torvatec.connected.lib.alerts.items.AlertItem.CcmItem;
import de.torvatec.connected.lib.alerts.items.AlertItem.MileageItem;
import de.torvatec.connected.lib.alerts.items.AlertItem.RecallItem;
import de.torvatec.connected.lib.alerts.items.AlertItem.RsuInfoUpdate;
import de.torvatec.connected.lib.alerts.items.AlertItem.ScheduleServiceItem;
import de.torvatec.connected.lib.alerts.items.AlertItem.VinItem;
import de.torvatec.connected.lib.alerts.items.RemoteStatusState;

import io.reactivex.functions.Function7;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class StateCombiner<T1, T2, T3, T4, T5, T6, T7, R> implements Function7<MileageItem, VinItem, RsuInfoUpdate, List<RecallItem>, List<CcmItem>, List<CbsItem>, ScheduleServiceItem, RemoteStatusState> {
    public static final StateCombiner INSTANCE = new StateCombiner();

    StateCombiner() {
    }

    /**
     * Each argument is null-checked, and a null throws, which would end the combined stream with
     * an error. The arguments arrive in the order of the streams in getItems, but the InfoState
     * constructor takes recalls before RSU info, so the values are reordered here. The last
     * constructor slot is always null.
     */
    @Override
    public final RemoteStatusState apply(MileageItem mileageItem, VinItem vinItem, RsuInfoUpdate rsuInfoUpdate, List<RecallItem> recallItems, List<CcmItem> ccmItems, List<CbsItem> cbsItems, ScheduleServiceItem scheduleServiceItem) {
        Intrinsics.checkParameterIsNotNull(mileageItem, "mileage");
        Intrinsics.checkParameterIsNotNull(vinItem, "vin");
        Intrinsics.checkParameterIsNotNull(rsuInfoUpdate, "rsu");
        Intrinsics.checkParameterIsNotNull(recallItems, "recall");
        Intrinsics.checkParameterIsNotNull(ccmItems, "ccm");
        Intrinsics.checkParameterIsNotNull(cbsItems, "cbs");
        Intrinsics.checkParameterIsNotNull(scheduleServiceItem, "scheduleService");
        return new RemoteStatusState.InfoState(mileageItem, vinItem, recallItems, rsuInfoUpdate, ccmItems, cbsItems, scheduleServiceItem, null);
    }
}
