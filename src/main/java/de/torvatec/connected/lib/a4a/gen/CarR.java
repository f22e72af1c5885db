/*
 * Maps in-car resource names to fixed int values, grouped by kind into five nested holder classes:
 * images, widget ids, screen layouts, text strings and events. Nothing here runs, so there is no
 * state, instance or call order to manage. Across all five classes the numbers form one gap-free
 * range from 1 to 302 with no value reused: events 1–8, layouts 9–30, widget ids 31–128, images
 * 129–201 and strings 202–302. Within this file, a bare int therefore identifies both the resource
 * and its kind. A new value placed outside all five ranges keeps that property.
 */
package de.torvatec.connected.lib.a4a.gen;

/**
 * Generated resource identifiers for the in-car (RHMI) application.
 */
public final class CarR {

    /**
     * Image constants fill 129 through 201: 73 entries, each number used once, listed in no
     * numeric order. Variants that differ only by a suffix carry unrelated numbers. For example,
     * the find-mate icon ending ID4 is 130 while the one ending ID5 is 129, and the fuel previews
     * ending ID5 and ID6 are 162 and 160. Callers must pick each constant by name and must not
     * derive one variant from another by arithmetic.
     */
    public static final class drawable {
        /**
         * Like every field in this file, a static final int with a literal initializer is a
         * compile-time constant, so the Java compiler copies the number into each class that uses
         * it. After a value changes, every using class must be recompiled, or it keeps the old
         * number.
         */
        public static final int BMWONERHMICHARGINGSTATIONCONTENTPREVIEWID6 = 176;

        public static final int BMWONERHMICONTACTICONID5ID6 = 161;

        public static final int BMWONERHMIFUELCONTENTPREVIEWID5 = 162;

        public static final int BMWONERHMIFUELCONTENTPREVIEWID6 = 160;

        public static final int BMWONERHMIWORKICONID5ID6 = 164;

        public static final int BMWONERHMIDESTINATIONSICONID5ID6 = 165;

        public static final int BMWONERHMITELEPHONEICONID5ID6 = 166;

        public static final int BMWONERHMICALENDARICONID5ID6 = 167;

        public static final int BMWONERHMIWORKCONTENTPREVIEWID6 = 168;
        
        public static final int BMWONERHMINEXTTRIPSICONID5ID6 = 159;

        public static final int BMWONERHMIPOICONTENTPREVIEWID6 = 163;
        
        public static final int BMWONERHMILOWFUELYELLOWLIVEPADID6 = 169;

        public static final int BMWONERHMIM4MICONID5ID6 = 170;

        /**
         * The four coloured ETA icons are grey 171, red 172, green 181 and yellow 199, with a
         * plain variant at 201. They are not contiguous, so no colour can be reached from another
         * by a fixed offset.
         */
        public static final int BMWONERHMIETAICONREDID5ID6 = 172;

        public static final int BMWONERHMIPARKINGCONTENTPREVIEWID6 = 173;

        public static final int BMWONERHMIETAICONGREYID5ID6 = 171;

        public static final int BMWONERHMIPARKINGCONTENTPREVIEWID5 = 175;

        public static final int BMWONERHMIFUELSTATIONICONID5ID6 = 174;

        public static final int BMWONERHMIFLAGICONID5ID6 = 177;

        public static final int BMWONERHMITIMETOLEAVEICONID5ID6 = 178;

        public static final int BMWONERHMIMULTISTOPPICONID5ID6 = 179;

        public static final int BMWONERHMIACTIVITYICONID5ID6 = 180;

        public static final int BMWONERHMIETAICONGREENID5ID6 = 181;

        public static final int BMWONERHMIFOLLOWMEACTIVEID5ID6 = 182;

        public static final int BMWONERHMIPOIICONID5ID6 = 183;

        public static final int BMWONERHMIRECENTCONTENTPREVIEWID5 = 184;

        public static final int BMWONERHMIADDCONTACTICONID5ID6 = 185;

