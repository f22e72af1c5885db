package de.torvatec.connected.lib.remote_software_update.views;

import c.MembersInjector;
import de.torvatec.connected.lib.remote_software_update.pipeline.RsuStateStream;
import io.a.b.b_2;
import javax.a.Provider;

/**
 * Fills the two injected fields of RsuOtaFragment from their providers on each injection.
 */
public final class RsuDownloadMembersInjector implements MembersInjector {
  private final Provider<b_2> disposablesProvider;

  private final Provider<RsuStateStream> rsuStateStreamProvider;

  @Override
  public void injectMembers(Object instance)
  {
    // The cast throws ClassCastException if any other type is passed.
    injectMembers((RsuOtaFragment) instance);
  }

  /**
   * Null checks here are asserts, active only when assertions are enabled.
   */
  public RsuDownloadMembersInjector(Provider<b_2> provider, Provider<RsuStateStream> provider1)
  {
    assert provider != null;
    this.disposablesProvider = provider;
    assert provider1 != null;
    this.rsuStateStreamProvider = provider1;
  }

  public void injectMembers(RsuOtaFragment paramMembersInjectee)
  {
    // A null target fails at once rather than partway through assignment.
    if (paramMembersInjectee == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    paramMembersInjectee.disposables = disposablesProvider.get();
    paramMembersInjectee.rsuStateStream = rsuStateStreamProvider.get();
  }

  public static MembersInjector<RsuOtaFragment> create(Provider<b_2> paramProvider, Provider<RsuStateStream> paramProvider1)
  {
    return new RsuDownloadMembersInjector(paramProvider, paramProvider1);
  }
}
