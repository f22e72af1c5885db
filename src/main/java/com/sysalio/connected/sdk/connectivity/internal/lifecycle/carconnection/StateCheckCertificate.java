package com.sysalio.connected.sdk.connectivity.internal.lifecycle.carconnection;

/**
 * This state states that we can ask the vehicle for a certificate, but may or may not already have one.
 *
 */
class StateCheckCertificate extends StateConnectedToWifi {

	/**
	 * Constructor.
	 *
	 * @param stateMachine
	 *            The state machine.
	 * @param connectionContext
	 *            The car connection context.
	 */
	StateCheckCertificate(CarConnectionStateMachine stateMachine, CarConnectionContext connectionContext) {

		super(stateMachine, connectionContext);
	}

	/**
	 * We can ask the vehicle for a certificate.
	 */
	@Override
	public void onEntry() {

		super.onEntry();
		// The answer arrives later as onCertificateAvailable or onCertificateNotAvailable, which
		// pick the next state.
		getConnectionContext().checkForCertificate();
	}

	/**
	 * At this point we need to transit into the {@link StateConnected} state.
	 */
	@Override
	void onCertificateAvailable() {

		super.onCertificateAvailable();
		// A certificate is already there, so pairing is skipped.
		getStateMachine().setState(new StateConnected(getStateMachine(), getConnectionContext()));
	}

	/**
	 * At this point we need to transit into the {@link StateConnectingPairing} state.
	 */
	@Override
	void onCertificateNotAvailable() {

		super.onCertificateNotAvailable();
		// No certificate yet, so the vehicle must be paired first.
		getStateMachine().setState(new StateConnectingPairing(getStateMachine(), getConnectionContext()));
	}
}