        public static final int BMWONERHMIPHONECONTENTPREVIEWID5 = 186;

        public static final int BMWONERHMIFOLLOWMEINACTIVEID5ID6 = 188;

        public static final int BMWONERHMIRECENTCONTENTPREVIEWID6 = 187;

        public static final int BMWONERHMIDELETEICONID5ID6 = 190;

        public static final int BMWONERHMIPHONECONTENTPREVIEWID6 = 191;

        public static final int BMWONERHMIHOMECONTENTPREVIEWID6 = 189;

        public static final int BMWONERHMIHOMEICONID5ID6 = 193;

        public static final int BMWONERHMIFREQUENTCONTENTPREVIEWID5 = 194;

        public static final int BMWONERHMIRECENTICONID5ID6 = 192;

        /**
         * 201 is the top of the image range. The next number, 202, is already the first string id,
         * so a new image cannot take it without renumbering the strings.
         */
        public static final int BMWONERHMIETAICONID5ID6 = 201;

        public static final int BMWONERHMISHAREETAICONID5ID6 = 197;

        public static final int BMWONERHMIPARKINGICONID5ID6 = 195;

        public static final int BMWONERHMIRECOMMENDATIONICONID5ID6 = 200;

        public static final int BMWONERHMIFREQUENTICONID5ID6 = 196;

        public static final int BMWONERHMIFREQUENTCONTENTPREVIEWID6 = 198;

        public static final int BMWONERHMIETAICONYELLOWID5ID6 = 199;

        public static final int MAILJET = 151;

        /**
         * A Java identifier cannot begin with a digit, hence the leading underscore. Its value 150
         * sits between the find-mate icons and the ICON_ group.
         */
        public static final int _1PIXEL = 150;

        /**
         * The find-mate icons occupy 129–146 plus 148 and 149, twenty entries in all. The one
         * number inside that span, 147, belongs to ENTRY_ICON further down.
         */
        public static final int MINIONERHMIFINDMATEICONDESTINATIONID4 = 148;

        public static final int MINIONERHMIFINDMATEICONDESTINATIONID5 = 149;

        public static final int MINIONERHMIFINDMATEICONID5 = 129;

        public static final int MINIONERHMIFINDMATEICONGREYID4 = 136;

        public static final int MINIONERHMIFINDMATEICONGREYID5 = 137;

        public static final int MINIONERHMIFINDMATEICONSTARTALARMID5 = 135;

        public static final int MINIONERHMIFINDMATEICONID4 = 130;

        public static final int MINIONERHMIFINDMATEICONSTATUSID4 = 131;

        public static final int MINIONERHMIFINDMATEICONSTOPALARMID5 = 134;

        public static final int MINIONERHMIFINDMATEICONSTARTALARMID4 = 138;

        public static final int MINIONERHMIFINDMATEICONTAGSTATEINRANGEID4 = 139;

        public static final int MINIONERHMIFINDMATEICONTAGSTATEINCONNECTIONID5 = 141;

        public static final int MINIONERHMIFINDMATEICONTAGSTATEINRANGEID5 = 142;

        public static final int MINIONERHMIFINDMATEICONSTATUSID5 = 132;

        public static final int MINIONERHMIFINDMATEICONTAGSTATEINCONNECTIONID4 = 140;

        public static final int MINIONERHMIFINDMATEICONSTOPALARMID4 = 133;

        public static final int MINIONERHMIFINDMATEICONORANGEID5 = 146;

        public static final int MINIONERHMIFINDMATEICONORANGEID4 = 145;

        public static final int MINIONERHMIFINDMATEICONTAGSTATEOUTOFCONNECTIONID5 = 143;

        public static final int MINIONERHMIFINDMATEICONTAGSTATEOUTOFCONNECTIONID4 = 144;

        /**
         * The ICON_ images use 152–156. The id class has lower-case icon_map_1, icon_departuretime
         * and icon_map_2 at 33, 35 and 37. Those are widget ids, not images, so passing one where
         * the other is expected points at an unrelated resource.
         */
        public static final int ICON_ACTIVITY = 154;

