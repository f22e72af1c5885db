/*
 * Lists Remote 360 executions in two RecyclerViews whose adapters share the injected
 * ExecutionListViewModel. onCreate initialises the view model and subscribes to three of its
 * streams: a load failure shows the empty text, an activation closes the screen, and completion of
 * loading installs both adapters. Tapping the details layout reads the first execution and opens
 * Remote360DetailsActivity with its VIN, timestamp and, if saved, coordinates. onDestroy clears
 * all subscriptions, including those the adapters add, deinitialises the view model and releases
 * the injector.
 */
package de.torvatec.connected.lib.remote360.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.R2;
import de.torvatec.connected.lib.common.LoginAwareActivity;
import de.torvatec.connected.lib.common.extensions.StringUtils;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.remote360.logic.Remote360ActiveGalleryListAdapter;
import de.torvatec.connected.lib.remote360.logic.Remote360GalleryListAdapter;
import de.torvatec.connected.lib.remote360.model.MarkerItem;
import de.torvatec.connected.lib.remote360.viewmodel.ExecutionListViewModel;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Shows the Remote360 executions.
 */
public class Remote360GalleryActivity extends LoginAwareActivity {

    private static final Logger logger = LoggerFactory.getLogger("remote360");

    @Inject
    ExecutionListViewModel presenter;

    @Inject
    DateTimeFormatter dateFormatter;

    @Inject
    CompositeDisposable disposables;

    @BindView(R2.id.remote_360_gallery_list_active_view)
    RecyclerView galleryListActiveView;

    @BindView(R2.id.remote_360_gallery_list_other_executions)
    RecyclerView galleryListOtherExecutionsView;

    @BindView(R2.id.remote_360_gallery_no_executions_text)
    TextView noExecutionsText;

    /**
     * Creates the intent for the Remote 360 gallery activity.
     *
     * @param appCompatActivity the calling context.
     * @return the Intent.
     */
    public static Intent createIntent(Context appCompatActivity) {
        return new Intent(appCompatActivity, Remote360GalleryActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_360_gallery);
        // Injection must precede the presenter calls below.
        AppComponentHolder.getInstance().getRemote360GalleryInjector().inject(this);

        ButterKnife.bind(this);
        // The presenter is initialised before any of its streams are subscribed to.
        presenter.init();
        subscribeToPresenter();
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        presenter.deinit();
        AppComponentHolder.getInstance().clearRemote360GalleryInjector();
        super.onDestroy();
    }

    /**
     * Subscribes to the events of the presenter.
     */
    private void subscribeToPresenter() {
        this.disposables.add(presenter.getLoadFailed()
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean b) throws Exception {
                        onNoExecutionsFound(b);
                    }

                    public void onNoExecutionsFound(Boolean noExecutionsFound) {
                        // The text is shown for any emitted value, true or false, and nothing on
                        // this screen hides it again.
                        noExecutionsText.setVisibility(View.VISIBLE);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onError(throwable);
                    }

                    public void onError(Throwable throwable) {
                        logger.error("Unable to handle no execution found", throwable);
                    }
                }));

        this.disposables.add(presenter.getActivated()
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean b) throws Exception {
                        onExecutionClicked(b);
                    }

                    public void onExecutionClicked(Boolean executionClicked) {
                        // Any emission closes the gallery, whatever its value.
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onError(throwable);
                    }

                    public void onError(Throwable throwable) {
                        logger.error("Unable to handle execution item click", throwable);
                    }
                }));

        this.disposables.add(presenter.whenLoaded()
                .subscribe(new Action() {
                    @Override
                    public void run() {
                        // The adapters are created only when loading completes, so both lists have
                        // no adapter until then; an error here is only logged.
                        setupAdapters();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onError(throwable);
                    }

                    public void onError(Throwable throwable) {
                        logger.error("Unable to handle all executions loaded", throwable);
                    }
                }));
    }

    /**
     * Sets the adapters and layout managers of the gallery lists.
     */
    private void setupAdapters() {

        // Both adapters add their subscriptions to this screen's container, so onDestroy clears
        // them too.
        galleryListActiveView.setAdapter(new Remote360ActiveGalleryListAdapter(presenter, disposables, dateFormatter));
        galleryListActiveView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        galleryListOtherExecutionsView.setAdapter(new Remote360GalleryListAdapter(presenter, disposables, dateFormatter));
        galleryListOtherExecutionsView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }

    /**
     * This method handles the click on the execution item.
     * Details of a execution are shown, if a valid entry is clicked.
     */
    @OnClick(R2.id.remote_360_gallery_view_details_layout)
    public void galleryViewDetailsLayoutClicked() {

        // The execution is used without a null check, so the view model must return an item for
        // index 0.
        MarkerItem execution = presenter.getExecution(0, true);
        // Both checks must pass: for example, a timestamp of 0 or an empty title makes the click
        // do nothing. The title goes into the VIN extra, which the details screen requires to be
        // non-empty.
        if (!StringUtils.isEmpty(execution.getTitle()) && execution.getTimestamp() > 0) {
            Intent startDetails = Remote360DetailsActivity.createIntent(getApplicationContext());
            startDetails.putExtra("remote360ExecutionInformationVinKey", execution.getTitle());
            startDetails.putExtra("remote360ExecutionInformationTimestampKey", execution.getTimestamp());
            // Without a saved location the coordinates are left out, and the details screen reads
            // them as 0.0/0.0 and hides its map.
            if (execution.getSavedLocation() != null) {
                double latitude = execution.getSavedLocation().getLatLng().latitude;
                double longitude = execution.getSavedLocation().getLatLng().longitude;
                startDetails.putExtra("remote360ExecutionInformationLatitudeKey", latitude);
                startDetails.putExtra("remote360ExecutionInformationLongitudeKey", longitude);
            }
            startActivity(startDetails);
        }
    }
}
