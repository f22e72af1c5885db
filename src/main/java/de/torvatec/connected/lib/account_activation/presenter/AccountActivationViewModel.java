/*
 * Declares the contract between the account activation screen and its presenter. The view pushes
 * token text and focus changes into the relays and reports button taps through the click methods.
 * It then reads the presence, loading, activation, dialog and retry streams.
 */
package de.torvatec.connected.lib.account_activation.presenter;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.account_activation.model.ActivationState;
import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfig;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;

/**
 * Inputs come in through the relays, onResendClicked and onActivateClicked; outputs go out as
 * observables. Nothing runs until init() is called.
 */
public interface AccountActivationViewModel extends Initializable {

    /**
     * A BehaviorRelay, so the presenter can read back the latest token when activating.
     */
    @NonNull
    BehaviorRelay<String> getSmsToken();

    @NonNull
    PublishRelay<Boolean> getSmsTokenFocus();

    void onResendClicked();

    void onActivateClicked();

    @NonNull
    Observable<Boolean> getSmsTokenPresent();

    @NonNull
    Observable<ActivationState> observeActivationState();

    @NonNull
    Observable<LoadingState> observeLoadingState();

    @NonNull
    Observable<AlertDialogConfig> getDialogs();

    @NonNull
    Observable<Boolean> getRetryAllowed();
}