        /**
         * ICON_MAP_1 is 156 and ICON_MAP_2 is 155, so the numeric order runs opposite to the
         * suffix.
         */
        public static final int ICON_MAP_1 = 156;

        public static final int ICON_MAP_2 = 155;

        public static final int ICON_DESTINATION = 153;

        public static final int ICON_DEPARTURETIME = 152;

        public static final int ENTRY_ICON = 147;

        public static final int TWILIO_BRAND_LOGO_REDONWHITE = 158;

        public static final int ICON_MAIL = 157;
    }

    /**
     * Widget ids fill 31 through 128: 98 entries, each number used once. Ids sharing a name prefix
     * sit in one contiguous block: stp_ 79–83, at_ 84–95, dt_ 96–101, adt_ 102–107, a_ 108–110, d_
     * 111–113, dl_ 114–116, padl_ 117–118 and fm_ 121–123. The blocks run in the same order as the
     * layout numbers. For example, stp_ follows the toLabel…sendEmailButton run at 74–78, just as
     * BCOSingleTripPopup (20) follows EmailCompose (19).
     */
    public static final class id {
        public static final int a_noTripsHintLabel = 108;;

        /**
         * 128 is the highest widget id. It stands alone after the sharedLiveTripOptions block at
         * 124–127, and the next number, 129, is already an image.
         */
        public static final int BMWOne = 128;;

        public static final int a_activity = 109;;

        public static final int a_trafficIllustration = 110;;

        /**
         * The adt_ and dt_ groups each hold the same six members in the same relative order.
         * adt_addressDetails 102 minus dt_addressDetails 96 is 6, and every adt_ member is its dt_
         * twin plus 6. The at_ group has twelve members, with its welcome labels at 84 and 85
         * before addressDetails at 86, so that offset does not carry over to it.
         */
        public static final int adt_addressDetails = 102;;

        public static final int adt_seperator = 103;;

        public static final int adt_startGuidanceButton = 104;;

        public static final int adt_sendMessageButton = 105;;

        public static final int adt_callButton = 106;;

        public static final int adt_trafficIllustration = 107;;

        public static final int dt_addressDetails = 96;;

        public static final int dt_seperator = 97;;

        public static final int dt_startGuidanceButton = 98;;

        public static final int dt_sendMessageButton = 99;;

        public static final int dt_callButton = 100;;

        public static final int dt_trafficIllustration = 101;;

        public static final int at_addressDetails = 86;;

        public static final int at_seperator = 87;;

        public static final int at_welcomeHeadlineLabel = 84;;

        public static final int at_welcomeTextLabel = 85;;

        public static final int at_parkingAtDestinationButton = 88;;

        public static final int at_shareLiveTripButton = 89;;

        public static final int at_shareArrivalTimeButton = 90;;

        public static final int at_sendMessageButton = 91;;

        public static final int at_callButton = 92;;

        public static final int at_trafficIllustration = 93;;

        public static final int at_toolbarButtonActivity = 94;;

        public static final int at_toolbarButtonDestinations = 95;;

        public static final int dl_infoLabel = 114;;

        public static final int dl_destinations = 115;;

        public static final int dl_destinations_with_distance = 116;;

        public static final int d_destinationsPreviousTable = 111;;

        public static final int d_nearbyLabel = 112;;

        public static final int d_destinationsNearbyTable = 113;;

        /**
         * 60, 61 and 62 are adjacent numbers even though they are listed apart: this speller,
         * contact_search_modern_speller and contactSuggestionsTable.
         */
        public static final int contact_search_speller = 60;;


        public static final int padl_infoLabel = 117;;

        public static final int padl_destinations_with_distance = 118;;

        public static final int participantsInfoLabel = 119;;

        public static final int participantsPhoneNbrs = 120;;

        public static final int contact_search_modern_speller = 61;;

