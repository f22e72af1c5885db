/*
 * Supplies a PermissionsContract by passing one value from each of six providers to the static
 * FirstTimeUseModule.createFirstTimeUseController. Because that creator is static, no module
 * instance is stored, unlike the presenter factories built on FindMatePresenterCreator. Each
 * provideFirstTimeUseController() call reads all providers afresh, and a null result becomes a
 * NullPointerException with the fixed message.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.common.compat.Launcher;
import de.torvatec.connected.lib.first_time_use.permissionflow.PermissionsContract;
import de.torvatec.connected.lib.first_time_use.preferences.UserPreferencesContract;
import de.torvatec.connected.lib.permission.SessionController;
import de.torvatec.connected.lib.settings.provider.RsuSettingsRepository;

public final class FirstTimeUseControllerFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<UserPreferencesContract> userPreferencesContract;

  private final javax.inject.Provider<Launcher> launcher;

  private final javax.inject.Provider<SessionController> sessionController;

  private final javax.inject.Provider<Analytics> tracker;

  private final javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposable;

  private final javax.inject.Provider<RsuSettingsRepository> settingsStore;

  public FirstTimeUseControllerFactory(
      javax.inject.Provider<UserPreferencesContract> userPreferencesContract,
      javax.inject.Provider<Launcher> launcher,
      javax.inject.Provider<SessionController> sessionController,
      javax.inject.Provider<Analytics> tracker,
      javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposable,
      javax.inject.Provider<RsuSettingsRepository> settingsStore) {
    // These checks run only with assertions enabled; otherwise a null is caught at the first
    // provider dereference.
    assert userPreferencesContract != null;
    this.userPreferencesContract = userPreferencesContract;
    assert launcher != null;
    this.launcher = launcher;
    assert sessionController != null;
    this.sessionController = sessionController;
    assert tracker != null;
    this.tracker = tracker;
    assert compositeDisposable != null;
    this.compositeDisposable = compositeDisposable;
    assert settingsStore != null;
    this.settingsStore = settingsStore;
  }

  @Override
  public Object get() {
    return provideFirstTimeUseController();
  }

  /**
   * Arguments are evaluated left to right. Inside the creator, launcher arrives as the parameter
   * named permissionChecker and tracker as logger, so follow those names when tracing a value into
   * the module.
   */
  public PermissionsContract provideFirstTimeUseController() {
    return
        dagger.internal.Preconditions.checkNotNull(
            FirstTimeUseModule.createFirstTimeUseController(userPreferencesContract.get(), launcher.get(), sessionController.get(), tracker.get(), compositeDisposable.get(), settingsStore.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory on each call, with every argument passed unchanged to the constructor.
   */
  public static dagger.internal.Factory<PermissionsContract> create(
      javax.inject.Provider<UserPreferencesContract> userPreferencesContract,
      javax.inject.Provider<Launcher> launcher,
      javax.inject.Provider<SessionController> sessionController,
      javax.inject.Provider<Analytics> tracker,
      javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposable,
      javax.inject.Provider<RsuSettingsRepository> settingsStore) {
    return new FirstTimeUseControllerFactory(userPreferencesContract, launcher, sessionController, tracker, compositeDisposable, settingsStore);
  }
}
