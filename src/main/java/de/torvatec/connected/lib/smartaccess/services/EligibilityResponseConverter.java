/*
 * Wraps SmartAccessServiceImpl2.parseEligibility as a one-argument Kotlin function bound to one
 * service, so loadKeyStatus can pass it to mapResponse as the success mapper. invoke casts its raw
 * argument to a Response and goes through convert, which rejects null and forwards to the bound
 * service. The name, owner and signature methods only describe the reference and take no part in
 * the conversion.
 */
package de.torvatec.connected.lib.smartaccess.services;

import de.torvatec.connected.lib.apis.gateway.smart_access.model.EligibilityCheckResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import okhttp3.ResponseBody;

import retrofit2.Response;

final class EligibilityResponseConverter extends FunctionReference implements Function1 {
    EligibilityResponseConverter(SmartAccessServiceImpl2 service) {
        // Arity 1, with the service stored as the bound receiver that convert later casts back to
        // SmartAccessServiceImpl2.
        super(1, service);
    }

    @Override
    public final String getName() {
        return "convertResponseToEligibilityCheck";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(SmartAccessServiceImpl2.class);
    }

    @Override
    public final String getSignature() {
        return "convertResponseToEligibilityCheck(Lretrofit2/Response;)Lde/torvatec/connected/lib/apis/gateway/smart_access/models/EligibilityCheckNetworkResponse;";
    }

    public final EligibilityCheckResponse convert(Response<ResponseBody> response) {
        Intrinsics.checkParameterIsNotNull(response, "p1");
        // receiver always holds the service given to the constructor, so this cast holds for every
        // instance built here.
        return ((SmartAccessServiceImpl2)this.receiver).parseEligibility(response);
    }

    @Override
    public Object invoke(Object object) {
        return convert((Response) object);
    }
}
