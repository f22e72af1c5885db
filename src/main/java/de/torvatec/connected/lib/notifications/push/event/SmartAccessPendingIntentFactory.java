/*
 * Builds the PendingIntent a smart access push notification launches. createIntent reads vin,
 * userSlotId, slot type and swapping flag from the message, then switches on the event type to a
 * private helper for activation, details, TAN or plain drawer targets. Each helper checks the ids
 * it needs and, when one is absent, logs a warning and falls back to the navigation drawer intent
 * rather than returning null. Every intent passes through wrapInPendingIntent, which gives all of
 * them the same request code and update flag.
 */
package de.torvatec.connected.lib.notifications.push.event;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.common.extensions.StringUtils;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivityIntentsKt;
import de.torvatec.connected.lib.notifications.NotificationCategory;
import de.torvatec.connected.lib.notifications.push.message.SmartAccessMessage;
import de.torvatec.connected.lib.smartaccess.model.SmartAccessExtras.FragmentType;
import de.torvatec.connected.lib.smartaccess.model.UserSlot.SlotType;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SmartAccessPendingIntentFactory implements PendingIntentFactory {

  /**
   * Used both to build the Intents and as the owner of each PendingIntent; held for the factory's
   * lifetime.
   */
  private final Context context;
  private final Logger logger;

  /**
   * Default constructor.
   *
   * @param context an android base context.
   */
  public SmartAccessPendingIntentFactory(final Context context) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    this.context = context;
    // All log lines go to the shared "smart_access" logger rather than one named after this class.
    this.logger = LoggerFactory.getLogger("smart_access");
  }

  /**
   * Creates an intent for the given type.
   *
   * @param messageTransferObject a push message.
   * @param type                  the push event type.
   * @param activationAllowed are activation intents allowed
   * @return a PendingIntent, which forwards the user to the desired destination,
   * defined by the given parameter.
   */
  @Override
  public PendingIntent createIntent(final SmartAccessMessage messageTransferObject,
                                    final PushEventType type,
                                    final boolean activationAllowed) {
    // Only the arguments are checked here; the message getters below may still return null, and
    // the helpers handle that.
    Intrinsics.checkParameterIsNotNull(messageTransferObject, "messageTransferObject");
    Intrinsics.checkParameterIsNotNull(type, "type");
    final String vin = messageTransferObject.getVin();
    final String userSlotId = messageTransferObject.getUserSlotId();
    // A slot type string that is not a SlotType constant gives null, as does null or empty.
    final SlotType slotType = parseUserSlotType(messageTransferObject.getUserSlotType());
    logger.info("Creating intent for push notification with type: " + type.name());
    PendingIntent pendingIntent;
    // activationAllowed only matters for the two device-preparation cases; every other type
    // ignores it.
    switch (type) {
      case UNKNOWN:
        pendingIntent = createNavigationDrawerIntent();
        break;
      case INVITATION_RECEIVED:
        pendingIntent = createSlaveActivationIntent(userSlotId);
        break;
      case SERVICE_PACKAGE_ADDED:
        pendingIntent = createMasterActivationIntent(vin);
        break;
      case DEVICE_PREPARED_PERMISSION_READY_FOR_ACTIVATION:
      case DEVICE_PREPARATION_FAILED:
        // When activation is not allowed the user lands on the drawer, even if the message carries
        // valid ids.
        if (activationAllowed) {
          pendingIntent = createActivationIntent(vin, userSlotId, slotType, messageTransferObject.getSwapping());
        } else {
          pendingIntent = createNavigationDrawerIntent();
        }
        break;
      case INVITATION_ACCEPTED_SLAVE_DEVICE_PREPARED:
        pendingIntent = createTanIntent(vin, userSlotId);
        break;
      case DEVICE_PERMISSION_ACTIVATED:
      case DEVICE_PERMISSION_LOCKED:
      case DEVICE_PERMISSION_PREDEACTIVATED:
      case SERVICE_PACKAGE_UPDATED_BUT_PERMISSION_EXTENSION_FAILED:
      case DEVICE_PERMISSION_DEACTIVATED:
      case DEVICE_SWAP_FINISHED_READY_FOR_ACTIVATION:
        // The slot type from the message decides master or slave details here, unlike the cases
        // below that fix the target by event type.
        pendingIntent = createDetailsIntent(vin, userSlotId, slotType);
        break;
      case INVITATION_DECLINED:
      case SHAREDSLOT_DEVICE_PERMISSION_ACTIVATED:
      case SHAREDSLOT_DEVICE_PERMISSION_PREDEACTIVATED:
      case SHAREDSLOT_DEVICE_PERMISSION_LOCKED:
      case SHAREDSLOT_DEVICE_PERMISSION_DEACTIVATED:
      case SERVICE_PACKAGE_EXPIRING_SOON:
      case SERVICE_PACKAGE_EXPIRED:
        // These events go to master details by vin, whatever slot type the message carries.
        pendingIntent = createMasterDetailsIntent(vin);
        break;
      case SERVICE_PACKAGE_UPDATED_PERMISSIONS_EXTENDED:
        pendingIntent = createNavigationDrawerIntent();
        break;
      case DEVICE_PERMISSION_VALIDITY_EXTENDED:
      case SERVICE_PACKAGE_SLOT_EXPIRING_SOON:
      case SERVICE_PACKAGE_SLOT_EXPIRED:
        // These events go to slave details by userSlotId, whatever slot type the message carries.
        pendingIntent = createSlaveDetailsIntent(userSlotId);
        break;
      case INVITATION_REVOKED:
        // Unlike UNKNOWN and default, this uses createIntent rather than createRecreateStackIntent
        // and names no drawer item.
        pendingIntent = wrapInPendingIntent(NavigationDrawerActivityIntentsKt.createIntent(context));
        break;
      // A type without a case, such as the emergency mode, applet reset or OTHER_DEVICE events,
      // opens the drawer.
      default:
        pendingIntent = createNavigationDrawerIntent();
    }
    return pendingIntent;
  }

  /**
   * Returns a PendingIntent, which forwards the user to the
   * {@link FragmentType#SmartAccessDeviceNotCompatibleFragmentType}.
   *
   * @return a PendingIntent for device not compatible
   */
  @Override
  public PendingIntent createDeviceNotCompatibleIntent() {
    // Needs no message data, so it has no fallback path.
    return wrapInPendingIntent(NavigationDrawerActivityIntentsKt.createSmartAccessIntent(context,
        FragmentType.SmartAccessDeviceNotCompatibleFragmentType
    ));
  }

  /**
   * Returns a PendingIntent, which forwards the user to the
   * {@link FragmentType#SmartAccessSetupDigitalKeyFragmentType}.
   *
   * @return a PendingIntent for the digital key setup
   */
  @Override
  public PendingIntent createSetupDigitalKeyIntent() {
    return wrapInPendingIntent(NavigationDrawerActivityIntentsKt.createSmartAccessIntent(context,
        FragmentType.SmartAccessSetupDigitalKeyFragmentType
    ));
  }

  /**
   * The common fallback target: selects the smart access drawer item through
   * createRecreateStackIntent.
   */
  private PendingIntent createNavigationDrawerIntent() {
    return wrapInPendingIntent(NavigationDrawerActivityIntentsKt.createRecreateStackIntent(context, ResourceIds.IdResources.smart_access_drawer_item));
  }

  /**
   * Tries three targets in order: swap, master, slave. Example: swapping null, slotType MASTER,
   * vin "V1" skips the swap test because areEqual(null, true) is false and returns master
   * activation for V1; slotType SLAVE with userSlotId null falls through to the drawer.
   */
  private PendingIntent createActivationIntent(final String vin,
                                               final String userSlotId,
                                               final SlotType slotType,
                                               final Boolean swapping) {
    PendingIntent pendingIntent;
    // swapping is a nullable Boolean, so areEqual compares it without unboxing; a non-null but
    // empty userSlotId still passes here and is caught by the emptiness check in
    // createSwapActivationIntent.
    if (Intrinsics.areEqual(swapping, Boolean.valueOf(true)) && userSlotId != null) {
      logger.debug("Create Activation Activity Intent for swapping…");
      pendingIntent = createSwapActivationIntent(userSlotId);
    } else if (slotType == SlotType.MASTER && vin != null) {
      logger.debug("Create Activation Activity Intent for Master…");
      pendingIntent = createMasterActivationIntent(vin);
    } else if (slotType == SlotType.SLAVE && userSlotId != null) {
      logger.debug("Create Activation Activity Intent for Slave…");
      pendingIntent = createSlaveActivationIntent(userSlotId);
    } else {
      logger.warn("Vin: " + vin + " or userSlotId: " + userSlotId
          + " is missing. Forward to NavigationDrawer.");
      pendingIntent = createNavigationDrawerIntent();
    }
    return pendingIntent;
  }

  private PendingIntent createSwapActivationIntent(final String userSlotId) {
    PendingIntent pendingIntent;
    if (StringUtils.isNotNullOrEmpty(userSlotId)) {
      if (userSlotId == null) {
        Intrinsics.throwNpe();
      }
      Intent intent = NavigationDrawerActivityIntentsKt.createSmartAccessIntent(context, FragmentType.SmartAccessActivationFragmentForSwappingType);
      intent.putExtra("userSlotId", userSlotId);
      // Swap activation sets certainCarSwapping to false alongside the slot id.
      intent.putExtra("certainCarSwapping", false);
      pendingIntent = wrapInPendingIntent(intent);
    } else {
      logger.warn("Notification did not contain userSlotId: " + userSlotId + ", no intent for the ActivationActivity can be created. Forward to NavigationDrawer.");
      pendingIntent = createNavigationDrawerIntent();
    }
    return pendingIntent;
  }

  /**
   * Each single-id helper follows one pattern: put the id as an extra on a smart access fragment
   * intent, or warn and fall back to the drawer.
   */
  private PendingIntent createSlaveActivationIntent(final String userSlotId) {
    PendingIntent pendingIntent;
    if (StringUtils.isNotNullOrEmpty(userSlotId)) {
      if (userSlotId == null) {
        Intrinsics.throwNpe();
      }
      Intent intent = NavigationDrawerActivityIntentsKt.createSmartAccessIntent(context, FragmentType.SmartAccessActivationFragmentForSlaveType);
      intent.putExtra("userSlotId", userSlotId);
      pendingIntent = wrapInPendingIntent(intent);
    } else {
      logger.warn("Notification did not contain userSlotId: " + userSlotId + ", no intent for the ActivationActivity can be created. Forward to NavigationDrawer.");
      pendingIntent = createNavigationDrawerIntent();
    }
    return pendingIntent;
  }

  private PendingIntent createMasterActivationIntent(final String vin) {
    PendingIntent pendingIntent;
    if (StringUtils.isNotNullOrEmpty(vin)) {
      if (vin == null) {
        Intrinsics.throwNpe();
      }
      Intent intent = NavigationDrawerActivityIntentsKt.createSmartAccessIntent(context, FragmentType.SmartAccessActivationFragmentForMasterType);
      intent.putExtra("vin", vin);
      pendingIntent = wrapInPendingIntent(intent);
    } else {
      logger.warn("Notification did not contain vin: " + vin + ", no intent for the ActivationActivity can be created. Forward to NavigationDrawer.");
      pendingIntent = createNavigationDrawerIntent();
    }
    return pendingIntent;
  }

  /**
   * Needs a slot type and at least one id, but not necessarily the one that type uses: MASTER with
   * vin null and userSlotId "S1" passes this test, then createMasterDetailsIntent(null) sends the
   * user to the drawer.
   */
  private PendingIntent createDetailsIntent(final String vin,
                                            final String userSlotId,
                                            final SlotType slotType) {
    PendingIntent pendingIntent;
    if (slotType != null && (vin != null || userSlotId != null)) {
      switch (slotType) {
        case MASTER:
          pendingIntent = createMasterDetailsIntent(vin);
          break;
        case SLAVE:
          pendingIntent = createSlaveDetailsIntent(userSlotId);
          break;
        // A SlotType other than MASTER or SLAVE throws here instead of falling back.
        default:
          throw new NoWhenBranchMatchedException();
      }
    } else {
      logger.warn("Notification did not contain userSlotType: " + slotType + " or vin: " + vin
          + " or userSlotId: " + userSlotId
          + ", no intent for the SmartAccessDetails can be created. Forward to " +
          "NavigationDrawer.");
      pendingIntent = createNavigationDrawerIntent();
    }
    return pendingIntent;
  }

  private PendingIntent createMasterDetailsIntent(final String vin) {
    PendingIntent pendingIntent;
    if (StringUtils.isNotNullOrEmpty(vin)) {
      if (vin == null) {
        Intrinsics.throwNpe();
      }
      Intent intent = NavigationDrawerActivityIntentsKt.createSmartAccessIntent(context, FragmentType.SmartAccessDetailsFragmentForMasterType);
      intent.putExtra("vin", vin);
      pendingIntent = wrapInPendingIntent(intent);
    } else {
      logger.warn("Notification did not contain vin: " + vin
          + ", no intent for the SmartAccessDetails can be created. Forward to NavigationDrawer.");
      pendingIntent = createNavigationDrawerIntent();
    }
    return pendingIntent;
  }

  private PendingIntent createSlaveDetailsIntent(final String userSlotId) {
    PendingIntent pendingIntent;
    if (StringUtils.isNotNullOrEmpty(userSlotId)) {
      if (userSlotId == null) {
        Intrinsics.throwNpe();
      }
      Intent intent = NavigationDrawerActivityIntentsKt.createSmartAccessIntent(context, FragmentType.SmartAccessDetailsFragmentForSlaveType
      );
      // Slave details take the slot id under "userSlotId", while master details take "vin".
      intent.putExtra("userSlotId", userSlotId);
      pendingIntent = wrapInPendingIntent(intent);
    } else {
      logger.warn("Notification did not contain userSlotId: " + userSlotId
          + ", no intent for the SmartAccessDetails can be created. Forward to NavigationDrawer.");
      pendingIntent = createNavigationDrawerIntent();
    }
    return pendingIntent;
  }

  private PendingIntent createTanIntent(final String vin, final String userSlotId) {
    PendingIntent pendingIntent;
    // Requires both ids and tests them with isNotNullOrBlank, unlike the isNotNullOrEmpty checks
    // in the other helpers.
    if (StringUtils.isNotNullOrBlank(vin) && StringUtils.isNotNullOrBlank(userSlotId)) {
      Intent intent = NavigationDrawerActivityIntentsKt.createSmartAccessIntent(context, FragmentType.SmartAccessDetailsFragmentForTan);
      intent.putExtra("vin", vin);
      intent.putExtra("userSlotId", userSlotId);
      pendingIntent = wrapInPendingIntent(intent);
    } else {
      logger.warn("Notification did not contain vin: " + vin + " or userSlotId: " + userSlotId
          + ", no intent for the SendTanActivity can be created. Forward to NavigationDrawer.");
      pendingIntent = createNavigationDrawerIntent();
    }
    return pendingIntent;
  }

  private PendingIntent wrapInPendingIntent(Intent intent) {
    // Every intent shares the request code of NotificationCategory.SMART_ACCESS. Android treats
    // two PendingIntents as the same when request code and Intent.filterEquals match, and
    // filterEquals ignores extras, so with FLAG_UPDATE_CURRENT a later matching intent replaces
    // the extras an earlier notification holds.
    PendingIntent pendingIntent = android.app.PendingIntent.getActivity(context, NotificationCategory.SMART_ACCESS.getValue(), intent,
        PendingIntent.FLAG_UPDATE_CURRENT);
    // Asserts the platform result is non-null, so the public methods hand back a non-null
    // PendingIntent.
    Intrinsics.checkExpressionValueIsNotNull(pendingIntent, "PendingIntent.getActivit…tent.FLAG_UPDATE_CURRENT)");
    return pendingIntent;
  }

  /**
   * valueOf needs the exact constant name: "MASTER" gives MASTER, while "master" throws
   * IllegalArgumentException, which is logged, and the method returns null.
   */
  private SlotType parseUserSlotType(String userSlotType) {
    SlotType result = null;
    if (StringUtils.isNotNullOrEmpty(userSlotType)) {
      if (userSlotType == null) {
        Intrinsics.throwNpe();
      }
      try {
        result = SlotType.valueOf(userSlotType);
      } catch (IllegalArgumentException e) {
        logger.warn("Unknown userSlotType: " + userSlotType);
      }
    }
    return result;
  }
}
