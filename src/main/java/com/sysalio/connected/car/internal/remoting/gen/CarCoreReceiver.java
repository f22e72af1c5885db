/*
 * Turns incoming broadcast Intents into calls on the CarCore interface, and then into calls on the
 * session's CarCore proxy. init registers one BroadcastReceiver per interface method under an
 * action built from mAppId, a '#' and that method's written-out signature. When a matching Intent
 * arrives, that receiver reports the action to the inherited onReceive hook. It then reads each
 * parameter from the Intent through getArg under the positional keys arg0, arg1 and so on, and
 * calls the method of the same name on this object. Each such method looks up the session for
 * mAppId afresh and passes the arguments on to its CarCore proxy. init has to run before any
 * broadcast is handled, and deinit releases the same receiver instances.
 */
package com.sysalio.connected.car.internal.remoting.gen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sysalio.remoting.core.AppSession;
import com.sysalio.remoting.core.BaseReceiver;
import com.sysalio.connected.car.internal.remoting.CarCore;

/**
 * Plays two roles, listener and CarCore implementation. The receivers call this class's own
 * interface methods, which in turn call the proxy, so changing one of those methods changes what
 * every matching broadcast does. mAppId, getArg, subscribe, unsubscribe and the one-argument
 * onReceive are inherited from BaseReceiver.
 */
