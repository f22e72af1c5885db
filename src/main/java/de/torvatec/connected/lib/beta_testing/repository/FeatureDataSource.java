package de.torvatec.connected.lib.beta_testing.repository;

import de.torvatec.connected.lib.beta_testing.model.FeatureData;

import io.reactivex.Observable;

/**
 * Source of feature data, delivered asynchronously as an Observable for a given feature id.
 */
public interface FeatureDataSource {
    Observable<FeatureData> getFeatureData(String featureId);
}
