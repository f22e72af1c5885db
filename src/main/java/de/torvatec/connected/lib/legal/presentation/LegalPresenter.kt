/*
 * Drives the legal screen: it builds the initial row list, turns row selections into navigation
 * targets and runs the delete-all-data flow. selectDestination pushes each selection into its own
 * PublishRelay. getDestinations merges the streams built on those relays with mergeDelayError, so
 * an error from one stream is held back until the others end. Deletion is a separate path:
 * showLoading feeds deleteDataApprovedRelay, and getNextRoute turns each approval into progress,
 * success or failure states. A PublishRelay delivers only to current subscribers, so
 * getDestinations and getNextRoute must be subscribed before input arrives, or that input and its
 * side effects are lost.
 */
package de.torvatec.connected.lib.legal.presentation

import android.content.res.Resources
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import de.torvatec.connected.lib.R
import de.torvatec.connected.lib.actions.LegalScreen
import de.torvatec.connected.lib.account.state.LogoutReason
import de.torvatec.connected.lib.analytics.Analytics
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent
import de.torvatec.connected.lib.common.extensions.observeOnMain
import de.torvatec.connected.lib.legal.model.AnalyticsToggleListItem
import de.torvatec.connected.lib.legal.model.DeleteApplicationDataListItem
import de.torvatec.connected.lib.legal.model.DeleteDataFailed
import de.torvatec.connected.lib.legal.model.DeleteDataInProgress
import de.torvatec.connected.lib.legal.model.DeleteDataSuccess
import de.torvatec.connected.lib.legal.model.DeleteDataState
import de.torvatec.connected.lib.legal.model.ImprintListItem
import de.torvatec.connected.lib.legal.model.LearnedDestinationsListItem
import de.torvatec.connected.lib.legal.model.LegalListItem
import de.torvatec.connected.lib.legal.model.LicenseInfoListItem
import de.torvatec.connected.lib.legal.model.PrivacyAndTermsListItem
import de.torvatec.connected.lib.legal.tracking.TrackingSettings
import de.torvatec.connected.lib.legal.usecase.deletion.DeleteAllDataAction
import de.torvatec.connected.lib.remote360.storage.ExecutionStorage
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Consumer

/**
 * Presenter for the Legal screen and the other screens from which it accesses.
 */
