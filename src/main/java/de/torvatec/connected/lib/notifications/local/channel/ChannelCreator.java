/*
 * Builds the platform NotificationChannel for one channel spec when it is first needed.
 * NotificationChannelSpec wraps an instance in a Kotlin lazy, so invoke, and through it
 * createChannel, runs on the first getChannel call. The five fields are fixed at construction and
 * copied onto the channel, and a silent spec also turns off vibration, lights and sound.
 */
package de.torvatec.connected.lib.notifications.local.channel;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.media.AudioAttributes;
import android.net.Uri;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ChannelCreator extends Lambda implements Function0 {
    @Override
    @SuppressLint(value="NewApi")
    public Object invoke() {
        return this.createChannel();
    }

    @SuppressLint(value="NewApi")
    public final NotificationChannel createChannel() {
        NotificationChannel channel = new NotificationChannel(this.channelId.getValue(), (CharSequence)this.title, this.importance);
        String channelDescription = this.description;
        // A null description becomes an empty string.
        if(channelDescription == null) {
            channelDescription = "";
        }

        channel.setDescription(channelDescription);
        if(this.silent) {
            channel.enableVibration(false);
            channel.enableLights(false);
            channel.setSound((Uri)null, (AudioAttributes)null);
        }

        return channel;
    }

    ChannelCreator(NotificationChannelId channelId, String title, int importance, String description, boolean silent) {
        // Arity 0 matches Function0, since the lambda takes no arguments.
        super(0);
        this.channelId = channelId;
        this.title = title;
        this.importance = importance;
        this.description = description;
        this.silent = silent;
    }



    final NotificationChannelId channelId;
    final String title;
    final int importance;
    final String description;
    final boolean silent;
}
