/*
 * Raw-typed RxJava map function that turns a feature toggle into its Boolean value; one shared
 * stateless INSTANCE serves every caller.
 */
package de.torvatec.connected.lib.settings.provider;

import de.torvatec.connected.lib.feature_toggles.model.FeatureToggle;

import io.reactivex.functions.Function;

final class ToggleValueMapper<T, R> implements Function<T, R> {
    public static final ToggleValueMapper INSTANCE = new ToggleValueMapper();

    public final boolean extractValue(FeatureToggle it) {
        return ((Boolean) it.getValue());
    }

    @Override
    public Object apply(Object toggle) {
        return extractValue((FeatureToggle) toggle);
    }
}
