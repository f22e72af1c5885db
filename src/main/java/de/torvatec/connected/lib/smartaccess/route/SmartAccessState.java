/*
 * Defines the base type for smart access screen states, plus nested state values: two singletons,
 * several single-flag banner states, a two-flag permission state, an error state and a
 * URL-carrying purchase state. SmartAccessRoute extends this class, so routes and states share one
 * SmartAccessState-typed channel and consumers tell them apart by instanceof. The class is not
 * abstract and declares no constructor, so plain instances can also be created. Value states
 * compare by their fields; the singletons rely on identity. isNoDigitalKeyUsagePossibleBannerShown
 * gives every state and route one shared query for that banner.
 */
package de.torvatec.connected.lib.smartaccess.route;

import kotlin.jvm.internal.Intrinsics;

public class SmartAccessState {

  /**
   * Only instance, behind a private constructor. equals is not overridden, so comparisons are by
   * identity, which is enough with a single instance.
   */
  public static final class IdleState extends SmartAccessState {

    public static final IdleState INSTANCE = new IdleState();

    private IdleState() {

    }
  }

  /**
   * Singleton like IdleState, compared by identity.
   */
  public static final class ReadyState extends SmartAccessState {

    public static final ReadyState INSTANCE = new ReadyState();

    private ReadyState() {

    }
  }

  /**
   * Single primitive flag; equality compares it, and the hash is 1 for true and 0 for false.
   */
  public static final class NfcBannerShownState extends SmartAccessState {

    private final boolean nfcBannerShown;

    public NfcBannerShownState(boolean nfcBannerShown) {
      this.nfcBannerShown = nfcBannerShown;
    }

    public boolean getNfcBannerShown() {
      return nfcBannerShown;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o)
        return true;
      if (!(o instanceof NfcBannerShownState))
        return false;
      NfcBannerShownState that = (NfcBannerShownState) o;
      return nfcBannerShown == that.nfcBannerShown;
    }

    @Override
    public int hashCode() {
      return (nfcBannerShown ? 1 : 0);
    }

