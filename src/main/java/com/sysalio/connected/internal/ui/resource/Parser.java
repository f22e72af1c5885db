/*
 * Builds the car UI registry from an XML GUI description. parseResource opens the description that
 * matches the application's version through the car asset manager. It streams the file through a
 * SAX reader with external entities switched off and hands every element to the inner
 * CarUiHandler. The handler turns start and end callbacks into actions, models, events and
 * widgets, and registers them with the WidgetManager that the enclosing Parser holds in
 * mWidgetManager. Nesting is tracked with one state value and a set of pending objects: an open
 * view collects child widgets, a combined action collects child actions, a format data model
 * collects nested models, and a list collects rows of cells in a temporary adapter. Several
 * elements look up models registered earlier in the same file, so the order of declarations in the
 * XML matters.
 */
package com.sysalio.connected.internal.ui.resource;

import static com.sysalio.connected.internal.ui.resource.ParserHelper.getActionTypeValue;
import static com.sysalio.connected.internal.ui.resource.ParserHelper.getBooleanValue;
import static com.sysalio.connected.internal.ui.resource.ParserHelper.getIntValue;
import static com.sysalio.connected.internal.ui.resource.ParserHelper.getModelTypeValue;
import static com.sysalio.connected.internal.ui.resource.ParserHelper.getTargetType;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.capabilities.CapabilityManager;
import com.sysalio.connected.internal.ui.RhmiObjects;
import com.sysalio.connected.internal.ui.WidgetManager;
import com.sysalio.connected.internal.ui.action.Action;
import com.sysalio.connected.internal.ui.action.CombinedAction;
import com.sysalio.connected.internal.ui.action.HmiAction;
import com.sysalio.connected.internal.ui.action.LinkAction;
import com.sysalio.connected.internal.ui.action.RaAction;
import com.sysalio.connected.internal.ui.custom.ListModelColumn;
import com.sysalio.connected.internal.ui.custom.TargetType;
import com.sysalio.connected.internal.ui.event.ActionEvent;
import com.sysalio.connected.internal.ui.event.Event;
import com.sysalio.connected.internal.ui.event.FocusEvent;
import com.sysalio.connected.internal.ui.event.MultimediaInfoEvent;
import com.sysalio.connected.internal.ui.event.NotificationEvent;
import com.sysalio.connected.internal.ui.event.NotificationIconEvent;
import com.sysalio.connected.internal.ui.event.PopupEvent;
import com.sysalio.connected.internal.ui.event.PromptEvent;
import com.sysalio.connected.internal.ui.event.StatusbarEvent;
import com.sysalio.connected.internal.ui.model.BoolModel;
import com.sysalio.connected.internal.ui.model.DataModel;
import com.sysalio.connected.internal.ui.model.DataRequestModel;
import com.sysalio.connected.internal.ui.model.FormatDataModel;
import com.sysalio.connected.internal.ui.model.GaugeModel;
import com.sysalio.connected.internal.ui.model.ImageIdModel;
import com.sysalio.connected.internal.ui.model.ImageModel;
import com.sysalio.connected.internal.ui.model.IntModel;
import com.sysalio.connected.internal.ui.model.ListModel;
import com.sysalio.connected.internal.ui.model.Model;
import com.sysalio.connected.internal.ui.model.ModelType;
import com.sysalio.connected.internal.ui.model.PreviewModel;
import com.sysalio.connected.internal.ui.model.SidDataModel;
import com.sysalio.connected.internal.ui.model.TextIdModel;
import com.sysalio.connected.internal.ui.property.Property;
import com.sysalio.connected.internal.ui.property.PropertyBag;
import com.sysalio.connected.internal.ui.widget.CarLocationInputView;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarCalendar;
import com.sysalio.connected.ui.widget.CarCalendarDay;
import com.sysalio.connected.ui.widget.CarCalendarMonthView;
import com.sysalio.connected.ui.widget.CarCheckbox;
import com.sysalio.connected.ui.widget.CarClickableWidget;
import com.sysalio.connected.ui.widget.CarConfigurableInput;
import com.sysalio.connected.ui.widget.CarEntryButton;
import com.sysalio.connected.ui.widget.CarGauge;
import com.sysalio.connected.ui.widget.CarImage;
import com.sysalio.connected.ui.widget.CarInput;
import com.sysalio.connected.ui.widget.CarInputMatrix;
import com.sysalio.connected.ui.widget.CarInstrumentCluster;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;
import com.sysalio.connected.ui.widget.CarNotification;
import com.sysalio.connected.ui.widget.CarPadView;
import com.sysalio.connected.ui.widget.CarRadioButton;
import com.sysalio.connected.ui.widget.CarSeparator;
import com.sysalio.connected.ui.widget.CarToolbarButton;
import com.sysalio.connected.ui.widget.CarToolbarGauge;
import com.sysalio.connected.ui.widget.CarToolbarView;
import com.sysalio.connected.ui.widget.CarView;
import com.sysalio.connected.ui.widget.CarWidget;
import com.sysalio.connected.ui.widget.custom.CarCustomList;
import com.sysalio.connected.ui.widget.id5.CarAudioplayerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Resource Parser
 */
public class Parser {

    /**
     * Set by checkVehicleCountry before each parse and read by the handler whenever it meets an
     * input element: true makes it build CarInputMatrix, false makes it build CarInput, with the
     * same attributes either way.
     */
    private boolean mIsMatrixSpeller;

    /**
     * Accessor used by the inner handler; it returns the value stored by the most recent
     * checkVehicleCountry call, so it is only meaningful once parseResource has started.
     */
    private boolean isMatrixSpeller() {
        return mIsMatrixSpeller;
    }

    /**
     * Destination of everything the handler builds. It is assigned in parseResource just before
     * parsing, and the handler, being a non-static inner class, reaches it through the enclosing
     * Parser instance. Nothing resets it after a parse, so it keeps pointing at the last manager
     * passed in.
     */
    private WidgetManager mWidgetManager;

    /**
     * Reads from the capability service whether the vehicle uses the matrix
     * speller for text input.
     *
     * @param app
     *            the car application
     */
    private void checkVehicleCountry(CarApplication app) {
        // The service is fetched by the CAR_CAPABILITIES_SERVICE key and cast to
        // CapabilityManager. A service of another type fails the cast here, before any XML has
        // been read. The flag is stored once per parse, so every input element in one document
        // sees the same value.
        CapabilityManager cm = (CapabilityManager) app.getService("CAR_CAPABILITIES_SERVICE");
        mIsMatrixSpeller = cm.isMatrixSpeller();
    }

