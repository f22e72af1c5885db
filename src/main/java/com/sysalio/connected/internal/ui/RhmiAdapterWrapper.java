package com.sysalio.connected.internal.ui;

import android.annotation.SuppressLint;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.Version;
import com.sysalio.connected.car.CarData;
import com.sysalio.connected.car.CarDataEvent;
import com.sysalio.connected.car.CarDataEventListener;
import com.sysalio.connected.car.CarDataManager;
import com.sysalio.connected.car.data.SensorPdc;
import com.sysalio.connected.internal.remoting.CarConnection;
import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;
import com.sysalio.connected.internal.remoting.RhmiAdapter;
import com.sysalio.connected.internal.remoting.RhmiAdapterCallback;
import com.sysalio.connected.internal.ui.action.CombinedAction;
import com.sysalio.connected.internal.ui.event.FocusEvent;
import com.sysalio.connected.internal.ui.event.NotificationEvent;
import com.sysalio.connected.internal.ui.model.BoolModel;
import com.sysalio.connected.internal.ui.model.DataModel;
import com.sysalio.connected.internal.ui.model.FormatDataModel;
import com.sysalio.connected.internal.ui.model.GaugeModel;
import com.sysalio.connected.internal.ui.model.ImageIdModel;
import com.sysalio.connected.internal.ui.model.ImageModel;
import com.sysalio.connected.internal.ui.model.IntModel;
import com.sysalio.connected.internal.ui.model.ListModel;
import com.sysalio.connected.internal.ui.model.Model;
import com.sysalio.connected.internal.ui.model.PreviewModel;
import com.sysalio.connected.internal.ui.model.SidDataModel;
import com.sysalio.connected.internal.ui.model.TextIdModel;
import com.sysalio.connected.internal.ui.resource.ICarAssetManager;
import com.sysalio.connected.internal.ui.resource.RhmiResource;
import com.sysalio.connected.internal.ui.util.RhmiHelper;
import com.sysalio.connected.internal.util.ByteArrayHelper;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.internal.util.Preconditions;
import com.sysalio.connected.ui.CarUiException;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;
import com.sysalio.connected.ui.widget.CarPadView;
import com.sysalio.connected.ui.widget.MultiLayoutCarListAdapter;

import de.torvatec.idrive.BMWRemoting;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Communication wrapper that manages the communication between the app widgets and the HMI
 * representation. For each type of widget, there is a method for updating its corresponding model
 * with a specific data structure of a specific value. All these methods should eventually lead to a
 * call of the underlying RhmiAdapter correspondent method. 
 */
public class RhmiAdapterWrapper {
    /** The mLogger instance for this class. */
    private final Logger mLogger = Logger.getLogger("connected.library.ui");

    /** Number of suggestions is limited to 1000 */
    private final int MAXIMAL_SUGGESTION_COUNT = 1000;

    /**
     * The name of the application for which this wrapper communicates with the HMI. Used for
     * finding the widget manager service instance associated to this wrapper.
     */
    private final String mAppName;

    /** The instance of the RHMI adapter used to communicate with the RHMIService.*/
    private RhmiAdapter mRhmiAdapter;

    /** The handle to be used when making calls to mRhmiAdapter. */
    private int mRhmiHandle;

    CarDataManager mDataManager;

    private boolean mIsPdcEnabled;

    private final CarDataEventListener mPdcEventListener = new CarDataEventListener() {

        @Override
        public void onCarDataChanged(CarDataEvent event) {
            // Only PDC events are handled here. The cast assumes that an event of type 74 always
            // carries a SensorPdc value.
            if (event != null) {
                // 74 is the PDC sensor data id
                if (event.type == CarData.Sensors.PDC_STATUS) {
                    SensorPdc pdc = (SensorPdc) event.value;

                    // The flag is written from the car data callback and read in
                    // triggerFocusEvent(). A missing isEnabled value is treated as disabled, so
                    // focus events stay allowed in that case.
                    if (pdc.isEnabled != null) {
                        RhmiAdapterWrapper.this.mIsPdcEnabled = pdc.isEnabled;
                        mLogger.v("mIsPdcEnabled = " + mIsPdcEnabled);
                    } else {
                        mLogger.w("pdc.isEnabled == null. received unspecified value");
                        mIsPdcEnabled = false;
                    }
                }
            }
        }

    };

    private CombinedAction mCombinedAction;

    /**
     * Handler for all events triggered by HMI.
     */
    private final RhmiAdapterCallback mRhmiAdapterCallback = new RhmiAdapterCallback() {

        @Override
        public void onAction(int handle, String callerId, int raActionId,
                Map<Byte, Object> properties) {
            RhmiActionDispatcher dispatcher = Services.getInstance(mAppName,
                    "RhmiActionDispatcher");

            // The combined action found here is kept in a field, not a local, because
            // isCombinedContext() and acknowledgeCombinedAction() read it. It has to be assigned
            // before the dispatch call below, since the dispatcher may call back into those
            // methods while it handles the action.
            mCombinedAction = getWidgetManager().findCombinedActionForActionId(raActionId);

            // For a combined action the combined action's own id is dispatched in place of
            // raActionId. The last argument is that same id only when the action is synchronized,
            // and -1 otherwise.
            dispatcher.dispatchAction(
                    handle,
                    callerId,
                    mCombinedAction != null ? mCombinedAction.getId() : raActionId,
                    properties, isCombinedContext()
                            ? mCombinedAction.getId() : -1);

            // Clearing the field after dispatch means the combined context only lasts for one
            // callback. Any later acknowledgeCombinedAction() call dereferences mCombinedAction,
            // so it only works while this dispatch is still in progress.
            if (mCombinedAction != null) {
                // invalidate last action
                mCombinedAction = null;
            }
        }

        @Override
        public void onHmiEvent(Integer handle, String callerId, Integer raEventId,
                Integer eventStatus, Map<Byte, Object> properties) {
            RhmiEventDispatcher dispatcher = Services.getInstance(mAppName,
                    "RhmiEventDispatcher");
            dispatcher.dispatchEvent(callerId, raEventId, eventStatus, properties);
        }
    };

