/*
 * Binds SmartAccessServiceImpl2.parseUserSlotList to one service as a one-argument Kotlin
 * function, which loadKeys hands to mapResponse for successful responses. invoke casts its raw
 * argument to a Response and calls convert, which rejects null and forwards to the stored
 * receiver. getName, getOwner and getSignature only describe the reference.
 */
package de.torvatec.connected.lib.smartaccess.services;

import de.torvatec.connected.lib.smartaccess.model.UserSlot;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import okhttp3.ResponseBody;

import retrofit2.Response;

final class UserSlotListResponseConverter extends FunctionReference implements Function1 {
    UserSlotListResponseConverter(SmartAccessServiceImpl2 service) {
        super(1, service);
    }

    @Override
    public final String getName() {
        return "convertResponseToUserSlotList";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(SmartAccessServiceImpl2.class);
    }

    @Override
    public final String getSignature() {
        return "convertResponseToUserSlotList(Lretrofit2/Response;)Ljava/util/List;";
    }

    public final List<UserSlot> convert(Response<ResponseBody> response) {
        Intrinsics.checkParameterIsNotNull(response, "p1");
        // receiver is the service passed to the constructor, so the cast holds for every instance
        // made here.
        return ((SmartAccessServiceImpl2)this.receiver).parseUserSlotList(response);
    }

    @Override
    public Object invoke(Object object) {
        return convert((Response) object);
    }
}
