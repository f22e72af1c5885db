/*
 * A dialog lists the temperature levels from the injected SettingsRepository and reports the
 * picked one to the host activity. newInstance stores the current temperature in the arguments.
 * onCreate uses it to get the injector, injects the repository and resets its settings. onAttach
 * requires the host to implement TemperatureSelectionCallback. onActivityCreated fills a
 * RecyclerView whose click reference calls onItemClick, which reports the converted value and
 * dismisses. onResume sizes the window as a fraction of the display.
 */
package de.torvatec.connected.lib.automate_my_habits.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.automate_my_habits.presenter.SettingsRepository;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import java.util.HashMap;
import java.util.List;

/**
 * Dialog to show and allow to change supported temperature levels for climate controlling systems.
 */
public final class TemperaturePickerDialogFragment extends DialogFragment {
    /**
     * Maps view ids to views found in the current hierarchy; it is filled by findCachedView and
     * emptied in onDestroyView.
     */
    private HashMap viewCache;

    /**
     * Public so the members injector can assign it; it supplies the levels, the default index and
     * the conversion.
     */
    public SettingsRepository viewModel;
    /**
     * Set in onAttach only when the host activity implements the callback interface.
     */
    private TemperatureSelectionCallback temperatureSelectionCallback;
    public static final Companion Companion = new Companion(null);

    /** Kotlin callers reach the companion's factory through this static. */
    public static TemperaturePickerDialogFragment newInstance(double currentTemperature) {
        return Companion.newInstance(currentTemperature);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The temperature goes into the arguments, so it is still there when the fragment manager
         * recreates the dialog.
         */
        public final TemperaturePickerDialogFragment newInstance(double currentTemperature) {
            TemperaturePickerDialogFragment fragment = new TemperaturePickerDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putDouble("current_temperature", currentTemperature);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    private final Double getCurrentTemperature() {
        Bundle it = getArguments();
        // Bundle.getDouble returns 0.0 for a missing key, so null comes back only when there are
        // no arguments at all.
        return it != null ? Double.valueOf(it.getDouble("current_temperature")) : null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Double temperature = getCurrentTemperature();
        if (temperature != null) {
            // Without arguments no injection happens, and the check just below then throws
            // UninitializedPropertyAccessException.
            AppComponentHolder.getInstance().getAutomateHabitsInjector(temperature.doubleValue()).inject(this);
        }
        SettingsRepository repository = this.viewModel;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        repository.resetSettings();
        // Style 0 is STYLE_NORMAL, combined with the dialog theme from resources.
        setStyle(0, ResourceIds.style.TemperaturePickerDialog);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity becomes the receiver of the picked temperature.
        if (context instanceof TemperatureSelectionCallback) {
            this.temperatureSelectionCallback = (TemperatureSelectionCallback) context;
        } else {
            // A host without the callback interface gets the dialog dismissed at once, and the
            // callback field stays unset.
            dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the injector obtained in onCreate.
        AppComponentHolder.getInstance().clearAutomateHabitsInjector();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        Intrinsics.checkExpressionValueIsNotNull(dialog, "dialog");
        Window window = dialog.getWindow();
        if (window != null) {
            Point size = new Point();
            Window w = window;
            Intrinsics.checkExpressionValueIsNotNull(w, "window");
            WindowManager windowManager = w.getWindowManager();
            Intrinsics.checkExpressionValueIsNotNull(windowManager, "window.windowManager");
            windowManager.getDefaultDisplay().getSize(size);
            TypedValue widthFactor = new TypedValue();
            TypedValue heightFactor = new TypedValue();
            getResources().getValue(ResourceIds.dimen.temperature_picker_width, widthFactor, true);
            getResources().getValue(ResourceIds.dimen.temperature_picker_height, heightFactor, true);
            // Each side is the display size times a resource factor: a 1080x1920 display with
            // factors 0.8 and 0.5 gives a window of 864 by 960 pixels.
            w.setLayout((int) (((float) size.x) * widthFactor.getFloat()), (int) (((float) size.y) * heightFactor.getFloat()));
            w.setGravity(Gravity.CENTER);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(ResourceIds.layout.fragment_temperature_picker, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        dialog.setTitle(getResources().getString(ResourceIds.string.temperature_picker_title));
        // findCachedView returns null only when there is no view; here onCreateView has already
        // run, so the hierarchy exists.
        RecyclerView recyclerView = (RecyclerView) findCachedView(ResourceIds.IdResources.temp_items_recycler_view);
        Context ctx = (Context) getActivity();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ctx);
        SettingsRepository repository = this.viewModel;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // The default level is used as a list index, so the list opens scrolled to it once layout
        // happens.
        linearLayoutManager.scrollToPosition(repository.getDefaultLevel());
        recyclerView.setLayoutManager((RecyclerView.LayoutManager) linearLayoutManager);
        SettingsRepository repository2 = this.viewModel;
        if (repository2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        List temperatures = repository2.getLevels();

        // Reference to onItemClick that reports its name and signature for reflection.
        final class OnItemClickReference extends FunctionReference implements Function1 {
            /**
             * Stores the fragment as the receiver that invoke forwards to.
             */
            OnItemClickReference(TemperaturePickerDialogFragment fragment) {
                super(1, fragment);
            }

            @Override
            public Object invoke(Object temperature) {
                // The adapter passes a boxed Double; it is unboxed through Number, and Unit is
                // returned to satisfy Function1.
                invoke(((Number) temperature).doubleValue());
                return Unit.INSTANCE;
            }

            public final void invoke(double temperature) {
                ((TemperaturePickerDialogFragment) receiver).onItemClick(temperature);
            }

            @Override
            public final String getName() {
                return "onItemClick";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(TemperaturePickerDialogFragment.class);
            }

            @Override
            public final String getSignature() {
                return "onItemClick(D)V";
            }
        }
        // The adapter holds this reference, so row taps call back into this fragment's
        // onItemClick.
        Function1 onItemClick = new OnItemClickReference(this);
        recyclerView.setAdapter(new TemperatureListAdapter(temperatures, onItemClick));
    }

    public final void onItemClick(double temperature) {
        TemperatureSelectionCallback temperatureSelectionCallback2 = this.temperatureSelectionCallback;
        if (temperatureSelectionCallback2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("temperatureSelectionCallback");
        }
        SettingsRepository repository = this.viewModel;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // The tapped value is converted by the repository's toCelsius before the host receives it,
        // and the dialog closes right after.
        temperatureSelectionCallback2.onTemperatureSelected(repository.toCelsius(temperature));
        dismiss();
    }

    /**
     * Creates the map lazily, then checks it first. On a miss it looks in the current view and
     * stores the result, even null. Because a stored null is treated as a miss, an id absent from
     * the layout is searched again on each call. If there is no view at all, it returns null and
     * stores nothing.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            View findViewById = view2.findViewById(id);
            this.viewCache.put(id, findViewById);
            view = findViewById;
        }
        return view;
    }

    /**
     * Null-safe, so it works before the map exists.
     */
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the view is destroyed, so a later hierarchy never receives views from the
        // old one.
        clearViewCache();
    }
}
