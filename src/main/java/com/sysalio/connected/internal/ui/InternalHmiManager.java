/*
 * Implements HmiManager by forwarding each request to the InternalApplication, usually through one
 * of its trigger methods. An IllegalStateException from the application is rethrown as the checked
 * CarUiException. Multimedia info travels three ways: a JSON broadcast through the Android
 * context, a multimedia event on the application, and text updates on audio player widgets when
 * they exist. Cover, progress, pad view and entry button calls read the application's
 * mWidgetManager afresh on each call.
 */
package com.sysalio.connected.internal.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sysalio.connected.Version;
import com.sysalio.connected.car.CarData;
import com.sysalio.connected.internal.ui.action.ActionType;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.CarUiException;
import com.sysalio.connected.ui.HmiManager;
import com.sysalio.connected.ui.model.MultimediaInfo;
import com.sysalio.connected.ui.util.IOHelper;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarEntryButton;
import com.sysalio.connected.ui.widget.CarImage;
import com.sysalio.connected.ui.widget.CarInstrumentCluster;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarPadView;
import com.sysalio.connected.ui.widget.CarWidget;
import com.sysalio.connected.ui.widget.id5.AudioplayerIds;
import com.sysalio.connected.ui.widget.id5.CarProgressBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Extends the {@link HmiManager} with methods used within the library.
 *
 * @see HmiManager
 */
public class InternalHmiManager implements HmiManager {
    /**
     * Every method delegates to this application, either directly or through its mWidgetManager
     * field.
     */
    private final InternalApplication mInternalApplication;
    /**
     * Used only to send the multimedia broadcast in setMultimediaInfo.
     */
    private final Context mAndroidContext;
    private static final Logger sLogger = Logger
            .getLogger("connected.library.rhmi");

    public InternalHmiManager(InternalApplication app, Context androidContext) {
        mInternalApplication = app;
        mAndroidContext = androidContext;
    }

    @Override
    public final void showPopup(int id, Bundle argv) throws CarUiException {
        // Any IllegalStateException from the application becomes a CarUiException whose message
        // names the popup id; the original exception message is not kept.
        try {
            mInternalApplication.triggerPopupEvent(id, true, argv);
        } catch (IllegalStateException e) {
            throw new CarUiException(String.format(Locale.US,
                    "There is no popupEvent defined for the id = %d", id));
        }
    }

    @Override
    public final void hidePopup(int id) throws CarUiException {
        try {
            // Hiding sends the same event with the flag false and no arguments, so the error
            // reporting matches showPopup.
            mInternalApplication.triggerPopupEvent(id, false, null);
        } catch (IllegalStateException e) {
            throw new CarUiException(String.format(Locale.US,
                    "There is no popupEvent defined for the id = %d", id));
        }
    }

    @Override
    public final void notifyStatus(String text) throws CarUiException {
        try {
            // Unlike the popup methods, the status and icon methods pass the application's
            // exception message through unchanged.
            mInternalApplication.triggerStatusEvent(text);
        } catch (IllegalStateException e) {
            throw new CarUiException(e.getMessage());
        }
    }

    @Override
    public final void notifyStatus(int id) throws CarUiException {
        try {
            mInternalApplication.triggerStatusEvent(id);
        } catch (IllegalStateException e) {
            throw new CarUiException(e.getMessage());
        }
    }

    @Override
    public final void showStatusBarIcon(int iconIdentifier)
            throws CarUiException {
        try {
            mInternalApplication
                    .triggerNotificationIconEvent(iconIdentifier, true);
        } catch (IllegalStateException e) {
            throw new CarUiException(e.getMessage());
        }
    }

    @Override
    public final void hideStatusBarIcon() throws CarUiException {
        try {
            // Hiding always sends identifier 0 with false, so the identifier given to
            // showStatusBarIcon is not needed here.
            mInternalApplication.triggerNotificationIconEvent(0, false);
        } catch (IllegalStateException e) {
            throw new CarUiException(e.getMessage());
        }
    }

    @Override
    public final void openState(int id) throws CarUiException {
        // Unlike the event methods, nothing is caught here, so any exception from openHMIState
        // reaches the caller unwrapped.
        mInternalApplication.openHMIState(id);
    }

    @Override
    public final void openURL(String url) {
        // The URL is sent as an OPEN action event without any check or exception handling here.
        mInternalApplication.triggerActionEvent(ActionType.OPEN, url);
    }

