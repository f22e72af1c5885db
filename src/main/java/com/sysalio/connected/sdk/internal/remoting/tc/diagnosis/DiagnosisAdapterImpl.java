/*
 * Forwards diagnostic trouble code commands to the head unit through EtchCallHelper: set, reset,
 * clear mode and read. The three commands without a result are queued and return at once, and any
 * ApiException they raise is passed to the inherited exception listener. readDtcStatus instead
 * waits on a Future for the remote answer. setIdlMismatchDtc is a fixed shortcut for setDtcStatus.
 */
package com.sysalio.connected.sdk.internal.remoting.tc.diagnosis;

import com.sysalio.messaging.HeadUnitTypes;
import com.sysalio.connected.sdk.internal.connectivity.EtchCallHelper;
import com.sysalio.connected.sdk.internal.remoting.BaseAdapter;
import com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal;
import com.sysalio.connected.sdk.remoting.tc.diagnosis.DiagnosisAdapter;

import timber.log.Timber;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * DiagnosisAdapterImpl is the provider processor to set and reset DTC
 * status in the car.
 *
 *
 */

public class DiagnosisAdapterImpl extends BaseAdapter<TouchCommandInternal> implements
		DiagnosisAdapter {

	/**
	 * Constructor to instantiate the class
	 *
	 * @param etchAdapter
	 *            adapter for etch call.
	 */
	public DiagnosisAdapterImpl(final TouchCommandInternal etchAdapter) {
		super(etchAdapter);
	}

	@Override
	public void setDtcStatus(final HeadUnitTypes.DtcTouchCommandError dtc,
			final HeadUnitTypes.DtcStatus dtcStatus, final byte[] macAddress) {
		EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
			@Override
			public void run() {
				try {
					mRemoteServer.setDtcStatus(dtc, dtcStatus, macAddress);
				} catch (HeadUnitTypes.ApiException e) {
					mExceptionListener.onException(e);
				}
			}
		});
	}

	@Override
	public void resetDtcStatus(final HeadUnitTypes.DtcTouchCommandError dtc) {
		EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
			@Override
			public void run() {
				try {
					mRemoteServer.resetDtcStatus(dtc);
				} catch (HeadUnitTypes.ApiException e) {
					mExceptionListener.onException(e);
				}
			}
		});
	}

	@Override
	public void clearModeDtc(final HeadUnitTypes.DtcTouchCommandError dtc) {
		EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
			@Override
			public void run() {
				try {
					mRemoteServer.clearModeDtc(dtc);
				} catch (HeadUnitTypes.ApiException e) {
					mExceptionListener.onException(e);
				}
			}
		});
	}

	@Override
	public HeadUnitTypes.DtcState readDtcStatus(final HeadUnitTypes.DtcTouchCommandError dtc) {
		// Runs the read through EtchCallHelper and then blocks this thread in future.get, with no
		// timeout, until the remote answer arrives.
		Future<HeadUnitTypes.DtcState> future = EtchCallHelper
				.executeEtchCall(new Callable<HeadUnitTypes.DtcState>() {

					@Override
					public HeadUnitTypes.DtcState call() throws Exception {
						return mRemoteServer.readDtcStatus(dtc);
					}
				});

		// Stays null when the call fails, so callers get null rather than an exception.
		HeadUnitTypes.DtcState result = null;
		try {
			result = future.get();
		} catch (Exception e) {
			// future.get wraps a failure of call() in an ExecutionException, so its cause is
			// checked for an ApiException. Any other failure, such as an interruption while
			// waiting, has no such cause and is reported as the exception itself.
			if (e.getCause() instanceof HeadUnitTypes.ApiException) {
				mExceptionListener.onException((HeadUnitTypes.ApiException) e.getCause());
			} else {
				mExceptionListener.onException(e);
			}
			Timber.w(e);
		}

		return result;
	}

	@Override
	public void setIdlMismatchDtc(byte[] mask) {
		// Always reports the vehicle component problem error as failed. The mask goes in the byte
		// array argument that setDtcStatus names macAddress.
		setDtcStatus(
				HeadUnitTypes.DtcTouchCommandError.DTC_TOUCH_COMMAND_VEH_COMP_PROBLEM,
				HeadUnitTypes.DtcStatus.DTC_STATUS_FAILED, mask);
	}
}
