/*
 * Builds the Smart Access overview screen as one merged stream of navigation routes. It turns the
 * service's vehicle and key lists into display items with status texts and optional banners, and
 * turns user actions into routes. Clicks on vehicles or slots, banner actions and swap requests
 * are pushed into relays, and each relay is paired with the latest cached list or with fresh
 * compatibility and key-status reads. Failures while loading either list go through a shared error
 * relay into a data-loading-error route. The emergency and swap routes join the merged output only
 * when their feature toggles are on when the object is built.
 */
package de.torvatec.connected.lib.smartaccess.activation;

import com.jakewharton.rxrelay2.PublishRelay;
import de.torvatec.connected.lib.bender.flags.FeatureFlags;
import de.torvatec.connected.lib.common.extensions.DateUtilsKt;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.smartaccess.model.CompatibilityState;
import de.torvatec.connected.lib.smartaccess.model.Device;
import de.torvatec.connected.lib.smartaccess.model.DigitalKeyStatus;
import de.torvatec.connected.lib.smartaccess.model.SmartAccessVehicle;
import de.torvatec.connected.lib.smartaccess.model.SmartAccessWrapperKt;
import de.torvatec.connected.lib.smartaccess.model.UserSlot;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessRoute;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessState;
import de.torvatec.connected.lib.smartaccess.services.PreconditionHandler;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessFeatureToggleManager;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessService;
import de.torvatec.connected.lib.smartaccess.slots.BannerType;
import de.torvatec.connected.lib.smartaccess.slots.ExtraInformation;
import de.torvatec.connected.lib.smartaccess.slots.SmartAccessStringProvider;
import de.torvatec.connected.lib.smartaccess.slots.SmartAccessVehicleDisplayItem;
import de.torvatec.connected.lib.smartaccess.slots.UserSlotDisplayItem;
import de.torvatec.connected.lib.vehicle.image.VehicleImageProvider;
import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Extends SmartAccessRouteStreams, which supplies the service, the logger and the shared error,
 * permission and merged routes that are merged in observeResults next to this class's own route
 * streams.
 */
public final class SmartAccessOverviewViewModel extends SmartAccessRouteStreams implements SmartAccessFileStore {
  /**
   * Days left before expiry below which a date counts as expiring soon; for example, with a
   * threshold of 14, a date 10 full days away gets the expiration banner.
   */
  private final int expirationThresholdDays;

  private final boolean benderEnabled;

  /**
   * Receives the failures that unwrapAndHandleErrors diverts from both service list streams;
   * dataLoadingErrorRoute maps each one to a route.
   */
  private final PublishRelay<Throwable> errorRelay;

  private final PublishRelay<String> vehicleClickRelay;

  private final PublishRelay<String> userSlotClickRelay;

  /**
   * Each value holds the vin, the slot type and the user slot id, with null replaced by an empty
   * string, as sent by onBannerAction.
   */
  private final PublishRelay<Triple<String, UserSlot.SlotType, String>> expirationInfoClickRelay;

  private final PublishRelay<Triple<String, UserSlot.SlotType, String>> emergencyModeClickRelay;

  /**
   * Fed only by clear(); swapDeviceRoute reacts to each value.
   */
  private final PublishRelay<Unit> swapDeviceClickRelay;

  private final SmartAccessFeatureToggleManager featureToggleManager;

  private final Observable<List<SmartAccessVehicle>> vehicleStream;

  private final Observable<List<UserSlot>> userSlotStream;

  private final Observable<SmartAccessRoute> vehicleListRoute;

  private final Observable<SmartAccessRoute> masterInvitationRoute;

  private final Observable<SmartAccessRoute> slaveInvitationRoute;

  private final Observable<SmartAccessRoute.SmartAccessOverviewDataLoadingErrorRoute> dataLoadingErrorRoute;

  private final Observable<SmartAccessRoute> slaveSlotRoute;

  private final Observable<SmartAccessRoute> swappingPossibleBannerRoute;

  private final Observable<SmartAccessRoute> swapDeviceRoute;

  private final Observable<SmartAccessRoute> emergencyModeRoute;

  private final SmartAccessStringProvider stringProvider;

  private final VehicleImageProvider vehicleImageService;

