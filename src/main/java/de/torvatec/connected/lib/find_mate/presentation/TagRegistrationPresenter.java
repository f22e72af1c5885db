/*
 * Runs the search for a new Find Mate tag and reports the outcome as TagRegistrationAction pairs
 * on errorStream. After init, each ready signal from the tag data source starts watching the
 * Bluetooth state and starts a search for tag ids. Each found id emits DISPLAY_TAG_SETTINGS with
 * that id. A search error, or a gap of timeoutMillis without an id, disconnects and emits the
 * error dialog action, and switching Bluetooth off emits FINISH. stop and start pause and resume
 * the search, retry starts a new one, and deinit ends everything.
 */
package de.torvatec.connected.lib.find_mate.presentation;

import com.cyletro.findmate.OperationResult;
import de.torvatec.connected.lib.actions.TagRegistrationAction;
import de.torvatec.connected.lib.common.bluetooth.BluetoothStateProvider;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.errors.tag.TagReadException;
import de.torvatec.connected.lib.find_mate.tags.TagDataSource;

import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TagRegistrationPresenter implements TagNotifier {

    private static final Logger LOG = LoggerFactory.getLogger("app");
    /**
     * A PublishRelay, so actions emitted before the view subscribes are lost.
     */
    private com.jakewharton.rxrelay2.PublishRelay<Pair<TagRegistrationAction,String>> resultSubject = com.jakewharton.rxrelay2.PublishRelay.create();
    private io.reactivex.disposables.CompositeDisposable subscriptions;
    private TagDataSource bluetoothService;
    private BluetoothStateProvider bluetoothState;
    private SchedulerProvider schedulers;
    /**
     * Holds the current search; setting a new one disposes the previous one, so at most one search
     * runs at a time.
     */
    private io.reactivex.disposables.SerialDisposable searchDisposable = new io.reactivex.disposables.SerialDisposable();
    private int timeoutMillis;


    public TagRegistrationPresenter(io.reactivex.disposables.CompositeDisposable subscriptions,
            SchedulerProvider schedulerProvider, TagDataSource bluetoothService,
            BluetoothStateProvider bluetoothState, int timeoutMillis) {
        this.subscriptions = subscriptions;
        this.schedulers = schedulerProvider;
        this.bluetoothService = bluetoothService;
        this.bluetoothState = bluetoothState;
        this.timeoutMillis = timeoutMillis;

    }

    /////////////////////////////////////////////////////////////////////////////
    //// Lifecycle
    /////////////////////////////////////////////////////////////////////////////

    @Override
    public void init() {
        observeService();
    }

    @Override
    public void stop() {
        stopSearch();
    }

    @Override
    public void start() {
        // Restarts only a search that exists and is disposed, as stop leaves it; before the first
        // search is set, start does nothing.
        if (searchDisposable != null && searchDisposable.get() != null && searchDisposable.get().isDisposed()) {
            startSearch();
        }
    }

    @Override
    public void deinit() {
        subscriptions.clear();
        // A disposed SerialDisposable also disposes any search set on it afterwards, so searches
        // started after this end at once.
        searchDisposable.dispose();
    }

    /////////////////////////////////////////////////////////////////////////////
    //// Private Methods
    /////////////////////////////////////////////////////////////////////////////

    private void observeService() {
        subscriptions.add(bluetoothService.observeBluetooth().subscribe(new io.reactivex.functions.Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                onServiceReady(aBoolean);
            }

            public void onServiceReady(Boolean ready) {
                // Each true emission adds another Bluetooth state subscription and replaces the
                // running search; false is ignored.
                if (ready) {
                    observeBluetoothState();
                    startSearch();

                }
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onError(throwable);
            }

            public void onError(Throwable error) throws Exception {
                LOG.error("Unable wait for service", error);
            }
        }));
    }

    private void observeBluetoothState() {
        subscriptions.add(bluetoothState.observeState()
                .subscribeOn(schedulers.backgroundScheduler())
                .observeOn(schedulers.uiScheduler())
                .subscribe(new io.reactivex.functions.Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        onBluetoothStateChanged(aBoolean);
                    }

                    public void onBluetoothStateChanged(Boolean enabled) {
                        // Only a switch to disabled acts; turning Bluetooth on emits nothing.
                        if (!enabled) {
                            onBluetoothDisabled();
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onError(throwable);
                    }

                    public void onError(Throwable error) {
                        LOG.error("Unable to handle bluetooth state change", error);
                    }
                }));
    }

    private void startSearch() {
        searchDisposable.set(bluetoothService.observeTagIds()
                .timeout(timeoutMillis, TimeUnit.MILLISECONDS, timeoutError())
                .subscribeOn(schedulers.backgroundScheduler())
                .observeOn(schedulers.uiScheduler())
                .subscribe(new io.reactivex.functions.Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        onTagFound(s);
                    }

                    public void onTagFound(String id) {
                        notifyTagFound(id);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onSearchError(throwable);
                    }

                    public void onSearchError(Throwable error) {
                        // Disconnects before emitting the error action, so a retry starts from a
                        // disconnected data source.
                        bluetoothService.disconnect();
                        notifyError(error);
                    }
                }));
    }

    private void stopSearch() {
        // Disconnects even when no search was ever started.
        bluetoothService.disconnect();
        // No search may have been started yet
        if (searchDisposable.get() != null) {
            searchDisposable.get().dispose();
        }
    }

    private void notifyTagFound(String id) {
        LOG.debug("Bluetooth tag found with id: " + id);
        resultSubject.accept(new Pair<>(TagRegistrationAction.DISPLAY_TAG_SETTINGS, id));
    }

    private void notifyError(Throwable error) {
        LOG.error("Bluetooth Tag registration went into an error!", error);
        resultSubject.accept(new Pair<>(TagRegistrationAction.DISPLAY_TAG_REGISTRATION_ERROR_DIALOG,""));
    }

    private void onBluetoothDisabled() {
        LOG.info("User disabled Bluetooth on his device!");
        resultSubject.accept(new Pair<>(TagRegistrationAction.FINISH, ""));
    }

    /**
     * Stream for the view.
     */
    @Override
    public io.reactivex.Observable<Pair<TagRegistrationAction,String>> errorStream() {
        return resultSubject;
    }


    @Override
    public void retry() {
        // Replaces any running search through searchDisposable.
        startSearch();
    }

    private io.reactivex.Observable<? extends String> timeoutError() {
        // The exception is built once for each startSearch call, when the timeout operator is
        // assembled, not when the timeout fires.
        return io.reactivex.Observable.error(new TagReadException("Registration Timeout",
                new OperationResult(OperationResult.ErrorCode.ERROR), ""));
    }

}