        public static final int contactSuggestionsTable = 62;;

        public static final int fm_noTagsTitle = 121;;

        public static final int fm_noTagsDescription = 122;;

        public static final int fm_tagList = 123;;

        public static final int sharedLiveTripOptionsAddContactButton = 126;;

        public static final int sharedLiveTripOptionsModelTable = 125;;

        public static final int sharedLiveTripOptionsStopSharingButton = 127;;

        /**
         * 41 and 42 follow directly after NextTripAddressLine1 at 40. Numerically, they belong to
         * the run that starts at NextTripTitleLabel (31), even though they are declared here.
         */
        public static final int backToDestinationsButton = 42;;

        public static final int navigateToButton = 41;;

        public static final int sharedLiveTripOptionsLabel = 124;;

        /**
         * The Email-prefixed ids span 66–73. The success, progress and error labels, the provider
         * label and the OK button take 66–70, and the three message buttons take 71–73.
         * RunningLate (71) is lower than StartWithoutMe (72) although it is declared after it.
         */
        public static final int EmailSuccessLabel = 66;;

        public static final int EmailProgressLabel = 67;;

        public static final int EmailErrorLabel = 68;;

        public static final int EmailOKButton = 70;;

        public static final int EmailProviderLabel = 69;;

        public static final int EmailMessageStartWithoutMeButton = 72;;

        public static final int EmailMessageNeedToRescheduleButton = 73;;

        public static final int EmailMessageRunningLateButton = 71;;

        /**
         * 55 lies inside the 52–59 run that starts with SendingMessageLabel. It sits between
         * MessageUnsuccessfulLabel 54 and PleaseTryAgainLabel 56, and MessageOKButton 59 closes
         * the run.
         */
        public static final int RecipientUnsubscribedLabel = 55;
        public static final int MessageOKButton = 59;;

        public static final int InformUpgradeLabel = 64;

        public static final int ForceUpgradeMessage = 65;

        /**
         * 31 is the lowest widget id, one above the last layout (30). The NextTrip labels
         * interleave with the icon_ ids: title 31, empty 32, icon_map_1 33, travel time 34,
         * icon_departuretime 35, eta 36 and icon_map_2 37. Distance and both address lines follow
         * at 38–40.
         */
        public static final int NextTripTitleLabel = 31;

        public static final int NextTripDistance = 38;

        public static final int NextTripAddressLine0 = 39;

        public static final int NextTripAddressLine1 = 40;

        public static final int NextTripEmptyLabel = 32;

        public static final int NextTripTravelTimeLabel = 34;

        public static final int icon_map_1 = 33;

        public static final int NextTripEta = 36;

        public static final int icon_departuretime = 35;

        public static final int icon_map_2 = 37;

        public static final int legacyNotifyViaTwilioButton = 43;

        public static final int modernNotifyViaTwilioButton = 44;

        public static final int emailViaMailJetButton = 45;

        /**
         * These ID4 and ID5 toolbar buttons are consecutive (46, 47), unlike the ID4/ID5 image
         * pairs, whose numbers bear no fixed relation.
         */
        public static final int nt_findMateToolbarButtonID4 = 46;

        public static final int nt_findMateToolbarButtonID5 = 47;

        public static final int scheduledTripsLabel = 48;

        public static final int scheduledTripsLabelSeparator = 49;

        public static final int tripsTable = 50;

        public static final int EmptyScreenLabel = 51;

        public static final int SendingMessageLabel = 52;

        public static final int MessageUnsuccessfulLabel = 54;

        public static final int PleaseTryAgainLabel = 56;

        public static final int SentByTwilioWithoutImageLabel = 58;

        public static final int ShareETAMessageSentLabel = 53;

        public static final int SentByTwilioLabel = 57;

        public static final int grantAccessLabel = 63;

        public static final int toLabel = 74;

        public static final int subjectLabel = 75;

        public static final int textButton = 76;

        public static final int spacerLabel = 77;

