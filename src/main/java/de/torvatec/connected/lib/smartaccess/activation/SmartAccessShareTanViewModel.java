/*
 * Derives the send-TAN screen states for one user slot from a single shared slot load. The TAN
 * display maps the slot to NoTanAvailable or DecryptedTan, the share button maps it to
 * ShareWithFriend when a TAN exists and MeetWithFriend otherwise, and the send-message button
 * always gives MeetWithFriend. Button clicks reuse slotStream rather than loading again, and NFC
 * and permission banners are merged in beside them.
 */
package de.torvatec.connected.lib.smartaccess.activation;

import com.jakewharton.rxrelay2.PublishRelay;

import de.torvatec.connected.lib.smartaccess.model.Device;
import de.torvatec.connected.lib.smartaccess.model.Result;
import de.torvatec.connected.lib.smartaccess.model.UserSlot;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessSendTanRoute;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessState;
import de.torvatec.connected.lib.smartaccess.services.PreconditionHandler;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessService;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.Unit;

/**
 * Loads the TAN of one shared key and lets the owner hand it to the friend, either as a message
 * with the TAN or as a request to meet.
 */
public final class SmartAccessShareTanViewModel implements SmartAccessPresenter {

    private final String userSlotId;
    private final PreconditionHandler preconditionHandler;
    private final SmartAccessService smartAccessService;
    private final PublishRelay<Unit> shareRelay = PublishRelay.create();
    private final PublishRelay<Unit> sendMessageRelay = PublishRelay.create();
    private final Observable<UserSlot> slotStream;

    public SmartAccessShareTanViewModel(String userSlotId, PreconditionHandler preconditionHandler,
                                        SmartAccessService smartAccessService) {
        this.userSlotId = userSlotId;
        this.preconditionHandler = preconditionHandler;
        this.smartAccessService = smartAccessService;
        // defer delays the service call until subscription, take(1) keeps only the first
        // activation result, and replay(1).refCount shares that load among concurrent subscribers
        // and replays the slot to them.
        this.slotStream = Observable.defer(() -> smartAccessService.observeKeyActivation(userSlotId).take(1).map(Result::unwrap))
                .replay(1).refCount();
    }

    /**
     * Null when the slot has no current device; callers treat a null and an empty TAN alike.
     */
    private static String tanOf(UserSlot slot) {
        Device device = slot.getCurrentDevice();
        return device != null ? device.getActivationTan() : null;
    }

    @Override
    public Observable<SmartAccessState> observeState() {
        // Example: a slot without a current device gives a null TAN and so NoTanAvailable. A
        // failed load becomes GenericError, after which this part of the stream has ended.
        Observable<SmartAccessState> tanStates = slotStream
                .map(new Function<UserSlot, SmartAccessState>() {
                    @Override
                    public SmartAccessState apply(UserSlot slot) {
                        String tan = tanOf(slot);
                        return tan == null || tan.isEmpty()
                                ? SmartAccessSendTanRoute.NoTanAvailable.INSTANCE
                                : new SmartAccessSendTanRoute.DecryptedTan(tan);
                    }
                })
                .onErrorReturnItem(SmartAccessSendTanRoute.GenericError.INSTANCE);
        // Each click takes one slot from the shared stream, and flatMap lets overlapping clicks
        // each produce their own route.
        Observable<SmartAccessState> shareStates = shareRelay
                .flatMap(unit -> slotStream.take(1))
                .map(new Function<UserSlot, SmartAccessState>() {
                    @Override
                    public SmartAccessState apply(UserSlot slot) {
                        String tan = tanOf(slot);
                        return tan == null || tan.isEmpty()
                                ? new SmartAccessSendTanRoute.MeetWithFriend(slot.getModel())
                                : new SmartAccessSendTanRoute.ShareWithFriend(tan, slot.getModel());
                    }
                });
        // Unlike the share button, this ignores the TAN and always asks to meet.
        Observable<SmartAccessState> messageStates = sendMessageRelay
                .flatMap(unit -> slotStream.take(1))
                .map(slot -> (SmartAccessState) new SmartAccessSendTanRoute.MeetWithFriend(slot.getModel()));
        Observable<SmartAccessState> nfcBanner = preconditionHandler.observeNfcState()
                .map(enabled -> (SmartAccessState) new SmartAccessState.NfcBannerShownState(!enabled));
        Observable<SmartAccessState> permissionBanner = preconditionHandler.observePhoneStatePermission()
                .map(granted -> (SmartAccessState) new SmartAccessState.PhoneStatePermissionBannerShownState(!granted));
        // An error in either precondition stream ends both banners with a single error state.
        Observable<SmartAccessState> banners = Observable.merge(nfcBanner, permissionBanner)
                .onErrorReturn(error -> new SmartAccessState.SmartAccessErrorState(error));
        // The error fallbacks on the button streams end them after one GenericError, so later
        // clicks of that button give no route.
        return Observable.merge(tanStates, shareStates.onErrorReturnItem(SmartAccessSendTanRoute.GenericError.INSTANCE),
                messageStates.onErrorReturnItem(SmartAccessSendTanRoute.GenericError.INSTANCE), banners);
    }

    /**
     * Reads the NFC and permission state again.
     */
    @Override
    public void start() {
        // Asks the precondition handler to re-read NFC and permission state each time the screen
        // starts; stop does nothing.
        preconditionHandler.refresh();
    }

    @Override
    public void stop() {
    }

    @Override
    public void onShareButtonClicked() {
        shareRelay.accept(Unit.INSTANCE);
    }

    @Override
    public void onSendMessageButtonClicked() {
        sendMessageRelay.accept(Unit.INSTANCE);
    }
}