    /**
     * Constructor.
     * 
     * @param appName
     *            the name of the app for which this communication wrapper is used
     * @param handle
     *            the handle that identifies the RHMI adapter to be used for the communication
     */
    RhmiAdapterWrapper(String appName, int handle) {
        mRhmiHandle = handle;
        mAppName = appName;
    }

    /**
     * This is true only while a combined action is being dispatched and that action is
     * synchronized.
     */
    boolean isCombinedContext() {
        return mCombinedAction != null && mCombinedAction.isSynchronized();
    }

    /**
     * Retrieves the rhmi adapter associated to the given <code>carApplication</code>.
     * 
     * @param carApplication
     *            the car application.
     * @return the rhmi adapter single instance
     */
    RhmiAdapter getRhmiAdapter(CarApplication carApplication) {
        // The adapter is created lazily and only once. Later calls return the cached instance and
        // ignore their carApplication argument.
        if (mRhmiAdapter != null) {
            return mRhmiAdapter;
        }
        // The PDC listener is registered before the connection is checked, so it gets added even
        // when no adapter can be obtained. If a later call retries because mRhmiAdapter is still
        // null, the listener is added again.
        registerCdsListener(carApplication);
        CarConnection carConnection = carApplication.getCarConnection();
        if (carConnection != null) {
            mRhmiAdapter = (RhmiAdapter) carConnection.getService("RHMI_ADAPTER");
            if (mRhmiAdapter != null) {
                // The handle returned by create() replaces the one passed to the constructor.
                // Every later adapter call uses this new handle.
                mRhmiHandle = mRhmiAdapter.create(carApplication.getApplicationName(),
                        new Version(0, 0, 1), carApplication.getApplicationName(), // This is
                                                                                   // the app
                                                                                   // name
                        "BMW Group", carApplication.getRHMIVersion()); // This is the
                                                                       // automotive
                                                                       // platform
                                                                       // version
                mRhmiAdapter.setRhmiAdapterCallback(mRhmiHandle, mRhmiAdapterCallback);

                // Load the widgets from the description file
                WidgetManager widgetManager = Services.getInstance(carApplication
                        .getApplicationName(), "WidgetManager");
                // The order matters here. The callback is set first, then widgets are read from
                // the description, then resources are uploaded, and only after that is the adapter
                // initialized. This way initialize() runs with the description and databases
                // already set.
                widgetManager.initWidgets(carApplication);
                // Load the resource files for RHMI
                loadRhmiResources(carApplication);

                // Initialise the RHMI adapter
                mRhmiAdapter.initialize(mRhmiHandle);
            }
        }
        return mRhmiAdapter;
    }

    private void registerCdsListener(CarApplication carApplication) {
        mDataManager = (CarDataManager) carApplication
                .getService("CAR_DATA_SERVICE");
        // Subscribes to car data id 74 (PDC) with the value 1000, using the same listener object
        // that finish() removes.
        mDataManager.addListener(CarData.Sensors.PDC_STATUS, 1000, mPdcEventListener);
    }

    /**
     * Sends the resource files to the RHMI adapter
     * 
     * @param carApplication
     *            the car application for which these resources are used
     */
    void loadRhmiResources(CarApplication carApplication) {
        // Resources can only be uploaded once the adapter exists. Until then this method does
        // nothing.
        if (mRhmiAdapter == null) {
            return;
        }
        // measure overall runtime of loading resources
        long startTime = System.nanoTime();

        long timeUIDescription = 0;
        long timeTextDb = 0;
        long timeImageDb = 0;
        long timeWidgetDb = 0;

        try {
            mLogger.d("Loading resources... for appId %s", carApplication.getApplicationName());
            long startTimeUIDescription = System.nanoTime();
            ICarAssetManager assetManager = (ICarAssetManager) carApplication.getCarAssetManager();
            InputStream descriptionIs = assetManager.openGuiDescriptionFile(carApplication
                    .getAppVersion());
            // The UI description is mandatory. Without it, the text, image and widget databases
            // are not sent either.
            if (descriptionIs == null) {
                mLogger.i(
                        "No UI description file found for application %s with version %s.",
                        carApplication.getApplicationName(), carApplication.getAppVersion());
                // without a description no further resources are loaded
                return;
            } else {
                byte[] desc = ByteArrayHelper.toByteArray(descriptionIs);
                String packageName = carApplication.getClass().getPackage().getName();
                mLogger.d("Loading ui description file for appId %s ... SHA256: %s, packageName = %s",
                        carApplication.getApplicationName(), getSha256String(desc), packageName);
                mRhmiAdapter
                        .setResource(mRhmiHandle, BMWRemoting.RHMIResourceType.DESCRIPTION, desc);

            }
            timeUIDescription = System.nanoTime() - startTimeUIDescription;

            long startTimeTextDB = System.nanoTime();
            List<RhmiResource> textdbResources = assetManager.getTextDbFileResources();
            // A null list is not handled here, and checkRhmiResources would throw a
            // NullPointerException on it. Only an empty list triggers the warning, and then it is
            // skipped there.
            if (textdbResources != null && textdbResources.isEmpty()) {
                mLogger.w("loadRhmiResources: no textDB loaded for appId %s",
                        carApplication.getApplicationName());
            }
            checkRhmiResources(carApplication, BMWRemoting.RHMIResourceType.TEXTDB,
                    textdbResources);
            timeTextDb = System.nanoTime() - startTimeTextDB;

            long startTimeImageDB = System.nanoTime();
            List<RhmiResource> imageDbResources = assetManager.getImageDbFileResources();
            if (imageDbResources != null && imageDbResources.isEmpty()) {
                mLogger.w("loadRhmiResources: no imageDB loaded for appId %s",
                        carApplication.getApplicationName());
            }
            checkRhmiResources(carApplication, BMWRemoting.RHMIResourceType.IMAGEDB,
                    imageDbResources);
            timeImageDb = System.nanoTime() - startTimeImageDB;

            // Custom widget databases are uploaded only when the HMI major version is 5 or higher.
            // Otherwise their time is logged as 0.
            if (carApplication.getHmiManager().getVersion().getMajor() >= 5) {
                long startCustomWidgetDB = System.nanoTime();
                checkRhmiResources(carApplication, BMWRemoting.RHMIResourceType.WIDGETDB,
                        assetManager.getCustomWidgetDbFileResources());
                timeWidgetDb = System.nanoTime() - startCustomWidgetDB;
            }

            mLogger.d("Resources loaded!");
        } catch (CarUiException e) {
            mLogger.w(
                    e.getCause(),
                    "The resource file for application %s couldn't be submitted"
                            + " due to connection issues.", carApplication.getApplicationName());
        } catch (PermissionDeniedException e) {
            mLogger.w(
                    e.getCause(),
                    "The resource file for application %s couldn't be submitted due to permission issues.",
                    carApplication.getApplicationName());
        } catch (IOException e) {
            mLogger.w(
                    e.getCause(),
                    "The resource file for application %s couldn't be submitteddue to file reading issues.",
                    carApplication.getApplicationName());
        } finally {
            long timeFull = System.nanoTime() - startTime;
            // log time measurement
            mLogger.i(
                    "loading RHMI resources for '%s' took %d milliseconds [ui description: %d, text db: %d, image db: %d, custom widget db: %d]",
                    carApplication.getApplicationName(), TimeUnit.NANOSECONDS.toMillis(timeFull),
                    TimeUnit.NANOSECONDS.toMillis(timeUIDescription),
                    TimeUnit.NANOSECONDS.toMillis(timeTextDb),
                    TimeUnit.NANOSECONDS.toMillis(timeImageDb),
                    TimeUnit.NANOSECONDS.toMillis(timeWidgetDb));
        }
    }

