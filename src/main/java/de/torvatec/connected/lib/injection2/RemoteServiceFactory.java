/*
 * Supplies a ProcessWaitPolicy made by AppModule4.createProcessWaitPolicy from a single Integer,
 * which is read from its Provider on each get().
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.remote_services.execution.ProcessWaitPolicy;
import javax.inject.Provider;

public final class RemoteServiceFactory implements Factory<ProcessWaitPolicy> {
  /**
   * The Integer is forwarded as is. This class neither checks its value nor keeps it.
   */
  private final Provider<Integer> valueProvider;

  @Override
  public ProcessWaitPolicy get() {
    return provideRemoteService();
  }

  public RemoteServiceFactory(Provider<Integer> valueProvider) {
    // This check runs only when JVM assertions are on. Otherwise a null Provider fails at the
    // first get().
    assert valueProvider != null;
    this.valueProvider = valueProvider;
  }

  public ProcessWaitPolicy provideRemoteService() {
    // A null policy throws NullPointerException instead of being returned.
    return Preconditions.checkNotNull(
        AppModule4.createProcessWaitPolicy(valueProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProcessWaitPolicy> create(Provider<Integer> valueProvider) {
    return new RemoteServiceFactory(valueProvider);
  }
}
