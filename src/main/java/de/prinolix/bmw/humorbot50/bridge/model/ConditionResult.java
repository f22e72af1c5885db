/*
 * Outcome handed back when the host application has to be asked about conditions. Accepted carries
 * the array of accepted condition names, Declined carries nothing, and callers tell the two apart
 * with instanceof.
 */
package de.prinolix.bmw.humorbot50.bridge.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ConditionResult {
	private ConditionResult() {
	}

	/**
	 * Subclasses pass null here, because the marker argument is never read and only leads on to
	 * the private constructor.
	 */
	public ConditionResult(final DefaultConstructorMarker marker) {
		this();
	}

	public static final class Accepted extends ConditionResult {
		private final java.lang.String[] acceptedConditions;

		public Accepted(java.lang.String[] acceptedConditions) {
			super(null);
			Intrinsics.checkParameterIsNotNull(acceptedConditions, "acceptedConditions");
			this.acceptedConditions = acceptedConditions;
		}

		/**
		 * Returns the stored array itself, so changes a caller makes to its elements are visible
		 * through every later call.
		 */
		public final java.lang.String[] getAcceptedConditions() {
			return this.acceptedConditions;
		}
	}

	public static final class Declined extends ConditionResult {
		public Declined() {
			super(null);
		}
	}
}