    @Override
    public String toString() {
      return "NfcBannerShown(isNfcBannerShown=" + nfcBannerShown + ")";
    }
  }

  /**
   * Same shape as NfcBannerShownState but a separate class, so equal flags in the two classes are
   * still unequal states.
   */
  public static final class NoActiveDigitalKeyBannerShownState extends SmartAccessState {

    private final boolean noActiveKeyBannerShown;

    public NoActiveDigitalKeyBannerShownState(boolean noActiveKeyBannerShown) {
      this.noActiveKeyBannerShown = noActiveKeyBannerShown;
    }

    public boolean getNoActiveKeyBannerShown() {
      return noActiveKeyBannerShown;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o)
        return true;
      if (!(o instanceof NoActiveDigitalKeyBannerShownState))
        return false;
      NoActiveDigitalKeyBannerShownState that = (NoActiveDigitalKeyBannerShownState) o;
      return noActiveKeyBannerShown == that.noActiveKeyBannerShown;
    }

    @Override
    public int hashCode() {
      return (noActiveKeyBannerShown ? 1 : 0);
    }

    @Override
    public String toString() {
      return "NoActiveDigitalKeyBannerShown(isNoActiveKeyBannerShown=" + noActiveKeyBannerShown
          + ")";
    }
  }

  /**
   * This is the class the base-class isNoDigitalKeyUsagePossibleBannerShown tests for; its flag is
   * what that method returns for a state of this class.
   */
  public static final class NoDigitalKeyUsagePossibleBannerShownState extends SmartAccessState {

    private final boolean showBanner;

    public NoDigitalKeyUsagePossibleBannerShownState(boolean showBanner) {
      this.showBanner = showBanner;
    }

    public boolean getShowBanner() {
      return showBanner;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o)
        return true;
      if (!(o instanceof NoDigitalKeyUsagePossibleBannerShownState))
        return false;
      NoDigitalKeyUsagePossibleBannerShownState that = (NoDigitalKeyUsagePossibleBannerShownState) o;
      return showBanner == that.showBanner;
    }

    @Override
    public int hashCode() {
      return (showBanner ? 1 : 0);
    }

    @Override
    public String toString() {
      return "NoDigitalKeyUsagePossibleBannerShown(showBanner=" + showBanner + ")";
    }
  }

  /**
   * One flag; hash 1 for true and 0 for false, consistent with equals.
   */
  public static final class NfcNotSupportedBannerShownState extends SmartAccessState {

    private final boolean nfcNotSupportedBannerShown;

    public NfcNotSupportedBannerShownState(boolean nfcNotSupportedBannerShown) {
      this.nfcNotSupportedBannerShown = nfcNotSupportedBannerShown;
    }

    public boolean getNfcNotSupportedBannerShown() {
      return nfcNotSupportedBannerShown;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o)
        return true;
      if (!(o instanceof NfcNotSupportedBannerShownState))
        return false;
      NfcNotSupportedBannerShownState that = (NfcNotSupportedBannerShownState) o;
      return nfcNotSupportedBannerShown == that.nfcNotSupportedBannerShown;
    }

    @Override
    public int hashCode() {
      return (nfcNotSupportedBannerShown ? 1 : 0);
    }

    @Override
    public String toString() {
      return "NfcNotSupportedBannerShown(isNfcNotSupportedBannerShown=" + nfcNotSupportedBannerShown
          + ")";
    }
  }

  /**
   * Same single-flag pattern; the printed label is isPermissionBannerShown, while the getter is
   * getPermissionBannerShown.
   */
  public static final class PhoneStatePermissionBannerShownState extends SmartAccessState {

    private final boolean permissionBannerShown;

    public PhoneStatePermissionBannerShownState(boolean permissionBannerShown) {
      this.permissionBannerShown = permissionBannerShown;
    }

    public boolean getPermissionBannerShown() {
      return permissionBannerShown;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o)
        return true;
      if (!(o instanceof PhoneStatePermissionBannerShownState))
        return false;
      PhoneStatePermissionBannerShownState that = (PhoneStatePermissionBannerShownState) o;
      return permissionBannerShown == that.permissionBannerShown;
    }

    @Override
    public int hashCode() {
      return (permissionBannerShown ? 1 : 0);
    }

    @Override
    public String toString() {
      return "PhoneStatePermissionBannerShown(isPermissionBannerShown=" + permissionBannerShown
          + ")";
    }
  }

  public static final class PhoneStatePermissionState extends SmartAccessState {

    private final boolean permissionGranted;
    private final boolean phoneStatePermissionDontAskAgainChecked;

    public PhoneStatePermissionState(boolean permissionGranted,
        boolean phoneStatePermissionDontAskAgainChecked) {
      this.permissionGranted = permissionGranted;
      this.phoneStatePermissionDontAskAgainChecked = phoneStatePermissionDontAskAgainChecked;
    }

    public boolean getPermissionGranted() {
      return permissionGranted;
    }

    public boolean getPhoneStatePermissionDontAskAgainChecked() {
      return phoneStatePermissionDontAskAgainChecked;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o)
        return true;
      if (!(o instanceof PhoneStatePermissionState))
        return false;
      PhoneStatePermissionState that = (PhoneStatePermissionState) o;
      return permissionGranted == that.permissionGranted
          && phoneStatePermissionDontAskAgainChecked == that.phoneStatePermissionDontAskAgainChecked;
    }

    @Override
    public int hashCode() {
      // Folds the flags as 31*granted + dontAsk: (true,false) gives 31, (false,true) gives 1,
      // (true,true) gives 32 and (false,false) gives 0, so all four combinations hash differently.
      int result = (permissionGranted ? 1 : 0);
      result = 31 * result + (phoneStatePermissionDontAskAgainChecked ? 1 : 0);
      return result;
    }

    @Override
    public String toString() {
      return "PhoneStatePermissionState(isPermissionGranted=" + permissionGranted
          + ", isPhoneStatePermissionDontAskAgainChecked=" + phoneStatePermissionDontAskAgainChecked
          + ")";
    }
  }

  /**
   * The error must be non-null. Throwable does not override equals, so two error states are equal
   * only when they hold the same Throwable instance.
   */
  public static final class SmartAccessErrorState extends SmartAccessState {

    private final Throwable error;

    public SmartAccessErrorState(Throwable error) {
      Intrinsics.checkParameterIsNotNull(error, "error");
      this.error = error;
    }

    public Throwable getError() {
      return error;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o)
        return true;
      if (!(o instanceof SmartAccessErrorState))
        return false;
      SmartAccessErrorState that = (SmartAccessErrorState) o;
      return Intrinsics.areEqual(error, that.error);
    }

    @Override
    public int hashCode() {
      return error != null ? error.hashCode() : 0;
    }

    @Override
    public String toString() {
      // Prints SmartAccessError(error=...), the same text as SmartAccessRoute.SmartAccessError.
      return "SmartAccessError(error=" + error + ")";
    }
  }

  /**
   * The URL must be non-null; equality and hash are those of the String.
   */
  public static final class BuyServicePackageInWebBrowserState extends SmartAccessState {

    private final String url;

    public BuyServicePackageInWebBrowserState(String url) {
      Intrinsics.checkParameterIsNotNull(url, "url");
      this.url = url;
    }

    public String getUrl() {
      return url;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o)
        return true;
      if (!(o instanceof BuyServicePackageInWebBrowserState))
        return false;
      BuyServicePackageInWebBrowserState that = (BuyServicePackageInWebBrowserState) o;
      return Intrinsics.areEqual(url, that.url);
    }

    @Override
    public int hashCode() {
      return url != null ? url.hashCode() : 0;
    }

    @Override
    public String toString() {
      return "BuyServicePackageInWebBrowser(url=" + url + ")";
    }
  }

  /**
   * True only for a NoDigitalKeyUsagePossibleBannerShownState whose flag is set; the cast cannot
   * fail because && stops after a false instanceof. ShowVehicleDetailsRoute,
   * SlotDeactivationSuccessRoute and ShowSharedSlotDetails declare a method with this signature,
   * so for those routes their own flag is returned instead.
   */
  public boolean isNoDigitalKeyUsagePossibleBannerShown() {
    return this instanceof NoDigitalKeyUsagePossibleBannerShownState &&
        ((NoDigitalKeyUsagePossibleBannerShownState) this).getShowBanner();
  }
}
