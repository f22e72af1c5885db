/*
 * An RxJava mapping function that checks each Intent is non-null and then discards it, returning
 * Unit.INSTANCE. AndroidAudioOutputMonitor uses it to turn noisy broadcasts into plain signals.
 */
package de.torvatec.connected.lib.audio.services;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

final class IntentToUnitMapper<T, R> implements Function<T, R> {
    public static final IntentToUnitMapper INSTANCE = new IntentToUnitMapper();

    public final void consume(@NotNull Intent it) {
        // A null intent throws here, before Unit is returned.
        Intrinsics.checkParameterIsNotNull(it, "it");
    }

    @Override
    public final Object apply(Object intent) {
        this.consume((Intent)intent);
        return Unit.INSTANCE;
    }
}
