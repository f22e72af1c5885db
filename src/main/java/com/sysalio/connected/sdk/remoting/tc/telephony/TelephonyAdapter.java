package com.sysalio.connected.sdk.remoting.tc.telephony;

import com.sysalio.connected.sdk.remoting.Adapter;
import com.sysalio.messaging.HeadUnitTypes.TelephonyCallType;
import com.sysalio.messaging.HeadUnitTypes.TelephonyDialKey;

/**
 * The telephony adapter.
 *
 */
public interface TelephonyAdapter extends Adapter {

    /**
     * Fires the onCallDurationChanged() upon change of the call duration.
     *
     * @param callDurationChangedListener the call duration changed listener
     */
    void subscribeCallDuration(TelephonyCallDurationChangedListener callDurationChangedListener);

    /**
     * Execution is asynchronously. Returns the TelephonyResult via the
     * onDialActionResponse method.
     *
     * @param telephonyDialActionResponseListener the telephony dial action response listener
     * @param requestId         the request identifier
     * @param number            the number
     * @param cookie            the cookie
     */
    void requestDialAction(TelephonyDialActionResponseListener telephonyDialActionResponseListener, Integer requestId, String number, Long cookie);

    /**
     * Hangs up the call with the given call id.
     *
     * @param callId the call id
     */
    void hangup(String callId);

    /**
     * Request call history.
     *
     * @param telephonyCallHistoryResponseListener the telephony call history response listener
     * @param requestId         the request identifier
     * @param callType          the call type
     * @param startPosition     the start position
     * @param length            the length
     */
    void requestCallHistory(TelephonyCallHistoryResponseListener telephonyCallHistoryResponseListener, Integer requestId, TelephonyCallType callType, Integer startPosition, Integer length);

    /**
     * Start conference.
     */
    void startConference();

    /**
     * Request contacts list.
     *
     * @param telephonyContactsListResponseListener the telephony contacts list response listener
     * @param requestId         the request identifier
     * @param indexItem         the index item
     * @param startPosition     the start position
     * @param length            the length
     */
    void requestContactsList(TelephonyContactsListResponseListener telephonyContactsListResponseListener, Integer requestId, String indexItem, Integer startPosition, Integer length);

    /**
     * Sends key event as specified in HeadUnitTypes.TelephonyDialKey.
     *
     * @param envTelephonyDialKey the dial key
     */
    void sendDialButton(TelephonyDialKey envTelephonyDialKey);

    /**
     * Request index item.
     *
     * @param telephonyIndexItemResponseListener the telephony index item response listener
     * @param requestId the request id
     * @param indexItemId the index item id
     */
    void requestIndexItem(TelephonyIndexItemResponseListener telephonyIndexItemResponseListener, Integer requestId, String indexItemId);

    /**
     * Toggles the mute status.
     */
    void toggleMuteStatus();

    /**
     * Request contact picture.
     *
     * @param telephonyContactPictureResponseListener the telephony contact picture response listener
     * @param requestId the request id
     * @param contactId the contact id
     * @param preferredWidth the preferred width
     * @param preferredHeight the preferred height
     */
    void requestContactPicture(TelephonyContactPictureResponseListener telephonyContactPictureResponseListener, Integer requestId, String contactId, Integer preferredWidth, Integer preferredHeight);

    /**
     * Swap calls.
     */
    void swapCalls();

    /**
     * Resume a call with the given wrapperCallId.
     *
     * @param wrapperCallId the call id
     */
    void resume(String wrapperCallId);

    /**
     * Hold a call with the given wrapperCallId.
     *
     * @param wrapperCallId the call id
     */
    void hold(String wrapperCallId);

    /**
     * Fires the onRearPhoneChanged() upon change of the rear phone settings.
     *
     * @param envRearPhoneChangedListener the rear phone changed listener
     */
    void subscribeRearPhone(TelephonyRearPhoneChangedListener envRearPhoneChangedListener);

    /**
     * Request NumberCompletionResult.
     *
     * @param telephonyNumberCompletionResultResponseListener the telephonyNumberCompletionResult response listener
     * @param requestId the integer request ID
     * @param numberPrefix the String representing the number prefix
     * @param start the integer start value representing the start setting
     * @param length the integer length value representing the length
     */
    void requestNumberCompletionResult(TelephonyNumberCompletionResultResponseListener telephonyNumberCompletionResultResponseListener, Integer requestId, String numberPrefix, Integer start, Integer length);

    /**
     * Unsubscribes listeners of callDurationChanged subscription.
     *
     * @param envTelephonyCallDurationChangedListener the call duration changed listener
     */
    void unsubscribeCallDuration(TelephonyCallDurationChangedListener envTelephonyCallDurationChangedListener);

    /**
     * Unsubscribes listeners of rearPhoneChanged subscription.
     *
     * @param envTelephonyRearPhoneChangedListener the rear phone changed listener
     */
    void unsubscribeRearPhone(TelephonyRearPhoneChangedListener envTelephonyRearPhoneChangedListener);

}
