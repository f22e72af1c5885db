/*
 * Reads and writes the per-vin community data flag through the DBFlow database registered for
 * DatabaseMarker. Reading selects every stored row for the vin and takes the first row's flag,
 * giving true when no row exists. Writing wraps the vin and flag in a new model and passes it to
 * DbQueryHelper.saveItemAsync.
 */
package de.torvatec.connected.lib.edrive.settings;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import de.torvatec.connected.lib.common.extensions.DbQueryHelper;
import de.torvatec.connected.lib.database.DatabaseMarker;

import io.reactivex.Single;

public final class EdriveSettingsRepository implements EdriveSettingsStorage {

    private final DatabaseDefinition getDatabase() {
        DatabaseDefinition database = FlowManager.getDatabase(DatabaseMarker.class);
        return database;
    }

    @Override
    public Single<Boolean> observeCommunityDataEnabled(String vin) {
        DatabaseDefinition databaseWrapper = getDatabase();
        Where<EdriveSettingsDatabaseModel> selectQuery =
                SQLite.select().from(EdriveSettingsDatabaseModel.class).where(EdriveSettingsModelTable.VIN.eq(vin));
        // no stored settings for the vin means community data is enabled
        return DbQueryHelper.queryList(databaseWrapper, selectQuery).filter(ResultsNotEmptyPredicate.INSTANCE).map(FirstCommunityDataEnabledMapper.INSTANCE).toSingle(true);
    }

    @Override
    public void saveCommunityDataEnabled(String vin, boolean isCommunityDataEnabled) {
        DbQueryHelper.saveItemAsync(getDatabase(), EdriveSettingsDatabaseModel.class, new EdriveSettingsDatabaseModel(vin, isCommunityDataEnabled));
    }
}
