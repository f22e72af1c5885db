/*
 * Contract for writing, reading and hooking car data by constant ID, with readiness inherited from
 * IReadyService. The reactive libraries are mixed: set and setRaw return rx 1 Singles, get returns
 * RxJava 2 Singles, and the two hook overloads return one of each.
 */
package de.torvatec.connected.lib.a4a.cds;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.car.CarDataEvent;
import com.sysalio.connected.car.CarDataValue;

import de.torvatec.connected.lib.common.cache.Singleton;

import io.reactivex.Observable;


public interface ICdsDataHub extends IReadyService {

    rx.Single<Singleton> set(int constantID, CarDataValue value);

    rx.Single<Singleton> setRaw(int constantID, String propertyKey);

    rx.Single<Singleton> setRaw(String constantID, String propertyKey);

    Observable<CarDataEvent> hook(String constantID, int propertyKey);

    rx.Observable<CarDataEvent> hook(Integer constantID, int propertyKey);

    io.reactivex.Single<Object> get(int constantID);

    io.reactivex.Single<Object> get(int constantID, int propertyKey);

    void highFive(CarContext carContext);

    void mopUp();
}
