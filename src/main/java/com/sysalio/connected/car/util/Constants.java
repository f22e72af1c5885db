package com.sysalio.connected.car.util;

/**
 * Class definition of the compile time constants.
 * 
 */
public class Constants {
    /**
     * Broadcast Action to register CarApplication.
     */
    public static final String ACTION_CAR_APPLICATION_REGISTERING = "com.sysalio.connected.app.action.ACTION_CAR_APPLICATION_REGISTERING";

    /**
     * Broadcast Action to query CarApplication.
     */
    public static final String ACTION_CAR_APPLICATION_QUERY = "com.sysalio.connected.app.ACTION_CAR_APPLICATION_QUERY";

    // intent extra data
    /**
     * Extra data defining an application id.
     */
    public static final String EXTRA_APPLICATION_ID = "EXTRA_APPLICATION_ID";

    /**
     * Extra data defining an application's information.
     */
    public static final String EXTRA_APPLICATION_INFO = "EXTRA_APPLICATION_INFO";

    /**
     * Extra data defining a list of known application information(s).
     */
    public static final String EXTRA_KNOWN_APPS = "EXTRA_KNOWN_APPS";

    /**
     * Extra data defining the application package name.
     */
    public static final String EXTRA_APPLICATION_PKG_NAME = "EXTRA_APPLICATION_PKG_NAME";

    /**
     * Extra data defining the application package name of the querying
     * application.
     */
    public static final String EXTRA_QUERY_REQUESTOR_PKG_NAME = "EXTRA_QUERY_REQUESTOR_PKG_NAME";

    /**
     * Extra data defining the action string of the querying application.
     */
    public static final String EXTRA_QUERY_REQUESTOR_ACTION = "EXTRA_QUERY_REQUESTOR_ACTION";

    /**
     * Extra data defining the type of the requested application eg. mapping.
     */
    public static final String EXTRA_REQUESTED_APP_TYPE = "EXTRA_REQUESTED_APP_TYPE";

    /**
     * Extra data defining the brand of the requested application in an
     * EXTRA_APPLICATION_INFO.
     */
    public static final String EXTRA_REQUESTED_BRAND = "EXTRA_REQUESTED_BRAND";

    /**
     * Extra data defining the brand of the application in an
     * EXTRA_APPLICATION_INFO.
     */
    public static final String EXTRA_APPLICATION_BRAND = "EXTRA_APPLICATION_BRAND";

    /**
     * Extra data defining the brand of the current accessory
     */
    public static final String EXTRA_ACCESSORY_BRAND = "EXTRA_ACCESSORY_BRAND";

    /**
     * Extra data defining the action that starts the launch activity of the
     * application in an EXTRA_APPLICATION_INFO.
     */
    public static final String EXTRA_APPLICATION_MAIN_ACTION = "EXTRA_APPLICATION_MAIN_ACTION";

    /**
     * Extra data defining the action that starts the launch activity of the
     * core to start an application in an EXTRA_APPLICATION_INFO.
     */
    public static final String EXTRA_APPLICATION_LAUNCH_ACTION = "EXTRA_APPLICATION_LAUNCH_ACTION";

    /**
     * Extra data defining the action that starts the settings of the
     * application in an EXTRA_APPLICATION_INFO.
     */
    public static final String EXTRA_APPLICATION_SETTINGS_ACTION = "EXTRA_APPLICATION_SETTINGS_ACTION";

    /**
     * Extra data defining the action to receive that a application has been
     * connected to the car.
     */
    public static final String EXTRA_APPLICATION_CONNECT_RECEIVER_ACTION = "EXTRA_APPLICATION_CONNECT_RECEIVER_ACTION";

    /**
     * Extra data defining the action to receive that a application has been
     * disconnected from the car.
     */
    public static final String EXTRA_APPLICATION_DISCONNECT_RECEIVER_ACTION = "EXTRA_APPLICATION_DISCONNECT_RECEIVER_ACTION";

    /**
     * Extra data defining the application category in an
     * EXTRA_APPLICATION_INFO.
     */
    public static final String EXTRA_APPLICATION_CATEGORY = "EXTRA_APPLICATION_CATEGORY";