public class CarCoreReceiver extends BaseReceiver implements CarCore {
    /**
     * Handles the setTarget action by reading two Strings under arg0 and arg1 and passing them on
     * in that order. Keys follow parameter position, so values stored under any other key are
     * never read. The field is final, so the instance given to subscribe in init is the same one
     * deinit later removes.
     */
    private final BroadcastReceiver mSetTargetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            // The base hook gets the action before any argument is read, so it still sees the call
            // if a later getArg or cast throws.
            CarCoreReceiver.this.onReceive(i.getAction());
            // The result of getArg is cast to the declared type here, so a non-String stored under
            // this key throws ClassCastException at this cast, while a null String passes through
            // unchanged.
            String arg0 = (java.lang.String) getArg(i, "arg0", java.lang.String.class);
            String arg1 = (java.lang.String) getArg(i, "arg1", java.lang.String.class);
            setTarget(arg0, arg1);
        }
    };

    /**
     * Reads a String and then a boolean. The boolean is requested as boolean.class, but the result
     * is cast to Boolean and unboxed into arg1.
     */
    private final BroadcastReceiver mSetVisibleReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarCoreReceiver.this.onReceive(i.getAction());
            String arg0 = (java.lang.String) getArg(i, "arg0", java.lang.String.class);
            // If getArg returns null for this key, unboxing the Boolean throws
            // NullPointerException, and setVisible is never called.
            boolean arg1 = (java.lang.Boolean) getArg(i, "arg1", boolean.class);
            setVisible(arg0, arg1);
        }
    };

    /**
     * Reads six values, arg0 through arg5: a String, three String arrays, an int array and a byte
     * array. No array lengths are compared before setItems is called.
     */
    private final BroadcastReceiver mSetItemsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarCoreReceiver.this.onReceive(i.getAction());
            String arg0 = (java.lang.String) getArg(i, "arg0", java.lang.String.class);
            String[] arg1 = (java.lang.String[]) getArg(i, "arg1", java.lang.String[].class);
            String[] arg2 = (java.lang.String[]) getArg(i, "arg2", java.lang.String[].class);
            String[] arg3 = (java.lang.String[]) getArg(i, "arg3", java.lang.String[].class);
            // Primitive arrays are cast directly to int[] and byte[] without unboxing, so a null
            // here reaches setItems as null instead of throwing.
            int[] arg4 = (int[]) getArg(i, "arg4", int[].class);
            byte[] arg5 = (byte[]) getArg(i, "arg5", byte[].class);
            setItems(arg0, arg1, arg2, arg3, arg4, arg5);
        }
    };

    /**
     * Has the same String-then-boolean shape as the setVisible receiver but is bound to its own
     * action, so the two calls never share a handler.
     */
    private final BroadcastReceiver mSetSelectableReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarCoreReceiver.this.onReceive(i.getAction());
            String arg0 = (java.lang.String) getArg(i, "arg0", java.lang.String.class);
            boolean arg1 = (java.lang.Boolean) getArg(i, "arg1", boolean.class);
            setSelectable(arg0, arg1);
        }
    };

    /**
     * Passes four Strings (arg0 to arg3) and then a byte array (arg4) to updateItem, in that
     * order.
     */
    private final BroadcastReceiver mUpdateItemReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarCoreReceiver.this.onReceive(i.getAction());
            String arg0 = (java.lang.String) getArg(i, "arg0", java.lang.String.class);
            String arg1 = (java.lang.String) getArg(i, "arg1", java.lang.String.class);
            String arg2 = (java.lang.String) getArg(i, "arg2", java.lang.String.class);
            String arg3 = (java.lang.String) getArg(i, "arg3", java.lang.String.class);
            byte[] arg4 = (byte[]) getArg(i, "arg4", byte[].class);
            updateItem(arg0, arg1, arg2, arg3, arg4);
        }
    };

    /**
     * Has the longest parameter list in this class, eleven values under arg0 to arg10. Its action
     * string in init lists the same eleven types in the same order, so a change in one place needs
     * the matching change in the other.
     */
    private final BroadcastReceiver mSetPlaylistItemsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarCoreReceiver.this.onReceive(i.getAction());
            String arg0 = (java.lang.String) getArg(i, "arg0", java.lang.String.class);
            String[] arg1 = (java.lang.String[]) getArg(i, "arg1", java.lang.String[].class);
            String[] arg2 = (java.lang.String[]) getArg(i, "arg2", java.lang.String[].class);
            int[] arg3 = (int[]) getArg(i, "arg3", int[].class);
            byte[] arg4 = (byte[]) getArg(i, "arg4", byte[].class);
            int[] arg5 = (int[]) getArg(i, "arg5", int[].class);
            byte[] arg6 = (byte[]) getArg(i, "arg6", byte[].class);
            int[] arg7 = (int[]) getArg(i, "arg7", int[].class);
            byte[] arg8 = (byte[]) getArg(i, "arg8", byte[].class);
            // boolean[] is a primitive array, so like the int[] and byte[] reads above it is cast
            // without unboxing. Only the scalar boolean, int and double reads in this class unbox.
            boolean[] arg9 = (boolean[]) getArg(i, "arg9", boolean[].class);
            boolean[] arg10 = (boolean[]) getArg(i, "arg10", boolean[].class);
            setPlaylistItems(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10);
        }
    };

    /**
     * With no parameters, no getArg call is made. Only the action selects this handler, and any
     * extras on the Intent are ignored.
     */
    private final BroadcastReceiver mOpenPopupReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarCoreReceiver.this.onReceive(i.getAction());
            openPopup();
        }
    };

    /**
     * One of two receivers for the overloaded setImage. Because arg1 is typed byte[], overload
     * resolution binds this call to setImage(String, byte[]).
     */
    private final BroadcastReceiver mSetImageBytesReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarCoreReceiver.this.onReceive(i.getAction());
            String arg0 = (java.lang.String) getArg(i, "arg0", java.lang.String.class);
            byte[] arg1 = (byte[]) getArg(i, "arg1", byte[].class);
            setImage(arg0, arg1);
        }
    };

    /**
     * Receiver for the int overload of setImage. It is registered under its own action ending in
     * 'int arg1)', so two Java overloads sharing a name still map to separate actions with
     * separate receivers.
     */
    private final BroadcastReceiver mSetImageIdReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarCoreReceiver.this.onReceive(i.getAction());
            String arg0 = (java.lang.String) getArg(i, "arg0", java.lang.String.class);
            // The value is cast to Integer and unboxed to int, and that static type selects
            // setImage(String, int) at compile time.
            int arg1 = (java.lang.Integer) getArg(i, "arg1", int.class);
            setImage(arg0, arg1);
        }
    };

    /**
     * Both arguments are scalar doubles, each unboxed from Double, so neither can reach navigateTo
     * as null.
     */
    private final BroadcastReceiver mNavigateToReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarCoreReceiver.this.onReceive(i.getAction());
            double arg0 = (java.lang.Double) getArg(i, "arg0", double.class);
            double arg1 = (java.lang.Double) getArg(i, "arg1", double.class);
            navigateTo(arg0, arg1);
        }
    };

    /**
     * Both parameters are Strings, so Intent values under swapped keys would pass every cast and
     * simply arrive at setTitle in reverse order.
     */
    private final BroadcastReceiver mSetTitleReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarCoreReceiver.this.onReceive(i.getAction());
            String arg0 = (java.lang.String) getArg(i, "arg0", java.lang.String.class);
            String arg1 = (java.lang.String) getArg(i, "arg1", java.lang.String.class);
            setTitle(arg0, arg1);
        }
    };

    /**
     * Reads a String and an int. For example, an Intent with arg1 set to 3 produces
     * setPosition(arg0, 3) on the proxy.
     */
    private final BroadcastReceiver mSetPositionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarCoreReceiver.this.onReceive(i.getAction());
            String arg0 = (java.lang.String) getArg(i, "arg0", java.lang.String.class);
            int arg1 = (java.lang.Integer) getArg(i, "arg1", int.class);
            setPosition(arg0, arg1);
        }
    };

    /**
     * The single String is forwarded as received; this class does no formatting or validation of
     * it.
     */
    private final BroadcastReceiver mCallPhoneNumberReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarCoreReceiver.this.onReceive(i.getAction());
            String arg0 = (java.lang.String) getArg(i, "arg0", java.lang.String.class);
            callPhoneNumber(arg0);
        }
    };

    /**
     * Reads a String, a String array, a boolean array and two byte arrays (arg0 to arg4), all
     * without unboxing, so any of them can reach setOptions as null.
     */
    private final BroadcastReceiver mSetOptionsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarCoreReceiver.this.onReceive(i.getAction());
            String arg0 = (java.lang.String) getArg(i, "arg0", java.lang.String.class);
            String[] arg1 = (java.lang.String[]) getArg(i, "arg1", java.lang.String[].class);
            boolean[] arg2 = (boolean[]) getArg(i, "arg2", boolean[].class);
            byte[] arg3 = (byte[]) getArg(i, "arg3", byte[].class);
            byte[] arg4 = (byte[]) getArg(i, "arg4", byte[].class);
            setOptions(arg0, arg1, arg2, arg3, arg4);
        }
    };

    /**
     * The only argument is an int at arg0. If getArg returns null, unboxing throws instead of
     * supplying a default such as 0.
     */
    private final BroadcastReceiver mSetPlaylistIndexReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarCoreReceiver.this.onReceive(i.getAction());
            int arg0 = (java.lang.Integer) getArg(i, "arg0", int.class);
            setPlaylistIndex(arg0);
        }
    };

    /**
     * Reads a single String at arg0 and forwards it to setSpeechText.
     */
    private final BroadcastReceiver mSetSpeechTextReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarCoreReceiver.this.onReceive(i.getAction());
            String arg0 = (java.lang.String) getArg(i, "arg0", java.lang.String.class);
            setSpeechText(arg0);
        }
    };

    private final BroadcastReceiver mSetFocusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarCoreReceiver.this.onReceive(i.getAction());
            String arg0 = (java.lang.String) getArg(i, "arg0", java.lang.String.class);
            setFocus(arg0);
        }
    };

    /**
     * Forwards one String to showError. Nothing in this class decides whether or how the error is
     * shown.
     */
    private final BroadcastReceiver mShowErrorReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarCoreReceiver.this.onReceive(i.getAction());
            String arg0 = (java.lang.String) getArg(i, "arg0", java.lang.String.class);
            showError(arg0);
        }
    };

    /**
     * Takes two Strings, arg0 then arg1, in the same positional order as setText.
     */
    private final BroadcastReceiver mSetTextReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarCoreReceiver.this.onReceive(i.getAction());
            String arg0 = (java.lang.String) getArg(i, "arg0", java.lang.String.class);
            String arg1 = (java.lang.String) getArg(i, "arg1", java.lang.String.class);
            setText(arg0, arg1);
        }
    };

    /**
     * Handles the String variant. The int variant, setStatusBarTextId, is a separately named
     * method with its own action and receiver, not an overload.
     */
    private final BroadcastReceiver mSetStatusBarTextReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarCoreReceiver.this.onReceive(i.getAction());
            String arg0 = (java.lang.String) getArg(i, "arg0", java.lang.String.class);
            setStatusBarText(arg0);
        }
    };

    /**
     * Unlike most handlers here, its first parameter is an array: three String arrays at arg0 to
     * arg2, then an int at arg3, which is unboxed.
     */
    private final BroadcastReceiver mSetPlaylistReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarCoreReceiver.this.onReceive(i.getAction());
            String[] arg0 = (java.lang.String[]) getArg(i, "arg0", java.lang.String[].class);
            String[] arg1 = (java.lang.String[]) getArg(i, "arg1", java.lang.String[].class);
            String[] arg2 = (java.lang.String[]) getArg(i, "arg2", java.lang.String[].class);
            int arg3 = (java.lang.Integer) getArg(i, "arg3", int.class);
            setPlaylist(arg0, arg1, arg2, arg3);
        }
    };

    /**
     * String then boolean again. Unboxing arg1 means a missing value stops the call before
     * setCheckmark runs.
     */
    private final BroadcastReceiver mSetCheckmarkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarCoreReceiver.this.onReceive(i.getAction());
            String arg0 = (java.lang.String) getArg(i, "arg0", java.lang.String.class);
            boolean arg1 = (java.lang.Boolean) getArg(i, "arg1", boolean.class);
            setCheckmark(arg0, arg1);
        }
    };

    private final BroadcastReceiver mSetEnabledReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarCoreReceiver.this.onReceive(i.getAction());
            String arg0 = (java.lang.String) getArg(i, "arg0", java.lang.String.class);
            boolean arg1 = (java.lang.Boolean) getArg(i, "arg1", boolean.class);
            setEnabled(arg0, arg1);
        }
    };

    /**
     * Reads two Strings, arg0 and arg1, and hands them to setTooltip.
     */
    private final BroadcastReceiver mSetTooltipReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarCoreReceiver.this.onReceive(i.getAction());
            String arg0 = (java.lang.String) getArg(i, "arg0", java.lang.String.class);
            String arg1 = (java.lang.String) getArg(i, "arg1", java.lang.String.class);
            setTooltip(arg0, arg1);
        }
    };

    /**
     * Forwards two Strings. This class does not pair this call with hideWaitingAnimation; each
     * broadcast is passed on independently.
     */
    private final BroadcastReceiver mShowWaitingAnimationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarCoreReceiver.this.onReceive(i.getAction());
            String arg0 = (java.lang.String) getArg(i, "arg0", java.lang.String.class);
            String arg1 = (java.lang.String) getArg(i, "arg1", java.lang.String.class);
            showWaitingAnimation(arg0, arg1);
        }
    };

    /**
     * A single int at arg0, unboxed from Integer before startVoiceRecorder is called.
     */
    private final BroadcastReceiver mStartVoiceRecorderReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarCoreReceiver.this.onReceive(i.getAction());
            int arg0 = (java.lang.Integer) getArg(i, "arg0", int.class);
            startVoiceRecorder(arg0);
        }
    };

    /**
     * A String and a String array. The array is cast without unboxing and may be null or empty
     * when it reaches setSuggestionList.
     */
    private final BroadcastReceiver mSetSuggestionListReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarCoreReceiver.this.onReceive(i.getAction());
            String arg0 = (java.lang.String) getArg(i, "arg0", java.lang.String.class);
            String[] arg1 = (java.lang.String[]) getArg(i, "arg1", java.lang.String[].class);
            setSuggestionList(arg0, arg1);
        }
    };

    /**
     * A String and a double, unboxed from Double. setDownloadPosition further down has the same
     * shape but its own action.
     */
    private final BroadcastReceiver mSetPlaybackPositionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarCoreReceiver.this.onReceive(i.getAction());
            String arg0 = (java.lang.String) getArg(i, "arg0", java.lang.String.class);
            double arg1 = (java.lang.Double) getArg(i, "arg1", double.class);
            setPlaybackPosition(arg0, arg1);
        }
    };

    /**
     * One int at arg0, forwarded to setMultimediaInfoProgress without any range check.
     */
    private final BroadcastReceiver mSetMultimediaInfoProgressReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarCoreReceiver.this.onReceive(i.getAction());
            int arg0 = (java.lang.Integer) getArg(i, "arg0", int.class);
            setMultimediaInfoProgress(arg0);
        }
    };

    /**
     * Three Strings, arg0 to arg2, passed positionally to setMultimediaInfo.
     */
    private final BroadcastReceiver mSetMultimediaInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarCoreReceiver.this.onReceive(i.getAction());
            String arg0 = (java.lang.String) getArg(i, "arg0", java.lang.String.class);
            String arg1 = (java.lang.String) getArg(i, "arg1", java.lang.String.class);
            String arg2 = (java.lang.String) getArg(i, "arg2", java.lang.String.class);
            setMultimediaInfo(arg0, arg1, arg2);
        }
    };

    /**
     * Eight values: three Strings, three byte arrays and two booleans, under arg0 to arg7.
     */
    private final BroadcastReceiver mUpdatePlaylistItemReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarCoreReceiver.this.onReceive(i.getAction());
            String arg0 = (java.lang.String) getArg(i, "arg0", java.lang.String.class);
            String arg1 = (java.lang.String) getArg(i, "arg1", java.lang.String.class);
            String arg2 = (java.lang.String) getArg(i, "arg2", java.lang.String.class);
            byte[] arg3 = (byte[]) getArg(i, "arg3", byte[].class);
            byte[] arg4 = (byte[]) getArg(i, "arg4", byte[].class);
            byte[] arg5 = (byte[]) getArg(i, "arg5", byte[].class);
            // The two trailing booleans are scalars and are unboxed, so a null from getArg for
            // either one stops the call before updatePlaylistItem runs.
            boolean arg6 = (java.lang.Boolean) getArg(i, "arg6", boolean.class);
            boolean arg7 = (java.lang.Boolean) getArg(i, "arg7", boolean.class);
            updatePlaylistItem(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7);
        }
    };

    /**
     * Takes no arguments, so no getArg call is made and only the action routes the Intent here.
     */
    private final BroadcastReceiver mHideWaitingAnimationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarCoreReceiver.this.onReceive(i.getAction());
            hideWaitingAnimation();
        }
    };

    /**
     * The int counterpart of setStatusBarText, read from arg0 and unboxed.
     */
    private final BroadcastReceiver mSetStatusBarTextIdReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarCoreReceiver.this.onReceive(i.getAction());
            int arg0 = (java.lang.Integer) getArg(i, "arg0", int.class);
            setStatusBarTextId(arg0);
        }
    };

    /**
     * Same String-then-double shape as the setPlaybackPosition receiver, but under a different
     * action and calling a different method.
     */
    private final BroadcastReceiver mSetDownloadPositionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarCoreReceiver.this.onReceive(i.getAction());
            String arg0 = (java.lang.String) getArg(i, "arg0", java.lang.String.class);
            double arg1 = (java.lang.Double) getArg(i, "arg1", double.class);
            setDownloadPosition(arg0, arg1);
        }
    };

    /**
     * The only parameter is a byte array at arg0, cast directly, so a null is forwarded as null.
     */
    private final BroadcastReceiver mSetMultimediaInfoCoverReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarCoreReceiver.this.onReceive(i.getAction());
            byte[] arg0 = (byte[]) getArg(i, "arg0", byte[].class);
            setMultimediaInfoCover(arg0);
        }
    };

    /**
     * Subscribes each of the 35 receiver fields under its own action. For example, with mAppId
     * equal to A, the setPosition receiver listens on 'A#setPosition(java.lang.String arg0, int
     * arg1)'. The text after '#' spells out fully qualified types and parameter names, so editing
     * spacing, a type name or an argument name changes the action passed to subscribe.
     */
    @Override
    public void init() {
        // The action strings are built once here from the current mAppId, whereas the forwarding
        // methods below read mAppId again on every call.
        subscribe(mAppId + "#setTarget(java.lang.String arg0, java.lang.String arg1)", mSetTargetReceiver);
        subscribe(mAppId + "#setVisible(java.lang.String arg0, boolean arg1)", mSetVisibleReceiver);
        subscribe(mAppId + "#setItems(java.lang.String arg0, java.lang.String[] arg1, java.lang.String[] arg2, java.lang.String[] arg3, int[] arg4, byte[] arg5)", mSetItemsReceiver);
        subscribe(mAppId + "#setSelectable(java.lang.String arg0, boolean arg1)", mSetSelectableReceiver);
        subscribe(mAppId + "#updateItem(java.lang.String arg0, java.lang.String arg1, java.lang.String arg2, java.lang.String arg3, byte[] arg4)", mUpdateItemReceiver);
        subscribe(mAppId + "#setPlaylistItems(java.lang.String arg0, java.lang.String[] arg1, java.lang.String[] arg2, int[] arg3, byte[] arg4, int[] arg5, byte[] arg6, int[] arg7, byte[] arg8, boolean[] arg9, boolean[] arg10)", mSetPlaylistItemsReceiver);
        subscribe(mAppId + "#openPopup()", mOpenPopupReceiver);
        // The two setImage overloads are told apart only by their parameter text, 'byte[] arg1'
        // here versus 'int arg1' on the next line.
        subscribe(mAppId + "#setImage(java.lang.String arg0, byte[] arg1)", mSetImageBytesReceiver);
        subscribe(mAppId + "#setImage(java.lang.String arg0, int arg1)", mSetImageIdReceiver);
        subscribe(mAppId + "#navigateTo(double arg0, double arg1)", mNavigateToReceiver);
        subscribe(mAppId + "#setTitle(java.lang.String arg0, java.lang.String arg1)", mSetTitleReceiver);
        subscribe(mAppId + "#setPosition(java.lang.String arg0, int arg1)", mSetPositionReceiver);
        subscribe(mAppId + "#callPhoneNumber(java.lang.String arg0)", mCallPhoneNumberReceiver);
        subscribe(mAppId + "#setOptions(java.lang.String arg0, java.lang.String[] arg1, boolean[] arg2, byte[] arg3, byte[] arg4)", mSetOptionsReceiver);
        subscribe(mAppId + "#setPlaylistIndex(int arg0)", mSetPlaylistIndexReceiver);
        subscribe(mAppId + "#setSpeechText(java.lang.String arg0)", mSetSpeechTextReceiver);
        subscribe(mAppId + "#setFocus(java.lang.String arg0)", mSetFocusReceiver);
        subscribe(mAppId + "#showError(java.lang.String arg0)", mShowErrorReceiver);
        subscribe(mAppId + "#setText(java.lang.String arg0, java.lang.String arg1)", mSetTextReceiver);
        subscribe(mAppId + "#setStatusBarText(java.lang.String arg0)", mSetStatusBarTextReceiver);
        subscribe(mAppId + "#setPlaylist(java.lang.String[] arg0, java.lang.String[] arg1, java.lang.String[] arg2, int arg3)", mSetPlaylistReceiver);
        subscribe(mAppId + "#setCheckmark(java.lang.String arg0, boolean arg1)", mSetCheckmarkReceiver);
        subscribe(mAppId + "#setEnabled(java.lang.String arg0, boolean arg1)", mSetEnabledReceiver);
        subscribe(mAppId + "#setTooltip(java.lang.String arg0, java.lang.String arg1)", mSetTooltipReceiver);
        subscribe(mAppId + "#showWaitingAnimation(java.lang.String arg0, java.lang.String arg1)", mShowWaitingAnimationReceiver);
        subscribe(mAppId + "#startVoiceRecorder(int arg0)", mStartVoiceRecorderReceiver);
        subscribe(mAppId + "#setSuggestionList(java.lang.String arg0, java.lang.String[] arg1)", mSetSuggestionListReceiver);
        subscribe(mAppId + "#setPlaybackPosition(java.lang.String arg0, double arg1)", mSetPlaybackPositionReceiver);
        subscribe(mAppId + "#setMultimediaInfoProgress(int arg0)", mSetMultimediaInfoProgressReceiver);
        subscribe(mAppId + "#setMultimediaInfo(java.lang.String arg0, java.lang.String arg1, java.lang.String arg2)", mSetMultimediaInfoReceiver);
        subscribe(mAppId + "#updatePlaylistItem(java.lang.String arg0, java.lang.String arg1, java.lang.String arg2, byte[] arg3, byte[] arg4, byte[] arg5, boolean arg6, boolean arg7)", mUpdatePlaylistItemReceiver);
        subscribe(mAppId + "#hideWaitingAnimation()", mHideWaitingAnimationReceiver);
        subscribe(mAppId + "#setStatusBarTextId(int arg0)", mSetStatusBarTextIdReceiver);
        subscribe(mAppId + "#setDownloadPosition(java.lang.String arg0, double arg1)", mSetDownloadPositionReceiver);
        subscribe(mAppId + "#setMultimediaInfoCover(byte[] arg0)", mSetMultimediaInfoCoverReceiver);
    }

    /**
     * Unsubscribes the same final instances that init subscribed, one call per receiver, 35 in
     * all. A receiver added to init needs a matching unsubscribe here.
     */
    @Override
    public void deinit() {
        unsubscribe(mSetTargetReceiver);
        unsubscribe(mSetVisibleReceiver);
        unsubscribe(mSetItemsReceiver);
        unsubscribe(mSetSelectableReceiver);
        unsubscribe(mUpdateItemReceiver);
        unsubscribe(mSetPlaylistItemsReceiver);
        unsubscribe(mOpenPopupReceiver);
        unsubscribe(mSetImageBytesReceiver);
        unsubscribe(mSetImageIdReceiver);
        unsubscribe(mNavigateToReceiver);
        unsubscribe(mSetTitleReceiver);
        unsubscribe(mSetPositionReceiver);
        unsubscribe(mCallPhoneNumberReceiver);
        unsubscribe(mSetOptionsReceiver);
        unsubscribe(mSetPlaylistIndexReceiver);
        unsubscribe(mSetSpeechTextReceiver);
        unsubscribe(mSetFocusReceiver);
        unsubscribe(mShowErrorReceiver);
        unsubscribe(mSetTextReceiver);
        unsubscribe(mSetStatusBarTextReceiver);
        unsubscribe(mSetPlaylistReceiver);
        unsubscribe(mSetCheckmarkReceiver);
        unsubscribe(mSetEnabledReceiver);
        unsubscribe(mSetTooltipReceiver);
        unsubscribe(mShowWaitingAnimationReceiver);
        unsubscribe(mStartVoiceRecorderReceiver);
        unsubscribe(mSetSuggestionListReceiver);
        unsubscribe(mSetPlaybackPositionReceiver);
        unsubscribe(mSetMultimediaInfoProgressReceiver);
        unsubscribe(mSetMultimediaInfoReceiver);
        unsubscribe(mUpdatePlaylistItemReceiver);
        unsubscribe(mHideWaitingAnimationReceiver);
        unsubscribe(mSetStatusBarTextIdReceiver);
        unsubscribe(mSetDownloadPositionReceiver);
        unsubscribe(mSetMultimediaInfoCoverReceiver);
    }

    /**
     * Every forwarding method follows this pattern: get the session for mAppId, ask it for the
     * CarCore proxy, cast, and call the same method with the same arguments. The lookup happens on
     * each call, so this object holds no session or proxy between calls. The cast throws
     * ClassCastException if the returned object does not implement CarCore.
     */
    @Override
    public void setTarget(java.lang.String arg0, java.lang.String arg1) {
        ((CarCore) AppSession.getInstance(mAppId).getProxy(CarCore.class)).setTarget(arg0, arg1);
    }

    @Override
    public void setVisible(java.lang.String arg0, boolean arg1) {
        ((CarCore) AppSession.getInstance(mAppId).getProxy(CarCore.class)).setVisible(arg0, arg1);
    }

    /**
     * Arrays are handed to the proxy exactly as they came from the receiver, without length checks
     * or copies made here.
     */
    @Override
    public void setItems(java.lang.String arg0, java.lang.String[] arg1, java.lang.String[] arg2, java.lang.String[] arg3, int[] arg4, byte[] arg5) {
        ((CarCore) AppSession.getInstance(mAppId).getProxy(CarCore.class)).setItems(arg0, arg1, arg2, arg3, arg4, arg5);
    }

    @Override
    public void setSelectable(java.lang.String arg0, boolean arg1) {
        ((CarCore) AppSession.getInstance(mAppId).getProxy(CarCore.class)).setSelectable(arg0, arg1);
    }

    @Override
    public void updateItem(java.lang.String arg0, java.lang.String arg1, java.lang.String arg2, java.lang.String arg3, byte[] arg4) {
        ((CarCore) AppSession.getInstance(mAppId).getProxy(CarCore.class)).updateItem(arg0, arg1, arg2, arg3, arg4);
    }

    @Override
    public void setPlaylistItems(java.lang.String arg0, java.lang.String[] arg1, java.lang.String[] arg2, int[] arg3, byte[] arg4, int[] arg5, byte[] arg6, int[] arg7, byte[] arg8, boolean[] arg9, boolean[] arg10) {
        ((CarCore) AppSession.getInstance(mAppId).getProxy(CarCore.class)).setPlaylistItems(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10);
    }

    /**
     * Reached from the openPopup receiver with no arguments, or by any direct call on this object.
     */
    @Override
    public void openPopup() {
        ((CarCore) AppSession.getInstance(mAppId).getProxy(CarCore.class)).openPopup();
    }

    /**
     * Overload taking raw image bytes; the byte[] receiver calls this one.
     */
    @Override
    public void setImage(java.lang.String arg0, byte[] arg1) {
        ((CarCore) AppSession.getInstance(mAppId).getProxy(CarCore.class)).setImage(arg0, arg1);
    }

    /**
     * Overload taking an int; the int receiver calls this one. Overload resolution is fixed at
     * compile time by the argument type.
     */
    @Override
    public void setImage(java.lang.String arg0, int arg1) {
        ((CarCore) AppSession.getInstance(mAppId).getProxy(CarCore.class)).setImage(arg0, arg1);
    }

    /**
     * The two doubles are passed on without rounding or range checks.
     */
    @Override
    public void navigateTo(double arg0, double arg1) {
        ((CarCore) AppSession.getInstance(mAppId).getProxy(CarCore.class)).navigateTo(arg0, arg1);
    }

    @Override
    public void setTitle(java.lang.String arg0, java.lang.String arg1) {
        ((CarCore) AppSession.getInstance(mAppId).getProxy(CarCore.class)).setTitle(arg0, arg1);
    }

    @Override
    public void setPosition(java.lang.String arg0, int arg1) {
        ((CarCore) AppSession.getInstance(mAppId).getProxy(CarCore.class)).setPosition(arg0, arg1);
    }

    @Override
    public void callPhoneNumber(java.lang.String arg0) {
        ((CarCore) AppSession.getInstance(mAppId).getProxy(CarCore.class)).callPhoneNumber(arg0);
    }

    @Override
    public void setOptions(java.lang.String arg0, java.lang.String[] arg1, boolean[] arg2, byte[] arg3, byte[] arg4) {
        ((CarCore) AppSession.getInstance(mAppId).getProxy(CarCore.class)).setOptions(arg0, arg1, arg2, arg3, arg4);
    }

    /**
     * The index is forwarded as given and is not checked here against anything set earlier through
     * setPlaylist.
     */
    @Override
    public void setPlaylistIndex(int arg0) {
        ((CarCore) AppSession.getInstance(mAppId).getProxy(CarCore.class)).setPlaylistIndex(arg0);
    }

    @Override
    public void setSpeechText(java.lang.String arg0) {
        ((CarCore) AppSession.getInstance(mAppId).getProxy(CarCore.class)).setSpeechText(arg0);
    }

    @Override
    public void setFocus(java.lang.String arg0) {
        ((CarCore) AppSession.getInstance(mAppId).getProxy(CarCore.class)).setFocus(arg0);
    }

    @Override
    public void showError(java.lang.String arg0) {
        ((CarCore) AppSession.getInstance(mAppId).getProxy(CarCore.class)).showError(arg0);
    }

    @Override
    public void setText(java.lang.String arg0, java.lang.String arg1) {
        ((CarCore) AppSession.getInstance(mAppId).getProxy(CarCore.class)).setText(arg0, arg1);
    }

    @Override
    public void setStatusBarText(java.lang.String arg0) {
        ((CarCore) AppSession.getInstance(mAppId).getProxy(CarCore.class)).setStatusBarText(arg0);
    }

    /**
     * Passes the three arrays and the int on in the same order the receiver read them from arg0 to
     * arg3.
     */
    @Override
    public void setPlaylist(java.lang.String[] arg0, java.lang.String[] arg1, java.lang.String[] arg2, int arg3) {
        ((CarCore) AppSession.getInstance(mAppId).getProxy(CarCore.class)).setPlaylist(arg0, arg1, arg2, arg3);
    }

    @Override
    public void setCheckmark(java.lang.String arg0, boolean arg1) {
        ((CarCore) AppSession.getInstance(mAppId).getProxy(CarCore.class)).setCheckmark(arg0, arg1);
    }

    @Override
    public void setEnabled(java.lang.String arg0, boolean arg1) {
        ((CarCore) AppSession.getInstance(mAppId).getProxy(CarCore.class)).setEnabled(arg0, arg1);
    }

    @Override
    public void setTooltip(java.lang.String arg0, java.lang.String arg1) {
        ((CarCore) AppSession.getInstance(mAppId).getProxy(CarCore.class)).setTooltip(arg0, arg1);
    }

    @Override
    public void showWaitingAnimation(java.lang.String arg0, java.lang.String arg1) {
        ((CarCore) AppSession.getInstance(mAppId).getProxy(CarCore.class)).showWaitingAnimation(arg0, arg1);
    }

    /**
     * The int is forwarded unchanged. Any meaning it has is decided by the proxy, not by this
     * class.
     */
    @Override
    public void startVoiceRecorder(int arg0) {
        ((CarCore) AppSession.getInstance(mAppId).getProxy(CarCore.class)).startVoiceRecorder(arg0);
    }

    @Override
    public void setSuggestionList(java.lang.String arg0, java.lang.String[] arg1) {
        ((CarCore) AppSession.getInstance(mAppId).getProxy(CarCore.class)).setSuggestionList(arg0, arg1);
    }

    @Override
    public void setPlaybackPosition(java.lang.String arg0, double arg1) {
        ((CarCore) AppSession.getInstance(mAppId).getProxy(CarCore.class)).setPlaybackPosition(arg0, arg1);
    }

    @Override
    public void setMultimediaInfoProgress(int arg0) {
        ((CarCore) AppSession.getInstance(mAppId).getProxy(CarCore.class)).setMultimediaInfoProgress(arg0);
    }

    @Override
    public void setMultimediaInfo(java.lang.String arg0, java.lang.String arg1, java.lang.String arg2) {
        ((CarCore) AppSession.getInstance(mAppId).getProxy(CarCore.class)).setMultimediaInfo(arg0, arg1, arg2);
    }

    /**
     * Eight arguments are forwarded positionally. The two booleans were already unboxed in the
     * receiver, so they are never null here.
     */
    @Override
    public void updatePlaylistItem(java.lang.String arg0, java.lang.String arg1, java.lang.String arg2, byte[] arg3, byte[] arg4, byte[] arg5, boolean arg6, boolean arg7) {
        ((CarCore) AppSession.getInstance(mAppId).getProxy(CarCore.class)).updatePlaylistItem(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7);
    }

    /**
     * No arguments, so nothing from the Intent reaches the proxy beyond the fact that the call
     * happened.
     */
    @Override
    public void hideWaitingAnimation() {
        ((CarCore) AppSession.getInstance(mAppId).getProxy(CarCore.class)).hideWaitingAnimation();
    }

    @Override
    public void setStatusBarTextId(int arg0) {
        ((CarCore) AppSession.getInstance(mAppId).getProxy(CarCore.class)).setStatusBarTextId(arg0);
    }

    @Override
    public void setDownloadPosition(java.lang.String arg0, double arg1) {
        ((CarCore) AppSession.getInstance(mAppId).getProxy(CarCore.class)).setDownloadPosition(arg0, arg1);
    }

    /**
     * Last forwarding method. Like the rest, it does a fresh session lookup for mAppId before
     * calling the proxy.
     */
    @Override
    public void setMultimediaInfoCover(byte[] arg0) {
        ((CarCore) AppSession.getInstance(mAppId).getProxy(CarCore.class)).setMultimediaInfoCover(arg0);
    }
}
