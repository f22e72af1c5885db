/*
 * Supplies an IBCOMapHandlerService by taking one IKmzZipService and one CompositeDisposable from
 * its providers on every get() and passing them to ServiceModule2.createMapHandlerService; nothing
 * is cached between calls.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.a4a.bco.map.IBCOMapHandlerService;
import de.torvatec.connected.lib.a4a.bco.map.common.IKmzZipService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapHandlerServiceFactory implements Factory<IBCOMapHandlerService> {
  private final Provider<IKmzZipService> kmzZipServiceProvider;
  
  /**
   * This is the fully qualified RxJava 2 type, which keeps it apart from the RxJava 1
   * CompositeSubscription taken by other factories in this package.
   */
  private final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;
  
  public MapHandlerServiceFactory(Provider<IKmzZipService> kmzZipServiceProvider, Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
    assert kmzZipServiceProvider != null;
    this.kmzZipServiceProvider = kmzZipServiceProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }
  
  @Override
  public IBCOMapHandlerService get() {
    return provideMapHandlerService();
  }
  
  public IBCOMapHandlerService provideMapHandlerService() {
    // Dagger's Preconditions.checkNotNull throws a NullPointerException with this message if the
    // module returns null, so callers never receive null.
    return Preconditions.checkNotNull(ServiceModule2.createMapHandlerService(kmzZipServiceProvider.get(), compositeDisposableProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<IBCOMapHandlerService> create(Provider<IKmzZipService> kmzZipServiceProvider, Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
    return new MapHandlerServiceFactory(kmzZipServiceProvider, compositeDisposableProvider);
  }
}
