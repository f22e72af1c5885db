/*
 * Turns each CarCore call into one broadcast Intent and hands it to the inherited send. The action
 * is mAppId, "#" and the method's signature, spelled with full type names and the parameter names
 * arg0, arg1 and so on. Each argument goes into an extra named after its position. Nothing is kept
 * between calls, because every method builds a fresh Intent. The receiving side matches on the
 * whole action text, so a change to any type, name or space in a signature string also needs a
 * change to its subscription.
 */
package com.sysalio.connected.car.internal.remoting.gen;

import android.content.Intent;

import com.sysalio.connected.car.internal.remoting.CarCore;
import com.sysalio.remoting.core.BaseSender;

/**
 * The car application's side of {@link CarCoreReceiver}: each call goes out as an Intent whose action is
 * mAppId, "#" and the Java-style signature, with the arguments as extras "arg0", "arg1", ...
 */
public class CarCoreSender extends BaseSender implements CarCore {

    /**
     * Intent.putExtra picks its overload from the argument's static type. Each extra therefore
     * keeps its parameter's Java type, and the receiving side has to read it back with the getter
     * for that type.
     */
    public void setTarget(String arg0, String arg1) {
        Intent lIntent = new Intent(mAppId + "#setTarget(java.lang.String arg0, java.lang.String arg1)");
        lIntent.putExtra("arg0", arg0);
        lIntent.putExtra("arg1", arg1);
        send(lIntent);
    }

    /**
     * arg1 travels as a boolean extra, not as text.
     */
    public void setVisible(String arg0, boolean arg1) {
        Intent lIntent = new Intent(mAppId + "#setVisible(java.lang.String arg0, boolean arg1)");
        lIntent.putExtra("arg0", arg0);
        lIntent.putExtra("arg1", arg1);
        send(lIntent);
    }

    /**
     * Each array goes in whole under its own key. Nothing here checks that the parallel arrays
     * have the same length, so keeping them in step is left to the caller.
     */
    public void setItems(String arg0, String[] arg1, String[] arg2, String[] arg3, int[] arg4, byte[] arg5) {
        Intent lIntent = new Intent(mAppId + "#setItems(java.lang.String arg0, java.lang.String[] arg1, java.lang.String[] arg2, java.lang.String[] arg3, int[] arg4, byte[] arg5)");
        lIntent.putExtra("arg0", arg0);
        lIntent.putExtra("arg1", arg1);
        lIntent.putExtra("arg2", arg2);
        lIntent.putExtra("arg3", arg3);
        lIntent.putExtra("arg4", arg4);
        lIntent.putExtra("arg5", arg5);
        send(lIntent);
    }

    /**
     * This has the same layout as setVisible, a String and a boolean, under its own action.
     */
    public void setSelectable(String arg0, boolean arg1) {
        Intent lIntent = new Intent(mAppId + "#setSelectable(java.lang.String arg0, boolean arg1)");
        lIntent.putExtra("arg0", arg0);
        lIntent.putExtra("arg1", arg1);
        send(lIntent);
    }

    /**
     * Four String extras and one byte[] extra go out, keyed arg0 to arg4 in parameter order, with
     * a null array passed to putExtra as given.
     */
    public void updateItem(String arg0, String arg1, String arg2, String arg3, byte[] arg4) {
        Intent lIntent = new Intent(mAppId + "#updateItem(java.lang.String arg0, java.lang.String arg1, java.lang.String arg2, java.lang.String arg3, byte[] arg4)");
        lIntent.putExtra("arg0", arg0);
        lIntent.putExtra("arg1", arg1);
        lIntent.putExtra("arg2", arg2);
        lIntent.putExtra("arg3", arg3);
        lIntent.putExtra("arg4", arg4);
        send(lIntent);
    }

