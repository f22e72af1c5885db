package com.sysalio.connected.core.car.remoting;

import com.sysalio.connected.car.internal.remoting.CarCore;
import com.sysalio.connected.car.internal.remoting.res.CarResourceProvider;
import com.sysalio.connected.car.util.Logger;
import com.sysalio.connected.core.car.hmi.activity.BaseCarActivity;
import com.sysalio.connected.core.car.hmi.activity.FilterOptionsListCarActivity;
import com.sysalio.connected.core.car.hmi.activity.InputSearchCarActivity;
import com.sysalio.connected.core.car.hmi.util.CarListUpdater;
import com.sysalio.connected.core.car.hmi.util.VoiceRecorderClient;
import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;
import com.sysalio.connected.ui.CarUiException;
import com.sysalio.connected.ui.model.InstrumentClusterPlaylistItem;
import com.sysalio.connected.ui.model.MultimediaInfo;
import com.sysalio.connected.ui.widget.CarGauge;
import com.sysalio.connected.ui.widget.CarInstrumentCluster;
import com.sysalio.connected.ui.widget.CarToolbarButton;
import com.sysalio.connected.ui.widget.CarWidget;
import com.sysalio.connected.ui.widget.id5.CarProgressBar;

import java.util.ArrayList;
import java.util.List;

import org.apache.etch.util.TimeoutException;

/**
 * Concrete implementation of the car core remote interface.
 */
@SuppressWarnings("unused")
public class CarCoreRemoteInterfaceImpl implements CarCore {

    private static final Logger sLogger = Logger.getLogger("connected.car.core");

    private final CarListUpdater mCarListUpdater;

    private final CoreManager mCoreManager;
    private VoiceRecorderClient mVoiceRecorderClient;
    private final String mAppId;

    /**
     * Creates the remote interface for the given application.
     * 
     * @param appId
     *            the application identifier
     */
    public CarCoreRemoteInterfaceImpl(String appId) {
        super();
        // The manager is looked up once per appId at construction; the list updater and app id are
        // fixed for the lifetime of this object.
        mCoreManager = CoreManagerProvider.INSTANCE.getManager(appId);
        mCarListUpdater = mCoreManager.getCarWidgetUpdater();
        mAppId = appId;
    }

    /**
     * set the image for a widget
     *
     * @param ident
     *            The widget identifier
     * @param resourceId
     *            The resource id of the image
     */
    @Override
    public void setImage(String ident, int resourceId) {
        mCarListUpdater.updateImage(ident, resourceId);
    }

    /**
     * set the image for a widget
     *
     * @param ident
     *            The widget identifier
     * @param image
     *            The byte array of the image
     */
    @Override
    public void setImage(String ident, byte[] image) {
        mCarListUpdater.updateImage(ident, image);
    }

    /**
     * updates text for a widget
     * 
     * @param ident
     *            the identifier
     * @param text
     *            the text
     */
    @Override
    public void setText(String ident, String text) {
        mCarListUpdater.updateText(ident, text);
    }

    /**
     * update the multimedia info
     * 
     * @param artist
     *            the artist
     * @param album
     *            the album
     * @param title
     *            the title
     */
    @Override
    public void setMultimediaInfo(final String artist, final String album, final String title) {
        final MultimediaInfo info = new MultimediaInfo(artist, album, title);

        // The MultimediaInfo is built on the calling thread, and only the HMI call is deferred to
        // the car thread; failures are logged with the three values and swallowed.
        mCoreManager.getApplication().runOnCarThread(new Runnable() {
            @Override
            public void run() {
                try {
                    mCoreManager.getApplication().getHmiManager().setMultimediaInfo(info);
                } catch (IllegalArgumentException e) {
                    sLogger.w("setMultimediaInfo(%s, %s, %s) call failed", artist, album, title);
                } catch (CarUiException e) {
                    sLogger.w("setMultimediaInfo(%s, %s, %s) call failed", artist, album, title);
                }
            }
        });
    }

