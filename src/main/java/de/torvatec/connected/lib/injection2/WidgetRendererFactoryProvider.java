package de.torvatec.connected.lib.injection2;

import android.content.Context;

import de.torvatec.connected.lib.a4a.bco.rendering.factory.IBCOWidgetRendererFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.helpers.IOnboardTextSupport;

import c.a.b_2;
import c.a.e_2;

import javax.a.a_2;

/**
 * Supplies the renderer factory that the widget coordinator factories in this package take as
 * input.
 */
public final class WidgetRendererFactoryProvider implements b_2<IBCOWidgetRendererFactory> {
  private final a_2<Context> contextProvider;
  
  private final a_2<IOnboardTextSupport> onboardTextSupportProvider;
  
  /**
   * This is a source of a Boolean-typed value. What that value means is decided by
   * createWidgetRendererFactory, not here.
   */
  private final a_2<com.d.b.a_2<Boolean>> booleanRelayProvider;
  
  public WidgetRendererFactoryProvider(a_2<Context> contextProvider, a_2<IOnboardTextSupport> onboardTextSupportProvider, a_2<com.d.b.a_2<Boolean>> booleanRelayProvider) {
    // These checks only run when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert onboardTextSupportProvider != null;
    this.onboardTextSupportProvider = onboardTextSupportProvider;
    assert booleanRelayProvider != null;
    this.booleanRelayProvider = booleanRelayProvider;
  }
  
  @Override
  public IBCOWidgetRendererFactory b() {
    return provideWidgetRendererFactory();
  }
  
  public IBCOWidgetRendererFactory provideWidgetRendererFactory() {
    // The order is context, text support, then the Boolean source. It must stay aligned with
    // createWidgetRendererFactory.
    return e_2.a(ServiceModule2.createWidgetRendererFactory(contextProvider.b(), onboardTextSupportProvider.b(), booleanRelayProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static b_2<IBCOWidgetRendererFactory> create(a_2<Context> contextProvider, a_2<IOnboardTextSupport> onboardTextSupportProvider, a_2<com.d.b.a_2<Boolean>> booleanRelayProvider) {
    return new WidgetRendererFactoryProvider(contextProvider, onboardTextSupportProvider, booleanRelayProvider);
  }
}
