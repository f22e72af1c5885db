/*
 * Shows a 3D surround view of the car and connects its buttons, menu and status texts to an
 * ExecutionDetailViewModel. onCreate injects dependencies, binds views, starts the view model and
 * subscribes to its streams. Every subscription goes into one CompositeDisposable, which onDestroy
 * clears before the view model is torn down. Each renderer config from the view model builds a new
 * renderer and surface view, and a config that arrives while one is still initializing is queued
 * and shown once that initialization finishes. A single controlsEnabled flag, written through the
 * UI thread, blocks the buttons, the gallery menu, refresh and back navigation while a render or
 * screenshot is in progress.
 */
package de.torvatec.connected.lib.remote360.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvatec.view3d.View3dRenderer;
import com.torvatec.view3d.View3dSurfaceView;
import com.torvatec.view3d.camera.PhysicalCameraId;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.common.LoginAwareActivity;
import de.torvatec.connected.lib.common.extensions.StringUtils;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogHelper;
import de.torvatec.connected.lib.common.widgets.button.AnimatableLoadingButton;
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarFactory;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.remote360.model.AddressRecord;
import de.torvatec.connected.lib.remote360.model.MarkerItem;
import de.torvatec.connected.lib.remote360.route.ErrorRoute;
import de.torvatec.connected.lib.remote360.route.HomeRoute;
import de.torvatec.connected.lib.remote360.route.LoadingRoute;
import de.torvatec.connected.lib.remote360.route.NoAddressRoute;
import de.torvatec.connected.lib.remote360.route.OfflineRoute;
import de.torvatec.connected.lib.remote360.route.PauseRoute;
import de.torvatec.connected.lib.remote360.route.ResumeRoute;
import de.torvatec.connected.lib.remote360.route.RetryRoute;
import de.torvatec.connected.lib.remote360.route.Route2;
import de.torvatec.connected.lib.remote360.route.SettingsRoute;
import de.torvatec.connected.lib.remote360.route.StartRoute;
import de.torvatec.connected.lib.remote360.route.StopRoute;
import de.torvatec.connected.lib.remote360.route.SuccessRoute;
import de.torvatec.connected.lib.remote360.route.TimeStampAndGeolocationRoute;
import de.torvatec.connected.lib.remote360.route.TimeoutRoute;
import de.torvatec.connected.lib.remote360.viewmodel.ExecutionDetailViewModel;

import kotlin.Unit;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This activity controls the displaying of the 3D Bowl.
 * A Remote360Activity uses a {@link ExecutionDetailViewModel} to determine the correct action to be loaded.
 */

@SuppressWarnings({"checkstyle:NPathComplexity", "checkstyle:CyclomaticComplexity"})
public class Remote360Activity extends LoginAwareActivity {

    // Static so that the static error-logging method references below can use it.
    private static final Logger logger = LoggerFactory.getLogger("remote360");

    // Plain explicit intent with no extras; everything the screen shows comes from the injected
    // view model.
    public static Intent createIntent(Context context) {
        return new Intent(context, Remote360Activity.class);
    }

    // The bound views below are assigned by ButterKnife.bind in onCreate through the matching
    // _ViewBinding class; they are null before that call and again after unbind.
    @BindView(ResourceIds.IdResources.remote_360_timestamp_geo_layout)
    LinearLayout timestampGeoTextLayout;

    @BindView(ResourceIds.IdResources.remote_360_timestamp_geo_text_view)
    TextView timestampGeoTextView;

    // Holds the 3D surface view at child index 0, beneath the overlay widgets; showBowl replaces
    // that child for each new config.
    @BindView(ResourceIds.IdResources.remote_360_bowl_holder)
    RelativeLayout bowl_holder;

    @BindView(ResourceIds.IdResources.remote_360_bowl_initializing_progressbar)
    ProgressBar bowlInitializingProgressBar;

    @BindView(ResourceIds.IdResources.remote_360_errors_text_view)
    TextView errorMessageTextView;

