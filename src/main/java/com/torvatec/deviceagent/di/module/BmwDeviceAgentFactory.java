/*
 * Produces a SecureElementService by pulling one value from each of four providers and passing
 * them, with the module, to DeviceAgentModule.createDeviceAgent. Every get() asks the providers
 * again, so any single-instance behaviour comes from a wrapper such as the component's
 * DoubleCheck.
 */
package com.torvatec.deviceagent.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.torvatec.smartaccess.agent.BmwDeviceAgentListener;
import com.torvatec.smartaccess.applet.SecureElementService;
import com.brilavio.deviceagent.OTDeviceAgentAPI;
import javax.inject.Provider;

public final class BmwDeviceAgentFactory implements Factory<SecureElementService> {
  private final DeviceAgentModule module;

  private final Provider<OTDeviceAgentAPI> deviceAgentApiProvider;

  private final Provider<BmwDeviceAgentListener> listenerProvider;

  private final Provider<Boolean> samsungFlagProvider;

  private final Provider<Boolean> skmsFlagProvider;

  public BmwDeviceAgentFactory(
      DeviceAgentModule module,
      Provider<OTDeviceAgentAPI> deviceAgentApiProvider,
      Provider<BmwDeviceAgentListener> listenerProvider,
      Provider<Boolean> samsungFlagProvider,
      Provider<Boolean> skmsFlagProvider) {
    // These asserts fire only when the JVM runs with assertions enabled; otherwise a null provider
    // shows up later as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert deviceAgentApiProvider != null;
    this.deviceAgentApiProvider = deviceAgentApiProvider;
    assert listenerProvider != null;
    this.listenerProvider = listenerProvider;
    assert samsungFlagProvider != null;
    this.samsungFlagProvider = samsungFlagProvider;
    assert skmsFlagProvider != null;
    this.skmsFlagProvider = skmsFlagProvider;
  }

  @Override
  public SecureElementService get() {
    // Arguments are evaluated left to right, so the API is obtained before the listener and the
    // two flag checks; the Boolean flags are unboxed, and a null from createDeviceAgent becomes a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.createDeviceAgent(
            deviceAgentApiProvider.get(),
            listenerProvider.get(),
            samsungFlagProvider.get(),
            skmsFlagProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used by the component; it does the same as calling the constructor.
   */
  public static Factory<SecureElementService> create(
      DeviceAgentModule module,
      Provider<OTDeviceAgentAPI> deviceAgentApiProvider,
      Provider<BmwDeviceAgentListener> listenerProvider,
      Provider<Boolean> samsungFlagProvider,
      Provider<Boolean> skmsFlagProvider) {
    return new BmwDeviceAgentFactory(
        module, deviceAgentApiProvider, listenerProvider, samsungFlagProvider, skmsFlagProvider);
  }
}
