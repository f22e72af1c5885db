/*
 * Drops toggles whose source is DefaultSource, such as toggles set by the repository's local debug
 * overwrite.
 */
package de.torvatec.connected.lib.login.presenter

import de.torvatec.connected.lib.feature_toggles.model.FeatureToggle
import io.reactivex.functions.Predicate

internal object NotDefaultToggleFilter : Predicate<FeatureToggle<Boolean>> {
    override fun test(toggle: FeatureToggle<Boolean>) = toggle.source != FeatureToggle.ToggleSource.DefaultSource.INSTANCE
}
