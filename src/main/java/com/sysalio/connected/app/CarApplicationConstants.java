package com.sysalio.connected.app;

/**
 * This class holds constants used to handle car applications.
 */
public class CarApplicationConstants {
		
	/**
	 * Intent action to indicate that an application was (un-)installed.
	 */
    public static final String ACTION_APP_INSTALLED =
		"com.sysalio.connected.car.app.action.CONNECTED_APP_INSTALLED";
    
    /**
     * Broadcast action that the car accessory can listen on to get notifications
     * when applications running on car gets started on the HU.
     */
    public static final String ACTION_CAR_APPLICATION_STARTED =
		"com.sysalio.connected.app.ACTION_CAR_APPLICATION_STARTED";
    
    /**
     * Broadcast action that the car accessory can listen on to get notifications
     * when applications running on car cannot be started on the HU.
     */
    public static final String ACTION_CAR_APPLICATION_CANNOT_START =
		"com.sysalio.connected.app.ACTION_CAR_APPLICATION_CANNOT_START";
    
    /**
     * Broadcast action that the car accessory can listen on to get notifications
     * when all applications running on car are updated.
     */
    public static final String ACTION_CAR_APPLICATIONS_UPDATED =
		"com.sysalio.connected.app.ACTION_CAR_APPLICATIONS_UPDATED";
    
    /**
     * Broadcast action that the car accessory can listen on to get notifications
     * when applications running on car gets stopped on the HU.
     */
    public static final String ACTION_CAR_APPLICATION_STOPPED =
		"com.sysalio.connected.app.ACTION_CAR_APPLICATION_STOPPED";
    
    /**
     * Broadcast action that the car accessory can listen on to get notifications
     * when applications running on car is about to be stopped on the HU.
     */
    public static final String ACTION_CAR_APPLICATION_STOPPING =
		"com.sysalio.connected.app.ACTION_CAR_APPLICATION_STOPPING";

	/**
	 * Broadcast action for deleting not responding apps.
	 */
	public static String ACTION_DELETE_NOT_RESPONDINGAPPS = "com.sysalio.connected.app.ACTION_DELETE_NOT_RESPONDINGAPPS";

	/**
     * Broadcast action that the car accessory can fire to query.
     */
    public static final String ACTION_CAR_APPLICATION_QUERY =
		"com.sysalio.connected.app.ACTION_CAR_APPLICATION_QUERY";
    
    /**
     * Broadcast intent to indicate that the text to speech state has changed.
     */
    public static final String ACTION_TTS_STATE_UPDATE =
		"com.sysalio.connected.app.ACTION_TTS_STATE_UPDATE";
    
    /**
     * Intent action to indicate that an audio ducking event was raised.
     */
    public static final String ACTION_CAR_APPLICATION_AUDIO_LUM =
    		"com.sysalio.connected.app.ACTION_CAR_APPLICATION_AUDIO_LUM";

    /**
     * Intent action to indicate that Multimedia metadata should be updated from a car appication.
     */
    public static final String ACTION_MULTIMEDIA_INFO_UPDATE =
			"com.sysalio.connected.app.ACTION_MULTIMEDIA_INFO_UPDATE";
    
    /**
     * Intent action to indicate that an LU event was raised.
     */
    public static final String ACTION_CAR_APPLICATION_LUM =
		"com.sysalio.connected.app.ACTION_CAR_APPLICATION_LUM";
    
    /**
     * Intent action to indicate that an hmi version info update was raised.
     */
    public static final String ACTION_HMI_VERSION_INFO =
            "com.sysalio.connected.app.ACTION_HMI_VERSION_INFO";
    
    /**
     * Pairs with EXTRA_DIAGNOSE_STATE, which carries the result.
     */
    public static final String ACTION_DIAGNOSE_STATE =
        "com.sysalio.connected.app.ACTION_DIAGNOSE_STATE";

	/**
	 * Intent action to inject a diagnose force stop event.
	 */
	public static final String ACTION_DIAGNOSE_FORCE_STOP =
		"com.sysalio.connected.app.ACTION_DIAGNOSE_FORCE_STOP";    

	/**
	 * A job id must be unique within the app; any other job using 1001 would clash with this one.
	 */
	public static final int CAR_APPLICATION_UPDATE_SERVICE_JOB_ID = 1001;

	/**
	 * Cause values travel in EXTRA_APPLICATION_CAUSE and are compared as exact strings.
	 */
	public static final String CAUSE_REGULAR_STOP = "CAUSE_REGULAR_STOP";

