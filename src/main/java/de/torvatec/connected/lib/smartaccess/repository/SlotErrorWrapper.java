/*
 * Turns a Throwable into a Result.Error typed for a user slot, so that an error can travel as a
 * value; a null throwable is rejected before wrapping.
 */
package de.torvatec.connected.lib.smartaccess.repository;

import de.torvatec.connected.lib.smartaccess.model.Result;
import de.torvatec.connected.lib.smartaccess.model.UserSlot;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class SlotErrorWrapper<T, R>implements Function<Throwable, Result<UserSlot>>{static{SlotErrorWrapper slotErrorWrapper=new SlotErrorWrapper()
;instance=slotErrorWrapper;}
@Override public Result<UserSlot>apply(Throwable it){return wrapError(it);}
public final Result.Error<UserSlot>wrapError(Throwable it){Intrinsics.checkParameterIsNotNull(it,"it");return new Result.Error<>(it);}
/**
 * One shared instance, assigned once in the static block.
 */
public static final SlotErrorWrapper instance;}
