/*
 * Serves simulated car data through the CdsDataHub hooks. hook passes an event code to a switch
 * that picks one stream of the SimulatedVehicleData source, and get answers with the VIN given to
 * the constructor. The data source is built once in the constructor and shared by every stream
 * requested later. Codes without a case yield an empty stream rather than an error.
 */
package de.torvatec.connected.lib.vehicle;

import android.content.Context;

import com.sysalio.connected.car.CarDataEvent;
import com.sysalio.connected.car.data.VehicleVin;

import de.torvatec.connected.lib.vehicle.scenario.SimulatedVehicleData;
import de.torvatec.connected.lib.vehicle.scenario.VehicleDataSource;
import de.torvatec.connected.lib.a4a.cds.CdsDataHub;

import io.reactivex.Single;

import rx.Observable;

/**
 * DataHub for overriding events with simulated vehicle data
 */
public
final
class VehicleDataHub
    extends CdsDataHub {
    private final Context context;
    private final String vin;
    private final VehicleDataSource dataSource;

    /**
     * Creates new instance of VehicleDataHub
     *
     * @param context The App context used for resources
     * @param vin     The car VIN
     */
    public VehicleDataHub(Context context, String vin) {
        super();
        this.context = context;
        this.vin = vin;
        // One source per hub; each of its stream methods builds a new Observable on every call, so
        // two requests for the same code give two independent timers.
        this.dataSource = new SimulatedVehicleData(this.context);
    }

    @Override
    public Observable<CarDataEvent> hook(Integer eventCode, int acceptThread) {
        // eventCode is unboxed when passed to getEvents, so a null code throws
        // NullPointerException here.
        return getEvents(eventCode, acceptThread);
    }

    public Observable<CarDataEvent> getEvents(int eventCode, int acceptThread) {
        // acceptThread is ignored; only the event code decides which stream is returned.
        return getEventsByCode(eventCode);
    }

    @Override
    public Single<Object> get(int acceptThread, int unused) {

        // Both arguments are ignored; the result is always a one-item Single holding the VIN from
        // the constructor.
        return Single.just(new VehicleVin(vin));
    }

    private Observable<CarDataEvent> getEventsByCode(int eventCode) {
        Observable<CarDataEvent> events;

        // Each case matches the code that the source's mapper writes into every CarDataEvent; for
        // example, 37 gives gearEvents, whose GearEventMapper also stamps 37.
        switch (eventCode) {
            case 12:
                events = dataSource.convertibleTopEvents();
                break;
            case 21:
                events = dataSource.sunroofEvents();
                break;
            case 30:
                events = dataSource.averageConsumptionEvents();
                break;
            case 31:
                events = dataSource.averageSpeedEvents();
                break;
            case 37:
                events = dataSource.gearEvents();
                break;
            case 39:
                events = dataSource.odometerEvents();
                break;
            case 40:
                events = dataSource.parkingBrakeEvents();
                break;
            case 42:
                events = dataSource.actualSpeedEvents();
                break;
            case 62:
                events = dataSource.navigationEvents();
                break;
            case 71:
                events = dataSource.fuelEvents();
                break;
            default:
                // An unknown code gives a stream that completes at once without items, so
                // subscribers see only completion.
                events = Observable.empty();
        }

        return events;
    }
}
