package de.torvatec.connected.lib.database.migration.steps;

import de.torvatec.connected.lib.common.preferences.PreferenceStore;

import javax.a.a_2;

/**
 * Sets the preference store on an OauthTokenMigration.
 */
public final class OauthTokenMigrationFactory implements c.b_2 {
    private final a_2<PreferenceStore> provider;

    @Override
    public void injectMembers(Object instance) {
        // Bridges the untyped call to the typed overload; other types fail with
        // ClassCastException.
        injectMembers((OauthTokenMigration) instance);
    }

    public OauthTokenMigrationFactory(final a_2<PreferenceStore> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public static c.b_2<OauthTokenMigration> create(final a_2<PreferenceStore> provider) {
        return new OauthTokenMigrationFactory(provider);
    }

    public void injectMembers(final OauthTokenMigration instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // A fresh value is fetched from the provider on each injection.
        instance.tokenStore = provider.b();
    }
}
