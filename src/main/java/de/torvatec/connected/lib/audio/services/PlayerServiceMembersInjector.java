/*
 * A Dagger members injector for PlayerService. It holds three providers and, on each injection,
 * sets the service's audio player, notification manager and media description adapter from them.
 * Each injection calls get on every provider, so whether objects are shared between injections
 * depends on how those providers are scoped. create builds an injector from the same three
 * providers.
 */
package de.torvatec.connected.lib.audio.services;

import dagger.MembersInjector;

import de.torvatec.connected.lib.audio.player.IAudioPlayer;

import javax.inject.Provider;

public final class PlayerServiceMembersInjector implements MembersInjector {
    private final Provider<IAudioPlayer> audioPlayerProvider;
    private final Provider<StreamingNotificationManager> notificationManagerProvider;
    private final Provider<MediaDescriptionProvider> mediaDescriptionProvider;

    @Override
    public void injectMembers(Object instance) {
        this.injectFields((PlayerService)instance);
    }

    public PlayerServiceMembersInjector(Provider<IAudioPlayer> audioPlayerProvider, Provider<StreamingNotificationManager> notificationManagerProvider, Provider<MediaDescriptionProvider> mediaDescriptionProvider) {
        // These checks only run when JVM assertions are enabled. Otherwise a null provider is
        // stored and fails later, at injection.
        assert audioPlayerProvider != null;
        this.audioPlayerProvider = audioPlayerProvider;
        assert notificationManagerProvider != null;
        this.notificationManagerProvider = notificationManagerProvider;
        assert mediaDescriptionProvider != null;
        this.mediaDescriptionProvider = mediaDescriptionProvider;
    }

    public static MembersInjector<PlayerService> create(Provider<IAudioPlayer> audioPlayerProvider, Provider<StreamingNotificationManager> notificationManagerProvider, Provider<MediaDescriptionProvider> mediaDescriptionProvider) {
        return new PlayerServiceMembersInjector(audioPlayerProvider, notificationManagerProvider, mediaDescriptionProvider);
    }

    public void injectFields(PlayerService instance) {
        if(instance == null) {
            // A null service is rejected with an explicit message instead of failing at the first
            // field assignment.
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The provider is typed as IAudioPlayer, but the value is cast to AudioPlayer, so any
            // other implementation throws ClassCastException here.
            instance.audioPlayer = (de.torvatec.connected.lib.audio.player.AudioPlayer)this.audioPlayerProvider.get();
            instance.notificationManager = (StreamingNotificationManager)this.notificationManagerProvider.get();
            instance.mediaDescriptionMetadataAdapter = (MediaDescriptionProvider)this.mediaDescriptionProvider.get();
        }
    }
}
