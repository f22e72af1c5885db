/*
 * Contract for recording accepted conditions, uploading acceptance and reactively checking whether
 * acceptance is still required.
 */
package de.torvatec.connected.lib.gdpr;

import io.reactivex.Single;

public interface GdprConsentSource {
   Single<Boolean> uploadAcceptanceAndObserveRequired();

   void acceptConditions(String[] conditionsList);

   void uploadAcceptance();

   Single<Boolean> observeAcceptanceRequired();
}