        public static final int sendEmailButton = 78;

        public static final int stp_addressDetails = 79;

        public static final int stp_seperator = 80;

        public static final int stp_startGuidanceButton = 81;

        public static final int stp_goToAppButton = 82;

        public static final int stp_trafficIllustration = 83;

    }

    /**
     * Layout numbers fill 9 through 30: 22 entries, each used once. NextTrip is the lowest at 9,
     * while the listing starts with 11, so declaration order is not numeric order. event.FindMate
     * (2) and layout.FindMate (29) share a simple name, so a reference to either should name its
     * holder class.
     */
    public static final class layout {
        public static final int MessagingSentScreen = 11;

        public static final int MyListDestinationsScreen = 10;

        public static final int NextTrip = 9;

        public static final int ContactsSearchScreen = 12;

        public static final int ModernContactSearchScreen = 13;

        public static final int ContactSuggestionActivity = 14;

        public static final int ContactAccessDeniedScreen = 15;

        public static final int ForceUpgradeScreen = 16;

        public static final int Email = 17;

        public static final int EmailMessageSelection = 18;

        public static final int EmailCompose = 19;

        public static final int BCOSingleTripPopup = 20;

        public static final int BCOActiveTrip = 21;

        public static final int BCODetailTrip = 22;

        public static final int BCOActivityDetailTrip = 23;

        public static final int BCOActivity = 24;

        public static final int BCODestinations = 25;

        public static final int BCODestinationList = 26;

        public static final int BCOParkingAtDestinationList = 27;

        public static final int BCOCallParticipants = 28;

        public static final int FindMate = 29;

        public static final int SharedLiveTripOptions = 30;

    }

    /**
     * String ids fill 202 through 302: 101 entries, each used once, forming the top of the shared
     * range. Related texts often get neighbouring numbers, such as the trip-summary units KMH 294,
     * MPH 295, MINUTES 296, MINUTE_ONLY 297, HOUR_ONLY 298 and HOUR_MINUTE 299. Nothing in this
     * class ties position to meaning, though, so each must be picked by name.
     */
    public static final class string {
        public static final int SID_RHMI_BMWONE_NEXTTRIP_TITLE = 222;;

        public static final int SID_RHMI_BMWONE_NEXTTRIP_EMPTY_MESSAGE = 226;

        public static final int SID_RHMI_BMWONE_MESSAGE_BUTTON_OK = 229;;

        public static final int SID_RHMI_BMWONE_RECENT_DESTINATIONS = 216;


        public static final int SID_RHMI_BMWONE_PSS_DESTINATIONS_NEARBY = 272;;

        public static final int SID_RHMI_BMWONE_NEXTTRIP_TOOLTIP_ACTIVITY = 225;;

        public static final int SID_RHMI_BMWONE_EMPTY_BMWONE_TRIPS = 214;;

        public static final int SID_RHMI_BMWONE_FORCE_UPGRADE_SCREEN_MESSAGE = 204;;

        public static final int SID_RHMI_BMWONE_TRIPS_DESTINATIONS = 221;;

        public static final int SID_RHMI_BMWONE_NEXTTRIP_TOOLTIP_NAVIGATE = 224;;

        public static final int SID_RHMI_MINIONE_FEATURES_TOOLTIP_FINDMATE = 206;;

        public static final int SID_RHMI_BMWONE_MESSAGE_PLEASE_TRY_AGAIN = 235;;

        public static final int SID_RHMI_BMWONE_MESSAGE_DEFAULT_PROGRESS = 231;;

        public static final int SID_RHMI_BMWONE_PSS_DESTINATIONS_TITLE = 271;;

        public static final int SID_RHMI_BMWONE_PSS_PCW_PARTICIPANTS = 283;;

        public static final int SID_RHMI_BMWONE_MESSAGE_SUGGESTED_TEXT = 228;;

        public static final int SID_RHMI_BMWONE_MESSAGE_SENT_BY_TWILIO = 230;;

