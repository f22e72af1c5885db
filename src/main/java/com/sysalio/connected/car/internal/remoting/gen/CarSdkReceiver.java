/*
 * Receives the car core's event broadcasts for one application and turns each back into a CarSdk
 * call. Every event has a final BroadcastReceiver field. init subscribes each field under mAppId,
 * "#" and the event's signature, and deinit unsubscribes the same instances, so the two are called
 * as a pair and list the same fields. A receiver first reports the action to the inherited
 * onReceive, then reads its arguments with getArg by position and type. It then calls this class's
 * method of the same name, which looks up the CarSdk proxy of the AppSession for mAppId and
 * forwards the call unchanged.
 */
package com.sysalio.connected.car.internal.remoting.gen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sysalio.connected.car.internal.remoting.CarSdk;
import com.sysalio.remoting.core.AppSession;
import com.sysalio.remoting.core.BaseReceiver;

/**
 * The car application's side of {@link CarSdkSender}: binds each CarSdk event to a broadcast receiver
 * subscribed under mAppId + "#" + the signature, which reads the arguments "arg0", "arg1", ... and
 * calls the CarSdk proxy of the AppSession for mAppId.
 */
public class CarSdkReceiver extends BaseReceiver implements CarSdk {

    /**
     * Receivers are numbered 0 to 30 in the order init subscribes them. This one, like every event
     * without parameters, reads no extras before forwarding.
     */
    private final BroadcastReceiver mOnFastBackwardStoppedReceiver0 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            // The qualified call is needed because, inside the anonymous class, the plain name
            // onReceive finds only BroadcastReceiver's two-argument method, and onReceive(String)
            // would not compile.
            CarSdkReceiver.this.onReceive(i.getAction());
            // No qualifier is needed here, because BroadcastReceiver has no method of this name
            // and the call resolves to the outer class.
            onFastBackwardStopped();
        }
    };

    /**
     * Reads nothing from the Intent; the arrival of the broadcast is the whole event.
     */
    private final BroadcastReceiver mOnRequestPlaylistReceiver1 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarSdkReceiver.this.onReceive(i.getAction());
            onRequestPlaylist();
        }
    };

    /**
     * This has the same shape as receiver 0, under the onFastForwardStopped action.
     */
    private final BroadcastReceiver mOnFastForwardStoppedReceiver2 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarSdkReceiver.this.onReceive(i.getAction());
            onFastForwardStopped();
        }
    };

    /**
     * Reads one String, arg0, and hands it to onPopupActionClick.
     */
    private final BroadcastReceiver mOnPopupActionClickReceiver3 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarSdkReceiver.this.onReceive(i.getAction());
            // The value from getArg is cast to the parameter's type, and getArg is given the
            // parameter's class along with the extra's key.
            String arg0 = (java.lang.String) getArg(i, "arg0", java.lang.String.class);
            onPopupActionClick(arg0);
        }
    };

    /**
     * Reads a String and an int in the order of the signature, then forwards both.
     */
    private final BroadcastReceiver mOnSuggestionSelectedReceiver4 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarSdkReceiver.this.onReceive(i.getAction());
            String arg0 = (java.lang.String) getArg(i, "arg0", java.lang.String.class);
            // For a primitive, getArg gets int.class while the result is cast to Integer and
            // unboxed by Java. If getArg gave null, the unboxing would throw NullPointerException,
            // so arg1 must be in the Intent.
            int arg1 = (java.lang.Integer) getArg(i, "arg1", int.class);
            onSuggestionSelected(arg0, arg1);
        }
    };

    /**
     * One String, arg0, is read and passed on.
     */
    private final BroadcastReceiver mOnWaitingAnimationCanceledReceiver5 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarSdkReceiver.this.onReceive(i.getAction());
            String arg0 = (java.lang.String) getArg(i, "arg0", java.lang.String.class);
            onWaitingAnimationCanceled(arg0);
        }
    };

    /**
     * Reads a String and an int[], in that order.
     */
    private final BroadcastReceiver mOnOptionsSelectedReceiver6 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarSdkReceiver.this.onReceive(i.getAction());
            String arg0 = (java.lang.String) getArg(i, "arg0", java.lang.String.class);
            // An array needs no unboxing, so a null result from getArg would reach
            // onOptionsSelected as null.
            int[] arg1 = (int[]) getArg(i, "arg1", int[].class);
            onOptionsSelected(arg0, arg1);
        }
    };

    /**
     * One String is read and forwarded.
     */
    private final BroadcastReceiver mOnVehicleLanguageChangedReceiver7 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarSdkReceiver.this.onReceive(i.getAction());
            String arg0 = (java.lang.String) getArg(i, "arg0", java.lang.String.class);
            onVehicleLanguageChanged(arg0);
        }
    };

    /**
     * This receiver and receiver 9 carry no arguments and differ only in their action.
     */
    private final BroadcastReceiver mOnTransferringErrorReceiver8 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarSdkReceiver.this.onReceive(i.getAction());
            onTransferringError();
        }
    };

    private final BroadcastReceiver mOnTransferringDoneReceiver9 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarSdkReceiver.this.onReceive(i.getAction());
            onTransferringDone();
        }
    };

    /**
     * The onExit, onCreate and onDestroy receivers each read one String, arg0, and forward it.
     */
    private final BroadcastReceiver mOnExitReceiver10 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarSdkReceiver.this.onReceive(i.getAction());
            String arg0 = (java.lang.String) getArg(i, "arg0", java.lang.String.class);
            onExit(arg0);
        }
    };

    private final BroadcastReceiver mOnCreateReceiver11 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarSdkReceiver.this.onReceive(i.getAction());
            String arg0 = (java.lang.String) getArg(i, "arg0", java.lang.String.class);
            onCreate(arg0);
        }
    };

    private final BroadcastReceiver mOnDestroyReceiver12 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarSdkReceiver.this.onReceive(i.getAction());
            String arg0 = (java.lang.String) getArg(i, "arg0", java.lang.String.class);
            onDestroy(arg0);
        }
    };

    /**
     * Two String extras are read and passed on in order.
     */
    private final BroadcastReceiver mOnInputReceiver13 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarSdkReceiver.this.onReceive(i.getAction());
            String arg0 = (java.lang.String) getArg(i, "arg0", java.lang.String.class);
            String arg1 = (java.lang.String) getArg(i, "arg1", java.lang.String.class);
            onInput(arg0, arg1);
        }
    };

    /**
     * Reads an int and a String[].
     */
    private final BroadcastReceiver mOnCDSUpdateReceiver14 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarSdkReceiver.this.onReceive(i.getAction());
            // arg0 is unboxed from Integer like the other primitives, so it must be present in the
            // Intent.
            int arg0 = (java.lang.Integer) getArg(i, "arg0", int.class);
            String[] arg1 = (java.lang.String[]) getArg(i, "arg1", java.lang.String[].class);
            onCDSUpdate(arg0, arg1);
        }
    };

    /**
     * No extras; the event alone is forwarded.
     */
    private final BroadcastReceiver mOnRecordingReceiver15 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarSdkReceiver.this.onReceive(i.getAction());
            onRecording();
        }
    };

    /**
     * One String, arg0, is read and passed to onClick.
     */
    private final BroadcastReceiver mOnClickReceiver16 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarSdkReceiver.this.onReceive(i.getAction());
            String arg0 = (java.lang.String) getArg(i, "arg0", java.lang.String.class);
            onClick(arg0);
        }
    };

    /**
     * Reads an int and then a byte[].
     */
    private final BroadcastReceiver mOnTransferringReceiver17 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarSdkReceiver.this.onReceive(i.getAction());
            int arg0 = (java.lang.Integer) getArg(i, "arg0", int.class);
            // The byte[] is cast straight to its array type, with no unboxing step.
            byte[] arg1 = (byte[]) getArg(i, "arg1", byte[].class);
            onTransferring(arg0, arg1);
        }
    };

    /**
     * Reads one int, unboxed from Integer, so arg0 has to be present.
     */
    private final BroadcastReceiver mOnPlaylistClickReceiver18 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarSdkReceiver.this.onReceive(i.getAction());
            int arg0 = (java.lang.Integer) getArg(i, "arg0", int.class);
            onPlaylistClick(arg0);
        }
    };

    /**
     * Two String extras, in signature order.
     */
    private final BroadcastReceiver mOnInputResultReceiver19 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarSdkReceiver.this.onReceive(i.getAction());
            String arg0 = (java.lang.String) getArg(i, "arg0", java.lang.String.class);
            String arg1 = (java.lang.String) getArg(i, "arg1", java.lang.String.class);
            onInputResult(arg0, arg1);
        }
    };

    /**
     * No extras are read; onPlay is forwarded as is.
     */
    private final BroadcastReceiver mOnPlayReceiver20 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarSdkReceiver.this.onReceive(i.getAction());
            onPlay();
        }
    };

    /**
     * The next and previous receivers carry no arguments.
     */
    private final BroadcastReceiver mOnPlayerNextReceiver21 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarSdkReceiver.this.onReceive(i.getAction());
            onPlayerNext();
        }
    };

    private final BroadcastReceiver mOnPlayerPrevReceiver22 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarSdkReceiver.this.onReceive(i.getAction());
            onPlayerPrev();
        }
    };

    /**
     * One String, arg0, is read and passed to onSelect.
     */
    private final BroadcastReceiver mOnSelectReceiver23 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarSdkReceiver.this.onReceive(i.getAction());
            String arg0 = (java.lang.String) getArg(i, "arg0", java.lang.String.class);
            onSelect(arg0);
        }
    };

    /**
     * Two String extras are read and forwarded in order.
     */
    private final BroadcastReceiver mOnRawCdsUpdateReceiver24 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarSdkReceiver.this.onReceive(i.getAction());
            String arg0 = (java.lang.String) getArg(i, "arg0", java.lang.String.class);
            String arg1 = (java.lang.String) getArg(i, "arg1", java.lang.String.class);
            onRawCdsUpdate(arg0, arg1);
        }
    };

    /**
     * This receiver, along with receivers 26 and 27, reads nothing and only forwards its event.
     */
    private final BroadcastReceiver mOnPauseReceiver25 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarSdkReceiver.this.onReceive(i.getAction());
            onPause();
        }
    };

    private final BroadcastReceiver mOnFastForwardReceiver26 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarSdkReceiver.this.onReceive(i.getAction());
            onFastForward();
        }
    };

    private final BroadcastReceiver mOnFastBackwardReceiver27 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarSdkReceiver.this.onReceive(i.getAction());
            onFastBackward();
        }
    };

    /**
     * One String, arg0, is read and passed to onEnter.
     */
    private final BroadcastReceiver mOnEnterReceiver28 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarSdkReceiver.this.onReceive(i.getAction());
            String arg0 = (java.lang.String) getArg(i, "arg0", java.lang.String.class);
            onEnter(arg0);
        }
    };

    /**
     * Reads two String[] extras for the two-argument onInit.
     */
    private final BroadcastReceiver mOnInitReceiver29 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarSdkReceiver.this.onReceive(i.getAction());
            String[] arg0 = (java.lang.String[]) getArg(i, "arg0", java.lang.String[].class);
            String[] arg1 = (java.lang.String[]) getArg(i, "arg1", java.lang.String[].class);
            onInit(arg0, arg1);
        }
    };

    /**
     * Reads two String[] extras and a boolean for the three-argument onInit, under its own action.
     */
    private final BroadcastReceiver mOnInitReceiver30 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            CarSdkReceiver.this.onReceive(i.getAction());
            String[] arg0 = (java.lang.String[]) getArg(i, "arg0", java.lang.String[].class);
            String[] arg1 = (java.lang.String[]) getArg(i, "arg1", java.lang.String[].class);
            // The boolean is cast to Boolean and unboxed, so arg2 must be in the Intent.
            boolean arg2 = (java.lang.Boolean) getArg(i, "arg2", boolean.class);
            onInit(arg0, arg1, arg2);
        }
    };

    /**
     * Subscribes all 31 receivers. Each action string has to match the sender's action text
     * exactly, so a signature change on one side needs the same change here. The numbers in the
     * field names follow this order.
     */
    @Override
    public void init() {
        subscribe(mAppId + "#onFastBackwardStopped()", mOnFastBackwardStoppedReceiver0);
        subscribe(mAppId + "#onRequestPlaylist()", mOnRequestPlaylistReceiver1);
        subscribe(mAppId + "#onFastForwardStopped()", mOnFastForwardStoppedReceiver2);
        subscribe(mAppId + "#onPopupActionClick(java.lang.String arg0)", mOnPopupActionClickReceiver3);
        subscribe(mAppId + "#onSuggestionSelected(java.lang.String arg0, int arg1)", mOnSuggestionSelectedReceiver4);
        subscribe(mAppId + "#onWaitingAnimationCanceled(java.lang.String arg0)", mOnWaitingAnimationCanceledReceiver5);
        subscribe(mAppId + "#onOptionsSelected(java.lang.String arg0, int[] arg1)", mOnOptionsSelectedReceiver6);
        subscribe(mAppId + "#onVehicleLanguageChanged(java.lang.String arg0)", mOnVehicleLanguageChangedReceiver7);
        subscribe(mAppId + "#onTransferringError()", mOnTransferringErrorReceiver8);
        subscribe(mAppId + "#onTransferringDone()", mOnTransferringDoneReceiver9);
        subscribe(mAppId + "#onExit(java.lang.String arg0)", mOnExitReceiver10);
        subscribe(mAppId + "#onCreate(java.lang.String arg0)", mOnCreateReceiver11);
        subscribe(mAppId + "#onDestroy(java.lang.String arg0)", mOnDestroyReceiver12);
        subscribe(mAppId + "#onInput(java.lang.String arg0, java.lang.String arg1)", mOnInputReceiver13);
        subscribe(mAppId + "#onCDSUpdate(int arg0, java.lang.String[] arg1)", mOnCDSUpdateReceiver14);
        subscribe(mAppId + "#onRecording()", mOnRecordingReceiver15);
        subscribe(mAppId + "#onClick(java.lang.String arg0)", mOnClickReceiver16);
        subscribe(mAppId + "#onTransferring(int arg0, byte[] arg1)", mOnTransferringReceiver17);
        subscribe(mAppId + "#onPlaylistClick(int arg0)", mOnPlaylistClickReceiver18);
        subscribe(mAppId + "#onInputResult(java.lang.String arg0, java.lang.String arg1)", mOnInputResultReceiver19);
        subscribe(mAppId + "#onPlay()", mOnPlayReceiver20);
        subscribe(mAppId + "#onPlayerNext()", mOnPlayerNextReceiver21);
        subscribe(mAppId + "#onPlayerPrev()", mOnPlayerPrevReceiver22);
        subscribe(mAppId + "#onSelect(java.lang.String arg0)", mOnSelectReceiver23);
        subscribe(mAppId + "#onRawCdsUpdate(java.lang.String arg0, java.lang.String arg1)", mOnRawCdsUpdateReceiver24);
        subscribe(mAppId + "#onPause()", mOnPauseReceiver25);
        subscribe(mAppId + "#onFastForward()", mOnFastForwardReceiver26);
        subscribe(mAppId + "#onFastBackward()", mOnFastBackwardReceiver27);
        subscribe(mAppId + "#onEnter(java.lang.String arg0)", mOnEnterReceiver28);
        // The two onInit actions differ only by the trailing ", boolean arg2", which keeps the
        // overloads apart.
        subscribe(mAppId + "#onInit(java.lang.String[] arg0, java.lang.String[] arg1)", mOnInitReceiver29);
        subscribe(mAppId + "#onInit(java.lang.String[] arg0, java.lang.String[] arg1, boolean arg2)", mOnInitReceiver30);
    }

    /**
     * Unsubscribes the exact instances that init subscribed, which is why the receivers are final
     * fields rather than built inline. A receiver added to init without a line here would stay
     * registered.
     */
    @Override
    public void deinit() {
        unsubscribe(mOnFastBackwardStoppedReceiver0);
        unsubscribe(mOnRequestPlaylistReceiver1);
        unsubscribe(mOnFastForwardStoppedReceiver2);
        unsubscribe(mOnPopupActionClickReceiver3);
        unsubscribe(mOnSuggestionSelectedReceiver4);
        unsubscribe(mOnWaitingAnimationCanceledReceiver5);
        unsubscribe(mOnOptionsSelectedReceiver6);
        unsubscribe(mOnVehicleLanguageChangedReceiver7);
        unsubscribe(mOnTransferringErrorReceiver8);
        unsubscribe(mOnTransferringDoneReceiver9);
        unsubscribe(mOnExitReceiver10);
        unsubscribe(mOnCreateReceiver11);
        unsubscribe(mOnDestroyReceiver12);
        unsubscribe(mOnInputReceiver13);
        unsubscribe(mOnCDSUpdateReceiver14);
        unsubscribe(mOnRecordingReceiver15);
        unsubscribe(mOnClickReceiver16);
        unsubscribe(mOnTransferringReceiver17);
        unsubscribe(mOnPlaylistClickReceiver18);
        unsubscribe(mOnInputResultReceiver19);
        unsubscribe(mOnPlayReceiver20);
        unsubscribe(mOnPlayerNextReceiver21);
        unsubscribe(mOnPlayerPrevReceiver22);
        unsubscribe(mOnSelectReceiver23);
        unsubscribe(mOnRawCdsUpdateReceiver24);
        unsubscribe(mOnPauseReceiver25);
        unsubscribe(mOnFastForwardReceiver26);
        unsubscribe(mOnFastBackwardReceiver27);
        unsubscribe(mOnEnterReceiver28);
        unsubscribe(mOnInitReceiver29);
        unsubscribe(mOnInitReceiver30);
    }

    /**
     * Every forwarding method looks the session up by mAppId on each call, with nothing cached
     * here. It casts the proxy to CarSdk and passes the arguments unchanged.
     */
    @Override
    public void onFastBackwardStopped() {
        ((CarSdk) AppSession.getInstance(mAppId).getProxy(CarSdk.class)).onFastBackwardStopped();
    }

    @Override
    public void onRequestPlaylist() {
        ((CarSdk) AppSession.getInstance(mAppId).getProxy(CarSdk.class)).onRequestPlaylist();
    }

    @Override
    public void onFastForwardStopped() {
        ((CarSdk) AppSession.getInstance(mAppId).getProxy(CarSdk.class)).onFastForwardStopped();
    }

    /**
     * Reached from mOnPopupActionClickReceiver3 with the String it read.
     */
    @Override
    public void onPopupActionClick(String arg0) {
        ((CarSdk) AppSession.getInstance(mAppId).getProxy(CarSdk.class)).onPopupActionClick(arg0);
    }

    /**
     * The int reaching here was already unboxed by receiver 4.
     */
    @Override
    public void onSuggestionSelected(String arg0, int arg1) {
        ((CarSdk) AppSession.getInstance(mAppId).getProxy(CarSdk.class)).onSuggestionSelected(arg0, arg1);
    }

    @Override
    public void onWaitingAnimationCanceled(String arg0) {
        ((CarSdk) AppSession.getInstance(mAppId).getProxy(CarSdk.class)).onWaitingAnimationCanceled(arg0);
    }

    /**
     * The int[] is passed on as received, null included.
     */
    @Override
    public void onOptionsSelected(String arg0, int[] arg1) {
        ((CarSdk) AppSession.getInstance(mAppId).getProxy(CarSdk.class)).onOptionsSelected(arg0, arg1);
    }

    @Override
    public void onVehicleLanguageChanged(String arg0) {
        ((CarSdk) AppSession.getInstance(mAppId).getProxy(CarSdk.class)).onVehicleLanguageChanged(arg0);
    }

    @Override
    public void onTransferringError() {
        ((CarSdk) AppSession.getInstance(mAppId).getProxy(CarSdk.class)).onTransferringError();
    }

    @Override
    public void onTransferringDone() {
        ((CarSdk) AppSession.getInstance(mAppId).getProxy(CarSdk.class)).onTransferringDone();
    }

    @Override
    public void onExit(String arg0) {
        ((CarSdk) AppSession.getInstance(mAppId).getProxy(CarSdk.class)).onExit(arg0);
    }

    /**
     * onCreate, onDestroy and onExit each forward a single String.
     */
    @Override
    public void onCreate(String arg0) {
        ((CarSdk) AppSession.getInstance(mAppId).getProxy(CarSdk.class)).onCreate(arg0);
    }

    @Override
    public void onDestroy(String arg0) {
        ((CarSdk) AppSession.getInstance(mAppId).getProxy(CarSdk.class)).onDestroy(arg0);
    }

    @Override
    public void onInput(String arg0, String arg1) {
        ((CarSdk) AppSession.getInstance(mAppId).getProxy(CarSdk.class)).onInput(arg0, arg1);
    }

    /**
     * The int and String[] from receiver 14 go through in order.
     */
    @Override
    public void onCDSUpdate(int arg0, String[] arg1) {
        ((CarSdk) AppSession.getInstance(mAppId).getProxy(CarSdk.class)).onCDSUpdate(arg0, arg1);
    }

    @Override
    public void onRecording() {
        ((CarSdk) AppSession.getInstance(mAppId).getProxy(CarSdk.class)).onRecording();
    }

    @Override
    public void onClick(String arg0) {
        ((CarSdk) AppSession.getInstance(mAppId).getProxy(CarSdk.class)).onClick(arg0);
    }

    /**
     * The byte[] from receiver 17 is passed on without a copy.
     */
    @Override
    public void onTransferring(int arg0, byte[] arg1) {
        ((CarSdk) AppSession.getInstance(mAppId).getProxy(CarSdk.class)).onTransferring(arg0, arg1);
    }

    /**
     * The int from receiver 18 goes to the proxy unchanged.
     */
    @Override
    public void onPlaylistClick(int arg0) {
        ((CarSdk) AppSession.getInstance(mAppId).getProxy(CarSdk.class)).onPlaylistClick(arg0);
    }

    @Override
    public void onInputResult(String arg0, String arg1) {
        ((CarSdk) AppSession.getInstance(mAppId).getProxy(CarSdk.class)).onInputResult(arg0, arg1);
    }

    @Override
    public void onPlay() {
        ((CarSdk) AppSession.getInstance(mAppId).getProxy(CarSdk.class)).onPlay();
    }

    @Override
    public void onPlayerNext() {
        ((CarSdk) AppSession.getInstance(mAppId).getProxy(CarSdk.class)).onPlayerNext();
    }

    @Override
    public void onPlayerPrev() {
        ((CarSdk) AppSession.getInstance(mAppId).getProxy(CarSdk.class)).onPlayerPrev();
    }

    @Override
    public void onSelect(String arg0) {
        ((CarSdk) AppSession.getInstance(mAppId).getProxy(CarSdk.class)).onSelect(arg0);
    }

    /**
     * Forwards both Strings from receiver 24 in signature order.
     */
    @Override
    public void onRawCdsUpdate(String arg0, String arg1) {
        ((CarSdk) AppSession.getInstance(mAppId).getProxy(CarSdk.class)).onRawCdsUpdate(arg0, arg1);
    }

    @Override
    public void onPause() {
        ((CarSdk) AppSession.getInstance(mAppId).getProxy(CarSdk.class)).onPause();
    }

    @Override
    public void onFastForward() {
        ((CarSdk) AppSession.getInstance(mAppId).getProxy(CarSdk.class)).onFastForward();
    }

    @Override
    public void onFastBackward() {
        ((CarSdk) AppSession.getInstance(mAppId).getProxy(CarSdk.class)).onFastBackward();
    }

    @Override
    public void onEnter(String arg0) {
        ((CarSdk) AppSession.getInstance(mAppId).getProxy(CarSdk.class)).onEnter(arg0);
    }

    /**
     * The two-argument onInit forwards to the matching two-argument proxy method.
     */
    @Override
    public void onInit(String[] arg0, String[] arg1) {
        ((CarSdk) AppSession.getInstance(mAppId).getProxy(CarSdk.class)).onInit(arg0, arg1);
    }

    /**
     * The three-argument overload keeps the boolean when it forwards, so the two onInit forms stay
     * apart end to end.
     */
    @Override
    public void onInit(String[] arg0, String[] arg1, boolean arg2) {
        ((CarSdk) AppSession.getInstance(mAppId).getProxy(CarSdk.class)).onInit(arg0, arg1, arg2);
    }
}
