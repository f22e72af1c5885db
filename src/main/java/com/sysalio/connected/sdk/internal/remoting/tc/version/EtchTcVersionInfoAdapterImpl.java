/*
 * Runs the remote server's getVersion call through EtchCallHelper, blocks for the answer, and
 * compares it with a fixed SDK version of 3. A failed call is passed to the exception listener and
 * logged, not thrown, and ends as a null version. compareEtchVersions turns that null into
 * CouldNotGetVersionException.
 */
package com.sysalio.connected.sdk.internal.remoting.tc.version;

import com.sysalio.messaging.HeadUnitTypes;
import com.sysalio.connected.sdk.internal.connectivity.EtchCallHelper;
import com.sysalio.connected.sdk.internal.remoting.BaseAdapter;
import com.sysalio.connected.sdk.internal.remoting.EtchVersionAdapter;
import com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal;
import com.sysalio.connected.sdk.remoting.tc.version.EtchTcVersionInfoAdapter;

import timber.log.Timber;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public class EtchTcVersionInfoAdapterImpl extends BaseAdapter<TouchCommandInternal> implements EtchTcVersionInfoAdapter {


	public EtchTcVersionInfoAdapterImpl(TouchCommandInternal touchCommandInternal) {
		super(touchCommandInternal);
	}


	@Override
	public Integer getVersion() {
		Integer version = null;
		Future<Integer> future = EtchCallHelper.executeEtchCall(new Callable<Integer>() {
			@Override
			public Integer call() throws Exception {
				return mRemoteServer.getVersion();
			}
		});
		try {
			// get() blocks until call() finishes, and an exception thrown inside it arrives
			// wrapped, so the cause is checked for ApiException and reported unwrapped.
			version = future.get();
		} catch (Exception e) {
			if (e.getCause() instanceof HeadUnitTypes.ApiException) {
				mExceptionListener.onException((HeadUnitTypes.ApiException)e.getCause());
			} else {
				mExceptionListener.onException(e);
			}
			Timber.d(e);
		}
		return version;
	}

	@Override
	public EtchVersionAdapter.EtchVersionResult compareEtchVersions()
			throws EtchVersionAdapter.CouldNotGetVersionException {
		Integer version = getVersion();
		if(version == null) {
			throw new EtchVersionAdapter.CouldNotGetVersionException("could not retrieve CeGateway version");
		} else {
			Integer SdkVersion = 3;
			// Remote version 4 gives SDK_LOWER, 2 gives SDK_HIGHER, and 3 gives IDENTICAL.
			return version.equals(SdkVersion) ?
						EtchVersionAdapter.EtchVersionResult.IDENTICAL
						: version > SdkVersion ?
							EtchVersionAdapter.EtchVersionResult.SDK_LOWER
							: EtchVersionAdapter.EtchVersionResult.SDK_HIGHER;
		}
	}
}
