/*
 * Resolves and opens one car application's resource files for the remote HMI connection, from the
 * Android assets, the device file system or a content provider. Construction picks a
 * ResourceLocator and the base paths once. Each later lookup combines the application or shared
 * resource path, an HMI version directory taken from the HMIInfo given to setHmiInfo, a brand
 * directory and a file name, and tries the candidates in a fixed order. Resource databases come
 * back as RhmiResource lists with optional checksum streams. Manifest values such as activities,
 * actions and the application class are read by parsing the manifest again on every call.
 */
package com.sysalio.connected.internal.ui.resource;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.net.Uri;
import android.util.Log;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.CarApplicationStore;
import com.sysalio.connected.CarBrand;
import com.sysalio.connected.Connected;
import com.sysalio.connected.internal.remoting.etch.HMIInfo;
import com.sysalio.connected.internal.remoting.etch.HMIType;
import com.sysalio.connected.internal.util.ByteArrayHelper;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.util.IOHelper;

import de.torvatec.idrive.BMWRemoting;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The RHMI asset manager responsible for application specific data and handles
 * different paths for each supported interface.<br>
 * Known paths are:
 * <p>
 * <li>Third party apps{@code carapplications/basecore/[rhmi/id4/...]}</li>
 * <li>Other apps{@code carapplications/[applicationId]/[rhmi/id4/...]}</li>
 */
public class CarAssetManagerAndroid implements ICarAssetManager {

    /**
     * Internally used to mock the Java 8 Function.
     *
     * @param <F> the input type
     * @param <T> the result type
     */
    public interface Function<F, T> {
        /**
         * @param f input
         * @return result
         */
        T apply(F f);

        @Override
        boolean equals(Object o);
    }

    private static final Logger sLogger = Logger.getLogger("connected.library.ui");

    /**
     * Chosen once in init() or injected. It decides how paths are built and how existence is
     * checked, and whether openAssetFile and getAssetFile fall back to content URIs.
     */
    private ResourceLocator mResourceLocator;

    /**
     * Holds the last manifest that parsed. getManifestParser overwrites it on every call, but a
     * failed open leaves it unchanged, so the earlier result is returned, or null if none ever
     * parsed.
     */
    private ManifestJsonParser mManifestJsonParser;

    /**
     * Null until setHmiInfo is called; while null, no HMI version directory is used and the PU
     * number is empty. Paths are derived from it on every call, so setting it later changes all
     * later lookups.
     */
    private HMIInfo mHmiInfo;

    /**
     * @param hmiInfo the HMI info to be set
     */
    public void setHmiInfo(final HMIInfo hmiInfo) {
        mHmiInfo = hmiInfo;
    }

    private final Context mContext;

    private final String mCarApplicationId;
    private AssetManager mAssetManager;

    /**
     * Set by init() to carapplications/basecore/ for both kinds of third-party app, otherwise to
     * carapplications/<applicationId>/. It ends with a separator there, so file names are simply
     * appended.
     */
    private String mApplicationPath;
    private String mResourcePath;
    /**
     * Shared resource root that getResourceDbFilenames and numberedImageDbFiles search alongside
     * mResourcePath.
     */
    private String mSdkResourcePath;
    /**
     * Category from the application store, or null when the store has no parser for this id; it is
     * passed to the locator.
     */
    private String mCategory;

    /**
     * Create a new CarAssetManagerAndroid.
     *
     * @param context the application context
     * @param carApplicationId the carapplicationId for which to create this
     *            assetmanager
     */
    public CarAssetManagerAndroid(Context context, String carApplicationId) {
        mContext = context;
        mCarApplicationId = carApplicationId;
        // init() reads mContext and mCarApplicationId, so both are assigned before it runs.
        init();
    }

    /** Package-private constructor with an injected resource locator and asset manager. */
    CarAssetManagerAndroid(Context context, String carApplicationId, ResourceLocator resourceLocator, AssetManager assetManager) {
        // Skips init(), so there is no store lookup, file-system check or provider query. All base
        // paths and the category start empty, and lookups rely on the injected locator alone.
        mContext = context;
        mCarApplicationId = carApplicationId;
        mResourceLocator = resourceLocator;
        mAssetManager = assetManager;
        mApplicationPath = "";
        mResourcePath = "";
        mSdkResourcePath = "";
        mCategory = "";
    }

