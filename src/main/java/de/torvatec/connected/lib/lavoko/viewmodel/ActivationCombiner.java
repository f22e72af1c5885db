package de.torvatec.connected.lib.lavoko.viewmodel;

import io.reactivex.functions.Function4;

/**
 * Combines flags of service activation.
 *
 * @param <T1> The RemoteServicesSupported type.
 * @param <T2> The RemoteServicesActivated type.
 * @param <T3> The RemoteServiceSupported type.
 * @param <T4> The RemoteServiceActivated type.
 * @param <R>  Boolean type.
 */
final class ActivationCombiner<T1, T2, T3, T4, R> implements Function4 {
    /**
     * This is stateless, so one shared instance serves every combineLatest call.
     */
    public static final ActivationCombiner INSTANCE = new ActivationCombiner();

    @Override
    public Object apply(Object o, Object o2, Object o3, Object o4) {
        // Each argument must be a Boolean. Any other emitted type fails the unboxing cast with a
        // ClassCastException.
        return combine((boolean) o, (boolean) o2, (boolean) o3, (boolean) o4);
    }

    /**
     * Sending is enabled only when all four flags are true. A single false value disables it.
     */
    public final boolean combine(boolean remoteServicesSupported, boolean remoteServicesActivated, boolean remoteServiceSupported, boolean remoteServiceActivated) {
        return remoteServicesSupported && remoteServicesActivated && remoteServiceSupported
                && remoteServiceActivated;
    }

}