    /**
     * Eleven extras go out, arg0 to arg10. The receiving side reads them by these keys, so the
     * order of the putExtra calls has no effect.
     */
    public void setPlaylistItems(String arg0, String[] arg1, String[] arg2, int[] arg3, byte[] arg4, int[] arg5, byte[] arg6, int[] arg7, byte[] arg8, boolean[] arg9, boolean[] arg10) {
        Intent lIntent = new Intent(mAppId + "#setPlaylistItems(java.lang.String arg0, java.lang.String[] arg1, java.lang.String[] arg2, int[] arg3, byte[] arg4, int[] arg5, byte[] arg6, int[] arg7, byte[] arg8, boolean[] arg9, boolean[] arg10)");
        lIntent.putExtra("arg0", arg0);
        lIntent.putExtra("arg1", arg1);
        lIntent.putExtra("arg2", arg2);
        lIntent.putExtra("arg3", arg3);
        lIntent.putExtra("arg4", arg4);
        lIntent.putExtra("arg5", arg5);
        lIntent.putExtra("arg6", arg6);
        lIntent.putExtra("arg7", arg7);
        lIntent.putExtra("arg8", arg8);
        lIntent.putExtra("arg9", arg9);
        lIntent.putExtra("arg10", arg10);
        send(lIntent);
    }

    /**
     * There are no arguments, so the Intent carries only its action. The signature still ends in
     * "()" so it matches the subscription text.
     */
    public void openPopup() {
        Intent lIntent = new Intent(mAppId + "#openPopup()");
        send(lIntent);
    }

    /**
     * The two setImage overloads differ only in the signature part of the action, "byte[] arg1"
     * here and "int arg1" below, so each reaches a separate receiver.
     */
    public void setImage(String arg0, byte[] arg1) {
        Intent lIntent = new Intent(mAppId + "#setImage(java.lang.String arg0, byte[] arg1)");
        lIntent.putExtra("arg0", arg0);
        lIntent.putExtra("arg1", arg1);
        send(lIntent);
    }

    /**
     * Here arg1 goes as an int extra, so it cannot be read as a byte array.
     */
    public void setImage(String arg0, int arg1) {
        Intent lIntent = new Intent(mAppId + "#setImage(java.lang.String arg0, int arg1)");
        lIntent.putExtra("arg0", arg0);
        lIntent.putExtra("arg1", arg1);
        send(lIntent);
    }

    /**
     * Both values go as double extras, and no String ident is sent.
     */
    public void navigateTo(double arg0, double arg1) {
        Intent lIntent = new Intent(mAppId + "#navigateTo(double arg0, double arg1)");
        lIntent.putExtra("arg0", arg0);
        lIntent.putExtra("arg1", arg1);
        send(lIntent);
    }

    /**
     * Two String extras. InternalPopupScreen.setTitle calls setTitle on the core with its popup
     * ident first.
     */
    public void setTitle(String arg0, String arg1) {
        Intent lIntent = new Intent(mAppId + "#setTitle(java.lang.String arg0, java.lang.String arg1)");
        lIntent.putExtra("arg0", arg0);
        lIntent.putExtra("arg1", arg1);
        send(lIntent);
    }

    /**
     * A String and an int extra are sent, so a position travels as a whole number.
     */
    public void setPosition(String arg0, int arg1) {
        Intent lIntent = new Intent(mAppId + "#setPosition(java.lang.String arg0, int arg1)");
        lIntent.putExtra("arg0", arg0);
        lIntent.putExtra("arg1", arg1);
        send(lIntent);
    }

    /**
     * The single String is the only content of this broadcast.
     */
    public void callPhoneNumber(String arg0) {
        Intent lIntent = new Intent(mAppId + "#callPhoneNumber(java.lang.String arg0)");
        lIntent.putExtra("arg0", arg0);
        send(lIntent);
    }

    /**
     * The arrays are of mixed types, String[], boolean[] and two byte[], and each is stored with
     * the putExtra overload for its own array type.
     */
    public void setOptions(String arg0, String[] arg1, boolean[] arg2, byte[] arg3, byte[] arg4) {
        Intent lIntent = new Intent(mAppId + "#setOptions(java.lang.String arg0, java.lang.String[] arg1, boolean[] arg2, byte[] arg3, byte[] arg4)");
        lIntent.putExtra("arg0", arg0);
        lIntent.putExtra("arg1", arg1);
        lIntent.putExtra("arg2", arg2);
        lIntent.putExtra("arg3", arg3);
        lIntent.putExtra("arg4", arg4);
        send(lIntent);
    }

