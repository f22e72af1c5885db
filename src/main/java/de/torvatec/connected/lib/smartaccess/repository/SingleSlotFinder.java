/*
 * Maps a Result holding a list of user slots to a Result holding the one slot whose id equals the
 * id given at construction. An Error is rebuilt as an Error carrying the same throwable, and any
 * other Result subtype throws NoWhenBranchMatchedException.
 */
package de.torvatec.connected.lib.smartaccess.repository;

import de.torvatec.connected.lib.smartaccess.model.Result;
import de.torvatec.connected.lib.smartaccess.model.UserSlot;

import io.reactivex.functions.Function;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.NoSuchElementException;

final class SingleSlotFinder<T, R>implements Function<Result<List<UserSlot>>, Result<UserSlot>>{final String userSlotId;
SingleSlotFinder(String userSlotId){this.userSlotId=userSlotId;}
/**
 * In a Success, ids are compared with null-safe equality, and a second match throws
 * IllegalArgumentException at once: for ids [a, b, a] looking for a, the third slot throws. These
 * failures are thrown, not returned as Result.Error.
 */
@Override public Result<UserSlot>apply(Result<List<UserSlot>>smartAccessWrapper){return findSingleSlot(smartAccessWrapper);}public final Result<UserSlot>findSingleSlot(Result<List<UserSlot>>smartAccessWrapper){Intrinsics.checkParameterIsNotNull(smartAccessWrapper,"smartAccessWrapper");Result<UserSlot>result;if(smartAccessWrapper instanceof Result.Success){Iterable<UserSlot>userSlots=((Result.Success<List<UserSlot>>)smartAccessWrapper).getData();UserSlot match=null;boolean found=false;for(UserSlot userSlot:userSlots){if(Intrinsics.areEqual(userSlot.getUserSlotId(),this.userSlotId)){if(found){throw new IllegalArgumentException("Collection contains more than one matching element.");}found=true;match=userSlot;}}
// Reached with an empty list or with no equal id, for example [b] when looking for a.
if(!found){throw new NoSuchElementException("Collection contains no element matching the predicate.");}
result=new Result.Success<>(match);}
else {if(!(smartAccessWrapper instanceof Result.Error)){throw(new NoWhenBranchMatchedException());}Result.Error error=(Result.Error)smartAccessWrapper;result=new Result.Error<>(error.getThrowable());}
return result;}
}