    /**
     * Checks the given <code>resources</code> and calls
     * {@link RhmiAdapter#setResource(int, BMWRemoting.RHMIResourceType, byte[])}
     * accordingly
     * 
     * @param carApplication
     *            the application for which resources should be validated
     * @param type
     *            the type to look for
     * @param resources
     *            the resources
     * @throws IOException
     *             if resources could not be retrieved.
     */
    private void checkRhmiResources(CarApplication carApplication, BMWRemoting.RHMIResourceType type,
            List<RhmiResource> resources) throws IOException {
        // Throws a NullPointerException for a null list. Callers must pass an empty list when
        // there are no resources.
        if (resources.isEmpty()) {
            mLogger.d("No %s database file found for application %s.", type,
                    carApplication.getApplicationName());
            return;
        }

        // measure overall runtime of checking resources
        long startTime = System.nanoTime();
        long checksumTime = 0;
        long checkTime = 0;
        long loadContentTime = 0;
        long loadResourceTime = 0;

        try {
            for (RhmiResource resource : resources) {

                long startChecksum = System.nanoTime();

                int size = resource.getSize();
                String filePath = resource.getPath();
                byte[] checksum = resource.getChecksum();

                String checksumHex = resource.getChecksumAsString();
                // The type reported by the resource itself is the one sent to the adapter. The
                // type parameter is only used for logging.
                BMWRemoting.RHMIResourceType realType = resource.getType();

                checksumTime += System.nanoTime() - startChecksum;

                long startCheck = System.nanoTime();
                // A resource is skipped when the adapter already holds one matching its size and
                // checksum. Only missing resources have their content read and sent.
                boolean resourceloaded = checkResource(size, checksum, realType);
                checkTime += System.nanoTime() - startCheck;

                if (resourceloaded) {
                    mLogger.d(
                            "Applicationname: %s - RHMI resource already loaded [TYPE='%s',PATH='%s',SIZE=%d,CHECKSUM='%s']",
                            carApplication.getApplicationName(), realType, filePath, size,
                            checksumHex);
                } else {
                    mLogger.d(
                            "Applicationname: %s - Loading RHMI resource [TYPE='%s',PATH='%s',SIZE=%d,CHECKSUM='%s']",
                            carApplication.getApplicationName(), realType, filePath, size,
                            checksumHex);

                    long startContent = System.nanoTime();
                    byte[] content = resource.getContent();
                    loadContentTime += System.nanoTime() - startContent;

                    long startLoadResource = System.nanoTime();
                    mLogger.d("Calling setResource for appId %s ... SHA256: %s, type = %s",
                            carApplication.getApplicationName(), getSha256String(content),
                            realType.name());
                    mRhmiAdapter.setResource(mRhmiHandle, realType,
                            content);
                    loadResourceTime += System.nanoTime() - startLoadResource;

                }
            }
        } finally {
            // Timings are logged even when loading a resource throws an IOException, and the
            // exception still propagates to the caller.
            long timeFull = System.nanoTime() - startTime;

            mLogger.d(
                    "checking RHMI %s resources for '%s' took %d milliseconds [checksum calculation/loading: %d, check resources: %d, load content: %d set resources: %d]",
                    type, carApplication.getApplicationName(),
                    TimeUnit.NANOSECONDS.toMillis(timeFull),
                    TimeUnit.NANOSECONDS.toMillis(checksumTime),
                    TimeUnit.NANOSECONDS.toMillis(checkTime),
                    TimeUnit.NANOSECONDS.toMillis(loadContentTime),
                    TimeUnit.NANOSECONDS.toMillis(loadResourceTime));
        }
    }

