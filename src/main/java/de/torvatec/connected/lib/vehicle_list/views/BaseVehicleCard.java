/*
 * Base class for vehicle cards: the constructor calls the subclass's init() exactly once, and
 * subclasses call initButton on the select button of the vehicle that is already selected.
 */
package de.torvatec.connected.lib.vehicle_list.views;

import android.content.Context;
import android.widget.Button;
import android.widget.FrameLayout;

import de.torvatec.connected.lib.R;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the cards in the vehicle list: the subclass builds its content in init(), which runs from
 * the constructor, and its subscriptions live in disposables for as long as the card, which the list
 * reuses for another vehicle after it has left the window.
 */
public abstract class BaseVehicleCard extends FrameLayout {

    protected final CompositeDisposable disposables = new CompositeDisposable();

    public BaseVehicleCard(Context context) {
        super(context);
        // init() runs inside the constructor, after this class's fields are set (so disposables
        // already exists) but before any field initializer of the subclass, so such subclass
        // fields still hold their default values here.
        init();
    }

    protected abstract void init();

    /**
     * Shows the select button of the vehicle that is already the selected one: labelled so and no
     * longer clickable.
     */
    protected void initButton(Button button) {
        button.setText(R.string.vehicle_list_selected_vehicle);
        button.setEnabled(false);
    }
}
