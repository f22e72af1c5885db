/*
 * Produces the PhaseRoute stream behind observeEvents for the update screen of the active vehicle.
 * The constructor finds that vehicle through a lazy delegate and joins the interactor's upload
 * state and RSU info for its VIN with StateCombiner. It then places the result under observeReady
 * with switchMap. The finished chain goes through RxUtilsKt.observeOnMain into combinedState,
 * which is assembled once and never rebuilt.
 */
package de.torvatec.connected.lib.remote_software_update.pipeline;

import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.remote_software_update.d.PhaseRoute;
import de.torvatec.connected.lib.remote_software_update.services.RsuInteractor;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class RsuStatePresenter implements RsuStateStream {

  private final RsuInteractor rsuInteractor;
  private final VehicleRepository vehicleListService;
  private final Logger logger;
  /**
   * Lazy holder of the active vehicle; it must be assigned before stateStreams, since
   * combineStates reads the vehicle through it.
   */
  private final Lazy vehicle$delegate;
  private final List<Observable<PhaseRoute>> stateStreams;
  private final Observable<PhaseRoute> combinedState;

  public RsuStatePresenter(RsuInteractor rsuInteractor,
      VehicleRepository vehicleListService) {
    this.rsuInteractor = rsuInteractor;
    this.vehicleListService = vehicleListService;
    this.logger = LoggerFactory.getLogger("rsu");
    this.vehicle$delegate = LazyKt.lazy(new ActiveVehicleFunction());
    // Calling combineStates here runs the vehicle lookup during construction. With no active
    // vehicle the constructor throws IllegalStateException, and the VIN stays fixed for this
    // presenter's lifetime.
    this.stateStreams = CollectionsKt.listOf(combineStates());
    // Until the interactor is ready, a fixed route is emitted instead of the combined streams.
    Observable readyStates = this.rsuInteractor.observeReady().switchMap((Function) (new Function() {
      @Override
      public Object apply(Object o) {
        return this.flatMapStates((Boolean) o);
      }

      public final Observable flatMapStates(Boolean isReady) {
        // A null readiness value is rejected here, before it could be unboxed.
        Intrinsics.checkParameterIsNotNull(isReady, "isReady");
        // mergeDelayError lets every stream keep emitting even if one fails; errors arrive only
        // after all complete. Each new readiness value starts a new merge, and the earlier one is
        // cancelled by switchMap.
        return isReady.booleanValue() ? Observable.mergeDelayError((Iterable) RsuStatePresenter.this.stateStreams)
            : Observable.just(PhaseRoute.UploadOtaPhaseRoute.INSTANCE);
      }
    }));
    Intrinsics.checkExpressionValueIsNotNull(readyStates, "rsuInteractor.isReady\n  …          }\n            }");
    // observeEvents hands out this one instance, so every caller gets the same chain.
    this.combinedState = RxUtilsKt.observeOnMain(readyStates);
  }

  @Override
  public Observable<PhaseRoute> observeEvents() {
    return this.combinedState;
  }

  private final Observable<PhaseRoute> combineStates() {
    // combineLatest emits nothing until both the upload state and the RSU info have produced a
    // value; after that, each new value from either yields one route.
    Observable<PhaseRoute> rsuUpdateState = Observable.combineLatest((ObservableSource) RsuStatePresenter.this.rsuInteractor
            .observeUploadState(this.getVehicle().getVin()),
        (ObservableSource) this.rsuInteractor.observeRsuInfo(this.getVehicle().getVin()), (BiFunction) StateCombiner.instance);
    Intrinsics.checkExpressionValueIsNotNull(rsuUpdateState, "Observable.combineLatest\u2026         }\n            })");
    return rsuUpdateState;
  }

  // The active vehicle is resolved once, on first access.
  private final Vehicle getVehicle() {
    Lazy delegate = this.vehicle$delegate;
    KProperty property = propertyDelegates[0];
  return (Vehicle) delegate.getValue();
  }

  static final KProperty[] propertyDelegates = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RsuStatePresenter.class), "vehicle", "getVehicle()Lde/torvatec/connected/lib/vehicle/internal/models/IConnectedVehicle;"))};
final class ActiveVehicleFunction extends Lambda<Vehicle> implements Function0<Vehicle> {
  @Override
  public final Vehicle invoke() {
    final Vehicle activeVehicle = RsuStatePresenter.this.vehicleListService.getActiveVehicle();
  // The first read happens in the constructor, so this exception surfaces there rather than on a
  // later subscribe.
  if (activeVehicle == null) {
    throw new IllegalStateException("Active vehicle needed, but is null.");
  } else {
    return activeVehicle;
  }
  }

/**
 * Arity 0 matches Function0, which takes no arguments.
 */
ActiveVehicleFunction() {
  super(0);
  }
  }
}
