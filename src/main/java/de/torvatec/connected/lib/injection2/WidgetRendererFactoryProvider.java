/*
 * Supplies the IBCOWidgetRendererFactory that several coordinator factories in this package take
 * as input, building it from a Context, an IOnboardTextSupport and an RxJava 1 BehaviorRelay of
 * Boolean. Each get() queries the three providers in field order and passes them to
 * ServiceModule2.createWidgetRendererFactory, throwing a NullPointerException if that returns
 * null.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;

import de.torvatec.connected.lib.a4a.bco.rendering.factory.IBCOWidgetRendererFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.helpers.IOnboardTextSupport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WidgetRendererFactoryProvider implements Factory<IBCOWidgetRendererFactory> {
  private final Provider<Context> contextProvider;
  
  private final Provider<IOnboardTextSupport> onboardTextSupportProvider;
  
  /**
   * This BehaviorRelay comes from the older rxrelay package (RxJava 1), unlike the rxrelay2
   * PublishRelays in the trip statistics and walking hint factories.
   */
  private final Provider<com.jakewharton.rxrelay.BehaviorRelay<Boolean>> booleanRelayProvider;
  
  public WidgetRendererFactoryProvider(Provider<Context> contextProvider, Provider<IOnboardTextSupport> onboardTextSupportProvider, Provider<com.jakewharton.rxrelay.BehaviorRelay<Boolean>> booleanRelayProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails on the first
    // get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert onboardTextSupportProvider != null;
    this.onboardTextSupportProvider = onboardTextSupportProvider;
    assert booleanRelayProvider != null;
    this.booleanRelayProvider = booleanRelayProvider;
  }
  
  @Override
  public IBCOWidgetRendererFactory get() {
    return provideWidgetRendererFactory();
  }
  
  public IBCOWidgetRendererFactory provideWidgetRendererFactory() {
    // Each call runs the module method again, and this class keeps no renderer factory of its own.
    return Preconditions.checkNotNull(ServiceModule2.createWidgetRendererFactory(contextProvider.get(), onboardTextSupportProvider.get(), booleanRelayProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<IBCOWidgetRendererFactory> create(Provider<Context> contextProvider, Provider<IOnboardTextSupport> onboardTextSupportProvider, Provider<com.jakewharton.rxrelay.BehaviorRelay<Boolean>> booleanRelayProvider) {
    return new WidgetRendererFactoryProvider(contextProvider, onboardTextSupportProvider, booleanRelayProvider);
  }
}
