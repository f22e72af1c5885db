/*
 * Keeps the AppDynamics agent in step with the AppDynamics feature toggle. subscribe fetches the
 * toggle from the repository, parses its JSON value through ToggleMapper into an
 * AppDynamicsConfig, and drops a config equal to the one before it. For each remaining config it
 * logs the state and then starts or stops the agent. Analytics consent is read from
 * TrackingSettings only when a config arrives, so a change of consent on its own does not change
 * the agent. The caller owns the returned Disposable and must dispose it to stop observing.
 */
package de.torvatec.connected.lib.appdynamics;

import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.remoteconfig.AppDynamicsConfig;
import de.torvatec.connected.lib.feature_toggles.model.FeatureToggle;
import de.torvatec.connected.lib.legal.tracking.TrackingSettings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class AppDynamicsToggleObserver implements AppDynamicsToggleSource {
  private final Logger logger;
  private final ToggleRepository featureToggleManager;
  private final TrackingSettings legalStorage;
  private final AppDynamicsAgent agent;

  /**
   * Each config that gets through decides the agent state from scratch, so the outcome depends
   * only on the latest config and the consent value read at that moment.
   */
  public Disposable subscribe() {
    Consumer<AppDynamicsConfig> onToggle = new Consumer<AppDynamicsConfig>() {
      public final void accept(AppDynamicsConfig config) {
        // The log line records all four inputs. The key appears only as whether it is non-blank,
        // so the key itself never reaches the log.
        String message = new StringBuilder().append("AppDynamics is toggled '").append(config.getAppDynamics()).append("' and the analytics tracking is toggled '").append(AppDynamicsToggleObserver.this.legalStorage.getTrackAnalytics()).append("' with screenshots '").append(config.getScreenshots()).append("' and app key available '").append(!StringsKt.isBlank((CharSequence) config.getAppKey())).append('\'').toString();
        AppDynamicsToggleObserver.this.logger.debug(message);
        // The agent only starts when it is toggled on, has a key and analytics tracking is allowed.
        if (config.getAppDynamics() && ((CharSequence) config.getAppKey()).length() > 0 && AppDynamicsToggleObserver.this.legalStorage.getTrackAnalytics()) {
          AppDynamicsToggleObserver.this.agent.start(config.getAppKey(), config.getCollectorUrl());
          // Enabled again in case an earlier config disabled it.
          AppDynamicsToggleObserver.this.agent.enable();
        } else {
          // Toggled off, no key or no analytics consent: the agent stops.
          AppDynamicsToggleObserver.this.agent.disable();
        }

      }
    };
    // This handler only logs. In RxJava an error also ends the subscription, so later toggle
    // updates are not seen until subscribe is called again.
    Consumer<Throwable> onError = new Consumer<Throwable>() {
      public final void accept(Throwable error) {
        AppDynamicsToggleObserver.this.logger.error("Error getting toggle update for FeatureToggle#AppDynamics.", error);
      }
    };
    Disposable disposable = this.featureToggleManager.fetch((FeatureToggle) FeatureToggle.AppDynamicsToggle.INSTANCE)
        .map((Function) ToggleMapper.INSTANCE)
        .distinctUntilChanged()
        .subscribe(onToggle, onError);
    Intrinsics.checkExpressionValueIsNotNull(disposable, "featureToggleManager.get\u2026ics.\", it)\n            })");
    return disposable;
  }

  public AppDynamicsToggleObserver(AppDynamicsAgent instrumentation, ToggleRepository featureToggleManager, TrackingSettings legalStorage) {
    Intrinsics.checkParameterIsNotNull(instrumentation, "instrumentation");
    Intrinsics.checkParameterIsNotNull(featureToggleManager, "featureToggleManager");
    Intrinsics.checkParameterIsNotNull(legalStorage, "legalStorage");
    this.agent = instrumentation;
    this.featureToggleManager = featureToggleManager;
    this.legalStorage = legalStorage;
    // Logs under the fixed logger name "app", not under this class name.
    this.logger = LoggerFactory.getLogger("app");
  }

}
