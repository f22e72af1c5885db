/*
 * Supplies a TimeFactory from AppModule4.createRemoteClient, which takes no inputs. A null result
 * is turned into a NullPointerException.
 */
package de.torvatec.connected.lib.injection2;

import com.torvatec.remote.remoteCommunication.factory.TimeFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteCommunicationFactory implements Factory<TimeFactory> {
  /**
   * The factory holds no state, so one shared instance is enough. create() always returns that
   * instance.
   */
  private static final RemoteCommunicationFactory INSTANCE = new RemoteCommunicationFactory();

  @Override
  public TimeFactory get() {
    return provideRemoteCommunication();
  }

  public TimeFactory provideRemoteCommunication() {
    return Preconditions.checkNotNull(
        AppModule4.createRemoteClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TimeFactory> create() {
    return INSTANCE;
  }
}
