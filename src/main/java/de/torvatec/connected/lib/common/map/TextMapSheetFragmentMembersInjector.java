/*
 * Dagger members injector that assigns TextMapSheetFragment's package-private disposables field
 * from a provider, so it must share the fragment's package.
 */
package de.torvatec.connected.lib.common.map;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class TextMapSheetFragmentMembersInjector implements dagger.MembersInjector<TextMapSheetFragment> {

  private final Provider<CompositeDisposable> disposablesProvider;

  public TextMapSheetFragmentMembersInjector(Provider<CompositeDisposable> disposablesProvider) {
    assert disposablesProvider != null;
    this.disposablesProvider = disposablesProvider;
  }

  public static dagger.MembersInjector<TextMapSheetFragment> create(
      Provider<CompositeDisposable> disposablesProvider) {
    return new TextMapSheetFragmentMembersInjector(disposablesProvider);
  }

  @Override
  public void injectMembers(TextMapSheetFragment instance) {
    // Null instances are rejected with an explicit message before any provider call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.disposables = disposablesProvider.get();
  }
  
  /**
   * Static form without the null check; a null instance throws NullPointerException at the
   * assignment instead.
   */
  public static void injectDisposables(TextMapSheetFragment instance, Provider<CompositeDisposable> disposablesProvider) {
    instance.disposables = disposablesProvider.get();
  }
}
