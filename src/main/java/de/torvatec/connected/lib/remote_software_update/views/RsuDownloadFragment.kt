/*
 * Shows a remote software update download screen by turning routes emitted by an injected
 * controller into texts, a progress bar, button labels, dialogs and an animation, and passes
 * button clicks on to the host activity or back to the controller. Dependencies are injected in
 * onCreate and the host activity is cast to four listener interfaces in onAttach. The animation
 * controller and click listeners are set up in onViewCreated. The route stream is subscribed in
 * onResume and cleared in onPause, so routes are rendered only while the fragment is resumed. One
 * route triggers a storage permission request, and its first grant result is handed back to the
 * controller.
 */
package de.torvatec.connected.lib.remote_software_update.views

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import de.torvatec.connected.lib.R
import de.torvatec.connected.lib.common.extensions.showOnlyIf
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory
import de.torvatec.connected.lib.common.util.dialog.AlertDialogHelper
import de.torvatec.connected.lib.common.util.dialog.AlertDialogListener
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarFactory
import com.google.android.material.snackbar.Snackbar
import de.torvatec.connected.lib.ah.intent.IntentFactory
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder
import de.torvatec.connected.lib.remote_software_update.d.StateRoute
import de.torvatec.connected.lib.remote_software_update.model.AnimationPhase
import de.torvatec.connected.lib.remote_software_update.model.RsuDownloadState
import de.torvatec.connected.lib.remote_software_update.model.RsuUpdateState.RsuUpdateInformation
import de.torvatec.connected.lib.remote_software_update.pipeline.RsuDownloadController
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import javax.inject.Inject
import org.slf4j.LoggerFactory

class RsuDownloadFragment : Fragment() {
    /**
     * Builds an instance with no arguments, so the screen takes no Bundle input and gets all its
     * data from the injected controller.
     */
    companion object Factory {
        fun createFragment(): RsuDownloadFragment {
            return RsuDownloadFragment()
        }
    }

    /**
     * Holds the route subscription; onPause calls clear rather than dispose, which in RxJava
     * disposes the contents but leaves the container usable for the next onResume.
     */
    @Inject
    lateinit var disposables: CompositeDisposable

    /**
     * Supplies the StateRoute stream through observeProgress and receives reset on a transfer
     * click and setProgress with the permission result.
     */
    @Inject
    lateinit var viewModel: RsuDownloadController

    @Inject
    lateinit var externalRouter: IntentFactory

    @Inject
    lateinit var alertDialogInformationFactory: AlertDialogConfigFactory

    /**
     * Built anew for each view in onViewCreated and released in onPause; every state method loads
     * an animation phase into it.
     */
    private lateinit var rsuAnimationHandler: RsuAnimationController

    /**
     * Each host listener is held weakly and read through get()?. so that a cleared reference turns
     * the action into a no-op instead of a crash.
     */
    private lateinit var cancelUpgradeListener: WeakReference<ICancelUpgradeListener>

    private lateinit var navigateToRsuSettingsListener: WeakReference<SettingsView>

    private lateinit var navigateToParentViewListener: WeakReference<INavigateToParentViewListener>

    private lateinit var showReleaseNotesListener: WeakReference<UpgradeRefreshView>

    private val logger = LoggerFactory.getLogger("rsu")

