/*
 * Turns smart access gateway calls into RxJava Singles and Completables. Every public method sends
 * one gateway request and judges the raw Response by the same status rules: 299 is a business
 * error decoded from the JSON body, 300 and above becomes a typed exception from
 * errorFromResponse, and lower codes count as success. Completable methods stop there via
 * completableFromResponse, while Single methods go through mapResponse, which hands successful
 * responses to a converter or body reader that decodes with the shared Gson and the injected
 * mappers. Each chain is passed to RxUtilsKt.subscribeOnIO before it is returned.
 */
package de.torvatec.connected.lib.smartaccess.services;

import com.google.gson.Gson;

import de.torvatec.connected.lib.apis.gateway.smart_access.ISmartAccessGatewayApi;
import de.torvatec.connected.lib.apis.gateway.smart_access.model.EligibilityCheckResponse;
import de.torvatec.connected.lib.apis.gateway.smart_access.model.SmartAccessVehicleResponse;
import de.torvatec.connected.lib.apis.gateway.smart_access.model.UserSlotRequest;
import de.torvatec.connected.lib.apis.gateway.smart_access.model.UserSlotResponse;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.errors.request.BadRequestException;
import de.torvatec.connected.lib.errors.request.EndpointNotFoundException;
import de.torvatec.connected.lib.errors.request.RequestException;
import de.torvatec.connected.lib.errors.request.ResponseException;
import de.torvatec.connected.lib.errors.request.ServerException;
import de.torvatec.connected.lib.vehicleerrors.NoVehicleDataPackagesAvailableException;
import de.torvatec.connected.lib.vehicleerrors.SmartAccessBusinessError;
import de.torvatec.connected.lib.smartaccess.model.SmartAccessVehicle;
import de.torvatec.connected.lib.smartaccess.model.UserSlot;
import de.torvatec.connected.lib.smartaccess.model.VehicleDataPackage;

import io.reactivex.Single;
import io.reactivex.Completable;
import io.reactivex.functions.Function;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Response;

public final class SmartAccessServiceImpl2 implements SmartAccessApi {
  /**
   * Source of the Single of Response that each public method transforms.
   */
  private final ISmartAccessGatewayApi gatewayApi;
  /**
   * Turns decoded SmartAccessVehicleResponse lists into SmartAccessVehicle lists in
   * parseVehicleList.
   */
  private final SmartAccessVehicle.SmartAccessVehicleMapper vehicleFactory;
  /**
   * Maps decoded UserSlotResponse objects, singly or as a list, into UserSlot objects.
   */
  private final UserSlot.UserSlotMapper userSlotFactory;
  /**
   * Shared decoder for every response body, including 299 business errors.
   */
  private final Gson gson;
  private final Logger logger;

  public SmartAccessServiceImpl2(ISmartAccessGatewayApi smartAccessGatewayApi, 
      SmartAccessVehicle.SmartAccessVehicleMapper smartAccessVehicleFactory, 
      UserSlot.UserSlotMapper userSlotFactory, 
      Gson gson) {
    // A null argument throws here before any field is set, so a bad wiring fails at construction
    // rather than on the first request.
    Intrinsics.checkParameterIsNotNull(smartAccessGatewayApi, "smartAccessGatewayApi");
    Intrinsics.checkParameterIsNotNull(smartAccessVehicleFactory, "smartAccessVehicleFactory");
    Intrinsics.checkParameterIsNotNull(userSlotFactory, "userSlotFactory");
    Intrinsics.checkParameterIsNotNull(gson, "gson");
    this.gatewayApi = smartAccessGatewayApi;
    this.vehicleFactory = smartAccessVehicleFactory;
    this.userSlotFactory = userSlotFactory;
    this.gson = gson;
    // Debug output from the parse methods goes to this logger named smart_access.
    this.logger = LoggerFactory.getLogger("smart_access");
  }

