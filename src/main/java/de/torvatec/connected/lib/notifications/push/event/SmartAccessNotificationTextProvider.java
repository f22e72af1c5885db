/*
 * Picks the notification text for a push event with a switch from each PushEventType to a string
 * resource id constant from ResourceIds.StringResources. Each case sets result once and returns
 * it, so each type yields one id. The two applet reset events take debug texts, and anything
 * unlisted falls to the default text.
 */
package de.torvatec.connected.lib.notifications.push.event;

import static de.torvatec.connected.lib.ResourceIds.StringResources.*;

import kotlin.jvm.internal.Intrinsics;

public final class SmartAccessNotificationTextProvider implements NotificationTextProvider {

  @Override
  public int getTextResId(PushEventType smartAccessType) {
    // Throws at once, naming the parameter, before a null could reach the enum switch.
    Intrinsics.checkParameterIsNotNull(smartAccessType, "smartAccessType");
    // Assigned in every branch, default included, so the return never reads it unset.
    int result;
    switch (smartAccessType) {
      case INVITATION_RECEIVED:
        result = smart_access_notification_invitation_received;
        break;
      case INVITATION_REVOKED:
        result = smart_access_notification_invitation_revoked;
        break;
      // Swap completion reuses the text about the permission being deactivated on the old device,
      // not an activation text.
      case DEVICE_SWAP_FINISHED_READY_FOR_ACTIVATION:
        result = smart_access_notification_permission_deactivated_on_old_device;
        break;
      case INVITATION_DECLINED:
        result = smart_access_notification_invitation_declined;
        break;
      case DEVICE_PREPARED_PERMISSION_READY_FOR_ACTIVATION:
        result = smart_access_notification_device_prepared_permission_ready_for_activation;
        break;
      // The OTHER_DEVICE variants of preparation and activation get their own swap texts rather
      // than sharing the same-device strings.
      case DEVICE_PREPARED_PERMISSION_READY_FOR_ACTIVATION_OTHER_DEVICE:
        result = smart_access_notification_device_preparation_complete_swap;
        break;
      case DEVICE_PREPARATION_FAILED:
        result = smart_access_notification_device_preparation_failed;
        break;
      case DEVICE_PREPARATION_FAILED_OTHER_DEVICE:
        result = smart_access_notification_device_preparation_failed_swap;
        break;
      case DEVICE_PERMISSION_ACTIVATED:
        result = smart_access_notification_device_permission_activated;
        break;
      case DEVICE_PERMISSION_ACTIVATED_OTHER_DEVICE:
        result = smart_access_notification_vehicle_activation_successful_swap;
        break;
      case INVITATION_ACCEPTED_SLAVE_DEVICE_PREPARED:
        result = smart_access_notification_invitation_accepted_slave_device_prepared;
        break;
      // Service package events split by scope: SERVICE_PACKAGE_* texts for the package,
      // SERVICE_PACKAGE_SLOT_* texts for a single slot's expiring and expired states.
      case SERVICE_PACKAGE_ADDED:
        result = smart_access_notification_service_package_added;
        break;
      // SHAREDSLOT cases parallel the DEVICE_PERMISSION ones with separate texts, e.g.
      // SHAREDSLOT_DEVICE_PERMISSION_LOCKED gets the sharedslot locked text while
      // DEVICE_PERMISSION_LOCKED gets the device one.
      case SHAREDSLOT_DEVICE_PERMISSION_ACTIVATED:
        result = smart_access_notification_sharedslot_device_permission_activated;
        break;
      case SERVICE_PACKAGE_EXPIRING_SOON:
        result = smart_access_notification_service_package_expiring_soon;
        break;
      case SHAREDSLOT_DEVICE_PERMISSION_PREDEACTIVATED:
        result = smart_access_notification_sharedslot_device_permission_predeactivated;
        break;
      case SERVICE_PACKAGE_EXPIRED:
        result = smart_access_notification_service_package_expired;
        break;
      case SERVICE_PACKAGE_SLOT_EXPIRING_SOON:
        result = smart_access_notification_service_package_slot_expiring_soon;
        break;
      case SHAREDSLOT_DEVICE_PERMISSION_DEACTIVATED:
        result = smart_access_notification_sharedslot_device_permission_deactivated;
        break;
      case SHAREDSLOT_DEVICE_PERMISSION_LOCKED:
        result = smart_access_notification_sharedslot_device_permission_locked;
        break;
      case DEVICE_PERMISSION_LOCKED:
        result = smart_access_notification_device_permission_locked;
        break;
      case DEVICE_PERMISSION_PREDEACTIVATED:
        result = smart_access_notification_device_permission_predeactivated;
        break;
      case DEVICE_PERMISSION_VALIDITY_EXTENDED:
        result = smart_access_notification_device_permission_validity_extended;
        break;
      case SERVICE_PACKAGE_UPDATED_BUT_PERMISSION_EXTENSION_FAILED:
        result = smart_access_notification_service_package_updated_but_permission_extension_failed;
        break;
      case SERVICE_PACKAGE_SLOT_EXPIRED:
        result = smart_access_notification_service_package_slot_expired;
        break;
      case SERVICE_PACKAGE_UPDATED_PERMISSIONS_EXTENDED:
        result = smart_access_notification_service_package_updated_permissions_extended;
        break;
      case DEVICE_PERMISSION_DEACTIVATED:
        result = smart_access_notification_device_permission_deactivated;
        break;
      case DEVICE_EMERGENCY_MODE_ACTIVATED:
        result = smart_access_notification_device_emergency_mode_activated;
        break;
      case SHAREDSLOT_DEVICE_EMERGENCY_MODE_ACTIVATED:
        result = smart_access_notification_sharedslot_device_emergency_mode_activated;
        break;
      // Applet reset results are the only cases that take debug_ resources instead of
      // smart_access_notification_ ones.
      case APPLET_RESET_COMPLETED:
        result = debug_notification_applet_reset_completed;
        break;
      case APPLET_RESET_FAILED:
        result = debug_notification_applet_reset_failed;
        break;
      // UNKNOWN and any constant not listed above share the generic default text, so a newly added
      // PushEventType shows that text until it gets its own case.
      case UNKNOWN:
      default:
        result = smart_access_notification_default;
    }
    return result;
  }
}