    /**
     * A lone int extra, arg0, and no String ident.
     */
    public void setPlaylistIndex(int arg0) {
        Intent lIntent = new Intent(mAppId + "#setPlaylistIndex(int arg0)");
        lIntent.putExtra("arg0", arg0);
        send(lIntent);
    }

    /**
     * setSpeechText and setFocus below each send one String extra under arg0.
     */
    public void setSpeechText(String arg0) {
        Intent lIntent = new Intent(mAppId + "#setSpeechText(java.lang.String arg0)");
        lIntent.putExtra("arg0", arg0);
        send(lIntent);
    }

    public void setFocus(String arg0) {
        Intent lIntent = new Intent(mAppId + "#setFocus(java.lang.String arg0)");
        lIntent.putExtra("arg0", arg0);
        send(lIntent);
    }

    /**
     * showError, showWaitingAnimation and hideWaitingAnimation send no ident, only their texts or
     * nothing.
     */
    public void showError(String arg0) {
        Intent lIntent = new Intent(mAppId + "#showError(java.lang.String arg0)");
        lIntent.putExtra("arg0", arg0);
        send(lIntent);
    }

    public void setText(String arg0, String arg1) {
        Intent lIntent = new Intent(mAppId + "#setText(java.lang.String arg0, java.lang.String arg1)");
        lIntent.putExtra("arg0", arg0);
        lIntent.putExtra("arg1", arg1);
        send(lIntent);
    }

    /**
     * setStatusBarText sends a String while setStatusBarTextId below sends an int. Their method
     * names differ, so they are separate actions.
     */
    public void setStatusBarText(String arg0) {
        Intent lIntent = new Intent(mAppId + "#setStatusBarText(java.lang.String arg0)");
        lIntent.putExtra("arg0", arg0);
        send(lIntent);
    }

    /**
     * Three String[] extras and one int extra go out, arg0 to arg3, in parameter order.
     */
    public void setPlaylist(String[] arg0, String[] arg1, String[] arg2, int arg3) {
        Intent lIntent = new Intent(mAppId + "#setPlaylist(java.lang.String[] arg0, java.lang.String[] arg1, java.lang.String[] arg2, int arg3)");
        lIntent.putExtra("arg0", arg0);
        lIntent.putExtra("arg1", arg1);
        lIntent.putExtra("arg2", arg2);
        lIntent.putExtra("arg3", arg3);
        send(lIntent);
    }

    /**
     * setCheckmark, setEnabled and setTooltip all pair a String arg0 with one more value, each
     * under its own action.
     */
    public void setCheckmark(String arg0, boolean arg1) {
        Intent lIntent = new Intent(mAppId + "#setCheckmark(java.lang.String arg0, boolean arg1)");
        lIntent.putExtra("arg0", arg0);
        lIntent.putExtra("arg1", arg1);
        send(lIntent);
    }

    public void setEnabled(String arg0, boolean arg1) {
        Intent lIntent = new Intent(mAppId + "#setEnabled(java.lang.String arg0, boolean arg1)");
        lIntent.putExtra("arg0", arg0);
        lIntent.putExtra("arg1", arg1);
        send(lIntent);
    }

    public void setTooltip(String arg0, String arg1) {
        Intent lIntent = new Intent(mAppId + "#setTooltip(java.lang.String arg0, java.lang.String arg1)");
        lIntent.putExtra("arg0", arg0);
        lIntent.putExtra("arg1", arg1);
        send(lIntent);
    }

    public void showWaitingAnimation(String arg0, String arg1) {
        Intent lIntent = new Intent(mAppId + "#showWaitingAnimation(java.lang.String arg0, java.lang.String arg1)");
        lIntent.putExtra("arg0", arg0);
        lIntent.putExtra("arg1", arg1);
        send(lIntent);
    }

