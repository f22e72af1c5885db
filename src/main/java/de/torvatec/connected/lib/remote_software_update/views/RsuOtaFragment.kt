/*
 * Shows the over-the-air phase of a remote software update. When the view is created it shows the
 * preparation-completed texts, and while resumed it reacts to phase routes from an injected event
 * stream. A DownloadPhaseRoute swaps in the installation-finished texts, a ConnectPhaseRoute
 * navigates up to the vehicle drawer, a FinishedPhaseRoute starts the roadside assistance
 * activity, and any other route is logged. The host activity is held through three weak listener
 * references set in onAttach, and the two buttons forward taps to it.
 */
package de.torvatec.connected.lib.remote_software_update.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import de.torvatec.connected.lib.R
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder
import de.torvatec.connected.lib.remote_software_update.pipeline.RsuStateStream
import de.torvatec.connected.lib.roadsideassistance.roadsideassistanceIntent
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import org.slf4j.LoggerFactory

private val LOG = LoggerFactory.getLogger("rsu")!!

internal class RsuOtaFragment : Fragment() {

    /**
     * These lateinit fields are filled by the inject call in onCreate and must not be read before
     * it.
     */
    lateinit var disposables: CompositeDisposable
    lateinit var viewModel: RsuStateStream

    /**
     * Weakly held host callbacks. Callers use get() and skip the call when it returns null.
     */
    private lateinit var navigateToParentViewListener: WeakReference<INavigateToParentViewListener>
    private lateinit var showReleaseNotesListener: WeakReference<UpgradeRefreshView>
    private lateinit var navigateToRsuSettingsListener: WeakReference<SettingsView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after onAttach and fills the injected stream and disposables used from onResume
        // onward.
        AppComponentHolder.getInstance().getRemoteSoftwareUpdateInjector().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
            = inflater.inflate(R.layout.fragment_rsu_ota, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupButtons()
        // The prepared state is set each time the view is created. After recreation the screen
        // starts there again until a DownloadPhaseRoute arrives.
        showUpgradePreparedState()
    }

    override fun onDestroy() {
        // Clears again at teardown. Calling clear on a composite that onPause already emptied has
        // no effect.
        disposables.clear()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Pairs with the clear() in onPause, so phase routes are handled only while the fragment
        // is resumed.
        subscribeToRoutes()
    }

    override fun onPause() {
        // clear() rather than dispose() keeps the composite usable for the subscription added on
        // the next onResume.
        disposables.clear()
        super.onPause()
    }

    /**
     * Fails fast with a ClassCastException naming the missing interface if the host does not
     * implement all three listeners.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            navigateToParentViewListener = WeakReference<INavigateToParentViewListener>(context as INavigateToParentViewListener)
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling activity must implement " + INavigateToParentViewListener::class.java.simpleName)
        }

        try {
            showReleaseNotesListener = WeakReference<UpgradeRefreshView>(context as UpgradeRefreshView)
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling activity must implement " + UpgradeRefreshView::class.java.simpleName)
        }

        try {
            navigateToRsuSettingsListener = WeakReference<SettingsView>(context as SettingsView)
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling activity must implement " + SettingsView::class.java.simpleName)
        }

    }

    private fun subscribeToRoutes() {
        disposables.addAll(createRouteSubscription())
    }

    /**
     * Errors are only logged. The terminated stream delivers nothing more until the next onResume
     * subscribes again.
     */
    private fun createRouteSubscription() = viewModel.observeEvents().subscribe(
            { nextRoute ->
                handleRoute(nextRoute)
            },
            { t -> LOG.error("Error in nextRoute subscription", t) })

    /**
     * Maps each phase route to one screen reaction. Unmatched routes are only logged at debug
     * level.
     */
    private fun handleRoute(route: de.torvatec.connected.lib.remote_software_update.d.PhaseRoute) {
        if (route is de.torvatec.connected.lib.remote_software_update.d.PhaseRoute.DownloadPhaseRoute) {
            showInstallationFinishedState()
        } else if (route is de.torvatec.connected.lib.remote_software_update.d.PhaseRoute.ConnectPhaseRoute) {
            navigateToParentViewListener.get()?.navigateUpToVehicleDrawer()
        } else if (route is de.torvatec.connected.lib.remote_software_update.d.PhaseRoute.FinishedPhaseRoute) {

            // context is null once the fragment is detached, so the roadside assistance intent is
            // only built and started while attached. Otherwise the case is logged as an error.
            context?.let {
                startActivity(it.roadsideassistanceIntent())
            } ?: LOG.error("Context is null, cannot move user to RoadsideAssistance")
        } else {
            LOG.debug("Received OTA Route that will be ignored")
        }
    }

    companion object {
        /**
         * Takes no arguments because all the data the fragment needs comes from injection and the
         * event stream.
         */
        fun newInstance(): RsuOtaFragment = RsuOtaFragment()
    }

    /**
     * The upload-complete line is made visible here because showInstallationFinishedState hides
     * it. The !! calls throw if the layout lacks an id.
     */
    private fun showUpgradePreparedState() {
        requireView().findViewById<TextView>(R.id.rsu_title_screen_ota)!!.text = getString(R.string.rsu_upload_screen_title)
        requireView().findViewById<TextView>(R.id.ota_text_view)!!.text = getString(R.string.rsu_state_preparation_completed)
        requireView().findViewById<TextView>(R.id.ota_progress_text_view)!!.text = getString(R.string.rsu_upload_complete_text)
        requireView().findViewById<TextView>(R.id.ota_progress_text_view)!!.visibility = View.VISIBLE
    }

    /**
     * Replaces the title and body texts and removes the progress line from the layout with GONE.
     */
    private fun showInstallationFinishedState() {
        requireView().findViewById<TextView>(R.id.rsu_title_screen_ota)!!.text = getString(R.string.rsu_installation_finished_title)
        requireView().findViewById<TextView>(R.id.ota_text_view)!!.text = getString(R.string.rsu_installation_finished_successful)
        requireView().findViewById<TextView>(R.id.ota_progress_text_view)!!.visibility = View.GONE
    }


    /**
     * Both handlers only forward to weak host references, so taps after the host is collected do
     * nothing.
     */
    private fun setupButtons() {
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(
                requireView().findViewById<TextView>(R.id.view_release_notes_button_ota_screen),
                object : View.OnClickListener {
                    override fun onClick(v: View) {
                        showReleaseNotesListener.get()?.refreshUpdateState()
                    }
                })

        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(requireView().findViewById<TextView>(R.id.edit_download_settings_button_ota_screen),
                object : View.OnClickListener {
                    override fun onClick(v: View) {
                        navigateToRsuSettingsListener.get()?.openSettings()
                    }
                })
    }
}
