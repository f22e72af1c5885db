/*
 * Keeps the SmartAccess sub-feature flags in memory, filled from a JSON toggle, and reads two
 * other toggles on demand. The constructor subscribes to the featureset toggle stream. Each
 * emitted value is parsed by ToggleEntryMapper into a SmartAccessSubConfig. Its booleans are
 * copied into five fields and the express-mode relay, then logged. The getters return the last
 * copied values, which stay false until the first emission. isSmartAccessEnabled and
 * isSmartAccessEligible instead query the repository's store for their own toggles on every call.
 */
package de.torvatec.connected.lib.smartaccess.services;

import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.remoteconfig.SmartAccessSubConfig;
import de.torvatec.connected.lib.feature_toggles.model.FeatureToggle;
import com.jakewharton.rxrelay2.BehaviorRelay;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of smart access feature toggle manager.
 *
 * @see SmartAccessFeatureToggleManager
 */
public final class SmartAccessServiceImpl implements SmartAccessFeatureToggleManager {

  public SmartAccessServiceImpl(final ToggleRepository manager) {
    this.featureToggleManager = manager;

    // The relay starts at false, so observers get false before the first toggle update arrives; a
    // BehaviorRelay replays its latest value to each new subscriber.
    expressMode = BehaviorRelay.createDefault(false);
    disposables = new CompositeDisposable();

    logger = LoggerFactory.getLogger("smart_access");

    // Every emission reparses the whole config and overwrites all six flags, so a later update
    // fully replaces an earlier one.
    disposables.add(featureToggleManager
        .fetch(FeatureToggle.SmartAccessFeaturesetToggle.INSTANCE)
        .map(ToggleEntryMapper.INSTANCE)
        .subscribe(new Consumer<SmartAccessSubConfig>() {
          public final void accept(SmartAccessSubConfig it) {
            SmartAccessSubConfig config = it;
            // The flags are set before the debug lines below, so the log shows the values just
            // applied.
            setExpiration(config.getSmartAccessExpiration());
            setForeignKey(config.getSmartAccessForeignKey());
            setKeySharing(config.getSmartAccessKeySharing());
            // Express mode is pushed through the relay rather than a field, so subscribers of
            // observeExpressModeEnabled() are notified on each update.
            observeExpressModeEnabled().accept(config.getSmartAccessExpressMode());
            setSafeShareKey(config.getSmartAccessSafeShareKey());
            setSwapping(config.getSmartAccessSwapping());

            // isEnabled() reads the expiration flag.
            logger.debug("SmartAccess Expiration FeatureToggle enabled: " + isEnabled());
            logger.debug("SmartAccess ForeignKey FeatureToggle enabled: " + isForeignKeyEnabled());
            logger.debug("SmartAccess KeySharing FeatureToggle enabled: " + isKeySharing());
            // The relay's getValue returns the value accepted a few lines above.
            logger.debug("SmartAccess ExpressMode FeatureToggle enabled: " + observeExpressModeEnabled().getValue());
            logger.debug("SmartAccess SafeShareKey FeatureToggle enabled: " + isSafeShareKeyEnabled());
            logger.debug("SmartAccess Swapping FeatureToggle enabled: " + isSwappingEnabled());
          }
        }, new Consumer<Throwable>() {
          // Errors are only logged, and RxJava ends the stream after onError, so the flags keep
          // their last values and get no further updates.
          public final void accept(Throwable error) {
            logger.error("Error getting toggle update for FeatureToggle#SmartAccessSub.", error);
          }
        }));
  }

  private final CompositeDisposable disposables;

  private final ToggleRepository featureToggleManager;

  private final Logger logger;

  private boolean swapping;
  private boolean expiration;
  private boolean foreignKey;
  private boolean keySharing;
  private boolean safeShareKey;
  private BehaviorRelay<Boolean> expressMode;

  public void setExpiration(boolean enabled) {
    expiration = enabled;
  }

  @Override
  public boolean isEnabled() {
    return expiration;
  }

  public void setForeignKey(boolean active) {
    foreignKey = active;
  }

  @Override
  public boolean isForeignKeyEnabled() {
    return foreignKey;
  }

  public void setKeySharing(boolean keySharing) {
    this.keySharing = keySharing;
  }

  public boolean isKeySharing() {
    return keySharing;
  }

  @Override
  public BehaviorRelay<Boolean> observeExpressModeEnabled() {
    return expressMode;
  }

  public void setSafeShareKey(boolean safeShareKey) {
    this.safeShareKey = safeShareKey;
  }

  @Override
  public boolean isSafeShareKeyEnabled() {
    return safeShareKey;
  }

  public void setSwapping(boolean swapping) {
    this.swapping = swapping;
  }

  @Override
  public boolean isSwappingEnabled() {
    return swapping;
  }


  /**
   * Checks whether the SmartAccess feature toggle is enabled.
   *
   * @return true, if the toggle is enabled, false otherwise.
   */
  @Override
  public boolean isSmartAccessEnabled() {
    // Unlike the cached sub-feature flags, this reads the toggle's current stored value on each
    // call and logs it at info level.
    final boolean isSmartAccessToggleActive = featureToggleManager
        .store(FeatureToggle.SmartAccessToggle.INSTANCE).getValue();

    logger
        .info("SmartAccess FeatureToggle enabled: " + isSmartAccessToggleActive);

    return isSmartAccessToggleActive;
  }

  /**
   * Checks whether the SmartAccess eligibility feature toggle is enabled.
   *
   * @return true, if the toggle is enabled, false otherwise.
   */
  @Override
  public boolean isSmartAccessEligible() {
    // Same on-demand read as isSmartAccessEnabled, for the eligibility toggle, without logging.
    final Boolean isSmartAccessEligibleToggleActive = featureToggleManager
        .store(FeatureToggle.SmartAccessEligibleToggle.INSTANCE).getValue();

    return isSmartAccessEligibleToggleActive;
  }
  
}
