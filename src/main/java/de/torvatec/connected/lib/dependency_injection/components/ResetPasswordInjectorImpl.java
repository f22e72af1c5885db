/*
 * Wires the reset-password screens to their dependencies. The constructor runs initialize once,
 * which builds scoped providers from the AppComponent's shared providers and from ones held here.
 * The two inject overloads then fill a dialog or a CN activity from these providers. Each local
 * provider is wrapped in DoubleCheck, so every screen injected through the same instance gets the
 * same object per binding, while a new instance starts with fresh objects.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The ResetPasswordInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class ResetPasswordInjectorImpl implements de.torvatec.connected.lib.injection.ResetPasswordInjector {
  // Back-reference to the parent component. Its provider fields are read both in initialize and on
  // every call to the CN activity inject.
  final AppComponent root;
  Provider<de.torvatec.connected.lib.reset_password.api.PasswordBodyFactory> resetPasswordSingletonFactoryProvider;
  Provider<de.torvatec.connected.lib.reset_password.api.ResetPasswordService> resetPasswordServiceFactoryProvider;
  Provider<de.torvatec.connected.lib.reset_password.viewmodel.ResetPasswordViewModel> resetPasswordPresenterFactoryProvider;
  private MembersInjector<de.torvatec.connected.lib.reset_password.views.ResetPasswordDialog> resetPasswordDialogMembersInjector;
  Provider<de.torvatec.connected.lib.reset_password_cn.viewmodel.ResetPasswordViewModel> resetPasswordCnFactoryProvider;

  // Wiring is complete when the constructor returns, so an instance is ready for inject calls
  // straight away.
  ResetPasswordInjectorImpl(AppComponent root) {
    this.root = root;
    initialize();
  }

  // Fields are assigned in dependency order because each create call captures the provider fields
  // already set. Moving a line above the one that assigns its input would pass a null provider to
  // that factory.
  private void initialize() {
    this.resetPasswordSingletonFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ResetPasswordSingletonFactory.create());
    // Reuses the scoped PasswordBodyFactory provider from the line above, so the service is built
    // with that single PasswordBodyFactory instance.
    this.resetPasswordServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ResetPasswordServiceFactory.create(root.gcdmApiFactoryProvider, root.configurationFactoryProvider, root.settingsStringProviderProvider, root.noArgGcdmFactoryProvider, resetPasswordSingletonFactoryProvider, root.resourcesFactoryProvider));
    this.resetPasswordPresenterFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ResetPasswordPresenterFactory.create(root.configurationFactoryProvider, resetPasswordServiceFactoryProvider, root.carServiceFactoryProvider, root.reactiveSchedulerProviderProvider, root.resourcesFactoryProvider, root.analyticsTrackerProviderProvider));
    this.resetPasswordDialogMembersInjector = de.torvatec.connected.lib.reset_password.views.ResetPasswordDialog_MembersInjector.create(resetPasswordPresenterFactoryProvider, root.reactiveSchedulerProviderProvider);
    // Takes the same scoped service provider as the presenter above, so both view model types
    // share one ResetPasswordService within this injector.
    this.resetPasswordCnFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ResetPasswordCnFactory.create(root.configurationFactoryProvider, resetPasswordServiceFactoryProvider, root.carServiceFactoryProvider, root.reactiveSchedulerProviderProvider, root.profileSettingsFactoryProvider, root.resourcesFactoryProvider));
  }

  @Override
  public void inject(de.torvatec.connected.lib.reset_password.views.ResetPasswordDialog instance) {
    resetPasswordDialogMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.reset_password_cn.views.ResetPasswordCNActivity instance) {
    // The members are set directly, each from one get call at injection time. The viewModel comes
    // from a provider scoped here, so repeated injections through this instance reuse the same
    // view model.
    instance.baseActivityViewModel = root.profileRepositoryFactoryProvider.get();
    instance.alertDialogInformationFactory = root.profileSettingsFactoryProvider.get();
    instance.securedFlagObservable = root.booleanObservableFactoryProvider.get();
    instance.baseActivitySubscriptions = root.rxSubscriptionProviderProvider.get();
    instance.viewModel = resetPasswordCnFactoryProvider.get();
    instance.disposables = root.reactiveSchedulerProviderProvider.get();
  }
}
