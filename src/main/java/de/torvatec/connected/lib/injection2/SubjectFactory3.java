/*
 * Supplies the RxJava 1 Subject of ForcedUpgrade from ApiModule.provideSubject through one shared
 * factory instance. The factory keeps no subject itself, so whether callers share one subject
 * depends on the module or on scoping elsewhere. A null result throws NullPointerException.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.apis.gateway.models.upgrade.ForcedUpgrade;

public final class SubjectFactory3 implements Factory {
  private static final SubjectFactory3 INSTANCE = new SubjectFactory3();

  @Override
  public Object get() {
    return createSubject();
  }

  public rx.subjects.Subject<ForcedUpgrade, ForcedUpgrade> createSubject() {
    return Preconditions
        .checkNotNull(
            ApiModule.provideSubject(),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<rx.subjects.Subject<ForcedUpgrade, ForcedUpgrade>> create() {
    return INSTANCE;
  }
}
