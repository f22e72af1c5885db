/*
 * Defines a closed set of vehicle states, each a nested final class with a private constructor and
 * a single shared INSTANCE; equals is not overridden, so states are compared by identity. Each
 * state may carry the feature toggle it depends on, read through getValue. Connected2 carries
 * RemoteSoftwareUpdateToggle, Scheduled and Dismissed carry RemoteEngineStartToggle, Locked and
 * Unlocked carry SmartAccessToggle, and every other state carries null. toString gives the nested
 * class's simple name, such as "Online".
 */
package de.torvatec.connected.lib.vehicle.info;

import de.torvatec.connected.lib.feature_toggles.model.FeatureToggle;

/**
 * State of a vehicle, optionally bound to a feature toggle.
 *
 */

public abstract class VehicleState
{
    /**
     * Carries no feature toggle, so getValue returns null; callers must handle null before using
     * the toggle.
     */
    public static final class Initial extends VehicleState
    {
        public static final Initial INSTANCE = new Initial();

        /**
         * Private, as in every state, so INSTANCE is the only Initial that is created.
         */
        private Initial()
        {
            // Passing null marks the state as independent of any feature toggle.
            super(null);
        }
    }

    /**
     * One of the five states bound to a toggle: getValue returns
     * FeatureToggle.RemoteSoftwareUpdateToggle.INSTANCE.
     */
    public static final class Connected2 extends VehicleState
    {
        public static final Connected2 INSTANCE = new Connected2();

        private Connected2()
        {
            super(FeatureToggle.RemoteSoftwareUpdateToggle.INSTANCE);
        }
    }

    /**
     * Disconnected, Offline and Online are separate singletons with no toggle. They differ only in
     * class, so code tells them apart with instanceof or by comparing against INSTANCE.
     */
    public static final class Disconnected extends VehicleState
    {
        public static final Disconnected INSTANCE = new Disconnected();

        private Disconnected()
        {
            super(null);
        }
    }

    public static final class Offline extends VehicleState
    {
        public static final Offline INSTANCE = new Offline();

        private Offline()
        {
            super(null);
        }
    }

    public static final class Online extends VehicleState
    {

        public static final Online INSTANCE = new Online();

        private Online()
        {
            super(null);
        }
    }

    public static final class Pending extends VehicleState
    {

        public static final Pending INSTANCE = new Pending();

        private Pending()
        {
            super(null);
        }
    }

    /**
     * Sent, Rejected, Accepted, Failed and Expired likewise carry no toggle; only their class and
     * toString output set them apart.
     */
    public static final class Sent extends VehicleState
    {

        public static final Sent INSTANCE = new Sent();

        private Sent()
        {
            super(null);
        }
    }

    public static final class Rejected extends VehicleState
    {

        public static final Rejected INSTANCE = new Rejected();

        private Rejected()
        {
            super(null);
        }
    }

    public static final class Accepted extends VehicleState
    {
        public static final Accepted INSTANCE = new Accepted();

        private Accepted()
        {
            super(null);
        }
    }

    public static final class Failed extends VehicleState
    {
        public static final Failed INSTANCE = new Failed();

        private Failed()
        {
            super(null);
        }
    }

    public static final class Expired extends VehicleState
    {

        public static final Expired INSTANCE = new Expired();

        private Expired()
        {
            super(null);
        }
    }

    public static final class Started extends VehicleState
    {

        public static final Started INSTANCE = new Started();

        private Started()
        {
            super(null);
        }
    }

    public static final class Finished extends VehicleState
    {

        public static final Finished INSTANCE = new Finished();

        private Finished()
        {
            super(null);
        }
    }

    /**
     * Scheduled and Dismissed both pass RemoteEngineStartToggle.INSTANCE, so getValue on either
     * returns the very same toggle object.
     */
    public static final class Scheduled extends VehicleState
    {

        public static final Scheduled INSTANCE = new Scheduled();

        private Scheduled()
        {
            super(FeatureToggle.RemoteEngineStartToggle.INSTANCE);
        }
    }

    public static final class Dismissed extends VehicleState
    {

        public static final Dismissed INSTANCE = new Dismissed();

        private Dismissed()
        {
            super(FeatureToggle.RemoteEngineStartToggle.INSTANCE);
        }
    }

    public static final class Resumed extends VehicleState
    {

        public static final Resumed INSTANCE = new Resumed();

        private Resumed()
        {
            super(null);
        }
    }

