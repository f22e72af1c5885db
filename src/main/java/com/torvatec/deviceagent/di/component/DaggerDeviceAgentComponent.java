/*
 * Wires the DeviceAgentModule's factory methods into a component that hands out one
 * SecureElementService. The Builder takes a non-null module, build() refuses to continue without
 * one, and the constructor creates all providers once. The API, listener and service providers are
 * memoised by DoubleCheck, so getDeviceAgent returns the same service on every call for this
 * component. The two boolean flag providers are not memoised and recompute on each get().
 */
package com.torvatec.deviceagent.di.component;

import dagger.internal.Preconditions;
import com.torvatec.deviceagent.di.module.BmwDeviceAgentFactory;
import com.torvatec.deviceagent.di.module.DeviceAgentApiFactory;
import com.torvatec.deviceagent.di.module.DeviceAgentModule;
import com.torvatec.deviceagent.di.module.ListenerFactory;
import com.torvatec.deviceagent.di.module.SamsungDeviceFactory;
import com.torvatec.deviceagent.di.module.SkmsAgentFactory;
import com.torvatec.smartaccess.agent.BmwDeviceAgentListener;
import com.torvatec.smartaccess.applet.SecureElementService;
import com.brilavio.deviceagent.OTDeviceAgentAPI;
import javax.inject.Provider;

public final class DaggerDeviceAgentComponent implements DeviceAgentHolder {
  private Provider<OTDeviceAgentAPI> deviceAgentApiProvider;

  private Provider<BmwDeviceAgentListener> listenerProvider;

  private Provider<Boolean> samsungFlagProvider;

  private Provider<Boolean> skmsFlagProvider;

  private Provider<SecureElementService> deviceAgentProvider;

  private DaggerDeviceAgentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // DoubleCheck caches the first result, so at most one OTDeviceAgent is created per component.
    this.deviceAgentApiProvider =
        dagger.internal.DoubleCheck.provider(DeviceAgentApiFactory.create(builder.module));

    this.listenerProvider =
        dagger.internal.DoubleCheck.provider(ListenerFactory.create(builder.module));

    // Plain factories without DoubleCheck; in practice they are read only when the service
    // provider first runs, because that result is then cached.
    this.samsungFlagProvider = SkmsAgentFactory.create(builder.module);

    this.skmsFlagProvider = SamsungDeviceFactory.create(builder.module);

    // Assigned last because it takes the four providers above by value; building it earlier would
    // capture fields that are still null.
    this.deviceAgentProvider =
        dagger.internal.DoubleCheck.provider(
            BmwDeviceAgentFactory.create(
                builder.module,
                deviceAgentApiProvider,
                listenerProvider,
                samsungFlagProvider,
                skmsFlagProvider));
  }

  @Override
  public SecureElementService getDeviceAgent() {
    // The first call builds the API, the listener and the service; later calls return the cached
    // service.
    return deviceAgentProvider.get();
  }

  public static final class Builder {
    private DeviceAgentModule module;

    private Builder() {}

    public DeviceAgentHolder build() {
      if (module == null) {
        throw new IllegalStateException(DeviceAgentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerDeviceAgentComponent(this);
    }

    public Builder setModule(DeviceAgentModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
