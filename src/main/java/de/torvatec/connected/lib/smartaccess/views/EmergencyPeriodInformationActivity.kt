/*
 * Screen with emergency period information for a vehicle, identified by the vin and slot type
 * passed in intent extras. onCreate builds the smart-access injector for those values and shows
 * the extend-package button only for MASTER slots. It then subscribes to the presenter's route
 * stream and wires the button to viewModel.refresh(). Routes from that stream either toggle the
 * button again or open the expired-package screen. onDestroy disposes the subscription and clears
 * the injector.
 */
package de.torvatec.connected.lib.smartaccess.views

import android.os.Bundle
import android.widget.Button
import de.torvatec.connected.lib.R
import de.torvatec.connected.lib.common.LoginAwareActivity
import de.torvatec.connected.lib.common.extensions.showOnlyIf
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder
import de.torvatec.connected.lib.smartaccess.activation.ScreensPresenter
import de.torvatec.connected.lib.smartaccess.model.UserSlot
import de.torvatec.connected.lib.smartaccess.route.OpenExtendPackageScreenRoute
import de.torvatec.connected.lib.smartaccess.route.ShowExtendPackageButtonRoute
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.slf4j.LoggerFactory

class EmergencyPeriodInformationActivity : LoginAwareActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val vin = intent.getStringExtra("vin")
    val userSlotType = intent.extras?.get("userSlotType") as UserSlot.SlotType

    // A missing vin throws IllegalArgumentException here, before any layout is inflated.
    AppComponentHolder.getInstance().createSmartAccessInjector(vin
        ?: throw IllegalArgumentException("Cannot open EmergencyPeriodInformationActivity without a vin")
        , userSlotType, false).inject(this)

    setContentView(R.layout.activity_emergency_period_information)

    val extendPackageButton = findViewById<Button>(R.id
        .smart_access_emergency_period_extend_package)
    // Sets only the initial visibility; a later ShowExtendPackageButtonRoute can override it for
    // any slot type.
    extendPackageButton!!.showOnlyIf(userSlotType == UserSlot.SlotType.MASTER)

    // Both calls read the lateinit disposables and viewModel, which must already be set here or
    // access throws.
    subscribeDisposables()
    setUpExtendButton()
  }

  private val logger = LoggerFactory.getLogger("smart_access")

  lateinit var disposables: CompositeDisposable

  lateinit var viewModel: ScreensPresenter

  /**
   * Subscriptions are disposed before the injector is cleared, and super runs last.
   */
  override fun onDestroy() {
    disposables.dispose()
    AppComponentHolder.getInstance().clearSmartAccessInjector()
    super.onDestroy()
  }

  private fun subscribeDisposables() {
    disposables.addAll(observeNextRoute())
  }

  private fun setUpExtendButton() {
    findViewById<Button>(R.id.smart_access_emergency_period_extend_package)!!.setOnClickListener {
      viewModel.refresh()
    }
  }

  private fun observeNextRoute(): Disposable =
      viewModel.observeScreens()
          .subscribe({ route ->
            when (route) {
              is ShowExtendPackageButtonRoute -> {
                val extendPackageButton = findViewById<Button>(R.id
                    .smart_access_emergency_period_extend_package)
                extendPackageButton!!.showOnlyIf(route.showButton)
              }
              is OpenExtendPackageScreenRoute -> {
                startActivity(ServicePackageExpiredIntentKt.servicePackageExpiredActivityIntent(baseContext, true))
              }
            }
          }, {
            // Errors are only logged; after onError the route stream ends, so later routes are no
            // longer handled on this screen.
            logger.debug("Something went wrong when trying to handle next " +
                "EmergencyPeriodInfoRoute", it)
          })

}
