/*
 * Supplies an AddressFormatter on each get() by reading Resources from the injected provider and
 * passing them to the static LibraryModule2.createAddressFormatter. Because that method is static,
 * no module instance is held, and a null result is rejected.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.address.AddressFormatter;
import javax.inject.Provider;

public final class AddressFormatterFactory implements Factory<AddressFormatter> {
  private final Provider<Resources> resourcesSource;

  public AddressFormatterFactory(Provider<Resources> resourcesSource) {
    // The assert runs only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, as a NullPointerException at the first get().
    assert resourcesSource != null;
    this.resourcesSource = resourcesSource;
  }

  @Override
  public AddressFormatter get() {
    return provideAddressFormatter();
  }

  public AddressFormatter provideAddressFormatter() {
    return Preconditions.checkNotNull(
        LibraryModule2.createAddressFormatter(resourcesSource.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddressFormatter> newAddressFormatterFactory(Provider<Resources> resourcesSource) {
    return new AddressFormatterFactory(resourcesSource);
  }
}
