package com.sysalio.connected.core.car.hmi.util.id5adapter;

import com.sysalio.connected.car.internal.remoting.gen.CarSdkSender;

/**
 * A playlist row of the ID5 player that stands for a button: its click may be reported to the
 * car application in a way of its own.
 */
public interface ListButtonSurrogate {

    /** @return true if the click was reported, false if the player reports it as a row click */
    boolean onClick(CarSdkSender sender);
}
