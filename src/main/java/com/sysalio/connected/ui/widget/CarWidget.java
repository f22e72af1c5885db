package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.remoting.PermissionDeniedException;
import com.sysalio.connected.internal.ui.RhmiAdapterWrapper;
import com.sysalio.connected.internal.ui.RhmiObject;
import com.sysalio.connected.internal.ui.RhmiObjects;
import com.sysalio.connected.internal.ui.RhmiPropertyType;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.ui.property.PropertyBag;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.CarUiException;

import java.util.Map;

/**
 * Abstract base class of the car UI widgets. Property changes are forwarded to the RHMI adapter.
 */
public abstract class CarWidget implements RhmiObject {

    /**
     * Speakable property values.
     */
    public enum Speakable {
        /**
         * Ordinal order matters: setSpeakable sends ordinal(), and readFromInt maps 0, 1, 2 back
         * in the same order.
         */
        NOT_SPEAKABLE, LOCALLY_SPEAKABLE, GLOBALLY_SPEAKABLE;

        /**
         * Maps the raw property value to a constant; any value outside 0 to 2 yields null rather
         * than throwing.
         */
        static Speakable readFromInt(final int value) {
            Speakable s;
            switch (value) {
                case 0:
                    s = NOT_SPEAKABLE;
                    break;
                case 1:
                    s = LOCALLY_SPEAKABLE;
                    break;
                case 2:
                    s = GLOBALLY_SPEAKABLE;
                    break;
                default:
                    s = null;
            }
            return s;
        }
    }

    /**
     * CuttingStyle property values.
     */
    public enum CuttingStyle {
        /**
         * The ordinal is sent as the CUTTYPE property value, so reordering constants changes what
         * is shown.
         */
        DOTS, NO_CUTTING, WORDS_DOTS, BACKWARDS_DOTS, WORDS_AUTO_STATIC_TEXT,
        WORDS_AUTO_DYNAMIC_TEXT
    }

    /**
     * Alignment property values.
     */
    public enum Alignment {
        /**
         * Sent by ordinal as the ALIGNMENT value, so the declaration order must stay fixed.
         */
        LEFT_TOP, CENTER_TOP, RIGHT_TOP, LEFT_CENTER, CENTER_CENTER, RIGHT_CENTER, LEFT_BOTTOM,
        CENTER_BOTTOM, RIGHT_BOTTOM
    }

    /** logger of this widget */
    protected Logger sLogger = Logger.getLogger("connected.library.ui", getClass().getSimpleName());

    protected int mId;

    protected String mText;

    /**
     * Children are kept in an id-keyed collection that getChildren returns as a map.
     */
    private final RhmiObjects<CarWidget> mChildren;

    private boolean mIsEnabled;

    private boolean mIsSelectable;

    private boolean mIsVisible;

    private boolean mIsBookmarkable;

    private boolean mIsSpeedLockable;

    private Speakable mSpeakable;

    private int mCursorWidth;

    private int mTabStopOffset;

    private int mHeight;

    private Alignment mAlignment;

    private boolean mHasBackground;

    private CuttingStyle mCuttingStyle;

    private int mPositionX;

    private int mPositionY;

    private int mWidth;

    protected PropertyBag mPropertyBag;

    protected CarActivity mParent;

    /**
     * Fields stay at Java defaults until a non-null property bag completes and fills the flags it
     * covers.
     */
    protected CarWidget(final int id, final String text, final PropertyBag pb) {
        mId = id;
        mText = text;
        mChildren = new RhmiObjects<CarWidget>();
        // Registers a listener only; values from the bag arrive later, when it signals completion.
        setProperties(pb);
    }

    /**
     * Get the id of the current instance of the CarWidget.
     * 
     * @return id of the widget
     */
    public int getId() {
        return this.mId;
    }

    /**
     * Returns true if the current CarWidget is enabled.
     * 
     * @return boolean
     */
    public boolean isEnabled() {
        return mIsEnabled;
    }