  @Override
  public final Completable updateKey(String seId, String transponderId) {
    Intrinsics.checkParameterIsNotNull(seId, "seId");
    Intrinsics.checkParameterIsNotNull(transponderId, "transponderId");
    // Only the status matters: completableFromResponse errors the Completable for 299 or any code
    // of 300 and up, and completes it for everything else, so the body is never read on success.
    Completable plusIO = this.gatewayApi.uninstallDigitalKey(seId, transponderId).flatMapCompletable(new Function() {
      public final Completable handle(Response<ResponseBody> response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        return SmartAccessServiceImpl2.this.completableFromResponse(response);
      }

      // apply is the RxJava entry point; it casts the raw argument and delegates to the typed
      // handle method.
      @Override
      public final Object apply(Object response) {
        return handle((Response) response);
      }
    });
    // Throws IllegalStateException if the chain were null; the string is only message text.
    Intrinsics.checkExpressionValueIsNotNull(plusIO, "smartAccessGatewayApi.un\u2026s(response)\n            }");
    return RxUtilsKt.subscribeOnIO(plusIO);
  }

  @Override
  public final Completable deleteKey(String seId) {
    Intrinsics.checkParameterIsNotNull(seId, "seId");
    // Same status-only handling as updateKey, applied to the force-reset uninstall call that takes
    // just seId.
    Completable plusIO = gatewayApi.uninstallDigitalKeyForceReset(seId).flatMapCompletable(new Function() {
      public final Completable handle(Response<ResponseBody> response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        return SmartAccessServiceImpl2.this.completableFromResponse(response);
      }

      @Override
      public final Object apply(Object response) {
        return handle((Response) response);
      }
    });
    Intrinsics.checkExpressionValueIsNotNull(plusIO, "smartAccessGatewayApi.un\u2026s(response)\n            }");
    return RxUtilsKt.subscribeOnIO(plusIO);
  }

  @Override
  public final Single<List<SmartAccessVehicle>> loadVehicles() {
    // mapResponse throws for 299 or 300 and up; otherwise VehicleListResponseConverter calls
    // parseVehicleList on this service to decode and map the body.
    Single<List<SmartAccessVehicle>> plusIO = gatewayApi.getSmartAccessVehicles().map(new Function() {
      public final List handle(Response response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        return (List) mapResponse(response, (Function1) new VehicleListResponseConverter(SmartAccessServiceImpl2.this));
      }

      @Override
      public final Object apply(Object response) {
        return handle((Response) response);
      }
    });
    Intrinsics.checkExpressionValueIsNotNull(plusIO, "smartAccessGatewayApi.ge\u2026          )\n            }");
    return RxUtilsKt.subscribeOnIO(plusIO);
  }

  @Override
  public final Single<List<UserSlot>> loadKeys() {
    // Same pattern as loadVehicles, with UserSlotListResponseConverter forwarding successful
    // responses to parseUserSlotList.
    Single<List<UserSlot>> plusIO = gatewayApi.getAllSlaveSlots().map(new Function() {
      public final List handle(Response response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        return (List) mapResponse(response, (Function1) new UserSlotListResponseConverter(SmartAccessServiceImpl2.this));
      }

      @Override
      public final Object apply(Object response) {
        return handle((Response) response);
      }
    });
    Intrinsics.checkExpressionValueIsNotNull(plusIO, "smartAccessGatewayApi.ge\u2026erSlotList)\n            }");
    return RxUtilsKt.subscribeOnIO(plusIO);
  }

  @Override
  public final Completable createKey(UserSlotRequest slot) {
    Intrinsics.checkParameterIsNotNull(slot, "slot");
    // The request object is sent as given; success is decided by the status code alone.
    Completable plusIO = gatewayApi.createUserSlot(slot).flatMapCompletable(new Function() {
      public final Completable handle(Response<ResponseBody> response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        return SmartAccessServiceImpl2.this.completableFromResponse(response);
      }

      @Override
      public final Object apply(Object response) {
        return handle((Response) response);
      }
    });
    Intrinsics.checkExpressionValueIsNotNull(plusIO, "smartAccessGatewayApi.cr\u2026s(response)\n            }");
    return RxUtilsKt.subscribeOnIO(plusIO);
  }

