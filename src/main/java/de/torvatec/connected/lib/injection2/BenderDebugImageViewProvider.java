/*
 * Produces a DebugImageView from six dependencies: an Android Context, onboard text support, a
 * scheduler provider, a Boolean BehaviorRelay, a CompositeDisposable and the feature flags. It
 * passes them to BenderProviders.createDebugImageView, which loads a font from the app assets and
 * builds a BcoWidgetPresenter around it. Every provide() call repeats that font load. A null
 * result is stopped by Preconditions.checkNotNull.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;


import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.a4a.bco.rendering.helpers.IOnboardTextSupport;
import de.torvatec.connected.lib.bender.debug.DebugImageView;
import de.torvatec.connected.lib.bender.flags.FeatureFlags;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class BenderDebugImageViewProvider implements Factory {
    private final Provider<Context> contextProvider;
  private final Provider<IOnboardTextSupport> onboardTextSupportProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  /**
   * createDebugImageView names this relay isBcoDebugModeActivated. It is the only relay among the
   * six inputs, so its position cannot be confused with another parameter of the same type.
   */
  private final Provider<com.jakewharton.rxrelay.BehaviorRelay<Boolean>> debugModeProvider;
  private final Provider<CompositeDisposable> disposablesProvider;
  private final Provider<FeatureFlags> benderProvider;

  public BenderDebugImageViewProvider(
      Provider<Context> contextProvider, 
      Provider<IOnboardTextSupport> onboardTextSupportProvider, 
      Provider<SchedulerProvider> schedulerProvider, 
      Provider<com.jakewharton.rxrelay.BehaviorRelay<Boolean>> debugModeProvider, 
      Provider<CompositeDisposable> disposablesProvider, 
      Provider<FeatureFlags> benderProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert onboardTextSupportProvider != null;
    this.onboardTextSupportProvider = onboardTextSupportProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert debugModeProvider != null;
    this.debugModeProvider = debugModeProvider;
    assert disposablesProvider != null;
    this.disposablesProvider = disposablesProvider;
    assert benderProvider != null;
    this.benderProvider = benderProvider;
  }

  public DebugImageView provide() {
    // Provider order here matches the createDebugImageView signature, not the BcoWidgetPresenter
    // constructor, which takes the relay second. createDebugImageView does that reordering. If the
    // font asset cannot be opened, the exception from Typeface.createFromAsset propagates out of
    // this call.
    return Preconditions.checkNotNull(BenderProviders.createDebugImageView(contextProvider.get(), onboardTextSupportProvider.get(), schedulerProvider.get(), debugModeProvider.get(), disposablesProvider.get(), benderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * This only wraps the six providers. Nothing is fetched from them until get() or provide() runs.
   */
  public static Factory<DebugImageView> create(
      Provider<Context> contextProvider, 
      Provider<IOnboardTextSupport> onboardTextSupportProvider, 
      Provider<SchedulerProvider> schedulerProvider, 
      Provider<com.jakewharton.rxrelay.BehaviorRelay<Boolean>> debugModeProvider, 
      Provider<CompositeDisposable> disposablesProvider, 
      Provider<FeatureFlags> benderProvider) {
    return new BenderDebugImageViewProvider(contextProvider, onboardTextSupportProvider, schedulerProvider, debugModeProvider, disposablesProvider, benderProvider);
  }
}
