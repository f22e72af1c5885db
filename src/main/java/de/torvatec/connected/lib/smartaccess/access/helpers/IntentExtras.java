package de.torvatec.connected.lib.smartaccess.access.helpers;

import android.content.Intent;

import de.torvatec.connected.lib.smartaccess.model.SmartAccessExtras;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Companion class containing methods to extract information from {@link Intent Intents}.
 */
public final class IntentExtras {

    /**
     * Container storing all information passed with the intent
     *
     * @param userSlotId         User slot id
     * @param vin                Vin of the vehicle
     * @param certainCarSwapping Flag to signal a car swapping with specific userSlotId
     * @param extraFlag          Flag stored under the extra key provided by {@link SmartAccessExtras}
     */
    public static final class Extras {
        /**
         * All four values come straight from the intent. The strings are null when their extra is
         * absent.
         */
        private final String userSlotId;
        private final String vin;
        private final boolean certainCarSwapping;
        private final boolean extraFlag;

        public Extras(String userSlotId, String vin, boolean certainCarSwapping, boolean extraFlag) {
            this.userSlotId = userSlotId;
            this.vin = vin;
            this.certainCarSwapping = certainCarSwapping;
            this.extraFlag = extraFlag;
        }

        public String getUserSlotId() {
            return userSlotId;
        }

        public String getVin() {
            return vin;
        }

        public boolean isCertainCarSwapping() {
            return certainCarSwapping;
        }

        public boolean isExtraFlag() {
            return extraFlag;
        }
    }

    /**
     * Companion specific for {@link IntentExtras}.
     */
    public static final class Companion {

        private Companion() {
        }

        /**
         * The marker argument is ignored. This constructor only forwards to the private one, so
         * the single shared instance can be built.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Missing boolean extras default to false, and missing string extras stay null. The intent
         * itself must not be null.
         */
        public Extras fromIntent(Intent intent) {
            return new Extras(intent.getStringExtra("userSlotId"), intent.getStringExtra("vin"), intent.getBooleanExtra("certainCarSwapping", false), intent.getBooleanExtra(SmartAccessExtras.Companion.getShowOverviewExtra(), false));
        }
    }

    /**
     * Companion for the extraction for passed {@link Intent Intents}.
     */
    public static final Companion companion = new Companion(null);
}
