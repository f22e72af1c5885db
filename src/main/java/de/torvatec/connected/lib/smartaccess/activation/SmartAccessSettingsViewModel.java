/*
 * Exposes the express mode setting and the NFC banner as one state stream and switches express
 * mode on request. The stored value is a disabled flag, so both directions invert it: reading maps
 * disabled to ExpressModeState(!disabled), and writing stores !isChecked. The service call comes
 * first and storage is written only when it reports success; a false result only logs a warning
 * and an error is logged, both leaving storage untouched.
 */
package de.torvatec.connected.lib.smartaccess.activation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessState;
import de.torvatec.connected.lib.smartaccess.services.PreconditionHandler;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessService;
import de.torvatec.connected.lib.smartaccess.storage.SmartAccessStorage;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Smart access settings: the express mode of the digital key (usable without unlocking the phone)
 * and the NFC banner.
 */
public final class SmartAccessSettingsViewModel implements SmartAccessToggle {

    private static final Logger logger = LoggerFactory.getLogger("smart_access");

    /**
     * Whether express mode is on.
     */
    public static final class ExpressModeState extends SmartAccessState {
        private final boolean enabled;

        public ExpressModeState(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }

        /**
         * Value equality on the flag: two states with the same setting compare equal, with hash
         * codes 1 and 0 to match.
         */
        @Override
        public boolean equals(Object o) {
            return o instanceof ExpressModeState && ((ExpressModeState) o).enabled == enabled;
        }

        @Override
        public int hashCode() {
            return enabled ? 1 : 0;
        }
    }

    private final SmartAccessService smartAccessService;
    private final PreconditionHandler preconditionHandler;
    private final SmartAccessStorage smartAccessStorage;
    private final Analytics analyticsSender;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public SmartAccessSettingsViewModel(SmartAccessService smartAccessService, PreconditionHandler preconditionHandler,
                                        SmartAccessStorage smartAccessStorage, Analytics analyticsSender) {
        this.smartAccessService = smartAccessService;
        this.preconditionHandler = preconditionHandler;
        this.smartAccessStorage = smartAccessStorage;
        this.analyticsSender = analyticsSender;
    }

    @Override
    public Observable<SmartAccessState> observeState() {
        Observable<SmartAccessState> expressMode = smartAccessStorage.observeExpressModeSettingDisabled()
                .map(disabled -> (SmartAccessState) new ExpressModeState(!disabled));
        // The banner is shown while NFC is off.
        Observable<SmartAccessState> nfcBanner = preconditionHandler.observeNfcState()
                .map(enabled -> (SmartAccessState) new SmartAccessState.NfcBannerShownState(!enabled));
        // Tracked once per subscription, so each new subscriber to observeState counts as another
        // opening of the settings.
        return Observable.merge(expressMode, nfcBanner)
                .doOnSubscribe(disposable -> analyticsSender.track(AnalyticsEvent.SMART_ACCESS_EXPRESS_MODE_SETTINGS_OPENED));
    }

    /**
     * Switches express mode on the secure element; the setting is stored once the switch worked.
     */
    @Override
    public void setEnabled(boolean isChecked) {
        // Every call adds its own subscription to disposables, so two quick toggles run as
        // independent service calls. Example: isChecked true with a successful switch stores
        // disabled as false.
        disposables.add(smartAccessService.setExpressMode(isChecked).subscribe(success -> {
            if (success) {
                smartAccessStorage.setExpressModeSettingDisabled(!isChecked);
            } else {
                logger.warn("Express mode could not be set to " + isChecked);
            }
        }, error -> logger.error("Express mode could not be set", error)));
    }
}
