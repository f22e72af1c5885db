/*
 * Declares the remoting contract with the head unit: three calls, enums for resource kinds and
 * events, and Serializable value classes with public fields, a no-argument constructor and a full
 * constructor. The nested exception classes extend RuntimeException and reuse the names of
 * java.lang exceptions, so inside this interface, and in code that imports them,
 * IllegalArgumentException and the others refer to these nested types.
 */
package de.torvatec.idrive;

import java.io.Serializable;

/**
 * The head unit's remoting service: its types, and the calls that go both ways. The calls to the
 * head unit are in {@link BMWRemotingServer}, those to the phone in {@link BMWRemotingClient}.
 */
public interface BMWRemoting {

    /**
     * Version of the party that answers.
     */
    VersionInfo ver_getVersion();

    /**
     * One-way performance probe.
     */
    void diag_perf_oneway(Object dummy);

    /**
     * Aborts a map data import.
     */
    void map_abortImport(Integer handle, Integer transferId, Integer offset)
            throws ServiceException, IllegalArgumentException;

    /**
     * Resource kinds named by RHMIResourceIdentifier and RHMIResourceData.
     */
    enum RHMIResourceType {
        DESCRIPTION,
        TEXTDB,
        IMAGEDB,
        WIDGETDB,
        IMAGEID,
        PREINSTIMAGEID,
        TEXTID,
        PREINSTTEXTID,
        IMAGEDATA
    }

    enum RHMIVersion {
        RHMI_VERSION_ID5
    }

    /**
     * TEXTDB and IMAGEDB here are separate constants from those of RHMIResourceType with the same
     * names and cannot be assigned or compared across the two enums.
     */
    enum PersistentResourceType {
        TEXTDB,
        IMAGEDB
    }

    enum VoicePriorityType {
        VOICE_SESSION_PRIORITY_LOW,
        VOICE_SESSION_PRIORITY_HIGH
    }

    enum VRSEvent {
        VRS_SESSION_ESTABLISH,
        VRS_EXPORT,
        VRS_EXPORT_ABORT,
        VRS_EXPORT_DONE
    }

    /** In the order of the SDK's MapEvent, which maps them by ordinal. */
    enum MapEvent {
        MAP_READY,
        MAP_IMPORT_READY,
        MAP_IMPORT_ABORT,
        MAP_IMPORT_DONE,
        MAP_DELETE_DONE
    }

    /** In the order of the SDK's PiaEvent, which maps them by ordinal. */
    enum PIAEvent {
        PIA_READY,
        PIA_IMPORT_REQUEST,
        PIA_IMPORT_DONE,
        PIA_IMPORT_FAILED,
        PIA_REQUEST_RESULT,
        PIA_EXPORT,
        PIA_STOPPED
    }

    // The enums below are passed through by their callers or mapped by ordinal; those mapped by
    // ordinal have constants in the order of the SDK type they are mapped to.

    enum AMEvent {
    }

    enum AVButtonEvent {
    }

    /** The kind of audio connection; its order is that of CarAudioManager.StreamType. */
    enum AVConnectionType {
        AV_CONNECTION_TYPE_ENTERTAINMENT,
        AV_CONNECTION_TYPE_INTERRUPT
    }

    /** The order is that of AudioConnection.AV_PLAYERSTATE_PLAY, _PAUSE, _STOP. */
    enum AVPlayerState {
        AV_PLAYERSTATE_PLAY,
        AV_PLAYERSTATE_PAUSE,
        AV_PLAYERSTATE_STOP
    }

    enum ButtonState {
    }

    enum LockEvent {
    }

    enum MapMode {
    }

    enum PlaybackState {
    }

    enum PlaylistCommand {
    }

    enum RotaryTilt {
    }

    enum SkipState {
    }

    enum VDSDiagnosticsType {
    }

    /** The order is that of com.sysalio.connected.voice.VoiceStateType. */
    enum VoiceSessionStateType {
        VOICE_SESSION_STATE_ESTABLISHED,
        VOICE_SESSION_STATE_TERMINATED,
        VOICE_SESSION_STATE_REJECTED
    }

    enum VolumeState {
    }

    /**
     * All parts are boxed and may be null; new VersionInfo(1, 2, 3).toString() gives
     * "VersionInfo(major=1; minor=2; revision=3)", and unset parts print as null.
     */
    class VersionInfo implements Serializable {
        public Integer major;
        public Integer minor;
        public Integer revision;

        public VersionInfo() {
        }

        public VersionInfo(Integer major, Integer minor, Integer revision) {
            this.major = major;
            this.minor = minor;
            this.revision = revision;
        }

        /**
         * Returns the boxed value, so unboxing an unset major into an int throws
         * NullPointerException.
         */
        public Integer getMajor() {
            return major;
        }

        public Integer getMinor() {
            return minor;
        }

        public Integer getRevision() {
            return revision;
        }

        @Override
        public String toString() {
            return String.format("VersionInfo(major=%s; minor=%s; revision=%s)", major, minor, revision);
        }
    }

