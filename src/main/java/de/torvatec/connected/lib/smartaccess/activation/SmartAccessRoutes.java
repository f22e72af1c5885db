/*
 * Builds the setup screen's state from two precondition streams and an on-demand check. NFC and
 * permission changes are each forwarded as states and combined to enable the check button. Every
 * refresh pushes into checkRequirementsRelay, which runs the compatibility check and, for a
 * compatible phone, activates the service and reports completion. dismiss only re-reads the
 * preconditions without starting a check.
 */
package de.torvatec.connected.lib.smartaccess.activation;

import com.jakewharton.rxrelay2.PublishRelay;

import de.torvatec.connected.lib.notifications.NotificationCategory;
import de.torvatec.connected.lib.notifications.push.event.listener.PushEventListener;
import de.torvatec.connected.lib.smartaccess.model.CompatibilityState;
import de.torvatec.connected.lib.smartaccess.route.ScreenState;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessState;
import de.torvatec.connected.lib.smartaccess.services.PreconditionHandler;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessBroadcastHandler;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessService;
import io.reactivex.Observable;
import kotlin.Unit;

/**
 * Screen that sets up the digital key on this phone: it shows whether NFC and the phone state
 * permission are ready and, on request, checks that the phone can hold a key and installs it.
 */
public final class SmartAccessRoutes implements SmartAccessScreenPresenter {

    private final SmartAccessBroadcastHandler router;
    private final PreconditionHandler preconditionHandler;
    private final PushEventListener pushEventListener;
    private final SmartAccessService smartAccessService;
    private final PublishRelay<Unit> checkRequirementsRelay = PublishRelay.create();

    public SmartAccessRoutes(SmartAccessBroadcastHandler router, PreconditionHandler preconditionHandler,
                             PushEventListener pushEventListener, SmartAccessService smartAccessService) {
        this.router = router;
        this.preconditionHandler = preconditionHandler;
        this.pushEventListener = pushEventListener;
        this.smartAccessService = smartAccessService;
    }

    @Override
    public Observable<SmartAccessState> observeState() {
        Observable<SmartAccessState> nfc = preconditionHandler.observeNfcState()
                .map(enabled -> (SmartAccessState) new ScreenState.NfcEnabledState(enabled));
        Observable<SmartAccessState> permission = preconditionHandler.observePhoneStatePermission()
                .map(granted -> (SmartAccessState) new SmartAccessState.PhoneStatePermissionState(granted, false));
        // combineLatest emits only after both streams have produced a value, then on every change;
        // the button is enabled only when both are true, so NFC on with the permission missing
        // gives false.
        Observable<SmartAccessState> button = Observable.combineLatest(preconditionHandler.observeNfcState(),
                preconditionHandler.observePhoneStatePermission(),
                (nfcEnabled, granted) -> (SmartAccessState) new ScreenState.ShowCheckRequirementsButtonState(nfcEnabled && granted));
        // switchMap drops a running check when refresh is called again, so only the newest check
        // reports, and concat shows the loading indicator first and hides it last. Only the first
        // compatibility state is used, and an incompatible phone yields IdleState without
        // activation. onErrorReturn sits inside the concat, so a compatibility or activation error
        // becomes an error state and the loading-off state is still emitted after it.
        Observable<SmartAccessState> check = checkRequirementsRelay.switchMap(unit -> Observable.concat(
                Observable.<SmartAccessState>just(new ScreenState.ShowLoadingIndicatorState(true)),
                smartAccessService.observeDeviceCompatibility().take(1).flatMap(state -> state == CompatibilityState.COMPATIBLE
                        ? smartAccessService.activateService().andThen(Observable.fromCallable(() -> {
                            // The push listener is told only after activateService has completed.
                            pushEventListener.onNotification(NotificationCategory.SMART_ACCESS);
                            return (SmartAccessState) ScreenState.CompletedState.instance;
                        }))
                        : Observable.<SmartAccessState>just(SmartAccessState.IdleState.INSTANCE))
                        .onErrorReturn(error -> new SmartAccessState.SmartAccessErrorState(error)),
                Observable.<SmartAccessState>just(new ScreenState.ShowLoadingIndicatorState(false))));
        return Observable.merge(Observable.merge(nfc, permission, button), check);
    }

    /**
     * Checks the requirements again and, when the phone is compatible, installs the key.
     */
    @Override
    public void refresh() {
        // Preconditions are re-read first, then the check is triggered; the relay drops the
        // trigger if observeState has no subscriber.
        preconditionHandler.refresh();
        checkRequirementsRelay.accept(Unit.INSTANCE);
    }

    /**
     * Reads the NFC and permission state again after the user left for the NFC settings.
     */
    @Override
    public void dismiss() {
        preconditionHandler.refresh();
    }
}