	public static final String CAUSE_APP_CRASH = "CAUSE_APP_CRASH";

	public static final String CAUSE_PHYSICAL_DISCONNECT = "CAUSE_PHYSICAL_DISCONNECT";

	public static final String CAUSE_TIMEOUT = "CAUSE_TIMEOUT";
	
	public static final String CAUSE_CANNOT_CREATE = "CAUSE_CANNOT_CREATE";
	
	public static final String CAUSE_CANNOT_AUTH = "CAUSE_CANNOT_AUTH";
	
	/**
	 * TTS values travel in EXTRA_TTS_STATE with ACTION_TTS_STATE_UPDATE.
	 */
	public static final String TTS_STATE_ACTIVE = "TTS_STATE_ACTIVE";
	
	public static final String TTS_STATE_INACTIVE = "TTS_STATE_INACTIVE";
	
	/**
	 * Status values travel in EXTRA_APPLICATION_STATUS; the stored text must match what receivers
	 * compare against.
	 */
	public static final String STATUS_NOT_INSTALLED = "NOT_INSTALLED";
	
	public static final String STATUS_LOGGED_OUT = "LOGGED_OUT";
	
	public static final String STATUS_DEACTIVATED = "DEACTIVATED";
	
	public static final String STATUS_DEACTIVATED_AND_LOGGED_OUT = "DEACTIVATED_AND_LOGGED_OUT";
	
	public static final String STATUS_ACTIVATED = "ACTIVATED";
	
	public static final String STATUS_ACTIVATED_AND_LOGGED_OUT = "ACTIVATED_AND_LOGGED_OUT";
	
	public static final String STATUS_READ_DISCLAIMER = "READ_DISCLAIMER";

	public static final String STATUS_NOT_CONFIGURED = "NOT_CONFIGURED";

	/**
	 * Intentparameter to identify the accessory brand, e.g. BMW or MINI.
	 */
	public static final String EXTRA_ACCESSORY_BRAND = "EXTRA_ACCESSORY_BRAND";

	/**
	 * Intentparameter defining the application id.
	 */
	public static final String EXTRA_APPLICATION_ID = "EXTRA_APPLICATION_ID";
	
	/**
	 * Intentparameter defining the RHMI application icon.
	 */
	public static final String EXTRA_APPLICATION_RHMI_APP_ICON = "EXTRA_APPLICATION_RHMI_APP_ICON";
	
	/**
	 * Keeps the older key text "EXTRA_APPLICATION_ICON" so receivers that still read it keep
	 * working; new code uses EXTRA_APPLICATION_RHMI_APP_ICON.
	 */
	@Deprecated
	public static final String EXTRA_APPLICATION_RHMI_APP_ICON_LEGACY = "EXTRA_APPLICATION_ICON";
	
	/**
	 * Intentparameter defining the application icon.
	 */
	public static final String EXTRA_APPLICATION_APP_ICON = "EXTRA_APPLICATION_APP_ICON";
	

    /**
     * Intentparameter defining the application launch action.
     */
    public static final String EXTRA_APPLICATION_LAUNCH_ACTION =
    		"EXTRA_APPLICATION_LAUNCH_ACTION";
    
    /**
     * Intentparameter defining the application main action.
     */
    public static final String EXTRA_APPLICATION_MAIN_ACTION =
    		"EXTRA_APPLICATION_MAIN_ACTION";
    
    /**
     * Intentparameter defining the accessory application settings action.
     */
    public static final String EXTRA_APPLICATION_SETTINGS_ACTION =
    		"EXTRA_APPLICATION_SETTINGS_ACTION";

    /**
     * Intentparameter defining the application package name.
     */
    public static final String EXTRA_APPLICATION_PKG_NAME =
    		"EXTRA_APPLICATION_PKG_NAME";

    /**
     * Intentparameter defining the application version.
     */
    public static final String EXTRA_APPLICATION_VERSION = "EXTRA_APPLICATION_VERSION";

    /**
     * Intentparameter defining the application status.
     */
    public static final String EXTRA_APPLICATION_STATUS =
		"EXTRA_APPLICATION_STATUS";

    /**
     * Intentparameter defining the application hashvalue.
     */
    public static final String EXTRA_APPLICATION_HASHVALUE =
		"EXTRA_APPLICATION_HASHVALUE";