  @Override
  public final Completable createKeyForVehicle(String userSlotId, UserSlotRequest userSlotUpdate) {
    Intrinsics.checkParameterIsNotNull(userSlotId, "userSlotId");
    Intrinsics.checkParameterIsNotNull(userSlotUpdate, "userSlotUpdate");
    // Status-only result: 299 and 300 and up become errors, any other code completes.
    Completable plusIO = gatewayApi.updateUserSlot(userSlotId, userSlotUpdate).flatMapCompletable(new Function() {
      public final Completable handle(Response<ResponseBody> response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        return SmartAccessServiceImpl2.this.completableFromResponse(response);
      }

      @Override
      public final Object apply(Object response) {
        return handle((Response) response);
      }
    });
    Intrinsics.checkExpressionValueIsNotNull(plusIO, "smartAccessGatewayApi.up\u2026s(response)\n            }");
    return RxUtilsKt.subscribeOnIO(plusIO);
  }

  @Override
  public final Completable activateKey(String userSlotId) {
    Intrinsics.checkParameterIsNotNull(userSlotId, "userSlotId");
    // Status-only result, handled by completableFromResponse like the other Completable methods.
    Completable plusIO = gatewayApi.deleteUserSlot(userSlotId).flatMapCompletable(new Function() {
      public final Completable handle(Response<ResponseBody> response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        return SmartAccessServiceImpl2.this.completableFromResponse(response);
      }

      @Override
      public final Object apply(Object response) {
        return handle((Response) response);
      }
    });
    Intrinsics.checkExpressionValueIsNotNull(plusIO, "smartAccessGatewayApi.de\u2026s(response)\n            }");
    return RxUtilsKt.subscribeOnIO(plusIO);
  }

  @Override
  public final Single<UserSlot> loadKey(String userSlotId) {
    Intrinsics.checkParameterIsNotNull(userSlotId, "userSlotId");
    // Once mapResponse has ruled out error statuses, parseUserSlot decodes the body as one
    // UserSlotResponse and maps it to a UserSlot.
    Single<UserSlot> plusIO = gatewayApi.deleteUserSlot(userSlotId).map(new Function() {
      public final UserSlot handle(Response response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        return (UserSlot) mapResponse(response, (Function1) new UserSlotResponseConverter(SmartAccessServiceImpl2.this));
      }

      @Override
      public final Object apply(Object response) {
        return handle((Response) response);
      }
    });
    Intrinsics.checkExpressionValueIsNotNull(plusIO, "smartAccessGatewayApi.de\u2026ToUserSlot)\n            }");
    return RxUtilsKt.subscribeOnIO(plusIO);
  }

  @Override
  public final Completable suspendKey(String seId) {
    Intrinsics.checkParameterIsNotNull(seId, "seId");
    // Status-only result, handled by completableFromResponse.
    Completable plusIO = gatewayApi.updateSwapDevice(seId).flatMapCompletable(new Function() {
      public final Completable handle(Response<ResponseBody> response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        return SmartAccessServiceImpl2.this.completableFromResponse(response);
      }

      @Override
      public final Object apply(Object response) {
        return handle((Response) response);
      }
    });
    Intrinsics.checkExpressionValueIsNotNull(plusIO, "smartAccessGatewayApi.up\u2026s(response)\n            }");
    return RxUtilsKt.subscribeOnIO(plusIO);
  }

  @Override
  public final Single<EligibilityCheckResponse> loadKeyStatus(String secureElementId) {
    Intrinsics.checkParameterIsNotNull(secureElementId, "secureElementId");
    // EligibilityResponseConverter forwards successful responses to parseEligibility, which
    // returns the decoded EligibilityCheckResponse itself, with no mapper step.
    Single<EligibilityCheckResponse> plusIO = gatewayApi.getSecureElementEligibility(secureElementId)
        .map(new Function() {
          public final EligibilityCheckResponse handle(Response response) {
            Intrinsics.checkParameterIsNotNull(response, "response");
            return (EligibilityCheckResponse) mapResponse(response, (Function1) new EligibilityResponseConverter(SmartAccessServiceImpl2.this));
          }

          @Override
          public final Object apply(Object response) {
            return handle((Response) response);
          }
        });
    Intrinsics.checkExpressionValueIsNotNull(plusIO, "smartAccessGatewayApi.ge\u2026ilityCheck)\n            }");
    return RxUtilsKt.subscribeOnIO(plusIO);
  }