        public static final int SID_RHMI_BMWONE_TRIPS_NO_TRIPS_INFO = 220;;

        public static final int SID_RHMI_BMWONE_MESSAGE_DEFAULT_SENT = 232;;

        public static final int SID_RHMI_BMWONE_PSS_GREETING_FORMAT = 254;;

        public static final int SID_RHMI_BMWONE_SHARE_FOLLOWME_LIVE_MESSAGE_USER_ON_THE_WAY = 302;;

        public static final int SID_RHMI_BMWONE_PSS_BUTTON_TITLE_ACTIVITY = 262;;

        /**
         * 202 is the lowest string id and follows directly on the highest image id, 201.
         */
        public static final int SID_RHMI_BMWONE_CONNECTED_TITLE = 202;;

        /**
         * The traffic units pair as KM 278 and MILES 279. The weather units at 281 and 282 follow
         * the weather title at 280.
         */
        public static final int SID_RHMI_BMWONE_PSS_PCW_TRAFFIC_UNIT_MILES = 279;;

        public static final int SID_RHMI_BMWONE_PSS_BUTTON_TITLE_DESTINATIONS = 263;;

        public static final int SID_RHMI_BMWONE_PSS_BUTTON_TITLE_RECENT = 264;;

        public static final int SID_RHMI_BMWONE_PSS_BUTTON_TITLE_FREQUENT = 265;;

        public static final int SID_RHMI_COMMON_LOADING_DATA_TEXT = 289;;

        public static final int SID_RHMI_BMWONE_EMAIL_ERROR = 241;;

        public static final int SID_RHMI_BMWONE_MESSAGE_MESSAGE_UNSUCCESSFUL = 233;;

        public static final int SID_RHMI_BMWONE_PSS_BUTTON_TITLE_SHARE_ARRIVAL_TIME = 256;;

        public static final int SID_RHMI_BMWONE_NEXTTRIP_TOOLTIP_NOTIFYOTHERS = 223;;

        public static final int SID_RHMI_BMWONE_PSS_BUTTON_TITLE_GO_TO_CONNECTEDAPP = 258;;

        public static final int SID_RHMI_MINIONE_FINDMATE_TITLE = 207;;

        public static final int SID_RHMI_BMWONE_TRIPS_SCHEDULED = 218;;

        public static final int SID_RHMI_BMWONE_TRIPS_SAVED_FOR_LATER = 219;;

        public static final int SID_RHMI_BMWONE_FORCE_UPGRADE_SCREEN_TITLE = 203;;

        public static final int SID_RHMI_BMWONE_EMAIL_SENT = 239;;

        public static final int SID_RHMI_BMWONE_FREQUENT_DESTINATIONS = 217;;

        public static final int SID_RHMI_BMWONE_LTS_BUTTON_STOP_SHARING = 248;;

        public static final int SID_RHMI_BMWONE_PSS_PCW_TRIPSUMMARY_UNIT_MINUTES = 296;;

        public static final int SID_RHMI_BMWONE_PSS_PCW_TRIPSUMMARY_UNIT_MINUTE_ONLY = 297;;

        public static final int SID_RHMI_BMWONE_LTS_BUTTON_TITLE_SHARE_LIVE = 245;;

        public static final int SID_RHMI_BMWONE_PSS_PCW_TRIPSUMMARY_UNIT_HOUR_ONLY = 298;;

        public static final int SID_RHMI_BMWONE_LTS_BUTTON_TITLE_SHARE_ARRIVAL = 246;;

        public static final int SID_RHMI_BMWONE_PSS_PCW_TRIPSUMMARY_UNIT_MPH = 295;;

        /**
         * The base shared-trip label is 247. Its CELL_PHONE, CONTACTS and CELL_PHONE_AND_CONTACTS
         * variants sit apart at 251, 252 and 253, so they are not reachable from 247 by a small
         * offset.
         */
        public static final int SID_RHMI_BMWONE_LTS_SHARED_TRIP_LABEL = 247;;