  /**
   * Mutable so that addEmergencyRoutes and addSwapRoutes can append to it; Arrays.asList alone is
   * fixed-size, so it is copied into an ArrayList first.
   */
  private final List<Observable<? extends SmartAccessState>> routeSources;

  public SmartAccessOverviewViewModel(SmartAccessService smartAccessService,
      VehicleImageProvider vehicleImageService,
      SmartAccessFeatureToggleManager smartAccessFeatureToggleManager,
      SmartAccessStringProvider smartAccessStringProvider,
      PreconditionHandler smartAccessPreconditionHandler,
      int expirationThresholdDays,
      FeatureFlags benderStorage) {
    super(smartAccessService, smartAccessPreconditionHandler);
    this.featureToggleManager = smartAccessFeatureToggleManager;
    this.stringProvider = smartAccessStringProvider;
    this.expirationThresholdDays = expirationThresholdDays;
    // Read once here, so a later change of the testing-mode flag is not seen by isBenderEnabled.
    this.benderEnabled = benderStorage.isSmartAccessTestingModeEnabled();
    this.errorRelay = PublishRelay.create();
    this.vehicleClickRelay = PublishRelay.create();
    this.userSlotClickRelay = PublishRelay.create();
    this.expirationInfoClickRelay = PublishRelay.create();
    this.emergencyModeClickRelay = PublishRelay.create();
    this.swapDeviceClickRelay = PublishRelay.create();
    // replay(1).refCount() shares one upstream subscription between the list route and the click
    // handlers and keeps the latest list for withLatestFrom; unwrap sends failures to errorRelay
    // instead of the stream.
    this.vehicleStream = SmartAccessWrapperKt.unwrapAndHandleErrors(smartAccessService.observeVehicleList(), errorRelay).replay(1).refCount();
    this.userSlotStream = SmartAccessWrapperKt.unwrapAndHandleErrors(smartAccessService.observeKeyList(), errorRelay).replay(1).refCount();
    // Each emitted vehicle list reads the key status once and maps every vehicle with it, so a new
    // list yields exactly one ShowSmartAccessVehiclesRoute.
    this.vehicleListRoute = vehicleStream.flatMap(new Function<List<SmartAccessVehicle>, ObservableSource<? extends SmartAccessRoute>>() {
      @Override
      public ObservableSource<? extends SmartAccessRoute> apply(List<SmartAccessVehicle> vehicleList) {
        getLogger().debug("Received SmartAccess vehicles in SmartAccessOverview: " + vehicleList);
        return smartAccessService.observeKeys()
            .take(1)
            .map(new Function<DigitalKeyStatus, SmartAccessRoute.ShowSmartAccessVehiclesRoute>() {
              @Override
              public SmartAccessRoute.ShowSmartAccessVehiclesRoute apply(DigitalKeyStatus activationStatus) {
                getLogger().debug("Received deviceActivationStatus: " + activationStatus);
                List<SmartAccessVehicleDisplayItem> vehicles = new ArrayList<>(vehicleList.size());
                for (SmartAccessVehicle vehicle : vehicleList) {
                  vehicles.add(toVehicleItem(vehicle, activationStatus));
                }
                return new SmartAccessRoute.ShowSmartAccessVehiclesRoute(vehicles);
              }
            });
      }
    });
    // Slots whose current device is WAIT_FOR_ACCEPT feed the pending-invitation route, even though
    // the variable is named for master slots.
    Observable<List<UserSlot>> masterSlotStream = filterSlotsByRole(userSlotStream, true);
    this.masterInvitationRoute = toInvitationItems(masterSlotStream)
        .map(userSlotList -> new SmartAccessRoute.ShowSlaveSlotsWithPendingInvitationRoute(userSlotList));
    // Every other slot lands here, including slots with no current device, because a null status
    // is not WAIT_FOR_ACCEPT.
    Observable<List<UserSlot>> allSlaveSlotsStream = filterSlotsByRole(userSlotStream, false);
    this.slaveInvitationRoute = toInvitationItems(allSlaveSlotsStream)
        .map(userSlotList -> new SmartAccessRoute.ShowSlaveSlotsWithoutPendingInvitationRoute(userSlotList));
    // Every failure from either unwrapped service stream becomes the data-loading-error route,
    // which carries the error.
    this.dataLoadingErrorRoute = errorRelay.map(error -> new SmartAccessRoute.SmartAccessOverviewDataLoadingErrorRoute(error));
    // A SLAVE slot with a non-blank id opens its details; anything else opens package extension.
    // For example, a banner action with a null slot id arrives as "" and falls to
    // OpenGetPackageExtensionRoute.
    this.slaveSlotRoute = expirationInfoClickRelay
        .map(new Function<Triple<String, UserSlot.SlotType, String>, SmartAccessRoute>() {
          @Override
          public SmartAccessRoute apply(Triple<String, UserSlot.SlotType, String> it) {
            if (it.getSecond() == UserSlot.SlotType.SLAVE && !StringsKt.isBlank((CharSequence) it.getThird()))
              return createSlotRoute(it.getFirst(), it.getSecond(), it.getThird());
            else return new SmartAccessRoute.OpenGetPackageExtensionRoute(it.getFirst(), it.getSecond());
          }
        });
    // Emits a banner route for every key status, with true only for SWAPPING_POSSIBLE; an error
    // ends this stream with a single error route.
    this.swappingPossibleBannerRoute = smartAccessService.observeKeys()
        .map(new Function<DigitalKeyStatus, SmartAccessRoute>() {
          @Override
          public SmartAccessRoute apply(DigitalKeyStatus status) {
            getLogger().info("Showing swapping possible banner: " + (status == DigitalKeyStatus.SWAPPING_POSSIBLE));
            return new SmartAccessRoute.ShowDeviceSwappingBannerRoute(status == DigitalKeyStatus.SWAPPING_POSSIBLE);
          }
        }).onErrorReturn(error -> new SmartAccessRoute.SmartAccessErrorRoute(error));
    // Each trigger subscribes to compatibility afresh. Nothing limits the inner streams to one
    // value, so later compatibility or status-message emissions also produce routes.
    this.swapDeviceRoute = swapDeviceClickRelay
        .flatMap(new Function<Unit, ObservableSource<? extends SmartAccessRoute>>() {
          @Override
          public ObservableSource<? extends SmartAccessRoute> apply(Unit it) {
            return getCompatibilityStatus()
                .flatMap(new Function<CompatibilityState, ObservableSource<? extends SmartAccessRoute>>() {
                  @Override
                  public ObservableSource<? extends SmartAccessRoute> apply(CompatibilityState isCompatible) {
                    if (isCompatible == CompatibilityState.COMPATIBLE) {
                      // The status message stream's values are passed on as the user slot id of
                      // the swapping screen, opened with false.
                      return getTitle()
                          .<SmartAccessRoute>map(userSlotId -> new SmartAccessRoute.DeviceSwappingScreenRoute(userSlotId, false))
                          .onErrorReturn(error -> new SmartAccessRoute.SmartAccessErrorRoute(error));
                    } else {
                      return Observable.just(SmartAccessRoute.EmptyRoute.INSTANCE);
                    }
                  }
                })
                .onErrorReturn(error -> new SmartAccessRoute.SmartAccessErrorRoute(error));
          }
        });
    // A MASTER banner opens vehicle details by vin; any other type opens user slot details by the
    // third value, which may be "" when onBannerAction got no id.
    this.emergencyModeRoute = emergencyModeClickRelay
        .<SmartAccessRoute>map(it -> it.getSecond() == UserSlot.SlotType.MASTER
            ? new SmartAccessRoute.SmartAccessVehicleDetailsScreenRoute(it.getFirst())
            : new SmartAccessRoute.UserSlotDetailsScreenRoute(it.getThird()));
    // The merge in observeResults ignores this order; the first three sources come from
    // SmartAccessRouteStreams.
    this.routeSources = new ArrayList<>(Arrays.asList(
        getErrorRoutes(),
        getPhoneStatePermissionRoutes(),
        getMergedRoutes(),
        dataLoadingErrorRoute,
        vehicleListRoute,
        masterInvitationRoute,
        slaveInvitationRoute,
        getNoDigitalKeyUsagePossibleBanner(),
        createVehicleClickRoute(),
        createUserSlotClickRoute()
    ));
    this.vehicleImageService = vehicleImageService;
    // Must run after routeSources exists because both methods append to it; the toggles are read
    // only now.
    addEmergencyRoutes();
    addSwapRoutes();
  }

