/*
 * Dagger members injector that sets PinSyncWorker.pinService from a provider, calling the provider
 * once per injection.
 */
package de.torvatec.connected.lib.pin.background;

import dagger.MembersInjector;

import de.torvatec.connected.lib.pin.service.PinService;

import javax.inject.Provider;

public final class PinSyncWorkerMembersInjector implements MembersInjector<PinSyncWorker> {
   private final Provider<PinService> pinServiceProvider;

   @Override
   public void injectMembers(PinSyncWorker instance) {
      injectPinService(instance);
   }

   public PinSyncWorkerMembersInjector(Provider<PinService> pinServiceProvider) {
      assert pinServiceProvider != null;

      this.pinServiceProvider = pinServiceProvider;
   }

   public static MembersInjector<PinSyncWorker> create(Provider<PinService> pinServiceProvider) {
      return new PinSyncWorkerMembersInjector(pinServiceProvider);
   }

   /**
    * A null worker throws NullPointerException before the provider is consulted; otherwise the
    * provider's value overwrites whatever pinService held before.
    */
   public void injectPinService(PinSyncWorker instance) {
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         instance.pinService = (PinService)this.pinServiceProvider.get();
      }
   }
}