        public static final int SID_RHMI_BMWONE_PSS_PCW_TRIPSUMMARY_UNIT_HOUR_MINUTE = 299;;

        public static final int SID_RHMI_BMWONE_PSS_PCW_TRIPSUMMARY_TITLE = 293;;

        public static final int SID_RHMI_BMWONE_LTS_SHARED_TRIP_LABEL_CONTACTS = 252;;

        public static final int SID_RHMI_BMWONE_LTS_BUTTON_ADD_CONTACT = 249;;

        public static final int SID_RHMI_BMWONE_PSS_PARKING_AT_DESTINATIONS_TITLE = 269;;

        public static final int SID_RHMI_BMWONE_LTS_BUTTON_TITLE_SHARE_LIVE_ACTIVE = 250;;

        public static final int SID_RHMI_BMWONE_PSS_BUTTON_TITLE_PARKING_AT_DESTINATION = 268;;

        public static final int SID_RHMI_BMWONE_EMAIL_SENT_BY_PROVIDER_NAME = 238;;

        public static final int SID_RHMI_BMWONE_NEXTTRIP_TOOLTIP_EMAIL = 237;;

        public static final int SID_RHMI_BMWONE_MESSAGE_SENT_SCREEN_TITLE = 227;;

        public static final int SID_RHMI_BMWONE_EMAIL_TITLE = 236;;

        public static final int SID_RHMI_BMWONE_PSS_BUTTON_TITLE_PARKING = 267;;

        public static final int SID_RHMI_BMWONE_PSS_BUTTON_TITLE_FUEL = 266;;

        public static final int SID_RHMI_BMWONE_PSS_NO_TIME = 290;
        
        public static final int SID_RHMI_BMWONE_PSS_PCW_FUEL_PROBABLY_NOT_ENOUGH_HINT = 285;

        public static final int SID_RHMI_BMWONE_PSS_PCW_WALKINGHINT = 284;;

        public static final int SID_RHMI_BMWONE_PSS_APP_TITLE = 205;;

        public static final int SID_RHMI_BMWONE_PSS_PCW_TRIPSUMMARY_UNIT_KMH = 294;;

        public static final int SID_RHMI_BMWONE_PSS_PCW_WEATHER_AT_DESTINATION = 280;;

        public static final int SID_RHMI_BMWONE_PSS_PCW_WEATHER_UNIT_CELSIUS = 281;;

        public static final int SID_RHMI_BMWONE_PSS_PCW_WEATHER_UNIT_FAHRENHEIT = 282;;

        public static final int SID_RHMI_COMMON_NO_PERMISSIONS = 288;;

        public static final int SID_RHMI_BMWONE_PSS_STRING_EMPTY = 255;;

        public static final int SID_RHMI_BMWONE_PSS_BUTTON_TITLE_START_GUIDANCE = 257;;

        public static final int SID_RHMI_BMWONE_MESSAGE_BLOKCKED_BY_RECIPIENT = 234;;

        public static final int SID_RHMI_BMWONE_PSS_PCW_FUEL_NOT_ENOUGH_HINT = 286;;

        public static final int SID_RHMI_BMWONE_EMAIL_COMPOSE_TITLE = 243;;

        public static final int SID_RHMI_BMWONE_EMAIL_SEND_BUTTON_TEXT = 244;;

        public static final int SID_RHMI_BMWONE_PSS_ACTIVETRIP_WELCOME_HEADLINE = 273;;

        public static final int SID_RHMI_BMWONE_PSS_PCW_TRAFFIC_UNIT_KM = 278;;

        public static final int SID_RHMI_BMWONE_PSS_BUTTON_TITLE_SEND_MESSAGE = 259;;

        public static final int SID_RHMI_BMWONE_PSS_BUTTON_TITLE_CANCEL = 261;;

        public static final int SID_RHMI_BMWONE_PSS_BUTTON_TITLE_CALL_PARTICIPANT = 260;;

