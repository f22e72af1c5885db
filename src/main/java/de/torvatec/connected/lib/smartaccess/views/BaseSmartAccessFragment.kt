/*
 * Abstract base for smart-access fragments that handles the READ_PHONE_STATE permission flow, a
 * lazily built loading dialog and toolbar setup. resolvePermissionState records in rationaleNeeded
 * whether the system dialog can still be shown. requestPhonePermission reads that flag to pick the
 * dialog (request code 2003) or the app settings screen, so the state must be resolved first. The
 * permission callback passes false to smartAccessService.setFeatureEnabled on grant and true on a
 * permanent denial, then refreshes preconditionHandler.
 */
package de.torvatec.connected.lib.smartaccess.views

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import de.torvatec.connected.lib.R
import de.torvatec.connected.lib.ah.intent.IntentFactory
import de.torvatec.connected.lib.common.widgets.loading.LoadingDialog
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity
import de.torvatec.connected.lib.smartaccess.model.PermissionState
import de.torvatec.connected.lib.smartaccess.services.PreconditionHandler
import de.torvatec.connected.lib.smartaccess.services.SmartAccessService
import javax.inject.Inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory

abstract class BaseSmartAccessFragment : Fragment() {

  /**
   * Same logger name as EmergencyPeriodInformationActivity, so both log to one "smart_access"
   * channel.
   */
  protected val logger: Logger = LoggerFactory.getLogger("smart_access")
  protected var loadingDialog: LoadingDialog? = null

  /**
   * Written only by resolvePermissionState; while it is still false, requestPhonePermission opens
   * app settings instead of the dialog.
   */
  private var rationaleNeeded = false

  /**
   * These lateinit fields throw on access if the subclass has not injected them before the
   * permission callback or requestPhonePermission runs.
   */
  @Inject lateinit var preconditionHandler: PreconditionHandler
  @Inject lateinit var smartAccessService: SmartAccessService
  @Inject lateinit var externalRouter: IntentFactory

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    applyToolbar(view)
  }

  /**
   * RuntimePermission callback
   */
  override fun onRequestPermissionsResult(
      requestCode: Int,
      permissions: Array<out String>,
      grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // 2003 is the request code used for the phone state permission request
    if (permissions.isNotEmpty() && requestCode == 2003) {
      val phoneStatePermissionIndex =
          permissions.indexOf(Manifest.permission.READ_PHONE_STATE)
      if (grantResults[phoneStatePermissionIndex] == PackageManager.PERMISSION_GRANTED) {
        logger.debug("User selected 'Allow' for PhoneStatePermission.")
        notifyPermissionResult(false)
      }
      // After a denial, a true rationale means the user can still be asked, so only the "don't ask
      // again" case notifies the service.
      if (grantResults[phoneStatePermissionIndex] == PackageManager.PERMISSION_DENIED) {
        if (shouldShowPhoneStateRationale()) {
          logger.debug("User selected 'Deny' for PhoneStatePermission.")
        } else {
          logger.debug("User selected 'Deny' with 'Don't ask again' checked for PhoneStatePermission.")
          notifyPermissionResult(true)
        }
      }
      // Runs after every non-empty 2003 result, whether the permission was granted or denied.
      preconditionHandler.refresh()
    }
  }

  protected fun requestPhonePermission() {
    if (rationaleNeeded) {
      requestPhoneStatePermission()
    } else {
      openAppSettings()
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()

  }

  /**
   * Example traces: granted gives GRANTED without touching rationaleNeeded; denied, no rationale
   * and shouldPermissionBeGranted true gives DENIED_NEVER_ASK_AGAIN with rationaleNeeded false;
   * any other denial gives DENIED with rationaleNeeded true.
   */
  protected fun resolvePermissionState(
      isPermissionGranted: Boolean,
      shouldPermissionBeGranted: Boolean
  ): PermissionState {
    return when {
      isPermissionGranted -> PermissionState.GRANTED
      shouldShowPhoneStateRationale().not() && shouldPermissionBeGranted -> {
        logger.debug("PhoneState Permission is currently 'DENIED_NEVER_ASK_AGAIN'.")
        rationaleNeeded = false
        PermissionState.DENIED_NEVER_ASK_AGAIN
      }

      else -> {
        logger.debug("PhoneState Permission is currently 'DENIED'.")
        rationaleNeeded = true
        PermissionState.DENIED
      }
    }
  }

  private fun shouldShowPhoneStateRationale(): Boolean =
      shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE)

  private fun showLoadingDialog() {
    // The dialog is built once and reused; its onDismiss re-applies the toolbar to the fragment's
    // current view.
    if (loadingDialog == null) {
      loadingDialog = LoadingDialog(context = requireContext(),
          message = getString(R.string.loading), isCancelable = false,
          onDismiss = { applyToolbar(view) })
    }
    loadingDialog?.show()
  }

  protected fun setLoading(loading: Boolean) {
    if (loading) {
      showLoadingDialog()
    } else {
      // Calling setLoading(false) before any dialog has been shown does nothing.
      loadingDialog?.dismiss()
    }
  }

  private fun requestPhoneStatePermission() {
    requestPermissions(arrayOf(Manifest.permission.READ_PHONE_STATE),
        2003)
  }

  private fun openAppSettings() {
    this.startActivity(externalRouter.appDetailsIntent())
  }

  private fun notifyPermissionResult(enabled: Boolean) {
    smartAccessService.setFeatureEnabled(enabled)
  }

  /**
   * With back-stack entries, the toolbar becomes the activity's action bar with an up arrow.
   * Otherwise, inside a NavigationDrawerActivity, it gets the drawer toggle instead.
   */
  private fun applyToolbar(view: View?) {
    val toolbar = view?.findViewById<Toolbar>(R.id.smart_access_details_toolbar)
    val isInBackStack = (fragmentManager?.backStackEntryCount ?: 0) > 0
    val parentActivity = activity as? NavigationDrawerActivity

    when {
      isInBackStack -> {
        (activity as AppCompatActivity).apply {
          setSupportActionBar(toolbar)
          supportActionBar?.setDisplayHomeAsUpEnabled(isInBackStack)
        }
      }
      parentActivity != null && toolbar != null ->
        parentActivity.setupDrawerToggle(toolbar)
    }

    // The drawer stays usable only on the root screen, when the back stack is empty.
    parentActivity?.setDrawerEnabled(isInBackStack.not())
    toolbar?.findViewById<TextView>(R.id.toolbar_title_text_view)
        ?.text = view?.context?.getString(R.string.smart_access_digital_key)
  }
}