    /**
     * Returns an empty string for null or empty input. The result is used only in log messages.
     */
    private String getSha256String(byte[] input) {
        if (input == null || input.length == 0) {
            mLogger.w("Cannot create a SHA256 hash from empty input");
            return "";
        } else {
            byte[] sha256 = getSha256Hash(input);
            StringBuffer result = new StringBuffer();
            for (int j = 0; j < sha256.length; j++) {
                // Each byte is written without zero padding. For example, the byte 0x0A becomes
                // "a" rather than "0a", so the string can be shorter than 64 characters and is not
                // a standard hex digest.
                result.append(Integer.toHexString(0xFF & sha256[j]));
            }
            return result.toString();
        }
    }

    /**
     * Returns null if SHA-256 is unavailable. getSha256String would then throw a
     * NullPointerException on the length check.
     */
    private byte[] getSha256Hash(byte[] input) {
        byte[] sha256 = null;
        try {
            MessageDigest digester = MessageDigest.getInstance("SHA-256");
            digester.update(input);
            sha256 = digester.digest();
        } catch (NoSuchAlgorithmException e) {
            mLogger.w(e.getCause(), "SHA256 couldn't be calculated. Algorithm could not be found");
        }
        return sha256;
    }

    /**
     * Creates a message for updating the state of a BooleanModel widget and calls the
     * corresponding method in the RHMI adapter for sending the message via IPC.
     * 
     * @param id
     *            the ID of the widget to be updated.
     * @param value
     *            the new state of the model's data.
     * @throws IllegalStateException
     *            if the belonging RHMI model does not exist.
     */
    public void updateBooleanModel(int id, boolean value)
            throws IllegalStateException {
        if (mRhmiAdapter == null) {
            return;
        }
        // Make sure the entity already exists for this widget
        getWidgetManager().checkModel(id, BoolModel.class);

        // Send the message via IPC
        mRhmiAdapter.setData(mRhmiHandle, id, value);
        mLogger.v("BooleanModel id = %s updated with value = %s", id + "",
                Boolean.toString(value));
    }

    /**
     * Creates a message for updating the state of a DataModel widget and calls the corresponding
     * method in the RHMI adapter for sending the message via IPC.
     * 
     * @param id
     *            the ID of the widget to be updated.
     * @param value
     *            the value with which this widget should be updated.
     * @throws IllegalStateException
     *             if the belonging RHMI model does not exist.
     */
    public void updateDataModel(int id, Object value) throws IllegalStateException {
        if (mRhmiAdapter == null) {
            return;
        }
        // Make sure the entity already exists for this widget
        getWidgetManager().checkModel(id, DataModel.class);

        // Send the message via IPC
        mRhmiAdapter.setData(mRhmiHandle, id, value);
        mLogger.v("DataModel id = %s updated with value = %s", id + "",
                value == null ? "null" : value.toString());
    }

    /**
     * Creates a message for updating the state of a FormatDataModel widget and calls the
     * corresponding method in the RHMI adapter for sending the message via IPC.
     * 
     * @param id
     *            the ID of the widget to be updated.
     * @param value
     *            the values with which this widget should be updated.
     * @throws IllegalStateException
     *             if the belonging RHMI model does not exist.
     * @throws CarUiException
     *             if formatting exception
     */
    public void updateFormatDataModel(int id, Object value, Object[] formatArgs, Class<?> modelType)
            throws IllegalStateException,
            CarUiException {

        // Format arguments fill the sub-models in order, one argument per model. Extra models are
        // left unchanged and extra arguments are ignored. For example, 3 models with 2 args
        // updates only the first two.
        FormatDataModel formatDataModel = getWidgetManager().checkFormatDataModel(
                id, modelType);
        try {
            int i = 0;
            for (Model model : formatDataModel.getModels()) {
                // A null formatArgs throws a NullPointerException here once at least one sub-model
                // exists.
                if (i < formatArgs.length) {
                    updateTextModel(model.getId(), formatArgs[i]);
                    i++;
                }
            }

            // The format string model is updated after its arguments. A String goes to a data
            // model and an Integer goes to a text id.
            updateTextModel(formatDataModel.getFormatStringModel(), value);
        } catch (CarUiException e) {
            mLogger.i("Formatting exception while updating FormatModel id = %d with value %s", id,
                    value);
            throw e;
        }
    }

    /**
     * Creates a message for updating the state of a GaugeModel widget and calls the corresponding
     * method in the RHMI adapter for sending the message via IPC.
     * 
     * @param id
     *            the ID of the widget to be updated.
     * @param value
     *            the value with which this widget should be updated.
     * @throws IllegalStateException
     *             if the belonging RHMI model does not exist.
     */
    public void updateGaugeModel(int id, int value)
            throws IllegalStateException {
        if (mRhmiAdapter == null) {
            return;
        }
        // Make sure the entity already exists for this widget
        getWidgetManager().checkModel(id, GaugeModel.class);

        // Send the message via IPC
        mRhmiAdapter.setData(mRhmiHandle, id, value);
        mLogger.d("GaugeModel id = %s updated with value = %s", id + "", value + "");
    }

    /**
     * Creates a message for updating the state of an ImageModel widget and calls the corresponding
     * method in the RHMI adapter for sending the message via IPC.
     * 
     * @param id
     *            the ID of the widget to be updated.
     * @param value
     *            the value with which this widget should be updated.
     * @throws IllegalStateException
     *             if the belonging RHMI model does not exist.
     */
    public void updateImageModel(int id, Object value)
            throws IllegalStateException {
        if (mRhmiAdapter == null) {
            return;
        }
        // Make sure the entity already exists for this widget
        getWidgetManager().checkModel(id, ImageModel.class);

        // Send the message via IPC
        Object raImage = RhmiHelper.toRhmiObject(value,
                CarListItemCell.ItemCellType.CELLTYPE_IMAGE_STREAM);
        mRhmiAdapter.setData(mRhmiHandle, id, raImage);
        mLogger.d("ImageModel id = %s updated", id + "");
    }