    /**
     * Initializes the asset manager, the resource locator and the base paths
     * for the given applicationId.
     */
    private void init() {
        // The asset manager and the category must be set before getResourceLocator, because the
        // chosen locator is constructed with both.
        mAssetManager = mContext.getAssets();
        // Content-provider apps and legacy third-party apps share the basecore directory.
        // getResourceLocator repeats the same two checks to pick the locator class.
        boolean basecoreApp = isLegacyThirdPartyApp() || isContentProviderThirdPartyApplication();
        AppInfoJsonParser parser = CarApplicationStore.getInstance(mContext).getAppInfoParser(mCarApplicationId);
        mCategory = parser != null ? parser.getApplicationCategory() : null;
        mResourceLocator = getResourceLocator();
        if (basecoreApp) {
            mApplicationPath = "carapplications" + File.separator + "basecore" + File.separator;
        } else {
            mApplicationPath = "carapplications" + File.separator + mCarApplicationId + File.separator;
        }
        mResourcePath = mApplicationPath + "rhmi" + File.separator;
        mSdkResourcePath = "common_resources" + File.separator + "shared" + File.separator + "rhmi" + File.separator;

        sLogger.d("applicationId %s", mCarApplicationId);

    }

    /**
     * Returns the hmi version specific part of the asset path depending on the
     * {@link HMIInfo} and {@link HMIType}. If no {@link HMIInfo} is available
     * or the HMI is not iDrive based the function will return an empty string.
     *
     * @return the hmi version specific part of the asset path. It includes a
     *         os.seperator at the end if a specific path could be generated.
     */

    public String getHmiVersionPath() {
        String result = "";
        HMIType type = null;

        if (mHmiInfo != null) {
            type = mHmiInfo.getType();
        }

        // For example, ID4PP gives "id4/" and ID6L gives "id6/". Any other type, a null type or a
        // missing HMIInfo gives "", which drops the version directory from built paths.
        if (type != null) {
            switch (type) {
                case ID4:
                case ID4PP:
                    result = "id4" + File.separator;
                    break;
                case ID5:
                    result = "id5" + File.separator;
                    break;
                case ID6:
                case ID6L:
                    result = "id6" + File.separator;
                    break;
                default:
                    break;
            }
        }

        return result;
    }

    @Override
    public InputStream open(String fileName) throws IOException {

        // Candidates are tried in this order: the file directly under the application path; the
        // brand-specific rhmi path for Connected.sBrand; the CarBrand.BMWi path, only when the
        // accessory brand equals that brand; then the brand-neutral rhmi path. The first one that
        // exists is opened. When none exists the method returns null instead of throwing.
        String applicationPath = getApplicationPath(fileName);
        String assetPath = mResourceLocator.getAssetPath(mResourcePath, getHmiVersionPath(), fileName, null);
        String brandAssetPath = mResourceLocator.getAssetPath(mResourcePath, getHmiVersionPath(), fileName, Connected.sBrand);
        String bmwAssetPath = mResourceLocator.getAssetPath(mResourcePath, getHmiVersionPath(), fileName, CarBrand.BMWi);

        String fileNotFoundMsg = "Could not find file %s, neither under brand specific path %s nor under brand unspecific path %s nor bmw path %s";
        InputStream streamToOpen = null;

        sLogger.d("open() attempting to open %s", applicationPath);

        if (mResourceLocator.assetFileExists(applicationPath)) {
            streamToOpen = getAssetFile(applicationPath);
        } else if (mResourceLocator.assetFileExists(brandAssetPath)) {
            streamToOpen = getAssetFile(brandAssetPath);
        } else if (CarBrand.BMWi.getBrand().equalsIgnoreCase(Connected.sAccessoryBrand)
                && mResourceLocator.assetFileExists(bmwAssetPath)) {
            streamToOpen = getAssetFile(bmwAssetPath);
        } else if (mResourceLocator.assetFileExists(assetPath)) {
            streamToOpen = getAssetFile(assetPath);
        } else {
            sLogger.d(fileNotFoundMsg, fileName, brandAssetPath, assetPath, bmwAssetPath);
        }
        return streamToOpen;
    }

