package de.torvatec.connected.lib.remote_services.execution;

import com.torvatec.remote.remoteCommunication.remote360.Remote360Status;
import com.torvatec.remote.remoteCommunication.serviceStatus.ExecutionStatus;
import com.torvatec.remote.remoteCommunication.serviceStatus.RemoteExecutionStatus;
import io.reactivex.functions.BiPredicate;

import java.util.concurrent.TimeUnit;

/**
 * Builds retry predicates for polling; a predicate returning true stops the retry loop, so it
 * answers "stop now?" rather than "retry?".
 */
public interface ProcessWaitPolicy {

    /**
     * Predicate to retry http requests until the status code of a failed service result is found
     * in {@code remoteExecutionStatuses} or until a timeout with {@code timeOut} and
     * {@code timeUnit} is reached.
     * @param timeOut expressed in relation of the {@code timeUnit}
     * @param timeUnit can be HOURS, MINUTES, SECONDS, MILLISECONDS, MICROSECONDS, NANOSECONDS
     * @param remoteExecutionStatuses variable number of status codes
     * @return Predicate for retry condition
     */
    BiPredicate<ExecutionStatus, Integer> createCodeOrTimeoutCondition(long timeOut, TimeUnit timeUnit, RemoteExecutionStatus... remoteExecutionStatuses);

    /**
     * Predicate to retry http requests until the status code of a failed service result is found
     * in {@code executionStates} or until a timeout with {@code timeOut} and {@code TimeUnit.Seconds}
     * is reached.
     * @param timeOut expressed in seconds
     * @param executionStates variable number of status codes
     * @return Predicate for retry condition
     */
    BiPredicate<Remote360Status, Integer> createProgressCondition(long timeOut, Remote360Status.ExecutionState... executionStates);
}
