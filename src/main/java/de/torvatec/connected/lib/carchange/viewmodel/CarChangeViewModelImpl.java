/*
 * Drives the change-active-car screen by merging three state sources into one stream. A Single
 * looks up the vehicle whose VIN matches the arguments, first to derive the initial state from its
 * theft-protection flags and then on each confirmChange to make that vehicle active. requestChange
 * compares the repository's active vehicle with the argument VIN and pushes the result straight
 * into a relay. Both relays are PublishRelays, so values accepted while nobody subscribes to
 * getState are lost. Separately, responses() supplies theft-protection details to the base
 * presenter.
 */
package de.torvatec.connected.lib.carchange.viewmodel;

import com.jakewharton.rxrelay2.PublishRelay;

import de.torvatec.connected.lib.activity_screen.proactive.ProactiveCarSource;
import de.torvatec.connected.lib.activity_screen.proactive.arguments.ProactiveArguments;
import de.torvatec.connected.lib.activity_screen.proactive.arguments.ServiceRequestData;
import de.torvatec.connected.lib.activity_screen.details.presenter.BaseActivityDetailsPresenter;
import de.torvatec.connected.lib.apis.proactivecar.model.ProactiveCarDetails;
import de.torvatec.connected.lib.carchange.CarChangeState;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CarChangeViewModelImpl extends BaseActivityDetailsPresenter implements CarChangeViewModel {
    private final ProactiveArguments.TheftProtectionDetailsArguments arguments;
    /**
     * Carries requestChange results straight into the merged state.
     */
    private final PublishRelay<CarChangeState> confirmSubject;
    /**
     * Each Unit stands for one confirmChange call to process.
     */
    private final PublishRelay<Unit> changeRequestSubject;
    private final Observable<CarChangeState> vehicleState;
    private final Observable<CarChangeState> confirmedState;
    private final Single<Vehicle> vehicleByVin;
    private final VehicleRepository vehicleListService;
    private final Observable<? extends ProactiveCarDetails> proactiveCarResponses;
    private final Observable<CarChangeState> state;

    /**
     * Static accessor that lets the anonymous Function in the constructor read the private Single.
     */
    public static final Single getVehicleByVin(CarChangeViewModelImpl viewModel) {
        return viewModel.vehicleByVin;
    }

    public final ProactiveArguments.TheftProtectionDetailsArguments getArguments() {
        return this.arguments;
    }

    public final VehicleRepository getVehicleListService() {
        return this.vehicleListService;
    }

    public CarChangeViewModelImpl(ProactiveArguments.TheftProtectionDetailsArguments arguments, ProactiveCarSource dataService, DateTimeFormatter dateFormatter, VehicleRepository vehicleListService) {
        super(dateFormatter);
        Intrinsics.checkParameterIsNotNull(arguments, "arguments");
        Intrinsics.checkParameterIsNotNull(dataService, "dataService");
        Intrinsics.checkParameterIsNotNull(dateFormatter, "dateFormatter");
        Intrinsics.checkParameterIsNotNull(vehicleListService, "vehicleListService");
        this.arguments = arguments;
        this.vehicleListService = vehicleListService;
        this.confirmSubject = PublishRelay.create();
        this.changeRequestSubject = PublishRelay.create();
        // Flattens the vehicle list into single vehicles and keeps the first whose VIN equals the
        // argument VIN. firstOrError makes the Single fail with NoSuchElementException when the
        // source completes with no match, and areEqual lets a null VIN match only a null argument
        // VIN.
        this.vehicleByVin = vehicleListService.getVehicles().flatMapIterable((Function) VehicleListIdentity.INSTANCE).filter((Predicate) (new Predicate() {
            @Override
            public boolean test(Object item) {
				return isActiveVehicle((Vehicle) item);
			}

            public final boolean isActiveVehicle(Vehicle it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return Intrinsics.areEqual((Object) it.getVin(), (Object) CarChangeViewModelImpl.this.getArguments().getVin());
            }
        })).firstOrError();

		// Initial state: any lookup failure, including no matching vehicle, becomes
		// CarNotConfirmed instead of ending the merged stream with an error.
		Observable vinState = this.vehicleByVin
				.map((Function) ActiveVehicleMapper.INSTANCE)
				.onErrorReturnItem((CarChangeState) CarChangeState.CarNotConfirmed.INSTANCE)
				.toObservable();
		Intrinsics.checkExpressionValueIsNotNull(vinState, "vehicleByVin\n        .ma\u2026)\n        .toObservable()");
		this.vehicleState = vinState;

		// Each confirmChange tick looks the vehicle up again and makes it active. Any failure maps
		// to an error state for that confirmation only, so later confirmations are still handled.
		Observable confirmState = this.changeRequestSubject.flatMapSingle((Function) (new Function() {
			@Override
			public Object apply(Object item) {
				return fetchActiveVehicle((Unit) item);
			}

			// flatMapSingle lets overlapping confirmations run at the same time, each with its own
			// lookup and setActiveVehicle call.
			public final Single fetchActiveVehicle(Unit it) {
				Intrinsics.checkParameterIsNotNull(it, "it");
				return getVehicleByVin(CarChangeViewModelImpl.this).map((Function) (new Function() {
					@Override
					public Object apply(Object item) {
						return toActiveCarConfirmed((Vehicle) item);
					}

					public final CarChangeState.ActiveCarConfirmed toActiveCarConfirmed(Vehicle it) {
						Intrinsics.checkParameterIsNotNull(it, "it");
						// setActiveVehicle runs before ActiveCarConfirmed is emitted. If it
						// throws, onErrorReturn below turns that into CarChangeFailed as well.
						CarChangeViewModelImpl.this.getVehicleListService().setActiveVehicle(it);
						return CarChangeState.ActiveCarConfirmed.INSTANCE;
					}
				})).onErrorReturn((Function) ErrorToInvalidVin.INSTANCE);
			}
		}));
		Intrinsics.checkExpressionValueIsNotNull(confirmState, "onChangeActiveCarConfirm\u2026onRoute.InvalidVinError }");
		this.confirmedState = confirmState;

        // The request data is built once, from the constructor arguments.
        this.proactiveCarResponses = dataService.loadTheftProtectionDetails((new ServiceRequestData.TheftProtectionRequestData(arguments.getBrand(), arguments.getModel(), arguments.getVin(), arguments.getAlarmReason(), arguments.getWarningDate())));
		// merge interleaves the three sources in arrival order. An error from any one of them
		// would end the whole stream, which is why both lookup-based sources replace their errors
		// with states.
		Observable merged = Observable.merge((ObservableSource) this.vehicleState, (ObservableSource) this.confirmSubject, (ObservableSource) this.confirmedState);
		Intrinsics.checkExpressionValueIsNotNull(merged, "Observable.merge(\n      \u2026eActiveCarConfirmed\n    )");
		this.state = RxUtilsKt.observeOnMain(merged);
    }

    @Override
    protected Observable<? extends ProactiveCarDetails> responses() {
        return this.proactiveCarResponses;
    }

    @Override
    public Observable<CarChangeState> getState() {
        return this.state;
    }

    @Override
    public void confirmChange() {
        // Fire-and-forget: the result appears later on getState, as either ActiveCarConfirmed or
        // CarChangeFailed.
        this.changeRequestSubject.accept(Unit.INSTANCE);
    }

	@Override
	public void requestChange() {
		// Example: an active vehicle whose VIN equals the argument VIN gives ActiveCarConfirmed
		// with no repository write. A different VIN, or no active vehicle while the argument VIN
		// is non-null, gives RequestChangeCarConfirmation with the argument brand and model.
		Vehicle activeCar = this.vehicleListService.getActiveVehicle();
		if(Intrinsics.areEqual(activeCar != null ? (Object) activeCar.getVin() : (Object) null, (Object) this.arguments.getVin())) {
			this.confirmSubject.accept(CarChangeState.ActiveCarConfirmed.INSTANCE);
		} else {
			this.confirmSubject.accept(new CarChangeState.RequestChangeCarConfirmation(this.arguments.getBrand(), this.arguments.getModel()));
		}

	}
}
