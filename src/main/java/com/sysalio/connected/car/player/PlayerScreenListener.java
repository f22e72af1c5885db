package com.sysalio.connected.car.player;

import com.sysalio.connected.car.ToolbarScreenListener;

/**
 * A player screen is able to send callbacks.
 */
public interface PlayerScreenListener extends ToolbarScreenListener {

}
