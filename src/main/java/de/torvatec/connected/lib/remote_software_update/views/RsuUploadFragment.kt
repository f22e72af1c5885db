/*
 * Shows the upload phase of a remote software update and reacts to a stream of UploadRoute values
 * from viewModel while the fragment is resumed. Each route either changes the title, status text,
 * progress text and animation on the inflated layout, or moves the user elsewhere through the host
 * activity or a new activity. The host must implement three callback interfaces, which onAttach
 * captures as weak references. The subscription is added to disposables in onResume and cleared in
 * onPause, and the animation is released there too.
 */
package de.torvatec.connected.lib.remote_software_update.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import de.torvatec.connected.lib.R
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder
import de.torvatec.connected.lib.remote_software_update.d.UploadRoute
import de.torvatec.connected.lib.remote_software_update.model.AnimationPhase
import de.torvatec.connected.lib.remote_software_update.model.TransferState
import de.torvatec.connected.lib.remote_software_update.pipeline.RsuResultSource
import de.torvatec.connected.lib.roadsideassistance.roadsideassistanceIntent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import org.slf4j.LoggerFactory

class RsuUploadFragment : Fragment() {

    companion object Factory {

        /**
         * Takes no arguments and sets no argument bundle, so every dependency comes from injection
         * in onCreate and from the host in onAttach.
         */
        fun create(): RsuUploadFragment {
            return RsuUploadFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModel and disposables are never assigned in this class, so this call must set them
        // before onResume uses them, or a lateinit access error follows.
        AppComponentHolder.getInstance().getRemoteSoftwareUpdateInjector().inject(this)
    }

    private val logger = LoggerFactory.getLogger("rsu")

    private lateinit var animationHandler: RsuAnimationController

    lateinit var disposables: CompositeDisposable

    /**
     * Weak references keep the fragment from holding the activity alive; get() can return null,
     * and then a click or route is silently dropped.
     */
    private lateinit var navigateToParentViewListener : WeakReference<INavigateToParentViewListener>
    private lateinit var showReleaseNotesListener : WeakReference<UpgradeRefreshView>
    private lateinit var navigateToRsuSettingsListener : WeakReference<SettingsView>
    lateinit var viewModel: RsuResultSource


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_rsu_upload, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = this.context
        animationHandler = RsuAnimationController(
            context, requireView().findViewById<ImageView>(R.id.animation_container_upload)
        )


        setupButtons()
    }

    /**
     * Repeats the onPause cleanup. CompositeDisposable.clear disposes its members but leaves the
     * container usable, so a later onResume can add to it again.
     */
    override fun onDestroy() {
        animationHandler.release()
        disposables.clear()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Pairs with the clear in onPause, so each resumed period has one live subscription;
        // without that clear, every resume would add another subscriber and each route would be
        // handled more than once.
        subscribeRoutes()
    }

    override fun onPause() {
        animationHandler.release()
        disposables.clear()
        super.onPause()
    }

    /**
     * Each cast fails at attach time, with a message naming the missing interface, rather than
     * later when a route or click first needs that listener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            navigateToParentViewListener = WeakReference(context as INavigateToParentViewListener)
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling activity must implement " + INavigateToParentViewListener::class.java.simpleName)
        }

        try {
            showReleaseNotesListener = WeakReference(context as UpgradeRefreshView)
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling activity must implement " + UpgradeRefreshView::class.java.simpleName)
        }

        try {
            navigateToRsuSettingsListener = WeakReference(context as SettingsView)
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling activity must implement " + SettingsView::class.java.simpleName)
        }
    }

    private fun subscribeRoutes() {
        disposables.addAll(observeRoutes())
    }

    /**
     * Errors are only logged; an Rx stream ends after onError, so no more routes arrive until the
     * next onResume subscribes again.
     */
    private fun observeRoutes(): Disposable {
        return this.viewModel.observeResults()
            .subscribe({
                    nextRoute ->
                handleRoute(nextRoute)
            }, { throwable ->
                this.logger.error("Error in nextRoute subscription", throwable)
            })
    }

