/*
 * Persists the accepted consent conditions and the locale they were accepted in through a
 * PreferenceStore, under two fixed keys held in instance fields. Reads and writes go straight
 * through to the store with no caching. clear removes both keys together, so later reads see the
 * store's defaults for a missing key.
 */
package de.torvatec.connected.lib.gdpr.storage;

import de.torvatec.connected.lib.common.preferences.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

public final class GdprPreferences implements GdprStorage {
   private final String conditionsKey = "key_gdpr_acceptance_conditions";
   private final String localeKey = "key_gdpr_accepted_locale";
   private final PreferenceStore prefs;

   public GdprPreferences(PreferenceStore sharedPreferencesWrapper) {
      Intrinsics.checkParameterIsNotNull(sharedPreferencesWrapper, "sharedPreferencesWrapper");
      this.prefs = sharedPreferencesWrapper;
   }

   @Override
   public String[] getAcceptedConditions() {
      // The store's result is asserted non-null, so a store that returned null for a missing key
      // would throw here instead of passing null on to callers.
      String[] conditions = this.prefs.getStringSet(this.conditionsKey);
      Intrinsics.checkExpressionValueIsNotNull(conditions, "sharedPreferencesWrapper…GDPR_ACCEPTED_CONDITIONS)");
      return conditions;
   }

   @Override
   public void setAcceptedConditions(String[] conditionsList) {
      Intrinsics.checkParameterIsNotNull(conditionsList, "conditionsList");
      this.prefs.putStringSet(this.conditionsKey, conditionsList);
   }

   @Override
   public String getAcceptedLocale() {
      String locale = this.prefs.getStringOrEmpty(this.localeKey);
      Intrinsics.checkExpressionValueIsNotNull(locale, "sharedPreferencesWrapper…KEY_GDPR_ACCEPTED_LOCALE)");
      return locale;
   }

   @Override
   public void setAcceptedLocale(String locale) {
      Intrinsics.checkParameterIsNotNull(locale, "locale");
      this.prefs.putString(this.localeKey, locale);
   }

   @Override
   public void clear() {
      this.prefs.remove(this.conditionsKey);
      this.prefs.remove(this.localeKey);
   }
}
