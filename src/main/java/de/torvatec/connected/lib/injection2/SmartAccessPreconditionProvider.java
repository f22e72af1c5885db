/*
 * Adapts SmartAccessModule.createPreconditionViewModel into a Dagger Factory. Each get resolves
 * the precondition handler, then the service, and builds a new SmartAccessPresenter using the
 * module's identifier.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.smartaccess.activation.SmartAccessPresenter;
import de.torvatec.connected.lib.smartaccess.services.PreconditionHandler;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessService;
import javax.inject.Provider;

public final class SmartAccessPreconditionProvider implements Factory<SmartAccessPresenter> {
  private final SmartAccessModule module;
  private final Provider<PreconditionHandler> preconditionHandler;
  private final Provider<SmartAccessService> smartAccessService;

  public SmartAccessPreconditionProvider(SmartAccessModule module,
      Provider<PreconditionHandler> preconditionHandler,
      Provider<SmartAccessService> smartAccessService) {
    // The asserts fire only when JVM assertions are enabled. Otherwise a null provider is stored
    // and fails only on the first get.
    assert module != null;
    this.module = module;
    assert preconditionHandler != null;
    this.preconditionHandler = preconditionHandler;
    assert smartAccessService != null;
    this.smartAccessService = smartAccessService;
  }

  @Override
  public SmartAccessPresenter get() {
    return providePreconditionViewModel();
  }

  public static Factory<SmartAccessPresenter> create(SmartAccessModule module,
      Provider<PreconditionHandler> preconditionHandler,
      Provider<SmartAccessService> smartAccessService) {
    return new SmartAccessPreconditionProvider(module, preconditionHandler, smartAccessService);
  }

  /**
   * Provider reads follow the module method's parameter order, and a null presenter becomes a
   * NullPointerException with this message.
   */
  public SmartAccessPresenter providePreconditionViewModel() {
    return Preconditions.checkNotNull(module.createPreconditionViewModel(preconditionHandler.get(), smartAccessService.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