    /**
     * Describes the application that creates an RHMI.
     */
    class RHMIMetaData implements Serializable {
        public String applicationName;
        public VersionInfo applicationVersion;
        public String name;
        public String localName;

        public RHMIMetaData() {
        }

        public RHMIMetaData(String applicationName, VersionInfo applicationVersion, String name,
                String localName) {
            this.applicationName = applicationName;
            this.applicationVersion = applicationVersion;
            this.name = name;
            this.localName = localName;
        }
    }

    /**
     * A resource that the head unit holds, named by its id.
     */
    class RHMIResourceIdentifier implements Serializable {
        /**
         * A resource named only by kind and numeric id, with no data attached.
         */
        public RHMIResourceType type;
        public Integer id;

        public RHMIResourceIdentifier() {
        }

        public RHMIResourceIdentifier(RHMIResourceType type, Integer id) {
            this.type = type;
            this.id = id;
        }
    }

    /**
     * A resource sent with its data.
     */
    class RHMIResourceData implements Serializable {
        public RHMIResourceType type;
        public byte[] data;

        public RHMIResourceData() {
        }

        public RHMIResourceData(RHMIResourceType type, byte[] data) {
            this.type = type;
            // The array is stored as given, so later changes to the caller's array show through
            // this object.
            this.data = data;
        }
    }

    /**
     * A window of a list model's rows and columns: data holds numRows rows from fromRow on, of
     * totalRows rows in all.
     */
    class RHMIDataTable implements Serializable {
        public Object[][] data;
        public Boolean virtualTableEnable;
        public Integer fromRow;
        public Integer numRows;
        public Integer totalRows;
        public Integer fromColumn;
        public Integer numColumns;
        public Integer totalColumns;

        public RHMIDataTable() {
        }

        /**
         * The constructor takes primitives and boxes them, so an object built here has no null
         * counters, while the no-argument constructor leaves every field null.
         */
        public RHMIDataTable(Object[][] data, boolean virtualTableEnable, int fromRow, int numRows,
                int totalRows, int fromColumn, int numColumns, int totalColumns) {
            this.data = data;
            this.virtualTableEnable = virtualTableEnable;
            this.fromRow = fromRow;
            this.numRows = numRows;
            this.totalRows = totalRows;
            this.fromColumn = fromColumn;
            this.numColumns = numColumns;
            this.totalColumns = totalColumns;
        }

        public Integer getNumRows() {
            return numRows;
        }

        public Integer getNumColumns() {
            return numColumns;
        }

        @Override
        public String toString() {
            // data and virtualTableEnable are left out, so a log line shows only the window
            // bounds; for fromRow 10, numRows 5 and totalRows 100, the data covers rows 10 to 14.
            return String.format("RHMIDataTable(fromRow=%s; numRows=%s; totalRows=%s; fromColumn=%s; numColumns=%s; totalColumns=%s)",
                    fromRow, numRows, totalRows, fromColumn, numColumns, totalColumns);
        }
    }

    /**
     * The head unit could not carry out a call; errorId tells why.
     */
    class ServiceException extends RuntimeException {
        public Integer errorId;
        public String errorMsg;

        /**
         * With this constructor errorId and errorMsg stay null, and getMessage prints both as
         * null.
         */
        public ServiceException() {
        }

        public ServiceException(Integer errorId, String errorMsg) {
            this.errorId = errorId;
            this.errorMsg = errorMsg;
        }

        /**
         * A null errorId becomes -1, so callers always get an int; errorId 7 gives 7.
         */
        public int getErrorId() {
            return errorId == null ? -1 : errorId;
        }

        @Override
        public String getMessage() {
            // errorId 7 with errorMsg "busy" gives "errorId=7; errorMsg=busy"; RuntimeException's
            // own message is never set, so only this text appears.
            return String.format("errorId=%s; errorMsg=%s", errorId, errorMsg);
        }
    }

    /**
     * The caller lacks the permission for a call.
     */
    class SecurityException extends RuntimeException {
        /**
         * Has only the default constructor, so errorMsg, and with it getMessage, is null until the
         * field is assigned.
         */
        public String errorMsg;

        @Override
        public String getMessage() {
            return errorMsg;
        }
    }

    /**
     * An argument of a call is invalid (such as an unknown handle).
     */
    class IllegalArgumentException extends RuntimeException {
        /**
         * Like the other nested exceptions, getMessage returns errorMsg unchanged, which is null
         * until the field is assigned.
         */
        public String errorMsg;

        @Override
        public String getMessage() {
            return errorMsg;
        }
    }

    /**
     * The call does not fit the current state (such as a second login).
     */
    class IllegalStateException extends RuntimeException {
        /**
         * Shadows java.lang.IllegalStateException within this interface; catching the java.lang
         * type does not catch this one.
         */
        public String errorMsg;

        @Override
        public String getMessage() {
            return errorMsg;
        }
    }
}
