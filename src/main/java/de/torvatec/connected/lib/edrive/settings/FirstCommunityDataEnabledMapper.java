/*
 * Turns the list of settings rows for a vin into the first row's community flag. Because it reads
 * index 0, callers must filter out empty lists first, as EdriveSettingsRepository does.
 */
package de.torvatec.connected.lib.edrive.settings;

import io.reactivex.functions.Function;

import java.util.List;

final class FirstCommunityDataEnabledMapper<T, R> implements Function<List<EdriveSettingsDatabaseModel>, Boolean> {
    public static final FirstCommunityDataEnabledMapper INSTANCE = new FirstCommunityDataEnabledMapper();

    @Override public final Boolean apply(List<EdriveSettingsDatabaseModel> results) {
        return extractCommunityDataEnabled(results);
    }

    public final boolean extractCommunityDataEnabled(List<EdriveSettingsDatabaseModel> results) {
        return results.get(0).getCommunityDataEnabled();
    }
}