    @BindView(ResourceIds.IdResources.remote_360_driver_disabled_layout)
    LinearLayout driverDisabledLayout;

    @BindView(ResourceIds.IdResources.remote_360_warning_sign_image_view)
    ImageView warningSignImageView;

    @BindView(ResourceIds.IdResources.remote_360_snackbar_root_layout)
    LinearLayout remote360SnackbarRootLayout;

    // Its click stream drives controller.reset, and handleIntent rewrites its label and state for
    // most routes.
    @BindView(ResourceIds.IdResources.remote_360_refresh_view_animated_button_layout)
    AnimatableLoadingButton refresh3DViewButton;

    @BindView(ResourceIds.IdResources.remote_360_capture_view_and_share_button)
    FloatingActionButton captureViewAndShareButton;

    @BindView(ResourceIds.IdResources.remote_360_center_car_button)
    FloatingActionButton centerCarButton;

    @BindView(ResourceIds.IdResources.remote_360_driver_disabled_text_view)
    TextView remote360DriverDisabledTextView;


    // True once the error header has been written for the current bowl; showBowl resets it so the
    // next error replaces the old text.
    private boolean errorShown = false;
    // Gate for the menu, refresh, back navigation and the two floating buttons. It starts false,
    // so nothing responds until a bowl finishes initializing or a capture completes.
    private boolean controlsEnabled = false;
    // Built from the latest valid MarkerItem; while it is null, tapping the timestamp line does
    // nothing.
    private Intent detailsIntent;
    // True from showBowl until its init callback runs with no queued config; while it is true, new
    // configs are queued instead of rendered.
    private boolean isBowlInitializing = false;
    // Kept so that a repeated subscribe can remove the previous click subscription from
    // disposables.
    private Disposable refreshSubscription;
    private View3dSurfaceView bowlView;
    private View3dRenderer bowlRenderer;
    // Holds at most one queued config; a newer config overwrites one that has not been shown yet.
    private AddressRecord pendingRendererConfig;
    // controller, disposables and alertDialogConfigFactory are set only by the inject call in
    // onCreate and are null before it.
    ExecutionDetailViewModel controller;
    CompositeDisposable disposables;
    de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory alertDialogConfigFactory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Injection must come before ButterKnife.bind and controller.init because controller and
        // disposables come from it. Subscriptions are made only after init, and the controls start
        // disabled.
        setContentView(ResourceIds.layout.activity_remote_360);

        AppComponentHolder.getInstance().getRemote360Injector().inject(this);
        ButterKnife.bind(this);