    /**
     * Enable or disable the current CarWidget.
     * 
     * @param enabled true or false to enable/disable the current CarWidget.
     */
    public void setEnabled(final boolean enabled) {
        // The field changes before the remote call, so it keeps the new value even when the call
        // fails.
        mIsEnabled = enabled;
        try {
            // Both failures are logged and swallowed, so callers get no signal that the display
            // did not change.
            RhmiAdapterWrapper adapter = (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                    "RhmiAdapterWrapper");
            adapter.setProperty(getId(), RhmiPropertyType.ENABLED, mIsEnabled);
        } catch (CarUiException e) {
            sLogger.w("CarUiException on calling setEnabled(%s) on CarWidget id = %d", enabled,
                    getId());
        } catch (PermissionDeniedException e) {
            sLogger.w("PermissionDeniedException on calling setEnabled(%s) on CarWidget id = %d",
                    enabled, getId());
        }
    }

    /**
     * Returns true if the current CarWidget is selectable.
     * 
     * @return boolean
     */
    public boolean isSelectable() {
        return mIsSelectable;
    }

    /**
     * Enable or disable selecting of the current CarWidget.
     * 
     * @param selectable true or false to enable/disable the selection of the current CarWidget
     */
    public void setSelectable(final boolean selectable) {
        mIsSelectable = selectable;
        try {
            RhmiAdapterWrapper adapter = (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                    "RhmiAdapterWrapper");
            adapter.setProperty(getId(), RhmiPropertyType.SELECTABLE, mIsSelectable);
        } catch (CarUiException e) {
            sLogger.w("CarUiException on calling setSelectable(%s) on CarWidget id = %d",
                    selectable, getId());
        } catch (PermissionDeniedException e) {
            sLogger.w("PermissionDeniedException on calling setSelectable(%s) on CarWidget id = %d",
                    selectable, getId());
        }
    }

    /**
     * Returns true if the current CarWidget is visible.
     * 
     * @return boolean
     */
    public boolean isVisible() {
        return mIsVisible;
    }

    /**
     * Enable or disable displaying of the current CarWidget.
     * 
     * @param visible true or false to show/hide the current CarWidget
     */
    public void setVisible(final boolean visible) {
        mIsVisible = visible;
        try {
            RhmiAdapterWrapper adapter = (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                    "RhmiAdapterWrapper");
            adapter.setProperty(getId(), RhmiPropertyType.VISIBLE, mIsVisible);
        } catch (CarUiException e) {
            sLogger.w("CarUiException on calling setVisible(%s) on CarWidget id = %d", visible,
                    getId());
        } catch (PermissionDeniedException e) {
            sLogger.w("PermissionDeniedException on calling setVisible(%s) on CarWidget id = %d",
                    visible, getId());
        }
    }

    Alignment getAlignment() {
        return mAlignment;
    }

    /**
     * Sets the {@link Alignment} of the current CarWidget.
     * 
     * @see Alignment
     */
    public void setAlignment(final Alignment align) {
        mAlignment = align;
        try {
            RhmiAdapterWrapper adapter = (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                    "RhmiAdapterWrapper");
            // A null alignment throws NullPointerException on ordinal(), which neither catch
            // clause handles.
            adapter.setProperty(getId(), RhmiPropertyType.ALIGNMENT, mAlignment.ordinal());
        } catch (CarUiException e) {
            sLogger.w("CarUiException on calling setAlignment(%s) on CarWidget id = %d", align,
                    getId());
        } catch (PermissionDeniedException e) {
            sLogger.w("PermissionDeniedException on calling setAlignment(%s) on CarWidget id = %d",
                    align, getId());
        }
    }

    /**
     * Returns true if the current CarWidget is bookmarkable.
     * 
     * @return boolean
     */
    boolean isBookmarkable() {
        return mIsBookmarkable;
    }

