/*
 * Shows the connect-to-vehicle step of a remote software update: it displays the new software
 * version and expiry date that arrive on an injected state stream, and passes button taps on to
 * the host activity. Dependencies are injected in onCreate, and onAttach captures the host as four
 * weakly held listener interfaces. The buttons are wired once the view exists, and the state
 * subscription lives only between onResume and onPause. A VerifyRoute sends the user back up to
 * the vehicle drawer, an UpdateInformationRoute refreshes the texts, and a ReadyRoute is only
 * logged.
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
import de.torvatec.connected.lib.ah.intent.IntentFactory
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder
import de.torvatec.connected.lib.remote_software_update.d.InformationRoute
import de.torvatec.connected.lib.remote_software_update.model.RsuUpdateState.RsuUpdateInformation
import de.torvatec.connected.lib.remote_software_update.pipeline.RsuStateSource
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import org.slf4j.LoggerFactory

private val LOG = LoggerFactory.getLogger("rsu")!!

internal class ConnectToVehicleFragment : Fragment() {


    /**
     * These lateinit fields are filled by the inject call in onCreate. Reading one before that
     * call throws UninitializedPropertyAccessException.
     */
    lateinit var disposables: CompositeDisposable
    lateinit var viewModel: RsuStateSource
    lateinit var externalRouter: IntentFactory
    lateinit var alertDialogInformationFactory: AlertDialogConfigFactory

    /**
     * Weak references keep the fragment from holding the host activity alive. Each caller reads
     * the reference through get() and does nothing if it returns null.
     */
    private lateinit var cancelUpgradeListener: WeakReference<ICancelUpgradeListener>
    private lateinit var navigateToRsuSettingsListener: WeakReference<SettingsView>
    private lateinit var showReleaseNotesListener: WeakReference<UpgradeRefreshView>
    private lateinit var navigateToParentViewListener: WeakReference<INavigateToParentViewListener>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after onAttach, so the listeners are already set here. It fills the injected fields
        // that onResume and onPause rely on.
        AppComponentHolder.getInstance().getRemoteSoftwareUpdateInjector().inject(this)
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_rsu_connect_to_vehicle, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The buttons are wired here rather than in onCreateView because setupButtons calls
        // requireView(), which throws until onCreateView has returned a view.
        setupButtons()
    }

    override fun onResume() {
        super.onResume()
        // A fresh subscription is added on every resume, paired with the clear() in onPause, so
        // routes only reach the views while the fragment is in the foreground.
        subscribeToRoutes()
    }

    override fun onPause() {
        // clear() runs before super.onPause so no route touches the views once pausing starts.
        // Unlike dispose(), it leaves the CompositeDisposable able to take the subscription added
        // on the next onResume.
        disposables.clear()
        super.onPause()
    }

    /**
     * The host context must implement all four listener interfaces. A failed cast is rethrown as a
     * ClassCastException naming the missing interface, so attaching to an unsuitable activity
     * fails right away.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            cancelUpgradeListener = WeakReference<ICancelUpgradeListener>(context as ICancelUpgradeListener)
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling activity must implement " + ICancelUpgradeListener::class.java.simpleName)
        }

        try {
            navigateToRsuSettingsListener = WeakReference<SettingsView>(context as SettingsView)
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling activity must implement " + SettingsView::class.java.simpleName)
        }

        try {
            showReleaseNotesListener = WeakReference<UpgradeRefreshView>(context as UpgradeRefreshView)
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling activity must implement " + UpgradeRefreshView::class.java.simpleName)
        }

        try {
            navigateToParentViewListener = WeakReference<INavigateToParentViewListener>(context as INavigateToParentViewListener)
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling activity must implement " + INavigateToParentViewListener::class.java.simpleName)
        }

    }

    private fun subscribeToRoutes() {
        disposables.addAll(createRouteSubscription())
    }

    /**
     * Errors are only logged. After onError the stream delivers nothing more, so no further routes
     * arrive until the next onResume subscribes again.
     */
    private fun createRouteSubscription() = viewModel.observeState().subscribe(
            { nextRoute ->
                handleRoute(nextRoute)
            },
            { t -> LOG.error("Error in subscription to nextRoute", t) })

    /**
     * Route types other than the three checked here are ignored without logging.
     */
    private fun handleRoute(route: InformationRoute) {

        if (route is InformationRoute.UpdateInformationRoute) {
            updateExpiryTexts(route.rsuUpdateInformation)
        } else if (route is InformationRoute.ReadyRoute) {
            LOG.debug("Notify ConnectToVehicle-Screen to ignore an rsu info")
        } else if (route is InformationRoute.VerifyRoute) {
            // If the host has already been collected, get() returns null and no navigation
            // happens.
            navigateToParentViewListener.get()?.navigateUpToVehicleDrawer()
        }
    }

    /**
     * Each string resource is used as a String.format pattern with the update field as its one
     * argument. The !! after findViewById throws if the inflated layout lacks either id.
     */
    private fun updateExpiryTexts(updateInformation: RsuUpdateInformation) {
        val expiryDateTextView = requireView().findViewById<TextView>(R.id.expiry_date_text_view)!!
        expiryDateTextView.text =
                String.format(
                        getString(R.string.rsu_expiry_date_formatted),
                        updateInformation.expiryDate
                )
        val versionTextView = requireView().findViewById<TextView>(R.id.headline_text_view_connect_to_vehicle)!!
        val connectToVehicleTitle = getString((R.string.connect_to_vehicle_screen_version_title))
        val versionText = String.format(connectToVehicleTitle, updateInformation.newSoftwareVersion)
        versionTextView.text = versionText
    }

    private fun setupButtons() {
        // Each click handler only calls through a weak host reference, so a tap after the host is
        // gone is ignored.
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(requireView().findViewById<View>(R.id.cancel_upgrade_button), object :
                View.OnClickListener {
            override fun onClick(v: View) {
                cancelUpgradeListener.get()?.onBack()
            }
        })
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(requireView().findViewById<TextView>(R.id.edit_download_settings_button),
                object : View.OnClickListener {
                    override fun onClick(v: View) {
                        navigateToRsuSettingsListener.get()?.openSettings()
                    }
                })
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(requireView().findViewById<TextView>(R.id.view_release_notes_button),
                object : View.OnClickListener {
                    override fun onClick(v: View) {
                        showReleaseNotesListener.get()?.refreshUpdateState()
                    }
                })
    }

    companion object {

        /**
         * Takes no arguments because all the data the fragment needs comes from injection and from
         * the state stream.
         */
        fun newInstance(): ConnectToVehicleFragment = ConnectToVehicleFragment()
    }
}
