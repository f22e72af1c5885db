/*
 * Drives a car-screen view of the next trip. After its dependencies are injected in onCreate, it
 * binds widget fields by id, shows a toolbar button only for some brand and HMI combinations, and
 * tracks whether navigation is available. Each onStart clears the injected CompositeDisposable and
 * subscribes again to view-model streams for the labels, the email button, the empty state, the
 * toolbar icon and navigation requests. Stream callbacks can arrive on any thread, so every widget
 * change is posted through runOnCarThread. Button clicks go to the view model, and the notify
 * buttons also open a contact search through a permissions helper.
 */
package de.torvatec.connected.lib.a4a.legacy.next_trip.views;

import android.os.Bundle;

import com.sysalio.connected.CarBrand;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarImage;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarToolbarButton;
import com.velmeto.api.maps.model.LatLng;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.a4a.gen.CarR;
import de.torvatec.connected.lib.a4a.application.BaseA4AApplication;
import de.torvatec.connected.lib.a4a.cds.ICdsMetaService;
import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.a4a.common.annotations.CarThread;
import de.torvatec.connected.lib.a4a.common.annotations.ThreadSafe;
import de.torvatec.connected.lib.a4a.common.connection.A4AConnectionData;
import de.torvatec.connected.lib.a4a.common.connection.internal.SafeHMIType;
import de.torvatec.connected.lib.a4a.common.contacts_access_denied.IA4AStartCarActivityByContactsPermissions;
import de.torvatec.connected.lib.a4a.legacy.next_trip.view_models.IA4ANextTripViewModel;
import de.torvatec.connected.lib.a4a.legacy.notify_others.views.id4pp.A4AContactSearchCarActivity;
import de.torvatec.connected.lib.a4a.legacy.notify_others.views.id5.A4AModernContactSearchCarActivity;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.journey_management.model.Destination;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import static de.torvatec.connected.lib.common.safecall.CarActivityUtils.runOnCarThread;

/**
 * Car activity that displays the next trip.
 */
public class A4ANextTripCarActivity extends CarActivity {

    private static final Logger LOGGER = LoggerFactory.getLogger("a4a");

    /**
     * Set by injection in onCreate; it supplies every trip stream and receives every click from
     * the buttons.
     */
    IA4ANextTripViewModel viewModel;
    IA4AHelper a4aHelper;

    IA4AStartCarActivityByContactsPermissions startCarActivityByContactsPermissions;

    /**
     * Injected container for the view-model subscriptions; it is cleared at each onStart and again
     * in onDestroy.
     */
    CompositeDisposable disposables;
    ICdsMetaService cdsMetaService;

    /**
     * Holds only the navigation-available subscription made once in onCreate; it is kept apart
     * from disposables so the clear at each onStart does not cancel it.
     */
    private final CompositeDisposable navigationDisposables = new CompositeDisposable();

    private CarLabel emptyStateLabel;
    private CarLabel tripNameLabel;
    private CarLabel tripEtaLabel;
    private CarLabel tripDistanceLabel;
    private CarLabel tripTravelTimeLabel;
    private CarLabel tripDestinationAddressLabel;
    private CarLabel tripTrafficConditionsLabel;

    private CarImage iconMap1;
    private CarImage iconDepartureTime;
    private CarImage iconMap2;

    /**
     * Either notify button field may be null; setTripToolbarActionsEnabled and setButtonActions
     * check both before use.
     */
    private CarButton legacyNotifyOthersButton;
    private CarButton modernNotifyOthersButton;
    private CarButton emailButton;

    /**
     * Stays null unless enableOrDisableFindMateFeatureInToolbar looks up a widget for the current
     * HMI and finds one.
     */
    private CarToolbarButton findMateToolbarButton;

    private CarButton goToDestinationsButton;
    private CarButton navigateToButton;

    @Override
    public int getStateId() {
        return 9;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Fills cdsMetaService, viewModel, disposables, a4aHelper and the permissions helper; each
        // later step in onCreate uses one of them, so injection must come first.
        AppComponentHolder.getInstance().getAppComponent().inject(this);
        cdsMetaService.highFive(getCarApplication());
        // Widgets must be bound before the navigation subscription starts, because its callbacks
        // change navigateToButton's visibility.
        findCarWidgets();
        enableOrDisableFindMateFeatureInToolbar();
        subscribeToNavigationAvailable();
    }

    @Override
    public void onStart(Bundle savedInstanceState) {
        super.onStart(savedInstanceState);
        // Drops the subscriptions from any earlier start before new ones are added, so each stream
        // has a single subscriber per start.
        disposables.clear();
        setButtonActions();
        subscribeToViewModelTripDetails();
        subscribeToViewModelActions();
    }

