/*
 * Fetches the update status for a vin through IRsuApi and returns it as a Maybe, subscribed on an
 * IO scheduler through RxUtilsKt.subscribeOnIO. Every error is logged and turned into an empty
 * Maybe, so callers see either one status or nothing and never an error. The three error branches
 * differ only in their log messages.
 */
package de.torvatec.connected.lib.remote_software_update.status;

import de.torvatec.connected.lib.apis.rsu.IRsuApi;
import de.torvatec.connected.lib.apis.rsu.model.RsuStatusResponse;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.functions.Function;

import java.net.UnknownHostException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.HttpException;

/**
 * An implementation of a {@link RsuStatusProvider} relying on the backend API to provide
 * the status of the RSU.
 */
public final class ApiRsuStatusProvider implements RsuStatusProvider {

    /**
     * The logger.
     */
    private final Logger mLogger = LoggerFactory.getLogger("app");

    /**
     * The boundary to the backend.
     */
    private final IRsuApi rsuApi;

    /**
     * Creates an instance of {@link ApiRsuStatusProvider}.
     * @param rsuApi The boundary to the backend.
     */
    public ApiRsuStatusProvider(IRsuApi rsuApi) {
        this.rsuApi = rsuApi;
    }

    @Override
    public Maybe<RsuStatusResponse> getStatus(final String vin) {
        // The API call is built at once but runs only when the returned Maybe is subscribed.
        return RxUtilsKt.subscribeOnIO(rsuApi.getRsuStatus(vin))
                .toMaybe()
                .onErrorResumeNext(new Function<Throwable, MaybeSource<? extends RsuStatusResponse>>() {
                    @Override
                    public MaybeSource<? extends RsuStatusResponse> apply(Throwable throwable) {
                        // An HTTP 404 is logged with the vin and then treated like any other
                        // failure, by completing without a value.
                        if (throwable instanceof HttpException && ((HttpException) throwable).code() == 404) {
                            mLogger.error("Could not GET RSU Status - for vin = " + vin, throwable);
                            return Maybe.empty();
                        } else if (throwable instanceof UnknownHostException) {
                            mLogger.error("Unable to contact the backend. Network might be not available", throwable);
                            return Maybe.empty();
                        } else {
                            // Any other error, including other HTTP codes, also completes empty
                            // after it is logged.
                            mLogger.error("Could not GET RSU Status", throwable);
                            return Maybe.empty();
                        }
                    }
                });
    }
}
