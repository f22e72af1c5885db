package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.util.profile.ProfileSettings;

/**
 * Stateless factory for ProfileSettings; create() always hands back the single INSTANCE.
 */
public final class ProfileSettingsFactory implements Factory<ProfileSettings> {
    private static final ProfileSettingsFactory INSTANCE = new ProfileSettingsFactory();

    @Override
    public ProfileSettings get() {
        return provideProfileSettings();
    }

    public ProfileSettings provideProfileSettings() {
        // Null from provideProfileSettings fails fast with NullPointerException.
        return Preconditions.checkNotNull(AppModule2.provideProfileSettings(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ProfileSettings> create() {
        return INSTANCE;
    }
}