    /**
     * Parses the GUI description file of the application and fills the widget
     * manager with its actions, models, events and widgets.
     *
     * @param app
     *            the application instance
     * @param widgetManager
     *            the widgetManager instance
     * @throws ParserException
     *             if any error occurs
     */
    public void parseResource(final CarApplication app, final WidgetManager widgetManager) throws ParserException {
        // A new factory, parser and reader are created on every call. Only the fields of this
        // Parser carry over from one parse to the next.
        SAXParserFactory factory = SAXParserFactory.newInstance();
        SAXParser saxParser;
        try {
            saxParser = factory.newSAXParser();
            XMLReader xmlReader = saxParser.getXMLReader();
            // The entity features are switched off before the handler is attached and before parse
            // runs, so they are in effect for the whole document.
            disableExternalEntities(xmlReader);
            // Each call gets a fresh handler, so its state starts at STATE_UNDEF and all of its
            // pending objects start as null.
            xmlReader.setContentHandler(new CarUiHandler());
            // Must run before parse, because handleInputStartNode reads the flag that this call
            // sets.
            checkVehicleCountry(app);
            try {
                // Assigned before parse because every handler callback that registers an object
                // writes through this field; a null manager here would fail at the first
                // registered element.
                mWidgetManager = widgetManager;
                ICarAssetManager assetManager = (ICarAssetManager) app.getCarAssetManager();
                // The description file is chosen by the application version and wrapped as a SAX
                // InputSource. parse then drives startElement and endElement on the handler
                // strictly in document order, which is what the pending-object scheme of the
                // handler relies on.
                xmlReader.parse(new InputSource(assetManager.openGuiDescriptionFile(app.getAppVersion())));
            } catch (IOException e) {
                // The IOException is rethrown as ParserException with its message and its
                // getCause() value. Runtime exceptions raised inside the handler, such as the
                // IllegalStateException from a misplaced line element or a failed model cast, are
                // not among the types caught here and leave this method as they are.
                throw new ParserException(e.getMessage(), e.getCause());
            }
        } catch (ParserConfigurationException e) {
            // ParserConfigurationException comes from newSAXParser, and SAXException comes from
            // getXMLReader or parse. Both are mapped to ParserException in the same way as the
            // IOException branch, using the message and getCause() of the caught exception.
            throw new ParserException(e.getMessage(), e.getCause());
        } catch (SAXException e) {
            throw new ParserException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Turns off the resolution of external entities where the reader supports it.
     */
    private static void disableExternalEntities(final XMLReader xmlReader) {
        // Both standard SAX feature URIs are set to false, so readers that honour them do not
        // fetch external general or parameter entities declared in the description file.
        String[] features = { "http://xml.org/sax/features/external-general-entities",
                "http://xml.org/sax/features/external-parameter-entities" };
        for (String feature : features) {
            try {
                // Each feature is tried on its own, so a reader that rejects the first one still
                // gets the second one applied.
                xmlReader.setFeature(feature, false);
            } catch (SAXNotRecognizedException | SAXNotSupportedException e) {
                // the reader does not offer this feature, keep its default
            }
        }
    }

    /**
     * SAX handler that keeps one pending object per kind (action, view, widget, model, event, list
     * adapter, list row and property bag) and completes each one when the matching end tag
     * arrives. The pending fields are shared across elements, so what an end tag does depends on
     * which start tags came before it. mState records whether parsing is inside a combined action,
     * a format data model, or a components section. Nothing here is a stack: the XML must not nest
     * views inside views, lists inside lists, or combined actions inside combined actions.
     */
    private class CarUiHandler extends DefaultHandler {

        /**
         * Action built by the last action start tag. It is cleared at every startElement and again
         * after an action end tag stores it.
         */
        private Action mTmpAction;

        /**
         * Last widget built inside a view, attached to mTmpCarView by its end tag. The line and
         * list end tags check and cast this field, so it must still hold the list while that
         * list's lines are read.
         */
        private CarWidget mTmpCarWidget;

        /**
         * View opened by the current view element. Widgets are attached only while it is non-null,
         * and it is registered and cleared when the view closes.
         */
        private CarWidget mTmpCarView;

        /**
         * Model built by the last recognised model start tag. It is cleared at every model end
         * tag, so an element whose name contains Model but matches no model class leaves it null
         * and registers nothing.
         */
        private Model mTmpModel;

        /**
         * Open formatDataModel. It is registered only when its own end tag arrives, after its
         * nested models have been read.
         */
        private FormatDataModel mTmpDataFormatModel;

        /**
         * Models nested inside the open formatDataModel. This same list object is handed to the
         * FormatDataModel constructor when the element starts.
         */
        private List<Model> mTmpModelList;

        /**
         * Columns collected from a columns element. The next CUSTOM_MAPPING model end consumes
         * them and resets the field to null. A columns start tag must come before any column
         * element, because column start tags append to this list.
         */
        private List<ListModelColumn> mTmpColumns;

        /**
         * Property bag of the list or pad being read. Property elements add to it only while it is
         * non-null, and a properties end tag completes it and drops the reference.
         */
        private PropertyBag mTmpPropertyBag;

        /**
         * Combined action being filled; the children read inside it are gathered in
         * mTmpChildActions until its end tag attaches them.
         */
        private CombinedAction mTmpCombinedAction;

        /**
         * Child actions of the open combined action. A new list is created at each combinedAction
         * start, so children never carry over between combined actions.
         */
        private RhmiObjects<Action> mTmpChildActions;

        /**
         * Last event built. Events are registered at their start tag, so no end tag reads this
         * field.
         */
        private Event mTmpEvent;

        /**
         * Adapter for the list being read. It is replaced at each list start tag, filled by line
         * end tags, and attached by the list end tag.
         */
        private TmpCarListAdapter mTmpAdapter;

        /**
         * Cells of the line being read, in document order; the list is replaced at each line start
         * tag.
         */
        private List<Object> mTmpCarListItem;

        /**
         * Holds one of the STATE_ constants; setState and getState are the only accessors.
         */
        private int mState = STATE_UNDEF;

        /*
         * Definition of Nodes.
         */
        private static final String NODE_HMI_ACTION = "hmiAction";

        private static final String NODE_RA_ACTION = "raAction";

        private static final String NODE_LINK_ACTION = "linkAction";

        private static final String NODE_COMBINED_ACTION = "combinedAction";

        /**
         * Matched with contains rather than equalsIgnoreCase, and therefore case-sensitively.
         * Every element whose name contains this text goes to the model handlers, including
         * formatDataModel and any name that matches no known model.
         */
        private static final String NODE_MODEL = "Model";

        private static final String NODE_MAIN_ENTRY_BUTTON = "mainMenuEntryButton";

        private static final String NODE_ENTRY_BUTTON = "entryButton";

        private static final String NODE_BUTTON = "button";

        private static final String NODE_CALENDAR_DAY = "calendarDay";

        private static final String NODE_LABEL = "label";

        private static final String NODE_IMAGE = "image";

        private static final String NODE_COMPONENTS = "components";

        private static final String NODE_OPTION_COMPONENTS = "optionComponents";

        private static final String NODE_TOOLBAR_COMPONENTS = "toolbarComponents";

        private static final String NODE_GAUGE = "gauge";

        private static final String NODE_CHECKBOX = "checkbox";

        private static final String NODE_INPUT = "input";

        private static final String NODE_CONFIGURABLE_INPUT = "configurableInput";

        private static final String NODE_RADIOBUTTON = "radiobutton";

        private static final String NODE_SEPARATOR = "separator";

        private static final String NODE_LIST = "list";

        private static final String NODE_LIST_LINE = "line";

        private static final String NODE_LIST_CELL = "cell";

        private static final String NODE_STATUSBAR_EVENT = "statusbarEvent";

        private static final String NODE_NOTIFICATION_ICON_EVENT = "notificationIconEvent";

        private static final String NODE_NOTIFICATION_EVENT = "notificationEvent";

        private static final String NODE_PROMPT_EVENT = "promptEvent";

        private static final String NODE_ACTION_EVENT = "actionEvent";

        private static final String NODE_FOCUS_EVENT = "focusEvent";

        private static final String NODE_POPUP_EVENT = "popupEvent";

        private static final String NODE_MULTIMEDIA_INFO_EVENT = "multimediaInfoEvent";

        private static final String NODE_HMISTATE = "hmiState";

        private static final String NODE_POPUP_HMISTATE = "popupHmiState";

        private static final String NODE_AUDIO_HMISTATE = "audioHmiState";

        private static final String NODE_MAP_HMI_STATE = "mapHmiState";

        private static final String NODE_MODAL_POPUP_HMISTATE = "modalPopupHmiState";

        private static final String NODE_TOOLBAR_HMISTATE = "toolbarHmiState";

        private static final String NODE_CALENDAR_HMISTATE = "calendarHmiState";

        private static final String NODE_CALENDAR_MONTH_HMISTATE = "calendarMonthHmiState";

        private static final String NODE_LOCATION_INPUT = "locationInput";

        private static final String NODE_PROPERTIES = "properties";

        private static final String NODE_PROPERTY = "property";

        private static final String NODE_INSTRUMENTCLUSTER = "instrumentCluster";

        private static final String NODE_COLUMNS = "columns";

        private static final String NODE_COLUMN = "column";

        private static final String NODE_PAD = "pad";

        /*
         * Definition of all known Models.
         */
        private static final String NODE_RA_IMAGE_MODEL = "raImageModel";

        private static final String NODE_RA_DATA_MODEL = "raDataModel";

        private static final String NODE_RA_DATAREQUEST_MODEL = "raDataRequestModel";

        private static final String NODE_RA_BOOL_MODEL = "raBoolModel";

        private static final String NODE_RA_GAUGE_MODEL = "raGaugeModel";

        private static final String NODE_RA_INT_MODEL = "raIntModel";

        private static final String NODE_RA_LIST_MODEL = "raListModel";

        private static final String NODE_RA_PREVIEW_MODEL = "raPreviewModel";

        private static final String NODE_FORMAT_DATA_MODEL = "formatDataModel";

        private static final String NODE_SIDDATA_MODEL = "sidDataModel";

        private static final String NODE_TEXTID_MODEL = "textIdModel";

        private static final String NODE_IMAGEID_MODEL = "imageIdModel";

        /**
         * The state is a single value, not a stack. Closing a combined action or a format data
         * model always returns to STATE_UNDEF, whatever state was active before it opened.
         */
        private static final int STATE_UNDEF = 0;

        private static final int STATE_FORMAT_DATA_MODEL = 1;

        private static final int STATE_COMBINED_ACTION = 2;

        /**
         * Set when a components element closes. No handler tests for it explicitly; like
         * STATE_UNDEF, it makes button and gauge start tags build nothing.
         */
        private static final int STATE_HMISTATE = 3;

        /**
         * Set by components and optionComponents; in this state button and gauge start tags build
         * CarButton and CarGauge.
         */
        private static final int STATE_WIDGET = 4;

        /**
         * Set by toolbarComponents; in this state button and gauge start tags build
         * CarToolbarButton and CarToolbarGauge.
         */
        private static final int STATE_TOOLBAR_WIDGET = 5;

        /*
         * Definition of such like attributes.
         */
        private static final String ATTR_ALBUM_ACTION = "albumAction";

        private static final String ATTR_ALBUM_IMAGE_MODEL = "albumImageModel";

        private static final String ATTR_ALBUM_TEXT_MODEL = "albumTextModel";

        private static final String ATTR_ALTERNATIVE_TEXT_MODEL = "alternativeTextModel";

        private static final String ATTR_ARTIST_ACTION = "artistAction";

        private static final String ATTR_ARTIST_IMAGE_MODEL = "artistImageModel";

        private static final String ATTR_ARTIST_TEXT_MODEL = "artistTextModel";

        private static final String ATTR_COVER_ACTION = "coverAction";

        private static final String ATTR_COVER_IMAGE_MODEL = "coverImageModel";

        private static final String ATTR_PLAYLIST_ACTION = "playListAction";

        private static final String ATTR_PLAYLIST_PROGRESS_MODEL = "playListProgressTextModel";

        private static final String ATTR_TRACK_TEXT_MODEL = "trackTextModel";

        private static final String ATTR_PLAYLIST_TEXT_MODEL = "playListTextModel";

        private static final String ATTR_PROGRESS_ACTION = "progressAction";

        private static final String ATTR_PLAYBACK_PROGRESS_MODEL = "playbackProgressModel";

        private static final String ATTR_DOWNLOAD_PROGRESS_MODEL = "downloadProgressModel";

        private static final String ATTR_CURRENT_TIME_MODEL = "currentTimeModel";

        private static final String ATTR_ELAPSING_TIME_MODEL = "elapsingTimeModel";

        private static final String ATTR_PLAYLIST_FOCUS_ROW_MODEL = "playListFocusRowModel";

        private static final String ATTR_IC_SET_TRACK_ACTION = "setTrackAction";

        private static final String ATTR_IC_PLAYLIST_MODEL = "playlistModel";

        private static final String ATTR_IC_SKIPFORWARD_TEXT_MODEL = "skipForward";

        private static final String ATTR_IC_SKIPBACKWARD_TEXT_MODEL = "skipBackward";

        private static final String ATTR_IC_USECASE_MODEL = "useCaseModel";

        private static final String ATTR_IC_DETAILS_MODEL = "detailsModel";

        private static final String ATTR_IC_ADDITIONAL_TEXT_MODEL = "additionalTextModel";

        private static final String ATTR_PROVIDER_LOGO_IMAGE_MODEL = "providerLogoImageModel";

        private static final String ATTR_STATUSBAR_IMAGE_MODEL = "statusBarImageModel";

        private static final String ATTR_PLAYLIST_MODEL = "playListModel";

        private static final String ATTR_TEXT_MODEL = "textModel";

        private static final String ATTR_MODEL_TYPE = "modelType";

        private static final String ATTR_ID = "id";

        private static final String ATTR_MODEL = "model";

        private static final String ATTR_VALUE = "value";

        private static final String ATTR_ACTION = "action";

        private static final String ATTR_IMAGE_MODEL = "imageModel";

        private static final String ATTR_ICON_MODEL = "iconModel";

        private static final String ATTR_TEXT_MODEL1 = "textModel1";

        private static final String ATTR_TEXT_MODEL2 = "textModel2";

        private static final String ATTR_IMAGE_ID = "imageId";

        private static final String ATTR_IMAGE_ID_MODEL = "imageIdModel";

        private static final String ATTR_DATE_MODEL = "dateModel";

        private static final String ATTR_APPOINTMENT_LIST_MODEL = "appointmentListModel";

        private static final String ATTR_HIGHLITED_LIST_MODEL = "highlightListModel";

        private static final String ATTR_CHANGE_ACTION = "changeAction";

        private static final String ATTR_INDEX_ID = "indexId";

        private static final String ATTR_TEXT = "text";

        private static final String ATTR_ACTION_ID = "actionId";

        private static final String ATTR_TOOLTIP_MODEL = "tooltipModel";

        private static final String ATTR_TOOLTIP_TEXT = "tooltipText";

        private static final String ATTR_CHARSET_INDEX = "charsetIndex";

        private static final String ATTR_PASSWORD_MODE = "passwordMode";

        private static final String ATTR_LINK_MODEL = "linkModel";

        private static final String ATTR_TARGET = "target";

        private static final String ATTR_RESULT_ACTION = "resultAction";

        private static final String ATTR_SUGGEST_ACTION = "suggestAction";

        private static final String ATTR_RESULT_MODEL = "resultModel";

        private static final String ATTR_SUGGEST_MODEL = "suggestModel";

        private static final String ATTR_SUGGEST_STATE = "suggestState";

        private static final String ATTR_FORMAT_STRING = "formatString";

        private static final String ATTR_FORMAT_STRING_MODEL = "formatStringModel";

        private static final String ATTR_TEXTID = "textId";

        private static final String ATTR_SPEECH_TEXTID = "speechTextId";

        private static final String ATTR_MINVALUE = "min";

        private static final String ATTR_MAXVALUE = "max";

        private static final String ATTR_INCREMENT = "increment";

        private static final String ATTR_SID = "sid";

        private static final String ATTR_SYNC = "sync";

        private static final String ATTR_SELECT_ACTION = "selectAction";

        private static final String ATTR_CATEGORY_TEXT_MODEL = "categoryTextModel";

        private static final String ATTR_KEY = "key";

        private static final String ATTR_DEFAULT_VALUE = "defaultValue";

        private static final String ATTR_SLOT_NAME = "slotName";

        private static final String ATTR_WIDGET_NAME = "widgetName";

        private static final String ATTR_PREINST = "preinst";

        private static final String ATTR_PREVIEW_MODEL = "previewModel";

        private static final String ATTR_ENTRY_BUTTON_FOCUS_ID = "entryButtonFocusID";

        private static final String ATTR_ACTION_TYPE = "actionType";

        private static final String ATTR_TARGET_MODEL = "targetModel";

        private static final String ATTR_TARGET_TYPE = "targetType";

        private static final String ATTR_END_DIALOG = "endDialog";

        private static final String ATTR_NOTIFICAION_PRIORITY = "notificationPriority";

        private static final String ATTR_NOTIFICATION_TEXT_MODEL = "notificationTextModel";

        private static final String ATTR_TITLE_TEXT_MODEL = "titleTextModel";

        private static final String ATTR_OPTION_TEXT_ID = "optionTextId";

        /**
         * Dispatches on the qualified name, compared without regard to case except for the Model
         * substring test. The first matching branch wins and unmatched elements are ignored.
         * Because the Model test comes before the view and widget branches, an element whose name
         * contains Model never reaches those branches.
         */
        @Override
        public void startElement(final String uri, final String localName, final String qName, final Attributes attributes)
                throws SAXException {
            // Every start tag drops the pending action. An action end tag therefore stores what
            // its own start tag built only when no other element starts between the two tags; if
            // an action has a child element, the end tag passes null on.
            mTmpAction = null;
            if (qName.equalsIgnoreCase(NODE_HMI_ACTION)) {
                handleHmiActionStartNode(attributes);
            } else if (qName.equalsIgnoreCase(NODE_RA_ACTION)) {
                handleRaActionStartNode(attributes);
            } else if (qName.equalsIgnoreCase(NODE_LINK_ACTION)) {
                handleLinkActionStartNode(attributes);
            } else if (qName.equalsIgnoreCase(NODE_COMBINED_ACTION)) {
                // The combined action is built first, then the state is set and a fresh child list
                // is created. The child action end tags that follow append to this list instead of
                // registering with the manager.
                handleCombinedActionStartNode(attributes);
                setState(STATE_COMBINED_ACTION);
                mTmpChildActions = new RhmiObjects<Action>();
            } else if (qName.contains(NODE_MODEL)) {
                handleModelStartNode(qName, attributes);
            } else if (qName.equalsIgnoreCase(NODE_HMISTATE) || qName.equalsIgnoreCase(NODE_MAP_HMI_STATE)) {
                handleHmiStateStartNode(qName, attributes);
            } else if (qName.equalsIgnoreCase(NODE_POPUP_HMISTATE) || qName.equalsIgnoreCase(NODE_MODAL_POPUP_HMISTATE)) {
                handleHmiStateStartNode(qName, attributes);
            } else if (qName.equalsIgnoreCase(NODE_AUDIO_HMISTATE)) {
                handleAudioHmiStateStartNode(qName, attributes);
            } else if (qName.equalsIgnoreCase(NODE_TOOLBAR_HMISTATE)) {
                handleToolbarHmiStateStartNode(qName, attributes);
            } else if (qName.equalsIgnoreCase(NODE_CALENDAR_HMISTATE)) {
                handleCalendarHmiStartNode(qName, attributes);
            } else if (qName.equalsIgnoreCase(NODE_CALENDAR_MONTH_HMISTATE)) {
                handleCalendarMonthHmiStartNode(qName, attributes);
            } else if (qName.equalsIgnoreCase(NODE_LOCATION_INPUT)) {
                handleLocationInputStartNode(qName, attributes);
            } else if (qName.equalsIgnoreCase(NODE_COMPONENTS) || qName.equalsIgnoreCase(NODE_OPTION_COMPONENTS)) {
                // Entering components or optionComponents lets button and gauge elements build
                // their ordinary variants.
                setState(STATE_WIDGET);
            } else if (qName.equalsIgnoreCase(NODE_TOOLBAR_COMPONENTS)) {
                setState(STATE_TOOLBAR_WIDGET);
            } else if (qName.equalsIgnoreCase(NODE_BUTTON)) {
                handleButtonStartNode(qName, attributes);
            } else if (qName.equalsIgnoreCase(NODE_CALENDAR_DAY)) {
                handleCalendarDayNode(qName, attributes);
            } else if (qName.equalsIgnoreCase(NODE_LABEL)) {
                handleLabelStartNode(qName, attributes);
            } else if (qName.equalsIgnoreCase(NODE_IMAGE)) {
                handleImageStartNode(qName, attributes);
            } else if (qName.equalsIgnoreCase(NODE_GAUGE)) {
                handleGaugeStartNode(qName, attributes);
            } else if (qName.equalsIgnoreCase(NODE_CHECKBOX)) {
                handleCheckboxStartNode(qName, attributes);
            } else if (qName.equalsIgnoreCase(NODE_INPUT)) {
                handleInputStartNode(qName, attributes);
            } else if (qName.equalsIgnoreCase(NODE_CONFIGURABLE_INPUT)) {
                handleConfigurableInputStartNode(qName, attributes);
            } else if (qName.equalsIgnoreCase(NODE_RADIOBUTTON)) {
                handleRadioButtonStartNode(qName, attributes);
            } else if (qName.equalsIgnoreCase(NODE_SEPARATOR)) {
                handleSeparatorStartNode(qName, attributes);
            } else if (qName.equalsIgnoreCase(NODE_LIST)) {
                handleListStartNode(qName, attributes);
            } else if (qName.equalsIgnoreCase(NODE_LIST_LINE)) {
                handleLineStartNode(qName, attributes);
            } else if (qName.equalsIgnoreCase(NODE_LIST_CELL)) {
                handleCellStartNode(qName, attributes);
            } else if (qName.equalsIgnoreCase(NODE_ENTRY_BUTTON) || qName.equalsIgnoreCase(NODE_MAIN_ENTRY_BUTTON)) {
                // Entry buttons are registered at their start tag and have no end-tag branch, so
                // they are never attached to the open view.
                handleEntryButtonStartNode(qName, attributes);
            } else if (qName.equalsIgnoreCase(NODE_STATUSBAR_EVENT)) {
                handleStatusbarEventStartNode(qName, attributes);
            } else if (qName.equalsIgnoreCase(NODE_NOTIFICATION_ICON_EVENT)) {
                handleNotificationIconEventStartNode(qName, attributes);
            } else if (qName.equalsIgnoreCase(NODE_ACTION_EVENT)) {
                handleActionEventStartNode(qName, attributes);
            } else if (qName.equalsIgnoreCase(NODE_POPUP_EVENT)) {
                handlePopupEventStartNode(qName, attributes);
            } else if (qName.equalsIgnoreCase(NODE_FOCUS_EVENT)) {
                handleFocusEventStartNode(qName, attributes);
            } else if (qName.equalsIgnoreCase(NODE_MULTIMEDIA_INFO_EVENT)) {
                handleMultimediaInfoEventStartNode(qName, attributes);
            } else if (qName.equalsIgnoreCase(NODE_PROMPT_EVENT)) {
                handlePromptEventStartNode(qName, attributes);
            } else if (qName.equalsIgnoreCase(NODE_PROPERTIES)) {
                handlePropertiesStartNode();
            } else if (qName.equalsIgnoreCase(NODE_PROPERTY)) {
                handlePropertyStartNode(qName, attributes);
            } else if (qName.equalsIgnoreCase(NODE_INSTRUMENTCLUSTER)) {
                handleInstrumentClusterStartNode(qName, attributes);
            } else if (qName.equalsIgnoreCase(NODE_NOTIFICATION_EVENT)) {
                handleNotificationEventStartNode(qName, attributes);
            } else if (qName.equalsIgnoreCase(NODE_COLUMNS)) {
                // A columns element starts a new column list, dropping any columns that no model
                // end has consumed yet.
                mTmpColumns = new ArrayList<ListModelColumn>();
            } else if (qName.equalsIgnoreCase(NODE_COLUMN)) {
                handleListModelColumnStartNode(qName, attributes);
            } else if (qName.equalsIgnoreCase(NODE_PAD)) {
                handlePadStartNode(qName, attributes);
            }
        }

        /**
         * No setup is needed here, because parseResource creates a new handler for each parse.
         */
        @Override
        public void startDocument() throws SAXException {

        }

        /**
         * Mirrors startElement. View end tags register the open view, and widget end tags attach
         * mTmpCarWidget to it. Elements that are built and registered at their start tag (events,
         * entry buttons, instrument cluster, property, cell and column) have no branch here.
         */
        @Override
        public void endElement(final String uri, final String localName, final String qName) throws SAXException {
            if (qName.equalsIgnoreCase(NODE_HMI_ACTION)) {
                handleActionEndNode();
            } else if (qName.equalsIgnoreCase(NODE_RA_ACTION)) {
                handleRaActionEndNode();
            } else if (qName.equalsIgnoreCase(NODE_LINK_ACTION)) {
                handleLinkActionEndNode();
            } else if (qName.equalsIgnoreCase(NODE_COMBINED_ACTION)) {
                handleCombinedActionEndNode();
                // Returning to STATE_UNDEF rather than to a saved state means that a combined
                // action placed inside a components section leaves parsing outside the widget
                // states.
                setState(STATE_UNDEF);
            } else if (qName.contains(NODE_MODEL)) {
                handleModelEndNode(qName);
            } else if (qName.equalsIgnoreCase(NODE_HMISTATE) || qName.equalsIgnoreCase(NODE_MAP_HMI_STATE)) {
                handleHmiStateEndNode(qName);
            } else if (qName.equalsIgnoreCase(NODE_POPUP_HMISTATE) || qName.equalsIgnoreCase(NODE_MODAL_POPUP_HMISTATE)) {
                handleHmiStateEndNode(qName);
            } else if (qName.equalsIgnoreCase(NODE_AUDIO_HMISTATE)) {
                handleHmiStateEndNode(qName);
            } else if (qName.equalsIgnoreCase(NODE_TOOLBAR_HMISTATE)) {
                handleHmiStateEndNode(qName);
            } else if (qName.equalsIgnoreCase(NODE_CALENDAR_HMISTATE)) {
                handleHmiStateEndNode(qName);
            } else if (qName.equalsIgnoreCase(NODE_CALENDAR_MONTH_HMISTATE)) {
                handleHmiStateEndNode(qName);
            } else if (qName.equalsIgnoreCase(NODE_LOCATION_INPUT)) {
                handleHmiStateEndNode(qName);
            } else if (qName.equalsIgnoreCase(NODE_COMPONENTS)) {
                // Only components resets the state when it closes. The end tags of
                // optionComponents and toolbarComponents match no branch, so the widget state they
                // set stays until another element changes it.
                setState(STATE_HMISTATE);
            } else if (qName.equalsIgnoreCase(NODE_BUTTON)) {
                handleWidgetEndNode(qName);
            } else if (qName.equalsIgnoreCase(NODE_CALENDAR_DAY)) {
                handleWidgetEndNode(qName);
            } else if (qName.equalsIgnoreCase(NODE_LABEL)) {
                handleWidgetEndNode(qName);
            } else if (qName.equalsIgnoreCase(NODE_IMAGE)) {
                handleWidgetEndNode(qName);
            } else if (qName.equalsIgnoreCase(NODE_GAUGE)) {
                handleWidgetEndNode(qName);
            } else if (qName.equalsIgnoreCase(NODE_CHECKBOX)) {
                handleWidgetEndNode(qName);
            } else if (qName.equalsIgnoreCase(NODE_INPUT)) {
                handleWidgetEndNode(qName);
            } else if (qName.equalsIgnoreCase(NODE_CONFIGURABLE_INPUT)) {
                handleWidgetEndNode(qName);
            } else if (qName.equalsIgnoreCase(NODE_RADIOBUTTON)) {
                handleWidgetEndNode(qName);
            } else if (qName.equalsIgnoreCase(NODE_SEPARATOR)) {
                handleWidgetEndNode(qName);
            } else if (qName.equalsIgnoreCase(NODE_LIST)) {
                handleListEndNode(qName);
            } else if (qName.equalsIgnoreCase(NODE_LIST_LINE)) {
                // Each closing line tag turns the collected cells into one row of the current
                // list's adapter.
                handleLineEndNode(qName);
            } else if (qName.equalsIgnoreCase(NODE_PROPERTIES)) {
                handlePropertiesEndNode();
            } else if (qName.equalsIgnoreCase(NODE_PAD)) {
                // The pad itself was already registered at its start tag; this end tag registers
                // and clears whatever view is pending in mTmpCarView.
                handlePadEndNode();
            }
        }

        @Override
        public void endDocument() throws SAXException {

        }

        /**
         * Builds an HmiAction from the id, targetModel, actionType and target attributes. It is
         * stored only when the matching end tag arrives.
         */
        private void handleHmiActionStartNode(final Attributes attributes) {
            mTmpAction = new HmiAction(getIntValue(attributes, ATTR_ID), getIntValue(attributes, ATTR_TARGET_MODEL),
                    getActionTypeValue(attributes, ATTR_ACTION_TYPE), getIntValue(attributes, ATTR_TARGET));
        }

        /**
         * Shared end handler for hmiAction, raAction and linkAction. Inside a combined action the
         * pending action becomes a child; otherwise it is registered as a top-level action.
         * Clearing it afterwards keeps a later end tag from storing it a second time.
         */
        private void handleActionEndNode() {
            if (getState() != STATE_COMBINED_ACTION) {
                mWidgetManager.addAction(mTmpAction);
            } else {
                mTmpChildActions.addObject(mTmpAction);
            }
            mTmpAction = null;
        }

        /**
         * An RaAction carries only its id and action type; it goes through the same end handling
         * as the other action kinds.
         */
        private void handleRaActionStartNode(final Attributes attributes) {
            mTmpAction = new RaAction(getIntValue(attributes, ATTR_ID), getActionTypeValue(attributes, ATTR_ACTION_TYPE));
        }

        private void handleRaActionEndNode() {
            handleActionEndNode();
        }

        /**
         * A LinkAction refers to a link model and a result action by their integer ids; neither
         * reference is resolved during parsing.
         */
        private void handleLinkActionStartNode(final Attributes attributes) {
            mTmpAction = new LinkAction(getIntValue(attributes, ATTR_ID), getIntValue(attributes, ATTR_LINK_MODEL),
                    getActionTypeValue(attributes, ATTR_ACTION_TYPE), getIntValue(attributes, ATTR_RESULT_ACTION));
        }

        private void handleLinkActionEndNode() {
            handleActionEndNode();
        }

        /**
         * The child action list is passed as null here and attached in handleCombinedActionEndNode
         * once all children are read. The sync flag is read as a boolean attribute.
         */
        private void handleCombinedActionStartNode(final Attributes attributes) {
            mTmpCombinedAction = new CombinedAction(getIntValue(attributes, ATTR_ID),
                    getActionTypeValue(attributes, ATTR_ACTION_TYPE), null, getBooleanValue(attributes, ATTR_SYNC));
        }

        /**
         * Registers the combined action only after its children are attached. Combined actions do
         * not nest: a second combinedAction start would replace both the pending combined action
         * and its child list.
         */
        private void handleCombinedActionEndNode() {
            mTmpCombinedAction.setActions(mTmpChildActions);
            mWidgetManager.addAction(mTmpCombinedAction);
        }

        /**
         * Chooses the model class by exact name, compared without regard to case. A name that
         * contains Model but matches no branch leaves mTmpModel null. Each model gets its id and
         * modelType, and the remaining attributes differ per class.
         */
        private void handleModelStartNode(final String nodeName, final Attributes attributes) {

            if (nodeName.equalsIgnoreCase(NODE_IMAGEID_MODEL)) {
                mTmpModel = new ImageIdModel(getIntValue(attributes, ATTR_ID),
                        getModelTypeValue(attributes, ATTR_MODEL_TYPE), getIntValue(attributes, ATTR_IMAGE_ID),
                        getBooleanValue(attributes, ATTR_PREINST));
            } else if (nodeName.equalsIgnoreCase(NODE_RA_BOOL_MODEL)) {
                mTmpModel = new BoolModel(getIntValue(attributes, ATTR_ID),
                        getModelTypeValue(attributes, ATTR_MODEL_TYPE),
                        getBooleanValue(attributes, ATTR_VALUE));
            } else if (nodeName.equalsIgnoreCase(NODE_RA_DATA_MODEL)) {
                mTmpModel = new DataModel(getIntValue(attributes, ATTR_ID),
                        getModelTypeValue(attributes, ATTR_MODEL_TYPE));
            } else if (nodeName.equalsIgnoreCase(NODE_RA_DATAREQUEST_MODEL)) {
                mTmpModel = new DataRequestModel(getIntValue(attributes, ATTR_ID),
                        getModelTypeValue(attributes, ATTR_MODEL_TYPE));
            } else if (nodeName.equalsIgnoreCase(NODE_RA_GAUGE_MODEL)) {
                // The increment, min, max and current value of the gauge are all read as integers
                // and passed unchanged to the builder; this method does not check them against
                // each other.
                mTmpModel = new GaugeModel.Builder(getIntValue(attributes, ATTR_ID))
                        .modelType(getModelTypeValue(attributes, ATTR_MODEL_TYPE))
                        .increment(getIntValue(attributes, ATTR_INCREMENT))
                        .minValue(getIntValue(attributes, ATTR_MINVALUE))
                        .maxValue(getIntValue(attributes, ATTR_MAXVALUE))
                        .currentValue(getIntValue(attributes, ATTR_VALUE)).build();
            } else if (nodeName.equalsIgnoreCase(NODE_RA_INT_MODEL)) {
                mTmpModel = new IntModel(getIntValue(attributes, ATTR_ID),
                        getModelTypeValue(attributes, ATTR_MODEL_TYPE),
                        getIntValue(attributes, ATTR_VALUE));
            } else if (nodeName.equalsIgnoreCase(NODE_RA_IMAGE_MODEL)) {
                // The image model starts with null image content; only its id and type come from
                // the file.
                mTmpModel = new ImageModel(getIntValue(attributes, ATTR_ID),
                        getModelTypeValue(attributes, ATTR_MODEL_TYPE),
                        null);
            } else if (nodeName.equalsIgnoreCase(NODE_RA_LIST_MODEL)) {
                mTmpModel = new ListModel(getIntValue(attributes, ATTR_ID),
                        getModelTypeValue(attributes, ATTR_MODEL_TYPE));
            } else if (nodeName.equalsIgnoreCase(NODE_RA_PREVIEW_MODEL)) {
                mTmpModel = new PreviewModel(getIntValue(attributes, ATTR_ID),
                        getModelTypeValue(attributes, ATTR_MODEL_TYPE));
            } else if (nodeName.equalsIgnoreCase(NODE_SIDDATA_MODEL)) {
                mTmpModel = new SidDataModel(getIntValue(attributes, ATTR_ID),
                        getModelTypeValue(attributes, ATTR_MODEL_TYPE),
                        getIntValue(attributes, ATTR_SID));
            } else if (nodeName.equalsIgnoreCase(NODE_TEXTID_MODEL)) {
                mTmpModel = new TextIdModel.Builder(getIntValue(attributes, ATTR_ID))
                        .modelType(getModelTypeValue(attributes, ATTR_MODEL_TYPE))
                        .isPreinstalled(getBooleanValue(attributes, ATTR_PREINST))
                        .textId(getIntValue(attributes, ATTR_TEXTID))
                        .speechTextId(getIntValue(attributes, ATTR_SPEECH_TEXTID)).build();
            } else if (nodeName.equalsIgnoreCase(NODE_FORMAT_DATA_MODEL)) {

                // Entering STATE_FORMAT_DATA_MODEL makes the end tags of nested models append to
                // mTmpModelList instead of registering with the manager.
                setState(STATE_FORMAT_DATA_MODEL);

                mTmpModelList = new ArrayList<Model>();
                // formatString is taken as raw attribute text, which is null when the attribute is
                // absent, while formatStringModel is read as an integer model id.
                mTmpDataFormatModel = new FormatDataModel(getIntValue(attributes, ATTR_ID),
                        getModelTypeValue(attributes, ATTR_MODEL_TYPE), attributes.getValue(ATTR_FORMAT_STRING),
                        getIntValue(attributes, ATTR_FORMAT_STRING_MODEL), mTmpModelList);
            }
        }

        /**
         * The targetType attribute decides how defaultValue is read. For STRING the raw attribute
         * text is kept, or null if it is absent; any other type parses the value with getIntValue.
         * For example, defaultValue "7" with targetType STRING is stored as the string "7", while
         * with another type it is stored as whatever getIntValue returns for it.
         */
        private void handleListModelColumnStartNode(final String nodeName, final Attributes attributes) {
            TargetType targetType = getTargetType(attributes, ATTR_TARGET_TYPE);
            Object defaultValue;
            if (targetType.equals(TargetType.STRING)) {
                defaultValue = attributes.getValue(ATTR_DEFAULT_VALUE);
            } else {
                defaultValue = getIntValue(attributes, ATTR_DEFAULT_VALUE);
            }
            ListModelColumn mTmpColumn = new ListModelColumn(attributes.getValue(ATTR_KEY), targetType, defaultValue);
            // Requires an earlier columns start tag, since mTmpColumns is null before that and
            // again after a custom mapping model has consumed the columns.
            mTmpColumns.add(mTmpColumn);
        }

        private void handleModelEndNode(final String nodeName) {
            if (getState() == STATE_FORMAT_DATA_MODEL) {
                // inside a FormatDataModel: its own closing tag adds it to the
                // widget manager, nested models are collected into its list
                if (nodeName.equalsIgnoreCase(NODE_FORMAT_DATA_MODEL)) {
                    mWidgetManager.addModel(mTmpDataFormatModel);
                    setState(STATE_UNDEF);
                } else {
                    // A nested element with an unrecognised Model name leaves mTmpModel null and
                    // adds nothing to the list.
                    if (mTmpModel != null) {
                        mTmpModelList.add(mTmpModel);
                    }
                }
            } else {
                if (mTmpModel != null) {
                    // A CUSTOM_MAPPING model with collected columns is replaced by a new ListModel
                    // that has the same id and type plus those columns, whatever class the start
                    // tag built. For example, an raListModel with id 12 of type CUSTOM_MAPPING,
                    // with two column elements read before its end tag, is registered as a
                    // ListModel with id 12 and those two columns. The columns are then cleared, so
                    // the next custom mapping needs a columns element of its own.
                    if ((mTmpModel.getType() == ModelType.CUSTOM_MAPPING) && (mTmpColumns != null)) {
                        mTmpModel = new ListModel(mTmpModel.getId(), mTmpModel.getType(), mTmpColumns);
                        mTmpColumns = null;
                    }
                    mWidgetManager.addModel(mTmpModel);
                }
            }
            // Cleared in every branch, so the next model end tag sees only a model built by its
            // own start tag.
            mTmpModel = null;
        }

        /**
         * The view stays pending in mTmpCarView until a view end tag. A second view start before
         * that replaces it without registering it.
         */
        private void handleHmiStateStartNode(final String nodeName, final Attributes attributes) {
            mTmpCarView = new CarView.Builder().id(getIntValue(attributes, ATTR_ID))
                    .text(attributes.getValue(ATTR_TEXT)).textModel(getIntValue(attributes, ATTR_TEXT_MODEL)).build();
        }

        private void handleAudioHmiStateStartNode(final String nodeName, final Attributes attributes) {
            // Every reference on the audio player view is an integer action or model id; unlike
            // the plain views, no text attribute is read.
            mTmpCarView = new CarAudioplayerView.Builder()
                    .artistAction(getIntValue(attributes, ATTR_ARTIST_ACTION))
                    .albumAction(getIntValue(attributes, ATTR_ALBUM_ACTION))
                    .coverAction(getIntValue(attributes, ATTR_COVER_ACTION))
                    .progressAction(getIntValue(attributes, ATTR_PROGRESS_ACTION))
                    .playListAction(getIntValue(attributes, ATTR_PLAYLIST_ACTION))
                    .playListProgressTextModel(getIntValue(attributes, ATTR_PLAYLIST_PROGRESS_MODEL))
                    .trackTextModel(getIntValue(attributes, ATTR_TRACK_TEXT_MODEL))
                    .alternativeTextModel(getIntValue(attributes, ATTR_ALTERNATIVE_TEXT_MODEL))
                    .playListTextModel(getIntValue(attributes, ATTR_PLAYLIST_TEXT_MODEL))
                    .artistImageModel(getIntValue(attributes, ATTR_ARTIST_IMAGE_MODEL))
                    .artistTextModel(getIntValue(attributes, ATTR_ARTIST_TEXT_MODEL))
                    .albumImageModel(getIntValue(attributes, ATTR_ALBUM_IMAGE_MODEL))
                    .albumTextModel(getIntValue(attributes, ATTR_ALBUM_TEXT_MODEL))
                    .coverImageModel(getIntValue(attributes, ATTR_COVER_IMAGE_MODEL))
                    .playbackProgressModel(getIntValue(attributes, ATTR_PLAYBACK_PROGRESS_MODEL))
                    .downloadProgressModel(getIntValue(attributes, ATTR_DOWNLOAD_PROGRESS_MODEL))
                    .currentTimeModel(getIntValue(attributes, ATTR_CURRENT_TIME_MODEL))
                    .elapsingTimeModel(getIntValue(attributes, ATTR_ELAPSING_TIME_MODEL))
                    .playListFocusRowModel(getIntValue(attributes, ATTR_PLAYLIST_FOCUS_ROW_MODEL))
                    .providerLogoImageModel(getIntValue(attributes, ATTR_PROVIDER_LOGO_IMAGE_MODEL))
                    .statusBarImageModel(getIntValue(attributes, ATTR_STATUSBAR_IMAGE_MODEL))
                    .playListModel(getIntValue(attributes, ATTR_PLAYLIST_MODEL))
                    .textModel(getIntValue(attributes, ATTR_TEXT_MODEL))
                    .id(getIntValue(attributes, ATTR_ID))
                    .build();
        }

        private void handleToolbarHmiStateStartNode(final String nodeName, final Attributes attributes) {
            mTmpCarView = new CarToolbarView.Builder().id(getIntValue(attributes, ATTR_ID))
                    .text(attributes.getValue(ATTR_TEXT)).textModel(getIntValue(attributes, ATTR_TEXT_MODEL)).build();
        }

        private void handleCalendarHmiStartNode(final String nodeName, final Attributes attributes) {
            mTmpCarView = new CarCalendar.Builder().id(getIntValue(attributes, ATTR_ID))
                    .text(attributes.getValue(ATTR_TEXT)).textModel(getIntValue(attributes, ATTR_TEXT_MODEL)).build();
        }

        /**
         * Besides id, text and textModel, the month view takes its date and highlight list models
         * and its two action ids from the element attributes.
         */
        private void handleCalendarMonthHmiStartNode(final String nodeName, final Attributes attributes) {
            mTmpCarView = new CarCalendarMonthView.Builder()
                    .dateModel(getIntValue(attributes, ATTR_DATE_MODEL))
                    .highlightListModel(getIntValue(attributes, ATTR_HIGHLITED_LIST_MODEL))
                    .action(getIntValue(attributes, ATTR_ACTION))
                    .changeAction(getIntValue(attributes, ATTR_CHANGE_ACTION))
                    .id(getIntValue(attributes, ATTR_ID))
                    .text(attributes.getValue(ATTR_TEXT))
                    .textModel(getIntValue(attributes, ATTR_TEXT_MODEL))
                    .build();
        }

        private void handleLocationInputStartNode(final String nodeName, final Attributes attributes) {
            // A location input view gets only its id and one action id.
            mTmpCarView = new CarLocationInputView.Builder().id(getIntValue(attributes, ATTR_ID))
                    .action(getIntValue(attributes, ATTR_ACTION)).build();
        }

        /**
         * Shared by all view end tags. It registers whatever view is pending, so an end tag with
         * no view start before it passes null to addWidget.
         */
        private void handleHmiStateEndNode(final String nodeName) {
            mWidgetManager.addWidget(mTmpCarView);
            mTmpCarView = null;
        }

        /**
         * The class of the button depends on the section. Under STATE_WIDGET a CarButton is built;
         * under STATE_TOOLBAR_WIDGET a CarToolbarButton is built, which also gets a tooltip model
         * and text. In any other state nothing is built and mTmpCarWidget keeps its previous
         * value.
         */
        private void handleButtonStartNode(final String nodeName, final Attributes attributes) {
            if (STATE_WIDGET == getState()) {
                mTmpCarWidget = new CarButton.Builder()
                        .id(getIntValue(attributes, ATTR_ID))
                        .text(attributes.getValue(ATTR_TEXT))
                        .model(getIntValue(attributes, ATTR_MODEL))
                        .imageModel(getIntValue(attributes, ATTR_IMAGE_MODEL))
                        .action(getIntValue(attributes, ATTR_ACTION))
                        .selectAction(getIntValue(attributes, ATTR_SELECT_ACTION))
                        .build();
            } else if (STATE_TOOLBAR_WIDGET == getState()) {
                mTmpCarWidget = new CarToolbarButton.Builder()
                        .toolTipModel(getIntValue(attributes, ATTR_TOOLTIP_MODEL))
                        .toolTipText(attributes.getValue(ATTR_TOOLTIP_TEXT))
                        .id(getIntValue(attributes, ATTR_ID))
                        .text(attributes.getValue(ATTR_TEXT))
                        .model(getIntValue(attributes, ATTR_MODEL))
                        .imageModel(getIntValue(attributes, ATTR_IMAGE_MODEL))
                        .action(getIntValue(attributes, ATTR_ACTION))
                        .selectAction(getIntValue(attributes, ATTR_SELECT_ACTION))
                        .build();
            }
        }

        private void handleEntryButtonStartNode(final String nodeName, final Attributes attributes) {
            // Registered with the manager at once, as a top-level widget rather than a child of
            // the open view.
            CarEntryButton btn = (CarEntryButton) new CarEntryButton.Builder()
                    .id(getIntValue(attributes, ATTR_ID))
                    .text(attributes.getValue(ATTR_TEXT))
                    .model(getIntValue(attributes, ATTR_MODEL))
                    .imageModel(getIntValue(attributes, ATTR_IMAGE_MODEL))
                    .action(getIntValue(attributes, ATTR_ACTION))
                    .selectAction(getIntValue(attributes, ATTR_SELECT_ACTION))
                    .build();
            mWidgetManager.addWidget(btn);
        }

        private void handlePadStartNode(final String nodeName, final Attributes attributes) {
            // The pad view is registered at its start tag together with a fresh property bag.
            // Properties elements inside the pad fill that bag afterwards, and the properties end
            // tag completes it.
            mTmpPropertyBag = new PropertyBag();
            mWidgetManager.addWidget(new CarPadView.Builder()
                    .textModel(getIntValue(attributes, ATTR_TEXT_MODEL))
                    .widgetName(attributes.getValue(ATTR_WIDGET_NAME))
                    .model(getIntValue(attributes, ATTR_MODEL))
                    .iconModel(getIntValue(attributes, ATTR_ICON_MODEL))
                    .entryButtonFocusId(getIntValue(attributes, ATTR_ENTRY_BUTTON_FOCUS_ID))
                    .action(getIntValue(attributes, ATTR_ACTION))
                    .id(getIntValue(attributes, ATTR_ID))
                    .text(attributes.getValue(ATTR_TEXT))
                    .properties(mTmpPropertyBag)
                    .build());
        }

        private void handleLabelStartNode(final String nodeName, final Attributes attributes) {
            // A label refers to an image model and a model by id. It is attached to the open view
            // when its end tag arrives.
            mTmpCarWidget = new CarLabel.Builder().id(getIntValue(attributes, ATTR_ID))
                    .text(attributes.getValue(ATTR_TEXT)).imageModel(getIntValue(attributes, ATTR_IMAGE_MODEL))
                    .model(getIntValue(attributes, ATTR_MODEL)).build();
        }

        private void handleCalendarDayNode(final String nodeName, final Attributes attributes) {
            // A calendar day refers to its date model, its appointment list model and an action,
            // all by id.
            mTmpCarWidget = new CarCalendarDay.Builder().id(getIntValue(attributes, ATTR_ID))
                    .text(attributes.getValue(ATTR_TEXT))
                    .dateModel(getIntValue(attributes, ATTR_DATE_MODEL))
                    .appointmentListModel(getIntValue(attributes, ATTR_APPOINTMENT_LIST_MODEL))
                    .action(getIntValue(attributes, ATTR_ACTION)).build();
        }

        private void handleImageStartNode(final String nodeName, final Attributes attributes) {
            // An image widget takes its id, text and model id; like the other simple widgets, it
            // is attached at its end tag.
            mTmpCarWidget = new CarImage.Builder().id(getIntValue(attributes, ATTR_ID))
                    .text(attributes.getValue(ATTR_TEXT)).model(getIntValue(attributes, ATTR_MODEL)).build();
        }

        private void handleGaugeStartNode(final String nodeName, final Attributes attributes) {
            int modelId = getIntValue(attributes, ATTR_MODEL);
            // The gauge receives the Model object rather than its id, so the model must be
            // registered by an element earlier in the document. The lookup is made even when the
            // current state builds no gauge.
            Model model = mWidgetManager.findModelById(modelId);
            if (STATE_WIDGET == getState()) {
                mTmpCarWidget = new CarGauge.Builder().id(getIntValue(attributes, ATTR_ID))
                        .text(attributes.getValue(ATTR_TEXT)).imageModel(getIntValue(attributes, ATTR_IMAGE_MODEL))
                        .model(model).textModel(getIntValue(attributes, ATTR_TEXT_MODEL))
                        .action(getIntValue(attributes, ATTR_ACTION))
                        .changeAction(getIntValue(attributes, ATTR_CHANGE_ACTION))
                        .build();
            } else if (STATE_TOOLBAR_WIDGET == getState()) {
                mTmpCarWidget = new CarToolbarGauge.Builder()
                        .toolTipModel(getIntValue(attributes, ATTR_TOOLTIP_MODEL))
                        .toolTipText(attributes.getValue(ATTR_TOOLTIP_TEXT))
                        .id(getIntValue(attributes, ATTR_ID)).text(attributes.getValue(ATTR_TEXT))
                        .imageModel(getIntValue(attributes, ATTR_IMAGE_MODEL))
                        .model(model)
                        .textModel(getIntValue(attributes, ATTR_TEXT_MODEL))
                        .action(getIntValue(attributes, ATTR_ACTION))
                        .changeAction(getIntValue(attributes, ATTR_CHANGE_ACTION))
                        .build();
            }
        }

        private void handleCheckboxStartNode(final String nodeName, final Attributes attributes) {
            int modelId = getIntValue(attributes, ATTR_MODEL);
            // The checked state is copied from the model at parse time. The model must already be
            // registered and must be a BoolModel: a model of another type fails the cast, and a
            // null result fails at getValue.
            BoolModel model = (BoolModel) mWidgetManager.findModelById(modelId);
            boolean isChecked = model.getValue();
            mTmpCarWidget = new CarCheckbox.Builder().id(getIntValue(attributes, ATTR_ID))
                    .text(attributes.getValue(ATTR_TEXT))
                    .action(getIntValue(attributes, ATTR_ACTION))
                    .model(modelId).textModel(getIntValue(attributes, ATTR_TEXT_MODEL))
                    .isChecked(isChecked).build();
        }

        private void handleInputStartNode(final String nodeName, final Attributes attributes) {
            int modelId = getIntValue(attributes, ATTR_MODEL);

            // The flag read from the capability service decides the class. Both builders receive
            // the same ten attributes, so an XML file does not need to know which kind of speller
            // the vehicle uses.
            if (isMatrixSpeller()) {
                mTmpCarWidget = new CarInputMatrix.Builder().id(getIntValue(attributes, ATTR_ID))
                        .action(getIntValue(attributes, ATTR_ACTION))
                        .text(attributes.getValue(ATTR_TEXT))
                        .resultAction(getIntValue(attributes, ATTR_RESULT_ACTION))
                        .suggestAction(getIntValue(attributes, ATTR_SUGGEST_ACTION))
                        .model(modelId)
                        .resultModel(getIntValue(attributes, ATTR_RESULT_MODEL))
                        .suggestModel(getIntValue(attributes, ATTR_SUGGEST_MODEL))
                        .suggestState(getIntValue(attributes, ATTR_SUGGEST_STATE))
                        .textModel(getIntValue(attributes, ATTR_TEXT_MODEL)).build();
            } else {
                mTmpCarWidget = new CarInput.Builder().id(getIntValue(attributes, ATTR_ID))
                        .action(getIntValue(attributes, ATTR_ACTION))
                        .text(attributes.getValue(ATTR_TEXT))
                        .resultAction(getIntValue(attributes, ATTR_RESULT_ACTION))
                        .suggestAction(getIntValue(attributes, ATTR_SUGGEST_ACTION))
                        .model(modelId)
                        .resultModel(getIntValue(attributes, ATTR_RESULT_MODEL))
                        .suggestModel(getIntValue(attributes, ATTR_SUGGEST_MODEL))
                        .suggestState(getIntValue(attributes, ATTR_SUGGEST_STATE))
                        .textModel(getIntValue(attributes, ATTR_TEXT_MODEL)).build();
            }
        }

        private void handleConfigurableInputStartNode(final String nodeName, final Attributes attributes) {
            int modelId = getIntValue(attributes, ATTR_MODEL);
            // Differs from the plain input by its charset index and password mode, and by having
            // no suggestState.
            mTmpCarWidget = new CarConfigurableInput.Builder()
                    .charsetIndex(getIntValue(attributes, ATTR_CHARSET_INDEX))
                    .passwordMode(getBooleanValue(attributes, ATTR_PASSWORD_MODE))
                    .id(getIntValue(attributes, ATTR_ID)).action(getIntValue(attributes, ATTR_ACTION))
                    .text(attributes.getValue(ATTR_TEXT))
                    .resultAction(getIntValue(attributes, ATTR_RESULT_ACTION))
                    .suggestAction(getIntValue(attributes, ATTR_SUGGEST_ACTION))
                    .model(modelId)
                    .resultModel(getIntValue(attributes, ATTR_RESULT_MODEL))
                    .suggestModel(getIntValue(attributes, ATTR_SUGGEST_MODEL))
                    .textModel(getIntValue(attributes, ATTR_TEXT_MODEL)).build();
        }

        private void handleRadioButtonStartNode(final String nodeName, final Attributes attributes) {
            int modelId = getIntValue(attributes, ATTR_MODEL);
            boolean isChecked = false;
            // A model id of 0 skips the lookup and leaves the button unchecked. Any other id must
            // name a registered BoolModel. For example, model "0" gives isChecked false with no
            // lookup, while model "31" copies the value of BoolModel 31.
            if (modelId != 0) {
                BoolModel model = (BoolModel) mWidgetManager.findModelById(modelId);
                isChecked = model.getValue();
            }
            mTmpCarWidget = new CarRadioButton.Builder().id(getIntValue(attributes, ATTR_ID))
                    .text(attributes.getValue(ATTR_TEXT)).action(getIntValue(attributes, ATTR_ACTION))
                    .model(getIntValue(attributes, ATTR_MODEL)).textModel(getIntValue(attributes, ATTR_TEXT_MODEL))
                    .isChecked(isChecked).build();
        }

        private void handleListStartNode(final String nodeName, final Attributes attributes) {
            // A fresh property bag is created for every list, so properties elements inside this
            // list go to it. A widgetName attribute selects CarCustomList, which also reads
            // slotName; without it a CarList is built, which reads previewModel instead.
            mTmpPropertyBag = new PropertyBag();
            if (attributes.getValue(ATTR_WIDGET_NAME) != null) {
                mTmpCarWidget = new CarCustomList.Builder()
                        .widgetName(attributes.getValue(ATTR_WIDGET_NAME))
                        .slotName(attributes.getValue(ATTR_SLOT_NAME))
                        .id(getIntValue(attributes, ATTR_ID))
                        .text(attributes.getValue(ATTR_TEXT))
                        .model(getIntValue(attributes, ATTR_MODEL))
                        .action(getIntValue(attributes, ATTR_ACTION))
                        .selectAction(getIntValue(attributes, ATTR_SELECT_ACTION))
                        .properties(mTmpPropertyBag)
                        .build();
            } else {
                mTmpCarWidget = new CarList.Builder().id(getIntValue(attributes, ATTR_ID))
                        .text(attributes.getValue(ATTR_TEXT))
                        .model(getIntValue(attributes, ATTR_MODEL))
                        .previewModel(getIntValue(attributes, ATTR_PREVIEW_MODEL))
                        .action(getIntValue(attributes, ATTR_ACTION))
                        .selectAction(getIntValue(attributes, ATTR_SELECT_ACTION))
                        .properties(mTmpPropertyBag)
                        .build();
            }
            // A fresh adapter is created for every list, so rows from a previous list never carry
            // over. The adapter is attached at the list end tag only if it received at least one
            // row.
            mTmpAdapter = new TmpCarListAdapter();
        }

        private void handleSeparatorStartNode(final String nodeName, final Attributes attributes) {
            mTmpCarWidget = new CarSeparator.Builder().id(getIntValue(attributes, ATTR_ID)).build();
        }

        private void handleLineStartNode(final String nodeName, final Attributes attributes) {
            // Starts an empty row; the cells that follow append to it until the line end tag hands
            // it to the adapter.
            mTmpCarListItem = new ArrayList<Object>();
        }

        /**
         * One cell kind is chosen by precedence, where a value of 0 counts as not set: imageId
         * first, then textId, then text. For example, imageId "5" with textId "9" gives an image
         * cell holding 5; textId "9" alone gives a text-id cell; text "Go" alone gives a string
         * cell. A cell with none of the three adds neither a cell nor a type.
         */
        private void handleCellStartNode(final String nodeName, final Attributes attributes) {
            int imageModel = getIntValue(attributes, ATTR_IMAGE_ID);
            int textId = getIntValue(attributes, ATTR_TEXTID);
            String text = attributes.getValue(ATTR_TEXT);
            CarListItemCell itemCell = null;

            if (imageModel != 0) {
                itemCell = new CarListItemCell(imageModel, CarListItemCell.ItemCellType.CELLTYPE_IMAGE_ID);
                mTmpAdapter.addItemType(CarListItemCell.ItemCellType.CELLTYPE_IMAGE_ID);
            } else if (textId != 0) {
                itemCell = new CarListItemCell(textId, CarListItemCell.ItemCellType.CELLTYPE_TEXT_ID);
                mTmpAdapter.addItemType(CarListItemCell.ItemCellType.CELLTYPE_TEXT_ID);
            } else if (text != null) {
                itemCell = new CarListItemCell(text);
                mTmpAdapter.addItemType(CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING);
            }

            if (itemCell != null) {
                mTmpCarListItem.add(itemCell);
            }
        }

        private void handleLineEndNode(final String nodeName) {
            // The pending widget must be a CarList, that is the list started last; otherwise an
            // IllegalStateException is thrown, which parseResource does not catch.
            if (mTmpCarWidget instanceof CarList) {
                // toArray turns the cells into an Object[] row in document order; the adapter
                // stores that array as one item.
                mTmpAdapter.addItem(mTmpCarListItem.toArray());
            } else {
                throw new IllegalStateException("not in a CarList context");
            }
        }

        private void handleListEndNode(final String nodeName) {
            // A list outside a view is neither attached nor registered. The adapter is set only
            // when it holds at least one row, and the cast assumes that the pending widget is a
            // CarList.
            if (mTmpCarView != null) {
                mTmpCarView.addChild(mTmpCarWidget);
                if ((mTmpAdapter != null) && (mTmpAdapter.size() > 0)) {
                    ((CarList) mTmpCarWidget).setAdapter(mTmpAdapter);
                }
            }
        }

        /**
         * Attaches the last built widget to the open view. With no open view the widget is
         * dropped.
         */
        private void handleWidgetEndNode(final String nodeName) {
            if (mTmpCarView != null) {
                mTmpCarView.addChild(mTmpCarWidget);
            }
        }

        private void handleStatusbarEventStartNode(final String nodeName, final Attributes attributes) {
            // Events are registered at their start tag; this one carries its id and a text model
            // id.
            mTmpEvent = new StatusbarEvent(getIntValue(attributes, ATTR_ID),
                    getIntValue(attributes, ATTR_TEXT_MODEL));
            mWidgetManager.addEvent(mTmpEvent);
        }

        private void handleNotificationIconEventStartNode(final String nodeName, final Attributes attributes) {
            // Registered at once with its id and the id of its image id model.
            mTmpEvent = new NotificationIconEvent(getIntValue(attributes, ATTR_ID),
                    getIntValue(attributes, ATTR_IMAGE_ID_MODEL));
            mWidgetManager.addEvent(mTmpEvent);
        }

        private void handleNotificationEventStartNode(final String nodeName, final Attributes attributes) {
            // Registers a NotificationEvent and a CarNotification widget under the same id. The
            // widget takes its models, index id, priority and option text id from the attributes,
            // and uses actionId rather than action as its action.
            int id = getIntValue(attributes, ATTR_ID);
            mTmpEvent = new NotificationEvent(id);
            mWidgetManager.addEvent(mTmpEvent);
            CarWidget notification = new CarNotification.Builder()
                    .id(id)
                    .imageIdModel(getIntValue(attributes, ATTR_IMAGE_MODEL))
                    .titleTextDataModel(getIntValue(attributes, ATTR_TITLE_TEXT_MODEL))
                    .textDataModel(getIntValue(attributes, ATTR_NOTIFICATION_TEXT_MODEL))
                    .categoryTextDataModel(getIntValue(attributes, ATTR_CATEGORY_TEXT_MODEL))
                    .indexId(getIntValue(attributes, ATTR_INDEX_ID))
                    .notificationPriority(getIntValue(attributes, ATTR_NOTIFICAION_PRIORITY))
                    .optionTextId(getIntValue(attributes, ATTR_OPTION_TEXT_ID))
                    .action(getIntValue(attributes, ATTR_ACTION_ID))
                    .build();
            mWidgetManager.addWidget(notification);
            // Only this event handler clears mTmpEvent; the other event handlers leave their event
            // in the field.
            mTmpEvent = null;
        }

        private void handleActionEventStartNode(final String nodeName, final Attributes attributes) {
            // The action event links its own id to an action id from the action attribute.
            mTmpEvent = new ActionEvent(getIntValue(attributes, ATTR_ID), getIntValue(attributes, ATTR_ACTION));
            mWidgetManager.addEvent(mTmpEvent);
        }

        private void handleMultimediaInfoEventStartNode(final String nodeName, final Attributes attributes) {
            // Carries two text model ids from textModel1 and textModel2.
            mTmpEvent = new MultimediaInfoEvent(getIntValue(attributes, ATTR_ID),
                    getIntValue(attributes, ATTR_TEXT_MODEL1),
                    getIntValue(attributes, ATTR_TEXT_MODEL2));
            mWidgetManager.addEvent(mTmpEvent);
        }

        private void handleInstrumentClusterStartNode(final String nodeName, final Attributes attributes) {
            // Registered directly at its start tag with id, playlistModel, useCaseModel and
            // setTrackAction; it is never attached to a view.
            CarWidget carInsturmentCluster = new CarInstrumentCluster.Builder()
                    .id(getIntValue(attributes, ATTR_ID))
                    .playlistModel(getIntValue(attributes, ATTR_IC_PLAYLIST_MODEL))
                    .usecaseModel(getIntValue(attributes, ATTR_IC_USECASE_MODEL))
                    .setTrackAction(getIntValue(attributes, ATTR_IC_SET_TRACK_ACTION))
                    .build();
            mWidgetManager.addWidget(carInsturmentCluster);
        }

        private void handlePopupEventStartNode(final String nodeName, final Attributes attributes) {
            // Popup and focus events carry only their id and are registered immediately.
            mTmpEvent = new PopupEvent(getIntValue(attributes, ATTR_ID));
            mWidgetManager.addEvent(mTmpEvent);
        }

        private void handleFocusEventStartNode(final String nodeName, final Attributes attributes) {
            mTmpEvent = new FocusEvent(getIntValue(attributes, ATTR_ID));
            mWidgetManager.addEvent(mTmpEvent);
        }

        private void handlePromptEventStartNode(final String nodeName, final Attributes attributes) {
            // Carries a text id and the endDialog flag, read as a boolean attribute.
            mTmpEvent = new PromptEvent(getIntValue(attributes, ATTR_ID),
                    getIntValue(attributes, ATTR_TEXTID),
                    getBooleanValue(attributes, ATTR_END_DIALOG));
            mWidgetManager.addEvent(mTmpEvent);
        }

        /**
         * Nothing to do here: the bag is created by the list or pad start tag that owns the
         * properties.
         */
        private void handlePropertiesStartNode() {
        }

        private void handlePropertiesEndNode() {
            // onComplete runs once per bag. Dropping the reference means that property elements
            // after the closing tag are ignored, as is a second properties element in the same
            // list or pad.
            if (mTmpPropertyBag != null) {
                mTmpPropertyBag.onComplete();
                mTmpPropertyBag = null;
            }
        }

        private void handlePadEndNode() {
            // Registers the pending view only when one exists, then clears it so that a later view
            // end tag does not register it again.
            if (mTmpCarView != null) {
                mWidgetManager.addWidget(mTmpCarView);
                mTmpCarView = null;
            }
        }

        private void handlePropertyStartNode(final String nodeName, final Attributes attributes) {
            if (mTmpPropertyBag != null) {
                // The property id is parsed as an integer and the value is kept as raw text; the
                // property is ignored when no bag is open.
                Property property = new Property(getIntValue(attributes, ATTR_ID), attributes.getValue(ATTR_VALUE));
                mTmpPropertyBag.addProperty(property);
            }
        }

        /**
         * Adapter whose rows are the Object[] arrays built from line elements, and whose column
         * types come from the cells read before its first row is added.
         */
        private final class TmpCarListAdapter extends CarListAdapter<Object[]> {

            private List<CarListItemCell.ItemCellType> mItemTypes;

            @Override
            public CarListItemCell.ItemCellType[] getItemCellTypes() {
                // Copies the recorded types into a new array. When no type has been recorded, it
                // returns an empty array rather than null.
                CarListItemCell.ItemCellType[] itemCellTypes =
                        new CarListItemCell.ItemCellType[mItemTypes == null ? 0 : mItemTypes.size()];
                if (mItemTypes != null) {
                    int i = 0;
                    for (CarListItemCell.ItemCellType itemCellType : mItemTypes) {
                        itemCellTypes[i] = itemCellType;
                        i++;
                    }
                }
                return itemCellTypes;
            }

            @Override
            public Object[] itemToArray(final int position) {
                // Returns the stored row itself at the given position, with its cells in document
                // order.
                return getAll().get(position);
            }

            /**
             * The type list is created lazily on the first cell. Types are appended only while
             * size() reports 0, that is before handleLineEndNode adds the first row. For example,
             * a first line with an imageId cell and a text cell gives [CELLTYPE_IMAGE_ID,
             * CELLTYPE_TEXT_STRING]. Once addItem has made size() non-zero, the cells of later
             * lines add no types, even if their kinds differ.
             */
            void addItemType(final CarListItemCell.ItemCellType type) {
                if (mItemTypes == null) {
                    this.mItemTypes = new ArrayList<CarListItemCell.ItemCellType>();
                }

                if (size() == 0) {
                    mItemTypes.add(type);
                }
            }

            @Override
            public int getColumnCount() {
                if (mItemTypes == null) {
                    return 0;
                }
                return mItemTypes.size();
            }
        }

        /**
         * Overwrites the single state value; no previous state is kept, so callers that leave a
         * section must set the next state themselves.
         */
        private void setState(final int state) {
            this.mState = state;
        }

        private int getState() {
            return mState;
        }

    }
}
