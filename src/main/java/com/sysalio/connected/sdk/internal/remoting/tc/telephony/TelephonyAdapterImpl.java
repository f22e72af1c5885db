/*
 * Sends telephony operations to a TouchCommandInternal remote server. These cover contact pictures
 * and lists, call history, number completion, index items, dialing, call control, and rear-phone
 * and call-duration subscriptions. Each remote call runs inside an EtchCallHelper.EtchCall, and a
 * HeadUnitTypes.ApiException is handed to the inherited exception listener rather than thrown.
 * Methods that expect an answer first record their listener in a constructor-supplied
 * CallbackNotifier under the caller's request id, then issue the call with that id. Subscriptions
 * register the listener and always subscribe remotely, while unsubscribing reaches the server only
 * once no listener of that kind is left. Call-control and key methods take no listener and forward
 * their arguments unchanged.
 */
package com.sysalio.connected.sdk.internal.remoting.tc.telephony;

import com.sysalio.connected.sdk.internal.connectivity.EtchCallHelper;
import com.sysalio.connected.sdk.internal.remoting.BaseAdapter;
import com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal;
import com.sysalio.connected.sdk.remoting.tc.telephony.TelephonyAdapter;
import com.sysalio.connected.sdk.remoting.tc.telephony.TelephonyCallDurationChangedListener;
import com.sysalio.connected.sdk.remoting.tc.telephony.TelephonyCallHistoryResponseListener;
import com.sysalio.connected.sdk.remoting.tc.telephony.TelephonyContactPictureResponseListener;
import com.sysalio.connected.sdk.remoting.tc.telephony.TelephonyContactsListResponseListener;
import com.sysalio.connected.sdk.remoting.tc.telephony.TelephonyDialActionResponseListener;
import com.sysalio.connected.sdk.remoting.tc.telephony.TelephonyIndexItemResponseListener;
import com.sysalio.connected.sdk.remoting.tc.telephony.TelephonyNumberCompletionResultResponseListener;
import com.sysalio.connected.sdk.remoting.tc.telephony.TelephonyRearPhoneChangedListener;
import com.sysalio.connected.sdk.util.notifier.CallbackNotifier;
import com.sysalio.messaging.HeadUnitTypes;

/**
 * The concrete implementation for the TelephonyAdapter.
 */
