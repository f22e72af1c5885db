/*
 * Supplies NavigationDrawerSectionStore for injection by passing the PreferenceStore from its
 * Provider to AppModule3.createNavigationDrawer on every get(). That method returns a new
 * SharedPrefsNavigationDrawerSectionStore each time.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.navigation_drawer.section.NavigationDrawerSectionStore;
import javax.inject.Provider;

/**
 * Injection factory.
 */
public final class NavigationDrawerProvider implements Factory {

    private final Provider<PreferenceStore> preferenceStoreProvider;

    public NavigationDrawerProvider(Provider<PreferenceStore> preferenceStoreProvider) {
        // Enforced only with JVM assertions on; otherwise a null Provider fails at the first
        // get().
        assert preferenceStoreProvider != null;
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    @Override
    public Object get() {
        return provideNavigationDrawer();
    }

    public NavigationDrawerSectionStore provideNavigationDrawer() {
        // A null result is turned into a NullPointerException with this message.
        return Preconditions.checkNotNull(
                AppModule3.createNavigationDrawer(preferenceStoreProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NavigationDrawerSectionStore> create(
            Provider<PreferenceStore> preferenceStoreProvider) {
        return new NavigationDrawerProvider(preferenceStoreProvider);
    }
}