    /**
     * Tags the permission request so onRequestPermissionsResult handles only its own result;
     * results with other codes go straight to super.
     */
    private val storagePermissionRequestCode = 1001

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before the view exists, so every lateinit injected field is set by the
        // time onViewCreated and onResume use it.
        AppComponentHolder.getInstance()
            .getRemoteSoftwareUpdateInjector()
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_rsu_download, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireView returns the view just inflated by onCreateView, so the lookup cannot fail
        // for a missing view.
        val ivAnimationContainerDownload = requireView().findViewById<ImageView>(R.id.animation_container_download)
        rsuAnimationHandler =
            RsuAnimationController(
                context,
                ivAnimationContainerDownload,
            )
        // Listeners are attached once per created view; each handler reads its listener or
        // controller only when clicked.
        setupClickListeners()
    }

    override fun onResume() {
        super.onResume()
        // Subscribes on every resume; this is paired with the clear in onPause, so at most one
        // route subscription is active at a time.
        subscribeToRoutes()
    }

    override fun onPause() {
        // The animation is released and the subscription dropped before the fragment pauses, so no
        // route can reach a paused screen.
        rsuAnimationHandler.release()
        disposables.clear()
        super.onPause()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Each cast is checked on its own so that the rethrown exception names the first interface
        // the host activity lacks; the host must implement all four or attach fails.
        try {
            cancelUpgradeListener = WeakReference(context as ICancelUpgradeListener)
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling activity must implement " + ICancelUpgradeListener::class.java.simpleName)
        }
        try {
            navigateToRsuSettingsListener = WeakReference(context as SettingsView)
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling activity must implement " + SettingsView::class.java.simpleName)
        }
        try {
            showReleaseNotesListener = WeakReference(context as UpgradeRefreshView)
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling activity must implement " + UpgradeRefreshView::class.java.simpleName)
        }
        try {
            navigateToParentViewListener = WeakReference(context as INavigateToParentViewListener)
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling activity must implement " + INavigateToParentViewListener::class.java.simpleName)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        // Android delivers an empty grantResults when the request is interrupted, so the
        // controller is notified only when there is a result. The raw code for the single
        // permission, granted or denied, is passed on unchanged.
        if (requestCode == storagePermissionRequestCode) {
            if (grantResults.isNotEmpty()) {
                viewModel.setProgress(grantResults[0])
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun requestStoragePermission() {
        // Only one permission is requested, so grantResults[0] in the result callback refers to
        // it.
        val permissionString = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        requestPermissions(permissionString, storagePermissionRequestCode)
    }

    private fun subscribeToRoutes() {
        disposables.addAll(createRouteSubscription())
    }

    private fun createRouteSubscription(): Disposable {
        // Handlers touch views directly, so the stream must emit on the main thread. After an
        // error the subscription ends and no further routes arrive until the next onResume
        // subscribes again.
        return viewModel.observeProgress()
            .subscribe(
                { route -> handleRoute(route) },
                { throwable ->
                    logger.error("Error in subscription to nextRoute", throwable)
                },
            )
    }

    private fun handleRoute(route: StateRoute) {
        // Each route maps to one screen reaction: the retry route navigates up, the pause route
        // shows a generic error snackbar, the failed route opens the no-wifi dialog, the success
        // route requests storage permission, the cancel route shows a no-internet snackbar and the
        // start route only logs.
        when (route) {
            is StateRoute.RsuDownloadStateRoute -> updateState(route.downloadState)
            is StateRoute.UpdateInformationDownloadRoute -> showUpdateInfo(route.updateInformation)
            is StateRoute.DownloadResumeRoute -> resetDownloadProgress()
            is StateRoute.DownloadRetryRoute -> navigateToParentViewListener.get()?.navigateUpToVehicleDrawer()
            is StateRoute.DownloadPauseRoute -> showSnackbar(getString(R.string.rsu_state_error))
            is StateRoute.UpdateDownloadProgressRoute -> updateDownloadProgress(route)
            is StateRoute.UpdateStorageSufficiencyRoute -> showInsufficientStorage(route.diskSpaceSufficient, route.requiredDiskSpaceInMB)
            is StateRoute.EnableDownloadViewsRoute -> { setTransferButtonEnabled(route.enabled) }
            is StateRoute.DownloadFailedRoute -> showNoWifiDialog()
            is StateRoute.DownloadSuccessRoute -> requestStoragePermission()
            is StateRoute.DownloadCancelRoute -> showNoInternetError()
            is StateRoute.DownloadStartRoute -> logger.debug("Notify Download-Screen to ignore the rsu info")
        }
    }

    private fun setTransferButtonEnabled(enabled: Boolean) {
        val transferButton = requireView().findViewById<Button>(R.id.transfer_button)!!
        transferButton.isEnabled = enabled
    }

    private fun showInsufficientStorage(diskSpaceSufficient: Boolean, requiredDiskSpaceInMB: Long) {
        // The error block and the two action buttons are shown in opposite cases. For example,
        // with diskSpaceSufficient false and 1200 MB required, the container is shown, the message
        // is formatted with 1200, and the transfer and cancel buttons are hidden.
        val insufficientStorageContainer = requireView().findViewById<LinearLayout>(R.id.rsu_insufficient_storage_container)!!
        insufficientStorageContainer.showOnlyIf(!diskSpaceSufficient)
        val insufficientStorageFormatString = resources.getString(R.string.rsu_insufficient_disk_space_error_message)
        // The message is formatted on every call, even when space suffices, so it always carries
        // the latest required size.
        requireView().findViewById<TextView>(R.id.error_message)!!.text = String.format(insufficientStorageFormatString, requiredDiskSpaceInMB)
        val transferButton = requireView().findViewById<Button>(R.id.transfer_button)!!
        transferButton.showOnlyIf(diskSpaceSufficient)
        val cancelButton = requireView().findViewById<View>(R.id.cancel_upgrade_button)!!
        cancelButton.showOnlyIf(diskSpaceSufficient)
    }

    private fun showNoWifiDialog() {
        val dialogConfig = alertDialogInformationFactory.createConfig(
            getString(R.string.rsu_title),
            getString(R.string.rsu_dialog_no_wifi_text),
            getString(R.string.ok),
            getString(R.string.cancel),
            null,
            object : AlertDialogListener {
                // OK on the no-wifi dialog opens the update settings; the negative button does
                // nothing.
                override fun onPositiveClick() {
                    // Weak reference: if the host is gone, OK simply closes the dialog.
                    navigateToRsuSettingsListener.get()?.openSettings()
                }

                override fun onNegativeClick() {
                }
            },
        )
        AlertDialogHelper.buildAlertDialog(
            context,
            dialogConfig,
        ).show()
    }

    private fun showNoInternetError() {
        showSnackbar(getString(R.string.no_internet_connection_try_later))
    }

    private fun showSnackbar(message: String) {
        // Anchors the snackbar to the fragment's root layout, so it appears only while this view
        // is shown.
        val rootView = requireView().findViewById<LinearLayout>(R.id.rsu_fragment_download_layout)
        SnackbarFactory.create(rootView, message, Snackbar.LENGTH_LONG).show()
    }

    private fun updateDownloadProgress(route: StateRoute.UpdateDownloadProgressRoute) {
        val downloadProgressString = resources.getString(R.string.rsu_download_progress_formatted)
        // Current size and the total chunk size are passed as three format arguments, with the
        // total repeated; the format string decides which of them appear.
        val downloadProgress = String.format(
            downloadProgressString,
            route.downloadProgress.currentDownloadSizeInMB,
            route.downloadProgress.totalChunkSizeInMB,
            route.downloadProgress.totalChunkSizeInMB,
        )
        val downloadPercentageString = resources.getString(R.string.rsu_download_percent)
        val downloadPercentage = String.format(downloadPercentageString, route.downloadProgress.progressInPercentage)
        // The bar gets the truncated integer while the label uses the formatted value; for
        // example, 42.7 shows as the label's formatting of 42.7 but sets the bar to 42.
        val percentage = route.downloadProgress.progressInPercentage.toInt()
        requireView().findViewById<TextView>(R.id.rsu_download_progress_size)!!.text = downloadProgress
        requireView().findViewById<TextView>(R.id.rsu_download_progress_percentage)!!.text = downloadPercentage
        requireView().findViewById<ProgressBar>(R.id.rsu_progress_bar)!!.progress = percentage
    }

    private fun resetDownloadProgress() {
        // Clears the size text and sets the percentage label and bar to zero, ready for a download
        // to resume.
        requireView().findViewById<TextView>(R.id.rsu_download_progress_size)!!.text = ""
        val downloadPercentageString = resources.getString(R.string.rsu_download_percent)
        val downloadPercentage = String.format(downloadPercentageString, 0)
        requireView().findViewById<TextView>(R.id.rsu_download_progress_percentage)!!.text = downloadPercentage
        requireView().findViewById<ProgressBar>(R.id.rsu_progress_bar)!!.progress = 0
    }

    private fun showUpdateInfo(info: RsuUpdateInformation) {
        // Fills the expiry date, version headline and total size texts; updateState later decides
        // whether the total size text is visible.
        requireView().findViewById<TextView>(R.id.expiry_date_text_view)!!.text = String.format(
            getString(R.string.rsu_expiry_date_formatted),
            info.expiryDate,
        )
        requireView().findViewById<TextView>(R.id.headline_text_view_download)!!.text = String.format(
            getString(R.string.rsu_download_screen_version_title),
            info.newSoftwareVersion,
        )
        requireView().findViewById<TextView>(R.id.rsu_total_file_size)!!.text = String.format(
            getString(R.string.rsu_update_file_size),
            info.downloadProgress.totalChunkSizeInMB,
        )
    }

    private fun setupClickListeners() {
        // The click always calls reset, whatever label the current download state has given the
        // button.
        requireView().findViewById<Button>(R.id.transfer_button)!!.setOnClickListener {
            viewModel.reset()
        }
        requireView().findViewById<Button>(R.id.show_storage_button)!!.setOnClickListener {
            openExternalRouter()
        }
        requireView().findViewById<View>(R.id.cancel_upgrade_button)!!.setOnClickListener {
            // Leaving the upgrade is delegated to the host activity through its weak listener.
            cancelUpgradeListener.get()?.onBack()
        }
        requireView().findViewById<TextView>(R.id.edit_download_settings_button)!!.setOnClickListener {
            navigateToRsuSettingsListener.get()?.openSettings()
        }
        requireView().findViewById<TextView>(R.id.view_release_notes_button)!!.setOnClickListener {
            showReleaseNotesListener.get()?.refreshUpdateState()
        }
    }

    private fun updateState(state: RsuDownloadState) {
        // The progress block and the total file size are shown in opposite cases: IDLE shows the
        // size and hides progress, and every other state shows progress and hides the size.
        val progressContainer = requireView().findViewById<LinearLayout>(R.id.rsu_progress_container)!!
        progressContainer.showOnlyIf(state != RsuDownloadState.IDLE)
        val totalFileSize = requireView().findViewById<TextView>(R.id.rsu_total_file_size)!!
        totalFileSize.showOnlyIf(state == RsuDownloadState.IDLE)
        when (state) {
            RsuDownloadState.IDLE -> showIdleState()
            RsuDownloadState.DOWNLOADING -> showDownloadingState()
            RsuDownloadState.PAUSED -> showPausedState()
            // States not listed here change only the two blocks above and leave the button text,
            // cancel button and animation as they were.
            RsuDownloadState.ERROR -> showFailedState()
            else -> {
            }
        }
    }

    private fun showFailedState() {
        val transferButton = requireView().findViewById<Button>(R.id.transfer_button)!!
        transferButton.text = getString(R.string.rsu_transfer_retry_download)
        // INVISIBLE keeps the cancel button's space in the layout, while the idle state uses GONE,
        // which collapses it.
        requireView().findViewById<View>(R.id.cancel_upgrade_button)!!.visibility = View.INVISIBLE
        rsuAnimationHandler.loadComposition(AnimationPhase.FAILURE)
    }

    private fun showPausedState() {
        val transferButton = requireView().findViewById<Button>(R.id.transfer_button)!!
        transferButton.text = getString(R.string.rsu_transfer_resume_download)
        // The cancel button becomes visible again after a failed or idle state hid it.
        requireView().findViewById<View>(R.id.cancel_upgrade_button)!!.visibility = View.VISIBLE
        rsuAnimationHandler.loadComposition(AnimationPhase.PAUSE)
    }

    private fun showIdleState() {
        val transferButton = requireView().findViewById<Button>(R.id.transfer_button)!!
        transferButton.text = getString(R.string.rsu_transfer_start_download)
        requireView().findViewById<View>(R.id.cancel_upgrade_button)!!.visibility = View.GONE
        rsuAnimationHandler.loadComposition(AnimationPhase.ACTIVATION)
    }

    private fun showDownloadingState() {
        val transferButton = requireView().findViewById<Button>(R.id.transfer_button)!!
        transferButton.text = getString(R.string.rsu_transfer_pause_download)
        requireView().findViewById<View>(R.id.cancel_upgrade_button)!!.visibility = View.VISIBLE
        rsuAnimationHandler.loadComposition(AnimationPhase.DOWNLOADING)
    }

    private fun openExternalRouter() {
        // Opens the device storage settings from the insufficient storage block, so the user can
        // free space before trying again.
        val targetIntent = externalRouter.storageSettingsIntent()
        startActivity(targetIntent)
    }
}
