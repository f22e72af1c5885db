package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.RhmiObjects;

/**
 * This class can be used to manage a group of {@link CarRadioButton}s. It
 * notifies when {@link CarRadioButton} state changed.
 *
 */
public class CarRadioButtonGroup {

    /**
     * Interface definition for a callback to be invoked when the checked radio
     * button changed.
     */
    public interface OnCheckedChangedListener {

        /**
         * Called when the checked {@link CarRadioButton} has changed. When the
         * selection is cleared, checkedId is -1.
         *
         * @param group the group in which the checked {@link CarRadioButton}
         *              has changed.
         * @param checkedId the unique identifier of the newly checked
         *                  {@link CarRadioButton}.
         */
        void onCheckedChanged(CarRadioButtonGroup group, int checkedId);
    }

    /**
     * -1 is the sentinel for no checked button, so -1 must never be a real button id.
     */
    private int mCheckedButtonId = -1;

    private final RhmiObjects<CarRadioButton> mButtons = new RhmiObjects<CarRadioButton>();

    private OnCheckedChangedListener mListener;

    /**
     * Register a callback to be invoked when the checked {@link CarRadioButton}
     * has changed.
     *
     * @param listener the CheckedChangedListener to attach to this layout.
     */
    public void setOnCheckedChangedListener(OnCheckedChangedListener listener) {
        mListener = listener;
    }

    /**
     * Add a {@link CarRadioButton} to the CarRadioButtonGroup.
     *
     * @param button the {@link CarRadioButton} to be added.
     */
    public void addRadioButton(CarRadioButton button) {
        mButtons.addObject(button);

        // A button built as checked becomes the group's checked button, which clears every other
        // member.
        if (button.isChecked() == true) {
            check(button.getId());
        }

        button.setOnToggleListener(new CarRadioButton.OnToggleListener() {

            @Override
            public void onToggle(CarRadioButton button, boolean check) {
                int checkedId = button.getId();
                // Clicking the already-checked button changes nothing and does not notify.
                if (checkedId != mCheckedButtonId) {
                    if (null != getCheckedCarRadioButton()) {
                        // Clears the previous button before recording the new id; this calls
                        // clearCheck on another instance, which the toggling guard allows.
                        getCheckedCarRadioButton().clearCheck();
                    }
                    mCheckedButtonId = checkedId;
                    if (mListener != null) {
                        mListener.onCheckedChanged(CarRadioButtonGroup.this,
                                mCheckedButtonId);
                    }
                }
            }
        });
    }

    /**
     * Get current checked {@link CarRadioButton}.
     *
     * @return the checked {@link CarRadioButton}, or null if none is checked
     */
    public CarRadioButton getCheckedCarRadioButton() {
        if (mCheckedButtonId == -1) {
            return null;
        }
        // May still be null if the recorded id belongs to no button in this group.
        return mButtons.findObjectById(mCheckedButtonId);
    }

    /**
     * Checks the {@link CarRadioButton} with the given id, or clears the
     * current checked {@link CarRadioButton} if the id is -1.
     *
     * @param id the id of which {@link CarRadioButton} to be checked
     */
    public void check(int id) {

        CarRadioButton button = mButtons.findObjectById(id);

        if (null != button) {
            // Recorded before check() is called, so the resulting onToggle sees an unchanged id
            // and neither clears nor notifies. Programmatic checks therefore do not reach the
            // listener.
            mCheckedButtonId = id;
            for (CarRadioButton radioButton : mButtons) {
                if (id == radioButton.getId()) {
                    radioButton.check();
                } else {
                    radioButton.clearCheck();
                }
            }
        } else if (-1 == id) {
            clearCheck();
        }
    }

    /**
     * Clear current checked {@link CarRadioButton}.
     */
    public void clearCheck() {
        // With nothing checked, the lookup of -1 finds no button, so the listener is not called.
        CarRadioButton button = mButtons.findObjectById(mCheckedButtonId);
        if (null != button) {
            button.clearCheck();
            mCheckedButtonId = -1;
            if (mListener != null) {
                // The listener receives -1 to signal a cleared selection.
                mListener.onCheckedChanged(CarRadioButtonGroup.this, mCheckedButtonId);
            }
        }
    }

}
