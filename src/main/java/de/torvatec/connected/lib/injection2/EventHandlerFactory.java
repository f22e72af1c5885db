/*
 * Exposes AppModule2.createBase64Decoder as a Base64Decoder binding. create() hands out the single
 * static INSTANCE, and get() re-runs the module method on every call rather than holding a
 * decoder.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.base64.Base64Decoder;

public final class EventHandlerFactory implements Factory<Base64Decoder> {
    /**
     * Built once at class load, since the factory has no fields that could differ between callers.
     */
    private static final EventHandlerFactory INSTANCE = new EventHandlerFactory();

    @Override
    public Base64Decoder get() {
        return createBase64Decoder();
    }

    public Base64Decoder createBase64Decoder() {
        // Null from createBase64Decoder fails fast with NullPointerException.
        return Preconditions.checkNotNull(AppModule2.createBase64Decoder(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Base64Decoder> create() {
        return INSTANCE;
    }
}