    @Override
    public void onDestroy() {
        // Covers an onDestroy that runs before injection has set disposables.
        if (disposables != null) {
            disposables.clear();
        }
        navigationDisposables.clear();
        super.onDestroy();
    }

    @CarThread
    private void findCarWidgets() {
        emptyStateLabel = (CarLabel) findWidgetById(CarR.id.NextTripEmptyLabel);
        tripNameLabel = (CarLabel) findWidgetById(CarR.id.NextTripTitleLabel);
        tripTravelTimeLabel = (CarLabel) findWidgetById(CarR.id.NextTripTravelTimeLabel);
        tripEtaLabel = (CarLabel) findWidgetById(CarR.id.NextTripEta);
        tripDistanceLabel = (CarLabel) findWidgetById(CarR.id.NextTripDistance);
        tripDestinationAddressLabel = (CarLabel) findWidgetById(CarR.id.NextTripAddressLine0);
        tripTrafficConditionsLabel = (CarLabel) findWidgetById(CarR.id.NextTripAddressLine1);

        iconMap1 = (CarImage) findWidgetById(CarR.id.icon_map_1);
        iconDepartureTime = (CarImage) findWidgetById(CarR.id.icon_departuretime);
        iconMap2 = (CarImage) findWidgetById(CarR.id.icon_map_2);

        legacyNotifyOthersButton = (CarButton) findWidgetById(CarR.id.legacyNotifyViaTwilioButton);
        modernNotifyOthersButton = (CarButton) findWidgetById(CarR.id.modernNotifyViaTwilioButton);
        goToDestinationsButton = (CarButton) findWidgetById(CarR.id.backToDestinationsButton);
        emailButton = (CarButton) findWidgetById(CarR.id.emailViaMailJetButton);
        navigateToButton = (CarButton) findWidgetById(CarR.id.navigateToButton);
    }

    @ThreadSafe
    private void subscribeToNavigationAvailable() {
        // Converts the observable from cdsMetaService to an RxJava 2 observable. Each emitted flag
        // shows or hides navigateToButton, and an error hides it, so a failed query leaves
        // navigation unavailable.
        navigationDisposables.add(RxJavaInterop.toV2Observable(cdsMetaService.getNavigationAvailable()).subscribe(
                navigationSupported -> runOnCarThread(A4ANextTripCarActivity.this, () -> {
                    a4aHelper.setElementVisibility(navigateToButton, navigationSupported);
                    return null;
                }), throwable -> runOnCarThread(A4ANextTripCarActivity.this, () -> {
                    a4aHelper.setElementVisibility(navigateToButton, false);
                    return null;
                })));
    }

    @CarThread
    private void enableOrDisableFindMateFeatureInToolbar() {
        // Returns early unless getCarBrand() gives the single brand constant compared here,
        // leaving findMateToolbarButton null.
        CarBrand carBrand = BaseA4AApplication.INSTANCE.getCarBrand();
        //The Find mate Toolbar menu icon should be shown only if the car brand is MINI.
        if (carBrand != CarBrand.MINI) {
            return;
        }

        // Only HMI types other than ID6 and UNSPECIFIED get the button. ID4 and ID4PP use one
        // widget id, and every other type uses the ID5 id. For example, an ID4 HMI looks up
        // nt_findMateToolbarButtonID4.
        SafeHMIType hmiType = A4AConnectionData.hmiType();
        //The Find Mate feature is not enabled for ID6 or unspecified HMIs
        if (hmiType != SafeHMIType.ID6 && hmiType != SafeHMIType.UNSPECIFIED) {
            if (A4AConnectionData.isID4orID4PP()) {
                findMateToolbarButton = (CarToolbarButton) findWidgetById(CarR.id.nt_findMateToolbarButtonID4);
            } else {
                findMateToolbarButton = (CarToolbarButton) findWidgetById(CarR.id.nt_findMateToolbarButtonID5);
            }

            // A null lookup means the layout has no such widget, so the method logs a warning and
            // leaves the field null.
            if (findMateToolbarButton == null) {
                LOGGER.warn("Cannot enable FindMate toolbar button, it does not exist");
                return;
            }

            // An IllegalStateException from the helper is logged at debug level and swallowed, so
            // onCreate carries on.
            try {
                a4aHelper.setElementVisibility(findMateToolbarButton, true);
            } catch (IllegalStateException ex) {
                LOGGER.debug("Unable to set FindMate toolbar button to visible = true");
            }
        } else {
            LOGGER.warn("Trying to enable the Find Mate toolbar icon but HMI Type is " + hmiType.getType());
        }
    }

