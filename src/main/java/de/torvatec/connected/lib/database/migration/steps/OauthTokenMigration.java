/*
 * Copies the access and refresh tokens from a PreferenceStore into OauthTokenTable as typed rows.
 * onPreMigrate has to run first, because it injects the store through the app component. migrate
 * then reads both preference entries and inserts one row for each token that is not empty, so an
 * absent token adds nothing.
 */
package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import de.torvatec.connected.lib.common.extensions.StringUtils;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.database.tables.OauthTokenTable;
import de.torvatec.connected.lib.database.tables.OauthTokenTable_Table;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;

/**
 * A migration which copies the stored access and refresh tokens to OauthTokenTable.
 * Each token is migrated only if it is present.
 */
public class OauthTokenMigration extends BaseMigration {

    /**
     * Package-visible so OauthTokenMigrationFactory can assign it; it stays null until injection
     * runs.
     */
    PreferenceStore tokenStore;

    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        AppComponentHolder.getInstance().getAppComponent().inject(this);
    }

    @Override
    public void migrate(final DatabaseWrapper database) {
        // getStringOrEmpty turns a missing preference into a value the emptiness checks below
        // skip, so nothing is inserted for it.
        String token = tokenStore.getStringOrEmpty("token");
        String refreshToken = tokenStore.getStringOrEmpty("refresh_token");

        if (StringUtils.isNotEmpty(token)) {
            // The type column holds "access_token", which tells this row apart from the refresh
            // token row.
            SQLite.insert(OauthTokenTable.class)
                    .columns(new com.raizlabs.android.dbflow.sql.language.property.IProperty[]{OauthTokenTable_Table.type,
                            OauthTokenTable_Table.value})
                    .values("access_token", token)
                    .execute(database);
        }

        if (StringUtils.isNotEmpty(refreshToken)) {
            SQLite.insert(OauthTokenTable.class)
                    .columns(new com.raizlabs.android.dbflow.sql.language.property.IProperty[]{OauthTokenTable_Table.type,
                            OauthTokenTable_Table.value})
                    .values("refresh_token", refreshToken)
                    .execute(database);
        }
    }
}
