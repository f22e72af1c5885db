/*
 * Fetches a vehicle's prepare-vehicle feature tree from the settings API and turns it into a
 * PrepareMyVehicleSettings value. The top-level feature supplies the overall enabled flag. Its
 * sub-features are sorted by their order and mapped to feature statuses, and only the two
 * recognised feature names are kept; every other sub-feature is dropped.
 */
package de.torvatec.connected.lib.preparevehicle.repository;

import de.torvatec.connected.lib.apis.settings.ISettingsApi;
import de.torvatec.connected.lib.apis.settings.model.PrepVehicleFeature;
import de.torvatec.connected.lib.preparevehicle.model.PrepareMyVehicleSettings;
import de.torvatec.connected.lib.preparevehicle.model.PrepareVehicleFeatureName;
import de.torvatec.connected.lib.preparevehicle.model.PrepareVehicleFeatureStatus;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Loads the settings from the {@link de.torvatec.connected.lib.apis.settings.ISettingsApi}.
 */
public final class PrepareVehicleSettingsRepository implements PrepareVehicleSettingsSource
{
    private final ISettingsApi settingsApi;
    public static final Companion companion = new Companion(null);

    public PrepareVehicleSettingsRepository(ISettingsApi settingsApi)
    {
        this.settingsApi = settingsApi;
    }

    @Override
    public Observable<PrepareMyVehicleSettings> loadSettings(String vin)
    {
        return settingsApi.getPrepVehicleFeatures(vin).toObservable().map(new Function<PrepVehicleFeature, PrepareMyVehicleSettings>()
        {
            @Override
            public PrepareMyVehicleSettings apply(PrepVehicleFeature prepVehicleFeature)
            {
                // Sub-features may be null; an empty list is put in its place, so the result then
                // carries no feature statuses.
                List<PrepVehicleFeature> list = prepVehicleFeature.getSubFeatures();
                return new PrepareMyVehicleSettings(prepVehicleFeature.isEnabled(),
                        toSettings(list != null ? list : CollectionsKt.emptyList()));
            }
        });
    }

    private ArrayList<PrepareVehicleFeatureStatus> toSettings(List<PrepVehicleFeature> list)
    {
        List statuses = new ArrayList();

        // Sorting is ascending by getOrder, so the output follows the API's ordering field rather
        // than arrival order; sortedWith returns a new list and leaves the input untouched.
        for (PrepVehicleFeature feature : CollectionsKt.sortedWith(list, new Comparator<PrepVehicleFeature>()
        {
            @Override
            public final int compare(PrepVehicleFeature first, PrepVehicleFeature second)
            {
                return ComparisonsKt.compareValues(first.getOrder(), second.getOrder());
            }
        }))
        {
            String name = feature.getName();
            int hashCode = name.hashCode();

            // The hash comparison only narrows the candidates; the equals check that follows
            // decides the match, so a different name sharing the hash is still skipped.
            if (hashCode == 96700)
            {
                if (name.equals("amh"))
                {
                    statuses.add(new PrepareVehicleFeatureStatus(PrepareVehicleFeatureName.AMH, feature.isEnabled()));
                }
            }

            else if (hashCode == 1479275179 && name.equals("climate_timer"))
            {
                statuses.add(
                        new PrepareVehicleFeatureStatus(PrepareVehicleFeatureName.DepartureTimer, feature.isEnabled()));
            }
        }
        return new ArrayList(statuses);
    }

    /**
     * Holds no state or members; the marker constructor only delegates to the private one.
     */
    public static final class Companion
    {
        private Companion()
        {
        }

        public Companion(DefaultConstructorMarker marker)
        {
            this();
        }
    }
}
