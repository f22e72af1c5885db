/*
 * Wraps a list of user slots in Result.Success, the success counterpart of the Error values that
 * SlotErrorWrapper builds. The list reference is passed through without change.
 */
package de.torvatec.connected.lib.smartaccess.repository;

import de.torvatec.connected.lib.smartaccess.model.Result;
import de.torvatec.connected.lib.smartaccess.model.UserSlot;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

final class SlotListWrapMapper<T, R>implements Function<List<UserSlot>, Result<List<UserSlot>>>{static{SlotListWrapMapper slotListWrapMapper=new SlotListWrapMapper()
;instance=slotListWrapMapper;}
@Override public Result<List<UserSlot>>apply(List<UserSlot>userSlotList){return wrap(userSlotList);}
/**
 * Null is rejected and reported under the parameter name "it"; an empty list still becomes a
 * Success.
 */
public final Result<List<UserSlot>>wrap(List<UserSlot>userSlotList){Intrinsics.checkParameterIsNotNull(userSlotList,"it");return new Result.Success<>(userSlotList);}
public static final SlotListWrapMapper instance;}
