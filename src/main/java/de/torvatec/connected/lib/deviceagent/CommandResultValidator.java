/*
 * Rx mapping function that passes a true command result through and turns false into an
 * ApiMessageException. This lets retryOnFailure in DeviceAgentManagerImpl treat a refused command
 * as an error it can retry.
 */
package de.torvatec.connected.lib.deviceagent;

import de.torvatec.connected.lib.vehicleerrors.ApiMessageException;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class CommandResultValidator<T, R> implements Function<T, R> {

    public static final CommandResultValidator INSTANCE = new CommandResultValidator<>();

    public final Boolean requireSuccess(Boolean commandExecuted) throws Exception {
        Intrinsics.checkParameterIsNotNull(commandExecuted, "commandExecuted");
        if (!commandExecuted) {
            throw new ApiMessageException("Command failed to be executed.");
        } else {
            Boolean result = commandExecuted;
            return result;
        }
    }

    /**
     * Casts the value to Boolean, so a value of any other type fails with ClassCastException
     * before the check runs.
     */
    public Object apply(Object value) throws Exception {
        return requireSuccess((Boolean) value);
    }
}