    /**
     * Sets the playlist of items to be shown on the instrument cluster.
     */
    @Override
    public void setPlaylist(final String[] titles, final String[] artists, final String[] albums,
            final int selectedIndex) {
        mCoreManager.getApplication().runOnCarThread(new Runnable() {
            @Override
            public void run() {
                final CarInstrumentCluster
                        cluster = mCoreManager.getApplication().getHmiManager()
                        .getCarInstrumentCluster();
                // A null cluster makes the call a silent no-op; nothing is logged.
                if (cluster != null) {
                    List<InstrumentClusterPlaylistItem> playlist = buildPlaylist(titles, artists,
                            albums);
                    try {
                        cluster.setPlaylist(playlist, selectedIndex);
                    } catch (IllegalStateException e) {
                        sLogger.w("setPlaylist() call failed");
                    }
                }
            }

            // Built inside run(), so the playlist items are created on the car thread, after the
            // cluster has been found to exist; with no cluster nothing is built.
            private List<InstrumentClusterPlaylistItem> buildPlaylist(String[] titles,
                    String[] artists, String[] albums) {
                List<InstrumentClusterPlaylistItem> list = new ArrayList<InstrumentClusterPlaylistItem>();

                // The loop runs over titles.length and indexes artists and albums with the same
                // index, so both must be at least as long as titles; a shorter one throws
                // ArrayIndexOutOfBoundsException on the car thread, outside the
                // IllegalStateException catch. A null array throws NullPointerException.
                for (int i = 0; i < titles.length; i++) {
                    list.add(new InstrumentClusterPlaylistItem(titles[i], artists[i], albums[i]));
                }

                return list;
            }
        });
    }

    /**
     * Sets the index of the List of items to be focused on the instrument
     * cluster.
     */
    @Override
    public void setPlaylistIndex(final int index) {
        mCoreManager.getApplication().runOnCarThread(new Runnable() {
            @Override
            public void run() {
                final CarInstrumentCluster
                        cluster = mCoreManager.getApplication().getHmiManager()
                        .getCarInstrumentCluster();
                if (cluster != null) {
                    try {
                        // IllegalStateException from the cluster is logged and dropped, so an
                        // out-of-range index is not reported to the caller.
                        cluster.setPlaylistSelectedIndex(index);
                    } catch (IllegalStateException e) {
                        sLogger.w("setPlaylistIndex() call failed");
                    }
                }
            }
        });
    }

    /**
     * 
     * Sets a position of the widget at the Gauge
     * 
     * @param ident
     *            the identifier
     * @param position
     *            the position
     */

