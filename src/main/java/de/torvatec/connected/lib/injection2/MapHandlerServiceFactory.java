package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.a4a.bco.map.IBCOMapHandlerService;
import de.torvatec.connected.lib.a4a.bco.map.common.IKmzZipService;

import c.a.b_2;
import c.a.e_2;

import javax.a.a_2;

/**
 * Each call builds a new map handler service from the two injected sources. This class keeps
 * nothing between calls.
 */
public final class MapHandlerServiceFactory implements b_2<IBCOMapHandlerService> {
  private final a_2<IKmzZipService> kmzZipServiceProvider;
  
  private final a_2<io.a.b.b_2> executorProvider;
  
  public MapHandlerServiceFactory(a_2<IKmzZipService> kmzZipServiceProvider, a_2<io.a.b.b_2> executorProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null source passes
    // silently and fails later, when the service is first built.
    assert kmzZipServiceProvider != null;
    this.kmzZipServiceProvider = kmzZipServiceProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
  }
  
  @Override
  public IBCOMapHandlerService b() {
    return provideMapHandlerService();
  }
  
  public IBCOMapHandlerService provideMapHandlerService() {
    // The argument order must match the parameter order of createMapHandlerService.
    return e_2.a(ServiceModule2.createMapHandlerService(kmzZipServiceProvider.b(), executorProvider.b()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static b_2<IBCOMapHandlerService> create(a_2<IKmzZipService> kmzZipServiceProvider, a_2<io.a.b.b_2> executorProvider) {
    return new MapHandlerServiceFactory(kmzZipServiceProvider, executorProvider);
  }
}
