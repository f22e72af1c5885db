package com.sysalio.connected.ui;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.internal.remoting.DiagnoseAdapter;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Thin wrapper: every call goes straight to the adapter fetched from the car connection at
 * construction.
 */
public class DiagnoseManager {
    private final DiagnoseAdapter mDiagnoseAdapter;

    public DiagnoseManager(CarContext carC) {
        // The service is looked up once; if the connection has no such service the cast or later
        // calls fail, not this constructor's caller.
        mDiagnoseAdapter = (DiagnoseAdapter) carC.getCarConnection().getService(
                "DIAGNOSE_ADAPTER");
    }

    /**
     * Echo diagnose service for testing the client diagnose connection.
     * 
     * @param ilevel
     *            Defines the iLevel to be used to transport the message.
     * @param repeat
     *            A repeat counter.
     * @param length
     *            A length in bytes to define the size of transported payload.
     * @param content
     *            A content byte.
     * @param repeat_meter
     *            Receives the current repeat counter.
     * @param full_content_length
     *            Receives the full received message length.
     * @return True on success.
     */
    public boolean diag_echo(Object ilevel, int repeat, int length, int content,
            AtomicLong repeat_meter, AtomicInteger full_content_length) {
        // The two atomic arguments are output holders filled by the adapter, so callers read them
        // after the call returns.
        return mDiagnoseAdapter.diag_echo(ilevel, repeat, length, content, repeat_meter,
                full_content_length);
    }

    /**
     * Returns the number of the USB port used for diagnose communication.
     */
    public int getUSBPort() {
        return mDiagnoseAdapter.getUSBPort();
    }
}
