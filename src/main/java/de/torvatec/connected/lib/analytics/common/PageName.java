/*
 * Pairs each constant with a fixed CamelCase string that getValue returns. Each constant passes
 * its string to the constructor, which stores it in a final field, so the mapping is set when the
 * enum loads and never changes. The strings do not always follow the constant names, so code that
 * needs the text must call getValue and not name() or toString().
 */
package de.torvatec.connected.lib.analytics.common;

public enum PageName {

    A4A_LOCK_SCREEN("A4ALockScreen"),
    A4A_RECENT_CONTACT("ContactsRecent"),
    /**
     * Its string "ContactsSearch" is also used by CONTACTS_SEARCH further down, so the two
     * constants produce the same text, and a string-to-constant lookup built from getValue would
     * find two matches for it.
     */
    A4A_SEARCH_CONTACT("ContactsSearch"),
    A4A_SERVICE("A4AService"),
    ACTIVATION("Activation"),
    ACTIVITY("Activity"),
    ACTIVITY_CARD("ActivityCard"),
    ALEXA_IN_CAR("AmazonAlexaInCar"),
    APP_HUB("AppHub"),
    APPLICATION("Application"),
    AUTOMATE_MY_HABITS("AutomateMyHabits"),
    BEFORE_EULA("BeforeEULA"),
    BMWONE("BMWOne"),
    BOOK_PREFERRED_DEALER_POPUP("BookPreferredDealerPopUp"),
    CALENDAR("Calendar"),
    CALENDAR_DAY("CalendarDay"),
    CAMPAIGN_ATTRIBUTION("CampaignAttribution"),
    CANCEL_SOFTWARE_POPUP("CancelSoftwarePopUp"),
    CAR_AREA("CarArea"),
    CAR_STATUS("CarStatus"),
    CD_PROFILE("CDProfile"),
    CD_PROFILE_ADDRESS("CDProfileAddress"),
    CD_PROFILE_ADDRESS_SUGGEST("CDProfileAddressSuggest"),
    CD_PROFILE_NAME("CDProfileName"),
    CHANGE_PIN("ChangePIN"),
    CHARGING_FILTERS("ChargingFilters"),
    CLIMATE_TIMER("ClimateTimer"),
    CLIMATE_TIMER_POPUP("ClimateTimerPopUp"),
    COMBINED_CONSUMPTION("CombinedConsumption"),
    CONFIRM_VEHICLE("ConfirmVehicle"),
    CONFIRM_VEHICLE_TOKEN_EXPIRED("ConfirmVehicleTokenExpired"),
    CONNECTED_DRIVE("ConnectedDrive"),
    /**
     * Shares "ContactsSearch" with A4A_SEARCH_CONTACT; equals() still tells the two constants
     * apart, and only their getValue strings match.
     */
    CONTACTS_SEARCH("ContactsSearch"),
    CREATE_ACCOUNT("CreateAccount"),
    DEALER_SEARCH("DealerSearch"),
    DELETE_DATA("DeleteData"),
    DESTINATION_DETAIL("DestinationDetail"),
    DESTINATION_DETAILS("DestinationDetails"),
    DESTINATION_EDIT("DestinationEdit"),
    DESTINATIONS("Destinations"),
    EDISTANCE("EDistance"),
    EFFICIENCY("Efficiency"),
    ELECTRIC_CONSUMPTION("ElectricConsumption"),
    EULA("EULA"),
    EULA_CONNECTED_DRIVE("EULAConnectedDrive"),
    EULA_ERROR_SCREEN("EULAErrorScreen"),
    FAVORITES("Favorites"),
    FEEDBACK("Feedback"),
    FEEDBACK_PROMPT("FeedbackPrompt"),
    FINANCIAL_SERVICES("FinancialServices"),
    FINDMATE("FindMate"),
    /**
     * The string leaves out the word Tag that the constant name carries, giving
     * "FindMateDetailsScreen" and not "FindMateTagDetailsScreen".
     */
    FINDMATE_TAG_DETAILS_SCREEN("FindMateDetailsScreen"),
    FINDMATE_TAG_LIST_SCREEN("FindMateTagListScreen"),
    FINDMATE_TAG_SETTINGS_SCREEN("FindMateTagSettingsScreen"),
    FIRST_TIME_USE_NOTIFICATION("FirstTimeUseNotification"),
    FORGET_PASSWORD("ForgetPassword"),
    FUEL_STATUS("FuelStatus"),
    INFO("Info"),
    LAVOKO_DETAILS("LavokoDetails"),
    LEARNED_DESTINATIONS_SCREEN("LearnedDestinationsScreen"),
    LOGIN("Login"),
    LOGOUT_CONFIRMATION("LogoutConfirmation"),
    LONG_VIN_ENTRY("LongVINEntry"),
    MAP_VEHICLE("MapVehicle"),
    MARKET_CHANGE_WARNING("MarketChangeWarning"),
    MINI_LEGACY_ACCOUNT_INFO("MINILegacyAccountInfo"),
    ONBOARD_DESTINATION_DETAIL("OnboardDestinationDetail"),
    ONBOARD_DESTINATION_SEARCH("OnboardDestinationSearch"),
    ONBOARD_POPUP("OnboardPopup"),
    PARTNER_APPS("PartnerApps"),
    PERMISSIONS("Permissions"),
    PLAY_STORE_REVIEW_PROMPT("PlayStoreReviewPrompt"),
    /**
     * The string is shortened to "PrepMyVehicle", so PageName.valueOf("PrepMyVehicle") throws
     * IllegalArgumentException; valueOf only accepts the constant name "PREPARE_MY_VEHICLE".
     */
    PREPARE_MY_VEHICLE("PrepMyVehicle"),
    PRIVACY_TERMS("PrivacyTerms"),
    PROACTIVE_PRECONDITIONING_DETAILS("ProactivePreconditioningDetails"),
    PROFILE("Profile"),
    RECALL_AND_SERVICE_CAMPAIGNS("RecallAndServiceCampaigns"),
    RECALL_AND_SERVICE_CAMPAIGNS_POP_UP("RecallAndServiceCampaignsPopUp"),
    RECALL_CALL_DEALER_POP_UP("RecallCallDealerPopUp"),
    REGEN_BRAKING("RegenBraking"),
    REMOTE("Remote"),
    REMOTE360("Remote360"),
    REMOTE_ENGINE_START_DISCLAIMER("RemoteEngineStartDisclaimer"),
    REMOTE_SOFTWARE_UPGRADE("RemoteSoftwareUpgrade"),
    REMOTE_SOFTWARE_UPGRADE_SETTINGS("RemoteSoftwareUpgradeSettings"),
    REMOTE_TWO_TIMES_CHARGING_PROFILE("RemoteTwoTimesChargingProfile"),
    REMOTE_TWO_TIMES_CHARGING_PROFILE_PROMPT_DISCARD_CHANGES("RemoteTwoTimesChargingProfilePromptDiscardChanges"),
    REMOTE_WEEKLY_CHARGING_PROFILE("RemoteWeeklyChargingProfile"),
    /**
     * The constant name contains TIMES but its string,
     * "RemoteWeeklyChargingProfilePromptDiscardChanges", does not, unlike
     * REMOTE_TWO_TIMES_CHARGING_PROFILE_PROMPT_DISCARD_CHANGES, whose string keeps "TwoTimes".
     */
    REMOTE_WEEKLY_TIMES_CHARGING_PROFILE_PROMPT_DISCARD_CHANGES("RemoteWeeklyChargingProfilePromptDiscardChanges"),
    RES_DISCLAIMER("ResDisclaimer"),
    RES_NOT_AVAILABLE_POPUP("ResNotAvailablePopUp"),
    RESET("Reset"),
    RESET_STATISTICS_POP_UP("ResetStatisticsPopUp"),
    RSU_SETTINGS_WIFI_ONLY_OFF_WARNING("RsuSettingsWifiOnlyOffWarning"),
    SEARCH("Search"),
    SEAT_HEATING("SeatHeating"),
    SEAT_HEATING_POPUP("SeatHeatingPopUp"),
    SEAT_VENTILATION("SeatVentilation"),
    SEAT_VENTILATION_POPUP("SeatVentilationPopUp"),
    SELECT_VEHICLE("SelectVehicle"),
    SEND_TO_VEHICLE("SendToVehicle"),
    SERVICE_ALERT("ServiceAlert"),
    SERVICE_APPOINTMENT("ServiceAppointment"),
    SETTINGS("Settings"),
    SHARE_LIVE_TRIP("ShareLiveTrip"),
    SHOULD_CREATE_ACCOUNT("ShouldCreateAccount"),
    /**
     * The SMART_ACCESS_ constants drop that prefix from their strings; for example, this one gives
     * "AssignToAccountPopUp", and the two remove-key pop-ups add a word, as in
     * "RemoveOwnKeyConfirmPopUp".
     */
    SMART_ACCESS_ASSIGN_TO_ACCOUNT_POP_UP("AssignToAccountPopUp"),
    SMART_ACCESS_DIGITAL_KEY("DigitalKey"),
    SMART_ACCESS_DIGITAL_KEY_ACTIVATION("DigitalKeyActivation"),
    SMART_ACCESS_DIGITAL_KEY_SETTINGS("DigitalKeySettings"),
    SMART_ACCESS_INCOMPATIBLE_DEVICE("IncompatibleDevice"),
    SMART_ACCESS_INSTALL_DIGITAL_KEY_POP_UP("InstallDigitalKeyPopUp"),
    SMART_ACCESS_RECEIVE_DIGITAL_KEY("ReceiveDigitalKey"),
    SMART_ACCESS_RECEIVE_DIGITAL_KEY_POP_UP("ReceiveDigitalKeyPopUp"),
    SMART_ACCESS_REMOVE_OWN_KEY_POP_UP("RemoveOwnKeyConfirmPopUp"),
    SMART_ACCESS_REMOVE_SHARED_KEY_POP_UP("RemoveSharedKeyConfirmPopUp"),
    SMART_ACCESS_SHARE_ACCOUNT_CONFIRMATION_POP_UP("ShareAccountConfirmPopUp"),
    SMART_ACCESS_SHARE_DIGITAL_KEY("ShareDigitalKey"),
    SMART_NAV_AUTO("SmartNavAuto"),
    SOFTWARE_UPGRADE("SoftwareUpgrade"),
    STATISTICS("Statistics"),
    STATISTICS_SETTINGS("StatisticsSettings"),
    STEERING_WHEEL_HEATING("SteeringWheelHeating"),
    STEERING_WHEEL_HEATING_POPUP("SteeringWheelHeatingPopUp"),
    TRAY("Tray"),
    TRIP_ACTIONS("TripActions"),
    TRIP_DETAILS("TripDetails"),
    TRIP_LIST("TripList"),
    TRIPS("Trips"),
    TUTORIAL("Tutorial"),
    UPGRADE_NOTICE_M2("UpgradeNoticeM2"),
    VEHICLE("Vehicle"),
    VEHICLE_FINDER("VehicleFinder"),
    VEHICLE_INFO("VehicleInfo"),
    /**
     * The semicolon after the last constant ends the list, so new constants go before it;
     * inserting one shifts the ordinal() of every constant declared after it.
     */
    VIN_ENTRY("VINEntry");

    /**
     * Set only by the constructor and declared final, so a constant's string is fixed for the life
     * of the program.
     */
    private final String value;

    /**
     * Enum constructors are implicitly private, so these strings can only come from the constant
     * declarations above.
     */
    PageName(String value) {
        this.value = value;
    }

    /**
     * Returns the stored string unchanged; for example, VIN_ENTRY gives "VINEntry" while name()
     * gives "VIN_ENTRY", and among these constants the two agree only for EULA.
     */
    public String getValue() {
        return value;
    }
}
