/*
 * Binds SmartAccessServiceImpl2.parseVehicleList to one service as a one-argument Kotlin function,
 * which loadVehicles passes to mapResponse for successful responses. invoke casts its raw argument
 * to a Response and calls convert, which rejects null and forwards to the stored receiver.
 * getName, getOwner and getSignature only describe the reference.
 */
package de.torvatec.connected.lib.smartaccess.services;

import de.torvatec.connected.lib.smartaccess.model.SmartAccessVehicle;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import okhttp3.ResponseBody;

import retrofit2.Response;

final class VehicleListResponseConverter extends FunctionReference implements Function1 {
    VehicleListResponseConverter(SmartAccessServiceImpl2 service) {
        super(1, service);
    }

    @Override
    public final String getName() {
        return "convertResponseToSmartAccessVehiclesList";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(SmartAccessServiceImpl2.class);
    }

    @Override
    public final String getSignature() {
        return "convertResponseToSmartAccessVehiclesList(Lretrofit2/Response;)Ljava/util/List;";
    }

    public final List<SmartAccessVehicle> convert(Response<ResponseBody> response) {
        Intrinsics.checkParameterIsNotNull(response, "p1");
        // receiver always holds the service passed to the constructor, so the cast back to
        // SmartAccessServiceImpl2 holds for every instance.
        return ((SmartAccessServiceImpl2)this.receiver).parseVehicleList(response);
    }

    @Override
    public Object invoke(Object object) {
        return convert((Response) object);
    }
}
