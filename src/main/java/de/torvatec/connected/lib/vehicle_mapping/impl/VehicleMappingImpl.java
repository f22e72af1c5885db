/*
 * Wraps the gateway's vehicle-mapping and customer-profile endpoints as RxJava Observables that
 * either emit a result or fail with a typed exception. Each public method builds a request body
 * with the BodyFactory, adds the logged-in user's ID and the brand parameter where that endpoint
 * takes them, runs the call on the IO scheduler and delivers on the main scheduler. A private
 * handler then inspects the Retrofit Response. A non-null error body is parsed from JSON with
 * Gson, and its status enum or string is mapped to an exception class, while a success body is
 * checked for status fields. A successful profile create or update also writes the chosen language
 * back to LoginState.
 */
package de.torvatec.connected.lib.vehicle_mapping.impl;

import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.customer.factory.BodyFactory;
import de.torvatec.connected.lib.apis.gateway.models.customer.body.CustomerVehicleBody;
import de.torvatec.connected.lib.apis.gateway.models.customer.body.MapVehicleBody;
import de.torvatec.connected.lib.apis.gateway.models.customer.body.TokenBody;
import de.torvatec.connected.lib.apis.gateway.models.customer.body.VehicleBody;
import de.torvatec.connected.lib.apis.gateway.models.vehiclemapping.AccountValidation;
import de.torvatec.connected.lib.apis.gateway.models.vehiclemapping.AddressSuggestion;
import de.torvatec.connected.lib.apis.gateway.models.vehiclemapping.AddressSuggestions;
import de.torvatec.connected.lib.apis.gateway.models.vehiclemapping.AddressValidationResponse;
import de.torvatec.connected.lib.apis.gateway.models.vehiclemapping.MappingErrorResponse;
import de.torvatec.connected.lib.apis.gateway.models.vehiclemapping.MappingResponse;
import de.torvatec.connected.lib.apis.gateway.models.vehiclemapping.VehicleMappingLongVinsResponse;
import de.torvatec.connected.lib.apis.gateway.models.vehiclemapping.VehicleMappingResponse;
import de.torvatec.connected.lib.common.util.brand.Brand;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.gatewayerrors.AddressException;
import de.torvatec.connected.lib.gatewayerrors.AmbiguousVinException;
import de.torvatec.connected.lib.gatewayerrors.AuthorizationException;
import de.torvatec.connected.lib.gateway.errors.BrandMismatchException;
import de.torvatec.connected.lib.gatewayerrors.CertificateException2;
import de.torvatec.connected.lib.gatewayerrors.ConnectionException2;
import de.torvatec.connected.lib.gatewayerrors.DeploymentException;
import de.torvatec.connected.lib.gatewayerrors.DeviceException;
import de.torvatec.connected.lib.gatewayerrors.DigitalKeyException;
import de.torvatec.connected.lib.gatewayerrors.NonNullMessageException;
import de.torvatec.connected.lib.gatewayerrors.NullSafeMessageException;
import de.torvatec.connected.lib.gatewayerrors.PayloadException;
import de.torvatec.connected.lib.gatewayerrors.QuotaException;
import de.torvatec.connected.lib.gatewayerrors.ReservationException;
import de.torvatec.connected.lib.gatewayerrors.ServiceException;
import de.torvatec.connected.lib.gatewayerrors.SessionException;
import de.torvatec.connected.lib.gatewayerrors.SlotException;
import de.torvatec.connected.lib.gatewayerrors.SlotStateException;
import de.torvatec.connected.lib.gatewayerrors.TokenException;
import de.torvatec.connected.lib.gateway.errors.TokenExpiredException;
import de.torvatec.connected.lib.gatewayerrors.UserException;
import de.torvatec.connected.lib.gatewayerrors.VehicleException;
import de.torvatec.connected.lib.gatewayerrors.WorkflowException;
import de.torvatec.connected.lib.vehicle_mapping.model.UserRole;

import com.google.gson.Gson;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import rx.Observable;

public class VehicleMappingImpl implements VehicleMappingService {

    /**
     * All five collaborators are injected once and not reassigned in this class. authProvider
     * supplies the user ID for most calls and receives the language after profile updates, and
     * brandProvider supplies the brand parameter sent with most bodies and queries.
     */
    private IGatewayApi gatewayApi;
    private BodyFactory profileRequests;
    private LoginState authProvider;
    private SchedulerProvider schedulers;
    private Brand brandProvider;

