/*
 * Storage contract for accepted consent conditions and their locale, with clear dropping both.
 */
package de.torvatec.connected.lib.gdpr.storage;

public interface GdprStorage {
   void setAcceptedLocale(String locale);

   void setAcceptedConditions(String[] conditionsList);

   String[] getAcceptedConditions();

   String getAcceptedLocale();

   void clear();
}