    /**
     * Errored, Denied, Completed and Aborted have no toggle; getValue returns null for each.
     */
    public static final class Errored extends VehicleState
    {

        public static final Errored INSTANCE = new Errored();

        private Errored()
        {
            super(null);
        }
    }

    public static final class Denied extends VehicleState
    {

        public static final Denied INSTANCE = new Denied();

        private Denied()
        {
            super(null);
        }
    }

    public static final class Completed extends VehicleState
    {

        public static final Completed INSTANCE = new Completed();

        private Completed()
        {
            super(null);
        }
    }

    public static final class Aborted extends VehicleState
    {

        public static final Aborted INSTANCE = new Aborted();

        private Aborted()
        {
            super(null);
        }
    }

    /**
     * Locked and Unlocked share SmartAccessToggle.INSTANCE, so a check on getValue alone cannot
     * tell them apart.
     */
    public static final class Locked extends VehicleState
    {

        public static final Locked INSTANCE = new Locked();

        private Locked()
        {
            super(FeatureToggle.SmartAccessToggle.INSTANCE);
        }
    }

    public static final class Unlocked extends VehicleState
    {

        public static final Unlocked INSTANCE = new Unlocked();

        private Unlocked()
        {
            super(FeatureToggle.SmartAccessToggle.INSTANCE);
        }
    }

    /**
     * From Empty through Succeeded, every remaining state passes null to the constructor.
     */
    public static final class Empty extends VehicleState
    {

        public static final Empty INSTANCE = new Empty();

        private Empty()
        {
            super(null);
        }
    }

    public static final class Unknown extends VehicleState
    {

        public static final Unknown INSTANCE = new Unknown();

        private Unknown()
        {
            super(null);
        }
    }


    public static final class Queued extends VehicleState
    {

        public static final Queued INSTANCE = new Queued();

        private Queued()
        {
            super(null);
        }
    }

    public static final class Timeout extends VehicleState
    {

        public static final Timeout INSTANCE = new Timeout();

        private Timeout()
        {
            super(null);
        }
    }

    public static final class Updating extends VehicleState
    {

        public static final Updating INSTANCE = new Updating();

        private Updating()
        {
            super(null);
        }
    }

    public static final class Refreshing extends VehicleState
    {

        public static final Refreshing INSTANCE = new Refreshing();

        private Refreshing()
        {
            super(null);
        }
    }

    public static final class Waiting extends VehicleState
    {

        public static final Waiting INSTANCE = new Waiting();

        private Waiting()
        {
            super(null);
        }
    }

    public static final class Paused extends VehicleState
    {

        public static final Paused INSTANCE = new Paused();

        private Paused()
        {
            super(null);
        }
    }

    public static final class Cancelled extends VehicleState
    {

        public static final Cancelled INSTANCE = new Cancelled();

        private Cancelled()
        {
            super(null);
        }
    }

    public static final class Stopped extends VehicleState
    {

        public static final Stopped INSTANCE = new Stopped();

        private Stopped()
        {
            super(null);
        }
    }

    public static final class Idle extends VehicleState
    {

        public static final Idle INSTANCE = new Idle();

        private Idle()
        {
            super(null);
        }
    }

    public static final class Loading extends VehicleState
    {

        public static final Loading INSTANCE = new Loading();

        private Loading()
        {
            super(null);
        }
    }

    public static final class Ready extends VehicleState
    {

        public static final Ready INSTANCE = new Ready();

        private Ready()
        {
            super(null);
        }
    }

    /**
     * Last of the nested states. A new state is added as another nested final class with a private
     * constructor and an INSTANCE, since VehicleState's own constructor is private.
     */
    public static final class Succeeded extends VehicleState
    {

        public static final Succeeded INSTANCE = new Succeeded();

        private Succeeded()
        {
            super(null);
        }
    }

    /**
     * The feature toggle this state depends on, or null if it depends on none.
     */
    private final FeatureToggle<?> value;


    /**
     * Private, so only classes nested in VehicleState can extend it, which keeps the set of states
     * fixed to those declared here.
     */
    private VehicleState(FeatureToggle<?> value)
    {
        this.value = value;
    }

    /**
     * Final, so no state can report a toggle other than the one passed to the constructor.
     */
    public final FeatureToggle<?> getValue()
    {
        return value;
    }

    @Override
    public String toString()
    {
        // Uses getSimpleName, so nested classes print without the outer name: Connected2.INSTANCE
        // prints "Connected2", not "VehicleState.Connected2".
        return this.getClass().getSimpleName();
    }
}