    /**
     * Enable or disable bookmarking of the current CarWidget.
     * 
     * @param bookmarkable true or false to enable/disable bookmarking of the current CarWidget
     */
    void setBookmarkable(final boolean bookmarkable) {
        mIsBookmarkable = bookmarkable;
        try {
            RhmiAdapterWrapper adapter = (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                    "RhmiAdapterWrapper");
            adapter.setProperty(getId(), RhmiPropertyType.BOOKMARKABLE, mIsBookmarkable);
        } catch (CarUiException e) {
            sLogger.w("CarUiException on calling setBookmarkable(%s) on CarWidget id = %d",
                    bookmarkable, getId());
        } catch (PermissionDeniedException e) {
            sLogger.w("PermissionDeniedException on calling setBookmarkable(%s) on CarWidget id = %d",
                    bookmarkable, getId());
        }
    }

    /**
     * Get the cursor width of this CarWidget.
     * 
     * @return cursor width
     */
    int getCursorWidth() {
        return mCursorWidth;
    }

    /**
     * Set the cursor width for this CarWidget.
     * 
     * @param cursorWidth the cursor width
     */
    void setCursorWidth(final int cursorWidth) {
        mCursorWidth = cursorWidth;
        try {
            RhmiAdapterWrapper adapter = (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                    "RhmiAdapterWrapper");
            adapter.setProperty(getId(), RhmiPropertyType.CURSOR_WIDTH, mCursorWidth);
        } catch (CarUiException e) {
            sLogger.w("CarUiException on calling setCursorWidth(%d) on CarWidget id = %d",
                    cursorWidth, getId());
        } catch (PermissionDeniedException e) {
            sLogger.w("PermissionDeniedException on calling setCursorWidth(%d) on CarWidget id = %d",
                    cursorWidth, getId());
        }
    }

    CuttingStyle getCuttingStyle() {
        return mCuttingStyle;
    }

    /**
     * Set the {@link CuttingStyle} of this CarWidget.
     * 
     * @see CuttingStyle
     */
    public void setCuttingStyle(final CuttingStyle cuttingType) {
        mCuttingStyle = cuttingType;
        try {
            RhmiAdapterWrapper adapter = (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                    "RhmiAdapterWrapper");
            // A null style throws NullPointerException here, outside the handled exceptions, after
            // the field is already set.
            adapter.setProperty(getId(), RhmiPropertyType.CUTTYPE, mCuttingStyle.ordinal());
        } catch (CarUiException e) {
            sLogger.w("CarUiException on calling setCuttingStyle(%s) on CarWidget id = %d",
                    cuttingType, getId());
        } catch (PermissionDeniedException e) {
            sLogger.w("PermissionDeniedException on calling setCuttingStyle(%s) on CarWidget id = %d",
                    cuttingType, getId());
        }
    }

    int getHeight() {
        return mHeight;
    }

    /**
     * Set the height of the current CarWidget.
     * 
     * @param height
     */
    public void setHeight(final int height) {
        mHeight = height;
        try {
            RhmiAdapterWrapper adapter = (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                    "RhmiAdapterWrapper");
            adapter.setProperty(getId(), RhmiPropertyType.HEIGHT, mHeight);
        } catch (CarUiException e) {
            sLogger.w("CarUiException on calling setHeight(%d) on CarWidget id = %d", height,
                    getId());
        } catch (PermissionDeniedException e) {
            sLogger.w("PermissionDeniedException on calling setHeight(%d) on CarWidget id = %d",
                    height, getId());
        }
    }

    /**
     * Setting the current CarWidget to have a background or not.
     * 
     * @param showBackground true or false to enable/disable the background of this CarWidget
     */
    void showBackground(final boolean showBackground) {
        mHasBackground = showBackground;
        try {
            RhmiAdapterWrapper adapter = (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                    "RhmiAdapterWrapper");
            adapter.setProperty(getId(), RhmiPropertyType.BACKGROUND, mHasBackground);
        } catch (CarUiException e) {
            // The log text names setHeight although it reports the background call.
            sLogger.w("CarUiException on calling setHeight(%s) on CarWidget id = %d", showBackground,
                    getId());
        } catch (PermissionDeniedException e) {
            sLogger.w("PermissionDeniedException on calling setHeight(%s) on CarWidget id = %d",
                    showBackground, getId());
        }
    }

