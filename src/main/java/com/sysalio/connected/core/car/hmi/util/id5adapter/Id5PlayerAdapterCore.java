/*
 * Maps a head-unit generation flag to the player activity class to register for the player ident.
 */
package com.sysalio.connected.core.car.hmi.util.id5adapter;

import com.sysalio.connected.core.car.hmi.activity.PlayerCarActivity;
import com.sysalio.connected.core.car.hmi.activity.PlayerCarActivityId5;
import com.sysalio.connected.ui.CarActivity;

/**
 * Picks the player screen of the head unit: the ID5 player from ID5 on, the older one before.
 */
public class Id5PlayerAdapterCore {

    /** Whether the head unit of the car core is an ID5 or higher. */
    public static boolean sIsId5;

    /** @return the player activity class to register for the player ident */
    public Class<? extends CarActivity> getPlayerClassToRegister(boolean isId5OrHigher) {
        // The static sIsId5 is not read here; the result depends only on the argument.
        return isId5OrHigher ? PlayerCarActivityId5.class : PlayerCarActivity.class;
    }
}
