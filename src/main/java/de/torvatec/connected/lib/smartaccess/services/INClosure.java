/*
 * Function reference that turns a Retrofit Response with a ResponseBody into a list of
 * VehicleDataPackage by calling parseVehicleDataPackages on its SmartAccessServiceImpl2 receiver.
 * getOwner, getName and getSignature supply the reflective description of the reference. The
 * untyped invoke casts its argument and hands it to the typed overload.
 */
package de.torvatec.connected.lib.smartaccess.services;

import de.torvatec.connected.lib.smartaccess.model.VehicleDataPackage;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import okhttp3.ResponseBody;

import retrofit2.Response;

import java.util.List;

/**
 * Function reference of arity 1 bound to a SmartAccessServiceImpl2 receiver, which is passed
 * through as the receiver used by invoke.
 */
final class INClosure extends FunctionReference implements Function1 {
    INClosure(SmartAccessServiceImpl2 smartAccessServiceImpl) {
        super(1, smartAccessServiceImpl);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(SmartAccessServiceImpl2.class);
    }

    @Override
    public final String getName() {
        return "convertResponseToVehicleDataPackageList";
    }

    @Override
    public final String getSignature() {
        return "convertResponseToVehicleDataPackageList(Lretrofit2/Response;)Ljava/util/List;";
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object response) {
        // The cast is unchecked, so an argument that is not a Response fails with
        // ClassCastException here.
        return invoke((Response<ResponseBody>) response);
    }

    public final List<VehicleDataPackage> invoke(Response<ResponseBody> response) {
        // The name "p1" is what the thrown exception reports when the response is null.
        Intrinsics.checkParameterIsNotNull(response, "p1");
        return ((SmartAccessServiceImpl2) this.receiver).parseVehicleDataPackages(response);
    }
}
