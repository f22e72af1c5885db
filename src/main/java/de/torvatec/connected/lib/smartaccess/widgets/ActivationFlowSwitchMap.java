/*
 * Builds lookup tables once, when the class initializes, that turn an enum constant's ordinal into
 * a small case number starting at 1, so code can branch on an int array entry instead of on the
 * constant. One table covers the FlowWidgetType constants, and five tables cover FlowState, each
 * filled with the same four numbers. A caller reads an entry using constant.ordinal() as the
 * index. A constant that a table does not list reads the default 0.
 */
package de.torvatec.connected.lib.smartaccess.widgets;

/**
 * Holds only static data. Every table is filled by the static block before any caller can read a
 * field, because class initialization runs before the first static field access.
 */
public final class ActivationFlowSwitchMap {
    /**
     * Indexed by FlowWidgetType ordinals. The length comes from FlowWidgetType.values().length
     * rather than a fixed number, so ordinal() of every FlowWidgetType constant is a valid index.
     */
    public static final int[] $SwitchMap$de$bmw$connected$lib$smartaccess$widgets$SmartAccessActivationFlowWidget$ActivationType = new int[SmartAccessActivationFlowWidget.FlowWidgetType.values().length];
    /**
     * The five FlowState tables declared here get no value at declaration. Each is assigned
     * exactly once in the static block, as a static final field must be.
     */
    public static final int[] $SwitchMap$de$bmw$connected$lib$smartaccess$widgets$SmartAccessActivationFlowWidget$FlowState;
    public static final int[] $SwitchMap$de$bmw$connected$lib$smartaccess$widgets$SmartAccessActivationFlowWidget$FlowState$;
    public static final int[] $SwitchMap$de$bmw$connected$lib$smartaccess$widgets$SmartAccessActivationFlowWidget$FlowState$$;
    public static final int[] $SwitchMap$de$bmw$connected$lib$smartaccess$widgets$SmartAccessActivationFlowWidget$FlowState$$$;
    public static final int[] $SwitchMap$de$bmw$connected$lib$smartaccess$widgets$SmartAccessActivationFlowWidget$FlowState$$$$;
    public static final int[] $SwitchMap$de$bmw$connected$lib$smartaccess$widgets$SmartAccessActivationFlowWidget$FlowState$$$$$;

