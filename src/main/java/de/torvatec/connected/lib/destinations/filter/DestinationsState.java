/*
 * Models the values a destinations screen can show as a closed family of two states. Loaded holds
 * the id, name, address, reachability text and a sync-failure flag of one destination. LastSynced
 * holds an already formatted sync date. Both compare by value, so equal field contents give equal
 * objects and equal hash codes.
 */
package de.torvatec.connected.lib.destinations.filter;

import kotlin.jvm.internal.Intrinsics;

public abstract class DestinationsState {
    /**
     * The private constructor means only the nested classes can extend this type, so a state is
     * always a Loaded or a LastSynced.
     */
    private  DestinationsState() {
    }

    public static final class Loaded extends DestinationsState {

        private final String id;
        private final String name;
        private final String address;
        private final String reachability;
        private final boolean isShowFailedToSyncAsFavorite;

        public final String getId() {
            return this.id;
        }

        public final String getName() {
            return this.name;
        }

        public final String getAddress() {
            return this.address;
        }

        public final String getReachability() {
            return this.reachability;
        }

        // Applies the default values for the arguments flagged in the mask
        public Loaded(String id, String name, String address, String reachability, boolean isShowFailedToSyncAsFavorite, int mask) {
            // Bit 8 replaces reachability with "" and bit 16 forces the flag to false, whatever
            // was passed. No bit defaults id, name or address, so those must still be non-null.
            // For example, mask 24 with reachability null and flag true gives Loaded(id, name,
            // address, "", false).
            this(id, name, address, (mask & 8) != 0 ? "" : reachability, (mask & 16) != 0 ? false : isShowFailedToSyncAsFavorite);
        }

        public final boolean isShowFailedToSyncAsFavorite() {
            return this.isShowFailedToSyncAsFavorite;
        }

        public Loaded(String id, String name, String address, String reachability, boolean isShowFailedToSyncAsFavorite) {
            super();
            // All four strings are required and a null throws; only the boolean is free.
            Intrinsics.checkParameterIsNotNull(id, "id");
            Intrinsics.checkParameterIsNotNull(name, "name");
            Intrinsics.checkParameterIsNotNull(address, "address");
            Intrinsics.checkParameterIsNotNull(reachability, "reachability");
            this.id = id;
            this.name = name;
            this.address = address;
            this.reachability = reachability;
            this.isShowFailedToSyncAsFavorite = isShowFailedToSyncAsFavorite;
        }

        /**
         * Builds a new instance from the arguments, with no field carried over from this one, so
         * every value must be supplied again.
         */
        public final Loaded copy(String id, String name, String address, String reachability, boolean isShowFailedToSyncAsFavorite) {
            Intrinsics.checkParameterIsNotNull(id, "id");
            Intrinsics.checkParameterIsNotNull(name, "name");
            Intrinsics.checkParameterIsNotNull(address, "address");
            Intrinsics.checkParameterIsNotNull(reachability, "reachability");
            return new Loaded(id, name, address, reachability, isShowFailedToSyncAsFavorite);
        }

        @Override
        public boolean equals(Object other) {
            if(this != other) {
                if(other instanceof Loaded) {
                    Loaded loaded = (Loaded)other;
                    // Two states are equal only when all five fields match; the boolean is
                    // compared directly.
                    if(Intrinsics.areEqual(this.id, loaded.id) && Intrinsics.areEqual(this.name, loaded.name) && Intrinsics.areEqual(this.address, loaded.address) && Intrinsics.areEqual(this.reachability, loaded.reachability) && this.isShowFailedToSyncAsFavorite == loaded.isShowFailedToSyncAsFavorite) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            String value = this.id;
            // Combines the field hashes as
            // (((h(id)*31+h(name))*31+h(address))*31+h(reachability))*31 plus 1 when the flag is
            // true and 0 when false. It uses the same fields as equals, so equal states hash
            // alike.
            int idHash = (value != null?value.hashCode():0) * 31;
            value = this.name;
            int nameHash = (idHash + (value != null?value.hashCode():0)) * 31;
            value = this.address;
            int addressHash = (nameHash + (value != null?value.hashCode():0)) * 31;
            value = this.reachability;
            int result = (addressHash + (value != null?value.hashCode():0)) * 31;
            boolean showFailed = this.isShowFailedToSyncAsFavorite;
            boolean flag = showFailed;
            if(showFailed) {
                flag = true;
            }

            return result + (flag?1:0);
        }

        @Override
        public String toString() {
            // The text starts with the label DestinationInfo rather than Loaded, so logs show this
            // state under that label.
            return "DestinationInfo(id=" + this.id + ", name=" + this.name + ", address=" + this.address + ", reachability=" + this.reachability + ", showFailedToSyncAsFavorite=" + this.isShowFailedToSyncAsFavorite + ")";
        }
    }

    public static final class LastSynced extends DestinationsState {
        private final String formattedDate;

        /**
         * The date is not null-checked, so a LastSynced may hold null. equals and hashCode both
         * accept it, and a null date hashes to 0.
         */
        public LastSynced(String formattedDate) {
            this.formattedDate = formattedDate;
        }

        public final String getFormattedDate() {
            return this.formattedDate;
        }

        @Override
        public boolean equals(Object other) {
            if(this != other) {
                if(other instanceof LastSynced) {
                    LastSynced lastSynced = (LastSynced)other;
                    if(Intrinsics.areEqual(this.formattedDate, lastSynced.formattedDate)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            String value = this.formattedDate;
            return value != null?value.hashCode():0;
        }

        @Override
        public String toString() {
            // Printed under the label LastSyncInfo.
            return "LastSyncInfo(formattedDate=" + this.formattedDate + ")";
        }
    }
}