public class TelephonyAdapterImpl extends BaseAdapter<TouchCommandInternal> implements
        TelephonyAdapter {

    /**
     * Pairs each contact-picture listener with the request id passed to requestContactPicture.
     */
    private final CallbackNotifier<TelephonyContactPictureResponseListener> mTelephonyContactPictureResponseListener;

    /**
     * Pairs call-history listeners with the request ids passed to requestCallHistory.
     */
    private final CallbackNotifier<TelephonyCallHistoryResponseListener> mTelephonyCallHistoryResponseListener;

    /**
     * Pairs contacts-list listeners with the request ids passed to requestContactsList.
     */
    private final CallbackNotifier<TelephonyContactsListResponseListener> mTelephonyContactsListResponseListener;

    /**
     * Holds rear-phone listeners; whether any remain decides if unsubscribeRearPhone also
     * unsubscribes remotely.
     */
    private final CallbackNotifier<TelephonyRearPhoneChangedListener> mTelephonyRearPhoneChangedListener;

    /**
     * Pairs dial-action listeners with the request ids passed to requestDialAction.
     */
    private final CallbackNotifier<TelephonyDialActionResponseListener> mTelephonyDialActionResponseListener;

    /**
     * Holds call-duration listeners; whether any remain decides if unsubscribeCallDuration also
     * unsubscribes remotely.
     */
    private final CallbackNotifier<TelephonyCallDurationChangedListener> mTelephonyCallDurationChangedListener;

    /**
     * Pairs number-completion listeners with the request ids passed to
     * requestNumberCompletionResult.
     */
    private final CallbackNotifier<TelephonyNumberCompletionResultResponseListener> mTelephonyNumberCompletionResultResponseListener;

    /**
     * Pairs index-item listeners with the request ids passed to requestIndexItem.
     */
    private final CallbackNotifier<TelephonyIndexItemResponseListener> mTelephonyIndexItemResponseListener;

    public TelephonyAdapterImpl(
            CallbackNotifier<TelephonyContactPictureResponseListener> telephonyContactPictureResponseListener,
            CallbackNotifier<TelephonyCallHistoryResponseListener> callHistoryResponseListener,
            CallbackNotifier<TelephonyContactsListResponseListener> contactsListResponseListener,
            CallbackNotifier<TelephonyRearPhoneChangedListener> rearPhoneChangedListener,
            CallbackNotifier<TelephonyDialActionResponseListener> dialActionResponseListener,
            CallbackNotifier<TelephonyCallDurationChangedListener> callDurationChangedListener,
            CallbackNotifier<TelephonyNumberCompletionResultResponseListener> numberCompletionResultResponseListener,
            CallbackNotifier<TelephonyIndexItemResponseListener> indexItemResponseListener,
            TouchCommandInternal remoteServer) {
        // BaseAdapter receives the remote server, and every method here calls it through the
        // inherited mRemoteServer.
        super(remoteServer);
        mTelephonyContactPictureResponseListener = telephonyContactPictureResponseListener;
        mTelephonyCallHistoryResponseListener = callHistoryResponseListener;
        mTelephonyContactsListResponseListener = contactsListResponseListener;
        mTelephonyRearPhoneChangedListener = rearPhoneChangedListener;
        mTelephonyDialActionResponseListener = dialActionResponseListener;
        mTelephonyCallDurationChangedListener = callDurationChangedListener;
        mTelephonyNumberCompletionResultResponseListener = numberCompletionResultResponseListener;
        mTelephonyIndexItemResponseListener = indexItemResponseListener;
    }

    @Override
    public void requestContactPicture(final TelephonyContactPictureResponseListener listener,
            final Integer requestId, final String pictureUrl, final Integer width,
            final Integer height) {
        // The listener is stored under requestId before the call is scheduled, and the same id is
        // sent, which is how an answer can be matched to this listener.
        mTelephonyContactPictureResponseListener.request(requestId, listener);

        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.requestContactPicture(requestId, pictureUrl, width, height);
                } catch (HeadUnitTypes.ApiException e) {
                    // The exception goes to the exception listener instead of propagating, so
                    // requestContactPicture and the other methods never throw ApiException to
                    // their callers.
                    mExceptionListener.onException(e);

                }
            }
        });
    }

    @Override
    public void subscribeRearPhone(final TelephonyRearPhoneChangedListener listener) {

        // The listener is registered and the remote subscribe is sent each time, even if
        // rear-phone listeners were already registered.
        mTelephonyRearPhoneChangedListener.register(listener);

        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeRearPhone();
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);

                }
            }
        });
    }

    @Override
    public void unsubscribeRearPhone(final TelephonyRearPhoneChangedListener listener) {

        mTelephonyRearPhoneChangedListener.unregister(listener);
        // With two rear-phone listeners, the first unsubscribe leaves one registered and skips the
        // remote call; the second empties the notifier and sends unsubscribeRearPhone.
        if (!mTelephonyRearPhoneChangedListener.hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeRearPhone();
                    } catch (HeadUnitTypes.ApiException e) {
                        mExceptionListener.onException(e);

                    }
                }
            });
        }
    }

    @Override
    public void subscribeCallDuration(final TelephonyCallDurationChangedListener listener) {

        // The listener is registered and the remote subscribe is sent each time, even if
        // call-duration listeners were already registered.
        mTelephonyCallDurationChangedListener.register(listener);

        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeCallDuration();
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);

                }
            }
        });
    }

    @Override
    public void unsubscribeCallDuration(final TelephonyCallDurationChangedListener listener) {

        mTelephonyCallDurationChangedListener.unregister(listener);
        // The same last-listener rule applies: the remote unsubscribe is sent only once no
        // call-duration listener is left.
        if (!mTelephonyCallDurationChangedListener.hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeCallDuration();
                    } catch (HeadUnitTypes.ApiException e) {
                        mExceptionListener.onException(e);

                    }
                }
            });
        }
    }

    @Override
    public void sendDialButton(final HeadUnitTypes.TelephonyDialKey button) {
        // The key is forwarded without a listener, so nothing but an ApiException comes back
        // through this adapter.
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.sendDialButton(button);
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);

                }
            }
        });
    }

    @Override
    public void requestDialAction(final TelephonyDialActionResponseListener listener,
            final Integer requestId, final String number, final Long contactId) {

        // The dial-action listener is keyed by requestId, while number and contactId go to the
        // server unchanged without any check here.
        mTelephonyDialActionResponseListener.request(requestId, listener);

        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.requestDialAction(requestId, number, contactId);
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);

                }
            }
        });
    }

    @Override
    public void hold(final String callId) {
        // callId is passed to the server as given; this class does not check that the call exists
        // or that callId is non-null.
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.hold(callId);
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);

                }
            }
        });
    }

    @Override
    public void resume(final String callId) {
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.resume(callId);
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);

                }
            }
        });
    }

    @Override
    public void hangup(final String callId) {
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.hangup(callId);
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);

                }
            }
        });
    }

    @Override
    public void swapCalls() {
        // The swap, conference and mute commands take no arguments and act on whatever state the
        // server holds.
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.swapCalls();
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);

                }
            }
        });
    }

    @Override
    public void startConference() {
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.startConference();
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);

                }
            }
        });
    }

    @Override
    public void toggleMuteStatus() {
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.toggleMuteStatus();
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);

                }
            }
        });
    }

    @Override
    public void requestNumberCompletionResult(
            final TelephonyNumberCompletionResultResponseListener listener, final Integer requestId,
            final String filterString, final Integer startPosition,
            final Integer maxResultsRequired) {

        // The listener is keyed by requestId first; filterString, startPosition and
        // maxResultsRequired are forwarded without range or null checks.
        mTelephonyNumberCompletionResultResponseListener.request(requestId, listener);

        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.requestNumberCompletionResult(requestId, filterString,
                            startPosition, maxResultsRequired);
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);

                }
            }
        });
    }

    @Override
    public void requestContactsList(final TelephonyContactsListResponseListener listener,
            final Integer requestId, final String text, final Integer startPosition,
            final Integer maxResultsRequired) {

        // The contacts-list listener is recorded under requestId before the paged query (text,
        // startPosition, maxResultsRequired) is sent as given.
        mTelephonyContactsListResponseListener.request(requestId, listener);

        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.requestContactsList(requestId, text, startPosition,
                            maxResultsRequired);
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);

                }
            }
        });
    }

    @Override
    public void requestCallHistory(final TelephonyCallHistoryResponseListener listener,
            final Integer requestId, final HeadUnitTypes.TelephonyCallType filter, final Integer startPosition,
            final Integer maxResultsRequired) {

        // The call-history listener is keyed by requestId; the TelephonyCallType filter and paging
        // values pass through unchanged.
        mTelephonyCallHistoryResponseListener.request(requestId, listener);

        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.requestCallHistory(requestId, filter, startPosition,
                            maxResultsRequired);
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);

                }
            }
        });
    }

    @Override
    public void requestIndexItem(final TelephonyIndexItemResponseListener listener,
            final Integer requestId, final String filter) {

        // The index-item listener is recorded under requestId before the filter string is sent,
        // following the same order as the other request methods.
        mTelephonyIndexItemResponseListener.request(requestId, listener);

        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.requestIndexItem(requestId, filter);
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);

                }
            }
        });
    }
}