    boolean hasBackground() {
        return mHasBackground;
    }

    int getPositionX() {
        return mPositionX;
    }

    /**
     * Set the position of the current CarWidget on the x axis.
     * 
     * @param x position
     */
    public void setPositionX(final int x) {
        mPositionX = x;
        try {
            RhmiAdapterWrapper adapter = (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                    "RhmiAdapterWrapper");
            adapter.setProperty(getId(), RhmiPropertyType.POSITION_X, mPositionX);
        } catch (CarUiException e) {
            sLogger.w("CarUiException on calling setPositionX(%d) on CarWidget id = %d", x, getId());
        } catch (PermissionDeniedException e) {
            sLogger.w("PermissionDeniedException on calling setPositionX(%d) on CarWidget id = %d",
                    x, getId());
        }
    }

    int getPositionY() {
        return mPositionY;
    }

    /**
     * Set the position of the current CarWidget on the y axis.
     * 
     * @param y position
     */
    public void setPositionY(final int y) {
        mPositionY = y;
        try {
            RhmiAdapterWrapper adapter = (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                    "RhmiAdapterWrapper");
            adapter.setProperty(getId(), RhmiPropertyType.POSITION_Y, mPositionY);
        } catch (CarUiException e) {
            sLogger.w("CarUiException on calling setPositionY(%d) on CarWidget id = %d", y, getId());
        } catch (PermissionDeniedException e) {
            sLogger.w("PermissionDeniedException on calling setPositionY(%d) on CarWidget id = %d",
                    y, getId());
        }
    }

    Speakable isSpeakable() {
        return mSpeakable;
    }

    void setSpeakable(final Speakable sp) {
        mSpeakable = sp;
        try {
            RhmiAdapterWrapper adapter = (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                    "RhmiAdapterWrapper");
            // A null value, which readFromInt can produce, throws NullPointerException on
            // ordinal().
            adapter.setProperty(getId(), RhmiPropertyType.SPEAKABLE, mSpeakable.ordinal());
        } catch (CarUiException e) {
            sLogger.w("CarUiException on calling setSpeakable(%s) on CarWidget id = %d", sp, getId());
        } catch (PermissionDeniedException e) {
            sLogger.w("PermissionDeniedException on calling setSpeakable(%s) on CarWidget id = %d",
                    sp, getId());
        }
    }

    int getWidth() {
        return mWidth;
    }

    /**
     * Set the width of the current CarWidget.
     * 
     * @param width
     */
    public void setWidth(final int width) {
        mWidth = width;
        try {
            RhmiAdapterWrapper adapter = (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                    "RhmiAdapterWrapper");
            adapter.setProperty(getId(), RhmiPropertyType.WIDTH, mWidth);
        } catch (CarUiException e) {
            sLogger.w("CarUiException on calling setWidth(%d) on CarWidget id = %d", width, getId());
        } catch (PermissionDeniedException e) {
            sLogger.w("PermissionDeniedException on calling setWidth(%d) on CarWidget id = %d",
                    width, getId());
        }
    }

    boolean getSpeedLockable() {
        return mIsSpeedLockable;
    }

    /**
     * Set the speed lockable state of the current CarWidget.
     * 
     * @param speedlock true or false
     */
    void setSpeedLockable(final boolean speedlock) {
        mIsSpeedLockable = speedlock;
        try {
            RhmiAdapterWrapper adapter = (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                    "RhmiAdapterWrapper");
            adapter.setProperty(getId(), RhmiPropertyType.SPEEDLOCK, mIsSpeedLockable);
        } catch (CarUiException e) {
            sLogger.w("CarUiException on calling setSpeedLockable(%s) on CarWidget id = %d",
                    speedlock, getId());
        } catch (PermissionDeniedException e) {
            sLogger.w("PermissionDeniedException on calling setSpeedLockable(%s) on CarWidget id = %d",
                    speedlock, getId());
        }
    }