    @Override
    public InputStream openGuiDescriptionFile(final String name) throws IOException {
        // First asks the locator for a description under the HMI version directory and type. If
        // that path does not exist, the lookup is repeated with neither, giving the
        // version-neutral description. That second path is opened without an existence check, and
        // getAssetFile turns a missing file into null.
        String hmiVersionPath = getHmiVersionPath();
        HMIType type = null;
        if (mHmiInfo != null) {
            type = mHmiInfo.getType();
        }

        String uiPath = mResourceLocator.locateUIDescription(name, hmiVersionPath, type);
        if (!mResourceLocator.assetFileExists(uiPath)) {
            uiPath = mResourceLocator.locateUIDescription(name, null, null);
        }

        sLogger.d("GUI file ui_description loading from %s", uiPath);
        return getAssetFile(uiPath);
    }

    /**
     * Opens every existing resource of the given paths together with its
     * optional checksum file.
     */
    private List<RhmiResource> createRhmiResources(BMWRemoting.RHMIResourceType type, List<String> resourcePaths) throws IOException {
        List<RhmiResource> resources = new ArrayList<RhmiResource>();

        for (String path : resourcePaths) {
            // Paths that cannot be opened are skipped, so the result can be shorter than the input
            // or empty. A missing <path>.checksum leaves a null checksum stream. The open streams
            // are handed to RhmiResource and are not closed here.
            InputStream inputStream = openAssetFile(path);
            if (inputStream != null) {
                InputStream checksumStream = openAssetFile(path + ".checksum");
                resources.add(new RhmiResource(type, inputStream, checksumStream, path));
            }
        }

        return resources;
    }

    @Override
    public List<RhmiResource> getTextDbFileResources() throws IOException {
        return createRhmiResources(BMWRemoting.RHMIResourceType.TEXTDB, getResourceDbFilenames("texts.zip"));
    }

    @Override
    public List<RhmiResource> getImageDbFileResources() throws IOException {
        // getResourceDbFilenames returns a fresh ArrayList, which is what lets the numbered files
        // be appended here.
        List<String> imagedbs = getResourceDbFilenames("images.zip");
        for (String file : numberedImageDbFiles()) {
            imagedbs.add(file);
        }
        return createRhmiResources(BMWRemoting.RHMIResourceType.IMAGEDB, imagedbs);
    }

    @Override
    public List<RhmiResource> getCustomWidgetDbFileResources() throws IOException {
        String puWidgetDBFileName = mCarApplicationId + "_widgetdb.zip";

        // The first choice is a PU-specific database, e.g. <appId>_widgetdb_701.zip when the HMI
        // reports PU 701. Without HMIInfo the PU is empty and the name becomes
        // <appId>_widgetdb_.zip.
        puWidgetDBFileName = addPUToWidgetDBPath(puWidgetDBFileName, getPUNumber());
        List<RhmiResource> puWidgets = createRhmiResources(BMWRemoting.RHMIResourceType.WIDGETDB, getResourceDbFilenames(puWidgetDBFileName));
        // Fallback order: the PU-specific name, plain <appId>_widgetdb.zip, the same name in lower
        // case, then generic widgetdb.zip. Each step runs only when all earlier steps found
        // nothing.
        List<RhmiResource> widgetDBResources = puWidgets.isEmpty()
                ? createRhmiResources(BMWRemoting.RHMIResourceType.WIDGETDB, getResourceDbFilenames(mCarApplicationId + "_widgetdb.zip"))
                : puWidgets;

        if (widgetDBResources.isEmpty()) {
            // Example: id MyApp also tries myapp_widgetdb.zip.
            final List<String> widgetDBLowerCase = getResourceDbFilenames((mCarApplicationId + "_widgetdb.zip").toLowerCase());

            widgetDBResources = puWidgets.isEmpty()
                    ? createRhmiResources(BMWRemoting.RHMIResourceType.WIDGETDB, widgetDBLowerCase) :
                    puWidgets;

        }

        if (widgetDBResources.isEmpty()) {
            widgetDBResources = createRhmiResources(BMWRemoting.RHMIResourceType.WIDGETDB, getResourceDbFilenames("widgetdb.zip"));
        }

        return widgetDBResources;
    }

