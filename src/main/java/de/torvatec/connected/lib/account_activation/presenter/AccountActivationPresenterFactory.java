package de.torvatec.connected.lib.account_activation.presenter;

import android.support.annotation.NonNull;

/**
 * Factory for AccountActivationPresenter.
 */
public interface AccountActivationPresenterFactory {

    /**
     * Creates new presenter for given phone number.
     *
     * @param phoneNumber phone number that needs to be activated.
     * @return view model
     */
    @NonNull
    AccountActivationViewModel createPresenter(@NonNull String phoneNumber);
}
