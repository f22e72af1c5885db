/*
 * Builds the e-drive statistics pages for the active vehicle and sends analytics events for user
 * actions on them. The constructor fixes the ordered page list from the community flag it is given
 * and records whether the active vehicle is an LSC IMM vehicle. observeUserActions reads the
 * stored community setting for the statistics' vin, creates one page object per statistic type,
 * picks them out in page order and wraps them with the index of the default screen. The three
 * tracking methods match a statistic type name against the enum names and send one event per
 * match.
 */
package de.torvatec.connected.lib.edrive.viewmodel;

import android.content.res.Resources;

import com.torvatec.remote.remoteCommunication.vehicle.VehicleData.DriveTrain;
import com.torvatec.remote.remoteCommunication.vehicle.VehicleData.LscType;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.analytics.common.ParamKey;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.edrive.info.EdriveStatisticType;
import de.torvatec.connected.lib.edrive.statistics.AllPages;
import de.torvatec.connected.lib.edrive.statistics.CombinedConsumptionGraph;
import de.torvatec.connected.lib.edrive.statistics.ConsumptionInfo;
import de.torvatec.connected.lib.edrive.statistics.ElectricDistanceGraph;
import de.torvatec.connected.lib.edrive.statistics.ElectricalConsumptionGraph;
import de.torvatec.connected.lib.edrive.statistics.RatingData;
import de.torvatec.connected.lib.edrive.statistics.RecuperationGraph;
import de.torvatec.connected.lib.edrive.settings.EdriveSettingsStorage;
import de.torvatec.connected.lib.vehicle.format.StatisticsFormatter;
import de.torvatec.connected.lib.vehicle.format.VehicleStatistics2;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class EdriveDetailsPresenter implements EdriveTabView {
    private final EdriveStatisticType defaultScreen;
    /**
     * Decides only which pages exist; the page contents use the stored setting instead, which
     * observeUserActions reads.
     */
    private final boolean communityDataEnabled;
    private final EdriveSettingsStorage settingsStorage;
    private final StatisticsFormatter formatter;
    private final VehicleStatistics2 vehicleStatistics;
    private final Resources resources;
    private final Analytics analyticsSender;

    private final DriveTrain driveTrain;
    /**
     * False when there is no active vehicle or its LSC type is anything other than I_LSC_IMM; it
     * gates community data in the page contents.
     */
    private final boolean lscImmVehicle;
    /**
     * Sets the order in which pages are shown; buildPageList and the default-screen index both
     * follow it.
     */
    private final List<EdriveStatisticType> pages;

    public EdriveDetailsPresenter(EdriveStatisticType defaultScreenToShow, boolean communityDataEnabled, EdriveSettingsStorage settingsStorage,
            StatisticsFormatter formatter, VehicleStatistics2 vehicleStatistics, VehicleRepository vehicleListService, Resources resources,
            Analytics analyticsSender, DriveTrain driveTrain) {
        this.defaultScreen = defaultScreenToShow;
        this.communityDataEnabled = communityDataEnabled;
        this.settingsStorage = settingsStorage;
        this.formatter = formatter;
        this.vehicleStatistics = vehicleStatistics;
        this.resources = resources;
        this.analyticsSender = analyticsSender;
        this.driveTrain = driveTrain;
        // The active vehicle is read once here into a final field, so a later change of active
        // vehicle does not affect this presenter.
        Vehicle activeVehicle = vehicleListService.getActiveVehicle();
        this.lscImmVehicle = (activeVehicle != null && activeVehicle.getLscType() == LscType.I_LSC_IMM);
        List<EdriveStatisticType> list = CollectionsKt.listOf(EdriveStatisticType.EFFICIENCY, EdriveStatisticType.ELECTRICAL_CONSUMPTION, EdriveStatisticType.COMBINED_CONSUMPTION, EdriveStatisticType.RECUPERATION, EdriveStatisticType.ELECTRIC_DISTANCE_DRIVEN);
        // the combined consumption page is only shown when community data is enabled
        this.pages = !this.communityDataEnabled ? CollectionsKt.minus(list, EdriveStatisticType.COMBINED_CONSUMPTION) : list;
    }

    @Override
    public DriveTrain getDriveTrain() {
        return this.driveTrain;
    }

    @Override
    public void showMessage(int cardPosition, String statisticType) {
        // areEqual is null-safe, so a null or unknown type name falls through every branch and
        // tracks nothing. The card position is sent as the INDEX parameter.
        if (Intrinsics.areEqual(statisticType, EdriveStatisticType.EFFICIENCY.name())) {
            this.analyticsSender.track(AnalyticsEvent.EDRIVE_DETAILS_ABOUT_CLICKED_EFFICIENCY,
                    new Pair<ParamKey, String>(ParamKey.INDEX, String.valueOf(cardPosition)));
        } else if (Intrinsics.areEqual(statisticType, EdriveStatisticType.ELECTRICAL_CONSUMPTION.name())) {
            this.analyticsSender.track(AnalyticsEvent.EDRIVE_DETAILS_ABOUT_CLICKED_ELECTRIC_CONSUMPTION,
                    new Pair<ParamKey, String>(ParamKey.INDEX, String.valueOf(cardPosition)));
        } else if (Intrinsics.areEqual(statisticType, EdriveStatisticType.COMBINED_CONSUMPTION.name())) {
            this.analyticsSender.track(AnalyticsEvent.EDRIVE_DETAILS_ABOUT_CLICKED_COMBINED_CONSUMPTION,
                    new Pair<ParamKey, String>(ParamKey.INDEX, String.valueOf(cardPosition)));
        } else if (Intrinsics.areEqual(statisticType, EdriveStatisticType.RECUPERATION.name())) {
            this.analyticsSender.track(AnalyticsEvent.EDRIVE_DETAILS_ABOUT_CLICKED_RECUPERATION,
                    new Pair<ParamKey, String>(ParamKey.INDEX, String.valueOf(cardPosition)));
        } else if (Intrinsics.areEqual(statisticType, EdriveStatisticType.ELECTRIC_DISTANCE_DRIVEN.name())) {
            this.analyticsSender.track(AnalyticsEvent.EDRIVE_DETAILS_ABOUT_CLICKED_ELECTRIC_DISTANCE,
                    new Pair<ParamKey, String>(ParamKey.INDEX, String.valueOf(cardPosition)));
        }
    }

    @Override
    public void showTitle(String statisticType) {
        // Uses the same name matching as showMessage, but these events carry no parameters.
        if (Intrinsics.areEqual(statisticType, EdriveStatisticType.EFFICIENCY.name())) {
            this.analyticsSender.track(AnalyticsEvent.EDRIVE_DETAILS_CLOSE_CLICKED_EFFICIENCY);
        } else if (Intrinsics.areEqual(statisticType, EdriveStatisticType.ELECTRICAL_CONSUMPTION.name())) {
            this.analyticsSender.track(AnalyticsEvent.EDRIVE_DETAILS_CLOSE_CLICKED_ELECTRIC_CONSUMPTION);
        } else if (Intrinsics.areEqual(statisticType, EdriveStatisticType.COMBINED_CONSUMPTION.name())) {
            this.analyticsSender.track(AnalyticsEvent.EDRIVE_DETAILS_CLOSE_CLICKED_COMBINED_CONSUMPTION);
        } else if (Intrinsics.areEqual(statisticType, EdriveStatisticType.RECUPERATION.name())) {
            this.analyticsSender.track(AnalyticsEvent.EDRIVE_DETAILS_CLOSE_CLICKED_RECUPERATION);
        } else if (Intrinsics.areEqual(statisticType, EdriveStatisticType.ELECTRIC_DISTANCE_DRIVEN.name())) {
            this.analyticsSender.track(AnalyticsEvent.EDRIVE_DETAILS_CLOSE_CLICKED_ELECTRIC_DISTANCE);
        }
    }

    @Override
    public void showStatisticValue(int messageIndex, int index, String statisticType) {
        // Uses the same name matching; the index argument becomes the INDEX parameter of the swipe
        // event.
        if (Intrinsics.areEqual(statisticType, EdriveStatisticType.EFFICIENCY.name())) {
            this.analyticsSender.track(AnalyticsEvent.EDRIVE_DETAILS_SWIPE_EFFICIENCY,
                    new Pair<ParamKey, String>(ParamKey.INDEX, String.valueOf(index)));
        } else if (Intrinsics.areEqual(statisticType, EdriveStatisticType.ELECTRICAL_CONSUMPTION.name())) {
            this.analyticsSender.track(AnalyticsEvent.EDRIVE_DETAILS_SWIPE_ELECTRIC_CONSUMPTION,
                    new Pair<ParamKey, String>(ParamKey.INDEX, String.valueOf(index)));
        } else if (Intrinsics.areEqual(statisticType, EdriveStatisticType.COMBINED_CONSUMPTION.name())) {
            this.analyticsSender.track(AnalyticsEvent.EDRIVE_DETAILS_SWIPE_COMBINED_CONSUMPTION,
                    new Pair<ParamKey, String>(ParamKey.INDEX, String.valueOf(index)));
        } else if (Intrinsics.areEqual(statisticType, EdriveStatisticType.RECUPERATION.name())) {
            this.analyticsSender.track(AnalyticsEvent.EDRIVE_DETAILS_SWIPE_RECUPERATION,
                    new Pair<ParamKey, String>(ParamKey.INDEX, String.valueOf(index)));
        } else if (Intrinsics.areEqual(statisticType, EdriveStatisticType.ELECTRIC_DISTANCE_DRIVEN.name())) {
            this.analyticsSender.track(AnalyticsEvent.EDRIVE_DETAILS_SWIPE_ELECTRIC_DISTANCE,
                    new Pair<ParamKey, String>(ParamKey.INDEX, String.valueOf(index)));
        }
    }

    @Override
    public Single<AllPages> observeUserActions() {
        // Takes the vin from the statistics object, so the setting read is the one saved for that
        // vehicle; with nothing stored the flag is true.
        Single single = this.settingsStorage.observeCommunityDataEnabled(this.vehicleStatistics.getVin()).map(new Function<Boolean, List<ConsumptionInfo>>() {
            @Override
            public List<ConsumptionInfo> apply(Boolean communityEnabled) {
                // community data is only used for LSC IMM vehicles
                boolean booleanValue = communityEnabled;
                // The non-short-circuit & combines both flags. An LSC IMM vehicle with the stored
                // setting false gives false, and a vehicle that is not LSC IMM always gives false
                // whatever is stored.
                return buildPageList(buildPageMap(lscImmVehicle & booleanValue));
            }
        }).map(new Function<List<ConsumptionInfo>, AllPages>() {
            @Override
            public AllPages apply(List<ConsumptionInfo> pageList) {
                // indexOf gives the default screen's position in the pages list. For example,
                // RECUPERATION is 3 with five pages and 2 when the combined page is removed; a
                // type not in the list gives -1.
                return new AllPages(pageList, pages.indexOf(defaultScreen));
            }
        });
        return RxUtilsKt.observeOnMain(single);
    }

    private final Map<EdriveStatisticType, ConsumptionInfo> buildPageMap(boolean communityDataEnabled) {
        // Builds all five page objects on each call, including the combined page even when pages
        // omits it. Every entry except the rating receives the combined community flag.
        return MapsKt.mapOf(TuplesKt.to(EdriveStatisticType.EFFICIENCY, new RatingData(this.vehicleStatistics, this.formatter, this.resources, getDriveTrain())), TuplesKt.to(EdriveStatisticType.ELECTRICAL_CONSUMPTION, new ElectricalConsumptionGraph(communityDataEnabled, this.vehicleStatistics, this.formatter, this.resources)), TuplesKt.to(EdriveStatisticType.COMBINED_CONSUMPTION, new CombinedConsumptionGraph(communityDataEnabled, this.vehicleStatistics, this.formatter, this.resources)), TuplesKt.to(EdriveStatisticType.RECUPERATION, new RecuperationGraph(communityDataEnabled, this.vehicleStatistics, this.formatter, this.resources)), TuplesKt.to(EdriveStatisticType.ELECTRIC_DISTANCE_DRIVEN, new ElectricDistanceGraph(communityDataEnabled, this.vehicleStatistics, this.formatter, this.resources)));
    }

    private final List<ConsumptionInfo> buildPageList(Map<EdriveStatisticType, ? extends ConsumptionInfo> info) {
        Iterable<EdriveStatisticType> pageTypes = this.pages;
        // collectionSizeOrDefault returns the list's size here, so the destination is sized
        // exactly to the page count, for example 4 or 5.
        Collection<ConsumptionInfo> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pageTypes, 10));
        for (EdriveStatisticType pageType : pageTypes) {
            // getValue throws for a missing key, but buildPageMap always holds all five types, so
            // each page type finds its object.
            destination.add(MapsKt.getValue(info, pageType));
        }
        // The cast holds because destination is an ArrayList.
        return (List<ConsumptionInfo>) destination;
    }
}
