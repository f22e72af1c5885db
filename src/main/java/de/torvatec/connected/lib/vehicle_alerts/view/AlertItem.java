package de.torvatec.connected.lib.vehicle_alerts.view;

import de.torvatec.connected.lib.vehicle_alerts.persistence.ServiceAlert;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Closed family of alert screens: the constructor is private, so only the nested subclasses can
 * extend it.
 */
public abstract class AlertItem {

  /**
   * Set if alerts are handled for a shortcut given by a push notification.
   *
   * @return Instance of {@link PushNotificationInfo} or <code>null</code> in case of no shortcut
   *         handling.
   */
  public abstract PushNotificationInfo getPushNotificationInfo();

  /**
   * Requests the list of all alerts for one vehicle.
   */
  public static final class AllAlerts extends AlertItem {
    private final VehicleAlertSelection initialSelection;
    private final String vin;
    /**
     * Never assigned elsewhere, so this item always reports no push shortcut.
     */
    private PushNotificationInfo pushNotificationInfo = null;

    /**
     * Initializes this {@link AlertItem}.
     *
     * @param vin The VIN of the vehicle to show the alerts for.
     * @param initialSelection the initial alert selection.
     */
    public AllAlerts(final String vin, final VehicleAlertSelection initialSelection) {
      // vin must not be null; initialSelection may be null.
      Intrinsics.checkParameterIsNotNull(vin, "vin");
      this.vin = vin;
      this.initialSelection = initialSelection;
    }

    /**
     * Returns the VIN of the vehicle to show the alerts for.
     *
     * @return The VIN of the vehicle to show the alerts for.
     */
    public final String getVin() {
      return vin;
    }

    /**
     * Returns the initial alert selection.
     *
     * @return the initial alert selection.
     */
    public final VehicleAlertSelection getInitialSelection() {
      return initialSelection;
    }

    @Override public PushNotificationInfo getPushNotificationInfo() {
      return pushNotificationInfo;
    }

    /**
     * Equality covers vin and initialSelection only; the push info is always null here and is left
     * out.
     */
    @Override public boolean equals(Object o) {
      if (this != o) {
        if (o instanceof AllAlerts) {
          AllAlerts other = (AllAlerts) o;
          if (Intrinsics.areEqual(vin, other.vin)
              && Intrinsics.areEqual(initialSelection, other.initialSelection)) {
            return true;
          }
        }

        return false;
      } else {
        return true;
      }
    }

    @Override public int hashCode() {
      String vinValue = vin;
      // Null fields hash as 0, so vin null and selection null give 0 * 31 + 0 = 0.
      int result = (vinValue != null ? vinValue.hashCode() : 0) * 31;
      VehicleAlertSelection selection = initialSelection;
      return result + (selection != null ? selection.hashCode() : 0);
    }

    @Override public String toString() {
      return "AllAlerts(vin=" + vin + ", initialSelection=" + initialSelection + ")";
    }
  }

  /**
   * Detail screen for one service alert type, optionally opened from a push notification.
   */
  public static final class ServiceAlertDetail extends AlertItem {
    private final PushNotificationInfo pushNotificationInfo;
    private final ServiceAlert.AlertType alertType;

    /**
     * Initializes this {@link AlertItem}.
     *
     * @param type The {@link ServiceAlert.AlertType} of the item.
     * @param pushNotificationInfo Optional instance of {@link PushNotificationInfo} in case this
     * item shall be shown due to a push notification or <code>null</code> if not.
     */
    public ServiceAlertDetail(
        final ServiceAlert.AlertType type,
        final PushNotificationInfo pushNotificationInfo) {
      // type must not be null; pushNotificationInfo may be null when no notification is involved.
      Intrinsics.checkParameterIsNotNull(type, "type");
      this.alertType = type;
      this.pushNotificationInfo = pushNotificationInfo;
    }

    /**
     * Returns the {@link ServiceAlert.AlertType} of the item.
     *
     * @return The {@link ServiceAlert.AlertType} of the item.
     */
    public final ServiceAlert.AlertType getAlertType() {
      return alertType;
    }

    @Override public PushNotificationInfo getPushNotificationInfo() {
      return pushNotificationInfo;
    }

    /**
     * Two details are equal only if both the type and the push info match, so the same type with
     * and without push info differ.
     */
    @Override public boolean equals(Object o) {
      if (this != o) {
        if (o instanceof ServiceAlertDetail) {
          ServiceAlertDetail other = (ServiceAlertDetail) o;
          if (Intrinsics.areEqual(alertType, other.alertType)
              && Intrinsics.areEqual(getPushNotificationInfo(), other.getPushNotificationInfo())) {
            return true;
          }
        }

        return false;
      } else {
        return true;
      }
    }

    @Override public int hashCode() {
      ServiceAlert.AlertType type = alertType;
      // Combines the two hashes as type * 31 + info, with 0 for a null part.
      int result = (type != null ? type.hashCode() : 0) * 31;
      PushNotificationInfo info = getPushNotificationInfo();
      return result + (info != null ? info.hashCode() : 0);
    }

    @Override public String toString() {
      return "ServiceAlertDetail(type="
          + alertType
          + ", pushNotificationInfo="
          + getPushNotificationInfo()
          + ")";
    }
  }