  @Override
  public boolean isBenderEnabled() {
    return benderEnabled;
  }

  @Override
  public Observable<SmartAccessState> observeResults() {
    // Each subscriber subscribes to every source. The replay(1).refCount() lists let the
    // list-based routes and the click handlers share one service subscription.
    Observable<SmartAccessState> outputStream = Observable.merge(routeSources);
    return RxUtilsKt.observeOnMain(outputStream)
        .doOnEach(new Consumer<Notification<SmartAccessState>>() {
          @Override
          public void accept(Notification<SmartAccessState> it) {
            SmartAccessState route = it.getValue();
            // On completion both value and error are null, so the log then shows null.
            getLogger().debug("NextRoute in SAOverviewVM " + (route == null ? it.getError() : route));
          }
        });
  }

  @Override
  public void onUserSlotClicked(String userSlotId) {
    userSlotClickRelay.accept(userSlotId);
  }

  @Override
  public void onVehicleClicked(String vin) {
    vehicleClickRelay.accept(vin);
  }

  @Override
  public Single<File> loadFile(String vin) {
    // Delivers the image provider's file for the vin on the main thread.
    return RxUtilsKt.observeOnMain(vehicleImageService.getVehicleImage(vin));
  }

  @Override
  public void onBannerAction(String vin, String userSlotId, boolean isMaster, BannerType bannerType) {
    UserSlot.SlotType slotType = isMaster ? UserSlot.SlotType.MASTER : UserSlot.SlotType.SLAVE;
    // The Triple always carries a non-null id; slaveSlotRoute treats the blank string as having no
    // slot.
    String userSlotIdOrEmpty = userSlotId == null ? "" : userSlotId;
    // A null banner type is ignored, as is INVITATION_PENDING without a slot id; with an id it
    // acts like tapping that slot.
    if (bannerType != null) {
      switch (bannerType) {
        case EXPIRATION_INFO:
          expirationInfoClickRelay.accept(new Triple<>(vin, slotType, userSlotIdOrEmpty));
          break;
        case EMERGENCY_MODE:
          emergencyModeClickRelay.accept(new Triple<>(vin, slotType, userSlotIdOrEmpty));
          break;
        case INVITATION_PENDING:
          if (userSlotId != null) {
            userSlotClickRelay.accept(userSlotId);
          }
          break;
      }
    }
  }

