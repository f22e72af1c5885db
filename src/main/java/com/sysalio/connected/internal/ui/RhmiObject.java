/*
 * Gives each RHMI element the single id that RhmiObjects stores it under and finds it by.
 */
package com.sysalio.connected.internal.ui;

/**
 * An element of an RHMI application description (widget, model, action, event, ...): it is
 * known to the head unit by its id.
 */
public interface RhmiObject {

    int getId();
}
