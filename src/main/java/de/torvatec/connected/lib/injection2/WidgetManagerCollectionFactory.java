/*
 * Stateless factory for IWidgetManagerCollection: getInstance() hands out the one shared INSTANCE,
 * and each get() calls ServiceModule2.createWidgetManagerCollection() again, so whether callers
 * share a collection depends on that method, not on this class; a null result throws a
 * NullPointerException.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.a4a.bco.rendering.helpers.IWidgetManagerCollection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WidgetManagerCollectionFactory implements Factory<IWidgetManagerCollection> {
  private static final WidgetManagerCollectionFactory INSTANCE = new WidgetManagerCollectionFactory();
  
  @Override
  public IWidgetManagerCollection get() {
    return provideWidgetManagerCollection();
  }
  
  public IWidgetManagerCollection provideWidgetManagerCollection() {
    return Preconditions.checkNotNull(ServiceModule2.createWidgetManagerCollection(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<IWidgetManagerCollection> getInstance() {
    return INSTANCE;
  }
}