  @Override
  public void clear() {
    // Pushes into the swap relay. This reaches swapDeviceRoute only if the swap toggle was on at
    // construction and someone is subscribed, because a PublishRelay drops values that have no
    // observers.
    swapDeviceClickRelay.accept(Unit.INSTANCE);
  }

  private void addSwapRoutes() {
    // Adds the swap trigger and the swapping-possible banner.
    if (featureToggleManager.isSwappingEnabled()) {
      routeSources.addAll(Arrays.asList(swapDeviceRoute, swappingPossibleBannerRoute));
    }
  }

  private void addEmergencyRoutes() {
    // Adds the emergency-mode and expiration-info banner routes.
    if (featureToggleManager.isEnabled()) {
      routeSources.addAll(Arrays.asList(emergencyModeRoute, slaveSlotRoute));
    }
  }

  private boolean isExpiringSoon(Date expiryDate) {
    // A null date is never expiring soon; otherwise the full days until expiry are compared with
    // the threshold, so 3 days against 14 gives true.
    return (expiryDate != null && DateUtilsKt.numberOfFullDaysUntil(new Date(), expiryDate) < (long) expirationThresholdDays);
  }

  /**
   * Returns null for a missing date, and that null is passed on to expiryText.
   */
  private Long getDaysUntil(Date expiryDate) {
    if (expiryDate != null) {
      return DateUtilsKt.numberOfFullDaysUntil(new Date(), expiryDate);
    } else {
      return null;
    }
  }

