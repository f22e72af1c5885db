package com.sysalio.connected.internal.ui.resource;

import android.os.Environment;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.ui.CarAssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * This interface is used by the Car Service Provider to load the content of
 * resource files.
 * 
 */
public interface ICarAssetManager extends CarAssetManager {

    /**
     * Directory names below have no trailing separator; callers such as brandToResourceDir append
     * File.separator themselves.
     */
    public static final String BMW_RESOURCES_DIR = "bmw";
    public static final String BMWI_RESOURCES_DIR = "bmwi";
    public static final String MINI_RESOURCES_DIR = "mini";
    public static final String COMMON_RESOURCES_DIR = "common";
    public static final String RHMI_DIR = "rhmi";
    public static final String CAR_APPLICATION_DIR = "carapplications";
    public static final String CAR_SDK_DIR = "shared";

    /**
     * Kept apart from COMMON_RESOURCES_DIR, which is the brand-neutral fallback directory name.
     */
    public static final String CAR_COMMON_RESOURCES_DIR = "common_resources";

    /**
     * Evaluated once when the interface is initialised, so the path reflects external storage at
     * that moment. It ends in a slash, so an application id can be appended directly.
     */
    public static final String EXTERNAL_SYSALIO_RESOURCES_DIR = Environment
            .getExternalStorageDirectory() + "/sysalio/";

    public static final String IMAGE_DB_FILE = "images.zip";
    public static final String TEXT_DB_FILE = "texts.zip";
    public static final String WIDGET_DB_FILE = "widgetdb.zip";
    /**
     * Format pattern for numbered image databases; an index of 2 gives "images-2.zip".
     */
    public static final String NUMBERED_IMAGE_DB_PATTERN = "images-%d.zip";
    public static final String APP_INFO_JSON_FILE = "app.json";
    public static final String MANIFEST_JSON_FILE = "Manifest.json";
    public static final String ICON_FILE = "icon.png";
    public static final String RHMI_APP_ICON_FILE = "icon.png";
    /**
     * Appended to a resource file name to find the sidecar holding "<size>:<checksum>" as read by
     * RhmiResource.
     */
    public static final String CHECKSUM_FILE_EXTENSION = ".checksum";

    public static final String GUI_DESCRIPTION_FILE = "ui_description.xml";

    public static final String GUI_DESCRIPTION_FILE_ID4 = "ui_description_ID4.xml";
    public static final String GUI_DESCRIPTION_FILE_ID4PP = "ui_description_ID4PP.xml";
    public static final String GUI_DESCRIPTION_FILE_ID5 = "ui_description_ID5.xml";
    public static final String GUI_DESCRIPTION_FILE_ID6 = "ui_description_ID6.xml";
    /**
     * Shares the file name of GUI_DESCRIPTION_FILE_ID6, so ID6 and ID6L resolve to the same
     * description.
     */
    public static final String GUI_DESCRIPTION_FILE_ID6Light = "ui_description_ID6.xml";
    public static final String ID4_VERSION_NAME = "id4";
    public static final String ID5_VERSION_NAME = "id5";
    public static final String ID6_VERSION_NAME = "id6";
    /**
     * Base name without version suffix or extension, for building or matching description file
     * names.
     */
    public static final String GUI_DESCRIPTION_WITHOUT_SUFFIX = "ui_description";

    public static final String BASECORE_APP_ID = "basecore";

    /**
     * Opens the application's p7b file for reading.
     * 
     * @return an InputStream for the p7b file
     * @throws IOException
     */
    InputStream openP7BFile() throws IOException;

    /**
     * Opens the GUI description file for reading.
     * 
     * @param fileName
     *            the name of the file
     * @return an InputStream for the file
     * @throws IOException
     */
    InputStream openGuiDescriptionFile(String fileName) throws IOException;

    /**
     * Reads application information.
     * 
     * @return the application information as String
     */
    String getCarApplicationInfo();

    /**
     * Reads the initial status of the car application.
     * 
     * @return the initial status
     */
    String getCarApplicationInitialStatus();

    /**
     * Reads the hash string of the car application, used to see if the
     * configuration of a car application has changed.
     * 
     * @return the hash string
     */
    String getCarApplicationHashString();

    /**
     * Reads the main action of the car application.
     * 
     * @return the main action
     */
    String getCarApplicationMainAction();

    /**
     * Reads the settings action of the car application.
     * 
     * @return the string containing the settings action
     */
    String getCarApplicationSettingsAction();

    /**
     * @return a list of all Activities of this CarApplication
     * @throws IOException
     */
    List<String> getCarActivities() throws IOException;

    /**
     * @return the class object for the Application inside the APK
     * 
     * @throws ClassNotFoundException
     * @throws IOException
     */
    Class<? extends CarApplication> getApplicationClass() throws ClassNotFoundException,
            IOException;

    /**
     * Reads the app icon from the resources.
     * 
     * @return the app icon as byte array
     */
    byte[] getAppIcon();

    /**
     * Returns the RHMI resources of the image database on vehicle side.
     * 
     * @return a list of resources, each representing an image
     * @throws IOException
     */
    List<RhmiResource> getImageDbFileResources() throws IOException;

    /**
     * Returns the RHMI resources of the text database.
     * 
     * @return a list of resources, each representing a text database
     * @throws IOException
     */
    List<RhmiResource> getTextDbFileResources() throws IOException;

    /**
     * Returns the RHMI resources of the custom widget database on vehicle side.
     * 
     * @return a list of resources, each representing a widget
     * @throws IOException
     */
    List<RhmiResource> getCustomWidgetDbFileResources() throws IOException;

    /**
     * Returns the RHMI application icon.
     * 
     * @return a byte array representing the application icon
     */
    byte[] getRhmiAppIcon();
}
