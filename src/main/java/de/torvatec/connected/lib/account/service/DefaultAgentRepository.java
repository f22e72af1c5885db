/*
 * Builds an AgentsRequest that describes this app installation and sends it to the motorist API
 * under the signed-in user's id and the configured agent name. createOrUpdateAgent picks the push
 * handle, using the given one or else the token source's. It turns that handle into a request
 * through createRequest, and it still sends a request without a handle when the token source
 * yields nothing. Every request field other than the action and the handle comes from the injected
 * header source, brand, locale provider and app id, and these are read when the request is built.
 */
package de.torvatec.connected.lib.account.service;

import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.apis.motorist.IMotoristApi;
import de.torvatec.connected.lib.apis.motorist.agents.AgentsRequest;
import de.torvatec.connected.lib.auth.service.AgentRepository;
import de.torvatec.connected.lib.auth.service.SessionAction;
import de.torvatec.connected.lib.common.util.brand.Brand;
import de.torvatec.connected.lib.common.util.network.RequestHeaderSource;
import de.torvatec.connected.lib.notifications.push.internal.token.TokenSource;
import de.torvatec.connected.lib.units.LocaleProvider;

import io.reactivex.Completable;
import io.reactivex.Maybe;

/**
 * Registers this app installation as an agent of the signed-in user on the motorist back-end,
 * with its push handle and session state.
 */
public final class DefaultAgentRepository implements AgentRepository {

    /**
     * Both values are fixed for every request this class sends; only the action, the handle and
     * the injected sources vary.
     */
    private static final String PLATFORM = "ANDROID";
    private static final String LOCATION_ACCESS_UNKNOWN = "UNKNOWN";

    private final IMotoristApi api;
    private final LoginState loginState;
    private final String agentName;
    private final TokenSource tokenSource;
    private final RequestHeaderSource headerSource;
    private final LocaleProvider localeProvider;
    private final Brand brand;
    private final String appId;

    public DefaultAgentRepository(IMotoristApi api, LoginState loginState, String agentName, TokenSource tokenSource,
                                  RequestHeaderSource headerSource, LocaleProvider localeProvider, Brand brand,
                                  String appId) {
        this.api = api;
        this.loginState = loginState;
        this.agentName = agentName;
        this.tokenSource = tokenSource;
        this.headerSource = headerSource;
        this.localeProvider = localeProvider;
        this.brand = brand;
        this.appId = appId;
    }

    /**
     * @param action the session change to report, or null for none
     * @param origin the push handle to register; when null the current one of the token source
     */
    @Override
    public Completable createOrUpdateAgent(final SessionAction action, final String origin) {
        // Maybe.defer postpones reading the token source until subscription, so each subscriber
        // asks for the token anew. An empty token Maybe still leads to a request with a null
        // handle through switchIfEmpty, while a token error is not caught and fails the
        // Completable. The user id is read from loginState only once the request exists.
        return Maybe.defer(() -> origin != null ? Maybe.just(origin) : tokenSource.getToken())
                .map(pushHandle -> createRequest(action, pushHandle))
                .switchIfEmpty(Maybe.fromCallable(() -> createRequest(action, null)))
                .flatMapCompletable(request -> api.updateAgent(loginState.getUserId(), agentName, request));
    }

    /**
     * The argument order follows the AgentsRequest constructor. A null action becomes a null
     * action name rather than a default, and a null pushHandle is passed on unchanged.
     */
    private AgentsRequest createRequest(SessionAction action, String pushHandle) {
        return new AgentsRequest(appId, headerSource.getUserAgent(), brand.asCdpBrandParameter(), PLATFORM,
                action != null ? action.name() : null, pushHandle, headerSource.getDeviceLanguage(),
                LOCATION_ACCESS_UNKNOWN, localeProvider.getCountryCode());
    }
}