    @Override
    public final void setMultimediaInfo(MultimediaInfo multimediaInfo)
            throws CarUiException, IllegalArgumentException {
        // A null info object still sends an update, with empty title, artist and album in the
        // broadcast and the event, rather than skipping it.
        String title = "";
        String artist = "";
        String album = "";
        if (multimediaInfo != null) {
            // Escaping is needed because these values are placed inside JSON string literals by
            // String.format below; an unescaped quote in a title would otherwise end the string
            // early.
            title = IOHelper.escapeForJson(multimediaInfo.title);
            artist = IOHelper.escapeForJson(multimediaInfo.artist);
            album = IOHelper.escapeForJson(multimediaInfo.album);
        }
        // send multimedia info to the CDS
        // (ACTION_QUERY_CDS_MULTIMEDIA_VALUE_UPDATE broadcast)
        Intent intent = new Intent(
                "ACTION_QUERY_CDS_MULTIMEDIA_VALUE_UPDATE");
        // Example: title A, artist B, album C gives
        // {"multimedia":{"title":"A","artist":"B","album":"C","source":61}}.
        String s = String
                .format("{\"multimedia\":{\"title\":\"%s\",\"artist\":\"%s\",\"album\":\"%s\",\"source\":61}}",
                        title, artist, album);
        intent.putExtra("EXTRA_QUERY_CDS_PROPERTY_NAME",
                CarData.toName(54));
        intent.putExtra("EXTRA_QUERY_CDS_VALUE_RESULT", s);

        sLogger.d("setMultimediaInfo sendBroadcast(%s)", s);
        // The broadcast goes out before the application event, so it is sent even if
        // triggerMultimediaInfoEvent then throws.
        mAndroidContext.sendBroadcast(intent);

        String mediaTitle;
        String mediaArtist;
        try {
            // The event and the widgets receive the unescaped title and artist, with null fields
            // replaced by empty strings.
            mediaTitle = "";
            mediaArtist = "";
            if (multimediaInfo != null) {
                if (multimediaInfo.title != null) {
                    mediaTitle = multimediaInfo.title;
                }
                if (multimediaInfo.artist != null) {
                    mediaArtist = multimediaInfo.artist;
                }
            }
            mInternalApplication.triggerMultimediaInfoEvent(mediaTitle,
                    mediaArtist);
        } catch (IllegalStateException e) {
            throw new CarUiException(e.getMessage());
        }

        // Widget updates are skipped when the application has no widget manager, and each widget
        // is optional; the casts below assume these ids belong to a CarButton or CarLabel.
        final WidgetManager widgetManager = mInternalApplication.mWidgetManager;
        if (null != widgetManager) {
            CarWidget widgetArtist = widgetManager
                    .findWidgetById(AudioplayerIds.artistButton);
            if (widgetArtist != null && null != mediaArtist) {
                ((CarButton) widgetArtist).setText(mediaArtist);
            }

            CarWidget widgetAlbum = widgetManager
                    .findWidgetById(AudioplayerIds.albumButton);
            if (widgetAlbum != null && null != album) {
                ((CarButton) widgetAlbum).setText(album);
            }

            CarWidget widgetTitle = widgetManager
                    .findWidgetById(AudioplayerIds.trackTextLabel);
            if (widgetTitle != null && null != mediaTitle) {
                ((CarLabel) widgetTitle).setText(mediaTitle);
            }
        }
    }

    @Override
    public Version getVersion() {
        return mInternalApplication.getVersion();
    }

    @Override
    public CarPadView getCarPadView(int id) {
        // Returns null both when no widget has the id and when the widget found is not a
        // CarPadView.
        CarPadView padView = null;
        CarWidget widget = mInternalApplication.mWidgetManager
                .findWidgetById(id);
        if (widget != null) {
            if (widget instanceof CarPadView) {
                padView = (CarPadView) widget;
            }
        }
        return padView;
    }

    @Override
    public CarPadView getCarPadView(String padViewId) {
        // Lookup by string identifier is left entirely to the widget manager.
        return mInternalApplication.mWidgetManager.getPadViewByIdent(
                padViewId);
    }

    @Override
    public List<CarEntryButton> getEntryButtons() {
        // Without a widget manager, a new empty list is returned instead of null; otherwise the
        // manager's own list is returned as is.
        List<CarEntryButton> entryButtons = new ArrayList<CarEntryButton>();

        WidgetManager widgetManager = mInternalApplication.mWidgetManager;
        if (widgetManager != null) {
            entryButtons = widgetManager.findEntryButtons();
        }
        return entryButtons;
    }

    @Override
    public CarInstrumentCluster getCarInstrumentCluster() {
        return mInternalApplication.getCarInstrumentCluster();
    }

    /**
     * Null bytes hide the cover widget instead of clearing the image. A non-null image makes it
     * visible again.
     */
    @Override
    public void setMultimediaInfoCover(byte[] coverBytes) {
        // Does nothing when there is no widget manager or no cover widget; the cast assumes the
        // cover id belongs to a CarImage.
        final WidgetManager widgetManager = mInternalApplication.mWidgetManager;
        if (null != widgetManager) {
            CarWidget widgetCover = widgetManager
                    .findWidgetById(AudioplayerIds.coverImage);
            if (widgetCover != null) {
                if (coverBytes != null) {
                    ((CarImage) widgetCover).setImage(coverBytes);
                    widgetCover.setVisible(true);
                } else {
                    widgetCover.setVisible(false);
                }
            }
        }
    }

    @Override
    public void setMultimediaInfoProgress(int progressInPercent) {
        final WidgetManager widgetManager = mInternalApplication.mWidgetManager;
        if (null != widgetManager) {
            CarWidget carWidget = widgetManager
                    .findWidgetById(AudioplayerIds.progressBar);
            if (carWidget != null) {
                CarProgressBar progressBar = (CarProgressBar) carWidget;
                // Percent is scaled to a fraction by float division, so 45 becomes 0.45f.
                progressBar.setPlaybackProgress(progressInPercent / 100f);
                // Every progress update also makes the bar visible again.
                progressBar.setVisible(true);
            }
        }
    }
}
