/*
 * Screen that shows the progress of a remote picture transmission and reacts to its outcome.
 * onCreate sets the layout, has AppComponentHolder inject the fields, binds the views and then
 * builds a Remote360ScreenPresenter from the bound widgets and the injected DateTimeFormatter.
 * After transmissionPresenter.init, four subscriptions to the view model's streams are collected
 * in disposables. These streams forward status and remaining minutes to the presenter, toggle the
 * try-again button and act on routes. onDestroy disposes these subscriptions before calling deinit
 * and clearing the injector, so no stream handler runs against a torn-down view model.
 */
package de.torvatec.connected.lib.remote360.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.common.LoginAwareActivity;
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarFactory;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.remote360.logic.Remote360ScreenPresenter;
import de.torvatec.connected.lib.remote360.route.OfflineRoute;
import de.torvatec.connected.lib.remote360.route.ResetRoute;
import de.torvatec.connected.lib.remote360.route.Route2;
import de.torvatec.connected.lib.remote360.route.SuccessRoute;
import de.torvatec.connected.lib.remote360.viewmodel.RemoteServicesViewModel;
import de.torvatec.connected.lib.remote360.widgets.TransmissionScreenTextWidget;
import de.torvatec.connected.lib.remote360.widgets.TransmissionScreenWidget;
import de.torvatec.connected.lib.remote_services.events.PictureServiceStatus;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Remote360TransmissionActivity extends LoginAwareActivity {

    /**
     * Shared logger named "remote360" rather than after the class, so its entries are grouped
     * under that name.
     */
    private static final Logger logger = LoggerFactory.getLogger("remote360");

    @BindView(ResourceIds.id.remote360SnackbarRootLayout)
    LinearLayout remote360SnackbarRootLayout;

    @BindView(ResourceIds.id.activity_remote360_status)
    LinearLayout transmissionActivity;

    @BindView(ResourceIds.id.remote_360_transmission_execution_status_state_relative_layout)
    TransmissionScreenWidget transmissionExecutionStateWidget;

    @BindView(ResourceIds.id.remote_360_transmission_text_state_linear_layout)
    TransmissionScreenTextWidget transmissionTextStateWidget;

    @BindView(ResourceIds.id.remote_360_transmission_an_error_occurred_layout)
    TextView anErrorOccurredLayout;

    @BindView(ResourceIds.id.remote_360_transmission_try_again_button)
    Button tryAgainButton;

    @Inject
    RemoteServicesViewModel transmissionPresenter;

    @Inject
    DateTimeFormatter dateFormatter;

    /**
     * Built in onCreate rather than injected, because it needs the views that ButterKnife binds.
     * It is null until then, so stream handlers must not fire earlier.
     */
    private Remote360ScreenPresenter transmissionLogic;

    @Inject
    CompositeDisposable disposables;

    /**
     * The Intent carries no extras; the screen takes its state from the injected view model.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, Remote360TransmissionActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.layout.activity_remote_360_transmission);
        // Injection must precede the presenter construction below, which reads dateFormatter, and
        // the init call, which uses transmissionPresenter.
        AppComponentHolder.getInstance().getRemote360TransmissionInjector().inject(this);
        // Binding after setContentView is required, because the views are looked up in the
        // inflated layout. The widgets passed to Remote360ScreenPresenter would otherwise be null.
        ButterKnife.bind(this);
        hideActionBar();
        transmissionLogic =
                new Remote360ScreenPresenter(this, transmissionExecutionStateWidget,
                        transmissionTextStateWidget, dateFormatter, anErrorOccurredLayout);

        // init runs before the subscriptions are made.
        transmissionPresenter.init();

        subscribeToViewModel();
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops every subscription added in subscribeToViewModel, so no handler
        // touches the view model after deinit.
        disposables.dispose();
        transmissionPresenter.deinit();
        // Clears the transmission injector through the holder after the view model is torn down
        // and before the framework's own onDestroy.
        AppComponentHolder.getInstance().clearRemote360TransmissionInjector();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu visible.
        getMenuInflater().inflate(ResourceIds.menu.menu_remote_360_transmission, menu);
        return true;
    }

    private void hideActionBar() {
        // getSupportActionBar returns null when the theme provides no action bar. Only the title
        // is hidden; the bar itself stays.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * Only asks the view model to reload. The button's visibility is driven by the isPrepared
     * stream in subscribeTryAgainVisibility.
     */
    @OnClick(ResourceIds.id.remote_360_transmission_try_again_button)
    public void onTryAgainButtonClicked() {
        transmissionPresenter.reload();
    }

    private void subscribeToViewModel() {
        // All four subscriptions are added to the one CompositeDisposable, so the single dispose
        // call in onDestroy ends them together.
        disposables.addAll(
                subscribeStatusUpdates(), subscribeRoutes(), subscribeTryAgainVisibility(),
                subscribeRemainingMinutes());
    }

    private Disposable subscribeStatusUpdates() {
        // The Consumers are raw types, so each element arrives as Object and is cast to
        // PictureServiceStatus. Any other element type fails at the cast.
        return transmissionPresenter.getRemoteServices()
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleStatus((PictureServiceStatus) o);
                    }

                    public void handleStatus(PictureServiceStatus status) {

                        // name() indicates PictureServiceStatus is an enum, so the log shows the
                        // constant's name.
                        logger.debug(
                                "Received a StatusUpdate in R360TActivity:" + status.name());
                        transmissionLogic.updateStatus(status);
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleStatusError((Throwable) o);
                    }

                    public void handleStatusError(Throwable e) {
                        logger.error("Unable to process status updates", e);
                    }
                });
    }

    private void handleRoute(Route2 route) throws Exception {
        navigateToRoute(route);
    }

    private Disposable subscribeRoutes() {
        // The error handler only logs, and after an error this stream delivers no further routes.
        return transmissionPresenter.getVehicleStatus()
                .subscribe(route -> handleRoute(route), e -> logNextIntentError(e));
    }

    /**
     * Static because it uses only the static logger. The throws clause lets it be called from the
     * error lambda above, whose Consumer may throw.
     */
    private static void logNextIntentError(Throwable e) throws Exception {
        logger.error("Unable to handle next intent", e);
    }

    /**
     * This stream toggles the try-again button: true shows it and false
     * hides it. INVISIBLE keeps its layout space, so the screen does not shift.
     */
    private Disposable subscribeTryAgainVisibility() {
        return transmissionPresenter.isPrepared()
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleTryAgainVisibility((Boolean) o);
                    }

                    public void handleTryAgainVisibility(Boolean canReset) {
                        // canReset is a Boolean that is auto-unboxed here, so a null value would
                        // throw a NullPointerException.
                        if (canReset) {
                            tryAgainButton.setVisibility(View.VISIBLE);
                        } else {
                            tryAgainButton.setVisibility(View.INVISIBLE);
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleTryAgainError((Throwable) o);
                    }

                    public void handleTryAgainError(Throwable e) {
                        logger.error("Unable to get show try again", e);
                    }
                });
    }

    /**
     * This stream feeds the remaining minutes to the presenter.
     */
    private Disposable subscribeRemainingMinutes() {
        return transmissionPresenter.getProgress()
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The cast assumes the progress stream emits Integer minute counts; the
                        // value is passed on without range checks.
                        handleLockTime((Integer) o);
                    }

                    public void handleLockTime(Integer minutes) {
                        transmissionLogic.updateRemainingMinutes(minutes);
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleLockTimeError((Throwable) o);
                    }

                    public void handleLockTimeError(Throwable e) {
                        logger.error("Unable to get play protection lock time", e);
                    }
                });
    }

    private void navigateToRoute(Route2 route) {
        // Route types are tested in this order and only the first match acts. Types that match
        // none of these are logged at debug level and otherwise ignored.
        if (route instanceof OfflineRoute) {
            // An OfflineRoute resets the presenter's display; the activity stays open.
            transmissionLogic.reset();
        } else if (route instanceof SuccessRoute) {
            String noInternet = getString(ResourceIds.string.no_internet_connection_try_later);
            // The length argument is forwarded as given to SnackbarFactory.
            showSnackbar(noInternet, 0);
        } else if (route instanceof ResetRoute) {
            // A ResetRoute closes this screen.
            finish();
        } else {
            logger.debug("R360 route ignored in " + getClass().getSimpleName());
        }
    }

    private void showSnackbar(String message, int length) {
        // Skips the snackbar when the bound layout has no root view, instead of building one on a
        // view without a hierarchy.
        if (remote360SnackbarRootLayout.getRootView() == null) {
            return;
        }
        SnackbarFactory.SnackbarBuilder.make(remote360SnackbarRootLayout, message, length).show();
    }

}
