/*
 * Debug screen that drives an injected DebugImageView through six buttons and a switch, and shows
 * what the view model emits. onCreate injects the view model, inflates the layout, wires each
 * button to one view-model call and the switch to setLoading, then subscribes to two streams.
 * Screenshot bitmaps go into the render_result image and message strings into the
 * render_result_info text. Both subscriptions live in one CompositeDisposable, which onDestroy
 * clears before releasing the view model and dropping the debug injector.
 */
package de.torvatec.connected.lib.bender.views;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.bender.BenderActivity;
import de.torvatec.connected.lib.bender.debug.DebugImageView;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DebugOnboardRenderActivity extends BenderActivity {

    private final Logger logger = LoggerFactory.getLogger("app");
    /**
     * Holds both view-model subscriptions so onDestroy can end them together; clear() disposes
     * them but leaves the container usable, unlike dispose().
     */
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Set by the debug injector in onCreate and null before that, so nothing may read it earlier.
     */
    public DebugImageView viewModel;
    /**
     * Id-to-view map behind findCachedViewById, created on first lookup.
     */
    private HashMap<Integer, View> viewCache;

    public final DebugImageView getViewModel() {
        return viewModel;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the setup calls below, because the listeners and the
        // subscriptions dereference viewModel.
        AppComponentHolder.getInstance().getDebugInjector().inject(this);
        setContentView(R.layout.activity_debug_onboard_render);
        setupButtonListeners();
        subscribeToViewModel();
    }

    @Override
    protected void onDestroy() {
        // Disposing the subscriptions first keeps screenshots and messages from reaching the views
        // while the view model is being released.
        disposables.clear();
        viewModel.release();
        AppComponentHolder.getInstance().clearDebugInjector();
        super.onDestroy();
    }

    private void setupButtonListeners() {
        // What a button does is set by its lambda, not its id: for example the weather button
        // shows the preview and the traffic button takes a screenshot.
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled((Button) findCachedViewById(R.id.render_walking_hint),
                (View.OnClickListener) view -> viewModel.reset());
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled((Button) findCachedViewById(R.id.render_weather),
                (View.OnClickListener) view -> viewModel.showPreview());
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled((Button) findCachedViewById(R.id.render_participants),
                (View.OnClickListener) view -> viewModel.hidePreview());
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled((Button) findCachedViewById(R.id.render_insufficient_fuel),
                (View.OnClickListener) view -> viewModel.startRecording());
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled((Button) findCachedViewById(R.id.render_traffic),
                (View.OnClickListener) view -> viewModel.takeScreenshot());
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled((Button) findCachedViewById(R.id.render_trip_statistics),
                (View.OnClickListener) view -> viewModel.stopRecording());
        ((SwitchCompat) findCachedViewById(R.id.onboard_widget_debug_enable_switch))
                .setOnCheckedChangeListener(
                        (CompoundButton.OnCheckedChangeListener) (compoundButton, isChecked) ->
                                viewModel.setLoading(isChecked));
    }

    private void subscribeToViewModel() {
        // In RxJava an error ends the stream, so after one logged warning no further images arrive
        // until the activity is created again.
        disposables.add(viewModel.observeScreenshot().subscribe(
                this::showRenderResult,
                throwable -> logger.warn("Unable to receive image update: " + throwable)));

        disposables.add(viewModel.observeMessage().subscribe(
                this::showRenderInfo,
                throwable -> logger.warn("Unable to receive render data update: " + throwable)));
    }

    /**
     * No scheduler is applied on subscribe, so the bitmap arrives on whatever thread the view
     * model emits on, and Android only allows setImageBitmap on the main thread.
     */
    private void showRenderResult(final Bitmap bitmap) {
        ((ImageView) findCachedViewById(R.id.render_result)).setImageBitmap(bitmap);
    }

    private void showRenderInfo(final String renderInfo) {
        TextView render_result_info = (TextView) findCachedViewById(R.id.render_result_info);
        final String info = renderInfo;
        render_result_info.setText(info);
    }

    // Looks up views by id once and caches them.
    @Override
    public View findCachedViewById(int id) {
        // A found view is kept for the activity's lifetime; a null from findViewById is stored
        // too, but get then returns null, so that lookup is retried on the next call. Example: the
        // first call with render_result misses, finds the ImageView and stores it, and later calls
        // return it from the map.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
