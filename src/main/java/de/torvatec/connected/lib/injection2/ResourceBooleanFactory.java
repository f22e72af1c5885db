/*
 * Supplies a Boolean to Dagger: get() fetches Resources from the stored provider and returns the
 * value a static AppModule2 helper derives from them.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResourceBooleanFactory implements Factory<Boolean> {
  private final Provider<Resources> resourcesProvider;

  public ResourceBooleanFactory(
      Provider<Resources> resourcesProvider) {
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public Boolean get() {
    // Recomputed on every call; a null value raises a NullPointerException.
    return Preconditions.checkNotNull(
        AppModule2.shouldShowTwilioLabel(resourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(
      Provider<Resources> resourcesProvider) {
    // Same as calling the constructor.
    return new ResourceBooleanFactory(resourcesProvider);
  }
}
