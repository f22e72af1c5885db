/*
 * Shows the legal menu as a list and turns the presenter's streams into navigation, dialogs and
 * progress feedback. Field injection in onCreate must come first, since every subscription reads
 * the presenter. Taps on list rows go to selectDestination, and the presenter answers through
 * getDestinations, which handleRoute maps to activities or dialogs, while getLoadingState fills
 * the adapter. Those two subscriptions live in the injected CompositeDisposable and are bound per
 * view. The delete-data state stream is held in routeSubscription for the whole fragment life.
 */
package de.torvatec.connected.lib.legal.views

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.torvatec.connected.lib.R
import de.torvatec.connected.lib.actions.LegalScreen
import de.torvatec.connected.lib.common.widgets.loading.LoadingDialogFragment
import de.torvatec.connected.lib.common.widgets.recycler_view.DividerItemDecoration
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarBuilder
import de.torvatec.connected.lib.eula.views.EulaWebViewPostLoginActivity
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder
import de.torvatec.connected.lib.legal.adapter.LegalAdapter
import de.torvatec.connected.lib.legal.model.DeleteDataFailed
import de.torvatec.connected.lib.legal.model.DeleteDataInProgress
import de.torvatec.connected.lib.legal.model.DeleteDataSuccess
import de.torvatec.connected.lib.legal.presentation.LegalDestinationsPresenter
import de.torvatec.connected.lib.navigation_drawer.views.BaseNavigationDrawerFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import org.slf4j.LoggerFactory

class LegalFragment : BaseNavigationDrawerFragment() {

    /**
     * Presenter read by every stream below; it is usable only after the inject call in onCreate.
     */
    @Inject
    lateinit var viewModel: LegalDestinationsPresenter

    /**
     * Holds only the subscriptions made in bindRoutes, which belong to the current view.
     */
    @Inject
    lateinit var disposables: CompositeDisposable

    private val logger = LoggerFactory.getLogger("app")

    /**
     * Created on first use and then reused, so showProgress and hideProgress act on the same
     * dialog instance.
     */
    private val loadingDialog by lazy {
        LoadingDialogFragment.newInstance(getString(R.string.loading))
    }
    /**
     * Each row click forwards its item to the presenter; the resulting LegalScreen comes back
     * through getDestinations.
     */
    private val adapter by lazy {
        LegalAdapter {
            viewModel.selectDestination(it)
        }
    }

    /**
     * Standard OK Dialog onClick listener.
     */
    private object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    /**
     * Built once, on first access, from the context at that moment; without a context the value is
     * null and showing it does nothing.
     */
    private val analyticsUsageDialog: AlertDialog? by lazy {
        context?.let {
            AlertDialog.Builder(it)
                    .setTitle(R.string.legal_disable_data_analytics_dialog_title)
                    .setMessage(R.string.legal_disable_data_analytics_dialog_message)
                    .setPositiveButton(R.string.ok, DismissClickListener)
                    .create()
        }

    }

    /**
     * OK and Cancel only report to the presenter through showLoading and hideLoading; the progress
     * dialog itself is driven by the state stream in subscribeDeleteDataState.
     */
    private val deleteConfirmationDialog: AlertDialog? by lazy {
        context?.let {
            AlertDialog.Builder(it)
                    .setTitle(R.string.legal_delete_all_application_data_dialog_title)
                    .setMessage(R.string.legal_delete_all_application_data_dialog_message)
                    .setPositiveButton(R.string.ok) { _, _ -> viewModel.showLoading() }
                    .setNegativeButton(R.string.cancel) { _, _ -> viewModel.hideLoading() }
                    .create()
        }
    }

    /**
     * Starts as an already-disposed Disposable, so the field is non-null until onCreate replaces
     * it, and onDestroy can dispose it without a null check.
     */
    private var routeSubscription: Disposable = Disposables.disposed()

    override fun getToolbar(): Toolbar = view?.findViewById<Toolbar>(R.id.legal_toolbar) as Toolbar

    companion object Factory {
        fun create() = LegalFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before subscribeDeleteDataState, which reads the injected viewModel; the
        // matching clear call is in onDestroy.
        AppComponentHolder.getInstance().getLearnedDestinationsInjector().inject(this)
        subscribeDeleteDataState()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_legal, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbarTitle = view.findViewById<TextView>(R.id.toolbar_title_legal)!!
        toolbarTitle.text = getString(R.string.navigation_drawer_legal)
        // Runs on each view creation, and onDestroyView clears these subscriptions again, so views
        // created one after another do not stack subscriptions.
        bindRoutes()
        setupRecyclerView()
    }

