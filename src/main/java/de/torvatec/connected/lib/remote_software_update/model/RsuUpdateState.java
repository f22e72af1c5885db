/*
 * Models the RSU process as a closed family of state classes: two field-less singletons for the
 * not-started and initial stages, a no-upgrade result, an over-the-air upgrade offer, and a full
 * progress snapshot. The three classes that carry data are immutable once built and reject null
 * for their object fields at construction. They also implement value equality over every field, so
 * two instances holding the same data compare equal and hash alike. Classes with optional
 * arguments also get a mask-based constructor, which fills in defaults before delegating to the
 * checked constructor.
 */
package de.torvatec.connected.lib.remote_software_update.model;

import de.torvatec.connected.lib.mgu.state.ConnectionState2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sealed class that represents the various states captured during the RSU process.
 */
public abstract class RsuUpdateState {
    /**
     * Private, so only code nested in this class can reach it; every subclass here reaches it
     * through the marker constructor below by calling super(null).
     */
    private RsuUpdateState() {
    }

    /**
     * The marker argument only selects this overload and is otherwise ignored; subclasses pass
     * null.
     */
    public RsuUpdateState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * Class representing the progress state for Remote Software Updates.
     *
     * @param mguConnectionState    The MGU connection state.
     * @param uploadState           The current upload state.
     * @param downloadState         The current download state.
     * @param downloadProgress      The current download progress.
     * @param expiryDate            The expiry date of the update.
     * @param updateResult          The result of the update.
     * @param releaseNotesWebAppUrl The web app url for the release notes.
     * @param newSoftwareVersion    The new software version.
     * @param status                The general status of the RSU process.
     * @param isDownloadA4A         Whether the download is an A4A download.
     */
    public static final class RsuUpdateInformation extends RsuUpdateState {

        /**
         * The fields are declared in a different order from the constructor's parameters; equals,
         * hashCode and toString follow the constructor order.
         */
        private final String expiryDate;
        private final String newSoftwareVersion;
        private final RsuDownloadProgress downloadProgress;
        private final RsuDownloadState downloadState;
        private final TransferState uploadState;
        private final ConnectionState2 mguConnectionState;
        private final String releaseNotesWebAppUrl;
        private final RsuStatus status;
        private final UpdateResult updateResult;
        /**
         * Primitive, so it needs no null check and is compared with != in equals.
         */
        private final boolean isDownloadA4A;

        /**
         * Gets the general status of the RSU process.
         *
         * @return The general status.
         */
        public final RsuStatus getStatus() {
            return this.status;
        }

        /**
         * Gets the expiry date of the update.
         *
         * @return The expiry date of the update.
         */
        public final String getExpiryDate() {
            return this.expiryDate;
        }

        /**
         * Gets the new software version.
         *
         * @return The new software version.
         */
        public final String getNewSoftwareVersion() {
            return this.newSoftwareVersion;
        }

        /**
         * Gets the current download progress.
         *
         * @return The current download progress.
         */
        public final RsuDownloadProgress getDownloadProgress() {
            return this.downloadProgress;
        }

        /**
         * Gets the current download state.
         *
         * @return The current download state.
         */
        public final RsuDownloadState getDownloadState() {
            return this.downloadState;
        }

        /**
         * Gets the current upload state.
         *
         * @return The current upload state.
         */
        public final TransferState getUploadState() {
            return this.uploadState;
        }

        /**
         * Gets the MGU connection state.
         *
         * @return The connection state
         */
        public final ConnectionState2 getMguConnectionState() {
            return this.mguConnectionState;
        }

