/*
 * Stateless factory for IOnboardTextSupport: it needs no inputs, so one shared INSTANCE serves
 * every caller, and each get() calls ServiceModule2.createOnboardTextSupport() again and rejects a
 * null result.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.a4a.bco.rendering.helpers.IOnboardTextSupport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnboardTextSupportFactory implements Factory<IOnboardTextSupport> {
  private static final OnboardTextSupportFactory INSTANCE = new OnboardTextSupportFactory();
  
  @Override
  public IOnboardTextSupport get() {
    return provideOnboardTextSupport();
  }
  
  public IOnboardTextSupport provideOnboardTextSupport() {
    return Preconditions.checkNotNull(ServiceModule2.createOnboardTextSupport(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<IOnboardTextSupport> getInstance() {
    return INSTANCE;
  }
}
