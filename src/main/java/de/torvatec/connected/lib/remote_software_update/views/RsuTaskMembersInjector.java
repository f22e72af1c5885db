package de.torvatec.connected.lib.remote_software_update.views;

import c.MembersInjector;
import de.torvatec.connected.lib.remote_software_update.pipeline.RsuResultSource;
import io.a.b.b_2;
import javax.a.Provider;

/**
 * Fills the two injected fields of RsuUploadFragment from their providers on each injection.
 */
public final class RsuTaskMembersInjector implements MembersInjector {
  private final Provider<b_2> disposablesProvider;

  private final Provider<RsuResultSource> rsuResultSourceProvider;

  @Override
  public void injectMembers(Object instance)
  {
    // The cast throws ClassCastException if any other type is passed.
    injectMembers((RsuUploadFragment) instance);
  }

  /**
   * Null checks here are asserts, active only when assertions are enabled.
   */
  public RsuTaskMembersInjector(Provider<b_2> provider, Provider<RsuResultSource> provider1)
  {
    assert provider != null;
    this.disposablesProvider = provider;
    assert provider1 != null;
    this.rsuResultSourceProvider = provider1;
  }

  public void injectMembers(RsuUploadFragment paramMembersInjectee)
  {
    // A null target fails at once rather than partway through assignment.
    if (paramMembersInjectee == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    paramMembersInjectee.disposables = disposablesProvider.get();
    paramMembersInjectee.rsuResultSource = rsuResultSourceProvider.get();
  }

  public static MembersInjector<RsuUploadFragment> create(Provider<b_2> paramProvider, Provider<RsuResultSource> paramProvider1)
  {
    return new RsuTaskMembersInjector(paramProvider, paramProvider1);
  }
}
