/*
 * Stateless Dagger factory for a Relay of LoginState; create() hands out the shared INSTANCE and
 * get() builds via AppModule2.createDeviceSubject.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.session.LoginState;

public final class PoiSubjectFactory implements Factory<com.jakewharton.rxrelay2.Relay<LoginState>> {
  private static final PoiSubjectFactory INSTANCE = new PoiSubjectFactory();

  @Override
  public com.jakewharton.rxrelay2.Relay<LoginState> get() {
    // Each call invokes AppModule2 again; nothing is kept here, and a null relay throws.
    return Preconditions.checkNotNull(
        AppModule2.createDeviceSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<com.jakewharton.rxrelay2.Relay<LoginState>>
      create() {
    return INSTANCE;
  }
}
