/*
 * Runs the habit-automation settings screen for one ClimateFeature. It turns a stream of
 * SettingsIntent values from SettingsViewModel into fragment swaps, dialogs, snackbars and
 * finishing. onCreate reads the feature from the launch intent, injects dependencies for it and
 * inflates the layout. It then subscribes to the view model's routes before calling
 * openAmhSettings. User input (up, back, dialog buttons, picked temperatures) goes to the view
 * model, which answers with further routes. onDestroy clears both the feature injector and the
 * route subscription.
 */
package de.torvatec.connected.lib.automate_my_habits.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import de.torvatec.connected.lib.R
import de.torvatec.connected.lib.automate_my_habits.presenter.SettingsIntent
import de.torvatec.connected.lib.automate_my_habits.presenter.SettingsViewModel
import de.torvatec.connected.lib.common.LoginAwareActivity
import de.torvatec.connected.lib.common.extensions.ObjectUtils
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory
import de.torvatec.connected.lib.common.util.dialog.AlertDialogHelper
import de.torvatec.connected.lib.common.util.dialog.AlertDialogListener
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarBuilder
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.util.concurrent.TimeUnit

class AutomateMyHabitsSettingsActivity : LoginAwareActivity(), HabitToggleView, TemperatureSelectionCallback, AlertDialogListener {

    companion object {

        /**
         * The extra key here must match the one read in onCreate, or the screen will not receive
         * its feature.
         */
        fun createIntent(context: Context, screen: ClimateFeature): Intent {
            return Intent(context, AutomateMyHabitsSettingsActivity::class.java)
                    .putExtra("AMH_SETTINGS_SCREEN_EXTRA_KEY", screen)
        }
    }

    /**
     * These are never assigned in this class. They must be set before bindViewModel runs, or
     * reading them throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SettingsViewModel
    lateinit var disposables: CompositeDisposable
    lateinit var alertDialogFactory: AlertDialogConfigFactory

    /**
     * Holds the most recent save-state snackbar; each save route replaces it.
     */
    private var snackbar: Snackbar? = null
    /**
     * Holds the one-shot subscription created by subscribeToTemperature.
     */
    private lateinit var localDisposable: Disposable

    private val logger: Logger = LoggerFactory.getLogger("app")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // SEAT_HEATING is used only when the intent itself is null. The extra is cast to the
        // non-null type without a null check.
        val feature = this.intent?.let { it.getSerializableExtra("AMH_SETTINGS_SCREEN_EXTRA_KEY") as ClimateFeature } ?: ClimateFeature.SEAT_HEATING
        // Injection has to come before bindViewModel and openAmhSettings, because both use the
        // injected fields.
        AppComponentHolder.getInstance().getAutomateMyHabitsInjector(feature).inject(this)