  private Observable<SmartAccessRoute> createVehicleClickRoute() {
    // withLatestFrom drops clicks that arrive before the first vehicle list. The vin is matched by
    // a linear search, the first match wins, and an unknown vin gives an error route.
    return vehicleClickRelay
        .withLatestFrom(
            vehicleStream,
            new BiFunction<String, List<SmartAccessVehicle>, Observable<? extends SmartAccessRoute>>() {
              @Override
              public Observable<? extends SmartAccessRoute> apply(String vin, List<SmartAccessVehicle> vehicleList) {
                SmartAccessVehicle vehicle = null;
                for (SmartAccessVehicle smartAccessVehicle : vehicleList) {
                  if (Intrinsics.areEqual((Object) smartAccessVehicle.getVin(), (Object) vin)) {
                    vehicle = smartAccessVehicle;
                    break;
                  }
                }
                getLogger().debug("Clicked on vehicle with " + (vehicle != null ? vehicle.getModel() : null) + " and vin: " + vin);
                // isSwapEligible is passed in as the isMaster flag of createPreconditionRoute.
                return vehicle != null
                    ? createPreconditionRoute(isSwapEligible(vehicle), vehicle.getVin(), vehicle.getMasterSlot())
                    : Observable.just(new SmartAccessRoute.SmartAccessErrorRoute(
                        new Throwable("No SmartAccessVehicle with this vin " + vin + " found")
                    ));
              }
            }).<SmartAccessRoute>flatMap(route -> route)
        .onErrorReturn(error -> new SmartAccessRoute.SmartAccessErrorRoute(error));
  }

  private Observable<SmartAccessRoute> createUserSlotClickRoute() {
    // Mirrors the vehicle click path, matching by user slot id. Whether the slot's current device
    // is active becomes the isMaster flag.
    return userSlotClickRelay
        .withLatestFrom(
            userSlotStream,
            new BiFunction<String, List<UserSlot>, Observable<? extends SmartAccessRoute>>() {
              @Override
              public Observable<? extends SmartAccessRoute> apply(String userSlotId, List<UserSlot> userSlotList) {
                UserSlot userSlot = null;
                for (UserSlot slot : userSlotList) {
                  if (Intrinsics.areEqual((Object) slot.getUserSlotId(), (Object) userSlotId)) {
                    userSlot = slot;
                    break;
                  }
                }
                Device currentDevice = userSlot != null ? userSlot.getCurrentDevice() : null;
                return userSlot != null
                    ? createPreconditionRoute(
                        isActiveStatus(currentDevice != null ? currentDevice.getDeviceStatus() : null),
                        userSlot.getVin(), userSlot)
                    : Observable.just(new SmartAccessRoute.SmartAccessErrorRoute(new Throwable(
                        "No userslot with this userSlotId " + userSlotId + " found")));
              }
            })
        .<SmartAccessRoute>flatMap(route -> route)
        .onErrorReturn(error -> new SmartAccessRoute.SmartAccessErrorRoute(error));
  }

