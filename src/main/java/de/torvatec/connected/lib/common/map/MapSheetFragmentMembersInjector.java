package de.torvatec.connected.lib.common.map;

import io.a.b.b_2;

import javax.a.a_2;

/**
 * Injects the disposables container into MapSheetFragment; the fragment depends on this before any
 * subscription.
 */
public final class MapSheetFragmentMembersInjector implements c.b_2<MapSheetFragment> {

  private final a_2<b_2> disposablesProvider;

  public MapSheetFragmentMembersInjector(a_2<b_2> disposablesProvider) {
    assert disposablesProvider != null;
    this.disposablesProvider = disposablesProvider;
  }

  public static c.b_2<MapSheetFragment> create(
      a_2<b_2> disposablesProvider) {
    return new MapSheetFragmentMembersInjector(disposablesProvider);
  }

  @Override
  public void injectMembers(MapSheetFragment instance) {
    // Fails fast on a null target instead of failing later at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.disposables = disposablesProvider.b();
  }
  
  /**
   * Static variant that skips the null check on instance.
   */
  public static void injectDisposables(MapSheetFragment instance, a_2<b_2> disposablesProvider) {
    instance.disposables = disposablesProvider.b();
  }
}
