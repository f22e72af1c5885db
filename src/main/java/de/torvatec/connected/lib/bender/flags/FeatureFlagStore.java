/*
 * Stores the debug feature switches and mock-connection settings in a PreferenceStore, each under
 * one of the key constants from FeatureFlags. Each setter writes a single key, and the matching
 * getter reads the same key back. When nothing has been written yet, the getter falls back to a
 * default. Most defaults are false, but isFlag and isSecureEnabled take their defaults from toggle
 * objects, thread monitoring defaults to true and the port defaults to 4004. The class keeps no
 * copy of any value, so every read goes to the store.
 */
package de.torvatec.connected.lib.bender.flags;

import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.feature_toggles.model.FeatureToggle;

public class FeatureFlagStore implements FeatureFlags {

  /**
   * The store holds every value this class sets or reads; no other state is kept.
   */
  private PreferenceStore preferences;

  /**
   * Only isSecureEnabled uses this repository, to get its fallback value.
   */
  private ToggleRepository defaultFlags;

  public FeatureFlagStore(PreferenceStore preferences, ToggleRepository defaultFlags) {
    this.preferences = preferences;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public void setOverwriteFeatureFlags(boolean newValue) {
    preferences.putBoolean(KEY_FEATURE_FLAG_OVERWRITE, newValue);
  }

  @Override
  public boolean isOverwriteFeatureFlags() {
    // Defaults to false, so flags are not overwritten until this has been set.
    return preferences.getBoolean(KEY_FEATURE_FLAG_OVERWRITE, false);
  }

  /**
   * Writes under the toggle's own key, so a generic toggle shares the preference namespace with
   * the named key constants.
   */
  @Override
  public void setFlag(FeatureToggle<?> featureToggle, boolean newValue) {
    preferences.putBoolean(featureToggle.getKey(), newValue);
  }

  /**
   * The fallback is the toggle's value turned into text and parsed with Boolean.valueOf. Only
   * "true" in any letter case gives true. For example, "TRUE" yields true, while "1" or "yes"
   * yields false.
   */
  @Override
  public boolean isFlag(FeatureToggle<?> featureToggle) {
    return preferences
            .getBoolean(featureToggle.getKey(), Boolean.valueOf(featureToggle.getValue().toString()));
  }

  @Override
  public void setSecureEnabled(boolean newValue) {
    preferences.putBoolean(KEY_FEATURE_FLAG_SECURE_ENABLED, newValue);
  }

  /**
   * Java evaluates the fallback argument first, so defaultFlags.store(...) runs on every call,
   * even when the key is already stored. The toggle's value must be a Boolean, or the cast fails.
   */
  @Override
  public boolean isSecureEnabled() {
    return preferences.getBoolean(KEY_FEATURE_FLAG_SECURE_ENABLED,
            ((Boolean)defaultFlags.store(FeatureToggle.SecureFlagToggle.INSTANCE).getValue()).booleanValue());
  }

  @Override
  public void setCarCloudEnabled(boolean newValue) {
    preferences.putBoolean(KEY_FEATURE_FLAG_CAR_CLOUD_ENABLED, newValue);
  }

  @Override
  public boolean isCarCloudEnabled() {
    return preferences.getBoolean(KEY_FEATURE_FLAG_CAR_CLOUD_ENABLED, false);
  }

  @Override
  public void setCarCloudFirstMileEnabled(boolean newValue) {
    preferences.putBoolean(KEY_FEATURE_FLAG_CAR_CLOUD_FIRST_MILE_ENABLED, newValue);
  }

  @Override
  public boolean isCarCloudFirstMileEnabled() {
    return preferences.getBoolean(KEY_FEATURE_FLAG_CAR_CLOUD_FIRST_MILE_ENABLED, false);
  }

  @Override
  public void setCarCloudLastMileEnabled(boolean newValue) {
    preferences.putBoolean(KEY_FEATURE_FLAG_CAR_CLOUD_LAST_MILE_ENABLED, newValue);
  }

  @Override
  public boolean isCarCloudLastMileEnabled() {
    return preferences.getBoolean(KEY_FEATURE_FLAG_CAR_CLOUD_LAST_MILE_ENABLED, false);
  }

  @Override
  public void setFakeCarEnabled(boolean newValue) {
    preferences.putBoolean(KEY_FEATURE_FLAG_FAKE_CAR_ENABLED, newValue);
  }

  @Override
  public boolean isFakeCarEnabled() {
    return preferences.getBoolean(KEY_FEATURE_FLAG_FAKE_CAR_ENABLED, false);
  }

  @Override
  public void setSmartAccessTestingModeEnabled(boolean newValue) {
    preferences.putBoolean(KEY_FEATURE_FLAG_SMART_ACCESS_TESTING_MODE_ENABLED, newValue);
  }

  @Override
  public boolean isSmartAccessTestingModeEnabled() {
    return preferences.getBoolean(KEY_FEATURE_FLAG_SMART_ACCESS_TESTING_MODE_ENABLED, false);
  }

  @Override
  public void setOnboardWidgetDebug(boolean newValue) {
    preferences.putBoolean(KEY_FEATURE_FLAG_ONBOARD_WIDGET_DEBUG, newValue);
  }

  @Override
  public boolean isOnboardWidgetDebug() {
    return preferences.getBoolean(KEY_FEATURE_FLAG_ONBOARD_WIDGET_DEBUG, false);
  }

  @Override
  public boolean isRemoteSoftwareUpdateEnabled() {
    return preferences.getBoolean(KEY_FEATURE_FLAG_REMOTE_SOFTWARE_UPDATE_ENABLED, false);
  }

  @Override
  public void setRemoteSoftwareUpdateEnabled(boolean newValue) {
    preferences.putBoolean(KEY_FEATURE_FLAG_REMOTE_SOFTWARE_UPDATE_ENABLED, newValue);
  }

  @Override
  public void setOnboardCarThreadMonitoringDebug(boolean newValue) {
    preferences.putBoolean(KEY_FEATURE_FLAG_ONBOARD_CAR_THREAD_MONITORING_DEBUG, newValue);
  }

  /**
   * This is the only boolean getter here whose hard-coded default is true.
   */
  @Override
  public boolean isOnboardCarThreadMonitoringDebug() {
    return preferences.getBoolean(KEY_FEATURE_FLAG_ONBOARD_CAR_THREAD_MONITORING_DEBUG, true);
  }

  @Override
  public boolean isMguMockConnectionEnabled() {
    return preferences.getBoolean(FeatureFlags.KEY_FEATURE_FLAG_MGU_MOCK_CONNECTION_ENABLED, false);
  }

  @Override public void setMguMockConnectionEnabled(boolean newValue) {
    preferences.putBoolean(FeatureFlags.KEY_FEATURE_FLAG_MGU_MOCK_CONNECTION_ENABLED, newValue);
  }

  @Override
  public String getMguMockConnectionIp() {
    return preferences.getStringOrEmpty(FeatureFlags.KEY_MGU_MOCK_CONNECTION_IP);
  }

  /**
   * The setter uses putStringImmediate, while the other setters use putBoolean or putInt. It
   * writes the key that getMguMockConnectionIp reads.
   */
  @Override public void setMockConnectionIp(String newValue) {
    preferences.putStringImmediate(FeatureFlags.KEY_MGU_MOCK_CONNECTION_IP, newValue);
  }

  @Override
  public int getMguMockConnectionPort() {
    // Returns 4004 when no port has been stored.
    return preferences.getInt(FeatureFlags.KEY_FEATURE_FLAG_MGU_MOCK_CONNECTION_PORT, 4004);
  }

  /**
   * Stores the value as given; this method does no range check.
   */
  @Override public void setMockConnectionPort(int newValue) {
    preferences.putInt(FeatureFlags.KEY_FEATURE_FLAG_MGU_MOCK_CONNECTION_PORT, newValue);
  }

}