  // Without isMaster the details screen opens, unless the swap device is still being set up and the key is not activated
  private Observable<? extends SmartAccessRoute> createPreconditionRoute(final boolean isMaster, final String dataRequestIdentifier, final UserSlot userSlot) {
    // take(1) reads compatibility and key status once per click, so one click produces one route
    // and its stream ends.
    return Observable
        .combineLatest(
            getCompatibilityStatus(),
            getAccessService().observeKeys(),
            new BiFunction<CompatibilityState, DigitalKeyStatus, SmartAccessRoute>() {
              @Override
              public SmartAccessRoute apply(CompatibilityState isCompatible, DigitalKeyStatus deviceStatus) {
                // With isMaster false, details open when the swap device is missing or inactive,
                // or when the key is ACTIVATED. Without a slot, MASTER details open by the
                // identifier.
                if (!isMaster) {
                  Device swapDevice = userSlot != null ? userSlot.getSwapDevice() : null;
                  Device.DeviceStatus swapDeviceStatus = swapDevice != null ? swapDevice.getDeviceStatus() : null;
                  if (!isActiveStatus(swapDeviceStatus) || deviceStatus == DigitalKeyStatus.ACTIVATED) {
                    return userSlot == null
                        ? createSlotRoute(dataRequestIdentifier, UserSlot.SlotType.MASTER, null)
                        : createSlotRoute(userSlot.getVin(), userSlot.getSlotType(), userSlot.getUserSlotId());
                  }
                }
                // The checks run in order, so swapping wins over activation. For example,
                // COMPATIBLE with SWAPPING_IN_PROGRESS and slot id "s1" gives
                // DeviceSwappingScreenRoute("s1", true), even for a master slot.
                if (isCompatible == CompatibilityState.COMPATIBLE
                    && (deviceStatus == DigitalKeyStatus.SWAPPING_POSSIBLE || deviceStatus == DigitalKeyStatus.SWAPPING_IN_PROGRESS)
                    && ((userSlot != null ? userSlot.getUserSlotId() : null) != null)) {
                  return new SmartAccessRoute.DeviceSwappingScreenRoute(userSlot.getUserSlotId(), true);
                } else if (isCompatible == CompatibilityState.COMPATIBLE && (userSlot != null ? userSlot.getSlotType() : null) == UserSlot.SlotType.MASTER) {
                  // Master activation is keyed by vin, while slave activation on the next branch
                  // is keyed by user slot id.
                  return new SmartAccessRoute.ActivationScreenRoute(userSlot.getVin(), UserSlot.SlotType.MASTER);
                } else if (isCompatible == CompatibilityState.COMPATIBLE && (userSlot != null ? userSlot.getSlotType() : null) == UserSlot.SlotType.SLAVE) {
                  return new SmartAccessRoute.ActivationScreenRoute(userSlot.getUserSlotId(), UserSlot.SlotType.SLAVE);
                } else if (isCompatible == CompatibilityState.COMPATIBLE &&
                    userSlot == null) {
                  // With no slot, activation falls back to the identifier the caller passed, which
                  // is a vin on the vehicle path.
                  return new SmartAccessRoute.ActivationScreenRoute(dataRequestIdentifier, UserSlot.SlotType.MASTER);
                } else {
                  // Reached when the device is not COMPATIBLE, or when a slot has a type other
                  // than MASTER or SLAVE.
                  return SmartAccessRoute.EmptyRoute.INSTANCE;
                }
              }
            })
        .take(1)
        .onErrorReturn(new Function<Throwable, SmartAccessRoute.SmartAccessErrorRoute>() {
          @Override
          public SmartAccessRoute.SmartAccessErrorRoute apply(Throwable it) {
            // The error is logged and then emitted as a route, and the one-shot stream ends.
            getLogger().debug("An error occurred while performing precondition check", it);
            return new SmartAccessRoute.SmartAccessErrorRoute(it);
          }
        });
  }

  private SmartAccessRoute createSlotRoute(String vin, UserSlot.SlotType slotType, String userSlotId) {
    // MASTER needs only the vin. SLAVE needs the slot id and turns a null id into an error route
    // instead of throwing.
    switch (slotType) {
      case MASTER:
        return new SmartAccessRoute.SmartAccessVehicleDetailsScreenRoute(vin);
      case SLAVE:
        return userSlotId != null
            ? new SmartAccessRoute.UserSlotDetailsScreenRoute(userSlotId)
            : new SmartAccessRoute.SmartAccessErrorRoute(new IllegalStateException("userSlotId must not be null"));
    }
    throw new NoWhenBranchMatchedException();
  }

  private Observable<CompatibilityState> getCompatibilityStatus() {
    return getAccessService().observeDeviceCompatibility();
  }

  // Keeps the slots whose current device waits for acceptance (isMaster) or the other ones
  private Observable<List<UserSlot>> filterSlotsByRole(Observable<List<UserSlot>> userSlotStream, final boolean isMaster) {
    // A null current device counts as not pending. The counts are logged only for non-empty
    // results.
    return userSlotStream
        .map(new Function<List<UserSlot>, List<UserSlot>>() {
          @Override
          public List<UserSlot> apply(List<UserSlot> userSlotList) {
            List<UserSlot> filtered = new ArrayList<>();
            for (UserSlot slot : userSlotList) {
              Device currentDevice = slot.getCurrentDevice();
              if (isMaster == isPendingAcceptance(currentDevice != null ? currentDevice.getDeviceStatus() : null)) {
                filtered.add(slot);
              }
            }
            if (!filtered.isEmpty()) {
              if (isMaster) {
                getLogger().debug("Found " + filtered.size() + " UserSlots with WAIT_FOR_ACCEPT");
              } else {
                getLogger().debug("Found " + filtered.size() + " UserSlots with other permission status");
              }
            }
            return filtered;
          }
        });
  }

