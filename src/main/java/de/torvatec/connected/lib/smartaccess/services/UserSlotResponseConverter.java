/*
 * Binds SmartAccessServiceImpl2.parseUserSlot to one service as a one-argument Kotlin function,
 * which loadKey passes to mapResponse for successful responses. invoke casts its raw argument to a
 * Response and calls convert, which rejects null and forwards to the stored receiver. The name,
 * owner and signature methods only describe the reference.
 */
package de.torvatec.connected.lib.smartaccess.services;

import de.torvatec.connected.lib.smartaccess.model.UserSlot;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import okhttp3.ResponseBody;

import retrofit2.Response;

final class UserSlotResponseConverter extends FunctionReference implements Function1 {
    UserSlotResponseConverter(SmartAccessServiceImpl2 service) {
        super(1, service);
    }

    @Override
    public final String getName() {
        return "convertResponseToUserSlot";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(SmartAccessServiceImpl2.class);
    }

    @Override
    public final String getSignature() {
        return "convertResponseToUserSlot(Lretrofit2/Response;)Lde/torvatec/connected/lib/smartaccess/models/UserSlot;";
    }

    public final UserSlot convert(Response<ResponseBody> response) {
        Intrinsics.checkParameterIsNotNull(response, "p1");
        // receiver is the service given to the constructor, so this cast holds for every instance
        // built here.
        return ((SmartAccessServiceImpl2)this.receiver).parseUserSlot(response);
    }

    @Override
    public Object invoke(Object object) {
        return convert((Response) object);
    }
}
