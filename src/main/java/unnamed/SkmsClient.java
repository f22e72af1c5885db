/*
 * Runs each call against the SKMS agent service in one sequence: bind, wait for the connection
 * callback, make the call, then unbind when the context requires it and release the agent. Both
 * getCplc and sendFunctionCallId go through this sequence, so each call binds anew. Without an
 * installed agent nothing is bound and a SkmsAgentException is thrown.
 */
package unnamed;

import com.brilavio.deviceagent.SkmsAgentException;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class SkmsClient {
    public final static String logTag = "v";

    public final SecureChannel skmsAgent;
    public final ExecutionContext config;

    public SkmsClient(ExecutionContext config, SecureChannel skmsAgent) {
        this.config = config;
        this.skmsAgent = skmsAgent;
    }

    /**
     * Returns whatever string the agent's getCplc call yields, after the full bind and release
     * cycle.
     */
    public String getCplc() throws SkmsAgentException {
        return callService(service -> {
            AgentLogger.info(logTag, "Sending getCplc");
            return service.getCplc();
        });
    }

    public final void unbindIfNeeded() {
        // Unbinding depends on skmsBindRequired; release in callService runs either way.
        if (config.skmsBindRequired)
            skmsAgent.unbind();
    }

    public String sendFunctionCallId(String value, String serviceId, String cplc) throws SkmsAgentException {
        return callService(service -> {
            AgentLogger.info(logTag, "Sending functionCallId with value " + value + " and serviceId " + serviceId + " to SKMS Service: with CPLC " + cplc);
            return service.sendFunctionCallId(value, serviceId, cplc);
        });
    }

    public final String callService(ThrowingFunction<SecureChannel, String> skmsServiceCall) throws SkmsAgentException {
        // A fresh latch per call, counted down once by the bind callback.
        CountDownLatch serviceConnectionLatch = new CountDownLatch(1);
        if (skmsAgent.isInstalled()) {
            bindService(serviceConnectionLatch);
            // Unbinding happens after the call has completed on the bound connection, also when
            // the wait or the call fails.
            try {
                return awaitResult(skmsServiceCall, serviceConnectionLatch);
            } finally {
                unbindIfNeeded();
                skmsAgent.release();
            }
        } else {
            AgentLogger.error(logTag, "SKMS Agent not installed");
            throw new SkmsAgentException("SKMS Agent not installed");
        }
    }

    public final String awaitResult(ThrowingFunction<SecureChannel, String> skmsServiceCall, CountDownLatch serviceConnectionLatch) throws SkmsAgentException {
        String result = null;
        try {
            // Waits at most ten seconds for the connection; the service call runs only after the
            // callback, on the calling thread.
            if (serviceConnectionLatch.await(10L, TimeUnit.SECONDS)) {
                result = skmsServiceCall.apply(skmsAgent);
            } else {
                AgentLogger.error(logTag, "Timeout while waiting for SKMS Agent service to bind");
                // A timeout throws without calling the service; callService still unbinds and
                // releases.
                throw new SkmsAgentException("Timeout while waiting for SKMS Agent service to bind");
            }
        } catch (InterruptedException e) {
            // An interrupt restores the interrupt flag and is reported as an exception.
            Thread.currentThread().interrupt();
            result = "Thread interrupted while waiting for SKMS Agent service connection: " + e.getMessage();
            AgentLogger.error(logTag, result);
            throw new SkmsAgentException(result);
        }
        return result;
    }

    public final void bindService(CountDownLatch serviceConnectionLatch) {
        // The callback only counts down the latch; the waiting thread makes the actual call.
        skmsAgent.bind(() -> {
            AgentLogger.info(logTag, "Connected to SKMS Agent service");
            serviceConnectionLatch.countDown();
        });
    }

}