    /**
     * Creates a message for updating the state of an ImageIdModel widget and calls the
     * corresponding method in the RHMI adapter for sending the message via IPC.
     * 
     * @param id
     *            the ID of the widget to be updated.
     * @param value
     *            the value with which this widget should be updated.
     * @throws IllegalStateException
     *             if the belonging RHMI model does not exist.
     */
    public void updateImageIdModel(int id, int value)
            throws IllegalStateException {
        if (mRhmiAdapter == null) {
            return;
        }

        BMWRemoting.RHMIResourceType type = BMWRemoting.RHMIResourceType.IMAGEID;
        try {
            // The checkModel failure is caught to fall back to a SidDataModel. If the id is not
            // that type either, the second check's exception propagates.
            ImageIdModel model = getWidgetManager().checkModel(id, ImageIdModel.class);
            if (model.isPreinstalled()) {
                type = BMWRemoting.RHMIResourceType.PREINSTIMAGEID;
            }
        } catch (Exception e) {
            // not an ImageIdModel: a SidDataModel always refers to preinstalled images
            getWidgetManager().checkModel(id, SidDataModel.class);
            type = BMWRemoting.RHMIResourceType.PREINSTIMAGEID;
        }

        // Send the message via IPC
        BMWRemoting.RHMIResourceIdentifier identifier =
                new BMWRemoting.RHMIResourceIdentifier(type, value);
        mRhmiAdapter.setData(mRhmiHandle, id, identifier);
        mLogger.d("ImageIdModel / SidDataModel id = %s updated with value = %s, type = %s",
                id + "", value + "", type.ordinal() + "");
    }

    /**
     * Creates a message for updating the state of an IntModel widget and calls the corresponding
     * method in the RHMI adapter for sending the message via IPC.
     * 
     * @param id
     *            the ID of the widget to be updated.
     * @param value
     *            the value with which this widget should be updated.
     * @throws IllegalStateException
     *             if the belonging RHMI model does not exist.
     */
    public void updateIntModel(int id, int value)
            throws IllegalStateException {
        if (mRhmiAdapter == null) {
            return;
        }
        // Make sure the entity already exists for this widget
        getWidgetManager().checkModel(id, IntModel.class);

        // Send the message via IPC
        mRhmiAdapter.setData(mRhmiHandle, id, value);
        mLogger.d("IntModel id = %s updated with value = %s", id + "", value + "");
    }

    /**
     * Creates a message for updating the state of an ListModel widget and calls the corresponding
     * method in the RHMI adapter for sending the message via IPC.
     * 
     * @param id
     *            the ID of the widget to be updated.
     * @param adapter
     *            the list adapter holding the data with which this widget should be updated.
     * @param fromIdx
     *            the first index to be transfered.
     * @param count
     *            the number of items to be transfered.
     * @throws IllegalStateException
     *             if the belonging RHMI model does not exist.
     */
    public <T> void updateListModel(int id, CarListAdapter<T> adapter,
            int fromIdx, int count, boolean isSuggestion) throws IllegalStateException {
        if (mRhmiAdapter == null) {
            return;
        }
        mLogger.d("updateListModel modelId=%d, fromIdx=%d, count=%d, size=%d, isSuggestionList=%b",
                id, fromIdx, count, adapter.size(), isSuggestion);

        // Make sure the entity already exists for this widget
        getWidgetManager().checkModel(id, ListModel.class);
        mLogger.d("updateListModel checkModel succeeded");

        // Send the message via IPC
        BMWRemoting.RHMIDataTable raTable = convertList(adapter, fromIdx, count, isSuggestion);
        mLogger.d("updateListModel convertList succeeded rows=%d cols=%d",
                raTable.getNumRows(), raTable.getNumColumns());

        mRhmiAdapter.setData(mRhmiHandle, id, raTable);
        mLogger.d("RaListModel id = %s updated with value = %s", id + "", raTable.toString());
    }

    /**
     * Creates a message for updating the state of an PreviewModel widget and calls the
     * corresponding method in the RHMI adapter for sending the message via IPC.
     * 
     * @param id
     *            the ID of the widget to be updated.
     * @param adapter
     *            the list adapter holding the data with which this widget should be updated.
     * @throws IllegalStateException
     *             if the belonging RHMI model does not exist.
     */
    public <T> void updatePreviewModel(int id, CarListAdapter<T> adapter)
            throws IllegalStateException {
        if (mRhmiAdapter == null) {
            return;
        }
        mLogger.d("updatePreviewModel modelId=%d", id);

        // Make sure the entity already exists for this widget
        getWidgetManager().checkModel(id, PreviewModel.class);
        mLogger.d("updatePreviewModel checkModel succeeded");

        // Send the message via IPC

        // only the first item is transferred
        BMWRemoting.RHMIDataTable raTable = convertList(adapter, 0, 1, false);
        mLogger.d("updatePreviewModel convertList succeeded rows=%d cols=%d",
                raTable.getNumRows(), raTable.getNumColumns());

        mRhmiAdapter.setData(mRhmiHandle, id, raTable);
        mLogger.d("RaPreviewModel id = %s updated with value = %s", id + "", raTable.toString());
    }