    /**
     * Stores the collaborators as given and calls none of them, so a missing one shows up only
     * when a service method first uses it.
     */
    public VehicleMappingImpl(IGatewayApi gatewayApi, BodyFactory profileRequests, LoginState
            authProvider,
                              SchedulerProvider schedulers, Brand brandProvider) {
        this.gatewayApi = gatewayApi;
        this.profileRequests = profileRequests;
        this.authProvider = authProvider;
        this.schedulers = schedulers;
        this.brandProvider = brandProvider;
    }

    @Override
    public Observable<String> fetchVehicleModel(String vin) {
        // Unlike the other calls, the flatMap sits before observeOn, so handleLongVinsResponse
        // runs on the IO scheduler and only its String result or error is moved to the main
        // thread.
        return gatewayApi.longVins(authProvider.getUserId(), vin, brandProvider
                .asCdpBrandParameter())
                .subscribeOn(schedulers.ioThread())
                .flatMap(t -> handleLongVinsResponse(t))
                .observeOn(schedulers.mainThread());
    }

    @Override
    public Observable<VehicleMappingResponse> fetchVehicleProfile(String vin) {
        // The retry predicate receives the attempt count starting at 1, so failures on attempts 1
        // and 2 resubscribe and a third failure is passed on, for at most three requests. Because
        // retry sits upstream of the flatMap, only failures of the gateway call itself are
        // retried. The typed exceptions the handler raises for an error body are not retried,
        // since an HTTP error arrives as a Response item, not as an error.
        return gatewayApi.checkMappableVehicle(authProvider.getUserId(), vin, brandProvider
                .asCdpBrandParameter())
                .retry((integer, throwable) -> integer <= 2)
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
                .flatMap(t -> handleProfileResponse(t));
    }

    @Override
    public Observable<Void> createUserProfile(String country,
                                              String firstName,
                                              String lastName,
                                              String language,
                                              String street,
                                              String houseNumber,
                                              String mobilePhoneNumber,
                                              String postCode,
                                              String city) {

        // Sends all nine profile fields plus the brand. The result goes to
        // handleCreateUserProfile, the only handler that recognises the improper-address status
        // with suggestions.
        CustomerVehicleBody customerVehicleBody = profileRequests.createCustomerVehicleBody(country, firstName,
                lastName, language, street, houseNumber, mobilePhoneNumber, postCode, city,
                brandProvider.asCdpBrandParameter());

        // observeOn comes before flatMap, so the handler runs on the main scheduler. Every method
        // with a handler except fetchVehicleModel uses this order.
        return gatewayApi.updateProfile(authProvider.getUserId(), customerVehicleBody)
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
                .flatMap(t -> handleCreateUserProfile(t, language));
    }

    @Override
    public Observable<Void> updateBasicProfile(String country,
                                               String firstName,
                                               String lastName,
                                               String language,
                                               String street) {

        // Builds the basic body from five profile fields plus the brand. Through
        // handleUpdateProfile, any status other than "OK", including an address-suggestion status,
        // fails with PayloadException.
        CustomerVehicleBody customerVehicleBody = profileRequests.createCustomerVehicleBodyBasic(country, firstName,
                lastName, language, street, brandProvider.asCdpBrandParameter());

        return gatewayApi.updateProfile(authProvider.getUserId(), customerVehicleBody)
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
                .flatMap(t -> handleUpdateProfile(t, language));
    }

    @Override
    public Observable<Void> updateExtendedProfile(String country,
                                                  String firstName,
                                                  String lastName,
                                                  String language,
                                                  String street,
                                                  String houseNumber) {

        // Same flow as updateBasicProfile, with the house number added to the body.
        CustomerVehicleBody customerVehicleBody = profileRequests.createCustomerVehicleBodyExtended(country, firstName,
                lastName, language, street, houseNumber, brandProvider.asCdpBrandParameter());

        return gatewayApi.updateProfile(authProvider.getUserId(), customerVehicleBody)
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
                .flatMap(t -> handleUpdateProfile(t, language));
    }

    @Override
    public Observable<Void> updateUserProfile(final String country,
                                              final String firstName,
                                              final String lastName,
                                              final String language,
                                              final String street,
                                              final String houseNumber,
                                              final String mobilePhoneNumber,
                                              final String postCode,
                                              final String city) {

        // Takes the same nine fields as createUserProfile but builds the body with
        // createFullCustomerVehicleBody and checks it with handleUpdateProfile. An
        // improper-address status therefore fails with PayloadException instead of
        // AddressException.
        CustomerVehicleBody customerVehicleBody = profileRequests.createFullCustomerVehicleBody(country, firstName,
                lastName, language, street, houseNumber, mobilePhoneNumber, postCode, city,
                brandProvider.asCdpBrandParameter());

        return gatewayApi.updateProfile(authProvider.getUserId(), customerVehicleBody)
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
                .flatMap(t -> handleUpdateProfile(t, language));
    }