  /**
   * Detail screen for one recall, or its confirmation view when isThankYou is true.
   */
  public static final class RecallDetail extends AlertItem {
    private final String campaignRefId;
    private final String hashedVin;
    private final boolean isThankYou;
    private final String version;
    /**
     * Never assigned elsewhere, so recall details always report no push shortcut.
     */
    private PushNotificationInfo pushNotificationInfo = null;

    /**
     * Initializes this {@link AlertItem}.
     *
     * @param campaignRefId CampaignRefId of shown recall.
     * @param hashedVin Hash VIN of vehicle.
     * @param isThankYou <code>true</code> if Recall success confirmation shall be shown, <code>false</code> else.
     * @param version Version of the recall data.
     */
    public RecallDetail(
        final String campaignRefId,
        final String hashedVin,
        final boolean isThankYou,
        final String version) {
      // campaignRefId and hashedVin must not be null; version may be null.
      Intrinsics.checkParameterIsNotNull(campaignRefId, "campaignRefId");
      Intrinsics.checkParameterIsNotNull(hashedVin, "hashedVin");
      this.campaignRefId = campaignRefId;
      this.hashedVin = hashedVin;
      this.isThankYou = isThankYou;
      this.version = version;
    }

    /**
     * Returns the CampaignRefId of shown recall.
     *
     * @return The CampaignRefId of shown recall.
     */
    public final String getCampaignRefId() {
      return campaignRefId;
    }

    /**
     * Returns the "hashedVIN" of the vehicle to show the recalls for.
     *
     * @return The "hashedVIN" of the vehicle to show the recalls for.
     */
    public final String getHashedVin() {
      return hashedVin;
    }

    /**
     * Returns if the thank you message should be displayed.
     *
     * @return <code>true</code> if thank you view shall be shown, <code>false</code> else.
     */
    public final boolean isThankYou() {
      return isThankYou;
    }

    /**
     * Returns the version of the recall data.
     *
     * @return The version of the recall data, may be <code>null</code>.
     */
    public final String getVersion() {
      return version;
    }

    @Override public PushNotificationInfo getPushNotificationInfo() {
      return pushNotificationInfo;
    }

    /**
     * All four constructor values take part in equality; the push info, always null here, does
     * not.
     */
    @Override public boolean equals(Object o) {
      if (this != o) {
        if (o instanceof RecallDetail) {
          RecallDetail other = (RecallDetail) o;
          if (Intrinsics.areEqual(campaignRefId, other.campaignRefId)
              && Intrinsics.areEqual(hashedVin, other.hashedVin)
              && (isThankYou == other.isThankYou)
              && Intrinsics.areEqual(version, other.version)) {
            return true;
          }
        }

        return false;
      } else {
        return true;
      }
    }

    /**
     * Hash is ((campaign * 31 + hashedVin) * 31 + thankYou) * 31 + version, with true counting as
     * 1 and null strings as 0.
     */
    @Override public int hashCode() {
      String value = campaignRefId;
      int versionHash = 0;
      int result = (value != null ? value.hashCode() : 0) * 31;
      value = hashedVin;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      boolean thankYou = isThankYou;
      byte thankYouHash;
      if (thankYou) {
        thankYouHash = 1;
      } else {
        thankYouHash = 0;
      }

      result = (result + thankYouHash) * 31;
      value = version;
      if (value != null) {
        versionHash = value.hashCode();
      }

      return result + versionHash;
    }

    @Override public String toString() {
      return "RecallDetail(campaignRefId="
          + campaignRefId
          + ", hashedVin="
          + hashedVin
          + ", isThankYou="
          + isThankYou
          + ", version="
          + version
          + ")";
    }
  }

  private AlertItem() {}

  /**
   * Lets the nested subclasses reach the private constructor; the marker argument itself is
   * ignored.
   */
  public AlertItem(DefaultConstructorMarker marker) {
    this();
  }

  /**
   * Value pair describing the push notification that opened an alert screen.
   */
  public static final class PushNotificationInfo {
    private final String type;
    private final String actionUri;

    /**
     * Initializes this {@link PushNotificationInfo}.
     *
     * @param type The type of the Push Notification.
     * @param actionUri The actionUri of the Push Notification.
     */
    public PushNotificationInfo(final String type, final String actionUri) {
      // type must not be null; actionUri may be null.
      Intrinsics.checkParameterIsNotNull(type, "type");
      this.type = type;
      this.actionUri = actionUri;
    }

    /**
     * Returns the type of the push notification.
     *
     * @return The type of the push notification.
     */
    public final String getType() {
      return type;
    }

    /**
     * Returns the actionUri of the push notification.
     *
     * @return The actionUri of the push notification.
     */
    public final String getActionUri() {
      return actionUri;
    }

    @Override public boolean equals(Object o) {
      if (this != o) {
        if (o instanceof PushNotificationInfo) {
          PushNotificationInfo other = (PushNotificationInfo) o;
          if (Intrinsics.areEqual(type, other.type)
              && Intrinsics.areEqual(actionUri, other.actionUri)) {
            return true;
          }
        }

        return false;
      } else {
        return true;
      }
    }

    @Override public int hashCode() {
      String value = type;
      int uriHash = 0;
      // Hash is type * 31 + actionUri, using 0 for a null actionUri.
      int result = (value != null ? value.hashCode() : 0) * 31;
      value = actionUri;
      if (value != null) {
        uriHash = value.hashCode();
      }

      return result + uriHash;
    }

    @Override public String toString() {
      return "PushNotificationInfo(type=" + type + ", actionUri=" + actionUri + ")";
    }
  }
}
