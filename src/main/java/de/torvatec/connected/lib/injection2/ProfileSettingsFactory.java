package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;

/**
 * Stateless factory for AlertDialogConfigFactory; create() always hands back the single INSTANCE.
 */
public final class ProfileSettingsFactory implements Factory<AlertDialogConfigFactory> {
    private static final ProfileSettingsFactory INSTANCE = new ProfileSettingsFactory();

    @Override
    public AlertDialogConfigFactory get() {
        return provideProfileSettings();
    }

    public AlertDialogConfigFactory provideProfileSettings() {
        // Null from createAlertDialogConfigFactory fails fast with NullPointerException.
        return Preconditions.checkNotNull(AppModule2.createAlertDialogConfigFactory(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AlertDialogConfigFactory> create() {
        return INSTANCE;
    }
}