    @Override
    public Observable<Void> addDriver(String vin, String vrn, UserRole userRole, String method,
                                      String platform) {
        // VRN, role, method and platform go into the body, while the VIN is passed to the gateway
        // beside it; no brand parameter is added for this call.
        MapVehicleBody mapVehicleBody = profileRequests.createMapVehicleBody(vrn, userRole, method, platform);

        // Retries failed requests up to three attempts in total, as in fetchVehicleProfile.
        // Mapping errors returned in the error body are turned into exceptions by
        // handleMappingResponse after the retry stage and are never retried.
        return gatewayApi.mapVehicle(authProvider.getUserId(), vin, mapVehicleBody)
                .retry((integer, throwable) -> integer <= 2)
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
                .flatMap(t -> handleMappingResponse(t, vin));
    }

    @Override
    public Observable<Void> verifyVehicle(String vin, String securityToken) {
        // No handler follows, so the Observable from linkAccounts passes through unchanged apart
        // from the retry and the thread switch. Any failure it signals reaches the caller after at
        // most three attempts, and no user ID is sent.
        return gatewayApi.linkAccounts(profileRequests.createLinkAccountsBody(vin, securityToken,
                brandProvider.asCdpBrandParameter()))
                .retry((integer, throwable) -> integer <= 2)
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread());
    }

    @Override
    public Observable<Void> linkLongVin(String vin, String secret) {
        // The VIN and secret form a TokenBody; no user ID or brand is sent, and
        // handleLinkVinResponse maps the rejection codes.
        TokenBody tokenBody = profileRequests.createTokenBody(vin, secret);

        return gatewayApi.confirmVehicle(tokenBody)
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
                .flatMap(t -> handleLinkVinResponse(t, vin));
    }

    @Override
    public Observable<Void> deleteVehicle(String vin) {
        // Sends the VIN with the brand to resendVehicleConfirmationCode. The emitted
        // MappingResponse is handed straight to handleDeleteVehicle, which looks only at its
        // mapping status.
        VehicleBody vehicleBody = profileRequests.createVehicleBody(vin,
                brandProvider.asCdpBrandParameter());
        return gatewayApi.resendVehicleConfirmationCode(vehicleBody)
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
                .flatMap(t -> handleDeleteVehicle(t));
    }

    /**
     * There are three outcomes. A unique long VIN emits the first list entry, and any other
     * present body fails with AmbiguousVinException carrying the candidate list. A missing body
     * fails with ServiceException. For example, a body listing two long VINs that is not flagged
     * unique yields AmbiguousVinException holding both.
     */
    private Observable<String> handleLongVinsResponse(Response<VehicleMappingLongVinsResponse>
                                                              longVinResponse) {
        ResponseBody vehicleMappingErrorPair = longVinResponse.errorBody();
        VehicleMappingLongVinsResponse vehicleMappingLongVinsResponse = longVinResponse.body();

        // Retrofit fills body only for successful responses and errorBody only for failed ones, so
        // a failed call skips both of the first branches and ends in ServiceException.
        if (vehicleMappingErrorPair == null
                && vehicleMappingLongVinsResponse != null
                && vehicleMappingLongVinsResponse.isUniqueLongVin()) {
            return Observable.just(vehicleMappingLongVinsResponse.getLongVins().get(0));
        } else if (vehicleMappingLongVinsResponse != null) {
            List<String> vinResponse = vehicleMappingLongVinsResponse.getLongVins();
            // Copying into a new ArrayList gives the exception its own list instead of the one
            // inside the response object.
            return Observable.error(new AmbiguousVinException(new ArrayList<>(vinResponse)));
        } else {
            return Observable.error(new ServiceException("Invalid VIN"));
        }
    }

    /**
     * An error body is parsed as VehicleMappingResponse, and its status enum selects the
     * exception, each one carrying the server's error text. Any status not listed falls to
     * SlotStateException. A response without an error body emits its body unchanged.
     */
    private Observable<VehicleMappingResponse> handleProfileResponse(Response<VehicleMappingResponse> response) {
        ResponseBody vehicleMappingErrorPair = response.errorBody();
        if (vehicleMappingErrorPair != null) {
            try {
                VehicleMappingResponse vehicleMappingResponse = parseErrorBody
                        (vehicleMappingErrorPair, VehicleMappingResponse
                                .class);
                String message = vehicleMappingResponse.getError();

                switch (vehicleMappingResponse.getStatus()) {
                    case INVALID_VIN:
                        return Observable.error(new ServiceException(message));
                    case LONG_VIN_MISSING:
                        return Observable.error(new VehicleException(message));
                    case PRECONDITION_FAILURE:
                        return Observable.error(new DigitalKeyException(message));
                    case POLICY_FAILURE:
                        return Observable.error(new UserException(message));
                    case EXISTS_FAILURE:
                        return Observable.error(new ReservationException(message));
                    default:
                        return Observable.error(new SlotStateException(message));
                }
            } catch (IOException e) {
                // Reading the error body can throw IOException. It is delivered as the stream's
                // error instead of escaping from the flatMap function, and the other handlers use
                // the same pattern.
                return Observable.error(e);
            }
        }

        return Observable.just(response.body());
    }


    /**
     * Error bodies go to handleUpdateProfileError, and on success the status string decides. "OK"
     * saves the language and emits one null item, and "PROFILE_ADDRESS_IMPROPER" fails with
     * AddressException only when usable suggestions exist. Any other status fails with
     * PayloadException.
     */
    private Observable<Void> handleCreateUserProfile(Response<AddressValidationResponse> t,
                                                     String language) {
        ResponseBody responseBody = t.errorBody();
        if (responseBody != null) {
            return handleUpdateProfileError(responseBody);
        }

        AddressValidationResponse response = t.body();
        switch (response.getStatus()) {
            case "OK":
                // The language is stored only after the server answers "OK", so a rejected profile
                // leaves the previous language in LoginState.
                authProvider.setLanguage(language);
                // Observable.just(null) emits a single null item and then completes; the Void
                // results in this class signal success this way.
                return Observable.just(null);
            case "PROFILE_ADDRESS_IMPROPER":
                AddressSuggestions suggestions = response.getAddressSuggestions();
                if (suggestions == null) {
                    return Observable.error(new NullSafeMessageException("no address " +
                            "suggestion " +
                            "could" +
                            " be provided"));
                }
                List<AddressSuggestion> suggestedProfiles = suggestions.getSuggestions();
                // Suggestions count as unusable when the list is null or empty or the first
                // entry's field name is empty. Only the first entry is checked, so later entries
                // do not matter when the first one has an empty field name.
                if (suggestedProfiles == null
                        || suggestedProfiles.isEmpty()
                        || suggestedProfiles.get(0).getFieldName().isEmpty()) {
                    return Observable.error(new NullSafeMessageException("no address " +
                            "suggestion could" +
                            " be provided"));
                }
                // AddressException receives the whole response, suggestions included.
                return Observable.error(new AddressException(response));
            default:
                return Observable.error(new PayloadException("unknown error"));
        }
    }

    /**
     * Only "OK" counts as success here. Unlike handleCreateUserProfile, an address-suggestion
     * status is not recognised and ends in PayloadException.
     */
    private Observable<Void> handleUpdateProfile(Response<AddressValidationResponse> t,
                                                 String language) {
        ResponseBody responseBody = t.errorBody();
        if (responseBody != null) {
            return handleUpdateProfileError(responseBody);
        }

        AddressValidationResponse response = t.body();
        switch (response.getStatus()) {
            case "OK":
                authProvider.setLanguage(language);
                return Observable.just(null);
            default:
                return Observable.error(new PayloadException("unknown error"));
        }
    }

    /**
     * Shared by the create and update handlers, it parses the error body as
     * AddressValidationResponse and maps two known status strings to AuthorizationException and
     * SlotException. Every other status becomes PayloadException with the text "unknown error".
     */
    private Observable<Void> handleUpdateProfileError(ResponseBody responseBody) {
        try {
            AddressValidationResponse errorResponse = parseErrorBody(responseBody,
                    AddressValidationResponse.class);

            switch (errorResponse.getStatus()) {
                case "USER_ALREADY_EXISTS_WITH_ANOTHER_GCID":
                    return Observable.error(new AuthorizationException("update full profile: user " +
                            "already " +
                            "exists " +
                            "with" +
                            " another GCID"));
                case "UPDATEPROFILEMISSINGFIELDS":
                    return Observable.error(new SlotException("missing fields"));
                default:
                    return Observable.error(new PayloadException("unknown error"));
            }
        } catch (IOException e) {
            return Observable.error(e);
        }
    }

    /**
     * Error bodies are parsed as MappingResponse, and the mapping status picks one of six
     * exceptions, with TokenException carrying the server message as the fallback. A success body
     * still fails with SlotException when its account validation flags missing mandatory
     * attributes; otherwise one null item is emitted.
     */
    private Observable<Void> handleMappingResponse(Response<MappingResponse> t, String VIN) {
        ResponseBody responseBody = t.errorBody();
        if (responseBody != null) {
            try {
                MappingResponse errorResponse = parseErrorBody(responseBody, MappingResponse
                        .class);

                switch (errorResponse.getMappingStatus()) {
                    case "BRAND_NOT_MATCHING":
                        return Observable.error(new BrandMismatchException("Vehicle brand does not " +
                                "match" +
                                " with App brand"));

                    case "EXISTS":
                        return Observable.error(new ReservationException("vehicle " + VIN + " is " +
                                "already" +
                                " mapped to the account"));

                    case "ANOTHER_RELATIONSHIP_ORDER_IN_PROGRESS":
                        return Observable.error(new DeploymentException("vehicle " + VIN + " is in the " +
                                "process of being mapped"));

                    case "NOT_ALLOWED_TO_CREATE_SECONDARY":
                        return Observable.error(new WorkflowException("secondary driver not allowed for " +
                                "vehicle " + VIN));

                    case "MAPVHEICLEPROFILEVALIDATIONFAILURE":
                        // Only this case and the default forward the server's message; the other
                        // cases build their own text, several of them including the VIN.
                        return Observable.error(new NonNullMessageException(errorResponse.getMessage()));

                    case "MAPPING_DISABLED":
                        return Observable.error(new DeviceException("mapping disabled for vehicle " +
                                VIN));

                    default:
                        return Observable.error(new TokenException(errorResponse.getMessage()));
                }
            } catch (IOException e) {
                return Observable.error(e);
            }
        } else {
            // A true result means the request succeeded at HTTP level, but the account validation
            // reports missing mandatory attributes. The caller then gets SlotException instead of
            // completion.
            if (isAddressValid(t.body())) {
                return Observable.error(new SlotException("Missing Mandatory Fields."));
            }

            return Observable.just(null);
        }
    }

    /**
     * The error body's mapping status selects the exception: a non-matching code, too many
     * retries, or either of two expiry statuses. Any other status yields QuotaException with the
     * server's error text. A response without an error body completes with one null item.
     */
    private Observable<Void> handleLinkVinResponse(Response<MappingErrorResponse> t, String vin) {
        ResponseBody responseBody = t.errorBody();
        if (responseBody != null) {
            try {
                MappingErrorResponse errorResponse = parseErrorBody(responseBody,
                        MappingErrorResponse.class);

                switch (errorResponse.getMappingStatus()) {
                    case "SECURITYTOKEN_NOT_MATCHING":
                        return Observable.error(new CertificateException2("invalid code: " + vin));

                    case "MAX_RETRY_COUNT_EXCEEDED":
                        return Observable.error(new ConnectionException2("max retry count exceeded"));

                    case "SECURITY_TOKEN_EXPIRED":
                    // Both expiry statuses fall through to the same TokenExpiredException.
                    case "SECURITY_TOKEN_INCORRECT_KNOWN_TOKEN_EXPIRED":
                        return Observable.error(new TokenExpiredException("security token expired: " + vin));

                    default:
                        return Observable.error(new QuotaException(errorResponse.getError()));
                }
            } catch (IOException e) {
                return Observable.error(e);
            }
        }

        return Observable.just(null);
    }

    /**
     * Unlike the other handlers, this one receives the parsed body rather than a Retrofit
     * Response, so there is no error body to inspect. Any mapping status other than "OK" becomes
     * SessionException.
     */
    private Observable<Void> handleDeleteVehicle(MappingResponse mappingResponse) {
        if (mappingResponse.getMappingStatus().equals("OK")) {
            return Observable.just(null);
        }

        return Observable.error(new SessionException("unknown error"));
    }

    // true when the account validation reports missing mandatory attributes
    private boolean isAddressValid(MappingResponse mappingResponse) {
        AccountValidation accountValidation = mappingResponse.getAccountValidationResponse();
        // A response with no account validation block counts as complete, so the mapping succeeds.
        return accountValidation != null && accountValidation.getMandatoryAttributeMissing();


    }

    /**
     * Reads the whole error body as a string and binds it to the given class with a new Gson
     * instance on each call. OkHttp's ResponseBody.string() consumes the body, and each handler
     * calls this at most once per response.
     */
    private <T> T parseErrorBody(ResponseBody errorBody,
                                 Class<T> entityClass) throws IOException {
        return new Gson().fromJson(errorBody.string(), entityClass);
    }

}
