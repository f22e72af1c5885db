/*
 * Streams feature-toggle updates for a debug settings screen by merging one ToggleRepository
 * stream per known toggle, and writes changes back through FeatureFlags.
 */
package de.torvatec.connected.lib.bender.debug;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import de.torvatec.connected.lib.bender.flags.FeatureFlags;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.feature_toggles.model.FeatureToggle;
import io.reactivex.Observable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DebugSettingsStreamImpl implements DebugSettingsStream {

    private final ToggleRepository featureToggleManager;
    private final FeatureFlags benderStorage;
    private final Logger logger;

    public DebugSettingsStreamImpl(ToggleRepository featureToggleManager, FeatureFlags benderStorage) {
        this.featureToggleManager = featureToggleManager;
        this.benderStorage = benderStorage;
        this.logger = LoggerFactory.getLogger("app");
    }

    @Override
    public void updateSetting(FeatureToggle<?> toggle, boolean enabled) {
        // Only FeatureFlags is written here; the repository is not touched directly.
        benderStorage.setFlag(toggle, enabled);
    }

    @Override
    public Observable<FeatureToggle<?>> observeSettings() {
        // Each toggle instance is mapped to its repository stream. A toggle whose fetch throws is
        // logged and replaced by an empty stream, so one failure does not keep the other toggles
        // out of the merge.
        List<Observable> featureToggleUpdates = Arrays.stream(FeatureToggle.Companion.getInstances()).<Observable>map(
                (toggle) -> {
                    try {
                        return featureToggleManager.fetch(toggle);
                    } catch (Exception e) {
                        logger.error("Issue getting update observable for " + toggle, e);
                    }
                    return Observable.empty();
                }
        ).collect(Collectors.toList());

        // The raw Iterable cast lets the untyped list of streams reach merge.
        return Observable.merge((Iterable) featureToggleUpdates);
    }
}
