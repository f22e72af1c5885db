package de.torvatec.connected.lib.reset_password.viewmodel;

import de.torvatec.connected.lib.common.widgets.edit_text.ValidationStatus;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;

import io.reactivex.Observable;

/**
 * Responsible of exposing to the view the data it needs to render itself.
 */
public interface ResetPasswordViewModel {

  void setEmail(String email);

  Observable<LoadingState> loadingState();

  Observable<String>emailStream();

  Observable<Boolean>sendEnabledStream();

  Observable<String> errorMessageStream();

  void onSendEmailClicked();

  ValidationStatus emailValidationStatus();
}
