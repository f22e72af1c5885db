package com.sysalio.connected.core.util;

/**
 * This class serves as single point for definition of all general application wide available log tags. Tags can be accessed as usual static member variables.
 * <p>
 * The List of log tags is composed such as to allow log filtering by package, so tags are composed as follows: [project short name].[core
 * name].[subsystem].
 */
public final class LogTag {

    /**************************************************************************
     * FIELD(S)
     **************************************************************************/

    /**
     * Default log tag for all log outputs of the connected core.
     */
    public static final String CORE = "connected.core";

    /**
     * Public log tag to be applied to all compatibility checks on the core.
     */
    public static final String COMPATIBILITY = "connected.core.compatibility";

    /**
     * Public log tag to be applied to all logging from core.car.
     */
    public static final String CAR = "connected.core.car";

    /**
     * Special log tag dedicated for all logging done by the CDSmonitor class or it's subordinated classes.
     */
    public static final String CDS_MONITOR = "connected.core.car";

    /**
     * Log tag to be applied to all logging from core.accessory package (not for its subcomponents).
     */
    public static final String ACCESSORY = "connected.core.accessory";

    /**
     * Log tag to be applied to all logging from core.accessory.bcl package.
     */
    public static final String BCL = "connected.core.accessory.bcl";

    /**
     * Log tag to be applied to all logging from the BT accessory.
     */
    public static final String BT_ACCESSORY = "connected.core.accessory.bt";

    /**
     * Log tag to be applied to all logging from the usb accessory.
     */
    public static final String USB_ACCESSORY = "connected.core.accessory.usb";

    /**
     * Log tag to be applied to all logging from the ethernet accessory.
     */
    public static final String ETH_ACCESSORY = "connected.core.accessory.eth";

    /**
     * This log tag is supposed to be used for application manager related logging.
     */
    public static final String APP_MANAGER = "connected.core.appmanager";
    
    /**
     * This log tag is supposed to be used for checking health status of the BT-Connection.
     */
    public static final String CONNECTION_CHECKER = "connected.core.connectionchecker";

    /**
     * This log tag is supposed to be used for SAS manager related logging
     */
    public static final String SAS_MANAGER = "connected.core.securitymanager";

    /**
     * This log tag is supposed to be used for audio manager related logging.
     */
    public static final String AUDIO_MANAGER = "AUDIO_MANAGER";

    /**************************************************************************
     * CONSTRUCTOR(S)
     **************************************************************************/

    /**
     * This class isn't supposed to be ever instantiated.
     */
    private LogTag() {

    }
}
