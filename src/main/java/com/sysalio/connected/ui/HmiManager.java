package com.sysalio.connected.ui;

import android.os.Bundle;

import com.sysalio.connected.Version;
import com.sysalio.connected.ui.model.MultimediaInfo;
import com.sysalio.connected.ui.widget.CarEntryButton;
import com.sysalio.connected.ui.widget.CarInstrumentCluster;
import com.sysalio.connected.ui.widget.CarPadView;

import java.util.List;

/**
 * Head unit operations for an application; most methods report HMI rejection through
 * CarUiException.
 */
public interface HmiManager {

    /**
     * Opens a targetState with the specified targetStateId.
     * 
     * @param targetStateId
     *            The state that should be opened.
     * 
     * @throws CarUiException
     *             if the HMI couldn't open the specified state.
     * 
     */
    void openState(int targetStateId) throws CarUiException;

    /**
     * Sends a request to the HMI to open the specified URL.
     * 
     * @param url
     *            Location of the URL that should be opened.
     * 
     * @throws CarUiException
     *             if url is null or the specified url is invalid.
     * 
     */
    void openURL(String url) throws CarUiException;

    /**
     * Sends a request to the HMI to hide the specified popup.
     * 
     * @param popupStateId
     *            State ID of the popup to close.
     * @deprecated
     */
    @Deprecated
    void hidePopup(int popupStateId) throws CarUiException;

    /**
     * Sends a request to the HMI to show the specified popup. The popup will
     * get the passed data sent as applicationData. The data type of
     * applicationData is specified by the popup state and must match it.
     * 
     * @param popupStateId
     *            State ID of the popup to show.
     * @param applicationData
     *            A Bundle used to transport data.
     * @deprecated
     * 
     */
    @Deprecated
    void showPopup(int popupStateId, Bundle applicationData) throws CarUiException;

    /**
     * Returns information about the version of the library and the HMI.
     * 
     * @return a not null instance {@link Version}
     */
    Version getVersion();

    /**
     * Set the multimedia info of the head unit.
     * 
     * @param multimedia
     *            the multimedia info.
     * @throws IllegalArgumentException
     *             if multimedia info is null
     * @throws CarUiException
     *             if the values are not deliverable to the HMI.
     */
    void setMultimediaInfo(MultimediaInfo multimedia) throws CarUiException,
            IllegalArgumentException;

    /**
     * Set the multimedia info cover. If set to null, it will set the default
     * cover.
     * 
     * @param cover
     *            raw bytes of the image, null means show default cover.
     */
    void setMultimediaInfoCover(byte[] cover);

    /**
     * Set the multimedia info progress in per cent. The value must be between 0
     * and 100.
     * 
     * @param progress
     *            the percentage between 0 and 100.
     */
    void setMultimediaInfoProgress(int progress);

    /**
     * Sends a request to the HMI to show the specified statusbar icon.
     * 
     * @param id
     *            of the statusbar icon to show.
     * @throws CarUiException
     *             if id is invalid.
     */
    void showStatusBarIcon(int id) throws CarUiException;

    /**
     * Sends a request to the HMI to hide the statusbar icon.
     * 
     * @throws CarUiException
     *             if HMI can not hide the statusbar icon.
     */
    void hideStatusBarIcon() throws CarUiException;

    /**
     * This method returns the CarInstrumentCluster object representing
     * progress bar widget on the Instrument Cluster.
     * 
     * @return the CarInstrumentCluster object or null if Instrument Cluster is
     *         not enabled.
     */
    CarInstrumentCluster getCarInstrumentCluster();

    /**
     * This method returns the CarPadView object representing notification in
     * the HU control center. The available view types are defined as constants
     * in {@link CarPadView}.
     * 
     * @param padViewType
     *            defines the view type.
     * 
     * @return the CarPadView object or null if the pad view is not available.
     */
    CarPadView getCarPadView(int padViewType);

    /**
     * This method returns the CarPadView object representing notification in
     * the HU control center. The available view types are defined as constants
     * in {@link CarPadView}.
     * 
     * @param padViewDescription
     *            defines the view type.
     * 
     * @return the CarPadView object or null if the pad view is not available.
     */
    CarPadView getCarPadView(String padViewDescription);

    /**
     * Informs the user interface about a status change given by the connected
     * library. This message overrides all other messages appearing in the status line
     * for a specified time.
     * 
     * @param statusSymblCode
     *            the status symbolic code, cannot be null
     * @see #notifyStatus(int)
     */
    void notifyStatus(String statusSymblCode) throws CarUiException;
    
    /**
     * Informs the user interface about a status change given by the connected
     * library. This message overrides all other messages appearing in the status line
     * for a specified time.
     * 
     * @param statusSymblCode
     *            the status symbolic code
     * @see #notifyStatus(String)
     */
    void notifyStatus(int statusSymblCode) throws CarUiException;

    /**
     * Get the entry buttons.
     *
     * @return the entry buttons.
     */
    List<CarEntryButton> getEntryButtons();

}
