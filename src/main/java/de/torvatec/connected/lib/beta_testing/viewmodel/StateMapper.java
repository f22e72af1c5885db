/*
 * Wraps each FeatureData in a FeatureState.Success so it can serve as an Rx map function;
 * observeState in the view model uses the shared instance.
 */
package de.torvatec.connected.lib.beta_testing.viewmodel;

import de.torvatec.connected.lib.beta_testing.model.FeatureData;
import de.torvatec.connected.lib.beta_testing.model.FeatureState;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless mapper from FeatureData to FeatureState.Success, shared through the raw INSTANCE
 * singleton.
 */
final class StateMapper<T, R> implements Function<T, R>
{
    public static final StateMapper INSTANCE = new StateMapper();

    public final FeatureState.Success toLoaded(FeatureData it)
    {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return new FeatureState.Success(it);
    }

    @Override
    public Object apply(Object featureData)
    {
        // The cast is unchecked: any input that is not a FeatureData throws ClassCastException,
        // and a null input fails the check in toLoaded.
        return (Object) this.toLoaded((FeatureData) featureData);
    }

    StateMapper()
    {
        super();
    }
}