class LegalPresenter(
        private val analyticsSender: Analytics,
        private val takeUserToLoginScreenRelay: Relay<LogoutReason>,
        private val deleteAllPersonalDataService: DeleteAllDataAction,
        private val legalStorage: TrackingSettings,
        private val resources: Resources,
        private val cryptoAndPersistenceManager: ExecutionStorage
) : LegalDestinationsPresenter {

    /**
     * One relay per row kind. These carry only Unit, except analyticsToggleClickRelay, which
     * carries the switch state.
     */
    private val privacyAndTermsClickRelay: PublishRelay<Unit> = PublishRelay.create()

    private val imprintClickRelay: PublishRelay<Unit> = PublishRelay.create()

    private val licenseClickRelay: PublishRelay<Unit> = PublishRelay.create()

    private val learnedDestinationClickRelay: PublishRelay<Unit> = PublishRelay.create()

    private val deleteDataClickRelay: PublishRelay<Unit> = PublishRelay.create()

    private val deleteDataApprovedRelay: PublishRelay<Unit> = PublishRelay.create()

    private val analyticsToggleClickRelay: PublishRelay<Boolean> = PublishRelay.create()

    /**
     * Emits the destinations to which the user should navigate.
     */
    override fun getDestinations(): Observable<LegalScreen> =
            Observable.mergeDelayError(listOf(
                    createPrivacyAndTermsRoute(),
                    createImprintRoute(),
                    createLicenseInformationRoute(),
                    createLearnedDestinationsRoute(),
                    createDeleteAllDataRoute(),
                    createAnalyticsToggleRoute()
            ))


    /**
     * We have various separate sections. When one of them is selected, we delegate it to the specific relay
     */
    override fun selectDestination(item: LegalListItem) {
        // Dispatches on the item's runtime type. For example, an AnalyticsToggleListItem with
        // enabled false pushes false into analyticsToggleClickRelay.
        when (item) {
            is PrivacyAndTermsListItem -> privacyAndTermsClickRelay.accept(Unit)
            is ImprintListItem -> imprintClickRelay.accept(Unit)
            is LicenseInfoListItem -> licenseClickRelay.accept(Unit)
            is LearnedDestinationsListItem -> learnedDestinationClickRelay.accept(Unit)
            is DeleteApplicationDataListItem -> deleteDataClickRelay.accept(Unit)
            is AnalyticsToggleListItem -> analyticsToggleClickRelay.accept(item.enabled)
        }
    }

    /**
     * Loads the initial content of the Legal screen.
     */
    override fun getLoadingState(): Single<List<LegalListItem>> {
        // Titles are read from resources on each call.
        val privacyAndTermsText =
                resources.getString(R.string.legal_privacy_and_terms)
        val imprintText =
                resources.getString(R.string.legal_imprint)
        val licenseText =
                resources.getString(R.string.legal_license_information)
        val learnedText =
                resources.getString(R.string.legal_learned_destinations)
        val deleteAllText =
                resources.getString(R.string.legal_delete_all_application_data)

        // The order here is the on-screen order, with the delete row last among the five fixed
        // rows.
        val list = mutableListOf<LegalListItem>(
                PrivacyAndTermsListItem(privacyAndTermsText),
                ImprintListItem(imprintText),
                LicenseInfoListItem(licenseText),
                LearnedDestinationsListItem(learnedText),
                DeleteApplicationDataListItem(deleteAllText)
        )

        // The toggle row depends on a build resource. When present, it is appended sixth and
        // starts from the stored trackAnalytics value.
        if (resources.getBoolean(R.bool.SHOULD_DISPLAY_ANALYTICS_SWITCH)) {
            list.add(AnalyticsToggleListItem(legalStorage.trackAnalytics))
        }

        // The list is built synchronously; Single.just only wraps the finished value.
        return Single.just(list)
    }

    /**
     * Fired when the user confirms the deletion of application data.
     * Data is flushed and DeleteAllDataAction is executed
     */
    override fun getNextRoute(): Observable<DeleteDataState> = deleteDataApprovedRelay.doOnNext {
        // Each approval is tracked before any deletion starts.
        analyticsSender.track(AnalyticsEvent.DELETE_ALL_DATA_DIALOG_APPROVED)
    }.flatMap {
        // Runs for every approval, before the deletion chain below is built.
        cryptoAndPersistenceManager.deleteExecutionData()

        // Maps the outcome to a state. Completion becomes DeleteDataSuccess, while any error is
        // tracked and becomes DeleteDataFailed with a localized retry message. startWith makes
        // DeleteDataInProgress the first emission, so a subscriber sees, for example, InProgress
        // and then Success. doAfterNext runs once the success state has been delivered, so the UI
        // receives it before the logout relay fires. flatMap lets overlapping approvals run side
        // by side, each with its own sequence.
        deleteAllPersonalDataService
                .execute()
                .doOnError(Consumer<Throwable> { analyticsSender.track(AnalyticsEvent.DELETE_ALL_DATA_ERROR) })
                .toSingleDefault<DeleteDataState>(DeleteDataSuccess.INSTANCE)
                .onErrorReturnItem(DeleteDataFailed(resources.getString(R.string.something_went_wrong_please_try_again)))
                .toObservable()
                .observeOnMain()
                .startWith(DeleteDataInProgress.INSTANCE)
                .doAfterNext { if (it is DeleteDataSuccess) onDeleteAllDataSuccess() }
    }

    /**
     * Pushes one approval into deleteDataApprovedRelay, which starts a deletion run in
     * getNextRoute.
     */
    override fun showLoading() = deleteDataApprovedRelay.accept(Unit)

    /**
     * Only records the cancellation; no relay or state stream is touched.
     */
    override fun hideLoading() = analyticsSender.track(AnalyticsEvent.DELETE_ALL_DATA_DIALOG_CANCELLED)

    /**
     * Unlike the other click routes, this one sends no analytics event.
     */
    private fun createPrivacyAndTermsRoute(): Observable<LegalScreen> = privacyAndTermsClickRelay.map {
        LegalScreen.PRIVACY_AND_TERMS_SCREEN
    }.observeOnMain()

    private fun createImprintRoute(): Observable<LegalScreen> = imprintClickRelay.doOnNext {
        analyticsSender.track(AnalyticsEvent.IMPRINT_CLICKED)
    }.map { LegalScreen.IMPRINT_SCREEN }.observeOnMain()

    private fun createLicenseInformationRoute(): Observable<LegalScreen> = licenseClickRelay.doOnNext {
        analyticsSender.track(AnalyticsEvent.LICENSE_INFORMATION_CLICKED)
    }.map { LegalScreen.LICENSE_INFORMATION_SCREEN }.observeOnMain()

    private fun createLearnedDestinationsRoute(): Observable<LegalScreen> = learnedDestinationClickRelay.doOnNext {
        analyticsSender.track(AnalyticsEvent.LEARNED_DESTINATIONS_CLICKED)
    }.map { LegalScreen.LEARNED_DESTINATIONS_SCREEN }.observeOnMain()

    /**
     * The setting is saved and tracked on every change, but only turning it off yields a route. A
     * value of false stores false, sends TRACK_ANALYTICS_DISABLED and emits
     * CONFIRM_ANALYTICS_USAGE_DIALOG. A value of true is stored and tracked, then filtered out.
     */
    private fun createAnalyticsToggleRoute(): Observable<LegalScreen> =
            analyticsToggleClickRelay.doOnNext {
                saveAnalyticsEnabled(it)
            }.filter { analyticsEnabled -> // If analytics is enabled, nothing should happen since data tracking will be enabled
                !analyticsEnabled
            }.map {
                // When the user wants to switch off data analytics, a dialog opens
                LegalScreen.CONFIRM_ANALYTICS_USAGE_DIALOG
            }.observeOnMain()

    /**
     * Only opens the confirmation dialog; deletion waits for showLoading.
     */
    private fun createDeleteAllDataRoute(): Observable<LegalScreen> = deleteDataClickRelay.doOnNext {
        analyticsSender.track(AnalyticsEvent.DELETE_ALL_DATA_CLICKED)
    }.map { LegalScreen.DELETE_ALL_PERSONAL_DATA_DIALOG }.observeOnMain()

    /**
     * Requests the login screen with USER_DELETED_PERSONAL_DATA, then tracks the success.
     */
    private fun onDeleteAllDataSuccess() {
        takeUserToLoginScreenRelay.accept(LogoutReason.USER_DELETED_PERSONAL_DATA)
        analyticsSender.track(AnalyticsEvent.DELETE_ALL_DATA_SUCCESS)
    }

    /**
     * The stored setting is changed before the matching event is tracked.
     */
    private fun saveAnalyticsEnabled(enabled: Boolean) {
        legalStorage.trackAnalytics = enabled
        trackAnalyticsEnabled(enabled)
    }

    private fun trackAnalyticsEnabled(enabled: Boolean) {
        if (enabled) {
            analyticsSender.track(AnalyticsEvent.TRACK_ANALYTICS_ENABLED)
        } else {
            analyticsSender.track(AnalyticsEvent.TRACK_ANALYTICS_DISABLED)
        }
    }
}
