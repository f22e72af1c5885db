/*
 * Passes only non-empty settings lists, so the mapper that reads the first row never receives an
 * empty list; for an empty list the repository falls back to true.
 */
package de.torvatec.connected.lib.edrive.settings;

import io.reactivex.functions.Predicate;

import java.util.List;

final class ResultsNotEmptyPredicate<T> implements Predicate<List<EdriveSettingsDatabaseModel>> {
    public static final ResultsNotEmptyPredicate INSTANCE = new ResultsNotEmptyPredicate();

    @Override public final boolean test(List<EdriveSettingsDatabaseModel> results) {
        return isNotEmpty(results);
    }

    public final boolean isNotEmpty(List<EdriveSettingsDatabaseModel> results) {
        return !results.isEmpty();
    }
}
