/*
 * Contract between the login screen and its presenter. State flows out as RxJava 2 streams:
 * username, loading state, loading flag and login result. Commands flow in as plain calls that
 * change the form, the loading screen, errors, button state or navigation. Implementations must
 * also be Initializable.
 */
package de.torvatec.connected.lib.login.presenter;

import de.torvatec.connected.lib.actions.SettingsAction;
import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;

import io.reactivex.Observable;

public interface LoginViewModel extends Initializable {
  /**
   * The username is read as a stream but written as a plain String, while the password is read and
   * written synchronously.
   */
  public abstract Observable<String> getUsername();

  public abstract void setUsername(String email);

  public abstract void setAccounts(String[] accounts);

  public abstract String getPassword();

  public abstract void setPassword(String password);

  public abstract String getLoginUrl();

  public abstract void showLoadingScreen();

  public abstract void hideLoadingScreen();

  public abstract void showError();

  public abstract void dismissError();

  public abstract Observable<LoadingState> observeLoadingState();

  public abstract Observable<Boolean> observeLoading();

  public abstract Observable<SettingsAction> observeLoginResult();

  public abstract String getCurrentState();

  public abstract void navigateToHome();

  public abstract void navigateToRegistration();

  public abstract void showMiniAccountMigrationPrompt();

  public abstract void hideKeyboard();

  public abstract void clearFields();

  public abstract Boolean isLoginButtonEnabled();

  public abstract void enableLoginButton();

  public abstract void disableLoginButton();

  public abstract void showCredentialsError();

  void finishLogin();

}