    int getTabstopOffset() {
        return mTabStopOffset;
    }

    /**
     * Set the tab stop offset of the current CarWidget.
     * 
     * @param offset
     */
    void setTabstopOffset(final int offset) {
        mTabStopOffset = offset;
        try {
            RhmiAdapterWrapper adapter = (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                    "RhmiAdapterWrapper");
            adapter.setProperty(getId(), RhmiPropertyType.TABSTOPOFFSET, mTabStopOffset);
        } catch (CarUiException e) {
            sLogger.w("CarUiException on calling setTabstopOffset(%d) on CarWidget id = %d", offset,
                    getId());
        } catch (PermissionDeniedException e) {
            sLogger.w("PermissionDeniedException on calling setTabstopOffset(%d) on CarWidget id = %d",
                    offset, getId());
        }
    }

    /**
     * Returns the static text for the current CarWidget.
     * 
     * @return String
     */
    public String getText() {
        return mText;
    }

    /**
     * Builds a debug string with class name, id and text.
     * 
     * @return the debug string
     */
    public String toDebugString() {
        String result = " " + this.getClass().getSimpleName();
        result += " id = " + getId() + "\n";
        result += " text = " + getText() + "\n";

        return result;
    }

    /**
     * Returns true if the current CarWidget has children.
     * 
     * @return true or false
     */
    public boolean hasChildren() {
        // True as soon as one child has been added; children are never removed by the shown code.
        return mChildren.size() > 0;
    }

    /**
     * Add a child to the current CarWidget.
     * 
     * @param widget to add as a child to the current CarWidget.
     */
    public void addChild(final CarWidget widget) {
        // Children are added only locally; no adapter call is made here.
        mChildren.addObject(widget);
    }

    /**
     * Get all children for this {@link CarWidget}
     * 
     * @return the children
     */
    public Map<Integer, CarWidget> getChildren() {
        return this.mChildren.getAll();
    }

    /**
     * Sets the CarActivity containing this CarWidget
     */
    public void setParent(final CarActivity parent) {
        mParent = parent;
    }

    /**
     * Get the application name from the corresponding carActivity
     * 
     * @return Name of application the associated activity belongs to
     */
    protected String getAppName() {
        // Throws NullPointerException until setParent has been called, so every property setter
        // depends on it.
        return mParent.getCarApplication().getApplicationName();
    }

    private void setProperties(final PropertyBag pb) {
        // A null bag leaves the property fields at their defaults and installs no listener.
        if (pb != null) {
            mPropertyBag = pb;

            // The callback fills only visibility, enabled, selectable, bookmarkable, speed lock
            // and speakable; alignment, sizes and positions keep defaults.
            mPropertyBag.setOnPropertyBagListener(new PropertyBag.OnPropertyBagListener() {
                @Override
                public void onCompete() {
                    // initialize members with property bag values
                    mIsVisible = mPropertyBag.getBooleanValue(RhmiPropertyType.VISIBLE);
                    mIsEnabled = mPropertyBag.getBooleanValue(RhmiPropertyType.ENABLED);
                    mIsSelectable = mPropertyBag.getBooleanValue(RhmiPropertyType.SELECTABLE);
                    mIsBookmarkable = mPropertyBag.getBooleanValue(RhmiPropertyType.BOOKMARKABLE);
                    mIsSpeedLockable = mPropertyBag.getBooleanValue(RhmiPropertyType.SPEEDLOCK);
                    // The value is converted through readFromInt, so an unknown int leaves
                    // mSpeakable null.
                    mSpeakable = Speakable.readFromInt(mPropertyBag
                            .getIntValue(RhmiPropertyType.SPEAKABLE));
                }
            });
        }
    }
}