    static {
        // Case numbers follow the order of this list: SMART_ACCESS_MASTER_ACTIVATION gets 1,
        // SMART_ACCESS_SLAVE_ACTIVATION gets 2 and SMART_ACCESS_SWAPPING_ACTIVATION gets 3. The
        // slots are found through ordinal() at initialization, so reordering the enum constants
        // leaves each constant with the same number.
        $SwitchMap$de$bmw$connected$lib$smartaccess$widgets$SmartAccessActivationFlowWidget$ActivationType[SmartAccessActivationFlowWidget.FlowWidgetType.SMART_ACCESS_MASTER_ACTIVATION.ordinal()] = 1;
        $SwitchMap$de$bmw$connected$lib$smartaccess$widgets$SmartAccessActivationFlowWidget$ActivationType[SmartAccessActivationFlowWidget.FlowWidgetType.SMART_ACCESS_SLAVE_ACTIVATION.ordinal()] = 2;
        $SwitchMap$de$bmw$connected$lib$smartaccess$widgets$SmartAccessActivationFlowWidget$ActivationType[SmartAccessActivationFlowWidget.FlowWidgetType.SMART_ACCESS_SWAPPING_ACTIVATION.ordinal()] = 3;
        // Allocated here rather than at the declaration, with its length also read from FlowState
        // at class initialization. A FlowState constant not assigned below keeps 0, which is not
        // one of the case numbers 1 to 4.
        $SwitchMap$de$bmw$connected$lib$smartaccess$widgets$SmartAccessActivationFlowWidget$FlowState = new int[SmartAccessActivationFlowWidget.FlowState.values().length];
        // Example: whatever ordinal SECOND_STATE_PROGRESS has, the slot at that index holds 3, and
        // THIRD_STATE's slot holds 4.
        $SwitchMap$de$bmw$connected$lib$smartaccess$widgets$SmartAccessActivationFlowWidget$FlowState[SmartAccessActivationFlowWidget.FlowState.FIRST_STATE.ordinal()] = 1;
        $SwitchMap$de$bmw$connected$lib$smartaccess$widgets$SmartAccessActivationFlowWidget$FlowState[SmartAccessActivationFlowWidget.FlowState.SECOND_STATE.ordinal()] = 2;
        $SwitchMap$de$bmw$connected$lib$smartaccess$widgets$SmartAccessActivationFlowWidget$FlowState[SmartAccessActivationFlowWidget.FlowState.SECOND_STATE_PROGRESS.ordinal()] = 3;
        $SwitchMap$de$bmw$connected$lib$smartaccess$widgets$SmartAccessActivationFlowWidget$FlowState[SmartAccessActivationFlowWidget.FlowState.THIRD_STATE.ordinal()] = 4;
        // The remaining four FlowState tables repeat the same mapping, FIRST_STATE 1 through
        // THIRD_STATE 4. They are separate arrays, so a write into one leaves the others
        // unchanged.
        $SwitchMap$de$bmw$connected$lib$smartaccess$widgets$SmartAccessActivationFlowWidget$FlowState$ = new int[SmartAccessActivationFlowWidget.FlowState.values().length];
        $SwitchMap$de$bmw$connected$lib$smartaccess$widgets$SmartAccessActivationFlowWidget$FlowState$[SmartAccessActivationFlowWidget.FlowState.FIRST_STATE.ordinal()] = 1;
        $SwitchMap$de$bmw$connected$lib$smartaccess$widgets$SmartAccessActivationFlowWidget$FlowState$[SmartAccessActivationFlowWidget.FlowState.SECOND_STATE.ordinal()] = 2;
        $SwitchMap$de$bmw$connected$lib$smartaccess$widgets$SmartAccessActivationFlowWidget$FlowState$[SmartAccessActivationFlowWidget.FlowState.SECOND_STATE_PROGRESS.ordinal()] = 3;
        $SwitchMap$de$bmw$connected$lib$smartaccess$widgets$SmartAccessActivationFlowWidget$FlowState$[SmartAccessActivationFlowWidget.FlowState.THIRD_STATE.ordinal()] = 4;
        $SwitchMap$de$bmw$connected$lib$smartaccess$widgets$SmartAccessActivationFlowWidget$FlowState$$ = new int[SmartAccessActivationFlowWidget.FlowState.values().length];
        $SwitchMap$de$bmw$connected$lib$smartaccess$widgets$SmartAccessActivationFlowWidget$FlowState$$[SmartAccessActivationFlowWidget.FlowState.FIRST_STATE.ordinal()] = 1;
        $SwitchMap$de$bmw$connected$lib$smartaccess$widgets$SmartAccessActivationFlowWidget$FlowState$$[SmartAccessActivationFlowWidget.FlowState.SECOND_STATE.ordinal()] = 2;
        $SwitchMap$de$bmw$connected$lib$smartaccess$widgets$SmartAccessActivationFlowWidget$FlowState$$[SmartAccessActivationFlowWidget.FlowState.SECOND_STATE_PROGRESS.ordinal()] = 3;
        $SwitchMap$de$bmw$connected$lib$smartaccess$widgets$SmartAccessActivationFlowWidget$FlowState$$[SmartAccessActivationFlowWidget.FlowState.THIRD_STATE.ordinal()] = 4;
        $SwitchMap$de$bmw$connected$lib$smartaccess$widgets$SmartAccessActivationFlowWidget$FlowState$$$ = new int[SmartAccessActivationFlowWidget.FlowState.values().length];
        $SwitchMap$de$bmw$connected$lib$smartaccess$widgets$SmartAccessActivationFlowWidget$FlowState$$$[SmartAccessActivationFlowWidget.FlowState.FIRST_STATE.ordinal()] = 1;
        $SwitchMap$de$bmw$connected$lib$smartaccess$widgets$SmartAccessActivationFlowWidget$FlowState$$$[SmartAccessActivationFlowWidget.FlowState.SECOND_STATE.ordinal()] = 2;
        $SwitchMap$de$bmw$connected$lib$smartaccess$widgets$SmartAccessActivationFlowWidget$FlowState$$$[SmartAccessActivationFlowWidget.FlowState.SECOND_STATE_PROGRESS.ordinal()] = 3;
        $SwitchMap$de$bmw$connected$lib$smartaccess$widgets$SmartAccessActivationFlowWidget$FlowState$$$[SmartAccessActivationFlowWidget.FlowState.THIRD_STATE.ordinal()] = 4;
        $SwitchMap$de$bmw$connected$lib$smartaccess$widgets$SmartAccessActivationFlowWidget$FlowState$$$$ = new int[SmartAccessActivationFlowWidget.FlowState.values().length];
        $SwitchMap$de$bmw$connected$lib$smartaccess$widgets$SmartAccessActivationFlowWidget$FlowState$$$$[SmartAccessActivationFlowWidget.FlowState.FIRST_STATE.ordinal()] = 1;
        $SwitchMap$de$bmw$connected$lib$smartaccess$widgets$SmartAccessActivationFlowWidget$FlowState$$$$[SmartAccessActivationFlowWidget.FlowState.SECOND_STATE.ordinal()] = 2;
        $SwitchMap$de$bmw$connected$lib$smartaccess$widgets$SmartAccessActivationFlowWidget$FlowState$$$$[SmartAccessActivationFlowWidget.FlowState.SECOND_STATE_PROGRESS.ordinal()] = 3;
        $SwitchMap$de$bmw$connected$lib$smartaccess$widgets$SmartAccessActivationFlowWidget$FlowState$$$$[SmartAccessActivationFlowWidget.FlowState.THIRD_STATE.ordinal()] = 4;
        // This is the last FlowState table. Once its four slots are set, the static block ends and
        // all six tables are complete.
        $SwitchMap$de$bmw$connected$lib$smartaccess$widgets$SmartAccessActivationFlowWidget$FlowState$$$$$ = new int[SmartAccessActivationFlowWidget.FlowState.values().length];
        $SwitchMap$de$bmw$connected$lib$smartaccess$widgets$SmartAccessActivationFlowWidget$FlowState$$$$$[SmartAccessActivationFlowWidget.FlowState.FIRST_STATE.ordinal()] = 1;
        $SwitchMap$de$bmw$connected$lib$smartaccess$widgets$SmartAccessActivationFlowWidget$FlowState$$$$$[SmartAccessActivationFlowWidget.FlowState.SECOND_STATE.ordinal()] = 2;
        $SwitchMap$de$bmw$connected$lib$smartaccess$widgets$SmartAccessActivationFlowWidget$FlowState$$$$$[SmartAccessActivationFlowWidget.FlowState.SECOND_STATE_PROGRESS.ordinal()] = 3;
        $SwitchMap$de$bmw$connected$lib$smartaccess$widgets$SmartAccessActivationFlowWidget$FlowState$$$$$[SmartAccessActivationFlowWidget.FlowState.THIRD_STATE.ordinal()] = 4;
    }
}
