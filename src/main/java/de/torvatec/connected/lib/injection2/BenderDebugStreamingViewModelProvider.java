/*
 * Supplies a PlaybackController by passing a Context, an AudioPlayerServiceHandler and
 * EventStreams to createDebugStreamingViewModel, which returns a new PlaybackControllerImpl.
 * Unlike the static creation methods used elsewhere, this one is an instance method, so the
 * factory holds a BenderProviders object alongside its three providers. A null result is rejected
 * by Preconditions.checkNotNull.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.audio.control.AudioPlayerServiceHandler;
import de.torvatec.connected.lib.audio.control.EventStreams;
import de.torvatec.connected.lib.bender.debug.PlaybackController;
import javax.inject.Provider;

public final class BenderDebugStreamingViewModelProvider implements Factory {
    /**
     * A plain instance, not a Provider, because createDebugStreamingViewModel is not static. The
     * same object serves every provide() call.
     */
    private final BenderProviders benderProviders;
  private final Provider<Context> contextProvider;
  private final Provider<AudioPlayerServiceHandler> audioServiceHandlerProvider;
  private final Provider<EventStreams> eventStreamsProvider;

  public BenderDebugStreamingViewModelProvider(
      BenderProviders benderProviders, 
      Provider<Context> contextProvider, 
      Provider<AudioPlayerServiceHandler> audioServiceHandlerProvider, 
      Provider<EventStreams> eventStreamsProvider) {
    assert benderProviders != null;
    this.benderProviders = benderProviders;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert audioServiceHandlerProvider != null;
    this.audioServiceHandlerProvider = audioServiceHandlerProvider;
    assert eventStreamsProvider != null;
    this.eventStreamsProvider = eventStreamsProvider;
  }

  public PlaybackController provide() {
    // The three providers are read on each call and passed in signature order. Each call yields a
    // new PlaybackControllerImpl.
    return Preconditions.checkNotNull(benderProviders.createDebugStreamingViewModel(contextProvider.get(), audioServiceHandlerProvider.get(), eventStreamsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * The BenderProviders instance must be supplied here along with the providers; if it is null,
   * provide() fails when it calls the method.
   */
  public static Factory<PlaybackController> create(
      BenderProviders benderProviders, 
      Provider<Context> contextProvider, 
      Provider<AudioPlayerServiceHandler> audioServiceHandlerProvider, 
      Provider<EventStreams> eventStreamsProvider) {
    return new BenderDebugStreamingViewModelProvider(benderProviders, contextProvider, audioServiceHandlerProvider, eventStreamsProvider);
  }
}
