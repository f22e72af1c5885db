/*
 * Supplies one shared Consumer of a Result holding a user slot list. Because consume has an empty
 * body, accept does nothing with either a Success or an Error.
 */
package de.torvatec.connected.lib.smartaccess.repository;

import de.torvatec.connected.lib.smartaccess.model.Result;
import de.torvatec.connected.lib.smartaccess.model.UserSlot;

import io.reactivex.functions.Consumer;

import java.util.List;

final class SmartAccessListConsumer<T>implements Consumer<Result<List<UserSlot>>>{static{SmartAccessListConsumer smartAccessListConsumer=new SmartAccessListConsumer()
;instance=smartAccessListConsumer;}
@Override public void accept(Result<List<UserSlot>>result){consume(result);}
public final void consume(Result<List<UserSlot>>result){}
public static final SmartAccessListConsumer instance;}
