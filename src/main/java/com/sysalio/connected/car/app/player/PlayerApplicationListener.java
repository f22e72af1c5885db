/*
 * Adds four argument-free callbacks, for play, pause, next and previous, on top of
 * ApplicationListener.
 */
package com.sysalio.connected.car.app.player;

import com.sysalio.connected.car.app.ApplicationListener;

/**
 * The listener of a car application that plays media: the application gets the player events
 * of the head unit (see {@link com.sysalio.connected.car.internal.app.InternalPlayerApplication}).
 */
public interface PlayerApplicationListener extends ApplicationListener {

    void onPlay();

    void onPause();

    void onNext();

    void onPrevious();
}
