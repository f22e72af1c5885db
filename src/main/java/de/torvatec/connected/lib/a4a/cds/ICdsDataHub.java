package de.torvatec.connected.lib.a4a.cds;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.car.CarDataEvent;
import com.sysalio.connected.car.CarDataValue;

import de.torvatec.connected.lib.common.cache.Singleton;

import io.a.p;
import io.a.y;

import rx.j;

/**
 * Reads, writes and watches car data values by constant ID. highFive binds it to a CarContext and
 * mopUp releases that binding.
 */
public interface ICdsDataHub extends IReadyService {

    rx.j<Singleton> set(int constantID, CarDataValue value);

    rx.j<Singleton> setRaw(int constantID, String propertyKey);

    rx.j<Singleton> setRaw(String constantID, String propertyKey);

    p<CarDataEvent> hook(String constantID, int propertyKey);

    rx.Observable<CarDataEvent> hook(Integer constantID, int propertyKey);

    y<Object> get(int constantID);

    y<Object> get(int constantID, int propertyKey);

    void highFive(CarContext carContext);

    void mopUp();
}
