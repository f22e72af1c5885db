/*
 * Extends DtcAdapter with four operations keyed by a DtcTouchCommandError: clear, read, reset and
 * set. Only readDtcStatus returns a value, a DtcState, and setDtcStatus also takes a DtcStatus and
 * raw bytes.
 */
package com.sysalio.connected.sdk.remoting.tc.diagnosis;

import com.sysalio.connected.sdk.internal.remoting.DtcAdapter;
import com.sysalio.messaging.HeadUnitTypes.DtcState;
import com.sysalio.messaging.HeadUnitTypes.DtcStatus;
import com.sysalio.messaging.HeadUnitTypes.DtcTouchCommandError;

public interface DiagnosisAdapter extends DtcAdapter {
    void clearModeDtc(DtcTouchCommandError dtcTouchCommandError);

    DtcState readDtcStatus(DtcTouchCommandError dtcTouchCommandError);

    void resetDtcStatus(DtcTouchCommandError dtcTouchCommandError);

    void setDtcStatus(DtcTouchCommandError dtcTouchCommandError, DtcStatus dtcStatus, byte[] data);
}