        setContentView(R.layout.activity_automate_my_habits_settings)
        bindViewModel()
        viewModel.openAmhSettings()
    }

    override fun onDestroy() {
        AppComponentHolder.getInstance().clearAutomateMyHabitsInjector()
        // Clearing cancels the route subscription, so no route is dispatched to a destroyed
        // activity.
        disposables.clear()
        super.onDestroy()
    }


    /**
     * The up button is consumed when onSaveClicked returns true. Only a false result lets super
     * handle the item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> viewModel.onSaveClicked()
            else -> false
        } || super.onOptionsItemSelected(item)
    }

    /**
     * While any fragment is on the back stack, back presses are ignored here rather than popping
     * it. Otherwise the view model gets first say, and the default back behaviour runs only if
     * onSaveClicked returns false.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount <= 0) {
            if (!viewModel.onSaveClicked())
                super.onBackPressed()
        }
    }

    /**
     * These are called by the save dialog, which registers this activity as its listener in
     * showSaveDialog.
     */
    override fun onPositiveClick() {
        viewModel.onConfirmationRequested()
    }

    override fun onNegativeClick() {
        viewModel.onFinish()
    }

    /**
     * Pops the top back-stack entry, such as the disclaimer that showDisclaimer adds.
     */
    override fun refresh() {
        supportFragmentManager.popBackStack()
    }

    override fun onTemperatureSelected(selectedTemperature: Double) {
        viewModel.setSelectedTemperature(selectedTemperature)
    }

    /**
     * Shows or hides the action-bar up arrow and enables or disables it in one step.
     */
    override fun setEnabled(isEnabled: Boolean) {
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(isEnabled)
            setHomeButtonEnabled(isEnabled)
            setDisplayShowHomeEnabled(isEnabled)
        }
    }

    /**
     * Bind [SettingsViewModel] to current views
     */
    private fun bindViewModel() {
        // An error is logged and, under Rx rules, ends the stream, so no later routes are
        // dispatched.
        disposables.add(viewModel.getNextIntent()
                .subscribe(
                        { dispatchRoute(it) },
                        { throwable -> logger.warn("Error subscribing to the AMH Settings routes", throwable) }
                )
        )
        // The title is read once at bind time and is not refreshed by later routes.
        title = viewModel.getTitle()
    }

    /**
     * Dispatch views based on current [SettingsIntent]
     */
    private fun dispatchRoute(nextIntent: SettingsIntent) {
        // Any intent not listed falls to the empty else branch and is ignored.
        when (nextIntent) {
            SettingsIntent.SHOW_AMH_DISCLAIMER -> showDisclaimer()
            SettingsIntent.SHOW_AMH_SETTINGS -> showFragment(AutomateMyHabitsSettingsFragment.newInstance())
            SettingsIntent.SHOW_EDIT_TEMPERATURE_DIALOG -> subscribeToTemperature()
            SettingsIntent.SHOW_SAVE_DIALOG -> showSaveDialog()
            SettingsIntent.SHOW_SAVE_PROGRESS -> showSaveProgress()
            SettingsIntent.SHOW_SAVE_SUCCESS -> showSaveSuccess()
            SettingsIntent.SHOW_SAVE_FAILURE -> showSaveFailure()
            SettingsIntent.FINISH -> finish()
            else -> { }
        }
    }

    private fun showDisclaimer() {
        // Only the disclaimer is added to the back stack. This is what makes onBackPressed ignore
        // back presses while it is shown.
        showFragment(DisclaimerFragment.newInstance(viewModel.getTitle()), true)
    }

    /**
     * Returns the commit id, or null when the transaction chain yields null; callers here ignore
     * it.
     */
    private fun showFragment(fragment: Fragment, shouldAddToBackStack: Boolean = false): Int? {
        return supportFragmentManager.beginTransaction()
                .replace(R.id.automate_my_habits_fragment_container, fragment)
                .run { ObjectUtils.runIf(this, shouldAddToBackStack) { it?.addToBackStack(null) } }
                ?.commit()
    }

    /**
     * Show Snackbar to user
     */
    private fun showSaveProgress() {
        // Every save snackbar is anchored to the fragment container and shows the view model's
        // feature icon.
        snackbar = SnackbarBuilder(
                findViewById<FrameLayout>(R.id.automate_my_habits_fragment_container),
                getString(R.string.snackbar_amh_progress_message))
                .apply {
                    setDuration(Snackbar.LENGTH_LONG)
                    setIcon(viewModel.getIconRes())
                }.build()
        snackbar?.show()
    }

    private fun showSaveSuccess() {
        snackbar = SnackbarBuilder(
                findViewById<FrameLayout>(R.id.automate_my_habits_fragment_container),
                getString(R.string.snackbar_amh_success_message))
                .apply {
                    setDuration(Snackbar.LENGTH_LONG)
                    setIcon(viewModel.getIconRes())
                    setBackgroundColor(ContextCompat.getColor(this@AutomateMyHabitsSettingsActivity, R.color.snackbarSuccessGreenBackgroundColor))
                }.build()
        snackbar?.show()
        // Finishing waits 1 second (1000 ms) so the success snackbar is briefly visible. The !!
        // throws if the container is missing from the layout.
        findViewById<FrameLayout>(R.id.automate_my_habits_fragment_container)!!.postDelayed({
            finish()
        }, TimeUnit.SECONDS.toMillis(1))
    }

    private fun showSaveFailure() {
        snackbar = SnackbarBuilder(
                findViewById<FrameLayout>(R.id.automate_my_habits_fragment_container),
                getString(R.string.snackbar_amh_failure_message))
                .apply {
                    setDuration(Snackbar.LENGTH_LONG)
                    setIcon(viewModel.getIconRes())
                    useErrorStyle()
                }.build()
        snackbar?.show()
    }

    /**
     * Ask the user whether the changes should be saved
     */
    private fun showSaveDialog() {
        // Display dialog
        val config = alertDialogFactory.createConfig(
                viewModel.getAlertDialogTitle(),
                getString(R.string.save_amh_changes_dialog_message),
                getString(R.string.alert_dialog_positive_button),
                getString(R.string.alert_dialog_negative_button),
                null,
                this)
        // Positive and negative presses come back through onPositiveClick and onNegativeClick.
        val alertDialog = AlertDialogHelper.buildAlertDialog(this, config)
        alertDialog.create().show()
    }

    /**
     * Subscribe to get current selected temperature
     *
     */
    private fun subscribeToTemperature() {
        // take(1) reads only the current temperature and then completes, at which point the
        // subscription disposes itself. The picker dialog opens with that value.
        localDisposable = viewModel.getSelectedTemperature()
                .take(1)
                .doOnComplete { localDisposable.dispose() }
                .subscribe(
                        { showDialogFragment(TemperaturePickerDialogFragment.newInstance(it)) },
                        { throwable -> logger.warn("Error subscribing to current selected temperature", throwable) }
                )
    }

    private fun showDialogFragment(dialogFragment: DialogFragment) {
        // The fixed tag identifies the picker in the fragment manager.
        dialogFragment.show(supportFragmentManager, "temp_dialog_fragment")
    }
}