        /**
         * Takes ten values and checks the nine object parameters in order. The first null one
         * makes the Kotlin runtime throw before any field is assigned, so no partly filled
         * instance is ever returned.
         */
        public RsuUpdateInformation(RsuStatus status, UpdateResult updateResult,
                                    String expiryDate, String newSoftwareVersion,
                                    String releaseNotesWebAppUrl,
                                    RsuDownloadProgress downloadProgress,
                                    RsuDownloadState downloadState,
                                    TransferState uploadState,
                                    ConnectionState2 mguConnectionState,
                                    boolean isDownloadA4A){
            super(null);
            Intrinsics.checkParameterIsNotNull(status, "status");
            Intrinsics.checkParameterIsNotNull(updateResult, "updateResult");
            Intrinsics.checkParameterIsNotNull(expiryDate, "expiryDate");
            Intrinsics.checkParameterIsNotNull(newSoftwareVersion, "newSoftwareVersion");
            Intrinsics.checkParameterIsNotNull(releaseNotesWebAppUrl, "releaseNotesWebAppUrl");
            Intrinsics.checkParameterIsNotNull(downloadProgress, "downloadProgress");
            Intrinsics.checkParameterIsNotNull(downloadState, "downloadState");
            Intrinsics.checkParameterIsNotNull(uploadState, "uploadState");
            Intrinsics.checkParameterIsNotNull(mguConnectionState, "mguConnectionState");
            this.status = status;
            this.updateResult = updateResult;
            this.expiryDate = expiryDate;
            this.newSoftwareVersion = newSoftwareVersion;
            this.releaseNotesWebAppUrl = releaseNotesWebAppUrl;
            this.downloadProgress = downloadProgress;
            this.downloadState = downloadState;
            this.uploadState = uploadState;
            this.mguConnectionState = mguConnectionState;
            this.isDownloadA4A = isDownloadA4A;
        }

        @Override
        public boolean equals(Object o) {
            // Same-reference shortcut; otherwise any argument that is not an RsuUpdateInformation,
            // including null, yields false.
            if (this == o) {
                return true;
            }
            if ((o instanceof RsuUpdateInformation)) {
                RsuUpdateInformation rsuUpdateInformation = (RsuUpdateInformation) o;
                // Intrinsics.areEqual is a null-tolerant equals, and the first field that differs
                // ends the check. RsuDownloadProgress compares its three long values, so two
                // progress objects holding the same numbers count as equal here.
                if (!Intrinsics.areEqual(this.status, rsuUpdateInformation.status)
                        || !Intrinsics.areEqual(this.updateResult, rsuUpdateInformation.updateResult)
                        || !Intrinsics.areEqual(this.expiryDate, rsuUpdateInformation.expiryDate)
                        || !Intrinsics.areEqual(this.newSoftwareVersion, rsuUpdateInformation.newSoftwareVersion)
                        || !Intrinsics.areEqual(this.releaseNotesWebAppUrl, rsuUpdateInformation.releaseNotesWebAppUrl)
                        || !Intrinsics.areEqual(this.downloadProgress, rsuUpdateInformation.downloadProgress)
                        || !Intrinsics.areEqual(this.downloadState, rsuUpdateInformation.downloadState)
                        || !Intrinsics.areEqual(this.uploadState, rsuUpdateInformation.uploadState)
                        || !Intrinsics.areEqual(this.mguConnectionState, rsuUpdateInformation.mguConnectionState)
                        || this.isDownloadA4A != rsuUpdateInformation.isDownloadA4A) {
                    return false;
                }
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            RsuStatus rsuStatus = this.status;
            int i = 0;
            // Folds each field into a running total by multiplying the total by 31 and adding the
            // next field's hash, with int overflow wrapping silently. Example with two fields
            // hashing to 5 and 7: 5*31 + 7 = 162, and the next step multiplies 162 by 31 before
            // adding the third field.
            int hashCode = (rsuStatus != null ? rsuStatus.hashCode() : 0) * 31;
            UpdateResult updateResult = this.updateResult;
            int hashCode2 = ((hashCode + (updateResult != null ? updateResult.hashCode() : 0)) * 31)
                    + this.expiryDate.hashCode();
            String str = this.newSoftwareVersion;
            int hashCode3 = (hashCode2 + (str != null ? str.hashCode() : 0)) * 31;
            String str2 = this.releaseNotesWebAppUrl;
            int hashCode4 = (hashCode3 + (str2 != null ? str2.hashCode() : 0)) * 31;
            RsuDownloadProgress rsuDownloadProgress = this.downloadProgress;
            int hashCode5 = (hashCode4 + (rsuDownloadProgress != null ? rsuDownloadProgress.hashCode() : 0)) * 31;
            RsuDownloadState rsuDownloadState = this.downloadState;
            int hashCode6 = (hashCode5 + (rsuDownloadState != null ? rsuDownloadState.hashCode() : 0)) * 31;
            TransferState transferState = this.uploadState;
            int hashCode7 = (hashCode6 + (transferState != null ? transferState.hashCode() : 0)) * 31;
            ConnectionState2 connectionState2 = this.mguConnectionState;
            if (connectionState2 != null) {
                i = connectionState2.hashCode();
            }
            int i2 = (hashCode7 + i) * 31;
            // The boolean adds 1 when true and 0 when false, after the last multiplication by 31.
            boolean z = this.isDownloadA4A;
            if (z) {
                z = true;
            }
            return i2 + (z ? 1 : 0);
        }

        @Override
        public String toString() {
            // Prints all ten fields as name=value pairs in constructor order.
            return "RsuUpdateInformation(status=" + this.status + ", updateResult=" + this.updateResult
                    + ", expiryDate=" + this.expiryDate + ", newSoftwareVersion="
                    + this.newSoftwareVersion + ", releaseNotesWebAppUrl=" + this.releaseNotesWebAppUrl
                    + ", downloadProgress=" + this.downloadProgress + ", downloadState="
                    + this.downloadState + ", uploadState=" + this.uploadState + ", mguConnectionState="
                    + this.mguConnectionState + ", isDownloadA4A=" + this.isDownloadA4A + ")";
        }
    }

