package de.torvatec.connected.lib.featuretoggle;

import de.torvatec.connected.lib.feature_toggles.model.FeatureToggle;
import io.a.p;
import io.a.y;

/**
 * Stores, observes and fetches feature toggles. store declares IllegalArgumentException, so
 * callers should expect a toggle can be rejected.
 */
public interface ToggleRepository {

    <T> FeatureToggle<T> store(FeatureToggle<T> storable) throws IllegalArgumentException;

    <T> y<FeatureToggle<T>> observe(FeatureToggle<T> observable);

    <T> p<FeatureToggle<T>> fetch(FeatureToggle<T> fetchable);

}
