/*
 * Drives a numeric PIN keypad screen through setting, confirming, changing and checking a PIN. Key
 * presses and logout requests go into private relays. Their subscriptions are created at
 * construction, held in the shared CompositeDisposable, and change the typed input. Once the input
 * reaches pinLength, the current PinStep from pinActionRelay picks the handler. Handlers call
 * LockManager to check, save or unlock, and push PinState, step and remaining-attempt updates to
 * the view's relays. After a confirmed PIN they also enqueue a background sync job. setPinAction
 * must be called before the first full-length entry, and onActivityFinished clears the
 * subscriptions, so the instance stops reacting to input afterwards.
 */
package de.torvatec.connected.lib.pin.entry

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay

import de.torvatec.connected.lib.account.state.LogoutReason
import de.torvatec.connected.lib.analytics.Analytics
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent
import de.torvatec.connected.lib.pin.background.PinSyncWorker
import de.torvatec.connected.lib.pin.managers.LockManager
import de.torvatec.connected.lib.pin.model.PinKeyboardItem
import de.torvatec.connected.lib.pin.model.PinState
import de.torvatec.connected.lib.pin.model.PinStep

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class PinEntryPresenter(private val lockManager: LockManager,
                        private val takeUserToLoginScreen: Relay<LogoutReason>,
                        private val analyticsSender: Analytics,
                        private val pinLength: Int?,
                        private val maxAttempts: Int?,
                        private val compositeDisposable: CompositeDisposable,
                        private val workManager: WorkManager) : PinPresenter {

    /**
     * Wrong PIN entries counted against maxAttempts; reset to 0 on a successful check, on moving
     * to confirmation, on a matching confirmation and on lockout.
     */
    private var attemptCount: Int = 0

    private val logger: Logger = LoggerFactory.getLogger("app")

    /**
     * Holds the current step; a BehaviorRelay, so new observers and the keyboard handler can read
     * the latest value.
     */
    val pinActionRelay: BehaviorRelay<PinStep> = BehaviorRelay.create()
    val stateRelay: PublishRelay<PinState> = PublishRelay.create()
    /**
     * Emits the remaining attempts only after a wrong PIN that does not use up maxAttempts.
     */
    val attemptsRelay: PublishRelay<Int> = PublishRelay.create()
    private val cancelRelay: PublishRelay<Unit> = PublishRelay.create()
    private val keyboardRelay: PublishRelay<PinKeyboardItem> = PublishRelay.create()

    private var pinInput = ""
    /**
     * First entry of a new PIN, kept while the user retypes it for confirmation.
     */
    private var previousPinInput = ""

    /**
     * Subscriptions are made only here; once onActivityFinished clears compositeDisposable they
     * are not recreated.
     */
    init {
        subscribeToCancel()
        subscribeToKeyboard()
    }

    override fun observePinAction(): Observable<PinStep> = pinActionRelay

    override fun observeStatus(): Observable<PinState> = stateRelay

    override fun observeAttemptsRemaining(): Observable<Int> = attemptsRelay

    override fun setPinAction(pinAction: PinStep) {
        pinActionRelay.accept(pinAction)
    }

    /**
     * Returns the number of digits typed so far, not the configured pinLength.
     */
    override fun getPinLength(): Int = pinInput.length

    override fun enterPinDigit(pinKeyboardItem: PinKeyboardItem) {
        keyboardRelay.accept(pinKeyboardItem)
    }

    override fun onActivityFinished() {
        resetPinState()
        // Disposes the cancel and keyboard subscriptions, so later enterPinDigit or logout calls
        // have no effect.
        compositeDisposable.clear()
    }

    override fun logout() {
        // Routed through cancelRelay so a user logout and a lockout from onWrongPinAttempt share
        // the same CANCELLED, login-screen and reset handling.
        cancelRelay.accept(Unit)
    }

    private fun resetPinState() {
        pinInput = ""
        previousPinInput = ""
        lockManager.reset()
    }

    private fun subscribeToCancel() {
        compositeDisposable.add(cancelRelay.subscribe({
            stateRelay.accept(PinState.CANCELLED)
            takeUserToLoginScreen.accept(LogoutReason.USER_SELECTED_LOGOUT)
            resetPinState()
        }, {
            logger.error("Unable to handle cancel button click", it)
        }))
    }

    private fun subscribeToKeyboard() {
        compositeDisposable.add(keyboardRelay.subscribe({ pinKeyboardItem ->
            if (pinKeyboardItem == PinKeyboardItem.BUTTON_CLEAR) {
                // BUTTON_CLEAR deletes the last digit, so "12" becomes "1", and empty input stays
                // empty; every other key appends its buttonValue.
                pinInput = if (!pinInput.isEmpty())
                    pinInput.substring(0, pinInput.length - 1)
                else {
                    "";
                }
            } else {
                pinInput += pinKeyboardItem.buttonValue
            }
            // TYPING is emitted for every key, including clears, before any step handler may emit
            // a later state.
            stateRelay.accept(PinState.TYPING)

            // Only an exact length match triggers a step; with a null pinLength this is never
            // true, so no handler runs.
            if (pinInput.length == pinLength) {
                // Requires setPinAction to have been called before the input first reaches
                // pinLength.
                when (pinActionRelay.value!!) {
                    PinStep.SELECT_INITIAL_PIN -> {
                        selectInitialPin()
                    }
                    PinStep.CONFIRM_INITIAL_PIN_SELECTION -> {
                        confirmInitialPin()
                    }
                    PinStep.SELECT_NEW_PIN -> {
                        selectNewPin()
                    }
                    PinStep.CONFIRM_NEW_PIN_SELECTION -> {
                        confirmNewPin()
                    }
                    PinStep.AUTHENTICATE_TO_UNLOCK_APP -> {
                        if (lockManager.isPinValid(pinInput)) {
                            attemptCount = 0
                            lockManager.unlock()
                            stateRelay.accept(PinState.SUCCESS)
                        } else {
                            // A wrong PIN clears the input so the next attempt starts empty, then
                            // counts the attempt.
                            pinInput = ""
                            stateRelay.accept(PinState.ERROR)
                            onWrongPinAttempt()
                        }
                    }
                    PinStep.AUTHENTICATE_TO_CHANGE_PIN -> {
                        if (lockManager.isPinValid(pinInput)) {
                            pinInput = ""
                            attemptCount = 0
                            analyticsSender.track(AnalyticsEvent.CHANGE_PIN_SUCCESSFUL)
                            // Switching to SELECT_NEW_PIN starts the change flow; the next full
                            // entry goes through selectNewPin.
                            pinActionRelay.accept(PinStep.SELECT_NEW_PIN)
                        } else {
                            pinInput = ""
                            stateRelay.accept(PinState.ERROR)
                            onWrongPinAttempt()
                        }
                    }
                }
            }
        }, {
            logger.error("Unable to handle keyboard clicks", it)
        }))
    }

    private fun selectNewPin() {
        moveToConfirm(true)
    }

    private fun selectInitialPin() {
        moveToConfirm(false)
    }

    private fun confirmNewPin() {
        compareAndConfirm(true)
    }

    private fun confirmInitialPin() {
        compareAndConfirm(false)
    }

    private fun moveToConfirm(isNewPin: Boolean) {
        // Moves the first entry aside so compareAndConfirm can compare the retyped PIN against it.
        previousPinInput = pinInput
        pinInput = ""
        stateRelay.accept(PinState.CONFIRMING)
        pinActionRelay.accept(if (isNewPin) PinStep.CONFIRM_NEW_PIN_SELECTION
        else PinStep.CONFIRM_INITIAL_PIN_SELECTION)
        attemptCount = 0
    }

    private fun compareAndConfirm(isNewPin: Boolean) {
        if (pinInput == previousPinInput) {
            attemptCount = 0
            lockManager.savePin(pinInput)
            // Must run while pinInput still holds the saved PIN, because buildSyncData reads it
            // (the SUCCESS state finishes the screen, which clears the input).
            enqueuePinSync()
            stateRelay.accept(PinState.SUCCESS)
            lockManager.unlock()
        } else {
            // On mismatch both entries are dropped and the step returns to selection, so the user
            // must choose the PIN again from scratch.
            previousPinInput = ""
            pinInput = ""
            stateRelay.accept(PinState.ERROR)
            pinActionRelay.accept(if (isNewPin) PinStep.SELECT_NEW_PIN
            else PinStep.SELECT_INITIAL_PIN)
        }
    }

    private fun enqueuePinSync() {
        val pinSyncWorker = OneTimeWorkRequest.Builder(PinSyncWorker::class.java)
                .setInputData(buildSyncData())
                .setConstraints(buildSyncConstraints())
                .build()

        // Unique work named after the worker class with REPLACE, so a pending sync from an earlier
        // save is replaced and only the latest PIN is queued; the job waits for a connected
        // network.
        workManager.beginUniqueWork(PinSyncWorker::class.java.name,
                ExistingWorkPolicy.REPLACE, pinSyncWorker).enqueue()
    }

    private fun buildSyncConstraints(): Constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED).build()

    private fun buildSyncData(): Data = Data.Builder()
            .putString("pinCode", pinInput).build()

    /* Increase wrong PIN attempt count and decide next step
     * When no attempts remain, log the user out. */
    private fun onWrongPinAttempt() {
        // With maxAttempts 3, the first miss emits 2 and the second emits 1. The third reaches 0,
        // resets the count, tracks the event and triggers the same flow as logout.
        attemptCount++
        if (maxAttempts!! - attemptCount == 0) {
            attemptCount = 0
            analyticsSender.track(AnalyticsEvent.PIN_FAILED_AFTER_THREE_ATTEMPTS)
            cancelRelay.accept(Unit)
        } else {
            attemptsRelay.accept(maxAttempts!! - attemptCount)
        }
    }
}