    /**
     * Subtypes are tested in order; a route matching none of them is ignored. UploadStartRoute
     * shows the installation-finished screen, and UploadFailedRoute opens roadside assistance.
     */
    private fun handleRoute(route: UploadRoute) {
        if (route is UploadRoute.UploadStateRoute) {
            handleUploadState(route.state)
        } else if (route is UploadRoute.UploadStartRoute) {
            showInstallationFinishedState()
        } else if (route is UploadRoute.UploadCompleteRoute) {
            navigateToParentViewListener.get()?.navigateUpToVehicleDrawer()
        } else if (route is UploadRoute.UploadFailedRoute) {
            // context is null once the fragment is detached; logging here avoids a crash when a
            // failure route arrives late.
            val appContext = context
            if (appContext != null) {
                startActivity(appContext.roadsideassistanceIntent())
            } else {
                logger.error("Context is null, cannot move user to RoadsideAssistance")
            }
        }
    }

    private fun handleUploadState(state: TransferState) {
        // MGU_PREPARATION_COMPLETED reuses the finished screen; any other state falls to else and
        // leaves the screen as it was.
        when (state) {
            TransferState.PENDING -> showPendingState()
            TransferState.UPLOADING -> showUploadingState()
            TransferState.FINISHED -> showFinishedState()
            TransferState.MGU_PREPARATION_COMPLETED -> showFinishedState()
            else -> {}
        }
    }

    /**
     * Leaves the progress text's visibility untouched, so it keeps whatever the previous state
     * set.
     */
    private fun showPendingState() {
        requireView().findViewById<TextView>(R.id.rsu_title_screen_upload)!!.text =
                getString(R.string.rsu_upload_screen_title)
        requireView().findViewById<TextView>(R.id.uploading_text_view)!!.text =
                getString(R.string.rsu_upload_screen_upload_in_progress)
        this.animationHandler.loadComposition(AnimationPhase.DOWNLOAD_SUCCESS)
    }

    private fun showUploadingState() {
        requireView().findViewById<TextView>(R.id.rsu_title_screen_upload)!!.text =
                getString(R.string.rsu_upload_screen_title)
        requireView().findViewById<TextView>(R.id.uploading_text_view)!!.text =
            getString(R.string.rsu_upload_screen_upload_in_progress)
        this.animationHandler.loadComposition(AnimationPhase.UPLOADING)
        // Hides the completion text that showFinishedState makes visible, so going back to
        // uploading does not show a stale "complete" line.
        requireView().findViewById<TextView>(R.id.upload_progress_text_view)!!.visibility = View.GONE
    }

    /**
     * requireView throws without a view; these methods run only from the subscription, which is
     * live between onResume and onPause, when the view exists.
     */
    private fun showFinishedState() {
        requireView().findViewById<TextView>(R.id.rsu_title_screen_upload)!!.text =
            getString(R.string.rsu_upload_screen_title)
        this.animationHandler.loadComposition(AnimationPhase.UPLOAD_SUCCESS)
        requireView().findViewById<TextView>(R.id.uploading_text_view)!!.text =
            getString(R.string.rsu_state_preparation_completed)
        requireView().findViewById<TextView>(R.id.upload_progress_text_view)!!.text =
            getString(R.string.rsu_upload_complete_text)
        requireView().findViewById<TextView>(R.id.upload_progress_text_view)!!.visibility =
            View.VISIBLE
    }

    private fun showInstallationFinishedState() {
        this.animationHandler.loadComposition(AnimationPhase.UPLOAD_SUCCESS)
        requireView().findViewById<TextView>(R.id.rsu_title_screen_upload)!!.text = getString(R.string.rsu_installation_finished_title)
        requireView().findViewById<TextView>(R.id.uploading_text_view)!!.text = getString(R.string.rsu_installation_finished_successful)
        requireView().findViewById<TextView>(R.id.upload_progress_text_view)!!.visibility = View.GONE
    }

    /**
     * Runs once per view creation; the clicks go to the host through the weak references, so a
     * collected host makes them do nothing.
     */
    private fun setupButtons() {
        requireView().findViewById<TextView>(R.id.view_release_notes_button_upload_screen)!!.setOnClickListener(View.OnClickListener {
            showReleaseNotesListener.get()?.refreshUpdateState()
        })

        requireView().findViewById<TextView>(R.id.edit_download_settings_button_upload_screen)!!.setOnClickListener(View.OnClickListener {
            navigateToRsuSettingsListener.get()?.openSettings()
        })
    }
}
