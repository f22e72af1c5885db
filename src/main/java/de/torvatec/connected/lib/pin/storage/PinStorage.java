/*
 * Persistence contract for the PIN password, its success flag and the last-active time in
 * milliseconds.
 */
package de.torvatec.connected.lib.pin.storage;

public interface PinStorage {
   void setLastActiveMillis(long lastActiveMillis);

   long getLastActiveMillis();

   void setPassword(String password);

   String getPassword();

   boolean hasPassword();

   void setSuccessful(boolean successful);

   boolean isSuccessful();
}
