/*
 * Declares the factory for the PendingIntent a push notification opens: one built from a parsed
 * message and event type, gated by an activation flag, and two fixed ones. IntentFactoryDefaults
 * supplies the call form where activationAllowed is left out.
 */
package de.torvatec.connected.lib.notifications.push.event;

import android.app.PendingIntent;

import de.torvatec.connected.lib.notifications.push.message.SmartAccessMessage;

public interface PendingIntentFactory {

  PendingIntent createIntent(SmartAccessMessage message, PushEventType type,
                             boolean activationAllowed);

  PendingIntent createDeviceNotCompatibleIntent();

  PendingIntent createSetupDigitalKeyIntent();

  final class IntentFactoryDefaults {
    public static PendingIntent createIntent$default(de.torvatec.connected.lib.notifications.push.event.PendingIntentFactory defaultImpls, de.torvatec.connected.lib.notifications.push.message.SmartAccessMessage smartAccessMessage, de.torvatec.connected.lib.notifications.push.event.PushEventType pushEventType, boolean z, int i, java.lang.Object obj) {
      if (obj != null) {
        throw new java.lang.UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createIntent");
      }
      // Bit 4 of the mask marks activationAllowed as omitted; e.g. i = 4 passes true whatever z
      // held.
      if ((i & 4) != 0) {
        z = true;
      }
      return defaultImpls.createIntent(smartAccessMessage, pushEventType, z);
    }
  }
}
