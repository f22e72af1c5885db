/*
 * Wraps each emitted UserSlot in a Result.Success, so a plain slot stream can feed code that
 * expects Result values; the single stateless INSTANCE is shared wherever it is passed to map.
 */
package de.torvatec.connected.lib.smartaccess.activation;

import de.torvatec.connected.lib.smartaccess.model.Result;
import de.torvatec.connected.lib.smartaccess.model.UserSlot;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class SuccessMapper implements Function<UserSlot, Result.Success<UserSlot>> {
    public static final SuccessMapper INSTANCE = new SuccessMapper();

    SuccessMapper() {
    }

    @Override // io.reactivex.functions.Function
    public final Result.Success<UserSlot> apply(UserSlot userSlot) {
        Intrinsics.checkParameterIsNotNull(userSlot, "userSlot");
        return new Result.Success<>(userSlot);
    }
}