    /**
     * Field-less singleton: the private constructor allows only INSTANCE, and since equals is not
     * overridden, comparisons rely on that one object, so test with == or instanceof.
     */
    public static final class RsuNotStartedState extends RsuUpdateState {

        /**
         * Created once when the class initializes; every caller shares this reference.
         */
        public static final RsuNotStartedState INSTANCE = new RsuNotStartedState();

        private RsuNotStartedState() {
            super(null);
        }
    }

    /**
     * Follows the same singleton pattern as RsuNotStartedState, so only INSTANCE exists.
     */
    public static final class RsuInitialState extends RsuUpdateState {

        public static final RsuInitialState INSTANCE = new RsuInitialState();

        private RsuInitialState() {
            super(null);
        }
    }

    /**
     * State for when no RSU upgrade is available.
     *
     * @param rsuUpdateResult The result of the update.
     */
    public static final class NoRsuUpgradeAvailable extends RsuUpdateState {
        /**
         * Holds the reason no upgrade is offered; the checked constructor keeps it non-null.
         */
        private final UpdateResult rsuUpdateResult;

        public final UpdateResult getRsuUpdateResult() {
            return this.rsuUpdateResult;
        }

        /**
         * Checked constructor: null is rejected here, so callers who want the default should use
         * the no-argument form.
         */
        public NoRsuUpgradeAvailable(UpdateResult updateResult){
            super(null);
            Intrinsics.checkParameterIsNotNull(updateResult, "rsuUpdateResult");
            this.rsuUpdateResult = updateResult;
        }

