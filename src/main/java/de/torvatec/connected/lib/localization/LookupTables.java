package de.torvatec.connected.lib.localization;

import java.util.Map;

/**
 * Static String-to-String lookup tables.
 */
public class LookupTables {

    /**
     * Each table is static final, so its reference is assigned exactly once, during class
     * initialization, and cannot be pointed at another map afterwards. Whether the map's contents
     * can still change depends on the Map implementation assigned to it, not on this declaration.
     */
    private static final Map<String, String> shareArrivalTime;
    private static final Map<String, String> startGuidance;
    private static final Map<String, String> goTo;
    private static final Map<String, String> sendMessage;
    private static final Map<String, String> callParticipant;

    /**
     * Every table here maps a String key to a String value. A lookup with a key that is absent
     * returns null under the Map contract, so callers must handle null rather than expect an empty
     * string.
     */
    private static final Map<String, String> cancel;

    private static final Map<String, String> activity;
    private static final Map<String, String> destinations;
    private static final Map<String, String> recent;
    private static final Map<String, String> frequent;

    private static final Map<String, String> fuel;

    private static final Map<String, String> followTripLive;

    private static final Map<String, String> parking;

    private static final Map<String, String> onMyWay;

    private static final Map<String, String> parkingAtDestination;

    private static final Map<String, String> isOnTheWay;

    private static final Map<String, String> parkingAtDestinationLabel;

    private static final Map<String, String> destinationsHeader;

    private static final Map<String, String> nearby;

    private static final Map<String, String> searchNearby;

    private static final Map<String, String> gasStations;

    private static final Map<String, String> rerouting;

    private static final Map<String, String> kilometers;

    private static final Map<String, String> sentByTwilio;

    private static final Map<String, String> sendingMessage;
    private static final Map<String, String> messageSent;

    private static final Map<String, String> messagingFailed;

    private static final Map<String, String> blockedByRecipient;

    private static final Map<String, String> pleaseTryAgain;

    private static final Map<String, String> email;

    private static final Map<String, String> emailViaMailjet;

    private static final Map<String, String> sentByMailjet;

    private static final Map<String, String> emailSent;

    private static final Map<String, String> sendingEmail;

    private static final Map<String, String> emailingFailed;

    private static final Map<String, String> messageList;
    private static final Map<String, String> composeEmail;

    private static final Map<String, String> send;

    private static final Map<String, String> shareLiveTrip;

    private static final Map<String, String> arrivalTimeAndLocation;

    private static final Map<String, String> sharedWith;

    private static final Map<String, String> stopSharing;

    private static final Map<String, String> addContact;

    private static final Map<String, String> liveTripActive;

    private static final Map<String, String> sharedViaMobilePhone;

    private static final Map<String, String> sharedWithVia;

    private static final Map<String, String> sharedViaMobilePhoneAnd;

    private static final Map<String, String> greetingHello;

    /**
     * This table is kept separate from emptyPlaceholder and emptyPlaceholderTwo. Change each one
     * on its own, because nothing in this class ties their contents together.
     */
    private static final Map<String, String> emptyText;

    private static final Map<String, String> miles;

    private static final Map<String, String> degreesCelsius;

    private static final Map<String, String> celsius;

    private static final Map<String, String> fahrenheit;

    private static final Map<String, String> participants;

    private static final Map<String, String> navigationAvailable;

    private static final Map<String, String> fuelRangeMaybeInsufficient;

    private static final Map<String, String> fuelRangeInsufficient;

    private static final Map<String, String> noResultsFound;

    private static final Map<String, String> contactsPermissionDenied;

    private static final Map<String, String> loadingData;

    private static final Map<String, String> connectedTitle;

    private static final Map<String, String> destinationUnknown;

    private static final Map<String, String> loadConfigurationError;

    private static final Map<String, String> connectedAppTitle;

    private static final Map<String, String> showFindMate;

    private static final Map<String, String> findMate;

    private static final Map<String, String> pairAndLocateTags;

    private static final Map<String, String> pairTagsDescription;

    private static final Map<String, String> emptyTime;

    private static final Map<String, String> reachedDestination;

    private static final Map<String, String> emptyPlaceholder;

    /**
     * The unit, speed and temperature tables (kilometers, miles, speedKmh, speedMph, celsius,
     * fahrenheit, degreesCelsius) are independent maps. Changing one does not update the others.
     */
    private static final Map<String, String> unitLabel;

    private static final Map<String, String> speedKmh;

    private static final Map<String, String> speedMph;

    private static final Map<String, String> minutes;

    /**
     * The "WithValue" tables and hoursAndMinutes are still plain String-to-String maps. Any
     * filling in of a value happens outside this class.
     */
    private static final Map<String, String> minutesWithValue;

    private static final Map<String, String> hoursWithValue;

    private static final Map<String, String> emptyPlaceholderTwo;

    private static final Map<String, String> hoursAndMinutes;

    private static final Map<String, String> forgotTagPrompt;

    private static final Map<String, String> myTag;

    private static final Map<String, String> contactsAccessRequired;

    private static final Map<String, String> noTripsFound;

    private static final Map<String, String> activityTab;

    private static final Map<String, String> recentDestinationsHeader;

    private static final Map<String, String> frequentDestinationsHeader;

    private static final Map<String, String> scheduled;

    private static final Map<String, String> savedForLater;

    private static final Map<String, String> noTripsAvailable;

    private static final Map<String, String> destinationsUpper;

    private static final Map<String, String> nextTrip;

    private static final Map<String, String> notifyViaTwilio;

    private static final Map<String, String> navigate;

    private static final Map<String, String> activityAction;

    private static final Map<String, String> selectNewDestination;

    private static final Map<String, String> messaging;

    private static final Map<String, String> contacts;

    private static final Map<String, String> ok;

    /**
     * These three tables use the same String-to-String shape as the named tables above them.
     */
    private static final Map<String, String> additionalLabels;

    private static final Map<String, String> supplementalLabels;

    private static final Map<String, String> remainingLabels;

    /**
     * This is the only table with a different value type. Each key maps to a whole
     * String-to-String table, so a lookup takes two steps, and either step can return null when
     * its key is missing.
     */
    private static final Map<String, Map<String, String>> nestedStringMap;
}
