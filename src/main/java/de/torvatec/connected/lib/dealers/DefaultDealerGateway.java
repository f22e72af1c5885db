/*
 * Builds and sends the dealer lookup request. fetchDealer reads the access token, the locale tag
 * and the active vehicle, combines dealerId and the vehicle's VIN into an XTimeUrlRequest, and
 * passes it with the bearer header to DealersApi. All of these inputs are read when fetchDealer is
 * called, not when the returned Single is subscribed.
 */
package de.torvatec.connected.lib.dealers;

import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.apis.gateway.xtime.models.XTimeUrlRequest;
import de.torvatec.connected.lib.apis.gateway.xtime.models.XTimeUrlResponse;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.common.util.network.RequestHeaderSource;
import de.torvatec.connected.lib.dealers.api.DealersApi;
import de.torvatec.connected.lib.units.LocaleProvider;
import de.torvatec.connected.lib.genericerrors.OperationException;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

import io.reactivex.Single;

/**
 * DealerGateway implementation that collects the request data from several sources and forwards
 * it to the DealersApi.
 */
public final class DefaultDealerGateway implements DealerGateway {

    private final RequestHeaderSource httpHeaderFactory;

    private final VehicleRepository vehicleService;

    private final LoginState userProfile;

    private final LocaleProvider localeProvider;

    private final DealersApi dealersApi;

    /**
     * Companion of XTimeUrlRequest, used as the factory so the request is built through an
     * injected object.
     */
    private final XTimeUrlRequest.Companion requestFactory;


    public DefaultDealerGateway(RequestHeaderSource httpHeaderFactory,
                                VehicleRepository vehicleService,
                                LoginState userProfile,
                                LocaleProvider localeProvider,
                                DealersApi dealersApi,
                                XTimeUrlRequest.Companion requestFactory) {
        this.httpHeaderFactory = httpHeaderFactory;
        this.vehicleService = vehicleService;
        this.userProfile = userProfile;
        this.localeProvider = localeProvider;
        this.dealersApi = dealersApi;
        this.requestFactory = requestFactory;
    }

    @Override
    public Single<XTimeUrlResponse> fetchDealer(final String dealerId) throws OperationException {
        // The token is read before anything else, so getAccessToken fails the call
        // before the request is built.
        final String authorization = httpHeaderFactory.bearerAuthorization(
                userProfile.getAccessToken()
        );
        final String localeCode = localeProvider.getLocaleTag();

        final Vehicle activeVehicle = vehicleService.getActiveVehicle();
        // With no active vehicle the VIN is null, and the request is still built and sent with the
        // dealer id.
        final String vin = activeVehicle != null ? activeVehicle.getVin() : null;

        final XTimeUrlRequest request = requestFactory.create(dealerId, vin);
        // The Single from getXTimeUrl goes through RxUtilsKt.subscribeOnIO before it is returned.
        // The fixed "exampleapp" string is sent with every call.
        return RxUtilsKt.subscribeOnIO(
                dealersApi.getXTimeUrl(authorization, "exampleapp", localeCode, request)
        );
    }
}
