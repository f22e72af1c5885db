package de.torvatec.connected.lib.gdpr;

import io.reactivex.Single;

public interface GdprConsentSource {
   Single<Boolean> observeRequired();

   void acceptConditions(String[] conditionsList);

   void reset();

   Single<Boolean> observeAccepted();
}