    /**
     * Extra data defining the application title.
     */
    public static final String EXTRA_APPLICATION_TITLE = "EXTRA_APPLICATION_TITLE";

    /**
     * Extra data defining the application app icon.
     */
    public static final String EXTRA_APPLICATION_APP_ICON = "EXTRA_APPLICATION_APP_ICON";

    /**
     * Extra data defining the application rhmi app icon.
     */
    public static final String EXTRA_APPLICATION_RHMI_APP_ICON = "EXTRA_APPLICATION_RHMI_APP_ICON";

    /**
     * Extra data defining the application rhmi app icon, used in previous sdk
     * versions.
     */
    @Deprecated
    public static final String EXTRA_APPLICATION_RHMI_APP_ICON_LEGACY = "EXTRA_APPLICATION_ICON";

    /**
     * Extra data defining the application hash value.
     */
    public static final String EXTRA_APPLICATION_HASHVALUE = "EXTRA_APPLICATION_HASHVALUE";

    /**
     * Extra data defining the application versionCode.
     */
    public static final String EXTRA_APPLICATION_VERSION = "EXTRA_APPLICATION_VERSION";

    /**
     * Extra data defining the application status.
     */
    public static final String EXTRA_APPLICATION_STATUS = "EXTRA_APPLICATION_STATUS";

    /**
     * Extra data defining the application TimeStamp.
     */
    public static final String EXTRA_APPLICATION_TIMESTAMP = "EXTRA_APPLICATION_TIMESTAMP";

    /**
     * Extra data defining that a System update has succeeded.
     */
    public static final String EXTRA_UPDATE_SUCCEEDED = "EXTRA_UPDATE_SUCCEEDED";

    /**
     * Extra data defining the cause for rejected registrations.
     */
    public static final String EXTRA_APPLICATION_CAUSE = "EXTRA_APPLICATION_CAUSE";

    /**
     * Extra data defining the multimedia title info.
     */
    public static final String EXTRA_MULTIMEDIA_TITLE = "EXTRA_MULTIMEDIA_TITLE";

    /**
     * Extra data defining the multimedia artist info.
     */
    public static final String EXTRA_MULTIMEDIA_ARTIST = "EXTRA_MULTIMEDIA_ARTIST";

    /**
     * Extra data defining the multimedia album info.
     */
    public static final String EXTRA_MULTIMEDIA_ALBUM = "EXTRA_MULTIMEDIA_ALBUM";

    /**
     * Extra field for the IP Address of the HMI server.
     */
    public static final String EXTRA_ADDRESS = "address";

    /**
     * Extra data defining the port used for communication between the App and
     * the HMI.
     */
    public static final String EXTRA_PORT = "port";

    /**
     * Extra data defining the security service authorizing
     * the register command.
     */
    public static final String EXTRA_SECURITY_SERVICE = "security_service";

    /**
     * Extra data defining the instance of the caller.
     */
    public static final String EXTRA_INSTANCE_ID = "instance_id";

    /**
     * Extra data defining the command to execute.
     */
    public static final String EXTRA_COMMAND = "EXTRA_COMMAND";

    /**
     * Constant for TTS state 'active'.
     */
    public static final String TTS_STATE_ACTIVE = "TTS_STATE_ACTIVE";

    /**
     * Constant for TTS state 'inactive'.
     */
    public static final String TTS_STATE_INACTIVE = "TTS_STATE_INACTIVE";

    /**
     * Extra data defining the new diagnose state.
     */
    public static final String EXTRA_DIAGNOSE_STATE = "EXTRA_DIAGNOSE_STATE";

    /**
     * Extra data defining the text to speech state.
     */
    public static final String EXTRA_TTS_STATE = "EXTRA_TTS_STATE";

    /**
     * Extra data declaring the self diagnose state.
     */
    public static final String EXTRA_SELF_DIAGNOSE_STATE = "EXTRA_SELF_DIAGNOSE_STATE";

    /**
     * Extra data defining the autostart state.
     */
    public static final String EXTRA_AUTOSTART_STATE = "EXTRA_AUTOSTART_STATE";

    /**
     * Extra data defining the version information of the HMI.
     */
    public static final String EXTRA_HMI_VERSION_INFO = "EXTRA_HMI_VERSION_INFO";

}