    @Override
    public void setPosition(final String ident, final int position) {
        // The cast happens on the calling thread: an object registered under ident that is not a
        // CarWidget throws ClassCastException here, before any null or type check.
        final CarWidget w = (CarWidget) mCoreManager.getObject(ident);

        sLogger.d("setPosition(%s, %s) - w=%s", ident, position, w);

        // Widgets that are not gauges are skipped without any log beyond the debug line above.
        if ((w != null) && (w instanceof CarGauge)) {
            final CarGauge g = (CarGauge) w;

            mCoreManager.getApplication().runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        g.setValue(position);
                    } catch (IllegalArgumentException e) {
                        sLogger.w("setPosition(%s) call failed", ident);
                    } catch (CarUiException e) {
                        sLogger.w("setPosition(%s) call failed", ident);
                    }
                }
            }

            );
        }
    }

    /**
     * 
     * Sets the download position on a progress bar
     * 
     * @param ident
     *            the identifier
     * @param downloadPosition
     *            the download progress
     */
    @Override
    public void setDownloadPosition(final String ident, final double downloadPosition) {
        // A registered object of another type throws ClassCastException at this cast; the error
        // log below is reached only when no object is found, despite its wording.
        final CarProgressBar progress = (CarProgressBar) mCoreManager.getObject(ident);

        if (progress != null) {
            mCoreManager.getApplication().runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The double is narrowed to float, so precision beyond float range is lost
                        // (e.g. 0.1 becomes 0.100000001...).
                        progress.setDownloadProgress((float) downloadPosition);
                    } catch (IllegalArgumentException e) {
                        sLogger.w("setDownloadPosition(%s) call failed", ident);
                    }
                }
            }

            );
        } else {
            sLogger.e("setDownloadPosition(%s, %s) failed. Could not cast to CarProgressBar",
                    ident, downloadPosition);
        }
    }

    /**
     * 
     * Sets the playback position on a progress bar
     * 
     * @param ident
     *            the identifier
     * @param playbackPosition
     *            the playback progress
     */
    @Override
    public void setPlaybackPosition(final String ident, final double playbackPosition) {
        // Same as setDownloadPosition: a wrong type fails at this cast, and only a missing object
        // reaches the error log.
        final CarProgressBar progress = (CarProgressBar) mCoreManager.getObject(ident);

        if (progress != null) {
            mCoreManager.getApplication().runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        progress.setPlaybackProgress((float) playbackPosition);
                    } catch (IllegalArgumentException e) {
                        sLogger.w("setPlaybackPosition(%s) call failed", ident);
                    }
                }
            }

            );
        } else {
            sLogger.e("setPlaybackPosition(%s, %s) failed. Could not cast to CarProgressBar",
                    ident, playbackPosition);
        }
    }

    /**
     * 
     * Sets the text for status bar notifications
     * 
     * @param text
     *            the text to be set
     *
     */
    @Override
    public void setStatusBarText(final String text) {
        mCoreManager.getApplication().runOnCarThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Only CarUiException is caught; the text is included in the warning.
                    mCoreManager.getApplication().getHmiManager().notifyStatus(text);
                } catch (CarUiException e) {
                    sLogger.w("setStatusBarText(%s) call failed", text);
                }
            }
        });
    }

    /**
     * 
     * Sets the text for status bar notifications
     * 
     * @param textId
     *            the ID of the text to be set
     *
     */
    @Override
    public void setStatusBarTextId(final int textId) {
        mCoreManager.getApplication().runOnCarThread(new Runnable() {
            @Override
            public void run() {
                try {
                    mCoreManager.getApplication().getHmiManager().notifyStatus(textId);
                } catch (CarUiException e) {
                    sLogger.w("setStatusBarTextId(%d) call failed", textId);
                }
            }
        });
    }

    /**
     * 
     * Sets the search suggestion list which displays on main list
     * 
     * @param ident
     *            the identifier
     * @param suggestions
     *            the suggestion list
     */
    @Override
    public void setSuggestionList(String ident, String[] suggestions) {
        // suggestions must not be null, or this logging line throws NullPointerException before
        // the lookup; toString() on an array logs its type and hash, not its contents.
        sLogger.d("setSuggestionList(%s, %s)", ident, suggestions.toString());
        Object inputActivityObj = mCoreManager.getObject(ident);

        // Idents that resolve to something other than InputSearchCarActivity are ignored with a
        // debug message. Unlike most setters, the suggestion list is applied on the calling
        // thread, not via runOnCarThread.
        if (inputActivityObj != null && inputActivityObj instanceof InputSearchCarActivity) {
            InputSearchCarActivity a = (InputSearchCarActivity) inputActivityObj;
            a.setSuggestionList(suggestions);
        } else {
            sLogger.d("InputCarActivity not found for ident = %s", ident);
        }
    }

    /**
     * Sets the target to open for the specified ident. If the ident is the
     * application id, the entry target is set; otherwise the target is stored
     * for the ident.
     * 
     * @param ident
     *            the identifier
     * @param target
     *            the target to open
     */
    @Override
    public void setTarget(String ident, String target) {
        sLogger.d("setTarget(%s, %s)", ident, target);
        // The comparison ignores case, so an ident differing from the application id only in
        // letter case still sets the entry target rather than a per-ident target.
        if (ident.equalsIgnoreCase(mAppId)) {
            mCoreManager.getApplication().setEntryTarget(target);
        } else {
            mCoreManager.putTargetIdent(ident, target);
        }
    }

    /**
     * 
     * Sets the title for the activity
     * 
     * @param ident
     *            the identifier
     * @param title
     *            the title
     */
    @Override
    public void setTitle(String ident, String title) {
        // A non-BaseCarActivity object under ident throws ClassCastException; a missing one is
        // silently ignored. The title is set on the calling thread.
        BaseCarActivity a = (BaseCarActivity) mCoreManager.getObject(ident);

        sLogger.d("setTitle(%s, %s) - a=%s", ident, title, a);

        if (a != null) {
            a.setTitle(title);
        }
    }

    /**
     * Sets the enabled status of the widget.
     *
     * @param ident
     *            the identifier
     * @param enabled
     *            the enabled flag describes the enabled status of the UI
     *            element. If set to false a disabled state is to be used.
     */
    @Override
    public void setEnabled(final String ident, final boolean enabled) {
        // The widget is resolved and cast on the calling thread; only the setEnabled call itself
        // is posted to the car thread.
        final CarWidget w = (CarWidget) mCoreManager.getObject(ident);

        sLogger.d("setEnabled(%s, %s) - w=%s", ident, enabled, w);

        if (w != null) {
            mCoreManager.getApplication().runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        w.setEnabled(enabled);
                    } catch (ConnectionException e) {
                        sLogger.w("setEnabled(%s) call failed", ident);
                        // Only a ConnectionException caused by a TimeoutException is rethrown, out
                        // of the car-thread Runnable; other connection failures and permission
                        // denials are just logged, so a timeout is the one failure that reaches
                        // the car thread.
                        if (e.getCause() instanceof TimeoutException) {
                            throw e;
                        }
                    } catch (PermissionDeniedException e) {
                        sLogger.w("setEnabled(%s) call failed", ident);
                    }
                }
            });
        }
    }

    /**
     * Sets whether the list or list item is selectable.
     *
     * @param ident
     *            the identifier
     * @param isSelectable
     *            the selectable flag
     */
    @Override
    public void setSelectable(final String ident, final boolean isSelectable) {
        final CarWidget w = (CarWidget) mCoreManager.getObject(ident);

        sLogger.d("setSelectable(%s, %s) - w=%s", ident, isSelectable, w);

        if (w != null) {
            mCoreManager.getApplication().runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        w.setSelectable(isSelectable);
                    } catch (ConnectionException e) {
                        sLogger.w("setSelectable(%s) call failed", ident);
                        // Same rule as setEnabled: a ConnectionException is rethrown only when its
                        // cause is a TimeoutException; otherwise it is logged and swallowed.
                        if (e.getCause() instanceof TimeoutException) {
                            throw e;
                        }
                    } catch (PermissionDeniedException e) {
                        sLogger.w("setSelectable(%s) call failed", ident);
                    }
                }
            }

            );
        }
    }

    /**
     * Sets the tooltip to be shown for a specified element.
     *
     * @param ident
     *            the identifier
     * @param tooltip
     *            the tooltip text
     */
    @Override
    public void setTooltip(final String ident, final String tooltip) {
        CarWidget w = (CarWidget) mCoreManager.getObject(ident);

        sLogger.d("setTooltip(%s, %s) - w=%s", ident, tooltip, w);

        if (w != null) {
            // Only toolbar buttons carry tooltips; other widget types are logged as errors and
            // left unchanged, while a missing widget is ignored silently.
            if (w instanceof CarToolbarButton) {
                final CarToolbarButton button = (CarToolbarButton) w;
                mCoreManager.getApplication().runOnCarThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            button.setToolTipText(tooltip);
                        } catch (IllegalStateException e) {
                            sLogger.w("setTooltip(%s) call failed", ident);
                        }
                    }
                });

            } else {
                sLogger.e("setTooltip(%s, %s) failed. Could not cast %s to CarToolbarButton",
                        ident, tooltip, w.getClass());

            }
        }
    }

    /**
     * Sets whether the element with the given identifier should be
     * displayed/visible or not
     *
     * @param ident
     *            the identifier of the UI element for which the visible flag
     *            has to be handled
     * @param isVisible
     *            the visible status
     */
    @Override
    public void setVisible(final String ident, final boolean isVisible) {
        final CarWidget w = (CarWidget) mCoreManager.getObject(ident);

        sLogger.d("setVisible(%s, %s) - w=%s", ident, isVisible, w);

        if (w != null) {
            mCoreManager.getApplication().runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        w.setVisible(isVisible);
                    } catch (ConnectionException e) {
                        sLogger.w("setSelectable(%s) call failed", ident);
                        // A timeout-caused ConnectionException is rethrown here as in setEnabled
                        // and setSelectable; note the log text names setSelectable, so these
                        // warnings cannot be told apart from that method by message alone.
                        if (e.getCause() instanceof TimeoutException) {
                            throw e;
                        }
                    } catch (PermissionDeniedException e) {
                        sLogger.w("setSelectable(%s) call failed", ident);
                    }
                }
            }

            );
        }
    }

    /**
     * 
     * Sets a popup waiting animation
     * 
     * This call is forwarded to the current activity to handle it properly.
     * 
     * @param titleText
     *            the title of the animation
     * @param messageText
     *            the additional message displayed for the animation
     */
    @Override
    public void showWaitingAnimation(String titleText, String messageText) {
        // If the current activity is not a BaseCarActivity this cast throws ClassCastException;
        // with no current activity the call does nothing. The same holds for hideWaitingAnimation,
        // showError and setOptions.
        BaseCarActivity a = mCoreManager.getCurrentActivity();
        if (a != null) {
            a.showWaitingAnimation(titleText, messageText);
        }
    }

    /**
     * 
     * Hides a popup waiting animation
     * 
     * This call is forwarded to the current activity to handle it properly.
     * 
     */
    @Override
    public void hideWaitingAnimation() {
        BaseCarActivity a = mCoreManager.getCurrentActivity();
        if (a != null) {
            a.hideWaitingAnimation();
        }
    }

    /**
     * Displays an error.
     *
     * This call is forwarded to the current activity to handle it properly.
     *
     * @param e
     *            The string containing the error to be displayed
     */
    @Override
    public void showError(final String e) {
        BaseCarActivity a = mCoreManager.getCurrentActivity();
        if (a != null) {
            a.showError(e);
        }
    }

    /**
     * Sets the checkmark of a list item for a given identifier
     *
     * @param ident
     *            the identifier of the list item
     * @param checked
     *            the checked flag of a list item
     */
    @Override
    public void setCheckmark(String ident, boolean checked) {
        sLogger.d("setCheckmark(%s, %s)", ident, checked);
        mCarListUpdater.setCheckmark(ident, checked);
    }

    /**
     * Sets/replaces the whole list. Note this is only related to CarList.
     * 
     * @param lines
     *            First line of the list.
     * @param lines2
     *            Second line of the list.
     * @param lines3
     *            Third line of the list.
     * @param iconSizes
     *            The icon sizes.
     * @param icons
     *            The flat icon byte array.
     */
    @Override
    public void setItems(String ident, String[] lines, String[] lines2, String[] lines3,
            int[] iconSizes, byte[] icons) {
        sLogger.d("setItems(ident=%s, lines=%s, lines2=%s, lines3=%s, iconSizes=%s, icons=%s)",
                ident, lines, lines2, lines3, iconSizes, icons);
        mCarListUpdater.setItems(ident, lines, lines2, lines3, iconSizes, icons);
    }

    /**
     * Updates a specific item of the list. Note this is only related to
     * CarList.
     * 
     * @param line1
     *            First line of the list to replace with existing entry.
     * @param line2
     *            Second line of the list to replace with existing entry.
     * @param line3
     *            Third line of the list to replace with existing entry.
     * @param icon
     *            The flat icon byte array.
     */
    @Override
    public void updateItem(String ident, String line1, String line2, String line3, byte[] icon) {
        sLogger.d("updateItem(ident=%s, line1=%s, line2=%s, line3=%s, icon=%s)", ident, line1,
                line2, line3, icon);
        mCarListUpdater.updateItem(ident, line1, line2, line3, icon);
    }

    /**
     * Sets/replaces the playlist items.
     *
     * @param lines
     *            the set of song names
     * @param lines2
     *            the set of author names
     * @param iconSizes
     *            the size hints of the cover images
     * @param icons
     *            the cover images
     * @param iconSizes2
     *            the size hints of the playing indicator images
     * @param icons2
     *            the playing indicator images (optional)
     * @param iconSizes3
     *            the size hints of the favourite indicator images
     * @param icons3
     *            the favourite indicator images (optional)
     * @param isSelected
     *            array of flags indicating whether an item is selected
     * @param isEnabled
     *            array of flags indicating whether an item is enabled
     */
    @Override
    public void setPlaylistItems(String ident, String[] lines, String[] lines2, int[] iconSizes,
            byte[] icons, int[] iconSizes2, byte[] icons2, int[] iconSizes3, byte[] icons3,
            boolean[] isSelected, boolean[] isEnabled) {
        mCarListUpdater.setPlaylistItems(ident, lines, lines2, iconSizes, icons, iconSizes2,
                icons2, iconSizes3, icons3, isSelected, isEnabled);
    }

    /**
     * Updates a specific item of a playlist depending on the identifier.
     *
     * @param ident
     *            the identifier
     * @param line1
     *            the first line of the item to replace
     * @param line2
     *            the second line of the item to replace
     * @param icon
     *            the image to be replaced
     * @param icon2
     *            the second image to be replaced (optional)
     * @param icon3
     *            the third image to be replaced (optional)
     * @param isSelected
     *            indicates whether an item is selected
     * @param isEnabled
     *            indicates whether an item is enabled
     */
    @Override
    public void updatePlaylistItem(String ident, String line1, String line2, byte[] icon,
            byte[] icon2, byte[] icon3, boolean isSelected, boolean isEnabled) {
        mCarListUpdater.updatePlaylistItem(ident, line1, line2, icon, icon2, icon3, isSelected,
                isEnabled);
    }

    /**
     * Sets the focus on a specific item identified by the given id.
     * 
     * 
     * @param ident
     *            the identifier to give focus to
     */
    @Override
    public void setFocus(String ident) {
        // Focus goes through the list updater, so only list items addressed by ident are affected.
        mCarListUpdater.selectListItem(ident);
        sLogger.d("setFocus(%s)", ident);
    }

    /**
     * Requests the car to navigate to a specific target, defined by latitude &
     * longitude. The car will prompt the user to accept or decline the
     * navigation request
     * 
     * @param lat
     *            navigate to latitude
     * @param lon
     *            navigate to longitude
     */
    @Override
    public void navigateTo(final double lat, final double lon) {
        mCoreManager.getApplication().runOnCarThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The car prompts the user, so a successful call here only means the request
                    // was sent; CarUiException is logged without the coordinates.
                    mCoreManager.getApplication().getNavigationManager()
                            .navigateToLocation(lat, lon);
                } catch (CarUiException e) {
                    sLogger.w("navigateTo() call failed");
                }
            }
        });
    }

    /**
     * Requests the car to call a phone number. The car will prompt the user to
     * accept or decline the call request.
     * 
     * @param number
     *            phone number to call
     */
    @Override
    public void callPhoneNumber(final String number) {
        mCoreManager.getApplication().runOnCarThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // As with navigateTo, the number is not logged on failure.
                    mCoreManager.getApplication().getContactsManager()
                            .callNumber(number);
                } catch (CarUiException e) {
                    sLogger.w("callPhoneNumber() call failed");
                }
            }
        });
    }

    /**
     * Used to start or cancel recording via vehicle microphone.
     *
     * @param duration
     *            maximum duration of recording, -1 to cancel
     */
    @SuppressWarnings("deprecation")
    @Override
    public void startVoiceRecorder(final int duration) {
        sLogger.d("startVoiceRecorder(%d)", duration);

        mCoreManager.getApplication().runOnCarThread(new Runnable() {
            @Override
            public void run() {
                sLogger.d("startVoiceRecorder on car thread");
                try {
                    // The client is created lazily on the first call and then reused, and this
                    // field is only touched on the car thread here, so later calls share one
                    // client.
                    if (mVoiceRecorderClient == null) {
                        mVoiceRecorderClient = new VoiceRecorderClient(mCoreManager
                                .getApplication().getApplicationName());
                    }
                    // Exactly -1 cancels; any other value, including 0 or other negatives, is
                    // passed to start() as the duration.
                    if (duration != -1) {
                        mVoiceRecorderClient.start(duration);
                    } else {
                        mVoiceRecorderClient.cancel();
                    }
                } catch (RuntimeException e) {
                    sLogger.d("startVoiceRecorder() call failed");
                }
            }
        });
    }

    /**
     * sets the options and optionally the current selection
     *
     * @param options
     *            the list of options
     * @param selected
     *            the selection states
     * @param icons
     *            the icon bitmap or empty
     * @param iconSizes
     *            the icon sizes
     */
    @Override
    public void setOptions(String ident, String[] options, boolean[] selected, byte[] icons,
            byte[] iconSizes) {
        BaseCarActivity a = mCoreManager.getCurrentActivity();

        // Options are applied only when the current activity is a FilterOptionsListCarActivity;
        // ident is passed on, not used to look anything up.
        if (a != null && a instanceof FilterOptionsListCarActivity) {
            FilterOptionsListCarActivity fa = (FilterOptionsListCarActivity) a;
            fa.setOptionsList(ident, options, selected, icons, iconSizes);
        }
    }

    /**
     * Opens a popup
     **/
    @Override
    public void openPopup() {

        mCoreManager.getApplication().runOnCarThread(new Runnable() {
            @Override
            public void run() {
                sLogger.d("openPopup()");
                // The current ident is stored as pending before the popup is shown, so whatever
                // handles the popup event can tell which element opened it.
                mCoreManager.setPendingIdent(mCoreManager.getCurrentIdent());
                // No catch here, unlike most car-thread calls in this class, so any exception from
                // showPopup or the resource lookup escapes the Runnable.
                mCoreManager.getApplication().getHmiManager().showPopup(
                        CarResourceProvider.getVersion(mCoreManager.getVersionId())
                                .getEvent("PopupEvent"), null);
            }
        });
    }

    @Override
    public void setSpeechText(String confirmationText) {
        // not supported
    }

    @Override
    public void setMultimediaInfoCover(final byte[] cover) {

        mCoreManager.getApplication().runOnCarThread(new Runnable() {
            @Override
            public void run() {
                // No exception handling; a failure surfaces on the car thread.
                mCoreManager.getApplication().getHmiManager().setMultimediaInfoCover(cover);
            }
        });

    }

    @Override
    public void setMultimediaInfoProgress(final int progressBarPosition) {
        mCoreManager.getApplication().runOnCarThread(new Runnable() {
            @Override
            public void run() {
                // No exception handling, matching setMultimediaInfoCover.
                mCoreManager.getApplication().getHmiManager()
                        .setMultimediaInfoProgress(progressBarPosition);
            }
        });
    }

}
