package de.torvatec.connected.lib.smartaccess.access.helpers;

import de.torvatec.connected.lib.common.util.dialog.AlertDialogListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Listener Wrapper over the {@link AlertDialogListener} interface.
 */

public final class InviteDialogActions implements AlertDialogListener {

    /**
     * Action to be executed in positive case
     */
    private final Function0<Unit> positiveCallback;

    /**
     * Action to be executed in negative case.
     */
    private final Function0<Unit> negativeCallback;

    /**
     * Constructor
     *
     * @param onShowingDialogPositiveButtonClick Action to be executed in positive case
     */
    public InviteDialogActions(Function0<Unit> onShowingDialogPositiveButtonClick) {

        // Without a negative callback, a negative click does nothing.
        this(onShowingDialogPositiveButtonClick, null);

    }

    /**
     * Constructor, mapping positive and negative conditions
     *
     * @param positiveCallback Action to be executed in positive case
     * @param negativeCallback Action to be executed in negative case
     */
    public InviteDialogActions(Function0<Unit> positiveCallback, Function0<Unit> negativeCallback) {
        this.positiveCallback = positiveCallback;
        this.negativeCallback = negativeCallback;
    }

    /**
     * Positive button action
     * On activation, the positiveCallback will be executed.
     */
    @Override
    public void onPositiveClick() {
        // Runs the positive callback, not the negative one. Either callback may be null and
        // is then skipped.
        if (positiveCallback != null) {
            positiveCallback.invoke();
        }
    }

    /**
     * Negative action start
     * On activation, the negativeCallback will be executed.
     */
    @Override
    public void onNegativeClick() {

        if (negativeCallback != null) {
            negativeCallback.invoke();
        }
    }
}
