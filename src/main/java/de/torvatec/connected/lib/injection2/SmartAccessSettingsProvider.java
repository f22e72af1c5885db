/*
 * Adapts SmartAccessModule.createSettingsViewModel into a Dagger Factory for SmartAccessView. The
 * five providers are stored unresolved and resolved on each get, in the module method's order:
 * service, resources, string provider, analytics, toggle manager. Every call returns a fresh
 * InviteFriendViewModel. The slot type is not consulted, so a module instance of any slot type can
 * back this factory.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.smartaccess.activation.SmartAccessView;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessFeatureToggleManager;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessService;
import de.torvatec.connected.lib.smartaccess.slots.SmartAccessStringProvider;
import javax.inject.Provider;

public final class SmartAccessSettingsProvider implements Factory<SmartAccessView> {
  private final SmartAccessModule module;
  private final Provider<SmartAccessService> smartAccessService;
  /**
   * Android Resources, resolved on every get and passed straight to the module method.
   */
  private final Provider<Resources> resources;
  private final Provider<SmartAccessStringProvider> stringProvider;
  private final Provider<Analytics> analyticsSender;
  private final Provider<SmartAccessFeatureToggleManager> featureToggleManager;

  public SmartAccessSettingsProvider(SmartAccessModule module,
      Provider<SmartAccessService> smartAccessService,
      Provider<Resources> resources,
      Provider<SmartAccessStringProvider> stringProvider,
      Provider<Analytics> analyticsSender,
      Provider<SmartAccessFeatureToggleManager> featureToggleManager) {
    // The asserts run only when assertions are enabled. Without them a null provider is kept, and
    // the failure surfaces on the first get instead of here.
    assert module != null;
    this.module = module;
    assert smartAccessService != null;
    this.smartAccessService = smartAccessService;
    assert resources != null;
    this.resources = resources;
    assert stringProvider != null;
    this.stringProvider = stringProvider;
    assert analyticsSender != null;
    this.analyticsSender = analyticsSender;
    assert featureToggleManager != null;
    this.featureToggleManager = featureToggleManager;
  }

  @Override
  public SmartAccessView get() {
    return provideSettingsViewModel();
  }

  /**
   * Builds a new factory on each call, because each factory is tied to the given module instance
   * and providers. The argument order matches the constructor.
   */
  public static Factory<SmartAccessView> create(SmartAccessModule module,
      Provider<SmartAccessService> smartAccessService,
      Provider<Resources> resources,
      Provider<SmartAccessStringProvider> stringProvider,
      Provider<Analytics> analyticsSender,
      Provider<SmartAccessFeatureToggleManager> featureToggleManager) {
    return new SmartAccessSettingsProvider(module, smartAccessService, resources, stringProvider, analyticsSender, featureToggleManager);
  }

  public SmartAccessView provideSettingsViewModel() {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.createSettingsViewModel(smartAccessService.get(), resources.get(), stringProvider.get(), analyticsSender.get(), featureToggleManager.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