        controller.init();
        subscribeToViewModel();
        setControlsEnabledOnUi(false);
    }

    @Override
    protected void onDestroy() {
        // Disposes all view-model subscriptions first, so no callback touches the views while the
        // controller deinitializes. Then it releases the injector obtained in onCreate.
        disposables.clear();
        controller.deinit();
        AppComponentHolder.getInstance().clearRemote360Injector();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // controller.stop and controller.start are paired with onPause and onResume.
        controller.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        controller.start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(ResourceIds.menu.menu_remote_360, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Do not open the gallery if we are busy
        if (!controlsEnabled) {
            return true;
        }

        if (item.getItemId() == ResourceIds.IdResources.remote_360_gallery_menu_item) {
            captureBowlForGallery(item);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // Disables the menu item and the controls, then captures the surface. Both are re-enabled only
    // after the screenshot callback has passed the bitmap to controller.showImage.
    private void captureBowlForGallery(MenuItem item) {
        item.setEnabled(false);
        setControlsEnabledOnUi(false);
        bowlView.takeScreenshot((bitmap ->
            onGalleryBitmapReady(item, bitmap)
        ));
    }

    private void onGalleryBitmapReady(MenuItem item, Bitmap bitmap) {
        controller.showImage(bitmap);
        // Re-enabling touches views, so it goes through runOnUiThread. That call runs at once when
        // already on the UI thread and is posted otherwise.
        runOnUiThread(() -> onGalleryDone(item));
    }

    private void onGalleryDone(MenuItem item) {
        item.setEnabled(true);
        setControlsEnabledOnUi(true);
    }

    @SuppressWarnings("unused")
    @OnClick(ResourceIds.IdResources.remote_360_capture_view_and_share_button)
    public void captureViewAndShareButtonClicked() {
        captureAndShare();
    }

    @SuppressWarnings("unused")
    @OnClick(ResourceIds.IdResources.remote_360_center_car_button)
    public void centerCarButtonClicked() {
        controller.retry();
    }

    @SuppressWarnings("unused")
    @OnClick(ResourceIds.IdResources.remote_360_warning_sign_image_view)
    public void warningSignImageViewClicked() {
        // Toggles between INVISIBLE and VISIBLE; any other state, such as GONE, becomes INVISIBLE.
        errorMessageTextView.setVisibility(
                errorMessageTextView.getVisibility() == View.INVISIBLE ? View.VISIBLE : View.INVISIBLE);
    }

    @SuppressWarnings("unused")
    @OnClick(ResourceIds.IdResources.remote_360_errors_text_view)
    public void errorMessageTextViewClicked() {
        errorMessageTextView.setVisibility(View.INVISIBLE);
    }

    @SuppressWarnings("unused")
    @OnClick(ResourceIds.IdResources.remote_360_timestamp_geo_layout)
    public void timestampGeoTextLayoutClicked() {
        if (detailsIntent != null) {
            startActivity(detailsIntent);
        }
    }


    // Replaces any earlier refresh subscription. CompositeDisposable.remove also disposes the old
    // one, so repeated calls leave a single active click handler. The new subscription is returned
    // for the caller to add to disposables.
    private Disposable subscribeRefreshClicks() {
        if (refreshSubscription != null) {
            disposables.remove(refreshSubscription);
        }

        refreshSubscription = refresh3DViewButton.clicks().subscribe(
                this::onRefreshClicked,
                Remote360Activity::logRefreshError);

        return refreshSubscription;
    }

    private void onRefreshClicked(Unit click) throws Exception {
        // Clicks are ignored while the controls are disabled; otherwise the view model is reset.
        if (!controlsEnabled) {
            return;
        }

        controller.reset();
    }

    private static void logRefreshError(Throwable error) throws Exception {
        logger.error("Unable to handle remote 360 execution information click",
                error);
    }

    private void subscribeToViewModel() {
        // Stream subscriptions are added first, then the refresh-click subscription; all of them
        // end up in disposables.
        addSubscriptions();
        addRefreshSubscription();
    }

    private void addSubscriptions() {
        disposables.addAll(
                subscribeToShareContent(),
                subscribeToTimestampGeo(),
                subscribeToDriverDisabled(),
                subscribeToNextIntent(),
                subscribeToRendererConfig(),
                subscribeToExecutionInfo(),
                subscribeToMguSupport());
    }

    private void addRefreshSubscription() {
        disposables.add(subscribeRefreshClicks());
    }

    private Disposable subscribeToExecutionInfo() {
        // Each emitted MarkerItem may replace detailsIntent, as decided in
        // storeExecutionInfoIntent.
        return controller.getExecution()
                .subscribe(this::storeExecutionInfoIntent,
                        Remote360Activity::logExecutionInfoError);
    }

    private static void logExecutionInfoError(Throwable error) throws Exception {
        logger.error("Unable to ge execution information", error);
    }

    private Disposable subscribeToRendererConfig() {
        return controller.getRendererConfig()
                .subscribe(this::onRendererConfigReceived,
                        Remote360Activity::logRendererReadyError);
    }

    // Example: configs A and then B arrive. A starts rendering and B is queued. When A's init
    // callback fires, B is rendered, and the flag stays set until B's callback finds nothing
    // queued. A config C that arrives before A's callback replaces B.
    private void onRendererConfigReceived(AddressRecord addressRecord) throws Exception {
        if (isBowlInitializing) {
            pendingRendererConfig = addressRecord;
        } else {
            showBowl(addressRecord);
        }
    }

    private static void logRendererReadyError(Throwable error) throws Exception {
        logger.error("Unable to determine if renderer is ready",
                error);
    }

    private Disposable subscribeToNextIntent() {
        return controller.getRoutes()
                .subscribe(this::handleIntent,
                        Remote360Activity::logNextIntentError);
    }

    private static void logNextIntentError(Throwable error) throws Exception {
        logger.error("Unable to handle next intent", error);
    }

    private Disposable subscribeToDriverDisabled() {
        return controller.isDriverDisabled()
                .subscribe(this::onDriverDisabledChanged,
                        Remote360Activity::logDriverDisabledError);
    }

    private void onDriverDisabledChanged(Boolean isDriverDisabled) throws Exception {
        // Driver-disabled shows the notice and hides the refresh button, and the reverse
        // otherwise; GONE also removes each hidden view from the layout.
        driverDisabledLayout.setVisibility(isDriverDisabled ? View.VISIBLE : View.GONE);
        refresh3DViewButton.setVisibility(!isDriverDisabled ? View.VISIBLE : View.GONE);
    }

    private static void logDriverDisabledError(Throwable error) throws Exception {
        logger.error("Unable to determine if remote 360 is driver disabled",
                error);
    }

    private void showDriverDisabledText(Boolean isDriverDisabledMgu) throws Exception {
        // Chooses the driver-disabled wording from the MGU-support flag; only the text changes
        // here, and visibility is handled in onDriverDisabledChanged.
        remote360DriverDisabledTextView.setText(
                isDriverDisabledMgu
                        ? ResourceIds.StringResources.remote_360_car_settings_driver_disabled_for_hmi_id7
                        : ResourceIds.StringResources.remote_360_car_settings_driver_disabled);
    }

    private Disposable subscribeToMguSupport() {
        return controller.isMguSupported()
                .subscribe(this::showDriverDisabledText,
                        Remote360Activity::logMguError);
    }

    private static void logMguError(Throwable error) throws Exception {
        logger.error("Unable to determine if MGU is supported or not",
                error);
    }

    private Disposable subscribeToTimestampGeo() {
        return controller.getAddress()
                .subscribe(this::updateTimestampGeo,
                        Remote360Activity::logTimestampGeoError);
    }

    private void updateTimestampGeo(TimeStampAndGeolocationRoute intent) throws Exception {
        // INVISIBLE rather than GONE keeps the line's space in the layout; the text is updated in
        // both cases.
        timestampGeoTextLayout.setVisibility(intent.getShouldShow() ? View.VISIBLE : View.INVISIBLE);
        timestampGeoTextView.setText(intent.getTimestampAndGeolocation());
    }

    private static void logTimestampGeoError(Throwable error) throws Exception {
        logger.error("Unable to show/hide timestamp and geolocation",
                error);
    }

    private Disposable subscribeToShareContent() {
        return controller.getSavedFile()
                .subscribe(this::onShareContentReady, Remote360Activity::logShareError);
    }

    // Counterpart of captureAndShare: the controls disabled there are re-enabled here, after the
    // saved file has been offered for sharing.
    private void onShareContentReady(File file) throws Exception {
        shareFile(file);
        setControlsEnabledOnUi(true);
    }

    private static void logShareError(Throwable error) throws Exception {
        logger.error("Unable to handle share content intent", error);
    }

    private void storeExecutionInfoIntent(MarkerItem item) {
        // Markers with an empty title or a non-positive timestamp are skipped and leave the
        // previous detailsIntent in place. Coordinates are added only when a saved location
        // exists, so the details screen may receive only the title and timestamp.
        if (StringUtils.isEmpty(item.getTitle()) || item.getTimestamp() <= 0) {
            return;
        }
        detailsIntent = Remote360DetailsActivity.createIntent(getApplicationContext());
        detailsIntent.putExtra("remote360ExecutionInformationVinKey", item.getTitle());
        detailsIntent.putExtra("remote360ExecutionInformationTimestampKey", item.getTimestamp());
        if (item.getSavedLocation() != null) {
            detailsIntent.putExtra("remote360ExecutionInformationLatitudeKey", item.getSavedLocation().getLatLng().latitude);
            detailsIntent.putExtra("remote360ExecutionInformationLongitudeKey", item.getSavedLocation().getLatLng().longitude);
        }
    }

    // Maps each route type to one reaction. Some routes only relabel the refresh button through
    // setState; others open the transmission or gallery screen, render the bowl, show a snackbar
    // or dialog, or close this screen. The first matching instanceof wins, and unmatched routes
    // are ignored.
    private void handleIntent(Route2 result) {
        if (result instanceof OfflineRoute) {
            refresh3DViewButton.setState(getString(ResourceIds.StringResources.loading), 0, true);
            return;
        }
        if (result instanceof RetryRoute) {
            refresh3DViewButton.setState(getString(ResourceIds.StringResources.remote_360_refresh_button), 0, false);
            return;
        }
        if (result instanceof HomeRoute) {
            startActivity(Remote360TransmissionActivity.createIntent(getApplicationContext()));
            return;
        }
        if (result instanceof StartRoute) {
            refresh3DViewButton.setState(getString(ResourceIds.StringResources.remote_360_an_error_occurred_error), 4, false);
            return;
        }
        if (result instanceof SettingsRoute) {
            // Requires bowlView to exist, which means showBowl must already have run.
            requestBowlRender();
            return;
        }
        if (result instanceof SuccessRoute) {
            showSnackbar(getString(ResourceIds.StringResources.no_internet_connection_try_later), 0);
            return;
        }
        if (result instanceof ResumeRoute) {
            startActivity(Remote360GalleryActivity.createIntent(getApplicationContext()));
            return;
        }
        if (result instanceof LoadingRoute) {
            refresh3DViewButton.setState(getString(ResourceIds.StringResources.remote_360_an_error_occurred_error), 4, false);
            return;
        }
        if (result instanceof NoAddressRoute) {
            // Shows a long toast, then closes this screen.
            Toast.makeText(getApplicationContext(), getString(ResourceIds.StringResources.remote_360_try_again), Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        if (result instanceof ErrorRoute) {
            refresh3DViewButton.setState(getString(ResourceIds.StringResources.loading), 4, true);
            return;
        }
        if (result instanceof TimeoutRoute) {
            refresh3DViewButton.setState(getString(ResourceIds.StringResources.remote_360_prepare_button), 0, false);
            return;
        }
        if (result instanceof PauseRoute) {
            refresh3DViewButton.setState(getString(ResourceIds.StringResources.remote_360_preparing), 0, true);
            return;
        }
        if (result instanceof StopRoute) {
            // Shows the dialog and resets the button label in the same pass.
            showPublicKeyUploadError();
            refresh3DViewButton.setState(getString(ResourceIds.StringResources.remote_360_prepare_button), 0, false);
            return;
        }
    }

    private void showSnackbar(String message, int duration) {
        if (remote360SnackbarRootLayout.getRootView() == null) {
            // View tree doesn't exist yet, so we can't show a a snackbar.
            return;
        }

        SnackbarFactory.SnackbarBuilder.make(remote360SnackbarRootLayout, message, duration).show();
    }

    // Each config gets a fresh renderer and surface view. The flags are set first:
    // isBowlInitializing diverts later configs to the queue, and errorShown=false lets the next
    // error start a new list.
    private void showBowl(AddressRecord address) {
        logger.debug("Received a new 3D Bowl renderer config. Trying to show it now");

        setProgressVisibleOnUi(true);
        isBowlInitializing = true;
        errorShown = false;

        warningSignImageView.setVisibility(View.INVISIBLE);
        errorMessageTextView.setVisibility(View.INVISIBLE);

        // All ten parameters are passed in order; showBowlErrors later reports a null second,
        // third, fourth or fifth parameter as a download error.
        bowlRenderer = new View3dRenderer(
                address.getFirstParameter(),
                address.getSecondParameter(),
                address.getThirdParameter(),
                address.getFourthParameter(),
                address.getFifthParameter(),
                address.getSixthParameter(),
                address.getSeventhParameter(),
                address.getEighthParameter(),
                address.getNinthParameter(),
                address.getTenthParameter());

        // The init listener is set before the renderer is attached to the view.
        bowlRenderer.setViewInitListener(createBowlCallback(address));
        bowlView = new View3dSurfaceView(getBaseContext());

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        bowlView.setLayoutParams(params);
        bowlView.setRenderer(bowlRenderer);

        // Only an old surface view at index 0 is removed, so overlay children stay in place.
        if ((bowl_holder.getChildCount() > 0) && (bowl_holder.getChildAt(0) instanceof View3dSurfaceView)) {
            logger.debug("Will remove view at index 0 for bowl_holder");
            bowl_holder.removeViewAt(0);
        }

        // always add the view to the layout at the lowest z layer
        bowl_holder.addView(bowlView, 0);

        // Disable the button until we have an image
        setControlsEnabledOnUi(false);
        // This screenshot goes to controller.shareImage, whereas the capture button's screenshot
        // goes through saveImage; controls are re-enabled once it has been handed over.
        bowlView.takeScreenshot((bitmap ->
                onBowlScreenshot(bitmap)
        ));
    }

    private void onBowlScreenshot(Bitmap bitmap) {
        controller.shareImage(bitmap);
        runOnUiThread(this::enableControls);
    }

    private void enableControls() {
        setControlsEnabledOnUi(true);
    }

    private void requestBowlRender() {
        // Hands drawBowl to the surface view's event queue rather than calling render from this
        // thread.
        bowlView.queueEvent(this::drawBowl);
    }

    private void drawBowl() {
        bowlRenderer.getView3d().render();
    }

    private void captureAndShare() {
        setControlsEnabledOnUi(false);
        bowlView.takeScreenshot((bitmap ->
                saveBitmapToCache(bitmap)
        ));
    }

    private void saveBitmapToCache(Bitmap bitmap) {
        // Writes nothing itself: only the File path is built here, and the folder and bitmap are
        // passed to controller.saveImage.
        File imagesFolder = new File(getApplicationContext().getCacheDir(), "images");
        controller.saveImage(imagesFolder, bitmap);
    }

    private View3dRenderer.ViewInitListener createBowlCallback(AddressRecord config) {
        // Captures this config so the callback checks errors against the config it was built for,
        // not a later one.
        return () ->
            onBowlInitialized(config);
    }

    // With a queued config, the current one is abandoned and rendering restarts on the UI thread
    // while isBowlInitializing stays true. Otherwise the flag is cleared, errors are listed, the
    // spinner is hidden and the controls are enabled.
    private void onBowlInitialized(AddressRecord config) {
        logger.debug("Bowl successfully initialized. Enabling UI ...");

        if (pendingRendererConfig != null) {
            logger.debug("Remote360 RendererConfig in queue. Restarting rendering");
            runOnUiThread(this::restartRendering);
        } else {
            isBowlInitializing = false;
            showBowlErrors(config);
            setProgressVisibleOnUi(false);
            setControlsEnabledOnUi(true);
        }
    }

    private void restartRendering() {
        // showBowl reads only its argument, so clearing the queue afterwards does not change which
        // config is shown.
        showBowl(pendingRendererConfig);
        pendingRendererConfig = null;
    }

    private void setProgressVisibleOnUi(boolean visible) {
        runOnUiThread(() -> setProgressVisible(visible));
    }

    private void setProgressVisible(boolean visible) {
        bowlInitializingProgressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // Each failed check appends one line. For example, an open door plus a missing third parameter
    // gives the header and two lines. If the renderer or its view is still null, nothing is
    // checked.
    private void showBowlErrors(AddressRecord address) {

        if (bowlRenderer == null || bowlRenderer.getView3d() == null) {
            logger.error("No view3dRenderer or view is set.");
            return;
        }

        if (bowlRenderer.getView3d().isFirstDoorOpen() || bowlRenderer.getView3d().isThirdDoorOpen() ||
                bowlRenderer.getView3d().isSecondDoorOpen() || bowlRenderer.getView3d().isFourthDoorOpen()) {
            showErrorOnUi(getString(ResourceIds.StringResources.remote_360_error_doors_not_closed));
        }

        if (bowlRenderer.getView3d().hasCameraError(PhysicalCameraId.PhysicalCameraIdBack) ||
                bowlRenderer.getView3d().hasCameraError(PhysicalCameraId.PhysicalCameraIdFront) ||
                bowlRenderer.getView3d().hasCameraError(PhysicalCameraId.PhysicalCameraIdLeft) ||
                bowlRenderer.getView3d().hasCameraError(PhysicalCameraId.PhysicalCameraIdRight)) {
            showErrorOnUi(getString(ResourceIds.StringResources.remote_360_error_camera));
        }

        if (bowlRenderer.getView3d().hasTrunkAlert()) {
            showErrorOnUi(getString(ResourceIds.StringResources.remote_360_error_trunk_alert));
        }

        if (bowlRenderer.getView3d().hasMirrorError()) {
            showErrorOnUi(getString(ResourceIds.StringResources.remote_360_error_mirrors));
        }

        if (address.getSecondParameter() == null || address.getFifthParameter() == null
                || address.getFourthParameter() == null || address.getThirdParameter() == null) {
            showErrorOnUi(getString(ResourceIds.StringResources.remote_360_error_download));
        }
    }

    private void showErrorOnUi(String errorMessage) {
        runOnUiThread(() -> appendError(errorMessage));
    }

    private void appendError(String message) {

        // The first error for a bowl sets the header text, overwriting any earlier text. Each
        // message is then appended after a newline: header H, then "doors" and "camera", gives
        // H\ndoors\ncamera.
        if (!errorShown) {
            errorShown = true;
            warningSignImageView.setVisibility(View.VISIBLE);
            errorMessageTextView.setVisibility(View.VISIBLE);
            errorMessageTextView.setText(getString(ResourceIds.StringResources.remote_360_error_display));
        }

        CharSequence errorText = errorMessageTextView.getText() + "\n" + message;
        errorMessageTextView.setText(errorText);
    }

    private void setControlsEnabledOnUi(boolean enable) {
        // Every write to controlsEnabled goes through runOnUiThread here, so the flag and the
        // buttons change together on the UI thread.
        runOnUiThread(() -> setControlsEnabled(enable));
    }

    private void setControlsEnabled(boolean enable) {
        controlsEnabled = enable;
        centerCarButton.setEnabled(enable);
        captureViewAndShareButton.setEnabled(enable);
    }

    @Override
    public void onBackPressed() {
        // Do not allow going back while the controls are disabled
        if (controlsEnabled) {
            super.onBackPressed();
        }
    }

    private void shareFile(File file) {
        // Turns the cached file into a content URI under the FileProvider authority from
        // resources. The send intent grants read permission on that URI, takes its MIME type from
        // the content resolver and is wrapped in a chooser.
        Uri uri = FileProvider.getUriForFile(getApplicationContext(),
                getResources().getString(ResourceIds.StringResources.FILE_PROVIDER_AUTHORITY),
                file);

        if (uri == null) {
            return;
        }

        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setAction(Intent.ACTION_SEND);
        intent.setType(getContentResolver().getType(uri));
        intent.putExtra(Intent.EXTRA_STREAM, uri);

        Intent shareIntent = new Intent(Intent.ACTION_CHOOSER);
        shareIntent.putExtra(Intent.EXTRA_INTENT, intent);
        startActivity(shareIntent);
    }

    private void showPublicKeyUploadError() {
        // The (Integer) null cast selects the createConfig overload whose last parameter is an
        // Integer.
        AlertDialogHelper.buildAlertDialog(this,
                alertDialogConfigFactory.createConfig(getString(ResourceIds.StringResources.car_area_error),
                        getString(ResourceIds.StringResources.remote_360_public_key_upload_error),
                        getString(ResourceIds.StringResources.ok), (Integer) null)).show();
    }

}