    /**
     * Adds "_" and the puNumber right before the ".zip" ending of the file name.
     *
     * @param currentFileName the original fileName without added PUNumber. The path must contain .zip ad the end, e.g. appID_widgetdb.zip
     * @param puNumber        the current puNumber
     * @return the path with the added puNumber, e.g. for appID_widgetdb.zip and the puNumber 701 it will be appID_widgetdb_701.zip
     */
    static String addPUToWidgetDBPath(String currentFileName, String puNumber) {
        // Removing the last four characters drops ".zip". The ending itself is not checked, and a
        // name shorter than four characters makes substring throw StringIndexOutOfBoundsException.
        return currentFileName.substring(0, currentFileName.length() - 4) + "_" + puNumber + ".zip";
    }

    private String getPUNumber() {
        String puNumber = "";
        if (mHmiInfo != null) {
            // Whatever getPU returns goes into the widget file name unchanged.
            puNumber = mHmiInfo.getPU();
        }
        return puNumber;
    }

    private List<String> getResourceDbFilenames(String filename) {
        String dbInRhmiPath = mResourceLocator.getAssetPath(mResourcePath, getHmiVersionPath(), filename, null);
        String dbInRhmiBrandPath = mResourceLocator.getAssetPath(mResourcePath, getHmiVersionPath(), filename, Connected.sBrand);
        String dbInCommonPath = mResourceLocator.getAssetPath(mSdkResourcePath, getHmiVersionPath(), filename, null);
        String dbInCommonBrandPath = mResourceLocator.getAssetPath(mSdkResourcePath, getHmiVersionPath(), filename, Connected.sBrand);
        String dbDynamicPath = mResourceLocator.locateResourceDB(filename);

        List<String> filenames = Collections.singletonList(dbDynamicPath); // Default for legacy apps
        // When the locator's dynamic database location exists, it is the only candidate. Otherwise
        // the candidates are the shared and then the application rhmi paths, each brand-neutral
        // before brand-specific. For the CarBrand.BMWi accessory brand, that brand's rhmi path and
        // the dynamic path are added as well. createRhmiResources keeps this order and opens every
        // candidate that exists.
        if (!mResourceLocator.fileExists(dbDynamicPath)) {
            if (CarBrand.BMWi.getBrand().equalsIgnoreCase(Connected.sAccessoryBrand)) {
                filenames = Arrays.asList(dbInCommonPath, dbInCommonBrandPath, dbInRhmiPath, dbInRhmiBrandPath, mResourceLocator.getAssetPath(mResourcePath, getHmiVersionPath(), filename, CarBrand.BMWi), dbDynamicPath);
            } else {
                filenames = Arrays.asList(dbInCommonPath, dbInCommonBrandPath, dbInRhmiPath, dbInRhmiBrandPath);
            }
        }

        // Copied because singletonList and Arrays.asList are fixed-size, and
        // getImageDbFileResources appends to the result.
        return new ArrayList<>(filenames);
    }

    /**
     * Collects all existing images-%d.zip files.
     *
     * @return the numbered imagedb files
     * @throws IOException if a file cannot be accessed
     */
    Iterable<String> numberedImageDbFiles() throws IOException {
        List<String> imagedbs = new ArrayList<>();
        // Each candidate is a template containing %d. The CarBrand.BMWi accessory brand adds a
        // third application template for that brand. Templates are expanded in candidate order, so
        // results are grouped by template and numbered within each group.
        if (CarBrand.BMWi.getBrand().equalsIgnoreCase(Connected.sAccessoryBrand)) {
            imagedbs = new ArrayList<>();
            imagedbs.add(mResourceLocator.getAssetPath(mResourcePath, getHmiVersionPath(), "images-%d.zip", null));
            imagedbs.add(mResourceLocator.getAssetPath(mResourcePath, getHmiVersionPath(), "images-%d.zip", Connected.sBrand));
            imagedbs.add(mResourceLocator.getAssetPath(mResourcePath, getHmiVersionPath(), "images-%d.zip", CarBrand.BMWi));
            imagedbs.add(mResourceLocator.getAssetPath(mSdkResourcePath, getHmiVersionPath(), "images-%d.zip", null));
            imagedbs.add(mResourceLocator.getAssetPath(mSdkResourcePath, getHmiVersionPath(), "images-%d.zip", Connected.sBrand));

        } else {
            imagedbs.add(mResourceLocator.getAssetPath(mResourcePath, getHmiVersionPath(), "images-%d.zip", null));
            imagedbs.add(mResourceLocator.getAssetPath(mResourcePath, getHmiVersionPath(), "images-%d.zip", Connected.sBrand));
            imagedbs.add(mResourceLocator.getAssetPath(mSdkResourcePath, getHmiVersionPath(), "images-%d.zip", null));
            imagedbs.add(mResourceLocator.getAssetPath(mSdkResourcePath, getHmiVersionPath(), "images-%d.zip", Connected.sBrand));
        }

        Function<String, List<String>> finder = existingFiles();
        List<String> imageDbs = new ArrayList<>();
        for (String candidate : imagedbs) {
            for (String file : finder.apply(candidate)) {
                imageDbs.add(file);
            }
        }
        return imageDbs;
    }