    /**
     * Creates a message for updating the state of an TextIdModel widget and calls the corresponding
     * method in the RHMI adapter for sending the message via IPC.
     * 
     * @param id
     *            the ID of the widget to be updated.
     * @param value
     *            the value with which this widget should be updated.
     * @throws IllegalStateException
     *             if the belonging RHMI model does not exist.
     */
    public void updateTextIdModel(int id, int value)
            throws IllegalStateException {
        if (mRhmiAdapter == null) {
            return;
        }
        BMWRemoting.RHMIResourceType type = BMWRemoting.RHMIResourceType.TEXTID;
        try {
            // Same fallback as updateImageIdModel: a TextIdModel resolves to TEXTID or
            // PREINSTTEXTID, and a SidDataModel always resolves to PREINSTTEXTID.
            TextIdModel model = getWidgetManager().checkModel(id, TextIdModel.class);
            if (model.isPreinstalled()) {
                type = BMWRemoting.RHMIResourceType.PREINSTTEXTID;
            }
        } catch (Exception e) {
            // not a TextIdModel: a SidDataModel always refers to preinstalled texts
            getWidgetManager().checkModel(id, SidDataModel.class);
            type = BMWRemoting.RHMIResourceType.PREINSTTEXTID;
        }

        // Send the message via IPC
        BMWRemoting.RHMIResourceIdentifier identifier =
                new BMWRemoting.RHMIResourceIdentifier(type, value);
        mRhmiAdapter.setData(mRhmiHandle, id, identifier);
        mLogger.v("TextIdModel id = %s updated with value = %s", id + "", value + "");
    }

    /**
     * acknowledge combined action
     * 
     * @param value synchronization value
     */
    public void acknowledgeCombinedAction(int value) {
        if (mRhmiAdapter == null) {
            return;
        }
        // mCombinedAction is only non-null during the onAction dispatch, so this method must be
        // called from inside that callback. The target int model is updated before the HMI
        // acknowledgement is sent.
        updateIntModel(mCombinedAction.getTargetModelId(), value);

        // fixed value for hmi
        boolean success = true;

        // acknowledge hmi-service
        mRhmiAdapter.acknowledgeActionEvent(mRhmiHandle, mCombinedAction.getRaActionId(),
                1,
                success);
    }

    /**
     * Creates a message for triggering a client event and calls the corresponding method in the
     * RHMI adapter for sending the message via IPC.
     * 
     * @param id
     *            the ID of the event to be triggered.
     * @param args
     *            the argument of the event to be triggered.
     * @throws CarUiException
     *             in case of an error or a wrong event argument provided by the client.
     * @throws PermissionDeniedException
     *             in case of a permission issue to connect to the car.
     * @throws ConnectionException
     *             in case of connection failure.
     */
    public void triggerEvent(int id, Object args) throws CarUiException,
            PermissionDeniedException, ConnectionException {
        if (mRhmiAdapter == null) {
            return;
        }
        Map<Object, Object> eventArgs = new HashMap<Object, Object>();
        // The event argument map is keyed by the parameter's byte code, while setProperty keys its
        // map by the integer code.
        eventArgs.put(RhmiParameterType.PARAM_VALUE.toByte(), args);

        // Send the message via IPC
        try {
            mRhmiAdapter.triggerEvent(mRhmiHandle, id, eventArgs);
            mLogger.v("Event id = %s, args = %s triggered.", id
                    + "", args == null ? "null" : args.toString());
        } catch (CarUiException e) {
            mLogger.v("Event id = %s, args = %s failed to be triggered for %s. (%s)", id + "",
                    args == null ? "null" : args.toString(), mAppName, e.getMessage());
            throw e;
        } catch (PermissionDeniedException e) {
            mLogger.v("Event id = %s, args = %s failed to be triggered for %s. (%s)", id + "",
                    args == null ? "null" : args.toString(), mAppName, e.getMessage());
            throw e;
        }
    }

    /**
     * Triggers an onFocus/onUnfocus event if an application wants to indicate that it gets/loses
     * focus.
     * 
     * @param isFocused
     *            shall it be focused or not
     * @throws CarUiException
     *             in case of an error or a wrong event argument provided by the client.
     */
    public void triggerNotificationEvent(boolean isFocused)
            throws CarUiException {
        if (mRhmiAdapter == null) {
            return;
        }
        int eventId = getNotificationEventId();
        Map<Object, Object> eventArgs = new HashMap<Object, Object>();
        eventArgs.put(RhmiParameterType.PARAM_VALUE.toByte(), isFocused);

        // Send the message via IPC
        try {
            mRhmiAdapter.triggerEvent(mRhmiHandle, eventId, eventArgs);
            mLogger.v("NotificationEvent id = %d, args = %s is triggered.", eventId,
                    isFocused);
        } catch (CarUiException e) {
            mLogger.i("NotificationEvent id = %d failed to be triggered for %s. (%s)", eventId,
                    mAppName, e.getMessage());
            // Permission failures are only logged and not rethrown, unlike in triggerEvent, which
            // rethrows them.
            throw e;
        } catch (PermissionDeniedException e) {
            mLogger.i("NotificationEvent id = %d failed to be triggered for %s. (%s)", eventId,
                    mAppName, e.getMessage());
        }
    }

    /**
     * Triggers an onFocus event if an application wants to indicate that it performs an action on a
     * visualisation widget that is not the controller's own.
     * 
     * @param widgetId
     *            the id of the gui widget that requires a focus event
     * @throws CarUiException
     *             in case of an error or a wrong event argument provided by the client.
     */
    public void triggerFocusEvent(int widgetId)
            throws CarUiException {
        if (mRhmiAdapter == null) {
            return;
        }
        mLogger.v("mIsPdcEnabled = " + mIsPdcEnabled);
        // Focus events are refused while PDC is reported as active. The flag reflects the last
        // event received on data id 74 and is false until the first such event arrives.
        if (mIsPdcEnabled) {
            mLogger.w("No FOCUS events allowed if PDC is active");
            throw new CarUiException("No FOCUS events allowed if PDC is active");
        }

        int eventId = getFocusEventId();
        Map<Object, Object> eventArgs = new HashMap<Object, Object>();
        eventArgs.put(RhmiParameterType.PARAM_VALUE.toByte(), widgetId);

        // Send the message via IPC
        try {
            mRhmiAdapter.triggerEvent(mRhmiHandle, eventId, eventArgs);
            mLogger.v("FocusEvent for widget id = %s triggered.", widgetId
                    + "");
        } catch (CarUiException e) {
            mLogger.i("FocusEvent for widget id = %s failed to be triggered for %s. (%s)",
                    widgetId + "", mAppName, e.getMessage());
            throw e;
        } catch (PermissionDeniedException e) {
            mLogger.i("FocusEvent for widget id = %s failed to be triggered for %s. (%s)",
                    widgetId + "", mAppName, e.getMessage());
        }
    }