    override fun onDestroyView() {
        // clear disposes the current subscriptions but, unlike dispose, leaves the container open
        // for the next bindRoutes call.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        AppComponentHolder.getInstance().clearLearnedDestinationsInjector()
        // Ends the delete-state subscription made in onCreate, matching its per-instance life.
        routeSubscription.dispose()
        super.onDestroy()
    }

    private fun setupRecyclerView() {
        val recyclerView = view!!.findViewById<RecyclerView>(R.id.legal_recycler_view)!!
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.addItemDecoration(DividerItemDecoration(context, 1, true))
        recyclerView.adapter = adapter
    }

    private fun bindRoutes() {
        disposables.addAll(subscribeNextRoute(), subscribeLegalItems())
    }

    private fun subscribeNextRoute(): Disposable {
        // Errors are only logged; after an error this stream delivers no more routes for the
        // current view.
        return viewModel.getDestinations().subscribe(::handleRoute, { throwable ->
            logger.debug("Error subscribing to next route", throwable)
        })
    }

    private fun subscribeLegalItems(): Disposable {
        // Each emitted value is passed straight to the adapter's setItems.
        return viewModel.getLoadingState().subscribe(adapter::setItems, { throwable ->
            logger.debug("Error subscribing to privacy item data", throwable)
        })
    }

    /**
     * Subscribed once per fragment instance in onCreate, not per view, so a view rebuild does not
     * add a second listener; showSnackbar skips the snackbar when a failure is emitted while no
     * view exists.
     */
    private fun subscribeDeleteDataState() {
        routeSubscription = viewModel.getNextRoute().subscribe({
            // The when is used as a statement, so any other state value is ignored. The two
            // singletons are matched by equality, and the failure is matched by type because it
            // carries a reason.
            when (it) {
                DeleteDataInProgress.INSTANCE -> showProgress()
                DeleteDataSuccess.INSTANCE -> hideProgress()
                is DeleteDataFailed -> showSnackbar(it.reason)
            }
        }, { logger.debug("Error listening for Delete Data loading state", it) })
    }

    /**
     * Shown in the parent's fragment manager under the tag Progress.
     */
    private fun showProgress() = loadingDialog.show(parentFragmentManager, "Progress")

    private fun hideProgress() = loadingDialog.dismiss()

    private fun openEula(screen: LegalScreen) {
        startActivity(EulaWebViewPostLoginActivity.createIntent(context, screen))
    }

    private fun openLearnedDestinations() {
        startActivity(activity?.let { learnedDestinationsIntent(it) }!!)
    }

    private fun openPrivacyAndTerms() {
        startActivity(activity?.let { gdprOnlyLegalDocumentsIntent(it) }!!)
    }

    private fun showDeleteDataDialog() {
        deleteConfirmationDialog?.show()
    }

    private fun showAnalyticsUsageDialog() {
        analyticsUsageDialog?.show()
    }

    private fun showSnackbar(message: String) {
        // A failure ends the operation, so the progress dialog is dismissed even when no snackbar
        // can be shown.
        hideProgress()
        val root = view ?: return
        SnackbarBuilder(root.findViewById<LinearLayout>(R.id.legal_root), message)
                .build()
                .show()
    }

    private fun handleRoute(screen: LegalScreen) =
            when (screen) {
                LegalScreen.PRIVACY_AND_TERMS_SCREEN -> openPrivacyAndTerms()
                LegalScreen.LEARNED_DESTINATIONS_SCREEN -> openLearnedDestinations()
                LegalScreen.DELETE_ALL_PERSONAL_DATA_DIALOG -> showDeleteDataDialog()
                LegalScreen.CONFIRM_ANALYTICS_USAGE_DIALOG -> showAnalyticsUsageDialog()
                // Both screens open the same web view activity; the screen value is passed to
                // createIntent as its input.
                LegalScreen.LICENSE_INFORMATION_SCREEN, LegalScreen.IMPRINT_SCREEN -> openEula(screen)
                else -> Unit
            }
}
