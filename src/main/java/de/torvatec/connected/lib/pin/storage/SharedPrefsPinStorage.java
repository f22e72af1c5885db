/*
 * Keeps the PIN password, a success flag and the last-active time in a PreferenceStore under fixed
 * keys. The constructor subscribes to the session's logout events. From then on, each logout
 * removes all three keys and then tells the app-lock listener that a PIN is required. Getters and
 * setters go straight to the store without caching.
 */
package de.torvatec.connected.lib.pin.storage;

import android.annotation.SuppressLint;

import de.torvatec.connected.lib.common.preferences.PreferenceStore;

import de.torvatec.connected.lib.common.services.AppLockStateListener;

import de.torvatec.connected.lib.common.session.AppLockState;
import de.torvatec.connected.lib.common.session.Session2;

import kotlin.Unit;

import io.reactivex.functions.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SharedPrefsPinStorage implements PinStorage {
   private static final Logger LOG = LoggerFactory.getLogger("app");
   private PreferenceStore prefs;
   private Session2 logoutEvents;
   private AppLockStateListener appLockStateListener;

   public SharedPrefsPinStorage(PreferenceStore prefs, Session2 logoutEvents, AppLockStateListener appLockStateListener) {
      this.prefs = prefs;
      this.logoutEvents = logoutEvents;
      this.appLockStateListener = appLockStateListener;
      this.subscribeToLogout();
   }

   @Override
   public long getLastActiveMillis() {
      return this.prefs.getLong("PinLastActiveMillis");
   }

   @Override
   public void setLastActiveMillis(long lastActiveMillis) {
      this.prefs.putLong("PinLastActiveMillis", lastActiveMillis);
   }

   @Override
   public void setPassword(String password) {
      this.prefs.putString("PinPassword", password);
   }

   @Override
   public String getPassword() {
      return this.prefs.getStringOrEmpty("PinPassword");
   }

   @Override
   public boolean hasPassword() {
      // Checks that the key is present rather than its content, so a stored empty string still
      // counts as a password, while getPassword falls back to the store's empty value when the key
      // is absent.
      return this.prefs.contains("PinPassword");
   }

   @Override
   public void setSuccessful(boolean successful) {
      this.prefs.putBoolean("PinWasSuccessful", successful);
   }

   @Override
   public boolean isSuccessful() {
      // An unset flag reads as false, which is also the state after a logout has cleared it.
      return this.prefs.getBooleanOrFalse("PinWasSuccessful");
   }

   @SuppressLint({"RxLeakedSubscription"})
   private void subscribeToLogout() {
      this.logoutEvents.logoutEvents().subscribe(new Consumer() {
         public void onLogout(Unit event) throws Exception {
            // Clearing runs before the lock state changes, so it has already finished by the time
            // the listener is notified of APP_PIN_REQUIRED.
            SharedPrefsPinStorage.this.clearPinData();
            SharedPrefsPinStorage.this.appLockStateListener.updateAppLockState(AppLockState.APP_PIN_REQUIRED);
         }

         @Override
         public void accept(Object event) throws Exception {
            this.onLogout((Unit)event);
         }
      }, new Consumer() {
         // An error terminates the logout stream, so after this handler runs no further logouts
         // are observed; the error itself is only logged.
         public void onError(Throwable error) {
            SharedPrefsPinStorage.LOG.error("Unable to handle user log out event", error);
         }

         @Override
         public void accept(Object error) throws Exception {
            this.onError((Throwable)error);
         }
      });
   }

   private void clearPinData() {
      this.prefs.remove("PinLastActiveMillis");
      this.prefs.remove("PinPassword");
      this.prefs.remove("PinWasSuccessful");
   }
}
