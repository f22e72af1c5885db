/*
 * Adapts SmartAccessModule.createStateViewModel into a Dagger Factory that needs no other
 * providers. Each get builds a new ScreensPresenter from the module's identifier and slot type.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.smartaccess.activation.ScreensPresenter;

public final class SmartAccessStateProvider implements Factory<ScreensPresenter> {
  private final SmartAccessModule module;

  public SmartAccessStateProvider(SmartAccessModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ScreensPresenter get() {
    return provideStateViewModel();
  }

  public static Factory<ScreensPresenter> create(SmartAccessModule module) {
    return new SmartAccessStateProvider(module);
  }

  /**
   * A null result becomes a NullPointerException with this message.
   */
  public ScreensPresenter provideStateViewModel() {
    return Preconditions.checkNotNull(module.createStateViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
