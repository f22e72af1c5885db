/*
 * Models the trip lifecycle as a closed set of five states, each a singleton reached through its
 * INSTANCE field.
 */
package de.torvatec.connected.lib.trips.tracking;

/**
 * The status of a current trip.
 */
public abstract class TripStatus {

	/**
	 * This private constructor limits subclasses to the nested ones. Their own private
	 * constructors keep one instance each, so states can be compared by identity.
	 */
	private TripStatus() {
	}

	public final static class Idle extends TripStatus {
		public final static Idle INSTANCE = new Idle();

		private Idle() {
		}
	}

	public final static class Active extends TripStatus {
		public final static Active INSTANCE = new Active();

		private Active() {
		}
	}

	public final static class Arrived extends TripStatus {
		public final static Arrived INSTANCE = new Arrived();

		private Arrived() {
		}
	}

	public final static class Cancelled extends TripStatus {
		public final static Cancelled INSTANCE = new Cancelled();

		private Cancelled() {
		}
	}

	public final static class Failed extends TripStatus {
		public final static Failed INSTANCE = new Failed();

		private Failed() {
		}
	}
}