    @ThreadSafe
    private void subscribeToViewModelTripDetails() {
        // Each label stream goes through setLabelText, which moves to the car thread. An error is
        // only logged, and under RxJava rules it ends that stream's subscription until the next
        // start.
        disposables.add(viewModel.getTripNameObservable().subscribe(tripName -> setLabelText(tripNameLabel, tripName),
                onErrorConsumer()));

        disposables.add(viewModel.getTripTravelTimeObservable()
                .subscribe(travelTime -> setLabelText(tripTravelTimeLabel, travelTime), onErrorConsumer()));

        disposables.add(viewModel.getTripEtaObservable().subscribe(eta -> setLabelText(tripEtaLabel, eta), onErrorConsumer()));

        disposables.add(viewModel.getTripDistanceObservable()
                .subscribe(distanceText -> setLabelText(tripDistanceLabel, distanceText), onErrorConsumer()));

        disposables.add(viewModel.getTripDestinationAddressObservable()
                .subscribe(destinationAddress -> setLabelText(tripDestinationAddressLabel, destinationAddress),
                        onErrorConsumer()));

        disposables.add(viewModel.getTripTrafficConditionsObservable()
                .subscribe(trafficText -> setLabelText(tripTrafficConditionsLabel, trafficText), onErrorConsumer()));

        // The email button is visible exactly when the emitted flag is true.
        disposables.add(viewModel.getShouldShowEmailButton()
                .subscribe(hasAttendeeData -> runOnCarThread(A4ANextTripCarActivity.this, () -> {
                    a4aHelper.setElementVisibility(emailButton, hasAttendeeData);
                    return null;
                }), onErrorConsumer()));

        // A true value hides the trip details, disables the toolbar actions and shows the empty
        // label. A false value reverses all three.
        disposables.add(viewModel.getShouldShowEmptyState().subscribe(shouldShowEmptyState -> runOnCarThread(
                A4ANextTripCarActivity.this, () -> {
                    if (shouldShowEmptyState) {
                        setupEmptyState();
                    } else {
                        tearDownEmptyState();
                    }
                    return null;
                }

        ), onErrorConsumer()));

        // Switches the toolbar icon between its off and on drawables, using the ID4 variants on
        // ID4/ID4PP and the ID7 variants otherwise. ID6 and UNSPECIFIED are skipped, as they are
        // in enableOrDisableFindMateFeatureInToolbar. For example, an ID5 HMI with every tag in
        // range gets btn_find_mate_on_id7.
        disposables.add(viewModel.atLeastOneTagIsOutOfRange()
                .subscribe(tagIsOutOfRange -> runOnCarThread(A4ANextTripCarActivity.this, () -> {
                    SafeHMIType hmiType = A4AConnectionData.hmiType();
                    if (hmiType == SafeHMIType.ID6 || hmiType == SafeHMIType.UNSPECIFIED) {
                        LOGGER.warn("Trying to set the Find Mate toolbar icon color but HMI Type is " + hmiType.getType());
                        return null;
                    }

                    if (tagIsOutOfRange) {
                        a4aHelper.setButtonIcon(findMateToolbarButton,
                                A4AConnectionData.isID4orID4PP() ? R.drawable.btn_find_mate_off_id4 : R.drawable.btn_find_mate_off_id7);
                    } else {
                        a4aHelper.setButtonIcon(findMateToolbarButton,
                                A4AConnectionData.isID4orID4PP() ? R.drawable.btn_find_mate_on_id4 : R.drawable.btn_find_mate_on_id7);
                        // Only on ID4/ID4PP does the in-range state also hide the status bar icon.
                        if (A4AConnectionData.isID4orID4PP()) {
                            a4aHelper.hideStatusBarIcon(getCarApplication());
                        }
                    }

                    return null;
                }), onErrorConsumer()));
    }

    /**
     * Shared error handler: it logs the throwable at warn level, and nothing else reacts to the
     * failure.
     */
    private Consumer<Throwable> onErrorConsumer() {
        return throwable -> LOGGER.warn("Error with VM communication", throwable);
    }

    @ThreadSafe
    private void subscribeToViewModelActions() {
        // Each Destination the view model emits starts the car's navigation to it.
        disposables.add(viewModel.getLaunchNavigationObservable()
                .subscribe(this::launchNavigationSystemWithDestination, onErrorConsumer()));
    }

    @CarThread
    private void setupEmptyState() {
        // Trip items are hidden and the actions disabled before the empty label appears;
        // tearDownEmptyState runs the same steps in reverse order.
        setTripInfoItemsVisible(false);
        setTripToolbarActionsEnabled(false);
        a4aHelper.setElementVisibility(emptyStateLabel, true);
    }

