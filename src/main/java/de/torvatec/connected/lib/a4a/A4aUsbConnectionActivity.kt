/*
 * Injects its dependencies on creation, starts the application's USB service with stop = false
 * when the A4A connection toggle is on, then finishes immediately.
 */
package de.torvatec.connected.lib.a4a

import android.app.Activity
import android.os.Bundle
import de.torvatec.connected.lib.a4a.application.BaseA4AApplication
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder
import de.torvatec.connected.lib.featuretoggle.ToggleRepository
import de.torvatec.connected.lib.feature_toggles.model.FeatureToggle
import javax.inject.Inject

class A4aUsbConnectionActivity : Activity() {
  @Inject
  lateinit var featureToggleManager: ToggleRepository

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Must come before the toggle check, which reads the lateinit field set here.
    AppComponentHolder.getInstance().getAppComponent().inject(this)
    if (featureToggleManager.store(FeatureToggle.A4aConnectionToggle.INSTANCE).value) {
      (application as BaseA4AApplication).startConnectedCoreUsbService(stop = false)
    }
    // Runs whether or not the toggle is on, so the activity closes in both cases.
    finish()
  }

}