  @Override
  public final Single<List<VehicleDataPackage>> loadKeyHistory(String seId) {
    Intrinsics.checkParameterIsNotNull(seId, "seId");
    Single<List<VehicleDataPackage>> plusIO = gatewayApi.getVehicleDataPackage(seId).map(new Function() {
      public final List handle(Response response) {
        try {
          Intrinsics.checkParameterIsNotNull(response, "response");
          // A 204 is turned into NoVehicleDataPackagesAvailableException first, because 204 is
          // under 300 and mapResponse would otherwise pass it to the body mapper.
          if (response.code() == 204) {
            throw new NoVehicleDataPackagesAvailableException(response.code(),
                "No vehicle data packages available");
          }
          return (List) mapResponse(response, (Function1) new INClosure(SmartAccessServiceImpl2.this));
        } catch (Throwable throwable) {
          // handle declares no checked exceptions, so sneakyThrow rethrows whatever was thrown
          // without wrapping it, and the map operator delivers it to subscribers as the error.
          throw sneakyThrow(throwable);
        }
      }

      @Override
      public final Object apply(Object response) {
        return handle((Response) response);
      }
    });
    Intrinsics.checkExpressionValueIsNotNull(plusIO, "smartAccessGatewayApi.ge\u2026          }\n            }");
    return RxUtilsKt.subscribeOnIO(plusIO);
  }

  @Override
  public final Single<String> loadDeviceId() {
    Single<String> plusIO = gatewayApi.getPermissionsForLoginUser().map(new Function() {
      public final String handle(Response response) {
        try {
          Intrinsics.checkParameterIsNotNull(response, "response");
          // A 204 fails at once with a plain Throwable; any other code goes to mapResponse, where
          // PermissionBodyReader returns the raw body text.
          if (response.code() == 204) {
            throw new Throwable("Response has no content");
          }
          return (String) mapResponse(response, (Function1) PermissionBodyReader.INSTANCE);
        } catch (Throwable throwable) {
          throw sneakyThrow(throwable);
        }
      }

      @Override
      public final Object apply(Object response) {
        return handle((Response) response);
      }
    });
    Intrinsics.checkExpressionValueIsNotNull(plusIO, "smartAccessGatewayApi.ge\u2026          }\n            }");
    return RxUtilsKt.subscribeOnIO(plusIO);
  }

  @Override
  public final Single<String> loadKeyToken(String seId) {
    Intrinsics.checkParameterIsNotNull(seId, "seId");
    Single<String> plusIO = gatewayApi.getKeysForLoginUserAndDevice(seId).map(new Function() {
      public final String handle(Response response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        // No 204 check here: a bodiless success reaches KeysBodyReader, which throws its own empty
        // keys body error.
        return (String) mapResponse(response, (Function1) KeysBodyReader.INSTANCE);
      }

      @Override
      public final Object apply(Object response) {
        return handle((Response) response);
      }
    });
    Intrinsics.checkExpressionValueIsNotNull(plusIO, "smartAccessGatewayApi.ge\u2026          }\n            }");
    return RxUtilsKt.subscribeOnIO(plusIO);
  }

  @Override
  public final Completable resumeKey(String servicePackageId) {
    Intrinsics.checkParameterIsNotNull(servicePackageId, "servicePackageId");
    // Status-only result, handled by completableFromResponse.
    Completable plusIO = gatewayApi.deleteServicePackage(servicePackageId).flatMapCompletable(new Function() {
      public final Completable handle(Response<ResponseBody> response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        return SmartAccessServiceImpl2.this.completableFromResponse(response);
      }

      @Override
      public final Object apply(Object response) {
        return handle((Response) response);
      }
    });
    Intrinsics.checkExpressionValueIsNotNull(plusIO, "smartAccessGatewayApi.de\u2026s(response)\n            }");
    return RxUtilsKt.subscribeOnIO(plusIO);
  }

