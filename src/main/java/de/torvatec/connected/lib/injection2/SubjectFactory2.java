/*
 * Stateless Dagger factory for an rxrelay2 Relay of LogoutReason; create() returns the shared
 * INSTANCE and get() builds through AppModule2.createEventSubject.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.account.state.LogoutReason;

public final class SubjectFactory2 implements Factory<com.jakewharton.rxrelay2.Relay<LogoutReason>> {
  private static final SubjectFactory2 INSTANCE = new SubjectFactory2();

  @Override
  public com.jakewharton.rxrelay2.Relay<LogoutReason> get() {
    // Invoked afresh on every call with nothing cached; a null relay throws.
    return Preconditions.checkNotNull(
        AppModule2.createEventSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<com.jakewharton.rxrelay2.Relay<LogoutReason>>
      create() {
    return INSTANCE;
  }
}
