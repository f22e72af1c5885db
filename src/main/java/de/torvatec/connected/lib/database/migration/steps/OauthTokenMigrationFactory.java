/*
 * Dagger members injector that fills OauthTokenMigration.tokenStore from a PreferenceStore
 * provider.
 */
package de.torvatec.connected.lib.database.migration.steps;

import de.torvatec.connected.lib.common.preferences.PreferenceStore;

import javax.inject.Provider;

public final class OauthTokenMigrationFactory implements dagger.MembersInjector {
    private final Provider<PreferenceStore> provider;

    @Override
    public void injectMembers(Object instance) {
        // The untyped entry point casts its argument, so an object of any other type throws
        // ClassCastException.
        injectMembers((OauthTokenMigration) instance);
    }

    public OauthTokenMigrationFactory(final Provider<PreferenceStore> provider) {
        // This check fires only when assertions are enabled, so a null provider otherwise fails
        // later, at injection.
        assert provider != null;
        this.provider = provider;
    }

    public static dagger.MembersInjector<OauthTokenMigration> create(final Provider<PreferenceStore> provider) {
        return new OauthTokenMigrationFactory(provider);
    }

    public void injectMembers(final OauthTokenMigration instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // The provider is queried again on every injection.
        instance.tokenStore = provider.get();
    }
}