  /**
   * Decides by status alone: 299 is treated as a business error decoded by parseError, 300 or
   * above becomes an exception from errorFromResponse, and any lower code, such as 200 or 204,
   * goes to mapper. The 299 test must stay separate because 299 is under 300 and would otherwise
   * reach the mapper. Every throwable, including a failure inside mapper, leaves through
   * sneakyThrow unchanged, so the map callers see its original type.
   */
  private final <T> T mapResponse(Response<ResponseBody> response, Function1<? super Response<ResponseBody>, ? extends T> mapper) {
    try {
      if (response.code() == 299) {
        throw parseError(response);
      }
      if (response.code() >= 300) {
        throw errorFromResponse(response);
      }
      return mapper.invoke(response);
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  private final Completable completableFromResponse(Response<ResponseBody> response) {
    // Same status rules as mapResponse, but failures come back as an erroring Completable instead
    // of being thrown; for example 404 yields Completable.error of EndpointNotFoundException,
    // while 201 completes. parseError runs right away, so a 299 body that fails to decode throws
    // from here instead.
    Completable invoke = response.code() == 299 ? Completable.error(parseError(response)) : response.code() >= 300 ? Completable.error(errorFromResponse(response)) : Completable.complete();
    Intrinsics.checkExpressionValueIsNotNull(invoke, "when {\n            respo\u2026able.complete()\n        }");
    return invoke;
  }

  private final Throwable errorFromResponse(Response<ResponseBody> response) {
    int code = response.code();
    // Called only for codes of 300 or more, and picks the exception by exact code: 400
    // BadRequestException, 401 ServerException, 403 RequestException, 404
    // EndpointNotFoundException, 500 ResponseException, each carrying the HTTP message. Any other
    // code, say 502 with message Bad Gateway, becomes a plain Throwable reading An unknown status
    // code was returned: 502 - Bad Gateway.
    return code == 400 ? new BadRequestException(response.message()) : code == 403 ? new RequestException(response.message()) : code == 404 ? new EndpointNotFoundException(response.message()) : code == 401 ? new ServerException(response.message()) : code == 500 ? new ResponseException(response.message()) : new Throwable("An unknown status code was returned: " + response.code() + " - " + response.message());
  }

  private final SmartAccessBusinessError parseError(Response<ResponseBody> response) {
    // Decodes the body JSON into SmartAccessBusinessError and returns it rather than throwing, so
    // mapResponse can throw it and completableFromResponse can wrap it in Completable.error.
    Object businessError = gson.fromJson(response.body() != null ? response.body().charStream() : null, SmartAccessBusinessError.class);
    // If Gson yields null, as it does for an empty body, this throws IllegalStateException instead
    // of returning null.
    Intrinsics.checkExpressionValueIsNotNull(businessError, "gson.fromJson<SmartAcces\u2026ror::class.java\n        )");
    return (SmartAccessBusinessError) businessError;
  }

  final List<SmartAccessVehicle> parseVehicleList(Response<ResponseBody> vehicleListNetworkResponse) {
    // A fresh TypeToken subclass supplies the parameterized List type, so Gson builds
    // SmartAccessVehicleResponse elements instead of generic maps.
    Type vehicleListNetworkResponseType = new VehicleListType().getType();
    List<SmartAccessVehicleResponse> imutableVehicleList = (List<SmartAccessVehicleResponse>) gson.fromJson(vehicleListNetworkResponse.body() != null ? vehicleListNetworkResponse.body().charStream() : null, vehicleListNetworkResponseType);
    SmartAccessVehicle.SmartAccessVehicleMapper smartAccessVehicleMapper = vehicleFactory;
    Intrinsics.checkExpressionValueIsNotNull(imutableVehicleList, "vehicleListNetworkResponse");
    // vehicleFactory turns the decoded list into SmartAccessVehicle objects, and only the mapped
    // list is logged and returned.
    List<SmartAccessVehicle> mutableList = smartAccessVehicleMapper.mapList(imutableVehicleList);
    Logger logger = this.logger;
    StringBuilder append = new StringBuilder().append("Network response: SmartAccessVehicle list = ");
    List mutableList2 = mutableList;
    logger.debug(append.append(mutableList2).toString());
    return mutableList;
  }

  final List<UserSlot> parseUserSlotList(Response<ResponseBody> userSlotListNetworkResponse) {
    // Same steps as parseVehicleList: decode with the List type from UserSlotListType, reject
    // null, then map through userSlotFactory.
    Type userSlotListNetworkResponseType = new UserSlotListType().getType();
    List<UserSlotResponse> immutableVehicleList = (List<UserSlotResponse>) gson.fromJson(userSlotListNetworkResponse.body() != null ? userSlotListNetworkResponse.body().charStream() : null, userSlotListNetworkResponseType);
    UserSlot.UserSlotMapper mapper = userSlotFactory;
    Intrinsics.checkExpressionValueIsNotNull(immutableVehicleList, "userSlotListNetworkResponse");
    List<UserSlot> mutableList = mapper.mapList(immutableVehicleList);
    Logger logger = this.logger;
    StringBuilder append = new StringBuilder().append("Network response: UserSlot list = ");
    List mutableList2 = mutableList;
    logger.debug(append.append(mutableList2).toString());
    return mutableList;
  }

  final UserSlot parseUserSlot(Response<ResponseBody> userSlotNetworkResponse) {
    // A single object needs no TypeToken, so the plain UserSlotResponse class is enough for Gson.
    Object immutableUserSlot = gson.fromJson(userSlotNetworkResponse.body() != null ? userSlotNetworkResponse.body().charStream() : null, UserSlotResponse.class);
    Intrinsics.checkExpressionValueIsNotNull(immutableUserSlot, "userSlotNetworkResponse");
    UserSlot mutableUserSlot = userSlotFactory.map((UserSlotResponse) immutableUserSlot);
    Logger logger = this.logger;
    StringBuilder append = new StringBuilder().append("Network response: UserSlot = ");
    UserSlot userSlot = mutableUserSlot;
    logger.debug(append.append(userSlot).toString());
    return mutableUserSlot;
  }

  final EligibilityCheckResponse parseEligibility(Response<ResponseBody> eligibilityNetworkResponse) {
    // The type comes from EligibilityCheckType and the decoded object is returned as is, with no
    // mapper.
    Object mutableEligibility = gson.fromJson(eligibilityNetworkResponse.body() != null ? eligibilityNetworkResponse.body().charStream() : null, new EligibilityCheckType().getType());
    Logger logger = this.logger;
    StringBuilder append = new StringBuilder().append("Network response: Eligibility check = ");
    EligibilityCheckResponse eligibilityCheckResponse = (EligibilityCheckResponse) mutableEligibility;
    // Logging happens before the null check, so a null result is logged as null and then rejected
    // with IllegalStateException.
    logger.debug(append.append(eligibilityCheckResponse).toString());
    Intrinsics.checkExpressionValueIsNotNull(eligibilityCheckResponse, "eligibilityCheck");
    return eligibilityCheckResponse;
  }

  final List<VehicleDataPackage> parseVehicleDataPackages(Response<ResponseBody> vehicleDataPackageListNetworkResponse) {
    // Decoded straight into VehicleDataPackage elements via the TypeToken, with no mapper and no
    // logging.
    Object vehicleDataPackages = gson.fromJson(vehicleDataPackageListNetworkResponse.body() != null ? vehicleDataPackageListNetworkResponse.body().charStream() : null, new VehicleDataPackageListType().getType());
    Intrinsics.checkExpressionValueIsNotNull(vehicleDataPackages, "gson.fromJson<List<Vehic\u2026orkResponseType\n        )");
    return (List) vehicleDataPackages;
  }

  // Rethrows any throwable without it having to be declared.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
