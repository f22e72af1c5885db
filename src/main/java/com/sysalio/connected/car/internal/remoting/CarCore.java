/*
 * Declares every call the SDK side can make on the car core, with positional parameters arg0, arg1
 * and so on. Overloads such as the two setImage forms differ only in their parameter types.
 * Because the broadcast action carries the whole signature, each overload travels as its own
 * action.
 */
package com.sysalio.connected.car.internal.remoting;

/**
 * Calls of a car application (the SDK side) on the car core, which shows its screens on the
 * head unit. Each call travels as a broadcast whose action is the application id, "#" and the
 * signature (see gen/CarCoreReceiver).
 */
public interface CarCore {

    void setTarget(String arg0, String arg1);

    void setVisible(String arg0, boolean arg1);

    /**
     * InternalPopupScreen.setHeader sends one item here. arg0 is the list ident and arg1 to arg3
     * are one-element string arrays. arg4 holds the icon's length, 0 when there is no icon, and
     * arg5 its bytes, an empty array in that case.
     */
    void setItems(String arg0, String[] arg1, String[] arg2, String[] arg3, int[] arg4, byte[] arg5);

    void setSelectable(String arg0, boolean arg1);

    void updateItem(String arg0, String arg1, String arg2, String arg3, byte[] arg4);

    void setPlaylistItems(String arg0, String[] arg1, String[] arg2, int[] arg3, byte[] arg4, int[] arg5, byte[] arg6, int[] arg7, byte[] arg8, boolean[] arg9, boolean[] arg10);

    void openPopup();

    void setImage(String arg0, byte[] arg1);

    void setImage(String arg0, int arg1);

    void navigateTo(double arg0, double arg1);

    /**
     * InternalPopupScreen.setTitle passes the popup's ident as arg0 and the title as arg1.
     */
    void setTitle(String arg0, String arg1);

    void setPosition(String arg0, int arg1);

    void callPhoneNumber(String arg0);

    void setOptions(String arg0, String[] arg1, boolean[] arg2, byte[] arg3, byte[] arg4);

    void setPlaylistIndex(int arg0);

    void setSpeechText(String arg0);

    void setFocus(String arg0);

    void showError(String arg0);

    void setText(String arg0, String arg1);

    void setStatusBarText(String arg0);

    void setPlaylist(String[] arg0, String[] arg1, String[] arg2, int arg3);

    void setCheckmark(String arg0, boolean arg1);

    void setEnabled(String arg0, boolean arg1);

    void setTooltip(String arg0, String arg1);

    void showWaitingAnimation(String arg0, String arg1);

    void startVoiceRecorder(int arg0);

    void setSuggestionList(String arg0, String[] arg1);

    void setPlaybackPosition(String arg0, double arg1);

    void setMultimediaInfoProgress(int arg0);

    void setMultimediaInfo(String arg0, String arg1, String arg2);

    void updatePlaylistItem(String arg0, String arg1, String arg2, byte[] arg3, byte[] arg4, byte[] arg5, boolean arg6, boolean arg7);

    void hideWaitingAnimation();

    void setStatusBarTextId(int arg0);

    void setDownloadPosition(String arg0, double arg1);

    void setMultimediaInfoCover(byte[] arg0);
}