    /**
     * Triggers an onFocusPadEntry event if an application wants to indicate that it performs an
     * action on a visualization widget that is not the controller's own.
     * 
     * @param widgetId
     *            the id of the gui widget that requires a focus event
     * @param padOverrideMask
     *            override mask
     * @param timeout
     *            if zero, then this parameter is ignored and the default timeout on the car is
     *            applied.
     * @throws CarUiException
     *             in case of an error or a wrong event argument provided by the client.
     */
    public void triggerFocusPadEntryEvent(int widgetId, CarPadView.PadOverrideMask padOverrideMask,
            int timeout)
            throws CarUiException {
        if (mRhmiAdapter == null) {
            return;
        }

        // Pad entry and list select events are sent through the same focus event as
        // triggerFocusEvent, and differ only in their parameters. Neither of them checks PDC.
        int eventId = getFocusEventId();
        Map<Object, Object> eventArgs = new HashMap<Object, Object>();
        eventArgs.put(RhmiParameterType.PARAM_VALUE.toByte(), widgetId);
        // The mask must not be null, because its value is read unconditionally.
        eventArgs.put(RhmiParameterType.HMIEVENT_PARAM_PADFOCUSEVENT_OVERRIDEMASK.toByte(),
                padOverrideMask.getValue());
        eventArgs.put(RhmiParameterType.HMIEVENT_PARAM_PADFOCUSEVENT_TIMEOUT.toByte(),
                timeout);

        // Send the message via IPC
        try {
            mRhmiAdapter.triggerEvent(mRhmiHandle, eventId, eventArgs);
            mLogger.v("FocusEvent for widget id = %s triggered.", widgetId + "");
        } catch (CarUiException e) {
            mLogger.i("FocusEvent for widget id = %s failed to be triggered for %s. (%s)",
                    widgetId + "", mAppName, e.getMessage());
            throw e;
        } catch (PermissionDeniedException e) {
            mLogger.i("FocusEvent for widget id = %s failed to be triggered for %s. (%s)",
                    widgetId + "", mAppName, e.getMessage());
        }
    }

    /**
     * Triggers a ListSelectEvent.
     * Used if an application wants to indicate
     * that it performs an action on a visualisation widget that is not the controller's own.
     * 
     * @param widgetId
     *            the id of the gui widget that requires a focus event
     * @param index
     *            the index
     * @throws CarUiException
     *             in case of an error or a wrong event argument provided by the api.
     */
    public void triggerListSelectEvent(int widgetId, int index) throws CarUiException {
        if (mRhmiAdapter == null) {
            return;
        }

        int eventId = getFocusEventId();
        Map<Object, Object> eventArgs = new HashMap<Object, Object>();
        eventArgs.put(RhmiParameterType.PARAM_VALUE.toByte(), widgetId);
        eventArgs.put(RhmiParameterType.HMIEVENT_PARAM_LISTINDEX.toByte(), index);

        try {
            // Send the message via IPC
            mRhmiAdapter.triggerEvent(mRhmiHandle, eventId, eventArgs);
            mLogger.v("ListSelectEvent for widget id = %s, index = %s triggered.",
                    widgetId + "", index + "");
        } catch (CarUiException e) {
            mLogger.i("ListSelectEvent for widget id = %s, index = %s failed to be triggered for %s. (%s)",
                    widgetId + "", index + "", mAppName, e.getMessage());
            throw e;
        } catch (PermissionDeniedException e) {
            mLogger.i("ListSelectEvent for widget id = %s, index = %s failed to be triggered for %s. (%s)",
                    widgetId + "", index + "", mAppName, e.getMessage());
        }
    }

    /**
     * Cleans up what the associated RHMI adapter has allocated.
     */
    void finish() {
        // The listener is removed only if registration happened. The adapter, however, is
        // dereferenced without a check, so finish() requires that getRhmiAdapter succeeded.
        if (mDataManager != null) {
            mDataManager.removeListener(CarData.Sensors.PDC_STATUS, mPdcEventListener);
        }
        mRhmiAdapter.destroy(mRhmiHandle);
        // After this, every update and trigger method returns early until the adapter is obtained
        // again.
        mRhmiAdapter = null;
    }

    /**
     * Update the model widget using the correct updater method, depending on the given value' type.
     * 
     * @param modelId
     *            the ID of the widget's model to be updated
     * @param value
     *            the value to update the widget with. Can be of type <code>String</code> or
     *            <code>Integer</code>.
     * @throws IllegalArgumentException
     *             if the given <code>value</code> is not of type <code>String</code> or
     *             <code>Integer</code>.
     */
    void updateTextModel(int modelId, Object value) throws IllegalArgumentException {
        // A String is sent as a data model and an Integer as a text id. Any other type, including
        // null, is rejected.
        if (value instanceof String) {
            updateDataModel(modelId, value);
        } else if (value instanceof Integer) {
            updateTextIdModel(modelId, (Integer) value);
        } else {
            throw new IllegalArgumentException("The argument type for updating TextModel id = "
                    + modelId + " has to be of type String or Integer");
        }
    }

