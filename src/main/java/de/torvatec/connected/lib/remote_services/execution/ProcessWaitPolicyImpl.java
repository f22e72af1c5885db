package de.torvatec.connected.lib.remote_services.execution;

import com.torvatec.remote.remoteCommunication.remote360.Remote360Status;
import com.torvatec.remote.remoteCommunication.serviceStatus.ExecutionStatus;
import com.torvatec.remote.remoteCommunication.serviceStatus.RemoteExecutionStatus;
import io.reactivex.functions.BiPredicate;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Encapsules wait policies.
 */
public class ProcessWaitPolicyImpl implements ProcessWaitPolicy {

    /**
     * Number of available packages that counts as a finished download in createProgressCondition.
     */
    private int requiredCount;

    public ProcessWaitPolicyImpl(int requiredCount) {
        this.requiredCount = requiredCount;
    }

    /**
     * Predicate to retry http requests until the status code of a failed service result is found
     * in {@code remoteExecutionStatuses} or until a timeout with {@code timeOut} and
     * {@code timeUnit} is reached.
     *
     * @param timeOut                 expressed in relation of the {@code timeUnit}
     * @param timeUnit                can be HOURS, MINUTES, SECONDS, MILLISECONDS, MICROSECONDS, NANOSECONDS
     * @param remoteExecutionStatuses variable number of status codes
     * @return Predicate for retry condition
     */
    @Override
    public BiPredicate<ExecutionStatus, Integer> createCodeOrTimeoutCondition(final long timeOut, final TimeUnit timeUnit,
                                                                              RemoteExecutionStatus... remoteExecutionStatuses) {
        // Arrays.asList keeps the caller's varargs array; an empty list means only the timeout can
        // stop the retry.
        final List<RemoteExecutionStatus> codeList = Arrays.asList(remoteExecutionStatuses);
        return new BiPredicate<ExecutionStatus, Integer>() {
            // The clock starts when the predicate is created, not at the first test, so create it
            // right before the retry is attached.
            private final long startMillis = System.currentTimeMillis();
            // Timeouts under one second are raised to 1000 ms, e.g. 200 ms becomes 1000 ms; the
            // unit conversion saturates instead of overflowing.
            private final long timeoutMillis = timeUnit.toMillis(timeOut) >= 1000 ? timeUnit.toMillis(timeOut) : 1000L;

            @Override
            public boolean test(ExecutionStatus httpResultExecutionStatus, Integer integer) throws Exception {
                // Stops on a listed status or once the deadline passes; the Integer retry count is
                // ignored.
                return codeList.contains(httpResultExecutionStatus.getStatus()) || System.currentTimeMillis() >= (startMillis + timeoutMillis);
            }
        };
    }

    /**
     * Predicate to retry http requests until the status code of a failed service result is found
     * in {@code executionStates} or until a timeout with {@code timeOut} and {@code TimeUnit.Seconds}
     * is reached.
     * @param timeOut expressed in seconds
     * @param executionStates variable number of status codes
     * @return Predicate for retry condition
     */
    @Override
    public BiPredicate<Remote360Status, Integer> createProgressCondition(final long timeOut, final Remote360Status.ExecutionState... executionStates) {
        final List<Remote360Status.ExecutionState> stateList = Arrays.asList(executionStates);
        return new BiPredicate<Remote360Status, Integer>() {
            // Unlike the code timeout, this deadline slides: it restarts whenever the status
            // history grows, so it measures time without progress.
            private long lastProgressMillis = System.currentTimeMillis();
            private long timeoutMillis = TimeUnit.SECONDS.toMillis(timeOut);
            private int lastProgressCount = 0;
            @Override
            public boolean test(Remote360Status status, Integer integer) throws Exception {
                if(status.getStatusHistory().length > 0) {
                    // Reaching exactly requiredCount packages stops at once, even before a listed
                    // state is seen; more than that does not count.
                    if (status.getAvailablePackages().length == requiredCount) {
                        return true;
                    } else if (status.getStatusHistory().length > lastProgressCount) {
                        lastProgressMillis = System.currentTimeMillis();
                        lastProgressCount = status.getStatusHistory().length;
                    }
                }
                // Example: timeOut 30 with last growth at t=100000 ms stops at t>=130000 ms unless
                // a listed state comes first.
                return stateList.contains(status.getExecutionStatus()) || System.currentTimeMillis() >= (lastProgressMillis + timeoutMillis);
            }
        };
    }

}