    /**
     * The int goes as arg0, with no ident beside it.
     */
    public void startVoiceRecorder(int arg0) {
        Intent lIntent = new Intent(mAppId + "#startVoiceRecorder(int arg0)");
        lIntent.putExtra("arg0", arg0);
        send(lIntent);
    }

    /**
     * A String and a String[] go out, the array stored whole under arg1.
     */
    public void setSuggestionList(String arg0, String[] arg1) {
        Intent lIntent = new Intent(mAppId + "#setSuggestionList(java.lang.String arg0, java.lang.String[] arg1)");
        lIntent.putExtra("arg0", arg0);
        lIntent.putExtra("arg1", arg1);
        send(lIntent);
    }

    /**
     * setPlaybackPosition and setDownloadPosition both send a String and a double. They reach
     * separate receivers only because their method names differ.
     */
    public void setPlaybackPosition(String arg0, double arg1) {
        Intent lIntent = new Intent(mAppId + "#setPlaybackPosition(java.lang.String arg0, double arg1)");
        lIntent.putExtra("arg0", arg0);
        lIntent.putExtra("arg1", arg1);
        send(lIntent);
    }

    /**
     * A single int extra is sent, with no ident.
     */
    public void setMultimediaInfoProgress(int arg0) {
        Intent lIntent = new Intent(mAppId + "#setMultimediaInfoProgress(int arg0)");
        lIntent.putExtra("arg0", arg0);
        send(lIntent);
    }

    /**
     * Three String extras go out, keyed arg0 to arg2.
     */
    public void setMultimediaInfo(String arg0, String arg1, String arg2) {
        Intent lIntent = new Intent(mAppId + "#setMultimediaInfo(java.lang.String arg0, java.lang.String arg1, java.lang.String arg2)");
        lIntent.putExtra("arg0", arg0);
        lIntent.putExtra("arg1", arg1);
        lIntent.putExtra("arg2", arg2);
        send(lIntent);
    }

    /**
     * Eight extras go out: three Strings, three byte arrays and two booleans, keyed arg0 to arg7
     * in parameter order.
     */
    public void updatePlaylistItem(String arg0, String arg1, String arg2, byte[] arg3, byte[] arg4, byte[] arg5, boolean arg6, boolean arg7) {
        Intent lIntent = new Intent(mAppId + "#updatePlaylistItem(java.lang.String arg0, java.lang.String arg1, java.lang.String arg2, byte[] arg3, byte[] arg4, byte[] arg5, boolean arg6, boolean arg7)");
        lIntent.putExtra("arg0", arg0);
        lIntent.putExtra("arg1", arg1);
        lIntent.putExtra("arg2", arg2);
        lIntent.putExtra("arg3", arg3);
        lIntent.putExtra("arg4", arg4);
        lIntent.putExtra("arg5", arg5);
        lIntent.putExtra("arg6", arg6);
        lIntent.putExtra("arg7", arg7);
        send(lIntent);
    }

    /**
     * Like openPopup, this sends only the action.
     */
    public void hideWaitingAnimation() {
        Intent lIntent = new Intent(mAppId + "#hideWaitingAnimation()");
        send(lIntent);
    }

    /**
     * The int form of the status bar text carries just arg0.
     */
    public void setStatusBarTextId(int arg0) {
        Intent lIntent = new Intent(mAppId + "#setStatusBarTextId(int arg0)");
        lIntent.putExtra("arg0", arg0);
        send(lIntent);
    }

    public void setDownloadPosition(String arg0, double arg1) {
        Intent lIntent = new Intent(mAppId + "#setDownloadPosition(java.lang.String arg0, double arg1)");
        lIntent.putExtra("arg0", arg0);
        lIntent.putExtra("arg1", arg1);
        send(lIntent);
    }

    /**
     * The only argument is the byte array itself, with no ident.
     */
    public void setMultimediaInfoCover(byte[] arg0) {
        Intent lIntent = new Intent(mAppId + "#setMultimediaInfoCover(byte[] arg0)");
        lIntent.putExtra("arg0", arg0);
        send(lIntent);
    }
}
