/*
 * Declares the persisted key names and the getter/setter pairs for the debug switches and the
 * mock-connection settings. FeatureFlagStore reads and writes each value under the matching
 * constant. The key strings are the stored names, so renaming one leaves any values already saved
 * under the old string unread.
 */
package de.torvatec.connected.lib.bender.flags;

import de.torvatec.connected.lib.feature_toggles.model.FeatureToggle;

public interface FeatureFlags {

  String KEY_FEATURE_FLAG_SECURE_ENABLED = "bender_flag_secure_enabled";

  String KEY_FEATURE_FLAG_CAR_CLOUD_ENABLED = "bender_flag_car_cloud_enabled";

  String KEY_FEATURE_FLAG_CAR_CLOUD_FIRST_MILE_ENABLED =
      "bender_flag_car_cloud_first_mile_enabled";

  String KEY_FEATURE_FLAG_CAR_CLOUD_LAST_MILE_ENABLED = "bender_flag_car_cloud_last_mile_enabled";

  String KEY_FEATURE_FLAG_FAKE_CAR_ENABLED = "bender_fake_car_enabled";

  String KEY_FEATURE_FLAG_SMART_ACCESS_TESTING_MODE_ENABLED =
      "bender_smart_access_testing_mode_enabled";

  /**
   * This key holds the master overwrite switch, which sits beside the per-feature flags.
   */
  String KEY_FEATURE_FLAG_OVERWRITE = "bender_overwrite_feature_flags";

  String KEY_FEATURE_FLAG_ONBOARD_WIDGET_DEBUG = "bender_onboard_widget_debug";

  String KEY_FEATURE_FLAG_REMOTE_SOFTWARE_UPDATE_ENABLED =
      "bender_flag_remote_software_update_enabled";

  String KEY_FEATURE_FLAG_ONBOARD_CAR_THREAD_MONITORING_DEBUG =
      "bender_onboard_car_thread_monitoring_debug";

  /**
   * The key has the FEATURE_FLAG prefix, but it holds an int port, not a boolean.
   */
  String KEY_FEATURE_FLAG_MGU_MOCK_CONNECTION_PORT =
      "bender_mgu_mock_connection_port";

  String KEY_FEATURE_FLAG_MGU_MOCK_CONNECTION_ENABLED =
      "bender_mgu_mock_connection_enabled";

  /**
   * This key has no FEATURE_FLAG prefix and holds a string address.
   */
  String KEY_MGU_MOCK_CONNECTION_IP =
      "bender_mgu_mock_connection_ip";

  void setOverwriteFeatureFlags(boolean newValue);

  boolean isOverwriteFeatureFlags();

  /**
   * Writes the value under the toggle's own key, not under one of the constants above.
   */
  void setFlag(FeatureToggle<?> featureToggle, boolean newValue);

  /**
   * Returns the stored value for the toggle's key, or a fallback taken from the toggle when none
   * is stored.
   */
  boolean isFlag(FeatureToggle<?> featureToggle);

  void setSecureEnabled(boolean newValue);

  boolean isSecureEnabled();

  void setCarCloudEnabled(boolean newValue);

  boolean isCarCloudEnabled();

  void setCarCloudFirstMileEnabled(boolean newValue);

  boolean isCarCloudFirstMileEnabled();

  void setCarCloudLastMileEnabled(boolean newValue);

  boolean isCarCloudLastMileEnabled();

  void setFakeCarEnabled(boolean newValue);

  boolean isFakeCarEnabled();

  void setSmartAccessTestingModeEnabled(boolean newValue);

  boolean isSmartAccessTestingModeEnabled();

  void setOnboardWidgetDebug(boolean newValue);

  boolean isOnboardWidgetDebug();

  void setRemoteSoftwareUpdateEnabled(boolean newValue);

  boolean isRemoteSoftwareUpdateEnabled();

  void setOnboardCarThreadMonitoringDebug(boolean newValue);

  boolean isOnboardCarThreadMonitoringDebug();

  void setMguMockConnectionEnabled(boolean newValue);

  boolean isMguMockConnectionEnabled();

  String getMguMockConnectionIp();

  /**
   * This setter pairs with getMguMockConnectionIp, even though its name drops the Mgu part.
   */
  void setMockConnectionIp(String newValue);

  int getMguMockConnectionPort();

  void setMockConnectionPort(int newValue);

}