        /**
         * Trace: this(null, 1, null) sets mask bit 1, so the mask constructor replaces the null
         * with UpdateResult.UNKNOWN before the null check runs. As a result, new
         * NoRsuUpgradeAvailable() equals new NoRsuUpgradeAvailable(UpdateResult.UNKNOWN).
         */
        public NoRsuUpgradeAvailable() {
            this(null, 1, null);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if ((o instanceof NoRsuUpgradeAvailable)) {
                NoRsuUpgradeAvailable noRsuUpgradeAvailable = (NoRsuUpgradeAvailable) o;
                if (!Intrinsics.areEqual(this.rsuUpdateResult, noRsuUpgradeAvailable.rsuUpdateResult)) {
                    return false;
                }
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // With a single field the hash is simply that field's hash, so equal instances hash
            // alike.
            UpdateResult updateResult = this.rsuUpdateResult;
            if (updateResult != null) {
                return updateResult.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            return "NoRsuUpgradeAvailable(rsuUpdateResult=" + this.rsuUpdateResult + ")";
        }

        /**
         * When bit 1 of the mask is set, the passed value is ignored and UNKNOWN is used. When it
         * is clear, the value goes through unchanged to the checked constructor, which still
         * throws on null.
         */
        public NoRsuUpgradeAvailable(UpdateResult updateResult, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((i & 1) != 0 ? UpdateResult.UNKNOWN : updateResult);
        }
    }

    /**
     * State for an RSU over-the-air upgrade.
     *
     * @param rsuStatus             The status of the update.
     * @param newSoftwareVersion    The new software version.
     * @param releaseNotesWebAppUrl The web app url for the release notes.
     * @param updateResult          The result of the update.
     */
    public static final class RsuOtaUpgrade extends RsuUpdateState {
        /**
         * Together these describe an offered upgrade; all four are non-null after construction.
         */
        private final RsuStatus rsuStatus;
        private final String newSoftwareVersion;
        private final String releaseNotesWebAppUrl;
        private final UpdateResult updateResult;

        /**
         * Gets the status of the update.
         *
         * @return The status of the update.
         */
        public final RsuStatus getRsuStatus() {
            return this.rsuStatus;
        }

        /**
         * Gets the new software version.
         *
         * @return The new software version.
         */
        public final String getNewSoftwareVersion() {
            return this.newSoftwareVersion;
        }

        /**
         * Gets the release notes web app url.
         *
         * @return The web app url for the release notes.
         */
        public final String getReleaseNotesWebAppUrl() {
            return this.releaseNotesWebAppUrl;
        }

        /**
         * Gets the updateResult.
         *
         * @return The updateResult.
         */
        public final UpdateResult getUpdateResult() {
            return this.updateResult;
        }

        /**
         * Checks run in parameter order. The names given to the checks, such as rsuStatus, are the
         * field names, and they are what appear in the exception message.
         */
        public RsuOtaUpgrade(RsuStatus status, String newSoftwareVersion,
                String releaseNotesWebAppUrl, UpdateResult updateResult){
            super(null);
            Intrinsics.checkParameterIsNotNull(status, "rsuStatus");
            Intrinsics.checkParameterIsNotNull(newSoftwareVersion, "newSoftwareVersion");
            Intrinsics.checkParameterIsNotNull(releaseNotesWebAppUrl, "releaseNotesWebAppUrl");
            Intrinsics.checkParameterIsNotNull(updateResult, "updateResult");
            this.rsuStatus = status;
            this.newSoftwareVersion = newSoftwareVersion;
            this.releaseNotesWebAppUrl = releaseNotesWebAppUrl;
            this.updateResult = updateResult;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if ((o instanceof RsuOtaUpgrade)) {
                RsuOtaUpgrade rsuOtaUpgrade = (RsuOtaUpgrade) o;
                // Compares the four fields in declaration order and returns false on the first
                // difference.
                if (!Intrinsics.areEqual(this.rsuStatus, rsuOtaUpgrade.rsuStatus)
                        || !Intrinsics.areEqual(this.newSoftwareVersion, rsuOtaUpgrade.newSoftwareVersion)
                        || !Intrinsics.areEqual(this.releaseNotesWebAppUrl, rsuOtaUpgrade.releaseNotesWebAppUrl)
                        || !Intrinsics.areEqual(this.updateResult, rsuOtaUpgrade.updateResult)) {
                    return false;
                }
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            RsuStatus rsuStatus = this.rsuStatus;
            int i = 0;
            // Uses the same multiply-by-31 fold as RsuUpdateInformation, over rsuStatus,
            // newSoftwareVersion, releaseNotesWebAppUrl and updateResult in that order.
            int hashCode = (rsuStatus != null ? rsuStatus.hashCode() : 0) * 31;
            String str = this.newSoftwareVersion;
            int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
            String str2 = this.releaseNotesWebAppUrl;
            int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
            UpdateResult updateResult = this.updateResult;
            if (updateResult != null) {
                i = updateResult.hashCode();
            }
            return hashCode3 + i;
        }

        @Override
        public String toString() {
            return "RsuOtaUpgrade(rsuStatus=" + this.rsuStatus + ", newSoftwareVersion="
                    + this.newSoftwareVersion + ", releaseNotesWebAppUrl=" + this.releaseNotesWebAppUrl
                    + ", updateResult=" + this.updateResult + ")";
        }

        /**
         * Bit 2 defaults newSoftwareVersion to an empty string and bit 8 defaults updateResult to
         * UNKNOWN; other bits change nothing. Example: mask 10 (8 plus 2) applies both defaults,
         * while mask 8 keeps the given version but swaps in UNKNOWN. rsuStatus and
         * releaseNotesWebAppUrl always pass through and must be non-null.
         */
        public RsuOtaUpgrade(RsuStatus rsuStatus, String newSoftwareVersion,
                String releaseNotesWebAppUrl, UpdateResult updateResult, int mask,
                DefaultConstructorMarker marker){
            // Defaults are substituted before delegating, so the checked constructor only ever
            // sees the final values.
            this(rsuStatus, (mask & 2) != 0 ? "" : newSoftwareVersion, releaseNotesWebAppUrl, (mask & 8) != 0 ? UpdateResult.UNKNOWN : updateResult);
        }
    }
}