  private Observable<List<UserSlotDisplayItem>> toInvitationItems(Observable<List<UserSlot>> userSlotStream) {
    // Each filtered list reads the key status once. An empty list still emits an empty item list,
    // which lets the screen clear its invitations.
    return userSlotStream
        .flatMap(new Function<List<UserSlot>, ObservableSource<? extends List<UserSlotDisplayItem>>>() {
          @Override
          public ObservableSource<? extends List<UserSlotDisplayItem>> apply(final List<UserSlot> filteredList) {
            return getAccessService().observeKeys()
                .take(1)
                .map(new Function<DigitalKeyStatus, List<UserSlotDisplayItem>>() {
                  @Override
                  public List<UserSlotDisplayItem> apply(DigitalKeyStatus status) {
                    List<UserSlotDisplayItem> mapped = new ArrayList<>(filteredList.size());
                    for (UserSlot userSlot : filteredList) {
                      mapped.add(toUserSlotItem(userSlot, status));
                    }
                    return mapped;
                  }
                });
          }
        });
  }

  private UserSlotDisplayItem toUserSlotItem(UserSlot userSlot, DigitalKeyStatus status) {
    String userSlotId = userSlot.getUserSlotId();
    String vin = userSlot.getVin();
    String userSlotTitle = stringProvider.slotOwnerText(userSlot);
    String model = userSlot.getModel();
    Device statusDevice;
    // While swapping is in progress, the status text comes from the swap device. The banner below
    // always uses the current device, so the two can disagree.
    if (status == DigitalKeyStatus.SWAPPING_IN_PROGRESS) {
      statusDevice = userSlot.getSwapDevice();
    } else {
      statusDevice = userSlot.getCurrentDevice();
    }
    Device.DeviceStatus statusDeviceStatus = statusDevice != null ? statusDevice.getDeviceStatus() : null;
    String statusText = stringProvider.deviceStatusText(statusDeviceStatus);
    Device currentDevice = userSlot.getCurrentDevice();
    ExtraInformation extraInformation = createStatusInfo(userSlot.getVin(), userSlot.getUserSlotId(), userSlot.getExpiryDate(),
        currentDevice != null ? currentDevice.getDeviceStatus() : null);
    String expiryText = formatDate(userSlot.getExpiryDate());
    return new UserSlotDisplayItem(
        userSlotId, vin, userSlotTitle, model, statusText, extraInformation, expiryText);
  }

  private SmartAccessVehicleDisplayItem toVehicleItem(SmartAccessVehicle vehicle, DigitalKeyStatus status) {
    String vin = vehicle.getVin();
    String model = vehicle.getModel();
    Device.DeviceStatus masterSlotStatus;
    // Same rule as for user slots, applied to the master slot. A missing master slot or device
    // gives a null status.
    if (status == DigitalKeyStatus.SWAPPING_IN_PROGRESS) {
      Device swapDevice = vehicle.getMasterSlot() != null ? vehicle.getMasterSlot().getSwapDevice() : null;
      masterSlotStatus = swapDevice != null ? swapDevice.getDeviceStatus() : null;
    } else {
      Device currentDevice = vehicle.getMasterSlot() != null ? vehicle.getMasterSlot().getCurrentDevice() : null;
      masterSlotStatus = currentDevice != null ? currentDevice.getDeviceStatus() : null;
    }
    String statusText = stringProvider.vehicleStatusText(vehicle, masterSlotStatus);
    Device masterDevice = vehicle.getMasterSlot() != null ? vehicle.getMasterSlot().getCurrentDevice() : null;
    // Vehicle banners carry no user slot id.
    ExtraInformation extraInformation = createStatusInfo(vehicle.getVin(), null, vehicle.getExpiryDate(),
        masterDevice != null ? masterDevice.getDeviceStatus() : null);
    String expiryText = formatDate(vehicle.getExpiryDate());
    return new SmartAccessVehicleDisplayItem(vin, model, statusText, extraInformation, expiryText);
  }

