/*
 * Enumerates the PIN keyboard keys; each digit key carries its digit as its int value.
 */
package de.torvatec.connected.lib.pin.model;

/**
 * Keys of the PIN keyboard; a digit key's value is its digit.
 */
public enum PinKeyboardItem {
    BUTTON_0(0),
    BUTTON_1(1),
    BUTTON_2(2),
    BUTTON_3(3),
    BUTTON_4(4),
    BUTTON_5(5),
    BUTTON_6(6),
    BUTTON_7(7),
    BUTTON_8(8),
    BUTTON_9(9),
    /**
     * Clear carries -1, which no digit key uses.
     */
    BUTTON_CLEAR(-1);

    private final int buttonValue;

    PinKeyboardItem(int buttonValue) {
        this.buttonValue = buttonValue;
    }

    public int getButtonValue() {
        return buttonValue;
    }
}
