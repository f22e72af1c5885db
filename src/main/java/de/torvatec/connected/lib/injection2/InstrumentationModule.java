/*
 * Holds the two construction steps for instrumentation. One wraps Resources and the ConnectedApp
 * into a DefaultAppDynamicsAgent; the other combines such an agent with a ToggleRepository and
 * TrackingSettings into an AppDynamicsToggleObserver. Both are instance methods with no shared
 * state, so their factories must hold a module object, and each call returns a new object.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import de.torvatec.connected.lib.ConnectedApp;
import de.torvatec.connected.lib.appdynamics.AppDynamicsAgent;
import de.torvatec.connected.lib.appdynamics.AppDynamicsToggleObserver;
import de.torvatec.connected.lib.appdynamics.AppDynamicsToggleSource;
import de.torvatec.connected.lib.appdynamics.DefaultAppDynamicsAgent;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.legal.tracking.TrackingSettings;

public class InstrumentationModule {

    public final AppDynamicsAgent provideInstrumentation(
            Resources resources,
            ConnectedApp application
    ) {
        return new DefaultAppDynamicsAgent(resources, application);
    }

    public final AppDynamicsToggleSource provideFeatureInstrumentation(
            AppDynamicsAgent instrumentation,
            ToggleRepository featureToggleManager,
            TrackingSettings legalStorage
    ) {
        return new AppDynamicsToggleObserver(instrumentation, featureToggleManager, legalStorage);
    }
}
