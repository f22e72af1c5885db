/*
 * Builds, once when the class loads, a table indexed by HeadUnitType ordinal in which MGU maps to
 * 1, PRE_MGU to 2 and UNKNOWN to 3.
 */
package de.torvatec.connected.lib.bender.views;

import de.torvatec.connected.lib.bender.debug.HeadUnitType;

public final class MguStateSwitchMap
{
    public static final int[] $SwitchMap$de$bmw$connected$lib$bender$debug$MguState;
    
    static
    {
        // The array has one slot per HeadUnitType constant, so every ordinal is a valid index; a
        // constant not set below reads 0.
        $SwitchMap$de$bmw$connected$lib$bender$debug$MguState = new int[HeadUnitType.values().length];
        $SwitchMap$de$bmw$connected$lib$bender$debug$MguState[HeadUnitType.MGU.ordinal()] = 1;
        $SwitchMap$de$bmw$connected$lib$bender$debug$MguState[HeadUnitType.PRE_MGU.ordinal()] = 2;
        $SwitchMap$de$bmw$connected$lib$bender$debug$MguState[HeadUnitType.UNKNOWN.ordinal()] = 3;
    }
}
