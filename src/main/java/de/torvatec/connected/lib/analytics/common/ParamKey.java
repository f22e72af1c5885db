/*
 * Maps each parameter constant to the exact key string that getValue returns, stored once by the
 * constructor in a final field. The strings mix styles (camelCase, snake_case, capitalised words
 * and one dotted key), so a caller must take the text from the constant and not rebuild it from
 * the name. Several constants share a string, so a getValue result cannot be mapped back to a
 * single constant.
 */
package de.torvatec.connected.lib.analytics.common;

public enum ParamKey {

    A4A_CONNECTION_TYPE("ConnectionType"),
    ALEXA_IN_CAR_AVS_EVENT_NAME("event"),
    /**
     * ALEXA_IN_CAR_DIRECTIVE_NAME, PERMISSION_TYPE and TYPE all yield "type", and
     * ALEXA_IN_CAR_PAYLOAD_ID and ID both yield "id"; if two of them are put into one string-keyed
     * map, the later put replaces the earlier value.
     */
    ALEXA_IN_CAR_DIRECTIVE_NAME("type"),
    ALEXA_IN_CAR_PAYLOAD_ID("id"),
    ALEXA_IN_CAR_PLAYER_ITEM_ID("itemId"),
    APP_LIST_ITEM("AppListItem"),
    BACKGROUND("Background"),
    BASIC("basic"),
    BODY_TYPE("bodyType"),
    BRAND("brand"),
    CAMPAIGN_ATTRIBUTION_INFORMATION("campaignAttributionInformation"),
    CAMPAIGN_ID("campaignId"),
    COUNTRY("Country"),
    DAYS_AWAY("daysAway"),
    DEALER_ID("dealerId"),
    DESTINATION_ID("destinationId"),
    DIFF("diff"),
    DRIVE_TRAIN("driveTrain"),
    DRIVER("driver"),
    DUPLICATES("duplicates"),
    EMAIL_SUBJECT("subject"),
    ERROR("error"),
    ERROR_TYPE("errorType"),
    FAILURE_REASON("failure_reason"),
    FEEDBACK_COMMENT("comment"),
    FEEDBACK_LAUNCH_COUNT("launchCount"),
    FEEDBACK_RATING("rating"),
    FEEDBACK_SHOWN_FROM_SETTINGS("shownFromSettings"),
    FILTER_CATEGORY("filter_category"),
    FILTER_VALUES("filterValues"),
    FINDMATE_AMOUNT_REGISTERED_TAGS("amount_of_registered_tags"),
    /**
     * Spelled "error_type", unlike ERROR_TYPE's "errorType", so these two constants produce
     * different keys.
     */
    FINDMATE_ERROR_TYPE("error_type"),
    FINDMATE_HMI_ALARM("hmiAlarm"),
    FINDMATE_PHONE_ALARM("phoneAlarm"),
    FINDMATE_PHONE_ALARM_SOUND("phoneAlarmSound"),
    FINDMATE_SMARTPHONE_FINDER("smartphoneFinder"),
    FINDMATE_TAG_ICONTYPE("tagIconType"),
    FINDMATE_TAG_NAME("tagName"),
    FINDMATE_TAG_STATUS("tagStatus"),
    FOUND_BY_COMBINED("foundByCombined"),
    FOUND_BY_NAME_ADDRESSES("foundByName_addresses"),
    FOUND_BY_NAME_CONTACTS("foundByName_contacts"),
    FROM_INDEX("fromIndex"),
    FUEL_TYPE("fuelType"),
    GLOBAL("global"),
    HMI_TYPE("hmiType"),
    /**
     * The only key here that contains a dot, "hmi.version".
     */
    HMI_VERSION("hmi.version"),
    HOTLINE_NUMBER("hotlineNumber"),
    ID("id"),
    INDEX("index"),
    INDIVIDUAL_CONTACTS("individualContacts"),
    IS_PREFERRED("isPreferred"),
    LABEL("label"),
    LAUNCH_FROM("launch_from"),
    LOCATION_ID("locationid"),
    LOCATION_TYPE("locationtype"),
    MODEL("model"),
    NEW_SOFTWARE_VERSION("newSoftwareVersion"),
    NOTIFICATION_TYPE("notificationType"),
    NUM_TABS("numTabs"),
    OPTION_NAME("option_name"),
    OPTION_STATE("option_state"),
    PERCENT_DOWNLOADED("percentDownloaded"),
    PERMISSION_TYPE("type"),
    PLAY_STORE_PROMPT_ACCEPTED_LAUNCH_COUNT("playStorePromptAcceptedLaunchCount"),
    PLAY_STORE_PROMPT_DISMISSED_LAUNCH_COUNT("playStorePromptDismissedLaunchCount"),
    POI_CATEGORY("poiCat"),
    PREFERRED_DEALER("preferredDealer"),
    REASON("reason"),
    REGISTRATION_TYPE("registration_type"),
    REMOTE360_ERROR_DETAIL("remote360_error_detail"),
    REMOTE360_ERROR_TYPE("remote360_error_type"),
    REMOTE360_CONNECTION_ERROR_TYPE("ConnectivityError"),
    REMOTE360_PUBLIC_KEY_PRESENT("OK"),
    REMOTE360_PUBLIC_KEY_NOT_PRESENT("NOK"),
    SEARCH_RESULTS("searchResults"),
    SECTION_TYPE("sectiontype"),
    SERVICE_ALERT("ServiceAlert"),
    SETTING("setting"),
    SMART_ACCESS_SSK_CHECKBOX("ssk_checkbox"),
    SOURCE("source"),
    STATUS("status"),
    TO_INDEX("toIndex"),
    TOTAL("total"),
    TRIP_COUNT("tripCount"),
    TRIP_TYPE("triptype"),
    TYPE("type"),
    USID("usid"),
    VEHICLE_COUNT("vehicleCount"),
    VEHICLE_TYPE("vehicleType"),
    VERSION("version"),
    YEAR("year"),
    CONTACTS_RECENTS_COUNT("recentsCount"),
    RECENT_CONTACT("recent"),
    CONTACTS_COUNT("contactsCount"),
    /**
     * Yields "index", the same string as INDEX, so both constants produce one key.
     */
    CONTACT_INDEX("index"),
    CONTACT_SEARCH_CHARS("numOfChars"),

    HTTP_STATUS_CODE("code"),
    TOKEN_REFRESH_FAILURE_MESSAGE("failureMessage"),
    TOKEN_REFRESH_FAILURE_ERROR_MESSAGE("errorMessage"),
    BACKGROUND_SERVICE_INTERRUPTED("backgroundServiceInterrupted"),
    USER_AUTHENTICATED("userAuthenticated"),

    GDPR_SHOWN("gdprShown"),

    ACTION("action"),
    VALUE("value"),

    TIME("time"),

    AMH_SETTING_ENABLED("enabled"),
    AMH_SETTING_LEVEL("level"),
    AMH_SETTING_TEMP_TRIGGER("tempTrigger"),
    AMH_SETTING_INTELLIGENT_ENABLED("intelligentEnabled");

    /**
     * Final and set only by the constructor, so each key string is fixed once the enum is loaded.
     */
    private final String value;

    ParamKey(String value) {
        this.value = value;
    }

    /**
     * Returns the stored key unchanged; name() would instead give the upper-case constant name,
     * for example "HTTP_STATUS_CODE" in place of "code".
     */
    public String getValue() {
        return value;
    }
}
