/*
 * Hosts the lavoko flow by turning `Route2` values from the presenter into screens, dialogs,
 * finishing, or starting the background job. `onCreate` builds an injector keyed on the action URL
 * from the intent, injects the fields and hands the entry point to the presenter. It then
 * subscribes to the route stream and only after that calls `init`. Callbacks from the time picker,
 * the dialogs and the back or up buttons go back to the presenter, which answers with the next
 * route. `onDestroy` disposes the subscription and clears the injector, so a later launch builds a
 * new one.
 */
package de.torvatec.connected.lib.lavoko.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import de.torvatec.connected.lib.ResourceIds
import de.torvatec.connected.lib.common.LoginAwareActivity
import de.torvatec.connected.lib.common.service.ServiceJob
import de.torvatec.connected.lib.common.service.ServiceLauncher
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory
import de.torvatec.connected.lib.common.util.dialog.AlertDialogHelper
import de.torvatec.connected.lib.common.util.dialog.AlertDialogListener
import de.torvatec.connected.lib.common.widgets.timepicker.TimePickerFragment
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder
import de.torvatec.connected.lib.lavoko.model.ActionType2
import de.torvatec.connected.lib.lavoko.service.LavokoJobService
import de.torvatec.connected.lib.lavoko.viewmodel.ActionPresenter
import de.torvatec.connected.lib.lavoko.viewmodel.Route2
import io.reactivex.disposables.CompositeDisposable
import org.slf4j.LoggerFactory
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Activity hosting the lavoko flow: the details screen, the departure time picker
 * and the confirmation and invalid time dialogs.
 */
class LavokoActivity : LoginAwareActivity(), TimePickerFragment.TimeResultCallback, TimePickerFragment.OnDismissCallback, AlertDialogListener {

  /**
   * Filled by the injector in `onCreate`; as a lateinit field it must not be read before that
   * call.
   */
  @Inject
  lateinit var viewModel: ActionPresenter

  @Inject
  lateinit var disposables: CompositeDisposable

  @Inject
  lateinit var alertDialogFactory: AlertDialogConfigFactory

  @Inject
  lateinit var jobIntentServiceEnqueuer: ServiceLauncher

  private val logger = LoggerFactory.getLogger("app")

  override fun onCreate(bundle: Bundle?) {
    super.onCreate(bundle)
    // A missing extra becomes an empty string, so the injector can still be built.
    val actionUrl = intent?.getStringExtra(ACTION_URL_KEY) ?: ""
    AppComponentHolder.getInstance()
      .getLavokoInjector(actionUrl).inject(this)
    setContentView(ResourceIds.LayoutResources.activity_lavoko)
    // The extra must be set, as `createIntent` does; if it is missing, null is cast to the
    // non-null `ActionType2` and the cast throws.
    val lavokoEntry = intent?.getSerializableExtra(ENTRY_POINT_KEY) as ActionType2
    viewModel.onActivityEntryTap(lavokoEntry)
    // Subscribing before `init` lets `handleRoute` receive routes that `init` emits, even if the
    // stream does not replay them.
    subscribeToRoutes()
    viewModel.init()
  }

  override fun onDestroy() {
    super.onDestroy()
    // Ends the route subscription so no route is handled after the activity is gone.
    disposables.dispose()
    AppComponentHolder.getInstance().clearLavokoInjector()
  }

  /**
   * The toolbar up button is routed like back: the default handling runs only when the presenter
   * returns false. Every other item is reported as handled.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item?.itemId == android.R.id.home) {
      if (!viewModel.onBackPressed()) {
        return super.onOptionsItemSelected(item)
      }
    }
    return true
  }

  /**
   * The system back behaviour, usually finishing, runs only when the presenter does not consume
   * the press.
   */
  override fun onBackPressed() {
    if (!viewModel.onBackPressed()) {
      super.onBackPressed()
    }
  }

  /**
   * Only the departure picker's request code is handled; results for any other code are ignored.
   */
  override fun onTimeResult(time: Long, requestCode: Int) {
    when (requestCode) {
      DEPARTURE_TIME_PICKER_REQUEST -> viewModel.setDepartureTime(time)
    }
  }

  override fun onDismissed(requestCode: Int) {
    when (requestCode) {
      DEPARTURE_TIME_PICKER_REQUEST -> viewModel.onTimePickerCancel()
    }
  }


  /**
   * Both dialogs are built with this activity as their listener, so their button clicks arrive
   * here and are passed to the presenter.
   */
  override fun onPositiveClick() {
    viewModel.onDialogConfirm()
  }