    /**
     * Returns a function which maps the int value (like %d)
     * within the string to existing files. Fails as soon as
     * no file could be found. (fail fast)
     *
     * @return a function mapping the looping integer to existing files
     */
    Function<String, List<String>> existingFiles() {
        return new Function<String, List<String>>() {
            @Override
            public List<String> apply(String template) {
                List<String> existing = new ArrayList<>();
                // Numbering starts at 1 and stops at the first gap. For example, if images-1.zip
                // and images-2.zip exist but images-3.zip does not, both are returned and
                // images-4.zip is never checked. An images-0.zip is never found.
                int i = 1;
                do {
                    String file = String.format(template, i);
                    if (!mResourceLocator.assetFileExists(file)) {
                        break;
                    }
                    sLogger.d("adding " + file + " as imagedb");
                    existing.add(file);
                    i += 1;
                } while (true);
                return existing;
            }
        };
    }

    @Override
    public List<String> getCarActivities() {
        List<String> carActivities = new ArrayList<String>();
        // Each getManifestParser call reads and parses the manifest again. The returned list is
        // modified in place, so relative names such as .MyCarActivity become fully qualified.
        if (getManifestParser() != null) {
            carActivities = getManifestParser().getActivities();
            final int size = carActivities.size();
            for (int i = 0; i < size; i++) {
                carActivities.set(i, getFullyQualifiedClassName(carActivities.get(i)));
            }

        }

        sLogger.d("%s CarAcivity(s) found in the manifest file", "" + carActivities.size());

        return carActivities;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Class<? extends CarApplication> getApplicationClass() throws ClassNotFoundException {
        String applicationClass = "";
        if (getManifestParser() != null) {
            applicationClass = getManifestParser().getApplicationClass();
        }

        Class<? extends CarApplication> clazz = null;
        // Without a manifest the name stays empty, and Class.forName then throws
        // ClassNotFoundException. Only a null class name from the manifest gives a null result.
        // asSubclass throws ClassCastException for a class that does not extend CarApplication.
        if (applicationClass != null) {
            clazz = Class.forName(getFullyQualifiedClassName(applicationClass)).asSubclass(CarApplication.class);
        }

        return clazz;
    }

    @Override
    public String getCarApplicationInfo() {
        String result = null;
        try {
            // Read straight from the asset manager under the application path, bypassing the
            // locator. Returns null when app.json is missing or unreadable, which also makes the
            // hash null.
            result = IOHelper.readString(mAssetManager.open(mApplicationPath + "app.json"));
        } catch (IOException e) {
            sLogger.i("app.json of applicationId %s does not exist or could not be read", mCarApplicationId);
        }
        return result;
    }

    /**
     * Returns if a ui_description exists for a given RHMI.
     *
     * @return true if an ui description could be found
     */
    public boolean uiDescriptionExists() {
        boolean flag = false;
        try {
            // Only the direct listing of <application path>/rhmi is checked, not the version
            // subdirectories. Any entry whose name contains ui_description counts.
            String[] list = mAssetManager.list(mApplicationPath + "rhmi");
            if (list.length > 0) {

                for (String file : list) {
                    if (file.contains("ui_description")) {
                        flag = true;
                        break;
                    }
                }
            }
        } catch (IOException e) {
            sLogger.w(e.getMessage());
        }
        sLogger.d("uiDescriptionExists() returns " + flag);
        return flag;
    }

    private ManifestJsonParser getManifestParser() {
        String hmiVersionPath = getHmiVersionPath();
        // The manifest location depends on the HMI version, so it is located and opened again on
        // every call.
        String manifestPath = mResourceLocator.locateManifestPath(hmiVersionPath);
        try {
            mManifestJsonParser = new ManifestJsonParser(mAssetManager.open(manifestPath));
        } catch (IOException e) {
            sLogger.e("No Manifest.json file found (%s)", manifestPath);
        }

        return mManifestJsonParser;
    }

    private InputStream openAssetFile(String path) throws IOException {
        InputStream inputStream = null;
        // For a content-provider locator, the path is treated as a content URI, and only a URI
        // with a non-empty authority is opened; a descriptor reporting length 0 gives null. Other
        // locators try the packaged asset first and then the same string as a file-system path.
        if (mResourceLocator instanceof ContentProviderResourceLocator) {
            Uri uri = Uri.parse(path);
            if (uri != null && uri.getAuthority() != null && !uri.getAuthority().equals("")) {
                ContentResolver cr = mContext.getContentResolver();
                AssetFileDescriptor fd = cr.openAssetFileDescriptor(uri, "r");
                if (fd != null && fd.getLength() != 0) {
                    inputStream = new FileInputStream(fd.getFileDescriptor());
                }
            }
        } else {

            if (mResourceLocator.assetFileExists(path)) {
                sLogger.d("openAssetFile(%s) -> exists", path);
                inputStream = getAssetFile(path);
            } else {
                sLogger.d("loading asset file from %s", path);
                File f = new File(path);
                if (f.exists()) {
                    sLogger.d("asset file exists (%s) -> adding", path);
                    inputStream = new FileInputStream(f);
                }
            }
        }
        return inputStream;
    }

    private List<InputStream> openAssetFiles(List<String> fileNames) throws IOException {
        List<InputStream> streams = new ArrayList<InputStream>();

        sLogger.d("appId: %s - openAssetFiles(%s)", mCarApplicationId, fileNames);

        // Paths that open to null are dropped, so result positions need not match the input.
        for (String name : fileNames) {
            InputStream is = openAssetFile(name);
            if (is != null) {
                streams.add(is);
            }
        }
        return streams;
    }

    private InputStream getAssetFile(String filePath) throws IOException {
        InputStream inputStream;
        try {
            // Never throws for a file that cannot be opened: any exception leads to null. A
            // content-provider locator first retries the path as a content URI.
            inputStream = mAssetManager.open(filePath);
        } catch (Exception e) {
            sLogger.v("getAssetFile: cannot open file " + filePath + " - " + Log.getStackTraceString(e));
            //file is potentially located in a different project, and can be opened by ContentProvider
            if (mResourceLocator instanceof ContentProviderResourceLocator) {
                try {
                    Uri uri = Uri.parse(filePath);
                    ContentResolver contentResolver = mContext.getContentResolver();
                    AssetFileDescriptor fd = contentResolver.openAssetFileDescriptor(uri, "r");
                    inputStream = fd != null ? new FileInputStream(fd.getFileDescriptor()) : null;
                } catch (Exception exception) {
                    sLogger.v("getAssetFile: Exception while open file");
                    inputStream = null;
                }
            } else {
                inputStream = null;
            }

        }
        return inputStream;
    }

    private boolean fileExists(String filePath) {
        boolean flag = false;
        // Checks the device file system only, not packaged assets.
        if (new File(filePath).exists()) {
            flag = true;
        }
        return flag;
    }

    private String getApplicationPath(String fileName) {
        return mApplicationPath + fileName;
    }

    /**
     * If the given className starts with a "." then the package of the manifest
     * will be added to the className. E.g. .MyCarActivity becomes
     * com.example.MyCarActivity. This method will return immediately if the
     * className is already fully qualified.
     *
     * @param className the className which could be relative.
     * @return the fully qualified className
     */
    private String getFullyQualifiedClassName(String className) {
        if (className.startsWith(".")) {
            String identifier = "";
            // Each relative name causes another manifest read. Without a manifest the name keeps
            // its leading dot.
            if (getManifestParser() != null) {
                identifier = getManifestParser().getPackage();
            }

            return identifier + className;
        }
        return className;
    }

    /*
     * (non-Javadoc)
     * @see com.sysalio.connected.internal.ui.resource.ICarAssetManager#getRhmiAppIcon()
     */
    @Override
    public byte[] getRhmiAppIcon() {
        byte[] result = null;

        try {
            // The RHMI icon lives in the rhmi directory, while getAppIcon reads icon.png from the
            // application directory above it. A missing file gives a null stream and a null
            // result, not an exception.
            InputStream is = getAssetFile(mResourcePath + "icon.png");
            if (is != null) {
                result = ByteArrayHelper.toByteArray(is);
            }

        } catch (IOException e) {
            sLogger.w("Failed to access car application icon %s%s", mApplicationPath, "icon.png");
        }

        return result;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.sysalio.connected.internal.ui.resource.ICarAssetManager#getAppIcon()
     */
    @Override
    public byte[] getAppIcon() {
        byte[] result = null;

        try {
            InputStream is = getAssetFile(mApplicationPath + "icon.png");
            if (is != null) {
                result = ByteArrayHelper.toByteArray(is);
            }

        } catch (IOException e) {
            sLogger.w("Failed to access car application app icon %s%s", mApplicationPath, "icon.png");
        }

        return result;
    }

    @Override
    public String getCarApplicationMainAction() {
        String mainAction = null;
        // Each of the two getManifestParser calls parses the manifest separately; the settings and
        // initial-status getters repeat this pattern.
        if (getManifestParser() != null) {
            mainAction = getManifestParser().getMainAction();
        }
        return mainAction;
    }

    @Override
    public String getCarApplicationSettingsAction() {
        String settingsAction = null;
        if (getManifestParser() != null) {
            settingsAction = getManifestParser().getSettingsAction();
        }
        return settingsAction;
    }

    @Override
    public String getCarApplicationInitialStatus() {
        String initialStatus = null;
        if (getManifestParser() != null) {
            initialStatus = getManifestParser().getInitialStatus();
        }
        return initialStatus;
    }

    @Override
    public String getCarApplicationHashString() {
        // The hash covers the app.json text, so any change to that file changes it; it is null
        // when app.json cannot be read.
        return calculateMD5Hash(getCarApplicationInfo());
    }

    public String calculateMD5Hash(final String value) {
        String hashString = null;
        if (value != null) {

            MessageDigest digest = null;
            try {
                digest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                return null;
            }
            // getBytes uses the platform default charset.
            digest.update(value.getBytes());
            byte[] messageDigest = digest.digest();
            // Signum 1 makes the 16-byte digest a non-negative number. toString(16) drops leading
            // zeros, so %32s pads on the left with spaces that become zeros. A digest starting
            // with byte 0x0a prints as 31 digits and is padded to 32 characters starting with 0a.
            BigInteger number = new BigInteger(1, messageDigest);
            hashString = String.format("%32s", number.toString(16)).replace(' ', '0');
        }

        return hashString;
    }

    private ResourceLocator getResourceLocator() {
        // A content provider registered for the id wins over a legacy third-party directory. The
        // ordinary app locator is the default.
        if (isContentProviderThirdPartyApplication()) {
            return new ContentProviderResourceLocator(mContext, mCarApplicationId, mAssetManager, mCategory);
        } else if (isLegacyThirdPartyApp()) {
            return new ThirdPartyAppLegacyResourceLocator(mContext, mCarApplicationId, mAssetManager, mCategory);
        } else {
            return new AppResourceLocator(mContext, mCarApplicationId, mAssetManager, mCategory);
        }
    }

    private boolean isContentProviderThirdPartyApplication() {
        return ContentProviderResourceLocator.exist(mContext, mCarApplicationId);
    }

    public boolean isLegacyThirdPartyApp() {
        // The locator is built with a null context, asset manager and category only to compute the
        // directory name. Existence is then checked on the device file system.
        ThirdPartyAppLegacyResourceLocator loc = new ThirdPartyAppLegacyResourceLocator(null, mCarApplicationId, null, null);
        String thirdPartyDirectory = loc.getThirdPartyApplicationResourceDirectory();
        return fileExists(thirdPartyDirectory);
    }

    @Override
    public InputStream openP7BFile() throws IOException {
        List<String> files = new ArrayList<>();
        // openAssetFiles drops the single path when it cannot be opened, so the result is its
        // stream or null.
        files.add(mResourceLocator.locateP7BFile());
        List<InputStream> streams = openAssetFiles(files);
        return streams != null && streams.size() > 0 ? streams.get(0) : null;
    }
}
