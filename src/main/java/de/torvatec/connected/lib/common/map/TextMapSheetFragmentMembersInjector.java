package de.torvatec.connected.lib.common.map;

import io.a.b.b_2;

import javax.a.a_2;

/**
 * Supplies the disposables container that TextMapSheetFragment needs before it subscribes to
 * anything.
 */
public final class TextMapSheetFragmentMembersInjector implements c.b_2<TextMapSheetFragment> {

  private final a_2<b_2> disposablesProvider;

  public TextMapSheetFragmentMembersInjector(a_2<b_2> disposablesProvider) {
    assert disposablesProvider != null;
    this.disposablesProvider = disposablesProvider;
  }

  public static c.b_2<TextMapSheetFragment> create(
      a_2<b_2> disposablesProvider) {
    return new TextMapSheetFragmentMembersInjector(disposablesProvider);
  }

  @Override
  public void injectMembers(TextMapSheetFragment instance) {
    // Rejects a null target explicitly before the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.disposables = disposablesProvider.b();
  }
  
  /**
   * Static variant with no null check on instance.
   */
  public static void injectDisposables(TextMapSheetFragment instance, a_2<b_2> disposablesProvider) {
    instance.disposables = disposablesProvider.b();
  }
}
