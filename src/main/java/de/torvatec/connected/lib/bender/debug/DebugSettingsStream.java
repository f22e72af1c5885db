/*
 * Streams feature toggle settings and lets the debug screen switch any toggle on or off.
 */
package de.torvatec.connected.lib.bender.debug;

import de.torvatec.connected.lib.feature_toggles.model.FeatureToggle;

import io.reactivex.Observable;

public interface DebugSettingsStream {
	Observable<FeatureToggle<?>> observeSettings();

	void updateSetting(FeatureToggle<?> setting, boolean enabled);
}