    @CarThread
    private void tearDownEmptyState() {
        a4aHelper.setElementVisibility(emptyStateLabel, false);
        setTripInfoItemsVisible(true);
        setTripToolbarActionsEnabled(true);
    }

    @CarThread
    private void setTripInfoItemsVisible(boolean visible) {
        // The three icons are included so they disappear together with the trip labels.
        a4aHelper.setElementsVisibility(Arrays.asList(tripNameLabel, tripTravelTimeLabel, tripEtaLabel, tripDistanceLabel,
                tripDestinationAddressLabel, tripTrafficConditionsLabel, iconMap1, iconDepartureTime, iconMap2), visible);
    }

    @CarThread
    private void setTripToolbarActionsEnabled(boolean enabled) {
        // The notify buttons are checked for null because either may be absent; navigateToButton
        // is passed as it is.
        a4aHelper.setElementEnabled(navigateToButton, enabled);
        if (legacyNotifyOthersButton != null) {
            a4aHelper.setElementEnabled(legacyNotifyOthersButton, enabled);
        }
        if (modernNotifyOthersButton != null) {
            a4aHelper.setElementEnabled(modernNotifyOthersButton, enabled);
        }
    }

    @CarThread
    private void setButtonActions() {
        // Listeners are attached again at every start. Only one notify button gets a listener: the
        // legacy one when it is bound, otherwise the modern one.
        a4aHelper.setOnClickListener(navigateToButton, getOnClickEventHandlers(navigateToButton));
        a4aHelper.setOnClickListener(emailButton, getOnClickEventHandlers(emailButton));
        a4aHelper.setOnClickListener(goToDestinationsButton, getOnClickEventHandlers(goToDestinationsButton));
        if (legacyNotifyOthersButton != null) {
            a4aHelper.setOnClickListener(legacyNotifyOthersButton, getOnClickEventHandlers(legacyNotifyOthersButton));
        } else if (modernNotifyOthersButton != null) {
            a4aHelper.setOnClickListener(modernNotifyOthersButton, getOnClickEventHandlers(modernNotifyOthersButton));
        }
    }

    @ThreadSafe
    private void setLabelText(final CarLabel label, final String text) {
        // Posting the text on the car thread lets the view-model streams emit from any thread.
        runOnCarThread(this, () -> {
            a4aHelper.postMessage(label, text);
            return null;
        });
    }

    /**
     * Chooses the handler by comparing references against the bound widget fields in order, so the
     * first field equal to the argument decides. A button that matches none of them gets null.
     */
    private CarButton.OnClickListener getOnClickEventHandlers(CarButton carButton) {
        CarButton.OnClickListener onClickListener = null;

        if (carButton == navigateToButton) {
            onClickListener = new CarButton.OnClickListener() {
                @Override
                public void onClick(CarButton carButton) {
                    viewModel.navigationButtonClicked();
                }
            };
        } else if (carButton == legacyNotifyOthersButton) {
            onClickListener = new CarButton.OnClickListener() {
                @Override
                public void onClick(CarButton carButton) {
                    viewModel.messageButtonClicked();
                    // Opens the legacy contact search through the permissions helper, passing null
                    // as the third argument; the modern branch does the same with the modern
                    // search activity.
                    startCarActivityByContactsPermissions
                            .startCarActivityByContactsPermissions(A4ANextTripCarActivity.this,
                                    A4AContactSearchCarActivity.class,
                                    null);
                }
            };
        } else if (carButton == modernNotifyOthersButton) {
            onClickListener = new CarButton.OnClickListener() {
                @Override
                public void onClick(CarButton carButton) {
                    viewModel.messageButtonClicked();
                    startCarActivityByContactsPermissions
                            .startCarActivityByContactsPermissions(A4ANextTripCarActivity.this,
                                    A4AModernContactSearchCarActivity.class,
                                    null);

                }
            };
        } else if (carButton == goToDestinationsButton) {
            onClickListener = new CarButton.OnClickListener() {
                @Override
                public void onClick(CarButton carButton) {
                    viewModel.backToDestinationsClicked();
                }
            };
        } else if (carButton == emailButton) {
            onClickListener = new CarButton.OnClickListener() {
                @Override
                public void onClick(CarButton carButton) {
                    viewModel.emailButtonClicked();
                }
            };
        }
        return onClickListener;
    }

    @ThreadSafe
    private void launchNavigationSystemWithDestination(Destination destination) {
        // Reads the destination's coordinates and name on the car thread and passes them to the
        // helper's navigateToLocation.
        runOnCarThread(this, () -> {
            final LatLng locationMarker = destination.getLocation();
            a4aHelper.navigateToLocation(getCarApplication(), locationMarker.latitude, locationMarker.longitude,
                    destination.getName());
            return null;
        });
    }
}