    private <T> BMWRemoting.RHMIDataTable convertList(CarListAdapter<T> adapter,
            int fromIdx, int itemsToTransfer, boolean isSuggestionList) {

        mLogger.v("convertList(adapter.size()=%d, fromIdx=%d, itemsToTransfer=%d)",
                adapter == null ? 0 : adapter.size(), fromIdx, itemsToTransfer);

        BMWRemoting.RHMIDataTable result = null;

        if (adapter != null) {

            // in case of suggestion list, take max MAXIMAL_SUGGESTION_COUNT entries
            int size = adapter.size();
            // Suggestion lists report a total size of at most 1000 to the HMI. Rows actually sent
            // still follow count, not this cap.
            if (isSuggestionList && size > MAXIMAL_SUGGESTION_COUNT) {
                size = MAXIMAL_SUGGESTION_COUNT;
            }

            int columns = adapter.getColumnCount();

            // A count of zero or less produces an empty table with all dimensions 0 instead of a
            // zero-row table at fromIdx.
            if (itemsToTransfer > 0) {
                Object[][] objects = new Object[itemsToTransfer][columns];

                boolean isMultiTypeAdapter = adapter instanceof MultiLayoutCarListAdapter;

                // copy itemsToTransfer items to array
                for (int row = 0; row < itemsToTransfer; ++row) {
                    // No bounds check is made here. Rows fromIdx to fromIdx+count-1 must exist in
                    // the adapter.
                    int currentPosition = row + fromIdx;
                    // A multi-layout adapter supplies cell types for each row. Other adapters use
                    // one set of types for every row.
                    CarListItemCell.ItemCellType[] typesOfCurrentItem = isMultiTypeAdapter ?
                            ((MultiLayoutCarListAdapter) adapter)
                                    .getItemCellTypes(currentPosition) : adapter
                            .getItemCellTypes();

                    objects[row] = convertLine(adapter.itemToArray(currentPosition),
                            typesOfCurrentItem);
                }

                // The table describes a window of the list. For example, fromIdx 20 and count 10
                // over 50 items sends rows 20 to 29 with a total of 50.
                result = new BMWRemoting.RHMIDataTable(objects, false, fromIdx,
                        itemsToTransfer, size, 0, columns, columns);
            } else {
                result = new BMWRemoting.RHMIDataTable((Object[][]) null, false, 0, 0,
                        0, 0, 0, 0);
            }
        }
        return result;
    }

    /*
     * Converts every element of a row to an object that can be sent via the RHMI interface.
     * List item cells convert themselves, all other values are converted according to their
     * item cell type.
     */
    private Object[] convertLine(Object[] rowData, CarListItemCell.ItemCellType[] type)
            throws NullPointerException, IllegalArgumentException {

        Preconditions.checkNotNull(rowData);
        Preconditions.checkNotNull(type);
        // Each row must have exactly one cell type per cell, otherwise an IllegalArgumentException
        // is thrown.
        Preconditions.checkArgument(rowData.length == type.length,
                "Wrong item cell type array. Cell number = %s, types count = %s",
                rowData.length, type.length);

        Object[] result = new Object[rowData.length];

        for (int i = 0; i < result.length; i++) {
            // Cells that convert themselves ignore the type for their column.
            if (rowData[i] instanceof CarListItemCell) {
                result[i] = ((CarListItemCell) rowData[i]).toRhmiObject();
            } else {
                result[i] = RhmiHelper.toRhmiObject(rowData[i], type[i]);
            }
        }
        return result;
    }

    /**
     * Sets the <code>propertyType</code> and corresponding <code>value</code> for the widget with
     * the given <code>id</code>.
     * 
     * @param id
     *            of the widget to set the property for
     * @param propertyType
     *            the type of the property
     * @param value
     *            to set
     */
    @SuppressLint("UseSparseArrays")
    public void setProperty(int id, RhmiPropertyType propertyType, Object value) {
        if (mRhmiAdapter == null) {
            return;
        }
        Map<Integer, Object> data = new HashMap<Integer, Object>();
        data.put(RhmiParameterType.PARAM_VALUE.toInteger(), value);
        mLogger.v("setProperty(%d, %d, %d, %s)", mRhmiHandle,
                id, propertyType.toInteger(), data.toString());
        mRhmiAdapter.setProperty(mRhmiHandle, id, propertyType.toInteger(), data);
    }

    /**
     * Returns the id of the {@link FocusEvent} defined in the description file.
     * 
     * @return the event id.
     * @throws CarUiException
     *             if no event socket is defined in the description file.
     */
    private int getFocusEventId() throws CarUiException {
        // Throws if the description file defines no focus event. All focus, pad and list select
        // triggers depend on this.
        FocusEvent event = getWidgetManager().findFocusEvent();
        if (event == null) {
            throw new CarUiException(
                    "No focusEvent defined in the UI description file for " + mAppName);
        }
        return event.getId();
    }

    /**
     * Returns the id of the {@link NotificationEvent} defined in the description file.
     * 
     * @return the event id.
     * @throws CarUiException
     *             if no event is defined in the description file.
     */
    private int getNotificationEventId() throws CarUiException {
        NotificationEvent event = getWidgetManager().findNotificationEvent();
        if (event == null) {
            throw new CarUiException(
                    "No notificationEvent defined in the UI description file for " + mAppName);
        }
        return event.getId();
    }

    /** Gets the widget manager for the current apps. */
    private WidgetManager getWidgetManager() {
        // The widget manager is looked up by app name on every call rather than cached.
        return Services.getInstance(mAppName, "WidgetManager");
    }

    /**
     * Asks the adapter whether a resource of this type, size and checksum is already present, so
     * checkRhmiResources can skip re-sending its content. Returns false when no adapter exists,
     * which makes the caller treat the resource as not yet loaded.
     */
    private boolean checkResource(int size, byte[] checksum, BMWRemoting.RHMIResourceType type) {
        if (mRhmiAdapter == null) {
            return false;
        }
        return mRhmiAdapter.checkResource(mRhmiHandle, type, size, checksum);
    }
}
