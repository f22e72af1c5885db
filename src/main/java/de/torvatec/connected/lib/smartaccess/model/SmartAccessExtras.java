/*
 * String keys and a fragment-type enum for passing smart-access screen choices as extras; the
 * companion returns both keys.
 */
package de.torvatec.connected.lib.smartaccess.model;

public final class SmartAccessExtras {
  /**
   * Key under which a fragment type is passed; it is private, so it can be reached only through
   * Companion.getFragmentTypeExtra.
   */
  private static String fragmentTypeExtra = "EXTRA_FRAGMENT_TYPE";
  /**
   * Public, and also returned by the companion, so both ways of reaching it yield the same string.
   */
  public static final String showOverviewExtra = "EXTRA_SHOW_SMART_ACCESS_OVERVIEW";
  public static final Companion Companion = new Companion();

  public enum FragmentType {
    AppSettings,
    SmartAccessActivationFragmentForSwappingType,
    SmartAccessActivationFragmentForSlaveType,
    SmartAccessActivationFragmentForMasterType,
    SmartAccessDetailsFragmentForMasterType,
    SmartAccessDetailsFragmentForSlaveType,
    SmartAccessDetailsFragmentForTan,
    SmartAccessDeviceNotCompatibleFragmentType,
    SmartAccessSetupDigitalKeyFragmentType,
    SmartAccessStartDigitalKeyFragmentType
  }

  public static final class Companion {
    private Companion() {
    }

    public final String getFragmentTypeExtra() {
      return SmartAccessExtras.fragmentTypeExtra;
    }

    public final String getShowOverviewExtra() {
      return SmartAccessExtras.showOverviewExtra;
    }
  }
}