        public static final int SID_RHMI_BMWONE_EMAIL_MESSAGE_SELECTION_TITLE = 242;;

        public static final int SID_RHMI_BMWONE_SHARE_FOLLOWME_LIVE_MESSAGE_I_AM_ON_MY_WAY = 301;;

        public static final int SID_RHMI_MINIONE_FINDMATE_ALERT_DESCRIPTION = 211;;

        public static final int SID_RHMI_BMWONE_EMAIL_PROGRESS = 240;;

        public static final int SID_RHMI_BMWONE_PSS_PCW_TRAFFIC_TITLE = 276;;

        public static final int SID_RHMI_BMWONE_PSS_ACTIVITY_TITLE = 270;;

        public static final int SID_RHMI_BMWONE_TRIPS_TITLE = 215;;

        public static final int SID_RHMI_COMMON_POI_SEARCH_NO_RESULTS_TEXT = 287;

        public static final int SID_RHMI_BMWONE_PSS_PAD_SEARCH_FOR_NEARBY = 274;

        public static final int SID_RHMI_BMWONE_PSS_PAD_GASSTATIONS = 275;

        public static final int SID_RHMI_BMWONE_PSS_PCW_TRAFFIC_REROUTING = 277;

        public static final int SID_RHMI_BMWONE_PSS_ACTIVETRIP_DESTINATION_REACHED_HEADLINE = 291;

        public static final int SID_RHMI_BMWONE_PSS_ACTIVETRIP_DESTINATION_REACHED_TEXT = 292;
        
        public static final int SID_RHMI_BMWONE_LTS_SHARED_TRIP_LABEL_CELL_PHONE_AND_CONTACTS = 253;
        
        public static final int SID_RHMI_BMWONE_LTS_SHARED_TRIP_LABEL_CELL_PHONE = 251;

        /**
         * 300–302 hold the three follow-me live messages: FOLLOW_TRIP_LIVE, I_AM_ON_MY_WAY and
         * USER_ON_THE_WAY. 302 is the highest number in the whole file.
         */
        public static final int SID_RHMI_BMWONE_SHARE_FOLLOWME_LIVE_MESSAGE_FOLLOW_TRIP_LIVE = 300;

        public static final int SID_RHMI_MINIONE_FINDMATE_NEW_TAG_TITLE = 212;

        public static final int SID_RHMI_BMWONE_CONTACT_ACCESS_DENIED_SCREEN_MESSAGE  = 213;

        public static final int SID_RHMI_MINIONE_FINDMATE_NOTAGS_TITLE  = 208;

        public static final int SID_RHMI_MINIONE_FINDMATE_NOTAGS_TEXT = 209;

        /**
         * Despite the EVENT in its name, 210 is a string id. Event numbers stop at 8.
         */
        public static final int SID_RHMI_MINIONE_FINDMATE_NOTIFICATION_EVENT_CATEGORY = 210;


    }

    /**
     * Events fill 1 through 8, the bottom of the shared range. The first three carry app-specific
     * names, and 4–8 are the Default-prefixed ones. No constant in this file uses 0.
     */
    public static final class event {
        public static final int singleTripPopupEvent = 1;


        /**
         * This shares its simple name with layout.FindMate, which is 29. Static on-demand imports
         * of both holders would make the bare name ambiguous, so refer to it as event.FindMate.
         */
        public static final int FindMate = 2;

        public static final int FindMateTagNotificationProvider = 3;

        /**
         * The Default-prefixed events fill 4–8 in alphabetical name order: Communication 4, Focus
         * 5, Multimedia 6, Navigation 7, Statusbar 8.
         */
        public static final int DefaultCommunicationSystemEvent = 4;

        public static final int DefaultFocusEvent = 5;

        public static final int DefaultMultimediaInfoEvent = 6;

        public static final int DefaultNavigationSystemEvent = 7;

        public static final int DefaultStatusbarEvent = 8;

    }

}
