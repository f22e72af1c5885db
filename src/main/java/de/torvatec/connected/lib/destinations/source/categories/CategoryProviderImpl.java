/*
 * Builds the category list from every enum constant in declaration order, then removes the ones
 * that are switched off. Charging stations and dealers depend on feature toggles that are read
 * again on each call, while contacts depend on a flag fixed at construction.
 */
package de.torvatec.connected.lib.destinations.source.categories;

import de.torvatec.connected.lib.destinations.model.DestinationCategory;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.feature_toggles.model.FeatureToggle;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class CategoryProviderImpl implements CategoryProvider {

    private ToggleRepository settings;
    private boolean contactsEnabled;

    public CategoryProviderImpl(ToggleRepository settings, boolean contactsEnabled) {
        this.settings = settings;
        this.contactsEnabled = contactsEnabled;
    }

    @Override
    public List<DestinationCategory> getCategories() {
        // The copy into a LinkedList is needed because the list from Arrays.asList cannot shrink,
        // so remove would throw.
        List<DestinationCategory> list = new LinkedList<>(Arrays.asList(DestinationCategory.values()));
        // The toggle value is cast to Boolean and unboxed, so it must be a non-null Boolean.
        if (!(Boolean) settings.store(FeatureToggle.ChargingStationSearchToggle.INSTANCE).getValue()) {
            list.remove(DestinationCategory.CHARGING_STATIONS);
        }
        if (!(Boolean) settings.store(FeatureToggle.DealerSearchToggle.INSTANCE).getValue()) {
            list.remove(DestinationCategory.DEALERS);
        }
        if (!contactsEnabled) {
            list.remove(DestinationCategory.CONTACTS);
        }
        return list;
    }
}
