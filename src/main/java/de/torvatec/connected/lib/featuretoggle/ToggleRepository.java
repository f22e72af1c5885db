/*
 * Declares how to store a FeatureToggle, observe it once as a Single, or fetch it as an Observable
 * stream, keeping its type T; store may throw IllegalArgumentException.
 */
package de.torvatec.connected.lib.featuretoggle;

import de.torvatec.connected.lib.feature_toggles.model.FeatureToggle;
import io.reactivex.Observable;
import io.reactivex.Single;

public interface ToggleRepository {

    <T> FeatureToggle<T> store(FeatureToggle<T> storable) throws IllegalArgumentException;

    <T> Single<FeatureToggle<T>> observe(FeatureToggle<T> observable);

    <T> Observable<FeatureToggle<T>> fetch(FeatureToggle<T> fetchable);

}