  override fun onNegativeClick() {
    viewModel.onDialogCancel()
  }

  private fun subscribeToRoutes() {
    // Errors are only logged; once the stream errors it ends and no further routes arrive.
    disposables.add(viewModel.observeRoute()
      .subscribe({ nextRoute -> handleRoute(nextRoute) },
        { error -> logger.error("Error subscribing to nextRoute $error") }))
  }

  /**
   * The four parameterless routes are matched by equality with their single instances; the picker
   * and invalid-time routes carry data and are matched by type.
   */
  private fun handleRoute(route: Route2) {
    when (route) {
      Route2.Initial.INSTANCE -> showFragment(LavokoDetailsFragment())
      Route2.Cancel.INSTANCE -> finish()
      Route2.Back.INSTANCE -> showConfirmationDialog()
      Route2.Success.INSTANCE -> enqueueLavokoJob()
      is Route2.ShowTimePicker -> showDeparturePicker(route.defaultTime)
      is Route2.ShowInvalidTime -> showInvalidTimeDialog(route.timeOffset)
    }
  }

  /**
   * `replace` removes whatever fragment the container held; the returned value is the
   * transaction's commit id.
   */
  private fun showFragment(fragment: Fragment, tag: String? = null): Int {
    return supportFragmentManager.beginTransaction()
      .replace(ResourceIds.IdResources.lavoko_fragment_container, fragment, tag)
      .commit()
  }

  /**
   * The activity is passed twice, once as the result callback and once as the dismiss callback,
   * and the request code ties both to this picker.
   */
  private fun showDeparturePicker(defaultTime: Long): TimePickerFragment = TimePickerFragment.newInstance(
    defaultTime,
    this,
    DEPARTURE_TIME_PICKER_REQUEST,
    this
  ).apply {
    show(supportFragmentManager, DEPARTURE_TIME_PICKER_TAG)
  }

  private fun showConfirmationDialog() {
    val dialogConfig = alertDialogFactory.createConfig(resources.getString(ResourceIds.StringResources.lavoko_details_confirmation_dialog_title),
      resources.getString(ResourceIds.StringResources.lavoko_details_confirmation_dialog_message),
      resources.getString(ResourceIds.StringResources.lavoko_details_confirmation_dialog_positive_button),
      resources.getString(ResourceIds.StringResources.lavoko_details_confirmation_dialog_negative_button),
      null,
      this)
    AlertDialogHelper.buildAlertDialog(this, dialogConfig)
      .create()
      .show()
  }

  private fun showInvalidTimeDialog(timeOffset: Long) {
    // The offset is converted from milliseconds to whole minutes and truncated, e.g. 90000 ms
    // shows as 1 minute.
    val title = resources.getString(ResourceIds.StringResources.lavoko_details_invalid_time_message, TimeUnit.MILLISECONDS.toMinutes(timeOffset))
    val button = resources.getString(ResourceIds.StringResources.ok)
    val dialogConfig = alertDialogFactory.createConfig(title,
      button,
      this)
    AlertDialogHelper.buildAlertDialog(this, dialogConfig)
      .create()
      .show()
  }

  private fun enqueueLavokoJob() {
    // No job is started when the presenter has no action data; the trip and notification ids are
    // passed on to the service.
    viewModel.getActionData()?.let {
      jobIntentServiceEnqueuer.startService(LavokoJobService::class.java,
        ServiceJob.LAVOKO_JOB_SERVICE.value,
        LavokoJobService.createIntent(this, it.tripId, it.notificationId))
    }
  }

  companion object {

    private const val ACTION_URL_KEY = "ACTION_URL_KEY"
    private const val ENTRY_POINT_KEY = "ENTRY_POINT_KEY"
    private const val DEPARTURE_TIME_PICKER_TAG = "DEPARTURE_TIME_PICKER_TAG"
    private const val DEPARTURE_TIME_PICKER_REQUEST = 1

    /**
     * Builds the launch intent with both extras that `onCreate` reads; the entry point is stored
     * as a Serializable extra and read back by `getSerializableExtra`.
     */
    fun createIntent(context: Context, actionUrl: String, lavokoEntry: ActionType2): Intent {
      return Intent(context, LavokoActivity::class.java)
        .also {
          it.putExtra(ACTION_URL_KEY, actionUrl)
          it.putExtra(ENTRY_POINT_KEY, lavokoEntry)
        }
    }
  }
}
