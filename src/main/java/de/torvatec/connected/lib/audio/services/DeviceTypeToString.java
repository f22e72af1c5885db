/*
 * A Kotlin one-argument function that maps an AudioDeviceInfo to its numeric type as a string.
 * AndroidAudioOutputMonitor passes the shared INSTANCE to joinToString to list device types in its
 * log line.
 */
package de.torvatec.connected.lib.audio.services;

import android.media.AudioDeviceInfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class DeviceTypeToString extends Lambda implements Function1 {
    public static final DeviceTypeToString INSTANCE = new DeviceTypeToString();

    @Override
    public Object invoke(Object device) {
        // Any argument that is not an AudioDeviceInfo fails the cast with a ClassCastException.
        return this.typeToString((AudioDeviceInfo)device);
    }

    @NotNull
    public final String typeToString(@NotNull AudioDeviceInfo it) {
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        return String.valueOf(it.getType());
    }

    DeviceTypeToString() {
        // Arity 1 tells the Lambda base class that this function takes one argument.
        super(1);
    }
}
