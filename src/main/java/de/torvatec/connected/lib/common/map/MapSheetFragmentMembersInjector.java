/*
 * Dagger members injector that assigns MapSheetFragment's package-private disposables field from a
 * provider, which is why it sits in the same package.
 */
package de.torvatec.connected.lib.common.map;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MapSheetFragmentMembersInjector implements dagger.MembersInjector<MapSheetFragment> {

  private final Provider<CompositeDisposable> disposablesProvider;

  public MapSheetFragmentMembersInjector(Provider<CompositeDisposable> disposablesProvider) {
    assert disposablesProvider != null;
    this.disposablesProvider = disposablesProvider;
  }

  public static dagger.MembersInjector<MapSheetFragment> create(
      Provider<CompositeDisposable> disposablesProvider) {
    return new MapSheetFragmentMembersInjector(disposablesProvider);
  }

  @Override
  public void injectMembers(MapSheetFragment instance) {
    // A null fragment fails at once with an explicit message rather than at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.disposables = disposablesProvider.get();
  }
  
  /**
   * Static variant with no null check; a null instance fails at the assignment with a plain
   * NullPointerException.
   */
  public static void injectDisposables(MapSheetFragment instance, Provider<CompositeDisposable> disposablesProvider) {
    instance.disposables = disposablesProvider.get();
  }
}