    /**
     * Intentparameter defining the application info object.
     */
    public static final String EXTRA_APPLICATION_INFO =
		"EXTRA_APPLICATION_INFO";

	/**
	 * Intent parameter defining the timestamp at which the last background
	 * service event did take place.
	 */
	public static final String EXTRA_APPLICATION_TIMESTAMP =
			"EXTRA_APPLICATION_TIMESTAMP";

	/**
	 * Intentparameter defining the approved accessory brand.
	 */
	public static final String EXTRA_REQUESTED_BRAND = "EXTRA_REQUESTED_BRAND";

	/**
	 * Intentparameter defining the app type, the app was deployed with.
	 */
	public static final String EXTRA_REQUESTED_APP_TYPE = "EXTRA_REQUESTED_APP_TYPE";
	
	/**
	 * Intentparameter defining the known apps.
	 */
	public static final String EXTRA_KNOWN_APPS = "EXTRA_KNOWN_APPS";

	/**
	 * Intentparameter defining the hmi version info.
	 */
	public static final String EXTRA_HMI_VERSION_INFO = "EXTRA_HMI_VERSION_INFO";
	
	/**
	 * Intent parameter defining the RHMI version information contained in the carapp.xml
	 */
	public static final String EXTRA_RHMI_VERSION = "EXTRA_RHMI_VERSION";


	/**
	 * Intent parameter defining the cause of an application event.
	 */
	public static final String EXTRA_APPLICATION_CAUSE = "EXTRA_APPLICATION_CAUSE";


	/**
	 * Intent parameter defining the package name that requested the service query.
	 */
	public static final String EXTRA_QUERY_REQUESTOR_PKG_NAME = "EXTRA_QUERY_REQUESTOR_PKG_NAME";

	/**
	 * Intent parameter defining the action name that requested the service query.
	 */
	public static final String EXTRA_QUERY_REQUESTOR_ACTION = "EXTRA_QUERY_REQUESTOR_ACTION";

	/**
	 * Intent parameter defining that an update was successful.
	 */
	public static final String EXTRA_UPDATE_SUCCEEDED = "EXTRA_UPDATE_SUCCEEDED";
	
	/**
	 * Storage definition for preferences.
	 */
	public static final String PREFS_FILE = "PREFS_FILE";
	
	/**
	 * Key inside PREFS_FILE that stores the app id associated with the audio ducking event.
	 */
	public static final String PREFS_AUDIO_LUM_APPID = "PREFS_AUDIO_LUM_APPID";
	
	/** Intent parameter defining the latest audiolum state received. */
	public static final String EXTRA_COMMAND = "EXTRA_COMMAND";
	
	/** Intent parameter defining the latest LU state received. */
    public static final String EXTRA_NOTIFICATION = "EXTRA_NOTIFICATION";
    
    /** Intent parameter defining the TTS state. */
	public static final String EXTRA_TTS_STATE = "EXTRA_TTS_STATE";
	
	/** Intent parameter defining the autostart state received. */
	public static final String EXTRA_AUTOSTART_STATE = "EXTRA_AUTOSTART_STATE";
	
	/**
	 * Security service instance name.
	 */
	public static final String EXTRA_SECURITY_SERVICE = "security_service";

	/**
	 * Intent parameter defining the current artist name.
	 */
	public static final String EXTRA_MULTIMEDIA_ARTIST = "EXTRA_MULTIMEDIA_ARTIST";
	/**
	 * Intent parameter defining the currently played title name.
	 */
	public static final String EXTRA_MULTIMEDIA_TITLE = "EXTRA_MULTIMEDIA_TITLE";
	/**
	 * Intent parameter defining the currently played album name.
	 */
	public static final String EXTRA_MULTIMEDIA_ALBUM = "EXTRA_MULTIMEDIA_ALBUM";
	
	/** Intent parameter that carries the result of the diagnose event trigger.*/
	public static final String EXTRA_DIAGNOSE_STATE = "EXTRA_DIAGNOSE_STATE";

    /** Intent parameter that carries the result of the self diagnose event trigger.*/
    public static final String EXTRA_SELF_DIAGNOSE_STATE = "EXTRA_SELF_DIAGNOSE_STATE";

    /** Intent parameter for disovered service address */
	public static final String EXTRA_ADDRESS = "address";

	/** Intent parameter for discovered service port */
	public static final String EXTRA_PORT = "port";

	/** Intent parameter for discovered service instance id within HMI*/
	public static final String EXTRA_INSTANCE_ID = "instance_id";
}