  private String formatDate(Date expiryDate) {
    // A missing date gives null text rather than a placeholder.
    return expiryDate != null ? stringProvider.dateText(expiryDate) : null;
  }

  private boolean isPendingAcceptance(Device.DeviceStatus deviceStatus) {
    return deviceStatus == Device.DeviceStatus.WAIT_FOR_ACCEPT;
  }

  private boolean isActiveStatus(Device.DeviceStatus deviceStatus) {
    // A null status is not active; only these five statuses count as active.
    return deviceStatus == Device.DeviceStatus.CREATED ||
        deviceStatus == Device.DeviceStatus.WAIT_FOR_ACCEPT ||
        deviceStatus == Device.DeviceStatus.WAIT_FOR_KEY_INSTALLATION ||
        deviceStatus == Device.DeviceStatus.WAIT_FOR_PERMISSION_ACTIVATION ||
        deviceStatus == Device.DeviceStatus.PREPARATION_ERROR;
  }

  private boolean isSwapEligible(SmartAccessVehicle vehicle) {
    // Without a service package the answer is false. With a package and no master slot it is true.
    // With a master slot it is true only if the current device is active, and a missing device
    // counts as inactive.
    if (vehicle.hasServicePackage()) {
      if (vehicle.getMasterSlot() != null) {
        Device currentDevice = vehicle.getMasterSlot().getCurrentDevice();
        if (!isActiveStatus(currentDevice != null ? currentDevice.getDeviceStatus() : null)) {
          return false;
        }
      }
      return true;
    }
    return false;
  }

  private boolean isExpired(Date expiryDate) {
    // Covers dates already passed and dates within the threshold; a null date gives false for
    // both.
    boolean isExpired = expiryDate != null && expiryDate.before(new Date());
    boolean isExpiringSoon = isExpiringSoon(expiryDate);
    return isExpired || isExpiringSoon;
  }

  private String getBannerText(BannerType bannerType, Date expiryDate) {
    switch (bannerType) {
      case EXPIRATION_INFO:
        // The day count may be null here only if the date is null, which resolveBannerType already
        // prevents for this type.
        return stringProvider.expiryText(getDaysUntil(expiryDate));
      case EMERGENCY_MODE:
        return stringProvider.emergencyPeriodInfo();
      case INVITATION_PENDING:
        return stringProvider.pendingInvitationInfo();
    }
    throw new NoWhenBranchMatchedException();
  }

  private BannerType resolveBannerType(Date expiryDate, Device.DeviceStatus deviceStatus) {
    // Emergency takes priority over invitation, and invitation over expiry. For example,
    // WAIT_FOR_ACCEPT with a past date gives INVITATION_PENDING.
    return deviceStatus == Device.DeviceStatus.PERMISSION_PRE_DEACTIVATION ||
        deviceStatus == Device.DeviceStatus.PERMISSION_EMERGENCY_MODE_ACTIVATED ? BannerType.EMERGENCY_MODE
        : deviceStatus == Device.DeviceStatus.WAIT_FOR_ACCEPT ? BannerType.INVITATION_PENDING
        : isExpired(expiryDate) ? BannerType.EXPIRATION_INFO : null;
  }

  private ExtraInformation createStatusInfo(String vin, String userSlotId, Date expiryDate, Device.DeviceStatus deviceStatus) {
    BannerType bannerType = resolveBannerType(expiryDate, deviceStatus);
    // Null when no banner applies, so the item shows none.
    return bannerType != null ? new ExtraInformation(vin, userSlotId, getBannerText(bannerType, expiryDate), bannerType, isBannerDismissible(bannerType)) : null;
  }

  private boolean isBannerDismissible(BannerType bannerType) {
    // Invitation banners can never be dismissed. Emergency and expiry banners can be dismissed
    // only while the toggle is off, and the toggle is read on every call, unlike in
    // addEmergencyRoutes.
    return (bannerType == BannerType.EMERGENCY_MODE || bannerType == BannerType.EXPIRATION_INFO) && !featureToggleManager.isEnabled();
  }

  private Observable<String> getTitle() {
    // Its values are used by swapDeviceRoute as the user slot id.
    return getAccessService().observeStatusMessage();
  }
}
