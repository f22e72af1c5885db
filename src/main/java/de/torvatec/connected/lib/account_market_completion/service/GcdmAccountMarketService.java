/*
 * Implements the market update against gcdmApi. updateAccountMarket builds a request from the two
 * codes, writes them into the LoginState, then sends the request with a bearer token read from
 * that same LoginState and turns each HTTP response into an UpdateMarketResult. The resulting
 * stream is passed through RxUtilsKt.subscribeOnIO before it is returned. The Companion holds no
 * members.
 */
package de.torvatec.connected.lib.account_market_completion.service;

import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.apis.gcdm.IGcdmApi;
import de.torvatec.connected.lib.apis.gcdm.dto.registration.AccountMarketUpdateRequest;
import de.torvatec.connected.lib.apis.gcdm.dto.registration.AccountMarketUpdateRequestFactory;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.genericerrors.ResourceException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Response;

public final class GcdmAccountMarketService implements AccountMarketService {

    public static final Companion Companion;
    private final LoginState userProfile;
    private final AccountMarketUpdateRequestFactory accountUpdateRequestFactory;
    private final IGcdmApi gcdmApi;
    /**
     * Sent unchanged as the first argument of every gcdmApi.updateAccountMarket call.
     */
    private final String gcdmBrandNoPrefix;
    private final Logger logger;


    @Override
    public Observable<UpdateMarketResult> updateAccountMarket(final String countryCode, final String languageCode) throws ResourceException {
        // Null codes throw here, before the request is built or the profile changes.
        Intrinsics.checkParameterIsNotNull(countryCode, "countryCode");
        Intrinsics.checkParameterIsNotNull(languageCode, "languageCode");
        // The request is made from the arguments, not from the profile, so it does not depend on
        // the setters below.
        AccountMarketUpdateRequest request = this.accountUpdateRequestFactory.createAccountMarketUpdateRequest(countryCode, languageCode);
        // The profile is updated before the request is sent, so it keeps these values even if the
        // call later fails. countryCode goes to setCountry and languageCode to setLanguage.
        this.userProfile.setCountry(countryCode);
        // Like the line above, this runs at call time, even if the returned Observable is never
        // subscribed.
        this.userProfile.setLanguage(languageCode);
        // The token header is "Bearer " followed by the stored GCDM access token, built per call
        // so it reflects the profile at that moment.
        Observable updateResult = this.gcdmApi.updateAccountMarket(this.gcdmBrandNoPrefix, "Bearer " + this.userProfile.getGcdmAccessToken(), request).flatMap((Function) (new Function() {
            @Override
            public Object apply(Object o) {
                // Each emitted Response becomes a one-item Observable, which flatMap merges into
                // the result stream.
                return mapResponse((Response) o);
            }

            public final Observable mapResponse(Response response) {
                Intrinsics.checkParameterIsNotNull(response, "response");
                Observable result;
                // Only 200 counts as success: 401 yields InvalidTokenError, and any other code,
                // e.g. 204 or 500, yields Error carrying that code, so Error(204) is possible.
                switch (response.code()) {
                    case 200:
                        logger.debug("Updating user market successful");
                        result = Observable.just(UpdateMarketResult.Success.instance);
                        Intrinsics.checkExpressionValueIsNotNull(result, "Observable.just(Success)");
                        break;
                    case 401:
                        logger.debug("Updating user market failed. Token invalid");
                        result = Observable.just(UpdateMarketResult.InvalidTokenError.instance);
                        Intrinsics.checkExpressionValueIsNotNull(result, "Observable.just(InvalidTokenError)");
                        break;
                    default:
                        logger.debug("Updating user market failed. Status Code: " + response.code());
                        result = Observable.just(new UpdateMarketResult.Error(response.code()));
                        Intrinsics.checkExpressionValueIsNotNull(result, "Observable.just(Error(response.code()))");
                        break;
                }

                return result;
            }

        }));
        Intrinsics.checkExpressionValueIsNotNull(updateResult, "gcdmApi.updateAccountMar\u2026          }\n            }");
        return RxUtilsKt.subscribeOnIO(updateResult);
    }

    public GcdmAccountMarketService(LoginState userProfile, AccountMarketUpdateRequestFactory accountUpdateRequestFactory, IGcdmApi gcdmApi, String gcdmBrandNoPrefix) {
        Intrinsics.checkParameterIsNotNull(userProfile, "userProfile");
        Intrinsics.checkParameterIsNotNull(accountUpdateRequestFactory, "accountUpdateRequestFactory");
        Intrinsics.checkParameterIsNotNull(gcdmApi, "gcdmApi");
        Intrinsics.checkParameterIsNotNull(gcdmBrandNoPrefix, "gcdmBrandNoPrefix");
        this.userProfile = userProfile;
        this.accountUpdateRequestFactory = accountUpdateRequestFactory;
        this.gcdmApi = gcdmApi;
        this.gcdmBrandNoPrefix = gcdmBrandNoPrefix;
        // Logs under the logger named "app", the same name the view model uses.
        this.logger = LoggerFactory.getLogger("app");
    }

    static {
        // Created once when the class initializes; the marker argument is unused by the Companion
        // constructor.
        Companion = new Companion(null);
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
