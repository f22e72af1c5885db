package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.a4a.bco.rendering.helpers.IOnboardTextSupport;

import c.a.b_2;
import c.a.e_2;

public final class OnboardTextSupportFactory implements b_2<IOnboardTextSupport> {
  /**
   * This class has no fields, so a single shared instance serves every caller.
   */
  private static final OnboardTextSupportFactory INSTANCE = new OnboardTextSupportFactory();
  
  @Override
  public IOnboardTextSupport b() {
    return provideOnboardTextSupport();
  }
  
  public IOnboardTextSupport provideOnboardTextSupport() {
    // The text support is created from nothing injected, so every call goes straight to the module
    // method.
    return e_2.a(ServiceModule2.createOnboardTextSupport(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static b_2<IOnboardTextSupport> getInstance() {
    return INSTANCE;
  }
}
